/*
 * Sends the game's analytics events to the Android log under one tag. The static logEventWithData
 * formats an event with key=value pairs, and the lazily made singleton's houseAdShown logs a fixed
 * event name.
 */
package com.garlevel.adssdk;

import android.util.Log;

/**
 * The game's analytics events. No analytics service is built in, so each event goes to the log.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    private static Analytics instance;

    /**
     * Synchronized, so two threads making the first call cannot create two instances.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /** Logs the event with its keys and values, key i with value i. */
    public static void logEventWithData(String event, String[] keys, String[] values) {
        StringBuilder text = new StringBuilder(event);
        // Pairs stop at the shorter array, so extra keys or values are dropped instead of
        // overrunning an index; for example, keys {a, b} with values {1} log "evt a=1".
        for (int i = 0; i < keys.length && i < values.length; i++) {
            text.append(' ').append(keys[i]).append('=').append(values[i]);
        }
        Log.i(TAG, text.toString());
    }

    public void houseAdShown() {
        Log.i(TAG, "HouseAdShown");
    }
}
