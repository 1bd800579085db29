/*
 * Abstract base for a tournament format. Subclasses report completion, receive match outcomes with
 * points and bonus points, and create and expose the current Match. Tour also holds a public flag
 * for whether the user batted first; TestMatchSeriesTour's byte form does not include this flag.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.util.Serilizable;

abstract public class Tour implements Serilizable {
	
	
	public boolean wasUserBatting = false;

	
	public void setWasUserBattingFirst(boolean wasUserBatting) {
	   this.wasUserBatting = wasUserBatting;
	}

    public boolean isWasUserBattingFirst() {
		return wasUserBatting;
	}

    
	/**
	 * returns whether the tour is complete
	 */
	public abstract boolean isComplete();
	
	public abstract void onWin(int points, int bonusPoint);
	
	public abstract void onLoose(int points, int bonusPoint);
	
	public abstract void onDraw(int points, int bonusPoint);
	
	
	/**
	 * generate next match of current tour
	 */
	
	public abstract void generateNextMatch(boolean userBatting,int diffculty,int totalBalls);
	
	public abstract Match getCurrentMatch();
	
	
	
}
