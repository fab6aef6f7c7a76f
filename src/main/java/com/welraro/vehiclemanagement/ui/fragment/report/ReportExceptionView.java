/*
 * Manages a report view with three day/month/year tab labels and a bar chart. initTabs gathers the
 * bound labels into tabs and selects the first. selectTab keeps one tab selected and stores its
 * index. loadChartData draws six fixed bars through BarChartHelper.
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

public class ReportExceptionView extends BaseView {
    @BindView(R.id.report_exception_day)
    TextView reportExceptionDay;
    @BindView(R.id.report_exception_month)
    TextView reportExceptionMonth;
    @BindView(R.id.report_exception_year)
    TextView reportExceptionYear;
    @BindView(R.id.report_exception_com)
    BarChart reportExceptionCom;

    /**
     * Ordered day, month, year; null until initTabs fills it from the bound fields.
     */
    private TextView[] tabs = new TextView[3];
    /**
     * Mirrors the last valid index passed to selectTab and starts at 0.
     */
    public int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_exception;
    }

    /**
     * Call only after binding, since it copies the current field values and then calls selectTab,
     * which dereferences each entry.
     */
    public void initTabs() {
        tabs[0] = reportExceptionDay;
        tabs[1] = reportExceptionMonth;
        tabs[2] = reportExceptionYear;
        selectTab(0);
    }

    public void loadChartData() {
        // Six category labels, one for each bar below.
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("11/02");
        labels.add("11/03");
        labels.add("11/04");
        labels.add("11/05");
        labels.add("11/06");
        labels.add("11/07");
        // Bar x values run from 0 to 5, so bar i sits under labels.get(i); adding a label without
        // a matching entry leaves that slot empty.
        ArrayList<BarEntry> yAxis = new ArrayList<BarEntry>();
        yAxis.add(new BarEntry(0, 1200.0f));
        yAxis.add(new BarEntry(1, 650.0f));
        yAxis.add(new BarEntry(2, 300.0f));
        yAxis.add(new BarEntry(3, 490.0f));
        yAxis.add(new BarEntry(4, 500.0f));
        yAxis.add(new BarEntry(5, 1300.0f));
        // The label is passed through a static setter before the chart is drawn.
        BarChartHelper.setLabel("异常");
        BarChartHelper.showBarChart(context, reportExceptionCom, labels, yAxis);
    }

    /**
     * Only an index from 0 to 2 selects a tab and updates selectedIndex; any other value deselects
     * all three tabs.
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
