/*
 * Chart response with DAY, YEAR and MONTH FormData series. Its inner type also extends
 * BaseResponse, so it carries head and body as well.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class FormCarErrorEntity extends BaseResponse<FormCarErrorEntity> {
    public CarFaultResult carFaultResult;

    public class CarFaultResult extends BaseResponse<CarFaultResult> {
        public FormData DAY;
        public FormData YEAR;
        public FormData MONTH;
    }

}
