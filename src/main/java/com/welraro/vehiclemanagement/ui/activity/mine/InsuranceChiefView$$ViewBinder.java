/*
 * Connects an InsuranceChiefView to six views by resource id: the list, refresh layout, add
 * button, the two filter labels and their container. It returns an Unbinder that clears all six.
 * bind must complete before the view's methods touch these fields, and unbind may run only once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class InsuranceChiefView$$ViewBinder<T extends InsuranceChiefView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned last. createUnbinder is protected, so a subclass
    // can return its own unbinder type.
    InsuranceChiefViewUnbinder<T> unbinder = createUnbinder(target);
    // Each findRequiredView plus castView pair throws if the id is missing or the view's type does
    // not match the field. For example, screenLayout must be a LinearLayout and screenDate a
    // TextView.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.addInsurance = finder.castView(finder.findRequiredView(source, R.id.add_insurance, "field 'addInsurance'"), R.id.add_insurance, "field 'addInsurance'");
    target.screenDate = finder.castView(finder.findRequiredView(source, R.id.screen_date, "field 'screenDate'"), R.id.screen_date, "field 'screenDate'");
    target.screenDriver = finder.castView(finder.findRequiredView(source, R.id.screen_driver, "field 'screenDriver'"), R.id.screen_driver, "field 'screenDriver'");
    target.screenLayout = finder.castView(finder.findRequiredView(source, R.id.screen_layout, "field 'screenLayout'"), R.id.screen_layout, "field 'screenLayout'");
    return unbinder;
  }

  protected InsuranceChiefViewUnbinder<T> createUnbinder(T target) {
    return new InsuranceChiefViewUnbinder<>(target);
  }

  protected static class InsuranceChiefViewUnbinder<T extends InsuranceChiefView> implements Unbinder {
    private T target;

    protected InsuranceChiefViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so this check rejects any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears all six fields assigned in bind.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
      target.addInsurance = null;
      target.screenDate = null;
      target.screenDriver = null;
      target.screenLayout = null;
    }
  }
}
