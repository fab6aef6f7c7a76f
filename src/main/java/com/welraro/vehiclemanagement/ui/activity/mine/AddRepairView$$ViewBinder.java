/*
 * Binds the views of an AddRepairView to its fields and clears them again: seven inputs from the
 * car plate through the repair reason, plus the picture list, submit button and edit icon. bind
 * resolves each required ID in the source, casts it to the field's type and assigns it. It then
 * returns an unbinder that holds the target. That unbinder's unbind nulls the same ten fields and
 * may run only once.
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

public class AddRepairView$$ViewBinder<T extends AddRepairView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddRepairViewUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws if the ID is missing from the source or the view is of another type, and
    // the error names the field from the quoted text.
    target.imRepairEdit = finder.castView(finder.findRequiredView(source, R.id.im_repair_edit, "field 'imRepairEdit'"), R.id.im_repair_edit, "field 'imRepairEdit'");
    target.repairRecycle = finder.castView(finder.findRequiredView(source, R.id.repair_recycle, "field 'repairRecycle'"), R.id.repair_recycle, "field 'repairRecycle'");
    target.tvSubmit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'"), R.id.tv_submit, "field 'tvSubmit'");
    target.carNum = finder.castView(finder.findRequiredView(source, R.id.car_num, "field 'carNum'"), R.id.car_num, "field 'carNum'");
    target.repairType = finder.castView(finder.findRequiredView(source, R.id.repair_type, "field 'repairType'"), R.id.repair_type, "field 'repairType'");
    target.repairMoney = finder.castView(finder.findRequiredView(source, R.id.repair_money, "field 'repairMoney'"), R.id.repair_money, "field 'repairMoney'");
    target.repairDate = finder.castView(finder.findRequiredView(source, R.id.repair_date, "field 'repairDate'"), R.id.repair_date, "field 'repairDate'");
    target.expectedDate = finder.castView(finder.findRequiredView(source, R.id.expected_date, "field 'expectedDate'"), R.id.expected_date, "field 'expectedDate'");
    target.actualDate = finder.castView(finder.findRequiredView(source, R.id.actual_date, "field 'actualDate'"), R.id.actual_date, "field 'actualDate'");
    target.repairReason = finder.castView(finder.findRequiredView(source, R.id.repair_reason, "field 'repairReason'"), R.id.repair_reason, "field 'repairReason'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply an unbinder whose releaseFields also clears its own
   * fields.
   */
  protected AddRepairViewUnbinder<T> createUnbinder(T target) {
    return new AddRepairViewUnbinder<T>(target);
  }

  protected static class AddRepairViewUnbinder<T extends AddRepairView> implements Unbinder {
    private T target;

    protected AddRepairViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind has already run, so repeating the call throws rather than
      // touching released views.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(this.target);
      this.target = null;
    }

    /**
     * Must list every field that bind sets, or the target keeps references to those views after
     * unbinding.
     */
    protected void releaseFields(T target) {
      target.imRepairEdit = null;
      target.repairRecycle = null;
      target.tvSubmit = null;
      target.carNum = null;
      target.repairType = null;
      target.repairMoney = null;
      target.repairDate = null;
      target.expectedDate = null;
      target.actualDate = null;
      target.repairReason = null;
    }
  }
}
