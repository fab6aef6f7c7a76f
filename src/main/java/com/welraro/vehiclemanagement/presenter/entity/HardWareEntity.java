/*
 * Response whose body lists devices: logo, user name, state name, model, a string id, car id and
 * plate, and int carType and type values.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class HardWareEntity extends BaseResponse<HardWareEntity> {


    public List<HardwareList> hardwareList;

    public class HardwareList {
        public String carLogo;
        public String userName;
        public String stateName;
        public String hardwareModel;
        public String id;
        public int carId;
        public String licensePlateNumber;
        public int carType;
        public int type;
    }
}
