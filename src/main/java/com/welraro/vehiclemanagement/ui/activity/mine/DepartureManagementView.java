/*
 * Screen view for the departure list. It supplies its layout, sets up the title bar, the list and
 * the filter summary, and ends refresh animations on request. A caller passes a search handler to
 * setTitle, an adapter to initRecyclerView, and filter values to showScreenInfo, and calls
 * stopRefresh when loading is done. The bound fields are filled by the matching ViewBinder, so
 * these methods need binding to have happened first and throw NullPointerException after unbind.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.welraro.vehiclemanagement.widget.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepartureManagementView extends BaseView {

    @BindView(R.id.departure_recycler)
    RecyclerView departureRecycler;
    @BindView(R.id.screen_money)
    TextView screenMoney;
    @BindView(R.id.screen_driver)
    public TextView screenDriver;
    @BindView(R.id.screen_date)
    public TextView screenDate;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_add_departure)
    public TextView btAddDeparture;
    @BindView(R.id.layout_one)
    public LinearLayout layoutOne;
    @BindView(R.id.layout_two)
    public LinearLayout layoutTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_departure_management;
    }

    /**
     * The left arrow closes the top activity through ActivityStack. The search icon forwards its
     * tap to clickListener, which must be non-null, or that tap throws NullPointerException.
     */
    public void setTitle(final View.OnClickListener clickListener){
        titleBar.setTitle("出车管理");
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_3));
        titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_white_gray));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });

        titleBar.addAction(new TitleBar.TitleBarRightAction(R.drawable.icon_black_search) {

            @Override
            public void performAction(View view) {
                clickListener.onClick(view);
            }
        });

        // Calling equals on the literal means a null preference value simply fails the match. Only
        // the exact roleCode "FC003" hides the add button; for any other role the button keeps the
        // visibility set in the layout.
        if ("FC003".equals(PreferenceUtils.get(context,"roleCode",""))){
            btAddDeparture.setVisibility(View.GONE);
        }

    }

    /**
     * Each state is checked before it is ended, so a call ends only what is running. If a
     * load-more and a pull-refresh are both active, one call finishes both.
     */
    public void stopRefresh(){
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Installs a vertical list layout and the caller's adapter; calling it again replaces both.
     */
    public void initRecyclerView(BaseQuickAdapter adapter){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        departureRecycler.setLayoutManager(layoutManager);
        departureRecycler.setAdapter(adapter);
    }

    /**
     * The arguments are joined exactly as given, so a null shows as "null". For example,
     * startMoney "100" and endMoney "500" display as 费用：100-500元.
     */
    public void showScreenInfo(String startDate,String endDate,String startMoney,String endMoney,String driver){
        screenMoney.setText("费用：" + startMoney + "-" + endMoney + "元");
        screenDate.setText("时间：" + startDate + "-" + endDate);
        screenDriver.setText("司机：" + driver);
    }
}
