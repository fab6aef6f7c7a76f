/*
 * Backs the screen that binds a new phone number. showBindPhone sets up the title bar, and the
 * getters return the trimmed phone and code inputs. validatePhone checks the phone format and
 * shows a toast when it fails, and hasVerificationCode checks that a code was typed. A caller is
 * expected to run the two checks before reading the values. All widget access requires the binder
 * to have run first.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.RegexUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class MyPhoneEditView extends BaseView {
    @BindView(R.id.step_img)
    ImageView stepImg;
    @BindView(R.id.phone_edit_text)
    TextView phoneEditText;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.sure_btn)
    TextView sureBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_phone_edit;
    }

    /**
     * The back arrow finishes the top activity of the shared ActivityStack rather than a specific
     * screen.
     */
    public void showBindPhone() {
        titleBar.setTitle("绑定新手机号");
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

    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * This method shares its name with the TextView field getVerificationCode. It reads the
     * verificationCode input, not that field.
     */
    public String getVerificationCode() {
        return verificationCode.getText().toString().trim();
    }

    /**
     * Returns true only when the trimmed phone passes RegexUtils.isValidPhone and is not empty. A
     * format failure shows one toast and returns false.
     */
    public boolean validatePhone() {
        boolean flag = false;
        if (!RegexUtils.isValidPhone(phoneEdit.getText().toString().trim())) {
            ToastUtils.show("请输入正确格式的手机号码");
        } else if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            flag = true;
        }
        return flag;
    }

    /**
     * A code of only spaces trims to empty, so it counts as missing and returns false.
     */
    public boolean hasVerificationCode() {
        return !TextUtils.isEmpty(verificationCode.getText().toString().trim());
    }
}
