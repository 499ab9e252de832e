/*
 * Fills a RelativeLayout with one banner ad, trying AdMob, Facebook and MoPub in turn until one
 * loads. showBanner clears the three ShownBefore flags in AppConfig and starts at the configured
 * provider. Each show method builds a view, hands it to its listener and starts the load, and only
 * the listener puts a loaded view into the layout. A thrown exception here, or a failure reported
 * to a listener, calls another show method, or showBanner again when isFirstTime is true. The
 * flags are checked only when leaving MoPub, so a chain stops at a MoPub failure once its next
 * provider has been tried, or when the layout or activity is null or the activity is finishing.
 */
package org.ixnonex.module.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import org.ixnonex.module.config.AppConfig;

public class AdUtils {

  /**
   * Nothing in this class assigns it; destroyBanner destroys it when it is non-null.
   */
  public static MoPubInterstitial interstitial;

  // ===========================================================================================================================
  // Start Banner
  // ===========================================================================================================================
  public static void showBanner(Activity activity, RelativeLayout layout) {
    // Any value other than "admob" or "facebook" selects MoPub. A null platform throws here.
    // The fallback chain starts with no provider tried.
    AppConfig.setAdmobShownBefore(false);
    AppConfig.setMopubShownBefore(false);
    AppConfig.setFacebookShownBefore(false);
    // Example with platform "facebook" and every load failing through its listener: Facebook,
    // MoPub, AdMob (its flag is still clear), Facebook, MoPub, then the chain stops because AdMob
    // is already flagged.
    if (AppConfig.getAdPlatform().equals("admob")) {
      showAdmobBanner(activity, layout, false);
    } else if (AppConfig.getAdPlatform().equals("facebook")) {
      showFacebookBanner(activity, layout, false);
    } else {
      showMoPubBanner(activity, layout, false);
    }
  }

  /**
   * Returns at once, trying no provider, when the layout or activity is null or the activity is
   * finishing. Otherwise it starts an asynchronous load whose result goes to AdmobBannerListener.
   */
  public static void showAdmobBanner(final Activity activity, final RelativeLayout layout,
      final boolean isFirstTime) {
    Log.d("AdUtils", "showAdmobBanner isFirstTime = " + isFirstTime);
    if (layout == null || activity == null || activity.isFinishing()) return;
    // The provider is marked as shown before its view is made, so the flag stays set even if the
    // view throws or the load fails.
    if (!AppConfig.isAdmobShownBefore()) {
      AppConfig.setAdmobShownBefore(true);
    }
    try {
      final AdView view = new AdView(activity);
      view.setAdSize(AdSize.BANNER);
      view.setAdUnitId(AppConfig.getAdmobAdUnit());
      view.setAdListener(new AdmobBannerListener(layout, view, isFirstTime, activity));

      view.loadAd(buildAdRequest().build());
    } catch (Exception ex) {
      Log.d("AdUtils", "showAdmobBanner catch error");
      Crashlytics.logException(ex);
      if (isFirstTime) {
        showBanner(activity, layout);
      } else {
        showMoPubBanner(activity, layout, false);
      }
    }
  }

  /**
   * Calls from the AdMob exception path and from the Facebook listener arrive here without any
   * flag check.
   */
  public static void showMoPubBanner(final Activity activity, final RelativeLayout layout,
      final boolean isFirstTime) {
    Log.d("AdUtils", "showMoPubBanner isFirstTime = " + isFirstTime);
    if (layout == null || activity == null || activity.isFinishing()) return;
    try {
      final MoPubView view = new MoPubView(activity);
      view.setAdUnitId(AppConfig.getMopubAdUnit());
      view.setBannerAdListener(new MoPubBannerListener(view, isFirstTime, activity, layout));

      // Unlike AdMob and Facebook, MoPub is marked only after the view and its listener are made,
      // so an exception in those steps leaves MoPub unmarked.
      if (!AppConfig.isMopubShownBefore()) {
        AppConfig.setMopubShownBefore(true);
      }
      view.loadAd();
    } catch (Exception ex) {
      // With isFirstTime the configured platform is retried; otherwise Facebook is tried next,
      // unless it has been tried since showBanner.
      Log.d("AdUtils", "showMoPubBanner catch error");
      Crashlytics.logException(ex);
      if (isFirstTime) {
        showBanner(activity, layout);
      } else if (!AppConfig.isFacebookShownBefore()) {
        showFacebookBanner(activity, layout, false);
      }
    }
  }

  /**
   * A null or empty Facebook unit skips Facebook entirely: it is still marked as tried, and MoPub
   * is called with the caller's isFirstTime, so that branch can restart at showBanner.
   */
  public static void showFacebookBanner(final Activity activity, final RelativeLayout layout,
      final boolean isFirstTime) {
    Log.d("AdUtils", "showFacebookBanner AppConfig.getFacebookAdUnit() = " + AppConfig.getFacebookAdUnit());
    if (TextUtils.isEmpty(AppConfig.getFacebookAdUnit())) {
      Log.d("AdUtils",
          "showFacebookBanner but AppConfig.getFacebookAdUnit() = " + AppConfig.getFacebookAdUnit());
      if (!AppConfig.isFacebookShownBefore()) {
        AppConfig.setFacebookShownBefore(true);
      }
      showMoPubBanner(activity, layout, isFirstTime);
    } else {
      Log.d("AdUtils", "showFacebookBanner isFirstTime = " + isFirstTime);
      if (layout == null || activity == null || activity.isFinishing()) return;
      if (!AppConfig.isFacebookShownBefore()) {
        AppConfig.setFacebookShownBefore(true);
      }
      try {
        // The unit id and a fixed 320x50 size go to the constructor; the load result reaches
        // FacebookBannerListener.
        final com.facebook.ads.AdView view = new com.facebook.ads.AdView(activity,
            AppConfig.getFacebookAdUnit(), com.facebook.ads.AdSize.BANNER_320_50);
        view.setAdListener(new FacebookBannerListener(view, isFirstTime, activity, layout));

        view.loadAd();
      } catch (Exception ex) {
        Log.d("AdUtils", "showFacebookBanner catch error");
        Crashlytics.logException(ex);
        if (isFirstTime) {
          showBanner(activity, layout);
        } else {
          showMoPubBanner(activity, layout, false);
        }
      }
    }
  }

  /**
   * Registers five device ids as test devices, so AdMob serves test ads on those devices. The
   * builder is returned unbuilt and showAdmobBanner builds it.
   */
  private static AdRequest.Builder buildAdRequest() {
    AdRequest.Builder builder = new AdRequest.Builder();
    builder.addTestDevice("F284F8839375D6EEF438F37F9BCFF471");
    builder.addTestDevice("19DD42F65E9B42A9E79822A7B68FE832");
    builder.addTestDevice("D68A8D906DE192DBCFDC312CCBA92AB3");
    builder.addTestDevice("01D4D885BD5C36130C76BCB870324357");
    builder.addTestDevice("4ED13FE34D8BB89F29CACF473510AAC9");
    return builder;
  }

  /**
   * Only child 0 is inspected, which matches the single view each listener leaves after
   * removeAllViews. The destroyed view stays in the layout. A null layout throws inside the try,
   * is logged, and the interstitial step is skipped.
   */
  public static void destroyBanner(RelativeLayout layout) {
    try {
      View view = layout.getChildAt(0);
      if (view instanceof MoPubView) {
        Log.d("AdUtils", "destroying MoPubView");
        ((MoPubView) view).destroy();
      } else if (view instanceof AdView) {
        Log.d("AdUtils", "destroying Admob AdView");
        ((AdView) view).destroy();
      } else if (view instanceof com.facebook.ads.AdView) {
        Log.d("AdUtils", "destroying Facebook AdView");
        ((com.facebook.ads.AdView) view).destroy();
      }

      if (interstitial != null) {
        interstitial.destroy();
      }
    } catch (Exception ex) {
      Crashlytics.logException(ex);
    }
  }

  /**
   * Only an AdMob view is paused; MoPub and Facebook views at child 0 are left running.
   */
  public static void pauseBanner(RelativeLayout layout) {
    if (layout == null) return;
    View view = layout.getChildAt(0);
    try {
      if (view instanceof AdView) {
        Log.d("AdUtils", "pause Admob AdView");
        ((AdView) view).pause();
      }
    } catch (Exception ex) {
      Crashlytics.logException(ex);
    }
  }

  /**
   * The counterpart of pauseBanner, and likewise it acts only on an AdMob view.
   */
  public static void resumeBanner(RelativeLayout layout) {
    if (layout == null) return;
    View view = layout.getChildAt(0);
    try {
      if (view instanceof AdView) {
        Log.d("AdUtils", "resume Admob AdView");
        ((AdView) view).resume();
      }
    } catch (Exception ex) {
      Crashlytics.logException(ex);
    }
  }
  // ===========================================================================================================================
  // End Banner
  // ===========================================================================================================================

}
