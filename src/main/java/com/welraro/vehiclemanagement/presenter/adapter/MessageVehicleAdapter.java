/*
 * Binds vehicle messages such as faults and road rescue into item_message_vehicle rows. Title,
 * content and the item's date text go into text views. The round head image gets an icon chosen by
 * the adapter-wide messageType, not by anything in the item.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.MessageEntity;
import com.welraro.vehiclemanagement.widget.view.CircleImageView;

import java.util.List;

public class MessageVehicleAdapter extends BaseQuickAdapter<MessageEntity.MessageList, BaseViewHolder> {
  public MessageVehicleAdapter(@Nullable List<MessageEntity.MessageList> data) {
    super(R.layout.item_message_vehicle, data);
  }

  @Override protected void convert(BaseViewHolder helper, MessageEntity.MessageList item) {
    bindMessageItem(helper, item);
  }

  /**
   * Shared by every row; set it before the list binds, since changing it does not rebind rows
   * already on screen.
   */
  private int messageType;

  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }

  protected void bindMessageItem(BaseViewHolder helper, MessageEntity.MessageList item) {
    /**
     * 车辆故障 车辆道路救援 包含 item
     *
     * item_message_vehicle.xml
     */
    CircleImageView vehicleHead = helper.getView(R.id.vehicle_head);
    TextView vehicleTime = helper.getView(R.id.vehicle_time);
    TextView vehicleTitle = helper.getView(R.id.vehicle_title);
    TextView vehicleContent = helper.getView(R.id.vehicle_content);

    vehicleTitle.setText(item.msgTitle);
    vehicleContent.setText(item.msgContent);
    vehicleTime.setText(item.getData());

    // Values 1, 2 and 3 pick the fault, repair and report icons; any other value, including the
    // default 0, leaves the background as it was.
    switch (messageType) {
      case 1:
        vehicleHead.setBackgroundResource(R.drawable.car_error);
        break;
      case 2:
        vehicleHead.setBackgroundResource(R.drawable.car_repair);
        break;
      case 3:
        vehicleHead.setBackgroundResource(R.drawable.car_report);
        break;
    }
  }
}
