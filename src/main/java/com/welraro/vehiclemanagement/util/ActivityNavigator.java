/*
 * Builds an explicit Intent from the caller to the target activity and starts it, either plain,
 * carrying a Bundle as extras, or started for a result.
 */
package com.welraro.vehiclemanagement.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities; a Bundle goes into the Intent as its extras.
 */
public class ActivityNavigator {

    public static void startActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void startActivity(Activity activity, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The requestCode comes back to the caller's onActivityResult and tells it which started
     * screen answered.
     */
    public static void startForResult(Activity activity, Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
