/*
 * Boots a fresh game and waits for canvas state 22, where the day counter must be 1. It taps CLAIM
 * twice in a row and waits for the canvas to reach state 2. The wallet must then hold
 * DEFAULT_COINS plus one 100-coin bonus, and GlobalStorage's APPOON_COINS must hold that total
 * divided by 5.
 */
package com.garlevel.worldofcricket.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 56: a new install starts on the daily bonus of day 1; CLAIM banks its coins once, however
 * often it is tapped, and the game goes on to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DailyBonusTest {

    @Test
    public void claimingDayOneBanksItsCoinsOnce() throws Exception {
        GameHost host = new GameHost(null, System.out);
        host.start();
        assertTrue(host.until(false, 22, 600));
        assertEquals(1, DailyRewardsMenu.getInstance().getCurrentDay());
        host.frames(30);
        host.tap(510, 606);
        // The second, immediate tap is the repeat that must not pay again.
        host.tap(510, 606);
        assertTrue(host.until(false, 2, 300));
        assertEquals(Wallet.DEFAULT_COINS + 100, Wallet.getInstance().getTotalCoins());
        // Integer division: if DEFAULT_COINS were 400, the total would be 500 and the stored value
        // 100.
        assertEquals((Wallet.DEFAULT_COINS + 100) / 5, GlobalStorage.getInstance().getValue(Wallet.APPOON_COINS));
        host.stop();
    }
}
