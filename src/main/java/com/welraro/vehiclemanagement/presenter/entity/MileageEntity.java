/*
 * Response whose body lists ranking rows with head image, rank, plate, user name and mileage, all
 * held as strings.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class MileageEntity extends BaseResponse<MileageEntity> {
    public List<ResultList> resultList;

    public class ResultList {
        public String headUrl;
        public String ranking;
        public String licensePlateNumber;
        public String userName;
        public String mileage;
    }
}
