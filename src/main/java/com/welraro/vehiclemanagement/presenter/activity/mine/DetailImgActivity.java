/*
 * Loads the image at the imgPath intent extra into the view's imageView with Glide, using
 * ImageOptions.defaultOptions(), on a screen with no header.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.mine.DetailImgView;
import com.welraro.vehiclemanagement.util.ImageOptions;

public class DetailImgActivity extends ActivityPresenter<DetailImgView> {
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected Class<DetailImgView> getViewClass() {
        return DetailImgView.class;
    }

    @Override
    protected void initData() {
        Glide.with(getActivity()).load(getIntent().getStringExtra("imgPath")).apply(
                ImageOptions.defaultOptions()).into(view.imageView);
    }


}
