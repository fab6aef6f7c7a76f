/*
 * Lists accident records page by page and filters them through a separate screening activity.
 * initData wires the title action to open ScreenActivity and the add button to open
 * AddAccidentActivity, then builds the list and loads page 1. Every load sends the current filter
 * fields along with the page, and refresh, load-more and a returned filter all go through
 * loadRecords. Tapping a row opens AddAccidentActivity in detail mode with that record's id. The
 * filter fields persist between loads until a new filter result replaces them.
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
import com.welraro.vehiclemanagement.presenter.adapter.RecordAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.AccidentEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.AccidentRecordView;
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

public class AccidentRecordActivity extends ActivityPresenter<AccidentRecordView> {
    private List<AccidentEntity.AccidentList> records;
    private ApiClient apiClient;
    private RecordAdapter adapter;
    /**
     * Filter state sent with every request; 0 and the empty string are the values used while no
     * filter has been chosen.
     */
    private long startTime = 0;
    private long endTime = 0;
    private int minMoney = 0;
    private int maxMoney = 0;
    private String keyword = "";

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<AccidentRecordView> getViewClass() {
        return AccidentRecordView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        apiClient = new ApiClient(this);
        view.setTitle(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Request code 0x101 is matched in onActivityResult to read the filter values
                // back.
                startActivityForResult(new Intent(getActivity(), ScreenActivity.class), 0x101);
            }
        });
        view.setClickListeners(clickListener, R.id.tv_add_accident);
        initContentView();
        loadRecords();
    }

    /**
     * 创建数据集合并设置适配器和刷新监听
     *
     */
    private void initContentView() {
        records = new ArrayList<>();
        adapter = new RecordAdapter(records);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(AccidentRecordActivity.this,AddAccidentActivity.class);
                // The "detail" flag and record id make AddAccidentActivity open read-only and
                // fetch this record.
                intent.putExtra("detail",true);
                intent.putExtra("id",records.get(position).id);
                startActivity(intent);
            }
        });
        view.setupRecyclerView(adapter);

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadRecords();
            }
        });

        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                loadRecords();
            }
        });
    }

    /**
     * Builds the request from the user id, role code, paging fields and all five filter values.
     */
    private void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", VMApplication.getCurrentUserId());
        params.put("roleCode", VMApplication.getRoleCode());
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("minMoney", minMoney);
        params.put("maxMoney", maxMoney);
        params.put("likeSearch", keyword);
        apiClient.postUserInfo40012(params, new BaseCallback<AccidentEntity>() {
            @Override
            public void onSuccess(Response<AccidentEntity> response) {
                // Indicators are stopped before the status check, so both success and a server
                // error end the spinner.
                view.finishRefreshAndLoad();
                if (response.body().head.st == 0) {
                    // Page 1 replaces the list with the response's list, and later pages append to
                    // it. The adapter always receives the current records list, so the item click
                    // handler indexes the same list the adapter shows.
                    if (pageNum == 1) {
                        records = response.body().body.accidentList;
                        adapter.setNewData(records);
                    } else if (pageNum > 1) {
                        records.addAll(response.body().body.accidentList);
                        adapter.setNewData(records);
                    }

                } else {
                    ToastUtils.show(response.body().head.msg);
                    // Rolls the page back after a failed load-more so the next load-more asks for
                    // the same page again. For example, a failure on page 3 leaves pageNum at 2,
                    // and the next attempt requests page 3.
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onError(Response<AccidentEntity> response) {
                // Transport errors get the same indicator stop and page rollback as a server-side
                // failure.
                view.finishRefreshAndLoad();
                if (pageNum > 1) pageNum--;
            }
        });
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.tv_add_accident:
                    ActivityNavigator.startActivity(getActivity(), AddAccidentActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x101 && resultCode == RESULT_OK) {
            // Dates come back as yyyy/MM/dd text. A -1 result from DateUtils.parse is turned into
            // 0, the no-filter value.
            startTime = DateUtils.parse(data.getStringExtra("startTime"), new SimpleDateFormat("yyyy/MM/dd"));
            endTime = DateUtils.parse(data.getStringExtra("endTime"), new SimpleDateFormat("yyyy/MM/dd"));
            if (startTime == -1) {
                startTime = 0;
            }
            if (endTime == -1) {
                endTime = 0;
            }

            // An empty amount becomes "0" before parsing, so a blank minimum or maximum is sent as
            // 0.
            minMoney = Integer.parseInt(data.getStringExtra("minMoney").equals("") ? "0" : data.getStringExtra("minMoney"));
            maxMoney = Integer.parseInt(data.getStringExtra("maxMoney").equals("") ? "0" : data.getStringExtra("maxMoney"));
            keyword = data.getStringExtra("likeSearch");
            view.showScreenInfo(data.getStringExtra("startTime"), data.getStringExtra("endTime"), data.getStringExtra("minMoney"), data.getStringExtra("maxMoney"), data.getStringExtra("likeSearch"));
            // A new filter restarts from page 1, so the result replaces the current list.
            pageNum = 1;
            loadRecords();
        }
    }
}
