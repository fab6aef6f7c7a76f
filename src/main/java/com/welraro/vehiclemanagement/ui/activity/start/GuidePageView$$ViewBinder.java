/*
 * Binds GuidePageView's ViewPager and indicator row from the given source and returns an unbinder
 * that nulls both. bind and clearViews must name the same fields as GuidePageView's @BindView
 * declarations.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class GuidePageView$$ViewBinder<T extends GuidePageView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the quoted field description when the id is absent.
    view = finder.findRequiredView(source, R.id.guide_page, "field 'guidePage'");
    target.guidePage = finder.castView(view, R.id.guide_page, "field 'guidePage'");
    view = finder.findRequiredView(source, R.id.page_tab, "field 'pageTab'");
    target.pageTab = finder.castView(view, R.id.page_tab, "field 'pageTab'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends GuidePageView> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind works once; after the target is dropped, another call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.guidePage = null;
      target.pageTab = null;
    }
  }
}
