/*
 * Supplies the about-us screen's layout id and sets up its title bar. It declares no bound views,
 * so these two members are all it adds to the base view.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class AboutUsView extends BaseView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    public void initTitleBar() {
        titleBar.setTitle("关于我们");
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        // The back arrow finishes the top activity of the shared ActivityStack instead of holding
        // a reference to its own activity.
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }
}
