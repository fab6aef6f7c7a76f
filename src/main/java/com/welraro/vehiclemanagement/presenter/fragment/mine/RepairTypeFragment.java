/*
 * Presenter fragment that ties the shared presenter base to a RepairTypeView and also listens for
 * the view's pull-to-refresh and load-more gestures, answering each by ending the gesture straight
 * away.
 */
package com.welraro.vehiclemanagement.presenter.fragment.mine;

import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.mine.RepairTypeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RepairTypeFragment extends FragmentPresenterCache<RepairTypeView> implements OnLoadmoreListener, OnRefreshListener {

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

    /**
     * Ends the refresh indicator at once, without fetching anything, so the layout does not stay
     * in its refreshing state.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        view.getRefreshLayout().finishRefresh();
    }

    /**
     * Ends the load-more indicator at once, without fetching anything, so the footer does not stay
     * in its loading state.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        view.getRefreshLayout().finishLoadmore();
    }
}
