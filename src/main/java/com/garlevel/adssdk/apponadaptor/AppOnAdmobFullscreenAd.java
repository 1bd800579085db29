/*
 * Adapter that keeps nothing from its activity or listener, always reports no ad loaded and does
 * nothing when asked to display, so it never calls back.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;

/**
 * The waterfall's default network. The waterfall never asks it to load (AppOnAds shows the AdMob
 * interstitials itself), so it never has an ad to display.
 */
public class AppOnAdmobFullscreenAd extends AppOnFullScreenAbstractAd {

    public AppOnAdmobFullscreenAd(Activity activity, ApponAdsListener listener) {
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void displayAd() {
    }
}
