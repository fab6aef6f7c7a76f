/*
 * Shows one message at a time from a list passed in by the caller and steps through it with back
 * and next buttons. initData reads the type, start position and serialized list from the intent
 * extras, renders them, and caches the list size. onClick then moves the position within 0 to
 * size-1 and asks the view to show that entry.
 */
package com.welraro.vehiclemanagement.presenter.activity.message;

import android.app.Activity;
import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.MessageEntity;
import com.welraro.vehiclemanagement.ui.activity.message.MessageDetailView;
import com.welraro.vehiclemanagement.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:  消息详情展示
 */
public class MessageDetailActivity extends ActivityPresenter<MessageDetailView> implements View.OnClickListener {
    private int messageType;
    private int position = 0;
    private List<MessageEntity.MessageList> messages = new ArrayList<>();
    /**
     * Cached in initData; the next button relies on it to find the last index.
     */
    private int messageCount;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<MessageDetailView> getViewClass() {
        return MessageDetailView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        messageType = getIntent().getExtras().getInt("type");
        position = getIntent().getExtras().getInt("position");
        messages = (List<MessageEntity.MessageList>) getIntent().getExtras().getSerializable("mList");
        view.showDetail(messageType, messages, position);
        messageCount = messages.size();
        view.setClickListeners(this, R.id.vehicle_de_next, R.id.vehicle_de_back);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vehicle_de_back:
                // At the first entry the position is held at 0 and only a toast is shown.
                if (position <= 0) {
                    ToastUtils.show("当前已是第一条");
                    position = 0;
                    return;
                } else {
                    position--;
                }
                view.showMessage(position);
                break;
            case R.id.vehicle_de_next:
                // An empty or missing list makes the next button do nothing.
                if (messages == null ||messageCount < 1){
                    return;
                }

                // Clamps at the end: with 3 messages and position 2, next shows a toast and leaves
                // the position at 2.
                if (position >= messageCount - 1) {
                    ToastUtils.show("当前已是最后一条了");
                    position = messageCount - 1;
                    return;
                } else {
                    position++;
                }
                view.showMessage(position);
                break;
        }
    }
}
