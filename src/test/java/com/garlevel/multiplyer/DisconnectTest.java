/*
 * Plays an online match against a Rival over a local server and checks the forfeit-win path when
 * the rival's socket closes mid-match. The game boots to the main menu, meets the rival, who has
 * 280 trophies and flag 3, and reaches state 4. State 3 follows once the rival reports loading
 * complete. After the drop the test follows the engine through states 51, 42 and 34, checking the
 * toast, the trophy and win counters, and the first global leaderboard row. The finally block
 * stops the rival even when an assertion fails, so the server process and the cricket.server
 * property are gone before the next test.
 */
package com.garlevel.multiplyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.ui.result.FriendsAndGloble;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 70, 71 and 72: when the opponent's connection drops in an online match the game says so,
 * waits for them ("Waiting for opponent", engine state 51) and, when they do not come back in
 * time, declares its own win: the result screen (42) with 5% of the opponent's trophies won, whose
 * new total goes to the global leaderboard (server stand-in) and comes back ranked there; back
 * leads to the quick-play result that shows the leaderboards (34).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DisconnectTest {

    @Test
    public void anOpponentWhoLeavesAndDoesNotComeBackLosesAndTheWinIsRanked() throws Exception {
        Rival rival = Rival.start();
        try {
            GameHost host = TutorialDone.bootToMainMenu();
            rival.meetOnline(host, "Rival", 280, 3);
            assertTrue(host.until(false, 4, 300));
            rival.sendGamePlay(MultiplayerHandler.SEND_LOADING_COMPLETED);
            assertTrue(host.until(false, 3, 600));
            // The counters are read only after the match has started. Their later differences
            // therefore measure the forfeit alone.
            int trophies = PlayerProfileConstant.TROPHIES.getValue();
            int wins = PlayerProfileConstant.TOTAL_WINS;

            rival.leave();
            assertTrue(host.until(true, 51, 150));
            assertTrue(ShadowToast.showedToast("Opponent left!"));
            assertTrue(host.until(true, 42, 600));
            host.frames(10);
            assertEquals(trophies + 280 * 5 / 100, PlayerProfileConstant.TROPHIES.getValue());
            assertEquals(wins + 1, PlayerProfileConstant.TOTAL_WINS);
            // The game is polled one frame at a time, for at most 150 frames, until the global
            // leaderboard has been fetched. If the flag never sets, the row read below comes from
            // whatever list is present.
            for (int i = 0; i < 150 && !QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED; i++) {
                host.frames(1);
            }
            // The player must be the first global row, ranked "1", with the new trophy total shown
            // as "<total> Trophy".
            FriendsAndGloble me = QuickPlay_ResultMenu.GloblesArrayList.get(0);
            assertTrue(me.isUser());
            assertEquals("1", me.getStrNo());
            assertEquals((trophies + 14) + " Trophy", me.getStrTime());
            host.back();
            assertTrue(host.until(true, 34, 150));
            host.stop();
        } finally {
            rival.stop();
        }
    }
}
