/*
 * carFaultResult is typed with FormCarErrorEntity.CarFaultResult, so it parses DAY, YEAR and MONTH
 * series in that class's shape.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class FormCarCostEntity extends BaseResponse<FormCarCostEntity> {

    public FormCarErrorEntity.CarFaultResult carFaultResult;

    public class CarFaultResult {
        public FormData DAY;
        public FormData YEAR;
        public FormData MONTH;
    }


}
