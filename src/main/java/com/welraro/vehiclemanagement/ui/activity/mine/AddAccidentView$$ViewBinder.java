/*
 * Binds the 13 views of an AddAccidentView to its fields by resource id, and later clears them
 * again. bind looks up each required view in the source through the Finder, casts it to the
 * field's type and stores it on the target. It then returns the unbinder it created up front with
 * createUnbinder. That unbinder holds the target until unbind is called; unbind nulls every bound
 * field through releaseViews and drops its own reference, so it can run only once.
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

/**
 * Assigns the target's fields directly, which works because they are public or package-private and
 * this class sits in the same package as AddAccidentView.
 */
public class AddAccidentView$$ViewBinder<T extends com.welraro.vehiclemanagement.ui.activity.mine.AddAccidentView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after all 13 fields are
    // assigned.
    AddAccidentViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field if the id is absent from the source,
    // and castView fails if the view has a different type. A layout missing any of these ids
    // therefore stops binding at that field.
    target.carNum = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.car_num, "field 'carNum'"), R.id.car_num, "field 'carNum'");
    target.accidentDate = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.accident_date, "field 'accidentDate'"), R.id.accident_date, "field 'accidentDate'");
    target.accidentAddress = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.accident_address, "field 'accidentAddress'"), R.id.accident_address, "field 'accidentAddress'");
    target.accidentExplain = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.accident_explain, "field 'accidentExplain'"), R.id.accident_explain, "field 'accidentExplain'");
    target.accidentHandle = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.accident_handle, "field 'accidentHandle'"), R.id.accident_handle, "field 'accidentHandle'");
    target.repairDepot = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.repair_depot, "field 'repairDepot'"), R.id.repair_depot, "field 'repairDepot'");
    target.accidentResponsibility = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.accident_responsibility, "field 'accidentResponsibility'"), R.id.accident_responsibility, "field 'accidentResponsibility'");
    target.claimAmount = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.claim_amount, "field 'claimAmount'"), R.id.claim_amount, "field 'claimAmount'");
    target.lossOfDetail = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.loss_of_detail, "field 'lossOfDetail'"), R.id.loss_of_detail, "field 'lossOfDetail'");
    target.imRecordEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_record_edit, "field 'imRecordEdit'"), R.id.im_record_edit, "field 'imRecordEdit'");
    target.recordRecycle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.record_recycle, "field 'recordRecycle'"), R.id.record_recycle, "field 'recordRecycle'");
    target.tvSubmit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'"), R.id.tv_submit, "field 'tvSubmit'");
    target.remarks = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.remarks, "field 'remarks'"), R.id.remarks, "field 'remarks'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected AddAccidentViewUnbinder<T> createUnbinder(T target) {
    return new AddAccidentViewUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound target so that unbind can clear its view fields later.
   */
  protected static class AddAccidentViewUnbinder<T extends com.welraro.vehiclemanagement.ui.activity.mine.AddAccidentView> implements Unbinder {
    private T target;

    protected AddAccidentViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the target lets it be garbage collected even while the unbinder is still held.
      target = null;
    }

    /**
     * Clears the same 13 fields that bind assigns, so no view references outlive the binding.
     */
    protected void releaseViews(T target) {
      target.carNum = null;
      target.accidentDate = null;
      target.accidentAddress = null;
      target.accidentExplain = null;
      target.accidentHandle = null;
      target.repairDepot = null;
      target.accidentResponsibility = null;
      target.claimAmount = null;
      target.lossOfDetail = null;
      target.imRecordEdit = null;
      target.recordRecycle = null;
      target.tvSubmit = null;
      target.remarks = null;
    }
  }
}
