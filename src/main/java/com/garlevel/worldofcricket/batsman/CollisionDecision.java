/*
 * Holds the outcome of one collision check: a timing type from five int codes, a collided flag and
 * a percentage.
 */
package com.garlevel.worldofcricket.batsman;

public class CollisionDecision {

	public static final int TYPE_EARLY = 0;
	public static final int TYPE_PERFECT = 1;
	public static final int TYPE_LATE = 2;
	public static final int TYPE_TOO_LATE = 3;
	public static final int TYPE_TOO_EARLY = 4;
	
	private int type = TYPE_EARLY;
	private boolean isCollided = false;
	
	private int percentage;
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
	
	public void setCollided(boolean flag) {
		isCollided = flag;
	}
	
	public boolean isCollided() {
		return isCollided;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
	
	public int getPercentage() {
		return percentage;
	}
	/**
	 * Clears only the collided flag; type and percentage keep their last values.
	 */
	public void reset()
	{
		isCollided = false;
	}
}
