/*
 * Response with no fields of its own, so only the inherited head and body are parsed.
 */
package com.welraro.vehiclemanagement.presenter.entity;

public class CodeEntity extends BaseResponse<CodeEntity> {

}
