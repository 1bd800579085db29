/*
 * Opens a player's training page, and tries TRAIN first with too few coins, where it must only
 * open the store. It then tries again after a 300-coin store pack, where it must take the price
 * and raise the level. The raised level is checked in the players record on the device, read back
 * the way a restart reads it. Last, the level is forced to the maximum, and the buy control must
 * then have price -1 and ignore taps.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * Job 58: TRAIN with too few coins spends nothing and opens the store, which returns to the
 * training; with enough coins it takes the price and raises the player's level, kept on the
 * device; a player at the top level offers no training and MAX does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TrainPlayerTest {

    @Test
    public void trainingCostsItsPriceAndIsKept() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        host.tap(1100, 600);
        assertTrue(host.until(false, 24, 60));
        host.frames(60);
        host.tap(1050, 487);
        Player player = UpgradeMenu.getInstance().getPlayer();
        int level = player.getUpgradeLevel();
        // The price of one training step at the player's current level. It must exceed the
        // starting balance for the first TRAIN to fail.
        int price = UpgradeManager.getCost(level, UpgradeManager.UPGRADE_STEPS[0]);
        int coins = Wallet.getInstance().getTotalCoins();
        assertTrue(coins < price);

        // TRAIN at (640, 570), with too few coins, opens the store (canvas 21) and leaves the
        // coins and the level unchanged.
        host.tap(640, 570);
        assertTrue(host.until(false, 21, 30));
        assertEquals(coins, Wallet.getInstance().getTotalCoins());
        assertEquals(level, player.getUpgradeLevel());
        // The store item at (300, 750) adds 300 coins, and the tracked balance follows it.
        host.tap(300, 750);
        coins += 300;
        host.back();
        assertEquals(23, WorldOfCricketCanvas.getWorldOfCricketCanvasState());

        host.tap(640, 570);
        host.frames(5);
        // The second TRAIN spends exactly the price and raises the level by one step. For example,
        // with level 2 and a step of 1, the player reaches level 3.
        assertEquals(coins - price, Wallet.getInstance().getTotalCoins());
        assertEquals(level + UpgradeManager.UPGRADE_STEPS[0], player.getUpgradeLevel());
        assertEquals(player.getUpgradeLevel(), storedPlayer(player).getUpgradeLevel());
        // After training the game returns to the team list, canvas 24, within 120.
        assertTrue(host.until(false, 24, 120));

        // The level is set to the maximum directly, so the same row reopens on a player who has
        // nothing left to train.
        player.setUpgradeLevel(UpgradeManager.MAX_UPGRADE_LEVEL);
        host.tap(1050, 487);
        coins = Wallet.getInstance().getTotalCoins();
        // Control 14 is the buy control. At the maximum level it holds price -1, which marks "no
        // training offered".
        Control max = Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 14);
        assertEquals(-1, ((UpgradeBuyControl) max).price);
        // The tap goes to the control's center, computed from its real position, so the check does
        // not depend on fixed coordinates.
        host.tap(Util.getActualX(max) + max.getWidth() / 2, Util.getActualY(max) + max.getHeight() / 2);
        host.frames(5);
        assertEquals(23, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        assertEquals(coins, Wallet.getInstance().getTotalCoins());
        assertEquals(UpgradeManager.MAX_UPGRADE_LEVEL, player.getUpgradeLevel());
        host.stop();
    }

    /** The player as the device keeps him (the players record, read as a restart reads it). */
    private static Player storedPlayer(Player player) throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(
                com.garlevel.worldofcricket.accessories.Util.getRmsData(PlayerManager.RMS_PLAYERS));
        int team = PlayerManager.getInst().getTeamID(player);
        ArrayList<?> list = null;
        for (int i = 0; i <= team; i++) {
            list = (ArrayList<?>) Serilize.deserialize(in, CricketSerilize.getInstance());
        }
        for (Object p : list) {
            if (((Player) p).getPlayerId() == player.getPlayerId()) {
                return (Player) p;
            }
        }
        // Failing here means the record does not contain the player at all.
        throw new AssertionError("not kept: " + player.getName());
    }
}
