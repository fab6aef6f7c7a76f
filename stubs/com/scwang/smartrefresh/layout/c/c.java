/* Stand-in for SmartRefreshLayout's OnRefreshListener (obfuscated c.c), written from this app's calls: a_(h) = onRefresh. */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface c {

    /** Called when a pull down starts a refresh. */
    void a_(h refreshLayout);
}
