/*
 * Plays one test match with the user bowling first and checks three endings. The opponent's
 * innings is auto-played to all out, the user declares from the pause menu, and the opponent
 * decides whether to enforce the follow-on. The opponent's choice is not fixed, so the test reads
 * the engine state after the Next and checks whichever branch came. The Match is fetched again
 * after each reload so that asserts see the current one.
 */
package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.tour.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 46-48 in one test match (15 overs a day), the user bowling first: the opponent's innings
 * auto-played to its end and the innings-over screen's Next to the second innings (job 46); the
 * user's innings declared from the pause menu, after a NO that goes back to play (job 47); the
 * opponent, with a lead above the follow-on margin, enforcing the follow-on (its menu's OK reloads
 * for the user's second innings) or not (the opponent bats again) (job 48).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TestMatchEndTest {

    private static final int YES_X = 500;
    private static final int NO_X = 780;
    private static final int CHOICE_Y = 580;
    private static final int DECLARE_Y = 530;

    @Test
    public void inningsOverDeclareAndFollowOn() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.testMatch(host, false);
        MatchDriver.toFirstBall(host, false);
        Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        assertTrue(match.isTestMatch());

        // Job 46: the opponent's first innings to its end: the innings-over screen; Next reloads
        // the match for the second innings, the user's.
        MatchDriver.autoPlay(host, true);
        // The last 34 in this file comes after the YES that ends the innings, so 34 is the state
        // that follows the end of an innings.
        MatchDriver.engine(host, 34, 100);
        // 10 wickets is the all-out end of the opponent's first innings.
        assertEquals(10, match.getInningWithId(1).getWickets());
        // The user declares at 0 runs (asserted below), so the opponent's first-innings total is
        // the whole lead.
        int lead = match.getInningWithId(1).getRuns();
        host.frames(60);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.canvas(host, 4, 30);
        MatchDriver.canvas(host, 3, 900);
        match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        assertEquals(2, match.getInningId());
        assertTrue(match.getCurrentInning().isBatting());
        // The user now bats, so it takes the batting side's path to the first ball.
        MatchDriver.toFirstBall(host, true);

        // Job 47: DECLARE (Restart's row in a test match); NO goes back to play, YES ends the
        // innings.
        MatchDriver.pause(host);
        host.tap(640, DECLARE_Y);
        MatchDriver.engine(host, 47, 30);
        host.frames(40);
        // NO must return to state 28, the same state the play waits on elsewhere, and leave the
        // innings open. Only then does the second DECLARE's YES prove that it is the YES that ends
        // the innings.
        host.tap(NO_X, CHOICE_Y);
        MatchDriver.engine(host, 28, 30);
        host.frames(20);
        MatchDriver.pause(host);
        host.tap(640, DECLARE_Y);
        MatchDriver.engine(host, 47, 30);
        host.frames(40);
        host.tap(YES_X, CHOICE_Y);
        MatchDriver.engine(host, 34, 30);
        assertEquals(3, match.getInningId());
        // The innings is declared before any ball is bowled, so it scores 0.
        assertEquals(0, match.getInningWithId(2).getRuns());

        // Job 48: with a lead of more than 50 (15 overs a day) the opponent may enforce the
        // follow-on (its menu, OK: the user bats again); otherwise it bats again itself.
        host.frames(60);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        host.frames(5);
        // The tap waits only 5 frames so the opponent's choice can be read. State 48 is taken to
        // mean that the follow-on menu is showing, and isFollowon must agree with it.
        boolean followOn = WorldOfCricketEngine.getWorldOfCricketEngineState() == 48;
        assertEquals(followOn, match.isFollowon());
        if (followOn) {
            // A follow-on is only possible above the 50-run margin.
            assertTrue(lead > 50);
            host.frames(40);
            // OK on the follow-on menu starts the reload for the user's second innings.
            host.tap(640, 600);
        }
        MatchDriver.canvas(host, 4, 30);
        MatchDriver.canvas(host, 3, 900);
        match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        assertEquals(3, match.getInningId());
        // The user bats in innings 3 exactly when the follow-on was enforced; otherwise the
        // opponent bats again.
        assertEquals(followOn, match.getCurrentInning().isBatting());
        host.stop();
    }
}
