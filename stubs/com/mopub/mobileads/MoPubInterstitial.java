// Stand-in for the MoPub SDK's interstitial (mopub-sdk, not served here): it only logs its destroy.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial {
  private final String adUnitId;

  public MoPubInterstitial(Activity activity, String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void destroy() {
    Log.d("MoPubInterstitial", "destroy unit=" + adUnitId);
  }
}
