/*
 * Draws the field-setting dial in the bottom-left corner and handles touches on it. paint lays
 * down a translucent backdrop, a header bar showing the current field number, left and right
 * arrows, and then the dial image shrunk to three quarters with mini fielders drawn on it;
 * paintDial draws only the shrunk dial and its fielders. pointerPressed steps the fielder position
 * down or up when the left or right half of the header is touched, and sets a pressed flag that
 * paint shows as an enlarged arrow; pointerReleased clears both flags. In multiplayer, unless the
 * engine allows field changes, the arrows are hidden and presses are ignored.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;

public class FieldDial {
	
	static final int RIGHT_ARROW_ANIM_INDEX = 22;

	static final int LEFT_ARROW_ANIM_INDEX = 23;
	
	int paddingX = GameConstants.DIAL_PADDING_X;
	int paddingY = GameConstants.DIAL_PADDING_Y;

	/**
	 * Scale for the dial image and its backdrop. The canvas is scaled about the dial's bottom-left
	 * corner, so the bottom edge stays put and the top moves down.
	 */
	float scale = 0.75f;
	
	boolean isLeftArrowPressed = false;
	boolean isRightArrowPressed = false;
	
	private long counter = 0;

	public void paint(Canvas c, Paint paintObject, WorldOfCricketBall ball, ENAnimationGroup arrowAnimations, boolean isBlink) {

		int _x = paddingX;
		// Top of the unscaled dial image, placed so that its bottom sits paddingY above the screen
		// bottom.
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();

		// The mask gives 0x44000000, a translucent black used for the backdrop behind the dial.
		paintObject.setColor(0xFF000000 & 0x44000000);
		float newScale = 1 - scale;
		// Top of the dial after scaling: a 0.75 scale about the bottom edge moves the top down by
		// a quarter of the height. For example, a 200-pixel dial gives _y1 = _y + 50 and spans _y
		// + 50 to _y + 200.
		int _y1 = _y + (int) ((Constants.DIAL_CIRCLE.getHeight() * newScale));
		GraphicsUtil.fillRect(_x, _y1 , Constants.DIAL_CIRCLE.getWidth() * scale, Constants.DIAL_CIRCLE.getHeight() * scale, c, paintObject);

		Constants.ARIAL_B.setColor(2);
		// The header bar is three times the height of "F" in this font and sits directly above
		// _y1.
		int _h = Constants.ARIAL_B.getStringHeight("F") * 3;

		paintObject.setColor(0xFF182909);
		GraphicsUtil.fillRect(_x, _y1 - _h, Constants.DIAL_CIRCLE.getWidth() * scale, _h, c, paintObject);
		// The index is shown plus one, so index 0 reads as field 1; the point passed is the centre
		// of the header bar.
		Constants.ARIAL_B.drawString(c, StringConstant.FIELD + " "
				+ (FielderManager.getInstance().getCurrentFielderPositionIndex() + 1), _x
				+ (int) (Constants.DIAL_CIRCLE.getWidth() * scale / 2), _y1 - _h / 2, 272, paintObject);

		boolean disableFieldChange = false;
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().isEnableFieldChangeAtMultiplaer()) {
			disableFieldChange = true;
		}
		
		if(!disableFieldChange) {
			// While an arrow is pressed, it is drawn 1.1 times larger about its anchor point; save
			// and restore keep that scale from affecting later drawing.
			if(isLeftArrowPressed) {
				c.save();
				c.scale(1.1f, 1.1f, _x, _y1 - _h / 2);
				arrowAnimations.getAnimation(LEFT_ARROW_ANIM_INDEX).render(c, _x, _y1 - _h / 2, arrowAnimations, paintObject, false);
				c.restore();
			} else {
				arrowAnimations.getAnimation(LEFT_ARROW_ANIM_INDEX).render(c, _x, _y1 - _h / 2, arrowAnimations, paintObject, false);
			}
			
			if(isRightArrowPressed) {
				c.save();
				c.scale(1.1f, 1.1f, _x + (int) (Constants.DIAL_CIRCLE.getWidth() * scale), _y1 - _h / 2);
				arrowAnimations.getAnimation(RIGHT_ARROW_ANIM_INDEX).render(c, _x + (int) (Constants.DIAL_CIRCLE.getWidth() * scale), _y1 - _h / 2, arrowAnimations, paintObject, false);
				c.restore();
			} else {
				arrowAnimations.getAnimation(RIGHT_ARROW_ANIM_INDEX).render(c, _x + (int) (Constants.DIAL_CIRCLE.getWidth() * scale), _y1 - _h / 2, arrowAnimations, paintObject, false);
			}
		}

		// Scaling about the dial's bottom-left corner and then drawing at the unscaled coordinates
		// puts the image exactly over the backdrop rectangle filled above.
		c.save();
		c.scale(scale, scale, _x, Constants.DIAL_CIRCLE.getHeight() + _y);
		c.drawBitmap(Constants.DIAL_CIRCLE.getImage(), _x, _y, paintObject);

		int _r = GameConstants.MINI_DIAL_RADIUS;

		// Mini fielders are drawn inside the scaled canvas so they shrink with the dial; the point
		// passed is the dial centre shifted up and left by the mini-dial radius.
		FielderManager.getInstance().paintMiniFielders(c, paintObject, _x + Constants.DIAL_CIRCLE.getWidth() / 2 - _r,
				_y + Constants.DIAL_CIRCLE.getHeight() / 2 - _r, _r, ball, true);
		c.restore();
	}

	/**
	 * Draws only the scaled dial and mini fielders, using the same geometry as the end of paint,
	 * with no header, arrows or backdrop.
	 */
	public void paintDial(Canvas c, Paint paintObject, WorldOfCricketBall ball) {
		int _x = paddingX;
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
		c.save();
		c.scale(scale, scale, _x, Constants.DIAL_CIRCLE.getHeight() + _y);
		c.drawBitmap(Constants.DIAL_CIRCLE.getImage(), _x, _y, paintObject);
		int _r = GameConstants.MINI_DIAL_RADIUS;
		FielderManager.getInstance().paintMiniFielders(c, paintObject, _x + Constants.DIAL_CIRCLE.getWidth() / 2 - _r,
				_y + Constants.DIAL_CIRCLE.getHeight() / 2 - _r, _r, ball, true);
		c.restore();
	}

	public boolean pointerPressed(int x, int y) {
		
		//Disallow field change in multiplayer
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && !WorldOfCricketEngine.getInstance().isEnableFieldChangeAtMultiplaer()) {
			return false;
		}
		
		int _x = paddingX;
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();

		float newScale = 1 - scale;
		int _y1 = _y + (int) ((Constants.DIAL_CIRCLE.getHeight() * newScale));

		Constants.ARIAL_B.setColor(0x33);
		int _h = Constants.ARIAL_B.getStringHeight("F") * 3;

		// Half the scaled dial width, which splits the header into a left half that steps back and
		// a right half that steps forward. For a 200-pixel dial, the scaled width is 150 and each
		// half is 75.
		int _W = ((int) (Constants.DIAL_CIRCLE.getWidth() * scale)) >> 1;

		if (Util.isInRect(_x, _y1 - _h, _W, _h, x, y)) {
			isLeftArrowPressed = true;
			FielderManager.getInstance().decrementFielderPositionIndex();
			return true;
		} else if (Util.isInRect(_x + _W, _y1 - _h, _W, _h, x, y)) {
			isRightArrowPressed = true;
			FielderManager.getInstance().incrementFielderPositionIndex();
			return true;
		}

		return false;
	}

	public boolean pointerDragged(int x, int y) {
		return false;
	}

	public boolean pointerReleased(int x, int y) {

		Constants.ARIAL_B.setColor(0x33);
		int _h = Constants.ARIAL_B.getStringHeight("F") * 3;

		int _x = paddingX;
		int _y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
		float newScale = 1 - scale;
		
		// Both flags are cleared wherever the release lands, so an arrow never stays enlarged
		// after the touch ends.
		isLeftArrowPressed = false;
		isRightArrowPressed = false;
		
		int _y1 = _y + (int) ((Constants.DIAL_CIRCLE.getHeight() * newScale));
		// Treats the release as handled when it falls anywhere on the header or on the scaled dial
		// below it; the fielder index is not changed here.
		if (Util.isInRect(_x, _y1 - _h, (int) (Constants.DIAL_CIRCLE.getWidth() * scale),
				(int) (Constants.DIAL_CIRCLE.getHeight() * scale) + _h, x, y)) {
			return true;
		}

		return false;
	}
	
	
}
