/*
 * Holds a repair list reply as its own BaseResponse body: serviceList entries each give an id, the
 * total cost as text, the repair time as a long, a status name and a user name.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class RepairEntity extends BaseResponse<RepairEntity> {

    public List<ServiceList> serviceList;

    public class ServiceList {

        public int id;

        /**
         * 总费用
         */
        public String maintainCost;

        /**
         * 维修时间
         */
        public long repairTime;

        /**
         * 审核状态
         */
        public String statusName;

        /**
         * 用户名称
         */
        public String userName;
    }

}
