/*
 * Looks up the fifteen views of the data tab by resource id and stores them in a MainDataView's
 * fields: radio buttons and groups, a report layout, three lists, a refresh container and a bar
 * chart. bind creates the unbinder first, performs each lookup in turn and returns the unbinder.
 * Its unbind releases the same fifteen fields and then drops the target, so it works only once.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.welraro.vehiclemanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainDataView$$ViewBinder<T extends MainDataView>
    implements ViewBinder<T> {
  /**
   * Every lookup is required, so if any id is missing from the inflated layout the whole bind
   * fails with an error naming the field in quotes. castView raises a similar error when the found
   * view's class does not fit the field's declared type, for example if rg_report were not a
   * RadioGroup.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MainDataViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_mail, "field 'rbMail'");
    target.rbMail = finder.castView(view, R.id.rb_mail, "field 'rbMail'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'");
    target.rbOne = finder.castView(view, R.id.rb_one, "field 'rbOne'");
    view = finder.findRequiredView(source, R.id.rb_two, "field 'rbTwo'");
    target.rbTwo = finder.castView(view, R.id.rb_two, "field 'rbTwo'");
    view = finder.findRequiredView(source, R.id.rb_three, "field 'rbThree'");
    target.rbThree = finder.castView(view, R.id.rb_three, "field 'rbThree'");
    view = finder.findRequiredView(source, R.id.rg_state, "field 'rgState'");
    target.rgState = finder.castView(view, R.id.rg_state, "field 'rgState'");
    view = finder.findRequiredView(source, R.id.report_insurance_layout, "field 'reportInsuranceLayout'");
    target.reportInsuranceLayout = finder.castView(view, R.id.report_insurance_layout, "field 'reportInsuranceLayout'");
    view = finder.findRequiredView(source, R.id.recycler_one, "field 'recyclerOne'");
    target.recyclerOne = finder.castView(view, R.id.recycler_one, "field 'recyclerOne'");
    view = finder.findRequiredView(source, R.id.recycler_two, "field 'recyclerTwo'");
    target.recyclerTwo = finder.castView(view, R.id.recycler_two, "field 'recyclerTwo'");
    view = finder.findRequiredView(source, R.id.recycler_three, "field 'recyclerThree'");
    target.recyclerThree = finder.castView(view, R.id.recycler_three, "field 'recyclerThree'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.report_insurance_com, "field 'reportInsuranceCom'");
    target.reportInsuranceCom = finder.castView(view, R.id.report_insurance_com, "field 'reportInsuranceCom'");
    view = finder.findRequiredView(source, R.id.rb_report_day, "field 'rbReportDay'");
    target.rbReportDay = finder.castView(view, R.id.rb_report_day, "field 'rbReportDay'");
    view = finder.findRequiredView(source, R.id.rb_report_month, "field 'rbReportMonth'");
    target.rbReportMonth = finder.castView(view, R.id.rb_report_month, "field 'rbReportMonth'");
    view = finder.findRequiredView(source, R.id.rb_report_year, "field 'rbReportYear'");
    target.rbReportYear = finder.castView(view, R.id.rb_report_year, "field 'rbReportYear'");
    view = finder.findRequiredView(source, R.id.rg_report, "field 'rgReport'");
    target.rgReport = finder.castView(view, R.id.rg_report, "field 'rgReport'");
    return unbinder;
  }

  /**
   * A subclass binder that overrides this protected factory can return an unbinder whose
   * releaseViews clears extra fields.
   */
  protected MainDataViewUnbinder<T> createUnbinder(T target) {
    return new MainDataViewUnbinder<T>(target);
  }

  protected static class MainDataViewUnbinder<T extends MainDataView> implements Unbinder {
    private T target;

    protected MainDataViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice: target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    /**
     * Keep this list in step with bind. A field assigned there but not cleared here would keep its
     * view, and through it the layout, reachable after unbind.
     */
    protected void releaseViews(T target) {
      target.rbMail = null;
      target.rbOne = null;
      target.rbTwo = null;
      target.rbThree = null;
      target.rgState = null;
      target.reportInsuranceLayout = null;
      target.recyclerOne = null;
      target.recyclerTwo = null;
      target.recyclerThree = null;
      target.refreshLayout = null;
      target.reportInsuranceCom = null;
      target.rbReportDay = null;
      target.rbReportMonth = null;
      target.rbReportYear = null;
      target.rgReport = null;
    }
  }
}
