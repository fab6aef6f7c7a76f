/*
 * Keeps a two-page pager and a two-button tab bar in step. setTabAdapter installs the pages and
 * makes page selection check the matching button, and bindTabListener makes checking a button
 * switch to its page without animation. Both methods are needed for the link to work in both
 * directions, and only positions 0 and 1 are mapped.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.adapter.TabAdapter;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.widget.view.NoScrollViewPager;

public class MainHomeParentView extends BaseView {


    @BindView(R.id.rb_main_home)
    RadioButton rbMainHome;
    @BindView(R.id.rb_main_message)
    RadioButton rbMainMessage;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_parent;
    }


    public void setTabAdapter(TabAdapter adapter) {
        vpMain.setAdapter(adapter);
        // With two pages, a limit of one keeps the unselected page alive, so switching tabs does
        // not rebuild it.
        vpMain.setOffscreenPageLimit(1);
        vpMain.setNoScroll(true);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button that is already checked fires no change, so this does not
                // bounce back into setCurrentItem in a loop.
                switch (position) {
                    case 0:
                        rbMainHome.setChecked(true);
                        break;
                    case 1:
                        rbMainMessage.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void bindTabListener() {


        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main_home:
                        // Passing false switches pages without the sliding animation.
                        vpMain.setCurrentItem(0, false);
                        break;
                    case R.id.rb_main_message:
                        vpMain.setCurrentItem(1, false);
                        break;
                }
            }
        });
    }

}
