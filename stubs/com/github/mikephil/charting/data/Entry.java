/* Stand-in for MPAndroidChart's Entry: one point of a data set; only its y value is kept. */
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float x, float y) {
        // x is dropped here; the library keeps it.
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
