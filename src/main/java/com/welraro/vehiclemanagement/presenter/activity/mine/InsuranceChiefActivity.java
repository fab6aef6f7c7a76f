/*
 * Lists insurance records page by page, filtered by a date range and search text chosen on a
 * separate filter screen, and opens either a record's detail or an add form. Clicking the title
 * starts ScreenActivity for a result. onActivityResult stores the returned filters, shows them and
 * reloads page 1. Refresh, load-more, resume and the filter result all set pageNum and call
 * loadInsuranceList, which sends the stored filters. The filters therefore stay in effect across
 * pages and reloads until a new result arrives.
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
import com.welraro.vehiclemanagement.presenter.adapter.InsurLimitedAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.InsuranceEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.InsuranceChiefView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceChiefActivity extends ActivityPresenter<InsuranceChiefView> {

    private List<InsuranceEntity.YearInspectionList> insuranceList;
    private InsurLimitedAdapter insuranceAdapter;
    private ApiClient apiClient;
    /**
     * 0 is sent while no start date is set, and onActivityResult turns a -1 parse result into 0 as
     * well.
     */
    private long startTime =0;
    private long endTime =0;
    /**
     * The search text is sent with every request and stays empty until the filter screen returns
     * one.
     */
    private String likeSearch = "";

    @Override
    protected Class<InsuranceChiefView> getViewClass() {
        return InsuranceChiefView.class;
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
                intent.putExtra("type",514);
                // onActivityResult only handles this same request code, 257, so the two values
                // must stay equal.
                startActivityForResult(intent, 257);
            }
        });
        view.setClickListeners(clickListener,R.id.add_insurance);
        // setupList must create the list and adapter before onResume's first load, which uses
        // them.
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list catches up after adding or viewing an item.
        pageNum = 1;
        loadInsuranceList();
    }

    private void setupList() {
        insuranceList = new ArrayList<>();
        insuranceAdapter = new InsurLimitedAdapter(insuranceList);
        insuranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InsuranceChiefActivity.this,AddInsuranceLimitedActivity.class);
                // This opens the same screen as the add button, but with detail set and the record
                // id, which the add button does not pass.
                intent.putExtra("detail",true);
                intent.putExtra("id",insuranceList.get(position).id);
                startActivity(intent);
            }
        });
        view.setupRecycler(insuranceAdapter);

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadInsuranceList();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and the callbacks lower it again on
                // failure.
                pageNum += 1;
                loadInsuranceList();
            }
        });
    }

    /**
     * Sends one page request using the current filters and pageNum; it is public and called from
     * refresh, load-more, resume and filter results.
     */
    public void loadInsuranceList() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("roleCode",VMApplication.getRoleCode());
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);
        // Both bounds hold DateUtils.parse results from the filter screen, or 0 when no bound is
        // set.
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("likeSearch",likeSearch);

        apiClient.postUserInfo40001(map, new BaseCallback<InsuranceEntity>() {
            @Override
            public void onSuccess(Response<InsuranceEntity> response) {
                view.stopRefreshAndLoad();
                if(response.body().head.st == 0){
                    // Page 1 replaces the rows with the server's list, and that list is the one
                    // later pages append to.
                    if(pageNum == 1){
                        insuranceList = response.body().body.yearLnspectionList;
                        insuranceAdapter.setNewData(insuranceList);
                    }else if(pageNum >1){
                        insuranceList.addAll(response.body().body.yearLnspectionList);
                        insuranceAdapter.setNewData(insuranceList);
                    }
                }else{
                    ToastUtils.show(response.body().head.msg);
                    // Rolling back means a failed page is asked for again on the next load-more;
                    // page 1 is never lowered.
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onError(Response<InsuranceEntity> response) {
                view.stopRefreshAndLoad();
                // A network error stops the spinners and rolls back the page in the same way as a
                // rejected response.
                if (pageNum > 1) pageNum--;
            }
        });
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()){
                case R.id.add_insurance:
                    ActivityNavigator.startActivity(getActivity(),AddInsuranceLimitedActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filters change only for a result from the filter screen that came back with
        // RESULT_OK; any other result keeps the previous ones.
        if(requestCode == 257 && resultCode == RESULT_OK){
            // Both dates are read in the yyyy/MM/dd form, and a -1 result from DateUtils.parse
            // becomes 0, the same value sent when no bound is set.
            startTime = DateUtils.parse(data.getStringExtra("startTime"),new SimpleDateFormat("yyyy/MM/dd"));
            endTime = DateUtils.parse(data.getStringExtra("endTime"),new SimpleDateFormat("yyyy/MM/dd"));
            if(startTime == -1) startTime = 0;
            if(endTime == -1) endTime = 0;
            likeSearch = data.getStringExtra("likeSearch");
            // The view shows the raw strings as returned, not the parsed times.
            view.showScreenInfo(data.getStringExtra("startTime"),
                    data.getStringExtra("endTime"),
                    data.getStringExtra("likeSearch"));
            // The load restarts at page 1 so the filtered results replace the old rows.
            pageNum = 1;
            loadInsuranceList();
        }
    }
}
