/*
 * Drives a booted game by touches to check that each watched video adds
 * Constants.WATCH_VIDEO_COINS to the wallet. The first video comes from the main menu and the
 * second from the store's free tab. Both rewards are counted from one starting balance.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 55: a watched video gives Constants.WATCH_VIDEO_COINS, from the green FREE button of the
 * main menu and from the video card of the store's free tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FreeCoinsVideoTest {

    @Test
    public void eachWatchedVideoGivesItsCoins() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        int coins = Wallet.getInstance().getTotalCoins();
        // The test reads the balance right after this tap and runs no frames in between.
        host.tap(390, 750);
        assertEquals(coins + Constants.WATCH_VIDEO_COINS, Wallet.getInstance().getTotalCoins());

        host.tap(1170, 35);
        host.frames(10);
        host.tap(640, 135);
        host.frames(10);
        host.tap(418, 500);
        host.frames(5);
        // Both videos are counted from the balance read before the first one. With a start of 500
        // and a reward of 100, the wallet must read 700.
        assertEquals(coins + 2 * Constants.WATCH_VIDEO_COINS, Wallet.getInstance().getTotalCoins());
        host.stop();
    }
}
