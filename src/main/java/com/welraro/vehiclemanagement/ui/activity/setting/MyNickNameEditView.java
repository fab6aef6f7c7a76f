/*
 * Backs the nickname edit screen. getLayoutId names its layout, and showNickName sets up a white
 * title bar and pre-fills the current name. getNickName reads the edited name back. The two widget
 * fields stay null until the matching binder has run, so both methods need binding done first.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class MyNickNameEditView extends BaseView{

    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    public void showNickName(String name) {
        titleBar.setTitle("修改姓名");
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        // Tapping the back arrow finishes whichever activity is on top of the shared
        // ActivityStack, not an activity this view holds.
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });

        userName.setText(name);
    }

    public String getNickName() {
        // Trimmed, so leading and trailing spaces are dropped and input of only spaces comes back
        // as an empty string.
        return userName.getText().toString().trim();
    }
}
