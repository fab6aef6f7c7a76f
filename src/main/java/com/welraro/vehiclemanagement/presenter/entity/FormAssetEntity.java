/*
 * Chart data in two groups, CAR_NOT_USE and CAR_USE, each holding FormDataInfo series for YEAR,
 * DAY and MONTH.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class FormAssetEntity extends BaseResponse<FormAssetEntity> {

    public carNotUse CAR_NOT_USE;
    public carUse CAR_USE;


    public class carUse {
        public FormDataInfo YEAR;
        public FormDataInfo DAY;
        public FormDataInfo MONTH;
    }


    public class carNotUse {
        public FormDataInfo YEAR;
        public FormDataInfo DAY;
        public FormDataInfo MONTH;
    }
}
