/*
 * Fills a popup list with car model names, one text view per entry.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.CarModeEntity;

import java.util.List;

/**
 * 车型
 */

public class CarModesAdapter extends BaseQuickAdapter<CarModeEntity.CarModesList, BaseViewHolder> {

    public CarModesAdapter(@Nullable List data) {
        // It reuses item_pop_car and its car_num text view, as CarPopAdapter, CarSystemAdapter and
        // CarTeamAdapter do.
        super(R.layout.item_pop_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModeEntity.CarModesList item) {

        helper.setText(R.id.car_num, item.modesName);
    }
}
