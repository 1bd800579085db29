/*
 * Plays one online match against Rival, a peer the test controls by sending game-play packets and
 * waiting for the packets the game sends. The game bats and the rival picks bowler 3. The test
 * then checks three things: the opponent's profile dialog, the chat's muted and emote behaviour,
 * and an incoming text message. The try-finally block stops the rival even when an assertion
 * fails.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.Rival;
import com.garlevel.worldofcricket.R;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 68 and 69 (and 67's first step), in one online match (the opponent played by the test over
 * the server stand-in, Rival): the bowler the opponent picks is the one the game plays against;
 * the chat button opens the chat; an emote goes to the opponent (and closes the chat),
 * nothing goes while the chat is muted, and the opponent's message is shown. The opponent's frame
 * at the top right opens their profile as they sent it; decline closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ChatTest {

    @Test
    public void anEmoteGoesToTheOpponentNotWhileMutedTheirsIsShownAndTheirProfileOpens() throws Exception {
        Rival rival = Rival.start();
        try {
            GameHost host = TutorialDone.bootToMainMenu();
            // The name "Rival" and the 280 given here are what the profile check below looks for.
            rival.meetOnline(host, "Rival", 280, 3);
            assertTrue(host.until(false, 4, 300));
            // The match does not begin until the rival reports that its loading has completed.
            rival.sendGamePlay(MultiplayerHandler.SEND_LOADING_COMPLETED);
            // The game bats first (its first match, the rival's is not): its two batsmen, then it
            // waits for the rival's bowler.
            assertTrue(host.until(true, 30, 600));
            host.frames(30);
            host.tap(1190, 750);
            host.frames(30);
            host.tap(1190, 750);
            assertTrue(host.until(true, 50, 600));
            rival.sendGamePlay(MultiplayerHandler.SELECT_BOWLER, 3);
            assertTrue(host.until(true, 28, 600));
            // The bowler index is the 3 the rival sent, so the remote choice was applied as sent.
            assertEquals(3, WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentBowler());

            host.tap(1240, 38);
            Dialog profile = ShadowDialog.getLatestDialog();
            // The dialog text comes from what the rival sent in meetOnline, which is why it must
            // contain its name and 280.
            String shown = ((TextView) profile.findViewById(R.id.selectAvtar)).getText().toString();
            assertTrue(shown, shown.contains("Rival") && shown.contains("280"));
            assertTrue(host.click("declineButton"));
            assertFalse(profile.isShowing());

            // Opens the chat. The same two taps that follow are made twice. The first time, no
            // chat packet reaches the rival within its wait of 30. The second time, one does.
            host.tap(1135, 50);
            host.frames(10);
            host.tap(1190, 583);
            host.tap(800, 155);
            assertNull(rival.awaitPacket(MultiplayerHandler.CHAT_SEND_MSG, host, 30));
            host.tap(1190, 583);
            host.tap(800, 155);
            DataInputStream chat = rival.awaitPacket(MultiplayerHandler.CHAT_SEND_MSG, host, 100);
            assertNotNull(chat);
            // The packet's first int is the emote id, IMAGE_ID1.
            assertEquals(MultiplayerHandler.IMAGE_ID1, chat.readInt());
            // Sending the emote also closes the chat menu.
            assertFalse(ChatMenu.SHOW_CHAT_MENU);

            rival.sendGamePlay(MultiplayerHandler.CHAT_SEND_MSG, MultiplayerHandler.TEXT_MESSAGE_ID2, "Well played!");
            host.frames(5);
            // The incoming message appears in opponentMessages within five frames.
            assertEquals(1, InGameMessageHandler.getInstance().opponentMessages.size());
            host.stop();
        } finally {
            rival.stop();
        }
    }
}
