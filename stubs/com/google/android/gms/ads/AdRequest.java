package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' AdRequest. It carries nothing: the stand-in interstitial loads
 * without a network.
 */
public class AdRequest {

    private AdRequest() {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {

        /** The extras of a mediation network; the stand-in has none to give them to. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
