/*
 * Replays a vehicle's recorded GPS track on a Baidu map. The user picks a car, a date and time
 * window and a line colour, then confirm fetches the track points. loadTrack turns them into
 * rawPoints, draws the route and a car marker, and then calls buildInterpolatedPath to fill
 * interpolatedPoints with nine points per segment. Playback reposts moveCarRunnable on the main
 * handler, redrawing a rotated marker at pointIndex every frameDelay ms, while the suspend, stop
 * and speed buttons change playing, paused and frameDelay. The selection fields are static, so
 * their values persist across instances of this activity within the same process.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.adapter.CarColorAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarTrackEntity;
import com.welraro.vehiclemanagement.ui.activity.mine.TrackReplayView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.DoubleMath;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrackReplayActivity extends ActivityPresenter<TrackReplayView> implements View.OnClickListener {

    /**
     * Index into both lineColors and colorHexes, set by the colour popup; loadTrack and the popup
     * both read it when drawing the route.
     */
    public static int colorIndex = 0;

    public static int carId = 0;

    /**
     * Plate number sent as licensePlateNumber; initData overwrites it from the "carNum" extra,
     * which may leave it null.
     */
    public static String carNum = "";

    /**
     * date, startTime and endTime are filled by onActivityResult; loadTrack joins them as date + "
     * " + time and parses the result with the pattern "yyyy-MM-dd HH:mm".
     */
    public static String date = "";

    public static String startTime = "";

    public static String endTime = "";
    /**
     * ARGB route colours with alpha 0xAA (170 of 255, about two-thirds opaque). Position i here
     * must match position i in colorHexes, because the popup builds its list from
     * lineColors.length while reading colorHexes.
     */
    public static final int[] lineColors = new int[]{
            0xAAFF5E65,    // 0  浅红 "#ff5e65"
            0xAAFFC265,    // 1  浅橙 "#ffc265"
            0xAAEFFD33,    // 2  浅黄 "#effd33"
            0xAA00FF7A,    // 3  浅绿 "#00ff7a"
            0xAA00FFC0,    // 4  浅青绿       "#00ffc0"
            0xAA59BDFF,    // 5  浅蓝 "#59bdff"
            0xAA9755FE,    // 6  浅紫 "#9755FE"
            0xAAE94AFC,    // 7  浅粉紫       "#e94afc"
    };

    /**
     * Opaque forms of the same colours, passed to Color.parseColor for the swatch and shown in the
     * popup list.
     */
    private static final String[] colorHexes = {
            "#ff5e65",    // 0  浅红
            "#ffc265",    // 1  浅橙
            "#effd33",    // 2  浅黄
            "#00ff7a",    // 3  浅绿
            "#00ffc0",    // 4  浅青绿
            "#59bdff",    // 5  浅蓝
            "#9755fe",    // 6  浅紫
            "#e94afc",    // 7  浅粉紫
    };

    /**
     * Built on the first showColorPopup call and reused for every later call.
     */
    private BaseDialog carColorPopup;

    MapView mapView;

    BaiduMap baiduMap;

    /**
     * Current route overlay; it stays null until a track loads, and it is replaced whenever the
     * colour changes.
     */
    Polyline routeLine;

    MapStatus.Builder mapStatusBuilder;

    private ApiClient apiService;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<TrackReplayView> getViewClass() {
        return TrackReplayView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    /**
     * initContentView runs first because every later map call goes through baiduMap.
     * TextUtils.isEmpty also accepts null, so a missing extra leaves the search field untouched.
     */
    @Override
    protected void initData() {
        initContentView();
        apiService = new ApiClient(this);
        view.initTitleBar();
        carNum = getIntent().getStringExtra("carNum");
        if(!TextUtils.isEmpty(carNum)){
            view.carSearch.setText(carNum);
        }
        view.setClickListeners(this,R.id.car_search,R.id.car_color,R.id.car_date,R.id.car_sure,R.id.car_suspend,R.id.car_stop,R.id.car_start,R.id.fast_back,R.id.fast_forward);
    }

    public void initContentView() {
        mapView = (MapView) this.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // The location layer is switched on here and switched off again in onDestroy.
        baiduMap.setMyLocationEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.car_color:
                showColorPopup();
                break;
            case R.id.car_date:
                startActivityForResult(new Intent(this,DateSelectActivity.class),12345);
                break;
            case R.id.car_search:
                loadCarList();
                break;
            case R.id.car_start:
                // Refuses to start while computeRunnable is marked as running, so playback never
                // reads a list that is only partly filled.
                if(computing){
                    ToastUtils.show("数据正在计算中");
                    return;
                }
                if(interpolatedPoints.size() <= 0){
                    ToastUtils.show("暂无数据");
                    return;
                }
                view.carStart.setVisibility(View.GONE);
                view.carSuspend.setVisibility(View.VISIBLE);
                // Three cases: if playback has not started, it restarts from index 0; if it is
                // running but paused, it resumes from the saved pointIndex; if it is already
                // running, nothing is posted, so two moveCarRunnable chains never run at once.
                if(!playing){
                    playing = true;
                    pointIndex = 0;
                    startPlayback();
                }else{
                    if(paused){
                        startPlayback();
                        paused = false;
                    }
                }
                break;
            case R.id.car_stop:
                // With playing cleared, the next start begins again from index 0. The marker is
                // put back on the first raw point.
                playing = false;
                handler.removeCallbacksAndMessages(null);
                if(carMarker != null){
                    carMarker.remove();
                }
                if(rawPoints.size() > 0){
                    MarkerOptions options = new MarkerOptions().position(rawPoints.get(0)).icon(carIcon);
                    carMarker = (Marker) baiduMap.addOverlay(options);
                }
                break;
            case R.id.car_sure:
                // Queued frames and old overlays are dropped before the reload so the old track
                // cannot keep animating over the new one.
                handler.removeCallbacksAndMessages(null);
                if(routeLine != null){
                    routeLine.remove();
                }
                if(carMarker != null){
                    carMarker.remove();
                }
                pointIndex = 0;
                loadTrack();
                break;
            case R.id.car_suspend:
                view.carStart.setVisibility(View.VISIBLE);
                view.carSuspend.setVisibility(View.GONE);
                paused = true;
                handler.removeCallbacksAndMessages(null);
                break;
            case R.id.fast_back:
                // Doubling the delay slows playback, capped at 160 ms. Starting from 160 and only
                // doubling or halving, frameDelay stays in {20, 40, 80, 160}, which the labels map
                // as 8X, 4X, 2X and 1X (160 / frameDelay).
                if(frameDelay < 160){
                    frameDelay = frameDelay*2;
                    switch (frameDelay){
                        case 20:
                            ToastUtils.show("8X");
                            break;
                        case 40:
                            ToastUtils.show("4X");
                            break;
                        case 80:
                            ToastUtils.show("2X");
                            break;
                        case 160:
                            ToastUtils.show("1X");
                            break;
                    }
                }
                break;
            case R.id.fast_forward:
                // Halving speeds playback up to a floor of 20 ms; for example, 80 becomes 40 and
                // shows "4X". The new delay applies from the next postDelayed.
                if(frameDelay > 20){
                    frameDelay = frameDelay/2;
                    switch (frameDelay){
                        case 20:
                            ToastUtils.show("8X");
                            break;
                        case 40:
                            ToastUtils.show("4X");
                            break;
                        case 80:
                            ToastUtils.show("2X");
                            break;
                        case 160:
                            ToastUtils.show("1X");
                            break;
                    }
                }
                break;
        }
    }

    private void loadCarList(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("roleCode", VMApplication.getRoleCode());
        apiService.postUserInfo40014(map, new BaseCallback<CarListEntity>() {

            @Override
            public void onSuccess(Response<CarListEntity> response) {
                // Only status 0 opens the car list; any other status is ignored without a message.
                if(response.body().head.st == 0){
                    view.showCarPopup(response.body().body.carList);
                }
            }
        });
    }

    private void loadTrack(){
        Map<String, Object> map = new HashMap<>();
        map.put("licensePlateNumber", carNum);
        map.put("dateTime", date);
        // Both window bounds are the parsed value divided by 1000L before sending; an unset
        // startTime still joins as date + " " + "".
        map.put("startTime", DateUtils.parse(date+" "+startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))/1000L);
        map.put("endTime", DateUtils.parse(date+" "+endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))/1000L);
        apiService.postReportForm30007(map, new DialogCallback<CarTrackEntity>(this) {
            @Override
            public void onSuccess(Response<CarTrackEntity> response) {
                if (response.body().head.st == 0) {
                    // 数据加载
                    pointList = response.body().body.pointList;
                    // On an empty result, the overlays already on the map stay as they were.
                    if (pointList == null || pointList.isEmpty()) {
                        ToastUtils.show("数据为空");
                        return;
                    }
                    rawPoints.clear();
                    for (int i = 0; i < pointList.size(); i++) {
                        // gpsY is used as the latitude and gpsX as the longitude.
                        rawPoints.add(new LatLng(pointList.get(i).gpsY, pointList.get(i).gpsX));
                    }
                    // clear removes every overlay, including the previous route and marker, before
                    // the new ones are added.
                    baiduMap.clear();
                    mapStatusBuilder = new MapStatus.Builder();
                    mapStatusBuilder.target(rawPoints.get(0)).zoom(14.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
                    PolylineOptions polyOptions = new PolylineOptions().width(13).color(lineColors[colorIndex]).points(rawPoints);
                    routeLine = (Polyline) baiduMap.addOverlay(polyOptions);
                    MarkerOptions options = new MarkerOptions().position(rawPoints.get(0)).icon(carIcon);
                    carMarker = (Marker) baiduMap.addOverlay(options);
                    // Built only after the route is drawn, so playback waits on the next posted
                    // computeRunnable.
                    buildInterpolatedPath();
                } else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }

    /**
     * One descriptor shared by every marker created in this activity.
     */
    BitmapDescriptor carIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.car_move);

    /**
     * 是否已开始播放
     */
    private boolean playing = false;

    /**
     * Set by suspend and cleared when start resumes; the car_start branch reads it only while
     * playing is true.
     */
    private boolean paused = false;

    /**
     * 播放路线点
     */
    List<LatLng> rawPoints = new ArrayList<>();
    /**
     * Playback path; moveCarRunnable indexes it through pointIndex.
     */
    List<LatLng> interpolatedPoints = new ArrayList<>();

    Handler handler = new Handler();

    /**
     * Index in interpolatedPoints of the next frame to draw; reset to 0 on start, on confirm and
     * at the end of the path.
     */
    private int pointIndex = 0;
    private Marker carMarker;
    private List<CarTrackEntity.PointList> pointList = new ArrayList<>();

    /**
     * Posts immediately rather than after frameDelay; callers must ensure no chain is already
     * queued.
     */
    public void startPlayback() {
        handler.post(moveCarRunnable);
    }

    /**
     * Delay in milliseconds between frames; 160 is normal speed (1X).
     */
    private int frameDelay = 160;




    /**
     * One frame: remove the old marker, add a new one at pointIndex, then either queue the next
     * frame or stop at the end. The size check in car_start keeps get(pointIndex) in range on the
     * first frame.
     */
    private Runnable moveCarRunnable = new Runnable() {
        @Override
        public void run() {

            if (carMarker != null) carMarker.remove();

            // 车辆图标朝向下一个插值点
            if (pointIndex + 1 < interpolatedPoints.size()) {
                float bearing = computeBearing(interpolatedPoints.get(pointIndex), interpolatedPoints.get(pointIndex + 1));
                MarkerOptions options = new MarkerOptions().rotate(bearing).position(interpolatedPoints.get(pointIndex)).icon(carIcon);
                carMarker = (Marker) baiduMap.addOverlay(options);
            } else {
                MarkerOptions options = new MarkerOptions().position(interpolatedPoints.get(pointIndex)).icon(carIcon);
                carMarker = (Marker) baiduMap.addOverlay(options);
            }

            // For example, with 19 points, index 18 is the last frame; it resets pointIndex to 0
            // and posts nothing more, so the loop ends.
            if (pointIndex < interpolatedPoints.size()-1) {
                pointIndex = pointIndex + 1;
                handler.postDelayed(moveCarRunnable, frameDelay);
            } else {
                pointIndex = 0;
            }
        }
    };

    @Override
    protected void onPause() {
        // MapView has to receive the activity's lifecycle calls to pause and resume its own
        // rendering.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map is released before super.onDestroy and mapView is set to null, so no map call
        // may follow this point; a queued playback frame is dropped first.
        handler.removeCallbacks(moveCarRunnable);
        baiduMap.setMyLocationEnabled(false);
        mapView.getMap().clear();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    public void showColorPopup() {
        final List<String> colorList = new ArrayList<>();
        // colorList is rebuilt on every call, but the adapter created inside convert keeps the
        // list that was current when the dialog was built.
        for (int i = 0; i < lineColors.length; i++) colorList.add(colorHexes[i]);
        if (carColorPopup == null) {
            carColorPopup = new BaseDialog(this ,R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder viewHolder) {
                    RecyclerView recyclerView = (RecyclerView) viewHolder.findView(R.id.car_list);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(TrackReplayActivity.this.getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarColorAdapter adapter = new CarColorAdapter(colorList);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View viewPopup, int position) {
                            // The same position picks the hex string for the swatch and, through
                            // colorIndex, the ARGB value for the route line.
                            TrackReplayActivity.this.view.carColorText.setBackgroundColor(Color.parseColor(colorList.get(position)));
                            colorIndex = position;
                            carColorPopup.dismiss();
                            // 更换路线颜色; with no route drawn yet, the colour is used when one is loaded
                            if(routeLine != null) {
                                routeLine.remove();
                                PolylineOptions polyOptions = new PolylineOptions().width(13).color(lineColors[colorIndex]).points(rawPoints);
                                routeLine = (Polyline) baiduMap.addOverlay(polyOptions);
                            }
                        }
                    });
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
            };
            carColorPopup.setCancelOnTouchOutside(true);
            carColorPopup.setWidth(DensityUtils.dp2px(getActivity(),200.0f));
        }
        carColorPopup.show();
    }

    /**
     * Linear blend from start to stop, where ratio = scale / 10. For example, scale 3 between
     * (30.0, 120.0) and (30.1, 120.2) gives (30.03, 120.06).
     */
    public LatLng interpolate(int scale, double startLat, double startLng, double stopLat, double stopLng) {
        double ratio = DoubleMath.divide(scale, 10.0);
        double latitude = startLat + ratio * (stopLat - startLat);
        double longitude = startLng + ratio * (stopLng - startLng);
        return new LatLng(latitude, longitude);
    }

    /**************************************************     方向处理      ****************************************************************/

    public void buildInterpolatedPath() {
        // Clearing the list and then posting leaves interpolatedPoints empty until the posted
        // runnable runs, after the current message has finished.
        interpolatedPoints.clear();
        computeHandler.post(computeRunnable);
    }


    /**
     * Factor applied to both coordinates before computing the bearing.
     */
    private double coordScale = 1e6;


    /**
     * True only while computeRunnable's loop is running; car_start checks it.
     */
    private boolean computing = false;

    private Handler computeHandler = new Handler();

    /**
     * Raw point 0 is copied, then each segment adds ratios 0.1 to 0.9. Later raw points are
     * therefore not in the list themselves, and n raw points give 1 + 9(n − 1) entries; for
     * example, 3 points give 19.
     */
    private Runnable computeRunnable = new Runnable() {
        @Override
        public void run() {
            computing = true;
            // 相邻两个原始点之间插入9个过渡点
            for (int i = 0; i < rawPoints.size(); i++) {
                if (i == 0) {
                    interpolatedPoints.add(new LatLng(rawPoints.get(0).latitude, rawPoints.get(0).longitude));
                } else {
                    for (int j = 1; j < 10; j++) {
                        interpolatedPoints.add(interpolate(j, rawPoints.get(i - 1).latitude, rawPoints.get(i - 1).longitude, rawPoints.get(i).latitude, rawPoints.get(i).longitude));
                    }
                }
            }
            computing = false;
        }
    };

    /**
     * Returns degrees measured counterclockwise from due east. Examples: east gives 0, north-east
     * 45, north 90, south -90, west -180, and north-west -225 (the same direction as 135).
     */
    private float computeBearing(LatLng from, LatLng dest) {

        LatLng fromScaled = toScaledLatLng(from);
        LatLng destScaled = toScaledLatLng(dest);

        float bearing = 0.0f;

        // Equal longitudes make a vertical segment, whose bearing the else branch gives.
        if (destScaled.longitude != fromScaled.longitude) {
            // The atan of latitude change over longitude change, converted to degrees, lies
            // between -90 and 90; the western half is then shifted by 180.
            double base = Math.atan((destScaled.latitude - fromScaled.latitude) / (destScaled.longitude - fromScaled.longitude)) * 360 / (2 * Math.PI);
            bearing = (float) -(destScaled.longitude < fromScaled.longitude ? -base + 90 + 90 : -base);
        } else {
            bearing = -90 * ((destScaled.latitude - fromScaled.latitude > 0) ? -1 : 1);
        }

        return bearing;

    }


    /**
     * Multiplies both coordinates by coordScale.
     */
    private LatLng toScaledLatLng(LatLng ll) {
        return new LatLng(ll.latitude * coordScale, ll.longitude * coordScale);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes that a RESULT_OK reply always carries an Intent, since data is read without a
        // null check.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                // Matches the request code passed for car_date in onClick; the labels are
                // refreshed along with the stored fields.
                case 12345:
                    date = data.getStringExtra("date");
                    startTime = data.getStringExtra("startTime");
                    view.startTime.setText("开始时间："+date+" "+startTime);
                    endTime = data.getStringExtra("endTime");
                    view.endTime.setText("结束时间："+date+" "+endTime);
                    break;
            }
        }
    }
}
