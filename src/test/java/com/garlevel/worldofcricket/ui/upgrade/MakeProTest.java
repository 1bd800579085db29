/*
 * Opens the first team player's upgrade page from the Upgrade tile and tries UNLOCK twice. The
 * first try is with too few coins and must only open the store. The second is after exactly
 * PRO_PRICE is added, and it must make the player pro. The final check reads the player again
 * through PlayerManager's team list, so both the menu's player and the listed one must show the
 * change.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 59: UNLOCK with too few coins opens the store and changes nothing; with enough coins it
 * takes the price and gives the player (and his team-list entry) full batting and bowling strength.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MakeProTest {

    /**
     * The price UNLOCK takes; the wallet must drop by exactly this amount.
     */
    private static final int PRO_PRICE = 2000;

    @Test
    public void unlockMakesThePlayerProForItsPrice() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        // The Upgrade tile opens the team list (canvas 24), and the row at y 487 opens the upgrade
        // page for that row's player.
        host.tap(1100, 600);
        assertTrue(host.until(false, 24, 60));
        host.frames(60);
        host.tap(1050, 487);
        Player player = UpgradeMenu.getInstance().getPlayer();
        // The player must start below 100 batting strength, or the later check would prove
        // nothing.
        assertNotEquals(100, player.getBatStrength());

        host.tap(344, 552);
        // With too few coins UNLOCK opens the store, canvas 21, and the player's strength stays
        // unchanged.
        assertTrue(host.until(false, 21, 30));
        assertNotEquals(100, player.getBatStrength());
        host.back();
        // Back from the store returns to the upgrade page, canvas 23.
        assertEquals(23, WorldOfCricketCanvas.getWorldOfCricketCanvasState());

        // Exactly the price is added, so after the purchase the balance is what it was before this
        // top-up.
        Wallet.getInstance().addCoins(PRO_PRICE);
        int coins = Wallet.getInstance().getTotalCoins();
        host.tap(344, 552);
        host.frames(5);
        assertEquals(coins - PRO_PRICE, Wallet.getInstance().getTotalCoins());
        assertEquals(100, player.getBatStrength());
        assertEquals(100, player.getBowlingStrength());
        // The player is looked up by team and by sequence id in the team list, the list the rest
        // of the game reads players from.
        Player listed = PlayerManager.getInst().getTeamList(PlayerManager.getInst().getTeamID(player))
                .get(player.getPlayerSequenceId());
        assertEquals(100, listed.getBatStrength());
        host.stop();
    }
}
