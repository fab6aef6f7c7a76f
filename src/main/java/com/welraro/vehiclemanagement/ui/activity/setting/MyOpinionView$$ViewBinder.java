/*
 * Connects the feedback view to its layout. bind looks up the report text field and the confirm
 * button by resource id, casts them to the field types and stores them on the target. It returns
 * an unbinder that later nulls exactly those two fields. The unbinder keeps the target only until
 * unbind runs, and it accepts a single unbind call.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

// Generated code from Butterknife. Do not modify!
public class MyOpinionView$$ViewBinder<T extends MyOpinionView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    target.reportEdit = finder.castView((View) finder.findRequiredView(source, R.id.report_edit, "field 'reportEdit'"), R.id.report_edit, "field 'reportEdit'");
    target.sureBtn = finder.castView((View) finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'"), R.id.sure_btn, "field 'sureBtn'");

    return unbinder;
  }

  /**
   * Protected factory that a subclass binder may override to release extra fields on unbind.
   */
  protected MyOpinionViewUnbinder<T> createUnbinder(T target) {
    return new MyOpinionViewUnbinder<T>(target);
  }

  protected static class MyOpinionViewUnbinder<T extends MyOpinionView> implements Unbinder {
    private T target;

    protected MyOpinionViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled at the end of a successful unbind, so calling it again always throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      target = null;
    }

    protected void releaseViews(T target) {
      target.reportEdit = null;
      target.sureBtn = null;
    }
  }
}
