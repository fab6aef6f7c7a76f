/*
 * Lists a driver's dispatch records with plate number, dispatch date, return date and cost. It
 * uses the same row layout as CaptionManagementAdapter.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.presenter.entity.DriverCarEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class DepartureManagementAdapter extends BaseQuickAdapter<DriverCarEntity.DispatchList, BaseViewHolder> {

    public DepartureManagementAdapter(@Nullable List data) {
        super(R.layout.item_departure_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverCarEntity.DispatchList item) {

        // Slot mapping differs from CaptionManagementAdapter on the same layout. Here text3 holds
        // cost and text4 holds the return date.
        helper.setText(R.id.text1,item.licensePlateNumber);
        // Dates use a yyyy/MM/dd pattern, and a fresh formatter is created per bind.
        helper.setText(R.id.text2,DateUtils.format(item.dispatchTime,
                new SimpleDateFormat("yyyy/MM/dd")));
        helper.setText(R.id.text4,DateUtils.format(item.returnTime,
                new SimpleDateFormat("yyyy/MM/dd")));
        // The cost gets the yuan suffix by concatenation, so 80 shows as 80元.
        helper.setText(R.id.text3,item.carCost+"元");
    }
}
