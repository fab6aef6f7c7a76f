/*
 * Holds one user's profile as its own BaseResponse body: ids, name, avatar, company, mobile,
 * licence and fleet data, sex, driving experience, native place and identity-card details.
 * effective and licensingTime are longs.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class UserEntity extends BaseResponse<UserEntity> {

    public int userId;

    public String userName;

    public String headUrl;

    public String companyName;

    public String mobile;

    public String driversLicense;

    public String userTag;

    public String fleetId;

    public String fleetName;

    public String modes;

    public long effective;

    public int userSex;

    public int drivingExperience;

    public long licensingTime;

    public String nativePlace;

    public String idCard;

    public String issuingOrgan;
}
