/*
 * Shows the message screen: category tabs in a radio group, a vertical message list inside a
 * SmartRefreshLayout, and a title bar styled by initTitleBar. Callers attach the list adapter
 * through setAdapter and call finishRefreshing once a refresh or load-more request has ended.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainMessageView extends BaseView {
    @BindView(R.id.rb_vehicle_alarm)
    RadioButton rbVehicleAlarm;
    @BindView(R.id.rb_maintenance_pro)
    RadioButton rbMaintenancePro;
    @BindView(R.id.rb_limited_pro)
    RadioButton rbLimitedPro;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rg_vehicle)
    public RadioGroup rgVehicle;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_message;
    }

    public void initTitleBar() {
        // Relies on titleBar and context inherited from BaseView. The title, a bordered background
        // drawable and the text_3 colour are applied together.
        titleBar.setTitle("消息");
        titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_white_gray));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvMessage.setLayoutManager(manager);
        rvMessage.setAdapter(adapter);
    }

    // Ends any running pull-to-refresh or load-more animation
    public void finishRefreshing() {
        // The two states are checked separately, so when refreshing and loading are both active
        // each one is finished, and a state that is not running is left alone.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
