/*
 * Binds VehicleManagementView's seven annotated fields, one image and six text views, to views
 * looked up by id in a source, and returns an unbinder that clears them. The unbinder is created
 * before any lookup, so it already holds the target while the fields are still being filled.
 * Unbinding empties every bound field and then drops the target, so any later unbind throws.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class VehicleManagementView$$ViewBinder<T extends VehicleManagementView> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		ManagementViewUnbinder<T> unbinder = createUnbinder(target);
		// A missing id or a view of the wrong type ends binding with an error naming the quoted
		// field; fields set before that point stay set, and no unbinder is returned.
		target.imVehicleBg = finder.castView(finder.findRequiredView(source, R.id.im_vehicle_bg, "field 'imVehicleBg'"), R.id.im_vehicle_bg, "field 'imVehicleBg'");
		target.tvMileage = finder.castView(finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'"), R.id.tv_mileage, "field 'tvMileage'");
		target.oilWear = finder.castView(finder.findRequiredView(source, R.id.oil_wear, "field 'oilWear'"), R.id.oil_wear, "field 'oilWear'");
		target.tvIdling = finder.castView(finder.findRequiredView(source, R.id.tv_idling, "field 'tvIdling'"), R.id.tv_idling, "field 'tvIdling'");
		target.faultCode = finder.castView(finder.findRequiredView(source, R.id.fault_code, "field 'faultCode'"), R.id.fault_code, "field 'faultCode'");
		target.addVehicle = finder.castView(finder.findRequiredView(source, R.id.add_vehicle, "field 'addVehicle'"), R.id.add_vehicle, "field 'addVehicle'");
		target.checkVehicle = finder.castView(finder.findRequiredView(source, R.id.check_vehicle, "field 'checkVehicle'"), R.id.check_vehicle, "field 'checkVehicle'");
		return unbinder;
	}

	protected ManagementViewUnbinder<T> createUnbinder(T target) {
		return new ManagementViewUnbinder<>(target);
	}

	protected static class ManagementViewUnbinder<T extends VehicleManagementView> implements Unbinder {
		private T target;

		protected ManagementViewUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			target = null;
		}

		/**
		 * Protected so a subclass unbinder can extend it; it runs before the target reference is
		 * nulled.
		 */
		protected void unbindViews(T target) {
			target.imVehicleBg = null;
			target.tvMileage = null;
			target.oilWear = null;
			target.tvIdling = null;
			target.faultCode = null;
			target.addVehicle = null;
			target.checkVehicle = null;
		}
	}
}
