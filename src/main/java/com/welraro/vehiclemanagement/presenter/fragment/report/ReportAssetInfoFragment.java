/*
 * Presenter fragment for the asset-info report, which drives a ReportAssetInfoView with day, month
 * and year tabs. Setup builds the tabs and chart, then routes taps on the three tab labels back
 * here, where each tap selects the matching tab index.
 */
package com.welraro.vehiclemanagement.presenter.fragment.report;

import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.ui.fragment.report.ReportAssetInfoView;

public class ReportAssetInfoFragment extends FragmentPresenterCache<ReportAssetInfoView>
    implements View.OnClickListener {

  @Override
  protected Class<ReportAssetInfoView> getViewClass() {
    return ReportAssetInfoView.class;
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
    view.setClickListeners(this, R.id.tv_report_day, R.id.tv_report_month, R.id.tv_report_year);
  }

  /**
   * Maps day, month and year to indexes 0, 1 and 2. A tap on the tab already selected is ignored,
   * so with selectedIndex 1 a month tap does nothing while a day tap calls selectTab(0).
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.tv_report_day:
      if (view.selectedIndex != 0) {
        view.selectTab(0);
      }
      break;

    case R.id.tv_report_month:
      if (view.selectedIndex != 1) {
        view.selectTab(1);
      }
      break;

    case R.id.tv_report_year:
      if (view.selectedIndex != 2) {
        view.selectTab(2);
      }
      break;
    }
  }

}
