/*
 * Lifecycle a screen view follows for its owner: inflate its layout, optionally supply a title
 * bar, bind child views, hand back the content view, and clean up when destroyed.
 */
package com.welraro.vehiclemanagement.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewLifecycle {

    void inflate(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    View createTitleBar(Context context);

    void bindViews();

    View getContentView(Context context);

    void onDestroyView();
}
