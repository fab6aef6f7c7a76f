/*
 * Manages a report view with three day/month/year tab labels, a separate year label and a bar
 * chart. initTabs gathers the tab labels and selects the first. selectTab keeps one tab selected
 * and records its index. loadChartData draws six fixed bars through BarChartHelper.
 */
package com.welraro.vehiclemanagement.ui.fragment.report;

import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.BarChartHelper;

import java.util.ArrayList;

public class ReportVehicleInsuranceView extends BaseView {
    @BindView(R.id.report_insurance_day)
    TextView tvReportInDay;
    @BindView(R.id.report_insurance_month)
    TextView tvReportInMonth;
    @BindView(R.id.report_insurance_year)
    TextView tvReportInYear;
    /**
     * Bound but never placed in tabs, so selectTab never changes its selected state.
     */
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.report_insurance_com)
    BarChart reportInsuranceCom;

    /**
     * Index 0 is day, 1 is month, 2 is year; null until initTabs.
     */
    private TextView[] tabs = new TextView[3];
    public int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_vehicle_insurance;
    }

    /**
     * Call after binding; selectTab(0) then marks the day tab and sets selectedIndex to 0.
     */
    public void initTabs() {
        tabs[0] = tvReportInDay;
        tabs[1] = tvReportInMonth;
        tabs[2] = tvReportInYear;
        selectTab(0);
    }

    public void loadChartData() {
        // Six labels, one for each bar entry below, in order.
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("总计");
        labels.add("移网");
        labels.add("固网");
        labels.add("后付");
        labels.add("预付");
        labels.add("登4G");
        ArrayList<BarEntry> yAxis = new ArrayList<BarEntry>();
        // Bar x values 0 to 5 line up with labels 0 to 5.
        yAxis.add(new BarEntry(0, 200f));
        yAxis.add(new BarEntry(1, 150f));
        yAxis.add(new BarEntry(2, 230f));
        yAxis.add(new BarEntry(3, 90f));
        yAxis.add(new BarEntry(4, 50f));
        yAxis.add(new BarEntry(5, 300f));
        BarChartHelper.setLabel("单位：万户");
        BarChartHelper.showBarChart(context,reportInsuranceCom,labels,yAxis);
    }

    /**
     * Only indices 0 to 2 select a tab; any other value clears all three tabs and keeps the
     * previous selectedIndex.
     */
    public void selectTab(int which) {
        for (int i = 0; i < tabs.length; i++) {
            if (i == which) {
                tabs[i].setSelected(true);
                selectedIndex = which;
            } else {
                tabs[i].setSelected(false);
            }
        }
    }
}
