/*
 * Carries only the inherited head and body, with no fields of its own.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class RecordEntity extends BaseResponse<RecordEntity> {

}
