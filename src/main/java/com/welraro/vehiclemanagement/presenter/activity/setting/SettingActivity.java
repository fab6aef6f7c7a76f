/*
 * Settings hub. initData wires the title bar and the menu rows, and onClick opens the matching
 * profile, phone, password, feedback or about screen. The user profile is fetched in onResume
 * rather than in initData. It therefore appears on first entry and is reloaded every time the user
 * returns from one of those screens, which picks up changes made there, such as a new nickname or
 * head image.
 */
package com.welraro.vehiclemanagement.presenter.activity.setting;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.UserEntity;
import com.welraro.vehiclemanagement.ui.activity.setting.SettingView;
import com.welraro.vehiclemanagement.util.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：设置
 *
 */
public class SettingActivity extends ActivityPresenter<SettingView> implements View.OnClickListener {

    private ApiClient userApi;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<SettingView> getViewClass() {
        return SettingView.class;
    }

    @Override
    protected void initData() {
        userApi = new ApiClient(this);
        view.initTitleBar();
        view.setClickListeners(this,R.id.user_img,R.id.user_phone,R.id.user_pwd,
                R.id.clear_cache,R.id.opinion_feedback,R.id.about_us);
    }

    @Override
    protected void onResume() {
        // Android requires the superclass onResume to be called. The profile request follows on
        // every resume, not only the first.
        super.onResume();
        loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_img:
                ActivityNavigator.startActivity(this, MyUserInfoActivity.class);
                break;
            case R.id.user_phone:
                ActivityNavigator.startActivity(this, MyPhoneEditActivity.class);
                break;
            case R.id.user_pwd:
                ActivityNavigator.startActivity(this, MyPwdEditActivity.class);
                break;
            case R.id.opinion_feedback:
                ActivityNavigator.startActivity(this, MyOpinionActivity.class);
                break;
            case R.id.about_us:
                ActivityNavigator.startActivity(this, MyAboutActivity.class);
                break;
        }
    }

    public void loadUserInfo() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        // getActivity() returns this activity, so the request's dialog is shown over the settings
        // screen.
        userApi.postRegister10006(map,new DialogCallback<UserEntity>(getActivity()){
            @Override
            public void onSuccess(Response<UserEntity> response) {
                // A nonzero status leaves the previously shown user info unchanged.
                if (response.body().head.st == 0){
                    view.showUserInfo(response.body().body);
                }
            }
        });
    }
}
