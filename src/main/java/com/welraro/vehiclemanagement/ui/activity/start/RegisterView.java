/*
 * Holds the registration screen's form: it exposes trimmed text from the company, name, phone,
 * verification-code and password inputs, checks that none is blank, and runs a 60-second resend
 * countdown on the get-code button. RegisterView$$ViewBinder fills the fields, so initTitleBar,
 * startCountDown and the getters need binding to have happened first. The title bar's back button
 * finishes whatever activity is on top of ActivityStack.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.CountDownHelper;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class RegisterView extends BaseView {
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_pwd)
    EditText etUserPwd;
    @BindView(R.id.bt_register)
    TextView btRegister;

    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.bt_get_code)
    TextView btGetCode;
    @BindView(R.id.et_code)
    EditText etCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    public void initTitleBar() {
        titleBar.setTitle("");
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        // Html.fromHtml wraps the terms-of-service and privacy-policy labels in underline spans so
        // they read as links.
        service.setText(Html.fromHtml("<u>服务条款</u>"));//下划线
        privacy.setText(Html.fromHtml("<u>隐私政策</u>"));//下划线
    }

    private CountDownHelper countDownTimer;

    /**
     * Counts down 60000 ms in 1000 ms steps. Each tick makes the button unclickable and shows
     * whole seconds left by integer division, so 42500 ms shows 42. Finishing restores the
     * get-code label and makes the button clickable again.
     */
    public void startCountDown() {
        countDownTimer = CountDownHelper.create()
                .setMillis(60000L)
                .setInterval(1000L)//每隔1秒触发一次回调
                .setTickListener(new CountDownHelper.OnTickListener() {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        btGetCode.setClickable(false);
                        btGetCode.setText(millisUntilFinished / 1000 + "秒后可重新发送");
                    }
                })
                .setFinishListener(new CountDownHelper.OnFinishListener() {

                    @Override
                    public void onFinish() {
                        btGetCode.setText("获取验证码");
                        btGetCode.setClickable(true);
                    }
                });
        countDownTimer.start();

    }


    /**
     * Every getter trims its input, so text made only of spaces comes back empty and fails
     * validateInput.
     */
    public String getCompanyName() {
        return etCompanyName.getText().toString().trim();
    }

    public String getUserName() {
        return etUserName.getText().toString().trim();
    }

    public String getUserPhone() {
        return etUserPhone.getText().toString().trim();
    }

    public String getUserPwd() {
        return etUserPwd.getText().toString().trim();
    }

    public String getCode() {
        return etCode.getText().toString().trim();
    }

    /**
     * Checks the fields in the order company, name, phone, code, password, toasts a prompt only
     * for the first blank one and returns false. It does not check the phone format or the
     * password length.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(getCompanyName())) {
            ToastUtils.show("请输入公司名称");
            return false;
        }
        if (TextUtils.isEmpty(getUserName())) {
            ToastUtils.show("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(getUserPhone())) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(getCode())) {
            ToastUtils.show("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(getUserPwd())) {
            ToastUtils.show("请输入密码");
            return false;
        }
        return true;
    }
}
