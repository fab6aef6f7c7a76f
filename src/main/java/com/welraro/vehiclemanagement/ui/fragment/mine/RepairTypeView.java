/*
 * Supplies its layout id through getLayoutId and holds a RecyclerView and a SmartRefreshLayout
 * that the binder fills by id; getRefreshLayout returns null before binding and after unbind.
 */
package com.welraro.vehiclemanagement.ui.fragment.mine;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairTypeView extends BaseView {
    @BindView(R.id.repair_recycle)
    RecyclerView repairRecycle;
    @BindView(R.id.repair_refresh)
    SmartRefreshLayout repairRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_type;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return repairRefresh;
    }
}
