/*
 * Lists repair and maintenance records page by page, filtered by a date range, a cost range and
 * search text from ScreenActivity, and opens either a record's detail or the add screen.
 * onActivityResult sets the filter fields, and every loadRepairList call sends them. The filters
 * therefore stay in effect across refresh, load-more and resume until a new filter result replaces
 * them. Each caller sets pageNum first: 1 to replace the rows, or one higher to append the next
 * page.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.adapter.RepairAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.RepairEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.RepairMaintainView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairMaintainActivity extends ActivityPresenter<RepairMaintainView> {

    private RepairAdapter repairAdapter;
    private long startTime = 0;
    private long endTime = 0;
    /**
     * minCost and maxCost start at 0 and are set back to 0 when the filter screen returns an empty
     * amount.
     */
    private int minCost = 0;
    private int maxCost = 0;
    private String likeSearch = "";
    /**
     * setupList replaces this with a fresh list, and it is replaced again by the server's list
     * whenever page 1 loads.
     */
    private List<RepairEntity.ServiceList> repairList = new ArrayList<>();
    private ApiClient apiClient;

    @Override
    protected Class<RepairMaintainView> getViewClass() {
        return RepairMaintainView.class;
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
        apiClient = new ApiClient(this);
        view.setTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ScreenActivity.class);
                // No extras are sent, and onActivityResult picks the result up by request code
                // 257.
                startActivityForResult(intent, 257);
            }
        });
        view.setClickListeners(clickListener,R.id.tv_add_repair);
        // setupList must run before onResume's first load, because that load fills the adapter it
        // creates.
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first, so records added on AddRepairActivity appear
        // when coming back; it starts again from page 1.
        pageNum = 1;
        loadRepairList();
    }

    private void setupList() {
        repairList = new ArrayList<>();
        repairAdapter = new RepairAdapter(repairList);
        repairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RepairMaintainActivity.this,AddRepairActivity.class);
                // The record id and the detail flag are passed here, while the add button opens
                // the same screen without them.
                intent.putExtra("detail",true);
                intent.putExtra("id",repairList.get(position).id);
                startActivity(intent);
            }
        });
        // The adapter starts with the empty list and is given the server's list as each page
        // arrives.
        view.initRecyclerView(repairAdapter);

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadRepairList();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and the callbacks lower it again if the
                // request fails or is rejected.
                pageNum += 1;
                loadRepairList();
            }
        });
    }

    public void loadRepairList() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);
        map.put("roleCode",VMApplication.getRoleCode());
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        // The cost bounds are sent as whole numbers, and 0 stands for an empty bound.
        map.put("minCost",minCost);
        map.put("maxCost",maxCost);
        map.put("likeSearch",likeSearch);

        apiClient.postUserInfo40010(map, new BaseCallback<RepairEntity>() {
            @Override
            public void onSuccess(Response<RepairEntity> response) {
                // The refresh layout is stopped first so it stops whatever the outcome.
                view.stopRefreshing();
                if(response.body().head.st == 0){
                    // Page 1 takes the server's list as repairList, and later pages append to it,
                    // so item clicks index the same rows the adapter shows.
                    if(pageNum == 1){
                        repairList = response.body().body.serviceList;
                        repairAdapter.setNewData(repairList);
                    }else if(pageNum >1){
                        repairList.addAll(response.body().body.serviceList);
                        repairAdapter.setNewData(repairList);
                    }
                }else{
                    ToastUtils.show(response.body().head.msg);
                    // Rolling back keeps the next load-more on the page that failed; page 1 stays
                    // at 1.
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onError(Response<RepairEntity> response) {
                view.stopRefreshing();
                // A network error gets the same rollback after the spinner stops.
                if (pageNum > 1) pageNum--;
            }
        });
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()){
                case R.id.tv_add_repair:
                    ActivityNavigator.startActivity(getActivity(),AddRepairActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the filter screen replaces the filters; a cancelled screen
        // leaves them as they were.
        if(requestCode == 257 && resultCode == RESULT_OK){
            // Both dates are read as yyyy/MM/dd, and a -1 parse result becomes 0 like an unset
            // bound.
            startTime = DateUtils.parse(data.getStringExtra("startTime"),new SimpleDateFormat("yyyy/MM/dd"));
            endTime = DateUtils.parse(data.getStringExtra("endTime"),new SimpleDateFormat("yyyy/MM/dd"));
            if(startTime == -1) startTime = 0;
            if(endTime == -1) endTime = 0;
            // An empty amount becomes "0" before parsing, so "" gives 0 and "500" gives 500; any
            // other text is parsed as an integer.
            minCost = Integer.parseInt(data.getStringExtra("minMoney").equals("") ? "0" : data.getStringExtra("minMoney"));
            maxCost = Integer.parseInt(data.getStringExtra("maxMoney").equals("") ? "0" : data.getStringExtra("maxMoney"));
            // The search text is stored as returned and sent with each later request.
            likeSearch = data.getStringExtra("likeSearch");
            // The view shows the raw strings, including empty amounts, not the parsed numbers.
            view.showScreenInfo(data.getStringExtra("startTime"),
                    data.getStringExtra("endTime"),
                    data.getStringExtra("minMoney"),
                    data.getStringExtra("maxMoney"),
                    data.getStringExtra("likeSearch"));
            // The load restarts at page 1 so the filtered results replace the current rows.
            pageNum = 1;
            loadRepairList();
        }
    }

}
