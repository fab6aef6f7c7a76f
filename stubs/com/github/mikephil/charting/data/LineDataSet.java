/* Stand-in for MPAndroidChart's LineDataSet: a labelled list of points; takes its line and circle styling without keeping it. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR
    }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setCircleColor(int color) {
    }

    public void setCircleSize(float size) {
    }

    public void setMode(Mode mode) {
    }
}
