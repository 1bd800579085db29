/*
 * Drives the game through GameHost on a 1280 by 800 landscape screen, where the coin counter sits
 * at (1170, 35), and checks the store state 21. From the main menu (state 2) a tap opens the
 * store, a second tap inside it keeps state 21 even after 5 frames, and back returns to state 2.
 * The same tap made from state 24 opens the store again.
 */
package com.garlevel.worldofcricket.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 53: a tap on the coin counter opens the store over the screen it was tapped on, and back
 * returns to that screen; in the store the counter opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StoreFromCoinCounterTest {

    @Test
    public void coinCounterOpensTheStoreAndBackReturns() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        host.tap(1170, 35);
        assertEquals(21, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.tap(1170, 35);
        host.frames(5);
        assertEquals(21, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.back();
        assertEquals(2, WorldOfCricketCanvas.getWorldOfCricketCanvasState());

        host.tap(1100, 600);
        assertTrue(host.until(false, 24, 60));
        host.frames(30);
        host.tap(1170, 35);
        assertEquals(21, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        // This tap in the store must lead back to state 24, the screen the store was opened over.
        host.tap(90, 750);
        assertEquals(24, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.stop();
    }
}
