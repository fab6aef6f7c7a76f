/*
 * Shows paged vehicle messages of three kinds, chosen by radio tabs, with pull-to-refresh and
 * load-more, and opens a detail screen on tap. messageType together with the inherited pageNum and
 * pageSize fields holds the query. Tab changes, refresh and load-more adjust these fields and call
 * loadMessages, which replaces the list on page 1 and appends on later pages. The first request
 * comes from lazyLoad. messageList is both what the adapter shows and what a tap hands to
 * MessageDetailActivity.
 */
package com.welraro.vehiclemanagement.presenter.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.activity.message.MessageDetailActivity;
import com.welraro.vehiclemanagement.presenter.adapter.MessageVehicleAdapter;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.presenter.entity.MessageEntity;
import com.welraro.vehiclemanagement.ui.fragment.main.MainMessageView;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMessageFragment extends FragmentPresenterCache<MainMessageView> {
    private ApiClient apiService;
    private List<MessageEntity.MessageList> messageList;
    /**
     * Message kind sent as type: 1, 2 and 3 match the rb_vehicle_alarm, rb_maintenance_pro and
     * rb_limited_pro tabs.
     */
    private int messageType = 1;
    private MessageVehicleAdapter messageAdapter;

    @Override
    protected Class<MainMessageView> getViewClass() {
        return MainMessageView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        apiService = new ApiClient(this);
        view.initTitleBar();
        initList();
        initTabListener();
    }

    public void initTabListener() {
        view.rgVehicle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each known tab resets to page 1 so the new kind starts at its first page; an
                // unknown id still reloads with the previous kind and page.
                switch (i) {
                    case R.id.rb_vehicle_alarm:
                        messageType = 1;
                        pageNum = 1;
                        break;
                    case R.id.rb_maintenance_pro:
                        messageType = 2;
                        pageNum = 1;
                        break;
                    case R.id.rb_limited_pro:
                        messageType = 3;
                        pageNum = 1;
                        break;
                }
                loadMessages();
            }
        });
    }

    private void initList() {
        messageList = new ArrayList<>();
        messageAdapter = new MessageVehicleAdapter(messageList);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", messageType);
                bundle.putInt("position", position);
                // Hands over the whole loaded list and the tapped index; the list and its
                // elements are Serializable.
                bundle.putSerializable("mList", (Serializable) messageList);
                ActivityNavigator.startActivity(getActivity(), MessageDetailActivity.class, bundle);
            }
        });
        view.setAdapter(messageAdapter);
        view.refreshLayout.setEnableLoadmore(true);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which replaces the list rather than extending
                // it.
                pageNum = 1;
                loadMessages();
            }
        });
        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more increments the page before the request; the answer steps it back if the
                // server refuses the page.
                pageNum++;
                loadMessages();
            }
        });
    }

    public void loadMessages() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", VMApplication.getCurrentUserId());
        paramsMap.put("roleCode", VMApplication.getRoleCode());
        paramsMap.put("type", messageType);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("pageNum", pageNum);
        apiService.postMessage20001(paramsMap, new BaseCallback<MessageEntity>() {
            @Override
            public void onSuccess(Response<MessageEntity> response) {
                // Called on every answer that reaches onSuccess, refused ones included.
                view.finishRefreshing();
                // Set before the rows so the adapter already has the current kind when its data
                // changes.
                messageAdapter.setMessageType(messageType);
                if (response.body().head.st == 0) {
                    // A page without a list counts as an empty one, so messageList is never null.
                    if (response.body().body.messageList == null) {
                        response.body().body.messageList = new ArrayList<>();
                    }
                    if (pageNum == 1) {
                        // Page 1 swaps in the response's own list object, so later pages append to
                        // it and the tap handler passes that same list on.
                        messageList = response.body().body.messageList;
                        messageAdapter.setNewData(messageList);
                    } else if (pageNum > 1) {
                        // Example: page 2 adds its rows after page 1's, and the whole list is set
                        // on the adapter again.
                        messageList.addAll(response.body().body.messageList);
                        messageAdapter.setNewData(messageList);
                    }
                } else {
                    // A refused load-more steps the page back, so the next one asks for it again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads messageType 1 unless a tab was changed first, using whatever page pageNum holds at
        // that moment.
        loadMessages();
    }

}
