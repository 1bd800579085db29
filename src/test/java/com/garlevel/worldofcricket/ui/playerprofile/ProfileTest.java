/*
 * Boots past the tutorial to the main menu and opens the profile, state 26, with a tap at (765,
 * 620). It then exercises the flag and PLAY buttons. The flag lives in the static
 * PlayerProfileConstant.flagID: a tap advances it modulo PlayerManager.TOTAL_TEAMS, and
 * initProfileData reads it back from storage. The coins are then brought below the stake, so PLAY
 * leads to state 21 and back returns to 26.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 64: the Multiplayer tile opens the profile; a tap on the flag steps to the next country and
 * stores it, a touch that slides off the flag changes nothing, and PLAY without the 50-coin stake
 * opens the store, whose back returns to the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ProfileTest {

    @Test
    public void flagStepsIsStoredAndPlayWithoutTheStakeOpensTheStore() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        host.tap(765, 620);
        assertTrue(host.until(false, 26, 100));
        host.frames(10);
        int flag = PlayerProfileConstant.flagID;
        // The expected flag wraps around at the end of the list. With a TOTAL_TEAMS of 10 and flag
        // 9, next is (9 + 1) % 10 = 0.
        int next = (flag + 1) % PlayerManager.TOTAL_TEAMS;

        host.tap(420, 495);
        assertEquals(next, PlayerProfileConstant.flagID);
        // This drag starts on the flag but ends 185 pixels below it, so it is not a tap and the
        // flag stays at next.
        host.drag(420, 495, 420, 680, 5);
        assertEquals(next, PlayerProfileConstant.flagID);
        // Clearing flagID to -1 before initProfileData shows that the value comes back from
        // storage rather than staying in the field.
        PlayerProfileConstant.flagID = -1;
        PlayerProfileConstant.initProfileData();
        assertEquals(next, PlayerProfileConstant.flagID);

        // Deducting the total minus 40 leaves 40 coins in the wallet, below the 50-coin stake. For
        // example, 300 coins lose 260.
        Wallet.getInstance().deductCoins(Wallet.getInstance().getTotalCoins() - 40);
        host.tap(640, 587);
        assertTrue(host.until(false, 21, 30));
        host.back();
        assertTrue(host.until(false, 26, 30));
        host.stop();
    }
}
