/*
 * Screen wrapper for the cost list: it exposes the bound list and pull-to-refresh widgets, sets up
 * the title bar, attaches a list adapter and shows the active filter values as text. The fields
 * are filled by the companion binder, so setTitle, setAdapter, finishRefreshing and showScreenInfo
 * need binding to have run first. The caller supplies the search click handler and the adapter,
 * while the back button pops the top activity from the shared activity stack. context and titleBar
 * are inherited, not declared here.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CostManageView extends BaseView{
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Package-private rather than public; the binder in the same package can still assign it.
     */
    @BindView(R.id.tv_add_cost)
    TextView tvAddCost;
    @BindView(R.id.screen_money)
    TextView screenMoney;
    @BindView(R.id.screen_date)
    TextView screenDate;
    @BindView(R.id.screen_driver)
    TextView screenDriver;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_manage;
    }

    /**
     * listener runs when the right-hand search icon is tapped; it is read inside the inner class,
     * so it must not be reassigned.
     */
    public void setTitle(View.OnClickListener listener) {
        titleBar.setTitle("费用管理");
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        titleBar.addAction(new TitleBar.TitleBarRightAction(R.drawable.icon_black_search) {
            @Override
            public void performAction(View view) {
               listener.onClick(view);

            }
        });
        // For role code "FC003" the add button is hidden; other roles leave its visibility as the
        // layout sets it.
        if(VMApplication.getRoleCode().equals("FC003")){
            tvAddCost.setVisibility(View.GONE);
        }
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void finishRefreshing() {
        // The two checks are independent, so if a load-more and a refresh are both in progress,
        // both are ended.
        if(refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if(refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Values are joined as given, so null arguments appear as "null". For example, minCost "10"
     * and maxCost "50" show as "费用：10-50元". The driver line shows driverName.
     */
    public void showScreenInfo(String startTime, String endTime, String minCost, String maxCost, String driverName) {
        screenMoney.setText("费用："+minCost+"-"+maxCost+"元");
        screenDate.setText("时间："+startTime+"-"+endTime);
        screenDriver.setText("司机："+driverName);
    }
}
