/*
 * Fills a popup list with fleet names, using the shared item_pop_car row.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.CarTeamEntity;

import java.util.List;

public class CarTeamAdapter extends BaseQuickAdapter<CarTeamEntity.FleetList, BaseViewHolder> {

    public CarTeamAdapter(@Nullable List data) {
        super(R.layout.item_pop_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTeamEntity.FleetList item) {

        // fleetName is set as given, with no fallback label for a missing name.
        helper.setText(R.id.car_num, item.fleetName);

    }
}
