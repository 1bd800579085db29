/*
 * Draws a bottom-centred panel where the user picks the side the bowler runs in from, and handles
 * touches on it. paint works out the panel rectangle from the screen height, scaled to a 720-pixel
 * reference, and stores the bowler. The touch handlers hit-test against that stored rectangle, so
 * paint must run before touches have any effect. Choosing the other half flips the bowler's side,
 * resets the non-striker's side, and sends the new side in multiplayer. A direction arrow is drawn
 * above the panel at the delivery's start x.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;

public class BowlerSideSelect {
	int w, h, _x, _y;

	ENAnimation directionArrow;

	public BowlerSideSelect() {
	}

	/**
	 * Stored by paint so that pointerPressed can flip the bowler. Until the first paint it is
	 * null, and presses are consumed without changing anything.
	 */
	Bowler b;

	public void paint(Canvas c, Paint p, Bowler b) {
		this.b = b;
		// Sizes scale with the screen height. On a 1080-high screen, padding is 15, padding_w is
		// 27 and drop is 9.
		int padding = (10 * Constants.SCREEN_HEIGHT) / 720;
		int h_ = Constants.ARIAL_B.getFontHeight() + padding * 2;
		int padding_w = (18 * Constants.SCREEN_HEIGHT) / 720;
		int drop = (6 * Constants.SCREEN_HEIGHT) / 720;

		h = padding * 4 + h_ + Constants.ARIAL_B.getFontHeight();
		w = 2 * Constants.ARIAL_B.getStringWidth(StringConstant.RIGHT_D) + padding_w * 10;
		int w_ = (w / 2 - padding_w);
		Constants.ARIAL_B.setColor(0x33);
		// The panel is centred horizontally and sits a small scaled margin above the bottom edge.
		_x = (Constants.SCREEN_WIDTH - w) >> 1;
		_y = (Constants.SCREEN_HEIGHT - h) - (4 * Constants.SCREEN_HEIGHT) / 720;

		p.setColor(0x88000000);
		GraphicsUtil.fillRect(_x, _y, w, h, c, p);

		int drawY = _y + padding;
		Constants.ARIAL_B.drawString(c, StringConstant.SELECT_SIDE, Constants.SCREEN_WIDTH / 2, drawY, 20, p);
		drawY += (Constants.ARIAL_B.getFontHeight() + padding);

		p.setColor(0xFF000000);
		GraphicsUtil.fillRect(_x + padding_w + drop, drawY + drop, w - padding_w * 2, h_, c, p);
		p.setColor(0xFF3F4A8A);
		GraphicsUtil.fillRect(_x + padding_w, drawY, w - padding_w * 2, h_, c, p);

		// The chosen half is drawn as a raised gold button. The other half only gets its label,
		// drawn on the blue bar.
		if (leftSideSelected) {
			drawSelectedButton(c, p, _x + padding_w, drawY, w_, h_, StringConstant.LEFT_D, drop);

			Constants.ARIAL_B.setColor(0x33);
			Constants.ARIAL_B.drawString(c, StringConstant.RIGHT_D, (_x + w - padding_w - w_ / 2), (drawY + h_ / 2), 272, p);
		} else {
			drawSelectedButton(c, p, _x + padding_w + w_, drawY, w_, h_, StringConstant.RIGHT_D, drop);

			Constants.ARIAL_B.setColor(0x33);
			Constants.ARIAL_B.drawString(c, StringConstant.LEFT_D, (_x + padding_w + w_ / 2), (drawY + h_ / 2), 272, p);
		}

		directionArrow.render(c, b.getCurrentDelivey().getBowlerStartX(), _y - padding, null, p, true);
	}

	/**
	 * Any release inside the panel is reported as handled, whichever half it lands on.
	 */
	public boolean pointerReleased(int x, int y) {
		if (Util.isInRect(_x, _y, w, h, x, y)) {
			return true;
		}
		return false;
	}

	/**
	 * Each half reacts only when it is not already selected, so tapping the current side again
	 * neither flips the bowler twice nor sends a duplicate side message.
	 */
	public boolean pointerPressed(int x, int y) {
		if (Util.isInRect(_x, _y, w / 2, h, x, y)) {
			if (b != null&&!leftSideSelected) {
				setLeftSideSelected(true);
				// The flip is a toggle of the current side, not a set to a fixed value. It
				// therefore relies on leftSideSelected and the bowler's flip state changing
				// together.
				b.setFlipSideO(!b.isFlipSide());
				WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
				MultiplayerHandler.getInstance().sendBowlerSide(b.isFlipSide());
			}
			return true;
		} else if (Util.isInRect(_x + w / 2, _y, w / 2, h, x, y)) {
			if (b != null  && leftSideSelected) {
				setLeftSideSelected(false);
				b.setFlipSideO(!b.isFlipSide());
				WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
				MultiplayerHandler.getInstance().sendBowlerSide(b.isFlipSide());
			}
			return true;
		}
		return false;
	}

	public void setLeftSideSelected(boolean leftSideSelected) {
		this.leftSideSelected = leftSideSelected;
	}

	boolean leftSideSelected = false;

	/**
	 * The shadow is offset by ds toward the side away from the other half. It lies to the right
	 * when left is chosen and to the left when right is chosen. The inner face is inset by ds on
	 * every edge.
	 */
	private void drawSelectedButton(Canvas c, Paint p, int x, int y, int w, int h, String s, int ds) {
		p.setColor(0xff000000);
		int internalSizeLess = ds;
		if (!leftSideSelected) {
			GraphicsUtil.fillRect(x - ds, y + ds, w, h, c, p);
		} else {
			GraphicsUtil.fillRect(x + ds, y + ds, w, h, c, p);
		}
		p.setColor(0xffae8618);
		GraphicsUtil.fillRect(x, y, w, h, c, p);
		p.setColor(0xffffbc27);
		GraphicsUtil.fillRect(x + internalSizeLess, y + internalSizeLess, w - internalSizeLess * 2, h - internalSizeLess * 2, c, p);
		Constants.ARIAL_B.setColor(0x52);
		Constants.ARIAL_B.drawString(c, s, (x + w / 2), (y + h / 2), 272, p);
		// The shared font's colour is set back to white after the label, so later text drawn with
		// that font is not left in the label colour.
		Constants.ARIAL_B.getFontStyle().setFontColor(0xFFFFFFFF);
	}

	public void setDirectionArrow(ENAnimation directionArrow) {
		this.directionArrow = directionArrow;
	}
}
