/* Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreater (obfuscated a.a), written from this app's calls in VMApplication. */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a {

    /** Creates the footer for a layout that has none. */
    d a(Context context, h layout);
}
