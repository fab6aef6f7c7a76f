/*
 * Drives the accident-record list screen. It gives the title bar back and search actions, hides
 * the add label for one role, attaches a list adapter, ends refresh or load-more animations, and
 * shows the current filter values in three labels. Callers pass the search click handler and the
 * filter values; the class keeps no state beyond the bound widgets.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccidentRecordView extends BaseView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_accident)
    TextView tvAddAccident;
    @BindView(R.id.screen_money)
    TextView screenMoney;
    @BindView(R.id.screen_driver)
    TextView screenDriver;
    @BindView(R.id.screen_date)
    TextView screenDate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_accident_record;
    }

    /**
     * 设置标题
     */
    public void setTitle(View.OnClickListener clickListener){
        titleBar.setTitle("事故记录");
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        // The search icon only forwards its view to the caller's listener, so what searching does
        // is decided by the caller.
        titleBar.addAction(new TitleBar.TitleBarRightAction(R.drawable.icon_black_search) {
            @Override
            public void performAction(View view) {
                clickListener.onClick(view);
            }
        });
        // The add label is hidden only for role code "FC003"; for other roles it keeps its layout
        // visibility, since nothing here makes it visible.
        if (VMApplication.getRoleCode().equals("FC003")) {
            tvAddAccident.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化列表
     * @param adapter
     */
    public void setupRecyclerView(RecyclerView.Adapter adapter){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        // A default item animator is set explicitly so inserts and removals animate.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 停止刷新
     */
    public void finishRefreshAndLoad() {
        // Each state is ended separately, so an active refresh and load-more both finish in one
        // call.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
    public void showScreenInfo(String startTime,String endTime,String startMoney,String endMoney,String driver){
        // Values are joined exactly as given; startMoney "100" and endMoney "500" put 100-500
        // between the label's fixed prefix and suffix.
        screenMoney.setText("费用："+startMoney+"-"+endMoney+"元");
        screenDate.setText("时间："+startTime+"-"+endTime);
        screenDriver.setText("司机："+driver);
    }
}
