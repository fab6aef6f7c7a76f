/*
 * Connects a HardwareListView to its list, refresh layout, state RadioGroup and button by resource
 * id, and returns an Unbinder that clears them. The Unbinder may be used once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class HardwareListView$$ViewBinder<T extends HardwareListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the same target whose fields are set below.
    HardwareListViewUnbinder<T> unbinder = createUnbinder(target);
    // A missing id or a view of the wrong type throws here, so every one of these ids must be in
    // the inflated layout.
    target.hardwareList = finder.castView(finder.findRequiredView(source, R.id.hardware_list, "field 'hardwareList'"), R.id.hardware_list, "field 'hardwareList'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.rgState = finder.castView(finder.findRequiredView(source, R.id.rg_state, "field 'rgState'"), R.id.rg_state, "field 'rgState'");
    target.btHardware = finder.castView(finder.findRequiredView(source, R.id.bt_hardware, "field 'btHardware'"), R.id.bt_hardware, "field 'btHardware'");
    return unbinder;
  }

  protected HardwareListViewUnbinder<T> createUnbinder(T target) {
    return new HardwareListViewUnbinder<>(target);
  }

  protected static class HardwareListViewUnbinder<T extends HardwareListView> implements Unbinder {
    private T target;

    protected HardwareListViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind sets.
     */
    protected void unbindViews(T target) {
      target.hardwareList = null;
      target.refreshLayout = null;
      target.rgState = null;
      target.btHardware = null;
    }
  }
}
