/*
 * Adds a spinner dialog to the shared JSON callback. The dialog is built once in the constructor
 * from the given activity, shown when the request starts and dismissed when it finishes. Every
 * error is reported with a fixed toast after OkGo's default error handling has run.
 */
package com.welraro.vehiclemanagement.api.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.welraro.vehiclemanagement.util.ToastUtils;

/**
 * OkGo 封装的回调接口,
 * 接口支持传入一个activity进来,支持显示dialog
 */
public abstract class DialogCallback<T> extends BaseCallback<T> {

    private ProgressDialog progressDialog;


    //进度条设置
    private void initDialog(Activity activity) {
        // The dialog belongs to the passed activity and is reused for every start and finish pair
        // of this callback instance.
        progressDialog = new ProgressDialog(activity);
        //设置无标题
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置点击屏幕外进度条消失
        progressDialog.setCanceledOnTouchOutside(true);
        //设置样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog提示信息
        progressDialog.setMessage("请求网络中...");
    }

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The guards keep a repeated start from showing the dialog again and keep finish from
        // dismissing a dialog that is not visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    //这里统一处理错误
    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        ToastUtils.show("网络请求失败！");
    }
}
