/*
 * Pairs a remark with a URL; the constructor sets both.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class UrlList {

    public String remark;
    public String url;

    public UrlList(String remark, String url) {
        this.remark = remark;
        this.url = url;
    }
}
