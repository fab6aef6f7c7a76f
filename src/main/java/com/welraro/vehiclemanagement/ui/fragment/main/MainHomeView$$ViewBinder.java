/*
 * Binds the four MainHomeView widgets from a layout source and returns an Unbinder that clears
 * them later. bind looks up each required id, casts the view to the field's type and assigns it
 * directly. unbind nulls the same fields once, so the target stops holding the views.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class MainHomeView$$ViewBinder<T extends MainHomeView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only if all four lookups succeed.
    // A missing or wrongly typed view makes bind throw, and the quoted field name labels the
    // message.
    HomeViewUnbinder<T> unbinder = createUnbinder(target);
    target.homeEdit = finder.castView(finder.findRequiredView(source, R.id.home_edit, "field 'homeEdit'"), R.id.home_edit, "field 'homeEdit'");
    target.homeLl = finder.castView(finder.findRequiredView(source, R.id.home_ll, "field 'homeLl'"), R.id.home_ll, "field 'homeLl'");
    target.bmapView = finder.castView(finder.findRequiredView(source, R.id.bmap_view, "field 'bmapView'"), R.id.bmap_view, "field 'bmapView'");
    target.carLocationTime = finder.castView(finder.findRequiredView(source, R.id.car_location_time, "field 'carLocationTime'"), R.id.car_location_time, "field 'carLocationTime'");
    return unbinder;
  }

  protected HomeViewUnbinder<T> createUnbinder(T target) {
    return new HomeViewUnbinder<T>(target);
  }

  protected static class HomeViewUnbinder<T extends MainHomeView> implements Unbinder {
    private T target;

    protected HomeViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.homeEdit = null;
      target.homeLl = null;
      target.bmapView = null;
      target.carLocationTime = null;
    }
  }
}
