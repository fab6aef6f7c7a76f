/*
 * Response whose body lists car models, each with its own modesId, a name and a systemId.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CarModeEntity extends BaseResponse<CarModeEntity> {


    public List<CarModesList> carModesList;

    public class CarModesList {
        public int modesId;
        public String modesName;
        public int systemId;
    }
}
