/*
 * Lists cost records with name, amount, payment date and handling driver. The date is formatted
 * through DateUtils with a day-level pattern.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.presenter.entity.CastListEntity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 费用管理搜索 列表 Adapter
 */

public class CostAdapter extends BaseQuickAdapter<CastListEntity.CostList, BaseViewHolder> {

    public CostAdapter(@Nullable List data) {
        super(R.layout.item_insurance_limited, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CastListEntity.CostList item) {

        helper.setText(R.id.plate_number, item.costName);//费用名称
        helper.setText(R.id.tv_cost, item.costMoney);//金额
        // A new yyyy-MM-dd formatter is created for each bound row and passed to DateUtils.format
        // along with costTime. The hyphenated pattern differs from the slash pattern in
        // DepartureManagementAdapter.
        helper.setText(R.id.annual_survey, DateUtils.format(item.costTime,new SimpleDateFormat("yyyy-MM-dd")));//支付日期
        helper.setText(R.id.handle_driver, item.driverName);//经手司机
    }
}
