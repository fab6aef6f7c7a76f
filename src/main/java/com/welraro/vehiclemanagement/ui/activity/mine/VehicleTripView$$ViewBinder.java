/*
 * Binds VehicleTripView's list and refresh layout fields by id from a source and returns an
 * unbinder that clears both. Lookups are required, so a missing id or a mismatched view type stops
 * binding with an error naming the field.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleTripView$$ViewBinder<T extends VehicleTripView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    TripViewUnbinder<T> unbinder = createUnbinder(target);
    target.tripList = finder.castView(finder.findRequiredView(source, R.id.trip_list, "field 'tripList'"), R.id.trip_list, "field 'tripList'");
    target.tripRefresh = finder.castView(finder.findRequiredView(source, R.id.trip_refresh, "field 'tripRefresh'"), R.id.trip_refresh, "field 'tripRefresh'");
    return unbinder;
  }

  /**
   * A subclass binder may override this to supply its own unbinder.
   */
  protected TripViewUnbinder<T> createUnbinder(T target) {
    return new TripViewUnbinder<>(target);
  }

  protected static class TripViewUnbinder<T extends VehicleTripView> implements Unbinder {
    private T target;

    protected TripViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after its fields are cleared, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tripList = null;
      target.tripRefresh = null;
    }
  }
}
