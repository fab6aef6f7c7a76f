/*
 * Runs a three-page guide screen. initViews gives the ViewPager an adapter over three guide
 * fragments and adds one dot per page to the indicator row, highlighting the first.
 * addPageListener then keeps the highlighted dot in step with the selected page. initViews must
 * run before any page selection reaches the listener, because onPageSelected indexes the
 * indicators list that initViews fills.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.adapter.TabAdapter;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.ui.fragment.start.GuidePageFragment;
import com.welraro.vehiclemanagement.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidePageView extends BaseView {


    @BindView(R.id.guide_page)
    ViewPager guidePage;
    @BindView(R.id.page_tab)
    LinearLayout pageTab;

    /**
     * The fragments are created with the view, in page order 0, 1, 2; the adapter and the
     * indicator loop both assume exactly three pages.
     */
    private Fragment[] fragments={GuidePageFragment.newInstance(0),
            GuidePageFragment.newInstance(1),GuidePageFragment.newInstance(2)};
    List<ImageView> indicators = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    public void initViews(Context context, FragmentManager fm) {
        // With three pages, a limit of 3 keeps every page alive instead of rebuilding pages as the
        // user swipes.
        guidePage.setOffscreenPageLimit(3);
        guidePage.setAdapter(new TabAdapter<>(fm, fragments));

        for (int i = 0; i < 3; i++){
            ImageView imageView = new ImageView(context);
            // 4 dp is converted to pixels for the screen density and applied left and right, so
            // the contents of neighbouring dots sit 8 dp apart.
            int margin = DensityUtils.dp2px(context, 4.0F);
            imageView.setPadding(margin, 0, margin, 0);
            imageView.setImageResource(R.drawable.page_indicator_unfocused);

            indicators.add(imageView);
            pageTab.addView(imageView);
        }
        // The first dot is set by hand because the pager starts on page 0 without reporting a
        // selection.
        indicators.get(0).setImageResource(R.drawable.page_indicator_focused);
    }

    public void addPageListener(){
        guidePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Clearing every dot and then focusing index arg0 leaves exactly one highlighted.
                // For example, moving to page 2 unfocuses dots 0 to 2 and then refocuses dot 2.
                resetIndicators();
                indicators.get(arg0).setImageResource(R.drawable.page_indicator_focused);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void resetIndicators(){
        for (int i = 0; i < indicators.size(); i++){
            indicators.get(i).setImageResource(R.drawable.page_indicator_unfocused);
        }
    }
}
