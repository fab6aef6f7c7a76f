/*
 * Connects a HardwareBindView to its four views by resource id and returns an Unbinder that clears
 * them. The Unbinder refuses a second unbind.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class HardwareBindView$$ViewBinder<T extends HardwareBindView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and holds the same target that the fields are
    // assigned on.
    HardwareBindViewUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws if the id is absent or the view has the wrong type. infoCarId,
    // infoFrameNumber and infoSnNum must be InfoEditLayout, and sendInfo must be a TextView.
    target.infoCarId = finder.castView(finder.findRequiredView(source, R.id.info_car_id, "field 'infoCarId'"), R.id.info_car_id, "field 'infoCarId'");
    target.infoFrameNumber = finder.castView(finder.findRequiredView(source, R.id.info_frame_number, "field 'infoFrameNumber'"), R.id.info_frame_number, "field 'infoFrameNumber'");
    target.infoSnNum = finder.castView(finder.findRequiredView(source, R.id.info_sn_num, "field 'infoSnNum'"), R.id.info_sn_num, "field 'infoSnNum'");
    target.sendInfo = finder.castView(finder.findRequiredView(source, R.id.send_info, "field 'sendInfo'"), R.id.send_info, "field 'sendInfo'");
    return unbinder;
  }

  protected HardwareBindViewUnbinder<T> createUnbinder(T target) {
    return new HardwareBindViewUnbinder<>(target);
  }

  protected static class HardwareBindViewUnbinder<T extends HardwareBindView> implements Unbinder {
    private T target;

    protected HardwareBindViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been set to null, a repeat call is reported as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind assigns, so the view no longer holds them.
     */
    protected void unbindViews(T target) {
      target.infoCarId = null;
      target.infoFrameNumber = null;
      target.infoSnNum = null;
      target.sendInfo = null;
    }
  }
}
