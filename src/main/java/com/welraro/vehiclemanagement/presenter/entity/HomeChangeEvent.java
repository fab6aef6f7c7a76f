/*
 * Has no fields, so an instance carries nothing beyond its class.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class HomeChangeEvent {

}
