/*
 * Drives a screen for entering a vehicle cost record with attached photos, or for showing an
 * existing record when the launching Intent carries "detail" as true. initData builds the
 * three-column photo grid and then wires listeners. In detail mode those listeners are replaced by
 * a single fetch keyed by the Intent's "id". On submit the form is checked and every selected
 * photo is uploaded by its compressed path. Once the upload success callbacks equal the photo
 * count, submitCost posts the form fields, the static carId, costType and payType, and the
 * uploaded URLs as JSON. selectedMedia is shared by the picker, the grid adapter and the upload
 * loop, so each replacement of it must be handed back to the adapter.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.DatePicker;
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
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.CastDetailEntity;
import com.welraro.vehiclemanagement.presenter.entity.UploadModel;
import com.welraro.vehiclemanagement.presenter.entity.UrlList;
import com.welraro.vehiclemanagement.ui.activity.mine.AddCostInfoView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCostInfoActivity extends ActivityPresenter<AddCostInfoView> {

    /**
     * Last date chosen in the picker, written as year-month-day with the month shifted from
     * zero-based and neither part zero-padded.
     */
    private String selectedDate;

    /**
     * Static, so the value is shared by every instance and survives the screen closing; submitCost
     * sends whatever it holds when submit runs.
     */
    public static int costType;

    private ApiClient apiService;

    /**
     * URLs returned by successful uploads, cleared at the start of each submit so a retry does not
     * resend entries from an earlier attempt.
     */
    private List<UrlList> urlList = new ArrayList<>();

    /**
     * The starting value of 1 is overwritten with 0 by uploadImages before any upload begins.
     */
    private int uploadCount = 1;

    /**
     * Static like costType; it starts at 0, and 0 is what submitCost sends if nothing has set it.
     */
    public static int carId = 0;

    private GridImageAdapter imageAdapter;

    /**
     * The grid adapter is handed this list object, and onActivityResult replaces it with a new
     * one, so the adapter must be re-pointed after each pick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    public static int payType;

    @Override
    protected Class<AddCostInfoView> getViewClass() {
        return AddCostInfoView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        apiService = new ApiClient(getActivity());
        view.initTitleBar();
        initContentView();
        bindListeners();
    }

    private void bindListeners() {
        // The edit icon and the submit button get the shared clickListener in both modes; only the
        // field selectors below depend on the mode.
        view.setClickListeners(clickListener, R.id.im_cost_edit, R.id.tv_submit);

        // A missing extra defaults to false, which selects the editable entry mode.
        boolean isDetail = getIntent().getBooleanExtra("detail", false);

        if (!isDetail) {
            // In entry mode each selector opens its own chooser. The car list is fetched from the
            // server on every tap, while the date, cost-name and charge-type choosers are shown
            // locally.
            view.carNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCarList();
                }
            });

            view.castDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDatePicker(AddCostInfoActivity.this.view.castDate);
                }
            });

            view.castName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddCostInfoActivity.this.view.showCastNamePopup();
                }
            });

            view.chargeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddCostInfoActivity.this.view.showChargeTypePopup();
                }
            });

        } else {
            // Detail mode wires no field selectors and instead fills the form once from the server
            // record.
            loadDetail();
        }
    }

    /**
     * Built lazily and kept, so later taps on the edit icon show the same dialog rather than
     * building a new one.
     */
    private BaseDialog costDialog;

    private void showCostDialog() {
        if (null == costDialog) {
            costDialog = new BaseDialog(this, R.layout.dialog_cost) {

                @Override
                public void convert(DialogViewHolder viewHolder) {

                    TextView cancel = (TextView) viewHolder.findView(R.id.tv_cancel);
                    TextView sure = (TextView) viewHolder.findView(R.id.tv_sure);

                    // Both dialog buttons route to clickListener, where each one only dismisses
                    // the dialog.
                    cancel.setOnClickListener(clickListener);
                    sure.setOnClickListener(clickListener);
                }
            };
        }
        // These layout options are applied on every show, including when the cached dialog is
        // reused.
        costDialog.setFullWidth();
        costDialog.setBottomPosition();
        costDialog.setCancelOnTouchOutside(true).show();
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // In this class tv_cancel and tv_sure get the listener only inside costDialog, so
            // those cases run only after showCostDialog has created it.
            switch (view.getId()) {
                case R.id.im_cost_edit:
                    showCostDialog();
                    break;
                case R.id.tv_cancel:
                    costDialog.dismiss();
                    break;
                case R.id.tv_sure:
                    costDialog.dismiss();
                    break;
                case R.id.tv_submit:
                    // Nothing is uploaded unless the view's checkInput passes; the uploads then
                    // chain into submitCost.
                    if (AddCostInfoActivity.this.view.checkInput()) {
                        uploadImages();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void initContentView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        view.getCostRecycle().setLayoutManager(mLayoutManager);
        imageAdapter = new GridImageAdapter(this, addImageListener);
        imageAdapter.setMediaList(selectedMedia);
        // Nine matches the maxSelectNum passed to the gallery picker, so the grid and the picker
        // agree on the cap.
        imageAdapter.setMaxSelectNum(9);
        view.getCostRecycle().setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check stops a tap on an empty grid from indexing into an empty list;
                // position is used directly as the index into selectedMedia.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int mimeType = media.getPictureType();
                    // Image taps open a preview of the whole list at the tapped position, while
                    // video and audio play only the tapped file; any other type does nothing.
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
            // compress(true) matters because uploadImages sends getCompressPath. selectionMedia
            // pre-marks the current photos, and the result then replaces the list in
            // onActivityResult.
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
                    // Without this call the adapter would keep drawing the previous list object.
                    imageAdapter.setMediaList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the cars for the current user and role and shows them in a popup; a non-zero head.st
     * is dropped without any message.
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

    private void uploadImages() {
        // Reset on each submit, so a second tap counts from zero and starts with an empty URL
        // list.
        uploadCount = 0;
        urlList.clear();
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                // Uploads start one after another without waiting, and each success callback
                // counts even when status is not 0 and no URL is added. With 3 photos where the
                // second returns status 1, the third callback brings uploadCount to 3, submitCost
                // fires and imageList holds 2 entries.
                ApiClient.uploadFile(selectedMedia.get(i).getCompressPath(), new DialogCallback<UploadModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<UploadModel> response) {
                        uploadCount++;
                        if (response.body().status == 0)
                            urlList.add(new UrlList(response.body().fileUrl, response.body().thumbUrl));

                        // Whichever callback completes the count triggers the single submit; URLs
                        // sit in the order responses arrived, which need not match the selection
                        // order.
                        if (uploadCount == selectedMedia.size()) {
                            submitCost();
                        }
                    }
                });
            }
        } else {
            // With no photos the form is posted at once, with an empty image list.
            submitCost();
        }
    }

    private String buildImageListJson() {
        // Gson turns the list into a JSON array of UrlList objects; an empty list gives "[]".
        return new Gson().toJson(urlList);
    }

    private void submitCost() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carId", carId);
        // The picker's text goes through DateUtils.parse with pattern yyyy-MM-dd; money, charge
        // party and remarks are sent as the raw field strings.
        map.put("payTime", DateUtils.parse(view.castDate.getEditString(), new SimpleDateFormat("yyyy-MM-dd")));
        map.put("costType", costType);
        map.put("costMoney", view.costMoney.getEditString());
        map.put("chargeUnit", view.chargeParty.getEditString());
        map.put("payType", payType);
        map.put("remarks", view.remarks.getEditString());
        map.put("imageList", buildImageListJson());
        ApiClient.postUserInfo40009(map, new DialogCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // The server message is shown whatever the outcome, but the screen closes only on
                // head.st 0, so entries stay for another attempt otherwise.
                ToastUtils.show(response.body().head.msg);
                if (response.body().head.st == 0)
                    finish();
            }
        });
    }

    /**
     * 获取DatePicker
     */
    public void showDatePicker(final InfoEditLayout view) {
        // The picker opens on today's date each time, not on the previous choice.
        Calendar cal = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, hence the +1. No padding is added, so the
                        // ninth month's fifth day gives year-9-5 rather than year-09-05.
                        selectedDate = year + "-"
                                + String.valueOf(monthOfYear + 1) + "-"
                                + String.valueOf(dayOfMonth);
                        view.setEditString(selectedDate);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 費用詳情
     */
    public void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        // The record id comes from the "id" extra and defaults to 0. Only head.st 0 fills the
        // form; any other result leaves it unfilled without a message.
        map.put("recordId", getIntent().getIntExtra("id", 0));
        ApiClient.postUserInfo40019(map, new BaseCallback<CastDetailEntity>() {
            @Override
            public void onSuccess(Response<CastDetailEntity> response) {
                if (response.body().head.st == 0) {
                    view.fillDetail(response.body().body);
                }
            }
        });
    }
}
