/*
 * Leaves a quick match after its auto-played overs, drops the tour from memory, and resumes it
 * from Quick Play, checking the ball and run counts. It then halves the stored record of mode 0
 * and checks the next Quick Play. That tap must lead to the team screen (canvas 9) with no tour
 * loaded. pauseAndGoHome brings play back to the main menu each time.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.Returning;
import com.garlevel.worldofcricket.accessories.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Job 73: a quick match left from the pause menu after two overs is kept in storage and, with
 * nothing of it left in memory (as after a new start), Quick Play resumes it in play at the same
 * ball and score; a damaged save is refused and Quick Play starts a new series.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SaveResumeTest {

    /**
     * Pause, then the pause menu's main-menu button, the same one LoadingTest uses. Up to 900
     * steps are allowed for the main menu.
     */
    private static void pauseAndGoHome(GameHost host) {
        MatchDriver.pause(host);
        host.tap(640, 606);
        MatchDriver.canvas(host, 2, 900);
        host.frames(30);
    }

    @Test
    public void leftMatchResumesWhereItWasAndDamagedSaveIsRefused() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.autoPlay(host, false);
        MatchDriver.engine(host, 33, 100);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        int balls = MatchDriver.inning().getBallsThrown();
        int runs = MatchDriver.inning().getRuns();
        assertTrue(balls > 0);
        pauseAndGoHome(host);

        // Clearing the tour leaves only the stored save, as after a new start.
        WorldOfCricketEngine.getInstance().setCurrentTour(null);
        Returning.tap(host, Returning.QUICK_PLAY);
        MatchDriver.canvas(host, 17, 100);
        host.frames(20);
        // The resume choice on canvas 17 brings the match back in play (28).
        host.tap(510, 470);
        MatchDriver.canvas(host, 3, 900);
        assertEquals(28, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertEquals(balls, MatchDriver.inning().getBallsThrown());
        assertEquals(runs, MatchDriver.inning().getRuns());
        host.frames(30);
        pauseAndGoHome(host);

        // Mode 0 is the slot the quick match is kept in, the same one LeaveReturnTest loads.
        String name = WorldOfCricketEngine.getRmsNameForMode(0);
        byte[] saved = Util.getRmsData(name);
        // Keeping only the first half of the bytes truncates the record, so 800 bytes become 400.
        Util.updateRecord(name, Arrays.copyOf(saved, saved.length / 2));
        Returning.tap(host, Returning.QUICK_PLAY);
        MatchDriver.canvas(host, 9, 100);
        // The team screen (9) of a new series comes up instead of the resume screen (17), and no
        // tour is loaded.
        assertNull(WorldOfCricketEngine.getInstance().getCurrentTour());
        host.stop();
    }
}
