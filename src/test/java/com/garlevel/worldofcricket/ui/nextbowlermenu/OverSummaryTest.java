/*
 * Plays a quick match with the user bowling, through two over summaries, and checks the state each
 * over starts from. The first summary is left with back and the second with Next, so both ways out
 * are covered. After the auto-played overs, the test confirms three things. Twelve balls were
 * bowled, the run index is zero, and every entry of the last-over array is zero.
 */
package com.garlevel.worldofcricket.ui.nextbowlermenu;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 32: the bowling side gets the over summary before each over; back (or Next) clears the
 * last over and readies the bowler for the next ball.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OverSummaryTest {

    @Test
    public void eachOverStartsFromTheSummaryWithAnEmptyLastOver() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, false);
        MatchDriver.engine(host, 39, 300);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 33, 100);
        host.frames(40);
        host.back();
        MatchDriver.engine(host, 28, 100);
        // After back, the engine's internal state must be 12 before the over begins.
        assertEquals(12, WorldOfCricketEngine.getInstance().getInternalState());
        host.frames(40);

        MatchDriver.autoPlay(host, false);
        MatchDriver.engine(host, 39, 100);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 33, 100);
        // Twelve is two overs of six, counted from the start of the innings.
        assertEquals(12, MatchDriver.inning().getBallsThrown());
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        assertEquals(0, MatchDriver.inning().getCurrentRunIndex());
        // Every entry of getLastOver is checked, so a run left over from the previous over fails
        // here.
        for (int run : WorldOfCricketEngine.getInstance().getLastOver()) {
            assertEquals(0, run);
        }
        host.stop();
    }
}
