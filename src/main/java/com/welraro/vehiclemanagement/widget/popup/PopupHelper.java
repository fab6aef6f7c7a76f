/*
 * Applies settings to a PopupWindow on behalf of CustomPopup. PopupParams collects the builder's
 * values, and apply pushes them through the helper in a fixed order: content first, then size,
 * then touch and focus, then background dim and animation. The helper keeps the resulting
 * contentView so CustomPopup can measure it and report its size.
 */
package com.welraro.vehiclemanagement.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {

    private Window window;
    private View customView;
    View contentView;
    private Context context;
    private PopupWindow popup;
    private int layoutId;

    PopupHelper(Context context, PopupWindow popupWindow) {
        this.context = context;
        popup = popupWindow;
    }

    public void setLayoutRes(int layoutId) {
        customView = null;
        this.layoutId = layoutId;
        applyContent();
    }

    public void setContentView(View contentView) {
        customView = contentView;
        layoutId = 0;
        applyContent();
    }

    /**
     * A non-zero layout id wins over customView, and each call with a layout id inflates a new
     * view that replaces the popup's previous content.
     */
    private void applyContent() {
        if (layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popup.setContentView(contentView);
    }

    private void applySize(int width, int height) {
        // Both sizes must be non-zero to be used. For example, a width of 300 with a height of 0
        // makes the popup wrap its content in both directions.
        if (width != 0 && height != 0) {
            popup.setWidth(width);
            popup.setHeight(height);
        } else {
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * 设置背景灰色程度
     *
     * @param bgAlpha 0.0-1.0
     */
    void setAlpha(float bgAlpha) {
        // context must be an Activity, or the cast throws ClassCastException. For example, 0.5f
        // makes the whole activity window half transparent.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    private void setAnimationStyle(int animationStyle) {
        popup.setAnimationStyle(animationStyle);
    }

    private void setTouchable(boolean touchable) {
        // The same flag drives outside touches and focus, so a popup that ignores outside touches
        // also does not take focus away from the activity.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置popupWindow可点击
        popup.setOutsideTouchable(touchable);
        //获得焦点
        popup.setFocusable(touchable);
    }

    static class PopupParams {
        public Context context;
        public int layoutId;
        public int width;
        public int height;
        public View customView;
        public float alpha;
        public boolean useAnimation;
        public int animationStyle;
        public boolean useAlpha;
        /**
         * Defaults to true, so outside touches reach the popup unless the builder turns them off.
         */
        public boolean outsideTouchable = true;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupHelper helper) {
            if (customView != null) {
                helper.setContentView(customView);
            } else if (layoutId == 0) {
                throw new IllegalArgumentException("PopupView's contentView is null");
            } else {
                helper.setLayoutRes(layoutId);
            }

            helper.applySize(width, height);
            helper.setTouchable(outsideTouchable);

            if (useAlpha) {
                helper.setAlpha(alpha);
            }

            if (useAnimation) {
                helper.setAnimationStyle(animationStyle);
            }
        }
    }
}
