/*
 * Binds and releases the single imageView of a DetailImgView. bind finds the view in source by id,
 * casts it and stores it on the target, and the returned unbinder nulls that field again; it can
 * be used once.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class DetailImgView$$ViewBinder<T extends DetailImgView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ImgUnbinder<T> unbinder = createUnbinder(target);
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    return unbinder;
  }

  protected ImgUnbinder<T> createUnbinder(T target) {
    return new ImgUnbinder<T>(target);
  }

  protected static class ImgUnbinder<T extends DetailImgView> implements Unbinder {
    private T target;

    protected ImgUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.imageView = null;
    }
  }
}
