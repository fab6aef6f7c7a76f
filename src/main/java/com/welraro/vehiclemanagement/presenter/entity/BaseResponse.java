package com.welraro.vehiclemanagement.presenter.entity;

import java.io.Serializable;

/**
 * Common response wrapper. The head carries status, command word and message, and the body holds
 * payload T.
 */
public class BaseResponse<T> implements Serializable {

    /**
     * head  接口头部信息
     * attr:
     * st结果状态 ,cmd 返回的命令字 ,msg 返回的信息
     */
    public Head head;
    /**
     * body 接口主体信息
     */
    public T body;
    /**
     * Changing this value breaks deserialisation of instances serialised earlier.
     */
    private static final long serialVersionUID = 5213230387175987834L;

    public class Head implements Serializable {
        public int st;
        public int cmd;//命令字
        public String msg;
    }


}
