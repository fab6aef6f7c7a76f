/* Stand-in for SmartRefreshLayout's RefreshLayout, written from this app's calls: setPrimaryColorsId. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as the creators and listeners see it. */
public interface RefreshLayout {

    /** Sets the header/footer background colour and then the text colour, as colour resource ids. */
    RefreshLayout setPrimaryColorsId(int... colorResIds);
}
