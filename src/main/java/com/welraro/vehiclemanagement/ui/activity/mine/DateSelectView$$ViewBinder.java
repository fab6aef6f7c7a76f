/*
 * Binds the date row and the start and end time rows of the date selection screen onto a
 * DateSelectView, and returns an unbinder that clears them. Each view is found by id in the source
 * and cast to InfoEditLayout. unbind nulls the three fields once and throws IllegalStateException
 * if it is called again.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

public class DateSelectView$$ViewBinder<T extends DateSelectView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that the returned unbinder refers to the same target the lookups below
    // fill.
    DateSelectView$$ViewBinder.DateSelectViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'dateLayout'");
    target.dateLayout = (InfoEditLayout) finder.castView(view, R.id.date, "field 'dateLayout'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = (InfoEditLayout) finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = (InfoEditLayout) finder.castView(view, R.id.end_time, "field 'endTime'");
    return viewBinding;
  }

  protected DateSelectView$$ViewBinder.DateSelectViewUnbinder<T> createUnbinder(T target) {
    return new DateSelectView$$ViewBinder.DateSelectViewUnbinder<>(target);
  }

  protected static class DateSelectViewUnbinder<T extends DateSelectView> implements Unbinder {
    private T target;

    protected DateSelectViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.dateLayout = null;
      target.startTime = null;
      target.endTime = null;
    }
  }
}
