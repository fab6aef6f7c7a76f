package com.welraro.vehiclemanagement.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * The line-chart counterpart of BarChartHelper.
 */
public class LineChartHelper {

    /**
     * Static and shared by all charts; setLabel must run before showLineChart, because the label is
     * read when the dataset is built.
     */
    private static String label = null;

    /**
     * labels[i] names the point whose entry has x = i.
     */
    public static void showLineChart(Context context, final LineChart lineChart, final ArrayList<String> labels, ArrayList<Entry> values) {
        initLineChart(context, lineChart, labels);

        // 构建数据集
        LineDataSet data_set = new LineDataSet(values, label);
        data_set.setColor(Color.parseColor("#3BADF0"));
        data_set.setCircleColor(Color.parseColor("#3BADF0"));
        data_set.setDrawValues(true);
        data_set.setValueTextSize(10);
        data_set.setMode(LineDataSet.Mode.LINEAR);

        Matrix mMatrix = new Matrix();
        // Stretches the viewport 1.5 times horizontally, as BarChartHelper does.
        mMatrix.postScale(1.5f, 1f);
        // refresh replaces the viewport's matrix rather than multiplying it, so repeated calls
        // stay at 1.5 times. With scaling off, only dragging shows the rest.
        lineChart.getViewPortHandler().refresh(mMatrix, lineChart, false);
        // The points are drawn in from left to right over 1000 ms.
        lineChart.animateX(1000);  //X轴动画

        LineData line_data = new LineData();
        line_data.addDataSet(data_set);// 添加数据
        lineChart.setData(line_data);
        lineChart.invalidate();
    }

    private static void initLineChart(Context context, final LineChart chart, final ArrayList<String> labels) {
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
        // Whole-number steps put each tick on an entry's index, so each tick gets exactly one
        // label.
        xAxis.setGranularity(1f);//最小间隔1
        xAxis.setDrawGridLines(false); //不绘制网格线
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast applies before the modulo, so x = 1.7 reads labels[1]. The modulo wraps
                // x past the last label: with 3 labels, x = 4 shows labels[1]. An empty list
                // throws ArithmeticException.
                return labels.get((int) value % labels.size());
            }
        });

        //Y轴设置
        chart.getAxisRight().setEnabled(false);//右边的Y轴不显示
        // The y axis starts at 0 even when every value is higher.
        chart.getAxisLeft().setAxisMinimum(0);//左边最小值为0
    }

    /**
     * Applies to every chart built after this call.
     */
    public static void setLabel(String label) {
        LineChartHelper.label = label;
    }
}
