/*
 * Sets AppConfig and AnalyticsHelper up in onCreate before the pager gets its AdFragmentAdapter,
 * because the first page's fragment reads AppConfig when it builds its banner. The run method
 * builds the activity, idles the Looper so the first banner loads, jumps two pages ahead, and
 * idles again so the new page loads and the dropped one is torn down.
 */
package org.ixnonex.module.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import org.ixnonex.module.ads.pager.AdFragmentAdapter;
import org.ixnonex.module.analytics.AnalyticsHelper;
import org.ixnonex.module.config.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The module's example: an app's activity that configures the banners and analytics and shows the
 * endless ad pager. Robolectric is its Android host here; the README's command runs it with the
 * log on the console. Its name matches no surefire test pattern, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerExample {

  public static class ExampleActivity extends FragmentActivity {
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppConfig.setAdPlatform("admob");
      AppConfig.setAdmobAdUnit("ca-app-pub-example/banner");
      AppConfig.setMopubAdUnit("mopub-example-banner");
      AppConfig.setFacebookAdUnit("facebook-example-placement");
      AnalyticsHelper.init(this, "UA-00000000-1");
      AnalyticsHelper.sendScreenView(this, "Ad pager");
      pager = new ViewPager(this);
      // Without an id, the fragment pager adapter cannot attach its page fragments.
      pager.setId(1);
      pager.setAdapter(new AdFragmentAdapter(getSupportFragmentManager()));
      setContentView(pager);
      AnalyticsHelper.sendEvent(this, "pager", "open", "first page");
    }
  }

  @Test
  public void run() {
    // setup drives the activity through onCreate to onResume, so the pager and its first page
    // exist before the Looper idles.
    ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    shadowOf(getMainLooper()).idle();
    // Paging on builds the next page and drops the first one with its banner.
    activity.pager.setCurrentItem(2, false);
    shadowOf(getMainLooper()).idle();
  }
}
