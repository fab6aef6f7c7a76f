/*
 * Hosts the map tab at index 0 and the car list tab at index 1 in a pager. It builds the pager on
 * the child fragment manager, so both tabs are children of this fragment.
 */
package com.welraro.vehiclemanagement.presenter.fragment.main;

import android.support.v4.app.Fragment;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.adapter.TabAdapter;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.main.MainHomeParentView;
import com.welraro.vehiclemanagement.widget.view.NoScrollViewPager;

public class MainHomeParentFragment extends FragmentPresenterCache<MainHomeParentView> {
    private Fragment[] tabFragments = new Fragment[]{new MainHomeFragment(), new MainListFragment()};

    @Override
    protected Class<MainHomeParentView> getViewClass() {
        return MainHomeParentView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initData() {
        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager(), tabFragments);
        view.setTabAdapter(tabAdapter);
        view.bindTabListener();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Jumps to the map tab without animation; the list tab calls this before posting the chosen
     * car, so the popup opens over a visible map.
     */
    public void showHomeTab() {
        ((NoScrollViewPager) getView().findViewById(R.id.vp_main)).setCurrentItem(0, false);
    }

}
