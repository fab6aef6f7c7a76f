/*
 * Holds a dialog layout inflated from a layout id and caches lookups of its child views by id.
 */
package com.welraro.vehiclemanagement.widget.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class DialogViewHolder {

    public Context context;

    private final SparseArray<View> views;

    private   View root;

    private DialogViewHolder(Context context, int layoutId) {
        this.context = context;
        this.views = new SparseArray<View>();
        root = View.inflate(context, layoutId, null);
    }

    public static DialogViewHolder create(Context context, int layoutId) {
        return new DialogViewHolder(context, layoutId);
    }

    public View getRootView() {
        return root;
    }

    /**
     * 根据ViewId获取对应布局上的控件。
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Only the first lookup for an id searches the view tree and later calls reuse the
            // cached view. Because the cast is unchecked, a wrong T only fails where the caller
            // assigns the result.
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
