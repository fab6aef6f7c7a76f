/*
 * Shows one page of the first-launch guide. newInstance stores a page position in the arguments,
 * and initData picks the matching drawable from guideImages and wires the join button. That button
 * records that the guide was seen, opens the login screen and closes the host activity.
 */
package com.welraro.vehiclemanagement.ui.fragment.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.presenter.activity.start.LoginActivity;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.activity.start.GuidePageFView;

/**
 *      首次打开应用程序时的View
 */
public class GuidePageFragment extends FragmentPresenterCache<GuidePageFView> {

    @BindView(R.id.guide_page_img)
    ImageView guidePageImg;

    /**
     * Indexed by the position argument, so only positions 0 to 2 are valid; any other value throws
     * ArrayIndexOutOfBoundsException in initData.
     */
    private int[] guideImages = new int []{
            R.drawable.page_one, R.drawable.page_two, R.drawable.page_three
    };
    @Override
    protected Class<GuidePageFView> getViewClass() {
        return GuidePageFView.class;
    }

    @Override
    protected void initData() {
        view.joinBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                /**
                 * 表示非首次登陆
                 */
                PreferenceUtils.put(getActivity(), "firstJoin", false);
                // The flag is written before leaving so that firstJoin reads false from then on,
                // and finishing the activity keeps the back button from returning to the guide.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        });
        // getArguments() is only set by newInstance, so a fragment created any other way fails
        // here.
        guidePageImg.setImageDrawable(getActivity().getResources().getDrawable(guideImages[getArguments().getInt("position")]));

    }
    @Override
    protected void lazyLoad() {

    }

    public static Fragment newInstance(int position) {
        Fragment f = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putInt("position",position);
        f.setArguments(args);
        return f;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }
}
