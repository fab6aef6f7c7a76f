/*
 * Response whose body is another AccidentEntity carrying accident rows, each with an id, driver
 * name, time as a long and amount as a string.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.io.Serializable;
import java.util.List;

public class AccidentEntity extends BaseResponse<AccidentEntity> {


    public List<AccidentList> accidentList;

    public class AccidentList implements Serializable {
        public int id;
        public String driverName;
        public long accidentTime;
        public String accidentMoney;
    }
}
