/*
 * Connects SettingView to its layout. bind finds each of the eight views by id in the source,
 * casts it to the field's type and stores it on the target, then returns an unbinder that later
 * nulls those same fields. The ids and field names here must match the @BindView declarations in
 * SettingView, and renaming either side breaks this wiring.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class SettingView$$ViewBinder<T extends SettingView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookups and holds only the target, so it is returned
    // unchanged once all fields are set.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so every one of these eight views must exist in the layout.
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_pwd, "field 'userPwd'");
    target.userPwd = finder.castView(view, R.id.user_pwd, "field 'userPwd'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache'");
    target.clearCache = finder.castView(view, R.id.clear_cache, "field 'clearCache'");
    view = finder.findRequiredView(source, R.id.opinion_feedback, "field 'opinionFeedback'");
    target.opinionFeedback = finder.castView(view, R.id.opinion_feedback, "field 'opinionFeedback'");
    view = finder.findRequiredView(source, R.id.about_us, "field 'aboutUs'");
    target.aboutUs = finder.castView(view, R.id.about_us, "field 'aboutUs'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends SettingView> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can null extra fields; it must list the same fields that
     * bind assigns.
     */
    protected void clearViews(T target) {
      target.userHead = null;
      target.userName = null;
      target.userImg = null;
      target.userPhone = null;
      target.userPwd = null;
      target.clearCache = null;
      target.opinionFeedback = null;
      target.aboutUs = null;
    }
  }
}
