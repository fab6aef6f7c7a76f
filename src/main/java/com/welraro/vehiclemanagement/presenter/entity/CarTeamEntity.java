/*
 * Response whose body lists fleets, each with an id, a name and a captainId.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class CarTeamEntity extends BaseResponse<CarTeamEntity> {


    public List<FleetList> fleetList;

    public class FleetList {
        public int fleetId;
        public String fleetName;
        public int captainId;

    }
}
