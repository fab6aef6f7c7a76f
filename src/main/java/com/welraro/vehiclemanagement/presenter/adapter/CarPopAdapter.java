/*
 * Fills a car-picker popup with licence plate numbers from the car list.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;

import java.util.List;

public class CarPopAdapter extends BaseQuickAdapter<CarListEntity.CarList, BaseViewHolder> {

    public CarPopAdapter(@Nullable List data) {
        super(R.layout.item_pop_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListEntity.CarList item) {

        // TextUtils.isEmpty is true for both null and "". An entry without a plate therefore reads
        // 全部 instead of a blank row.
        if (TextUtils.isEmpty(item.licensePlateNumber)){
            helper.setText(R.id.car_num, "全部");
        }else {
            helper.setText(R.id.car_num, item.licensePlateNumber);
        }
    }
}
