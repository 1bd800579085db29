/*
 * Opens the Challenges screen, taps a locked match and then plays the first one. Once the match
 * has loaded, it checks the static state that the choice sets up. The challenge ids, both country
 * ids, the ball count and the chase target must all match the first match of the first cup.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 24: the first challenge cup (West Indies, 1975) shows its matches; a locked one does
 * nothing, the first starts a chase of its target (24 against Sri Lanka) in 18 balls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ChallengeTest {

    @Test
    public void playTheFirstChallenge() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.CHALLENGES_X, SetupSteps.QUICK_PLAY_Y, 13));
        assertEquals(2, Constants.CURRENT_PLAY_MODE_STATE);
        assertTrue(SetupSteps.tapTo(host, 306, 610, 14));
        // The tap at 606,610 is on a locked match. Twenty frames later the canvas is still in
        // state 14, so the tap was ignored.
        host.tap(606, 610);
        host.frames(20);
        assertEquals(14, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.tap(306, 610);
        assertTrue("loaded", host.until(false, 3, 900));
        // Both ids are 0 because the first cup and its first match were chosen.
        assertEquals(0, ChallengesDeseigner.currentPlayingWorldCupId);
        assertEquals(0, ChallengesDeseigner.currentPlayingWorldCupMatchId);
        assertEquals(8, Constants.USER_COUNTRY_ID);
        assertEquals(7, Constants.OPP_COUNTRY_ID);
        // The whole chase is 18 balls, three overs of six.
        assertEquals(18, Constants.TOTAL_BALLS);
        assertEquals(24, WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getTarget());
        host.stop();
    }
}
