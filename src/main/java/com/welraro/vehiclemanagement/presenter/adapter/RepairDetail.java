/*
 * Holds one repair record's details as public fields, typed as a BaseResponse of itself;
 * repairTime and the two taking times are kept as long values.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;

import java.util.List;

public class RepairDetail extends BaseResponse<RepairDetail> {

    public String licensePlateNumber;
    public String maintainType;
    public String maintainCost;
    public String repairReason;
    public long repairTime;
    public long aTakingTime;
    public long eTakingTime;
    public List<String> imgList;
}
