/*
 * Connects the view fields of VehicleDetailView to views found by id in a source, and returns an
 * object that later clears them. bind looks up each required view through the Finder, casts it to
 * the field's type and stores it on the target. It then returns a VehicleDetailUnbinder that holds
 * the target. Calling unbind on that object nulls the same seventeen fields and drops the target,
 * so each bind pairs with at most one unbind.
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

public class VehicleDetailView$$ViewBinder<T extends com.welraro.vehiclemanagement.ui.activity.mine.VehicleDetailView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. If a later lookup throws, no unbinder reaches the
    // caller, and fields already assigned stay set.
    VehicleDetailUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure. castView then checks the view against the field's declared type,
    // here InfoEditLayout.
    target.licensePlateNumber = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.license_plate_number,"field 'licensePlateNumber'"),R.id.license_plate_number,"field 'licensePlateNumber'");
    target.frameNumber = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.frame_number,"field 'frameNumber'"),R.id.frame_number,"field 'frameNumber'");
    target.carBand = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.car_band,"field 'carBand'"),R.id.car_band,"field 'carBand'");
    target.carModes = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.car_modes,"field 'carModes'"),R.id.car_modes,"field 'carModes'");
    target.carSystem = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.car_system,"field 'carSystem'"),R.id.car_system,"field 'carSystem'");
    target.carType = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.car_type,"field 'carType'"),R.id.car_type,"field 'carType'");
    target.carColor = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.car_color,"field 'carColor'"),R.id.car_color,"field 'carColor'");
    target.carState = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.car_state,"field 'carState'"),R.id.car_state,"field 'carState'");
    target.carLoad = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.car_load,"field 'carLoad'"),R.id.car_load,"field 'carLoad'");
    target.initialMileage = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.initial_mileage,"field 'initialMileage'"),R.id.initial_mileage,"field 'initialMileage'");
    target.buyTime = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.buy_time,"field 'buyTime'"),R.id.buy_time,"field 'buyTime'");
    target.compartmentName = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.compartment_name,"field 'compartmentName'"),R.id.compartment_name,"field 'compartmentName'");
    target.userReason = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.user_reason,"field 'userReason'"),R.id.user_reason,"field 'userReason'");
    target.carCast = (InfoEditLayout) finder.castView((View) finder.findRequiredView(source,R.id.carCast,"field 'carCast'"),R.id.carCast,"field 'carCast'");
    // The submit control is bound as a TextView and the last two fields as RecyclerViews. A layout
    // view of any other class fails the cast.
    target.vehicleSubmit = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.vehicle_submit,"field 'vehicleSubmit'"),R.id.vehicle_submit,"field 'vehicleSubmit'");
    target.carImgRecycle = (RecyclerView) finder.castView((View) finder.findRequiredView(source,R.id.car_img_recycle,"field 'carImgRecycle'"),R.id.car_img_recycle,"field 'carImgRecycle'");
    target.vehicleRecycle = (RecyclerView) finder.castView((View) finder.findRequiredView(source,R.id.vehicle_recycle,"field 'vehicleRecycle'"),R.id.vehicle_recycle,"field 'vehicleRecycle'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own unbinder, for example one whose
   * unbindFields also clears extra fields.
   */
  protected VehicleDetailUnbinder<T> createUnbinder(T target) {
    return new VehicleDetailUnbinder<>(target);
  }

  protected static class VehicleDetailUnbinder<T extends com.welraro.vehiclemanagement.ui.activity.mine.VehicleDetailView> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    protected VehicleDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same object throws rather than touching the target again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference after clearing lets the target be collected, and it arms the check
      // above for any later call.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns. A field added to bind but not here keeps
     * holding its view after unbind.
     */
    protected void unbindFields(T target) {
      target.licensePlateNumber = null;
      target.frameNumber = null;
      target.carBand = null;
      target.carModes = null;
      target.carSystem = null;
      target.carType = null;
      target.carColor = null;
      target.carState = null;
      target.carLoad = null;
      target.initialMileage = null;
      target.buyTime = null;
      target.compartmentName = null;
      target.userReason = null;
      target.carCast = null;
      target.vehicleSubmit = null;
      target.carImgRecycle = null;
      target.vehicleRecycle = null;
    }
  }
}
