/*
 * Shows a paged list of drivers for the current user and role, and opens a driver's files screen
 * when a row is tapped. initData builds the adapter and the refresh listeners, then requests page
 * 1. Pull-to-refresh resets pageNum to 1 and load-more raises it, and both then call
 * loadDriverList. pageNum and pageSize are inherited from ActivityPresenter. Each successful
 * response replaces the list on page 1 and appends to it on later pages.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.adapter.DriverListAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.DriverInfoEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.DriverListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverListActivity extends ActivityPresenter<DriverListView> {

    private List<DriverInfoEntity.DriverList> driverList;
    private DriverListAdapter driverAdapter;
    private ApiClient apiClient;

    @Override
    protected Class<DriverListView> getViewClass() {
        return DriverListView.class;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        // The client is created first because loadDriverList, called at the end of this method,
        // sends its request through it right away.
        apiClient = new ApiClient(this);
        view.initTitleBar();

        initContentView();
        loadDriverList();
    }

    private void initContentView() {
        driverList = new ArrayList<>();
        driverAdapter = new DriverListAdapter(driverList);
        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DriverListActivity.this,DriverFilesActivity.class);
                // The position indexes driverList, which stays the same list the adapter holds
                // because each successful load passes it to setNewData.
                intent.putExtra("userId",driverList.get(position).userId);
                startActivity(intent);
            }
        });
        view.setupRecycler(driverAdapter);

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success handler replace the rows instead of
                // appending to them.
                pageNum =1;
                loadDriverList();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and the callbacks lower it again if the
                // request fails, so the next load-more asks for the same page.
                pageNum += 1;
                loadDriverList();
            }
        });

    }

    private void loadDriverList() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("roleCode",VMApplication.getRoleCode());
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);
        // The search term is always empty, so this screen never filters by text.
        map.put("likeSearch","");

        apiClient.postUserInfo40015(map, new BaseCallback<DriverInfoEntity>() {
            @Override
            public void onSuccess(Response<DriverInfoEntity> response) {
                view.stopRefreshAndLoad();
                if(response.body().head.st == 0){
                    // Page 1 takes the server's list as the new backing list, and later pages
                    // append to it, so rows keep their order across pages.
                    if(pageNum == 1){
                        driverList = response.body().body.driverList;
                        driverAdapter.setNewData(driverList);
                    }else if(pageNum >1){
                        driverList.addAll(response.body().body.driverList);
                        driverAdapter.setNewData(driverList);
                    }
                    // The count is the number of rows loaded so far, not a server total: with a
                    // pageSize of 10, two loaded pages show 共20人.
                    view.driverNum.setText("共" + driverList.size() + "人");
                }else{
                    ToastUtils.show(response.body().head.msg);
                    // The page is stepped back only when it is above 1, so pageNum never drops
                    // below 1; a rejected load of page 3 returns pageNum to 2.
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onError(Response<DriverInfoEntity> response) {
                view.stopRefreshAndLoad();
                // A network error gets the same rollback as a rejected response, after the
                // spinners are stopped so the list is not left waiting.
                if (pageNum > 1) pageNum--;
            }
        });
    }
}
