/*
 * Drives the repair and maintenance list screen. It supplies the layout id, fills in the title
 * bar, and sets up a vertical list for an adapter the caller passes in. It also ends refresh or
 * load-more animations and writes the current filter values into three labels. Its view binder
 * fills the fields, so every method here needs binding to have run first; titleBar and context
 * come from BaseView.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairMaintainView extends BaseView {
    @BindView(R.id.tv_add_repair)
    TextView tvAddRepair;
    @BindView(R.id.screen_money)
    TextView screenMoney;
    @BindView(R.id.screen_driver)
    TextView screenDriver;
    @BindView(R.id.screen_date)
    TextView screenDate;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    /**
     * The back icon closes whatever activity is on top of ActivityStack. The right-hand search
     * icon only forwards its click to the caller's listener, which must not be null by the time
     * the icon is tapped.
     */
    public void setTitle(final View.OnClickListener listener) {
        titleBar.setTitle("维修保养");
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
        // The "FC003" role gets no button for adding repair records
        String roleCode = (String) PreferenceUtils.get(context, "roleCode", "");
        if("FC003".equals(roleCode)){
            tvAddRepair.setVisibility(View.GONE);
        }
    }
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Each call installs a new vertical LinearLayoutManager and replaces any adapter set before.
     */
    public void initRecyclerView(BaseQuickAdapter adapter) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each state is checked on its own, so a layout that is loading more, refreshing, both or
     * neither gets only the matching finish calls; when idle, nothing happens.
     */
    public void stopRefreshing() {
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Values are joined as given, with no formatting or checks. For example, money 100 and 500
     * shows 费用：100-500元, and a null argument appears as the text null.
     */
    public void showScreenInfo(String startDate, String endDate, String startMoney, String endMoney, String driverName) {
        screenMoney.setText("费用："+startMoney+"-"+endMoney+"元");
        screenDate.setText("时间："+startDate+"-"+endDate);
        screenDriver.setText("司机："+driverName);
    }
}
