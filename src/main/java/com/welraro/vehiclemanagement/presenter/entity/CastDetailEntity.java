/*
 * One cost record: plate, time as a long, name, amount, payment type, charging company, remark and
 * image strings.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CastDetailEntity extends BaseResponse<CastDetailEntity> {

    public String licensePlateNumber;
    public long costTime;
    public String costName;//费用名称
    public String costMoney;//费用金额
    public String remark;//备注
    public String payType;//支付方式
    public String chargeCompany;//收费公司
    public List<String> imgList;

}
