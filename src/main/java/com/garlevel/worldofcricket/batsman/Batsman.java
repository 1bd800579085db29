/*
 * Drives the striking batsman's sprite and sideways movement, plus the non-striker's fixed pose.
 * load() builds one animation per hand index, 0 and 1, and must run before paint() or any move
 * call. Touch drags, multiplayer offsets or AI targets set moveBatsmanStatus. paint() then draws
 * the matching animation and calls update(). update() moves x by a time-based step within
 * hand-dependent limits and returns the status to DO_NOT_MOVE after a timeout or once the target
 * is covered.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

public class Batsman {

	int initialY;
	int intialX;
	/**
	 * Milliseconds a player-driven move keeps going after the last press, drag step or status
	 * change before update() stops it.
	 */
	int EFFECT_TIME = 170;

	public static final int DO_NOT_MOVE = 0;
	public static final int MOVE_LEFT = 1;
	public static final int MOVE_RIGHT = 2;
	public static final int LEAVE_BALL = 3;

	/**
	 * Static, so one switch blocks touch movement for every Batsman instance.
	 */
	public static boolean disableBatsmanMovement = false;

	private int moveBatsmanStatus = DO_NOT_MOVE;
	private double batsmanMoved = 0.0f;

	private boolean initBatsmanTapping = false;

	/**
	 * Each animation id pair is indexed by the player's hand value, 0 or 1, the same index paint()
	 * uses.
	 */
	private int[] TAPPING_INIT_ANIM = { 7, 10 };
	GAnim[] tappingAnim = new GAnim[2];

	private int[] TAPPING_HOLD_ANIM = { 8, 11 };
	GAnim[] tappingHoldAnim = new GAnim[2];

	private int[] MOVE_BATSMAN_FRONT_ANIM = { 0, 2 };
	GAnim[] moveBatsmanFrontAnim = new GAnim[2];

	private int[] MOVE_BATSMAN_BACK_ANIM = { 1, 3 };
	GAnim[] moveBatsmanBackAnim = new GAnim[2];

	// batsman walking to the ideal postion from any movement
	private int[] WALK_TO_IDEAL = { 6, 9 };
	GAnim[] batsmanWalkToIdealAnim = new GAnim[2];

	// leaving the ball animation
	private int[] LEAVE_BALL_ANIM = { 88, 89 };
	GAnim[] ballLeaveAnim = new GAnim[2];

	private boolean moveToIdeal = false;

	// slot is set as 16
	GAnim nonStrikeBatsman;

	private int nonStrikeBatsmanX;
	private int nonStrikeBatsmanY;
	/**
	 * Row of GameConstants.NON_STRIKE_BATSMAN_POS used for the non-striker; the initial 1 holds
	 * until a delivery supplies a side.
	 */
	public int nonStrikeBatsmanSide = 1;

	int extraX;

	public int getNonStrikeBatsmanSide() {
		return nonStrikeBatsmanSide;
	}

	public Batsman() {

	}

	/**
	 * Places the striker at point2x - diffX, so getDiffOnlyX() starts at diffX, and clears
	 * movement, travel and tapping state; targetDistance is not cleared. The loop stops at the
	 * first null tapping animation, so before load() or after unload() no animation is reset.
	 */
	public void reset(int point2x, int point2y, int diffX, int extraDiffX,
			Bowler bowler) {
		this.extraDiffX = extraDiffX;
		x = point2x - diffX;
		y = point2y;
		updateTime = System.currentTimeMillis();
		moveBatsmanStatus = DO_NOT_MOVE;
		batsmanMoved = 0;
		intialX = point2x;
		initialY = point2y;
		for (int index = 0; index < tappingAnim.length; index++) {

			if (tappingAnim[index] == null)
				break;
			tappingAnim[index].reset();
			tappingHoldAnim[index].reset();
			moveBatsmanFrontAnim[index].reset();
			moveBatsmanBackAnim[index].reset();
			batsmanWalkToIdealAnim[index].reset();
			ballLeaveAnim[index].reset();
		}

		initBatsmanTapping = false;
		moveBatsman = false;

		resetTheNonStrikeBatsmanSide();
		this.extraX = diffX;
		
		distanceTraveled = 0;
		traveledFraction = 0;
	}

	public double getBatsmanMoved() {
		return batsmanMoved;
	}

	/**
	 * Reads the side from the current bowler's delivery; with no bowler object the previous side
	 * and position are kept.
	 */
	public void resetTheNonStrikeBatsmanSide() {

		Bowler bowler = WorldOfCricketEngine.getInstance()
				.getCurrentBowler().getBallerObject();
		if (bowler == null)
			return;
		int side = bowler.getCurrentDelivey().getNonStrikeBatsmanSide();

		nonStrikeBatsmanSide = side;
		nonStrikeBatsmanX = GameConstants.NON_STRIKE_BATSMAN_POS[side][0];
		nonStrikeBatsmanY = GameConstants.NON_STRIKE_BATSMAN_POS[side][1];

	}

	int extraDiffX;

	public int getExtraX() {
		return extraX;
	}

	public int getExtraDiffX() {

		return extraDiffX;
	}

	public double getDiffOnlyX() {
		return intialX - x;
	}

	/**
	 * Sideways offset from the start position plus the extra offset: intialX 200, x 190 and
	 * extraDiffX 5 give 15.
	 */
	public double getDiffX() {
		return intialX - x + extraDiffX;
	}

	public double getDiffY() {
		return initialY - y;
	}

	private void resetFrontMoevementAnim() {
		for (int index = 0; index < moveBatsmanFrontAnim.length; index++) {
			moveBatsmanFrontAnim[index].reset();
		}
	}

	public GAnim[] getTappingHoldAnim() {
		return tappingHoldAnim;
	}

	private void resetBackMoevementAnim() {
		for (int index = 0; index < moveBatsmanBackAnim.length; index++) {
			moveBatsmanBackAnim[index].reset();
		}
	}

	public GAnim[] getTappingAnim() {
		return tappingAnim;
	}

	public void load(GTantra gTantra) {

		for (int index = 0; index < tappingAnim.length; index++) {
			tappingAnim[index] = new GAnim(gTantra, TAPPING_INIT_ANIM[index]);
			tappingHoldAnim[index] = new GAnim(gTantra,
					TAPPING_HOLD_ANIM[index]);

			// to move the batsman
			moveBatsmanFrontAnim[index] = new GAnim(gTantra,
					MOVE_BATSMAN_FRONT_ANIM[index]);
			moveBatsmanBackAnim[index] = new GAnim(gTantra,
					MOVE_BATSMAN_BACK_ANIM[index]);

			// to walk to ideal postion
			batsmanWalkToIdealAnim[index] = new GAnim(gTantra,
					WALK_TO_IDEAL[index]);

			// leave ball animation
			ballLeaveAnim[index] = new GAnim(gTantra, LEAVE_BALL_ANIM[index]);
		}
		nonStrikeBatsman = new GAnim(gTantra, 16);
	}

	/**
	 * Only the tapping arrays and the non-striker are released; the movement, walk and leave
	 * animations stay loaded.
	 */
	public void unload() {

		for (int index = 0; index < tappingAnim.length; index++) {
			tappingAnim[index] = null;
			tappingHoldAnim[index] = null;
		}

		nonStrikeBatsman = null;
	}

	/**
	 * Starts a move. Stamping pressedTime keeps it alive for EFFECT_TIME, and moveToIdeal makes
	 * the walk-back animation play once it stops. Any status other than MOVE_LEFT takes the else
	 * branch. Front and back animations swap with handedness, so a left-hander moving left resets
	 * the front one.
	 */
	public void setMoveBatsmanStatus(int moveBatsmanStatus) {
		this.moveBatsmanStatus = moveBatsmanStatus;
		pressedTime = System.currentTimeMillis();

		moveToIdeal = true;
		for (int index = 0; index < batsmanWalkToIdealAnim.length; index++) {

			batsmanWalkToIdealAnim[index].reset();
		}

		if (moveBatsmanStatus == MOVE_LEFT) {
			if (WorldOfCricketEngine.getInstance().getCurrentTour()
					.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				resetFrontMoevementAnim();
			} else {
				resetBackMoevementAnim();
			}
		} else {
			// Lookup failures on this branch are printed and swallowed, so the status is still set
			// but no movement animation is reset.
			try {
				if (WorldOfCricketEngine.getInstance().getCurrentTour()
						.getCurrentMatch().getCurrentInning()
						.getCurrentStrikeBatsman().isLeftHanded()) {
					resetBackMoevementAnim();
				} else {
					resetFrontMoevementAnim();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void leaveBall() {
		moveBatsmanStatus = LEAVE_BALL;
	}

	public boolean isLeavingBall() {

		return (moveBatsmanStatus == LEAVE_BALL);
	}

	public void paint(Canvas canvas, Paint paint, PlayingPlayer currentyPlayer) {

		paint(canvas, paint, currentyPlayer, false);

	}

	/**
	 * Draws the animation for the current status, then advances movement through update() unless
	 * the ball is being left, so a leaving batsman stays where he is.
	 */
	public void paint(Canvas canvas, Paint paint,
			PlayingPlayer currentyPlayer, boolean isAIControlling) {

		if (moveBatsmanStatus == LEAVE_BALL) { // is used when he have to leave
												// ball
			ballLeaveAnim[currentyPlayer.getHand()].render(canvas, (int) x,
					(int) y, 0, false, paint);
		} else if (moveBatsmanStatus == DO_NOT_MOVE) {
			// At rest the tapping animation plays once, then the hold animation loops. After a
			// move the walk-to-ideal animation plays first and marks tapping as done, so the
			// opening tap is not replayed.
			if (initBatsmanTapping || moveToIdeal) {

				if (moveToIdeal) {
					initBatsmanTapping = true;

					batsmanWalkToIdealAnim[currentyPlayer.getHand()].render(
							canvas, (int) x, (int) y, 0, false, paint);
					if (batsmanWalkToIdealAnim[currentyPlayer.getHand()]
							.isAnimationOver()) {
						moveToIdeal = false;
					}

				} else {
					tappingHoldAnim[currentyPlayer.getHand()].render(canvas,
							(int) x, (int) y, 0, true, paint);
				}

			} else {

				tappingAnim[currentyPlayer.getHand()].render(canvas, (int) x,
						(int) y, 0, true, paint);
				if (tappingAnim[currentyPlayer.getHand()].isAnimationOver()) {
					initBatsmanTapping = true;
				}
			}
		}

		else if (moveBatsmanStatus == MOVE_RIGHT) {
			// Hand 0 moving right uses the back animation and hand 1 the front one, and MOVE_LEFT
			// mirrors this; any other hand value draws nothing.
			if (currentyPlayer.getHand() == 0) {
				moveBatsmanBackAnim[currentyPlayer.getHand()].render(canvas,
						(int) x, (int) y, 0, true, paint);
			} else if (currentyPlayer.getHand() == 1) {
				moveBatsmanFrontAnim[currentyPlayer.getHand()].render(canvas,
						(int) x, (int) y, 0, true, paint);
			}

		} else if (moveBatsmanStatus == MOVE_LEFT) {

			if (currentyPlayer.getHand() == 0) {
				moveBatsmanFrontAnim[currentyPlayer.getHand()].render(canvas,
						(int) x, (int) y, 0, true, paint);
			} else if (currentyPlayer.getHand() == 1) {
				moveBatsmanBackAnim[currentyPlayer.getHand()].render(canvas,
						(int) x, (int) y, 0, true, paint);
			}
		}

		if(!isLeavingBall())
			update(currentyPlayer,isAIControlling);

	}

	public void paintNonStrikeBatsman(Canvas canvas, Paint paint) {
		nonStrikeBatsman.render(canvas, nonStrikeBatsmanX, nonStrikeBatsmanY, 0,
				true, paint);
	}

	public GAnim getNonStrikeBatsman() {
		return nonStrikeBatsman;
	}

	public int getNonStrikeBatsmanX() {
		return nonStrikeBatsmanX;
	}

	public int getNonStrikeBatsmanY() {
		return nonStrikeBatsmanY;
	}

	boolean moveBatsman;
	private int pressedX;
	private int pressedY;
	long pressedTime;

	double x;
	double y;

	public void pointerPressedMatsmanMove(int x, int y) {
		if (disableBatsmanMovement)
			return;
		pressedX = x;
		pressedY = y;
		pressedTime = System.currentTimeMillis();
		moveBatsman = true;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void pointerReleasedMatsmanMove(int x, int y) {

		if (disableBatsmanMovement)
			return;

		this.pressedX = x;
		this.pressedY = y;
		pressedTime = System.currentTimeMillis();
		moveBatsman = false;

	}

	public boolean isMoveBatsman() {
		return moveBatsman;
	}

	public int getInitialY() {
		return initialY;
	}

	public int getIntialX() {
		return intialX;
	}

	public void pointerDraggedMatsmanMove(int x, int y, PlayingPlayer p) {

		if (disableBatsmanMovement)
			return;

		// When the dial has already been dragged and no batsman move is active, the drag is taken
		// as a fresh batsman press and the dial is sent a release.
		if (!moveBatsman
				&& WorldOfCricketEngine.getInstance().getDial()
						.hasDraggedDial()) {
			pointerPressedMatsmanMove(x, y);
			if (moveBatsman) {
				WorldOfCricketEngine.getInstance().getDial()
						.pointerReleased(x, y);
			}

		}

		// Moves only in 15-pixel steps, because the anchor pressedX jumps to the current point
		// after each step. From pressedX 100, dragging to 114 does nothing, while 116 starts
		// MOVE_RIGHT, sets the anchor to 116 and refreshes pressedTime so the move continues.
		if (Math.abs(x - pressedX) >= 15 && moveBatsman) {
			if (x > pressedX) {

				if (canMoveRight(p)) {
					moveBatsmanStatus = MOVE_RIGHT;
					pressedTime = System.currentTimeMillis();
					moveToIdeal = true;
					for (int index = 0; index < batsmanWalkToIdealAnim.length; index++) {
						batsmanWalkToIdealAnim[index].reset();
					}
					if (p.isLeftHanded()) {
						resetBackMoevementAnim();
					} else {
						resetFrontMoevementAnim();
					}
				}

			} else if (x < pressedX) {

				if (canMoveLeft(p)) {
					moveBatsmanStatus = MOVE_LEFT;
					pressedTime = System.currentTimeMillis();

					moveToIdeal = true;
					for (int index = 0; index < batsmanWalkToIdealAnim.length; index++) {
						batsmanWalkToIdealAnim[index].reset();
					}
					if (p.isLeftHanded()) {
						resetFrontMoevementAnim();
					} else {
						resetBackMoevementAnim();
					}
				}

			}
			pressedX = x;
			pressedY = y;

		}
	}

	/**
	 * The left limit is LEFT_MAX_MOVE for a right-hander and RIGHT_MAX_MOVE for a left-hander. The
	 * test is made before a step, so the last step can pass the limit by up to one increment.
	 */
	private boolean canMoveLeft(PlayingPlayer p) {
		int maxMove = -GameConstants.LEFT_MAX_MOVE;
		if (p.isLeftHanded())
			maxMove = -GameConstants.RIGHT_MAX_MOVE;
		return batsmanMoved > maxMove;
	}

	private boolean canMoveRight(PlayingPlayer p) {
		int maxMove = GameConstants.RIGHT_MAX_MOVE;
		if (p.isLeftHanded())
			maxMove = GameConstants.LEFT_MAX_MOVE;

		return batsmanMoved < maxMove;
	}

	long updateTime;
	int targetDistance = 0;
	int distanceTraveled = 0;
	private double traveledFraction = 0;

	/**
	 * Keeps whole units in distanceTraveled and carries the remainder, so small steps still add
	 * up: 3 plus a 0.6 carry plus 0.7 gives 4 with 0.3 carried.
	 */
	private void addTraveled(double inc) {
		double total = distanceTraveled + traveledFraction + inc;
		distanceTraveled = (int) total;
		traveledFraction = total - distanceTraveled;
	}

	/**
	 * Adds to the existing target rather than replacing it, while travel counting restarts:
	 * targets of 10 then 5 give 15.
	 */
	public void setTargetDistance(int distance) {

		targetDistance = targetDistance + distance;
		distanceTraveled = 0;
		traveledFraction = 0;
	}

	/**
	 * Aims at intialX + batsmanMovement: intialX 200, movement -12 and x 195 give a gap of -7, so
	 * the batsman moves left with a target of 7. A zero gap leaves the status unchanged.
	 */
	public void moveBatsmanMultiplayer(double batsmanMovement) {
		double diffX = intialX + batsmanMovement - x;

		if (diffX < 0) {
			setMoveBatsmanStatus(MOVE_LEFT);
		} else if (diffX > 0) {
			setMoveBatsmanStatus(MOVE_RIGHT);
		}
		targetDistance = (int) Math.abs(diffX);
		
		distanceTraveled = 0;
		traveledFraction = 0;

	}

	/**
	 * Called once per painted frame. The step is BATSMAN_MOVE_SPEED per 800 ms, scaled by the time
	 * since the last call: a speed of 40 and 20 ms give 1.0. updateTime is refreshed at the end so
	 * the next step measures from here.
	 */
	public void update(PlayingPlayer p,boolean isAIControlling) {
		int tt = (int) (System.currentTimeMillis() - updateTime);

		double inc = (double) GameConstants.BATSMAN_MOVE_SPEED * tt / 800.0;
		if (!isAIControlling) {

			// Player moves end EFFECT_TIME ms after the last stamp; in multiplayer the offset from
			// the start position is sent once, as the move ends.
			if (System.currentTimeMillis() - pressedTime > EFFECT_TIME
					&& moveBatsmanStatus != DO_NOT_MOVE) {
				moveBatsmanStatus = DO_NOT_MOVE;

				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					Log.v("gamelive", "send Batsman postion update batsman======");
					
					MultiplayerHandler.getInstance().sendBatsmanPosition(
							MultiplayerHandler.getAsperHeight(x - intialX));

				}

				resetBackMoevementAnim();
				resetFrontMoevementAnim();
			}
		} else {
			// AI-driven movement stops once the target distance is covered
			if(distanceTraveled >= targetDistance)
			{
				// A zero target with nothing travelled stops the move at once.
				moveBatsmanStatus = DO_NOT_MOVE;
				resetBackMoevementAnim();
				resetFrontMoevementAnim();
			}
			
		}
		if (moveBatsmanStatus == MOVE_LEFT) {
			if (canMoveLeft(p)) {
				batsmanMoved = batsmanMoved - inc;
				x = x - inc;
				addTraveled(inc);
				// Publishes the signed whole distance of this move, negative when moving left.
				WorldOfCricketEngine.currentShotPlayermovement = -Math.abs(distanceTraveled);
			} else {
				// Reaching a limit ends an AI move and clears its target; a player move keeps its
				// status until the EFFECT_TIME timeout.
				if(isAIControlling && moveBatsmanStatus != DO_NOT_MOVE)
				{
				moveBatsmanStatus = DO_NOT_MOVE;
				distanceTraveled = 0;
				traveledFraction = 0;
				targetDistance = 0;
				}
			}
		} else if (moveBatsmanStatus == MOVE_RIGHT) {
			if (canMoveRight(p)) {
				batsmanMoved = batsmanMoved + inc;
				x = x + inc;
				addTraveled(inc);
				WorldOfCricketEngine.currentShotPlayermovement = Math.abs(distanceTraveled);
			} else {
				if(isAIControlling && moveBatsmanStatus != DO_NOT_MOVE)
				{
				moveBatsmanStatus = DO_NOT_MOVE;
				distanceTraveled = 0;
				traveledFraction = 0;
				targetDistance = 0;
				}

			}
		}

		updateTime = System.currentTimeMillis();
	}
}
