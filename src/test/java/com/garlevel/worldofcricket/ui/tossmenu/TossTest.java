/*
 * Reaches the toss screen through Quick Play and two Next taps, then checks that only a long
 * upward swipe tosses the coin. The first toss is counted both in Constants and in GlobalStorage.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.SetupSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 14: a short swipe does not toss the coin, a swipe up does; the first tosses are won, and
 * the number won is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TossTest {

    @Test
    public void swipeUpTossesAndTheFirstTossIsWon() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        // tapTo taps and reports whether canvas state 9, then 6, then 10 was reached. State 10 is
        // the toss screen asserted below.
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 9));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 6));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 10));
        // A 30-pixel upward drag is too short, so the canvas must stay in state 10.
        host.drag(640, 450, 640, 420, 5);
        host.frames(60);
        assertEquals(10, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        // A 400-pixel upward swipe tosses the coin. Canvas state 11 must follow within 300 for the
        // toss to count as won.
        host.drag(640, 600, 640, 200, 10);
        assertTrue("won", host.until(false, 11, 300));
        assertEquals(1, Constants.tossCount);
        // The stored count must match the count in memory, so the number of tosses won survives a
        // restart.
        assertEquals(1, GlobalStorage.getInstance().getValue("tossCount"));
        host.stop();
    }
}
