/*
 * Records a won match with addWin before the challenge starts, so that the We_Have_Victory_I
 * achievement is claimable on the objective screen. Next then stops at engine state 31 instead of
 * moving on. A swipe claims the achievement, and the wallet grows by exactly its reward. A second
 * Next then moves on to engine state 30.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 27: a challenge opens on its objective; with an achievement to claim (a match won before)
 * Next waits until a swipe claims its coins, then the batsmen are picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ObjectiveTest {

    @Test
    public void aClaimableAchievementIsSwipedForCoinsBeforeNext() throws Exception {
        GameHost host = MatchDriver.boot();
        WorldOfCricketAchievement.addWin();
        MatchDriver.firstChallenge(host);
        host.frames(60);
        assertTrue(MatchDriver.inning().getTarget() > 0);

        // The total is read before the claim, so the expected sum below adds only the reward.
        int coins = Wallet.getInstance().getTotalCoins();
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        host.frames(10);
        // Next has not moved past the objective screen, because the achievement is still
        // unclaimed.
        assertEquals(31, WorldOfCricketEngine.getWorldOfCricketEngineState());

        host.drag(700, 273, 1000, 273, 8);
        host.frames(60);
        assertEquals(coins + WorldOfCricketAchievement.getReward(WorldOfCricketAchievement.We_Have_Victory_I),
                Wallet.getInstance().getTotalCoins());
        // The achievement is marked claimed as well as paid.
        assertTrue(WorldOfCricketAchievement.isClaimed(WorldOfCricketAchievement.We_Have_Victory_I));
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 30, 100);
        host.stop();
    }
}
