/*
 * Backs the change-password screen. showChangePwd sets up the title bar, and the three getters
 * return trimmed text from the old, new and confirmation inputs. validatePwd checks those values
 * in a fixed order and toasts the first problem it finds. Because every getter trims, surrounding
 * spaces never count toward validation or comparison. Widgets are usable only after the binder has
 * run.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.RegexUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class MyPwdEditView extends BaseView {

    @BindView(R.id.old_pwd)
    EditText oldPwd;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.new_pwd_over)
    EditText newPwdOver;
    @BindView(R.id.sure_btn)
    TextView sureBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pwd_edit;
    }

    public void showChangePwd() {
        titleBar.setTitle("修改密码");
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    public String getOldPwd(){
        return oldPwd.getText().toString().trim();
    }

    public String getNewPwd() {
        return newPwd.getText().toString().trim();
    }

    public String getNewPwdConfirm(){
        return newPwdOver.getText().toString().trim();
    }

    /**
     * Checks the old password format, then the new password format, then that the confirmation
     * equals the new password. It stops at the first failure with one toast. Example: old
     * "abc123", new "abc1234", confirm "abc1235" pass both format checks but differ, so the
     * mismatch toast shows and false returns. The confirmation gets no format check of its own,
     * because equality with the already-checked new password covers it.
     */
    public boolean validatePwd() {
        boolean flag = false;
        if (!RegexUtils.isValidPassword(getOldPwd())) {
            ToastUtils.show("请输入6-12位的字母或数字");
        } else if (!RegexUtils.isValidPassword(getNewPwd())) {
            ToastUtils.show("请输入6-12位的字母或数字");
        } else if (!getNewPwd().equals(getNewPwdConfirm())){
            ToastUtils.show("两次输入新密码不相同");
        } else {
            flag = true;
        }
        return flag;
    }
}
