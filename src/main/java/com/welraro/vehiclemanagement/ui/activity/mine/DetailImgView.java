/*
 * Image-only view: getLayoutId supplies layout_img, and the matching ViewBinder fills imageView.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.widget.ImageView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;

public class DetailImgView extends BaseView {
    @BindView(R.id.imageView)
    public ImageView imageView;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_img;
    }
}
