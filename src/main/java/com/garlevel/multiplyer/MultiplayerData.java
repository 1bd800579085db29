/*
 * Per-delivery multiplayer record holding a velocity frame, an angle, a copied batting AI result
 * and four flags: one for shot fire and one each for whether velocity, swing and strike were
 * applied. MultiplayerDataManager keys one record per delivery number, and callers read and set
 * the fields through plain accessors.
 */
package com.garlevel.multiplyer;

import com.garlevel.worldofcricket.batsman.BattingAIResult;

public class MultiplayerData {

	/**
	 * Both start at their type's MIN_VALUE and stay there until the matching setter runs, so a
	 * reader can tell an unset value from a real one.
	 */
	private int velocityFrame = Integer.MIN_VALUE;
	private float angle = Float.MIN_VALUE;
	BattingAIResult result = new BattingAIResult();
	boolean shotFireTrigger = false;
	
	boolean velocityApplied = false;
	boolean swingApplied = false;
	boolean strikeApplied = false;
	
	public void setVelocityFrame(int velocityFrame) {
		this.velocityFrame = velocityFrame;
	}
	
	public void setVelocityApplied(boolean velocityApplied) {
		this.velocityApplied = velocityApplied;
	}
	
	public void setSwingApplied(boolean swingApplied) {
		this.swingApplied = swingApplied;
	}
	
	public void setStrikeApplied(boolean strikeApplied) {
		this.strikeApplied = strikeApplied;
	}
	
	public boolean isVelocityApplied() {
		return velocityApplied;
	}
	
	public boolean isSwingApplied() {
		return swingApplied;
	}
	
	public boolean isStrikeApplied() {
		return strikeApplied;
	}
	
	public void setShotFireTrigger(boolean shotFireTrigger) {
		this.shotFireTrigger = shotFireTrigger;
	}
	public boolean isShotFireTrigger() {
		return shotFireTrigger;
	}
	
	public void setAngle(float angle) {
		this.angle = angle;
	}
	
	/**
	 * Copies into the instance this object already owns rather than keeping the caller's object,
	 * so getResult always returns the same BattingAIResult for this record.
	 */
	public void copyResult(BattingAIResult result) {
		this.result.copy(result);
	}
	
	public BattingAIResult getResult() {
		return result;
	}
	
	public float getAngle() {
		return angle;
	}
	
	public int getVelocityFrame() {
		return velocityFrame;
	}
}
