/*
 * Backs the personal-profile screen. setTitle sets up the title bar with back and save actions,
 * and showUserInfo fills the avatar, nickname, company and sex from a UserEntity. The smaller
 * setters let a caller update single fields later. getNickName reads back whatever the nickname
 * text shows, which may come from showUserInfo or a later setNickName. The widget fields must be
 * bound before any of these methods runs.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.UserEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ImageOptions;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.view.CircleImageView;
import com.welraro.vehiclemanagement.widget.view.TitleBar;

public class MyUserInfoView extends BaseView {
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.user_tag_layout)
    LinearLayout userTagLayout;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_sex_layout)
    LinearLayout userSexLayout;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.user_company)
    LinearLayout userCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myuser;
    }

    /**
     * The save action calls the given listener, so the caller decides what saving does. A null
     * listener is not checked, and tapping save would then throw.
     */
    public void setTitle(final View.OnClickListener listener) {
        titleBar.setTitle("个人资料");
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        // The action uses a fixed label and the text_3 color, resolved through ContextCompat.
        titleBar.addAction(new TitleBar.TitleBarAction("保存", ContextCompat.getColor(context, R.color.text_3)) {
            @Override
            public void performAction(View view) {
                // Passes the tapped title-bar view through to the caller's listener unchanged.
                listener.onClick(view);
            }
        });
    }

    /**
     * Glide loads the image into the round avatar asynchronously with the shared head options from
     * ImageOptions. The URL goes to Glide unchecked.
     */
    public void loadHead(String headUrl) {
        Glide
                .with(context)
                .load(headUrl)
                .apply(ImageOptions.headOptions())
                .into(userHead);
    }

    public void setNickName(String name) {
        tvNickName.setText(name);
    }

    /**
     * Reads the displayed text, trimmed, rather than any stored entity value.
     */
    public String getNickName() {
        return tvNickName.getText().toString().trim();
    }

    public void setSex(String sex){
        userSex.setText(sex);
    }

    /**
     * Sex codes map 0 to one label and 1 to the other. Any other value matches no case, so the sex
     * text keeps what it showed before.
     */
    public void showUserInfo(UserEntity userInfo) {
        loadHead(userInfo.headUrl);
        setNickName(userInfo.userName);
        tvCompany.setText(userInfo.companyName);
        switch (userInfo.userSex) {
            case 0:
                setSex("男");
                break;
            case 1:
                setSex("女");
                break;
        }
    }
}
