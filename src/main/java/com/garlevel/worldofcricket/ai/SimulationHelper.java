/*
 * Simulates cricket deliveries without player input, for test innings through simulateTest and for
 * limited-overs innings through simulate, writing each result into the Match's current inning and
 * the engine's batsman and bowler objects. Each legal ball combines the striker's batting accuracy
 * and the bowler's bowling accuracy into one skill, computes a team strength, and picks one of
 * three play mechanisms from the required run rate. A mechanism splits 100 into late, miss,
 * perfect and early bands (fast play adds super perfect), draws a number to pick a band, then
 * getValuesAsPerPercent draws again to pick an outcome slot from that band's weight table.
 * addResultRuns applies the outcome as runs or a wicket and returns true when the innings, or a
 * test's last day, ends.
 */
package com.garlevel.worldofcricket.ai;

import com.garlevel.util.Util;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.RandomGeneratorHelper;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public class SimulationHelper {
	
	/**
	 * Created on the first getInst call and reused by every later call.
	 */
	static SimulationHelper inst;
	
	/**
	 * One generator feeds the extras rolls, band selection and outcome selection, so every draw
	 * advances the same sequence.
	 */
	RandomGeneratorHelper randomHelperShots = new RandomGeneratorHelper();

	/**
	 * Weight tables aligned with runs_index: slot i holds the weight of outcome runs_index[i].
	 * LATE, PERFECT, SUPER_PERFECT and EARLY each sum to 100; MISS puts 20 on each of its last two
	 * slots.
	 */
	int[] LATE_PERCENT 			= new int[]{20, 30, 20, 10, 10, 5, 0, 5, 0, 0};
	int[] MISS_PERCENT 			= new int[]{0, 0, 0, 0, 0, 0, 0, 0, 20, 20};
	int[] PERFECT_PERCENT 		= new int[]{15, 10, 10, 5, 30, 20, 5, 5, 0, 0};
	int[] SUPER_PERFECT_PERCENT = new int[]{10, 5, 5, 5, 35, 30, 5, 5, 0, 0};
	int[] EARLY_PERCENT 		= new int[]{30, 20, 10, 0, 0, 0, 30, 10, 0, 0};
	
	// Outcome per percent slot: runs scored, negative values are wicket codes
	int[] runs_index = new int[]
							{
								0,
								1,
								2,
								3,
								4,
								6,
								-2,
								-3,
								-4,
								-5
							};
	
	/**
	 * Wicket codes matching negative runs_index slots; addResultRuns switches on them to choose
	 * the dismissal values passed to setWicketStatus.
	 */
	public static final int BOWLED_OUT = -4;
	public static final int LBW_OUT = -4;
	public static final int CATCH_OUT = -2;
	public static final int RUN_OUT = -3;
	
	public static SimulationHelper getInst() {
		if(inst == null){
			inst = new SimulationHelper();
		}
		return inst;
	}
	
	/**
	 * Exchanges only the striker and non-striker index values through a temporary. When the
	 * innings continues, the simulate methods rebuild the batsman objects from these indices after
	 * their loops.
	 */
	public void swapBatsman(Match match){

		int strikeBatsman = match.getCurrentInning().getCurrentStrikeBatsmanVar();
		match.getCurrentInning().setCurrentStrikeBatsmanVarOnly(match.getCurrentInning().getCurrentNonStrikeBatsmanVar());
		match.getCurrentInning().setCurrentNonBatsmanVar(strikeBatsman);
		
	}
	
	/**
	 * Simulates up to balls legal deliveries of a test innings, or every ball left in the match
	 * when balls is -1, and stops early when addResultRuns reports the innings or match over.
	 */
	public void simulateTest(Match match, int balls){
		
		int targetRuns = 0;
		
		// The fourth innings chases the inning's own target; any other innings aims at a projected
		// target from BattingAI.
		if(match.isSecondInning() && match.getInningId() == 4){
			targetRuns = match.getCurrentInning().getTarget();
		}else{
			targetRuns 	= BattingAI.projectTarget(match.getCurrentInning().getBattingTeamId(), match.getTotalBalls());
			if(!match.getCurrentInning().isBatting()){
				if(MatchSettingInformation.isHard()){
					// Hard mode raises the projection by 30% with integer division, e.g. 240
					// becomes 240 * 130 / 100 = 312.
					targetRuns = (targetRuns * 130) / 100;
				}
			}
		}
		
		int totalBallsRemaingOfCurrentDay = (match.getMaxBallsInADay() - match.getBallsThrownInADay());
		
		// Full days after today: with 540 balls a day, 5 days and day counter 1, this is 540 * (5
		// - 2) = 1620, added to what remains of today.
		int remainingDaysBalls = (match.getMaxBallsInADay() * ((match.getMaxDays() - (match.getCurrentDayCounter() + 1))));
			
		// On the last day or beyond, maxDays - (counter + 1) is zero or negative, so only today's
		// balls remain.
		if(remainingDaysBalls < 0)remainingDaysBalls = 0;
		
		int totalBallsRemaing = totalBallsRemaingOfCurrentDay + remainingDaysBalls;
		int ballToSimulate = totalBallsRemaing;
		
		if(balls != -1){
			ballToSimulate	= Math.min(ballToSimulate, balls) ;
		}
		int currentScore 	= match.getCurrentInning().getRuns();
		int totalBalls 		= totalBallsRemaing;
		int ballsThrowm 	= match.getCurrentInning().getBallsThrown();
		int ballCounter 	= match.getCurrentInning().getCurrentBallCounter();
		
		boolean isInningOverOverall = false;
		
		for (int i = 0; i < ballToSimulate; i++) {
			
			boolean isNoBall = false;
			boolean isWide = false;

			// Six legal balls close an over: the count resets, overs increase, the captain AI
			// picks the next bowler, strike rotates and the engine's last-over record resets. The
			// spinner flag is read from the bowler type before setCurrentBowler replaces the
			// bowler.
			if(ballCounter >= 6){
				ballCounter = 0;
				boolean isSpinner = false;
				if(WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 0){
					isSpinner = true;
				}
				match.getCurrentInning().setOverThrown(match.getCurrentInning().getOverThrown() + 1);

				match.getCurrentInning().setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBowler(isSpinner), false);
				swapBatsman(match);
				WorldOfCricketEngine.getInstance().resetLastOver();

			}
			// The wide roll happens only when the no-ball roll fails; both extras are handled the
			// same way below.
			if(isProbability(7)){
				isNoBall = true;
			}else if(isProbability(7)){
				isWide = true;
			}
			
			if(isNoBall || isWide)
			{
				match.getCurrentInning().getCurrentBowlerObj().addWideBallsThrown(1);
				match.getCurrentInning().addRuns(1);
				match.getCurrentInning().getCurrentBowlerObj().addRunsGiven(1);
				// The extra gives one run to the innings and bowler, but i-- keeps it from using
				// up the ball budget, and ballCounter is not advanced, so the over still needs six
				// legal balls.
				i--;
				
				continue;
			}
			
			float requestRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(targetRuns, currentScore, totalBalls, ballsThrowm);
			
			match.getCurrentInning().getCurrentBowlerObj().addBallsThrown(1);
			
			int battingSkills 	= UpgradeManager.getInst().getBattingUpgradeLevel(match.getCurrentInning().getCurrentStrikeBatsman()).getBattingAccuracy();
			int bowlingSkills 	= UpgradeManager.getInst().getBattingUpgradeLevel(match.getCurrentInning().getCurrentBaller()).getBowlingAccuracy();
			// Higher batting and lower bowling accuracy raise the skill, e.g. batting 70 and
			// bowling 40 give (70 + 60) / 2 = 65.
			int avgSkills 		= (battingSkills + (100 - bowlingSkills)) / 2;
			
			// Shifts the team's batting strength around 50 and doubles it, e.g. 80 gives 60, 50
			// gives 0 and 40 gives -20.
			int teamStrength = (PlayerManager.TEAM_BATTING_STRENGTH[match.getCurrentInning().getBattingTeamId()] - 50) * 2; 
			
			boolean isInningOver = false;
			
			// Counted before the mechanism runs, so the end-of-day check in addResultRuns already
			// includes this ball.
			match.incrementBallsThorwnInaDay();
			
			// Only the fourth innings picks its mechanism by required run rate; earlier innings
			// always use super slow play.
			if(match.getInningId() == 4){
				if(requestRunRate <= 7){
					isInningOver = applySuperSlowPlayMech(avgSkills, match, teamStrength);
				}else if(requestRunRate <= 13){
					isInningOver = applySlowPlayMech(avgSkills, match, teamStrength);
				}else{
					isInningOver = applyFastPlayMech(avgSkills, match, teamStrength);
				}
			}else{
				isInningOver = applySuperSlowPlayMech(avgSkills, match, teamStrength);
			}
			
			// Ball bookkeeping happens even on the ball that ends the innings, before the loop
			// breaks.
			ballCounter++;
			match.getCurrentInning().setCurrentRunIndex(ballCounter);
			match.getCurrentInning().getCurrentStrikeBatsman().addBallFaced(1);
			match.getCurrentInning().setCurrentBallCounter(ballCounter);
			if(isInningOver){
				
				// When the chase ends with runs exactly equal to the target, one more run is
				// added.
				if(match.getInningId() == 4 && match.getCurrentInning().getRuns() == match.getCurrentInning().getTarget()){
					match.getCurrentInning().addRuns(1);
				}
				
				isInningOverOverall = true;
				break;
			}

		}
		
		// Rebuilds the striker and non-striker objects from the indices swapped during the loop;
		// skipped when the innings ended.
		if(!isInningOverOverall){
			match.getCurrentInning().setCurrentStrikeBatsman(match.getCurrentInning().getCurrentStrikeBatsmanVar());
			match.getCurrentInning().setCurrentNonBatsman(match.getCurrentInning().getCurrentNonStrikeBatsmanVar());
		}
	}

	/**
	 * Limited-overs version of simulateTest: the ball budget comes from the inning's total balls
	 * rather than days, and a first-time simulation of the second innings may force super slow
	 * play.
	 */
	public void simulate(Match match, int balls){
		
		int targetRuns = 0;
		
		// Every second innings chases the inning target; the first uses a projection, raised 30%
		// in hard mode when the inning is not batting.
		if(match.isSecondInning()){
			targetRuns = match.getCurrentInning().getTarget();
		}else{
			targetRuns 	= BattingAI.projectTarget(match.getCurrentInning().getBattingTeamId(), match.getTotalBalls());
			if(!match.getCurrentInning().isBatting()){
				if(MatchSettingInformation.isHard()){
					targetRuns = (targetRuns * 130) / 100;
				}
			}
		}
		
		// Balls left in the inning, with no day limit; balls of -1 simulates all of them.
		int totalBallsRemaingOfCurrentDay = (match.getCurrentInning().getTotalBalls() - match.getCurrentInning().getBallsThrown());
		
		int ballToSimulate = totalBallsRemaingOfCurrentDay;
		
		if(balls != -1){
			ballToSimulate	= Math.min(ballToSimulate, balls) ;
		}
		
		int currentScore 	= match.getCurrentInning().getRuns();
		int totalBalls 		= match.getCurrentInning().getTotalBalls();
		int ballsThrowm 	= match.getCurrentInning().getBallsThrown();
		int ballCounter 	= match.getCurrentInning().getCurrentBallCounter();
		
		boolean isInningOverOverall = false;
		
		for (int i = 0; i < ballToSimulate; i++) {
			
			boolean isNoBall = false;
			boolean isWide = false;

			if(ballCounter >= 6){
				ballCounter = 0;
				boolean isSpinner = false;
				if(WorldOfCricketEngine.getInstance().getCurrentBowler().getBowlerType() == 0){
					isSpinner = true;
				}
				match.getCurrentInning().setOverThrown(match.getCurrentInning().getOverThrown() + 1);

				match.getCurrentInning().setCurrentBowler(WorldOfCricketEngine.getInstance().getCaptainAi().selectNextBowler(isSpinner), false);
				swapBatsman(match);
				WorldOfCricketEngine.getInstance().resetLastOver();

			}
			if(isProbability(7)){
				isNoBall = true;
			}else if(isProbability(7)){
				isWide = true;
			}
			
			if(isNoBall || isWide)
			{
				match.getCurrentInning().getCurrentBowlerObj().addWideBallsThrown(1);
				match.getCurrentInning().addRuns(1);
				match.getCurrentInning().getCurrentBowlerObj().addRunsGiven(1);
				i--;
				
				continue;
			}
			
			float requestRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(targetRuns, currentScore, totalBalls, ballsThrowm);
			
			match.getCurrentInning().getCurrentBowlerObj().addBallsThrown(1);
			
			int battingSkills 	= UpgradeManager.getInst().getBattingUpgradeLevel(match.getCurrentInning().getCurrentStrikeBatsman()).getBattingAccuracy();
			int bowlingSkills 	= UpgradeManager.getInst().getBattingUpgradeLevel(match.getCurrentInning().getCurrentBaller()).getBowlingAccuracy();
			int avgSkills 		= (battingSkills + (100 - bowlingSkills)) / 2;
			
			int teamStrength = (PlayerManager.TEAM_BATTING_STRENGTH[match.getCurrentInning().getBattingTeamId()] - 50) * 2; 

			
			// During the first simulation's second innings, tiered play applies only when the
			// inning is batting or the target is at most maxRunsForSimulationWin; otherwise super
			// slow play is forced for every ball.
			if(FtueManager.getInstance().isIsfirstSimulation() && match.isSecondInning()){
				if(match.getCurrentInning().isBatting() || targetRuns <= FtueManager.maxRunsForSimulationWin){
					if(requestRunRate <= 7){
						isInningOverOverall = applySuperSlowPlayMech(avgSkills, match, teamStrength);
					}else if(requestRunRate <= 13){
						isInningOverOverall = applySlowPlayMech(avgSkills, match, teamStrength);
					}else{
						isInningOverOverall = applyFastPlayMech(avgSkills, match, teamStrength);
					}
				} else {
					isInningOverOverall = applySuperSlowPlayMech(avgSkills, match, teamStrength);
				}
			}else {
				if(requestRunRate <= 7){
					isInningOverOverall = applySuperSlowPlayMech(avgSkills, match, teamStrength);
				}else if(requestRunRate <= 13){
					isInningOverOverall = applySlowPlayMech(avgSkills, match, teamStrength);
				}else{
					isInningOverOverall = applyFastPlayMech(avgSkills, match, teamStrength);
				}
			}
			
			ballCounter++;
			match.getCurrentInning().setCurrentRunIndex(ballCounter);
			match.getCurrentInning().getCurrentStrikeBatsman().addBallFaced(1);
			match.getCurrentInning().setCurrentBallCounter(ballCounter);
			if(isInningOverOverall){
				// Same rule as in simulateTest: an innings that ends level with the target gets
				// one extra run.
				if(match.getCurrentInning().getRuns() == match.getCurrentInning().getTarget()){
					match.getCurrentInning().addRuns(1);
				}
				break;
			}

		}
		
		if(!isInningOverOverall){
			match.getCurrentInning().setCurrentStrikeBatsman(match.getCurrentInning().getCurrentStrikeBatsmanVar());
			match.getCurrentInning().setCurrentNonBatsman(match.getCurrentInning().getCurrentNonStrikeBatsmanVar());
		}
		
		// The first-simulation flag clears only after a second innings in which the inning is not
		// batting, so a batting second innings keeps it for a later call.
		if (FtueManager.getInstance().isIsfirstSimulation() && match.isSecondInning()) {
			if (!match.getCurrentInning().isBatting()) {
				FtueManager.getInstance().setFirstSimulation(false);
			}
		}
	}
	
	/**
	 * Middle tier, for required rates above 7 and up to 13. The late band is drawn within 10%
	 * either side of a team-strength value, and each later band takes a share of what remains.
	 */
	public boolean applySlowPlayMech(int avgSkills, Match match, int teamStrength){
		int late 	= WorldOfCricketProjectHelper.calculatePer(45f, 65f, teamStrength);
		int maxLate = (late * 110) / 100;
		// Integer division truncates the band, e.g. late 47 gives max 5170 / 100 = 51 and min 4230
		// / 100 = 42.
		int minLate = (late * 90) / 100;
		
		int latePer = WorldOfCricketProjectHelper.calculatePer(minLate, maxLate, avgSkills);
		int 	remainingPercent = 100 - latePer; 
		// Each band is a percentage of what is left, e.g. latePer 50 leaves 50; a miss share of 40
		// gives missPer 20, leaving 30; a perfect share of 20 gives 6, leaving early 24.
		int 	missPer = (WorldOfCricketProjectHelper.calculatePer(45f, 35f, avgSkills)) * remainingPercent / 100;
		remainingPercent = 100 - latePer - missPer;
		int 	perfectPer = (WorldOfCricketProjectHelper.calculatePer(15f, 30f, avgSkills)) * remainingPercent / 100;
		remainingPercent = 100 - latePer - missPer - perfectPer;
		int 	earlyPercent = remainingPercent;
		
		int random = getRandom(0, 100);
		
		
		// Bands are cumulative: with the example above, draws below 50 are late, below 70 miss,
		// below 76 perfect, and the rest early.
		if(random < latePer){
			int v = getValuesAsPerPercent(LATE_PERCENT);
			return addResultRuns(v, match);
		}else if(random < latePer + missPer){
			int v = getValuesAsPerPercent(MISS_PERCENT);
			return addResultRuns(v, match);
		}else if(random < latePer + missPer + perfectPer){
			int v = getValuesAsPerPercent(PERFECT_PERCENT);
			return addResultRuns(v, match);
		}else{
			int v = getValuesAsPerPercent(EARLY_PERCENT);
			return addResultRuns(v, match);
		}
	}
	
	
	/**
	 * Top tier, for required rates above 13. Super perfect comes first from team strength alone,
	 * then perfect and late are each drawn within 8% of a share of the remainder, then miss, with
	 * early taking what is left.
	 */
	public boolean applyFastPlayMech(int avgSkills, Match match, int teamStrength){
		
		int superPerfect= WorldOfCricketProjectHelper.calculatePer(40f, 50f, teamStrength);

		int remainingPercent = 100 - superPerfect; 

		int 	perfect = (WorldOfCricketProjectHelper.calculatePer(40f, 55f, teamStrength)) * remainingPercent / 100;
		// Perfect band limits, e.g. perfect 50 gives max 5400 / 100 = 54 and min 4600 / 100 = 46.
		int maxPer = (perfect * 108) / 100;
		int minPer = (perfect * 92) / 100;
		int 	perfectPer = WorldOfCricketProjectHelper.calculatePer(minPer, maxPer, avgSkills);
		remainingPercent = 100 - perfectPer - superPerfect;

		int 	late = (WorldOfCricketProjectHelper.calculatePer(30f, 45f, teamStrength)) * remainingPercent / 100;
		int maxLate = (late * 108) / 100;
		int minLate = (late * 92) / 100;
		int 	latePer = WorldOfCricketProjectHelper.calculatePer(minLate, maxLate, avgSkills);
		remainingPercent = 100 - latePer - perfectPer - superPerfect;
		int 	missPer = (WorldOfCricketProjectHelper.calculatePer(40f, 30f, avgSkills)) * remainingPercent / 100;
		remainingPercent = 100 - latePer - missPer - perfectPer - superPerfect;
		int 	earlyPercent = remainingPercent;
		
		int random = getRandom(0, 100);
		
		// Bands are tested in the order super perfect, perfect, late, miss, early, matching the
		// order they were derived.
		if(random < superPerfect){
			int v = getValuesAsPerPercent(SUPER_PERFECT_PERCENT);
			return addResultRuns(v, match);
		}else if(random < superPerfect + perfectPer){
			int v = getValuesAsPerPercent(PERFECT_PERCENT);
			return addResultRuns(v, match);
		}else if(random < superPerfect + perfectPer + latePer){
			int v = getValuesAsPerPercent(LATE_PERCENT);
			return addResultRuns(v, match);
		}else if(random < superPerfect + perfectPer + latePer + missPer){
			int v = getValuesAsPerPercent(MISS_PERCENT);
			return addResultRuns(v, match);
		}else{
			int v = getValuesAsPerPercent(EARLY_PERCENT);
			return addResultRuns(v, match);
		}
	}
	
	/**
	 * Lowest tier, used for required rates up to 7 and for every non-final test innings. Its
	 * structure matches applySlowPlayMech, but with a higher late range and a lower perfect range.
	 */
	public boolean applySuperSlowPlayMech(int avgSkills, Match match, int teamStrength){
		
		 int late 	= WorldOfCricketProjectHelper.calculatePer(52f, 65f, teamStrength);
			int maxLate = (late * 110) / 100;
			int minLate = (late * 90) / 100;
			
			int latePer = WorldOfCricketProjectHelper.calculatePer(minLate, maxLate, avgSkills);
			int 	remainingPercent = 100 - latePer; 
			int 	missPer = (WorldOfCricketProjectHelper.calculatePer(45f, 35f, avgSkills)) * remainingPercent / 100;
			remainingPercent = 100 - latePer - missPer;
			int 	perfectPer = (WorldOfCricketProjectHelper.calculatePer(5f, 15f, avgSkills)) * remainingPercent / 100;
			remainingPercent = 100 - latePer - missPer - perfectPer;
			int 	earlyPercent = remainingPercent;
			
			int random = getRandom(0, 100);
			
			
			if(random < latePer){
				int v = getValuesAsPerPercent(LATE_PERCENT);
				return addResultRuns(v, match);
			}else if(random < latePer + missPer){
				int v = getValuesAsPerPercent(MISS_PERCENT);
				return addResultRuns(v, match);
			}else if(random < latePer + missPer + perfectPer){
				int v = getValuesAsPerPercent(PERFECT_PERCENT);
				return addResultRuns(v, match);
			}else{
				int v = getValuesAsPerPercent(EARLY_PERCENT);
				return addResultRuns(v, match);
			}
	}
	
	/**
	 * Applies one outcome. Negative wicket codes add a wicket and replace the striker; 0 to 6 add
	 * runs. Returns true on ten wickets, on the end of a test's last day, or when a chase passes
	 * its target. Values matching no case change nothing and return false.
	 */
	public boolean addResultRuns(int value, Match match){
		
		switch (value) {
		case -4:
		case -3:
		case -2:
			
			int wickets = match.getCurrentInning().getWickets() + 1;
			match.getCurrentInning().setWickets(wickets);
			// The striker object is marked through the engine before the next batsman's index is
			// set below.
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			switch (value) {
			case CATCH_OUT: WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(Util.getRandomNumber(2,  10),
					WorldOfCricketEngine.getInstance().getCurrentBowler().getName(),
					0); break;
			case RUN_OUT: WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(Util.getRandomNumber(2,  10),
					WorldOfCricketEngine.getInstance().getCurrentBowler().getName(), 
					1); break;
			case LBW_OUT: WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1,
					WorldOfCricketEngine.getInstance().getCurrentBowler().getName(), 
					2); break;
			}
			// Ten wickets ends the innings before the day rollover and next-batsman steps run.
			if(wickets >= 10){
				return true;
			}
			// A test day ends once its ball count reaches the daily maximum. On the last day,
			// counter maxDays - 1, the match ends; otherwise the day count resets and the day
			// counter advances.
			if(match.isTestMatch() && match.getBallsThrownInADay() >= match.getMaxBallsInADay()){

				if(match.getCurrentDayCounter() >= match.getMaxDays() - 1){
					return true;
				}
				match.setBallsThrownInADay(0);
				match.incrementCurrentDayCounter();
			}
			
			// Only the striker index changes here; the striker object is rebuilt from it at the
			// end of the simulate methods.
			int nextIndex = WorldOfCricketEngine.getInstance().getCaptainAi().getSelectNextBatsmanIndex(0);
			
			match.getCurrentInning().setCurrentStrikeBatsmanVarOnly(nextIndex);

			break;
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			match.getCurrentInning().addRuns(value);
			WorldOfCricketEngine.getInstance().addRunToOver(value);
			match.getCurrentInning().getCurrentStrikeBatsman().addRunsScored(value);
			
			// Fifty and hundred flags are set once each; the fifty flag is skipped if the score
			// has already passed 99.
			if(match.getCurrentInning().getCurrentStrikeBatsman().getRunsScored() >= 50 && match.getCurrentInning().getCurrentStrikeBatsman().getRunsScored() < 100 && !match.getCurrentInning().getCurrentStrikeBatsman().isFiftyConsidered()){
				match.getCurrentInning().getCurrentStrikeBatsman().setFiftyConsidered(true);
			}
			if(match.getCurrentInning().getCurrentStrikeBatsman().getRunsScored() >= 100 && !match.getCurrentInning().getCurrentStrikeBatsman().isHundredConsidered()){
				match.getCurrentInning().getCurrentStrikeBatsman().setHundredConsidered(true);
			}
			if(value == 4){
				match.getCurrentInning().getCurrentStrikeBatsman().setTotalFour(match.getCurrentInning().getCurrentStrikeBatsman().getTotalFour() + 1);
			}else if(value == 6){
				match.getCurrentInning().getCurrentStrikeBatsman().setTotalSix(match.getCurrentInning().getCurrentStrikeBatsman().getTotalSix() + 1);
				
			} 
			
			// Odd runs put the other batsman on strike.
			if (value == 1 || value == 3) {
				
				swapBatsman(match);
			}
			
			match.getCurrentInning().getCurrentBowlerObj().addRunsGiven(value);
			if(match.isTestMatch() && match.getBallsThrownInADay() >= match.getMaxBallsInADay()){

				if(match.getCurrentDayCounter() >= match.getMaxDays() - 1){
					return true;
				}
				
				match.setBallsThrownInADay(0);
				match.incrementCurrentDayCounter();
			}
			// The chase check applies only to the final innings: any second innings outside tests,
			// or inning 4 in a test. It needs runs strictly above the target.
			if(!match.isTestMatch() || match.getInningId() == 4){
				if(match.isSecondInning()){
					if(match.getCurrentInning().getRuns() > match.getCurrentInning().getTarget()){
						return true;
					}
				}
			}
			break;
		}

		return false;
	}
	
	
	/**
	 * Walks cumulative weights: for LATE and a draw of 45, slot 0 covers below 20, and slot 1
	 * covers below 50, so 1 run is returned. A draw not below the table's total returns -1.
	 */
	public int getValuesAsPerPercent(int[] per){
		int v = getRandom(0, 100);
		int sum = 0;
		for (int i = 0; i < per.length; i++) {
			if(v < per[i] + sum){
				return runs_index[i];
			}
			sum += per[i];
		}
		return -1;
	}

	/**
	 * True when the shared generator's next number is at most value, so both extras rolls take a
	 * fresh draw.
	 */
	private boolean isProbability(int value) {
		
		return (randomHelperShots.getNextRandomNumber() <= value);
	}
	
	
	/**
	 * Takes the next number from the shared generator used for band and outcome selection.
	 */
	private int getRandom(int min, int max){
		return randomHelperShots.getNextRandomNumber();
	}
	
}
