package org.ixnonex.module.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.ixnonex.module.config.AppConfig;

/**
 * Puts the MoPub banner into the layout once it loads and moves to another provider if it fails.
 */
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
        // 0 is View.VISIBLE. The banner is full width (-1, MATCH_PARENT) and as tall as its
        // content (-2, WRAP_CONTENT).
        this.layout.setVisibility(0);
        this.layout.removeAllViews();
        this.layout.addView(this.moPubView, new RelativeLayout.LayoutParams(-1, -2));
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
     * Click, expand and collapse need no handling.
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
