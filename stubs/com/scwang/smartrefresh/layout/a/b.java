/* Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreater (obfuscated a.b), written from this app's calls in VMApplication. */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b {

    /** Creates the header for a layout that has none. */
    e a(Context context, h layout);
}
