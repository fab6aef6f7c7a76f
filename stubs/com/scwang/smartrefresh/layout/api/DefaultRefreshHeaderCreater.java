/* Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreater, written from this app's calls in VMApplication. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    /** Creates the header for a layout that has none. */
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
