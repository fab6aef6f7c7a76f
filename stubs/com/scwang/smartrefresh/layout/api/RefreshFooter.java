/* Stand-in for SmartRefreshLayout's RefreshFooter, written from this app's calls: a marker for footer views. */
package com.scwang.smartrefresh.layout.api;

/** Implemented by footer Views; SmartRefreshLayout adds them as Views. */
public interface RefreshFooter {
}
