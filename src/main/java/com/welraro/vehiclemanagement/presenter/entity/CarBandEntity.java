/*
 * Response whose body lists car brands, each with a numeric id, an image string, an abbreviation
 * field and a full name.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CarBandEntity extends BaseResponse<CarBandEntity> {


    public List<CarBrandList> carBrandList;

    public class CarBrandList {
        public int brandId;
        public String brandImg;
        public String brandAbberviation;
        public String brandName;
    }
}
