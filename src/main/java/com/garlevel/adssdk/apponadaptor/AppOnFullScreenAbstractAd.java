/*
 * Base of each network adapter. Subclasses supply the load state and the display, while the base
 * keeps the name, retry count and display flag that the waterfall sets through plain setters.
 */
package com.garlevel.adssdk.apponadaptor;

/**
 * A full-screen ad of one network in the waterfall, under the name the waterfall knows it by.
 */
public abstract class AppOnFullScreenAbstractAd {

    /**
     * Null until setName is called, so getName on a fresh adapter returns null.
     */
    private String name;
    private int retryCount;
    private boolean adBeingDisplayed;

    public abstract boolean isAdLoaded();

    public abstract void displayAd();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** How often a failed load is tried again, as the ad config sets it. */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAdBeingDisplayed(boolean adBeingDisplayed) {
        this.adBeingDisplayed = adBeingDisplayed;
    }
}
