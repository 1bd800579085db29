/*
 * Describes one delivery a bowler can bowl: allowed grids, speed range, restitution, run-up
 * direction, vertical speed, spin values, chance weight and a ball count. The speed and
 * restitution getters pass the stored values through BallVaritionAI instead of returning them as
 * stored. Direction codes 0–3 combine with the parent bowler's flip flag to pick the release x,
 * the run-up start x and the non-striker's side. Flipping swaps left and right. The fields can be
 * written to bytes and read back in the same order. The parent bowler is not part of those bytes,
 * so setParentBowler must be called before any getter that depends on the bowler.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.ai.BallVaritionAI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Delivery implements Serilizable {

	public int[] gridsAllowed;
	public int minSpeed;
	public int maxSpeed;
	public float restitution;
	int bowlerDirection;
	double vspeed = 0;
	double[] speen;

	/**
	 * Not serialized. Every position and side lookup, and getBowlerRunSpeed, dereferences it.
	 */
	Bowler parentBowler;

	int countedBalls;
	
	double chances = 0;
	
	public Delivery() {
		
	}
	
	public Delivery(int[] gridsAllowed, int minSpeed, int maxSpeed, float restitution, int bowlerDirection, double vspeed, double[] speen, double chances) {
		this.gridsAllowed = gridsAllowed;
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
		this.restitution = restitution;
		this.bowlerDirection = bowlerDirection;
		this.vspeed = vspeed;
		this.speen = speen;
		this.chances = chances;
	}
	
	public void setParentBowler(Bowler parentBowler) {
		this.parentBowler = parentBowler;
	}
	
	public int[] getGridsAllowed() {
		return gridsAllowed;
	}

	public void setGridsAllowed(int[] gridsAllowed) {
		this.gridsAllowed = gridsAllowed;
	}

	/**
	 * The stored minimum is a base value, and callers get whatever BallVaritionAI derives from it.
	 * The same holds for the maximum and for restitution.
	 */
	public int getMinSpeed() {
		return BallVaritionAI.getInst().getMinSpeed(minSpeed);
	}
	
	public int getCountedBalls() {
		return countedBalls;
	}

	public void setCountedBalls(int countedBalls) {
		this.countedBalls = countedBalls;
	}

	public void setMinSpeed(int minSpeed) {
		this.minSpeed = minSpeed;
	}

	public int getMaxSpeed() {
		return BallVaritionAI.getInst().getMaxSpeed(maxSpeed);
	}

	public void setMaxSpeed(int maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public float getRestitution() {
		return BallVaritionAI.getInst().getRestitution(restitution);
	}

	public void setRestitution(float restitution) {
		this.restitution = restitution;
	}

	public int getBowlerDirection() {
		return bowlerDirection;
	}

	public void setBowlerDirection(int bowlerDirection) {
		this.bowlerDirection = bowlerDirection;
	}

	public double getVspeed() {
		return vspeed;
	}

	public void setVspeed(double vspeed) {
		this.vspeed = vspeed;
	}

	public double[] getSpeen() {
		return speen;
	}

	public void setSpeen(double[] speen) {
		this.speen = speen;
	}

	public int getBowlerRunSpeed() {
		return GameConstants.BALLER_RUN_SPEED[parentBowler.getBowlerType()];
	}

	/**
	 * The direction code is compared with the two right-release x constants. When it equals either
	 * one, the side is left only when flipped. Otherwise it is left only when not flipped.
	 */
	public boolean isBowlingSideLeft() {
		if ((bowlerDirection == GameConstants.BALL_RELEASE_RIGHT_1X) || (bowlerDirection == GameConstants.BALL_RELEASE_RIGHT_2X)) {
			if (parentBowler.isFlipSide()) {
				return true;
			}
			return false;
		}
		return !parentBowler.isFlipSide();
	}

	/**
	 * Codes 0 and 2 give the left release x (1X and 2X) and codes 1 and 3 give the right one, and
	 * flipping swaps left and right. Any other code falls through to -1.
	 */
	public int getBowlerX() {

		if (parentBowler.isFlipSide()) {
			switch (bowlerDirection) {
			case 0:
				return GameConstants.BALL_RELEASE_RIGHT_1X;
			case 1:
				return GameConstants.BALL_RELEASE_LEFT_1X;

			case 2:
				return GameConstants.BALL_RELEASE_RIGHT_2X;
			case 3:
				return GameConstants.BALL_RELEASE_LEFT_2X;
			}
		} else {
			switch (bowlerDirection) {
			case 0:
				return GameConstants.BALL_RELEASE_LEFT_1X;
			case 1:
				return GameConstants.BALL_RELEASE_RIGHT_1X;

			case 2:
				return GameConstants.BALL_RELEASE_LEFT_2X;
			case 3:
				return GameConstants.BALL_RELEASE_RIGHT_2X;
			}
		}

		return -1;
	}

	public int getBowlerStartX() {
		int bowlerType = parentBowler.getBowlerType();

		// Bowler type 2 reads the column of type 0.
		if (bowlerType == 2) {
			bowlerType = 0;
		}

		if (!parentBowler.isFlipSide()) {
			switch (bowlerDirection) {
			case 0:
				return GameConstants.BALL_START_X[0][bowlerType];
			case 1:
				return GameConstants.BALL_START_X[2][bowlerType];

			case 2:
				return GameConstants.BALL_START_X[1][bowlerType];
			case 3:
				return GameConstants.BALL_START_X[3][bowlerType];
			}
		} else {
			// Flipped rows swap pairwise with the unflipped mapping, 0↔2 and 1↔3. Example:
			// flipped, direction 1 and type 2 read BALL_START_X[0][0].
			switch (bowlerDirection) {
			case 0:
				return GameConstants.BALL_START_X[2][bowlerType];
			case 1:
				return GameConstants.BALL_START_X[0][bowlerType];

			case 2:
				return GameConstants.BALL_START_X[3][bowlerType];
			case 3:
				return GameConstants.BALL_START_X[1][bowlerType];
			}
		}

		return -1;
	}

	/**
	 * Directions 0 and 2 give 1, or 0 when flipped. Directions 1 and 3 (and any other code) give
	 * the reverse.
	 */
	public int getNonStrikeBatsmanSide() {

		if ((bowlerDirection == 0) || (bowlerDirection == 2)) {

			if (parentBowler.isFlipSide()) {
				return 0;
			} else {
				return 1;
			}
		} else {
			if (parentBowler.isFlipSide()) {
				return 1;
			} else {
				return 0;
			}
		}

	}

	public double getChances() {
		return chances;
	}

	public void setChances(double chances) {
		this.chances = chances;
	}

	/**
	 * The field order here must match deserialize exactly, since the bytes carry no field tags.
	 * countedBalls is written last.
	 */
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeIntArray(bos, gridsAllowed);
		Util.writeInt(bos, minSpeed, 4);
		Util.writeInt(bos, maxSpeed, 4);
		Util.writeFloat(bos, restitution);
		Util.writeInt(bos, bowlerDirection, 4);
		Util.writeDouble(bos, vspeed);
		Util.writeDoubleArray(bos, speen);
		Util.writeDouble(bos, chances);
		Util.writeInt(bos, countedBalls, 4);
		return bos.toByteArray();
	}

	/**
	 * Overwrites every serialized field in place and returns the same stream. Whatever follows in
	 * it is left for the next reader.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		gridsAllowed = Util.readIntArray(bis);
		minSpeed = Util.readInt(bis, 4);
		maxSpeed = Util.readInt(bis, 4);
		restitution =Util. readFloat(bis);
		bowlerDirection = Util.readInt(bis, 4);
		vspeed = Util.readDouble(bis);
		speen = Util.readDoubleArray(bis);
		chances = Util.readDouble(bis);
		countedBalls = Util.readInt(bis, 4);
		return bis;
	}

	@Override
	public int getClassCode() {
		return 108;
	}

	

}
