/*
 * Holds a vehicle list reply. Each entry ties a user id and a car id to a car type, a brand logo,
 * a driver name and a vehicle number.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class VehicleEntity extends BaseResponse<VehicleEntity> {

    public List<VehicleList> vehicleList;

    public class VehicleList {
        public int userId;
        public int carId;
        public String carType;

        /**
         * 品牌logo
         */
        public String brandImg;

        public String driverName;

        public String vehicleNum;
    }
}
