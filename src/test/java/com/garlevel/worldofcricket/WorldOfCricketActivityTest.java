/*
 * Creates the activity before each test and calls its purchase and rewarded-video entry points
 * directly, reading the results from the wallet. Three static flags decide what is granted:
 * InAppBilling.testPays, FreeCoinsWatchVideo.freeCoinsVideoWatched and AdsConstants.REWARD_COINS.
 * testPays is reset after each test so a paying state does not carry into the next.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.billing.InAppBilling;
import com.garlevel.adssdk.AdsConstants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What a purchase and a watched rewarded video give the player.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldOfCricketActivityTest {

    private WorldOfCricketActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(WorldOfCricketActivity.class).create().get();
    }

    @After
    public void stopPaying() {
        InAppBilling.testPays = false;
    }

    @Test
    public void aPurchaseGrantsItsCoinsOnlyOncePaid() {
        int coins = Wallet.getInstance().getTotalCoins();
        activity.doPurchase(1);
        // With testPays false the purchase is not paid, and the balance must not move.
        assertEquals(coins, Wallet.getInstance().getTotalCoins());

        InAppBilling.testPays = true;
        activity.doPurchase(1);
        // Once paid, item 1 adds 16500 coins to the same starting balance, so the unpaid call
        // granted nothing that is paid out now.
        assertEquals(coins + 16500, Wallet.getInstance().getTotalCoins());
    }

    @Test
    public void aWatchedVideoGrantsTheRewardItsCallerFlagged() {
        int coins = Wallet.getInstance().getTotalCoins();
        FreeCoinsWatchVideo.freeCoinsVideoWatched = true;
        CricketGameActivity.showRewardedAddVideo();
        // Idling the main looper runs what the call posted there before the balance is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coins + Constants.WATCH_VIDEO_COINS, Wallet.getInstance().getTotalCoins());
        // The grant clears the flag, so the next video does not pay the free-coins reward again.
        assertFalse(FreeCoinsWatchVideo.freeCoinsVideoWatched);

        // With the flag cleared, the grant comes from AdsConstants.REWARD_COINS, which is reset to
        // 0 once paid. The 200 coins are added on top of the first reward.
        AdsConstants.REWARD_COINS = 200;
        CricketGameActivity.showRewardedAddVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coins + Constants.WATCH_VIDEO_COINS + 200, Wallet.getInstance().getTotalCoins());
        assertEquals(0, AdsConstants.REWARD_COINS);
    }
}
