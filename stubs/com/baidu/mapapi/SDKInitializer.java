/* Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context (BitmapDescriptorFactory decodes resources with it). */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context kept by initialize, or null before it ran. */
    public static Context getContext() {
        return context;
    }
}
