/*
 * Plays two overs of a quick match by auto play and records the two team ids. It then taps Restart
 * in the pause menu. The match must reload (canvas 4, then 3) at the versus screen (engine 35)
 * with an innings of no balls and no runs, and with the same user and opposing teams. The ball
 * check before the restart makes sure the reset is measured against an innings that had moved.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 29: Restart in the pause menu reloads the match with its teams from the first ball. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RestartTest {

    @Test
    public void restartReplaysTheMatchFromTheStart() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.autoPlay(host, false);
        MatchDriver.engine(host, 33, 100);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        host.frames(40);
        // Both team ids are read before the restart so the reload can be checked to keep the same
        // pairing.
        int user = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
        int opponent = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
        assertTrue(MatchDriver.inning().getBallsThrown() > 0);

        MatchDriver.pause(host);
        host.tap(640, 530);
        // Canvas 4 must show within 30 steps, so the restart goes through loading before returning
        // to the match.
        MatchDriver.canvas(host, 4, 30);
        MatchDriver.canvas(host, 3, 900);
        assertEquals(35, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertEquals(0, MatchDriver.inning().getBallsThrown());
        assertEquals(0, MatchDriver.inning().getRuns());
        assertEquals(user, WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
        assertEquals(opponent, WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
        host.stop();
    }
}
