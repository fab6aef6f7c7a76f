/*
 * Builds a PopupWindow from a layout id with a fluent builder. build creates the popup and lets
 * PopupHelper.PopupParams apply the content, size, touch handling and background dim. It then
 * gives the caller the inflated root to wire up its child views and measures that root. getWidth
 * and getHeight then report the content's natural measured size, which a caller can use to
 * position the popup before showing it.
 */
package com.welraro.vehiclemanagement.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopup extends PopupWindow {

    final PopupHelper helper;

    @Override
    public int getWidth() {
        return helper.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return helper.contentView.getMeasuredHeight();
    }

    /**
     * Private, so popups are created only through CustomPopupBuilder.
     */
    private CustomPopup(Context context) {
        helper = new PopupHelper(context, this);
    }

    /**
     * Restores the activity to full opacity, undoing any dim set through setBackgroundAlpha.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        helper.setAlpha(1f);
    }

    public static class CustomPopupBuilder {
        private final PopupHelper.PopupParams params;
        private OnItemSelectListener listener;

        public CustomPopupBuilder(Context context) {
            params = new PopupHelper.PopupParams(context);
        }

        /**
         * Clearing customView makes the layout id the content source in PopupParams.apply.
         */
        public CustomPopupBuilder setLayoutId(int layoutId) {
            params.customView = null;
            params.layoutId = layoutId;
            return this;
        }

        public CustomPopupBuilder setItemListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Values are passed straight to the popup in pixels; zero for either
         * means wrap content.
         */
        public CustomPopupBuilder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        /**
         * The dim is applied to the activity window during build, not when the popup is shown, and
         * dismiss resets it to 1.
         */
        public CustomPopupBuilder setBackgroundAlpha(float value) {
            params.useAlpha = true;
            params.alpha = value;
            return this;
        }

        public CustomPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            params.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopup build() {
            CustomPopup popup = new CustomPopup(params.context);
            params.apply(popup.helper);
            // Runs after apply, so contentView is already inflated; with neither a layout id nor a
            // custom view, apply has already thrown IllegalArgumentException.
            if (listener != null && params.layoutId != 0) {
                listener.onItemSelect(popup.helper.contentView, params.layoutId);
            }
            measureView(popup.helper.contentView);
            return popup;
        }
    }

    /**
     * 设置View的规格为自适应，计算Contentview大小
     */
    public static void measureView(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size its content asks for, and that
        // size is what getWidth and getHeight return afterwards.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
    }

    public interface OnItemSelectListener {

        /**
         * xml的控件选择事件监听回调
         *
         * @param contentViews 根布局View
         * @param layoutResId  布局ID
         */
        void onItemSelect(View contentViews, int layoutResId);
    }
}
