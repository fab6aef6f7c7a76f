/*
 * Lists vehicles page by page with pull-to-refresh, load-more and a three-way radio filter, and
 * opens the detail screen in view mode for a tapped vehicle. The filter, refresh and load-more
 * handlers all set pageNum and then call loadVehicles. Its response handler reads pageNum to
 * choose between replacing and appending. pageNum and pageSize are inherited from the base
 * presenter.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.adapter.VehicleAllAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.VehicleEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.VehicleManaChiefView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleManaChiefActivity extends ActivityPresenter<VehicleManaChiefView> {
    private ApiClient api;
    /**
     * Sent as "type": 0 for rb_all, 1 for rb_assigned and 2 for rb_unassigned; it starts at 0 to
     * match the first load.
     */
    private int filterType = 0;

    private VehicleAllAdapter vehicleAdapter;
    /**
     * Backing list for the adapter; the server list replaces it on page 1, and later pages are
     * appended to it.
     */
    private List<VehicleEntity.VehicleList> vehicleList;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<VehicleManaChiefView> getViewClass() {
        return VehicleManaChiefView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        api = new ApiClient(this);
        view.initToolbar();

        initContentView();
        initList();

        loadVehicles();
    }

    public void initContentView() {
        view.rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each filter change restarts at page 1 so the new results replace the old list
                // instead of being appended to it.
                switch (checkedId) {
                    case R.id.rb_all:
                        filterType = 0;
                        pageNum = 1;
                        loadVehicles();
                        break;
                    case R.id.rb_assigned:
                        filterType = 1;
                        pageNum = 1;
                        loadVehicles();
                        break;
                    case R.id.rb_unassigned:
                        filterType = 2;
                        pageNum = 1;
                        loadVehicles();
                        break;
                }
            }
        });
    }

    private void initList(){
        vehicleList = new ArrayList<>();
        vehicleAdapter = new VehicleAllAdapter(vehicleList);
        vehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type 2 with a non-zero carId puts the detail screen on its carId lookup; a carId
                // of 0 would send it to the lookup by the "carNum" extra instead.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("userId", vehicleList.get(position).userId);
                bundle.putInt("carId", vehicleList.get(position).carId);
                ActivityNavigator.startActivity(getActivity(),
                        VehicleDetailActivity.class,
                        bundle);
            }
        });
        view.initRecyclerView(vehicleAdapter);
        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadVehicles();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back when the request fails.
                pageNum++;
                loadVehicles();
            }
        });

    }

    /**
     * For example, after page 2 has loaded, load-more sets pageNum to 3. On st 0 the new items are
     * appended; on a non-zero st or an error, pageNum goes back to 2, so the next load-more asks
     * for page 3 again.
     */
    private void loadVehicles() {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("userId", VMApplication.getCurrentUserId());
        jsonParam.put("roleCode", VMApplication.getRoleCode());
        jsonParam.put("pageNum", pageNum);
        jsonParam.put("pageSize", pageSize);
        jsonParam.put("type", filterType);
        api.postUserInfo40007(jsonParam, new BaseCallback<VehicleEntity>() {
            @Override
            public void onSuccess(Response<VehicleEntity> response) {
                // Stops both the refresh and load-more indicators before the status is checked, so
                // they end whatever the outcome.
                view.finishRefreshAndLoad();
                if (response.body().head.st == 0) {
                    if (pageNum == 1) {
                        // Swaps in the response's list object, so later appends go into the list
                        // the server built.
                        vehicleList = response.body().body.vehicleList;
                        vehicleAdapter.setNewData(vehicleList);
                    }
                    else if (pageNum > 1) {
                        vehicleList.addAll(response.body().body.vehicleList);
                        vehicleAdapter.setNewData(vehicleList);
                    }
                } else {
                    ToastUtils.show(response.body().head.msg);
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onError(Response<VehicleEntity> response) {
                view.finishRefreshAndLoad();
                if (pageNum > 1) pageNum--;
            }
        });
    }

}
