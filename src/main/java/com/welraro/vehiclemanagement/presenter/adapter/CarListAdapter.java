/*
 * Lists vehicles with driver, phone, plate, speed, a status label and a street address. The
 * address is resolved per row by an asynchronous Baidu reverse-geocoding request started during
 * binding. Each bind creates its own GeoCoder and records it in the location view's tag. The
 * callback compares against that tag so a late answer cannot overwrite a row that has since been
 * rebound.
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
import com.welraro.vehiclemanagement.presenter.entity.CarLocationEntity;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarLocationEntity.ResultList, BaseViewHolder> {

    public CarListAdapter(@Nullable List data) {
        super(R.layout.item_car_list, data);
    }

    /**
     * Text fields are filled synchronously. The address is filled later from the geocoder
     * callback, on whichever bind's request still owns the view.
     */
    @Override
    protected void convert(BaseViewHolder helper, CarLocationEntity.ResultList item) {
        //司机姓名
        TextView name = helper.getView(R.id.driver_name);

        //司机电话
        TextView driverNumber = helper.getView(R.id.driver_phone);
        //车牌号
        TextView carNumber = helper.getView(R.id.car_number);
        //车速
        TextView speed = helper.getView(R.id.car_speed);

        //位置
        TextView location = helper.getView(R.id.car_location);

        //车辆状态
        TextView carStatus = helper.getView(R.id.car_status);

        name.setText("司机：" + item.drivername);
        driverNumber.setText("手机号：" + item.mobile);

        carNumber.setText("车牌号：" + item.carNumber);
        // The raw gpsSpeed value is joined with the unit, so 60 shows as 车速：60km/h.
        speed.setText("车速：" + item.gpsSpeed + "km/h");


        // Only codes 1, 2 and 3 have their own labels. Any other value, including 0 or a negative
        // number, falls through to 离线.
        if (item.carStatus == 1) {
            carStatus.setText("行驶");
        } else if (item.carStatus == 2) {
            carStatus.setText("怠速？");
        } else if (item.carStatus == 3) {
            carStatus.setText("闲置");
        } else {
            carStatus.setText("离线");
        }


        // LatLng takes latitude first, then longitude.
        LatLng latlng = new LatLng(item.latitude, item.longitude);
        // 创建地理编码检索实例
        GeoCoder geoCoder = GeoCoder.newInstance();
        // The row keeps its latest lookup, so an older one answering after the row is rebound is
        // dropped.
        location.setTag(geoCoder);
        // 创建地理编码检索监听者
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // Only reverse lookups are issued, so the forward-geocode callback has nothing to
            // handle.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            // The callback writes into the TextView captured at bind time, only while the row
            // still shows this car; each lookup's geocoder is released once it has answered.
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroying before the tag check means a stale geocoder whose answer is discarded
                // is still released.
                geoCoder.destroy();
                // This compares references. Each bind stores a new GeoCoder instance, so only the
                // most recent request for this view passes.
                if (location.getTag() != geoCoder) {
                    return;
                }
                // 获取反向地理编码结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详细地址获取失败
                    location.setText("地址：");
                } else {
                    // 详细地址获取成功
                    location.setText("地址：" + result.getAddress());
                }

            }
        };

        // 设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(listener);

        // 发起反地理编码请求(经纬度->地址信息)
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
    }
}
