package com.welraro.vehiclemanagement.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraro.vehiclemanagement.util.DensityUtils;

/**
 * A title bar built in code: a back image at the left, a centred title and actions at the right.
 * When immersive, the status bar's height is added above it.
 */
public class TitleBar extends RelativeLayout {

    private static final int BAR_HEIGHT_DP = 48;

    private final int barHeight;
    private final ImageView leftImage;
    private final TextView titleText;
    private final LinearLayout actionLayout;

    public TitleBar(Context context) {
        super(context);
        barHeight = DensityUtils.dp2px(context, BAR_HEIGHT_DP);
        leftImage = new ImageView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        // The back image's tap area is barHeight wide and as tall as the bar.
        LayoutParams leftParams = new LayoutParams(barHeight, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftImage, leftParams);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(Color.BLACK);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = barHeight;
        // The same margin on both sides keeps the title centred on the bar while keeping it clear
        // of the back image.
        titleParams.rightMargin = barHeight;
        addView(titleText, titleParams);

        actionLayout = new LinearLayout(context);
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        addView(actionLayout, actionParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar is always its own height plus the top padding the immersive mode adds.
        int height = barHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY overrides any layout_height given in XML. For example, 48dp at density 3 is
        // 144px, and with a 72px status bar the bar is 216px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    /**
     * Adds the status bar's height as top padding, for screens drawn under the status bar.
     */
    public void setImmersive(boolean immersive) {
        // Turning immersive off sets the top padding to 0, dropping any top padding set before.
        setPadding(getPaddingLeft(), immersive ? getStatusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
    }

    /**
     * Shows the action at the right, after any added before it, as its text or its image.
     */
    public void addAction(final Action action) {
        View actionView;
        // A text wins over a drawable, even when the text is empty.
        if (action.text != null) {
            TextView textView = new TextView(getContext());
            textView.setText(action.text);
            textView.setTextColor(action.color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            int padding = DensityUtils.dp2px(getContext(), 12);
            textView.setPadding(padding, 0, padding, 0);
            actionView = textView;
        } else {
            ImageView imageView = new ImageView(getContext());
            // A TitleBarAction built with a null text comes here with drawable 0 and shows no
            // image.
            imageView.setImageResource(action.drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // At least barHeight wide, so an image action is as wide as the back image.
            imageView.setMinimumWidth(barHeight);
            actionView = imageView;
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.performAction(view);
            }
        });
        // Each action is appended, so actions read left to right in the order they were added.
        actionLayout.addView(actionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private int getStatusBarHeight() {
        // status_bar_height is the platform's own dimen, looked up by name. An id of 0 means it
        // was not found, which gives no padding.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * An action at the right of the bar; a tap on it runs performAction.
     */
    public abstract static class Action {
        final String text;
        final int color;
        final int drawable;

        /**
         * The constructor is package-private, so code outside this package builds actions only
         * through the two subclasses below.
         */
        Action(String text, int color, int drawable) {
            this.text = text;
            this.color = color;
            this.drawable = drawable;
        }

        public abstract void performAction(View view);
    }

    /**
     * An action shown as text in the given colour.
     */
    public abstract static class TitleBarAction extends Action {
        public TitleBarAction(String text, int color) {
            super(text, color, 0);
        }
    }

    /**
     * An action shown as the given drawable.
     */
    public abstract static class TitleBarRightAction extends Action {
        public TitleBarRightAction(int drawable) {
            super(null, 0, drawable);
        }
    }
}
