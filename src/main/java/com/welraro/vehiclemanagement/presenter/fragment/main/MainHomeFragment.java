/*
 * Shows the user's cars as markers on a Baidu map, reloads them on a 15-second countdown, and
 * opens a detail popup for a chosen car. initData registers with EventBus and sets up the map, the
 * location helper and the geocoder. It then loads once and starts refreshTask, which counts down
 * on the main-thread handler and calls loadCarLocations at zero. A car is chosen either by tapping
 * its marker or by an EventBus post of a ResultList, and both paths end in locationMark. That
 * stores selectedCar and starts a reverse geocode, whose answer centers the map and calls
 * showCarInfoPopup. onDestroyView undoes the handler, EventBus and geocoder set-up.
 */
package com.welraro.vehiclemanagement.presenter.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.location.LocationHelper;
import com.welraro.vehiclemanagement.presenter.activity.mine.TrackReplayActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleDetailActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleTripActivity;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.presenter.entity.CarLocationEntity;
import com.welraro.vehiclemanagement.ui.fragment.main.MainHomeView;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.widget.popup.CustomPopup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainHomeFragment extends FragmentPresenterCache<MainHomeView> implements OnGetGeoCoderResultListener {
    private ApiClient apiService;
    private LocationHelper locationHelper;
    /**
     * The car last chosen by marker or list; the geocode callback and the popup's buttons read it,
     * so a later choice changes what an open popup's buttons act on.
     */
    private CarLocationEntity.ResultList selectedCar;
    private BaiduMap baiduMap = null;
    private MapView mapView = null;
    boolean firstLoad = true;
    /**
     * Seconds left before the next reload; refreshTask counts it down and sets it back to 15 after
     * each reload.
     */
    private int countdown = 15;
    private Handler handler = new Handler();
    /**
     * Because it reschedules itself before anything else, only removeCallbacksAndMessages in
     * onDestroyView ends the chain. initData posts it at once, so the first run shows 14, the run
     * 14 seconds later reaches 0, reloads and shows the updating text, and from then on a reload
     * comes every 15 seconds.
     */
    Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            countdown--;
            handler.postDelayed(refreshTask, 1000);
            if (countdown == 0) {
                loadCarLocations();
                countdown = 15;
                view.carLocationTime.setText("车辆信息更新中");
            } else {
                view.carLocationTime.setText(countdown + "秒后更新");
            }
        }
    };
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * True until showCarMarkers has centered the map once; the Enter key sets it back so the next
     * result recenters.
     */
    private boolean firstLocate = true;
    /**
     * Makes the very first centering use zoom 12 and every later one zoom 17.
     */
    private boolean firstZoom = true;
    private GeoCoder geoCoder = null;

    @Override
    protected Class<MainHomeView> getViewClass() {
        return MainHomeView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView; locationMark needs it to receive the cars
        // posted from the list tab.
        EventBus.getDefault().register(this);
        apiService = new ApiClient(this);
        view.initData();
        initMap();
        // Enter in the plate box reloads with the typed plate and lets the answer recenter the
        // map; returning false leaves the key to its default handling as well.
        view.homeEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    firstLocate = true;
                    loadCarLocations();
                }
                return false;
            }
        });
        // The first load happens at once, not after the first 15-second countdown.
        loadCarLocations();
        handler.post(refreshTask);
    }

    private void initMap() {
        mapView = view.bmapView; // 获取地图控件引用
        baiduMap = mapView.getMap();
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Shows the device's own position in NORMAL mode with direction enabled, using the default
        // icon because the custom marker is null.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(markerClickListener);
        // 定位初始化
        locationHelper = VMApplication.locationHelper;
        // The location helper is shared through VMApplication; each new view sets its default
        // option and starts it again.
        locationHelper.setOption(locationHelper.getDefaultOption());
        locationHelper.start();
        try {
            // Starts at zoom 16; the first non-empty result in showCarMarkers replaces this with
            // its own center and zoom.
            float f = Float.parseFloat("16");
            MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(f);
            baiduMap.animateMapStatus(u);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的缩放级别", Toast.LENGTH_SHORT).show();
        }
        // Reverse geocode answers come back to this fragment's onGetReverseGeoCodeResult.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void loadCarLocations() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The user id comes from VMApplication.getCurrentUserId(); the same call is used
        // for it in every request here.
        paramsMap.put("userId", VMApplication.getCurrentUserId());
        paramsMap.put("roleCode", VMApplication.getRoleCode());
        // The trimmed box text filters by plate, and an empty box sends an empty string; carState
        // is always sent empty, so every state is shown.
        paramsMap.put("carNumber", view.homeEdit.getText().toString().trim());
        paramsMap.put("carState", "");
        apiService.postCarLocation70001(paramsMap, new BaseCallback<CarLocationEntity>() {

            @Override
            public void onSuccess(Response<CarLocationEntity> response) {
                // Only success is overridden here, so a failed request leaves the current markers
                // on the map.
                showCarMarkers(response.body().body);
            }
        });
    }


    /**
     * Replaces all markers with one per returned car, each holding its ResultList under "info" for
     * the click listener. A null or empty list keeps the old markers, shows a no-results toast and
     * clears the search box, so the next refresh asks for all cars again.
     */
    public void showCarMarkers(CarLocationEntity carLocationEntity) {
        List<CarLocationEntity.ResultList> resultList = carLocationEntity.resultList;
        if (resultList != null && resultList.size() != 0) {
            // Clearing removes every overlay on the map, not only the car markers, before the new
            // ones are added.
            baiduMap.clear();
            BitmapDescriptor bd = null;
            for (int i = 0; i < resultList.size(); i++) {
                LatLng llA = new LatLng(resultList.get(i).latitude, resultList.get(i).longitude);
                // 去掉图片名末尾的扩展名，按名称查找 drawable 资源
                int id = getActivity().getResources().getIdentifier(resultList.get(i).imgName.substring(0, resultList.get(i).imgName.length() - 4), "drawable", getActivity().getPackageName());
                bd = BitmapDescriptorFactory.fromResource(id);
                OverlayOptions ooA = new MarkerOptions().position(llA).icon(bd);
                Marker marker = (Marker) baiduMap.addOverlay(ooA);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", resultList.get(i));
                marker.setExtraInfo(bundle);
            }
            // Centers once per search on INITLATITUDE/INITLONGITUDE from the response rather than
            // on a car; both are parsed as doubles, so a missing or non-numeric value throws.
            if (firstLocate) {
                firstLocate = false;
                if (resultList.size() != 0) {
                    LatLng ll = new LatLng(Double.parseDouble(carLocationEntity.INITLATITUDE), Double.parseDouble(carLocationEntity.INITLONGITUDE));
                    MapStatus mapStatus;
                    // Example: the load from initData centers at zoom 12, and a later Enter search
                    // centers at zoom 17.
                    if (firstZoom) {
                        firstZoom = false;
                        mapStatus = new MapStatus.Builder().target(ll).zoom(12f).build();
                    } else {
                        mapStatus = new MapStatus.Builder().target(ll).zoom(17f).build();
                    }
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                    baiduMap.setMapStatus(mapStatusUpdate);
                }
            }
        } else {
            ToastUtils.show("未搜索到相关结果");
            view.homeEdit.setText("");
        }

    }

    /**
     * 地图点击事件
     */
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // The bundle was attached to this marker in showCarMarkers; returning false lets the
            // map run its default click handling too.
            selectedCar = (CarLocationEntity.ResultList) marker.getExtraInfo().get("info");
            locationMark(selectedCar);
            return false;
        }
    };

    /**
     * 列表点击事件
     */
    @Subscribe
    public void locationMark(CarLocationEntity.ResultList info) {
        // Also the EventBus handler for cars posted by the list tab, so list taps and marker taps
        // share one path to the popup. The loading indicator stays up until the geocode answer
        // arrives.
        selectedCar = info;
        LatLng ll = new LatLng(Float.valueOf(info.latitude + ""), Float.valueOf(info.longitude + ""));
        showLoading(getActivity());
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Dismissed on every answer, failures included, so the indicator shown by locationMark is
        // always closed.
        dismissLoading();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        View locationView = LayoutInflater.from(getActivity()).inflate(R.layout.view_location_bg, null);
        ((TextView) locationView.findViewById(R.id.driver_name)).setText("司机：" + selectedCar.drivername);
        ((TextView) locationView.findViewById(R.id.driver_phone)).setText("手机号：" + selectedCar.mobile);
        ((TextView) locationView.findViewById(R.id.car_number)).setText("车牌号：" + selectedCar.carNumber);
        ((TextView) locationView.findViewById(R.id.car_speed)).setText("车速：" + selectedCar.gpsSpeed + "km/h");
        ((TextView) locationView.findViewById(R.id.car_location)).setText("地理位置：" + result.getAddressDetail().countryName);
        ((TextView) locationView.findViewById(R.id.track_replay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TrackReplayActivity.class);
                intent.putExtra("carNum", String.valueOf(selectedCar.carNumber));
                startActivity(intent);
            }
        });
        // Centers on the chosen car's stored coordinates at zoom 17, then opens the popup with the
        // full geocoded address.
        LatLng ll = new LatLng(selectedCar.latitude, selectedCar.longitude);
        MapStatus mapStatus = new MapStatus.Builder().target(ll).zoom(17f).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
        showCarInfoPopup(result.getAddress());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending post, which ends the refreshTask chain.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // initMap makes a new geocoder with the next view, so this one is released with its view.
        geoCoder.destroy();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Builds a full-width popup from view_location_bg, and its item listener fills the given view
     * with selectedCar's fields and the address. The three buttons read selectedCar when tapped,
     * not when the popup opens.
     */
    private void showCarInfoPopup(final String address) {
        CustomPopup popup = new CustomPopup.CustomPopupBuilder(getActivity())
                .setLayoutId(R.layout.view_location_bg)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundAlpha(1.0f)
                .setItemListener(new CustomPopup.OnItemSelectListener() {
                    // carStatus maps 1 to 行驶, 2 to 怠速？, 3 to 闲置, and any other value, 0 included,
                    // to 离线.
                    @Override
                    public void onItemSelect(View view, int position) {
                        ((TextView) view.findViewById(R.id.driver_name)).setText("司机：" + selectedCar.drivername);
                        ((TextView) view.findViewById(R.id.driver_phone)).setText("手机号：" + selectedCar.mobile);
                        ((TextView) view.findViewById(R.id.car_number)).setText("车牌号：" + selectedCar.carNumber);
                        ((TextView) view.findViewById(R.id.car_speed)).setText("车速：" + selectedCar.gpsSpeed + "km/h");
                        ((TextView) view.findViewById(R.id.car_location)).setText("地理位置：" + address);
                        ((TextView) view.findViewById(R.id.car_status)).setText(selectedCar.carStatus == 1 ? "行驶" : selectedCar.carStatus == 2 ? "怠速？" : selectedCar.carStatus == 3 ? "闲置" : "离线");
                        ((TextView) view.findViewById(R.id.track_replay)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), TrackReplayActivity.class);
                                intent.putExtra("carNum", String.valueOf(selectedCar.carNumber));
                                startActivity(intent);
                            }
                        });
                        ((TextView) view.findViewById(R.id.car_info)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // VehicleDetailActivity is opened with type 2 and the plate as a
                                // string.
                                bundle.putInt("type", 2);
                                bundle.putString("carNum", String.valueOf(selectedCar.carNumber));
                                ActivityNavigator.startActivity(getActivity(), VehicleDetailActivity.class, bundle);
                            }
                        });
                        ((TextView) view.findViewById(R.id.car_trip)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), VehicleTripActivity.class);
                                intent.putExtra("carNum", String.valueOf(selectedCar.carNumber));
                                startActivity(intent);
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .build();
        // Anchored to the bottom of the home_ll layout with a y offset of 150.
        popup.showAtLocation((View) getView().findViewById(R.id.home_ll), Gravity.BOTTOM, 0, 150);
    }

}
