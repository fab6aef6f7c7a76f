/*
 * Connects the phone-rebinding view to its layout. bind looks up six widgets by resource id: step
 * image, label, phone input, code button, code input and confirm button. It casts each to its
 * field type on the target. The returned unbinder holds the target and, on its single allowed
 * unbind, nulls those same six fields. After that call the view's methods can no longer reach its
 * widgets.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

// Generated code from Butterknife. Do not modify!
public class MyPhoneEditView$$ViewBinder<T extends MyPhoneEditView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    // Lookups run top to bottom. If an id is missing, findRequiredView throws and the fields below
    // it stay unassigned.
    target.stepImg = finder.castView((View) finder.findRequiredView(source, R.id.step_img, "field 'stepImg'"), R.id.step_img, "field 'stepImg'");
    target.phoneEditText = finder.castView((View) finder.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText'"), R.id.phone_edit_text, "field 'phoneEditText'");
    target.phoneEdit = finder.castView((View) finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'"), R.id.phone_edit, "field 'phoneEdit'");
    // The field getVerificationCode is a TextView, which Java keeps apart from the view's method
    // of the same name, so both can coexist.
    target.getVerificationCode = finder.castView((View) finder.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode'"), R.id.get_verification_code, "field 'getVerificationCode'");
    target.verificationCode = finder.castView((View) finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode'"), R.id.verification_code, "field 'verificationCode'");
    target.sureBtn = finder.castView((View) finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'"), R.id.sure_btn, "field 'sureBtn'");

    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can add fields to release.
   */
  protected MyPhoneEditViewUnbinder<T> createUnbinder(T target) {
    return new MyPhoneEditViewUnbinder<T>(target);
  }

  protected static class MyPhoneEditViewUnbinder<T extends MyPhoneEditView> implements Unbinder {
    private T target;

    protected MyPhoneEditViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after release, so a repeated unbind always fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      target = null;
    }

    /**
     * Nulls the same six fields bind assigned. A field added to bind must be added here too, or
     * the view keeps a reference to it after unbind.
     */
    protected void releaseViews(T target) {
      target.stepImg = null;
      target.phoneEditText = null;
      target.phoneEdit = null;
      target.getVerificationCode = null;
      target.verificationCode = null;
      target.sureBtn = null;
    }
  }
}
