/*
 * Process-wide registry of open activities, kept as a lazily built singleton over a static stack.
 * Activities are pushed when they are created, and are removed and finished through
 * finishActivity.
 */
package com.welraro.vehiclemanagement.presenter.base;

import android.app.Activity;

import java.util.Stack;

/**
 * @描述: 管理应用中的一系列Activity
 **/
public class ActivityStack {
    private static ActivityStack instance;
    /**
     * Created on the first push, so it stays null until some activity has been pushed.
     */
    private static Stack<Activity> activityStack;

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 压入一个Activity
     */
    public void pushActivity(Activity actv) {

        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(actv);
    }

    /**
     * 移除顶层Activity
     */
    public void finishTopActivity() {

        // lastElement throws NoSuchElementException on an empty stack, so this needs at least one
        // pushed activity.
        Activity activity = activityStack.lastElement();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 移除一个Activity
     */
    public void finishActivity(Activity actv) {
        if (actv != null) {
            // Removing an activity that is not in the stack leaves the stack unchanged, but finish
            // is still called on it.
            activityStack.remove(actv);
            actv.finish();
        }
    }

}
