/*
 * Shows a grid or list of car brands, each row pairing a remotely loaded logo with the brand name.
 * Glide fetches the image asynchronously, and the name is set at once.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.ImageOptions;
import com.welraro.vehiclemanagement.presenter.entity.CarBandEntity;

import java.util.List;

public class CarBrandAdapter extends BaseQuickAdapter<CarBandEntity.CarBrandList, BaseViewHolder> {

    public CarBrandAdapter(@Nullable List data) {
        super(R.layout.item_car_band, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBandEntity.CarBrandList item) {

        ImageView bandImg = helper.getView(R.id.band_img);
        // Glide ties the request to mContext's lifecycle, so loads stop with it. Calling into() on
        // a recycled ImageView replaces any load still pending for the item the view showed
        // before.
        Glide.with(mContext).load(item.brandImg).apply(ImageOptions.defaultOptions()).into(bandImg);
        helper.setText(R.id.band_name, item.brandName);
    }
}
