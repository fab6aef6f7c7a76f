/*
 * Binds the single WebView field of a WorldView by its resource id and returns an unbinder that
 * nulls it again. The bind fails if the view is absent or is not a WebView. A second unbind
 * throws, because the unbinder drops its target after the first release.
 */
package com.welraro.vehiclemanagement.ui.activity.start;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class WorldView$$ViewBinder<T extends WorldView>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorldViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    return unbinder;
  }

  protected WorldViewUnbinder<T> createUnbinder(T target) {
    return new WorldViewUnbinder<T>(target);
  }

  protected static class WorldViewUnbinder<T extends WorldView> implements Unbinder {
    private T target;

    protected WorldViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    protected void releaseViews(T target) {
      target.webView = null;
    }
  }
}
