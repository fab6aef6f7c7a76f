/*
 * Sends a feedback message. initData wires the confirm button, and onClick rejects empty text with
 * a prompt. Otherwise submitOpinion posts the current user's id and the text, and shows a success
 * toast when the response head status is 0.
 */
package com.welraro.vehiclemanagement.presenter.activity.setting;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.ui.activity.setting.MyOpinionView;
import com.welraro.vehiclemanagement.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：意见反馈
 *
 */
public class MyOpinionActivity extends ActivityPresenter<MyOpinionView> implements View.OnClickListener {
    private ApiClient opinionApi;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<MyOpinionView> getViewClass() {
        return MyOpinionView.class;
    }

    @Override
    protected void initData() {
        opinionApi = new ApiClient(this);
        view.showOpinion();
        view.setClickListeners(this,R.id.sure_btn);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // TextUtils.isEmpty treats both null and "" as empty, so nothing is sent for a
                // blank field. The break skips submitOpinion.
                if (TextUtils.isEmpty(view.getOpinion())) {
                    ToastUtils.show("请说点什么吧....");
                    break;
                }
                // Reached only with non-empty text. As the last statement of the only case, it
                // needs no break.
                submitOpinion();
        }
    }

    private void submitOpinion() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("information", view.getOpinion());
        opinionApi.postFeedback80001(map, new DialogCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Status 0 is taken as success. Any other status shows no message, and the screen
                // stays open either way.
                if (response.body().head.st == 0) {
                    ToastUtils.show("意见反馈成功");
                }
            }
        });
    }
}
