/*
 * Looks up the registration screen's views by resource id and assigns them to the package-visible
 * fields of a RegisterView, then returns an unbinder that clears those same fields. bind calls
 * createUnbinder first, fills all nine fields in turn and hands back that unbinder. The unbinder
 * can be used once, because it forgets its target after releasing the views.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class RegisterView$$ViewBinder<T extends RegisterView>
    implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view missing from the inflated layout fails the whole
   * bind. The quoted text names the field in that error, and castView raises a similar error if
   * the found view's type does not match the field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode'");
    target.btGetCode = finder.castView(view, R.id.bt_get_code, "field 'btGetCode'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_user_pwd, "field 'etUserPwd'");
    target.etUserPwd = finder.castView(view, R.id.et_user_pwd, "field 'etUserPwd'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister'");
    target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
    view = finder.findRequiredView(source, R.id.service, "field 'service'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view = finder.findRequiredView(source, R.id.privacy, "field 'privacy'");
    target.privacy = finder.castView(view, R.id.privacy, "field 'privacy'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an unbinder that releases more fields.
   */
  protected RegisterViewUnbinder<T> createUnbinder(T target) {
    return new RegisterViewUnbinder<T>(target);
  }

  protected static class RegisterViewUnbinder<T extends RegisterView> implements Unbinder {
    private T target;

    protected RegisterViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    /**
     * Must null the same nine fields that bind assigned, so a newly bound field needs a matching
     * line here.
     */
    protected void releaseViews(T target) {
      target.btGetCode = null;
      target.etCompanyName = null;
      target.etUserName = null;
      target.etUserPhone = null;
      target.etCode = null;
      target.etUserPwd = null;
      target.btRegister = null;
      target.service = null;
      target.privacy = null;
    }
  }
}
