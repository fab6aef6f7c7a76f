/*
 * Base fragment built like FragmentPresenter that adds lazy loading, paging state and a loading
 * dialog. isViewCreated becomes true at the end of onCreateView and false in onDestroyView. While
 * it is true, a visibility hint of true calls lazyLoad. Regular setup still runs in
 * onActivityCreated through bindViews and initData. showLoading and dismissLoading share one
 * ProgressDialog that is built on first use.
 */
package com.welraro.vehiclemanagement.presenter.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.welraro.vehiclemanagement.ui.base.ViewLifecycle;

public abstract class FragmentPresenterCache<T extends ViewLifecycle> extends Fragment {
    protected T view;

    protected ProgressDialog progressDialog;

    /**
     * Paging defaults for subclasses: the first page is 1, with 10 rows a page.
     */
    protected int pageSize = 10;
    protected int pageNum = 1;

    /**
     * Guards lazyLoad so it runs only while a built view exists.
     */
    protected boolean isViewCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            view = getViewClass().newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException("create IView error");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IView error");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView or after onDestroyView, and with the flag false
        // nothing loads. Only a hint change triggers lazyLoad, so a page that is already visible
        // when its view is created is not loaded through this path.
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view.inflate(inflater, container, savedInstanceState);
        View rootView = createRootLayout();
        ButterKnife.bind(this, rootView);
        // Set last, after binding, so a lazyLoad triggered from here on sees bound views.
        isViewCreated = true;
        return rootView;
    }

    private View createRootLayout() {
        LinearLayout rootLayout = new LinearLayout(getActivity());
        rootLayout.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        //设置头布局
        if (hasHeader()) {
            rootLayout.addView(view.createTitleBar(getActivity()));
        }
        //设置主体内容
        if (view.getContentView(getActivity()) != null) {
            rootLayout.addView(view.getContentView(getActivity()));
        }
        return rootLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        view.bindViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // A loading dialog still showing goes with the view, so its window does not outlive it.
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view.onDestroyView();
        view = null;
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * The context argument is not used. The dialog is built on getActivity() with a fixed message
     * and can be cancelled by touching outside it.
     */
    protected void showLoading(Context context) {
        showProgressDialog("请求网络中...", true);
    }

    protected void dismissLoading() {
        // Does nothing when no dialog was ever created or when it is already hidden, so repeated
        // calls are harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    private void showProgressDialog(String message, boolean cancelable) {
        // The message and cancel settings are applied only when the dialog is first made. Later
        // calls reuse the same dialog and just show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    protected abstract boolean hasHeader();

    protected abstract Class<T> getViewClass();

    protected abstract void lazyLoad();

    protected abstract void initData();

}
