/*
 * Drives the report screen: it picks one of six report panels, fills that panel's chart from
 * server data, and opens small pick-list popups for report filters. Each show…Chart method makes
 * its own panel visible and hides the other five, then converts the time labels and values into
 * chart input and hands them to a chart helper, or shows a toast when there are no time labels.
 * Each show… popup method builds its dialog once, keeps it in a field, and on item click updates a
 * label, stores the chosen id in a static field of MainReportFragment and then calls the supplied
 * listener. Views are injected through the annotated fields, so they are usable only after
 * binding.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.BarChartHelper;
import com.welraro.vehiclemanagement.util.CombinedChartHelper;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.adapter.PopListAdapter;
import com.welraro.vehiclemanagement.presenter.entity.FormData;
import com.welraro.vehiclemanagement.presenter.entity.FormDataInfo;
import com.welraro.vehiclemanagement.presenter.entity.PopListEntity;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainReportFragment;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from getLayoutId; titleBar and context used below are inherited from BaseView
 * and must be set before any method here runs.
 */
public class MainReportView extends BaseView {
    /**
     * Fields without a modifier are package-private, reachable by the binder in this package; the
     * public ones can also be read from other packages.
     */
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.rg_report)
    public RadioGroup rgReport;
    @BindView(R.id.rg_info_type)
    public RadioGroup rgInfoType;
    /**
     * The asset panel uses a CombinedChart so two series can share one x-axis; every other panel
     * uses a plain BarChart.
     */
    @BindView(R.id.report_asset_com)
    CombinedChart reportAssetCom;
    @BindView(R.id.report_insurance_com)
    BarChart reportInsuranceCom;
    @BindView(R.id.report_cost_com)
    BarChart reportCostCom;
    @BindView(R.id.report_exception_com)
    BarChart reportExceptionCom;
    @BindView(R.id.report_use_group)
    public RadioGroup reportUseGroup;
    /**
     * The six layouts below and the two speeding and fatigue layouts further down are the report
     * panels; each show…Chart method leaves exactly one of them visible.
     */
    @BindView(R.id.report_asset_layout)
    LinearLayout reportAssetLayout;
    @BindView(R.id.report_insurance_layout)
    LinearLayout reportInsuranceLayout;
    @BindView(R.id.report_cost_layout)
    LinearLayout reportCostLayout;
    @BindView(R.id.report_exception_layout)
    LinearLayout reportExceptionLayout;
    @BindView(R.id.report_mile_group)
    public RadioGroup reportMileGroup;
    @BindView(R.id.cost_type)
    public TextView costType;
    @BindView(R.id.rb_asset_info)
    RadioButton rbAssetInfo;
    @BindView(R.id.rb_vehicle_insurance)
    RadioButton rbVehicleInsurance;
    @BindView(R.id.rb_vehicle_cost)
    RadioButton rbVehicleCost;
    @BindView(R.id.rb_exception_al)
    RadioButton rbExceptionAl;
    @BindView(R.id.rb_speeding)
    RadioButton rbSpeeding;
    @BindView(R.id.rb_fatigue)
    RadioButton rbFatigue;
    @BindView(R.id.report_use_time)
    RadioButton reportUseTime;
    @BindView(R.id.report_not_use_time)
    RadioButton reportNotUseTime;
    @BindView(R.id.report_mile)
    RadioButton reportMile;
    @BindView(R.id.report_oil)
    RadioButton reportOil;
    @BindView(R.id.speeding_threshold)
    TextView speedingThreshold;
    @BindView(R.id.speeding_range)
    TextView speedingRange;
    @BindView(R.id.report_speeding)
    BarChart reportSpeeding;
    @BindView(R.id.speeding_layout)
    LinearLayout speedingLayout;
    @BindView(R.id.rb_report_day)
    RadioButton rbReportDay;
    @BindView(R.id.rb_report_month)
    RadioButton rbReportMonth;
    @BindView(R.id.rb_report_year)
    RadioButton rbReportYear;
    @BindView(R.id.fatigue_range)
    TextView fatigueRange;
    @BindView(R.id.report_fatigue)
    BarChart reportFatigue;
    @BindView(R.id.fatigue_layout)
    LinearLayout fatigueLayout;
    @BindView(R.id.car_license)
    public TextView carLicense;
    /**
     * Each popup stays null until its show… method first runs, and is then reused for every later
     * call.
     */
    private BaseDialog costTypePopup, speedingThresholdPopup, speedingRangePopup, fatigueRangePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_report;
    }

    public void initTitleBar() {
        titleBar.setTitle("报表");
        // The border drawable is fetched through ContextCompat so the lookup also works on older
        // Android versions.
        titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_white_gray));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
    }

    /**
     * Shows the asset panel and draws two series from dataInfo on the combined chart: the values
     * in data.cheliang and the values in data.shiyonglv, both against the time labels.
     */
    public void showAssetChart(FormDataInfo dataInfo) {
        // Panels are switched before the data check, so with empty data the asset panel still
        // becomes visible and keeps whatever its chart held before.
        reportAssetLayout.setVisibility(View.VISIBLE);
        reportInsuranceLayout.setVisibility(View.GONE);
        reportCostLayout.setVisibility(View.GONE);
        reportExceptionLayout.setVisibility(View.GONE);
        speedingLayout.setVisibility(View.GONE);
        fatigueLayout.setVisibility(View.GONE);

        List<String> xValues = null;
        List<List<Float>> list = null;
        // An empty time array means nothing to draw and leads to the toast; a null time array is
        // not checked and throws here.
        if (dataInfo.time.length > 0) {
            xValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.time.length; i++) {
                xValues.add(dataInfo.time[i]);
            }
            list = new ArrayList<>();
            List<Float> list1 = new ArrayList<>();
            // Each series takes its length from its own array, not from time, so the two series
            // and the labels can differ in size; Float.valueOf accepts whatever element type these
            // arrays hold.
            for (int i = 0; i < dataInfo.data.cheliang.length; i++) {
                list1.add(Float.valueOf(dataInfo.data.cheliang[i]));
            }
            list.add(list1);
            List<Float> list2 = new ArrayList<>();
            for (int i = 0; i < dataInfo.data.shiyonglv.length; i++) {
                list2.add(Float.valueOf(dataInfo.data.shiyonglv[i]));
            }
            list.add(list2);
            // list.get(0) is list1 and list.get(1) is list2, so for time {"1","2"}, cheliang
            // {30,40} and shiyonglv {0.5,0.6} the first series gets 30 and 40, the second 0.5 and
            // 0.6, each with its own label and colour (blue, then red).
            new CombinedChartHelper(reportAssetCom).setData(xValues, list.get(0), list.get(1), "使用时间(分)", "使用率", Color.BLUE, Color.RED);
        } else {
            ToastUtils.show("暂无数据");
        }
    }

    /**
     * Shows the insurance panel and draws one bar per value in dataInfo.data, with the axis label
     * chosen by chartType.
     */
    public void showInsuranceChart(FormData dataInfo, int chartType) {
        reportAssetLayout.setVisibility(View.GONE);
        reportInsuranceLayout.setVisibility(View.VISIBLE);
        reportCostLayout.setVisibility(View.GONE);
        reportExceptionLayout.setVisibility(View.GONE);
        speedingLayout.setVisibility(View.GONE);
        fatigueLayout.setVisibility(View.GONE);

        List<String> xValues = null;
        List<BarEntry> yValues = null;
        if (dataInfo.time.length > 0) {
            xValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.time.length; i++) {
                xValues.add(dataInfo.time[i]);
            }
            yValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.data.length; i++) {
                // The bar's x is its index in data, so the helper can map bar i to the time label
                // at position i: for data {5,7} the entries are (0,5) and (1,7).
                yValues.add(new BarEntry(i, dataInfo.data[i]));
            }
            // Only the exact value 1 picks the first label; any other value, including 0 or
            // negative, falls through to the second.
            if (chartType == 1) {
                BarChartHelper.setLabel("里程（KM）");
            } else {
                BarChartHelper.setLabel("油耗（L）");
            }
            // setLabel is a static call shared by every chart drawn through the helper, so each
            // method sets its own label just before its own showBarChart call.
            BarChartHelper.showBarChart(context, reportInsuranceCom, xValues, yValues);
        } else {
            ToastUtils.show("暂无数据");
        }
    }

    /**
     * Same steps as the insurance chart, but with a single fixed label and the cost panel and
     * chart.
     */
    public void showCostChart(FormData dataInfo) {
        reportAssetLayout.setVisibility(View.GONE);
        reportInsuranceLayout.setVisibility(View.GONE);
        reportCostLayout.setVisibility(View.VISIBLE);
        reportExceptionLayout.setVisibility(View.GONE);
        speedingLayout.setVisibility(View.GONE);
        fatigueLayout.setVisibility(View.GONE);

        List<String> xValues = null;
        List<BarEntry> yValues = null;
        if (dataInfo.time.length > 0) {
            xValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.time.length; i++) {
                xValues.add(dataInfo.time[i]);
            }
            yValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.data.length; i++) {
                yValues.add(new BarEntry(i, dataInfo.data[i]));
            }
            BarChartHelper.setLabel("费用（元）");
            BarChartHelper.showBarChart(context, reportCostCom, xValues, yValues);
        } else {
            ToastUtils.show("暂无数据");
        }

    }

    /**
     * Same steps as the cost chart, applied to the exception panel and its chart.
     */
    public void showExceptionChart(FormData dataInfo) {
        reportAssetLayout.setVisibility(View.GONE);
        reportInsuranceLayout.setVisibility(View.GONE);
        reportCostLayout.setVisibility(View.GONE);
        reportExceptionLayout.setVisibility(View.VISIBLE);
        speedingLayout.setVisibility(View.GONE);
        fatigueLayout.setVisibility(View.GONE);

        List<String> xValues = null;
        List<BarEntry> yValues = null;
        if (dataInfo.time.length > 0) {
            xValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.time.length; i++) {
                xValues.add(dataInfo.time[i]);
            }
            yValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.data.length; i++) {
                yValues.add(new BarEntry(i, dataInfo.data[i]));
            }
            BarChartHelper.setLabel("异常");
            BarChartHelper.showBarChart(context, reportExceptionCom, xValues, yValues);
        } else {
            ToastUtils.show("暂无数据");
        }

    }

    /**
     * Same steps as the cost chart, applied to the speeding panel; the speeding filter popups
     * below set the static values that describe this data.
     */
    public void showSpeedingChart(FormData dataInfo) {
        reportAssetLayout.setVisibility(View.GONE);
        reportInsuranceLayout.setVisibility(View.GONE);
        reportCostLayout.setVisibility(View.GONE);
        reportExceptionLayout.setVisibility(View.GONE);
        speedingLayout.setVisibility(View.VISIBLE);
        fatigueLayout.setVisibility(View.GONE);

        List<String> xValues = null;
        List<BarEntry> yValues = null;
        if (dataInfo.time.length > 0) {
            xValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.time.length; i++) {
                xValues.add(dataInfo.time[i]);
            }
            yValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.data.length; i++) {
                yValues.add(new BarEntry(i, dataInfo.data[i]));
            }
            BarChartHelper.setLabel("超速次数（次）");
            BarChartHelper.showBarChart(context, reportSpeeding, xValues, yValues);
        } else {
            ToastUtils.show("暂无数据");
        }
    }

    /**
     * Same steps as the cost chart, applied to the fatigue panel and its chart.
     */
    public void showFatigueChart(FormData dataInfo) {
        reportAssetLayout.setVisibility(View.GONE);
        reportInsuranceLayout.setVisibility(View.GONE);
        reportCostLayout.setVisibility(View.GONE);
        reportExceptionLayout.setVisibility(View.GONE);
        speedingLayout.setVisibility(View.GONE);
        fatigueLayout.setVisibility(View.VISIBLE);

        List<String> xValues = null;
        List<BarEntry> yValues = null;
        if (dataInfo.time.length > 0) {
            xValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.time.length; i++) {
                xValues.add(dataInfo.time[i]);
            }
            yValues = new ArrayList<>();
            for (int i = 0; i < dataInfo.data.length; i++) {
                yValues.add(new BarEntry(i, dataInfo.data[i]));
            }
            BarChartHelper.setLabel("提醒次数（次）");
            BarChartHelper.showBarChart(context, reportFatigue, xValues, yValues);
        } else {
            ToastUtils.show("暂无数据");
        }
    }

    /**
     * Opens the cost-type picker. The dialog is created on the first call only, so the listener
     * passed then is the one captured by the click handler; later calls reuse the dialog and their
     * listener argument goes unused.
     */
    public void showCostType(final View.OnClickListener listener) {
        if (costTypePopup == null) {
            costTypePopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    // Ids run 0 to 6, one per entry in list order, so the clicked position and the
                    // stored typeId match: position 3 stores 3.
                    List<PopListEntity> list = new ArrayList<>();
                    list.add(new PopListEntity(0, "合计"));
                    list.add(new PopListEntity(1, "邮费"));
                    list.add(new PopListEntity(2, "过路费"));
                    list.add(new PopListEntity(3, "事故维修费"));
                    list.add(new PopListEntity(4, "日常保养费"));
                    list.add(new PopListEntity(5, "年审费"));
                    list.add(new PopListEntity(6, "其他费"));
                    RecyclerView carList = (RecyclerView) holder.findView(R.id.car_list);
                    // The outer view's context is named explicitly because inside the anonymous
                    // dialog class a bare context would resolve against BaseDialog first.
                    LinearLayoutManager manager = new LinearLayoutManager(MainReportView.this.context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    final PopListAdapter adapter = new PopListAdapter(list);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The label is updated and the popup closed before the static id is
                            // written, and the static id is written before the listener runs, so
                            // the new value is already in place when the callback runs.
                            costType.setText(list.get(position).name);
                            costTypePopup.dismissIfShowing();
                            MainReportFragment.costType = list.get(position).typeId;
                            listener.onClick(view);
                        }
                    });
                    carList.setLayoutManager(manager);
                    carList.setAdapter(adapter);
                }
            };
            // Touching outside closes the popup without a selection, leaving the label and static
            // value unchanged. Width and height are given in dp and converted to pixels, 250 by
            // 160 dp.
            costTypePopup.setCancelOnTouchOutside(true);
            costTypePopup.setWidth(DensityUtils.dp2px(context, 250));
            costTypePopup.setHeight(DensityUtils.dp2px(context, 160));
        }
        // show runs on every call, whether the dialog was just built or reused.
        costTypePopup.show();
    }

    /**
     * Opens the speed-threshold picker and stores the chosen id in
     * MainReportFragment.overSpeedType. The first entry and the last entry both carry 120, so
     * picking either stores 120 and only the label text differs.
     */
    public void showSpeedingThreshold(final View.OnClickListener listener) {
        if (speedingThresholdPopup == null) {
            speedingThresholdPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    List<PopListEntity> list = new ArrayList<>();
                    list.add(new PopListEntity(120, "全部"));
                    list.add(new PopListEntity(80, "80KM/H"));
                    list.add(new PopListEntity(100, "100KM/H"));
                    list.add(new PopListEntity(120, "120KM/H"));
                    RecyclerView carList = (RecyclerView) holder.findView(R.id.car_list);
                    LinearLayoutManager manager = new LinearLayoutManager(MainReportView.this.context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    final PopListAdapter adapter = new PopListAdapter(list);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            speedingThreshold.setText(list.get(position).name);
                            speedingThresholdPopup.dismissIfShowing();
                            MainReportFragment.overSpeedType = list.get(position).typeId;
                            listener.onClick(view);
                        }
                    });
                    carList.setLayoutManager(manager);
                    carList.setAdapter(adapter);
                }
            };
            speedingThresholdPopup.setCancelOnTouchOutside(true);
            speedingThresholdPopup.setWidth(DensityUtils.dp2px(context, 250));
            speedingThresholdPopup.setHeight(DensityUtils.dp2px(context, 160));
        }
        speedingThresholdPopup.show();
    }

    /**
     * Opens the over-speed-range picker; the stored ids are the shown percentages as whole
     * numbers, 0 for the first entry and 10, 20 or 50 for the others.
     */
    public void showSpeedingRange(final View.OnClickListener listener) {
        if (speedingRangePopup == null) {
            speedingRangePopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    List<PopListEntity> list = new ArrayList<>();
                    list.add(new PopListEntity(0, "全部"));
                    list.add(new PopListEntity(10, "10%"));
                    list.add(new PopListEntity(20, "20%"));
                    list.add(new PopListEntity(50, "50%"));
                    RecyclerView carList = (RecyclerView) holder.findView(R.id.car_list);
                    LinearLayoutManager manager = new LinearLayoutManager(MainReportView.this.context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    final PopListAdapter adapter = new PopListAdapter(list);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            speedingRange.setText(list.get(position).name);
                            speedingRangePopup.dismissIfShowing();
                            MainReportFragment.overSpeedRange = list.get(position).typeId;
                            listener.onClick(view);
                        }
                    });
                    carList.setLayoutManager(manager);
                    carList.setAdapter(adapter);
                }
            };
            speedingRangePopup.setCancelOnTouchOutside(true);
            speedingRangePopup.setWidth(DensityUtils.dp2px(context, 250));
            speedingRangePopup.setHeight(DensityUtils.dp2px(context, 160));
        }
        speedingRangePopup.show();
    }

    /**
     * Opens the fatigue-time picker and stores the chosen hours in
     * MainReportFragment.fatigueTimeRange; the first two entries both carry 5, so either stores 5.
     */
    public void showFatigueRange(final View.OnClickListener listener) {
        if (fatigueRangePopup == null) {
            fatigueRangePopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    List<PopListEntity> list = new ArrayList<>();
                    list.add(new PopListEntity(5, "全部"));
                    list.add(new PopListEntity(5, "5h"));
                    list.add(new PopListEntity(6, "6h"));
                    list.add(new PopListEntity(7, "7h"));
                    list.add(new PopListEntity(8, "8h"));
                    list.add(new PopListEntity(12, "12h"));
                    RecyclerView carList = (RecyclerView) holder.findView(R.id.car_list);
                    LinearLayoutManager manager = new LinearLayoutManager(MainReportView.this.context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    final PopListAdapter adapter = new PopListAdapter(list);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            fatigueRange.setText(list.get(position).name);
                            fatigueRangePopup.dismissIfShowing();
                            MainReportFragment.fatigueTimeRange = list.get(position).typeId;
                            listener.onClick(view);
                        }
                    });
                    carList.setLayoutManager(manager);
                    carList.setAdapter(adapter);
                }
            };
            fatigueRangePopup.setCancelOnTouchOutside(true);
            fatigueRangePopup.setWidth(DensityUtils.dp2px(context, 250));
            fatigueRangePopup.setHeight(DensityUtils.dp2px(context, 160));
        }
        fatigueRangePopup.show();
    }
}
