/*
 * Binds the six MainMessageView widgets (three category radio buttons, the message list, its
 * refresh layout and the radio group) and returns an Unbinder. Each lookup requires the id to
 * exist and the view to have the field's type, or bind throws. unbind later nulls the same six
 * fields.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class MainMessageView$$ViewBinder<T extends MainMessageView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MessageViewUnbinder<T> unbinder = createUnbinder(target);
    target.rbVehicleAlarm = finder.castView(finder.findRequiredView(source, R.id.rb_vehicle_alarm, "field 'rbVehicleAlarm'"), R.id.rb_vehicle_alarm, "field 'rbVehicleAlarm'");
    target.rbMaintenancePro = finder.castView(finder.findRequiredView(source, R.id.rb_maintenance_pro, "field 'rbMaintenancePro'"), R.id.rb_maintenance_pro, "field 'rbMaintenancePro'");
    target.rbLimitedPro = finder.castView(finder.findRequiredView(source, R.id.rb_limited_pro, "field 'rbLimitedPro'"), R.id.rb_limited_pro, "field 'rbLimitedPro'");
    target.rvMessage = finder.castView(finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'"), R.id.rv_message, "field 'rvMessage'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.rgVehicle = finder.castView(finder.findRequiredView(source, R.id.rg_vehicle, "field 'rgVehicle'"), R.id.rg_vehicle, "field 'rgVehicle'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to hand back a MessageViewUnbinder subclass with a wider
   * clearFields.
   */
  protected MessageViewUnbinder<T> createUnbinder(T target) {
    return new MessageViewUnbinder<T>(target);
  }

  protected static class MessageViewUnbinder<T extends MainMessageView> implements Unbinder {
    private T target;

    protected MessageViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is final so this one-shot check cannot be skipped, while clearFields is the
      // overridable part. Setting target to null afterwards makes a second call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rbVehicleAlarm = null;
      target.rbMaintenancePro = null;
      target.rbLimitedPro = null;
      target.rvMessage = null;
      target.refreshLayout = null;
      target.rgVehicle = null;
    }
  }
}
