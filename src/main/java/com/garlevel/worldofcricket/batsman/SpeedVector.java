/*
 * A two-component double vector whose dotProduct takes the ball's x and y velocity.
 */
package com.garlevel.worldofcricket.batsman;

public class SpeedVector {
	
	double x, y;
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public SpeedVector(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	public static double dotProduct(SpeedVector v1, WorldOfCricketBall v2) {
		double res = (v1.getX() * v2.getVel_x()) + (v1.getY() * v2.getVel_y());
		return res;
	}
	
	/**
	 * A zero-length vector gives NaN components.
	 */
	public void normalize() {
		double d = Math.sqrt((x*x) + (y*y));
		x = x / d;
		y = y / d;
	}

}
