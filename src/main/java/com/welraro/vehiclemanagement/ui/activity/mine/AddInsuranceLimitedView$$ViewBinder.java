/*
 * Binds the views of an AddInsuranceLimitedView to its fields and releases them again. bind looks
 * up eight required views in the source by resource ID, casts each one to its field's type and
 * stores it on the target. It then returns an unbinder that holds the target. Calling unbind on
 * that unbinder nulls the same eight fields, and it may be called only once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

public class AddInsuranceLimitedView$$ViewBinder<T extends AddInsuranceLimitedView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddInsuranceLimitedViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the ID is absent from the source, and castView throws if the view
    // is not of the field's type; the quoted text names the field in that error.
    target.pictureRecycleView = finder.castView(finder.findRequiredView(source, R.id.picture_recycle_view, "field 'pictureRecycleView'"), R.id.picture_recycle_view, "field 'pictureRecycleView'");
    target.tvSubmit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'"), R.id.tv_submit, "field 'tvSubmit'");
    target.infoCarNum = finder.castView(finder.findRequiredView(source, R.id.info_car_num, "field 'infoCarNum'"), R.id.info_car_num, "field 'infoCarNum'");
    target.infoInspectionDate = finder.castView(finder.findRequiredView(source, R.id.info_inspection_date, "field 'infoInspectionDate'"), R.id.info_inspection_date, "field 'infoInspectionDate'");
    target.infoInspectionCast = finder.castView(finder.findRequiredView(source, R.id.info_inspection_cast, "field 'infoInspectionCast'"), R.id.info_inspection_cast, "field 'infoInspectionCast'");
    target.infoInspectionNum = finder.castView(finder.findRequiredView(source, R.id.info_inspection_num, "field 'infoInspectionNum'"), R.id.info_inspection_num, "field 'infoInspectionNum'");
    target.infoEndDate = finder.castView(finder.findRequiredView(source, R.id.info_end_date, "field 'infoEndDate'"), R.id.info_end_date, "field 'infoEndDate'");
    target.infoVehicleOffice = finder.castView(finder.findRequiredView(source, R.id.info_vehicle_office, "field 'infoVehicleOffice'"), R.id.info_vehicle_office, "field 'infoVehicleOffice'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an unbinder subclass whose releaseFields also clears
   * fields of its own.
   */
  protected AddInsuranceLimitedViewUnbinder<T> createUnbinder(T target) {
    return new AddInsuranceLimitedViewUnbinder<T>(target);
  }

  protected static class AddInsuranceLimitedViewUnbinder<T extends AddInsuranceLimitedView> implements Unbinder {
    private T target;

    protected AddInsuranceLimitedViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // clearing the fields twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(this.target);
      this.target = null;
    }

    /**
     * Must cover every field that bind assigns, or the target keeps holding those views after
     * unbinding.
     */
    protected void releaseFields(T target) {
      target.pictureRecycleView = null;
      target.tvSubmit = null;
      target.infoCarNum = null;
      target.infoInspectionDate = null;
      target.infoInspectionCast = null;
      target.infoInspectionNum = null;
      target.infoEndDate = null;
      target.infoVehicleOffice = null;
    }
  }
}
