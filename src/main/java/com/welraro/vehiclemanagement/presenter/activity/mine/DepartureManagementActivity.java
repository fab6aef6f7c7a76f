/*
 * Shows a paged list of dispatch records in one of two layouts and reloads it whenever paging or
 * the filters change. The intent's type and the stored role code choose the branch. Type 1 or role
 * "FC006" gets the driver list from postUserInfo40017. Role "FC003" gets a list from
 * postUserInfo40018 whose rows carry a userId, roleCode and carId and reopen this screen with type
 * 1. initData reads the extras, builds the matching adapter and makes the first load. Refresh,
 * load-more and the filter screen's result then change pageNum or the shared filter fields and
 * call loadDispatches again.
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
import com.welraro.vehiclemanagement.presenter.adapter.CaptionManagementAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.DepartureManagementAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.CaptionCarEntity;
import com.welraro.vehiclemanagement.presenter.entity.DriverCarEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.DepartureManagementView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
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

public class DepartureManagementActivity extends ActivityPresenter<DepartureManagementView> {

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<DepartureManagementView> getViewClass() {
        return DepartureManagementView.class;
    }

    /**
     * Filter values sent with list requests. They start as zero or empty and keep their values
     * across pages until a new filter result in onActivityResult replaces them.
     */
    private long startTime = 0;
    private long endTime = 0;
    private int minCost = 0;
    private int maxCost = 0;
    private String likeSearch = "";

    private ApiClient api;

    /**
     * Read from the intent; 1 means the screen was opened from a row of the "FC003" list, and 0
     * when the extra is absent.
     */
    private int type;
    private int userId;
    private String roleCode;
    /**
     * Assigned from the intent only in the type 1 branch of loadDispatches; in every other case it
     * stays 0 and is sent as 0.
     */
    private int carId = 0;

    private DepartureManagementAdapter driverAdapter;
    /**
     * Kept so an item click can map a position to its record; a page 1 result replaces it and
     * later pages append to it.
     */
    private List<DriverCarEntity.DispatchList> driverDispatchList;

    private CaptionManagementAdapter captionAdapter;
    private List<CaptionCarEntity.DispatchList> captionDispatchList;

    @Override
    protected void initData() {
        api = new ApiClient(this);

        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getIntExtra("userId",0);
        roleCode = getIntent().getStringExtra("roleCode");

        // Hides screenDate in the same case (neither type 1 nor role "FC006") where loadDispatches
        // sends the 40018 request.
        if (type != 1 && !"FC006".equals(VMApplication.getRoleCode())) {
            view.screenDate.setVisibility(View.GONE);
        }

        view.setTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open ScreenActivity with request code 257, which onActivityResult
                // checks. Only this branch also passes the extra type 257.
                if (type != 1 && !"FC006".equals(VMApplication.getRoleCode())) {
                    Intent intent = new Intent(getActivity(), ScreenActivity.class);
                    intent.putExtra("type", 257);
                    startActivityForResult(intent, 257);
                } else {
                    startActivityForResult(new Intent(getActivity(), ScreenActivity.class), 257);
                }
            }
        });

        // Must run before loadDispatches, because the response callbacks call setNewData on the
        // adapter created here.
        initContentView();
        view.setClickListeners(clickListener, R.id.bt_add_departure);
        loadDispatches();
    }

    private void initContentView() {

        driverDispatchList = new ArrayList<>();

        // Type 1 or a stored role of "FC006" shows layoutTwo with the driver adapter, and role
        // "FC003" shows layoutOne. Any other role creates no adapter.
        if (1 == type || "FC006".equals(PreferenceUtils.getString(getActivity(), "roleCode", ""))) {
            view.layoutOne.setVisibility(View.GONE);
            view.layoutTwo.setVisibility(View.VISIBLE);
            driverAdapter = new DepartureManagementAdapter(driverDispatchList);
            driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(DepartureManagementActivity.this, DepartureManagementAddActivity.class);
                    // The detail flag and record id make DepartureManagementAddActivity open
                    // read-only and fetch this record by id.
                    intent.putExtra("detail", true);
                    intent.putExtra("id", driverDispatchList.get(position).id);
                    startActivity(intent);
                }
            });
            view.initRecyclerView(driverAdapter);
        } else if ("FC003".equals(PreferenceUtils.getString(getActivity(), "roleCode", ""))) {
            view.layoutOne.setVisibility(View.VISIBLE);
            view.layoutTwo.setVisibility(View.GONE);

            captionAdapter = new CaptionManagementAdapter(captionDispatchList);
            captionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens a new instance of this screen with type 1, so it takes the driver
                    // branch and queries that row's user, role and car.
                    Intent intent = new Intent(getActivity(), DepartureManagementActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("userId",  captionDispatchList.get(position).userId);
                    intent.putExtra("roleCode",  captionDispatchList.get(position).roleCode);
                    intent.putExtra("carId", captionDispatchList.get(position).carId);
                    startActivity(intent);
                }
            });
            view.initRecyclerView(captionAdapter);
        }

        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the next result replace the list rather than append to
                // it.
                pageNum = 1;
                loadDispatches();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request. The failure paths lower it again, so a
                // failed page is requested again next time. For example, 2 becomes 3, and after an
                // error it returns to 2.
                pageNum++;
                loadDispatches();
            }
        });
    }

    private void loadDispatches() {
        // The outer test matches the one in initData. Inside it only role "FC003" sends a request,
        // so any other role in this case makes no call.
        if (type != 1 && !"FC006".equals(PreferenceUtils.getString(getActivity(), "roleCode", ""))) {
            if ("FC003".equals(PreferenceUtils.getString(getActivity(), "roleCode", ""))) {
                Map<String, Object> map = new HashMap<>();
                // This request always uses the logged-in user and role, not the intent extras, and
                // it is the only one that sends likeSearch.
                map.put("userId", VMApplication.getCurrentUserId());
                map.put("roleCode", VMApplication.getRoleCode());
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("minCost", minCost);
                map.put("maxCost", maxCost);
                map.put("likeSearch", likeSearch);
                api.postUserInfo40018(map, new BaseCallback<CaptionCarEntity>() {
                    @Override
                    public void onSuccess(Response<CaptionCarEntity> response) {
                        // Stops the refresh or load-more indicator before the status check, so it
                        // ends on success and on a server error alike.
                        view.stopRefresh();
                        if (response.body().head.st == 0) {
                            // Page 1 takes the returned list as the new backing list. Later pages
                            // append to it and pass the same list back to the adapter.
                            if (pageNum == 1) {
                                captionDispatchList = response.body().body.dispatchList;
                                captionAdapter.setNewData(captionDispatchList);
                            } else if (pageNum > 1) {
                                captionDispatchList.addAll(response.body().body.dispatchList);
                                captionAdapter.setNewData(captionDispatchList);
                            }
                        } else {
                            ToastUtils.show(response.body().head.msg);
                            // The counter is only lowered above page 1, so it never goes below 1.
                            if (pageNum > 1) pageNum--;
                        }
                    }

                    @Override
                    public void onError(Response<CaptionCarEntity> response) {
                        view.stopRefresh();
                        if (pageNum > 1) pageNum--;
                    }
                });
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            // type 1: opened from the captain's list for one driver's car
            if (1 == type) {
                map.put("userId", userId);
                map.put("roleCode", "FC006");
                carId = getIntent().getIntExtra("carId",0);
            } else {
                map.put("userId", VMApplication.getCurrentUserId());
                map.put("roleCode", VMApplication.getRoleCode());
            }
            map.put("carId", carId);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            map.put("minCost", minCost);
            map.put("maxCost", maxCost);
            // Status handling here mirrors the 40018 branch: st 0 fills or appends, any other
            // value shows head.msg and rolls the page back.
            api.postUserInfo40017(map, new BaseCallback<DriverCarEntity>() {
                @Override
                public void onSuccess(Response<DriverCarEntity> response) {
                    view.stopRefresh();
                    if (response.body().head.st == 0) {
                        if (pageNum == 1) {
                            driverDispatchList = response.body().body.dispatchList;
                            driverAdapter.setNewData(driverDispatchList);
                        } else if (pageNum > 1) {
                            driverDispatchList.addAll(response.body().body.dispatchList);
                            driverAdapter.setNewData(driverDispatchList);
                        }
                    } else {
                        ToastUtils.show(response.body().head.msg);
                        if (pageNum > 1) pageNum--;
                    }
                }

                @Override
                public void onError(Response<DriverCarEntity> response) {
                    view.stopRefresh();
                    if (pageNum > 1) pageNum--;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_OK for request 257 changes the filters; cancelling leaves the
        // previous values in place.
        if (requestCode == 257 && resultCode == RESULT_OK) {
            // Dates are parsed with the pattern yyyy/MM/dd. A result of -1 is stored as 0, the
            // same value sent when no date filter is set.
            startTime = DateUtils.parse(data.getStringExtra("startTime"), new SimpleDateFormat("yyyy/MM/dd"));
            endTime = DateUtils.parse(data.getStringExtra("endTime"), new SimpleDateFormat("yyyy/MM/dd"));
            if (startTime == -1) startTime = 0;
            if (endTime == -1) endTime = 0;
            // An empty amount becomes "0" before parsing. For example, minMoney "" gives 0 and
            // "150" gives 150.
            minCost = Integer.parseInt(data.getStringExtra("minMoney").equals("") ? "0" : data.getStringExtra("minMoney"));
            maxCost = Integer.parseInt(data.getStringExtra("maxMoney").equals("") ? "0" : data.getStringExtra("maxMoney"));
            likeSearch = data.getStringExtra("likeSearch");

            // The view gets the raw strings from the filter screen, not the parsed numbers.
            view.showScreenInfo(data.getStringExtra("startTime"),
                    data.getStringExtra("endTime"),
                    data.getStringExtra("minMoney"),
                    data.getStringExtra("maxMoney"),
                    data.getStringExtra("likeSearch"));

            // A new filter restarts at page 1, so the filtered result replaces the current list.
            pageNum = 1;
            loadDispatches();
        }
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.bt_add_departure:
                    Intent intent = new Intent(getActivity(), DepartureManagementAddActivity.class);
                    // No detail extra is passed here, so DepartureManagementAddActivity opens in
                    // editable mode.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
            }
        }
    };
}
