/*
 * Binds vehicles into item_vehicle_chief rows. Glide loads the brand logo from brandImg, and car
 * type, vehicle number and driver name fill the text views.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.VehicleEntity;

import java.util.List;

public class VehicleAllAdapter extends BaseQuickAdapter<VehicleEntity.VehicleList, BaseViewHolder> {
  public VehicleAllAdapter(@Nullable List<VehicleEntity.VehicleList> data) {
    super(R.layout.item_vehicle_chief, data);
  }

  @Override protected void convert(BaseViewHolder helper, VehicleEntity.VehicleList item) {
    bindVehicleItem(helper, item);
  }

  protected void bindVehicleItem(BaseViewHolder helper, VehicleEntity.VehicleList item){
    /**
     * 车辆列表
     *
     * item_vehicle_chief.xml
     */
    ImageView brandImage = helper.getView(R.id.brand_image);
    // Glide is tied to the adapter's context and loads straight into the row's ImageView, which
    // cancels any earlier load for that recycled view.
    Glide.with(mContext).load(item.brandImg).into(brandImage);
    helper.setText(R.id.tv_distype, item.carType);
    helper.setText(R.id.plate_number_vehicle, item.vehicleNum);
    helper.setText(R.id.vehicle_driver, item.driverName);
  }
}
