/* Stand-in for SmartRefreshLayout's OnLoadmoreListener, written from this app's calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    /** Called when a pull up starts loading more. */
    void onLoadmore(RefreshLayout refreshlayout);
}
