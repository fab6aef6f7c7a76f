/*
 * Connects VehicleManaChiefView's six annotated view fields to views found by id in a source, and
 * later releases them. bind creates the unbinder first, then looks up and casts each view and
 * assigns it straight into the target's fields. The returned unbinder clears the same six fields
 * once. Its target reference is then nulled, so a second unbind fails loudly.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleManaChiefView$$ViewBinder<T extends VehicleManaChiefView> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		ChiefViewUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails when the id is absent from the source, and castView fails when
		// the view is not the field's type; the quoted field name goes into that error message.
		target.rbAll = finder.castView(finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'"), R.id.rb_all, "field 'rbAll'");
		target.rbAssigned = finder.castView(finder.findRequiredView(source, R.id.rb_assigned, "field 'rbAssigned'"), R.id.rb_assigned, "field 'rbAssigned'");
		target.rbUnassigned = finder.castView(finder.findRequiredView(source, R.id.rb_unassigned, "field 'rbUnassigned'"), R.id.rb_unassigned, "field 'rbUnassigned'");
		target.rgState = finder.castView(finder.findRequiredView(source, R.id.rg_state, "field 'rgState'"), R.id.rg_state, "field 'rgState'");
		target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
		target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
		return unbinder;
	}

	/**
	 * Protected so a subclass binder can return an unbinder that also clears its own fields.
	 */
	protected ChiefViewUnbinder<T> createUnbinder(T target) {
		return new ChiefViewUnbinder<>(target);
	}

	protected static class ChiefViewUnbinder<T extends VehicleManaChiefView> implements Unbinder {
		private T target;

		protected ChiefViewUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A second unbind throws, because target was nulled the first time.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			target = null;
		}

		protected void unbindViews(T target) {
			target.rbAll = null;
			target.rbAssigned = null;
			target.rbUnassigned = null;
			target.rgState = null;
			target.recyclerView = null;
			target.refreshLayout = null;
		}
	}
}
