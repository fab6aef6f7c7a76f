/*
 * Binds the six widgets of the cost management screen onto a CostManageView and later clears them.
 * bind looks up each view by its layout id in the source through the Finder, casts it to the
 * field's type and stores it on the target. It then returns an unbinder that holds the target.
 * Calling unbind on that unbinder nulls the same six fields, so bind must come first and unbind
 * may run only once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CostManageView$$ViewBinder<T extends CostManageView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it refers to the target being filled;
    // createUnbinder is protected, so a subclass can return its own unbinder.
    CostManageView$$ViewBinder.CostManageViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field if the id is not in the source, so
    // the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_cost, "field 'tvAddCost'");
    target.tvAddCost = (TextView) finder.castView(view, R.id.tv_add_cost, "field 'tvAddCost'");
    view = finder.findRequiredView(source, R.id.screen_money, "field 'screenMoney'");
    target.screenMoney = (TextView) finder.castView(view, R.id.screen_money, "field 'screenMoney'");
    view = finder.findRequiredView(source, R.id.screen_date, "field 'screenDate'");
    target.screenDate = (TextView) finder.castView(view, R.id.screen_date, "field 'screenDate'");
    view = finder.findRequiredView(source, R.id.screen_driver, "field 'screenDriver'");
    target.screenDriver = (TextView) finder.castView(view, R.id.screen_driver, "field 'screenDriver'");
    return viewBinding;
  }

  protected CostManageView$$ViewBinder.CostManageViewUnbinder<T> createUnbinder(T target) {
    return new CostManageView$$ViewBinder.CostManageViewUnbinder<>(target);
  }

  protected static class CostManageViewUnbinder<T extends CostManageView> implements Unbinder {
    private T target;

    protected CostManageViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already nulled and throws rather than touching the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
      target.tvAddCost = null;
      target.screenMoney = null;
      target.screenDate = null;
      target.screenDriver = null;
    }
  }
}
