/* Stand-in for PictureSelector's StringUtils: sets one compound drawable of a TextView. */
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class StringUtils {

    private StringUtils() {
    }

    /** index 0 left, 1 top, 2 right, 3 bottom; the other three compound drawables are cleared. */
    public static void modifyTextViewDrawable(TextView textView, Drawable drawable, int index) {
        Drawable[] drawables = new Drawable[4];
        drawables[index] = drawable;
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
