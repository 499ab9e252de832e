// Stand-in for Facebook Audience Network's banner view (audience-network-sdk, not served here): no
// network; loadAd answers on the main Looper, failing when no placement id is set, else loading.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
  static final String TAG = "FacebookAdView";
  private final String placementId;
  private final AdSize adSize;
  private AdListener adListener;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    this.placementId = placementId;
    this.adSize = adSize;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd() {
    Log.d(TAG, "loadAd placement=" + placementId + " size=" + adSize);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (TextUtils.isEmpty(placementId)) {
        Log.d(TAG, "failed to load placement=" + placementId + ": no placement id");
        if (adListener != null) adListener.onError(this, new AdError());
      } else {
        Log.d(TAG, "loaded placement=" + placementId);
        if (adListener != null) adListener.onAdLoaded(this);
      }
    });
  }

  /**
   * destroy only logs here, while the Audience Network view releases its resources.
   */
  public void destroy() {
    Log.d(TAG, "destroy placement=" + placementId);
  }
}
