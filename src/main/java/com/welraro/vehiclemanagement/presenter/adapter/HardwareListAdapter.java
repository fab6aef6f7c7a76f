/*
 * Binds each hardware installation record into one item_hardware_list row, filling plate number,
 * driver name, hardware model and state text. BaseQuickAdapter's convert hook delegates to
 * bindHardwareItem, so subclasses can override the binding.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.HardWareEntity;

import java.util.List;

public class HardwareListAdapter extends BaseQuickAdapter<HardWareEntity.HardwareList, BaseViewHolder> {
  public HardwareListAdapter(@Nullable List<HardWareEntity.HardwareList> data) {
    super(R.layout.item_hardware_list, data);
  }

  @Override protected void convert(BaseViewHolder helper, HardWareEntity.HardwareList item) {
    bindHardwareItem(helper, item);
  }

  protected void bindHardwareItem(BaseViewHolder helper, HardWareEntity.HardwareList item) {
    /**
     * 硬件安装管理Item
     * 硬件型号   司机姓名  车牌号码   状态
     *
     * item_hardware_list.xml
     */
    helper.setText(R.id.card_num, item.licensePlateNumber);
    helper.setText(R.id.driver_name, item.userName);
    // Appending an empty string turns the model into text for setText; a null model shows as the
    // word null.
    helper.setText(R.id.dvn_num, item.hardwareModel + "");
    helper.setText(R.id.state, item.stateName);
  }
}
