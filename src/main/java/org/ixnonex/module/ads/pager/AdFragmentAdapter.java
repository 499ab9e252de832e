/*
 * Gives a pager an effectively endless run of pages, each a new AdFragment regardless of position.
 * Because getItemPosition returns POSITION_NONE, every page is dropped and recreated whenever the
 * data set is reported changed.
 */
package org.ixnonex.module.ads.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import org.ixnonex.module.ads.ui.fragments.AdFragment;

public class AdFragmentAdapter extends FragmentStatePagerAdapter{

  final int pageCount = 3;

  public AdFragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    // Integer.MAX_VALUE pages let the user keep swiping without reaching an end.
    return Integer.MAX_VALUE;
  }

  @Override
  public Fragment getItem(int position) {
    return new AdFragment();
  }
}
