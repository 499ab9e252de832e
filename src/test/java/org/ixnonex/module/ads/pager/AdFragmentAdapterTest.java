/*
 * Checks the path from AdFragmentAdapter through AdFragment to AdUtils inside a real ViewPager:
 * once the main Looper idles, the first page's layout is visible and holds an AdMob banner.
 */
package org.ixnonex.module.ads.pager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.ixnonex.module.config.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentAdapterTest {

  @Test
  public void pagerPageShowsItsLoadedBanner() {
    AppConfig.setAdPlatform("admob");
    AppConfig.setAdmobAdUnit("admob-unit");
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ViewPager pager = new ViewPager(activity);
    // Needs an id because the fragment pager adapter attaches page fragments to their container by
    // id.
    pager.setId(1);
    pager.setAdapter(new AdFragmentAdapter(activity.getSupportFragmentManager()));
    activity.setContentView(pager);
    // Idling runs the fragment transaction and the stub's posted load; that load is what turns the
    // page visible.
    shadowOf(getMainLooper()).idle();

    // The support library wraps each fragment's view in a frame of its own.
    RelativeLayout page = (RelativeLayout) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
    assertEquals(View.VISIBLE, page.getVisibility());
    assertEquals(AdView.class, page.getChildAt(0).getClass());
  }
}
