package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

/**
 * Car picker entries with id, plate and frame number.
 */
public class CarListEntity extends BaseResponse<CarListEntity> {


    public List<CarList> carList;

    public class CarList {
        public int carId;
        public String licensePlateNumber;
        public String frameNumber;
    }
}
