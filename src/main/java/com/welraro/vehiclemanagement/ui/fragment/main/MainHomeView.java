/*
 * Holds the home screen's text field, container, map view and location-time label, bound from the
 * layout that getLayoutId supplies. The fields are public or package-visible so the binder in this
 * package can assign them.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;

public class MainHomeView extends BaseView {

    @BindView(R.id.home_edit)
    public EditText homeEdit;
    @BindView(R.id.home_ll)
    LinearLayout homeLl;
    @BindView(R.id.bmap_view)
    public MapView bmapView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @BindView(R.id.car_location_time)
    public TextView carLocationTime;

    public void initData() {

    }

}
