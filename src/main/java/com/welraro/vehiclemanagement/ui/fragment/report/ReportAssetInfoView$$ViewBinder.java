/*
 * Fills the five view fields of a ReportAssetInfoView (three tab labels, a year label and a
 * CombinedChart) from a source by id, and returns an Unbinder that clears them. Each lookup is
 * required, and each view is cast to the type of the field it goes into. The unbinder holds the
 * target only until its first unbind, which nulls all five fields.
 */
package com.welraro.vehiclemanagement.ui.fragment.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class ReportAssetInfoView$$ViewBinder<T extends ReportAssetInfoView> implements ViewBinder<T> {
  /**
   * Fields are assigned in the order day, month, year, year label, chart; a missing or wrongly
   * typed view stops binding at that step.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReportAssetInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_report_day, "field 'tvReportDay'");
    target.tvReportDay = finder.castView(view, R.id.tv_report_day, "field 'tvReportDay'");
    view = finder.findRequiredView(source, R.id.tv_report_month, "field 'tvReportMonth'");
    target.tvReportMonth = finder.castView(view, R.id.tv_report_month, "field 'tvReportMonth'");
    view = finder.findRequiredView(source, R.id.tv_report_year, "field 'tvReportYear'");
    target.tvReportYear = finder.castView(view, R.id.tv_report_year, "field 'tvReportYear'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    // The chart is looked up under report_asset_com, so its id and field name differ; the quoted
    // string names the field, not the id.
    view = finder.findRequiredView(source, R.id.report_asset_com, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.report_asset_com, "field 'mChart'");
    return unbinder;
  }

  protected ReportAssetInfoUnbinder<T> createUnbinder(T target) {
    return new ReportAssetInfoUnbinder<>(target);
  }

  /**
   * Keeps the bound target so that unbind can reach its fields later; target is the only state it
   * holds.
   */
  protected static class ReportAssetInfoUnbinder<T extends ReportAssetInfoView> implements Unbinder {
    private T target;

    protected ReportAssetInfoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any later call throws here instead of touching the view
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the view no longer holds references to its bound
     * widgets.
     */
    protected void unbindViews(T target) {
      target.tvReportDay = null;
      target.tvReportMonth = null;
      target.tvReportYear = null;
      target.tvYear = null;
      target.mChart = null;
    }
  }
}
