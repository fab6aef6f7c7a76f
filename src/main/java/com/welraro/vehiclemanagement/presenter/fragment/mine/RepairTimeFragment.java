/*
 * Presenter fragment that ties the shared presenter base to a RepairTypeView, the same view type
 * the other repair fragments use, and reports no header to the base.
 */
package com.welraro.vehiclemanagement.presenter.fragment.mine;

import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.mine.RepairTypeView;

public class RepairTimeFragment extends FragmentPresenterCache<RepairTypeView> {

    @Override
    protected Class<RepairTypeView> getViewClass() {
        return RepairTypeView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initData() {

    }
}
