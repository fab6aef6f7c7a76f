/*
 * Renders colour swatches from colour strings, painting each row's view with the parsed colour.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;

import java.util.List;

/**
 * 车辆颜色 适配器
 */

public class CarColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.car_color);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" paints
        // red. An unrecognised string throws IllegalArgumentException during binding.
        img.setBackgroundColor(Color.parseColor(item));
    }

    public CarColorAdapter(@Nullable List data) {
        super(R.layout.color_item, data);
    }
}
