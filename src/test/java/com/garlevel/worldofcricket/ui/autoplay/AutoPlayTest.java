/*
 * Starts a quick match with the user batting and clears the over summary. It then works the pause
 * menu and runs auto play twice, counting the balls bowled after each run. The first auto play
 * must stop after exactly twelve balls. The second must run the innings out, which ends at 18
 * balls or at ten wickets, whichever comes first.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 30: auto play closed plays nothing; "next two overs" plays twelve balls; "complete innings"
 * plays to the innings break.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AutoPlayTest {

    @Test
    public void autoPlayTwoOversThenTheRestOfTheInnings() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        // Each pause comes as play resumes, before the bowler lets the ball go: a delivery under
        // way has its wide already judged, which the simulation's last ball would then take.
        MatchDriver.toOverSummary(host, true);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        MatchDriver.pause(host);
        host.tap(640, 378);
        MatchDriver.engine(host, 43, 100);
        host.frames(40);
        host.tap(941, 272);
        MatchDriver.engine(host, 28, 100);
        // Zero balls here shows that none of the pause-menu taps above bowled a delivery.
        assertEquals(0, MatchDriver.inning().getBallsThrown());

        MatchDriver.autoPlay(host, false);
        MatchDriver.engine(host, 33, 100);
        // Twelve is two overs of six balls, counted from an innings that stood at zero.
        assertEquals(12, MatchDriver.inning().getBallsThrown());
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);

        // The inning object is held from before the second auto play, so the final check reads
        // this innings even after play has moved past it.
        TeamInningStatus first = MatchDriver.inning();
        MatchDriver.autoPlay(host, true);
        MatchDriver.engine(host, 40, 100);
        assertTrue(first.getBallsThrown() == 18 || first.getWickets() == 10);
        host.stop();
    }
}
