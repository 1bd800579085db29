/*
 * Moves a ball from a start point to an end point in 14-bit fixed point, one step per pixel along
 * the longer axis, while a height rises over the first half of the steps and falls over the
 * second. ballInit must run first, because it computes the per-step adders that update then
 * applies for a given number of steps. The getters shift back to pixels, with getY lifting the
 * ball by the height and the shadow getters giving the ground point; once steps reach totalPoints,
 * all of them report the end point and zero height.
 */
package com.garlevel.worldofcricket.accessories;

public class ParabolicPath {
	/** A fixed point precision, in bits */
	private static final int FP = 14;

	private int initialX, initialY, finalX, finalY, height, intialHeight;

	private int currentX;
	private int currentY;
	private int currentHeight;

	private int xAdder;
	private int yAdder;
	private int currentHeightAdder;
	private int heightAdderFirst;
	private int heightAdderSecond;
	private int heightReducerFirst;
	private int heightReducerSecond;
	private boolean isOnHalf = false;
	private boolean isOnQarter = false;

	private int steps;
	private int totalPoints;

	public void ballInit(int iInitialX, int iInitialY, int iFinalX, int iFinalY, int iFinalHeight, int initialHeight) {
		this.initialX = iInitialX;
		this.initialY = iInitialY;
		this.finalX = iFinalX;
		this.finalY = iFinalY;
		this.height = iFinalHeight;
		intialHeight = initialHeight;

		init();
	}

	/**
	 * Jumps steps to the midpoint and starts the descent at a zero vertical rate, without moving
	 * x, y or height.
	 */
	public void halfComleted() {
		steps = totalPoints >> 1;
		isOnHalf = true;
		currentHeightAdder = 0;

	}

	public boolean hasFall() {
		return steps >= totalPoints;
	}

	/**
	 * Returns how far a move of speed steps would pass the end, 0 for landing exactly on it, or -1
	 * if it stays short.
	 */
	private int willFall(int speed) {
		if (steps + speed >= totalPoints) {
			return (steps + speed) - totalPoints;
		}

		return -1;
	}

	private void init() {
		this.steps = 0;
		this.currentX = 0;
		this.currentY = 0;
		int xDiff = Math.abs(initialX - finalX);
		int yDiff = Math.abs(initialY - finalY);
		totalPoints = Math.max(xDiff, yDiff);
		try {

			int i = xDiff << FP;
			xAdder = i / totalPoints;
			yAdder = (yDiff << FP) / totalPoints;

			if (finalX < initialX) {
				xAdder = -xAdder;
			}

			if (finalY < initialY) {
				yAdder = -yAdder;
			}

			// With totalPoints 100, height 40 and initialHeight 0, this is (80 << 14) / 49 =
			// 26749, and the reducer is 534; a totalPoints below 4 divides by zero in this block.
			heightAdderFirst = ((height - intialHeight) * 2 << FP) / ((totalPoints >> 1) - 1);
			heightReducerFirst = (heightAdderFirst / (totalPoints >> 1));
			currentHeightAdder = heightAdderFirst;

			heightAdderSecond = ((int) (height * 2) << FP) / ((totalPoints >> 1) - 1);
			heightReducerSecond = (heightAdderSecond / (totalPoints >> 1));
			currentHeightAdder = heightAdderFirst;

			currentHeight = intialHeight << FP;
			isOnHalf = false;
			isOnQarter = false;
		} catch (Exception e) {
			// path too short to compute: treat it as already fallen
			steps = totalPoints;
		}
		
	}

	public void update(int speed) {
		if (hasFall()) {
			return;
		}

		int fallCheck = willFall(speed);

		if (fallCheck != -1) {
			// For example, steps 95, totalPoints 100 and speed 8 give 3, so this move covers 3
			// steps and steps is then pinned to 100 below.
			speed = fallCheck;
		}

		currentX += (xAdder * speed);
		currentY += (yAdder * speed);

		if (isOnHalf) {
			currentHeight -= (currentHeightAdder * speed);
			currentHeightAdder += (heightReducerSecond * speed);
		} else {
			currentHeight += (currentHeightAdder * speed);
			currentHeightAdder -= (heightReducerFirst * speed);
		}

		steps += speed;

		// With totalPoints 100, this flips once steps pass 50 - 6 = 44.
		if ((!isOnQarter) && (steps > ((totalPoints >> 1) - (totalPoints >> 4)))) {
			isOnQarter = true;
		}
		if ((!isOnHalf) && (steps > totalPoints >> 1)) {
			isOnHalf = true;
			currentHeightAdder = 0;
		}

		if (fallCheck != -1) {
			steps = totalPoints;
		}

		hasFall();
	}

	public boolean isOnHalf() {
		return isOnHalf;
	}

	public boolean isOnQarter() {
		return isOnQarter;
	}

	public int getspeed(int speed) {
		int i;
		if (!isOnHalf) {
			i = getDecreaseSpeed(speed);

		} else {
			i = getInscreseSpeed(speed);
		}
		if (i <= 0) {
			i = 0;
		}
		return i;
	}

	public int getInscreseSpeed(int speed) {
		int currentstep = steps - (totalPoints >> 1);
		if (currentstep != 0) {
			return speed - ((speed / (totalPoints >> 1)) * currentstep);
		}
		return speed;
	}

	public int getDecreaseSpeed(int speed) {
		// With speed 100 and totalPoints 100, this drops by 2 per step, so step 10 gives 80;
		// getspeed clamps negative results to 0.
		return speed - (steps * (speed / (totalPoints >> 1)));
	}

	public int getShadowX() {
		if (hasFall()) {
			return finalX;
		}
		return getX();
	}

	public int getShadowY() {
		if (hasFall()) {
			return finalY;
		}
		return initialY + (currentY >> FP);
	}

	public int getCurrentHeight() {
		if (hasFall()) {
			return 0;
		}
		return (currentHeight >> FP);
	}

	public int getX() {
		if (hasFall()) {
			return finalX;
		}
		return initialX + (currentX >> FP);
	}

	public int getY() {
		if (hasFall()) {
			return finalY;
		}
		return (initialY + ((currentY - currentHeight) >> FP));
	}

}
