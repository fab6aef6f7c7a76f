/*
 * Binds an oil consumption ranking into the same item_date rows the mileage list uses, with plate
 * number, consumption and rank in the three text slots.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.OilConsumptionEntity;

import java.util.List;

public class OilConsumptionAdapter extends BaseQuickAdapter<OilConsumptionEntity.ResultList, BaseViewHolder> {
  public OilConsumptionAdapter(@Nullable List<OilConsumptionEntity.ResultList> data) {
    super(R.layout.item_date, data);
  }

  @Override protected void convert(BaseViewHolder helper, OilConsumptionEntity.ResultList item) {
    bindOilConsumptionItem(helper, item);
  }

  protected void bindOilConsumptionItem(BaseViewHolder helper, OilConsumptionEntity.ResultList item) {
    /**
     * 油耗 item
     *
     * item_date.xml
     */
    helper.setText(R.id.text1, item.licensePlateNumber);
    // oilWear is passed as it stands, with no unit appended, unlike the mileage and score values.
    helper.setText(R.id.text2, item.oilWear);
    helper.setText(R.id.text3, "第"+ item.ranking + "名");
  }
}
