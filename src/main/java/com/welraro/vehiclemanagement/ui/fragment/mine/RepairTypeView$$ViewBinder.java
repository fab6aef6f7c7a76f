/*
 * Connects a RepairTypeView's two view fields to the views with matching ids in a given source,
 * and returns an Unbinder that later clears them. bind looks up each view as required and casts it
 * to its field's type. The returned unbinder keeps the target until unbind nulls both fields and
 * drops its own reference, so it works only once.
 */
package com.welraro.vehiclemanagement.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class RepairTypeView$$ViewBinder<T extends RepairTypeView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        RepairTypeUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.repair_recycle, "field 'repairRecycle'");
        target.repairRecycle = finder.castView(view, R.id.repair_recycle, "field 'repairRecycle'");
        view = finder.findRequiredView(source, R.id.repair_refresh, "field 'repairRefresh'");
        target.repairRefresh = finder.castView(view, R.id.repair_refresh, "field 'repairRefresh'");
        return unbinder;
    }

    protected RepairTypeUnbinder<T> createUnbinder(T target) {
        return new RepairTypeUnbinder<>(target);
    }

    protected static class RepairTypeUnbinder<T extends RepairTypeView> implements Unbinder {
        private T target;

        protected RepairTypeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing the fields
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            target.repairRecycle = null;
            target.repairRefresh = null;
        }
    }
}
