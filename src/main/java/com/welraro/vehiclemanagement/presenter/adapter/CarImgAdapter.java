/*
 * Displays a car's photos by loading each ImgList entry's resUrl into a row image through Glide
 * with the shared default options.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.ImageOptions;
import com.welraro.vehiclemanagement.presenter.entity.CarInfoEntity;

import java.util.List;

public class CarImgAdapter extends BaseQuickAdapter<CarInfoEntity.CarInfo.ImgList, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CarInfoEntity.CarInfo.ImgList item) {
        ImageView img = helper.getView(R.id.car_img);

        // The load is asynchronous and bound to mContext. Rebinding a recycled view to a new URL
        // supersedes the earlier request on that view.
        Glide.with(mContext).load(item.resUrl).apply(ImageOptions.defaultOptions()).into(img);
    }

    public CarImgAdapter(@Nullable List data) {
        super(R.layout.item_car_img, data);
    }
}
