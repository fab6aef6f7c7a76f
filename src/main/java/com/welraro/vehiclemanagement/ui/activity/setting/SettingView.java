/*
 * Settings screen view whose fields are filled by the matching view binder from activity_setting.
 * The title bar gets a white background, a dark title and a back arrow that finishes the top
 * activity. showUserInfo fills the header with the user's name and avatar.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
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

public class SettingView extends BaseView {

    /**
     * These fields are package-private because the binder in this package writes and clears them
     * directly; they are null before binding and after unbind.
     */
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_img)
    LinearLayout userImg;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_pwd)
    TextView userPwd;
    @BindView(R.id.clear_cache)
    TextView clearCache;
    @BindView(R.id.opinion_feedback)
    TextView opinionFeedback;
    @BindView(R.id.about_us)
    TextView aboutUs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    public void initTitleBar() {
        titleBar.setTitle("设置");
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * Needs a non-null userInfo and must run after binding, or the TextView and CircleImageView
     * are still null.
     */
    public void showUserInfo(UserEntity userInfo) {
        userName.setText(userInfo.userName);
        // Glide loads the avatar asynchronously with the shared head options into the circular
        // view, so the image may appear after this method returns.
        Glide.with(context).load(userInfo.headUrl)
                .apply(ImageOptions.headOptions())
                .into(userHead);
    }
}
