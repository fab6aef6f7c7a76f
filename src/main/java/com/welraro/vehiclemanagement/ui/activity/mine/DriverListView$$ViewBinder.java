/*
 * Connects a DriverListView to its three views by resource id and hands back an Unbinder that
 * later clears them. bind must run before the view's fields are used. The returned Unbinder's
 * unbind may be called only once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class DriverListView$$ViewBinder<T extends DriverListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and returned once all three fields are set.
    // createUnbinder is protected, so a subclass can supply its own unbinder.
    DriverListViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing from the source, and castView throws when the
    // view has the wrong type, so binding stops at the first field that fails.
    target.driverRecycler = finder.castView(finder.findRequiredView(source, R.id.driver_recycler, "field 'driverRecycler'"), R.id.driver_recycler, "field 'driverRecycler'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.driverNum = finder.castView(finder.findRequiredView(source, R.id.driver_num, "field 'driverNum'"), R.id.driver_num, "field 'driverNum'");
    return unbinder;
  }

  protected DriverListViewUnbinder<T> createUnbinder(T target) {
    return new DriverListViewUnbinder<>(target);
  }

  protected static class DriverListViewUnbinder<T extends DriverListView> implements Unbinder {
    private T target;

    protected DriverListViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes this check turn a second call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.driverRecycler = null;
      target.refreshLayout = null;
      target.driverNum = null;
    }
  }
}
