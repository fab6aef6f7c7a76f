/* Stand-in for SmartRefreshLayout's OnLoadmoreListener (obfuscated c.a), written from this app's calls: a(h) = onLoadmore. */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface a {

    /** Called when a pull up starts loading more. */
    void a(h refreshLayout);
}
