package com.welraro.vehiclemanagement.util;

import android.widget.Toast;

import com.welraro.vehiclemanagement.application.BaseApplication;

/**
 * Shows short toasts through the application context, so callers need no Context of their own.
 */
public class ToastUtils {

    public static void show(String message) {
        // This must run on a thread with a Looper, because Toast needs one.
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
