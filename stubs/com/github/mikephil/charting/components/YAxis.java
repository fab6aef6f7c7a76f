/* Stand-in for MPAndroidChart's YAxis: the AxisBase settings, plus the side a data set is plotted against. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
