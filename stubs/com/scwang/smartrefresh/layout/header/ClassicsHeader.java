/* Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout.header), written from this app's calls: (Context), setTimeFormat(DateFormat). */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

/** A text header: the pull hint and, once a format is set, the time it was last updated. */
public class ClassicsHeader extends TextView implements RefreshHeader {

    private static final String HINT = "下拉刷新";

    private DateFormat timeFormat;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setText(HINT);
    }

    /** Shows the current time in this format under the hint. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        setText(HINT + "\n" + timeFormat.format(new Date()));
        return this;
    }
}
