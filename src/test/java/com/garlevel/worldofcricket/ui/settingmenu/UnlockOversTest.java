/*
 * Sets the wallet to 4100 coins, opens the match settings and taps the locked 20-overs option. YES
 * on the question spends 4000 coins, unlocks overs index 3 and selects it. The 30-overs option,
 * index 4, then asks too. With 100 coins left, YES goes to state 21 and leaves both the wallet and
 * the lock unchanged.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 12: a locked overs option is unlocked for 4000 coins and picked; with too few coins the
 * YES of the question opens the store instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UnlockOversTest {

    @Test
    public void unlockOversWithCoins() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        // coins the player earned before
        Wallet.getInstance().addCoins(4000 - Wallet.getInstance().getTotalCoins() + 100);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 9));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 6));
        // 20 overs: locked, asks, YES
        host.tap(698, 580);
        assertTrue(host.dialog("yes"));
        host.frames(10);
        // 4100 minus the 4000 unlock price leaves 100. The second half of the test relies on that
        // being too few for the next unlock.
        assertEquals(100, Wallet.getInstance().getTotalCoins());
        assertTrue(Constants.getIsOverUnlockedToPlay(3));
        assertEquals(3, MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex());
        // 30 overs with 100 coins: the store opens and nothing is unlocked
        host.tap(814, 580);
        assertTrue(host.dialog("yes"));
        host.frames(10);
        // YES without enough coins leads to state 21 rather than unlocking.
        assertEquals(21, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        assertFalse(Constants.getIsOverUnlockedToPlay(4));
        assertEquals(100, Wallet.getInstance().getTotalCoins());
        host.stop();
    }
}
