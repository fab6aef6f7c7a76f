/*
 * Response whose body lists messages, plus one messageType for the whole list.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import com.welraro.vehiclemanagement.util.DateUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

public class MessageEntity extends BaseResponse<MessageEntity> {


    public List<MessageList> messageList;
    public int messageType;

    public class MessageList implements Serializable {
        public String msgContent;
        public int id;
        public int RN;
        public String licensePlateNumber;
        public String msgTitle;
        public long createTime;


        /**
         * Returns createTime as text through DateUtils.format, using a new yyyy-MM-dd formatter
         * made on each call, so no formatter is shared between rows.
         */
        public String getData() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return DateUtils.format(createTime, simpleDateFormat);
        }

    }
}
