/*
 * Binds the six annotated widget fields of a RepairMaintainView to views looked up in a source,
 * and returns an Unbinder that clears them later. bind finds each id with findRequiredView, casts
 * the result to the field's type and assigns it. The Unbinder keeps the target until unbind nulls
 * those same six fields and then drops its own reference, so it can be used only once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class RepairMaintainView$$ViewBinder<T extends RepairMaintainView> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through the overridable createUnbinder before any lookup, so a subclass
    // can return its own unbinder type.
    RepairMaintainViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is missing from the source
    // or the view has the wrong type for the field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_repair, "field 'tvAddRepair'");
    target.tvAddRepair = finder.castView(view, R.id.tv_add_repair, "field 'tvAddRepair'");
    view = finder.findRequiredView(source, R.id.screen_money, "field 'screenMoney'");
    target.screenMoney = finder.castView(view, R.id.screen_money, "field 'screenMoney'");
    view = finder.findRequiredView(source, R.id.screen_driver, "field 'screenDriver'");
    target.screenDriver = finder.castView(view, R.id.screen_driver, "field 'screenDriver'");
    view = finder.findRequiredView(source, R.id.screen_date, "field 'screenDate'");
    target.screenDate = finder.castView(view, R.id.screen_date, "field 'screenDate'");
    return unbinder;
  }

  protected RepairMaintainViewUnbinder<T> createUnbinder(T target) {
    return new RepairMaintainViewUnbinder<T>(target);
  }

  protected static class RepairMaintainViewUnbinder<T extends RepairMaintainView> implements Unbinder {
    private T target;

    protected RepairMaintainViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the target stops holding views once its layout is
     * gone.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
      target.tvAddRepair = null;
      target.screenMoney = null;
      target.screenDriver = null;
      target.screenDate = null;
    }
  }
}
