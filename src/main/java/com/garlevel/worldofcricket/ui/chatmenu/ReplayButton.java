/*
 * Holds the layout of a shared replay button and two static flags recording whether each side
 * asked for a replay. load computes the button's bounds, while its input, update and paint methods
 * do nothing.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;

public class ReplayButton {

	private static ReplayButton instance = null;
	int replayX;
	int replayY;
	int replayW;
	int replayH;

	boolean isReplayClick = false;
	public static boolean user_replay = false;
	public static boolean opponent_replay = false;

	public static boolean enableReplay = true;

	private int offset = Util.getScaleValue(2, Constants.yScale);

	float MAX_ZOOM = 1.1f;
	float current_ZOOM = 1.0f;
	boolean zoom_bool = false;

	public static ReplayButton getInstance() {
		if (instance == null) {
			instance = new ReplayButton();
		}
		return instance;
	}

	/**
	 * Places the button 195 scaled units left of a BUTTON_BG-wide button inset 15 from the right
	 * edge. For example, at unit scale with a 1280-wide screen and a 100-wide background, buttonX
	 * is 1165 and replayX is 970.
	 */
	public void load() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);

		replayX = buttonX - Util.getScaleValue(195, Constants.xScale);
		replayY = Constants.SCREEN_HEIGHT - Util.getScaleValue(75, Constants.xScale);

		replayW = Util.getScaleValue(180, Constants.xScale);
		replayH = Util.getScaleValue(65, Constants.yScale);

	}

	public void update() {

	}

	public void PointerPressed(int x, int y) {
	}

	public void PointerDragged(int x, int y) {
	}

	public void PointerRelease(int x, int y) {
	}

	public void paintReplayButton(Canvas c, Paint paintObject) {
	}

	/**
	 * Only the two per-side flags are cleared; enableReplay keeps its value.
	 */
	public void reset() {
		user_replay = false;
		opponent_replay = false;
	}

}
