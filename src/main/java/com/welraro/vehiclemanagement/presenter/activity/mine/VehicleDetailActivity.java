/*
 * Drives a vehicle form screen in two modes chosen by the "type" extra. Mode 1 wires car brand,
 * system, mode, type, buy time and user reason pickers for entering a new vehicle, and mode 2
 * fetches an existing vehicle's details into the view. Brand, system and mode lists are fetched in
 * sequence, and each request is gated on the id chosen at the step before, held in the public
 * static fields. On submit, the photos chosen in the gallery grid are uploaded with one request
 * each and their returned URLs collected. Once every upload has answered, the form and URL list
 * are posted, and the screen closes on success.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.presenter.adapter.GridImageAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CarBandEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarInfoEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarModeEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarSystemEntity;
import com.welraro.vehiclemanagement.presenter.entity.UploadModel;
import com.welraro.vehiclemanagement.presenter.entity.UrlList;
import com.welraro.vehiclemanagement.ui.activity.mine.VehicleDetailView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleDetailActivity extends ActivityPresenter<VehicleDetailView> {
    private ApiClient api;

    /**
     * Screen mode read from the "type" extra in initData. 1 sets up the entry pickers and 2 loads
     * an existing vehicle; any other value does neither, though updateViewMode still receives it.
     */
    private int type;

    private GridImageAdapter imageAdapter;

    /**
     * URLs returned by successful uploads in the current submit, appended in the order responses
     * arrive rather than in selection order; buildCarUrlJson serialises them.
     */
    private List<UrlList> uploadedUrls = new ArrayList<>();
    /**
     * Counts upload responses, successful or not, in the current submit; uploadImages resets it to
     * 0 before each batch.
     */
    private int uploadedCount = 1;

    /**
     * Ids for the chosen brand, system, mode and type, sent as-is by submitVehicle; 0 means
     * nothing chosen yet. This class only reads them, and being static they are shared by every
     * instance and outlive a single screen.
     */
    public static int carBandId = 0;
    public static int carSystemId = 0;
    public static int carModesId = 0;
    public static int carTypeId = 0;

    /**
     * Sent as userProperty on submit; static like the ids above and only read in this class.
     */
    public static int userProperty = 0;

    /**
     * Current gallery selection, shared with the grid adapter and passed back to the picker as
     * preselection. onActivityResult replaces the list object, so it hands the new list to the
     * adapter at the same time.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Submit only goes ahead when the view's validation passes; uploadImages then leads on to
     * submitVehicle.
     */
    private ViewClickListener submitClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.vehicle_submit:
                    if (view.validateInput()) {
                        uploadImages();
                    }
                    break;
            }
        }
    };

    /**
     * Opens the gallery for 1 to 9 images with the camera off and compression on. It preselects
     * selectedMedia, which is read at click time, so earlier picks stay ticked; the limit of 9
     * matches the grid's maxSelectNum.
     */
    private GridImageAdapter.AddImageListener addPhotoListener = new GridImageAdapter.AddImageListener() {
        @Override
        public void onAddClick() {
            // The request code must match the case in onActivityResult, or the chosen images
            // are never shown or uploaded.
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
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<VehicleDetailView> getViewClass() {
        return VehicleDetailView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        api = new ApiClient(this);
        // getExtras() is dereferenced directly, so every caller has to start this screen with a
        // bundle holding "type".
        type = getIntent().getExtras().getInt("type");

        view.initTitleBar();
        view.updateViewMode(type);

        // The grid and the submit listener are set up in both modes; only mode 1 gets the picker
        // listeners below.
        initImageGrid();
        initContentView();
        if (type == 1) {
            view.carBand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCarBrands();
                }
            });

            // The system and mode pickers depend on earlier choices: tapping system before a brand
            // is picked only shows a toast (see loadCarSystems).
            view.carSystem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCarSystems();
                }
            });
            view.carModes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCarModes();
                }
            });

            view.carType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCarTypePicker();
                }
            });
            view.buyTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.showDatePicker(view.buyTime);
                }
            });
            view.userReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.showUserReasonPopup();
                }
            });
        }
        else if (type == 2){
            // Mode 2 fills the form from the server instead of wiring pickers.
            loadCarInfo();
        }
    }

    public void initContentView() {
        view.setClickListeners(submitClickListener, R.id.vehicle_submit);
    }

    public void initImageGrid() {
        // Three-column grid capped at 9 images to match the picker; the adapter holds the same
        // list object as selectedMedia until onActivityResult swaps both.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        view.getVehicleRecycle().setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, addPhotoListener);
        imageAdapter.setMediaList(selectedMedia);
        imageAdapter.setMaxSelectNum(9);
        view.getVehicleRecycle().setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the tapped item by its media kind: images open the whole selection at
                // the tapped position, while video and audio open just that file's path. The size
                // check avoids get() on an empty list.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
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
        // Cancelled picks are ignored, which keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker started from the old selection, so its result is the full new
                    // one; it replaces selectedMedia and the adapter's list together rather than
                    // merging.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setMediaList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Chooses the lookup by the "carId" extra: an absent or 0 value queries by the "carNum" extra,
     * otherwise by carId. Role code FC003 takes userId (and, in the second branch, carId) from the
     * intent; other roles use the current user and send carId 0. For example, a list tap carrying
     * carId 17 and userId 5 under FC003 posts carId 17, userId 5 and the role code.
     */
    private void loadCarInfo(){
        if (getIntent().getIntExtra("carId", 0) == 0){
            Map<String, Object> jsonParam = new HashMap<>();
            if (VMApplication.getRoleCode().equals("FC003")) {
                jsonParam.put("userId", getIntent().getIntExtra("userId", 0));
            }
            else {
                jsonParam.put("userId", VMApplication.getCurrentUserId());
            }
            jsonParam.put("roleCode", VMApplication.getRoleCode());
            jsonParam.put("carLicense", getIntent().getStringExtra("carNum"));

            api.postCarLocation70003(jsonParam, new DialogCallback<CarInfoEntity>(this) {
                @Override
                public void onSuccess(Response<CarInfoEntity> response) {
                    // A response with no head is ignored; st 0 shows carDetailInfo, and any other
                    // status toasts the server message.
                    if (response.body().head != null) {
                        if (response.body().head.st == 0) {
                            view.showCarInfo(response.body().body.carDetailInfo);
                        } else {
                            ToastUtils.show(response.body().head.msg);
                        }
                    }
                }
            });
        }
        else {
            Map<String, Object> jsonParam = new HashMap<>();
            if(VMApplication.getRoleCode().equals("FC003")) {
                jsonParam.put("carId", getIntent().getIntExtra("carId", 0));
                jsonParam.put("userId", getIntent().getIntExtra("userId", 0));
            } else {
                jsonParam.put("carId", 0);
                jsonParam.put("userId", VMApplication.getCurrentUserId());
            }
            jsonParam.put("roleCode", VMApplication.getRoleCode());

            api.postUserInfo40005(jsonParam, new DialogCallback<CarInfoEntity>(this) {
                @Override
                public void onSuccess(Response<CarInfoEntity> response) {
                    if (response.body().head.st == 0) {
                        // This branch reads carInfo from the body rather than carDetailInfo.
                        view.showCarInfo(response.body().body.carInfo);
                    }
                    else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            });
        }
    }
    /**
     * Fetches brands as a single page of up to 250 entries and hands the list to the brand popup;
     * no further pages are requested.
     */
    private void loadCarBrands(){
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("pageNum", 1);
        jsonParam.put("pageSize", 250);
        api.postCommon60001(jsonParam, new BaseCallback<CarBandEntity>() {
            @Override
            public void onSuccess(Response<CarBandEntity> response) {
                if (response.body().head.st == 0) {
                    view.showBrandPopup(response.body().body.carBrandList);
                }
                else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }

    private void loadCarSystems(){
        // Needs a brand first: with carBandId 0 it only toasts a prompt and sends nothing;
        // otherwise it asks for the systems of that brand.
        if (carBandId == 0) {
            ToastUtils.show("请先选择车辆品牌");
        }
        else {
            Map<String, Object> jsonParam = new HashMap<>();
            jsonParam.put("brandId", carBandId);
            api.postCommon60002(jsonParam, new BaseCallback<CarSystemEntity>() {
                @Override
                public void onSuccess(Response<CarSystemEntity> response) {
                    if (response.body().head.st == 0) {
                        view.showSystemPopup(response.body().body.carSystemList);
                    }
                    else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            });
        }
    }
    private void loadCarModes(){
        // Same gate one level down: carSystemId must be non-zero, and the request asks for the
        // modes under it.
        if (carSystemId == 0) {
            ToastUtils.show("请先选择车系");
        }
        else {
            Map<String, Object> jsonParam = new HashMap<>();
            jsonParam.put("systemId", carSystemId);
            api.postCommon60003(jsonParam, new BaseCallback<CarModeEntity>() {
                @Override
                public void onSuccess(Response<CarModeEntity> response) {
                    if (response.body().head.st == 0) {
                        view.showModesPopup(response.body().body.carModesList);
                    }
                    else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            });
        }
    }

    private void showCarTypePicker() {
        view.showTypePopup();
    }

    /**
     * Starts one upload per selected image at once, each from its compressed path, and relies on
     * the response counter to know when all have answered. Failed statuses still count, so those
     * images are left out of carUrl. With 3 images where the second returns status 1, the third
     * answer brings the count to 3 and submits with 2 URLs. With no images it submits straight
     * away.
     */
    private void uploadImages() {
        // Reset per submit so a repeated tap does not carry counts or URLs over from an earlier
        // attempt.
        uploadedCount = 0;
        uploadedUrls.clear();
        if (selectedMedia.size() > 0) {
            for (int index = 0; index < selectedMedia.size(); index++) {

                api.uploadFile(selectedMedia.get(index).getCompressPath(), new DialogCallback<UploadModel>(VehicleDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<UploadModel> response) {
                        uploadedCount++;
                        if (response.body().status == 0) {
                            uploadedUrls.add(new UrlList(response.body().fileUrl, response.body().thumbUrl));
                        }
                        // submit once every selected image has been answered
                        if (uploadedCount == selectedMedia.size()) {
                            submitVehicle();
                        }
                    }
                });
            }
        }
        else {
            submitVehicle();
        }
    }

    private String buildCarUrlJson(){
        // Gson turns the list into a JSON array string, "[]" when nothing was uploaded; the server
        // receives it as a string value inside the request map.
        return new Gson().toJson(uploadedUrls);
    }

    private void submitVehicle(){
        // Posts only when a fleet id is set; TextUtils.isEmpty treats null and "" alike, so either
        // case shows the toast instead. Text fields are sent as raw strings and the picked ids as
        // ints.
        if (!TextUtils.isEmpty(VMApplication.getFleetId())){
            Map<String, Object> jsonParam = new HashMap<>();
            jsonParam.put("userId", VMApplication.getCurrentUserId());
            jsonParam.put("licensePlateNumber", view.licensePlateNumber.getEditString());
            jsonParam.put("frameNumber", view.frameNumber.getEditString());
            jsonParam.put("fleetId", VMApplication.getFleetId());
            jsonParam.put("carBand", carBandId);
            jsonParam.put("carSystem", carSystemId);
            jsonParam.put("carModes", carModesId);
            jsonParam.put("carType", carTypeId);
            jsonParam.put("carColor", view.carColor.getEditString());
            jsonParam.put("seatNumber", view.carState.getEditString());
            jsonParam.put("carLoad", view.carLoad.getEditString());
            jsonParam.put("initialMileage", view.initialMileage.getEditString());

            // The buy time text has to be in yyyy-MM-dd form for this format to read it.
            jsonParam.put("buyTime", DateUtils.parse(view.buyTime.getEditString(), new SimpleDateFormat("yyyy-MM-dd")));

            jsonParam.put("carPrice", view.carCast.getEditString());
            jsonParam.put("compartmentName", view.compartmentName.getEditString());
            jsonParam.put("userProperty", userProperty);
            jsonParam.put("carUrl", buildCarUrlJson());

            api.postUserInfo40006(jsonParam, new DialogCallback<BaseResponse>(this) {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    // The server message is shown on success and on failure; the screen closes
                    // only on st 0, which otherwise leaves the form filled for another try.
                    ToastUtils.show(response.body().head.msg);
                    if (response.body().head.st == 0) {
                        finish();
                    }
                }
            });

        }
        else {
            ToastUtils.show("还为加入车队，请先完善司机信息。");
        }
    }

}
