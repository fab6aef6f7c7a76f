/*
 * Changes the password. The confirm button runs the view's validation, and if it passes,
 * changePassword posts the user id with the old and new passwords, each passed through
 * Mademd5.toMd5 and lowercased. A head status of 0 shows a success toast and closes the screen.
 * Any other status shows the server's message and keeps the screen open for another try.
 */
package com.welraro.vehiclemanagement.presenter.activity.setting;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.ndktools.javamd5.Mademd5;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.ui.activity.setting.MyPwdEditView;
import com.welraro.vehiclemanagement.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：修改密码
 *
 */
public class MyPwdEditActivity extends ActivityPresenter<MyPwdEditView> implements View.OnClickListener {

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
    protected Class<MyPwdEditView> getViewClass() {
        return MyPwdEditView.class;
    }

    @Override
    protected void initData() {
        userApi = new ApiClient(this);
        view.showChangePwd();
        view.setClickListeners(this,R.id.sure_btn);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // There is no break after this case, but it is the last one, so control simply
                // leaves the switch.
                if (view.validatePwd()) {
                    changePassword();
                }
        }
    }

    private void changePassword() {
        Mademd5 mademd = new Mademd5();
        Map<String,Object> map = new HashMap<>();
        map.put("userId",VMApplication.getCurrentUserId());
        // Lowercasing makes the sent string independent of the letter case that toMd5 returns, so
        // the same password always produces the same value.
        map.put("passWord",mademd.toMd5(view.getOldPwd()).toLowerCase());
        map.put("newPassWord",mademd.toMd5(view.getNewPwd()).toLowerCase());
        // getActivity() returns this activity, so the dialog callback is tied to this screen.
        userApi.postRegister10005(map,new DialogCallback<BaseResponse>(getActivity()){
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if (response.body().head.st == 0){
                    ToastUtils.show("修改成功");
                    finish();
                } else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }
}
