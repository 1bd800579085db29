/*
 * Opens the store from the main menu and buys three packs. After each purchase it compares the
 * Wallet's coin total with a running expected total. The first pack is bought before
 * InAppBilling.testPays is set true and grants nothing. After that flag is set, the packs bank
 * their coins. The combo pack's checks cover everything it grants: coins, the premium and combo
 * flags, the stored combo flag and full strengths for team list 3's players.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 54: a pack the store refuses grants nothing; a paid coin pack banks its coins; the paid
 * combo pack banks its coins, makes every player pro, ends the ads and leaves the store, and all
 * of it is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StorePurchaseTest {

    @Test
    public void onlyPaidPacksGrantWhatTheySell() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        int coins = Wallet.getInstance().getTotalCoins();
        host.tap(1170, 35);
        host.frames(10);
        host.tap(256, 400);
        host.frames(5);
        // The total is unchanged, so the refused purchase banked nothing.
        assertEquals(coins, Wallet.getInstance().getTotalCoins());

        InAppBilling.testPays = true;
        host.tap(476, 400);
        host.frames(5);
        coins += InAppPurchaseMenu.COIN_PACK_2_COINS;
        assertEquals(coins, Wallet.getInstance().getTotalCoins());

        // The drag scrolls the packs sideways so that the combo pack comes within reach of the tap
        // at 1080,400.
        host.drag(900, 400, 300, 400, 10);
        host.frames(30);
        host.tap(1080, 400);
        host.frames(5);
        // The combo tap only opens a buy state. The tap at 640,541 confirms the purchase, and only
        // then are the coins added.
        assertEquals(InAppPurchaseMenu.COMBO_PACK_BUY_STATE, InAppPurchaseMenu.getInstance().getCurretnState());
        host.tap(640, 541);
        host.frames(5);
        coins += InAppPurchaseMenu.COMBO_PACK_COINS;
        assertEquals(coins, Wallet.getInstance().getTotalCoins());
        assertTrue(CricketGameActivity.premiumVesion && CricketGameActivity.comboPack_purchased);
        assertTrue(WorldOfCricketActivity.isAllTeamPlayerProPackPurchased());
        assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("comboPack_purchased"));
        // Every player in team list 3 must read 100 for both batting and bowling strength.
        for (Player p : PlayerManager.getInst().getTeamList(3)) {
            assertEquals(100, p.getBatStrength());
            assertEquals(100, p.getBowlingStrength());
        }
        host.stop();
    }
}
