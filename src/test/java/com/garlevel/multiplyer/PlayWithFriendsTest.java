/*
 * Meets a friend in a named room through a Rival on a local server, then has the friend's socket
 * close mid-match. The result screen (42) must leave trophies, wins and the transfer amount
 * unchanged, and the game must stay in play-with-friends mode. Afterwards a pause and resume of
 * the activity has to bring the WebSocket connection back within 150 frames.
 */
package com.garlevel.multiplyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 66: Play with friends on the profile asks for a room name and meets the friend who gives the
 * same name in that room (server stand-in); the match starts, and its result moves no trophies
 * (here the friend leaves, which in a matchmaking match wins trophies). Leaving the app and coming
 * back reconnects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PlayWithFriendsTest {

    @Test
    public void friendsMeetInTheRoomTheyNameAndTheResultMovesNoTrophies() throws Exception {
        Rival rival = Rival.start();
        try {
            GameHost host = TutorialDone.bootToMainMenu();
            // The game and the rival both use the room name "lords", and the game keeps it as its
            // friends-room name.
            rival.meetInRoom(host, "lords", "Friend", 280, 3);
            assertEquals("lords", MultiplayerHandler.getInstance().getFriendsRoomName());
            assertTrue(host.until(false, 4, 300));
            rival.sendGamePlay(MultiplayerHandler.SEND_LOADING_COMPLETED);
            assertTrue(host.until(false, 3, 600));
            // The counters are read after the match starts, so the equalities below show the
            // friend's departure moved nothing.
            int trophies = PlayerProfileConstant.TROPHIES.getValue();
            int wins = PlayerProfileConstant.TOTAL_WINS;

            rival.leave();
            // No wait for state 51 comes first here. State 42 alone is awaited, with a longer
            // bound than in the matchmaking case.
            assertTrue(host.until(true, 42, 750));
            host.frames(10);
            assertTrue(MultiplayerHandler.isAtuallyInPlayWithFriends);
            assertEquals(trophies, PlayerProfileConstant.TROPHIES.getValue());
            assertEquals(wins, PlayerProfileConstant.TOTAL_WINS);
            assertEquals(0, PlayerProfileConstant.TROPHIES_TRANTFER);

            // After the pause and resume the game is run up to 150 frames until the helper reports
            // a connection, and the assertion then requires it.
            host.pauseAndResume();
            for (int i = 0; i < 150 && !WebSocketClientHelper.getInst().isConnected(); i++) {
                host.frames(1);
            }
            assertTrue(WebSocketClientHelper.getInst().isConnected());
            host.stop();
        } finally {
            rival.stop();
        }
    }
}
