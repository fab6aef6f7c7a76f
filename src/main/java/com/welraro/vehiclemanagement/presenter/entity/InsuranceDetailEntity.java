/*
 * One insurance record: plate, policy number, start and expiry times as longs, cost, dmv and image
 * strings.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class InsuranceDetailEntity extends BaseResponse<InsuranceDetailEntity> {
    public String licensePlateNumber;
    public String limitedNumber;//险单号
    public long limitedTime;//投保时间
    public long expireTime;//到期时间
    public String limitedCost;//金额
    public String dmv;
    public List<String> imgList;
}
