/*
 * Shows a list of detail images, loading each URL string into the row's ImageView through Glide
 * with the shared default options.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.ImageOptions;

import java.util.List;

public class DetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView img = helper.getView(R.id.img);

        // The string is handed directly to Glide as the load model. The request follows mContext's
        // lifecycle and replaces any pending load on a recycled view.
        Glide.with(mContext).load(item).apply(ImageOptions.defaultOptions()).into(img);
    }


    /**
     * The constructor is typed List<String>, whereas the other adapters here take a raw List.
     */
    public DetailImgAdapter(@Nullable List<String> data) {
        super(R.layout.layout_detail_img, data);
    }
}
