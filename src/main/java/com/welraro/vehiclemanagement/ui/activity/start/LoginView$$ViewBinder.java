/*
 * Binds LoginView's three buttons and two input fields by id and returns an unbinder that nulls
 * them again. bind and clearViews cover the same five fields, which must match LoginView's
 * @BindView declarations.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class LoginView$$ViewBinder<T extends LoginView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the field description if its id is missing, so the layout
    // must contain all five views.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.bt_forget_pwd, "field 'btForgetPwd'");
    target.btForgetPwd = finder.castView(view, R.id.bt_forget_pwd, "field 'btForgetPwd'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister'");
    target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
    // The user_phone and user_pwd ids are also used by SettingView's binder, with different view
    // types there, and each binder resolves them against its own source.
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_pwd, "field 'userPwd'");
    target.userPwd = finder.castView(view, R.id.user_pwd, "field 'userPwd'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears more fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends LoginView> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: the target is nulled after clearing, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.btLogin = null;
      target.btForgetPwd = null;
      target.btRegister = null;
      target.userPhone = null;
      target.userPwd = null;
    }
  }
}
