/*
 * Declares nothing beyond BaseResponse's head and body.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class MessageVehicleEntity extends BaseResponse<MessageVehicleEntity> {

}
