/*
 * Time labels plus two int arrays grouped together in DataInfo.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class FormDataInfo {
    public String[] time;
    public DataInfo data;


    public class DataInfo {
        public int[] shiyonglv;
        public int[] cheliang;
    }
}
