/* Stand-in for SmartRefreshLayout's RefreshLayout (obfuscated a.h), written from this app's calls: c(int...) = set primary colours. */
package com.scwang.smartrefresh.layout.a;

/** The refresh layout as the creators and listeners see it. */
public interface h {

    /** Sets the header/footer background colour and then the text colour, as colour resource ids. */
    h c(int... colorResIds);
}
