/*
 * Shows a driver's profile and, for roles other than "FC003", lets the user edit and submit it.
 * initData reads the userId extra, applies the role-based setup in initPermission, then loads the
 * profile with postRegister10006. Role "FC003" views the profile of the intent's userId with
 * editing disabled. Other roles view their own profile, can pick a fleet from postRegister10008,
 * and submit with postRegister10007. The screen finishes when the submit returns st 0.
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
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CarTeamEntity;
import com.welraro.vehiclemanagement.presenter.entity.UserEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.DriverFilesView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class DriverFilesActivity extends ActivityPresenter<DriverFilesView> {
    /**
     * Static, so one value is shared by all instances; submit sends it, and it starts at 0.
     */
    public static int fleetId;

    private ApiClient api;
    /**
     * From the intent; it is only used when the role is "FC003".
     */
    private int userId = 0;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<DriverFilesView> getViewClass() {
        return DriverFilesView.class;
    }

    @Override
    protected void initData() {
        api = new ApiClient(this);

        userId = getIntent().getIntExtra("userId",0);

        view.initTitle();
        initPermission();
        loadUserInfo();
    }

    /**
     * If the role is caption, disable all editing
     */
    private void initPermission() {
        if (VMApplication.getRoleCode().equals("FC003")) {
            view.disableEditing();
        } else {
            view.bindDateClicks();
            view.setClickListeners(clickListener, R.id.tv_submit);

            // Tapping the fleet field fetches the fleet list each time instead of caching it.
            view.infoCaption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFleetList();
                }
            });
        }
    }

    public void loadUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // "FC003" loads the user passed in the intent; every other role loads the logged-in user
        // and ignores the extra.
        if (VMApplication.getRoleCode().equals("FC003")){
            map.put("userId", userId);
        }else{
            map.put("userId", VMApplication.getCurrentUserId());
        }
        api.postRegister10006(map, new BaseCallback<UserEntity>() {
            @Override
            public void onSuccess(Response<UserEntity> response) {
                // A non-zero status leaves the form as it is and shows no message.
                if (response.body().head.st == 0) {
                    view.fillUserInfo(response.body().body);
                }
            }
        });
    }

    public void submit() {
        Map<String, Object> map = new HashMap<>();
        // Always submits for the logged-in user. Only roles other than "FC003" reach this, since
        // only they get the submit listener.
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("username", view.infoName.getEditString());
        map.put("idCard", view.infoIdCard.getEditString());
        map.put("nativePlace", view.infoOrigin.getEditString());
        map.put("driversLicense", view.infoDriverCard.getEditString());
        // Both dates are parsed with the pattern yyyy-MM-dd before sending.
        map.put("licensingTime", DateUtils.parse(view.infoStartDate.getEditString(), new SimpleDateFormat("yyyy-MM-dd")));
        map.put("effective", DateUtils.parse(view.infoEndDate.getEditString(), new SimpleDateFormat("yyyy-MM-dd")));
        map.put("modes", view.infoModels.getEditString());
        map.put("issuingOrgan", view.infoOffice.getEditString());
        map.put("drivingExperience", view.infoDriverAge.getEditString());
        map.put("fleetId", fleetId);
        api.postRegister10007(map, new DialogCallback<BaseResponse>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Shows head.msg for every response and finishes only on st 0, so a rejected
                // profile stays open for editing.
                ToastUtils.show(response.body().head.msg);
                if (response.body().head.st == 0) {
                    finish();
                }
            }
        });
    }

    private void loadFleetList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        // Fleets are requested for the logged-in user and company name; a non-zero status shows no
        // popup.
        map.put("companyName", VMApplication.getCompanyName());
        api.postRegister10008(map, new BaseCallback<CarTeamEntity>() {
            @Override
            public void onSuccess(Response<CarTeamEntity> response) {
                if (response.body().head.st == 0) {
                    view.showCarPopup(response.body().body.fleetList);
                }
            }
        });
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    // Submit runs only when validateInput returns true.
                    if (view.validateInput()) submit();
                    break;
            }
        }
    };

}
