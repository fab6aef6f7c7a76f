/*
 * Holds an upload result: a status code, a file URL and a thumbnail URL.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class UploadModel {
    public int status;
    public String fileUrl;
    public String thumbUrl;
}
