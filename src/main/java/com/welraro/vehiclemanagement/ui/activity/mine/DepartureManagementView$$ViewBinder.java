/*
 * Binds the views of a DepartureManagementView to their layout ids and releases them again. bind
 * looks up each required view in source by id, casts it to the field's type and stores it on the
 * target, then returns an unbinder tied to that target. That unbinder's unbind nulls every field
 * bind set and then forgets the target, so it works once and a second call throws.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepartureManagementView$$ViewBinder<T extends DepartureManagementView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DepartureUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field description, so a missing view or a wrong type throws an
    // exception that names the field; binding stops at that point, and later fields stay unset
    // while earlier ones stay assigned.
    target.departureRecycler = finder.castView(finder.findRequiredView(source, R.id.departure_recycler, "field 'departureRecycler'"), R.id.departure_recycler, "field 'departureRecycler'");
    target.screenMoney = finder.castView(finder.findRequiredView(source, R.id.screen_money, "field 'screenMoney'"), R.id.screen_money, "field 'screenMoney'");
    target.screenDriver = finder.castView(finder.findRequiredView(source, R.id.screen_driver, "field 'screenDriver'"), R.id.screen_driver, "field 'screenDriver'");
    target.screenDate = finder.castView(finder.findRequiredView(source, R.id.screen_date, "field 'screenDate'"), R.id.screen_date, "field 'screenDate'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.btAddDeparture = finder.castView(finder.findRequiredView(source, R.id.bt_add_departure, "field 'btAddDeparture'"), R.id.bt_add_departure, "field 'btAddDeparture'");
    target.layoutOne = finder.castView(finder.findRequiredView(source, R.id.layout_one, "field 'layoutOne'"), R.id.layout_one, "field 'layoutOne'");
    target.layoutTwo = finder.castView(finder.findRequiredView(source, R.id.layout_two, "field 'layoutTwo'"), R.id.layout_two, "field 'layoutTwo'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass supply its own unbinder, such as one that overrides
   * clearViews.
   */
  protected DepartureUnbinder<T> createUnbinder(T target) {
    return new DepartureUnbinder<T>(target);
  }

  protected static class DepartureUnbinder<T extends DepartureManagementView> implements Unbinder {
    private T target;

    protected DepartureUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a repeated unbind throws
      // IllegalStateException instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * This method must null exactly the fields that bind sets, so that the target no longer holds
     * its views after unbind.
     */
    protected void clearViews(T target) {
      target.departureRecycler = null;
      target.screenMoney = null;
      target.screenDriver = null;
      target.screenDate = null;
      target.refreshLayout = null;
      target.btAddDeparture = null;
      target.layoutOne = null;
      target.layoutTwo = null;
    }
  }
}
