/*
 * Plays a quick match to the over summary with fewer than 300 coins and buys the two extra balls
 * after topping up. The first purchase tap leads to state 44. Two more taps raise the coins to at
 * least 300 and return to state 33. The same purchase tap then reaches state 28 with exactly 300
 * coins taken and the extra-ball flag set. The engine is followed through state 38 back to 28, and
 * the inning must report no balls thrown.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 33: two extra balls for 300 coins in the over summary: too few coins open the store, whose
 * free video pays; bought, the next deliveries are not counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ExtraBallsTest {

    @Test
    public void twoExtraBallsForCoinsAfterTheStoreMadeUpTheShortfall() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toOverSummary(host, true);
        // Starting below 300 coins is a precondition, since it is what sends the first tap to
        // state 44 instead of buying.
        assertTrue(Wallet.getInstance().getTotalCoins() < 300);

        host.tap(488, 735);
        MatchDriver.engine(host, 44, 100);
        host.frames(40);
        // The coins are read after this tap, and the purchase below is checked against that exact
        // amount.
        host.tap(330, 745);
        host.frames(10);
        int coins = Wallet.getInstance().getTotalCoins();
        assertTrue(coins >= 300);
        host.tap(90, 750);
        MatchDriver.engine(host, 33, 100);
        host.frames(40);

        host.tap(488, 735);
        MatchDriver.engine(host, 28, 100);
        assertEquals(coins - 300, Wallet.getInstance().getTotalCoins());
        assertTrue(WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool);
        // The wait for state 38 is allowed up to 900 and the return to 28 up to 200. On return the
        // inning still reports 0 balls thrown.
        MatchDriver.engine(host, 38, 900);
        MatchDriver.engine(host, 28, 200);
        assertEquals(0, MatchDriver.inning().getBallsThrown());
        host.stop();
    }
}
