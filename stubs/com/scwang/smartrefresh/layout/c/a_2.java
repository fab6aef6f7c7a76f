/* Stand-in for SmartRefreshLayout's OnLoadmoreListener under its second obfuscated name (c.a_2), written from this app's calls. */
package com.scwang.smartrefresh.layout.c;

/** The same listener as c.a; extending it lets SmartRefreshLayout.a(c.a) accept both. */
public interface a_2 extends a {
}
