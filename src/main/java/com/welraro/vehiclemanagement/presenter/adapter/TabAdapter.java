/*
 * Feeds a fixed array of fragments to a ViewPager: the page count is the array length and each
 * page returns the fragment at its index, so the array sets both the order and the number of tabs.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * TabAdapter
 * <p>Fragment container adapter</p>
 */
public class TabAdapter<T> extends FragmentPagerAdapter {
  private Fragment fragments[];

  public TabAdapter(FragmentManager fm, Fragment fragments[]) {
    super(fm);
    this.fragments = fragments;
  }

  @Override public Fragment getItem(int position) {
    return fragments[position];
  }

  @Override public int getCount() {
    return fragments.length;
  }
}
