/*
 * Holds a screen name and its checked flag, typed as its own BaseResponse body.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class ReportScreenEntity extends BaseResponse<ReportScreenEntity> {

    public String screen_name;

    public boolean isChecked;
}
