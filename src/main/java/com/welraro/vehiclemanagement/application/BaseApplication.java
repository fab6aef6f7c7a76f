/*
 * Application base that keeps a static reference to the running application. From onCreate on, it
 * reports every activity creation and destruction to ActivityStack. Subclasses must call
 * super.onCreate() first, because that is where the instance becomes this and the lifecycle
 * listener is registered.
 */
package com.welraro.vehiclemanagement.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welraro.vehiclemanagement.presenter.base.ActivityStack;

public class BaseApplication extends Application {

    private static class Holder{
        private static BaseApplication instance = new BaseApplication();
    }

    protected BaseApplication() {
    }

    public static BaseApplication getInstance() {
        return Holder.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static getters in subclasses reach the context through getInstance, so this assignment
        // must happen before they are used.
        Holder.instance = this;
        registerLifecycleCallbacks();
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity is pushed here, and the matching destroyed callback below
                // hands the same activity to finishActivity.
                ActivityStack.getInstance().pushActivity(activity);

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().finishActivity(activity);
            }
        });
    }
}
