/*
 * Shows the customer service screen; its only setup is the view's toolbar, with no data loading or
 * listeners of its own.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;

import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.mine.CustomerServiceView;

/**
 * 客户服务中心
 */

public class CustomerServiceCenter extends ActivityPresenter<CustomerServiceView> {

    @Override
    protected Activity getActivity() {
        return CustomerServiceCenter.this;
    }

    @Override
    protected Class<CustomerServiceView> getViewClass() {
        return CustomerServiceView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        view.initToolbar();
    }
}
