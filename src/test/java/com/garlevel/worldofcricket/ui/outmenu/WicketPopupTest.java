package com.garlevel.worldofcricket.ui.outmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.score.ScoreChecker;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 34: a batsman bowled shows the wicket popup; a coin revive without the coins is refused,
 * the video revive undoes the wicket and play goes on.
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
        once.setAccessible(true);
        once.set(ScoreChecker.getInst(), true);
        WorldOfCricketEngine.getInstance().cleanBowled(0);
        MatchDriver.engine(host, 37, 600);
        assertEquals(1, MatchDriver.inning().getWickets());
        host.frames(20);

        host.tap(502, 577);
        host.frames(5);
        assertEquals("Insufficient Coins", ShadowToast.getTextOfLatestToast());
        assertEquals(37, WorldOfCricketEngine.getWorldOfCricketEngineState());
        host.tap(778, 577);
        MatchDriver.engine(host, 28, 60);
        assertEquals(0, MatchDriver.inning().getWickets());
        assertTrue(MatchDriver.inning().isStrikeBatsManSet() && MatchDriver.inning().isNonStrikeBatsManSet());
        host.stop();
    }
}
