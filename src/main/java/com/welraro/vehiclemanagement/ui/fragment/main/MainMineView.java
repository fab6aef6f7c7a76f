/*
 * Shows the profile screen: the user's round avatar, the name, a settings icon and ten text
 * entries, laid out by the layout from getLayoutId. showUserInfo is the method here that fills
 * user data into these views.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.UserEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ImageOptions;
import com.welraro.vehiclemanagement.widget.view.CircleImageView;

public class MainMineView extends BaseView {


    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.im_mine_set)
    ImageView imMineSet;
    @BindView(R.id.tv_archives)
    TextView tvArchives;
    @BindView(R.id.tv_binding)
    TextView tvBinding;
    @BindView(R.id.tv_car_mana)
    TextView tvCarMana;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.tv_limited)
    TextView tvLimited;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.tv_quit)
    TextView tvQuit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mine;
    }


    public void showUserInfo(UserEntity userEntity) {
        // userEntity must not be null. The name is set directly, while Glide loads headUrl
        // asynchronously, applies the head options from ImageOptions and places the image into
        // userHead when it is ready.
        userName.setText(userEntity.userName);
        Glide.with(context)
                .load(userEntity.headUrl)
                .apply(ImageOptions.headOptions())
                .into(userHead);
    }

}
