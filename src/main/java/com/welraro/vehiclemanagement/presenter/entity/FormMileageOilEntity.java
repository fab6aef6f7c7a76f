/*
 * Chart response with two groups, SETTLEMENT_OF_CLAIMS and DANGER_COUNT, each made of DAY, YEAR
 * and MONTH FormData series.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class FormMileageOilEntity extends BaseResponse<FormMileageOilEntity> {

    public SettlementOfClaims SETTLEMENT_OF_CLAIMS;
    public DangerCount DANGER_COUNT;


    public class SettlementOfClaims {
        public FormData DAY;
        public FormData YEAR;
        public FormData MONTH;
    }

    public class DangerCount {
        public FormData DAY;
        public FormData YEAR;
        public FormData MONTH;
    }


}
