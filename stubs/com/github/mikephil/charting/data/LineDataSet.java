/* Stand-in for MPAndroidChart's LineDataSet: a labelled list of points with its line and circle styling. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR
    }

    private int circleColor;
    private float circleSize;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
