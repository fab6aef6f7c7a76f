/*
 * Drives a ranked oil-consumption list screen. It sets the inherited title bar, attaches a
 * caller-supplied adapter to a vertical list, and ends pull-to-refresh or load-more animations.
 * The adapter and its data come from the caller; this class only configures the bound widgets.
 */
package com.welraro.vehiclemanagement.ui.activity.date;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OilConsumptionView extends BaseView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_consumption;
    }

    public void showTitle(String title){
        // The caller's title is shown with a fixed suffix appended, and the back arrow finishes
        // the top activity in ActivityStack.
        titleBar.setTitle(title+"排行");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }
    /**
     * Must run after binding, because recyclerView is null until then; a second call replaces the
     * earlier adapter.
     */
    public void setupRecyclerView(BaseQuickAdapter quickAdapter){

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(quickAdapter);
    }

    /**
     * 停止刷新
     */
    public void finishRefreshAndLoad() {
        // Loading and refreshing are checked independently, so if both are active one call ends
        // both.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
