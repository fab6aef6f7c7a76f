/*
 * Presents the data tab: a state radio group whose choice switches among a mileage bar chart and
 * three lists, a day/month/year report radio group, and a pull-to-refresh container. Callers
 * supply list adapters through the set*Adapter methods and choose the visible panel with
 * showReportPage. They feed chart data through showChart and call finishRefreshing once a load
 * completes. The two radio groups and the refresh layout are public, so callers reach them
 * directly.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.FormData;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.BarChartHelper;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MainDataView extends BaseView {
    @BindView(R.id.rb_mail)
    RadioButton rbMail;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rg_state)
    public RadioGroup rgState;
    @BindView(R.id.report_insurance_layout)
    LinearLayout reportInsuranceLayout;
    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    @BindView(R.id.recycler_two)
    RecyclerView recyclerTwo;
    @BindView(R.id.recycler_three)
    RecyclerView recyclerThree;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.report_insurance_com)
    BarChart reportInsuranceCom;
    @BindView(R.id.rb_report_day)
    RadioButton rbReportDay;
    @BindView(R.id.rb_report_month)
    RadioButton rbReportMonth;
    @BindView(R.id.rb_report_year)
    RadioButton rbReportYear;
    @BindView(R.id.rg_report)
    public RadioGroup rgReport;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_data;
    }

    public void initTitle() {
        titleBar.setTitle("数据");
    }

    /**
     * Each list gets its own new vertical LinearLayoutManager because RecyclerView rejects a
     * layout manager already attached to another RecyclerView. The same holds for the two methods
     * below.
     */
    public void setOneAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOne.setLayoutManager(linearLayoutManager);
        recyclerOne.setAdapter(adapter);
    }

    public void setTwoAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTwo.setLayoutManager(linearLayoutManager);
        recyclerTwo.setAdapter(adapter);
    }

    public void setThreeAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerThree.setLayoutManager(linearLayoutManager);
        recyclerThree.setAdapter(adapter);
    }

    /**
     * Index 0 shows the chart layout and hides all lists, and 1 to 3 each show only the matching
     * list. Any other index changes nothing, so whatever was visible stays visible.
     */
    public void showReportPage(int index) {
        switch (index) {
            case 0:
                reportInsuranceLayout.setVisibility(View.VISIBLE);
                recyclerOne.setVisibility(View.GONE);
                recyclerTwo.setVisibility(View.GONE);
                recyclerThree.setVisibility(View.GONE);
                break;
            case 1:
                reportInsuranceLayout.setVisibility(View.GONE);
                recyclerOne.setVisibility(View.VISIBLE);
                recyclerTwo.setVisibility(View.GONE);
                recyclerThree.setVisibility(View.GONE);
                break;
            case 2:
                reportInsuranceLayout.setVisibility(View.GONE);
                recyclerOne.setVisibility(View.GONE);
                recyclerTwo.setVisibility(View.VISIBLE);
                recyclerThree.setVisibility(View.GONE);
                break;
            case 3:
                reportInsuranceLayout.setVisibility(View.GONE);
                recyclerOne.setVisibility(View.GONE);
                recyclerTwo.setVisibility(View.GONE);
                recyclerThree.setVisibility(View.VISIBLE);
                break;

        }
    }

    //隐藏刷新
    public void finishRefreshing() {
        // Each finish call runs only if its gesture is active, so calling this after a load
        // started by either pull, or by neither, ends only what is running.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    //显示图表
    public void showChart(FormData formData) {
        // An empty time array shows a no-data toast and leaves the previously drawn chart as it
        // was.
        if (formData.time.length > 0) {
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < formData.time.length; i++) {
                names.add(formData.time[i]);
            }

            // Bars are placed by array position, not by time label. For time {"Mon","Tue"} and
            // data {3, 5}, the entries are (0, 3) and (1, 5).
            ArrayList<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < formData.data.length; i++) {
                BarEntry entry = new BarEntry(i, formData.data[i]);
                values.add(entry);
            }
            // Set before showBarChart so the mileage label is in place when that call draws.
            BarChartHelper.setLabel("里程（KM）");
            BarChartHelper.showBarChart(context, reportInsuranceCom, names, values);
        } else {
            ToastUtils.show("暂无数据");
        }
    }
}
