/*
 * Shows a paged list of oil-consumption results for one swept-volume band chosen by the caller.
 * initData reads the title and band index from the intent, builds the list and adapter, then makes
 * the first request. Pull-to-refresh resets to page 1 and load-more advances the page, and both go
 * back through loadData. Each successful response either replaces the list (page 1) or is appended
 * to it (later pages). pageNum and pageSize are inherited from the base presenter.
 */
package com.welraro.vehiclemanagement.presenter.activity.date;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.adapter.OilConsumptionAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.OilConsumptionEntity;
import com.welraro.vehiclemanagement.ui.activity.date.OilConsumptionView;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 耗油情况
 */
public class OilConsumptionActivity extends ActivityPresenter<OilConsumptionView> {

    private List<OilConsumptionEntity.ResultList> resultList;
    private OilConsumptionAdapter adapter;
    private ApiClient apiClient;
    /**
     * Index of the band to query, 0 to 3, taken from the intent's "position" extra; it defaults to
     * 0.
     */
    private int sweptVolumeIndex;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<OilConsumptionView> getViewClass() {
        return OilConsumptionView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        apiClient =new ApiClient(this);
        view.showTitle(getIntent().getStringExtra("title"));
        sweptVolumeIndex=getIntent().getIntExtra("position",0);

        initContentView();
        loadData();
    }
    /**
     * 创建数据集合并设置适配器和刷新监听
     */
    private void initContentView() {
        resultList = new ArrayList<>();
        adapter=new OilConsumptionAdapter(resultList);
        view.setupRecyclerView(adapter);

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from the first page, so the success handler replaces the
                // list rather than appending to it.
                pageNum=1;
                loadData();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more requests the next page, and the success handler appends its rows to
                // the current list.
                pageNum++;
                loadData();
            }
        });
    }

    private void loadData(){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", VMApplication.getCurrentUserId());
        params.put("pageSize", pageSize);
        params.put("pageNum",pageNum);
        // Maps the band index to a min/max pair. For example, index 2 sends minSweptvolume 2.1 and
        // maxSweptvolume 2.5. An index outside 0 to 3 adds no bounds at all.
        switch (sweptVolumeIndex){
            case 0:
                params.put("minSweptvolume", 0);
                params.put("maxSweptvolume", 1.7);
                break;
            case 1:
                params.put("minSweptvolume", 1.8);
                params.put("maxSweptvolume", 2.0);
                break;
            case 2:
                params.put("minSweptvolume", 2.1);
                params.put("maxSweptvolume", 2.5);
                break;
                case 3:
                params.put("minSweptvolume", 2.6);
                params.put("maxSweptvolume", 10);
                break;
        }
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        apiClient.postDriver50002(params, new BaseCallback<OilConsumptionEntity>() {
            @Override
            public void onSuccess(Response<OilConsumptionEntity> response) {
                // Stops both the refresh and load-more indicators before checking the status, so
                // they end even when the server reports an error in head.st.
                view.finishRefreshAndLoad();
                if (response.body().head.st == 0) {
                    // Page 1 swaps in the response's own list object. Later pages append to that
                    // list, and the adapter is given the same list each time.
                    if (pageNum==1){
                        resultList=response.body().body.resultList;
                        adapter.setNewData(resultList);
                    }else if (pageNum>1){
                        resultList.addAll(response.body().body.resultList);
                        adapter.setNewData(resultList);
                    }
                }else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });

    }
}
