/*
 * A scrolling viewport that eases its position toward a target instead of jumping. move sets the
 * target from a point minus fixed offsets set by init, and update then steps the current x and y
 * toward it and keeps the view inside the map size given to setLimits. init puts current and
 * target at the same point, so the first update call does not pan.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;

public class Camera {
	public int x, y;
	public int finalX, finalY;
	int mapW, mapH;
	int speed = GameConstants.CAMERA_SPEED;
	int adjustmentX = 0, adjustmentY = 0;
	boolean pause = false;

	public void setLimits(int width, int height) {
		mapW = width;
		mapH = height;
	}

	public void init(int x, int y, int adjustX, int adjustY) {
		this.x = x;
		this.y = y;
		finalX = x;
		finalY = y;

		adjustmentX = adjustX;
		adjustmentY = adjustY;

	}

	public void setPause(boolean val) {
		pause = val;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * The target is a quarter screen above planeY at most, so a point near that line stays in the
	 * lower part of the view.
	 */
	public void move(int playerX, int playerY, int planeY) {
		finalX = playerX - adjustmentX;
		finalY = playerY - adjustmentY;
		// keep the target at least a quarter screen above the given y
		int screenHeight = (int) (Constants.SCREEN_HEIGHT / 4 );
		if (finalY > planeY - screenHeight) {
			finalY = planeY - screenHeight;
		}

	}

	public void update() {
		if (pause) {
			return;
		}

		// Each axis moves at most speed per call, e.g. x=10, speed 5, finalX=12 gives 12, not 15.
		if (x < finalX) {
			x = trim(x, speed, finalX);
		} else if (x != finalX) {
			x = trim(x, -speed, finalX);
		}
		if (y < finalY) {
			y = trim(y, speed, finalY);
		} else if (y != finalY) {
			y = trim(y, -speed, finalY);
		}

		// Clamping runs after the step, so the map edge wins over the target.
		if (x < 0) {
			x = 0;
		} else if (x + Constants.SCREEN_WIDTH > mapW) {
			x = mapW - Constants.SCREEN_WIDTH;
		}

		if (y < 0) {
			y = 0;
		} else if (y + Constants.SCREEN_HEIGHT > mapH) {
			y = mapH - Constants.SCREEN_HEIGHT;
		}
	}

	/**
	 * Adds the signed step and stops at finalValue, so the value never passes the target.
	 */
	public int trim(int originalVale, int speed, int finalValue) {
		originalVale += speed;
		if (speed > 0) {
			if (originalVale > finalValue) {
				originalVale = finalValue;
			}
		} else {
			if (originalVale < finalValue) {
				originalVale = finalValue;
			}
		}
		return originalVale;
	}
}
