/*
 * Response whose body lists rows in yearLnspectionList. Each row offers a date helper over its
 * long limitedTime.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import com.welraro.vehiclemanagement.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class InsuranceEntity extends BaseResponse<InsuranceEntity> {

    public List<YearInspectionList> yearLnspectionList;

    public class YearInspectionList {
        public int id;
        public String licensePlateNumber;
        public String userName;
        public String limited_Time;
        public double limitedCost;
        public long limitedTime;

        /**
         * Builds a new yyyy-MM-dd formatter on each call and passes it to DateUtils.format with
         * limitedTime. The string field limited_Time is not read here.
         */
        public String getDate() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return DateUtils.format(limitedTime, simpleDateFormat);
        }
    }


}
