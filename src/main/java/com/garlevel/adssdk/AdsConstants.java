/*
 * Holds mutable static settings shared by the ad, reward and reminder code. Every field is public
 * and non-final, so any class can read or overwrite it, and the latest write is what every reader
 * sees.
 */
package com.garlevel.adssdk;

/**
 * Settings of the ads, rewards and reminders. Some are changed at run time: the ad config sets
 * MIDDLE_AD_TIME_DELAY, the stored sound settings the PLAY_SOUND flags, a daily-bonus video
 * REWARD_COINS.
 */
public class AdsConstants {

    /** Coins of the daily bonus, index day - 1 (days 6 and later get the last). */
    public static int[] DAY_REWARDS = {100, 150, 200, 250, 300, 350};

    /** Coins named by the reminder texts, index day - 1. */
    public static int[] DAILY_COIN_REWARDS = DAY_REWARDS;

    /** Whether the in-game sponsor images are drawn when they are loaded. */
    public static boolean GREEDY_SHOW = false;

    /** Least time in ms between two full-screen ads. */
    public static int MIDDLE_AD_TIME_DELAY = 30000;

    /**
     * These reminder texts hold no xx placeholder, so they can be shown without looking up a coin
     * amount.
     */
    public static String[] NON_REWARD_BASED_ALERTS_TEXT = {
            "Your team is waiting for you. Come back and play!",
            "A new match is ready. Take the crease!",
    };

    /** xx is replaced by the coins of the day. */
    public static String[] REWARD_BASED_ALERTS_TEXT = {
            "Your daily bonus of xx coins is waiting for you!",
    };

    /**
     * The two sound flags start with these literals and keep them until the stored sound settings
     * overwrite them.
     */
    public static boolean PLAY_SOUND_ON_1ST_ALERT = true;
    public static boolean PLAY_SOUND_ON_XST_ALERT = false;

    /** Coins still to be paid for a watched daily-bonus video; 0 when none. */
    public static int REWARD_COINS = 0;
}
