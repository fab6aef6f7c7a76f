/*
 * Response whose body lists car systems by id and name. brandId is a string here, while
 * CarBandEntity holds it as an int.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CarSystemEntity extends BaseResponse<CarSystemEntity> {


    public List<CarSystemList> carSystemList;

    public class CarSystemList {
        public int systemId;
        public String systemName;
        public String brandId;

    }
}
