/*
 * Binds the ten annotated fields of a ScreenView to views looked up in a source: two date labels,
 * two buttons, three edit fields and three layout rows. It returns an Unbinder that later clears
 * them. bind finds each id with findRequiredView and casts it to the field's type. The Unbinder
 * keeps the target until unbind nulls the fields and forgets the target, so it works only once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class ScreenView$$ViewBinder<T extends ScreenView> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder and exists before any lookup, so a
    // subclass can supply its own type.
    ScreenViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes into the error raised when this id is missing from the source or
    // the view can't be cast to the field's type.
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.start_date, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.end_date, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.end_date, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    view = finder.findRequiredView(source, R.id.start_money, "field 'startMoney'");
    target.startMoney = finder.castView(view, R.id.start_money, "field 'startMoney'");
    view = finder.findRequiredView(source, R.id.end_money, "field 'endMoney'");
    target.endMoney = finder.castView(view, R.id.end_money, "field 'endMoney'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.driver_name, "field 'driverName'");
    // These three rows are the ones hideFilterItem can hide, so they must be bound before it is
    // called.
    view = finder.findRequiredView(source, R.id.screen_money_layout, "field 'screenMoneyLayout'");
    target.screenMoneyLayout = finder.castView(view, R.id.screen_money_layout, "field 'screenMoneyLayout'");
    view = finder.findRequiredView(source, R.id.driver_layout, "field 'driverLayout'");
    target.driverLayout = finder.castView(view, R.id.driver_layout, "field 'driverLayout'");
    view = finder.findRequiredView(source, R.id.date_layout, "field 'dateLayout'");
    target.dateLayout = finder.castView(view, R.id.date_layout, "field 'dateLayout'");
    return unbinder;
  }

  protected ScreenViewUnbinder<T> createUnbinder(T target) {
    return new ScreenViewUnbinder<T>(target);
  }

  protected static class ScreenViewUnbinder<T extends ScreenView> implements Unbinder {
    private T target;

    protected ScreenViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls every field that bind assigned and nothing else.
     */
    protected void unbindViews(T target) {
      target.startDate = null;
      target.endDate = null;
      target.btCancel = null;
      target.btSure = null;
      target.startMoney = null;
      target.endMoney = null;
      target.driverName = null;
      target.screenMoneyLayout = null;
      target.driverLayout = null;
      target.dateLayout = null;
    }
  }
}
