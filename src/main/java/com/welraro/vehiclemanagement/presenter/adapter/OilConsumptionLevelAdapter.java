/*
 * Shows a plain list of level strings, one per item_data_level row, with each string set directly
 * as the row's only text. convert delegates to bindLevelItem, so subclasses can change the
 * binding.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;

import java.util.List;

public class OilConsumptionLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public OilConsumptionLevelAdapter(@Nullable List<String> data) {
    super(R.layout.item_data_level, data);
  }

  @Override protected void convert(BaseViewHolder helper, String item) {
    bindLevelItem(helper, item);
  }

  protected void bindLevelItem(BaseViewHolder helper, String item) {
    /**
     * 等级 item
     *
     * item_data_level.xml
     */
    helper.setText(R.id.text, item);
  }
}
