/*
 * Enters a quick match as a returning player through the Returning helper, then deletes any save
 * of mode 0. That way, a save found after the pause and resume can only come from leaving the app.
 * After the resume, the engine is expected in state 29, which MatchDriver.pause also waits for,
 * with the canvas in state 3.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.Returning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 6: a player who leaves the app in the middle of a quick match comes back to the pause
 * menu, and the match was saved on the way out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LeaveReturnTest {

    @Test
    public void leavingMidMatchSavesItAndReturnsToThePauseMenu() throws Exception {
        Returning.tutorialDone();
        GameHost host = new GameHost(null, System.out);
        assertTrue(Returning.toMainMenu(host));
        assertTrue(Returning.toMatch(host));
        host.frames(30);
        // Deleting the save here makes the non-null load at the end prove that the leave itself
        // wrote it.
        WorldOfCricketEngine.deleteTournamentData(0);
        assertNull(WorldOfCricketEngine.getInstance().loadTournamentData(0));

        host.pauseAndResume();
        // Allows up to 30 steps for the engine to settle in state 29, the same pause state
        // MatchDriver.pause waits for.
        assertTrue(host.until(true, 29, 30));
        assertEquals(3, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.frames(10);
        // The save is read after ten frames of the pause menu, from the same slot that was emptied
        // above.
        assertNotNull(WorldOfCricketEngine.getInstance().loadTournamentData(0));
        host.stop();
    }
}
