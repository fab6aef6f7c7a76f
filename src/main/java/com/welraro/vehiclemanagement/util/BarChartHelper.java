/*
 * Draws a bar chart with one series. initBarChart configures the chart, its X labels and
 * whole-number axis text. showBarChart then wraps the values in one blue data set, widens the
 * viewport, attaches the data and animates it. The data set's legend label comes from a static
 * field shared by every chart drawn through this class, so setLabel must be called before
 * showBarChart, and its value stays in effect for all later charts until it is changed.
 */
package com.welraro.vehiclemanagement.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChartHelper {

    /**
     * Null until setLabel is called. The value is kept across calls, so one chart's label carries
     * over to the next unless it is set again.
     */
    private static String label = null;

    public static void showBarChart(Context context, final BarChart barChart, final List<String> labels, List<BarEntry> values) {
        initBarChart(context, barChart, labels);

        // 构建数据集
        BarDataSet data_set = new BarDataSet(values, label);
        data_set.setColor(Color.parseColor("#3BADF0"));
        data_set.setDrawValues(true);
        data_set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Bar values are shown truncated to whole numbers, so 3.7 is drawn as 3.
                return String.valueOf((int) value);
            }
        });
        data_set.setValueTextSize(10);

        Matrix mMatrix = new Matrix();
        mMatrix.postScale(1.5f, 1f);
        // Scales the viewport 1.5 times horizontally and 1 time vertically, so only about two
        // thirds of the X range fits on screen at once.
        barChart.getViewPortHandler().refresh(mMatrix, barChart, false);
        barChart.animateX(1000);  //X轴动画
        /**如果一行只能显示不到一半的，这样就可以避免了,x轴倾斜**/
        barChart.getXAxis().setLabelRotationAngle(-60);

        final ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(data_set);// 添加数据
        BarData bar_data = new BarData(barDataSets);
        // Bar width is measured in X-axis units, so bars at consecutive integer x values are left
        // with a 0.7 gap between them.
        bar_data.setBarWidth(0.3f); //设置宽度
        barChart.setData(bar_data);
        barChart.animateY(2000, Easing.EasingOption.Linear);  //Y轴动画
        barChart.invalidate();

    }

    private static void initBarChart(Context context, final BarChart chart, final List<String> labels) {
        /** 图表的任何部分如果需要更新。立即调用invalidate()方法，保证重绘图表*/
        //不显示图表的说明
        chart.getDescription().setEnabled(false);
        //可触摸
        chart.setTouchEnabled(true);
        //不可以缩放
        chart.setScaleEnabled(false);

        chart.getLegend().setForm(Legend.LegendForm.LINE);

        //x坐标轴的设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴设置显示位置在底部
        xAxis.setGranularity(1f);//最小间隔1
        xAxis.setDrawGridLines(false); //不绘制网格线
        // labels must be non-empty, because the formatter below takes the value modulo the list
        // size; with three labels, x = 4 maps to labels.get(1).
        xAxis.setLabelCount(labels.size() - 1, false);   //设置X轴显示的Lable数量
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return labels.get((int) value % labels.size());
            }
        });

        //Y轴设置
        chart.getAxisRight().setEnabled(false);//右边的Y轴不显示
        chart.getAxisLeft().setAxisMinimum(0);//左边最小值为0
        chart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
        chart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
    }

    public static void setLabel(String label) {
        BarChartHelper.label = label;
    }
}
