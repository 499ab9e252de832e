/*
 * Receives the load result of one AdMob banner created by AdUtils.showAdmobBanner. A successful
 * load shows that view in the layout. A failed load destroys the view, then restarts at
 * AdUtils.showBanner when isFirstTime is true, or else moves on to Facebook.
 */
package org.ixnonex.module.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class AdmobBannerListener extends AdListener {
    final RelativeLayout layout;
    final AdView adView;
    final boolean isFirstTime;
    final Activity activity;

    AdmobBannerListener(RelativeLayout layout, AdView adView, boolean isFirstTime, Activity activity) {
        this.layout = layout;
        this.adView = adView;
        this.isFirstTime = isFirstTime;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("AdUtils", "showAdmobBanner onAdLoaded");
        // Earlier banners are removed first, so the layout holds only this view.
        this.layout.removeAllViews();
        this.layout.addView(this.adView);
        this.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.d("AdUtils", "showAdmobBanner onAdFailedToLoad");
        if (this.adView != null) {
            // The null check guards the destroy call, although AdUtils always passes the view it
            // has just built.
            this.adView.destroy();
        }
        if (this.isFirstTime) {
            AdUtils.showBanner(this.activity, this.layout);
        } else {
            // This step is not guarded by the Facebook flag, so it runs on every AdMob failure
            // when isFirstTime is false.
            AdUtils.showFacebookBanner(this.activity, this.layout, false);
        }
    }
}
