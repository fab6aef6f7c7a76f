/* Stand-in for SmartRefreshLayout's RefreshHeader, written from this app's calls: a marker for header views. */
package com.scwang.smartrefresh.layout.api;

/** Implemented by header Views; SmartRefreshLayout adds them as Views. */
public interface RefreshHeader {
}
