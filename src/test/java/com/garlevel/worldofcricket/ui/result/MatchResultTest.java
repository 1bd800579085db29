/*
 * Plays both innings of a quick match to its result and decides the winner from the runs, with a
 * tie counting as won. WinLooseMenu must agree with that decision. A win stays at engine state 41
 * until the tap at (485, 595) collects it, and at state 34 the wallet holds 80 more coins. A loss
 * reaches 34 without a tap, and the wallet is unchanged.
 */
package com.garlevel.worldofcricket.ui.result;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 36: the won or lost screen follows the runs; a win waits for its 80 coins to be collected,
 * a loss pays nothing and moves on by itself. Both go on to the scorecard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MatchResultTest {

    @Test
    public void aWinIsCollectedAndALossMovesOnUnpaid() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.bothInningsToResult(host);
        Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        boolean won = match.getUserInning().getRuns() >= match.getOpponentInning().getRuns();
        assertEquals(won, WinLooseMenu.getInstance().isWon());

        // The balance is read before any collect tap, so the difference measures only the reward.
        int coins = Wallet.getInstance().getTotalCoins();
        if (won) {
            // After 150 frames the win screen must be at state 41, waiting for the collect tap.
            host.frames(150);
            assertEquals(41, WorldOfCricketEngine.getWorldOfCricketEngineState());
            host.tap(485, 595);
            MatchDriver.engine(host, 34, 300);
            assertEquals(coins + 80, Wallet.getInstance().getTotalCoins());
        } else {
            MatchDriver.engine(host, 34, 400);
            assertEquals(coins, Wallet.getInstance().getTotalCoins());
        }
        host.stop();
    }
}
