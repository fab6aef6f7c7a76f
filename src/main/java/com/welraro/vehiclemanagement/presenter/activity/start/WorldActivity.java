/*
 * Shows the terms page the caller chose. initData prepares the title bar and web view, then loads
 * the page named by the intent's type extra.
 */
package com.welraro.vehiclemanagement.presenter.activity.start;

import android.app.Activity;

import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.start.WorldView;

/**
 * Description: 用户服务条款/隐私条款页面
 */

public class WorldActivity extends ActivityPresenter<WorldView> {

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<WorldView> getViewClass() {
        return WorldView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        view.initTitleBar();
        view.initWebView();
        // RegisterActivity sends 1 for the service terms and 2 for the privacy terms; without the
        // extra, the view receives 0.
        view.loadPage(getIntent().getIntExtra("type", 0));
    }
}
