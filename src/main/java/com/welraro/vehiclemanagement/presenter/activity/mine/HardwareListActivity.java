/*
 * Lists hardware units page by page, filtered by status through a radio group, and links to the
 * bind screen. initData only wires the list, the refresh listeners and the bind button; the first
 * load and every later reload run from onResume. Refresh, load-more, a filter change and resume
 * all set pageNum and then call loadHardwareList. That method sends the current pageNum and
 * hardwareType together, so both must be set before each call.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.adapter.HardwareListAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.HardWareEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.HardwareListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HardwareListActivity extends ActivityPresenter<HardwareListView> {

    private List<HardWareEntity.HardwareList> hardwareList;
    private HardwareListAdapter hardwareAdapter;
    /**
     * This value is sent as type: -1 for all, and 0, 1 and 2 for the unassigned, assigned and
     * offline buttons. Because it starts at -1, the first load asks for all hardware.
     */
    private int hardwareType = -1;
    private ApiClient apiClient;

    @Override
    protected Class<HardwareListView> getViewClass() {
        return HardwareListView.class;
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
        view.initTitleBar();

        initContentView();
        view.setClickListeners(clickListener, R.id.bt_hardware);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume, not initData, refreshes the list after coming back from the bind
        // screen from page 1; the first load also runs here because initData runs before it.
        pageNum = 1;
        loadHardwareList();
    }

    private void initContentView() {
        hardwareList = new ArrayList<>();
        hardwareAdapter = new HardwareListAdapter(hardwareList);
        // The adapter starts with this empty list, which loadHardwareList later swaps out on page
        // 1 or appends to on later pages.
        view.setupRecycler(hardwareAdapter);

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadHardwareList();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNum is raised first and lowered back by the callbacks if the request fails
                // or is rejected.
                pageNum += 1;
                loadHardwareList();
            }
        });
        view.rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets the filter and goes back to page 1, so the new filter's results
                // replace the current rows instead of being appended. A checked id that matches no
                // case loads nothing.
                switch (checkedId){
                    case R.id.rb_all:
                        hardwareType = -1;
                        pageNum = 1;
                        loadHardwareList();
                        break;
                    case R.id.rb_unassigned:
                        hardwareType = 0;
                        pageNum = 1;
                        loadHardwareList();
                        break;
                    case R.id.rb_assigned:
                        hardwareType = 1;
                        pageNum = 1;
                        loadHardwareList();
                        break;
                    case R.id.rb_off_line:
                        hardwareType = 2;
                        pageNum = 1;
                        loadHardwareList();
                        break;
                }
            }
        });
    }

    private void loadHardwareList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("roleCode",VMApplication.getRoleCode());
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);
        // type carries the radio filter; with the initial -1 the request asks for all hardware.
        map.put("type",hardwareType);

        apiClient.postUserInfo40003(map, new BaseCallback<HardWareEntity>() {
            @Override
            public void onSuccess(Response<HardWareEntity> response) {
                //刷新加载完毕，停止刷新和加载
                view.stopRefreshAndLoad();
                if (response.body().head.st == 0) {
                    // Page 1 swaps in the server's list and later pages add to it. After a refresh
                    // pageNum is 1 and the old rows go, while a load-more to page 2 keeps them and
                    // adds the new ones.
                    if (pageNum == 1) {
                        hardwareList = response.body().body.hardwareList;
                        hardwareAdapter.setNewData(hardwareList);
                    } else if (pageNum > 1) {
                        hardwareList.addAll(response.body().body.hardwareList);
                        hardwareAdapter.setNewData(hardwareList);
                    }
                } else {
                    ToastUtils.show(response.body().head.msg);
                    // Rolling back keeps the next load-more on the page that failed; page 1 stays
                    // at 1.
                    if (pageNum > 1) pageNum--;
                }

            }

            @Override
            public void onError(Response<HardWareEntity> response) {
                // The spinners stop on network errors too, so the refresh layout is not left
                // animating.
                view.stopRefreshAndLoad();
                if (pageNum > 1) pageNum--;
            }
        });
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()){
                case R.id.bt_hardware:
                    // Coming back from the bind screen triggers onResume, which reloads from page
                    // 1.
                    ActivityNavigator.startActivity(getActivity(), HardwareBindActivity.class);
                    break;
            }
        }
    };

}
