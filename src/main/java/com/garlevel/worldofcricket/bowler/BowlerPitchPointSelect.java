/*
 * Lets the player choose where the ball should pitch by dragging a marker inside a rectangular
 * grid, and smooths the marker toward that choice. reset sets the grid and the start position, and
 * must run before the other methods. The touch handlers then move a target position, while update
 * moves the on-screen Point toward it each frame. During a multiplayer game, update also sends the
 * target to the other side. All touch input is ignored in multiplayer once the engine's bar
 * reports an angle as selected.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.effectengine.Point;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

public class BowlerPitchPointSelect {

	Point point;
	boolean isDragging = false;

	int gridX;
	int gridY;
	int gridW;
	int gridH;

	/**
	 * Where the drag wants the marker to be. _x and _y below hold the animated position that
	 * update moves toward it.
	 */
	double targetX;
	double targetY;

	double _x;
	double _y;

	long time;
	/**
	 * Units moved per second, because update scales it by dt/1000, which treats dt as
	 * milliseconds.
	 */
	float SPEED = 500;
	int DELAY_IN_ADDITIONAL_SHIFT = GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION;

	public int ADDITIONAL_SHIFT_Y = GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION;
	boolean isInvalid = false;

	public void reset(Point p, PlayingPlayer currentBatsman, Batsman b) {
		point = p;
		isDragging = false;
		_x = targetX = p.getX();
		_y = targetY = p.getY();
		gridX = GameConstants.BOWLER_GRID_X;
		gridY = GameConstants.BOWLER_GRID_Y;
		gridW = GameConstants.BOWLER_GRID_WIDTH;
		gridH = GameConstants.BOWLER_GRID_HEIGHT;
		// For a left-handed batsman the grid is shifted left by the batsman's two extra offsets,
		// keeping its width and height.
		if (currentBatsman.isLeftHanded()) {
			gridX = gridX - b.getExtraX() - b.getExtraDiffX();
		}
		isInvalid = false;

	}

	// Normalises a screen x coordinate for multiplayer transmission
	public static float convertMultiplayerX(float x) {
		return x / Constants.SCREEN_WIDTH;
	}

	// Normalises a screen y coordinate for multiplayer transmission
	public static float convertMultiplayerY(double y) {
		return (float) (y / (double) Constants.SCREEN_HEIGHT);
	}

	public boolean pointerPressed(int x, int y) {
		// The same guard opens all three touch handlers, so no drag can start, move or end in that
		// state.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()&& WorldOfCricketEngine.getInstance().getBar().isAngleSelected()) {
			return false;
		}
		if (Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
			isDragging = true;
			targetX = x;
			targetY = y;
			time = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	public boolean isInvalid() {
		return isInvalid;
	}

	public boolean pointerReleased(int x, int y) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()&& WorldOfCricketEngine.getInstance().getBar().isAngleSelected()) {
			return false;
		}
		time = System.currentTimeMillis();
		isInvalid = false;
		if (isDragging) {
			isDragging = false;
			return true;

		}
		return false;
	}

	/**
	 * True from the moment a drag enters the grid until the first in-grid move after it. Moves
	 * outside the grid during that time are dropped.
	 */
	boolean didnMoved = false;

	public boolean pointerDragged(int x, int y) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()&& WorldOfCricketEngine.getInstance().getBar().isAngleSelected()) {
			return false;
		}

		// A drag that starts outside the grid and slides into it begins the selection here. It
		// returns false because the target only jumps to the entry point and no adjustment has
		// been made yet.
		if (!isDragging && Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
			isDragging = true;
			targetX = x;
			targetY = y;
			time = System.currentTimeMillis();
			didnMoved = true;
			return false;
		} else if (!isDragging) {
			return false;
		}
		boolean isPointInside = Util.isInRect(gridX, gridY, gridW, gridH, x, y);
		if (didnMoved && !isPointInside) {
			return false;
		}
		didnMoved = false;
		// Once the press has been held longer than the delay, the target is drawn
		// ADDITIONAL_SHIFT_Y above the finger, so the finger no longer hides the marker.
		if (System.currentTimeMillis() - time > DELAY_IN_ADDITIONAL_SHIFT) {
			if (Util.isInRect(gridX, gridY, gridW, gridH, x, y - ADDITIONAL_SHIFT_Y)) {
				targetX = x;
				targetY = y - ADDITIONAL_SHIFT_Y;
				isInvalid = false;
			} else if (Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
				targetX = x;
				// This works out to gridY, so the marker sits on the top edge when the shifted
				// point would leave the grid. Example: gridY 100 with shift 50 and finger y 130
				// gives a shifted y of 80, which is outside, so targetY becomes 100.
				targetY = y - (y - gridY);
				isInvalid = false;
			} else {
				// If the finger leaves the grid, each axis is clamped to the grid edges and the
				// choice is flagged invalid until a later move lands inside the grid or the finger
				// is released.
				if (x < gridX) {
					targetX = gridX;
				} else if (x > gridX + gridW) {
					targetX = gridX + gridW;
				} else {
					targetX = x;
				}
				if (y > gridY + gridH) {
					targetY = gridY + gridH;
				} else if (y < gridY) {
					targetY = gridY;
				} else {
					targetY = y;

				}

				isInvalid = true;
			}
			return true;

		} else if (Util.isInRect(gridX, gridY, gridW, gridH, x, y)) {
			targetX = x;
			targetY = y;
			isInvalid = false;
			return true;
		}

		return false;
	}

	/**
	 * The last target sent, used so that only real changes are sent over the network.
	 */
	double sendTargetX;
	double sendTargetY;

	/**
	 * Coordinates are divided by the screen size before sending, so the other side gets values
	 * that do not depend on its own resolution.
	 */
	public void sendTip(double targetX, double targetY) {

		if (sendTargetX != targetX || sendTargetY != targetY) {
			MultiplayerHandler.getInstance().sendTip(convertMultiplayerX((float) targetX),
					convertMultiplayerY((float) targetY));
			sendTargetX = targetX;
			sendTargetY = targetY;
		}
	}

	long timeDataSent = 0;

	public void update(float dt) {
		if (sendTargetX != targetX || sendTargetY != targetY) {
			// Limits sends to at most one every 200 ms. The latest target still goes out on a
			// later frame once the window has passed.
			if (System.currentTimeMillis() - timeDataSent > 200) {
				sendTip(targetX, targetY);
				timeDataSent = System.currentTimeMillis();
			}
		}
		double targetAngle = Math.atan2(targetY - _y, targetX - _x);
		double distance = WorldOfCricketProjectHelper.getDistance(_x, _y, targetX, targetY);
		// The step for this frame. With dt 16, the marker moves 500*16/1000 = 8 units along the
		// straight line to the target.
		double delatT = (SPEED * dt) / 1000d;
		// When the target is within one step, the marker snaps onto it exactly instead of
		// overshooting.
		if (distance > (delatT)) {
			_x += Math.cos(targetAngle) * (delatT);
			_y += Math.sin(targetAngle) * (delatT);
			point.setPoints((int) _x, (int) _y);
		} else {
			_x = targetX;
			_y = targetY;
			point.setPoints((int) _x, (int) _y);
		}
	}

}
