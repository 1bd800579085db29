/*
 * Checks challenge progress at the storage level, without any screens. It initializes
 * GlobalStorage and loads ChallengesDeseigner's arrays. It then records a three-star win of match
 * 0 in cup 2 and a loss of match 1. Finally it initializes and loads again, which shows the
 * results were written to storage and not only held in memory.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Winning a challenge unlocks the next match of its cup, and the progress is still there after a
 * restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesDeseignerTest {

    @Test
    public void aWinUnlocksTheNextMatchAndIsKeptAcrossARestart() {
        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        ChallengesDeseigner.loadRms();
        assertTrue(ChallengesDeseigner.getIsLockedWorldCupsMatches()[2][1]);

        // win and onLose act on whichever cup and match the static ids name, so the ids must be
        // set before each call.
        ChallengesDeseigner.currentPlayingWorldCupId = 2;
        ChallengesDeseigner.currentPlayingWorldCupMatchId = 0;
        ChallengesDeseigner.win(3);
        ChallengesDeseigner.currentPlayingWorldCupMatchId = 1;
        ChallengesDeseigner.onLose();

        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        ChallengesDeseigner.loadRms();
        assertFalse(ChallengesDeseigner.getIsLockedWorldCupsMatches()[2][1]);
        assertTrue(ChallengesDeseigner.getIsLockedWorldCupsMatches()[2][2]);
        // After the loss, match 1 is played but not won. So match 2 stays locked, the cup is not
        // won, and the current match count is still 1.
        assertEquals(1, ChallengesDeseigner.getWorldCupsCurrentMatchCount()[2]);
        assertEquals(3, ChallengesDeseigner.getWorldCupsMatchesStarCount()[2][0]);
        assertTrue(ChallengesDeseigner.getIsPlayedWorldCupsMatches()[2][1]);
        assertFalse(ChallengesDeseigner.getIsWonWorldCups()[2]);
    }
}
