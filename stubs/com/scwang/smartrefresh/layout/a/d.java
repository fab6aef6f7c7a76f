/* Stand-in for SmartRefreshLayout's RefreshFooter (obfuscated a.d), written from this app's calls: a marker for footer views. */
package com.scwang.smartrefresh.layout.a;

/** Implemented by footer Views; SmartRefreshLayout adds them as Views. */
public interface d {
}
