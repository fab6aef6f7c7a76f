/*
 * Binds the nine InfoEditLayout form rows and the submit button of the departure record form onto
 * a DepartureManagementAddView, and returns an unbinder that later clears them. bind finds each
 * view by layout id in the source, casts it to the field's declared type and assigns it on the
 * target in a fixed order. The unbinder keeps the target until unbind, which nulls all ten fields
 * and then drops the target. A second unbind therefore throws IllegalStateException instead of
 * running again.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

public class DepartureManagementAddView$$ViewBinder<T extends DepartureManagementAddView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built before the lookups so that the returned object clears exactly the target being filled;
    // a subclass can override createUnbinder to supply its own.
    DepartureManagementAddView$$ViewBinder.DepartureManagementAddViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each lookup is required: if an id is not in the source, binding stops with an exception that
    // names the field, and later fields are left unset.
    view = finder.findRequiredView(source, R.id.info_car_num, "field 'infoCarNum'");
    target.infoCarNum = (InfoEditLayout) finder.castView(view, R.id.info_car_num, "field 'infoCarNum'");
    view = finder.findRequiredView(source, R.id.info_start_date, "field 'infoStartDate'");
    target.infoStartDate = (InfoEditLayout) finder.castView(view, R.id.info_start_date, "field 'infoStartDate'");
    view = finder.findRequiredView(source, R.id.info_end_date, "field 'infoEndDate'");
    target.infoEndDate = (InfoEditLayout) finder.castView(view, R.id.info_end_date, "field 'infoEndDate'");
    view = finder.findRequiredView(source, R.id.info_address, "field 'infoAddress'");
    target.infoAddress = (InfoEditLayout) finder.castView(view, R.id.info_address, "field 'infoAddress'");
    view = finder.findRequiredView(source, R.id.info_use_party, "field 'infoUseParty'");
    target.infoUseParty = (InfoEditLayout) finder.castView(view, R.id.info_use_party, "field 'infoUseParty'");
    view = finder.findRequiredView(source, R.id.info_cost, "field 'infoCost'");
    target.infoCost = (InfoEditLayout) finder.castView(view, R.id.info_cost, "field 'infoCost'");
    view = finder.findRequiredView(source, R.id.info_people, "field 'infoPeople'");
    target.infoPeople = (InfoEditLayout) finder.castView(view, R.id.info_people, "field 'infoPeople'");
    view = finder.findRequiredView(source, R.id.info_reason, "field 'infoReason'");
    target.infoReason = (InfoEditLayout) finder.castView(view, R.id.info_reason, "field 'infoReason'");
    view = finder.findRequiredView(source, R.id.info_tips, "field 'infoTips'");
    target.infoTips = (InfoEditLayout) finder.castView(view, R.id.info_tips, "field 'infoTips'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    // tvSubmit is cast to TextView rather than InfoEditLayout, so the layout's tv_submit view must
    // be a TextView or a subclass of it.
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    return viewBinding;
  }

  protected DepartureManagementAddView$$ViewBinder.DepartureManagementAddViewUnbinder<T> createUnbinder(
      T target) {
    return new DepartureManagementAddView$$ViewBinder.DepartureManagementAddViewUnbinder<>(target);
  }

  protected static class DepartureManagementAddViewUnbinder<T extends DepartureManagementAddView> implements Unbinder {
    private T target;

    protected DepartureManagementAddViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls the same ten fields that bind assigned; a new field added to bind needs a matching
     * line here.
     */
    protected void unbindViews(T target) {
      target.infoCarNum = null;
      target.infoStartDate = null;
      target.infoEndDate = null;
      target.infoAddress = null;
      target.infoUseParty = null;
      target.infoCost = null;
      target.infoPeople = null;
      target.infoReason = null;
      target.infoTips = null;
      target.tvSubmit = null;
    }
  }
}
