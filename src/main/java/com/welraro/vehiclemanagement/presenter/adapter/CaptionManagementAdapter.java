/*
 * Binds each dispatch record to a row of the departure-management layout, filling four text slots
 * with plate number, cost, user name and goOutNum. The layout is shared with
 * DepartureManagementAdapter, which fills text3 and text4 with different fields.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.CaptionCarEntity;

import java.util.List;

/**
 *车队管理 派车管理 Adapter
 */

public class CaptionManagementAdapter extends BaseQuickAdapter<CaptionCarEntity.DispatchList, BaseViewHolder> {

    public CaptionManagementAdapter(@Nullable List data) {
        super(R.layout.item_departure_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaptionCarEntity.DispatchList item) {

        helper.setText(R.id.text1,item.licensePlateNumber);
        // Concatenation turns carCost into text whatever its type and appends the yuan sign, so
        // 12.5 shows as 12.5元.
        helper.setText(R.id.text2,item.carCost+"元");
        helper.setText(R.id.text3,item.userName);
        helper.setText(R.id.text4,item.goOutNum);
    }
}
