/*
 * Starts a matchmaking game against a Rival on a local server and checks what the exchange leaves
 * in the game's state. Both play-with-friends flags are set first, so the test can see matchmaking
 * clear the one it asserts. After the rival swaps configurations, the stake, the opponent's name,
 * trophies and flag, and the play mode are checked. The engine is then expected to reach state 3
 * in multiplayer mode.
 */
package com.garlevel.multiplyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 65: PLAY on the profile finds an opponent through matchmaking (server stand-in), the two
 * swap their configurations, and the versus screen takes the 50-coin stake and starts a one-over
 * quick match against that opponent; a play-with-friends match before leaves no mark on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MatchmakingTest {

    @Test
    public void playFindsAnOpponentTakesTheStakeAndStartsTheMatch() throws Exception {
        Rival rival = Rival.start();
        try {
            GameHost host = TutorialDone.bootToMainMenu();
            int coins = Wallet.getInstance().getTotalCoins();
            MultiplayerHandler.isPlayWithFirend = true;
            MultiplayerHandler.isAtuallyInPlayWithFriends = true;
            String config = rival.meetOnline(host, "Rival", 280, 3);
            // The game's configuration frame is the failure message, and it must be longer than 3
            // characters.
            assertTrue(config, config.length() > 3);
            assertFalse(MultiplayerHandler.isAtuallyInPlayWithFriends);

            // By state 4 the 50-coin stake has left the wallet and the values the rival sent are
            // the opponent's: "Rival", 280 trophies and flag 3.
            assertTrue(host.until(false, 4, 300));
            assertEquals(coins - 50, Wallet.getInstance().getTotalCoins());
            assertEquals("Rival", PlayerProfileConstant.opponent_playerName);
            assertEquals(280, PlayerProfileConstant.TOTAL_TROPHY_OPPONENT);
            assertEquals(3, PlayerProfileConstant.opponent_flagID);
            assertEquals(0, Constants.CURRENT_PLAY_MODE_STATE);
            // State 3 follows state 4 on its own here. Unlike the disconnect and friends tests, no
            // loading-completed packet is sent first.
            assertTrue(host.until(false, 3, 600));
            assertTrue(MultiplayerHandler.getInstance().isInMultiplaerMode());
            host.stop();
        } finally {
            rival.stop();
        }
    }
}
