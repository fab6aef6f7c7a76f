/*
 * Shows a static about screen: it supplies the view class to the base presenter, and initData only
 * sets up the title bar, with no data loading.
 */
package com.welraro.vehiclemanagement.presenter.activity.setting;

import android.app.Activity;

import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.setting.AboutUsView;

/**
 * 描述：关于我们
 *
 */
public class MyAboutActivity extends ActivityPresenter<AboutUsView> {
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<AboutUsView> getViewClass() {
        return AboutUsView.class;
    }

    @Override
    protected void initData() {
        view.initTitleBar();
    }

}
