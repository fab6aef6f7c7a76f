/*
 * Connects the password-change view to its layout. bind resolves the old password, new password
 * and repeat fields plus the confirm button by resource id, and casts each to its field type. It
 * returns an unbinder that keeps the target until its single unbind call. That call nulls the same
 * four fields and drops the target, so the validation methods cannot run on the view afterwards.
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
public class MyPwdEditView$$ViewBinder<T extends MyPwdEditView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    // A missing id throws from findRequiredView, which stops binding at that line and leaves the
    // fields below it null.
    target.oldPwd = finder.castView((View) finder.findRequiredView(source, R.id.old_pwd, "field 'oldPwd'"), R.id.old_pwd, "field 'oldPwd'");
    target.newPwd = finder.castView((View) finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'"), R.id.new_pwd, "field 'newPwd'");
    target.newPwdOver = finder.castView((View) finder.findRequiredView(source, R.id.new_pwd_over, "field 'newPwdOver'"), R.id.new_pwd_over, "field 'newPwdOver'");
    target.sureBtn = finder.castView((View) finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'"), R.id.sure_btn, "field 'sureBtn'");

    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected MyPwdEditViewUnbinder<T> createUnbinder(T target) {
    return new MyPwdEditViewUnbinder<T>(target);
  }

  protected static class MyPwdEditViewUnbinder<T extends MyPwdEditView> implements Unbinder {
    private T target;

    protected MyPwdEditViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already nulled and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      target = null;
    }

    /**
     * Must name every field bind assigns, to keep bind and unbind symmetrical.
     */
    protected void releaseViews(T target) {
      target.oldPwd = null;
      target.newPwd = null;
      target.newPwdOver = null;
      target.sureBtn = null;
    }
  }
}
