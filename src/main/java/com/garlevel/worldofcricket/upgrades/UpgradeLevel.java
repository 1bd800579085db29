/*
 * Carries the tunable numbers for a player's upgrade level: bowling speeds, spin angles, swing,
 * accuracy, run speed, batting figures and the delivery arrays, plus the upgrade's cost and
 * percentage step. The class mostly stores values through getters and setters. getDeliveries picks
 * one of the two delivery arrays from the player's bowler type.
 */
package com.garlevel.worldofcricket.upgrades;

import com.garlevel.worldofcricket.players.Player;

public class UpgradeLevel {

	/**
	 * Sets starting values, and every speed range has its minimum below its maximum, e.g. fast
	 * bowling runs from 60 to 90. The "Eazy" speed fields and batting accuracy are not set here,
	 * so they stay 0 until their setters are called.
	 */
	public UpgradeLevel() {
		this.upgradeType = 0;

		this.minFastBowlingSpeed = 60;
		this.maxFastBowlingSpeed = 90;

		this.minSpinBowlingSpeed = 50;
		this.maxSpinBowlingSpeed = 60;

		this.minSpinAngle = 30;
		this.maxSpinAngle = 60;

		this.bowlingSwing = 40;
		this.bowlingAcuricy = 54;

		this.runSpeed = 50;
	}

	/**
	 * The constructor sets this field to 0 again, so its initializer and the constructor agree.
	 */
	int upgradeType = 0;
	int percentToIncrAfterUpgrade = 0;
	/**
	 * Stored and returned as given, with no range check.
	 */
	int perIndex;
	int cost;
	int minFastBowlingSpeed;
	int maxFastBowlingSpeed;

	public void setMaxFastBowlingSpeedEazy(int maxFastBowlingSpeedEazy) {
		this.maxFastBowlingSpeedEazy = maxFastBowlingSpeedEazy;
	}

	public void setMaxSpinBowlingSpeedEazy(int maxSpinBowlingSpeedEazy) {
		this.maxSpinBowlingSpeedEazy = maxSpinBowlingSpeedEazy;
	}

	public void setMinFastBowlingSpeedEazy(int minFastBowlingSpeedEazy) {
		this.minFastBowlingSpeedEazy = minFastBowlingSpeedEazy;
	}

	public void setMinSpinBowlingSpeedEazy(int minSpinBowlingSpeedEazy) {
		this.minSpinBowlingSpeedEazy = minSpinBowlingSpeedEazy;
	}

	/**
	 * The "Eazy" speed fields keep a separate set of bowling speed bounds alongside the normal
	 * ones. Each starts at 0.
	 */
	int maxFastBowlingSpeedEazy;
	int minSpinBowlingSpeed;
	int maxSpinBowlingSpeed;
	int minFastBowlingSpeedEazy;
	int maxSpinBowlingSpeedEazy;
	int minSpinBowlingSpeedEazy;
														
	public void setPerIndex(int perIndex) {
		this.perIndex = perIndex;
	}

	public void setPercentToIncrAfterUpgrade(int percentToIncrAfterUpgrade) {
		this.percentToIncrAfterUpgrade = percentToIncrAfterUpgrade;
	}

	public int getPercentToIncrAfterUpgrade() {
		return percentToIncrAfterUpgrade;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getCost() {
		return cost;
	}

	public int getPerIndex() {
		return perIndex;
	}

	/**
	 * @param player
	 * @return Delivery according to bowler type
	 */
	public int[] getDeliveries(Player player) {
		// Only bowler type 1 gets the fast deliveries, and any other type, including unexpected
		// ones, falls through to the slow array. Either array can still be null if its setter was
		// never called.
		if (player.getBowlerType() == 1) {
			return getFastBowlerDeliveries();
		}
		return getSlowBowlerDeliveries();
	}

	/**
	 * Elevation, power and timing each start at 10 until changed.
	 */
	int elevation = 10;

	public int getElevation() {
		return elevation;
	}

	public void setElevation(int elevation) {
		this.elevation = elevation;
	}

	int power = 10;

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	int timing = 10;

	public int getTiming() {
		return timing;
	}

	public void setTiming(int timing) {
		this.timing = timing;
	}

	/**
	 * Default attack and miss values are 30 and 20. Nothing here checks that they stay within 0 to
	 * 100.
	 */
	int attackPer = 30;

	public int getAttackPer() {
		return attackPer;
	}

	public void setAttackPer(int attackPer) {
		this.attackPer = attackPer;
	}

	int missPer = 20;

	public int getMissPer() {
		return missPer;
	}

	public void setMissPer(int missPer) {
		this.missPer = missPer;
	}

	/**
	 * The constructor fills both spin angles with a 30 to 60 range. The setters do not check that
	 * the minimum stays below the maximum.
	 */
	int minSpinAngle;

	int maxSpinAngle;

	public int getMaxSpinAngle() {
		return maxSpinAngle;
	}

	public void setMaxSpinAngle(int maxSpinAngle) {
		this.maxSpinAngle = maxSpinAngle;
	}

	public int getMinSpinAngle() {
		return minSpinAngle;
	}

	public void setMinSpinAngle(int minSpinAngle) {
		this.minSpinAngle = minSpinAngle;
	}

	int[] fastBowlerDeliveries;

	int[] slowBowlerDeliveries;

	/**
	 * Starts at 40, and no code in this class reads it.
	 */
	int percentage = 40;

	public int[] getFastBowlerDeliveries() {
		return fastBowlerDeliveries;
	}

	public int[] getSlowBowlerDeliveries() {
		return slowBowlerDeliveries;
	}

	public void setFastBowlerDeliveries(int[] fastBowlerDeliveries) {
		this.fastBowlerDeliveries = fastBowlerDeliveries;
	}

	public void setSlowBowlerDeliveries(int[] slowBowlerDeliveries) {
		this.slowBowlerDeliveries = slowBowlerDeliveries;
	}

	public int getPercentage() {
		return percentage;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}

	int bowlingAcuricy;

	/**
	 * The getter name is spelled differently from the field and setter, but all three refer to the
	 * same value.
	 */
	public int getBowlingAccuracy() {
		return bowlingAcuricy;
	}

	public void setBowlingAcuricy(int bowlingAcuricy) {
		this.bowlingAcuricy = bowlingAcuricy;
	}

	int battingAccuracy;

	int bowlingSwing;

	int runSpeed;

	public int getBattingAccuracy() {
		return battingAccuracy;
	}

	public void setBattingAccuracy(int battingAccuracy) {
		this.battingAccuracy = battingAccuracy;
	}

	public int getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(int upgradeType) {
		this.upgradeType = upgradeType;
	}

	public int getRunSpeed() {
		return runSpeed;
	}

	public void setRunSpeed(int runSpeed) {
		this.runSpeed = runSpeed;
	}

	public int getBowlingSwing() {
		return bowlingSwing;
	}

	public void setBowlingSwing(int bowlingSwing) {
		this.bowlingSwing = bowlingSwing;
	}

	public int getMaxFastBowlingSpeed() {
		return maxFastBowlingSpeed;
	}

	public int getMaxFastBowlingSpeedEazy() {
		return maxFastBowlingSpeedEazy;
	}
	
	
	public int getMaxSpinBowlingSpeedEazy() {
		return maxSpinBowlingSpeedEazy;
	}
	
public int getMinFastBowlingSpeedEazy() {
	return minFastBowlingSpeedEazy;
}	

public int getMinSpinBowlingSpeedEazy() {
	return minSpinBowlingSpeedEazy;
}
	public void setMaxFastBowlingSpeed(int maxFastBowlingSpeed) {
		this.maxFastBowlingSpeed = maxFastBowlingSpeed;
	}

	public int getMinFastBowlingSpeed() {
		return minFastBowlingSpeed;
	}

	public void setMinFastBowlingSpeed(int minFastBowlingSpeed) {
		this.minFastBowlingSpeed = minFastBowlingSpeed;
	}

	public int getMinSpinBowlingSpeed() {
		return minSpinBowlingSpeed;
	}

	public void setMinSpinBowlingSpeed(int minSpinBowlingSpeed) {
		this.minSpinBowlingSpeed = minSpinBowlingSpeed;
	}

	public int getMaxSpinBowlingSpeed() {
		return maxSpinBowlingSpeed;
	}

	public void setMaxSpinBowlingSpeed(int maxSpinBowlingSpeed) {
		this.maxSpinBowlingSpeed = maxSpinBowlingSpeed;
	}
	
	
	/**
	 * The player argument is not used; only the batting flag is passed on.
	 */
	public void printAllValues(Player player,boolean isbatting) {
		
		printValues(isbatting);
	}
	
	
	public void printValues(boolean isbatting) {
		
	}
	
	
	
}
