/*
 * Base activity that pairs itself with a view object of type T, created by reflection, and drives
 * that view through the activity lifecycle. Construction makes the view. onCreate inflates it,
 * registers the activity in ActivityStack, wraps the view's title bar and content in a vertical
 * root layout that becomes the page, then calls the view's bindViews and the subclass's initData.
 * onDestroy tears down in the other direction: it releases the view, cancels pending OkGo requests
 * tagged with this activity, destroys the immersion bar and removes the activity from the stack.
 */
package com.welraro.vehiclemanagement.presenter.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.ViewLifecycle;

public abstract class ActivityPresenter<T extends ViewLifecycle> extends AppCompatActivity {
    protected T view;

    private ImmersionBar immersionBar;

    /**
     * Paging state for subclasses that load lists page by page: numbering starts at page 1, with
     * 10 rows a page.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;

    protected LinearLayout contentLayout;

    /**
     * Runs during construction, before subclass field initializers, so getViewClass must not rely
     * on subclass fields. T needs an accessible no-argument constructor, or a RuntimeException is
     * thrown.
     */
    public ActivityPresenter() {
        try {
            view = getViewClass().newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("create IView error");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IView error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建视图层
        view.inflate(getLayoutInflater(), null, savedInstanceState);
        //把当前Activity压入栈中统一管理
        ActivityStack.getInstance().pushActivity(this);
        ButterKnife.bind(this);
        // Must run after view.inflate, because the header and content views come from the created
        // view object.
        initContentView();
        view.bindViews();
        initData();
    }

    private void initContentView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true).statusBarDarkFont(true).init();
        //创建根布局
        contentLayout = new LinearLayout(this);
        contentLayout.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_bg));
        //设置头布局
        if (hasHeader()) {
            contentLayout.addView(view.createTitleBar(getActivity()));
        }
        //设置主体内容
        if (view.getContentView(getActivity()) != null) {
            View contentView = view.getContentView(getActivity());
            contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentLayout.addView(contentView);
        }
        //把根布局设为页面内容
        setContentView(contentLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.onDestroyView();
        // Cleared right after onDestroyView, so the destroyed activity no longer holds the view.
        view = null;
        OkGo.getInstance().cancelTag(this);
        if (immersionBar != null) {
            immersionBar.with(this).destroy();
        }
        ActivityStack.getInstance().finishActivity(this);
    }

    protected abstract Class<T> getViewClass();

    protected abstract Activity getActivity();

    protected abstract boolean hasHeader();

    protected abstract void initData();
}
