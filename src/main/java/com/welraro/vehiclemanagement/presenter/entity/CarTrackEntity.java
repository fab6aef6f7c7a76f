/*
 * Response whose body gives a car licence and its track as points with GPS x and y, direction,
 * speed and address.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CarTrackEntity  extends BaseResponse<CarTrackEntity> {


      public String carLicense;
      public List<PointList> pointList;

public class PointList {
     public double gpsX;
     public double gpsY;
     public double direction;
     public double speed;
     public String address;
}
}
