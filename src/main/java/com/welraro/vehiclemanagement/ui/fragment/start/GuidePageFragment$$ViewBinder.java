/*
 * Binds and unbinds the guide image view for GuidePageFragment through Butter Knife: bind looks up
 * the view by id in the source, stores it in the fragment's guidePageImg field and returns an
 * unbinder that later sets that field back to null.
 */
package com.welraro.vehiclemanagement.ui.fragment.start;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class GuidePageFragment$$ViewBinder<T extends GuidePageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        GuidePageUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout has no guide_page_img view, and the field
        // description string is used in that error message.
        target.guidePageImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page_img, "field 'guidePageImg'"), R.id.guide_page_img, "field 'guidePageImg'");
        return unbinder;
    }

    protected GuidePageUnbinder<T> createUnbinder(T target) {
        return new GuidePageUnbinder<>(target);
    }

    protected static class GuidePageUnbinder<T extends GuidePageFragment> implements Unbinder {
        private T target;

        protected GuidePageUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, since the first one already set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        protected void clearViews(T target) {
            target.guidePageImg = null;
        }
    }
}
