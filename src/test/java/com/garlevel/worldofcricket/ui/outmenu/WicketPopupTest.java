/*
 * Forces a bowled wicket twice in one quick match, once with the user batting and once with the AI
 * batting, and checks the wicket popup each time. Each wicket is made by calling cleanBowled
 * directly while a legal delivery is in flight. Before that call, ScoreChecker's callBackOnlyOnce
 * latch is set through reflection. In the first innings, the coin revive is refused with a toast
 * and the video revive undoes the wicket. In the second innings, the cross moves on to picking the
 * next bowler.
 */
package com.garlevel.worldofcricket.ui.outmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.batsman.BattingAIResult;
import com.garlevel.worldofcricket.score.ScoreChecker;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 34: a batsman bowled shows the wicket popup; a coin revive without the coins is refused,
 * the video revive undoes the wicket and play goes on. While the AI bats there is no revive: the
 * cross after the over's last ball goes on to the next bowler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WicketPopupTest {

    @Test
    public void theVideoRevivesTheBatsmanWhenCoinsAreShort() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        // a delivery in flight that is not a no-ball (off a no-ball the batsman is not out)
        for (int i = 0; i < 3000 && (WorldOfCricketEngine.getInstance().getInternalState() != 3
                || WorldOfCricketEngine.isNoBall); i++) {
            host.frames(1);
        }
        // The ball hits the stumps: the call the bowled rule (ScoreChecker) makes, with its latch
        // set as it sets it, so that the same ball is not given out again (bowled or LBW).
        Field once = ScoreChecker.class.getDeclaredField("callBackOnlyOnce");
        // setAccessible lets the test write the field whatever its declared access.
        once.setAccessible(true);
        once.set(ScoreChecker.getInst(), true);
        WorldOfCricketEngine.getInstance().cleanBowled(0);
        MatchDriver.engine(host, 37, 600);
        // There is one wicket now; the video revive below takes it back to zero.
        assertEquals(1, MatchDriver.inning().getWickets());
        host.frames(20);

        host.tap(502, 577);
        host.frames(5);
        assertEquals("Insufficient Coins", ShadowToast.getTextOfLatestToast());
        // The refused coin revive leaves the popup open: the engine state is still 37.
        assertEquals(37, WorldOfCricketEngine.getWorldOfCricketEngineState());
        host.tap(778, 577);
        MatchDriver.engine(host, 28, 60);
        assertEquals(0, MatchDriver.inning().getWickets());
        // Both batsmen are set again after the revive, so play resumes from state 28.
        assertTrue(MatchDriver.inning().isStrikeBatsManSet() && MatchDriver.inning().isNonStrikeBatsManSet());

        // the innings by auto play, then the user bowls
        MatchDriver.toSecondInnings(host);
        MatchDriver.toFirstBall(host, false);
        // five balls as the auto play plays them (its view reset records the fifth)
        MatchDriver.simulate(10000000L, 4);
        // the sixth: speed, pitch point, swing/spin, till one in flight is no no-ball or wide
        do {
            // Each pass bowls one delivery through the three bowling taps and then waits for state
            // 3. The loop repeats while the ball in flight is a no-ball or a wide, since a batsman
            // cannot be bowled off a no-ball and a wide is not the over's sixth legal ball.
            assertTrue(host.untilPlay(WorldOfCricketEngine.SELECT_VELOCITY_AT_BOWLING, 900));
            host.frames(40);
            host.tap(900, 300);
            assertTrue(host.untilPlay(WorldOfCricketEngine.SELECT_TIP_POINT_AT_BOWLING, 60));
            host.frames(10);
            host.tap(600, 300);
            assertTrue(host.untilPlay(WorldOfCricketEngine.SELECT_SWING_SPING_AT_BOWLING, 60));
            host.frames(10);
            host.tap(900, 300);
            assertTrue(host.untilPlay(3, 300));
        } while (WorldOfCricketEngine.isNoBall || WorldOfCricketEngine.isWideBall);
        // the batsman misses and is bowled, as above
        WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = BattingAIResult.MISS;
        // The same Field object sets the latch again, exactly as for the first wicket.
        once.set(ScoreChecker.getInst(), true);
        WorldOfCricketEngine.getInstance().cleanBowled(0);
        MatchDriver.engine(host, 37, 600);
        host.frames(20);
        // the cross ends the over: the next bowler's choice
        host.tap(990, 390);
        MatchDriver.engine(host, 39, 60);
        host.stop();
    }
}
