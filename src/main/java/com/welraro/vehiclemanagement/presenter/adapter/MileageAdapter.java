/*
 * Binds a mileage ranking into item_date rows, one vehicle per row, showing plate number, distance
 * and rank.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.MileageEntity;

import java.util.List;

public class MileageAdapter extends BaseQuickAdapter<MileageEntity.ResultList, BaseViewHolder> {
  public MileageAdapter(@Nullable List<MileageEntity.ResultList> data) {
    super(R.layout.item_date, data);
  }

  @Override protected void convert(BaseViewHolder helper, MileageEntity.ResultList item) {
    bindMileageItem(helper, item);
  }

  protected void bindMileageItem(BaseViewHolder helper, MileageEntity.ResultList item) {
    /**
     * 里程 item
     *
     * item_date.xml
     */
    helper.setText(R.id.text1, item.licensePlateNumber);
    // Appends the unit, so 1200 shows as 1200KM.
    helper.setText(R.id.text2, item.mileage + "KM");
    // Wraps the rank in the ordinal pattern, so a ranking of 3 shows as 第3名, the same form the
    // score and oil consumption lists use.
    helper.setText(R.id.text3, "第"+ item.ranking + "名");
  }
}
