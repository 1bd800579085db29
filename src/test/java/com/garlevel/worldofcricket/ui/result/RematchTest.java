package com.garlevel.worldofcricket.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 37: a challenge lost with wickets in hand offers a video for three extra balls, with which
 * the chase goes on, also when the day's win rewards have reached their limit. The simulation's
 * draws come from WorldOfCricketProjectHelper.getRandomNumber, which re-seeds from
 * System.currentTimeMillis() on every call; instrumenting that one class makes Robolectric answer
 * that call from its SystemClock, which the test sets before each simulation, so the chase always
 * plays out the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi",
        instrumentedPackages = "com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper")
public class RematchTest {

    /**
     * Clock values (ms) for the two simulations: with them the chase ends on 22 for one wicket
     * against a target of 24, a loss with wickets in hand (23 would be a tie, which counts as won).
     */
    private static final long FIRST_OVER_CLOCK = 10000000L;
    private static final long LAST_OVERS_CLOCK = 60000000L;

    @Test
    public void aLostChallengeGoesOnWithThreeExtraBalls() throws Exception {
        GameHost host = MatchDriver.boot();
        // The day's win rewards at their limit, which must not keep the popup from answering.
        GlobalStorage.getInstance().addValue("APPON_DAILY_REWARDS_POINTS", 1500);
        MatchDriver.firstChallenge(host);
        host.frames(60);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 30, 100);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        host.frames(40);

        // The chase played as the auto play would play it: a challenge's pause menu offers SHARE
        // instead of AUTO PLAY, so the test makes its button's calls (and, after its effect,
        // afterBallThrown) for the first over and, after the over summary, for the last two.
        MatchDriver.simulate(FIRST_OVER_CLOCK, 6);
        MatchDriver.engine(host, 33, 10);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        host.frames(20);
        MatchDriver.simulate(LAST_OVERS_CLOCK, 12);
        MatchDriver.engine(host, 41, 100);
        assertTrue(WinLooseMenu.getInstance().isShowingRematchPopup());
        assertTrue(WinLooseMenu.getInstance().isRewardReachedMaxLimit());
        assertTrue(MatchDriver.inning().getRuns() < MatchDriver.inning().getTarget() - 1);
        // REPLAY NOW, once the result's effects are over and the popup is up; the video pays
        for (int i = 0; i < 20 && !host.until(true, 28, 15); i++) {
            host.tap(765, 463);
        }
        MatchDriver.engine(host, 28, 1);
        assertEquals(21, WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls());
        assertEquals(18, MatchDriver.inning().getBallsThrown());
        host.stop();
    }
}
