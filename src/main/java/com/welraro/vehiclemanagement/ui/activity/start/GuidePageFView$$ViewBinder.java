/*
 * Binds GuidePageFView's image and join button from the given source and returns an unbinder that
 * nulls both fields again. The ids and field names mirror the @BindView declarations in
 * GuidePageFView.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class GuidePageFView$$ViewBinder<T extends GuidePageFView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with the field description rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.guide_page_img, "field 'guidePageImg'");
    target.guidePageImg = finder.castView(view, R.id.guide_page_img, "field 'guidePageImg'");
    view = finder.findRequiredView(source, R.id.join_btn, "field 'joinBtn'");
    target.joinBtn = finder.castView(view, R.id.join_btn, "field 'joinBtn'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends GuidePageFView> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.guidePageImg = null;
      target.joinBtn = null;
    }
  }
}
