/*
 * Response whose body lists dispatches: plate, id, dispatch and return times as longs, and cost as
 * a string.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class DriverCarEntity extends BaseResponse<DriverCarEntity> {

    public List<DispatchList> dispatchList;

    public class DispatchList {
        public String licensePlateNumber;
        public int id;
        public long dispatchTime;
        public long returnTime;
        public String carCost;
    }
}
