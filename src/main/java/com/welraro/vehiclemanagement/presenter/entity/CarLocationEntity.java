/*
 * Response whose body holds initial longitude and latitude strings, a list of car positions and a
 * list of per-status counts.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆位置信息
 */
public class CarLocationEntity extends BaseResponse<CarLocationEntity> {

    public String INITLONGITUDE;
    public String INITLATITUDE;
    public List<ResultList> resultList;
    public List<DiffStateCount> diffStateCount;
    /**
     * Each entry pairs an int STATUS value with its COUNTSTATE count.
     */
    public class DiffStateCount {
        public int STATUS;
        public int COUNTSTATE;
    }

    /**
     * Positions are floats here, while the initial point above is kept as strings. direction is a
     * double.
     */
    public class ResultList implements Serializable {
        public int carStatus;
        public double direction;
        public String imgName;
        public float latitude;
        public float longitude;
        public String carNumber;
        public String drivername;
        public String gpsSpeed;
        public String mobile;
    }
}
