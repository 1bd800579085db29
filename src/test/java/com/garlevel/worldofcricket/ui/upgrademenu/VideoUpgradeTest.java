/*
 * Starts the game with the video-upgrade hour of every team already over, then uses row 0's video
 * row to upgrade that player without spending coins. The handler must then move on to the next
 * player and start the hour again. Row 1's button, tapped straight after, must lead to the paid
 * training's store instead. The Runnable runs inside the boot, which lets the stored hold times
 * and the cleared handler be in place before the menus read them.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 60: once a team's hour is over, its video row upgrades that player for a watched video,
 * free of coins; the hour starts again and the next player's row waits for it (its button then
 * opens the paid training).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VideoUpgradeTest {

    @Test
    public void videoRowUpgradesOncePerHour() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu(new Runnable() {
            @Override
            public void run() {
                // the hour of every team is over, as a start an hour later reads it
                GlobalStorage.getInstance().addValue(UpgradeVideoRewardHandler.appon_woc_rewadHoldTime, new long[16]);
                // The cached handler is dropped so that it is not reused from before the value
                // above was stored.
                UpgradeVideoRewardHandler.instance = null;
            }
        });
        host.tap(1100, 600);
        assertTrue(host.until(false, 24, 60));
        host.frames(60);
        int coins = Wallet.getInstance().getTotalCoins();
        // The row at y 434 is row 0, the team's first player, as the sequence-id assert confirms.
        host.tap(1050, 434);
        assertEquals(23, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        Player first = UpgradeMenu.getInstance().getPlayer();
        assertEquals(0, first.getPlayerSequenceId());
        int team = PlayerManager.getInst().getTeamID(first);
        int level = first.getUpgradeLevel();
        // The video button sits at the same point as TRAIN. It raises the level by one step and
        // the coin balance stays unchanged.
        host.tap(640, 570);
        host.frames(5);
        assertEquals(level + UpgradeManager.UPGRADE_STEPS[0], first.getUpgradeLevel());
        assertEquals(coins, Wallet.getInstance().getTotalCoins());
        // The team's video index moves to 1, the next player's row, and a positive remaining time
        // shows the hour has started again.
        assertEquals(1, UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(team));
        assertTrue(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(team) > 0);
        assertTrue(host.until(false, 24, 120));

        // The list is reloaded for the same team so that the row at y 487, player 1, belongs to
        // it.
        AllTeamUpgradeMenu.getInstance().loadCountry(team);
        host.frames(5);
        host.tap(1050, 487);
        assertEquals(23, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.tap(640, 570);
        host.frames(30);
        // The hour is still running, so the button on this row leads to canvas 21, the store for
        // the paid training.
        assertEquals(21, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.stop();
    }
}
