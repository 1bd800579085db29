/*
 * Runs one cup competition for the user's chosen country in one of three fixed formats, built by
 * loadWorldCup, loadChampionTrophy or loadAsiaCup. Each loader fills the pool teams and the fixed
 * pool fixtures once. Once enough entries are played, it appends knockout entries, seeded from the
 * sorted pools or from earlier winners. The played count is rebuilt from the played flags of the
 * schedule entries. generateNextMatch and getCurrentMatchScheDule use that count to walk the
 * schedule, settling fixtures without the user's team at random. onWin, onLoose and onDraw credit
 * the user's own result, and serialize/deserialize round-trip all of this state in one fixed field
 * order.
 */
package com.garlevel.worldofcricket.tour;

import android.util.Log;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class Tournament extends Tour implements Serilizable  {
	/**
	 * Pool tags passed to the MatchSchedule constructor for group-stage fixtures. Knockout
	 * fixtures use the constructor that takes a boolean instead.
	 */
	public static final int POOL_A_MATCH = 0;
	public static final int POOL_B_MATCH = 1;

	/**
	 * Selectors for getKnockOutMatchIndex. In the 49-entry format these map to schedule indices 42
	 * to 45. They share the values 0 to 3 with nothing else in that switch.
	 */
	public static final int QUATER_FINAL_1 = 0;
	public static final int QUATER_FINAL_2 = 1;
	public static final int QUATER_FINAL_3 = 2;
	public static final int QUATER_FINAL_4 = 3;

	// WORLD CUP PLAY OFF
	public static final int SEMI_FINAL_1 = 46;
	/**
	 * These selector values equal the schedule indices of the 49-entry format. For the other
	 * formats getKnockOutMatchIndex maps them to different indices, such as 12, 13 and 14, or 10.
	 */
	public static final int SEMI_FINAL_2 = 47;
	public static final int FINAL = 48;

	/**
	 * Length of the full schedule for the loaded format: 49, 15 or 11. isComplete compares the
	 * played count against it.
	 */
	private int totalMatches;
	/**
	 * Number of played schedule entries. It also serves as the index of the next entry to look at,
	 * so the walk assumes entries become played from the front of the list.
	 */
	private int matchesCompleted = 0;
	/**
	 * Country the user plays as, -1 until setUserCountryId. It is compared with both team ids of
	 * each schedule entry to find the user's fixtures.
	 */
	private int userCountryId = -1;
	private boolean isCountrySelected = false;

	private ArrayList<Team> pool_A_Teams = new ArrayList<Team>();
	private ArrayList<Team> pool_B_Teams = new ArrayList<Team>();

	/**
	 * Copies of the pools put in Team's natural order by Collections.sort. They are cleared and
	 * rebuilt on each load and are read only to seed knockout fixtures.
	 */
	private ArrayList<Team> sorted_A_Teams = new ArrayList<Team>();
	private ArrayList<Team> sorted_B_Teams = new ArrayList<Team>();

	/**
	 * Ordered fixtures. Each entry's position matches the match number given to its constructor,
	 * and knockout entries are appended after the pool entries as stages open.
	 */
	private ArrayList<MatchSchedule> match_Sedule = new ArrayList<MatchSchedule>();

	/**
	 * The match the user is about to play. It is set up by generateNextMatch and replaced by an
	 * uninitialised Match in getCurrentMatchScheDule.
	 */
	private Match currentMatch;
	/**
	 * Schedule index where onWin, onLoose and onDraw record the user's result. It is -1 until
	 * generateNextMatch selects an entry.
	 */
	private int currentMatchIndex = -1;

	/**
	 * Format selector. Ids 3 and 4 give auto-settled pool wins 4 points plus a random bonus, and
	 * onWin picks an achievement for ids 0 to 4.
	 */
	private int tournamentId;

	/**
	 * Written after the schedule in serialize and read back last in deserialize.
	 */
	MatchSettingInformation matchSettingInformation = new MatchSettingInformation();

	/**
	 * Picks the next schedule entry involving the user's country and sets currentMatch up for it.
	 * Entries before it that the user doesn't play in are settled at random on the way.
	 */
	@Override
	public void generateNextMatch(boolean isUserBatting, int diffculty, int totalBalls) {
		// Recount first so that matchIndex starts right after the played entries. For example,
		// entries 0 to 4 played gives matchesCompleted 5, so the search starts at entry 5.
		resetMatchesPlayedCount();

		int teamId = userCountryId;
		currentMatch = new Match();
		int matchIndex = 0;
		if( getMatchesCompleted()>0 ) {
			matchIndex =  getMatchesCompleted();
		}

		// Past the end of the schedule, TournamentDiseigner.resetTournament is called for this id.
		// If this schedule still has no entry at matchIndex afterwards, the method returns and
		// currentMatch stays an uninitialised Match.
		if (matchIndex >= match_Sedule.size()) {
			TournamentDiseigner.resetTournament(tournamentId);
		}
		if (matchIndex >= match_Sedule.size()) {
			return;
		}

		int userTeamId = match_Sedule.get(matchIndex).getUserTeamId();
		int oppTeamId = match_Sedule.get(matchIndex).getOpponentTeamID();

		boolean isMatchwon = false;

		// Skip (and randomly resolve) matches the user's team is not playing in
		while (teamId != userTeamId && teamId != oppTeamId) {
			// The count moves past every entry skipped here, played or not. Afterwards the count
			// doubles as the next index to test.
			incrementMatchesCompletedCount();

			// Only unplayed entries get a random winner, so results already recorded are left as
			// they are.
			if( match_Sedule.get(matchIndex).isIsplayed() == false ) {
				match_Sedule.get(matchIndex).setWinnerRandomly();
				// Knockout entries get a winner but add no pool points.
				if (match_Sedule.get(matchIndex).isIsknoctOutMatch() == false) { 
					// For ids 3 and 4 a win is worth 4 points plus a bonus of 0 or 1, the random
					// number mod 2. Every other id gives 2 points and no bonus.
					if (tournamentId == 3 || tournamentId == 4){
						addPointsOnMatchWin(matchIndex, match_Sedule.get(matchIndex).getWonTeamID(),
								match_Sedule.get(matchIndex).getLossTeamID(), 4, WorldOfCricketProjectHelper.getRandomNumber(0, 100)%2);
					} else {
						addPointsOnMatchWin(matchIndex, match_Sedule.get(matchIndex).getWonTeamID(),
								match_Sedule.get(matchIndex).getLossTeamID(), 2, 0);
					}
				}
				// Marks that at least one entry changed, so the tour is re-set on the engine and
				// the game saved before returning.
				isMatchwon = true;
			}

			matchIndex = getMatchesCompleted();
			if (matchIndex >= match_Sedule.size()) {
				TournamentDiseigner.resetTournament(tournamentId);
			}
			// The size is tested again after resetTournament, so the method returns only if the list
			// is still exhausted after that call.
			if (matchIndex >= match_Sedule.size()) {
				// Saves before leaving so that random results settled in this call are kept even
				// when no user fixture remains.
				if (isMatchwon) {
					WorldOfCricketEngine.getInstance().setCurrentTour(TournamentDiseigner.getCurrentTournament());
					Constants.saveGameNormally();
				}
				return;
			}

			userTeamId = match_Sedule.get(matchIndex).getUserTeamId();
			oppTeamId = match_Sedule.get(matchIndex).getOpponentTeamID();
		}

		// Fixes the entry that onWin, onLoose and onDraw will write to.
		currentMatchIndex = matchIndex;
		// init takes the user's side first. When the user's country is listed as the opponent in
		// this entry, the two ids are swapped before the call.
		if( userCountryId==userTeamId ) {

			currentMatch.init(isUserBatting, userTeamId, oppTeamId, diffculty, totalBalls);
		} else {
			currentMatch.init(isUserBatting, oppTeamId, userTeamId, diffculty, totalBalls);
		}

		currentMatch.setWorldCupTourMatch(true);
		// The knockout flag is copied from the schedule entry onto the match.
		currentMatch.setKnoctOutMatch(match_Sedule.get(currentMatchIndex).isIsknoctOutMatch());
		// The engine's current tour is taken from TournamentDiseigner and the game saved only when
		// this call settled at least one entry.
		if (isMatchwon) {
			WorldOfCricketEngine.getInstance().setCurrentTour(TournamentDiseigner.getCurrentTournament());
			Constants.saveGameNormally();
		}
	}


	/**
	 * Acts on the engine's current tour, not necessarily this instance, and only when that tour's
	 * current match has status 2. It then creates the next match from the global Constants
	 * settings and resets the batting AI, passing the inverse of isUserFirstBatting.
	 */
	public void generateNextTournamentMatch(){
		if (WorldOfCricketEngine.getInstance().getCurrentTour() != null
				&& WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getMatchStatus() == 2) {
			WorldOfCricketEngine
					.getInstance()
					.getCurrentTour()
					.generateNextMatch(Constants.IS_USER_BATTING, Constants.CURRENT_MATCH_DIFFICULTY,
							Constants.TOTAL_BALLS);
			WorldOfCricketEngine
					.getInstance()
					.getBattingAI()
					.resetOnce(WorldOfCricketEngine.getInstance().getCurrentTour(),
							!WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isUserFirstBatting());
		}

	}

	/**
	 * Uses the same skip-and-settle walk as generateNextMatch but returns the schedule entry
	 * instead of initialising a match. It still replaces currentMatch with an uninitialised Match.
	 * When the schedule runs out, it steps back to the last entry involving the user's country.
	 */
	public MatchSchedule getCurrentMatchScheDule(){
		resetMatchesPlayedCount();

		int teamId = userCountryId;
		currentMatch = new Match();
		int matchIndex = 0;
		if( getMatchesCompleted()>0 ) {
			matchIndex =  getMatchesCompleted();
		}
		// Set when the forward walk ran off the end, so the backward search below must run.
		boolean isReverse = false;
		boolean isMatchwon = false;

		if (matchIndex >= match_Sedule.size()) {
			TournamentDiseigner.resetTournament(tournamentId);
		}

		// If the list has an entry at matchIndex, walk forward. Otherwise start from the entry
		// before matchIndex; for example, with all 49 entries played, index 49 becomes 48, the
		// final.
		if (matchIndex < match_Sedule.size()){
			int userTeamId = match_Sedule.get(matchIndex).getUserTeamId();
			int oppTeamId = match_Sedule.get(matchIndex).getOpponentTeamID();

			while (teamId != userTeamId && teamId != oppTeamId) {
				incrementMatchesCompletedCount();

				if( match_Sedule.get(matchIndex).isIsplayed() == false ) {
					match_Sedule.get(matchIndex).setWinnerRandomly();
					if (match_Sedule.get(matchIndex).isIsknoctOutMatch() == false) { 
						if (tournamentId == 3 || tournamentId == 4){
							addPointsOnMatchWin(matchIndex, match_Sedule.get(matchIndex).getWonTeamID(),
									match_Sedule.get(matchIndex).getLossTeamID(), 4, WorldOfCricketProjectHelper.getRandomNumber(0, 100)%2);
						} else {
							addPointsOnMatchWin(matchIndex, match_Sedule.get(matchIndex).getWonTeamID(),
									match_Sedule.get(matchIndex).getLossTeamID(), 2, 0);
						}
					}
					isMatchwon = true;
				}

				matchIndex = getMatchesCompleted();
				if (matchIndex >= match_Sedule.size()) {
					TournamentDiseigner.resetTournament(tournamentId);
				}
				// Running off the end during the walk starts the backward search from the entry
				// before the end.
				if (matchIndex >= match_Sedule.size()) {
					matchIndex--;
					isReverse = true;
					break;
				}

				userTeamId = match_Sedule.get(matchIndex).getUserTeamId();
				oppTeamId = match_Sedule.get(matchIndex).getOpponentTeamID();
			}
		}else{
			matchIndex--;
			isReverse = true;
		}


		// Walk back to the last scheduled match of the user's team
		if (isReverse) {
			int userTeamId = match_Sedule.get(matchIndex).getUserTeamId();
			int oppTeamId = match_Sedule.get(matchIndex).getOpponentTeamID();

			// Steps back one entry at a time until an entry lists the user's country as either
			// side.
			while (teamId != userTeamId && teamId != oppTeamId) {
				// On reaching -1, the default country, cup id and name, selected country and
				// played count are reported through CustomAnalytics.TournamentCrash.
				if (--matchIndex == -1){
					String crashdata = "Default Country = " + PlayerManager.defaultContry + ", CupId = " + tournamentId + ", CupName = " + TournamentDiseigner.getCurrentTourName() + ", Sel Country = " + userCountryId + ", teamId = " + teamId + ", matchesPlayed = " + getMatchesCompleted();
					CustomAnalytics.TournamentCrash(crashdata);
				}

				userTeamId = match_Sedule.get(matchIndex).getUserTeamId();
				oppTeamId = match_Sedule.get(matchIndex).getOpponentTeamID();
			}
		}

		// Persists any random results settled during the walk before the entry is returned.
		if (isMatchwon) {
			WorldOfCricketEngine.getInstance().setCurrentTour(TournamentDiseigner.getCurrentTournament());
			Constants.saveGameNormally();
		}

		return match_Sedule.get(matchIndex);
	}


	@Override
	public Match getCurrentMatch() {
		return currentMatch;
	}

	/**
	 * Recounts first, so entries marked played elsewhere are seen. For example, the 11-entry
	 * format is complete only once all 11 entries report played.
	 */
	@Override
	public boolean isComplete() {
		resetMatchesPlayedCount();
		return matchesCompleted >= totalMatches;
	}

	/**
	 * Empties the team and schedule lists in place by removing each list from itself. Counters,
	 * ids and currentMatch are left untouched, and the loaders refill only empty lists.
	 */
	public void deleteTournament(){

		pool_A_Teams.removeAll(pool_A_Teams);
		pool_B_Teams.removeAll(pool_B_Teams);

		sorted_A_Teams.removeAll(sorted_A_Teams);
		sorted_B_Teams.removeAll(sorted_B_Teams);

		match_Sedule.removeAll(match_Sedule);
	}

	/**
	 * World Cup layout with 49 matches. Two pools of teams at indices 0 to 6 give 42 pool
	 * fixtures, 21 per pool. These are followed by quarter-finals at 42 to 45, semi-finals at 46
	 * and 47, and the final at 48.
	 */
	public void loadWorldCup(int tournamentId, int[] poolATeam, int[] poolBTeam, String worldcuptournamenttimeandlocation[][]) {
		totalMatches = 49;
		this.tournamentId = tournamentId;
		loadUserCountryId(this.tournamentId);
		sorted_A_Teams.removeAll(sorted_A_Teams);
		sorted_B_Teams.removeAll(sorted_B_Teams);

		// Pools are built only when both are empty, so a deserialized tour keeps its saved teams
		// and points. poolBTeam is indexed with poolATeam's length, so it must be at least as
		// long.
		if( pool_A_Teams.isEmpty() && pool_B_Teams.isEmpty() ) {
			for (int i = 0; i < poolATeam.length; i++) {
				pool_A_Teams.add(new Team(tournamentId, poolATeam[i]));
				pool_B_Teams.add(new Team(tournamentId, poolBTeam[i]));
			}
		}

		// Fixtures are added only to an empty schedule, so reloading a saved tour neither
		// duplicates nor reorders them.
		if( match_Sedule.isEmpty() ) {	
			// Pool matches
			match_Sedule.add(new MatchSchedule(tournamentId, 0, pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(2).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 1, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(1).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 2, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(1).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 3, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(0).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 4, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(5).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 5, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 6, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(6).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 7, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(6).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 8, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 9, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(2).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 10, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(0).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 11, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(6).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 12, pool_B_Teams.get(1).getCountryId(), pool_B_Teams.get(0).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 13, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(1).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 14, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(3).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 15, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(5).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 16, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(6).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 17, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(2).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 18, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(1).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 19, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 20, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(0).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 21, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(1).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 22, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(2).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 23, pool_B_Teams.get(1).getCountryId(), pool_B_Teams.get(5).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 24, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(2).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 25, pool_A_Teams.get(6).getCountryId(), pool_A_Teams.get(0).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 26, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(4).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 27, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(0).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 28, pool_B_Teams.get(1).getCountryId(), pool_B_Teams.get(2).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 29, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(5).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 30, pool_A_Teams.get(6).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 31, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(0).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 32, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(4).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 33, pool_B_Teams.get(5).getCountryId(), pool_B_Teams.get(0).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));

			match_Sedule.add(new MatchSchedule(tournamentId, 34, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(4).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 35, pool_B_Teams.get(6).getCountryId(), pool_B_Teams.get(1).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 36, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 37, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(6).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 38, pool_B_Teams.get(4).getCountryId(), pool_B_Teams.get(0).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 39, pool_A_Teams.get(5).getCountryId(), pool_A_Teams.get(0).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));	
			match_Sedule.add(new MatchSchedule(tournamentId, 40, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(6).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));	
			match_Sedule.add(new MatchSchedule(tournamentId, 41, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(5).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));	

		}

		// With all 42 pool entries played, the sort step seeds the knockout stages. It appends
		// only the stages not yet present.
		resetMatchesPlayedCount();
		if( getMatchesCompleted()>=42 ) {
			sortTeamsAcoordingToPoints(tournamentId, worldcuptournamenttimeandlocation);
		}
	}

	/**
	 * Champions Trophy layout with 15 matches. Two pools of teams at indices 0 to 3 play 12
	 * fixtures, 6 per pool. These are followed by semi-finals at 12 and 13 and the final at 14.
	 */
	public void loadChampionTrophy(int tournamentId, int[] poolATeam, int[] poolBTeam, String worldcuptournamenttimeandlocation[][]) {
		totalMatches = 15;
		this.tournamentId = tournamentId;
		loadUserCountryId(this.tournamentId);
		sorted_A_Teams.removeAll(sorted_A_Teams);
		sorted_B_Teams.removeAll(sorted_B_Teams);

		if( pool_A_Teams.isEmpty() && pool_B_Teams.isEmpty() ) {
			for (int i = 0; i < poolATeam.length; i++) {
				pool_A_Teams.add(new Team(tournamentId, poolATeam[i]));
				pool_B_Teams.add(new Team(tournamentId, poolBTeam[i]));
			}
		}

		if( match_Sedule.isEmpty() ) {
			// Pool matches
			match_Sedule.add(new MatchSchedule(tournamentId, 0, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 1, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(1).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 2, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(1).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 3, pool_B_Teams.get(0).getCountryId(), pool_B_Teams.get(3).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 4, pool_B_Teams.get(3).getCountryId(), pool_B_Teams.get(1).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 5, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 6, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(1).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 7, pool_B_Teams.get(0).getCountryId(), pool_B_Teams.get(2).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 8, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 9, pool_B_Teams.get(0).getCountryId(), pool_B_Teams.get(1).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 10, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(2).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 11, pool_B_Teams.get(2).getCountryId(), pool_B_Teams.get(3).getCountryId(), Tournament.POOL_B_MATCH, worldcuptournamenttimeandlocation));
			
		}

		resetMatchesPlayedCount();
		// The knockout stages open once all 12 pool entries are played.
		if( getMatchesCompleted()>=12 ) {
			sortChampionTeamsAcoordingToPoints(tournamentId, worldcuptournamenttimeandlocation);
		}
	}

	/**
	 * Asia cup layout with 11 matches. One pool of teams at indices 0 to 4 plays 10 fixtures, then
	 * a final at index 10 between the top two of the sorted pool.
	 */
	public void loadAsiaCup(int tournamentId, int[] poolATeam, String worldcuptournamenttimeandlocation[][]) {
		totalMatches = 11;
		this.tournamentId = tournamentId;
		loadUserCountryId(this.tournamentId);
		// Only the A lists are used in this format, so only they are cleared and filled.
		sorted_A_Teams.removeAll(sorted_A_Teams);

		if( pool_A_Teams.isEmpty() ) {
			for (int i = 0; i < poolATeam.length; i++) {
				pool_A_Teams.add(new Team(tournamentId, poolATeam[i]));
			}
		}

		if( match_Sedule.isEmpty() ) {
			// Pool A matches
			match_Sedule.add(new MatchSchedule(tournamentId, 0, pool_A_Teams.get(0).getCountryId(), pool_A_Teams.get(1).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 1, pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(4).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 2, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(4).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 3, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(0).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 4, pool_A_Teams.get(1).getCountryId(), pool_A_Teams.get(3).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			
			match_Sedule.add(new MatchSchedule(tournamentId, 5, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(2).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 6, pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(0).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 7, pool_A_Teams.get(2).getCountryId(), pool_A_Teams.get(1).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 8, pool_A_Teams.get(4).getCountryId(), pool_A_Teams.get(0).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 9, pool_A_Teams.get(3).getCountryId(), pool_A_Teams.get(2).getCountryId(), Tournament.POOL_A_MATCH, worldcuptournamenttimeandlocation));

		}

		resetMatchesPlayedCount();
		// After 10 played entries the pool is sorted to seed the final. For example, with 10
		// played and a size of 10, entry 10 is added between sorted places 0 and 1.
		if( getMatchesCompleted()>=10 ) {
			sorted_A_Teams.addAll(pool_A_Teams);
			Collections.sort(sorted_A_Teams);

			// The size check stops the final being appended again when a saved tour that already
			// has it is reloaded.
			if( getMatchesCompleted()<totalMatches && match_Sedule.size() < totalMatches){
				match_Sedule.add(new MatchSchedule(tournamentId, 10, sorted_A_Teams.get(0).getCountryId(), sorted_A_Teams.get(1).getCountryId(), true, worldcuptournamenttimeandlocation));
			}

			resetMatchesPlayedCount();
			totalMatches = 11;
		}
	}

	/**
	 * Orders both pools, then adds cross-seeded semi-finals: A first against B second, and A
	 * second against B first. The final between the winners of entries 12 and 13 is appended once
	 * 14 entries are played.
	 */
	private void sortChampionTeamsAcoordingToPoints(int tournamentId, String worldcuptournamenttimeandlocation[][]){
		sorted_A_Teams.addAll(pool_A_Teams);
		sorted_B_Teams.addAll(pool_B_Teams);
		Collections.sort(sorted_A_Teams);
		Collections.sort(sorted_B_Teams);

		// Semi-finals are added only while fewer than 14 entries are played and the list doesn't
		// already reach 14.
		if( getMatchesCompleted()<14 && match_Sedule.size() < 14) {
			// SEMI FINALS
			match_Sedule.add(new MatchSchedule(tournamentId, 12, sorted_A_Teams.get(0).getCountryId(), sorted_B_Teams.get(1).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 13, sorted_A_Teams.get(1).getCountryId(), sorted_B_Teams.get(0).getCountryId(), true, worldcuptournamenttimeandlocation));
		}

		// The final needs both semi-final winners, so it waits for exactly 14 played entries and a
		// list shorter than 15.
		if( getMatchesCompleted()>=14 && getMatchesCompleted()<15 && match_Sedule.size() < 15){
			match_Sedule.add(new MatchSchedule(tournamentId, 14, match_Sedule.get(12).getWonTeamID(), match_Sedule.get(13).getWonTeamID(), true, worldcuptournamenttimeandlocation));
		}

		resetMatchesPlayedCount();
		totalMatches = 15;
	}

	/**
	 * Orders both pools and appends each knockout stage only when its earlier stage is fully
	 * played and the stage isn't yet in the list. Quarter-finals pair A places 0 to 3 with B
	 * places 3 down to 0. Semi-finals take the winners of 42 and 44, and of 43 and 45. The final
	 * takes the winners of 46 and 47.
	 */
	private void sortTeamsAcoordingToPoints(int tournamentId, String worldcuptournamenttimeandlocation[][]) {
		sorted_A_Teams.addAll(pool_A_Teams);
		sorted_B_Teams.addAll(pool_B_Teams);
		Collections.sort(sorted_A_Teams);
		Collections.sort(sorted_B_Teams);

		if( getMatchesCompleted()<46 && match_Sedule.size() < 46) {
			// QUATER FINALS
			match_Sedule.add(new MatchSchedule(tournamentId, 42, sorted_A_Teams.get(0).getCountryId(), sorted_B_Teams.get(3).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 43, sorted_A_Teams.get(1).getCountryId(), sorted_B_Teams.get(2).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 44, sorted_A_Teams.get(2).getCountryId(), sorted_B_Teams.get(1).getCountryId(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 45, sorted_A_Teams.get(3).getCountryId(), sorted_B_Teams.get(0).getCountryId(), true, worldcuptournamenttimeandlocation));
		}

		// Semi-finals need all four quarter-final winners, which are recorded once 46 entries are
		// played.
		if( getMatchesCompleted()>=46 && getMatchesCompleted()<48 && match_Sedule.size() < 48){
			// SEMI FINALS
			match_Sedule.add(new MatchSchedule(tournamentId, 46, match_Sedule.get(42).getWonTeamID(), match_Sedule.get(44).getWonTeamID(), true, worldcuptournamenttimeandlocation));
			match_Sedule.add(new MatchSchedule(tournamentId, 47, match_Sedule.get(43).getWonTeamID(), match_Sedule.get(45).getWonTeamID(), true, worldcuptournamenttimeandlocation));
		}

		if( getMatchesCompleted()>=48 && getMatchesCompleted()<49 && match_Sedule.size() < 49){
			// FINALS
			match_Sedule.add(new MatchSchedule(tournamentId, 48, match_Sedule.get(46).getWonTeamID(), match_Sedule.get(47).getWonTeamID(), true, worldcuptournamenttimeandlocation));
		}
		// Recount after appending, because new entries are unplayed and the count must match the
		// current list.
		resetMatchesPlayedCount();
		totalMatches = 49;
	}

	/**
	 * Sets the count to the number of entries whose played flag is set, wherever they sit. For
	 * example, entries 0 to 9 played and 10 unplayed gives 10.
	 */
	public void resetMatchesPlayedCount() {
		setMatchesCompleted(0);
		for (int i = 0; i < match_Sedule.size(); i++) {
			if (match_Sedule.get(i).isIsplayed()==true) {
				incrementMatchesCompletedCount();
			}
		}
	}

	/**
	 * Returns null for an index at or past the end of the schedule.
	 */
	public MatchSchedule getMatchofIndex(int index){
		if( index<match_Sedule.size() ){
			return match_Sedule.get(index);	
		}
		return null;
	}

	/**
	 * Returns the same list this class appends to and reads, not a copy.
	 */
	public ArrayList<MatchSchedule> getMatch_Sedule() {
		return match_Sedule;
	}

	public ArrayList<Team> getPool_A_Teams() {
		return pool_A_Teams;
	}

	public ArrayList<Team> getPool_B_Teams() {
		return pool_B_Teams;
	}

	/**
	 * Looks for the winner in pool A, then pool B. If found, it records the winner on the entry,
	 * adds points and bonus to that team, and counts a loss for the loser in whichever pool holds
	 * it. If the winner is in neither pool, nothing is recorded.
	 */
	private void addPointsOnMatchWin(int matchIndex, int winTeamId, int looseTemId, int points, int bonusPoint){
		int teamIndex = getPool_A_Team_Index(winTeamId);
		if (teamIndex == -1) {
			teamIndex = getPool_B_Team_Index(winTeamId);
			if (teamIndex != -1) {
				match_Sedule.get(matchIndex).setWonTeamID(winTeamId);
				pool_B_Teams.get(teamIndex).addPointsOnMatchWin(points, bonusPoint);
				
				try {
					if (getPool_B_Team_Index(looseTemId) != -1) {
						pool_B_Teams.get(getPool_B_Team_Index(looseTemId)).addMatchesLost();
					} else {
						pool_A_Teams.get(getPool_A_Team_Index(looseTemId)).addMatchesLost();
					}
				} catch (Exception e) {
				}catch (Throwable t){
					
				}
			}
		} else {
			match_Sedule.get(matchIndex).setWonTeamID(winTeamId);
			pool_A_Teams.get(teamIndex).addPointsOnMatchWin(points, bonusPoint);

			if (getPool_A_Team_Index(looseTemId) != -1) {
				try {
					pool_A_Teams.get(getPool_A_Team_Index(looseTemId)).addMatchesLost();
				} catch (Exception e) {
				}catch (Throwable t){
					
				}
			} else {
				try {
					pool_B_Teams.get(getPool_B_Team_Index(looseTemId)).addMatchesLost();
				} catch (Exception e) {
				}catch (Throwable t){
					
				}
			}
		}
	}

	/**
	 * Marks the entry drawn, then gives the same draw points and bonus to both teams. Each team is
	 * looked up in pool A first and otherwise in pool B.
	 */
	private void addPointsOnMatchDraw(int matchIndex, int userteamId, int oppteamId, int points, int bonusPoint){
		match_Sedule.get(matchIndex).setDraw();
		if( getPool_A_Team_Index(userteamId)!=-1 ){
			pool_A_Teams.get(getPool_A_Team_Index(userteamId)).addPointsOnMatchDraw(points, bonusPoint);
			if( getPool_A_Team_Index(oppteamId)!=-1 ){
				pool_A_Teams.get(getPool_A_Team_Index(oppteamId)).addPointsOnMatchDraw(points, bonusPoint);
			}else{
				pool_B_Teams.get(getPool_B_Team_Index(oppteamId)).addPointsOnMatchDraw(points, bonusPoint);
			}
		}else{
			pool_B_Teams.get(getPool_B_Team_Index(userteamId)).addPointsOnMatchDraw(points, bonusPoint);
			if( getPool_A_Team_Index(oppteamId)!=-1 ){
				pool_A_Teams.get(getPool_A_Team_Index(oppteamId)).addPointsOnMatchDraw(points, bonusPoint);
			}else{
				pool_B_Teams.get(getPool_B_Team_Index(oppteamId)).addPointsOnMatchDraw(points, bonusPoint);
			}
		}
	}

	/**
	 * Linear search by country id. Returns the first matching position, or -1 when the country
	 * isn't in pool A.
	 */
	public int getPool_A_Team_Index(int teamId){
		for (int i = 0; i < pool_A_Teams.size(); i++) {
			if( pool_A_Teams.get(i).getCountryId() == teamId )
				return i;
		}
		return -1;
	}

	public int getPool_B_Team_Index(int teamId){
		for (int i = 0; i < pool_B_Teams.size(); i++) {
			if( pool_B_Teams.get(i).getCountryId() == teamId )
				return i;
		}
		return -1;
	}

	/**
	 * Credits a win to the user's country over the opponent, with both ids read from Constants, at
	 * the current entry. If every entry is now played and the last one reports the user winning,
	 * the achievement for tournament ids 0 to 4 is unlocked; other ids unlock none.
	 */
	@Override
	public void onWin(int points, int bonusPoint) {
		Log.e("CRASH","-----------USER_COUNTRY_ID = "+ Constants.USER_COUNTRY_ID + " OPP_COUNTRY_ID = "+ Constants.OPP_COUNTRY_ID);
		addPointsOnMatchWin(currentMatchIndex, Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID, points, bonusPoint);
		if (isComplete()) {
			// The last scheduled entry, at index totalMatches minus 1, is the final in each
			// format.
			if (getMatch_Sedule().get(getTotalMatches() - 1).getIsFinalUserWon(userCountryId)) {
				switch (tournamentId) {
				case 0:{
					WorldOfCricketAchievement.onWorldCupWin();
				}
				break;
				
				case 1:{
					WorldOfCricketAchievement.onT20WorldCupWin();
				}
				break;

				case 2: {
					WorldOfCricketAchievement.onChampionCupCupWin();
				}break;
				
				case 3: {
					WorldOfCricketAchievement.onAsiaChampionCupCupWin();
				}break;
				
				case 4: {
					WorldOfCricketAchievement.onAsiaHeroCupCupWin();
				}break;
				
				}
			}
		}
	}

	/**
	 * Records the opponent as winner of the current entry, with the ids from Constants swapped. No
	 * achievement check is made.
	 */
	@Override
	public void onLoose(int points, int bonusPoint) {
		Log.e("CRASH","-----------USER_COUNTRY_ID = "+ Constants.USER_COUNTRY_ID + " OPP_COUNTRY_ID = "+ Constants.OPP_COUNTRY_ID);
		addPointsOnMatchWin(currentMatchIndex, Constants.OPP_COUNTRY_ID, Constants.USER_COUNTRY_ID, points, bonusPoint);
	}

	/**
	 * Records the current entry as a draw between the user's and the opponent's countries from
	 * Constants.
	 */
	@Override
	public void onDraw(int points, int bonusPoint) {
		addPointsOnMatchDraw(currentMatchIndex, Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID, points, bonusPoint);	
	}

	private void incrementMatchesCompletedCount() {
		matchesCompleted++;
	}

	public int getMatchesCompleted() {
		return matchesCompleted;
	}

	public int getTotalMatches() {
		return totalMatches;
	}

	/**
	 * Any value set here is replaced by the next call to resetMatchesPlayedCount.
	 */
	public void setMatchesCompleted(int matchesCompleted) {
		this.matchesCompleted = matchesCompleted;
	}

	/**
	 * Also marks the country as selected through saveUserCountryId.
	 */
	public void setUserCountryId(int userCountryId) {
		this.userCountryId = userCountryId;
		saveUserCountryId(tournamentId);
	}

	public int getUserCountryId() {
		return userCountryId;
	}

	public void loadUserCountryId(int tournamentId) {		
	}

	public void saveUserCountryId(int tournamentId) {
		isCountrySelected = true;
	}

	public boolean isCountrySelected() {
		return isCountrySelected;
	}

	/**
	 * Maps a knockout selector to its schedule index for the loaded format. For example, with id
	 * 2, SEMI_FINAL_1 (46) maps to 12. Any selector not listed for the id gives -1, and ids 0 and
	 * 1 share the 49-entry layout.
	 */
	public int getKnockOutMatchIndex(int finalId){
		switch (tournamentId) {
		case 0:
		case 1: {
			switch (finalId) {
			case QUATER_FINAL_1:
				return 42;
			case QUATER_FINAL_2:
				return 43;
			case QUATER_FINAL_3:
				return 44;
			case QUATER_FINAL_4:
				return 45;
			case SEMI_FINAL_1:
				return 46;
			case SEMI_FINAL_2:
				return 47;
			case FINAL:
				return 48;
			}
		}break;
		
		case 2: {
			switch (finalId) {
			case SEMI_FINAL_1:
				return 12;
			case SEMI_FINAL_2:
				return 13;
			case FINAL:
				return 14;
			}
		}break;
			

		case 3:
		case 4: {
			switch (finalId) {
			case FINAL:
				return 10;
			}
		}break;
		}
		return -1;
	}



    /**
     * Writes the fields in a fixed order that deserialize reads back in the same sequence. A
     * presence flag for currentMatch comes before the match itself.
     */
    @Override
    public byte[] serialize() throws Exception{
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        //serialize tournament instance variables to the stream.
        Util.writeInt(bos, tournamentId, 4);
        Util.writeInt(bos, totalMatches, 4);
        Util.writeInt(bos, matchesCompleted, 4);
        Util.writeInt(bos, userCountryId, 4);
        Util.writeBoolean(bos, isCountrySelected);

        if (currentMatch == null) {
            Util.writeBoolean(bos, false);
        } else {
            Util.writeBoolean(bos, true);
        }
        Serilize.serialize(currentMatch, bos);
        Util.writeInt(bos, currentMatchIndex, 4);
        Serilize.serialize(pool_A_Teams, bos);
        Serilize.serialize(pool_B_Teams, bos);
        Serilize.serialize(sorted_A_Teams, bos);
        Serilize.serialize(sorted_B_Teams, bos);
        Serilize.serialize(match_Sedule, bos);

        Serilize.serialize(matchSettingInformation, bos);
        return bos.toByteArray();
    }

    /**
     * Reads the fields in the order serialize wrote them and returns the same stream positioned
     * after this object. When the presence flag is false, currentMatch keeps whatever it held
     * before.
     */
    @Override
    public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
        tournamentId = Util.readInt(bis, 4);
        totalMatches = Util.readInt(bis, 4);
        matchesCompleted = Util.readInt(bis, 4);
        userCountryId = Util.readInt(bis, 4);
        isCountrySelected = Util.readBoolean(bis);
        if ( Util.readBoolean(bis)) {
            currentMatch = (Match)Serilize.deserialize(bis, CricketSerilize.getInstance());
        }
        currentMatchIndex = Util.readInt(bis, 4);
        pool_A_Teams = (ArrayList<Team>)Serilize.deserialize(bis, CricketSerilize.getInstance());
        pool_B_Teams = (ArrayList<Team>)Serilize.deserialize(bis, CricketSerilize.getInstance());
        sorted_A_Teams = (ArrayList<Team>)Serilize.deserialize(bis, CricketSerilize.getInstance());
        sorted_B_Teams = (ArrayList<Team>)Serilize.deserialize(bis, CricketSerilize.getInstance());
        match_Sedule = (ArrayList<MatchSchedule>)Serilize.deserialize(bis, CricketSerilize.getInstance());

        matchSettingInformation = (MatchSettingInformation)Serilize.deserialize(bis, CricketSerilize.getInstance());
        return bis;
    }

	/**
	 * Fixed class code 101 for this type, reported through the Serilizable interface.
	 */
	@Override
	public int getClassCode() {
		return 101;
	}


	/**
	 * Returns the settings object held by this tour, the same one written by serialize.
	 */
	public MatchSettingInformation getMatchSettingInformation() {
		return matchSettingInformation;
	}

	
}
