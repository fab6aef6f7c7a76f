/*
 * Screen view for a list of drivers. It supplies its layout id and a title bar whose back button
 * finishes the top activity on ActivityStack. It attaches an adapter given by the caller to a
 * vertical list, and ends pull-to-refresh or load-more animations. Its three view fields are
 * filled by DriverListView$$ViewBinder, so these methods need binding to have run and unbind not
 * yet to have been called.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverListView extends BaseView {

    @BindView(R.id.driver_recycler)
    RecyclerView driverRecycler;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.driver_num)
    public TextView driverNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_list;
    }

    public void initTitleBar() {
        titleBar.setTitle("司机管理");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_3));
        titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_white_gray));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * The adapter is not stored here; the caller keeps it and feeds it data. Each call sets a new
     * vertical LinearLayoutManager.
     */
    public void setupRecycler(BaseQuickAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        driverRecycler.setLayoutManager(layoutManager);
        driverRecycler.setAdapter(adapter);
    }

    /**
     * The two states are checked on their own, so if both are active both are finished, and if
     * neither is active nothing is called.
     */
    public void stopRefreshAndLoad() {
        if(refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if(refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
