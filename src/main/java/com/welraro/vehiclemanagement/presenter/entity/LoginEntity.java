/*
 * Login result: user id, role code, user type and company name.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class LoginEntity extends BaseResponse<LoginEntity> {

    public int userId;
    public String roleCode;
    public int userType;
    public String companyName;

}
