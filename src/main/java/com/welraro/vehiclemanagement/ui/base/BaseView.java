/*
 * Base for screen views that own an inflated layout, an optional title bar and a cache of
 * looked-up child views. The expected order is inflate, then bindViews, then getContentView, since
 * binding and lookups work on the layout that inflate stores and context is only set when the
 * content view is fetched.
 */
package com.welraro.vehiclemanagement.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.TitleBar;

public abstract class BaseView implements ViewLifecycle {
    protected TitleBar titleBar;
    /**
     * Null until inflate runs; every lookup and the ButterKnife binding read it.
     */
    private View contentView;
    /**
     * Maps view ids to found views so repeated lookups skip findViewById. A lookup that finds
     * nothing stores null, so that id is searched again next time.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();
    protected Context context;

    protected abstract int getLayoutId();

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        contentView = inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public View createTitleBar(Context context) {
        titleBar = new TitleBar(context);
        titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_white_gray));
        titleBar.setTitle(R.string.app_name);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_3));
        titleBar.setImmersive(true);
        return titleBar;
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public View getContentView(Context context) {
        this.context = context;
        return contentView;
    }

    @Override
    public void onDestroyView() {

    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is used, not here.
     */
    public <T extends View> T findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = contentView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T findViewById(int id) {
        return findCachedView(id);
    }

    /**
     * A null id array is ignored, but an id not found in the layout gives a null view and makes
     * setOnClickListener throw.
     */
    public void setClickListeners(View.OnClickListener onClickListener, int... viewIds) {
        if (viewIds != null) {
            for (int viewId : viewIds) {
                findViewById(viewId).setOnClickListener(onClickListener);
            }
        }
    }
}
