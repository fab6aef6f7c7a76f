/*
 * Binds each view field of a MainReportView to the view with the matching resource id and later
 * releases those references. bind looks up every required view under the given source, casts it to
 * the field's declared type and assigns it, then returns a BindingUnbinder that holds the same
 * target. Calling unbind on that object sets every one of those fields back to null and then
 * refuses a second call. The binder and its unbinder share only the target object, so bind must
 * run before unbind, and unbind only once.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.welraro.vehiclemanagement.R;

/**
 * Type parameter T lets the binder fill the fields of MainReportView or any subclass of it, since
 * each assignment goes through T's inherited fields.
 */
@SuppressWarnings("ALL")
public class MainReportView$$ViewBinder<T extends com.welraro.vehiclemanagement.ui.fragment.main.MainReportView> implements ViewBinder<T> {
  /**
   * Fills the target's view fields from source in a fixed sequence and returns the object that can
   * undo it. If any lookup or cast fails, an exception escapes partway through: fields assigned
   * before the failing line stay set, later ones stay as they were, and no unbinder is returned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup so it already holds the target; it does not take
    // part in the lookups.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView returns the view with this id under source and throws if it is absent,
    // using the quoted field description in the message. castView then converts the result to the
    // field's declared type (here RelativeLayout), again naming the field if the cast fails. Every
    // following line repeats this pair for one field and one id.
    target.rlScreen = finder.castView((View) finder.findRequiredView(source, R.id.rl_screen, "field 'rlScreen'"), R.id.rl_screen, "field 'rlScreen'");
    target.rgReport = finder.castView((View) finder.findRequiredView(source, R.id.rg_report, "field 'rgReport'"), R.id.rg_report, "field 'rgReport'");
    target.rgInfoType = finder.castView((View) finder.findRequiredView(source, R.id.rg_info_type, "field 'rgInfoType'"), R.id.rg_info_type, "field 'rgInfoType'");
    target.reportAssetCom = finder.castView((View) finder.findRequiredView(source, R.id.report_asset_com, "field 'reportAssetCom'"), R.id.report_asset_com, "field 'reportAssetCom'");
    target.reportInsuranceCom = finder.castView((View) finder.findRequiredView(source, R.id.report_insurance_com, "field 'reportInsuranceCom'"), R.id.report_insurance_com, "field 'reportInsuranceCom'");
    target.reportCostCom = finder.castView((View) finder.findRequiredView(source, R.id.report_cost_com, "field 'reportCostCom'"), R.id.report_cost_com, "field 'reportCostCom'");
    target.reportExceptionCom = finder.castView((View) finder.findRequiredView(source, R.id.report_exception_com, "field 'reportExceptionCom'"), R.id.report_exception_com, "field 'reportExceptionCom'");
    target.reportUseGroup = finder.castView((View) finder.findRequiredView(source, R.id.report_use_group, "field 'reportUseGroup'"), R.id.report_use_group, "field 'reportUseGroup'");
    target.reportAssetLayout = finder.castView((View) finder.findRequiredView(source, R.id.report_asset_layout, "field 'reportAssetLayout'"), R.id.report_asset_layout, "field 'reportAssetLayout'");
    target.reportInsuranceLayout = finder.castView((View) finder.findRequiredView(source, R.id.report_insurance_layout, "field 'reportInsuranceLayout'"), R.id.report_insurance_layout, "field 'reportInsuranceLayout'");
    target.reportCostLayout = finder.castView((View) finder.findRequiredView(source, R.id.report_cost_layout, "field 'reportCostLayout'"), R.id.report_cost_layout, "field 'reportCostLayout'");
    target.reportExceptionLayout = finder.castView((View) finder.findRequiredView(source, R.id.report_exception_layout, "field 'reportExceptionLayout'"), R.id.report_exception_layout, "field 'reportExceptionLayout'");
    target.reportMileGroup = finder.castView((View) finder.findRequiredView(source, R.id.report_mile_group, "field 'reportMileGroup'"), R.id.report_mile_group, "field 'reportMileGroup'");
    target.costType = finder.castView((View) finder.findRequiredView(source, R.id.cost_type, "field 'costType'"), R.id.cost_type, "field 'costType'");
    target.rbAssetInfo = finder.castView((View) finder.findRequiredView(source, R.id.rb_asset_info, "field 'rbAssetInfo'"), R.id.rb_asset_info, "field 'rbAssetInfo'");
    target.rbVehicleInsurance = finder.castView((View) finder.findRequiredView(source, R.id.rb_vehicle_insurance, "field 'rbVehicleInsurance'"), R.id.rb_vehicle_insurance, "field 'rbVehicleInsurance'");
    target.rbVehicleCost = finder.castView((View) finder.findRequiredView(source, R.id.rb_vehicle_cost, "field 'rbVehicleCost'"), R.id.rb_vehicle_cost, "field 'rbVehicleCost'");
    target.rbExceptionAl = finder.castView((View) finder.findRequiredView(source, R.id.rb_exception_al, "field 'rbExceptionAl'"), R.id.rb_exception_al, "field 'rbExceptionAl'");
    target.rbSpeeding = finder.castView((View) finder.findRequiredView(source, R.id.rb_speeding, "field 'rbSpeeding'"), R.id.rb_speeding, "field 'rbSpeeding'");
    target.rbFatigue = finder.castView((View) finder.findRequiredView(source, R.id.rb_fatigue, "field 'rbFatigue'"), R.id.rb_fatigue, "field 'rbFatigue'");
    target.reportUseTime = finder.castView((View) finder.findRequiredView(source, R.id.report_use_time, "field 'reportUseTime'"), R.id.report_use_time, "field 'reportUseTime'");
    target.reportNotUseTime = finder.castView((View) finder.findRequiredView(source, R.id.report_not_use_time, "field 'reportNotUseTime'"), R.id.report_not_use_time, "field 'reportNotUseTime'");
    target.reportMile = finder.castView((View) finder.findRequiredView(source, R.id.report_mile, "field 'reportMile'"), R.id.report_mile, "field 'reportMile'");
    target.reportOil = finder.castView((View) finder.findRequiredView(source, R.id.report_oil, "field 'reportOil'"), R.id.report_oil, "field 'reportOil'");
    target.speedingThreshold = finder.castView((View) finder.findRequiredView(source, R.id.speeding_threshold, "field 'speedingThreshold'"), R.id.speeding_threshold, "field 'speedingThreshold'");
    target.speedingRange = finder.castView((View) finder.findRequiredView(source, R.id.speeding_range, "field 'speedingRange'"), R.id.speeding_range, "field 'speedingRange'");
    target.reportSpeeding = finder.castView((View) finder.findRequiredView(source, R.id.report_speeding, "field 'reportSpeeding'"), R.id.report_speeding, "field 'reportSpeeding'");
    target.speedingLayout = finder.castView((View) finder.findRequiredView(source, R.id.speeding_layout, "field 'speedingLayout'"), R.id.speeding_layout, "field 'speedingLayout'");
    target.rbReportDay = finder.castView((View) finder.findRequiredView(source, R.id.rb_report_day, "field 'rbReportDay'"), R.id.rb_report_day, "field 'rbReportDay'");
    target.rbReportMonth = finder.castView((View) finder.findRequiredView(source, R.id.rb_report_month, "field 'rbReportMonth'"), R.id.rb_report_month, "field 'rbReportMonth'");
    target.rbReportYear = finder.castView((View) finder.findRequiredView(source, R.id.rb_report_year, "field 'rbReportYear'"), R.id.rb_report_year, "field 'rbReportYear'");
    target.fatigueRange = finder.castView((View) finder.findRequiredView(source, R.id.fatigue_range, "field 'fatigueRange'"), R.id.fatigue_range, "field 'fatigueRange'");
    target.reportFatigue = finder.castView((View) finder.findRequiredView(source, R.id.report_fatigue, "field 'reportFatigue'"), R.id.report_fatigue, "field 'reportFatigue'");
    target.fatigueLayout = finder.castView((View) finder.findRequiredView(source, R.id.fatigue_layout, "field 'fatigueLayout'"), R.id.fatigue_layout, "field 'fatigueLayout'");
    target.carLicense = finder.castView((View) finder.findRequiredView(source, R.id.car_license, "field 'carLicense'"), R.id.car_license, "field 'carLicense'");
    // Only reached when all 35 lookups succeeded, so every bound field is non-null at this point.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own BindingUnbinder subclass, for example one
   * whose clearFields also clears extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }
  
  /**
   * Holds the bound target until unbind runs; a null target is the marker that the bindings were
   * already released.
   */
  protected static class BindingUnbinder<T extends com.welraro.vehiclemanagement.ui.fragment.main.MainReportView> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: after the first call target is null, so any later call
      // throws instead of touching the view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, because clearFields needs the reference to
      // reach the view's fields.
      clearFields(target);
      target = null;
    }

    /**
     * Sets to null each field that bind assigned, in the same sequence, so the view keeps no
     * reference to the inflated views after unbinding. Protected so a subclass can clear further
     * fields after calling this one.
     */
    protected void clearFields(T target) {
      target.rlScreen = null;
      target.rgReport = null;
      target.rgInfoType = null;
      target.reportAssetCom = null;
      target.reportInsuranceCom = null;
      target.reportCostCom = null;
      target.reportExceptionCom = null;
      target.reportUseGroup = null;
      target.reportAssetLayout = null;
      target.reportInsuranceLayout = null;
      target.reportCostLayout = null;
      target.reportExceptionLayout = null;
      target.reportMileGroup = null;
      target.costType = null;
      target.rbAssetInfo = null;
      target.rbVehicleInsurance = null;
      target.rbVehicleCost = null;
      target.rbExceptionAl = null;
      target.rbSpeeding = null;
      target.rbFatigue = null;
      target.reportUseTime = null;
      target.reportNotUseTime = null;
      target.reportMile = null;
      target.reportOil = null;
      target.speedingThreshold = null;
      target.speedingRange = null;
      target.reportSpeeding = null;
      target.speedingLayout = null;
      target.rbReportDay = null;
      target.rbReportMonth = null;
      target.rbReportYear = null;
      target.fatigueRange = null;
      target.reportFatigue = null;
      target.fatigueLayout = null;
      target.carLicense = null;
    }
  }
}
