/*
 * Fills the five view fields of a ReportVehicleInsuranceView (three tab labels, a year label and a
 * BarChart) from a source by id, and returns an Unbinder that clears them. Each view is required
 * and cast to its field's type. The unbinder holds the target until its first unbind, which nulls
 * all five fields.
 */
package com.welraro.vehiclemanagement.ui.fragment.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class ReportVehicleInsuranceView$$ViewBinder<T extends ReportVehicleInsuranceView> implements ViewBinder<T> {
  /**
   * The tab fields are named tvReportIn... but are looked up under the report_insurance_* ids; the
   * quoted strings use the field names.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReportVehicleInsuranceUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.report_insurance_day, "field 'tvReportInDay'");
    target.tvReportInDay = finder.castView(view, R.id.report_insurance_day, "field 'tvReportInDay'");
    view = finder.findRequiredView(source, R.id.report_insurance_month, "field 'tvReportInMonth'");
    target.tvReportInMonth = finder.castView(view, R.id.report_insurance_month, "field 'tvReportInMonth'");
    view = finder.findRequiredView(source, R.id.report_insurance_year, "field 'tvReportInYear'");
    target.tvReportInYear = finder.castView(view, R.id.report_insurance_year, "field 'tvReportInYear'");
    // tv_year is the same id the asset report binder uses, but each binder looks it up only in the
    // source it is given.
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.report_insurance_com, "field 'reportInsuranceCom'");
    target.reportInsuranceCom = finder.castView(view, R.id.report_insurance_com, "field 'reportInsuranceCom'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own unbinder.
   */
  protected ReportVehicleInsuranceUnbinder<T> createUnbinder(T target) {
    return new ReportVehicleInsuranceUnbinder<>(target);
  }

  /**
   * Keeps the view only between bind and the first unbind.
   */
  protected static class ReportVehicleInsuranceUnbinder<T extends ReportVehicleInsuranceView> implements Unbinder {
    private T target;

    protected ReportVehicleInsuranceUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears all five fields, including the year label, which is not part of the tab group.
     */
    protected void unbindViews(T target) {
      target.tvReportInDay = null;
      target.tvReportInMonth = null;
      target.tvReportInYear = null;
      target.tvYear = null;
      target.reportInsuranceCom = null;
    }
  }
}
