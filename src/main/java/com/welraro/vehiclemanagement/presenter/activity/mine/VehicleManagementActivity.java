/*
 * Shows the user's current vehicle summary and offers either adding a vehicle or viewing it, both
 * through VehicleDetailActivity. The summary is fetched on every onResume, so coming back from the
 * detail screen after adding updates which button is visible.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.CarInfoEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.VehicleManagementView;

import java.util.HashMap;
import java.util.Map;

public class VehicleManagementActivity extends ActivityPresenter<VehicleManagementView> {
    public ApiClient api;

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                // Add opens the detail screen in mode 1 with pickers. Check opens mode 2 without a
                // carId, so the detail screen takes its branch for carId 0.
                case R.id.add_vehicle:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityNavigator.startActivity(getActivity(),
                            VehicleDetailActivity.class,
                            bundle);
                    break;
                case R.id.check_vehicle:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 2);
                    ActivityNavigator.startActivity(getActivity(),
                            VehicleDetailActivity.class,
                            bundle2);
                    break;
            }
        }
    };

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<VehicleManagementView> getViewClass() {
        return VehicleManagementView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        api = new ApiClient(this);
        view.initToolbar();
        view.setClickListeners(clickListener, R.id.add_vehicle, R.id.check_vehicle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData keeps the buttons in step each time the detail
        // screen finishes.
        loadCarInfo();
    }

    /**
     * Builds the same request as the detail screen's carId lookup. Role FC003 takes carId and
     * userId from this screen's intent; other roles send carId 0 and the current user.
     */
    private void loadCarInfo() {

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
                // Status 0 means a car exists, so adding is hidden and viewing shown; -1000 hides
                // viewing and shows adding; any other status hides both.
                if (response.body().head.st == 0) {
                    // The summary is drawn only on st 0; the other outcomes leave whatever the
                    // view showed before.
                    view.updateCarInfo(response.body().body.carInfo);
                    view.addVehicle.setVisibility(View.GONE);
                    view.checkVehicle.setVisibility(View.VISIBLE);
                }
                else if (response.body().head.st == -1000) {
                    view.checkVehicle.setVisibility(View.GONE);
                    view.addVehicle.setVisibility(View.VISIBLE);
                    ToastUtils.show(response.body().head.msg);
                }
                else {
                    ToastUtils.show(response.body().head.msg);
                    view.addVehicle.setVisibility(View.GONE);
                    view.checkVehicle.setVisibility(View.GONE);
                }
            }
        });
    }

}
