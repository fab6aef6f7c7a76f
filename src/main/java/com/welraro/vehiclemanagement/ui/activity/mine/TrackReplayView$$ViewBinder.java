/*
 * Binds the thirteen annotated fields of a TrackReplayView to views looked up in a source: the
 * vehicle search label, date and confirm controls, colour row and text, the playback buttons, the
 * map view and the two time labels. It returns an Unbinder that clears them later. bind fetches
 * each id with findRequiredView and casts it to the field's type. The Unbinder keeps the target
 * until unbind nulls every bound field and drops the target, which allows one unbind only.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class TrackReplayView$$ViewBinder<T extends TrackReplayView> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built first through the overridable createUnbinder, so a subclass can swap in its own
    // unbinder type.
    TrackReplayViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used in the error raised if this id is absent from the source or
    // the view can't be cast to the field's type.
    view = finder.findRequiredView(source, R.id.car_search, "field 'carSearch'");
    target.carSearch = finder.castView(view, R.id.car_search, "field 'carSearch'");
    view = finder.findRequiredView(source, R.id.car_date, "field 'carDate'");
    target.carDate = finder.castView(view, R.id.car_date, "field 'carDate'");
    view = finder.findRequiredView(source, R.id.car_sure, "field 'carSure'");
    target.carSure = finder.castView(view, R.id.car_sure, "field 'carSure'");
    view = finder.findRequiredView(source, R.id.car_color, "field 'carColor'");
    target.carColor = finder.castView(view, R.id.car_color, "field 'carColor'");
    view = finder.findRequiredView(source, R.id.car_suspend, "field 'carSuspend'");
    target.carSuspend = finder.castView(view, R.id.car_suspend, "field 'carSuspend'");
    view = finder.findRequiredView(source, R.id.car_stop, "field 'carStop'");
    target.carStop = finder.castView(view, R.id.car_stop, "field 'carStop'");
    view = finder.findRequiredView(source, R.id.car_start, "field 'carStart'");
    target.carStart = finder.castView(view, R.id.car_start, "field 'carStart'");
    view = finder.findRequiredView(source, R.id.fast_back, "field 'fastBack'");
    target.fastBack = finder.castView(view, R.id.fast_back, "field 'fastBack'");
    view = finder.findRequiredView(source, R.id.fast_forward, "field 'fastForward'");
    target.fastForward = finder.castView(view, R.id.fast_forward, "field 'fastForward'");
    view = finder.findRequiredView(source, R.id.car_color_text, "field 'carColorText'");
    target.carColorText = finder.castView(view, R.id.car_color_text, "field 'carColorText'");
    // The map view is only assigned here like the other fields; this binder does not touch its
    // lifecycle.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    return unbinder;
  }

  protected TrackReplayViewUnbinder<T> createUnbinder(T target) {
    return new TrackReplayViewUnbinder<T>(target);
  }

  protected static class TrackReplayViewUnbinder<T extends TrackReplayView> implements Unbinder {
    private T target;

    protected TrackReplayViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled below, a second unbind throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls the same thirteen fields bind set, leaving the target with no references to the views.
     */
    protected void unbindViews(T target) {
      target.carSearch = null;
      target.carDate = null;
      target.carSure = null;
      target.carColor = null;
      target.carSuspend = null;
      target.carStop = null;
      target.carStart = null;
      target.fastBack = null;
      target.fastForward = null;
      target.carColorText = null;
      target.bmapView = null;
      target.startTime = null;
      target.endTime = null;
    }
  }
}
