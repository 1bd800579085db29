/*
 * Plays the bowler's run-up animation at the delivery's release x, and detects the frame where the
 * ball leaves the hand. init must run before paint, and a listener must be set before the release
 * frame comes up, because update calls it with no null check. paint draws the frame and then calls
 * update. update records the throw position and height from the throw frame's collision rect,
 * tells the listener, triggers the multiplayer throw and stamps the engine time. It then marks the
 * run-up over once the animation has finished.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.keepar.KeeparManager;

public class BowlerRunup {
	public static final float[] START_PERCENT = { 100, 130 };
	public static final float[] END_PERCENT = { 100, 105 };

	private boolean isOver = false;
	Bowler bowler;
	int x;
	GAnim animRun;
	ThrowBallListener listener;
	int throwX;
	int throwY;
	int throwHeight;
	boolean ballThrown = false;

	public void init(Bowler bowler, GAnim anim) {

		dataSent = false;
		Delivery delivery = bowler.getCurrentDelivey();
		isOver = false;
		x = delivery.getBowlerX();
		this.bowler = bowler;
		animRun = anim;
		// A fixed frame delay for the run-up, applied on every init.
		animRun.setFPSDelay(76);
		
		scale = 1f;
		ballThrown = false;
		anim.reset();

	}

	public void setListener(ThrowBallListener listener) {
		this.listener = listener;
	}

	public boolean isOver() {
		return isOver;
	}

	public void paint(Canvas c, Paint p, float fps) {
		p.setAlpha(255);
		// The run-up is frozen whenever the keeper manager's loop flag is off.
		animRun.setPause(!KeeparManager.keeparAnimLoop);
		animRun.render(c, x, GameConstants.BALL_RELEASE_Y, 0, false, p);
		animRun.getCurrentFrameIndex();

		update(fps);
	}

	public float getX() {
		return x;
	}

	public int getThrowX() {
		return throwX + 0;
	}

	public int getThrowY() {
		return throwY + 0;
	}

	/**
	 * Jumps the animation to the throw frame, reads the collision x, then sets the frame back to
	 * the value read earlier from getAnimationCurrentCycle. The position is computed without the
	 * run-up being played.
	 */
	public int getStaticThrowX(GAnim anim, Bowler b) {
		int cycle = anim.getAnimationCurrentCycle();

		anim.setCurrentFrame(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]);
		int f = anim.getCollisionRectX(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]);
		anim.setCurrentFrame(cycle);

		return f;
	}

	public int getStaticThrowHeight(GAnim anim, Bowler b) {
		int cycle = anim.getAnimationCurrentCycle();

		anim.setCurrentFrame(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]);
		int f = Math.abs(anim.getCollisionRectY(GameConstants.BALLER_TROW_FRAME_INDEX[b.getBowlerTypeSafe()]));
		anim.setCurrentFrame(cycle);

		return f;
	}

	public int getThrowHeight() {
		return throwHeight;
	}

	/**
	 * A quadratic ease-out. For start 0, target 100 and t 0.5, it gives 100*(1-0.25) = 75, so most
	 * of the movement happens early.
	 */
	public static float easeOut(float start, float target, float t) {
		float easeIn = (float) (start + ((target - start) * (1 - Math.pow(1 - t, 2))));
		return easeIn;
	}

	int checkX, checkY;
	int recordX, recordY;
	float lastDiff = 0;

	long holdCheckTime = 0;
	float scale = 1;

	public void update(float fps) {
		if (isOver) {
			return;
		}
		
		if (!dataSent && MultiplayerHandler.getInstance().isInMultiplaerMode() && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			// Integer arithmetic: if the throw frame index is 9, this fires at frame (9+1)*70/100
			// = 7. Only the dataSent flag is set here.
			if (animRun.getCurrentFrameIndex() == (GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()] + 1) * 70 / 100) {
				dataSent = true;
			}
			
		}
		
		// Release happens on the frame after the throw frame index, and ballThrown makes sure it
		// fires once per init.
		if(!ballThrown && animRun.getCurrentFrameIndex() == GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()] + 1) {
			throwX = x + animRun.getCollisionRectX(GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()]);
			throwY = GameConstants.BALL_RELEASE_Y;
			// The y of the collision rect can be negative, so its absolute value is used as the
			// release height.
			throwHeight = Math.abs(animRun.getCollisionRectY(GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()]));
			recordX = throwX;
			recordY = throwY;
			// The throw fields are set before the listener is called, so the listener can read
			// them through the getters.
			listener.ballThrown();

			ballThrown = true;
			MultiplayerHandler.getInstance().sendSendBallThrowTrigger();
			WorldOfCricketEngine.getInstance().setExtraBallThrowTime(System.currentTimeMillis());
		}
		
		// This check runs after the release check, so a release on the animation's last frame
		// still fires before the run-up ends.
		if (animRun.isAnimationOver()) {
			isOver = true;
		}
	}

	boolean dataSent = false;
}
