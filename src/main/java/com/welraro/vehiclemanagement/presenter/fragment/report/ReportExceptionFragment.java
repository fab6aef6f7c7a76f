/*
 * Presenter fragment for the exception report, which drives a ReportExceptionView with day, month
 * and year tabs. Setup builds the tabs and chart, then routes taps on the three tab labels back
 * here, where each tap selects the matching tab index.
 */
package com.welraro.vehiclemanagement.presenter.fragment.report;

import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.report.ReportExceptionView;

public class ReportExceptionFragment extends FragmentPresenterCache<ReportExceptionView>
    implements View.OnClickListener {

  @Override
  protected Class<ReportExceptionView> getViewClass() {
    return ReportExceptionView.class;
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
    view.setClickListeners(this, R.id.report_exception_day, R.id.report_exception_month, R.id.report_exception_year);
  }

  /**
   * Maps day, month and year to indexes 0, 1 and 2. Tapping the current tab is ignored, so with
   * selectedIndex 2 a year tap does nothing while a month tap calls selectTab(1).
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.report_exception_day:
      if (view.selectedIndex != 0) {
        view.selectTab(0);
      }
      break;

    case R.id.report_exception_month:
      if (view.selectedIndex != 1) {
        view.selectTab(1);
      }
      break;

    case R.id.report_exception_year:
      if (view.selectedIndex != 2) {
        view.selectTab(2);
      }
      break;
    }

  }

}
