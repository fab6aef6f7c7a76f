/*
 * Binds a hardware unit to a car. The user picks a car from a popup that one request fills, then
 * submits the entered serial number with it through a second request. Tapping either the car field
 * or the frame-number field loads the car list. The send button has the view validate the inputs
 * before submitting, and the screen closes only when the server accepts the bind.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.HardwareBindView;

import java.util.HashMap;
import java.util.Map;

public class HardwareBindActivity extends ActivityPresenter<HardwareBindView> {

    private ApiClient apiClient;
    /**
     * This field is public and static, so all instances share it and code outside this class can
     * write it. It starts as 0, and submitBind sends whatever value it holds when the button is
     * pressed.
     */
    public static int carId;

    @Override
    protected Class<HardwareBindView> getViewClass() {
        return HardwareBindView.class;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        apiClient = new ApiClient(this);
        view.initTitleBar();
        initContentView();
    }

    private void initContentView() {
        // Only the send button goes through clickListener; the two info fields get their own
        // listeners below.
        view.setClickListeners(clickListener,R.id.send_info);
        view.infoCarId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarList();
            }
        });
        view.infoFrameNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarList();
            }
        });
    }

    private void submitBind() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carId",carId);
        // The serial number read from the view is sent under the frameNumber key.
        map.put("frameNumber",view.getSnNumber());

        apiClient.postUserInfo40004(map, new DialogCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if(response.body().head.st == 0){
                    // The screen closes only on success, but the server message is shown in both
                    // cases, so the user sees either the confirmation or the reason for refusal.
                    finish();
                }
                ToastUtils.show(response.body().head.msg);
            }
        });
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()){
                case R.id.send_info:
                    // Nothing is sent unless the view accepts the inputs.
                    if (view.validateInputs()) {
                        submitBind();
                    }
                    break;
            }
        }
    };

    private void loadCarList() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId",VMApplication.getCurrentUserId());
        map.put("roleCode",VMApplication.getRoleCode());

        apiClient.postUserInfo40014(map, new BaseCallback<CarListEntity>() {
            @Override
            public void onSuccess(Response<CarListEntity> response) {
                // The popup opens only for a successful response, and any other status is ignored
                // without a message.
                if(response.body().head.st == 0){
                    view.showCarPopup(response.body().body.carList);
                }
            }
        });

    }
}
