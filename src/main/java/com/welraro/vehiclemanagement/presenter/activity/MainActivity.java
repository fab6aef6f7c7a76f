/*
 * Hosts the main screen's four-tab pager and handles the back key. initData picks one of two
 * fragment sets by the user's role code, hands it to a TabAdapter, then lets the view set up the
 * pager and bind the bottom tabs, in that order. The back key goes through a two-press exit. The
 * first press shows a toast and arms a static flag that a delayed task clears after 2000 ms. A
 * second press within that window ends the process.
 */
package com.welraro.vehiclemanagement.presenter.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.adapter.TabAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainDataFragment;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainHomeParentFragment;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainMessageFragment;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainMineFragment;
import com.welraro.vehiclemanagement.presenter.fragment.main.MainReportFragment;
import com.welraro.vehiclemanagement.ui.activity.MainView;
import com.welraro.vehiclemanagement.util.DelayedExecutor;
import com.welraro.vehiclemanagement.util.ToastUtils;

public class MainActivity extends ActivityPresenter<MainView> {
    /**
     * Both tab sets are built when the activity is created. They differ only in the third tab,
     * which is the report fragment here and the data fragment in dataFragments.
     */
    private Fragment []reportFragments=new Fragment[]{new MainHomeParentFragment(),new MainMessageFragment(),new MainReportFragment(),new MainMineFragment()};
    private Fragment[] dataFragments =new Fragment[]{new  MainHomeParentFragment(),new MainMessageFragment(),new MainDataFragment(),new MainMineFragment()};
    private TabAdapter tabAdapter;
    /**
     * Static, so the armed state is shared by every MainActivity instance and stays set until the
     * delayed reset runs.
     */
    private static boolean exitPending = false;
    private static DelayedExecutor delayedExecutor = new DelayedExecutor();

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<MainView> getViewClass() {
        return MainView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initData() {
        //初始化fragment
        if (VMApplication.getRoleCode().equals("FC006")){
             // Role "FC006" gets the data tab set and has its third bottom button relabelled; role
             // "FC003" gets the report set.
             tabAdapter=new TabAdapter(getSupportFragmentManager(),dataFragments);
             view.rbMainReport.setText("数据");
        }else if (VMApplication.getRoleCode().equals("FC003")){
            tabAdapter=new TabAdapter(getSupportFragmentManager(),reportFragments);
        }
        view.setupPager(tabAdapter);
        //绑定fragment和底部集合
        view.bindTabListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the default handling that would close the
        // activity never runs; other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            //消费后不再传递
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        if (!exitPending) {
            exitPending = true;
            ToastUtils.show("再按一次返回键退出应用");
            delayedExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.exitPending = false;
                }
            }, 2000);
        } else {
            System.exit(0);
        }
    }
}
