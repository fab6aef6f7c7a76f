/*
 * Password reset form whose five bound views come from activity_forget_pwd. The getters read
 * trimmed text from the inputs. validatePhone and validateForm check that text and show a toast
 * for the first problem found. startCountDown throttles the get-code button for sixty seconds. The
 * validators only report their result, so acting on true, such as sending a code and then calling
 * startCountDown, is up to the caller.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.CountDownHelper;
import com.welraro.vehiclemanagement.util.RegexUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class ForgetPwdView extends BaseView {
    @BindView(R.id.bt_get_code)
    TextView btGetCode;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    public void initTitleBar() {
        titleBar.setTitle("重设密码");
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    //开始验证码倒计时
    private CountDownHelper countDownTimer;

    /**
     * Builds a fresh helper for 60000 ms that ticks every 1000 ms and starts it; each call
     * replaces the stored helper.
     */
    public void startCountDown() {
        countDownTimer = CountDownHelper.create()
                .setMillis(60000L)
                .setInterval(1000L)
                .setTickListener(new CountDownHelper.OnTickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The button is made unclickable on every tick, so taps during the
                        // countdown are ignored, and clicks return only in onFinish.
                        btGetCode.setClickable(false);
                        // Integer division drops the remainder: 59400 ms left shows 59, and 999 ms
                        // left shows 0.
                        btGetCode.setText(millisUntilFinished / 1000L + "秒后可重新发送");
                    }
                })
                .setFinishListener(new CountDownHelper.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Restores the original button text and clicks once the full countdown has
                        // run.
                        btGetCode.setText("获取验证码");
                        btGetCode.setClickable(true);
                    }
                });
        countDownTimer.start();
    }

    /**
     * The input is trimmed, so a field holding only spaces reads as empty in the validators.
     */
    public String getPhone() {
        return etUserPhone.getText().toString().trim();
    }

    public String getCode() {
        return etCode.getText().toString().trim();
    }

    public String getNewPwd() {
        return etNewPwd.getText().toString().trim();
    }

    public String getNewPwdAgain() {
        return etNewPwdAgain.getText().toString().trim();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which alone gets a toast: phone,
     * code, new password, repeat, then equality. Both sides are trimmed first, so "abc" and "abc "
     * match, while "abc" and "ABC" do not.
     */
    public boolean validateForm() {
        boolean valid = false;
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtils.show("请输入手机号");
        } else if (TextUtils.isEmpty(getCode())) {
            ToastUtils.show("请输入验证码");
        } else if (TextUtils.isEmpty(getNewPwd())) {
            ToastUtils.show("请输入新密码");
        } else if (TextUtils.isEmpty(getNewPwdAgain())) {
            ToastUtils.show("请再次输入新密码");
        } else if (!getNewPwd().equals(getNewPwdAgain())) {
            ToastUtils.show("两次输入新密码不一致");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Empty input gets a toast, but non-empty input that fails RegexUtils.isValidPhone returns
     * false with no message, so any message for that case has to come from the caller.
     */
    public boolean validatePhone() {
        boolean valid = false;
        if (TextUtils.isEmpty(getPhone())) {
            ToastUtils.show("请输入手机号");
        } else {
            valid = RegexUtils.isValidPhone(getPhone());
        }
        return valid;
    }
}
