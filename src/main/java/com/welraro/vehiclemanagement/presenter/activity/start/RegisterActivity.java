/*
 * Runs the registration screen. Four clickable items lead to registration, the service terms, the
 * privacy terms and a verification-code request. Registering needs validateInput to pass and the
 * phone to match RegexUtils.isValidPhone; it then posts the company, user name, phone, code, MD5
 * password and userType 1, and on success finishes back to the screen that opened it. Both terms
 * links open WorldActivity and differ only in the type extra. The code request also checks the
 * phone with RegexUtils and starts the view's countdown on a zero status.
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
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.CodeEntity;
import com.welraro.vehiclemanagement.presenter.entity.RegisterEntity;
import com.welraro.vehiclemanagement.ui.activity.start.RegisterView;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.RegexUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 注册页面
 */

public class RegisterActivity extends ActivityPresenter<RegisterView> {
    /**
     * Set in initData before the listeners are attached; register and sendVerifyCode both use it.
     */
    private ApiClient accountApi;

    // 事件监听
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.bt_register:  // 立即注册
                    if (view.validateInput()) {
                        register();
                    }
                    break;
                case R.id.service:  // 用户服务条款
                    Intent intent = new Intent(getActivity(), WorldActivity.class);
                    // type 1 here and 2 for privacy tell WorldActivity which page to load.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.privacy:  // 隐私条款
                    Intent intent2 = new Intent(getActivity(), WorldActivity.class);
                    intent2.putExtra("type", 2);
                    startActivity(intent2);
                    break;
                case R.id.bt_get_code:  // 获取验证码
                    sendVerifyCode();
                    break;
            }
        }
    };

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<RegisterView> getViewClass() {
        return RegisterView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        accountApi = new ApiClient(this);
        contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        view.initTitleBar();
        view.setClickListeners(clickListener, R.id.bt_get_code, R.id.bt_register, R.id.service, R.id.privacy);
    }

    /**
     * 注册
     */
    private void register() {
        // A phone that fails this check ends register with no request and no toast, even after
        // validateInput has passed.
        if (RegexUtils.isValidPhone(view.getUserPhone())) {
            Mademd5 md5 = new Mademd5();
            Map<String, Object> map = new HashMap<>();
            map.put("companyName", view.getCompanyName());
            map.put("userName", view.getUserName());
            map.put("phone", view.getUserPhone());
            map.put("code", view.getCode());
            // The password is sent as lowercased MD5, the same form LoginActivity sends, so the
            // new account can log in with the password typed here.
            map.put("passWord", md5.toMd5(view.getUserPwd()).toLowerCase());
            // userType is fixed at 1 for every account created on this screen.
            map.put("userType", 1);
            accountApi.postRegister10002(map, new DialogCallback<RegisterEntity>(this) {
                @Override
                public void onSuccess(Response<RegisterEntity> response) {
                    // A zero head.st only finishes this screen. Nothing is written to preferences,
                    // so the user still has to log in afterwards.
                    if (response.body().head.st == 0) {
                        ToastUtils.show("注册成功");
                        finish();
                    } else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            });
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        if (RegexUtils.isValidPhone(view.getUserPhone())) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", view.getUserPhone());
            // codeType 1 is sent here; ForgetPwdActivity sends 2 through the same request method.
            map.put("codeType", 1);
            accountApi.postRegister10001(map, new DialogCallback<CodeEntity>(this) {
                @Override
                public void onSuccess(Response<CodeEntity> response) {
                    if (response.body().head.st == 0) {
                        ToastUtils.show("发送成功");
                        // The countdown starts only on a zero status; otherwise the server message
                        // is shown.
                        view.startCountDown();
                    } else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            });
        }
    }
}
