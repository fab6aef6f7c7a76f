/*
 * Records a new vehicle repair, or shows an existing one read-only when the launching intent has
 * "detail" set to true. In edit mode, the cost icon, the submit button and the plate field are
 * wired here. Tapping the plate field loads the user's car list into a popup, and the image grid
 * opens a gallery picker whose result replaces selectedMedia. Submitting first checks the view's
 * validation. It then uploads each selected image and collects the returned URLs, and posts the
 * form once every upload callback has arrived, closing the screen on success. In detail mode the
 * record named by the "id" extra is fetched and passed to the view.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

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
import com.welraro.vehiclemanagement.presenter.adapter.RepairDetail;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.UploadModel;
import com.welraro.vehiclemanagement.presenter.entity.UrlList;
import com.welraro.vehiclemanagement.ui.activity.mine.AddRepairView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增维修
 */

public class AddRepairActivity extends ActivityPresenter<AddRepairView> {

    /**
     * Public and static, so one value is shared by every instance of this screen and kept between
     * visits; submitRepair sends it as "carId" next to the plate text from the view.
     */
    public static int carId = 0;

    /**
     * Also static and shared; submitRepair sends it unchanged as "serviceType".
     */
    public static int serviceType = 0;

    private GridImageAdapter imageAdapter;

    private ApiClient api;

    @Override
    protected Activity getActivity() {
        return AddRepairActivity.this;
    }

    @Override
    protected Class<AddRepairView> getViewClass() {
        return AddRepairView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        // The client has to exist before initContentView, because in detail mode that call sends a
        // request at once.
        api = new ApiClient(this);

        view.initTitle();
        initRecyclerView();
        initContentView();
    }

    /**
     * The "detail" extra defaults to false, so a plain launch opens an empty, editable form.
     */
    public void initContentView() {
        if (getIntent().getBooleanExtra("detail", false)) {
            view.disableEditing();
            loadRepairDetail();
        } else {
            view.setClickListeners(clickListener, R.id.im_repair_edit, R.id.tv_submit);
            view.bindClickListeners();

            // Each tap sends a fresh car-list request; no list is kept here between taps.
            view.carNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCarList();
                }
            });
        }
    }

    /**
     * Created on first use and then reused, so its cancel and confirm buttons are wired to the
     * shared clickListener only once.
     */
    private BaseDialog costDialog;

    private void showCostDialog() {
        if (costDialog == null) {
            costDialog = new BaseDialog(this, R.layout.dialog_cost) {
                @Override
                public void convert(DialogViewHolder holder) {
                    TextView cancel = (TextView) holder.findView(R.id.tv_cancel);
                    TextView submit = (TextView) holder.findView(R.id.tv_sure);

                    cancel.setOnClickListener(clickListener);
                    submit.setOnClickListener(clickListener);
                }
            };
        }

        // Width, bottom placement and cancel-on-outside-touch are applied again on every show,
        // including when the dialog is reused.
        costDialog.setFullWidth();
        costDialog.setBottomPosition();
        costDialog.setCancelOnTouchOutside(true)
                .show();
    }

    /**
     * 初始化图片选择列表
     */
    public void initRecyclerView() {
        // Three columns; the limit of 9 set below matches maxSelectNum in the picker.
        GridLayoutManager layoutManager = new GridLayoutManager(AddRepairActivity.this, 3, LinearLayoutManager.VERTICAL, false);
        view.getRepairRecycle().setLayoutManager(layoutManager);
        imageAdapter = new GridImageAdapter(AddRepairActivity.this, addImageListener);
        // The adapter gets the current list reference; onActivityResult replaces selectedMedia, so
        // it must call setMediaList again, not rely on this call.
        imageAdapter.setMediaList(selectedMedia);
        imageAdapter.setMaxSelectNum(9);
        view.getRepairRecycle().setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // With nothing selected, a click shows no preview.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // pictureToVideo maps the media's picture type to image, video or audio; any
                    // other value matches no case and shows nothing.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(getActivity()).externalPicturePreview(position, selectedMedia);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker gives a different result code, so the previous selection and grid
        // stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setMediaList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Upload callbacks fill this in the order they complete, and imagesToJson turns it into the
     * "imageList" field.
     */
    private List<UrlList> imageUrls = new ArrayList<>();

    /**
     * Counts upload success callbacks; uploadImagesAndSubmit sets it back to 0 before each round
     * of uploads.
     */
    private int uploadedCount = 1; //记录已经上传图片的数量

    /**
     * Clearing the count and URL list first means a second submit tap starts a new round instead
     * of adding to the last one.
     */
    private void uploadImagesAndSubmit() {
        //上传
        uploadedCount = 0;
        imageUrls.clear();
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                api.uploadFile(selectedMedia.get(i).getCompressPath(), new DialogCallback<UploadModel>(this) {
                    @Override
                    public void onSuccess(Response<UploadModel> response) {
                        uploadedCount++;
                        // An upload whose status is not 0 still counts, but its URL is skipped.
                        // For example, with three images and a second one returning status 1, the
                        // count reaches 3, imageUrls holds two entries, and submitRepair runs once
                        // without that image.
                        if (response.body().status == 0) {
                            imageUrls.add(new UrlList(response.body().fileUrl, response.body().thumbUrl));
                        }

                        // The count is compared with the selection size, so submitRepair runs only
                        // after a success callback has arrived for every image.
                        if (uploadedCount == selectedMedia.size()) {
                            submitRepair();
                        }
                    }
                });
            }
        } else {
            // With no images the form is posted at once, and imageList is an empty JSON array.
            submitRepair();
        }
    }

    private void submitRepair() {
        // All values are read from the view at submit time; the three dates are converted by
        // DateUtils.parse using the same pattern.
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("userId", VMApplication.getCurrentUserId());
        submitMap.put("carId", carId);
        submitMap.put("licensePlateNumber", view.carNum.getEditString());
        submitMap.put("serviceType", serviceType);
        submitMap.put("serviceMoney", view.repairMoney.getEditString());
        submitMap.put("serviceTime", DateUtils.parse(view.repairDate.getEditString(), new SimpleDateFormat("yyy-MM-dd")));
        submitMap.put("recoverTime", DateUtils.parse(view.actualDate.getEditString(), new SimpleDateFormat("yyy-MM-dd")));
        submitMap.put("estimatedTime", DateUtils.parse(view.expectedDate.getEditString(), new SimpleDateFormat("yyy-MM-dd")));
        submitMap.put("serviceReason", view.repairReason.getEditString());
        submitMap.put("imageList", imagesToJson());

        api.postUserInfo40011(submitMap, new DialogCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtils.show(response.body().head.msg);
                // The server message is shown whether or not the post worked; only st 0 closes the
                // screen, so on failure the form stays filled in.
                if (response.body().head.st == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * The current picker selection. onActivityResult replaces it as a whole, and addImageListener
     * passes it back through selectionMedia so earlier choices show as already selected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private String imagesToJson() {
        return new Gson().toJson(imageUrls);
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.im_repair_edit:
                    //编辑费用
                    showCostDialog();
                    break;
                case R.id.tv_cancel:
                    //取消选择费用 弹窗
                    costDialog.dismiss();
                    break;
                case R.id.tv_sure:
                    //确认选择费用 弹窗
                    costDialog.dismiss();
                    break;
                case R.id.tv_submit:
                    //提交维修记录
                    if (AddRepairActivity.this.view.validateInput()) {
                        uploadImagesAndSubmit();
                    }
                    break;
            }
        }
    };

    private GridImageAdapter.AddImageListener addImageListener = new GridImageAdapter.AddImageListener() {
        @Override
        public void onAddClick() {
            // compress(true) gives each LocalMedia the compressed path that uploadImagesAndSubmit
            // sends; only images are offered and the camera is off.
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

    /**
     * 加载车辆列表
     */
    private void loadCarList() {
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("userId", VMApplication.getCurrentUserId());
        submitMap.put("roleCode", VMApplication.getRoleCode());
        api.postUserInfo40014(submitMap, new BaseCallback<CarListEntity>() {
            @Override
            public void onSuccess(Response<CarListEntity> response) {
                // A non-zero st is ignored, so no popup and no message appear.
                if (response.body().head.st == 0) {
                    view.showCarPopup(response.body().body.carList);
                }
            }
        });
    }

    /**
     * 加载维修详情
     */
    private void loadRepairDetail() {
        Map<String, Object> submitMap = new HashMap<>();
        // A missing "id" extra sends record id 0.
        submitMap.put("recordId", getIntent().getIntExtra("id", 0));
        api.postUserInfo40020(submitMap, new BaseCallback<RepairDetail>() {
            @Override
            public void onSuccess(Response<RepairDetail> response) {
                // A response without a head shows nothing; a non-zero st shows the server message
                // instead of filling the view.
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
