/*
 * Builds each pager page as a bare RelativeLayout handed to AdUtils, then relays the fragment's
 * resume, pause and view teardown to AdUtils with that same layout, so the banner AdUtils puts
 * inside it follows the page.
 */
package org.ixnonex.module.ads.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.ixnonex.module.ads.AdUtils;

/**
 * One pager page: a layout that stays hidden until its banner loads. The banner lives and dies
 * with the page's view.
 */
public class AdFragment extends Fragment {

  private RelativeLayout layout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    layout = new RelativeLayout(getActivity());
    layout.setVisibility(View.GONE);
    AdUtils.showBanner(getActivity(), layout);
    return layout;
  }

  @Override
  public void onResume() {
    super.onResume();
    AdUtils.resumeBanner(layout);
  }

  @Override
  public void onPause() {
    super.onPause();
    AdUtils.pauseBanner(layout);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The field is never cleared; a later onCreateView just replaces it with a fresh layout and a
    // new banner.
    AdUtils.destroyBanner(layout);
  }
}
