/*
 * Shows the guide pages with no header. initData first has the view build its pages from this
 * activity and its support fragment manager, then asks the view to attach its page listener.
 * setupViews and setupListeners run in that order every time.
 */
package com.welraro.vehiclemanagement.presenter.activity.start;

import android.app.Activity;

import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.start.GuidePageView;

/**
 * Description: 引导页逻辑处理类
 */

public class GuidePageActivity extends ActivityPresenter<GuidePageView> {

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<GuidePageView> getViewClass() {
        return GuidePageView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initData() {
        setupViews();
        setupListeners();
    }

    private void setupViews() {
        view.initViews(getActivity(), getSupportFragmentManager());
    }

    private void setupListeners() {
        view.addPageListener();
    }
}
