/*
 * Screen view listing bound hardware. Its title bar's back button finishes the top activity, and
 * its add button is hidden for one stored role code. It attaches an adapter given by the caller to
 * a vertical list, and ends refresh or load-more animations. Its fields come from
 * HardwareListView$$ViewBinder, so initTitleBar needs btHardware to be bound already.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HardwareListView extends BaseView {

    @BindView(R.id.hardware_list)
    RecyclerView hardwareList;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * rgState and refreshLayout are public, so code outside this package can read the chosen state
     * and control refreshing.
     */
    @BindView(R.id.rg_state)
    public RadioGroup rgState;
    @BindView(R.id.bt_hardware)
    TextView btHardware;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hardware_list;
    }

    public void initTitleBar() {
        titleBar.setTitle("硬件绑定");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_3));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });

        // The constant is on the left of equals, so a null preference value compares as false
        // rather than throwing. When the stored roleCode equals "FC003", the button is set to GONE
        // and takes no space. Otherwise its visibility is left as the layout sets it.
        if("FC003".equals(PreferenceUtils.get(context,
                "roleCode", ""))) {
            btHardware.setVisibility(View.GONE);
        }
    }

    /**
     * Only wires the adapter with a new vertical LinearLayoutManager on each call. Data updates
     * stay with the caller's adapter.
     */
    public void setupRecycler(BaseQuickAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hardwareList.setLayoutManager(layoutManager);
        hardwareList.setAdapter(adapter);
    }

    /**
     * Each state is checked on its own, so an active load-more and an active refresh are both
     * ended, and an idle layout is left alone.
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
