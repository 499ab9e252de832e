/*
 * Receives the load result of one Facebook banner created by AdUtils.showFacebookBanner. A
 * successful load replaces the layout's contents with that view and makes the layout visible. An
 * error destroys the view and then restarts at AdUtils.showBanner when isFirstTime is true, or
 * hands over to MoPub.
 */
package org.ixnonex.module.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

final class FacebookBannerListener implements AdListener {
    final AdView adView;
    final boolean isFirstTime;
    final Activity activity;
    final RelativeLayout layout;

    FacebookBannerListener(AdView adView, boolean isFirstTime, Activity activity, RelativeLayout layout) {
        this.adView = adView;
        this.isFirstTime = isFirstTime;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("AdUtils", "showFacebookBanner onError");
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.isFirstTime) {
            AdUtils.showBanner(this.activity, this.layout);
        } else {
            // MoPub is called without checking its flag; the chain can stop only in a later MoPub
            // step, once AdMob is flagged.
            AdUtils.showMoPubBanner(this.activity, this.layout, false);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("AdUtils", "showFacebookBanner onAdLoaded");
        // Earlier banners are removed so only this view remains.
        this.layout.removeAllViews();
        this.layout.addView(this.adView);
        this.layout.setVisibility(View.VISIBLE);
    }

    /**
     * Clicks are ignored; the interface requires the method.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }
}
