package com.welraro.vehiclemanagement.util;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts dp to whole pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 1.5dp at density
        // 1.5 is 2.25, which gives 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
