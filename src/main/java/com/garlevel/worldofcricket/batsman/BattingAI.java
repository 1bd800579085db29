/*
 * Picks a shot and a timing outcome for a computer-controlled batsman on each ball, and keeps a
 * rolling record of how fast the AI scored in recent innings. The static part loads and saves a
 * three-slot history of runs per 18 balls through Util record storage; projectTarget scales that
 * history to a match target, which resetOnce adjusts for difficulty and opponent. On each ball,
 * playShot filters availableShots by the current grid into lofted and grounded lists and may shift
 * the batsman a column. It then chooses a shot and hands off to one timing method, which fills the
 * shared aiResult. Callers set availableShots and the public grid, skill and ball fields before
 * playShot.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class BattingAI {
	

	
	/**
	 * Record name under which the innings history is read and written.
	 */
	public static String RMS_BATTIONG_AI = "appon_batting_Ai";
	
	/**
	 * Static flag that the fast timing method sets true and the three slower ones set false on
	 * each ball they handle.
	 */
	public static boolean findGap = false;
	
	
	/**
	 * Batsman grid cell, read as row*5+col; -1 makes playShot leave the ball.
	 */
	public int currentBattingGrid = -1;
	public int bowlingGrid;
	public boolean isBattingFirst = false;
	public int totalBalls = 0;
	public int ballsThrown = 0;
	public int bowlingSkills = 0;
	public int battingSkills = 0;
	public int battingTeamId;
	public int bowlingTeamId;
	
	/**
	 * Only recomputed in playShot when followDefinedTarget is set; otherwise it keeps whatever the
	 * caller stored.
	 */
	public float requiredRunRate = 0;
	public float currentRunRate = 0;
	public int currentScore = 0;
	
	/**
	 * searchedList gathers every shot allowed in the current grid; the lofted and grounded lists
	 * hold the same shots split by attack type.
	 */
	ArrayList<BatsmanHittingShots> searchedList = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> loftedShotsList = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> groundedShotsList = new ArrayList<BatsmanHittingShots>();
	/**
	 * Grid and shot index of the previous ball, written at the end of every timing method; they
	 * steer shot repetition and the perfect-timing bonus.
	 */
	int lastBallGrid=-1, lastPlayedShotIndex = -1; 
	
	
	ArrayList<BatsmanHittingShots> availableShots;
	/**
	 * Grid cells on the five-wide layout that add 10 to the perfect-timing bonus: the whole first
	 * and last columns plus 13, 18, 21 and 23.
	 */
	private static int[] badBallingGrid = new int[]{0,5,10,15,20,21,4,9,14,19,24,13,18,23};
	
	/**
	 * Shot choice draws from one helper and timing from the other.
	 */
	RandomGeneratorHelper randomHelperShots = new RandomGeneratorHelper();
	RandomGeneratorHelper randomHelperTiming = new RandomGeneratorHelper();
	/**
	 * Single result object, overwritten on every ball.
	 */
	BattingAIResult aiResult = new BattingAIResult();
	/**
	 * Score the AI aims for, set by resetOnce and fed into the required run rate.
	 */
	private int targetedScore = 0;
	/**
	 * Static history shared by all instances: average runs per 18 balls (-1 until known), the last
	 * three values, and how many innings were recorded.
	 */
	static int avgOfLastThreeInning = -1;
	static int[] valuesOfLastThreeInning;
	static int counterOfLastInnings = 0;
	/**
	 * Chance that a lofted shot is chosen; left unchanged when no rule in
	 * applyLoftedPerCreepyLogic matches.
	 */
	int loftedPercentage;
	boolean followDefinedTarget = false;
	/**
	 * Checked before every other timing band, so it yields PERFECT even when a miss is forced.
	 */
	int additionalPerfectPer = 0;
	
	public BattingAI() {
	}
	
	public void setAvailableShots(ArrayList<BatsmanHittingShots> availableShots) {
		this.availableShots = availableShots;
	}
	
	public BattingAIResult getAiResult() {
		return aiResult;
	}
	
	/**
	 * Loads the history once; a non-null array means it is already in memory. Read order (array,
	 * counter, average) must match the write order in updateRms, and with no stored record the
	 * history starts from three empty slots.
	 */
	public static void fillValuesFromRMS(){
		if (valuesOfLastThreeInning == null ) {
			byte []data =  Util.getRmsData(RMS_BATTIONG_AI);
			if (data != null) {
				try {
					ByteArrayInputStream bis = new ByteArrayInputStream(data);
					valuesOfLastThreeInning = (int[]) com.garlevel.miniframework.Util.readIntArray(bis);
					counterOfLastInnings = com.garlevel.miniframework.Util.readInt(bis, 4);
					avgOfLastThreeInning = com.garlevel.miniframework.Util.readInt(bis, 4);
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
			}else{
				valuesOfLastThreeInning = new int[3];
			}
		}
	}
	
	/**
	 * Writes the whole static history as one record, replacing the previous one.
	 */
	public static void updateRms(){
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			
			com.garlevel.miniframework.Util.writeIntArray(bos, valuesOfLastThreeInning);
			com.garlevel.miniframework.Util.writeInt(bos, counterOfLastInnings, 4);
			com.garlevel.miniframework.Util.writeInt(bos, avgOfLastThreeInning, 4);
			
			Util.updateRecord(RMS_BATTIONG_AI, bos.toByteArray());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Records a finished innings as runs per 18 balls; balls must be non-zero or the division
	 * throws. Example: 40 runs off 60 balls gives 40*18/60 = 12.
	 */
	public static void setAddValueAtAvgOfLastInnings(int score , int balls){
		fillValuesFromRMS();
		int scorePer = score * 3 * 6 / balls;
		int sum = 0;
		// From three innings on, the window slides and the newest value replaces the oldest;
		// before that, values fill slots in order and only filled slots are averaged, so the
		// second innings averages slots 0 and 1.
		if (counterOfLastInnings >= 3 ) {
			valuesOfLastThreeInning[0]= valuesOfLastThreeInning[1];
			valuesOfLastThreeInning[1]= valuesOfLastThreeInning[2];
			valuesOfLastThreeInning[2]= scorePer;
			for (int i = 0; i < valuesOfLastThreeInning.length; i++) {
				sum += valuesOfLastThreeInning[i];
			}
			sum = sum / valuesOfLastThreeInning.length;
		}else{
			
			valuesOfLastThreeInning[counterOfLastInnings] = scorePer;
			for (int i = 0; i < counterOfLastInnings+1; i++) {
				sum += valuesOfLastThreeInning[i];
			}
			sum = sum / (counterOfLastInnings+1);
		}
		avgOfLastThreeInning = sum;
		counterOfLastInnings++;
		
		// The cap stops the counter growing without limit; any value of 3 or more behaves the
		// same.
		if(counterOfLastInnings>10000){
			counterOfLastInnings=10000;
		}
		updateRms();
		
	}

	
	
	/**
	 * Sets the target once per innings. Example: a projected 80 becomes 104 on hard, then grows by
	 * the percentage calculatePer(0, 30, ...) gives for the opponent team's batting strength. The
	 * perfect-timing bonus is also cleared.
	 */
	public void resetOnce(Tour tour,boolean isFollowToTarget){
		targetedScore = projectTarget(battingTeamId, tour.getCurrentMatch().getTotalBalls());
		if (MatchSettingInformation.isHard()) {
			targetedScore = (targetedScore * 130)/100;// 130% of current batting capabilities
		}
		
		this.followDefinedTarget = isFollowToTarget;
		targetedScore = targetedScore + (targetedScore * WorldOfCricketProjectHelper.calculatePer(0, 30, PlayerManager.TEAM_BATTING_STRENGTH[tour.getCurrentMatch().getOpponentTeamId()])/100);

		additionalPerfectPer = 0;
	}

	/**
	 * Projects a target in runs per 18 balls, then scales it to the match length: 12 over 120
	 * balls gives 12*120/18 = 80. Before three innings exist it comes from team batting strength,
	 * where (strength-50)*2 turns 75 into 50.
	 */
	public static int projectTarget(int battingTeamId,int totalBalls){
		fillValuesFromRMS();
		int target = 0 ;
		if (counterOfLastInnings>=3) {
			// If no average has been computed yet (-1), the value is derived from team strength
			// with a small random spread.
			if (avgOfLastThreeInning == -1) {
				target = (WorldOfCricketProjectHelper.calculatePer(-10, +40, (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId]-50)*2) + 100 + WorldOfCricketProjectHelper.getRandomNumber(-5, 5))*30/100;
			}else{
				target = avgOfLastThreeInning;
			}
		}else{
			target = WorldOfCricketProjectHelper.calculatePer(+20, +35, (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId]-50)*2);
		}
		target = (target *totalBalls)/18;
		
		return target;
	}
	
	
	
	/**
	 * Sets loftedPercentage from run rates and balls left when both lists have shots. The first
	 * check can be overwritten by the chain below it: a required rate of 5 below the current rate
	 * ends at 35, not 20. With only one list filled it forces 100 or 0; with both empty it keeps
	 * its old value.
	 */
	public void applyLoftedPerCreepyLogic() {
		if (loftedShotsList.size() > 0 && groundedShotsList.size() > 0) {
			// requireRR change mean innings turning points
			if (requiredRunRate < currentRunRate && requiredRunRate <= 7) {
				loftedPercentage = 20;
			} // if we also have very less Balls left
			if (ballsThrown >= (totalBalls - 4)) {
				loftedPercentage = 80;
			} // we have less start rate
			else if (requiredRunRate <= 6) {
				loftedPercentage = 35;
			}// starter innings
			else if (requiredRunRate > 10) {
				loftedPercentage = 70;
			}// current run rate is too hot
			else if (currentRunRate > 15) {
				loftedPercentage = 80;
			}
		} else if (loftedShotsList.size() > 0) {
			loftedPercentage = 100;

		} else if (groundedShotsList.size() > 0) {
			loftedPercentage = 0;
		}
		
		// Test matches override all of the above: lofted only when getRandomNumber(0, 100) is
		// below 10.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
			//only 10% chances lofted shot
			if (WorldOfCricketProjectHelper.getRandomNumber(0, 100) < 10) {
				loftedPercentage = 100;
			}else{
				loftedPercentage = 0;
			}
		}
		
	}
	
	
	/**
	 * Timing for the most defensive play, built as cumulative bands: late first, then miss and
	 * perfect as shares of what is left, with early taking the rest. Matches longer than 30 balls
	 * use applySlowSafePlayMech instead.
	 */
	public void applySuperSlowPlayMech(int calculateAvgSkills,boolean forceToMiss){
		
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls()>30) {
			applySlowSafePlayMech(calculateAvgSkills, forceToMiss);
			return;
		}
		
		int teamBattingStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId]-50) * 2;
		
		findGap = false;
		int refLateTimingSkills = WorldOfCricketProjectHelper.calculatePer(52, 65, teamBattingStrength);
		// Bounds for the late band are 90% and 110% of the team value; e.g. 60 gives 54 and 66.
		int maxLateTimingSkills = (refLateTimingSkills * 110)/100;
		int minLateTimingSkills = (refLateTimingSkills * 90)/100;
		int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLateTimingSkills, maxLateTimingSkills, calculateAvgSkills);

		int remPer = 100-lateTimingSkills;
		// Each later band is a share of the remainder: with late at 60 and calculatePer giving 40,
		// miss is 40*40/100 = 16, leaving 24 for perfect and early.
		int misTimingSkills = (WorldOfCricketProjectHelper.calculatePer(45, 35, calculateAvgSkills) * remPer )/100;

		remPer = 100-lateTimingSkills-misTimingSkills;
		int perTimingSkills = (WorldOfCricketProjectHelper.calculatePer(5, 15, calculateAvgSkills) *remPer) /100;

		remPer = 100-lateTimingSkills-misTimingSkills-perTimingSkills;
		int earlyTimingSkills = 100-lateTimingSkills-misTimingSkills-perTimingSkills;

		int randomPer = randomHelperTiming.getNextRandomNumber();
		// The bonus is checked first and forceToMiss second; only then do the bands apply, each
		// compared with a running total.
		if(randomPer < additionalPerfectPer ){
			//perfect
			aiResult.timing = BattingAIResult.PERFECT;
		}else if(forceToMiss){
			aiResult.timing = BattingAIResult.MISS;
		}
		else if(randomPer < (lateTimingSkills) ){
			aiResult.timing = BattingAIResult.LATE;
		}else if(randomPer < (lateTimingSkills+misTimingSkills) ){
			aiResult.timing = BattingAIResult.MISS;
		}else if(randomPer < (lateTimingSkills+misTimingSkills+perTimingSkills)){
			aiResult.timing = BattingAIResult.PERFECT;
		}else{
			aiResult.timing = BattingAIResult.EARLY;
		}
		
		// per is drawn separately from the timing.
		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		 // Remembered for the repeat-grid bonus and shot variety on the next ball.
		 lastBallGrid = bowlingGrid;
		 lastPlayedShotIndex = aiResult.shotIndex;
		
		
		
	}
	
	/**
	 * Aggressive timing: a super-perfect band comes first, then perfect, late and miss bands each
	 * sized from what remains, with early taking the rest; perfect and late bounds are 92% to 108%
	 * of their team-based values.
	 */
	public void applyFastPlayMech(int calculateAvgSkills,boolean forceToMiss){
		findGap = true;
		int teamBattingStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId]-50) * 2;
		int superPerfecTimeingSkills = WorldOfCricketProjectHelper.calculatePer(40, 50, teamBattingStrength);

		int remPer = 100-superPerfecTimeingSkills;
		int refPerTimingSkills = (WorldOfCricketProjectHelper.calculatePer(40, 55, teamBattingStrength) *remPer) /100;
		
		int maxPerTimingSkills = (refPerTimingSkills * 108)/100;
		int minPerTimingSkills = (refPerTimingSkills * 92)/100;
		int perTimingSkills = WorldOfCricketProjectHelper.calculatePer(minPerTimingSkills, maxPerTimingSkills, calculateAvgSkills);

		remPer = 100-perTimingSkills-superPerfecTimeingSkills;
		int refLateTimingSkills = (WorldOfCricketProjectHelper.calculatePer(30, 45, teamBattingStrength) * remPer )/100;

		int maxLateTimingSkills = (refLateTimingSkills * 108)/100;
		int minLateTimingSkills = (refLateTimingSkills * 92)/100;

		int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLateTimingSkills, maxLateTimingSkills, calculateAvgSkills);
		remPer = 100-lateTimingSkills-perTimingSkills-superPerfecTimeingSkills;
		int misTimingSkills = (WorldOfCricketProjectHelper.calculatePer(40, 30, calculateAvgSkills) * remPer )/100;

		remPer = 100-(lateTimingSkills)-misTimingSkills- perTimingSkills-superPerfecTimeingSkills;
		int earlyTimingSkills = 100-(lateTimingSkills)-misTimingSkills- perTimingSkills-superPerfecTimeingSkills;

		int randomPer = randomHelperTiming.getNextRandomNumber();
		if(randomPer < additionalPerfectPer ){
			//perfect
			aiResult.timing = BattingAIResult.PERFECT;
		}else if(forceToMiss){
			aiResult.timing = BattingAIResult.MISS;
		}
		else if (randomPer < superPerfecTimeingSkills) {
			aiResult.timing = BattingAIResult.SUPER_PERFECT;
		}else if(randomPer < (perTimingSkills+superPerfecTimeingSkills) ){
			aiResult.timing = BattingAIResult.PERFECT;
		}else if(randomPer < (perTimingSkills+lateTimingSkills+superPerfecTimeingSkills) ){
			aiResult.timing = BattingAIResult.LATE;
		}else if(randomPer < (lateTimingSkills+misTimingSkills+perTimingSkills+superPerfecTimeingSkills)){
			aiResult.timing = BattingAIResult.MISS;
		}else{
			aiResult.timing = BattingAIResult.EARLY;
		}
		
		// SUPER_PERFECT is reported as PERFECT, so that band only enlarges the perfect share.
		if (aiResult.timing == BattingAIResult.SUPER_PERFECT) {
			aiResult.timing = 100;
			aiResult.timing = BattingAIResult.PERFECT;
		}
		
		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		 lastBallGrid = bowlingGrid;
		 lastPlayedShotIndex = aiResult.shotIndex;
		
	}


	/**
	 * Same band layout as applySuperSlowPlayMech but with a 45 to 65 team range for late and
	 * calculatePer(30, 20) for miss; it stands in for the super slow mode in matches over 30
	 * balls.
	 */
	public void applySlowSafePlayMech(int calculateAvgSkills,boolean forceToMiss){
		findGap = false;
		int teamBattingStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId]-50) * 2;
		int refLateTimingSkills = WorldOfCricketProjectHelper.calculatePer(45, 65, teamBattingStrength);
		int maxLateTimingSkills = (refLateTimingSkills * 110)/100;
		int minLateTimingSkills = (refLateTimingSkills * 90)/100;
		int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLateTimingSkills, maxLateTimingSkills, calculateAvgSkills);

		int remPer = 100-lateTimingSkills;
		int misTimingSkills = (WorldOfCricketProjectHelper.calculatePer(30, 20, calculateAvgSkills) * remPer )/100;

		remPer = 100-(lateTimingSkills)-misTimingSkills;
		int perTimingSkills = (WorldOfCricketProjectHelper.calculatePer(15, 30, calculateAvgSkills) *remPer) /100;

		remPer = 100-(lateTimingSkills)-misTimingSkills-perTimingSkills;
		int earlyTimingSkills = 100-(lateTimingSkills)-misTimingSkills-perTimingSkills;

		
		int randomPer = randomHelperTiming.getNextRandomNumber();
		if(randomPer < additionalPerfectPer ){
			//perfect
			aiResult.timing = BattingAIResult.PERFECT;
		}else if(forceToMiss){
			aiResult.timing = BattingAIResult.MISS;
		}
		else if(randomPer < (lateTimingSkills) ){
			aiResult.timing = BattingAIResult.LATE;
		}else if(randomPer < (lateTimingSkills+misTimingSkills) ){
			aiResult.timing = BattingAIResult.MISS;
		}else if(randomPer < (lateTimingSkills+misTimingSkills+perTimingSkills)){
			aiResult.timing = BattingAIResult.PERFECT;
		}else{
			aiResult.timing = BattingAIResult.EARLY;
		}
		
		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		 lastBallGrid = bowlingGrid;
		 lastPlayedShotIndex = aiResult.shotIndex;
		
	}
	/**
	 * Differs from applySlowSafePlayMech only in the miss band, which uses calculatePer(45, 35)
	 * and so leaves less room for perfect and early.
	 */
	public void applySlowPlayMech(int calculateAvgSkills,boolean forceToMiss){
		findGap = false;
		int teamBattingStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId]-50) * 2;
		int refLateTimingSkills = WorldOfCricketProjectHelper.calculatePer(45, 65, teamBattingStrength);
		int maxLateTimingSkills = (refLateTimingSkills * 110)/100;
		int minLateTimingSkills = (refLateTimingSkills * 90)/100;
		int lateTimingSkills = WorldOfCricketProjectHelper.calculatePer(minLateTimingSkills, maxLateTimingSkills, calculateAvgSkills);

		int remPer = 100-lateTimingSkills;
		int misTimingSkills = (WorldOfCricketProjectHelper.calculatePer(45, 35, calculateAvgSkills) * remPer )/100;

		remPer = 100-(lateTimingSkills)-misTimingSkills;
		int perTimingSkills = (WorldOfCricketProjectHelper.calculatePer(15, 30, calculateAvgSkills) *remPer) /100;

		remPer = 100-(lateTimingSkills)-misTimingSkills-perTimingSkills;
		int earlyTimingSkills = 100-(lateTimingSkills)-misTimingSkills-perTimingSkills;
		
		int randomPer = randomHelperTiming.getNextRandomNumber();
		if(randomPer < additionalPerfectPer ){
			//perfect
			aiResult.timing = BattingAIResult.PERFECT;
		}else if(forceToMiss){
			aiResult.timing = BattingAIResult.MISS;
		}
		else if(randomPer < (lateTimingSkills) ){
			aiResult.timing = BattingAIResult.LATE;
		}else if(randomPer < (lateTimingSkills+misTimingSkills) ){
			aiResult.timing = BattingAIResult.MISS;
		}else if(randomPer < (lateTimingSkills+misTimingSkills+perTimingSkills)){
			aiResult.timing = BattingAIResult.PERFECT;
		}else{
			aiResult.timing = BattingAIResult.EARLY;
		}
		
		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		
		 lastBallGrid = bowlingGrid;
		 lastPlayedShotIndex = aiResult.shotIndex;
		
	}

	
	/**
	 * Returns true when the ball is left alone with MISS timing, false when a shot and timing were
	 * written into aiResult. Super wides and an unset grid are always left.
	 */
	public boolean playShot(PlayingPlayer batsman) {

		if(WorldOfCricketEngine.isSuperWideBall){
			WorldOfCricketEngine.getInstance().getBatsmanObj().leaveBall();
			aiResult.timing = BattingAIResult.MISS;
			return true;
		}
		if (currentBattingGrid == -1) {
			WorldOfCricketEngine.getInstance().getBatsmanObj().leaveBall();
			aiResult.timing = BattingAIResult.MISS;
			return true;
		}
		
		//on a wide ball, play it only half of the time
		if (WorldOfCricketProjectHelper.getRandomNumber(0, 100) < 50 && WorldOfCricketEngine.isWideBall  || !WorldOfCricketEngine.isWideBall) {
		
			//calculating the required run rate everytime 
			if (followDefinedTarget) {
				requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(this.targetedScore,currentScore,totalBalls, ballsThrown);
			}
			
			// Since && binds before ||, the condition above always plays non-wide balls and plays
			// wides only when the draw is under 50; an accepted wide clears the flag here.
			WorldOfCricketEngine.isWideBall =false;
			
			// Clearing first matters because addAllApplicableShots only appends to searchedList.
			searchedList.removeAll(searchedList);
			addAllApplicableShots(currentBattingGrid, true);

			// Order matters: the lofted chance is set from the lists before shitColumns may
			// rebuild them for a new column.
			applyLoftedPerCreepyLogic();
			shitColumns(batsman);
			boolean forceToMiss = false;
			// The lofted path needs the probability to pass and a lofted shot other than just the
			// one played last ball; if the last shot is among several it is dropped to avoid a
			// repeat.
			if (randomHelperShots.isProbability(loftedPercentage) && loftedShotsList.size() != 0 && !(loftedShotsList.size() == 1 && loftedShotsList.get(0).getShotIndex() == lastPlayedShotIndex )) {
				int lastShot = shotAvailableIndex(loftedShotsList, lastPlayedShotIndex);
				if(lastShot!=-1 && loftedShotsList.size()>1){
					loftedShotsList.remove(lastShot);
				}
				aiResult.shot = loftedShotsList.get(WorldOfCricketProjectHelper.getRandomNumber(0,loftedShotsList.size()));
				aiResult.shotIndex = aiResult.shot.getShotIndex();
			} else {
				// If no grounded shot is usable the lofted shots stand in; if both are empty the
				// ball gets forced MISS timing and aiResult.shot keeps the previous ball's shot.
				if(groundedShotsList.size() == 0 || (groundedShotsList.size() == 1 && groundedShotsList.get(0).getShotIndex() == lastPlayedShotIndex )){
					groundedShotsList.removeAll(groundedShotsList);
					groundedShotsList.addAll(loftedShotsList);
				}
				int lastShot = shotAvailableIndex(groundedShotsList, lastPlayedShotIndex);
				if(lastShot!=-1 && groundedShotsList.size()>1){
					groundedShotsList.remove(lastShot);
				}
				if (groundedShotsList.size() > 0) {
					aiResult.shot = groundedShotsList.get(WorldOfCricketProjectHelper.getRandomNumber(0, groundedShotsList.size()));
					aiResult.shotIndex = aiResult.shot.getShotIndex();
				}else{
					forceToMiss = true;
				}

			}
			
			//set the timing 
			
			int calculateAvgSkills = (battingSkills + (100 - bowlingSkills)) / 2;
			// For the average above, batting 70 against bowling 40 gives (70+60)/2 = 65. The bonus
			// grows by 20 for each further ball in the same grid and resets when the grid changes.
			if (lastBallGrid == bowlingGrid) {
				additionalPerfectPer = additionalPerfectPer + 20;
			}else{
				additionalPerfectPer=0;
			}
			
			
			// Listed grids add 10 more each ball, so three balls in one listed grid give 10, then
			// 40, then 70.
			if (isItemAvailable(badBallingGrid, bowlingGrid)) {
				additionalPerfectPer = additionalPerfectPer + 10;
			}
			
			// Test matches always use the super slow mode; otherwise the last few balls go fast,
			// the first few go slow outside hard mode, and the required run rate picks the rest:
			// up to 7 slow or super slow, up to 13 (11 on hard) slow, above that fast.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
				applySuperSlowPlayMech(calculateAvgSkills, forceToMiss);
			}else if(totalBalls - ballsThrown < WorldOfCricketProjectHelper.getRandomNumber(2, 4)){
				applyFastPlayMech(calculateAvgSkills, forceToMiss);
			}else if(ballsThrown < WorldOfCricketProjectHelper.getRandomNumber(2, 4) && !MatchSettingInformation.isHard()){
				applySlowPlayMech(calculateAvgSkills,forceToMiss);
			}else{
				if (requiredRunRate<=7) {
					if (MatchSettingInformation.isHard()) {
						applySlowPlayMech(calculateAvgSkills,forceToMiss);
					}else{
						applySuperSlowPlayMech(calculateAvgSkills, forceToMiss);
					}
				}else if ((requiredRunRate<=13 && !MatchSettingInformation.isHard()) || (requiredRunRate<=11 && MatchSettingInformation.isHard()) ) {
					applySlowPlayMech(calculateAvgSkills,forceToMiss);
				}else{
					applyFastPlayMech(calculateAvgSkills, forceToMiss);
				}
			}
			
			return false;
			
		}
		WorldOfCricketEngine.getInstance().getBatsmanObj().leaveBall();
		aiResult.timing = BattingAIResult.MISS;
		
		return true;
	}

	/**
	 * Makes up to two attempts to move the batsman one column toward the centre when the grid
	 * offers no shot but the last one played, rebuilding the shot lists after each move. Example:
	 * grid 10 (row 2, column 0) becomes 11, then 12. Column 2 does not move but is searched again.
	 */
	public void shitColumns(PlayingPlayer batsman) {
		//shift the batsman a column toward the centre when no new shot fits the current grid
		for (int i2 = 0; i2 < 2; i2++) {
			if(searchedList.size() == 0 || (searchedList.size() == 1 && searchedList.get(0).getShotIndex() == lastPlayedShotIndex) ){
				int col = currentBattingGrid%5;
				int row = currentBattingGrid/5;
				// Move distance is a fifth of the grid width plus one.
				int dis = (GameConstants.BATSMAN_GRID_WIDTH/5) +1;

				if (col<=1) {
					WorldOfCricketEngine.getInstance().getBatsmanObj().setTargetDistance(dis);
					// The same column change is sent as opposite movement statuses for right and
					// left handers.
					if (!batsman.isLeftHanded()) {
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(1);
						col++;
					}else{
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(2);
						col++;
					}
				}else if (col >= 3) {
					WorldOfCricketEngine.getInstance().getBatsmanObj().setTargetDistance(dis);
					if (!batsman.isLeftHanded()) {
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(2);
						col--;
					}else{
						WorldOfCricketEngine.getInstance().getBatsmanObj().setMoveBatsmanStatus(1);
						col--;
					}
				}
				
				currentBattingGrid = row*5+col;
				searchedList.removeAll(searchedList);
				addAllApplicableShots(currentBattingGrid, true);
			}
		}
	
	}
	
	public boolean isWide() {
		return false;
	}
	public boolean isNoBall() {
		return false;
	}

	/**
	 * First position of the shot with this index, or -1.
	 */
	public int shotAvailableIndex(ArrayList<BatsmanHittingShots> al ,int index) {
		
		for (int i = 0; i < al.size(); i++) {
			if (al.get(i).getShotIndex() == index) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * A null allowed-grid array counts as no match.
	 */
	private int findItemInArray(final int item, int[] itemArray) {
		if (itemArray == null) {
			return -1;
		}
		for (int i = 0; i < itemArray.length; i++) {
			if (itemArray[i] == item) {
				return i;
			}
		}
		return -1;
	}
	private boolean isItemAvailable(int[] list, int item) {
		for (int i = 0; i < list.length; i++) {
			if (list[i] == item) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends matching shots to searchedList without clearing it; when andInOtherList is set the
	 * lofted and grounded lists are rebuilt, attack types 0 and 2 counting as lofted and all
	 * others as grounded. availableShots must be set before this runs.
	 */
	public void addAllApplicableShots(int gridId,boolean andInOtherList){
		if(andInOtherList){
			loftedShotsList.removeAll(loftedShotsList);
			groundedShotsList.removeAll(groundedShotsList);
		}
		for (int i = 0; i < availableShots.size(); i++) {
			if(findItemInArray(gridId, availableShots.get(i).getGridsAllowed()) != -1){
				searchedList.add(availableShots.get(i));
				if(andInOtherList){
					if(availableShots.get(i).getAttackType() == 0 || availableShots.get(i).getAttackType() == 2){
						loftedShotsList.add(availableShots.get(i));
					}else{
						groundedShotsList.add(availableShots.get(i));
					}
				}
			}

		}
	}
}
