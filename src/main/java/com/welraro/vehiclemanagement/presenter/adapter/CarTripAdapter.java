/*
 * Shows a trip's start and end times, stop duration, and start and end addresses. Each address is
 * decoded from a "longitude,latitude" string and resolved by its own asynchronous Baidu
 * reverse-geocoding request. Each address view keeps its own GeoCoder in its tag, so the two
 * lookups never gate each other. A late answer for a rebound row is discarded.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.CarTripEntity;

import java.util.List;

public class CarTripAdapter extends BaseQuickAdapter<CarTripEntity.CarDrivingList, BaseViewHolder> {

    public CarTripAdapter(@Nullable List data) {
        super(R.layout.item_car_trip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTripEntity.CarDrivingList item) {

        // The label and time are joined with no separator, so the text reads 开始时间 followed
        // directly by startTime.
        helper.setText(R.id.one, "开始时间" + item.startTime);
        helper.setText(R.id.three, "结束时间" + item.endTime);
        // stopingTime is shown with a minutes suffix, so 15 shows as 15分钟.
        helper.setText(R.id.five, item.stopingTime + "分钟");

        //开始地点
        TextView startLocation = helper.getView(R.id.two);
        // The string is expected as "longitude,latitude". A value with no comma throws
        // ArrayIndexOutOfBoundsException at start[1], and a non-numeric part throws
        // NumberFormatException.
        String[] start = item.startAddress.split(",");
        // Index 1 goes to the latitude argument and index 0 to longitude. For "116.40,39.90" this
        // builds LatLng(39.90, 116.40).
        LatLng latlng1 = new LatLng(Float.valueOf(start[1]),Float.valueOf(start[0]));

        //结束地点
        TextView endLocation = helper.getView(R.id.four);
        String[] end = item.endAddress.split(",");
        // The end address follows the same "longitude,latitude" order and fails the same way on
        // malformed input.
        LatLng latlng2 = new LatLng(Float.valueOf(end[1]),Float.valueOf(end[0]));

        // 创建地理编码检索实例
        GeoCoder geoCoder = GeoCoder.newInstance();
        // Each address view keeps its latest lookup, so an older one answering after the row is
        // rebound is dropped; a geocoder is released once it has answered.
        startLocation.setTag(geoCoder);
        // 创建地理编码检索监听者
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // Only reverse lookups are issued, so the forward-geocode callback stays empty.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Release happens before the staleness check, so a discarded answer still frees
                // its geocoder.
                geoCoder.destroy();
                // Reference comparison against the tag set at bind time. A later bind replaces the
                // tag, so this answer is ignored.
                if (startLocation.getTag() != geoCoder) {
                    return;
                }
                // 获取反向地理编码结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详细地址获取失败
                    startLocation.setText("开始地点：");
                } else {
                    // 详细地址获取成功
                    startLocation.setText("开始地点：" + result.getAddress());
                }

            }
        };

        // 设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(listener);

        // 发起反地理编码请求(经纬度->地址信息)
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng1));



        // 创建地理编码检索实例
        GeoCoder geoCoder1 = GeoCoder.newInstance();
        // A separate tag on the end view means a stale start lookup cannot suppress a fresh end
        // lookup, or the reverse.
        endLocation.setTag(geoCoder1);
        // 创建地理编码检索监听者
        OnGetGeoCoderResultListener listener1 = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // As with the start lookup, the geocoder is released whether or not its answer is
                // still wanted.
                geoCoder1.destroy();
                if (endLocation.getTag() != geoCoder1) {
                    return;
                }
                // 获取反向地理编码结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详细地址获取失败
                    endLocation.setText("结束地点：");
                } else {
                    // 详细地址获取成功
                    endLocation.setText("结束地点：" + result.getAddress());
                }

            }
        };

        // 设置地理编码检索监听者
        geoCoder1.setOnGetGeoCodeResultListener(listener1);

        // 发起反地理编码请求(经纬度->地址信息)
        // The two requests run independently, so the end address may arrive before the start
        // address.
        geoCoder1.reverseGeoCode(new ReverseGeoCodeOption().location(latlng2));



    }
}
