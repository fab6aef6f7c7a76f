/*
 * Starts the app. initData asks for camera, location, phone-state and storage permissions, and
 * whatever the user answers, navigateNext waits 2000 ms and then picks the next screen from two
 * stored flags. firstJoin sends a first start to the guide; otherwise isLogin, which LoginActivity
 * stores as false, decides between the login screen and MainActivity. The launcher finishes itself
 * after starting the next screen.
 */
package com.welraro.vehiclemanagement.presenter.activity.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.start.LauncherView;
import com.welraro.vehiclemanagement.util.DelayedExecutor;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Description: App启动界面
 * 功能：请求第一次权限，根据业务逻辑进行不同页面的跳转
 */

public class LauncherActivity extends ActivityPresenter<LauncherView> {
    /**
     * Runs the 2000 ms navigation task posted by navigateNext; onDestroy calls cancel on it.
     */
    private DelayedExecutor delayHandler = new DelayedExecutor(); // 延时器
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Both callbacks check for the request code that requestPermissions sends, and both
            // navigate, so denying permissions does not stop startup.
            if (requestCode == 514) {
                navigateNext();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 514) {
                navigateNext();
            }
        }
    };

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<LauncherView> getViewClass() {
        return LauncherView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initData() {
        requestPermissions();
    }

    /**
     * 请求相机、读取位置信息、读取电话状态、读写存储卡权限
     */
    private void requestPermissions() {
        AndPermission.with(getActivity())
                .requestCode(514)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .start();
    }

    /**
     * 延时2秒后跳转下个页面
     */
    public void navigateNext() {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both flags are read with a default of true: a missing firstJoin goes to the
                // guide, and a missing isLogin counts as not logged in.
                if ((Boolean) PreferenceUtils.get(getActivity(), "firstJoin", true)) {  // 第一次进入应用
                    Intent intent = new Intent(getActivity(), GuidePageActivity.class);
                    startActivity(intent);
                } else if ((Boolean) PreferenceUtils.get(getActivity(), "isLogin", true)) { // 没有登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                // Finishing after the chosen screen starts takes the launcher off the back stack,
                // so Back does not return to it.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delayHandler.cancel(null);
    }
}
