package com.welraro.vehiclemanagement.presenter.fragment.mine;

import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.mine.RepairTypeView;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.a;
import com.scwang.smartrefresh.layout.c.c;

/**
 * Listens for both pull-to-refresh and load-more on the view's refresh layout.
 */
public class RepairTypeFragment extends FragmentPresenterCache<RepairTypeView> implements a, c {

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
     * Both refresh callbacks only end the spinner through the layout; no data is fetched, so the
     * list never changes on pull.
     */
    @Override
    public void a_(h refreshLayout) {
        view.getRefreshLayout().l();
    }

    @Override
    public void a(h refreshLayout) {
        view.getRefreshLayout().m();
    }
}
