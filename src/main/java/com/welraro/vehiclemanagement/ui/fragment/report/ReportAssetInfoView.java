/*
 * Manages a report view with three day/month/year tab labels, a separate year label and a combined
 * chart. initTabs copies the bound tab fields into the tabs array and selects the first one.
 * selectTab marks exactly one tab as selected and records its index for callers. loadChartData
 * fills the chart with random values through CombinedChartHelper.
 */
package com.welraro.vehiclemanagement.ui.fragment.report;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.CombinedChartHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportAssetInfoView extends BaseView {
    @BindView(R.id.tv_report_day)
    TextView tvReportDay;
    @BindView(R.id.tv_report_month)
    TextView tvReportMonth;
    @BindView(R.id.tv_report_year)
    TextView tvReportYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.report_asset_com)
    CombinedChart mChart;

    /**
     * Index 0 is day, 1 is month and 2 is year, matching the values selectTab takes and
     * selectedIndex holds; entries stay null until initTabs runs.
     */
    private TextView[] tabs = new TextView[3];
    /**
     * Public, so callers can read which tab is active; only selectTab changes it.
     */
    public int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_assetinfo;
    }

    /**
     * Must run after binding, because it copies the field references as they are at that moment;
     * selectTab called before this hits null entries.
     */
    public void initTabs() {
        tabs[0] = tvReportDay;
        tabs[1] = tvReportMonth;
        tabs[2] = tvReportYear;
        selectTab(0);
    }

    public void loadChartData() {
        buildCombinedChart();

    }

    // Fills the chart with random sample values
    private void buildCombinedChart() {
        // Eleven labels, "0" to "10", one for each value in the lists below.
        List<String> xLabels = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            xLabels.add(String.valueOf(i));
        }
        List<List<Float>> series1 = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            List<Float> values = new ArrayList<>();
            for (int j = 0; j <= 10; j++) {
                // Math.random returns a value in [0, 1), so each value falls in [0, 100).
                values.add((float) (Math.random() * 100));
            }
            series1.add(values);
        }
        List<List<Float>> series2 = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            List<Float> values = new ArrayList<>();
            for (int j = 0; j <= 10; j++) {
                values.add((float) (Math.random() * 100));
            }
            series2.add(values);
        }
        CombinedChartHelper helper = new CombinedChartHelper(mChart);
        // The first list of each series, 11 values each, pairs index for index with the 11 labels.
        helper.setData(xLabels,
                series1.get(0),
                series2.get(0),
                "车辆",
                "使用率",
                Color.RED,
                Color.RED);
    }

    /**
     * A value outside 0 to 2 deselects all three tabs and leaves selectedIndex unchanged; for
     * example, selectTab(1) clears tabs 0 and 2, selects tab 1 and sets selectedIndex to 1.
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
