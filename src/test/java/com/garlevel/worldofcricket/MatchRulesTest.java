/*
 * Calls the engine's scoring and ball-count methods directly, not by touches, once MatchDriver has
 * brought a quick match where the user bowls to its first ball. The private steps run in one test,
 * in a fixed order, on one innings. Each starts from the runs, balls, wickets and strike the step
 * before left. That is why the wicket counts in dismissals run from 1 to 4, and why
 * endOfInningsAndResult can simply bowl out the remaining overs. The engine and the innings are
 * kept in fields so every step shares them.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.server.ServerConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the batting and bowling jobs rest on, through the engine's own scoring callbacks
 * (runScored, cleanBowled, catchOut, onLBW, runOut) and the innings' ball count
 * (TeamInningStatus.ballThrown / applyInningMech, afterBallThrownMatch), in a quick match where
 * the user bowls first: runs and strike change, wide and no-ball, each kind of dismissal, the end
 * of an over, of the first innings (its overs) and of the match (all out, target) with its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MatchRulesTest {

    private WorldOfCricketEngine engine;
    private TeamInningStatus inning;

    @Test
    public void scoringExtrasDismissalsOversInningsAndResult() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, false);
        MatchDriver.toFirstBall(host, false);
        engine = WorldOfCricketEngine.getInstance();
        inning = MatchDriver.inning();
        // isBatting is false in this first innings because the user bowls. It is true for the
        // chase in endOfInningsAndResult.
        assertFalse(inning.isBatting());

        runsAndStrike();
        extras();
        dismissals();
        endOfOver();
        endOfInningsAndResult();
        host.stop();
    }

    /**
     * Odd runs swap the striker, even runs and boundaries do not; all go to the team, the bowler
     * and the batsman who struck (the one on strike when play turned to fielding).
     */
    private void runsAndStrike() {
        PlayingPlayer hitter = inning.getCurrentStrikeBatsman();
        // runScored credits the batsman held in runsStrikeBatsman, so the striker is put there
        // first.
        engine.runsStrikeBatsman = hitter;
        PlayingPlayer bowler = inning.getCurrentBaller();
        int runs = inning.getRuns();
        int given = bowler.getRunsGiven();
        engine.runScored(1);
        assertEquals(runs + 1, inning.getRuns());
        // One run swaps the ends, so the hitter is now the non-striker.
        assertSame(hitter, inning.getNonCurrentStrikeBatsman());
        PlayingPlayer striker = inning.getCurrentStrikeBatsman();
        engine.runScored(2);
        assertSame(striker, inning.getCurrentStrikeBatsman());
        engine.runScored(4);
        engine.runScored(6);
        assertSame(striker, inning.getCurrentStrikeBatsman());
        assertEquals(1, hitter.getTotalFour());
        assertEquals(1, hitter.getTotalSix());
        // 1 + 2 + 4 + 6 = 13, all credited to hitter because runsStrikeBatsman still holds it
        // after the swap. The four and the six add one each to its boundary counts.
        assertEquals(13, hitter.getRunsScored());
        assertEquals(runs + 13, inning.getRuns());
        // The bowler is charged the same 13.
        assertEquals(given + 13, bowler.getRunsGiven());
    }

    /** A wide or a no-ball gives one run and no ball of the over; a no-ball cannot bowl anyone out. */
    private void extras() {
        PlayingPlayer bowler = inning.getCurrentBaller();
        int runs = inning.getRuns();
        int balls = inning.getBallsThrown();
        // The wide flag is static, so it is set just around the one ball call and cleared right
        // after. Left set, it would still be read by the later calls.
        WorldOfCricketEngine.isWideBall = true;
        engine.callBallThrown_And_ApplyInningMech();
        WorldOfCricketEngine.isWideBall = false;
        assertEquals(runs + 1, inning.getRuns());
        assertEquals(balls, inning.getBallsThrown());
        assertEquals(1, bowler.getWideBallsThrown());

        WorldOfCricketEngine.isNoBall = true;
        // A bowled call made while the no-ball flag is set must leave the striker in and the
        // wicket count at 0.
        engine.cleanBowled(0);
        engine.callBallThrown_And_ApplyInningMech();
        WorldOfCricketEngine.isNoBall = false;
        assertEquals(0, inning.getWickets());
        assertFalse(inning.getCurrentStrikeBatsman().IsOut());
        // Two extras at one run each, and still no ball counted.
        assertEquals(runs + 2, inning.getRuns());
        assertEquals(balls, inning.getBallsThrown());

        // A plain ball counts, giving balls + 1.
        engine.callBallThrown_And_ApplyInningMech();
        assertEquals(balls + 1, inning.getBallsThrown());
    }

    /**
     * Bowled (2), caught (0) and LBW (3) put the striker out and count for the bowler; a run out
     * (1) of the non-striker does not. A wicket ball leads to the wicket popup (E37).
     */
    private void dismissals() {
        PlayingPlayer bowler = inning.getCurrentBaller();
        engine.cleanBowled(0);
        // No ball is thrown between these calls, so the striker checked stays the one just put
        // out. The wicket count rises by one each time, and the wicket type is the latest
        // dismissal's.
        assertOut(inning.getCurrentStrikeBatsman(), 2, 1);
        engine.catchOut(FielderManager.getInstance().getAllFielders().get(0));
        assertOut(inning.getCurrentStrikeBatsman(), 0, 2);
        engine.onLBW();
        assertOut(inning.getCurrentStrikeBatsman(), 3, 3);
        assertEquals(3, bowler.getWicketTaken());
        // The run out is the fourth wicket, with type 1, but the bowler's tally stays at 3.
        engine.runOut(FielderManager.getInstance().getAllFielders().get(0), 1);
        assertOut(inning.getNonCurrentStrikeBatsman(), 1, 4);
        assertEquals(3, bowler.getWicketTaken());

        engine.callBallThrown_And_ApplyInningMech();
        // The ball after the wickets leaves neither batsman set, so new ones must be chosen.
        // afterBallThrownMatch then goes to the wicket popup (37).
        assertFalse(inning.isStrikeBatsManSet());
        assertFalse(inning.isNonStrikeBatsManSet());
        engine.afterBallThrownMatch(false);
        assertEquals(37, WorldOfCricketEngine.getWorldOfCricketEngineState());
    }

    private void assertOut(PlayingPlayer batsman, int wicketType, int wickets) {
        assertTrue(batsman.IsOut());
        assertEquals(wicketType, batsman.getWicketType());
        assertEquals(wickets, inning.getWickets());
    }

    /**
     * A wide as the sixth ball leaves the over open; the sixth legal ball ends it: a new over, the
     * ends change, the bowler's choice (E39).
     */
    private void endOfOver() {
        int overs = inning.getOverThrown();
        // Legal balls are thrown until the counter reads 5. The counter then wraps to 0 when the
        // over ends.
        while (inning.getCurrentBallCounter() < 5) {
            engine.callBallThrown_And_ApplyInningMech();
        }
        WorldOfCricketEngine.isWideBall = true;
        engine.callBallThrown_And_ApplyInningMech();
        WorldOfCricketEngine.isWideBall = false;
        assertEquals(5, inning.getCurrentBallCounter());
        assertEquals(overs, inning.getOverThrown());
        PlayingPlayer striker = inning.getCurrentStrikeBatsman();
        engine.callBallThrown_And_ApplyInningMech();
        assertEquals(overs + 1, inning.getOverThrown());
        assertEquals(0, inning.getCurrentBallCounter());
        assertTrue(engine.isOverCompleted());
        // The ends change only when swapBatsManAfterEffect is called, so the test calls it before
        // checking the striker.
        inning.swapBatsManAfterEffect();
        assertNotSame(striker, inning.getCurrentStrikeBatsman());
        engine.afterBallThrownMatch(false);
        // State 39 is the bowler's choice for the new over.
        assertEquals(39, WorldOfCricketEngine.getWorldOfCricketEngineState());
    }

    /**
     * The last ball of the last over ends the first innings (E40: target = runs + 1, second
     * innings); in the second, all out short of the target loses, reaching it wins (E41).
     */
    private void endOfInningsAndResult() {
        Match match = engine.getCurrentMatch();
        int runs = inning.getRuns();
        // Balls are thrown until getOverThrown reaches getMaxOvers, and the innings must stay open
        // before each one.
        while (inning.getOverThrown() < match.getMaxOvers()) {
            assertFalse(engine.isInningOver());
            engine.callBallThrown_And_ApplyInningMech();
        }
        assertTrue(engine.isInningOver());
        engine.afterBallThrownMatch(false);
        assertEquals(40, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertTrue(match.isSecondInning());
        TeamInningStatus chase = match.getCurrentInning();
        assertTrue(chase.isBatting());
        // None of the balls since runs was read scored, so it is still the first innings' total. A
        // total of 50 would set a target of 51.
        assertEquals(runs + 1, chase.getTarget());

        // One run below the first innings' total is two short of the target, so runs alone do not
        // end the match.
        chase.setRuns(runs - 1);
        assertFalse(engine.isMatchOver());
        // Ten wickets is all out, which leads to the result screen with isWIN false.
        chase.setWickets(10);
        engine.afterBallThrownMatch(false);
        assertEquals(41, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertFalse(ServerConstant.isWIN);

        // With no wickets and runs + 1, exactly the target, the match is over and won.
        chase.setWickets(0);
        chase.setRuns(runs + 1);
        assertTrue(engine.isMatchOver());
        engine.afterBallThrownMatch(false);
        assertEquals(41, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertTrue(ServerConstant.isWIN);
    }
}
