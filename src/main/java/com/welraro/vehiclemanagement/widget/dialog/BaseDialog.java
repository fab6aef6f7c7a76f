/*
 * Wraps an Android Dialog whose content is inflated from a layout id. The constructor inflates the
 * layout through DialogViewHolder and installs it in a Dialog with the CommonDialog style. It then
 * hands the holder to the subclass's convert to fill in texts and listeners. The setters change
 * the window's gravity, animation, width or height and return this, so a caller can chain them
 * before or after show.
 */
package com.welraro.vehiclemanagement.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welraro.vehiclemanagement.R;

/**
 * Purpose of this class
 * <p>
 *  根据xml的大小进行全屏、底部、宽度、高度的控制
 * </p>
 */

public abstract class BaseDialog {
    private Window window;

    private DialogViewHolder viewHolder;

    private View contentView;

    private Dialog dialog;

    /**
     * convert runs inside this superclass constructor, before the subclass's own field
     * initialisers and constructor body, so a subclass's convert must not rely on its own fields
     * being set.
     */
    public BaseDialog(Context context, int layoutId) {
        // 1加载dialog 布局
        if (viewHolder == null) {
            viewHolder = DialogViewHolder.create(context, layoutId);
        }
        contentView = viewHolder.getRootView();
        // 2 使用Dialog
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CommonDialog);
        }
        // 3 设置 contentView
        dialog.setContentView(contentView);
        // The window is kept so the position, animation and size setters below can change it.
        window = dialog.getWindow();

        // 4 把viewHolder返回给子类
        convert(viewHolder);
    }

    /**
     * 子类可以实现该方法，可以来设定dialog的文本
     */
    public abstract void convert(DialogViewHolder viewHolder);

    /**
     * 显示dialog
     */
    public BaseDialog show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * 添加进出动画
     *
     */
    @SuppressLint("NewApi")
    public BaseDialog setBottomAnimation() {
        window.setWindowAnimations(R.style.window_bottom_in_bottom_out);
        return this;
    }

    /**
     * 把dialog设置到底部
     */
    public BaseDialog setBottomPosition() {
        // Bottom placement always brings the bottom enter and exit animation along; call
        // setBottomAnimation alone to get the animation without the gravity.
        setBottomAnimation();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return this;
    }

    /**
     * 设置宽度占满全屏
     */
    public BaseDialog setFullWidth() {
        // Each size setter edits the window's current attributes and passes them to
        // onWindowAttributesChanged so the new width or height takes effect. setWidth and
        // setHeight take pixels or a LayoutParams constant such as MATCH_PARENT.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        return this;
    }

    public BaseDialog setWidth(int width) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        dialog.onWindowAttributesChanged(lp);
        return this;
    }

    /**
     * 设置dialog的高度
     */
    public BaseDialog setHeight(int height) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        dialog.onWindowAttributesChanged(lp);
        return this;
    }

    /**
     * 如果dialog显示，则消失
     */
    public void dismissIfShowing() {
        if (dialog != null && dialog.isShowing()) {
            dismiss();
        }
    }

    /**
     * 消失Dialog
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public BaseDialog setCancelOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }
}
