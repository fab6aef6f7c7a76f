/*
 * Connects the profile view to its layout. bind looks up eight widgets by resource id and casts
 * each to its field type on the target. They are the round avatar, its row, the nickname text, the
 * tag row, the sex text, the sex row, the company text and the company row. The returned unbinder
 * holds the target until its single unbind call. That call nulls all eight fields and then drops
 * the target.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.CircleImageView;

// Generated code from Butterknife. Do not modify!
public class MyUserInfoView$$ViewBinder<T extends MyUserInfoView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    // castView casts to the declared field type, so userHead must be a CircleImageView in the
    // layout, and each row must be the layout class its field declares.
    target.userHead = finder.castView((View) finder.findRequiredView(source, R.id.user_head, "field 'userHead'"), R.id.user_head, "field 'userHead'");
    target.rlHead = finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
    target.tvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
    // Lookup order follows the field list. If an id is missing, binding throws at that line and
    // the fields after it are never assigned.
    target.userTagLayout = finder.castView((View) finder.findRequiredView(source, R.id.user_tag_layout, "field 'userTagLayout'"), R.id.user_tag_layout, "field 'userTagLayout'");
    target.userSex = finder.castView((View) finder.findRequiredView(source, R.id.user_sex, "field 'userSex'"), R.id.user_sex, "field 'userSex'");
    target.userSexLayout = finder.castView((View) finder.findRequiredView(source, R.id.user_sex_layout, "field 'userSexLayout'"), R.id.user_sex_layout, "field 'userSexLayout'");
    target.tvCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
    target.userCompany = finder.castView((View) finder.findRequiredView(source, R.id.user_company, "field 'userCompany'"), R.id.user_company, "field 'userCompany'");

    return unbinder;
  }

  /**
   * Overridable factory letting a subclass binder return an unbinder with more fields to release.
   */
  protected MyUserInfoViewUnbinder<T> createUnbinder(T target) {
    return new MyUserInfoViewUnbinder<T>(target);
  }

  protected static class MyUserInfoViewUnbinder<T extends MyUserInfoView> implements Unbinder {
    private T target;

    protected MyUserInfoViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind clears target after releasing views, so only the first call succeeds and any later
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      target = null;
    }

    /**
     * Mirrors the eight assignments in bind. Adding a bound field means adding its null-out here.
     */
    protected void releaseViews(T target) {
      target.userHead = null;
      target.rlHead = null;
      target.tvNickName = null;
      target.userTagLayout = null;
      target.userSex = null;
      target.userSexLayout = null;
      target.tvCompany = null;
      target.userCompany = null;
    }
  }
}
