/*
 * Wraps a Baidu LocationClient. The constructor creates the client and applies a lazily built
 * default option set, setOption swaps in options supplied by the caller, and start begins locating
 * unless the client is already running. Default and custom options are kept in separate fields, so
 * getDefaultOption keeps returning the same preset after later setOption calls.
 */
package com.welraro.vehiclemanagement.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private LocationClient locationClient = null;
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;
    private Object lock = new Object();

    public LocationHelper(Context context) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * For a null option this returns false and leaves the client untouched. A running client is
     * stopped before the new option is applied and is not restarted, so callers must call start
     * again to resume updates.
     */
    public boolean setOption(LocationClientOption option) {
        boolean flag = false;
        if (option != null) {
            if (locationClient.isStarted())
                locationClient.stop();
            customOption = option;
            locationClient.setLocOption(customOption);
            flag = true;
        }

        return flag;
    }

    public LocationClientOption getDefaultOption() {
        // Built once and cached; the constructor is the first caller, so every later call returns
        // that same object.
        if (defaultOption == null) {
            //获取配置
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
            defaultOption.setScanSpan(3000); //可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true); //可选，设置是否需要地址描述
            defaultOption.setNeedDeviceDirect(false);   //可选，设置是否需要设备方向结果
            defaultOption.setLocationNotify(false);   //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
            defaultOption.setIgnoreKillProcess(true);  //可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            defaultOption.setIsNeedLocationDescribe(true);   //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            defaultOption.setIsNeedLocationPoiList(true);  //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            defaultOption.SetIgnoreCacheException(false);    //可选，默认false，设置是否收集CRASH信息，默认收集
            defaultOption.setNeedDeviceDirect(false);   //可选，默认false，返回的定位结果是否包含手机机头的方向

        }
        return defaultOption;
    }


    public void start() {
        synchronized (lock) {
            // Calling start twice does nothing extra, because a client that is already started is
            // left alone.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }


}
