/*
 * Shows the full-screen effect for a four, six, fifty, hundred or dismissal. setPlainText starts
 * an effect only when none is active: it stores the type, lets resetAnim rewind the matching
 * animations and cache a reference rectangle, and places the confetti around screen centre. paint
 * then calls paintAnim every frame until that type's animations report they are over, and
 * setMessageOver clears the shared state. plainText doubles as the "effect running" flag. load
 * must run before any effect starts, because resetAnim and paintAnim read the animations it
 * fetches, and getInst hands out one shared instance.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.util.ArrayList;

public class EffectManager {
	/**
	 * -1 means no effect is active, so the switch in paintAnim matches no case and draws nothing.
	 */
	int currentType = -1;
	/**
	 * Type codes stored in currentType; they select the branch in both resetAnim and paintAnim.
	 */
	public static final int FOUR = 0;
	public static final int SIX = 1; 
	public static final int BOWLED = 2;
	public static final int CAUGHT = 3;
	public static final int RUN_OUT = 4;
	public static final int LBW = 5;
	public static final int FIFTY = 6;
	public static final int HUNDRED = 7;
	public static final int HATTRIC = 8;
	
	

	/**
	 * Set by resetAnim: the layer whose first rectangle shape drives the overlay's scale, and the
	 * frame window (start exclusive, end inclusive) in which the overlay is drawn.
	 */
	private int layerId;
	private int startTimeFrame;
	private int endTimeFrame;

	/**
	 * x, y, width and height of the layer's rectangle at one fixed frame; each frame's scale is
	 * the current rectangle height divided by maxRect[3], pivoting on this rectangle's centre.
	 */
	private int[] maxRect = new int[4];
	/**
	 * Size of the four image, used to centre it inside maxRect.
	 */
	private int run_4_Width = 0;
	private int run_4_Height = 0;
	
	/**
	 * Filled by resetAnim with the size of the six, fifty or hundred image, whichever effect was
	 * started last.
	 */
	private int run_6_Width = 0;
	private int run_6_Height = 0;
	
	
	
	ENAnimation runAnimation = null;
	ENAnimation outAnimation = null;
	ENAnimation confletiAnimation = null;
	ENAnimation ballHitAnimation = null;
	/**
	 * Variants that changeBallHitAnim chooses between and copies into ballHitAnimation.
	 */
	ENAnimation ballHitAnimationNormal = null;
	ENAnimation ballHitAnimationNormal_1 = null;
	ENAnimation ballHitAnimationFour_six = null;
	ENAnimation ballHitAnimationFour_six_1 = null;
	
	ENAnimation upgradeSucessFullAnim = null;

	static EffectManager inst;

	/**
	 * Queue that update drains by one entry per call while no effect is active.
	 */
	ArrayList<Message> message;
	private boolean isMessageOver;
	private String plainText;

	GFont currentFont;

	double x, y;

	public EffectManager() {
		message = new ArrayList<Message>();

		isMessageOver = true;
	}
	
	public boolean isMessageOver(){
		return isMessageOver;
	}
	
	
	
	
	

	/**
	 * Maps a run total to an effect type: 4, 6, 50 and 100 start effects, any other value is
	 * ignored. The null font makes setPlainText fall back to Constants.ARIAL_B.
	 */
	public void setPlainText(int runScored) {
		
		switch (runScored) {
		case 4:
			setPlainText(EffectManager.FOUR, runScored+"", null, 600);
			break;
		case 6:
			setPlainText(EffectManager.SIX, runScored+"", null, 600);
			break;
		case 50:
			setPlainText(EffectManager.FIFTY, runScored+"", null, 600);
			break;
		case 100:
			setPlainText(EffectManager.HUNDRED, runScored+"", null, 600);
			break;
			
		default:
			break;
		}
	}

	public ENAnimation getBallHitAnimation() {
		return ballHitAnimation;
	}
	
	public void loadUpgradeSuccessFullAnim(){
		// Star-group animation 9, played at 15 frames per second.
		upgradeSucessFullAnim = AnimHandler.STARS_ANIM_GROUP.getAnimation(9);
		upgradeSucessFullAnim.setAnimationFps(15);
	}

	

	/**
	 * Fetches the animations from their groups by index. ballHitAnimation starts out as the same
	 * animation as ballHitAnimationNormal, index 4.
	 */
	public void load() {

		runAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP
				.getAnimation(0);
		outAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP
				.getAnimation(2);
		confletiAnimation = AnimHandler.SCORE_EFFECT_ANIM_GROUP
				.getAnimation(6);
		
		
		ballHitAnimation = AnimHandler.STARS_ANIM_GROUP.getAnimation(4);
		ballHitAnimationNormal = AnimHandler.STARS_ANIM_GROUP.getAnimation(4);
		ballHitAnimationNormal_1 = AnimHandler.STARS_ANIM_GROUP.getAnimation(5);
		ballHitAnimationFour_six = AnimHandler.STARS_ANIM_GROUP.getAnimation(6);
		ballHitAnimationFour_six_1 = AnimHandler.STARS_ANIM_GROUP.getAnimation(7);
		
	}

	public ENAnimation getUpgradeSucessFullAnim(){
		return upgradeSucessFullAnim;
	}
	
	/**
	 * Type 0 picks one of the two normal hit variants and type 1 one of the two four/six variants,
	 * using a random number compared with 50. Any other type keeps the current choice.
	 */
	public void changeBallHitAnim(int type){
		switch (type) {
		case 0:
			ballHitAnimation = (WorldOfCricketProjectHelper.getRandomNumber(0,
					100) <= 50 ? ballHitAnimationNormal : ballHitAnimationNormal_1);
			break;
		case 1:
			ballHitAnimation = (WorldOfCricketProjectHelper.getRandomNumber(0,
					100) <= 50 ? ballHitAnimationFour_six : ballHitAnimationFour_six_1);
			break;
		default:
			break;
		}
	}

	/**
	 * The effect starts only if none is active. While plainText is set, a second call keeps the
	 * running effect and its text, but it still replaces currentFont and calls changeYPosition.
	 */
	public void setPlainText(int msgTypebatman, String plainText,
			GFont gFont, int turretId) {
		if (this.plainText == null) {
			resetAnim(msgTypebatman);
			this.plainText = plainText;
			isMessageOver = false;
			// Screen centre, where the main animation is drawn. With a 1280x720 screen, x=640 and
			// y=360.
			y = (Constants.SCREEN_HEIGHT / 2);
			x = (Constants.SCREEN_WIDTH / 2);
			// The two confetti spots sit a quarter-screen left and right of centre. At width 1280
			// that gives 320 and 960.
			fourConflityX[0] = (int) x - (Constants.SCREEN_WIDTH >> 2);
			fourConflityX[1] = (int) x + (Constants.SCREEN_WIDTH >> 2);

			// The six effect splits each side spot into a pair a sixteenth of the width apart. At
			// width 1280 that gives 240, 400, 880 and 1040.
			sixConflityX[0] = (int) x - (Constants.SCREEN_WIDTH >> 2) - (Constants.SCREEN_WIDTH >> 4);
			sixConflityX[1] = (int) x - (Constants.SCREEN_WIDTH >> 2) + (Constants.SCREEN_WIDTH >> 4);
			sixConflityX[2] = (int) x + (Constants.SCREEN_WIDTH >> 2) - (Constants.SCREEN_WIDTH >> 4);
			sixConflityX[3] = (int) x + (Constants.SCREEN_WIDTH >> 2) + (Constants.SCREEN_WIDTH >> 4);

			// At height 720 the lower spots are 360+180=540. For the six, alternate spots stay at
			// the centre height of 360.
			fourConflityY[0] = (int) y + (Constants.SCREEN_HEIGHT >> 2);
			fourConflityY[1] = (int) y + (Constants.SCREEN_HEIGHT >> 2);

			sixConflityY[0] = (int) y + (Constants.SCREEN_HEIGHT >> 2);
			sixConflityY[1] = (int) y;
			sixConflityY[2] = (int) y + (Constants.SCREEN_HEIGHT >> 2);
			sixConflityY[3] = (int) y;

		}

		// A null font falls back to the default bold font. currentFont is used only when an out
		// message draws its text.
		if (gFont == null) {
			currentFont = Constants.ARIAL_B;
		} else {
			currentFont = gFont;
		}
		MsgManager.getInst().changeYPosition();

	}

	/**
	 * initializes the EffectManager and returns the instance.
	 */
	public static EffectManager getInst() {
		if (inst == null) {
			inst = new EffectManager();

		}
		return inst;
	}

	/**
	 * draws the messages, if any at particular x,y position. The drawing must
	 * handle the animation part.
	 */
	public void paint(Canvas c, Paint p) {
		// plainText is null whenever no effect is active, so nothing is drawn.
		if (plainText == null) {

			return;

		}

		paintAnim(c, (int) x, (int) y, plainText, p);

	}

	/**
	 * Confetti positions filled by setPlainText. Four, fifty and hundred use the two-spot arrays
	 * and six uses the four-spot arrays.
	 */
	int[] fourConflityX = new int[2];
	int[] fourConflityY = new int[2];

	int[] sixConflityX = new int[4];
	int[] sixConflityY = new int[4];

	/**
	 * Draws one frame of the current effect and ends it once its animations finish. A run effect
	 * draws confetti, then the run animation, then the scaled run image. An out effect draws the
	 * out animation plus the message text.
	 */
	private void paintAnim(Canvas c, int x, int y, String message, Paint p) {
		int timeFrame;
		APRectShape rect;
		float scaleFactor;
		
		switch (currentType) {
		

		case FOUR:
			timeFrame = runAnimation.getCurrentTimeFrame();

			// The one confetti animation is drawn at every spot, but only the last draw uses
			// render, so it advances exactly one step per frame however many spots there are.
			for (int i = 0; i < fourConflityX.length; i++) {

				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(c, fourConflityX[i],
							fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				} else {
					confletiAnimation.renderWithOutUpdate(c, fourConflityX[i],
							fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				}

			}

			runAnimation.render(c, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
					false);

			// With start 3 and end 23, frames 4 to 23 draw the overlay and map to time-frame
			// indices 1 to 20 of the layer.
			if (timeFrame > this.startTimeFrame && timeFrame <= this.endTimeFrame) {
				timeFrame -= this.startTimeFrame;
				rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId))
						.getTimeFrames().get(timeFrame)).getShapes().get(0);
				// For example, a current rectangle 100 high against a reference of 200 gives scale
				// 0.5, shrinking the image about the rectangle's centre.
				scaleFactor = (float) rect.getHeight() / maxRect[3];

				// save and restore keep the scale from leaking into later drawing on the same
				// canvas.
				c.save();
				c.scale(scaleFactor, scaleFactor, x + maxRect[0] + (maxRect[2] >> 1),
						y + maxRect[1] + (maxRect[3] >> 1));

				// Subtraction binds tighter than the shift, so this is (rectWidth - imageWidth) /
				// 2, which centres the image in the rectangle.
				GraphicsUtil.drawBitmap(
						c,
						Constants.RUN_4.getImage(),
						x + maxRect[0] + (maxRect[2] - run_4_Width >> 1),
						y + maxRect[1] + (maxRect[3] - run_4_Height >> 1),0,
						Tinter.getInstance().getHdPaint());
				c.restore();

			}

			// The effect ends only when both the run and the confetti animations are over. Until
			// then plainText stays set and new effects are refused.
			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}

			break;

		// Same as FOUR, but with the four confetti spots and the six image.
		case SIX:
			
			
			timeFrame = runAnimation.getCurrentTimeFrame();

			for (int i = 0; i < sixConflityX.length; i++) {

				if (i == sixConflityX.length - 1) {
					confletiAnimation.render(c, sixConflityX[i],
							sixConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				} else {
					confletiAnimation.renderWithOutUpdate(c, sixConflityX[i],
							sixConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				}

			}

			runAnimation.render(c, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
					false);

			if (timeFrame > this.startTimeFrame && timeFrame <= this.endTimeFrame) {
				timeFrame -= this.startTimeFrame;
				rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId))
						.getTimeFrames().get(timeFrame)).getShapes().get(0);
				scaleFactor = (float) rect.getHeight() / maxRect[3];

				c.save();
				c.scale(scaleFactor, scaleFactor, x + maxRect[0] + (maxRect[2] >> 1),
						y + maxRect[1] + (maxRect[3] >> 1));

				GraphicsUtil.drawBitmap(
						c,
						Constants.RUN_6.getImage(),
						x + maxRect[0] + (maxRect[2] - run_6_Width >> 1),
						y + maxRect[1] + (maxRect[3] - run_6_Height >> 1),0,Tinter.getInstance().getHdPaint());
				
				c.restore();
				
			}

			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}

			break;
		// Same sequence as FOUR, drawing the fifty image centred with the size resetAnim stored in
		// run_6_Width and run_6_Height.
		case FIFTY:
			timeFrame = runAnimation.getCurrentTimeFrame();

			for (int i = 0; i < fourConflityX.length; i++) {

				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(c, fourConflityX[i],
							fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				} else {
					confletiAnimation.renderWithOutUpdate(c, fourConflityX[i],
							fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				}

			}

			runAnimation.render(c, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
					false);

			if (timeFrame > this.startTimeFrame && timeFrame <= this.endTimeFrame) {
				timeFrame -= this.startTimeFrame;
				rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId))
						.getTimeFrames().get(timeFrame)).getShapes().get(0);
				scaleFactor = (float) rect.getHeight() / maxRect[3];

				c.save();
				c.scale(scaleFactor, scaleFactor, x + maxRect[0] + (maxRect[2] >> 1),
						y + maxRect[1] + (maxRect[3] >> 1));

				GraphicsUtil.drawBitmap(
						c,
						Constants.RUN_50.getImage(),
						x + maxRect[0] + (maxRect[2] - run_6_Width >> 1),
						y + maxRect[1] + (maxRect[3] - run_6_Height >> 1),0,Tinter.getInstance().getHdPaint());
				c.restore();

			}

			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}

			break;
			
		// Same as FIFTY with the hundred image. run_6_Width and run_6_Height hold the hundred
		// image's size here.
		case HUNDRED:
			timeFrame = runAnimation.getCurrentTimeFrame();

			for (int i = 0; i < fourConflityX.length; i++) {

				if (i == fourConflityX.length - 1) {
					confletiAnimation.render(c, fourConflityX[i],
							fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				} else {
					confletiAnimation.renderWithOutUpdate(c, fourConflityX[i],
							fourConflityY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
							false);
				}

			}

			runAnimation.render(c, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
					false);

			if (timeFrame > this.startTimeFrame && timeFrame <= this.endTimeFrame) {
				timeFrame -= this.startTimeFrame;
				rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId))
						.getTimeFrames().get(timeFrame)).getShapes().get(0);
				scaleFactor = (float) rect.getHeight() / maxRect[3];

				c.save();
				c.scale(scaleFactor, scaleFactor, x + maxRect[0] + (maxRect[2] >> 1),
						y + maxRect[1] + (maxRect[3] >> 1));

				GraphicsUtil.drawBitmap(
						c,
						Constants.RUN_100.getImage(),
						x + maxRect[0] + (maxRect[2] - run_6_Width >> 1),
						y + maxRect[1] + (maxRect[3] - run_6_Height >> 1),0,Tinter.getInstance().getHdPaint());
				c.restore();

			}

			if (runAnimation.isAnimOver() && confletiAnimation.isAnimOver()) {
				setMessageOver();
			}

			break;
			
			
		// Every dismissal type shares outAnimation and draws the message string, scaled by the
		// same rectangle method, instead of an image.
		case BOWLED:
		case CAUGHT:
		case RUN_OUT:
		case LBW:
		case HATTRIC:
			timeFrame = outAnimation.getCurrentTimeFrame();
			outAnimation.render(c, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, p,
					false);

			if (timeFrame > this.startTimeFrame && timeFrame <= this.endTimeFrame) 
			{
				timeFrame -= this.startTimeFrame;
				rect = (APRectShape) ((ENTimeFrame) ((ENLayer) outAnimation.getLayers().get(layerId))
						.getTimeFrames().get(timeFrame)).getShapes().get(0);
				scaleFactor = (float) rect.getHeight() / maxRect[3];

				c.save();
				c.scale(scaleFactor, scaleFactor, x + maxRect[0] + (maxRect[2] >> 1),
						y + maxRect[1] + (maxRect[3] >> 1));
				currentFont.setColor(30);
				currentFont.drawString(c, message, x + maxRect[0] + (maxRect[2] >> 1), y + maxRect[1] + (maxRect[3] >> 1), 0x110, p);
				c.restore();
			}

			// No confetti is shown for an out, so only outAnimation decides when the effect ends.
			if (outAnimation.isAnimOver()) {
				setMessageOver();
			}
			break;

		

		}
	}

	/**
	 * drops the first queued message while no effect is showing.
	 */
	public void update(long dt) {
		// While an effect is showing nothing happens. Otherwise one queued entry is removed per
		// call.
		if (plainText == null) {
			if (message.isEmpty()) {
				return;
			} else {
				message.remove(0);
			}
			return;
		}

	}

	/**
	 * sets the message as over/ completes it so that the next message becomes
	 * active.
	 */
	public void setMessageOver() {
		// Clearing plainText is what lets the next setPlainText start a new effect.
		isMessageOver = true;
		plainText = null;
		currentType = -1;
	}

	public void reset() {

		setMessageOver();

	}

	/**
	 * Records the type, caches the reference rectangle from a fixed frame of the chosen layer plus
	 * the image size, and rewinds the animations so paintAnim starts from their first frame. A
	 * type with no case here only sets currentType.
	 */
	private void resetAnim(int msgTypebatman) {

		currentType = msgTypebatman;
		switch (msgTypebatman) {
		
		case FOUR:

			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;

			// Frame 5 of layer 3 serves as the full-size reference that later frames are scaled
			// against.
			APRectShape rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers()
					.get(layerId)).getTimeFrames().get(5)).getShapes().get(0);

			maxRect[0] = rect.getX();
			maxRect[1] = rect.getY();
			maxRect[2] = (int) rect.getWidth();
			maxRect[3] = (int) rect.getHeight();
			
			run_4_Width = Constants.RUN_4.getWidth();
			run_4_Height = Constants.RUN_4.getHeight();
			
			runAnimation.reset();
			confletiAnimation.reset();

			break;
		case FIFTY:

			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;

			rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers()
					.get(layerId)).getTimeFrames().get(5)).getShapes().get(0);

			maxRect[0] = rect.getX();
			maxRect[1] = rect.getY();
			maxRect[2] = (int) rect.getWidth();
			maxRect[3] = (int) rect.getHeight();
			
			run_6_Width = Constants.RUN_50.getWidth();
			run_6_Height = Constants.RUN_50.getHeight();
			
			runAnimation.reset();
			confletiAnimation.reset();

			break;
			
		case HUNDRED:

			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;

			rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers()
					.get(layerId)).getTimeFrames().get(5)).getShapes().get(0);

			maxRect[0] = rect.getX();
			maxRect[1] = rect.getY();
			maxRect[2] = (int) rect.getWidth();
			maxRect[3] = (int) rect.getHeight();
			
			run_6_Width = Constants.RUN_100.getWidth();
			run_6_Height = Constants.RUN_100.getHeight();
			
			runAnimation.reset();
			confletiAnimation.reset();

			break;

		case SIX:
			layerId = 3;
			startTimeFrame = 3;
			endTimeFrame = 23;

			rect = (APRectShape) ((ENTimeFrame) ((ENLayer) runAnimation.getLayers().get(layerId))
					.getTimeFrames().get(5)).getShapes().get(0);

			maxRect[0] = rect.getX();
			maxRect[1] = rect.getY();
			maxRect[2] = (int) rect.getWidth();
			maxRect[3] = (int) rect.getHeight();
			
			run_6_Width = Constants.RUN_6.getWidth();
			run_6_Height = Constants.RUN_6.getHeight();

			runAnimation.reset();
			confletiAnimation.reset();

			break;

		case BOWLED:
		case HATTRIC:
		case CAUGHT:
		case RUN_OUT:
		case LBW:

			layerId = 2;
			startTimeFrame = 3;
			endTimeFrame = 23;

			// Dismissals read layer 2 at frame 6 of outAnimation for their reference rectangle.
			rect = (APRectShape) ((ENTimeFrame) ((ENLayer) outAnimation.getLayers().get(layerId))
					.getTimeFrames().get(6)).getShapes().get(0);

			maxRect[0] = rect.getX();
			maxRect[1] = rect.getY();
			maxRect[2] = (int) rect.getWidth();
			maxRect[3] = (int) rect.getHeight();

			outAnimation.reset();

			break;

		}

	}
	
}
