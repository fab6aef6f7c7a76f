/* Stand-in for SmartRefreshLayout's OnRefreshListener, written from this app's calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when a pull down starts a refresh. */
    void onRefresh(RefreshLayout refreshlayout);
}
