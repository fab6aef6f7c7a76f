/*
 * Base fragment that creates a view object of type T by reflection and runs it through the
 * fragment lifecycle. onCreate builds the view. onCreateView inflates it and returns a vertical
 * root holding the optional title bar and the content view. onActivityCreated binds views and
 * calls initData, and onDestroy releases the view and cancels OkGo requests tagged with this
 * fragment.
 */
package com.welraro.vehiclemanagement.presenter.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.welraro.vehiclemanagement.ui.base.ViewLifecycle;

public abstract class FragmentPresenter<T extends ViewLifecycle> extends Fragment {
    protected T view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Made in onCreate rather than in the constructor, so view is null until onCreate has
            // run. T needs an accessible no-argument constructor.
            view = getViewClass().newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException("create IView error");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IView error");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view.inflate(inflater, container, savedInstanceState);
        View rootView = createRootLayout();
        // ButterKnife binds against the returned root rather than an activity window, so every
        // bound view must live inside that root.
        ButterKnife.bind(this, rootView);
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
            // The content view is added with the layout's default params, and the root gets no
            // background colour, unlike the root built in ActivityPresenter.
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
    public void onDestroy() {
        super.onDestroy();
        view.onDestroyView();
        view = null;
        OkGo.getInstance().cancelTag(this);
    }

    protected abstract Class<T> getViewClass();

    protected abstract void initData();

    protected abstract boolean hasHeader();

}
