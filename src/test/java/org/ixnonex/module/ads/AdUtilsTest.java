/*
 * Drives AdUtils under Robolectric against the stub ad views, which answer loadAd by posting to
 * the main Looper. Each test calls showBanner or a listener, idles the Looper, then checks the
 * layout's child, its visibility, the AppConfig flags and the log lines the stubs write. An empty
 * ad unit makes a stub fail, which is how the tests force fallback from one provider to the next.
 * setUp resets AppConfig and AdUtils.interstitial because that static state outlives each test.
 */
package org.ixnonex.module.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import org.ixnonex.module.config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

  private Activity activity;
  private RelativeLayout layout;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    layout = newLayout();
    AppConfig.setAdPlatform("admob");
    AppConfig.setAdmobAdUnit("admob-unit");
    AppConfig.setMopubAdUnit("mopub-unit");
    AppConfig.setFacebookAdUnit("facebook-placement");
    AppConfig.setAdmobShownBefore(false);
    AppConfig.setMopubShownBefore(false);
    AppConfig.setFacebookShownBefore(false);
    // The interstitial is static and one test sets it, so without this reset it would reach later
    // tests.
    AdUtils.interstitial = null;
  }

  private RelativeLayout newLayout() {
    RelativeLayout hidden = new RelativeLayout(activity);
    hidden.setVisibility(View.GONE);
    return hidden;
  }

  private static void idle() {
    // Runs the queued main-Looper tasks, including loads posted by the callbacks it runs, so a
    // whole fallback chain finishes in one call.
    shadowOf(getMainLooper()).idle();
  }

  private static boolean logged(String tag, String msg) {
    return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
  }

  private void assertShows(Class<?> banner, RelativeLayout shown) {
    // A shown banner is the layout's only child, and showing it also made the hidden layout
    // visible.
    assertEquals(1, shown.getChildCount());
    assertEquals(banner, shown.getChildAt(0).getClass());
    assertEquals(View.VISIBLE, shown.getVisibility());
  }

  @Test
  public void showBannerShowsTheConfiguredProvider() {
    String[] platforms = {"admob", "facebook", "mopub"};
    Class<?>[] banners = {AdView.class, com.facebook.ads.AdView.class, MoPubView.class};
    for (int i = 0; i < platforms.length; i++) {
      AppConfig.setAdPlatform(platforms[i]);
      // Each pass gets a fresh hidden layout, so each check sees only that pass's banner.
      layout = newLayout();
      AdUtils.showBanner(activity, layout);
      idle();
      assertShows(banners[i], layout);
    }
    // Each showBanner starts a new chain: only the last one's provider counts as tried.
    assertFalse(AppConfig.isAdmobShownBefore());
    assertFalse(AppConfig.isFacebookShownBefore());
    assertTrue(AppConfig.isMopubShownBefore());
  }

  @Test
  public void failedBannerFallsBackToTheNextProvider() {
    // An empty unit makes the AdMob stub call onAdFailedToLoad, so the chain moves on to Facebook.
    AppConfig.setAdmobAdUnit("");
    AdUtils.showBanner(activity, layout);
    idle();
    assertShows(com.facebook.ads.AdView.class, layout);
    assertTrue(AppConfig.isAdmobShownBefore());
    // The failed AdMob view was destroyed before Facebook replaced it; its empty unit gives the
    // bare unit= in the message.
    assertTrue(logged("AdMobAdView", "destroy unit="));
  }

  @Test
  public void fallbackEndsOnceEachProviderHasFailedOrThrown() {
    AppConfig.setAdmobAdUnit("");
    AppConfig.setMopubAdUnit("");
    AppConfig.setFacebookAdUnit("");
    AdUtils.showBanner(activity, layout);
    // Steps one task at a time with a cap of nine, so a chain that kept re-posting stops the loop
    // instead of hanging, and the isIdle check below then fails.
    for (int i = 0; i < 9 && !shadowOf(getMainLooper()).isIdle(); i++) {
      shadowOf(getMainLooper()).runOneTask();
    }
    assertTrue(shadowOf(getMainLooper()).isIdle());
    assertEquals(0, layout.getChildCount());

    // Views that cannot be made, as without a web view, end the chain too.
    BrokenActivity broken = Robolectric.buildActivity(BrokenActivity.class).setup().get();
    // Set only after setup so the activity could be built; from now on getResources throws, and
    // the views built with it fail too.
    broken.broken = true;
    // With a valid Facebook placement, only the throwing views can be what keeps the layout empty.
    AppConfig.setFacebookAdUnit("facebook-placement");
    AdUtils.showBanner(broken, layout);
    idle();
    assertEquals(0, layout.getChildCount());
  }

  public static class BrokenActivity extends Activity {
    boolean broken;

    @Override
    public Resources getResources() {
      if (broken) throw new IllegalStateException("no web view");
      return super.getResources();
    }
  }

  @Test
  public void listenersPickTheNextProviderByIsFirstTime() {
    // With isFirstTime false each listener goes to a fixed next provider: Facebook to MoPub, and
    // MoPub to AdMob.
    new FacebookBannerListener(null, false, activity, layout).onError(null, null);
    idle();
    assertShows(MoPubView.class, layout);

    layout = newLayout();
    new MoPubBannerListener(null, false, activity, layout)
        .onBannerFailed(null, MoPubErrorCode.MISSING_AD_UNIT_ID);
    idle();
    assertShows(AdView.class, layout);

    // isFirstTime goes back to the configured platform, here Facebook.
    AppConfig.setAdPlatform("facebook");
    RelativeLayout[] layouts = {newLayout(), newLayout(), newLayout()};
    // The three failures queue their loads together, and the single idle below runs all three.
    new AdmobBannerListener(layouts[0], null, true, activity).onAdFailedToLoad(0);
    new FacebookBannerListener(null, true, activity, layouts[1]).onError(null, null);
    new MoPubBannerListener(null, true, activity, layouts[2])
        .onBannerFailed(null, MoPubErrorCode.MISSING_AD_UNIT_ID);
    idle();
    for (RelativeLayout shown : layouts) {
      assertShows(com.facebook.ads.AdView.class, shown);
    }
  }

  @Test
  public void facebookWithoutPlacementGoesStraightToMoPub() {
    // With no placement the Facebook step is skipped before any view is made. The stub therefore
    // never logs, yet the flag still records Facebook as tried.
    AppConfig.setFacebookAdUnit(null);
    AdUtils.showFacebookBanner(activity, layout, false);
    idle();
    assertShows(MoPubView.class, layout);
    assertTrue(AppConfig.isFacebookShownBefore());
    assertTrue(ShadowLog.getLogsForTag("FacebookAdView").isEmpty());
  }

  @Test
  public void nothingLoadsIntoAFinishingActivityOrWithoutALayout() {
    // Null layouts leave every flag false, so these calls mark no provider as tried.
    AdUtils.showAdmobBanner(activity, null, false);
    AdUtils.showMoPubBanner(activity, null, false);
    AdUtils.showFacebookBanner(activity, null, false);
    activity.finish();
    for (String platform : new String[] {"admob", "facebook", "mopub"}) {
      AppConfig.setAdPlatform(platform);
      AdUtils.showBanner(activity, layout);
    }
    idle();
    assertEquals(0, layout.getChildCount());
    assertEquals(View.GONE, layout.getVisibility());
    assertFalse(AppConfig.isAdmobShownBefore());
    assertFalse(AppConfig.isMopubShownBefore());
    assertFalse(AppConfig.isFacebookShownBefore());
  }

  @Test
  public void bannerLifecycleReachesTheAdmobViewAndTheInterstitial() {
    AdUtils.showBanner(activity, layout);
    idle();
    // Pause and resume reach the AdMob view inside the layout, as the stub's log lines show.
    AdUtils.pauseBanner(layout);
    AdUtils.resumeBanner(layout);
    // destroyBanner also destroys this static interstitial, though the layout holds none.
    AdUtils.interstitial = new MoPubInterstitial(activity, "interstitial-unit");
    AdUtils.destroyBanner(layout);

    assertTrue(logged("AdMobAdView", "pause unit=admob-unit"));
    assertTrue(logged("AdMobAdView", "resume unit=admob-unit"));
    assertTrue(logged("AdMobAdView", "destroy unit=admob-unit"));
    assertTrue(logged("MoPubInterstitial", "destroy unit=interstitial-unit"));
  }

  @Test
  public void destroyBannerDestroysEachKindAndLogsANullLayout() {
    AppConfig.setAdPlatform("facebook");
    // This load is not idled yet; it runs together with the MoPub load in the single idle below.
    AdUtils.showBanner(activity, layout);
    AppConfig.setAdPlatform("mopub");
    RelativeLayout mopubLayout = newLayout();
    AdUtils.showBanner(activity, mopubLayout);
    idle();
    AdUtils.destroyBanner(layout);
    AdUtils.destroyBanner(mopubLayout);
    // A null layout does not throw out of destroyBanner. Its NullPointerException reaches the
    // Crashlytics stub, whose first log line is checked.
    AdUtils.destroyBanner(null);

    assertTrue(logged("FacebookAdView", "destroy placement=facebook-placement"));
    assertTrue(logged("MoPubView", "destroy unit=mopub-unit"));
    assertTrue(ShadowLog.getLogsForTag("Crashlytics").get(0).throwable
        instanceof NullPointerException);
  }
}
