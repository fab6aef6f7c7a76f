/*
 * ButterKnife binder for MainView that looks up the four tab buttons, the radio group and the
 * pager in the source view and writes them into the target's fields. The unbinder it returns holds
 * the target, and a single unbind call clears those same six fields so the MainView stops
 * referencing its views.
 */
package com.welraro.vehiclemanagement.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class MainView$$ViewBinder<T extends MainView> implements ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the layout fails here with the quoted field
   * name in the error rather than leaving a null field. castView then casts to the field's
   * declared type.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MainViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome'");
    target.rbMainHome = finder.castView(view, R.id.rb_main_home, "field 'rbMainHome'");
    view = finder.findRequiredView(source, R.id.rb_main_message, "field 'rbMainMessage'");
    target.rbMainMessage = finder.castView(view, R.id.rb_main_message, "field 'rbMainMessage'");
    view = finder.findRequiredView(source, R.id.rb_main_report, "field 'rbMainReport'");
    target.rbMainReport = finder.castView(view, R.id.rb_main_report, "field 'rbMainReport'");
    view = finder.findRequiredView(source, R.id.rb_main_mine, "field 'rbMainMine'");
    target.rbMainMine = finder.castView(view, R.id.rb_main_mine, "field 'rbMainMine'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
    target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass binder can return an unbinder that also releases its
   * own extra fields.
   */
  protected MainViewUnbinder<T> createUnbinder(T target) {
    return new MainViewUnbinder<>(target);
  }

  protected static class MainViewUnbinder<T extends MainView> implements Unbinder {
    private T target;

    protected MainViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding a second time throws because the target was already nulled on the first call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the two lists must be kept in step when a
     * binding is added.
     */
    protected void releaseViews(T target) {
      target.rbMainHome = null;
      target.rbMainMessage = null;
      target.rbMainReport = null;
      target.rbMainMine = null;
      target.rgTab = null;
      target.vpMain = null;

    }
  }
}
