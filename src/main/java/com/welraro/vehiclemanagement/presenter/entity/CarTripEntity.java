/*
 * Response whose body holds one page of trip rows, plus pageCount for paging through the rest.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CarTripEntity extends BaseResponse<CarTripEntity> {


    public List<CarDrivingList> carDrivingList;
    public int pageCount;

    /**
     * Start and end times are strings while createTime is a long. oilConsumption, drivingTotalTime
     * and stopingTime are ints, and speeds are strings.
     */
    public class CarDrivingList {
        public String carLicnese;
        public String startAddress;
        public String endAddress;
        public String startTime;
        public String drivingMileage;
        public long createTime;
        public int oilConsumption;
        public String endTime;
        public int drivingTotalTime;
        public String maxSpeed;
        public String minSpeed;
        public String fleetName;
        public int stopingTime;

    }
}
