/*
 * Lists drivers with a circular avatar, name, mobile number and assigned plate. The avatar loads
 * asynchronously through Glide, and the text fields are set immediately.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.ImageOptions;
import com.welraro.vehiclemanagement.presenter.entity.DriverInfoEntity;
import com.welraro.vehiclemanagement.widget.view.CircleImageView;

import java.util.List;

/**
 * 司机管理 adapter
 */

public class DriverListAdapter extends BaseQuickAdapter<DriverInfoEntity.DriverList, BaseViewHolder> {

    public DriverListAdapter(@Nullable List data) {
        super(R.layout.item_driver_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverInfoEntity.DriverList item) {
        CircleImageView userHead = helper.getView(R.id.user_head);
        // circleOptions is used instead of the defaultOptions used for car images. The result goes
        // into a CircleImageView, and a recycled row's pending load is replaced by this one.
        Glide.with(mContext).load(item.userHeadImg).apply(ImageOptions.circleOptions()).into(userHead);
        // Name, mobile and plate are set as given, with no fallback text for missing values.
        helper.setText(R.id.user_name, item.userName);
        helper.setText(R.id.user_driver_num, item.mobile);
        helper.setText(R.id.user_car_num, item.licensePlateNumber);
    }
}
