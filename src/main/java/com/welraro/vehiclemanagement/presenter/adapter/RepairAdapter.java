/*
 * Binds repair records into the shared item_insurance_limited layout. The status name fills the
 * slot other lists use for the plate number, followed by cost, repair date and driver.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.RepairEntity;
import com.welraro.vehiclemanagement.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RepairAdapter extends BaseQuickAdapter<RepairEntity.ServiceList, BaseViewHolder> {
  public RepairAdapter(@Nullable List<RepairEntity.ServiceList> data) {
    super(R.layout.item_insurance_limited, data);
  }

  @Override protected void convert(BaseViewHolder helper, RepairEntity.ServiceList item) {
    bindRepairItem(helper, item);
  }

  protected void bindRepairItem(BaseViewHolder helper, RepairEntity.ServiceList item) {
    /**
     * 修理记录Item
     *
     * item_insurance_limited.xml
     */
    helper.setText(R.id.plate_number, item.statusName);
    // Cost gets the yuan sign appended, and repairTime below is formatted with a yyyy-MM-dd
    // pattern through the app's DateUtils.
    helper.setText(R.id.tv_cost, item.maintainCost + "元");
    helper.setText(R.id.annual_survey, DateUtils.format(item.repairTime, new SimpleDateFormat("yyyy-MM-dd")));
    helper.setText(R.id.handle_driver, item.userName);
  }
}
