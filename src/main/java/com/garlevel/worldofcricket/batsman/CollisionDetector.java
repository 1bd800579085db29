/*
 * Scores the timing of a batting stroke by where the ball sits along screen Y against three
 * stacked bands (late, perfect and early) and draws bars that show those bands. The constructor or
 * reset(int, int, int) lays out the band bounds. updateColliderResult then classifies the ball
 * into a CollisionDecision with a type and a score. createImage and createImageTopHud render the
 * bands into cached bitmaps, and the paint methods draw those bitmaps later. setSelectedTiming
 * records the player's pointer and turns on the marker until reset() clears it. The last collision
 * type, the band bounds and one Matrix are shared between these methods, and load must run before
 * any method that renders the arrow animation.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class CollisionDetector {

	/**
	 * Output vector reused by update; each call overwrites its contents through ball.simulate.
	 */
	Vector3 simulatedPositions = new Vector3();
	int timeToHitTarget = 90;
	int perfectY = 395;
	int perfectBarHeight = 40;
	int lateBarHeight = 40;
	int earlyBarHeight = 40;
	/**
	 * Bands run down the screen: late from minY to perfectStartY, perfect up to perfectEndY, and
	 * early up to maxY.
	 */
	int minY;
	int maxY;
	int perfectStartY = 0;
	int perfectEndY = 0;

	Paint paintObj;
	Bitmap timingBarImage;
	Bitmap hudTimingBarImage;
	boolean displayTimingBar = false;

	/**
	 * Pointer position stored by setSelectedTiming; its Y sets the HUD arrow offset from minY and
	 * the height of the dotted marker line.
	 */
	private int selectedTimingX;
	private int selectedTimingY;

	Path path;
	/**
	 * Set only by createImage and read by getImageDrawX, so it is 0 until createImage has run.
	 */
	int timingBarRightToReduce = 0;

	Shader redToDarkGreen;
	Shader darkGreenToGreen;
	Shader greenToLightGreen;
	Shader lightGreenToYellow;

	int hudBoxWidth = GameConstants.TOP_HUD_BOX_WIDTH;
	int hudBoxHeight = GameConstants.TOP_HUD_BOX_HEIGHT;
	/**
	 * Written by updateColliderResult only when the ball collides, so a miss keeps the previous
	 * value; the HUD label reads it.
	 */
	int collisionType = 0;

	DashPathEffect dottedLine;

	int blinkCounter = 0;
	int mod = 4;
	int maxBlinkCounter = 16;

	int extraSize = 0;
	int maxSize = 10;

	boolean decrease = false;
	boolean increase = true;

	long strikeTime;

	ENAnimationGroup arrowAnimGroup;
	int arrowAnimId;

	int mapLineX1;
	int mapLineX2;
	int mapLineY;
	int paintImageMapX;
	int paintImageMapY;
	/**
	 * One Matrix serves every mirrored draw, and each use resets it before building its flip.
	 */
	Matrix matrix;

	Bitmap batsmanTimingBarImage = null;
	boolean wasLeft = false;

	/**
	 * minY always equals startYPixel, and the perfect band spans 2*(height/2), so its two halves
	 * in createImage add up exactly. Example: startYPixel 300, height 40, early 30 and late 20
	 * give perfectY 340, minY 300, perfectStartY 320, perfectEndY 360 and maxY 370.
	 */
	public CollisionDetector(int startYPixel, int height, int earlyBarHeight, int lateBarHeight) {
		paintObj = new Paint();
		path = new Path();
		dottedLine = new DashPathEffect(new float[] { 10, 10 }, 5);
		paintObj.setAntiAlias(true);
		paintObj.setFilterBitmap(true);
		paintObj.setDither(true);

		matrix = new Matrix();
		perfectY = startYPixel + lateBarHeight + height / 2;
		this.perfectBarHeight = height;
		this.lateBarHeight = lateBarHeight;
		this.earlyBarHeight = earlyBarHeight;
		minY = perfectY - (perfectBarHeight / 2) - lateBarHeight;
		maxY = perfectY + (perfectBarHeight / 2) + earlyBarHeight;
		perfectStartY = minY + lateBarHeight;
		perfectEndY = maxY - earlyBarHeight;
	}

	/**
	 * Must run before paint or paintCollideInformationFieldMode, because both render the arrow
	 * animation from this group and id without a null check.
	 */
	public void load(int arrowAnimId, ENAnimationGroup arrowAnimGroup) {
		this.arrowAnimId = arrowAnimId;
		this.arrowAnimGroup = arrowAnimGroup;
	}

	public void setTimingBarImage(Bitmap timingBarImage) {
		this.timingBarImage = timingBarImage;
	}

	public void setHudTimingBarImage(Bitmap hudTimingBarImage) {
		this.hudTimingBarImage = hudTimingBarImage;
	}

	/**
	 * Uses the constructor's layout anchored at BAT_COLLIDER_START_Y. The cached bitmaps are not
	 * redrawn here; createImage and createImageTopHud read the band heights when called, so they
	 * must run again for the bars to match.
	 */
	public void reset(int height, int earlyBarHeight, int lateBarHeight) {
		int bat_collider_start_y = GameConstants.BAT_COLLIDER_START_Y;

		perfectY = bat_collider_start_y + lateBarHeight + height / 2;
		this.perfectBarHeight = height;
		this.lateBarHeight = lateBarHeight;
		this.earlyBarHeight = earlyBarHeight;
		minY = perfectY - (perfectBarHeight / 2) - lateBarHeight;
		maxY = perfectY + (perfectBarHeight / 2) + earlyBarHeight;
		perfectStartY = minY + lateBarHeight;
		perfectEndY = maxY - earlyBarHeight;
	}

	public int getPerfectBarHeight() {
		return perfectBarHeight;
	}

	public int getLateBarHeight() {
		return lateBarHeight;
	}

	public int getEarlyBarHeight() {
		return earlyBarHeight;
	}

	public void setMapLineX1(int mapLineX1) {
		this.mapLineX1 = mapLineX1;
	}

	public void setMapLineX2(int mapLineX2) {
		this.mapLineX2 = mapLineX2;
	}

	public void setMapLineY(int mapLineY) {
		this.mapLineY = mapLineY;
	}

	// Collision types: 0 early, 1 perfect, 2 late; when not collided: 3 before the bar, 4 past it
	public void updateColliderResult(CollisionDecision result, WorldOfCricketBall ball) {

		// update tests the simulated Y against the open range (minY, maxY), while the band choice
		// below uses the shadow Y. Perfect is checked first, so isLate only has to split what lies
		// above that band from what lies below it.
		if (update(ball)) {
			result.setCollided(true);
			if (isInPerfect(ball)) {
				result.setType(1);
				this.collisionType = 1;
				result.setPercentage(perfection((int) ball.getShadowY()));
			} else if (isLate(ball)) {
				result.setType(2);
				this.collisionType = 2;
				result.setPercentage(latePerfection((int) ball.getShadowY()));
			} else {
				result.setType(0);
				this.collisionType = 0;
				result.setPercentage(earlyPerfection((int) ball.getShadowY()));
			}
		} else {
			result.setCollided(false);
			// A shadow exactly on minY is not below it, so it gets type 4.
			if (ball.getShadowY() < minY) {
				result.setType(3);
			} else {
				result.setType(4);
			}
		}
	}

	/**
	 * The score falls linearly from 100 at perfectY to 0 at either band edge, using integer
	 * division. With perfectY 340 and height 40 (half 20), y 330 gives 100 - 10*100/20 = 50. A
	 * height below 2 makes allowedDiff 0, and the division throws ArithmeticException.
	 */
	public int perfection(int currentY) {
		int _y = perfectY - currentY;
		_y = Math.abs(_y);

		int allowedDiff = (perfectBarHeight / 2);
		int pefection = (_y * 100) / allowedDiff;
		pefection = 100 - pefection;

		return pefection;
	}

	/**
	 * Rises from 0 at minY to 100 at perfectStartY; with perfectStartY 320 and late 20, y 310
	 * gives 100 - 10*100/20 = 50.
	 */
	public int latePerfection(int currentY) {
		int diff = (perfectStartY - currentY);
		int allowedDiff = lateBarHeight;

		int pefection = (diff * 100) / allowedDiff;
		return 100 - pefection;
	}

	/**
	 * Rises from 0 at maxY to 100 at perfectEndY, so both outer bands score higher nearer the
	 * perfect band; with maxY 370 and early 30, y 365 gives 5*100/30 = 16 after truncation.
	 */
	public int earlyPerfection(int currentY) {
		int diff = (maxY - currentY);
		int allowedDiff = earlyBarHeight;

		int pefection = (diff * 100) / allowedDiff;

		return pefection;
	}

	public void paint(Canvas g, Paint p, boolean wasLeft) {

		paintCollideInformation(g, p, wasLeft);
	}

	/**
	 * Lays the bands out left to right (late, two perfect halves, early), scaled so the maximum
	 * band heights would fill 90% of the box, then centres them. Example: a box 200 wide, maximum
	 * heights summing to 150 and bands 40/30/20 give wAvaiable 180, perfect 48, early 36, late 24
	 * and startX (200-108)/2 = 46.
	 */
	public Bitmap createImageTopHud() {
		hudTimingBarImage = Bitmap.createBitmap(hudBoxWidth, hudBoxHeight, Bitmap.Config.ARGB_8888);

		Canvas g = new Canvas(hudTimingBarImage);
		int w = GameConstants.MAX_COLLIDER_EARLY_HEIGHT + GameConstants.MAX_COLLIDER_PERFECT_HEIGHT + GameConstants.MAX_COLLIDER_LATE_HEIGHT;
		int wAvaiable = hudBoxWidth * 90 / 100;

		int safeInBar = perfectBarHeight * wAvaiable / w;
	
		int earlyInBar = earlyBarHeight * wAvaiable / w;
		int laterInBar = lateBarHeight  * wAvaiable / w;
		int startX = (hudBoxWidth - (safeInBar + earlyInBar + laterInBar)) / 2;

		paintObj.setShader(null);
		// The shader is cleared first so the fill is a solid colour, and setting an opaque colour
		// also undoes the alpha 150 that createImage leaves on paintObj.
		paintObj.setColor(0xff000000);
		GraphicsUtil.fillRect(0, 0, hudBoxWidth, hudBoxHeight, g, paintObj);


		redToDarkGreen = new LinearGradient(startX, 0, startX + laterInBar, 0, 0xffffff00, 0xff82de7c, Shader.TileMode.CLAMP);
		paintObj.setShader(redToDarkGreen);
		GraphicsUtil.fillRect(startX, 0, laterInBar, hudBoxHeight, g, paintObj);

		darkGreenToGreen = new LinearGradient(startX + laterInBar, 0, startX + laterInBar + safeInBar / 2, 0, 0xff82de7c, 0xff00ff00, Shader.TileMode.CLAMP);
		paintObj.setShader(darkGreenToGreen);
		GraphicsUtil.fillRect(startX + laterInBar, 0, safeInBar / 2, hudBoxHeight, g, paintObj);

		greenToLightGreen = new LinearGradient(startX + laterInBar + safeInBar / 2, 0, startX + laterInBar + safeInBar, 0, 0xff00ff00, 0xff1d7018, Shader.TileMode.CLAMP);
		paintObj.setShader(greenToLightGreen);
		GraphicsUtil.fillRect(startX + laterInBar + safeInBar / 2, 0, safeInBar / 2, hudBoxHeight, g, paintObj);

		lightGreenToYellow = new LinearGradient(startX + laterInBar + safeInBar, 0, startX + laterInBar + safeInBar + earlyInBar, 0, 0xff1d7018, 0xffff0000, Shader.TileMode.CLAMP);
		paintObj.setShader(lightGreenToYellow);
		// Starts one pixel left of the perfect band's end, so it overlaps the previous fill by one
		// column.
		GraphicsUtil.fillRect(startX + laterInBar + safeInBar - 1, 0, earlyInBar, hudBoxHeight, g, paintObj);
		return hudTimingBarImage;
	}

	/**
	 * Draws the cached HUD bar, then, once setSelectedTiming has run, an arrow and a pulsing
	 * label. The arrow scale repeats createImageTopHud's arithmetic, so both read the same band
	 * heights and constants.
	 */
	public void paintTopHudCollider(Canvas g, Paint p) {
		if (hudTimingBarImage != null && !hudTimingBarImage.isRecycled()
				&& WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting()) {
			p.setAlpha(190);
			int _x = (GameConstants.TOP_HUD_X - WorldOfCricketEngine.getInstance().getScoreBoard().getSecondBoxShifter());
			int _y = GameConstants.TOP_HUD_Y;

			// HUD bar is drawn mirrored horizontally
			matrix.reset();
			matrix.postTranslate(_x, _y);
			// Because postScale comes after postTranslate, the flip is about the box centre in
			// screen space, so the bar stays in its box with late on the right.
			matrix.postScale(-1, 1, hudBoxWidth / 2 + _x, hudBoxHeight / 2 + _y);

			g.drawBitmap(hudTimingBarImage, matrix, p);

			p.setAlpha(255);
			// Pointer distance below the top of the late band; it is negative when the pointer
			// lies above minY.
			int yDiff = selectedTimingY - minY;

			int w = GameConstants.MAX_COLLIDER_EARLY_HEIGHT + GameConstants.MAX_COLLIDER_PERFECT_HEIGHT + GameConstants.MAX_COLLIDER_LATE_HEIGHT;
			int wAvaiable = hudBoxWidth * 90 / 100;

			int safeInBar = perfectBarHeight * wAvaiable / w;
			int earlyInBar = earlyBarHeight * wAvaiable / w;
			int laterInBar = lateBarHeight * wAvaiable / w;

			if (displayTimingBar) {
				int startX = (hudBoxWidth - (safeInBar + earlyInBar + laterInBar)) / 2;

				// With the example numbers, a pointer 30 px below minY gives pos 30*180/150 = 36
				// and arrowX 82, inside the perfect segment (70 to 118).
				int pos = (yDiff * wAvaiable / w);
				p.setColor(0xff0000ff);
				int arrowX = startX + pos;

				boolean toLate = false;
				boolean toEarly = false;
				// Past either end of the bar the label becomes too late or too early, and past the
				// box edges the arrow is also clamped to those edges.
				if (arrowX < startX) {
					toLate = true;
				} else if (arrowX > hudBoxWidth - startX) {
					toEarly = true;
				}
				if (arrowX < 0) {
					toLate = true;
					arrowX = 0;
				} else if (arrowX > hudBoxWidth) {
					toEarly = true;
					arrowX = hudBoxWidth;
				}

				// mirror the arrow position to match the flipped bar
				arrowX = hudBoxWidth - arrowX;

				g.drawBitmap(Constants.TIMING_ARROW.getImage(), _x + arrowX - Constants.TIMING_ARROW.getWidth() / 2, _y, p);
				int vPaddingText = Util.getScaleValue(7, Constants.yScale);
				Constants.ARIAL_B.setColor(0x41);
				// The font is shared through Constants, so its colour, size and font colour are
				// captured here and put back after drawing.
				int oldStyle = Constants.ARIAL_B.getColor();
				int fontSize = Constants.ARIAL_B.getFontStyle().getFontSize();
				int fontColor=Constants.ARIAL_B.getFontStyle().getFontColor();
				int textX;
				String text;
				if (toLate) {

					text = StringConstant.TOO_LATE;
					// Width is measured at the base size before the pulsed size is applied, so
					// textX does not move as the label pulses.
					Constants.ARIAL_B.getFontStyle().setFontSize(fontSize);
					// Centres the label on the box's right edge, where the mirrored late end sits.
					textX = hudBoxWidth + _x - (Constants.ARIAL_B.getStringWidth(text) >> 1);

					Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
					Constants.ARIAL_B.getFontStyle().setFontColor(0xffffff00);
					Constants.ARIAL_B.drawString(g, text, textX, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
				} else if (toEarly) {
					text = StringConstant.TOO_EARLY;
					Constants.ARIAL_B.getFontStyle().setFontSize(fontSize);
					// Places the label half its width in from the box's left edge, the mirrored
					// early end.
					textX = _x + (Constants.ARIAL_B.getStringWidth(text) >> 1);

					Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
					Constants.ARIAL_B.getFontStyle().setFontColor(0xffff0000);
					Constants.ARIAL_B.drawString(g, text, textX, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
				} else {

					// Inside the bar the label follows collisionType and is drawn at the arrow's
					// x; any other value draws no label.
					if (collisionType == 0) {
						
						Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
						Constants.ARIAL_B.getFontStyle().setFontColor(0xffd8674a);
						text = StringConstant.EARLY;
						Constants.ARIAL_B.drawString(g, text, _x + arrowX, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
					} else if (collisionType == 2) {
						Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
						Constants.ARIAL_B.getFontStyle().setFontColor(0xffffff00);
						text = StringConstant.LATE;
						Constants.ARIAL_B.drawString(g, text, _x + arrowX, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);
					} else if (collisionType == 1) {
						Constants.ARIAL_B.getFontStyle().setFontSize(getfontSize(fontSize));
						Constants.ARIAL_B.getFontStyle().setFontColor(0xff00ff00);
						text = StringConstant.PERFECT;
						Constants.ARIAL_B.drawString(g, text, _x + arrowX, Constants.TIMING_ARROW.getHeight() + _y + vPaddingText, 20, p);

					}

				}

				Constants.ARIAL_B.setColor(oldStyle);
				Constants.ARIAL_B.getFontStyle().setFontSize(fontSize);
				Constants.ARIAL_B.getFontStyle().setFontColor(fontColor);

			}
		}
	}

	// Pulsing font size: grows up to maxSize, then shrinks back to 0
	private int getfontSize(int fontSize) {
		// Each call advances one step, and the flip happens inside the call that reached the
		// limit. From the start state the added size therefore runs 1 to 9, 9 down to 1, then 0,
		// repeating every 19 calls.
		if (increase) {
			extraSize++;
			if (extraSize >= maxSize) {
				extraSize = maxSize;
				increase = false;
				decrease = true;
			}

		}
		if (decrease) {
			extraSize--;
			if (extraSize <= 0) {
				extraSize = 0;
				increase = true;
				decrease = false;
			}
		}
		return (extraSize + fontSize);
	}

	/**
	 * Renders the side bar with one pixel row per collider Y from minY to maxY, so drawing it at
	 * minY lines each band up with the screen Y it tests. The slant widths scale with the bar
	 * height against TIMING_BAR_DESIGNED_LENGTH, and the bitmap is TIMING_BAR_WIDTH plus the right
	 * slant wide.
	 */
	public Bitmap createImage() {

		int _BoxHeight = maxY - minY;

		int timingBarLeftToReduce = GameConstants.TIMING_BAR_LEFT_REDUCE * _BoxHeight / GameConstants.TIMING_BAR_DESIGNED_LENGTH;

		timingBarRightToReduce = GameConstants.TIMING_BAR_RIGHT_REDUCE * _BoxHeight / GameConstants.TIMING_BAR_DESIGNED_LENGTH;
		int _BoxWidth = GameConstants.TIMING_BAR_WIDTH + timingBarRightToReduce;

		timingBarImage = Bitmap.createBitmap(_BoxWidth, _BoxHeight, Bitmap.Config.ARGB_8888);

		int leftReduce = timingBarLeftToReduce;
		int rightReduce = timingBarRightToReduce;

		Canvas g = new Canvas(timingBarImage);

		_BoxWidth = GameConstants.TIMING_BAR_WIDTH;
		_BoxHeight = maxY - minY;

		int _yBoxStart = 0;
		int _xBoxStart = 0;
		// clip to a trapezoid shape
		path.reset();
		// The top edge runs from leftReduce to width + rightReduce and the bottom edge from 0 to
		// width, so the shape leans right toward the top; every fill below is painted through this
		// clip.
		path.moveTo(_xBoxStart + leftReduce, _yBoxStart);
		path.lineTo(_xBoxStart, _yBoxStart + _BoxHeight);
		path.lineTo(_xBoxStart + _BoxWidth, _yBoxStart + _BoxHeight);
		path.lineTo(_xBoxStart + _BoxWidth + rightReduce, _yBoxStart);
		path.lineTo(_xBoxStart + leftReduce, _yBoxStart);
		g.clipPath(path);
		
		

		_BoxWidth += rightReduce;
		int _xBoxStart1 = 0;
		int _BoxWidth1 = _BoxWidth;
		int _BoxHeight1;
		

		int _y = _yBoxStart;
		_BoxHeight1 = perfectStartY - minY;

		// Each gradient spans exactly its own band vertically, and each fill below stays inside
		// that band.
		redToDarkGreen = new LinearGradient(_xBoxStart1, _yBoxStart, _xBoxStart1, _yBoxStart + _BoxHeight1, 0xffffff00, 0xff82de7c, Shader.TileMode.CLAMP);

		
		
		_y = _y + _BoxHeight1;
		_BoxHeight1 = (perfectEndY - perfectStartY) / 2;
		darkGreenToGreen = new LinearGradient(_xBoxStart1, _y, _xBoxStart1, _y + _BoxHeight1, 0xff82de7c, 0xff00ff00, Shader.TileMode.CLAMP);

		_y = _y + _BoxHeight1;
		greenToLightGreen = new LinearGradient(_xBoxStart1, _y, _xBoxStart1, _y + _BoxHeight1, 0xff00ff00, 0xff1d7018, Shader.TileMode.CLAMP);

		_y = _y + _BoxHeight1;
		_BoxHeight1 = maxY - perfectEndY;
		lightGreenToYellow = new LinearGradient(_xBoxStart1, _y, _xBoxStart1, _y + _BoxHeight1, 0xff1d7018, 0xffff0000, Shader.TileMode.CLAMP);
		
		
		// Alpha 150 makes the bar translucent; it stays on paintObj afterwards.
		paintObj.setAlpha(150);
		paintObj.setShader(redToDarkGreen);

		_BoxHeight1 = perfectStartY - minY;
		
		GraphicsUtil.fillRect(_xBoxStart1, _yBoxStart, _BoxWidth1, _BoxHeight1, g, paintObj);
		
	

		paintObj.setShader(darkGreenToGreen);

		int __y = _yBoxStart + _BoxHeight1;
		// This height is exact because the perfect band's height is always even.
		_BoxHeight1 = (perfectEndY - perfectStartY) / 2;
		GraphicsUtil.fillRect(_xBoxStart1, __y, _BoxWidth1, _BoxHeight1, g, paintObj);

		paintObj.setShader(greenToLightGreen);

		__y = __y + _BoxHeight1;
		GraphicsUtil.fillRect(_xBoxStart1, __y, _BoxWidth1, _BoxHeight1, g, paintObj);

		paintObj.setShader(lightGreenToYellow);
		__y = __y + _BoxHeight1;
		_BoxHeight1 = maxY - perfectEndY;

		GraphicsUtil.fillRect(_xBoxStart1, __y, _BoxWidth1, _BoxHeight1, g, paintObj);

		return timingBarImage;
	}

	/**
	 * By default the bar is drawn rightward from x1, which sits left of BATSMAN_GRID_POS_X by two
	 * widths, the right slant and a quarter width. For a left-hander the mirrored draw extends
	 * leftward from x1, so x1 is then its right edge.
	 */
	public int getImageDrawX(boolean wasLeft) {
		int x1 = GameConstants.BATSMAN_GRID_POS_X - GameConstants.TIMING_BAR_WIDTH * 2 - timingBarRightToReduce - GameConstants.TIMING_BAR_WIDTH / 4;
		if (wasLeft) {
			x1 = GameConstants.PLAYER_POS_X + GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT;
		}
		return x1;
	}

	public int getImageDrawY() {
		return minY;
	}

	public int getLineDrawX1(boolean wasLeft) {
		return getImageDrawX(wasLeft) - GameConstants.TIMING_BAR_LINE_ADDITIONAL_X;
	}

	public int getLineDrawX2() {
		return selectedTimingX;
	}

	public int getLineDrawY() {
		return selectedTimingY;
	}

	public void setPaintImageMapX(int paintImageMapX) {
		this.paintImageMapX = paintImageMapX;
	}

	public void setPaintImageMapY(int paintImageMapY) {
		this.paintImageMapY = paintImageMapY;
	}

	/**
	 * Draws only after setSelectedTiming and until reset(): the bar, a dotted line from just left
	 * of x1 to the pointer, and the arrow animation at the line's start.
	 */
	private void paintCollideInformation(Canvas g, Paint p, boolean wasLeft) {
		if (!displayTimingBar || timingBarImage == null || timingBarImage.isRecycled()
				|| !WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting()) {
			return;
		}
		int _x = getImageDrawX(wasLeft);

		if (wasLeft) {
			matrix.reset();
			matrix.postTranslate(_x, minY);
			// Scaling by -1 about (_x, minY) maps image column x to _x - x, so the mirrored bar
			// ends at _x.
			matrix.postScale(-1, 1, _x, minY);
			g.drawBitmap(timingBarImage, matrix, p);
		} else {
			g.drawBitmap(timingBarImage, _x, minY, p);
		}

		drawMarkerLine(getLineDrawX1(wasLeft), selectedTimingY, getLineDrawX2(), getLineDrawY(), g, p);
		arrowAnimGroup.getAnimation(arrowAnimId).render(g, getLineDrawX1(wasLeft), selectedTimingY, arrowAnimGroup, p, false);
	}

	public void paintColliderImage(Canvas g, Paint p, boolean wasLeft) {
		// Unlike paintCollideInformation, this ignores displayTimingBar and draws no marker or
		// arrow.
		if (timingBarImage == null || timingBarImage.isRecycled()
				|| !WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting()) {
			return;
		}
		int _x = getImageDrawX(wasLeft);

		if (wasLeft) {
			matrix.reset();
			matrix.postTranslate(_x, minY);
			matrix.postScale(-1, 1, _x, minY);
			g.drawBitmap(timingBarImage, matrix, p);
		} else {
			g.drawBitmap(timingBarImage, _x, minY, p);
		}
	}

	public void paintC(Canvas g, Paint p) {
	}

	public boolean isInPerfect(WorldOfCricketBall ball) {
		// The range is open, so a shadow exactly on perfectStartY or perfectEndY falls to the late
		// or early branch.
		return (ball.getShadowY() > perfectStartY && ball.getShadowY() < perfectEndY);
	}

	public boolean isInGoodPerfect(WorldOfCricketBall ball) {
		// perfectEndY - perfectBarHeight/2 equals perfectY, so this holds for any shadow above the
		// band's centre, including the late band and above minY.
		return (ball.getShadowY() < perfectEndY - (perfectBarHeight / 2));
	}

	public void setSelectedTiming(int selectedTimingX, int selectedTimingY) {
		this.selectedTimingX = selectedTimingX;
		this.selectedTimingY = selectedTimingY;
		displayTimingBar = true;
	}

	public void reset() {
		displayTimingBar = false;
	}

	public boolean isLate(WorldOfCricketBall ball) {
		// This also holds inside the perfect band, so it only separates late from early once
		// isInPerfect is false.
		return ball.getShadowY() < perfectEndY;
	}

	public boolean update(WorldOfCricketBall ball) {
		// The ball is simulated with a time of 0 into the shared vector; because the bounds are
		// open, a ball exactly on minY or maxY does not collide.
		ball.simulate(0f, simulatedPositions);
		return (simulatedPositions.y > minY && simulatedPositions.y < maxY);
	}

	public void setWasLeft(boolean wasLeft) {
		this.wasLeft = wasLeft;

	}

	public void setBatsmanTimingBarImage(Bitmap batsmanTimingBarImage) {
		this.batsmanTimingBarImage = batsmanTimingBarImage;

	}

	/**
	 * Field-view variant that draws batsmanTimingBarImage and the marker at map coordinates minus
	 * the camera, scaled by ZOOM_VALUE_OF_FIELD percent about the map centre. save and restore
	 * keep that scale off later drawing. Mirroring follows the wasLeft field from setWasLeft, and
	 * nothing is drawn once the body was hit.
	 */
	public void paintCollideInformationFieldMode(Canvas g, Paint p, int camX, int camY, int mapCenterX, int mapCenterY, boolean isBodyCollided) {

		Bitmap timingBarImage = batsmanTimingBarImage;
		if (!displayTimingBar || timingBarImage == null || timingBarImage.isRecycled()
				|| !WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().isBatting()
				|| isBodyCollided) {
			return;
		}

		g.save();

		int px = mapCenterX - camX;
		int py = mapCenterY - camY;

		float scale = (float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.0);
		g.scale(scale, scale, px, py);

		if (wasLeft) {
			matrix.reset();
			matrix.postTranslate(paintImageMapX - camX, paintImageMapY - camY);
			// The y scale is 1, so the pivot's y (minY) has no effect and only the x pivot
			// matters.
			matrix.postScale(-1, 1, paintImageMapX - camX, minY);
			g.drawBitmap(timingBarImage, matrix, p);
		} else {
			g.drawBitmap(timingBarImage, paintImageMapX - camX, paintImageMapY - camY, p);
		}
		drawMarkerLine(mapLineX1 - camX, mapLineY - camY, mapLineX2 - camX, mapLineY - camY, g, p);
		arrowAnimGroup.getAnimation(arrowAnimId)
				.render(g, mapLineX1 - camX, mapLineY - camY, arrowAnimGroup, p, false);

		g.restore();
	}

	/**
	 * Only the dash effect is cleared afterwards, so the caller's Paint keeps the opaque black
	 * colour and this stroke width for its later draws.
	 */
	private void drawMarkerLine(int x1, int y1, int x2, int y2, Canvas c, Paint p) {
		p.setPathEffect(dottedLine);
		p.setColor(0xff000000);
		p.setStrokeWidth(GameConstants.TIMING_BAR_LINE_THICKNESS);
		c.drawLine(x1, y1, x2, y2, p);
		p.setPathEffect(null);

	}

}
