/*
 * Shows one banner string when the play mode is 3. displayMessage sets it up and centres it; each
 * paint grows its font size from 1 to maxSize with a quadratic ease, then holds it at full size
 * for two seconds. After that it is flagged as shown and will not start again until reset clears
 * the flag. getInst gives one shared instance.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;

public class GenericMessage {

	private String messageText;
	private boolean messageStarted = false;
	private boolean isMessageCrossedFirst = false;
	private boolean isMessageWaited = false;
	/**
	 * Each paint adds 20*50/1000 = 1, so counter passes STEPS on the 51st painted frame.
	 */
	float counter = 0;
	float TIMER = 1000;
	private static final float STEPS = 50;
	int MESSAGE_WAIT_TIME = 300;
	long timerHold = -1;
	
	static GenericMessage inst;

	double x1, y1, x2, y2;
	GFont challangefont, highscoreFont;
	int styleChallange = 4;
	int styleHighscore = 73;
	int maxSize = 0;
	boolean isMessageShown = false;
	int sizeForChallange = 0;

	public boolean isMessageShown() {
		return isMessageShown;
	}

	public void reset() {
		isMessageShown = false;
	}

	/**
	 * Does nothing outside play mode 3, after the banner has been shown, or while it is already
	 * running.
	 */
	public void displayMessage(String levelMapName) {
		if (Constants.CURRENT_PLAY_MODE_STATE == 3
				&& !isMessageShown) {

			if (messageStarted) {
				return;
			}

			messageText = levelMapName;
			// Sizes scale from a 1080-pixel reference height. At height 720, padding is 46 and
			// maxSize is 73.
			int padding = Constants.SCREEN_HEIGHT * 70 / 1080;

			sizeForChallange = Constants.SCREEN_HEIGHT * 70 / 1080;
			maxSize = Constants.SCREEN_HEIGHT * 110 / 1080;

			challangefont = highscoreFont = Constants.messegingFont;
			challangefont.setColor(styleChallange);
			challangefont.setColor(styleHighscore);

			int totalHeight = maxSize;

			totalHeight += sizeForChallange;
			totalHeight += padding;

			x2 = x1 = Constants.SCREEN_WIDTH / 2;
			// Centres the block vertically. At height 720, totalHeight=73+46+46=165, so
			// y1=(720-165)/2=277.
			y1 = (Constants.SCREEN_HEIGHT - totalHeight) / 2;
			y2 = y1 + padding + maxSize;

			messageStarted = true;
			isMessageCrossedFirst = false;
			isMessageWaited = false;
			timerHold = -1;
			counter = 0;

		}
	}

	public static GenericMessage getInst() {
		if (inst == null) {
			inst = new GenericMessage();
		}

		return inst;
	}

	public void paint(Canvas c, Paint p, long dt) {
		if (!messageStarted)
			return;
		counter += (long) (20) * STEPS / TIMER;
		int size = maxSize;
		if (!isMessageCrossedFirst) {
			// During growth percent is counter/50. At counter 25 with maxSize 73,
			// size=1+72*0.25=19.
			size = (int) easeIn(1, maxSize, counter / STEPS);
		}
		challangefont.setColor(styleChallange);
		// The font is the shared Constants.messegingFont, so its original size is put back after
		// drawing.
		int sizeOld = challangefont.getFontStyle().getFontSize();

		challangefont.getFontStyle().setFontSize(size);
		challangefont.drawString(c, messageText, (int) x1, (int) y1, 0x14, p);

		challangefont.setColor(styleChallange);
		challangefont.getFontStyle().setFontSize(sizeOld);

		// The timerHold check ensures the hold start is recorded only once.
		if (counter > STEPS && timerHold == -1) {
			isMessageCrossedFirst = true;
			timerHold = System.currentTimeMillis();
		}

		if (isMessageCrossedFirst) {
			if (System.currentTimeMillis() - timerHold > 2000) { 
				messageStarted = false;
				isMessageShown = true;
			}
		}

	}

	/**
	 * Quadratic ease-in: percent 0 gives start, 1 gives end, and 0.5 gives a quarter of the way.
	 */
	public static float easeIn(float start, float end, float percent) {
		return (float) (start + (end - start) * Math.pow(percent, 2));
	}

	/**
	 * Quadratic ease-out: fast at first, slowing toward end. Percent 0.5 gives three quarters of
	 * the way.
	 */
	public static float easeOut(float start, float end, float percent) {
		return (float) (start + (end - start) * (1 - Math.pow((1 - percent), 2)));
	}

	public boolean isMessageStarted() {
		return messageStarted;
	}

	
}
