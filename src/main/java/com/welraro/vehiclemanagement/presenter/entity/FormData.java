/*
 * One chart series: an array of string time labels and an array of int values.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class FormData {
    public String[] time;
    public int[] data;

}
