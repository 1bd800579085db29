/*
 * Wins the toss on the same path as TossTest and picks BOWL. It then waits for the match to load
 * with the user not batting, and for the bowler choice that the engine offers to the bowling side.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 15: after the won toss, BOWL starts the match with the opponent batting: it loads and opens
 * on the player's choice of bowler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WonTossMenuTest {

    @Test
    public void bowlStartsTheMatchBowling() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 9));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 6));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 10));
        // The same 400-pixel upward swipe as in TossTest. Canvas state 11 comes after the won
        // toss.
        host.drag(640, 600, 640, 200, 10);
        assertTrue(host.until(false, 11, 300));
        host.frames(20);
        // The BOWL button at (780, 580).
        host.tap(780, 580);
        // Canvas state 3 is the end of the match load, also reached after each reload in the test
        // match tests.
        assertTrue("match loaded", host.until(false, 3, 900));
        assertFalse(Constants.IS_USER_BATTING);
        // Engine state 39 is the bowler choice, the state VersusTest also waits for on the bowling
        // side.
        assertTrue("choose the bowler", host.until(true, 39, 300));
        host.stop();
    }
}
