/*
 * Shows one message from a list. showDetail stores the list, picks a title from the message type
 * and sets up the title bar, then showMessage fills the title and content text for one index.
 * showMessage reads the stored list, so it must follow showDetail; later calls can switch to
 * another index of the same list.
 */
package com.welraro.vehiclemanagement.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.MessageEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.view.CircleImageView;

import java.util.List;

public class MessageDetailView extends BaseView {
    @BindView(R.id.vehicle_de_head)
    CircleImageView vehicleDeHead;
    @BindView(R.id.vehicle_de_title)
    TextView vehicleDeTitle;
    @BindView(R.id.vehicle_content)
    TextView vehicleContent;
    @BindView(R.id.vehicle_de_time)
    TextView vehicleDeTime;
    @BindView(R.id.vehicle_de_back)
    TextView vehicleDeBack;
    @BindView(R.id.vehicle_de_next)
    TextView vehicleDeNext;
    /**
     * Set by reference in showDetail and null until then.
     */
    private List<MessageEntity.MessageList> messages;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    public void showDetail(int msgType ,List<MessageEntity.MessageList> datas,int point){
        messages = datas;
        // Types 1 and 2 each get their own title; any other value, including 0 or a negative,
        // falls to the third title.
        if (msgType ==1){
            titleBar.setTitle("车辆警报");
        }else if (msgType ==2){
            titleBar.setTitle("保养提醒");
        }else {
            titleBar.setTitle("年审提醒");
        }
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        showMessage(point);
    }
    public void showMessage(int point){

        // point must lie in 0..size-1 or List.get throws; with 3 messages, point 3 fails.
        vehicleDeTitle.setText(messages.get(point).msgTitle);
        vehicleContent.setText(messages.get(point).msgContent);
    }
}
