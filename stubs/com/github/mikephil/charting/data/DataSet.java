/* Stand-in for MPAndroidChart's DataSet: keeps a labelled list of entries; takes the styling shared by bar and line data sets without keeping it. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> entries;
    private final String label;

    public DataSet(List<T> entries, String label) {
        // Copies the list; MPAndroidChart keeps the caller's own list.
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * These setters keep nothing; MPAndroidChart stores each setting.
     */
    public void setColor(int color) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }
}
