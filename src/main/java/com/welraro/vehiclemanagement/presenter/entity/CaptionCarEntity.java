/*
 * Response whose body holds a dispatch list. Each row ties a user and role to a car by id and
 * plate, with goOutNum and cost kept as strings.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CaptionCarEntity extends BaseResponse<CaptionCarEntity> {


    public List<DispatchList> dispatchList;

    public class DispatchList {
        public int userId;
        public String userName;
        public String roleCode;
        public String goOutNum;
        public String carCost;
        public int carId;
        public String licensePlateNumber;
    }
}
