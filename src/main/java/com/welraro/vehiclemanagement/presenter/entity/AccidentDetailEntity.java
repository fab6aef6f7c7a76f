/*
 * Holds one accident record: plate, time as a long, place, description, responsibility, handling,
 * repair place, remark and image strings. Because its type argument is itself, the response body
 * parses into another instance of this class.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class AccidentDetailEntity extends BaseResponse<AccidentDetailEntity> {
    public String licensePlateNumber;//车牌号
    public long accidentTime;//事故时间
    public String accidentPlace;//事故地点
    public String accidentExplain;//事故描述
    public String responsibility;//事故责任
    public String vdEstimating;
    public String compensation;
    public String handleSituation;//处理情况
    public String repairDepot;//修车地点
    public String remark;//备注
    public List<String> imgList;

}
