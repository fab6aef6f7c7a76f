package com.welraro.vehiclemanagement.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay, like a Handler bound to the main looper.
 */
public class DelayedExecutor {

    /**
     * Bound to the main looper, so tasks run on the UI thread whichever thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Removes the pending tasks posted with the token; a null token removes all of them.
     */
    public void cancel(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
