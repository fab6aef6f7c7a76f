/*
 * Either records a new accident or shows an existing one, chosen by the intent's "detail" flag. In
 * add mode the user picks a car, dates and up to nine images. Submitting validates the form,
 * uploads each selected image, and once every upload callback has returned, posts the accident
 * with the collected image URLs as JSON. In detail mode the form is made read-only and filled from
 * a request keyed by the intent's "id". selectedMedia is the list the grid adapter and the picture
 * picker share, and it is replaced whenever the picker returns.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.AccidentDetailEntity;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.UploadModel;
import com.welraro.vehiclemanagement.presenter.entity.UrlList;
import com.welraro.vehiclemanagement.ui.activity.mine.AddAccidentView;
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

public class AddAccidentActivity extends ActivityPresenter<AddAccidentView> {
    /**
     * Static car id sent with the submission; it is not assigned in this class and starts at 0.
     */
    public static int carId = 0;
    private ApiClient apiClient;
    private GridImageAdapter imageAdapter;
    private BaseDialog costDialog;

    /**
     * Filled by the upload callbacks with each successful file URL and thumbnail URL, then
     * serialized by imageListJson.
     */
    private List<UrlList> uploadedImages = new ArrayList<>();
    /**
     * Counts returned upload callbacks; uploadImages resets it to 0 before starting.
     */
    private int uploadCount = 1;

    /**
     * 已有的图片，放在这里，当选择图片的时候，把这些图片的集合传入图片选择器里面，起到同步的作用
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<AddAccidentView> getViewClass() {
        return AddAccidentView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        apiClient = new ApiClient(this);
        view.initTitle();
        initContentView();
        initMode();
    }

    /**
     * 设置当前界面为添加 还是查看
     */
    private void initMode() {
        // Detail mode skips all the edit wiring, so the date pickers, car picker and buttons are
        // only active when adding.
        if (getIntent().getBooleanExtra("detail", false)) {
            view.setReadOnly();
            loadAccidentDetail();
        } else {
            view.bindDateClick();
            view.carNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCarList();
                }
            });
            view.setClickListeners(buttonListener, R.id.im_record_edit, R.id.tv_submit);
        }
    }

    private void showCostDialog() {
        // The dialog is built once and reused; later calls only reposition it and show it again.
        if (costDialog == null) {
            costDialog = new BaseDialog(this, R.layout.dialog_cost) {
                @Override
                public void convert(DialogViewHolder holder) {
                    TextView cancel = (TextView) holder.findView(R.id.tv_cancel);
                    TextView sure = (TextView) holder.findView(R.id.tv_sure);
                    cancel.setOnClickListener(buttonListener);
                    sure.setOnClickListener(buttonListener);
                }
            };
        }
        costDialog.setFullWidth();
        costDialog.setBottomPosition();
        // Tapping outside closes the dialog, the same as the cancel button.
        costDialog.setCancelOnTouchOutside(true).show();
    }

    private ViewClickListener buttonListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.im_record_edit:
                    showCostDialog();
                    break;
                case R.id.tv_cancel:
                    // Both dialog buttons just close the dialog; no value from it is read here.
                    costDialog.dismiss();
                    break;
                case R.id.tv_sure:
                    costDialog.dismiss();
                    break;
                case R.id.tv_submit:
                    // The outer-class reference is needed because the parameter named view shadows
                    // the presenter's view field.
                    if (AddAccidentActivity.this.view.validateInput()) {
                        uploadImages();
                    }
                    break;
            }
        }
    };

    public void initContentView() {
        // Three-column vertical grid for the image thumbnails.
        GridLayoutManager manager = new GridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        view.getRecordRecycle().setLayoutManager(manager);
        // addImageListener is an instance field initialised at construction, before initData runs,
        // so it is already set when passed here.
        imageAdapter = new GridImageAdapter(this, addImageListener);
        imageAdapter.setMediaList(selectedMedia);
        // Matches the picker's maxSelectNum of 9, so the grid and the gallery agree on the limit.
        imageAdapter.setMaxSelectNum(9);
        view.getRecordRecycle().setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectedMedia directly, so the click is ignored while nothing
                // is selected.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // The media type decides the preview: images open the gallery preview at that
                    // position, while videos and audio play from their file path.
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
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
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker's result replaces selectedMedia. The adapter is then pointed at
                    // the new list, because setMediaList was given the old list object.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setMediaList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private GridImageAdapter.AddImageListener addImageListener = new GridImageAdapter.AddImageListener() {
        @Override
        public void onAddClick() {
            // The gallery is limited to images, 1 to 9 per pick, compressed, with no camera
            // button. Passing selectedMedia preselects what is already chosen.
            PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    // 最小选择数量
                    .minSelectNum(1)
                    // 每行显示个数
                    .imageSpanCount(3)
                    // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .selectionMode(PictureConfig.MULTIPLE)
                    // 是否可预览图片true or false
                    .previewImage(true)
                    // 是否显示拍照按钮true or false
                    .isCamera(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .selectionMedia(selectedMedia)// 是否传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);


        }
    };

    private void uploadImages() {
        // Reset before each submission, so a repeated submit starts counting and collecting from
        // scratch.
        uploadCount = 0;
        uploadedImages.clear();
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                // Uploads the compressed file path of each item. All uploads are started in this
                // loop, and each callback then counts itself as it returns.
                apiClient.uploadFile(selectedMedia.get(i).getCompressPath(), new DialogCallback<UploadModel>(AddAccidentActivity.this) {
                    @Override
                    public void onSuccess(Response<UploadModel> response) {
                        uploadCount++;
                        // A response with non-zero status still counts toward completion but adds
                        // no URL, so the accident can be submitted with fewer images than were
                        // chosen.
                        if (response.body().status == 0) {
                            uploadedImages.add(new UrlList(response.body().fileUrl, response.body().thumbUrl));
                        }

                        // Submits once the count reaches the number of selected items. For
                        // example, with 3 images, whichever callback returns third triggers
                        // submitAccident.
                        if (uploadCount == selectedMedia.size()) {
                            submitAccident();
                        }
                    }
                });
            }
        } else {
            // With no images, the accident is posted straight away and imageList is the JSON of an
            // empty list.
            submitAccident();
        }
    }

    private void submitAccident() {
        // Every form field is sent as the raw text from its view; only the date is converted.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", VMApplication.getCurrentUserId());
        params.put("carId", carId);
        // The accident date is read as yyyy-MM-dd text and sent as whatever value DateUtils.parse
        // returns.
        params.put("accidentTime", DateUtils.parse(view.accidentDate.getEditString(), new SimpleDateFormat("yyyy-MM-dd")));
        params.put("accidentPlace", view.accidentAddress.getEditString());
        params.put("accidentExplain", view.accidentExplain.getEditString());
        params.put("handleSituation", view.accidentHandle.getEditString());
        params.put("compensation", view.claimAmount.getEditString());
        params.put("repairDepot", view.repairDepot.getEditString());
        params.put("responsibleParty", view.accidentResponsibility.getEditString());
        params.put("vdEstimating", view.lossOfDetail.getEditString());
        params.put("remarks", view.remarks.getEditString());
        params.put("imageList", imageListJson());
        apiClient.postUserInfo40013(params, new DialogCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtils.show(response.body().head.msg);
                // The server message is shown in both cases; only status 0 closes the screen.
                if (response.body().head.st == 0) {
                    finish();
                }
            }
        });
    }

    private String imageListJson() {
        // Serializes each UrlList with Gson's default field mapping into the imageList string
        // parameter.
        return new Gson().toJson(uploadedImages);
    }

    private void loadCarList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", VMApplication.getCurrentUserId());
        params.put("roleCode", VMApplication.getRoleCode());
        apiClient.postUserInfo40014(params, new BaseCallback<CarListEntity>() {
            @Override
            public void onSuccess(Response<CarListEntity> response) {
                if (response.body().head.st == 0) {
                    // Only a successful response opens the car popup; an error status shows
                    // nothing.
                    view.showCarPopup(response.body().body.carList);
                }
            }
        });
    }

    private void loadAccidentDetail() {
        Map<String, Object> params = new HashMap<>();
        // The record id comes from the "id" extra that the list screen puts on the intent, or 0 if
        // it is absent.
        params.put("recordId", getIntent().getIntExtra("id", 0));
        apiClient.postUserInfo40022(params, new BaseCallback<AccidentDetailEntity>() {
            @Override
            public void onSuccess(Response<AccidentDetailEntity> response) {
                // A missing head leaves the form empty without any message.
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
