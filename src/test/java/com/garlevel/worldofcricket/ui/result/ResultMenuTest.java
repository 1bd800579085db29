/*
 * Plays a quick match to its result, collects a win if there is one, and waits for the scorecard
 * at engine state 34. The series behind the match must then mark match 0 as completed. Its winner
 * must be the user's team on a win or tie, and the opponent's team on a loss. NEXT at (NEXT_X,
 * 752) then leads through canvas state 5 to state 9.
 */
package com.garlevel.worldofcricket.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 38: the quick match's scorecard records the result in its series (the winner by runs) and
 * Next, the one-match series over, leads to a new team choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ResultMenuTest {

    @Test
    public void theScorecardRecordsTheWinnerAndNextStartsAfresh() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.bothInningsToResult(host);
        Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        boolean won = match.getUserInning().getRuns() >= match.getOpponentInning().getRuns();
        // Only a win waits for a tap; a loss reaches state 34 without one.
        host.frames(150);
        if (won) {
            host.tap(485, 595);
        }
        MatchDriver.engine(host, 34, 400);
        host.frames(90);

        MatchSeriesTour series = (MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour();
        assertTrue(series.getIsMatchCompleted()[0]);
        // getIsMatchCompleted and getWonTeamId are indexed by match, so [0] is the one match of
        // this quick series.
        assertEquals(won ? match.getUserTeamId() : match.getOpponentTeamId(), series.getWonTeamId()[0]);
        host.tap(MatchDriver.NEXT_X, 752);
        MatchDriver.canvas(host, 5, 30);
        MatchDriver.canvas(host, 9, 600);
        host.stop();
    }
}
