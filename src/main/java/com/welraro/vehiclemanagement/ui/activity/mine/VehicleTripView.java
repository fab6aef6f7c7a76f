/*
 * View for a trip list screen with a vertical RecyclerView inside a pull-to-refresh layout; the
 * caller supplies the adapter. Load-more is switched off when the list is set up, which leaves
 * pull-to-refresh.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleTripView extends BaseView{

	@BindView(R.id.trip_list)
	RecyclerView tripList;
	@BindView(R.id.trip_refresh)
	public SmartRefreshLayout tripRefresh;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_vehicle_trip;
	}

	public void initToolbar() {
		titleBar.setTitle("最近行程");
		titleBar.setLeftImageResource(R.drawable.icon_back_black);
		titleBar.setLeftClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ActivityStack.getInstance().finishTopActivity();
			}
		});
	}

	public void initRecyclerView(BaseQuickAdapter quickAdapter){
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		tripList.setLayoutManager(layoutManager);
		tripList.setAdapter(quickAdapter);
		// With load-more disabled here, the load-more check in finishRefreshAndLoad normally finds
		// nothing running.
		tripRefresh.setEnableLoadmore(false);
	}

	public void finishRefreshAndLoad(){
		// Each finish runs only if that indicator is active, so calling this when idle does
		// nothing.
		if (tripRefresh.isRefreshing()) tripRefresh.finishRefresh();
		if (tripRefresh.isLoading()) tripRefresh.finishLoadmore();
	}
}
