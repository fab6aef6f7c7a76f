/*
 * Supplies the launcher screen's layout resource to BaseView and adds no other behaviour.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;

public class LauncherView extends BaseView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }
}
