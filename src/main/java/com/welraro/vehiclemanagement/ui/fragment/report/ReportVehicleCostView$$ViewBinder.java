/*
 * Fills the three tab labels and the LineChart of a ReportVehicleCostView from a source by id, and
 * returns an Unbinder that clears them. Each lookup is required and cast to the type of its field.
 * unbind nulls all four fields once and throws if it is called again.
 */
package com.welraro.vehiclemanagement.ui.fragment.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class ReportVehicleCostView$$ViewBinder<T extends ReportVehicleCostView> implements ViewBinder<T> {
  /**
   * Views are bound in the order day, month, year, chart; binding halts at the first missing or
   * mistyped view.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReportVehicleCostUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.report_cost_day, "field 'reportCostDay'");
    target.reportCostDay = finder.castView(view, R.id.report_cost_day, "field 'reportCostDay'");
    view = finder.findRequiredView(source, R.id.report_cost_month, "field 'reportCostMonth'");
    target.reportCostMonth = finder.castView(view, R.id.report_cost_month, "field 'reportCostMonth'");
    view = finder.findRequiredView(source, R.id.report_cost_year, "field 'reportCostYear'");
    target.reportCostYear = finder.castView(view, R.id.report_cost_year, "field 'reportCostYear'");
    view = finder.findRequiredView(source, R.id.report_cost_com, "field 'reportCostCom'");
    target.reportCostCom = finder.castView(view, R.id.report_cost_com, "field 'reportCostCom'");
    return unbinder;
  }

  /**
   * Split out from bind, so a subclass can supply a different unbinder.
   */
  protected ReportVehicleCostUnbinder<T> createUnbinder(T target) {
    return new ReportVehicleCostUnbinder<>(target);
  }

  /**
   * Keeps a reference to the view only until the first unbind.
   */
  protected static class ReportVehicleCostUnbinder<T extends ReportVehicleCostView> implements Unbinder {
    private T target;

    protected ReportVehicleCostUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After a successful unbind target is null, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Resets the same four fields that bind set.
     */
    protected void unbindViews(T target) {
      target.reportCostDay = null;
      target.reportCostMonth = null;
      target.reportCostYear = null;
      target.reportCostCom = null;
    }
  }
}
