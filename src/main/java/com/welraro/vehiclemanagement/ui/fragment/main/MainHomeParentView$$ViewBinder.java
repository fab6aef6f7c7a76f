/*
 * Binds the home and message tab buttons, their radio group and the page container of a
 * MainHomeParentView by resource id, and returns an unbinder that nulls those four fields. Any
 * missing or mistyped view fails the bind with an error naming the field. unbind works once and
 * throws IllegalStateException on a second call, because it drops its target.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.widget.view.NoScrollViewPager;

public class MainHomeParentView$$ViewBinder<T extends MainHomeParentView>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MainHomeParentViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome'");
    target.rbMainHome = finder.castView(view, R.id.rb_main_home, "field 'rbMainHome'");
    view = finder.findRequiredView(source, R.id.rb_main_message, "field 'rbMainMessage'");
    target.rbMainMessage = finder.castView(view, R.id.rb_main_message, "field 'rbMainMessage'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
    target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
    return unbinder;
  }

  protected MainHomeParentViewUnbinder<T> createUnbinder(T target) {
    return new MainHomeParentViewUnbinder<T>(target);
  }

  protected static class MainHomeParentViewUnbinder<T extends MainHomeParentView> implements Unbinder {
    private T target;

    protected MainHomeParentViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    /**
     * Clears exactly the four fields that bind sets. A field added to bind needs a matching line
     * here so its view is not held after unbind.
     */
    protected void releaseViews(T target) {
      target.rbMainHome = null;
      target.rbMainMessage = null;
      target.rgTab = null;
      target.vpMain = null;
    }
  }
}
