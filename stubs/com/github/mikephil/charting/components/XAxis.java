/* Stand-in for MPAndroidChart's XAxis: takes its position and label rotation without keeping them, besides the AxisBase settings. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
    }
}
