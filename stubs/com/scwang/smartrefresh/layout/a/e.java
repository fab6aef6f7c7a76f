/* Stand-in for SmartRefreshLayout's RefreshHeader (obfuscated a.e), written from this app's calls: a marker for header views. */
package com.scwang.smartrefresh.layout.a;

/** Implemented by header Views; SmartRefreshLayout adds them as Views. */
public interface e {
}
