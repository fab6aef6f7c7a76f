/*
 * Plain pair of an int typeId and a name, both set by the constructor; it is not a response type.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class PopListEntity {
    public int typeId;
    public String name;

    public PopListEntity(int typeId, String name) {
        this.typeId = typeId;
        this.name = name;
    }
}
