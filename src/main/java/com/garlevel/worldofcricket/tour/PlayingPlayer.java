/*
 * Holds one player's state for a single match, built on the Player base: batting tallies, bowling
 * tallies, dismissal details, batting status and timing-bar heights and images. Play code bumps
 * the counters through the add methods. addRunsGiven drives a scoring-streak counter that
 * isSwitchSideEnabeled reads, and the wicket and bowler-status changes clear it. compareTo picks
 * its ordering from static sort flags on WorldOfCricketEngine, so those flags must be set before a
 * sort. serialize and deserialize write and read the Player part first and then this class's
 * fields in one fixed order; the two Bitmaps are not part of that byte form.
 */
package com.garlevel.worldofcricket.tour;

import android.graphics.Bitmap;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.players.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class PlayingPlayer extends Player implements Comparable<PlayingPlayer>, Serilizable {

	/**
	 * Dismissal codes kept in wicketType by setWicketStatus; wicketType starts at -1, the same
	 * value as NOT_OUT.
	 */
	public static final int CATCH_OUT = 0;
	public static final int RUN_OUT = 1;
	public static final int BOWLED = 2;
	public static final int LBW = 3;

	public static final int NOT_OUT = -1;
	/**
	 * Values for currentPlayerStatus; they live in a separate field from the dismissal codes, so
	 * the overlap with CATCH_OUT and RUN_OUT numbers is harmless.
	 */
	public static final int NOT_BATTED_YET = 0;
	public static final int CURRENTLY_PLAYING = 1;
	public static final int ALREADY_OUT = 2;
	public static final int SELECTED_TO_BAT  = 3;

	/**
	 * Values for currentBowlerUsedStatus; changing the status through either setter also clears
	 * the run streak.
	 */
	public static final int NOT_USED_BOWLER = 0;
	public static final int USED_BOWLER = 1;

	public  int ballFaced;
	public  int ballsThrown;
	public  int wideBallsThrown;
	public  int totalSix;
	public  int totalFour;
	public  int runsScored;
	public  int runsGiven;
	public  int wicketTaken;
	/**
	 * The fifty and hundred flags are not written by serialize; deserialize derives them from
	 * runsScored.
	 */
	boolean isFiftyConsidered = false;
	boolean isHundredConsidered = false;
	public int currentPlayerStatus = NOT_BATTED_YET;
	
	
	boolean isFirstTimeFacingBall = true;
	/**
	 * Written to and read from the byte form, unlike the Bitmaps below.
	 */
	private boolean isOnStrike;
	Bitmap hudTimingBarImage;
	Bitmap timingBarImage;
	int safeHeight;
	int earlyHeight;
	int lateHeight;
	Bowler ballerObject;
	/**
	 * Filled by setWicketStatus along with the fielder name and wicketType.
	 */
	private String wicketTakenBowlerName = null;
	private String wicketTakenFielderName = null;
	private int wicketType = -1;
	private int currentBowlerUsedStatus = NOT_USED_BOWLER;
	/**
	 * Counts consecutive addRunsGiven calls that added runs; isSwitchSideEnabeled turns true at 3.
	 */
	private int ballHitedContinuoslyCount=0;
	
	public PlayingPlayer() {		
	}
	
	/**
	 * Fills this object's Player fields by handing it to player.copy, leaving every match counter
	 * at zero.
	 */
	public PlayingPlayer(Player player) {
		player.copy(this);
	}
	
	public boolean isFiftyConsidered() {
		return isFiftyConsidered;
	}
	
	public boolean isHundredConsidered() {
		return isHundredConsidered;
	}
	
	public void setFiftyConsidered(boolean isFiftyConsidered) {
		this.isFiftyConsidered = isFiftyConsidered;
	}
	
	public void setHundredConsidered(boolean isHundredConsidered) {
		this.isHundredConsidered = isHundredConsidered;
	}

	/**
	 * @param isFirstTimeFacingBall the isFirstTimeFacingBall to set
	 */
	public void setFirstTimeFacingBall(boolean isFirstTimeFacingBall) {
		this.isFirstTimeFacingBall = isFirstTimeFacingBall;
	}

	/**
	 * @return the isFirstTimeFacingBall
	 */
	public boolean isFirstTimeFacingBall() {
		return isFirstTimeFacingBall;
	}

	public void setSafeHeight(int safeHeight) {
		this.safeHeight = safeHeight;
	}

	public void setEarlyHeight(int earlyHeight) {
		this.earlyHeight = earlyHeight;
	}

	public void setLateHeight(int lateHeight) {
		this.lateHeight = lateHeight;
	}
	
	
	public int getSafeHeight() {
		return safeHeight;
	}


	public int getEarlyHeight() {
		return earlyHeight;
	}


	public int getLateHeight() {
		return lateHeight;
	}


	/**
	 * @param hudTimingBarImage the hudTimingBarImage to set
	 */
	public void setHudTimingBarImage(Bitmap hudTimingBarImage) {
		this.hudTimingBarImage = hudTimingBarImage;
	}


	/**
	 * @return the hudTimingBarImage
	 */
	public Bitmap getHudTimingBarImage() {
		return hudTimingBarImage;
	}


	/**
	 * @param timingBarImage the timingBarImage to set
	 */
	public void setTimingBarImage(Bitmap timingBarImage) {
		this.timingBarImage = timingBarImage;
	}


	/**
	 * @return the timingBarImage
	 */
	public Bitmap getTimingBarImage() {
		return timingBarImage;
	}


	public int getBallFaced() {
		return ballFaced;
	}

	public void setBallFaced(int ballFaced) {
		this.ballFaced = ballFaced;
	}
	
	public void addBallFaced(int ballFaced) {
		this.ballFaced += ballFaced;
	}

	public int getBallsThrown() {
		return ballsThrown;
	}

	/**
	 * Although the parameter is named oversThrown, the stored value is a ball count:
	 * isMaxOverThrown divides it by 6.
	 */
	public void setBallsThrown(int oversThrown) {
		this.ballsThrown = oversThrown;
	}
	
	public void addBallsThrown(int oversThrown) {
		this.ballsThrown += oversThrown;
	}

	public int getWideBallsThrown() {
		return wideBallsThrown;
	}

	public void setWideBallsThrown(int wideBallsThrown) {
		this.wideBallsThrown = wideBallsThrown;
	}

	public void addWideBallsThrown(int wideBallsThrown) {
		this.wideBallsThrown += wideBallsThrown;
	}

	
	public Bowler getBallerObject() {
		return ballerObject;
	}

	public void setBallerObject( Bowler ballerObject) {
		this.ballerObject = ballerObject;
	}

	public int getTotalSix() {
		return totalSix;
	}

	public void setTotalSix(int totalSix) {
		this.totalSix = totalSix;
	}

	public int getTotalFour() {
		return totalFour;
	}

	public void setTotalFour(int totalFour) {
		this.totalFour = totalFour;
	}

	public int getRunsScored() {
		return runsScored;
	}
	
	public void setRunsScored(int runsScored) {
		this.runsScored = runsScored;
	}
	
	public void addRunsScored(int runsScored) {
		this.runsScored += runsScored;
	}

	public void addRunsGiven(int runsGiven) {
		this.runsGiven += runsGiven;
		// This tests this call's runs: a call that adds runs extends the streak and one that adds
		// none clears it. The streak is also cleared by addWicketsTaken,
		// resetBowlerStatus and setCurrentBowlerUsedStatus.
		if(runsGiven > 0){
        	ballHitedContinuoslyCount++;
        }else{
        	ballHitedContinuoslyCount = 0;
        }
	}

	/**
	 * True once three calls in a row added runs; for example, calls of 4, 1 and 2 reach a count of
	 * 3 and return true, and a following call with 0 resets it to false.
	 */
	public boolean isSwitchSideEnabeled(){
		return ballHitedContinuoslyCount>= 3;
	}

	public void resetBallHitedContinuoslyCount(){
		ballHitedContinuoslyCount = 0;
	}
	public int getRunsGiven() {
		return runsGiven;
	}

	public void addWicketsTaken(int wicketTaken) {
		this.wicketTaken += wicketTaken;
		resetBallHitedContinuoslyCount();
	}

	public int getWicketTaken() {
		return wicketTaken;
	}
	
	public boolean isOnStrike() {
		return isOnStrike;
	}

	public void setOnStrike(boolean isOnStrike) {
		this.isOnStrike = isOnStrike;
	}

	public int getCurrentPlayerStatus() {
		return currentPlayerStatus;
	}
	
	public void setCurrentPlayerStatus(int currentPlayerStatus) {
		this.currentPlayerStatus = currentPlayerStatus;
	}
	
	/**
	 * Integer percentage, truncated: 37 runs off 24 balls gives 3700 / 24 = 154. When either value
	 * is zero it returns 0, which also avoids dividing by zero.
	 */
	public int getStrikeRate() {
		if (getRunsScored() > 0 && getBallFaced() > 0) {
			return ((getRunsScored() * 100) / getBallFaced());
		}
		return 0;
	}
	
	public boolean IsOut() {
		return currentPlayerStatus == ALREADY_OUT;
	}
		
	
	/**
	 * Returns other minus this, so an ascending sort puts the larger values first. Batting sorts
	 * by runs scored or by batting skill. Bowling sorts by bowling skill, or by score: more
	 * wickets come first; with equal nonzero wickets, fewer runs given come first. With zero
	 * wickets each, this bowler at 0 runs and the other at 5 returns 5, which places this bowler
	 * after the other. When no flag selects a branch, it falls back to runs scored.
	 */
	@Override
	public int compareTo(PlayingPlayer anotherPlayingPlayer) {
		if (WorldOfCricketEngine.SORT_BATSMAN) {
			if (WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE) {
				return (anotherPlayingPlayer.getRunsScored() - this.getRunsScored());
			} else if (WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL) {
				return (anotherPlayingPlayer.getBattingSkills() - this.getBattingSkills());
			}

		} else {
			if (WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE) {

				int anotherRunsGiven = anotherPlayingPlayer.getRunsGiven();
				int anotherWicketTaken = anotherPlayingPlayer.getWicketTaken();

				if (anotherWicketTaken == this.getWicketTaken()) {
					if (anotherRunsGiven == this.getRunsGiven()) {
						return (anotherWicketTaken - this.getWicketTaken());
					}

					if (anotherWicketTaken == 0) {
						if (this.getRunsGiven() == anotherRunsGiven) {
							return (anotherWicketTaken - this.getWicketTaken());
						}
						// a bowler who gave no runs ranks ahead of one who did
						if (this.getRunsGiven() == 0 || anotherRunsGiven == 0) {
							return (anotherRunsGiven - this.getRunsGiven());
						} else {
							return (this.getRunsGiven() - anotherRunsGiven);
						}

					} else {
						if (this.getRunsGiven() == anotherRunsGiven) {
							return (anotherWicketTaken - this.getWicketTaken());
						}
						return (this.getRunsGiven() - anotherRunsGiven);
					}
				} else {
					return (anotherWicketTaken - this.getWicketTaken());
				}
			} else if (WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL) {
				return (anotherPlayingPlayer.getBowlingSkills() - this.getBowlingSkills());
			}
		}
		return (anotherPlayingPlayer.getRunsScored() - this.getRunsScored());
	}

	/**
	 * fielderId==1 takes the current bowler as fielder,
	 * fielderId==-1 then no fielder taken wicket
	 * 
	 * @param fielderId
	 * @param bowlerName
	 * @param wicketType
	 */
	public void setWicketStatus(int fielderId, String bowlerName, int wicketType) {
		// An id of 1 takes the engine's current bowler, and -1 stores a single space. Any other id
		// indexes the current inning's bowler list; if that lookup throws, for example because the
		// index is out of range, the entry at index 0 is used.
		if(fielderId==1){
				wicketTakenFielderName = WorldOfCricketEngine.getInstance().getCurrentBowler().getName();
		}
		else if (fielderId!=-1) {
			try {
				wicketTakenFielderName = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning()
						.getBowlers().get(fielderId)).getName();
			} catch (Exception e) {
				wicketTakenFielderName =  wicketTakenFielderName = ((PlayingPlayer) WorldOfCricketEngine.getInstance()
						.getCurrentInning().getBowlers().get(0)).getName();
			}
		} else {
			wicketTakenFielderName = " ";
		}
		wicketTakenBowlerName = bowlerName;
		this.wicketType = wicketType;
	}
	
	public String getWicketTakenBowlerName(){
		return wicketTakenBowlerName;
	}


	public String getWicketTakenFielderName() {
		return wicketTakenFielderName;
	}
	
	public int getWicketType(){
		return wicketType;
	}

	public int getBowlerStatus(){
		return currentBowlerUsedStatus;
	}

	public void resetBowlerStatus(){
		currentBowlerUsedStatus = NOT_USED_BOWLER;
		resetBallHitedContinuoslyCount();
	}

	public void setCurrentBowlerUsedStatus(int currentBowlerUsedStatus){
		this.currentBowlerUsedStatus = currentBowlerUsedStatus;
		resetBallHitedContinuoslyCount();
	}
	
	/**
	 * In play mode state 3 there is never a limit. Otherwise the limit is two whole overs: 11
	 * balls gives 11 / 6 = 1 and returns false, while 12 balls gives 2 and returns true.
	 */
	public boolean isMaxOverThrown(){
		if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			return false;
		}
		return (getBallsThrown()/6)>=2;
	}
	
	@Override
	public byte[] serialize() throws Exception {
		 //Important Note while writting and reading Respect sequence, and iteration

   
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The base Player bytes go first, so deserialize must call super.deserialize before
		// reading any field here.
		bos.write(super.serialize());
		Util.writeInt(bos, ballFaced,4);
		Util.writeInt(bos, ballsThrown,4);
		Util.writeInt(bos, wideBallsThrown,4);
		Util.writeInt(bos, totalSix,4);
		Util.writeInt(bos, totalFour,4);
		Util.writeInt(bos, runsScored,4);
		Util.writeInt(bos, runsGiven,4);
		Util.writeInt(bos, wicketTaken,4);
		Util.writeBoolean(bos, isOnStrike);
		Util.writeInt(bos, currentPlayerStatus,4);
		// A presence flag precedes the optional Bowler, so the reader knows whether to expect its
		// bytes.
		if(ballerObject == null){
			Util.writeBoolean(bos, false);
		}else {
			Util.writeBoolean(bos, true);
			Serilize.serialize(ballerObject, bos);
		}
		Util.writeInt(bos, safeHeight,4);
		Util.writeInt(bos, earlyHeight,4);
		Util.writeInt(bos, lateHeight,4);
		Util.writeBoolean(bos, isFirstTimeFacingBall);
		
		// The name is written behind a boolean flag so that a null value comes back as null.
		if(wicketTakenBowlerName == null){
			 Util.writeBoolean(bos, false);
		}else {
			Util.writeBoolean(bos, true);
			Util.writeString(bos, wicketTakenBowlerName);
		}
		// Written signed because the default value is -1.
		Util.writeSignedInt(bos, wicketType,4);
		Util.writeInt(bos, currentBowlerUsedStatus,4);
		Util.writeInt(bos, ballHitedContinuoslyCount,4);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		 //Important Note while writting and reading Respect sequence, and iteration
		
		super.deserialize(bis);
		ballFaced =Util.readInt(bis, 4);
		ballsThrown =Util.readInt(bis, 4);
		wideBallsThrown =Util.readInt(bis, 4);
		totalSix =Util.readInt(bis, 4);
		totalFour =Util.readInt(bis, 4);
		runsScored =Util.readInt(bis, 4);
		// The milestone flags are rebuilt from the score. A score of 120 sets only the hundred
		// flag, and a score of 75 sets only the fifty flag.
		if (runsScored >= 50 && runsScored < 100) {
			this.setFiftyConsidered(true);
		}
		if (runsScored >= 100) {
			this.setHundredConsidered(true);
		}
		runsGiven =Util.readInt(bis, 4);
		wicketTaken =Util.readInt(bis, 4);
		isOnStrike =Util.readBoolean(bis);
		currentPlayerStatus =Util.readInt(bis, 4);
		if (Util.readBoolean(bis)) {
			ballerObject = (Bowler) Serilize.deserialize(bis, CricketSerilize.getInstance());
		}
		safeHeight =Util.readInt(bis, 4);
		earlyHeight =Util.readInt(bis, 4);
		lateHeight =Util.readInt(bis, 4);
		isFirstTimeFacingBall =Util.readBoolean(bis);
		if (Util.readBoolean(bis)) {
			wicketTakenBowlerName = Util.readString(bis);
		}else {
			wicketTakenBowlerName = null;
		}
		wicketType =Util.readSignedInt(bis, 4);
		currentBowlerUsedStatus =Util.readInt(bis, 4);
		ballHitedContinuoslyCount =Util.readInt(bis, 4);
		return bis;
	}

	@Override
	public int getClassCode() {
		// Type code 106, distinct from the 103 and 112 that Team and TestMatchSeriesTour return.
		return 106;
	}
}
