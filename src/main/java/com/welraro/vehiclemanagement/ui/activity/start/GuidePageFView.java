/*
 * Holds the layout for one guide page, with its image and a join button. Unlike the image, joinBtn
 * is public, so it can be reached from outside this package.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;

public class GuidePageFView extends BaseView {
    @BindView(R.id.guide_page_img)
    ImageView guidePageImg;
    @BindView(R.id.join_btn)
    public TextView joinBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_page;
    }

}
