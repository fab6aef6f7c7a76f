/*
 * Draws bars and a line on one CombinedChart. setData reapplies the chart styling in initChart and
 * installs the X labels. It then builds a bar set from y1 on the left axis and a line set from y2
 * on the right axis, attaches both and redraws. Both series put point i at x = i, and the bar
 * builder also fixes the X range from -0.5 to y1's size minus 0.5, so x, y1 and y2 are expected to
 * describe the same number of points.
 */
package com.welraro.vehiclemanagement.util;

import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartHelper {

    private CombinedChart chart;
    private YAxis leftAxis;//左侧Y轴
    private YAxis rightAxis;//右侧Y轴
    private XAxis xAxis;//X轴
    public CombinedChartHelper(CombinedChart chart) {
        this.chart = chart;
        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();
    }

    /**
     * 初始化图表
     */
    private void initChart() {

        //不显示图表的说明
        chart.getDescription().setEnabled(false);

        //设置绘制顺序
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,// 从柱形图开始
                CombinedChart.DrawOrder.LINE // 折线
        });

        //背景颜色
        chart.setBackgroundColor(Color.TRANSPARENT);

        // 设置不使用背景框
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        //不可以缩放
        chart.setScaleEnabled(false);
        // Uses the same 1.5x horizontal viewport scale as the bar helper, so about two thirds of
        // the X range fits on screen at once.
        Matrix mMatrix = new Matrix();
        mMatrix.postScale(1.5f, 1f);
        chart.getViewPortHandler().refresh(mMatrix, chart, false);
        chart.animateX(1000);  //X轴动画

        /**如果一行只能显示不到一半的，这样就可以避免了,x轴倾斜**/
        chart.getXAxis().setLabelRotationAngle(-60);

        /**图例设置**/
        Legend legend = this.chart.getLegend();
        legend.setWordWrapEnabled(true);//文字换行
        legend.setForm(Legend.LegendForm.LINE);//图例形状为线
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//图例显示在底部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//图例显示在水平方向的中间
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//图例为水平方向的排列
        legend.setDrawInside(false);//图例不在图表之内

        //右侧Y轴
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // The right axis, which the line uses, is fixed to 0 to 100, so y2 values are expected in
        // that range; a value such as 120 lies above the axis maximum.
        rightAxis.setAxisMaximum(100f);
        rightAxis.setDrawAxisLine(true);

        //左侧Y轴
        leftAxis.setDrawGridLines(true);//是否绘制网格线
        leftAxis.setAxisMinimum(0f);//设置起始点为0f

        chart.animateX(2000);
    }

    /**
     * 设置X轴的刻度
     */
    public void setXLabels(final List<String> labelArray) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴设置显示位置在底部
        xAxis.setGranularity(1f);//最小间隔1
        xAxis.setDrawGridLines(false); //不绘制网格线
        xAxis.setLabelCount(labelArray.size() - 1, false);   //设置X轴显示的Lable数量

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return labelArray.get((int) value  % labelArray.size());
            }
        });
        chart.invalidate();
    }


    /**
     * 设置折线数据
     */
    private LineData createLineData(List<Float> value, String descriptionName, int color) {
        LineData d = new LineData();
        ArrayList<Entry> lineEntries = new ArrayList<>();
        // Each value becomes an entry at x equal to its list index, so the line lines up with bars
        // built from the same positions.
        for (int index = 0; index < value.size(); index++) {
            lineEntries.add(new Entry(index, value.get(index)));
        }
        LineDataSet set = new LineDataSet(lineEntries, descriptionName);
        set.setColor(color);
        set.setCircleColor(color);
        set.setValueTextColor(color);
        set.setCircleSize(1.0f);
        set.setDrawValues(true);//是否绘制数值
        set.setValueTextSize(10);
        set.setMode(LineDataSet.Mode.LINEAR);//设置折线显示的形式为直线
        // Because the line is tied to the right axis, its values are read against that fixed 0 to
        // 100 scale rather than the bar axis.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);//以哪个Y轴为基准
        d.addDataSet(set);
        return d;
    }

    /**
     * 设置柱状图的数据
     */
    private BarData createBarData(List<Float> value, String descriptionName, int color) {
        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int index = 0; index < value.size(); index++) {
            entries.add(new BarEntry(index, value.get(index)));
        }

        BarDataSet set = new BarDataSet(entries, descriptionName);
        d.setBarWidth(0.3f); //设置宽度
        set.setColor(color);
        set.setValueTextSize(10);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);// 以哪个Y轴为基准

        d.addDataSet(set);


        //X轴范围设置
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(entries.size() -0.5f);
        return d;
    }

    /**
     * 设置前台通过set得到数据
     *
     * @param x        x轴显示数据
     * @param y1       左边y轴显示数据
     * @param y2       右边y轴显示数据
     * @param label1   左边y轴线description
     * @param label2   右边y轴线description
     * @param colorY1  左边y轴线的颜色
     * @param colorY2  右边y轴线的颜色
     */
    public void setData(List<String> x, List<Float> y1, List<Float> y2, String label1, String label2, int colorY1, int colorY2) {

        // initChart runs on every setData call, so styling and animations are reapplied each time
        // new data is shown.
        initChart();

        setXLabels(x);

        CombinedData data = new CombinedData();
        // CombinedData holds one data object per chart kind, so the bar data and the line data
        // fill separate slots and do not replace each other.
        data.setData(createBarData(y1, label1, colorY1));
        data.setData(createLineData(y2, label2, colorY2));

        chart.setData(data);
        chart.invalidate();
    }

}
