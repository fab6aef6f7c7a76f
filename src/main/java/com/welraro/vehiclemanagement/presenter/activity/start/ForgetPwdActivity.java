/*
 * Drives the password-reset screen. initData wires two buttons: one requests a verification code
 * for the entered phone, and the other posts the phone, the code and the hashed new password once
 * the whole form validates. accountApi is created in initData before the listener is attached, and
 * both requests share it. Each request answers through a DialogCallback whose success handler
 * reads head.st, showing the server's message on any non-zero status.
 */
package com.welraro.vehiclemanagement.presenter.activity.start;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.ndktools.javamd5.Mademd5;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.CodeEntity;
import com.welraro.vehiclemanagement.ui.activity.start.ForgetPwdView;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 忘记密码逻辑处理类
 */

public class ForgetPwdActivity extends ActivityPresenter<ForgetPwdView> {
    /**
     * Created in initData with this activity as context and set before any button can be clicked.
     */
    private ApiClient accountApi;

    // 事件监听
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            // Each click route has its own gate: the code request checks only the phone, inside
            // sendVerifyCode, while the reset needs validateForm to pass for the whole form first.
            switch (v.getId()) {
                case R.id.bt_get_code:  // 获取验证码
                    sendVerifyCode();
                    break;
                case R.id.bt_pwd_edit:  // 修改密码
                    if (view.validateForm()) {
                        resetPassword();
                    }
                    break;
            }
        }
    };

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<ForgetPwdView> getViewClass() {
        return ForgetPwdView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        accountApi = new ApiClient(this);
        view.initTitleBar();
        view.setClickListeners(clickListener, R.id.bt_get_code, R.id.bt_pwd_edit);
    }

    /**
     * 修改密码
     */
    public void resetPassword() {
        Mademd5 md5 = new Mademd5();
        Map<String, Object> par = new HashMap<>();
        par.put("phone", view.getPhone());
        par.put("code", view.getCode());
        // The new password is sent only as its MD5 string forced to lower case. Login and
        // registration send passwords in this same form, so a password reset here matches what
        // login later sends.
        par.put("newPassWord", md5.toMd5(view.getNewPwd()).toLowerCase());

        accountApi.postRegister10004(par, new DialogCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // A head.st of 0 means success and finishes this screen, returning to the one that
                // opened it. Any other value keeps the screen open and shows head.msg.
                if (response.body().head.st == 0) {
                    ToastUtils.show("重置成功");
                    finish();
                } else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        if (view.validatePhone()) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", view.getPhone());
            // codeType 2 is sent here, where RegisterActivity sends 1 to the same request method.
            map.put("codeType", 2);
            accountApi.postRegister10001(map, new DialogCallback<CodeEntity>(this) {
                @Override
                public void onSuccess(Response<CodeEntity> response) {
                    if (response.body().head.st == 0) {
                        ToastUtils.show("发送成功");
                        // The countdown starts only on a zero status; a rejected request shows the
                        // server message and starts no countdown.
                        view.startCountDown();
                    } else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            });
        }
    }
}
