/*
 * Phone number edit screen. The verify-code button asks the view to check the number before
 * requesting a code, and the confirm button requires a code to be entered. The confirm path then
 * branches on verificationSent: when it is set, the entered code is stored and initContentView
 * runs; otherwise submitPhoneChange runs.
 */
package com.welraro.vehiclemanagement.presenter.activity.setting;

import android.app.Activity;
import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.setting.MyPhoneEditView;
import com.welraro.vehiclemanagement.util.ToastUtils;

/**
 * 描述：修改手机号
 *
 */
public class MyPhoneEditActivity extends ActivityPresenter<MyPhoneEditView> implements View.OnClickListener {
    /**
     * Selects which confirm branch runs. It starts as false.
     */
    private boolean verificationSent = false;
    private String phone = "";
    private String verificationCode = "";


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<MyPhoneEditView> getViewClass() {
        return MyPhoneEditView.class;
    }


    @Override
    protected void initData() {
        view.showBindPhone();
        view.setClickListeners(this,R.id.get_verification_code,R.id.sure_btn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verification_code:
                // A code is requested only when the view accepts the entered phone number.
                if (view.validatePhone()){
                    requestVerificationCode();
                }
                break;
            case R.id.sure_btn:
                if (view.hasVerificationCode()){
                    if (verificationSent){
                        verificationCode = view.getVerificationCode();
                        initContentView();
                    } else {
                        submitPhoneChange();
                    }
                } else {
                    // Shown when confirm is pressed while the code field is empty.
                    ToastUtils.show("请填写验证码");
                }

                break;
        }
    }

    public void requestVerificationCode(){

    }

    public void submitPhoneChange(){

    }

    public void initContentView(){

    }
}
