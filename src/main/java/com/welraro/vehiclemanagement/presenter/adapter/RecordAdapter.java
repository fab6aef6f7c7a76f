/*
 * Binds accident records into the item_insurance_limited layout that the insurance and repair
 * lists also use, reusing its slots for accident date, amount and driver.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.AccidentEntity;
import com.welraro.vehiclemanagement.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<AccidentEntity.AccidentList, BaseViewHolder> {
  public RecordAdapter(@Nullable List<AccidentEntity.AccidentList> data) {
    super(R.layout.item_insurance_limited, data);
  }

  @Override protected void convert(BaseViewHolder helper, AccidentEntity.AccidentList item) {
    bindAccidentItem(helper, item);
  }

  protected void bindAccidentItem(BaseViewHolder helper, AccidentEntity.AccidentList item) {
    /**
     * 事故记录Item
     *
     * item_insurance_limited.xml
     */
    ((TextView) helper.getView(R.id.annual_survey)).setVisibility(View.GONE);
    // The date column is hidden just above because the accident date goes into the plate_number
    // slot instead, formatted with a yyyy-MM-dd pattern. The column is hidden on every bind, so
    // recycled rows stay consistent.
    helper.setText(R.id.plate_number, DateUtils.format(item.accidentTime, new SimpleDateFormat("yyyy-MM-dd")));
    helper.setText(R.id.tv_cost, item.accidentMoney + "元");
    helper.setText(R.id.handle_driver,item.driverName);
  }
}
