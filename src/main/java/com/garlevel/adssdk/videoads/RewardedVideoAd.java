/*
 * Singleton whose availability is just the static showVideoAds switch. showVideo plays nothing and
 * posts the callback to the main looper, so the callback runs after the caller's current UI-thread
 * work, never inside the showVideo call.
 */
package com.garlevel.adssdk.videoads;

import android.os.Handler;
import android.os.Looper;

/**
 * The rewarded video. No video network is built in: a video is always available while
 * showVideoAds is on, and showing one reports it watched at once.
 */
public class RewardedVideoAd {

    /** Whether rewarded videos are offered. */
    public static boolean showVideoAds = true;

    private static RewardedVideoAd instance;

    public static synchronized RewardedVideoAd getInstance() {
        if (instance == null) {
            instance = new RewardedVideoAd();
        }
        return instance;
    }

    public boolean isRewardedVideoAdAvailable() {
        return showVideoAds;
    }

    /** Plays a video; onWatched runs on the UI thread once it was watched to the end. */
    public void showVideo(Runnable onWatched) {
        new Handler(Looper.getMainLooper()).post(onWatched);
    }
}
