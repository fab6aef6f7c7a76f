/*
 * View for a list screen with three state radio buttons inside a radio group, a list and a
 * pull-to-refresh layout, all bound by id from its layout. The caller passes in the list adapter.
 * finishRefreshAndLoad stops whichever refresh or load-more indicator is running.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleManaChiefView extends BaseView {

	@BindView(R.id.rb_all)
	RadioButton rbAll;
	@BindView(R.id.rb_assigned)
	RadioButton rbAssigned;
	@BindView(R.id.rb_unassigned)
	RadioButton rbUnassigned;
	@BindView(R.id.rg_state)
	public RadioGroup rgState;
	@BindView(R.id.recycler_view)
	public RecyclerView recyclerView;
	@BindView(R.id.refresh_layout)
	public SmartRefreshLayout refreshLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_vehicle_chief;
	}

	public void initToolbar() {
		titleBar.setTitle("车辆管理");
		titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
		titleBar.setLeftImageResource(R.drawable.icon_back_black);
		titleBar.setLeftClickListener(new ViewClickListener(){
			@Override
			public void onViewClick(View v) {
				ActivityStack.getInstance().finishTopActivity();
			}
		});
	}

	/**
	 * Uses the bound recyclerView, so it must run after binding or it fails on a null field; it
	 * sets a vertical layout manager and then attaches the adapter.
	 */
	public void initRecyclerView(BaseQuickAdapter adapter){
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	public void finishRefreshAndLoad(){
		// Each finish is guarded, so only an active refresh or load-more is ended; calling this
		// with neither active does nothing.
		if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
		if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
	}
}
