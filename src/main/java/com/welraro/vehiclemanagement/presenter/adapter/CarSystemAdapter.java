/*
 * Fills a popup list with car system names, using the shared item_pop_car row.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.CarSystemEntity;

import java.util.List;

public class CarSystemAdapter extends BaseQuickAdapter<CarSystemEntity.CarSystemList, BaseViewHolder> {

    public CarSystemAdapter(@Nullable List data) {
        super(R.layout.item_pop_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSystemEntity.CarSystemList item) {

        // systemName is set as given. Nothing substitutes text for a missing name.
        helper.setText(R.id.car_num, item.systemName);

    }
}
