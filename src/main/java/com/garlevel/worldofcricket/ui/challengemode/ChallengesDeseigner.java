/*
 * Keeps the fixed schedule of the challenge cups and the player's stars and played flags for them.
 * From the stars it works out which matches are locked, which match is current and which cups are
 * complete. loadRms must run before any progress is read, because it replaces both progress arrays
 * with the stored ones. onWin, onLose and win write into the match named by
 * currentPlayingWorldCupId and currentPlayingWorldCupMatchId and save both arrays together.
 * onNextPressed must come after the result is recorded, because its completeness check reads the
 * new stars.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

/**
 * The challenge cups and the player's progress in them. Each cup relives a World Cup that a team
 * won: the user plays that team through its matches, each a chase of a set target in 18 balls. A
 * match is unlocked once the one before it is won; the stars won per match (1 to 3, 0 while not
 * won) and which matches were played are kept on the device.
 */
public class ChallengesDeseigner {

    /** Per cup: the user's country id, the World Cup's year, the number of matches. */
    public static final int[][] worldCups = {
            { 8, 1975, 4 }, { 8, 1979, 4 }, { 0, 1983, 4 }, { 2, 1987, 4 }, { 1, 1992, 4 }, { 7, 1996, 4 },
            { 2, 1999, 4 }, { 2, 2003, 4 }, { 2, 2007, 4 }, { 0, 2011, 4 }, { 2, 2015, 4 } };

    /** Per cup and match: the opponent's country id, the difficulty (0 to 2), the target. */
    public static final int[][][] WorldCupsMatches = {
            { { 7, 0, 24 }, { 1, 1, 28 }, { 12, 1, 32 }, { 2, 2, 36 } },
            { { 0, 0, 25 }, { 12, 1, 29 }, { 1, 1, 33 }, { 4, 2, 37 } },
            { { 9, 0, 26 }, { 2, 1, 30 }, { 4, 1, 34 }, { 8, 2, 38 } },
            { { 9, 0, 27 }, { 12, 1, 31 }, { 1, 1, 35 }, { 4, 2, 39 } },
            { { 9, 0, 28 }, { 2, 1, 32 }, { 12, 1, 36 }, { 4, 2, 40 } },
            { { 13, 0, 29 }, { 9, 1, 33 }, { 0, 1, 37 }, { 2, 2, 41 } },
            { { 14, 0, 30 }, { 3, 1, 34 }, { 6, 1, 38 }, { 1, 2, 42 } },
            { { 5, 0, 31 }, { 9, 1, 35 }, { 7, 1, 39 }, { 0, 2, 43 } },
            { { 14, 0, 32 }, { 5, 1, 36 }, { 6, 1, 40 }, { 7, 2, 44 } },
            { { 3, 0, 33 }, { 5, 1, 37 }, { 1, 1, 41 }, { 7, 2, 45 } },
            { { 10, 0, 34 }, { 14, 1, 38 }, { 0, 1, 42 }, { 12, 2, 46 } } };

    /** Per cup and match: its title, in the current language (set again by loadRms). */
    public static String[][] WorldCupsMatchesTittle = getTitles();

    /** The cup and match being played; the match cards set them when one is picked. */
    public static int currentPlayingWorldCupId = -1;
    public static int currentPlayingWorldCupMatchId = 0;

    private static final String RMS_STARS = "challengeStars";
    private static final String RMS_PLAYED = "challengePlayed";

    /**
     * Stars per cup and match, with 0 meaning not won. A zero here both locks the next match and
     * stops the current-match count; every row must be as long as the third column of worldCups
     * says.
     */
    private static int[][] starCount = newStars();
    /**
     * Set by any finished match, won or lost, unlike starCount.
     */
    private static boolean[][] isPlayed = newPlayed();

    /**
     * Every cup gets the same four titles, pool, pool, semi-final and final, whatever match count
     * worldCups gives it.
     */
    private static String[][] getTitles() {
        String[][] titles = new String[worldCups.length][];
        for (int cup = 0; cup < worldCups.length; cup++) {
            titles[cup] = new String[] { StringConstant.POOL_MATCH, StringConstant.POOL_MATCH,
                    StringConstant.SEMI_FINAL, StringConstant.FINAL };
        }
        return titles;
    }

    /**
     * Fresh progress: Java zero-fills the rows, so every match starts at 0 stars, which means not
     * won.
     */
    private static int[][] newStars() {
        int[][] stars = new int[worldCups.length][];
        for (int cup = 0; cup < worldCups.length; cup++) {
            stars[cup] = new int[worldCups[cup][2]];
        }
        return stars;
    }

    /**
     * Fresh flags: every match starts as not played.
     */
    private static boolean[][] newPlayed() {
        boolean[][] played = new boolean[worldCups.length][];
        for (int cup = 0; cup < worldCups.length; cup++) {
            played[cup] = new boolean[worldCups[cup][2]];
        }
        return played;
    }

    /** Reads the progress kept on the device (none kept: nothing played yet). */
    public static void loadRms() {
        WorldCupsMatchesTittle = getTitles();
        Object stars = GlobalStorage.getInstance().getValue(RMS_STARS);
        Object played = GlobalStorage.getInstance().getValue(RMS_PLAYED);
        // A stored value replaces the array wholesale and is cast as it is. Its shape must match
        // worldCups, since every lookup indexes it by cup and match.
        starCount = stars != null ? (int[][]) stars : newStars();
        isPlayed = played != null ? (boolean[][]) played : newPlayed();
    }

    private static void saveRms() {
        // Both arrays are written on every save, so the stars and the played flags are kept in
        // step.
        GlobalStorage.getInstance().addValue(RMS_STARS, starCount);
        GlobalStorage.getInstance().addValue(RMS_PLAYED, isPlayed);
    }

    /**
     * Returns the live array, not a copy, so writing into it changes the progress that the next
     * save stores.
     */
    public static int[][] getWorldCupsMatchesStarCount() {
        return starCount;
    }

    public static boolean[][] getIsPlayedWorldCupsMatches() {
        return isPlayed;
    }

    /** A match is locked until the one before it in its cup is won; the first never is. */
    public static boolean[][] getIsLockedWorldCupsMatches() {
        // Built afresh on each call from starCount. Example: stars {2, 0, 0, 0} give locked
        // {false, false, true, true}; match 0 is never set, so it stays false.
        boolean[][] locked = new boolean[worldCups.length][];
        for (int cup = 0; cup < worldCups.length; cup++) {
            locked[cup] = new boolean[worldCups[cup][2]];
            for (int match = 1; match < locked[cup].length; match++) {
                locked[cup][match] = starCount[cup][match - 1] == 0;
            }
        }
        return locked;
    }

    /** Per cup, the index of the first match not won yet (the number of matches when all are). */
    public static int[] getWorldCupsCurrentMatchCount() {
        int[] current = new int[worldCups.length];
        for (int cup = 0; cup < worldCups.length; cup++) {
            // Counts won matches from the start and stops at the first zero, so stars {3, 1, 0, 2}
            // give 2 even though match 3 has stars. The bound check stops a fully won cup at its
            // match count instead of reading past the row.
            while (current[cup] < worldCups[cup][2] && starCount[cup][current[cup]] > 0) {
                current[cup]++;
            }
        }
        return current;
    }

    /** Per cup, whether all its matches are won. */
    public static boolean[] getIsWonWorldCups() {
        int[] current = getWorldCupsCurrentMatchCount();
        boolean[] won = new boolean[worldCups.length];
        for (int cup = 0; cup < worldCups.length; cup++) {
            // A cup of 4 matches counts as won only when the count above reaches 4.
            won[cup] = current[cup] == worldCups[cup][2];
        }
        return won;
    }

    /** The first cup played as that country, or 0 when there is none. */
    public static int getCountryChallengeIndex(int countryId) {
        // Returns the first match in the table, so country 2, which has several cups, gives the
        // 1987 cup at index 3. An unknown country falls back to cup 0, not to an error value.
        for (int cup = 0; cup < worldCups.length; cup++) {
            if (worldCups[cup][0] == countryId) {
                return cup;
            }
        }
        return 0;
    }

    /**
     * The current match is won: 3 stars with at most one wicket lost, 2 with at most four, else 1;
     * a better result than before is kept.
     */
    public static void onWin() {
        // Example: 3 wickets lost gives 2 stars and 5 or more gives 1, so a win always records at
        // least one star and unlocks the next match.
        int wickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
        win(wickets <= 1 ? 3 : (wickets <= 4 ? 2 : 1));
    }

    static void win(int stars) {
        int[] match = starCount[currentPlayingWorldCupId];
        // Math.max keeps the best result: a replay won with 1 star after a 3-star win leaves 3.
        match[currentPlayingWorldCupMatchId] = Math.max(match[currentPlayingWorldCupMatchId], stars);
        isPlayed[currentPlayingWorldCupId][currentPlayingWorldCupMatchId] = true;
        saveRms();
    }

    public static void onLose() {
        // A loss leaves the stars alone, so a match won before stays won and the one after it
        // stays unlocked.
        isPlayed[currentPlayingWorldCupId][currentPlayingWorldCupMatchId] = true;
        saveRms();
    }

    /**
     * Leaves the match for the cup's matches, with the next one current after a win; for the list
     * of cups once the cup is complete.
     */
    public static void onNextPressed(boolean isWon) {
        int cup = currentPlayingWorldCupId;
        // Canvas state to go to after the load; it stays 14 after a loss, so the same match
        // remains current.
        int next = 14;
        if (isWon) {
            // After the last match the id is not advanced, so it stays inside the cup's row.
            if (currentPlayingWorldCupMatchId + 1 < worldCups[cup][2]) {
                currentPlayingWorldCupMatchId++;
            }
            // Checks every match of the cup, not only the one just played, so winning the last
            // match while an earlier one is unwon keeps next at 14.
            if (getIsWonWorldCups()[cup]) {
                next = 13;
            }
        }
        // The challenge menu gets the cup, its country and its year before the canvas enters state
        // 5; the chosen next state is applied after that load.
        ChallengeMenuSubMode.getInstance().setWorldCupId(cup);
        ChallengeMenuSubMode.getInstance().setCountryId(worldCups[cup][0]);
        ChallengeMenuSubMode.getInstance().setYear(worldCups[cup][1]);
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
        WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(next);
    }
}
