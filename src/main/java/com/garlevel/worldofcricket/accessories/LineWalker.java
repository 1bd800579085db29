package com.garlevel.worldofcricket.accessories;

public class LineWalker {
	/** A fixed point precision, in bits */
	private static final int FP = 14;

	private int initialX, initialY, finalX, finalY;

	private int currentX;
	private int currentY;

	private int xAdder;
	private int yAdder;

	private int steps;
	private int totalPoints;
	private float maxTime = 250;

	long time = System.currentTimeMillis();

	public void init(int intialX, int intialY, int finalX, int finalY) {
		this.initialX = intialX;
		this.initialY = intialY;
		this.finalX = finalX;
		this.finalY = finalY;
		this.time = System.currentTimeMillis();
		// Resets maxTime to 500 on every call, so any setMaxTime value must be set after init, not
		// before.
		maxTime = 500;
		init();
	}
	

	public void setMaxTime(float maxTime) {
		this.maxTime = maxTime;
	}

	private void init() {
		this.steps = 0;
		this.currentX = 0;
		this.currentY = 0;

		int xDiff = Math.abs(initialX - finalX);
		int yDiff = Math.abs(initialY - finalY);
		totalPoints = Math.max(xDiff, yDiff);

		// Fixed point with 14 bits: xDiff 100 and yDiff 50 give totalPoints 100, xAdder 16384 (one
		// pixel per step) and yAdder 8192 (half a pixel). Equal start and end make totalPoints 0,
		// and both adders are then left at zero.
		this.xAdder = totalPoints == 0 ? 0 : (xDiff << FP) / totalPoints;
		this.yAdder = totalPoints == 0 ? 0 : (yDiff << FP) / totalPoints;

		if (finalX < initialX) {
			xAdder = -xAdder;
		}

		if (finalY < initialY) {
			yAdder = -yAdder;
		}
	}

	public int getX() {
		return initialX + (currentX >> FP);
	}

	public int getY() {
		return initialY + (currentY >> FP);
	}

	public void update(int speed) {
		// advance proportionally to the time elapsed since the last update that moved a whole step
		float newSpeed = (Math.abs(( System.currentTimeMillis() - time) * totalPoints/(maxTime)));
		if (newSpeed < 1) {
			return;
		}
		currentX = (int) (currentX + xAdder * newSpeed);
		currentY = (int) (currentY + yAdder * newSpeed);
		steps = (int) (steps + newSpeed);
		time = System.currentTimeMillis(); 
	}

	public boolean isOver() // informs when the line is over
	{
		return steps >= totalPoints;
	}
	
	public boolean isGoingToOver() {
		return steps >= totalPoints-1;
	}

	public int getFinalX() {
		return finalX;
	}

	public int getFinalY() {
		return finalY;
	}
}
