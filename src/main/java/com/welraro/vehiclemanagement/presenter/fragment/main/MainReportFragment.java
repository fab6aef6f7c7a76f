/*
 * Drives the report tab: it asks the server for one of six fleet reports and hands one day, month
 * or year series of the reply to MainReportView for charting. Three fields hold the screen's
 * state. reportType says which report is shown, reportPeriod says which series of a reply is
 * drawn, and carLicense and carId hold the car filter. The radio groups and click targets change
 * that state and then re-request data. Car filtering goes through a lazily built dialog whose item
 * taps store the chosen car and call reloadReport. Speeding, fatigue and cost filter values sit in
 * public static fields that this class only reads when it builds requests.
 */
package com.welraro.vehiclemanagement.presenter.fragment.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.FormAssetEntity;
import com.welraro.vehiclemanagement.presenter.entity.FormCarCostEntity;
import com.welraro.vehiclemanagement.presenter.entity.FormCarErrorEntity;
import com.welraro.vehiclemanagement.presenter.entity.FormMileageOilEntity;
import com.welraro.vehiclemanagement.ui.fragment.main.MainReportView;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainReportFragment extends FragmentPresenterCache<MainReportView> {

    /**
     * Public and static, so code outside this class can change them. Here they are only read into
     * the cost, speeding and fatigue requests, which start with type 0, threshold 120, range 0 and
     * time range 5.
     */
    public static int costType = 0;
    public static int overSpeedType = 120;
    public static int overSpeedRange = 0;
    public static int fatigueTimeRange = 5;
    /**
     * 1, 2 and 3 pick the DAY, MONTH and YEAR series of a reply, as set by reportPeriodListener.
     * Any other value makes every load method draw nothing.
     */
    private int reportPeriod = 1;
    /**
     * Values 1 to 6 name the asset, mileage/oil, cost, error, speeding and fatigue reports, in the
     * order used by reloadReport and infoTypeListener.
     */
    private int reportType = 1;
    /**
     * useTimeType 1 or 2 chooses the used or unused asset series. mileOilType 1 or 2 chooses the
     * mileage or oil series.
     */
    private int useTimeType = 1, mileOilType = 1;
    /**
     * Both are empty until a car is chosen. Picking the first list entry sets carLicense back to
     * "" but sets carId to "0", because carId comes from String.valueOf of the entry's carId of 0.
     */
    private String carLicense = "";
    private String carId = "";
    private ApiClient api;
    /**
     * Built on the first showCarPopup call and kept for every later one.
     */
    private BaseDialog carPopup;

    @Override
    protected Class<MainReportView> getViewClass() {
        return MainReportView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    /**
     * Left empty, so the first chart comes only from the call to loadAssetReport in initData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // The client must exist before loadAssetReport on the next lines sends its request.
        api = new ApiClient(this);
        view.initTitleBar();
        // reportType and reportPeriod start at 1, so this first request draws the daily asset
        // chart, the same one reloadReport would pick.
        loadAssetReport();
        bindListeners();
    }

    private void bindListeners() {
        view.setClickListeners(clickListener, R.id.rl_screen, R.id.cost_type, R.id.car_license,
                R.id.speeding_threshold, R.id.speeding_range, R.id.fatigue_range);
        // Listeners are attached after the first load, so the initial request does not depend on
        // any radio callback.
        view.rgInfoType.setOnCheckedChangeListener(infoTypeListener);
        view.rgReport.setOnCheckedChangeListener(reportPeriodListener);
        view.reportUseGroup.setOnCheckedChangeListener(useTimeListener);
        view.reportMileGroup.setOnCheckedChangeListener(mileOilListener);
    }

    /**
     * 刷新当前报表
     */
    private void reloadReport() {
        // Re-requests whichever report reportType names, using the current period, car and filter
        // values. The period change and the car choice both come through here. A reportType
        // outside 1 to 6 sends nothing.
        switch (reportType) {
            case 1:
                loadAssetReport();
                break;
            case 2:
                loadMileageOilReport();
                break;
            case 3:
                loadCostReport();
                break;
            case 4:
                loadErrorReport();
                break;
            case 5:
                loadSpeedingReport();
                break;
            case 6:
                loadFatigueReport();
                break;
        }
    }

    /**
     * 车辆资产报表
     */
    private void loadAssetReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("type", useTimeType);
        map.put("carLicense", carLicense);
        // startTimes and endTimes are sent as 0 in every report request here, so this screen never
        // picks a date range.
        map.put("startTimes", 0);
        map.put("endTimes", 0);
        api.postReportForm30001(map, new BaseCallback<FormAssetEntity>() {
            @Override
            public void onSuccess(Response<FormAssetEntity> response) {
                // The reply holds day, month and year series, and reportPeriod only chooses which
                // one to draw, yet each period switch still sends a new request. For example,
                // reportPeriod 2 with useTimeType 2 draws CAR_NOT_USE.MONTH.
                switch (reportPeriod) {
                    case 1:
                        if (useTimeType == 1) {
                            view.showAssetChart(response.body().body.CAR_USE.DAY);
                        } else {
                            view.showAssetChart(response.body().body.CAR_NOT_USE.DAY);
                        }
                        break;
                    case 2:
                        if (useTimeType == 1) {
                            view.showAssetChart(response.body().body.CAR_USE.MONTH);
                        } else {
                            view.showAssetChart(response.body().body.CAR_NOT_USE.MONTH);
                        }
                        break;
                    case 3:
                        if (useTimeType == 1) {
                            view.showAssetChart(response.body().body.CAR_USE.YEAR);
                        } else {
                            view.showAssetChart(response.body().body.CAR_NOT_USE.YEAR);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 车辆里程油耗统计
     */
    private void loadMileageOilReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carLicense", carLicense);
        map.put("startTimes", 0);
        map.put("endTimes", 0);
        // No type is sent. The mile or oil choice applies only to the reply: mileOilType 1 reads
        // DANGER_COUNT, any other value reads SETTLEMENT_OF_CLAIMS, and mileOilType is also passed
        // to the view.
        api.postReportForm30002(map, new BaseCallback<FormMileageOilEntity>() {
            @Override
            public void onSuccess(Response<FormMileageOilEntity> response) {
                switch (reportPeriod) {
                    case 1:
                        if (mileOilType == 1) {
                            view.showInsuranceChart(response.body().body.DANGER_COUNT.DAY, mileOilType);
                        } else {
                            view.showInsuranceChart(response.body().body.SETTLEMENT_OF_CLAIMS.DAY, mileOilType);
                        }
                        break;
                    case 2:
                        if (mileOilType == 1) {
                            view.showInsuranceChart(response.body().body.DANGER_COUNT.MONTH, mileOilType);
                        } else {
                            view.showInsuranceChart(response.body().body.SETTLEMENT_OF_CLAIMS.MONTH, mileOilType);
                        }
                        break;
                    case 3:
                        if (mileOilType == 1) {
                            view.showInsuranceChart(response.body().body.DANGER_COUNT.YEAR, mileOilType);
                        } else {
                            view.showInsuranceChart(response.body().body.SETTLEMENT_OF_CLAIMS.YEAR, mileOilType);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 车辆费用统计
     */
    private void loadCostReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carId", carId);
        map.put("carLicense", carLicense);
        // Reads the static costType, so a value changed outside this class is used by the next
        // cost request.
        map.put("type", costType);
        map.put("startTimes", 0);
        map.put("endTimes", 0);
        api.postReportForm30003(map, new BaseCallback<FormCarCostEntity>() {
            @Override
            public void onSuccess(Response<FormCarCostEntity> response) {
                // Each period reads the DAY, MONTH or YEAR series under carFaultResult. No head
                // status or null check is made before drawing.
                switch (reportPeriod) {
                    case 1:
                        view.showCostChart(response.body().body.carFaultResult.DAY);
                        break;
                    case 2:
                        view.showCostChart(response.body().body.carFaultResult.MONTH);
                        break;
                    case 3:
                        view.showCostChart(response.body().body.carFaultResult.YEAR);
                        break;
                }
            }
        });
    }

    /**
     * 车辆故障统计
     */
    private void loadErrorReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        // carId is "" before any car is picked and a numeric string afterwards, including "0" for
        // the "all" entry.
        map.put("carId", carId);
        map.put("carLicense", carLicense);
        map.put("startTimes", 0);
        map.put("endTimes", 0);
        api.postReportForm30004(map, new BaseCallback<FormCarErrorEntity>() {
            @Override
            public void onSuccess(Response<FormCarErrorEntity> response) {
                switch (reportPeriod) {
                    case 1:
                        view.showExceptionChart(response.body().body.carFaultResult.DAY);
                        break;
                    case 2:
                        view.showExceptionChart(response.body().body.carFaultResult.MONTH);
                        break;
                    case 3:
                        view.showExceptionChart(response.body().body.carFaultResult.YEAR);
                        break;
                }
            }
        });
    }

    /**
     * 超速报警统计
     */
    private void loadSpeedingReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carId", carId);
        map.put("carLicense", carLicense);
        // The threshold and range come from the static fields, so they apply to every later
        // speeding request until changed.
        map.put("overSpeedType", overSpeedType);
        map.put("overSpeedRange", overSpeedRange);
        api.postReportForm30005(map, new BaseCallback<FormCarErrorEntity>() {
            @Override
            public void onSuccess(Response<FormCarErrorEntity> response) {
                // When the body is null, no chart call is made, so the view keeps whatever it last
                // drew.
                if (response.body().body != null) {
                    switch (reportPeriod) {
                        case 1:
                            view.showSpeedingChart(response.body().body.carFaultResult.DAY);
                            break;
                        case 2:
                            view.showSpeedingChart(response.body().body.carFaultResult.MONTH);
                            break;
                        case 3:
                            view.showSpeedingChart(response.body().body.carFaultResult.YEAR);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 疲劳驾驶统计
     */
    private void loadFatigueReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("carId", carId);
        map.put("carLicense", carLicense);
        map.put("timeRange", fatigueTimeRange);
        // This reply is typed directly as CarFaultResult, so DAY, MONTH and YEAR are read from the
        // body with no carFaultResult level in between.
        api.postReportForm30006(map, new BaseCallback<FormCarErrorEntity.CarFaultResult>() {
            @Override
            public void onSuccess(Response<FormCarErrorEntity.CarFaultResult> response) {
                if (response.body().body != null) {
                    switch (reportPeriod) {
                        case 1:
                            view.showFatigueChart(response.body().body.DAY);
                            break;
                        case 2:
                            view.showFatigueChart(response.body().body.MONTH);
                            break;
                        case 3:
                            view.showFatigueChart(response.body().body.YEAR);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 车牌号码列表
     */
    private void loadCarList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("roleCode", VMApplication.getRoleCode());
        api.postUserInfo40014(map, new BaseCallback<CarListEntity>() {
            @Override
            public void onSuccess(Response<CarListEntity> response) {
                // Only status 0 opens the car dialog. Any other status does nothing visible here.
                if (response.body().head.st == 0) {
                    showCarPopup(response.body().body.carList);
                }
            }
        });
    }

    /**
     * 车辆筛选
     */
    public void showCarPopup(final List<CarListEntity.CarList> carList) {
        // The dialog is created only once, and its convert override captures the carList from this
        // first call. Later calls just show the existing dialog, and their list argument goes
        // unused.
        if (null == carPopup) {
            carPopup = new BaseDialog(getActivity(), R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    RecyclerView view = holder.findView(R.id.car_list);
                    LinearLayoutManager manager = new LinearLayoutManager(MainReportFragment.this.getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    // Adds a placeholder with carId 0 and an empty plate at index 0, so that entry
                    // stands for all cars. For example, a reply with two cars gives three rows,
                    // and tapping row 1 selects the first car the server returned.
                    CarListEntity.CarList list = new CarListEntity().new CarList();
                    list.carId = 0;
                    list.licensePlateNumber = "";
                    // The insert changes the caller's list in place, which is the same list the
                    // click handler indexes.
                    carList.add(0, list);
                    CarPopAdapter adapter = new CarPopAdapter(carList);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                            // An empty plate, which only the placeholder has, shows the label 全部
                            // instead of a plate number.
                            if (TextUtils.isEmpty(carList.get(position).licensePlateNumber)) {
                                MainReportFragment.this.view.carLicense.setText("全部");
                            } else {
                                MainReportFragment.this.view.carLicense.setText(carList.get(position).licensePlateNumber);
                            }
                            // Both filters are stored before reloadReport runs, so the
                            // re-requested report uses the chosen car.
                            carLicense = carList.get(position).licensePlateNumber;
                            carId = String.valueOf(carList.get(position).carId);
                            carPopup.dismiss();
                            reloadReport();
                        }
                    });
                    view.setLayoutManager(manager);
                    view.setAdapter(adapter);
                }
            };
            carPopup.setCancelOnTouchOutside(true);
            // 200 by 160 dp is converted to pixels for the current screen density.
            carPopup.setWidth(DensityUtils.dp2px(getActivity(), 200));
            carPopup.setHeight(DensityUtils.dp2px(getActivity(), 160));
        }
        carPopup.show();
    }

    /**
     * 报表类型切换
     */
    private RadioGroup.OnCheckedChangeListener infoTypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // reportType is set before loading, so later period or car changes reload this same
            // report through reloadReport.
            switch (checkedId) {
                case R.id.rb_asset_info:
                    reportType = 1;
                    loadAssetReport();
                    break;
                case R.id.rb_vehicle_insurance:
                    reportType = 2;
                    loadMileageOilReport();
                    break;
                case R.id.rb_vehicle_cost:
                    reportType = 3;
                    loadCostReport();
                    break;
                case R.id.rb_exception_al:
                    reportType = 4;
                    loadErrorReport();
                    break;
                case R.id.rb_speeding:
                    reportType = 5;
                    loadSpeedingReport();
                    break;
                case R.id.rb_fatigue:
                    reportType = 6;
                    loadFatigueReport();
                    break;
            }
        }
    };

    /**
     * 时间分类
     */
    private RadioGroup.OnCheckedChangeListener reportPeriodListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only reportPeriod changes here. reloadReport then re-requests the current report,
            // because each load method picks its series only when the reply arrives.
            switch (checkedId) {
                case R.id.rb_report_day:
                    reportPeriod = 1;
                    reloadReport();
                    break;
                case R.id.rb_report_month:
                    reportPeriod = 2;
                    reloadReport();
                    break;
                case R.id.rb_report_year:
                    reportPeriod = 3;
                    reloadReport();
                    break;
            }
        }
    };

    /**
     * 使用分类
     */
    private RadioGroup.OnCheckedChangeListener useTimeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // A change here always reloads the asset report, even when another report type is
            // currently shown.
            switch (i) {
                case R.id.report_not_use_time:
                    useTimeType = 2;
                    loadAssetReport();
                    break;
                case R.id.report_use_time:
                    useTimeType = 1;
                    loadAssetReport();
                    break;
            }
        }
    };
    /**
     * 里程油耗分类
     */
    private RadioGroup.OnCheckedChangeListener mileOilListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Like the usage toggle, a change here always reloads the mileage/oil report, whatever
            // reportType currently is.
            switch (i) {
                case R.id.report_mile:
                    mileOilType = 1;
                    loadMileageOilReport();
                    break;
                case R.id.report_oil:
                    mileOilType = 2;
                    loadMileageOilReport();
                    break;
            }
        }
    };
    /**
     * 点击事件分发
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // The parameter named view hides the fragment's view field, so the cases below reach
            // the fragment's MainReportView through MainReportFragment.this.view.
            switch (view.getId()) {
                // 筛选车牌
                case R.id.car_license:
                    loadCarList();
                    break;
                // 筛选费用类型
                case R.id.cost_type:
                    // The listener passed in reloads the cost report, reading the static costType
                    // at that moment, whenever the view invokes it.
                    MainReportFragment.this.view.showCostType(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadCostReport();
                        }
                    });
                    break;
                // 点击超速报警阈值
                case R.id.speeding_threshold:
                    // Both speeding targets pass a listener that re-requests the speeding report
                    // with the current static threshold and range.
                    MainReportFragment.this.view.showSpeedingThreshold(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadSpeedingReport();
                        }
                    });
                    break;
                case R.id.speeding_range:
                    MainReportFragment.this.view.showSpeedingRange(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadSpeedingReport();
                        }
                    });
                    break;
                case R.id.fatigue_range:
                    // The listener re-requests the fatigue report using the static
                    // fatigueTimeRange as it stands when the view calls it.
                    MainReportFragment.this.view.showFatigueRange(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadFatigueReport();
                        }
                    });
                    break;
            }
        }
    };
}
