/*
 * Drives a screen for entering an insurance record with photos, or for viewing a saved one
 * read-only when the Intent's "detail" extra is true. initData sets up the title and photo grid
 * before initView chooses the mode. Detail mode disables editing and fetches the record by the
 * "id" extra. Entry mode wires the view's own field listeners, the submit button and the car
 * selector. Submitting validates the input and uploads each selected photo by its compressed path;
 * once the success callbacks equal the photo count, it posts the form with the static carId and
 * the uploaded URLs as JSON.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.adapter.GridImageAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.InsuranceDetailEntity;
import com.welraro.vehiclemanagement.presenter.entity.UploadModel;
import com.welraro.vehiclemanagement.presenter.entity.UrlList;
import com.welraro.vehiclemanagement.ui.activity.mine.AddInsuranceLimitedView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddInsuranceLimitedActivity extends ActivityPresenter<AddInsuranceLimitedView> {

    /**
     * uploadImages resets this to 0 before any upload starts, so the initial 1 does not affect
     * counting.
     */
    private int uploadCount = 1;

    /**
     * Static, so it is shared across instances and kept after the screen closes; submitInsurance
     * sends whatever it holds, 0 if nothing has set it.
     */
    public static int carId = 0;

    private ApiClient apiService;

    private GridImageAdapter imageAdapter;

    /**
     * Handed to the grid adapter and replaced wholesale by onActivityResult, so the adapter must
     * be re-pointed after each pick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * URLs from successful uploads, cleared at the start of each submit attempt.
     */
    private List<UrlList> urlList = new ArrayList<>();

    @Override
    protected Class<AddInsuranceLimitedView> getViewClass() {
        return AddInsuranceLimitedView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        apiService = new ApiClient(getActivity());
        view.initTitle();
        initContentView();
        initView();
    }

    /**
     * isDetail判斷是否需要執行詳情接口
     */
    private void initView() {
        boolean isDetail = getIntent().getBooleanExtra("detail", false);
        // Detail mode disables editing before the fetch, and this class binds the submit button
        // only in the entry branch, so the record can only be viewed.
        if (isDetail) {
            view.disableEditing();
            loadDetail();
        } else {
            // The view binds its own field listeners first; then the submit button and the car
            // selector are routed to this presenter.
            view.bindClickListeners();
            view.setClickListeners(clickListener, R.id.tv_submit);

            view.infoCarNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The car list is fetched again on every tap rather than cached.
                    loadCarList();
                }
            });
        }
    }

    public void initContentView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        view.getPictureRecycleView().setLayoutManager(mLayoutManager);
        imageAdapter = new GridImageAdapter(this, addImageListener);
        // 选择图片
        imageAdapter.setMediaList(selectedMedia);
        // The cap of 9 matches maxSelectNum in addImageListener.
        imageAdapter.setMaxSelectNum(9);
        view.getPictureRecycleView().setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a tap on an empty grid. Image taps preview the whole list from
                // the tapped position, video and audio play only that file, and other types do
                // nothing.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int mimeType = media.getPictureType();
                    switch (PictureMimeType.pictureToVideo(mimeType)) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(getActivity()).externalPicturePreview(position, selectedMedia);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    private GridImageAdapter.AddImageListener addImageListener = new GridImageAdapter.AddImageListener() {
        @Override
        public void onAddClick() {
            // Image-only multi-select of 1 to 9 photos with no camera. Compression is on because
            // the uploads send getCompressPath, and the current selection is passed in so it
            // starts pre-checked.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .selectionMedia(selectedMedia)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The picker returns a new list, so the adapter must be pointed at it before
                    // notifyDataSetChanged redraws the grid.
                    imageAdapter.setMediaList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.tv_submit:
                    // A failed validateInput sends nothing; a pass starts the upload chain that
                    // ends in submitInsurance.
                    if (AddInsuranceLimitedActivity.this.view.validateInput())
                        uploadImages();
                    break;
                default:
                    break;
            }
        }
    };

    private void submitInsurance() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carId", carId);
        // Both date fields go through DateUtils.parse with yyyy-MM-dd, the other fields are sent
        // as the view returns them, and the photos go under the key urlList.
        map.put("licensePlateNumber", view.getCarNum());
        map.put("limitedTime", DateUtils.parse(view.getInspectionDate(), new SimpleDateFormat("yyyy-MM-dd")));
        map.put("limitedCost", view.getInspectionCast());
        map.put("limitedNumber", view.getInspectionNum());
        map.put("expireTime", DateUtils.parse(view.getEndDate(), new SimpleDateFormat("yyyy-MM-dd")));
        map.put("dmv", view.getVehicleOffice());
        map.put("roleCode", VMApplication.getRoleCode());
        map.put("urlList", buildImageListJson());
        ApiClient.postUserInfo40002(map, new DialogCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // The server message is always shown, but only head.st 0 closes the screen, so the
                // form stays filled otherwise.
                ToastUtils.show(response.body().head.msg);
                if (response.body().head.st == 0)
                    finish();
            }
        });
    }

    private String buildImageListJson() {
        return new Gson().toJson(urlList);
    }

    /**
     * Each success callback raises the count even when status is not 0 and no URL is added. With 2
     * photos, the second callback posts the form with two, one or no URLs. Whichever callback
     * completes the count triggers the single post.
     */
    private void uploadImages() {
        uploadCount = 0;
        urlList.clear();
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                ApiClient.uploadFile(selectedMedia.get(i).getCompressPath(), new DialogCallback<UploadModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<UploadModel> response) {
                        uploadCount++;
                        if (response.body().status == 0)
                            urlList.add(new UrlList(response.body().fileUrl, response.body().thumbUrl));

                        if (uploadCount == selectedMedia.size()) {
                            submitInsurance();
                        }
                    }
                });
            }
        } else {
            // With no photos the form is posted at once and urlList is sent as "[]".
            submitInsurance();
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Lists the cars for the current user and role; only head.st 0 shows the popup, and any other
     * result is dropped without a message.
     */
    private void loadCarList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("roleCode", VMApplication.getRoleCode());
        ApiClient.postUserInfo40014(map, new BaseCallback<CarListEntity>() {
            @Override
            public void onSuccess(Response<CarListEntity> response) {
                if (response.body().head.st == 0) {
                    view.showCarPopup(response.body().body.carList);
                }
            }
        });
    }


    /**
     * 保險詳情
     */
    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        // The record id comes from the "id" extra, and is 0 when absent.
        map.put("recordId", getIntent().getIntExtra("id", 0));
        ApiClient.postUserInfo40021(map, new BaseCallback<InsuranceDetailEntity>() {
            @Override
            public void onSuccess(Response<InsuranceDetailEntity> response) {
                // A response without a head is skipped entirely; a non-zero st shows the server
                // message and leaves the disabled form unfilled.
                if (response.body().head != null) {
                    if (response.body().head.st == 0) {
                        view.fillDetail(response.body().body);
                    } else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            }
        });
    }
}
