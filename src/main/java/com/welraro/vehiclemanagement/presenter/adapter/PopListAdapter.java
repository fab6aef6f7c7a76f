/*
 * Fills the rows of a dropdown list from PopListEntity items, putting each item's name into the
 * car_num text of item_pop_car; no other entity field is shown.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.PopListEntity;

import java.util.List;

public class PopListAdapter extends BaseQuickAdapter<PopListEntity, BaseViewHolder> {
  public PopListAdapter(@Nullable List<PopListEntity> data) {
    super(R.layout.item_pop_car, data);
  }

  @Override protected void convert(BaseViewHolder helper, PopListEntity item) {
    bindPopItem(helper, item);
  }

  protected void bindPopItem(BaseViewHolder helper, PopListEntity item) {
    /**
     * 下拉框 item
     *
     * item_pop_car.xml
     */
    helper.setText(R.id.car_num, item.name);
  }
}
