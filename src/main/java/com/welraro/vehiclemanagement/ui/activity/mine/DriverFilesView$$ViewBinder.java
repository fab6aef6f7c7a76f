/*
 * Binds the fifteen views of the driver-profile screen by id and clears them on unbind. These are
 * four TextViews and eleven InfoEditLayout rows. bind fills each target field in turn and returns
 * an unbinder tied to the target. unbind nulls those same fields and drops the target, so it can
 * run only once. Both createUnbinder and clearViews are protected, so a subclass can replace the
 * unbinder or what it clears.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

public class DriverFilesView$$ViewBinder<T extends DriverFilesView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DriverFilesUnbinder<T> unbinder = createUnbinder(target);
    // Lookups run in field order. The first missing or mistyped view throws with its field
    // description, which leaves the remaining fields of the target unassigned.
    target.btDriverPersonalInfo = finder.castView(finder.findRequiredView(source, R.id.bt_driver_personal_info, "field 'btDriverPersonalInfo'"), R.id.bt_driver_personal_info, "field 'btDriverPersonalInfo'");
    target.infoName = finder.castView(finder.findRequiredView(source, R.id.info_name, "field 'infoName'"), R.id.info_name, "field 'infoName'");
    target.infoPhone = finder.castView(finder.findRequiredView(source, R.id.info_phone, "field 'infoPhone'"), R.id.info_phone, "field 'infoPhone'");
    target.infoIdCard = finder.castView(finder.findRequiredView(source, R.id.info_id_card, "field 'infoIdCard'"), R.id.info_id_card, "field 'infoIdCard'");
    target.infoOrigin = finder.castView(finder.findRequiredView(source, R.id.info_origin, "field 'infoOrigin'"), R.id.info_origin, "field 'infoOrigin'");
    target.btDriverInfo = finder.castView(finder.findRequiredView(source, R.id.bt_driver_info, "field 'btDriverInfo'"), R.id.bt_driver_info, "field 'btDriverInfo'");
    target.infoDriverCard = finder.castView(finder.findRequiredView(source, R.id.info_driver_card, "field 'infoDriverCard'"), R.id.info_driver_card, "field 'infoDriverCard'");
    target.infoStartDate = finder.castView(finder.findRequiredView(source, R.id.info_start_date, "field 'infoStartDate'"), R.id.info_start_date, "field 'infoStartDate'");
    target.infoEndDate = finder.castView(finder.findRequiredView(source, R.id.info_end_date, "field 'infoEndDate'"), R.id.info_end_date, "field 'infoEndDate'");
    target.infoModels = finder.castView(finder.findRequiredView(source, R.id.info_models, "field 'infoModels'"), R.id.info_models, "field 'infoModels'");
    target.infoOffice = finder.castView(finder.findRequiredView(source, R.id.info_office, "field 'infoOffice'"), R.id.info_office, "field 'infoOffice'");
    target.infoDriverAge = finder.castView(finder.findRequiredView(source, R.id.info_driver_age, "field 'infoDriverAge'"), R.id.info_driver_age, "field 'infoDriverAge'");
    target.btDriverCaptainInfo = finder.castView(finder.findRequiredView(source, R.id.bt_driver_captain_info, "field 'btDriverCaptainInfo'"), R.id.bt_driver_captain_info, "field 'btDriverCaptainInfo'");
    target.infoCaption = finder.castView(finder.findRequiredView(source, R.id.info_caption, "field 'infoCaption'"), R.id.info_caption, "field 'infoCaption'");
    target.tvSubmit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'"), R.id.tv_submit, "field 'tvSubmit'");
    return unbinder;
  }

  /**
   * This is a factory hook: a subclass can override it to return an unbinder with its own
   * clearViews.
   */
  protected DriverFilesUnbinder<T> createUnbinder(T target) {
    return new DriverFilesUnbinder<T>(target);
  }

  protected static class DriverFilesUnbinder<T extends DriverFilesView> implements Unbinder {
    private T target;

    protected DriverFilesUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check turns a repeated unbind into an IllegalStateException instead of clearing a
      // target that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * This method mirrors bind field for field. A field added to bind but not here would keep its
     * view after unbind.
     */
    protected void clearViews(T target) {
      target.btDriverPersonalInfo = null;
      target.infoName = null;
      target.infoPhone = null;
      target.infoIdCard = null;
      target.infoOrigin = null;
      target.btDriverInfo = null;
      target.infoDriverCard = null;
      target.infoStartDate = null;
      target.infoEndDate = null;
      target.infoModels = null;
      target.infoOffice = null;
      target.infoDriverAge = null;
      target.btDriverCaptainInfo = null;
      target.infoCaption = null;
      target.tvSubmit = null;
    }
  }
}
