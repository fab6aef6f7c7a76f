/* Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreater, written from this app's calls in VMApplication. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {

    /** Creates the footer for a layout that has none. */
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
