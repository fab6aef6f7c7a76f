/*
 * Presenter fragment for the vehicle-insurance report, which drives a ReportVehicleInsuranceView
 * with day, month and year tabs. Setup builds the tabs and chart, then routes taps on the three
 * tab labels back here, where each tap selects the matching tab index.
 */
package com.welraro.vehiclemanagement.presenter.fragment.report;

import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.report.ReportVehicleInsuranceView;

public class ReportVehicleInsuranceFragment extends FragmentPresenterCache<ReportVehicleInsuranceView>
    implements View.OnClickListener {

  @Override
  protected Class<ReportVehicleInsuranceView> getViewClass() {
    return ReportVehicleInsuranceView.class;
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
    view.setClickListeners(this,
        R.id.report_insurance_day,
        R.id.report_insurance_month,
        R.id.report_insurance_year);
  }

  /**
   * Maps day, month and year to indexes 0, 1 and 2. Tapping the current tab is ignored, so with
   * selectedIndex 1 a month tap does nothing while a day tap calls selectTab(0).
   */
  @Override
  public void onClick(View v) {

    switch (v.getId()) {
    case R.id.report_insurance_day:
      if (view.selectedIndex != 0) {
        view.selectTab(0);
      }
      break;

    case R.id.report_insurance_month:
      if (view.selectedIndex != 1) {
        view.selectTab(1);
      }
      break;

    case R.id.report_insurance_year:
      if (view.selectedIndex != 2) {
        view.selectTab(2);
      }
      break;
    }
  }

}
