/*
 * Manages a report view with three day/month/year tab labels and a line chart. initTabs collects
 * the bound labels and selects the first. selectTab keeps one tab selected and records its index.
 * loadChartData draws seven fixed points through LineChartHelper.
 */
package com.welraro.vehiclemanagement.ui.fragment.report;

import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.LineChartHelper;

import java.util.ArrayList;

public class ReportVehicleCostView extends BaseView {
    @BindView(R.id.report_cost_day)
    TextView reportCostDay;
    @BindView(R.id.report_cost_month)
    TextView reportCostMonth;
    @BindView(R.id.report_cost_year)
    TextView reportCostYear;
    @BindView(R.id.report_cost_com)
    LineChart reportCostCom;

    /**
     * Day, month and year in index order 0 to 2; filled only by initTabs.
     */
    private TextView[] tabs =new TextView[3];
    public int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_vehicle_cost;
    }


    /**
     * Needs the fields already bound, since selectTab dereferences each tab entry.
     */
    public void initTabs() {
        tabs[0]=reportCostDay;
        tabs[1]=reportCostMonth;
        tabs[2]=reportCostYear;
        selectTab(0);
    }


    public void loadChartData() {
        ArrayList<String> labels = new ArrayList<String>();
        // Fifteen labels, "0" to "14".
        for(int i=0;i<15;i++){
            labels.add(i+"");
        }
        // Points use x values 1 to 7, so positions 0 and 8 to 14 carry labels but no point.
        ArrayList<Entry> yAxis = new ArrayList<Entry>();
        yAxis.add(new Entry(1, 1500.0f));
        yAxis.add(new Entry(2, 2800.0f));
        yAxis.add(new Entry(3, 1500.0f));
        yAxis.add(new Entry(4, 3600.0f));
        yAxis.add(new Entry(5, 4500.0f));
        yAxis.add(new Entry(6, 4000.0f));
        yAxis.add(new Entry(7, 6000.0f));
        LineChartHelper.setLabel("费用");
        LineChartHelper.showLineChart(context,reportCostCom,labels,yAxis);
    }

    /**
     * For example, selectTab(2) deselects tabs 0 and 1, selects tab 2 and sets selectedIndex to 2;
     * an out-of-range index deselects all three tabs.
     */
    public void selectTab(int which) {
        for(int i=0;i<tabs.length;i++){
            if(i==which){
                tabs[i].setSelected(true);
                selectedIndex=which;
            }else{
                tabs[i].setSelected(false);
            }
        }
    }
}
