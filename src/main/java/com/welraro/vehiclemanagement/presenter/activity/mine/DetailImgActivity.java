package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;

import com.bumptech.glide.c_2;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.mine.DetailImgView;
import com.welraro.vehiclemanagement.util.ImageOptions;

/**
 * Full-screen viewer for the image path passed as "imgPath", loaded with the shared default image
 * options.
 */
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
        c_2.a(getActivity()).a(getIntent().getStringExtra("imgPath")).a(
                ImageOptions.defaultOptions()).a(view.imageView);
    }


}
