/*
 * Carries only a response head (command number, status and message) and converts it into a
 * BaseResponse that holds the same three head values.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.io.Serializable;

/**
 * 简要的返回信息
 */
public class SimpleResponse implements Serializable {

    /**
     * Fixed value, so serialized instances stay matched to this class when its members change.
     */
    private static final long serialVersionUID = -1477609349345966116L;

    /**
     * 头
     */
    public Head head;

    /**
     * Requires head to be set, since the copy reads it directly. It builds a raw BaseResponse,
     * creates its inner Head through that instance, and fills only the head.
     */
    public BaseResponse toMyResponse() {
        BaseResponse response = new BaseResponse();
        response.head = response.new Head();
        response.head.msg = this.head.msg;
        response.head.cmd = this.head.cmd;
        response.head.st = this.head.st;
        return response;
    }

    public class Head implements Serializable {
        /**
         * 命令编号
         */
        public int cmd;

        /**
         * 状态（0：成功）
         */
        public int st;

        /**
         * 返回的消息
         */
        public String msg;
    }
}
