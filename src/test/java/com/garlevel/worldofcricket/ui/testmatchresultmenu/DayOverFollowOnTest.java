package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.tour.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 46 and 48 in a test match the user bats first: the day's last ball played by hand ends
 * the day (its screen, then the next day's play), and a first-innings lead above the follow-on
 * margin lets the user enforce the follow-on, after which the score board shows the opponent
 * trailing. The balls before are auto-played through the auto play button's calls, with the
 * clock that WorldOfCricketProjectHelper seeds its draws from set first (instrumented, as in
 * RematchTest), so the scores are the same every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi",
        instrumentedPackages = "com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper")
public class DayOverFollowOnTest {

    /** Clock values (ms): with them the user's first innings ends 184 all out, the opponent's 83. */
    private static final long DAY_ONE_CLOCK = 10000000L;
    private static final long USER_INNINGS_CLOCK = 20000000L;
    private static final long OPPONENT_INNINGS_CLOCK = 30000000L;

    @Test
    public void theDayEndsAndTheUserEnforcesTheFollowOn() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.testMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();

        // Job 46: all but the day's last ball auto-played (the button's calls count the ball in
        // play too); the last one, left alone, ends the day.
        MatchDriver.simulate(DAY_ONE_CLOCK, match.getMaxBallsInADay() - 2 - match.getBallsThrownInADay());
        MatchDriver.engine(host, 28, 100);
        // the ball in play and the last one may go into the field, or be an extra and bowled again
        MatchDriver.engine(host, 34, 3000);
        host.frames(60);
        assertEquals(1, match.getCurrentDayCounter());
        assertEquals(0, match.getBallsThrownInADay());
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        if (!host.until(true, 33, 30)) {
            // the last ball took a wicket: its popup's cross, then the next batsman's choice
            MatchDriver.engine(host, 37, 30);
            host.frames(20);
            host.tap(990, 390);
            MatchDriver.engine(host, 30, 100);
            for (int i = 0; i < 5 && !host.until(true, 33, 40); i++) {
                host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
            }
        }
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        assertEquals(1, match.getInningId());

        // Job 48: the user's innings to its end, then the opponent's, far behind.
        MatchDriver.simulate(USER_INNINGS_CLOCK, -1);
        MatchDriver.engine(host, 34, 100);
        host.frames(60);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.canvas(host, 4, 30);
        MatchDriver.canvas(host, 3, 900);
        match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        MatchDriver.toFirstBall(host, false);
        MatchDriver.simulate(OPPONENT_INNINGS_CLOCK, -1);
        MatchDriver.engine(host, 34, 100);
        assertTrue(match.getInningWithId(1).getRuns() - match.getInningWithId(2).getRuns() > 50);
        host.frames(60);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 47, 30);
        host.frames(40);
        host.tap(500, 580);
        MatchDriver.canvas(host, 4, 30);
        MatchDriver.canvas(host, 3, 900);
        match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        assertTrue(match.isFollowon());
        assertEquals(3, match.getInningId());
        assertFalse(match.getCurrentInning().isBatting());

        // The opponent, following on, still trails the first innings, as the score board shows.
        MatchDriver.toFirstBall(host, false);
        host.frames(40);
        final StringBuilder drawn = new StringBuilder();
        WorldOfCricketEngine.getInstance().getScoreBoard().paint(new Canvas(
                Bitmap.createBitmap(GameHost.WIDTH, GameHost.HEIGHT, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text, start, end).append('|');
            }
        }, new Paint());
        assertTrue(drawn.toString(), drawn.indexOf(StringConstant.TRAIL_BY) >= 0);
        assertTrue(drawn.toString(), drawn.indexOf((match.getInningWithId(1).getRuns()
                - match.getInningWithId(2).getRuns() - match.getCurrentInning().getRuns()) + "|") >= 0);
        host.stop();
    }
}
