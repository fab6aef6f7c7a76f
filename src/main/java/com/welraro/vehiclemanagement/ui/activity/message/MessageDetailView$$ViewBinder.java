/*
 * Binds the six widgets of a MessageDetailView (a circular image and five TextViews) by resource
 * id and returns an unbinder that clears the same six fields. Binding stops at the first missing
 * id, so fields bound before it stay set on the target. Unbind may be called only once.
 */
package com.welraro.vehiclemanagement.ui.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class MessageDetailView$$ViewBinder<T extends com.welraro.vehiclemanagement.ui.activity.message.MessageDetailView> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		MessageDetailUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Each id is looked up and then cast to the field's declared type; a missing id or a view
		// of the wrong type throws with the quoted field name.
		view = finder.findRequiredView(source, R.id.vehicle_de_head, "field 'vehicleDeHead'");
		target.vehicleDeHead = finder.castView(view, R.id.vehicle_de_head, "field 'vehicleDeHead'");
		view = finder.findRequiredView(source, R.id.vehicle_de_title, "field 'vehicleDeTitle'");
		target.vehicleDeTitle = finder.castView(view, R.id.vehicle_de_title, "field 'vehicleDeTitle'");
		view = finder.findRequiredView(source, R.id.vehicle_content, "field 'vehicleContent'");
		target.vehicleContent = finder.castView(view, R.id.vehicle_content, "field 'vehicleContent'");
		view = finder.findRequiredView(source, R.id.vehicle_de_time, "field 'vehicleDeTime'");
		target.vehicleDeTime = finder.castView(view, R.id.vehicle_de_time, "field 'vehicleDeTime'");
		view = finder.findRequiredView(source, R.id.vehicle_de_back, "field 'vehicleDeBack'");
		target.vehicleDeBack = finder.castView(view, R.id.vehicle_de_back, "field 'vehicleDeBack'");
		view = finder.findRequiredView(source, R.id.vehicle_de_next, "field 'vehicleDeNext'");
		target.vehicleDeNext = finder.castView(view, R.id.vehicle_de_next, "field 'vehicleDeNext'");
		return unbinder;
	}

	/**
	 * Overridable factory, so a subclass binder can supply its own unbinder type.
	 */
	protected MessageDetailUnbinder<T> createUnbinder(T target) {
		return new MessageDetailUnbinder<T>(target);
	}

	protected static class MessageDetailUnbinder<T extends com.welraro.vehiclemanagement.ui.activity.message.MessageDetailView> implements Unbinder {
		private T target;

		protected MessageDetailUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			// Dropping the target reference after release lets the view be collected and leaves
			// the unbinder spent for the guard above.
			this.target = null;
		}

		protected void releaseViews(T target) {
			target.vehicleDeHead = null;
			target.vehicleDeTitle = null;
			target.vehicleContent = null;
			target.vehicleDeTime = null;
			target.vehicleDeBack = null;
			target.vehicleDeNext = null;
		}
	}
}
