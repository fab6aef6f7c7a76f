/*
 * Creates a dispatch record, or shows an existing one read-only, depending on the intent's detail
 * flag. In edit mode, tapping the car field fetches the user's cars with postUserInfo40014 and
 * shows them in a popup. Submit runs validateInput first, then posts the form and carId with
 * postUserInfo40016. In detail mode, the record id from the intent is fetched with
 * postUserInfo40023 and filled into the view.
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
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarOutDetailEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.DepartureManagementAddView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class DepartureManagementAddActivity extends ActivityPresenter<DepartureManagementAddView> {
    /**
     * Static, so one value is shared by all instances of this screen; submit sends whatever it
     * holds, starting at 0.
     */
    public static int carId = 0;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<DepartureManagementAddView> getViewClass() {
        return DepartureManagementAddView.class;
    }

    private ApiClient api;

    @Override
    protected void initData() {
        api = new ApiClient(this);
        view.initTitleBar();
        initContentView();
    }

    private void initContentView() {
        // List item clicks set detail to true; without the extra the screen defaults to editable
        // mode.
        if (getIntent().getBooleanExtra("detail", false)) {
            view.setReadOnlyMode();
            loadDetail();
        } else {
            // Only edit mode registers the submit button and the car picker, so detail mode has no
            // way to submit.
            view.setClickListeners(clickListener, R.id.tv_submit);
            view.setClickListeners();

            view.infoCarNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCar();
                }
            });
        }
    }


    private void submit() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carId", carId);
        // Dispatch and return dates are sent as the values DateUtils.parse returns for the typed
        // text.
        map.put("dispatchTime", DateUtils.parse(view.infoStartDate.getEditString(), new SimpleDateFormat("yyy-MM-dd")));
        map.put("returnTime", DateUtils.parse(view.infoEndDate.getEditString(), new SimpleDateFormat("yyy-MM-dd")));
        map.put("destination", view.infoAddress.getEditString());
        map.put("carCost", view.infoCost.getEditString());
        map.put("carDepartment", view.infoUseParty.getEditString());
        map.put("entourage", view.infoPeople.getEditString());
        map.put("carReason", view.infoReason.getEditString());
        map.put("carRemarks", view.infoTips.getEditString());

        // Shows head.msg for every response but finishes only on st 0, so after a rejected submit
        // the form stays open for changes.
        api.postUserInfo40016(map, new DialogCallback<BaseResponse>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ToastUtils.show(response.body().head.msg);
                if (response.body().head.st == 0) {
                    finish();
                }
            }
        });
    }

    private void selectCar() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("roleCode", VMApplication.getRoleCode());
        api.postUserInfo40014(map, new BaseCallback<CarListEntity>() {
            @Override
            public void onSuccess(Response<CarListEntity> response) {
                // A non-zero status does nothing, so no popup appears and no message is shown.
                if (response.body().head.st == 0) {
                    view.showCarPopup(response.body().body.carList);
                }
            }
        });
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        // The record id comes from the "id" extra set by the list screen, or 0 if it is absent.
        map.put("recordId", getIntent().getIntExtra("id", 0));
        api.postUserInfo40023(map, new BaseCallback<CarOutDetailEntity>() {
            @Override
            public void onSuccess(Response<CarOutDetailEntity> response) {
                // When head is null, neither the details nor a message are shown.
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

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    if (view.validateInput()) submit();
                    break;
            }
        }
    };

}
