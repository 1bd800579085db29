/*
 * Holds one ball's batting decision: the chosen shot and its index, a timing code from the
 * constants below, a random percentage, and force and velocity values.
 */
package com.garlevel.worldofcricket.batsman;

public class BattingAIResult {
	/**
	 * BattingAI never hands out SUPER_PERFECT; its fast method converts it to PERFECT.
	 */
	public static final int PERFECT 		= 0;
	public static final int LATE 			= 1;
	public static final int EARLY 			= 2;
	public static final int MISS 			= 3;
	public static final int SUPER_PERFECT   = 4;
	public static final int TYPE_TOO_LATE = 5;
	public static final int TYPE_TOO_EARLY = 6;
	
	
	public int timing;
	public double angle;
	public BatsmanHittingShots shot;
	public int per;
	public int shotIndex = 0;
	public float appliedFourceToSend;
	public float appliedZFourceToSend;
	public float appliedVelocityToSend;
	public float aiYShootMultyplayer = 0f;
	
	/**
	 * Copies references, so the shot object is shared with the source.
	 */
	public void copy(BattingAIResult result){
		shot = result.shot;
		angle = result.angle;
		shotIndex = result.shotIndex;
		per = result.per;
		timing = result.timing;
		aiYShootMultyplayer = result.aiYShootMultyplayer;
		appliedFourceToSend = result.appliedFourceToSend;
		appliedZFourceToSend = result.appliedZFourceToSend;
		appliedVelocityToSend = result.appliedVelocityToSend;
	}
	
}
