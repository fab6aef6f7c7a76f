/*
 * Binds insurance, annual inspection and driving-restriction records into item_insurance_limited
 * rows, one record per row, showing plate, cost, date and handling driver.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.InsuranceEntity;
import com.welraro.vehiclemanagement.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class InsurLimitedAdapter extends BaseQuickAdapter<InsuranceEntity.YearInspectionList, BaseViewHolder> {
  public InsurLimitedAdapter(@Nullable List<InsuranceEntity.YearInspectionList> data) {
    super(R.layout.item_insurance_limited, data);
  }

  @Override protected void convert(BaseViewHolder helper, InsuranceEntity.YearInspectionList item) {
    bindInsuranceItem(helper, item);
  }

  protected void bindInsuranceItem(BaseViewHolder helper, InsuranceEntity.YearInspectionList item) {
    /**
     * 保险，年审，限行Item
     *
     * item_insurance_limited.xml
     */
    helper.setText(R.id.plate_number, item.licensePlateNumber);
    // The cost is shown with the yuan sign appended, so 300 becomes 300元.
    helper.setText(R.id.tv_cost, item.limitedCost+"元");
    // limitedTime is rendered through the app's DateUtils with a yyyy-MM-dd pattern; a new
    // SimpleDateFormat is created for each bound row.
    helper.setText(R.id.annual_survey, DateUtils.format(item.limitedTime, new SimpleDateFormat("yyyy-MM-dd")));
    helper.setText(R.id.handle_driver, item.userName);
  }
}
