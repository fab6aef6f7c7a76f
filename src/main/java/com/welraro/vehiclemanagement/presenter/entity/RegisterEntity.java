/*
 * Registration result holding the userId and userType ints.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class RegisterEntity extends BaseResponse<RegisterEntity> {
    public int userId;
    public int userType;

}
