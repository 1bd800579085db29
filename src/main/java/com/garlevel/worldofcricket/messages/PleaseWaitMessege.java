/*
 * A lazily made singleton. Callers set its flag to request the strip and read it to decide whether
 * to paint; paint draws the localised text and resets the flag.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.loacalization.TextIds;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

/**
 * "Please wait" strip over the gameplay screen. The engine asks for it on every update while the
 * wait lasts; paint clears the request, so the strip goes away on the first frame it is no longer
 * asked for.
 */
public class PleaseWaitMessege {

	private static PleaseWaitMessege instance;
	private boolean isShowingMessge = false;

	private PleaseWaitMessege() {
	}

	public static PleaseWaitMessege getInstance() {
		if (instance == null) {
			instance = new PleaseWaitMessege();
		}
		return instance;
	}

	public boolean isShowingMessge() {
		return isShowingMessge;
	}

	public void setShowingMessge(boolean isShowingMessge) {
		this.isShowingMessge = isShowingMessge;
	}

	public void paint(Canvas c, Paint paint) {
		String text = WorldOfCricketCanvas.getTextAtId(TextIds.Please_wait);
		Constants.ARIAL_B.setColor(9);
		// The strip is twice the text height, for example 40 pixels for 20-pixel text, and
		// (SCREEN_HEIGHT - 40) / 2 centres it vertically.
		int stripHeight = Constants.ARIAL_B.getStringHeight(text) << 1;
		// A dark strip across the middle of the screen with the text centred on it.
		GraphicsUtil.fillRect(0, (Constants.SCREEN_HEIGHT - stripHeight) >> 1, Constants.SCREEN_WIDTH, stripHeight, 180, 0xff000000, c, paint);
		Constants.ARIAL_B.drawString(c, text, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 272, paint);
		isShowingMessge = false;
	}
}
