/*
 * Runs the login screen and links to registration and password reset. A login click posts the
 * phone and the MD5 password once validateInput passes. On a zero head.st, the role code decides
 * whether the user may enter the app at all. For the two accepted codes, the login flag, user id,
 * role code and company name go to preferences before MainActivity starts; LauncherActivity reads
 * isLogin from the same store on the next start. Any other role, a non-zero status or an error
 * leaves the user here with a toast.
 */
package com.welraro.vehiclemanagement.presenter.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.ndktools.javamd5.Mademd5;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.LoginEntity;
import com.welraro.vehiclemanagement.ui.activity.start.LoginView;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 登录页面
 */

public class LoginActivity extends ActivityPresenter<LoginView> {
    /**
     * Built in initData before the click listener is attached, so every login click finds it set.
     */
    private ApiClient accountApi;

    // 事件监听
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.bt_login: // 登录按钮
                    if (view.validateInput()) {
                        login();
                    }
                    break;
                case R.id.bt_register: // 注册
                    Intent regIntent = new Intent(getActivity(), RegisterActivity.class);
                    startActivity(regIntent);
                    break;
                case R.id.bt_forget_pwd: // 忘记密码
                    Intent intent = new Intent(getActivity(), ForgetPwdActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<LoginView> getViewClass() {
        return LoginView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initData() {
        accountApi = new ApiClient(this);
        contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        view.setClickListeners(clickListener, R.id.bt_login, R.id.bt_forget_pwd, R.id.bt_register);
    }

    /**
     * 登录
     */
    private void login() {
        Mademd5 md5 = new Mademd5();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", view.getPhone());
        // Hashed and lowercased the same way as in registration and password reset, so the same
        // password always produces the same string sent here.
        map.put("passWord", md5.toMd5(view.getPwd()).toLowerCase());

        accountApi.postRegister10003(map, new DialogCallback<LoginEntity>(this) {
            @Override
            public void onSuccess(Response<LoginEntity> response) {
                if (response.body().head.st == 0) {
                    // Only these two role codes are let in. Any other role is refused with a toast
                    // even though the server accepted the credentials, and nothing is saved in
                    // that case.
                    if ("FC006".equals(response.body().body.roleCode) || "FC003".equals(response.body().body.roleCode)) {
                        // false marks the user as logged in. LauncherActivity treats true, or a
                        // missing key, as logged out.
                        PreferenceUtils.put(getActivity(), "isLogin", false);    // 是否登录
                        PreferenceUtils.put(getActivity(), "userId", response.body().body.userId); // 用户id
                        if (response.body().body.roleCode != null)
                            PreferenceUtils.put(getActivity(), "roleCode", response.body().body.roleCode);   // 用户RoleCode
                        PreferenceUtils.put(getActivity(), "companyName", response.body().body.companyName);  // 用户公司名称
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        // Finishing here means Back from MainActivity does not return to the login
                        // form.
                        finish();
                    } else {
                        ToastUtils.show("此用户类型暂不支持APP登录。");
                    }
                } else {
                    ToastUtils.show(response.body().head.msg);
                }
            }

            @Override
            public void onError(Response<LoginEntity> response) {
                // The base DialogCallback error handling runs first, then a generic failure toast.
                // A server rejection with a non-zero head.st arrives in onSuccess instead.
                super.onError(response);
                ToastUtils.show("登录失败");
            }
        });
    }
}
