/*
 * Looks up the recycler view and refresh layout of an OilConsumptionView by resource id and
 * assigns them to its fields. It returns an unbinder that later nulls the same fields, so the
 * view's methods may touch them only between bind and unbind.
 */
package com.welraro.vehiclemanagement.ui.activity.date;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class OilConsumptionView$$ViewBinder<T extends com.welraro.vehiclemanagement.ui.activity.date.OilConsumptionView> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		OilConsumptionUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with the quoted field description if the id is absent, so a
		// layout lacking either id stops binding here.
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
		target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
		return unbinder;
	}

	protected OilConsumptionUnbinder<T> createUnbinder(T target) {
		return new OilConsumptionUnbinder<T>(target);
	}

	protected static class OilConsumptionUnbinder<T extends com.welraro.vehiclemanagement.ui.activity.date.OilConsumptionView> implements Unbinder {
		private T target;

		protected OilConsumptionUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A second unbind finds target already null and throws rather than repeating the
			// release.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			this.target = null;
		}

		protected void releaseViews(T target) {
			target.recyclerView = null;
			target.refreshLayout = null;
		}
	}
}
