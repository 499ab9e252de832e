/*
 * Receives the load result of one MoPub banner created by AdUtils.showMoPubBanner. On load it
 * makes the layout visible and swaps in this view at full width and content height. On failure it
 * destroys the view and either restarts the chain or tries AdMob. This is the only listener that
 * consults an AppConfig flag, so an all-failing chain that stops through listener callbacks stops
 * here. The remaining callbacks (click, expand, collapse) do nothing.
 */
package org.ixnonex.module.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.ixnonex.module.config.AppConfig;

final class MoPubBannerListener implements MoPubView.BannerAdListener {
    final MoPubView moPubView;
    final boolean isFirstTime;
    final Activity activity;
    final RelativeLayout layout;

    MoPubBannerListener(MoPubView moPubView, boolean isFirstTime, Activity activity, RelativeLayout layout) {
        this.moPubView = moPubView;
        this.isFirstTime = isFirstTime;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        Log.d("AdUtils", "showMoPubBanner onBannerLoaded");
        // Unlike the AdMob and Facebook listeners, visibility is set before the swap, and explicit
        // layout params are passed.
        this.layout.setVisibility(View.VISIBLE);
        this.layout.removeAllViews();
        // MATCH_PARENT width with WRAP_CONTENT height lets the banner span the layout while
        // keeping its own height.
        this.layout.addView(this.moPubView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Log.d("AdUtils", "showMoPubBanner onBannerFailed");
        // The failed view is destroyed first. With isFirstTime the configured platform is retried;
        // otherwise AdMob is tried next, unless it has been tried since showBanner.
        if (this.moPubView != null) {
            this.moPubView.destroy();
        }
        if (this.isFirstTime) {
            AdUtils.showBanner(this.activity, this.layout);
        } else if (!AppConfig.isAdmobShownBefore()) {
            AdUtils.showAdmobBanner(this.activity, this.layout, false);
        }
    }

    /**
     * Click, expand and collapse events need no handling here and are left empty.
     */
    @Override
    public void onBannerClicked(MoPubView banner) {
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }
}
