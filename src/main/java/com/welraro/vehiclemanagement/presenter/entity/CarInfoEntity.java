/*
 * Response whose body can carry two records of the same CarInfo shape, carInfo and carDetailInfo.
 * Values that look numeric, such as mileage, seats and price, are held as strings, and
 * userProperty is the only int field.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CarInfoEntity extends BaseResponse<CarInfoEntity> {

    public CarInfo carInfo;
    public CarInfo carDetailInfo;

    public class CarInfo {
        public String licensePlateNumber;//车牌号
        public String engineNumber;//引擎号
        public String buyTime;//购买时间
        public String carBand;//品牌型号
        public String compartmentName;//车厢型号
        public String seatNumber;//座位数
        public String mileage;//里程数
        public String carColor;//车颜色
        public String isAllocation;
        public int userProperty;
        public String oilWear;//油耗
        public String carState;//状态
        public String isc;
        public String carLoad;
        public String frameNumber;//车架号
        public String faultCode;//故障代码
        public String hardwareModel;//终端型号
        public String carPrice;//车辆金额
        public String carType;//车的类型
        public String initialMileage;//初始里程
        public String systemId;
        public String modesId;
        public String mpg;
        /**
         * Each entry wraps a single resUrl string, so an image address is read as
         * resList.get(i).resUrl.
         */
        public List<ImgList> resList;

        public class ImgList {
            public String resUrl;
        }

    }


}
