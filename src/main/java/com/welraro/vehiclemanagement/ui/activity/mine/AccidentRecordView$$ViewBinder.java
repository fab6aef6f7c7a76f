/*
 * Binds the refresh layout, add label, recycler view and three filter-summary labels of an
 * AccidentRecordView by resource id. It returns an unbinder that nulls those six fields again. The
 * view's methods dereference these fields, so they are usable only between bind and unbind.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class AccidentRecordView$$ViewBinder<T extends com.welraro.vehiclemanagement.ui.activity.mine.AccidentRecordView> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		AccidentRecordUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// If a later id is missing, the fields assigned above remain set on the target while the
		// exception propagates.
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
		target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
		view = finder.findRequiredView(source, R.id.tv_add_accident, "field 'tvAddAccident'");
		target.tvAddAccident = finder.castView(view, R.id.tv_add_accident, "field 'tvAddAccident'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.screen_money, "field 'screenMoney'");
		target.screenMoney = finder.castView(view, R.id.screen_money, "field 'screenMoney'");
		view = finder.findRequiredView(source, R.id.screen_driver, "field 'screenDriver'");
		target.screenDriver = finder.castView(view, R.id.screen_driver, "field 'screenDriver'");
		view = finder.findRequiredView(source, R.id.screen_date, "field 'screenDate'");
		target.screenDate = finder.castView(view, R.id.screen_date, "field 'screenDate'");
		return unbinder;
	}

	protected AccidentRecordUnbinder<T> createUnbinder(T target) {
		return new AccidentRecordUnbinder<T>(target);
	}

	protected static class AccidentRecordUnbinder<T extends com.welraro.vehiclemanagement.ui.activity.mine.AccidentRecordView> implements Unbinder {
		private T target;

		protected AccidentRecordUnbinder(T target) {
			this.target = target;
		}

		/**
		 * unbind is final, so the null guard and the clearing of target always run; subclasses can
		 * only extend releaseViews.
		 */
		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			this.target = null;
		}

		protected void releaseViews(T target) {
			target.refreshLayout = null;
			target.tvAddAccident = null;
			target.recyclerView = null;
			target.screenMoney = null;
			target.screenDriver = null;
			target.screenDate = null;
		}
	}
}
