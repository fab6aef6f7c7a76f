/*
 * Screen view for insurance and annual-inspection records. setTitle builds the title bar with a
 * back button and a search action that passes taps to a listener from the caller. It also hides
 * the add button for one stored role code. setupRecycler attaches the caller's adapter,
 * stopRefreshAndLoad ends refresh animations, and showScreenInfo shows the current date and driver
 * filters. All fields come from InsuranceChiefView$$ViewBinder.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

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
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InsuranceChiefView extends BaseView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_insurance)
    TextView addInsurance;
    @BindView(R.id.screen_date)
    TextView screenDate;
    @BindView(R.id.screen_driver)
    TextView screenDriver;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_chief;
    }

    /**
     * listener is final because the anonymous search action calls it later, each time the action
     * is tapped.
     */
    public void setTitle(final View.OnClickListener listener) {
        titleBar.setTitle("保险年审");
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        // Putting the constant first means a null preference yields false instead of an exception.
        // Only the role code "FC003" hides the add button.
        if("FC003".equals(PreferenceUtils.get(context,
                "roleCode", ""))) {
            addInsurance.setVisibility(View.GONE);
        }

        // The action does nothing by itself and just forwards the tapped view to listener.onClick.
        titleBar.addAction(new TitleBar.TitleBarRightAction(R.drawable.icon_black_search) {
            @Override
            public void performAction(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setupRecycler(BaseQuickAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Ends load-more and refresh each when active, so both can be ended in one call.
     */
    public void stopRefreshAndLoad() {
        if(refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if(refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Joins the start and end with a hyphen after a fixed label, and puts the driver name after a
     * second label. For inputs a, b and c, the two texts end in "a-b" and "c". A null argument is
     * shown as the text "null".
     */
    public void showScreenInfo(String startDate, String endDate, String driverName) {
        screenDate.setText("时间：" + startDate + "-" + endDate);
        screenDriver.setText("司机：" + driverName);
    }
}
