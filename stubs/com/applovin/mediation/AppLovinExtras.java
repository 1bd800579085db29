package com.applovin.mediation;

import android.os.Bundle;

/**
 * Stand-in for AppLovin's mediation extras: the settings given along with an ad request.
 */
public final class AppLovinExtras {

    private AppLovinExtras() {
    }

    /** Stand-in for AppLovinExtras.Builder. */
    public static class Builder {

        private final Bundle extras = new Bundle();

        public Builder setMuteAudio(boolean mute) {
            extras.putBoolean("mute_audio", mute);
            return this;
        }

        public Bundle build() {
            return extras;
        }
    }
}
