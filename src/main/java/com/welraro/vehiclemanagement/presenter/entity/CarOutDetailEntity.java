/*
 * Details of one car dispatch: plate, companions, destination, dispatch and return times as longs,
 * reason, department, cost and remarks.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class CarOutDetailEntity extends BaseResponse<CarOutDetailEntity> {
    public String licensePlateNumber;
    public String entourage;
    public String destination;
    public long returnTime;
    public long dispatchTime;
    public String carReason;
    public String carDepartment;
    public String carCost;
    public String carRemarks;

}
