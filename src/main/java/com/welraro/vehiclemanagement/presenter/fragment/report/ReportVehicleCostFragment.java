/*
 * Presenter fragment for the vehicle-cost report, which drives a ReportVehicleCostView with day,
 * month and year tabs. Setup builds the tabs and chart, then routes taps on the three tab labels
 * back here, where each tap selects the matching tab index.
 */
package com.welraro.vehiclemanagement.presenter.fragment.report;

import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.report.ReportVehicleCostView;

public class ReportVehicleCostFragment extends FragmentPresenterCache<ReportVehicleCostView>
    implements View.OnClickListener {

  @Override
  protected Class<ReportVehicleCostView> getViewClass() {
    return ReportVehicleCostView.class;
  }

  @Override
  protected boolean hasHeader() {
    return false;
  }

  @Override
  protected void lazyLoad() {
  }

  /**
   * Tabs and chart are set up before listeners are attached. Each id must exist in the view's
   * layout, since setClickListeners dereferences every looked-up view.
   */
  @Override
  protected void initData() {
    view.initTabs();
    view.loadChartData();
    view.setClickListeners(this, R.id.report_cost_day, R.id.report_cost_month, R.id.report_cost_year);
  }

  /**
   * Maps day, month and year to indexes 0, 1 and 2. Tapping the current tab is ignored, so with
   * selectedIndex 0 a day tap does nothing while a year tap calls selectTab(2).
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.report_cost_day:
      if (view.selectedIndex != 0) {
        view.selectTab(0);
      }
      break;

    case R.id.report_cost_month:
      if (view.selectedIndex != 1) {
        view.selectTab(1);
      }
      break;

    case R.id.report_cost_year:
      if (view.selectedIndex != 2) {
        view.selectTab(2);
      }
      break;
    }

  }

}
