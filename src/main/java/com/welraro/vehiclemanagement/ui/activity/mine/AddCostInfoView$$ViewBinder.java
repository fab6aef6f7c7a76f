/*
 * Binds ten widgets of an AddCostInfoView to its fields and later releases them. bind looks up
 * each view by id in the source, casts it to the field's type and assigns it straight to the
 * target. It then returns an unbinder that holds the target and nulls those same fields. bind has
 * to run before unbind, and each unbinder can be unbound once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

public class AddCostInfoView$$ViewBinder<T extends com.welraro.vehiclemanagement.ui.activity.mine.AddCostInfoView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but it only reaches the caller if every required
    // view is found and cast.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.car_num, "field 'carNum'");
    target.carNum = finder.castView(view, R.id.car_num, "field 'carNum'");
    view = finder.findRequiredView(source, R.id.cast_name, "field 'castName'");
    target.castName = finder.castView(view, R.id.cast_name, "field 'castName'");
    view = finder.findRequiredView(source, R.id.cost_money, "field 'costMoney'");
    target.costMoney = finder.castView(view, R.id.cost_money, "field 'costMoney'");
    view = finder.findRequiredView(source, R.id.charge_party, "field 'chargeParty'");
    target.chargeParty = finder.castView(view, R.id.charge_party, "field 'chargeParty'");
    view = finder.findRequiredView(source, R.id.charge_type, "field 'chargeType'");
    target.chargeType = finder.castView(view, R.id.charge_type, "field 'chargeType'");
    view = finder.findRequiredView(source, R.id.im_cost_edit, "field 'imCostEdit'");
    target.imCostEdit = finder.castView(view, R.id.im_cost_edit, "field 'imCostEdit'");
    view = finder.findRequiredView(source, R.id.cost_recycle, "field 'costRecycle'");
    target.costRecycle = finder.castView(view, R.id.cost_recycle, "field 'costRecycle'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.cast_date, "field 'castDate'");
    target.castDate = finder.castView(view, R.id.cast_date, "field 'castDate'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    return unbinder;
  }

  /**
   * This is a protected hook: a binder subclass can return its own ViewUnbinder whose clearViews
   * also clears fields of a subclassed target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound target between bind and unbind, and drops it once the fields
   * are cleared.
   */
  protected static class ViewUnbinder<T extends AddCostInfoView> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null after clearing the
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly the ten fields that bind assigns, so adding a bound view means adding it in
     * both places.
     */
    protected void clearViews(T target) {
      target.carNum = null;
      target.castName = null;
      target.costMoney = null;
      target.chargeParty = null;
      target.chargeType = null;
      target.imCostEdit = null;
      target.costRecycle = null;
      target.tvSubmit = null;
      target.castDate = null;
      target.remarks = null;
    }
  }
}
