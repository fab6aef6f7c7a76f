/*
 * Main screen view that inflates the activity_main layout and keeps a four-button radio group in
 * step with a four-page pager. Pager page changes check the matching button, and checking a button
 * moves the pager to the matching page, so setupPager and bindTabListener both need calling after
 * the views are bound. Pages are matched to buttons by position: home 0, message 1, report 2, mine
 * 3, so the tab adapter must hold its pages in that order.
 */
package com.welraro.vehiclemanagement.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.adapter.TabAdapter;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.widget.view.NoScrollViewPager;

public class MainView extends BaseView {

    @BindView(R.id.rb_main_home)
    RadioButton rbMainHome;
    @BindView(R.id.rb_main_message)
    RadioButton rbMainMessage;
    @BindView(R.id.rb_main_report)
    public RadioButton rbMainReport;
    @BindView(R.id.rb_main_mine)
    RadioButton rbMainMine;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public void setupPager(TabAdapter tabAdapter) {
        vpMain.setAdapter(tabAdapter);
        // A limit of 3 keeps all three pages not on screen alive, so switching among the four tabs
        // does not rebuild their pages.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setNoScroll(true);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Checking a button here also fires the group listener, which asks the pager for the
            // page it is already on, so the two listeners settle after one round. Positions beyond
            // 3 leave the buttons unchanged.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbMainHome.setChecked(true);
                        break;
                    case 1:
                        rbMainMessage.setChecked(true);
                        break;
                    case 2:
                        rbMainReport.setChecked(true);
                        break;
                    case 3:
                        rbMainMine.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Passing false to setCurrentItem jumps straight to the page without the sliding animation.
     * Ids not among the four buttons leave the pager where it is.
     */
    public void bindTabListener() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    default:
                        break;
                    case R.id.rb_main_home:
                        vpMain.setCurrentItem(0, false);
                        break;
                    case R.id.rb_main_message:
                        vpMain.setCurrentItem(1, false);
                        break;
                    case R.id.rb_main_report:
                        vpMain.setCurrentItem(2, false);
                        break;
                    case R.id.rb_main_mine:
                        vpMain.setCurrentItem(3, false);
                        break;
                }
            }
        });
    }
}
