/*
 * Holds static, process-wide state that every caller shares without locking: the platform name
 * AdUtils.showBanner starts from, one ad unit per provider, and flags that the fallback chain sets
 * as it tries each provider. The tests show showBanner clears the flags before it starts. Callers
 * therefore set the platform and units first, and read the flags only after the main Looper has
 * run the load callbacks.
 */
package org.ixnonex.module.config;

/**
 * The banner settings that the module's caller sets, and whether each provider has been shown
 * since the last AdUtils.showBanner.
 * The platform stays null until it is set.
 */
public class AppConfig {

  private static String adPlatform;
  private static String admobAdUnit;
  private static String mopubAdUnit;
  private static String facebookAdUnit;
  /**
   * Becomes true once the current showBanner chain has tried AdMob; a failed AdMob load leaves it
   * true while the banner falls back to Facebook.
   */
  private static boolean admobShownBefore;
  private static boolean mopubShownBefore;
  private static boolean facebookShownBefore;

  public static String getAdPlatform() {
    return adPlatform;
  }

  public static void setAdPlatform(String adPlatform) {
    AppConfig.adPlatform = adPlatform;
  }

  public static String getAdmobAdUnit() {
    return admobAdUnit;
  }

  public static void setAdmobAdUnit(String admobAdUnit) {
    AppConfig.admobAdUnit = admobAdUnit;
  }

  public static String getMopubAdUnit() {
    return mopubAdUnit;
  }

  public static void setMopubAdUnit(String mopubAdUnit) {
    AppConfig.mopubAdUnit = mopubAdUnit;
  }

  public static String getFacebookAdUnit() {
    return facebookAdUnit;
  }

  public static void setFacebookAdUnit(String facebookAdUnit) {
    AppConfig.facebookAdUnit = facebookAdUnit;
  }

  public static boolean isAdmobShownBefore() {
    return admobShownBefore;
  }

  public static void setAdmobShownBefore(boolean admobShownBefore) {
    AppConfig.admobShownBefore = admobShownBefore;
  }

  public static boolean isMopubShownBefore() {
    return mopubShownBefore;
  }

  public static void setMopubShownBefore(boolean mopubShownBefore) {
    AppConfig.mopubShownBefore = mopubShownBefore;
  }

  public static boolean isFacebookShownBefore() {
    return facebookShownBefore;
  }

  public static void setFacebookShownBefore(boolean facebookShownBefore) {
    AppConfig.facebookShownBefore = facebookShownBefore;
  }
}
