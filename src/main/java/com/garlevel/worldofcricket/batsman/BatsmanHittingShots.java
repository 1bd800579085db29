/*
 * Bundles the tuning data for one batting shot: animation indices, collision frames, allowed
 * grids, angles and hit forces, plus an attack-type code, a y shift and a ball velocity factor.
 * The two shorter constructors chain into the ten-argument one, which stores the arrays as given
 * and then runs port, so the force arrays passed in are rescaled in place. A ShotGridDetails set
 * afterwards can override the collision frame per grid.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.Constants;

public class BatsmanHittingShots {

	/**
	 * The four attackType codes this class defines; the constructors and setAttackType do not
	 * check the stored value against them.
	 */
	public static final int ATTACK_LOFTED_PRIORITY = 0;
	public static final int ATTACK_GROUNDED_PRIORITY = 1;
	public static final int ATTACK_LOFTED = 2;
	public static final int ATTACK_GROUNDED = 3;
	/**
	 * Stays 0 unless the eleven-argument constructor sets it.
	 */
	private double ballVelocityFactor = 0;
	private int additionYShiftForShot = 0;
	
	int shotIndex;
	
	private int[] animIndex;
 	private int[] gridsAllowed;
 	private int[] angularAngles;
 	private int attackType;
 	private int[] loftedAngles;
	private int[] collisionFrames;
 	private int[] fource;
 	private int[] zfource;
	private ShotGridDetails gridDetails;
 	/**
 	 * Stores every array reference without copying and calls port last, so the caller's fource and
 	 * zfource arrays end up holding scaled values.
 	 */
 	public BatsmanHittingShots(int shotIndex, int attackType ,
 			int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angulaAngles , int[] loftedAngles,  int[] fource, int[] zfource, int yShift) {
		super();
		this.shotIndex = shotIndex;
		this.attackType = attackType;
		this.animIndex = animIndex ;
		this.gridsAllowed = gridsAllowed ;
		angularAngles = angulaAngles ;
		this.loftedAngles = loftedAngles;
		this.collisionFrames = collisionFrames;
		this.fource = fource ;
		this.zfource = zfource;
		this.additionYShiftForShot = yShift;
		port();
	}
 	public BatsmanHittingShots(int shotIndex, int attackType ,
			int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angulaAngles , int[] loftedAngles,  int[] fource, int yShift) {
		
		// Supplies a zfource of six zeros, so port can index it for a fource of up to six entries.
		this(shotIndex, attackType ,
				 animIndex, collisionFrames, gridsAllowed, angulaAngles , loftedAngles,   fource, new int[]{0, 0, 0, 0, 0, 0},yShift );
	}
 	
 	public int getAdditionYShiftForShot() {
		return additionYShiftForShot;
	}
 	public void setGridDetails(ShotGridDetails gridDetails) {
		this.gridDetails = gridDetails;
	}
 	public BatsmanHittingShots(int shotIndex, int attackType ,
 			int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angulaAngles , int[] loftedAngles,  int[] fource, int[] zfource, double ballVelocityFactor, int yShift) {
		this(shotIndex, attackType ,
				 animIndex, collisionFrames, gridsAllowed, angulaAngles , loftedAngles,   fource, zfource, yShift );
		// Assigned after the chained constructor returns; the port call made there does not read
		// it.
		this.ballVelocityFactor = ballVelocityFactor;
	}
	public double getBallVelocityFactor() {
		return ballVelocityFactor;
	}
 	
 	// Scales the hit forces to the current screen's physics scale
 	public void port(){
 		// A null fource skips scaling entirely; zfource is indexed by fource's positions, so it
 		// needs at least as many entries.
 		if(fource==null)
 			return;
 		for (int i = 0; i < fource.length; i++) {
 			fource[i] = (int) WorldOfCricketProjectHelper.portFource(fource[i], Constants.yScalePhysc);
 			zfource[i] = (int) WorldOfCricketProjectHelper.portFource(zfource[i], Constants.yScalePhysc);
		}
 	}

	private int[] getCollisionFrames() {
		return collisionFrames;
	}
	
	/**
	 * Prefers a per-grid frame from gridDetails, where -1 means no override, and otherwise falls
	 * back to the second stored collision frame, so collisionFrames needs two or more entries. For
	 * example, with no grid details and frames {4, 7, 9}, the result is 7.
	 */
	public int getCollisionFrame(int gridIndex){
		if(gridDetails!=null){
			int hitFrameIndex = gridDetails.getCollisionFrame(gridIndex);
			if (hitFrameIndex != -1)
				return hitFrameIndex;
		}
		return getCollisionFrames()[1];
	}

	public int getShotIndex() {
		return shotIndex;
	}

	public int[] getZfource() {
		return zfource;
	}

	public void setShotIndex(int shotIndex) {
		this.shotIndex = shotIndex;
	}

	public int getAttackType() {
		return attackType;
	}

	public void setAttackType(int attackType) {
		this.attackType = attackType;
	}

	public int[] getAnimIndex() {
		return animIndex;
	}

	public void setAnimIndex(int[] animIndex) {
		this.animIndex = animIndex;
	}

	public int[] getAngularAngles() {
		return angularAngles;
	}

	public void setAngularAngles(int[] angularAngles) {
		this.angularAngles = angularAngles;
	}

	public int[] getLoftedAngles() {
		return loftedAngles;
	}

	public void setLoftedAngles(int[] loftedAngles) {
		this.loftedAngles = loftedAngles;
	}

	public int[] getGridsAllowed() {
		return gridsAllowed;
	}

	public void setGridsAllowed(int[] gridsAllowed) {
		this.gridsAllowed = gridsAllowed;
	}

	public int[] getFource() {
		return fource;
	}

	/**
	 * Stores the array as is; unlike the constructor path, no port scaling is applied.
	 */
	public void setFource(int[] fource) {
		this.fource = fource;
	}
 	
	
	
	
	
}
