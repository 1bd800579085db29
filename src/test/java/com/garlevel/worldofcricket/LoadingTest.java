/*
 * Plays a quick match as the batting side through two overs, the first by auto play, then leaves
 * it from the pause menu for the main menu. It is resumed from the screen Quick Play shows when a
 * match is saved. The test checks the tour type and the first upgrade tip at the first load. After
 * the resume, the innings must still have 12 balls and the same runs, with UPGRADE_TIPS[1] shown,
 * so each load moves the tip on by one.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 25: a quick match loads (C4) with a tip and starts at the versus screen; left from the pause
 * menu, it is resumed from the main menu mid-innings with its score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LoadingTest {

    @Test
    public void aMatchLoadsAndResumesWhereItWasLeft() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        // Engine state 35 is the versus screen the match starts at.
        assertEquals(35, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertTrue(WorldOfCricketEngine.getInstance().getCurrentTour() instanceof MatchSeriesTour);
        assertEquals(StringConstant.UPGRADE_TIPS[0], StringConstant.currentTip);

        MatchDriver.toFirstBall(host, true);
        MatchDriver.autoPlay(host, false);
        // After the auto-played overs the over summary (33) is shown, and NEXT leads back to play
        // (28).
        MatchDriver.engine(host, 33, 100);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        host.frames(40);
        int runs = MatchDriver.inning().getRuns();
        // Two overs of six counted balls give 12.
        assertEquals(12, MatchDriver.inning().getBallsThrown());

        MatchDriver.pause(host);
        // This is the pause menu's button that leads back to the main menu (canvas 2).
        host.tap(640, 606);
        MatchDriver.canvas(host, 2, 300);
        host.frames(40);
        // This is Quick Play's tile, as in MatchDriver.quickMatch. With a saved match, canvas 17
        // comes up here instead of the team screen.
        host.tap(200, 400);
        MatchDriver.canvas(host, 17, 100);
        host.frames(30);
        host.tap(520, 467);
        MatchDriver.canvas(host, 3, 900);
        // The resumed match goes straight into play (28) rather than to the versus screen (35)
        // seen at the first load.
        assertEquals(28, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertEquals(12, MatchDriver.inning().getBallsThrown());
        assertEquals(runs, MatchDriver.inning().getRuns());
        assertEquals(StringConstant.UPGRADE_TIPS[1], StringConstant.currentTip);
        host.stop();
    }
}
