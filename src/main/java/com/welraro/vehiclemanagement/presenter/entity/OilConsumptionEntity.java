/*
 * Response whose body lists ranking rows with picture, rank, plate, fuel use and user name, all
 * held as strings.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class OilConsumptionEntity extends BaseResponse<OilConsumptionEntity> {


    public List<ResultList> resultList;

    public class ResultList {
        public String pic;
        public String ranking;
        public String licensePlateNumber;
        public String oilWear;
        public String userName;
    }
}
