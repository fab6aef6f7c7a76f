/*
 * Shows a paged list of trips for one car, fetched from the server and refreshed or extended by
 * pull gestures. initData builds the API client, starts the first request and binds the list to
 * the adapter. The refresh listener resets pageNum to 1 and the load-more listener increments it,
 * and both then call loadTrips. loadTrips reads pageNum to decide whether the response replaces
 * the shared carDrivingList or is appended to it, and it always ends the refresh and load
 * animations.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.adapter.CarTripAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.CarTripEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.VehicleTripView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleTripActivity extends ActivityPresenter<VehicleTripView> {
    private CarTripAdapter tripAdapter;
    /**
     * Backing list handed to the adapter. On page 1 it is replaced by the server's list, and on
     * later pages that list is extended in place.
     */
    private List<CarTripEntity.CarDrivingList> carDrivingList = new ArrayList<>();
    private ApiClient tripApi;


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<VehicleTripView> getViewClass() {
        return VehicleTripView.class;
    }

    @Override
    protected void initData() {
        view.initToolbar();
        tripApi = new ApiClient(this);
        loadTrips();
        tripAdapter = new CarTripAdapter(carDrivingList);
        view.initRecyclerView(tripAdapter);
        view.tripRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadTrips();
            }
        });
        view.tripRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                loadTrips();
            }
        });
    }

    private void loadTrips() {
        Map<String,Object> map = new HashMap<>();
        // With role code "FC003", the user whose trips are listed comes from the launching
        // intent's "userId" extra, or 0 if it is absent. Any other role queries the trips of the
        // current user.
        if (VMApplication.getRoleCode().equals("FC003")){
            map.put("userId",getIntent().getIntExtra("userId",0));
        } else {
            map.put("userId",VMApplication.getCurrentUserId());
        }
        map.put("roleCode",VMApplication.getRoleCode());
        // The car is identified by the "carNum" extra, which is sent as the license filter.
        map.put("carLicense",getIntent().getStringExtra("carNum"));
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);
        tripApi.postCarLocation70004(map,new DialogCallback<CarTripEntity>(this){
            @Override
            public void onSuccess(Response<CarTripEntity> response) {
                if (response.body().body != null && response.body().head.st == 0){
                    // Example: after pulling to refresh, pageNum is 1 and the list shown is
                    // exactly the returned page. One load-more makes it 2, and the second page is
                    // appended behind the first.
                    if (pageNum == 1){
                        carDrivingList = response.body().body.carDrivingList;
                        tripAdapter.setNewData(carDrivingList);
                    } else {
                        carDrivingList.addAll(response.body().body.carDrivingList);
                        tripAdapter.setNewData(carDrivingList);
                    }
                }
                // Runs whether or not the response was accepted, so a rejected page still stops
                // the refresh or load animation.
                view.finishRefreshAndLoad();
            }
        });
    }
}
