/*
 * Keeps two queues of chat messages, one for the local player and one for the opponent, and shows
 * one message per side at a time. addMessage appends to the matching queue. Each frame,
 * updateMessages ticks only the head of each queue and drops it once its timer has run out, and
 * paintMessages draws only the heads, so the next message appears after the one before it expires.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

public class InGameMessageHandler {

	public static InGameMessageHandler inGameMessageHandler;
	
	Vector<IngameMessege> playerMessages = new Vector<>();
	Vector<IngameMessege> opponentMessages = new Vector<>();
	
	public static InGameMessageHandler getInstance() {
		if (inGameMessageHandler == null) {
			inGameMessageHandler = new InGameMessageHandler();
		}
		return inGameMessageHandler;
	}

	public void reset() {
		playerMessages.removeAllElements();
		opponentMessages.removeAllElements();
	}

	public void addMessage(int messageId, String msg, boolean isUserMSG) {
		if (isUserMSG) {
			playerMessages.add(new IngameMessege(messageId, 0, 0, 0, 0, msg, isUserMSG));
		} else {
			opponentMessages.add(new IngameMessege(messageId, 0, 0, 0, 0, msg, isUserMSG));
		}
	}

	public void paintMessages(Canvas g, Paint paintObject) {
		if (opponentMessages.size() > 0) {
			// Only drawing is blocked here; updateMessages still runs the timers, so messages keep
			// expiring while chat is blocked.
			if (!ChatMenu.getInstance().blockChat) {
				opponentMessages.elementAt(0).paintMessage(g, paintObject);
			}
		}

		if (playerMessages.size() > 0) {
			if (!ChatMenu.getInstance().blockChat) {
				playerMessages.elementAt(0).paintMessage(g, paintObject);
			}
		}

	}

	public void updateMessages() {
		if (opponentMessages.size() > 0) {
			opponentMessages.elementAt(0).updateMessage();
			if (opponentMessages.elementAt(0).isMessageTimeOver()) {
				opponentMessages.remove(opponentMessages.elementAt(0));
			}
		}

		if (playerMessages.size() > 0) {
			playerMessages.elementAt(0).updateMessage();
			if (playerMessages.elementAt(0).isMessageTimeOver()) {
				playerMessages.remove(playerMessages.elementAt(0));
			}
		}

	}

}
