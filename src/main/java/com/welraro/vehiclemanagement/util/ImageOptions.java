package com.welraro.vehiclemanagement.util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welraro.vehiclemanagement.R;

/**
 * Glide request options shared by the image views.
 */
public class ImageOptions {

    /**
     * Centre-cropped, with a white placeholder, cached on disk.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Cropped to a circle, for round avatars.
     */
    public static RequestOptions circleOptions() {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * For the user's head image.
     */
    public static RequestOptions headOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
