// Stand-in for the MoPub SDK's banner view (mopub-sdk, not served here): no network; loadAd answers
// on the main Looper, failing when no ad unit is set, else loading.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public class MoPubView extends View {
  static final String TAG = "MoPubView";
  private String adUnitId;
  private BannerAdListener bannerAdListener;

  public interface BannerAdListener {
    void onBannerLoaded(MoPubView banner);

    void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

    void onBannerClicked(MoPubView banner);

    void onBannerExpanded(MoPubView banner);

    void onBannerCollapsed(MoPubView banner);
  }

  public MoPubView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setBannerAdListener(BannerAdListener bannerAdListener) {
    this.bannerAdListener = bannerAdListener;
  }

  public void loadAd() {
    Log.d(TAG, "loadAd unit=" + adUnitId);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (TextUtils.isEmpty(adUnitId)) {
        Log.d(TAG, "failed to load unit=" + adUnitId + ": " + MoPubErrorCode.MISSING_AD_UNIT_ID);
        if (bannerAdListener != null) {
          bannerAdListener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
        }
      } else {
        Log.d(TAG, "loaded unit=" + adUnitId);
        if (bannerAdListener != null) bannerAdListener.onBannerLoaded(this);
      }
    });
  }

  /**
   * destroy only logs here, while the MoPub SDK's view releases its loaded ad.
   */
  public void destroy() {
    Log.d(TAG, "destroy unit=" + adUnitId);
  }
}
