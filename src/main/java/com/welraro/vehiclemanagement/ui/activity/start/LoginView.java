/*
 * Login form view that exposes the trimmed phone and password text. validateInput toasts on the
 * first empty field and returns whether both fields are filled.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ToastUtils;

public class LoginView extends BaseView {
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.bt_forget_pwd)
    TextView btForgetPwd;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.user_pwd)
    EditText userPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    public String getPhone() {
        return userPhone.getText().toString().trim();
    }

    public String getPwd() {
        return userPwd.getText().toString().trim();
    }

    public boolean validateInput() {
        boolean isOk = false;

        // Only emptiness after trimming is checked, phone first. A phone number in the wrong
        // format still passes, and a password made only of spaces counts as empty.
        if (TextUtils.isEmpty(userPhone.getText().toString().trim())) {
            ToastUtils.show("手机号为空");
        } else if (TextUtils.isEmpty(userPwd.getText().toString().trim())) {
            ToastUtils.show("密码为空");
        } else {
            isOk = true;
        }
        return isOk;
    }
}
