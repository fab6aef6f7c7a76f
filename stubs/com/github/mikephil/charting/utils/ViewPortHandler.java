/* Stand-in for MPAndroidChart's ViewPortHandler: keeps the chart's touch matrix (e.g. a horizontal stretch); draws nothing. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Kept as given; the library first limits its scale and translation.
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }
}
