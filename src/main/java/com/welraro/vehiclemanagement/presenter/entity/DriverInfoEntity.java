/*
 * Response whose body lists drivers with id, name, plate, head image, mobile and url, plus a
 * driverCount int held apart from the list.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class DriverInfoEntity extends BaseResponse<DriverInfoEntity> {

    public List<DriverList> driverList;
    public int driverCount;

    public class DriverList {
        public int userId;
        public String userName;
        public String licensePlateNumber;
        public String userHeadImg;
        public String mobile;
        public String url;
    }
}
