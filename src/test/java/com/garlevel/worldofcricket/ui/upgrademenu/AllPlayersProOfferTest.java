/*
 * Drives the limited-time all-players-pro offer from the main menu. The badge opens the popup and
 * X closes it. BUY fails while the billing stub does not pay, then succeeds once
 * InAppBilling.testPays is set. Success is checked three ways: the Activity's flag, the value
 * persisted in GlobalStorage, and every player of every team at 100 batting and bowling.
 * Afterwards the badge no longer takes a press.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 61: the limited-time offer is open after the tutorial; its badge opens the popup, X closes
 * it, an unpaid BUY changes nothing, and a paid one makes every player pro and ends the offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AllPlayersProOfferTest {

    @Test
    public void offerMakesEveryPlayerProOncePaid() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        AllTeamProPopUp offer = AllTeamProPopUp.getInstance();
        // The offer must be open right after the tutorial, or none of the taps below would reach
        // it.
        assertTrue(AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED);
        // The badge at (110, 480) opens the purchase popup, and X at (940, 215) closes it.
        host.tap(110, 480);
        assertTrue(offer.isShowPurchasePopup());
        host.tap(940, 215);
        assertFalse(offer.isShowPurchasePopup());

        host.tap(110, 480);
        // The popup is reopened and BUY at (766, 518) is tapped without payment. Nothing changes:
        // the flag is unset and the player at index 10 of team 0 is still below 100.
        host.tap(766, 518);
        host.frames(5);
        assertFalse(WorldOfCricketActivity.isAllTeamPlayerProPackPurchased());
        assertNotEquals(100, PlayerManager.getInst().getTeamList(0).get(10).getBatStrength());

        // This makes the billing stub report a successful payment, so the same BUY now completes.
        InAppBilling.testPays = true;
        host.tap(766, 518);
        host.frames(5);
        assertTrue(WorldOfCricketActivity.isAllTeamPlayerProPackPurchased());
        // The purchase is stored under this key, so it survives a restart.
        assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED"));
        assertFalse(offer.isShowPurchasePopup());
        // Every player of every team must be pro, not only the user's team.
        for (int team = 0; team < PlayerManager.TOTAL_TEAMS; team++) {
            for (Player p : PlayerManager.getInst().getTeamList(team)) {
                assertEquals(100, p.getBatStrength());
                assertEquals(100, p.getBowlingStrength());
            }
        }
        // The offer has ended, so a press on the badge's point is not handled.
        assertFalse(offer.pointerPressed(110, 480));
        host.stop();
    }
}
