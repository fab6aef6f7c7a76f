/*
 * Response whose body lists cost rows with an id, time as a long, name, amount as a string, user
 * id and driver name.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CastListEntity extends BaseResponse<CastListEntity> {


    public List<CostList> costList;

    public class CostList {
        public int id;
        public long costTime;
        public String costName;
        public String costMoney;
        public int userId;
        public String driverName;
    }
}
