// Stand-in for the AdMob SDK's banner view (play-services-ads, not served here): no network; loadAd
// answers on the main Looper, failing when no ad unit is set, else loading.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public class AdView extends View {
  static final String TAG = "AdMobAdView";
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * An unset ad unit gives onAdFailedToLoad here, whereas the AdMob SDK's loadAd throws
   * IllegalStateException.
   */
  public void loadAd(AdRequest request) {
    Log.d(TAG, "loadAd unit=" + adUnitId + " size=" + adSize + " testDevices=" + request.testDevices);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (TextUtils.isEmpty(adUnitId)) {
        Log.d(TAG, "failed to load unit=" + adUnitId + ": no ad unit");
        if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
      } else {
        Log.d(TAG, "loaded unit=" + adUnitId);
        if (adListener != null) adListener.onAdLoaded();
      }
    });
  }

  public void pause() {
    Log.d(TAG, "pause unit=" + adUnitId);
  }

  public void resume() {
    Log.d(TAG, "resume unit=" + adUnitId);
  }

  public void destroy() {
    Log.d(TAG, "destroy unit=" + adUnitId);
  }
}
