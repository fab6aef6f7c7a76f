/*
 * Connects a nickname-editing view to its layout. bind looks up two widgets in the source by
 * resource id, casts each one to its field's type and stores it on the target. It then returns the
 * unbinder that createUnbinder made before the lookups. That unbinder keeps the target until
 * unbind nulls the same two fields and drops its reference.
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
public class MyNickNameEditView$$ViewBinder<T extends MyNickNameEditView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but returned only after both lookups succeed. A missing id
    // throws out of bind, and no unbinder reaches the caller.
    Unbinder unbinder = createUnbinder(target);

    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    target.tvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it and return an unbinder that also releases
   * fields of its own.
   */
  protected MyNickNameEditViewUnbinder<T> createUnbinder(T target) {
    return new MyNickNameEditViewUnbinder<T>(target);
  }

  protected static class MyNickNameEditViewUnbinder<T extends MyNickNameEditView> implements Unbinder {
    private T target;

    protected MyNickNameEditViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind clears target at its end, so a second call always lands here and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      target = null;
    }

    protected void releaseViews(T target) {
      target.userName = null;
      target.tvSave = null;
    }
  }
}
