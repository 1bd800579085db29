package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.GmsScreen;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play Games' Games API: achievements and leaderboard scores of the local
 * player go to the log; the achievements screen is the plain stand-in screen.
 */
public final class Games {

    private static final String TAG = "Games";

    private Games() {
    }

    /** Stand-in for Games.Achievements. */
    public static final class Achievements {

        private Achievements() {
        }

        /**
         * Only logs, whereas the real call sends the unlock to Play Games.
         */
        public static void unlock(GoogleApiClient client, String id) {
            Log.i(TAG, "achievement unlocked: " + id);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), GmsScreen.class);
        }
    }

    /** Stand-in for Games.Leaderboards. */
    public static final class Leaderboards {

        private Leaderboards() {
        }

        /**
         * Only logs, whereas the real call submits the score.
         */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Log.i(TAG, "score " + score + " sent to leaderboard " + leaderboardId);
        }
    }
}
