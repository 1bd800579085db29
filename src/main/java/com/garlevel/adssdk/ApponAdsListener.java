/*
 * Callbacks from the network adapters to the waterfall. Each one passes the adapter's name, so one
 * listener can tell adapters apart, and display and close also pass the ad object itself.
 */
package com.garlevel.adssdk;

import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;

/**
 * What an ad network adapter reports about its full-screen ad; name is the network's name.
 */
public interface ApponAdsListener {

    void adLoaded(String name);

    void adFailedToLoad(String name);

    void adClicked(String name);

    /** The adapter asks for the waterfall to load again. */
    void requestReload(String name);

    void adDisplayed(String name, AppOnFullScreenAbstractAd ad);

    void adClosed(String name, AppOnFullScreenAbstractAd ad);
}
