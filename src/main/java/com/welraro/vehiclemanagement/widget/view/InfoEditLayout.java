package com.welraro.vehiclemanagement.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.util.DensityUtils;

/**
 * A form row: a label and an edit box. The label is the layout's android:text and the edit box's
 * hint its android:hint. A row that is not editable passes taps to its own click listener.
 */
public class InfoEditLayout extends LinearLayout {

    /**
     * Sorted by attribute id, as obtainStyledAttributes requires.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private final TextView labelText;
    private final EditText editText;
    private boolean editable = true;

    public InfoEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int textColor = ContextCompat.getColor(context, R.color.text_3);
        labelText = new TextView(context);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelText.setTextColor(textColor);
        // When labels fit in 100dp, the edit boxes of stacked rows start at the same x.
        labelText.setMinWidth(DensityUtils.dp2px(context, 100));
        addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setTextColor(textColor);
        // Removing the background drops the edit box's underline.
        editText.setBackgroundResource(0);
        // Width 0 with weight 1 gives the edit box all the width the label leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // Index 0 is text and 1 is hint, in ATTRS order. A missing attribute gives null, which
        // leaves that view empty.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        labelText.setText(a.getText(0));
        editText.setHint(a.getText(1));
        // recycle hands the array back for reuse, so it must not be read after this.
        a.recycle();
    }

    public String getEditString() {
        return editText.getText().toString();
    }

    public void setEditString(String text) {
        editText.setText(text);
    }

    /**
     * A row that is not editable takes no typing, and a tap anywhere on it goes to the row.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // With focus off in touch mode as well, a tap neither opens the keyboard nor places a
        // cursor.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
    }

    /**
     * Turns taps on the row on or off.
     */
    public void setClickAble(boolean clickAble) {
        setClickable(clickAble);
    }

    /**
     * A row with a click listener opens a picker, which fills it in, so it takes no typing.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // Passing null clears the listener and makes the row editable again.
        setEditable(listener == null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While not editable, every touch is taken from the edit box, so the tap reaches the row's
        // own click listener.
        return !editable || super.onInterceptTouchEvent(ev);
    }
}
