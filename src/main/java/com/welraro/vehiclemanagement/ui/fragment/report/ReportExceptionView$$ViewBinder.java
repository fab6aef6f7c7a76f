/*
 * Fills the three tab labels and the BarChart of a ReportExceptionView from a source by id, and
 * returns an Unbinder that clears them. Each view is required and cast to its field's type. The
 * unbinder keeps the target until its first unbind, which nulls all four fields and then drops the
 * target.
 */
package com.welraro.vehiclemanagement.ui.fragment.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class ReportExceptionView$$ViewBinder<T extends ReportExceptionView> implements ViewBinder<T> {
  /**
   * Binding order is day, month, year, chart; a lookup or cast failure stops at that view, so
   * later fields stay unset.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReportExceptionUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.report_exception_day, "field 'reportExceptionDay'");
    target.reportExceptionDay = finder.castView(view, R.id.report_exception_day, "field 'reportExceptionDay'");
    view = finder.findRequiredView(source, R.id.report_exception_month, "field 'reportExceptionMonth'");
    target.reportExceptionMonth = finder.castView(view, R.id.report_exception_month, "field 'reportExceptionMonth'");
    view = finder.findRequiredView(source, R.id.report_exception_year, "field 'reportExceptionYear'");
    target.reportExceptionYear = finder.castView(view, R.id.report_exception_year, "field 'reportExceptionYear'");
    view = finder.findRequiredView(source, R.id.report_exception_com, "field 'reportExceptionCom'");
    target.reportExceptionCom = finder.castView(view, R.id.report_exception_com, "field 'reportExceptionCom'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own unbinder type.
   */
  protected ReportExceptionUnbinder<T> createUnbinder(T target) {
    return new ReportExceptionUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; after unbind it holds nothing and refuses further
   * calls.
   */
  protected static class ReportExceptionUnbinder<T extends ReportExceptionView> implements Unbinder {
    private T target;

    protected ReportExceptionUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, because the first call sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbindViews(T target) {
      target.reportExceptionDay = null;
      target.reportExceptionMonth = null;
      target.reportExceptionYear = null;
      target.reportExceptionCom = null;
    }
  }
}
