/*
 * Makes captaincy choices: which batting end is still unfilled, who bats next, which bowler takes
 * the next over, the field setting and which side the bowler delivers from. Every method reads and
 * writes match state through the WorldOfCricketEngine singleton, and the class keeps no state of
 * its own. getOutBatsmanType returns the same values that selectNextBatsman takes. That method
 * asks getSelectNextBatsmanIndex for a player and, when it fills the striker's end, fills an empty
 * non-striker's end as well.
 */
package com.garlevel.worldofcricket.ai;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.ArrayList;

public class CaptainAi {

	public static final int SELECT_STRIKE_BATSMAN = 0;
	public static final int SELECT_NON_STRIKE_BATSMAN = 1;

	/**
	 * Reads only the opponent inning's flags: SELECT_STRIKE_BATSMAN while the striker's end is
	 * unset, SELECT_NON_STRIKE_BATSMAN when only the non-striker's end is unset, and -1 once both
	 * are set.
	 */
	public int getOutBatsmanType() {

		if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet()) {
			return SELECT_STRIKE_BATSMAN;
		}

		else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet()) {
			return SELECT_NON_STRIKE_BATSMAN;
		}
		return -1;
	}
	
	/**
	 * Uses the same end test, but a test match checks the current inning's flags and other matches
	 * check the opponent inning's. Returns the engine's current striker or non-striker for the
	 * unset end, or null when both ends are set.
	 */
	public PlayingPlayer getOutBatsman(){

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			}
			else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isNonStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
			}
			}else {
				if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			}

			else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
			}
		}
		return null;
	}

	
	
	public void reset() {
		
	}

	/**
	 * Acts only offline while the current inning is batting. In the first two overs the fielder
	 * position index comes from getRandomNumber(0, 5), and afterwards from getRandomNumber(5, 15).
	 */
	public void selectFieldPosition() {
		if (!MultiplayerHandler.getInstance().isInMultiplaerMode() && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < 2) {
				FielderManager.getInstance().setCurrentFielderPositionIndex(WorldOfCricketProjectHelper.getRandomNumber(0, 5));
			} else {
				FielderManager.getInstance().setCurrentFielderPositionIndex(WorldOfCricketProjectHelper.getRandomNumber(5, 15));
			}
		}
	}
	
	
	/**
	 * Keeps batsmen with status 0 from getTopSkillBatsMan, then only those sharing the first one's
	 * batting skill. The first of these is the default, but the first whose hand differs from the
	 * batsman at the other end replaces it. Example: skills 80, 80, 70 with hands right, left,
	 * left and a right-handed partner keep the first two and return the second's sequence id.
	 * Returns 0 when nobody is available or batsmanType is neither constant.
	 */
	public int getSelectNextBatsmanIndex(int batsmanType){

		ArrayList<PlayingPlayer> remainingBatsManWithSameSkill = new ArrayList<PlayingPlayer>();
		int currentBatsmanEXistingPoistion = 0;
		ArrayList<PlayingPlayer> remainingBatsMan = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> skilledBatsman = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBatsMan();
		
		for (int i = 0; i < skilledBatsman.size(); i++) {
			if (skilledBatsman.get(i).getCurrentPlayerStatus() == 0) {
				remainingBatsMan.add(skilledBatsman.get(i));
			}
		}
		
		if (!remainingBatsMan.isEmpty()) {
			// The skill level is taken from the first remaining entry, so the order given by
			// getTopSkillBatsMan decides it.
			int topSkill = remainingBatsMan.get(0).getBattingSkills();
			for (int i = 0; i < remainingBatsMan.size(); i++) {
				if (topSkill == remainingBatsMan.get(i).getBattingSkills()) {
					remainingBatsManWithSameSkill.add(remainingBatsMan.get(i));
				}
			}
		}

		if (!remainingBatsManWithSameSkill.isEmpty()) {
			currentBatsmanEXistingPoistion = remainingBatsManWithSameSkill.get(0).getPlayerSequenceId();
			// prefer a batsman whose hand differs from the partner at the other end
			if (batsmanType == SELECT_STRIKE_BATSMAN) {
				// For the striker's end the partner is the current non-striker; the branch below
				// compares against the striker instead.
				for (int i = 0; i < remainingBatsManWithSameSkill.size(); i++) {
					if (WorldOfCricketEngine.getInstance().getNonStrikeBatsman().getHand() != remainingBatsManWithSameSkill.get(i).getHand()) {
						currentBatsmanEXistingPoistion = remainingBatsManWithSameSkill.get(i).getPlayerSequenceId();
						break;
					}
				}
				return currentBatsmanEXistingPoistion;
			}else if (batsmanType == SELECT_NON_STRIKE_BATSMAN) {
				for (int i = 0; i < remainingBatsManWithSameSkill.size(); i++) {
					if (WorldOfCricketEngine.getInstance().getStrikeBatsman().getHand() != remainingBatsManWithSameSkill.get(i).getHand()) {
						currentBatsmanEXistingPoistion = remainingBatsManWithSameSkill.get(i).getPlayerSequenceId();
						break;
					}
					
				}
				return currentBatsmanEXistingPoistion;
			}
			
		}

		return 0;
	}
	

	/**
	 * The returned sequence id is used directly as a position in getBatsman(), so ids must match
	 * list positions. The outgoing batsman at that end is unloaded and the new one is set on the
	 * engine with status 3, which drops him from later status-0 picks. The opponent inning's flag
	 * for that end is then set.
	 */
	public void selectNextBatsman(int batsmanType) {
		int currentBatsmanEXistingPoistion = getSelectNextBatsmanIndex(batsmanType);

		if (batsmanType == SELECT_STRIKE_BATSMAN) {
			WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getStrikeBatsman());
			WorldOfCricketEngine.getInstance().setStrikeBatsman(currentBatsmanEXistingPoistion);
			((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(currentBatsmanEXistingPoistion)).setCurrentPlayerStatus(3);
			WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setStrikeBatsManSet(true);
			// The recursive call fills the non-striker's end and also resets the fielders, so
			// FielderManager.reset runs twice in that case.
			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet()) {
				selectNextBatsman(SELECT_NON_STRIKE_BATSMAN);
			}
		} else if (batsmanType == SELECT_NON_STRIKE_BATSMAN) {
			WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
			WorldOfCricketEngine.getInstance().setNonStrikeBatsman(currentBatsmanEXistingPoistion);
			((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(currentBatsmanEXistingPoistion)).setCurrentPlayerStatus(3);
			WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setNonStrikeBatsManSet(true);
		}
		FielderManager.getInstance().reset();
	}
	
	/**
	 * Returns the sequence id of the first available bowler of the requested kind: true asks for
	 * type 1, false for type 0. A null argument throws NullPointerException on unboxing unless the
	 * tutorial branch for two or more overs assigns it first.
	 */
	public int selectNextBowler(Boolean currentBowlerType) {

		// during the first-match tutorial, force the bowler type by overs thrown
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {
			if (FtueManager.getInstance().isFtueOn() && FlurryAnalyticsData.getInstance().getMatchesPlayed() < 1) {
				// Forces false for overs 0 and 1 and true from over 2 on, but only in the first
				// inning of a first match with the tutorial on.
				if (WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < 2) {
					if (currentBowlerType) {
						currentBowlerType = false;
					}
				} else {
					currentBowlerType = true;
				}
			}
		}
		int currentBowlerEXistingPoistion = 0;

		// Runs at over counts 0, 4, 8 and so on, before filtering, so the status test below reads
		// the values resetBowlerStatus leaves.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().getOverThrown() % 4 == 0) {
			WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
		}
		
		ArrayList<PlayingPlayer> fastBowler = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> slowBowler = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> skilledBowler = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBowler();
		
		// fast and slow bowlers both qualify by status 0
		for (int i = 0; i < skilledBowler.size(); i++) {
			
			// The flag is fixed for the whole loop, so only the list for the requested type is
			// ever filled and the other stays empty.
			if (currentBowlerType) {
				if (skilledBowler.get(i).getBowlerType() == 1 && skilledBowler.get(i).getBowlerStatus() == 0) {
					fastBowler.add(skilledBowler.get(i));
				}
			} else {
				if (skilledBowler.get(i).getBowlerType() == 0 && skilledBowler.get(i).getBowlerStatus() == 0) {
					slowBowler.add(skilledBowler.get(i));
				}
			}
		}
		// With true, slowBowler is empty and the first fastBowler is taken; with false, the first
		// slowBowler is taken. If the filled list is empty too, the result stays 0.
		if (currentBowlerType) {
			if(!slowBowler.isEmpty())currentBowlerEXistingPoistion = slowBowler.get(0).getPlayerSequenceId();
			else if(!fastBowler.isEmpty())currentBowlerEXistingPoistion = fastBowler.get(0).getPlayerSequenceId();
		} else {
			if(!fastBowler.isEmpty())currentBowlerEXistingPoistion = fastBowler.get(0).getPlayerSequenceId();
			else if(!slowBowler.isEmpty())currentBowlerEXistingPoistion = slowBowler.get(0).getPlayerSequenceId();
		}
		return currentBowlerEXistingPoistion;
	}
	
	/**
	 * Online, while batting, the bowler is always set to the flipped side. Offline, an even draw
	 * from getRandomNumber(0, 100) toggles the current side. After either change the non-striker's
	 * side is reset if a batsman object exists.
	 */
	public void selectBowlerSideRadomly() {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
				WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().setFlipSideO(true);
				if (WorldOfCricketEngine.getInstance().getBatsmanObj() != null) {
					WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
				}
			}
		} else {
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
				if (WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2 == 0) {
					WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().setFlipSideO(!WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().isFlipSide());
					if (WorldOfCricketEngine.getInstance().getBatsmanObj() != null) {
						WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
					}
				}
			}
		}
	}

	/**
	 * Does nothing online. Offline, while batting and only if the bowler allows switching, it
	 * toggles the side and resets the non-striker's side. It then resets the bowler's
	 * consecutive-hit count, so that count starts again after each switch.
	 */
	public void switchBowlerSide() {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting() && WorldOfCricketEngine.getInstance().getCurrentBowler().isSwitchSideEnabeled()) {
			{
				WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().setFlipSideO(!WorldOfCricketEngine.getInstance().getCurrentBowler().getBallerObject().isFlipSide());
				if (WorldOfCricketEngine.getInstance().getBatsmanObj() != null) {
					WorldOfCricketEngine.getInstance().getBatsmanObj().resetTheNonStrikeBatsmanSide();
				}
				WorldOfCricketEngine.getInstance().getCurrentBowler().resetBallHitedContinuoslyCount();
			}
		}
	}
}
