/*
 * Lists cost records one page at a time, with pull-to-refresh, load-more, and filters that
 * ScreenActivity returns. The filter fields and pageNum are shared state that loadCostList reads
 * on every request. A refresh or a new set of filters resets pageNum to 1, while load-more raises
 * it, and a failed request rolls it back. Tapping an item opens AddCostInfoActivity in detail mode
 * with that record's id; the add button opens it empty.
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
import com.welraro.vehiclemanagement.presenter.adapter.CostAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.CastListEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.CostManageView;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 费用管理
 */

public class CostManageActivity extends ActivityPresenter<CostManageView> {

    private ApiClient api;

    private CostAdapter adapter;

    /**
     * The adapter holds this same list; page 1 replaces it, and item clicks read the field, so
     * they always index the latest data.
     */
    private List<CastListEntity.CostList> costList;

    @Override
    protected Activity getActivity() {
        return CostManageActivity.this;
    }

    @Override
    protected Class<CostManageView> getViewClass() {
        return CostManageView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        api = new ApiClient(this);

        // The title action starts ScreenActivity with request code 0x101, which onActivityResult
        // checks before applying any filters.
        view.setTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScreenActivity.class);
                startActivityForResult(intent, 0x101);
            }
        });

        view.setClickListeners(clickListener, R.id.tv_add_cost);

        initContentView();
        loadCostList();
    }

    private void initContentView() {
        costList = new ArrayList<>();
        adapter = new CostAdapter(costList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CostManageActivity.this, AddCostInfoActivity.class);
                intent.putExtra("detail", true);
                // Opens the shared cost screen in read-only detail mode for the tapped record's
                // id.
                intent.putExtra("id", costList.get(position).id);
                startActivity(intent);
            }
        });
        view.setAdapter(adapter);

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the list instead of adding to
                // it.
                pageNum = 1;
                loadCostList();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request goes out; a failure lowers it again in the
                // callbacks below.
                pageNum++;
                loadCostList();
            }
        });
    }

    /**
     * Every request carries the full filter state; before any filter is chosen these are 0, 0, 0,
     * 0 and an empty string.
     */
    private void loadCostList() {
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("userId", VMApplication.getCurrentUserId());
        submitMap.put("roleCode", VMApplication.getRoleCode());
        submitMap.put("pageNum", pageNum);
        submitMap.put("pageSize", pageSize);
        submitMap.put("startTime", startTime);
        submitMap.put("endTime", endTime);
        submitMap.put("minMoney", minMoney);
        submitMap.put("maxMoney", maxMoney);
        submitMap.put("likeSearch", likeSearch);
        api.postUserInfo40008(submitMap, new BaseCallback<CastListEntity>() {
            @Override
            public void onSuccess(Response<CastListEntity> response) {
                // Stops the refresh or load-more indicator whatever the outcome.
                view.finishRefreshing();

                if (response.body().head.st == 0) {
                    // Page 1 replaces the list with the server's list; later pages add to the same
                    // list and pass it to the adapter again.
                    if (pageNum == 1) {
                        costList = response.body().body.costList;
                        adapter.setNewData(costList);
                    } else if (pageNum > 1) {
                        costList.addAll(response.body().body.costList);
                        adapter.setNewData(costList);
                    }
                } else {
                    ToastUtils.show(response.body().head.msg);
                    // Rolling back means a failed page is asked for again: if page 3 fails,
                    // pageNum goes back to 2, and the next pull-up requests 3.
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onError(Response<CastListEntity> response) {
                view.finishRefreshing();
                if (pageNum > 1) pageNum--;
            }
        });
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.tv_add_cost:
                    ActivityNavigator.startActivity(getActivity(), AddCostInfoActivity.class);
                    break;
            }
        }
    };

    /**
     * These starting values are also what blank filter entries turn back into in onActivityResult.
     */
    private long startTime = 0;

    private long endTime = 0;

    private int minMoney = 0;

    private int maxMoney = 0;

    private String likeSearch = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, or a cancelled filter screen, leave the current filters and list as
        // they are.
        if (requestCode == 0x101 && resultCode == RESULT_OK) {
            startTime = DateUtils.parse(data.getStringExtra("startTime"), new SimpleDateFormat("yyyy/MM/dd"));
            endTime = DateUtils.parse(data.getStringExtra("endTime"), new SimpleDateFormat("yyyy/MM/dd"));
            // A parse result of -1 is turned back into 0, the same as an unset date.
            if (startTime == -1) {
                startTime = 0;
            }
            if (endTime == -1) {
                endTime = 0;
            }

            // An empty amount becomes "0" before parsing: "" gives 0 and "150" gives 150.
            minMoney = Integer.parseInt(data.getStringExtra("minMoney").equals("") ? "0" : data.getStringExtra("minMoney"));
            maxMoney = Integer.parseInt(data.getStringExtra("maxMoney").equals("") ? "0" : data.getStringExtra("maxMoney"));
            likeSearch = data.getStringExtra("likeSearch");

            // The raw strings are shown, so the summary matches what was entered rather than the
            // converted numbers.
            view.showScreenInfo(data.getStringExtra("startTime"), data.getStringExtra("endTime"), data.getStringExtra("minMoney"), data.getStringExtra("maxMoney"), data.getStringExtra("likeSearch"));
            // New filters restart paging at page 1 and reload at once.
            pageNum = 1;
            loadCostList();
        }
    }
}
