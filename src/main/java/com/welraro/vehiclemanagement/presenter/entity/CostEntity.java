/*
 * Adds nothing to BaseResponse; callers read only its head and body.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class CostEntity extends BaseResponse<CostEntity> {

}
