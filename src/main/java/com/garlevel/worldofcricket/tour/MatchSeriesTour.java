/*
 * Tracks a series of a set number of matches between the user team and one opponent. Per-match
 * arrays sized by the constructor hold each winner, loser, completion flag and lock flag. Only the
 * first match starts unlocked, and each OnComplete call fills the slot at matchesCompleted,
 * advances the counter and unlocks the next slot. generateNextMatch builds a fresh Match for play.
 * Once all matches are finished, isUserWonSeries and getWonSeriesCountryId count the recorded
 * winners.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MatchSeriesTour extends Tour {

	/**
	 * Static, so a single settings object is shared by every series instance.
	 */
	private static MatchSettingInformation	matchSettingInformation	= new MatchSettingInformation();

	/**
	 * Replaced on each generateNextMatch call.
	 */
	Match currentMatch;
	int matchesCompleted = 0;
	ArrayList<Match> previousMatches = new ArrayList<Match>();
	int totalMatches;
	int userTeam;
	int opponentTeam;

	int[]		wonTeamId;
	int[]		lossTeamId;

	boolean[]	isMatchCompleted;
	boolean[]	isMatchLocked;


	public MatchSeriesTour() {

	}


	/**
	 * totalMatches must be at least 1, since slot 0 is unlocked unconditionally; every other slot
	 * starts locked and not completed.
	 */
	public MatchSeriesTour(int totalMatches, int userTeam, int opponenetTeam) {
		this.totalMatches = totalMatches;
		this.userTeam = userTeam;
		this.opponentTeam = opponenetTeam;

		wonTeamId = new int[this.totalMatches];
		lossTeamId = new int[this.totalMatches];
		isMatchCompleted = new boolean[this.totalMatches];
		isMatchLocked = new boolean[this.totalMatches];

		for (int i = 0; i < isMatchCompleted.length; i++) {
			isMatchCompleted[i] = false;
			isMatchLocked[i] = true;
		}
		isMatchLocked[0] = false;
	}


	/**
	 * tells whether all matches of this series are completed or not
	 */
	public boolean isComplete() {
		return matchesCompleted >= totalMatches;
	}


	/**
	 * Records the result in slot matchesCompleted, then advances. With 3 matches, the first call
	 * fills slot 0, sets the counter to 1 and unlocks slot 1; the third call fills slot 2 and sets
	 * the counter to 3, which makes isComplete true, so nothing is unlocked. Any exception, such
	 * as an out-of-range slot on a further call, is caught and ignored.
	 */
	public void OnComplete(boolean isUserWon) {
		
		try{
		isMatchCompleted[matchesCompleted] = true;
		if(isUserWon){
			wonTeamId[matchesCompleted] = userTeam;
			lossTeamId[matchesCompleted] = opponentTeam;

		} else{
			wonTeamId[matchesCompleted] = opponentTeam;
			lossTeamId[matchesCompleted] = userTeam;

		}

		
		if (!isComplete()) {
			try {
				matchesCompleted++;

				// Checked again after the increment so the last call does not index one past the
				// end of the arrays.
				if (!isComplete()) {
					isMatchLocked[matchesCompleted] = false;
				}
			} catch (ArrayIndexOutOfBoundsException ex) {

			} catch (Exception ex) {

			} catch(Throwable ex){

			}
		}
		}catch(ArrayIndexOutOfBoundsException ex){
			
		}catch(Exception ex){
			
		}catch(Throwable ex){
			
		}

	}


	/**
	 * Only creates and initialises the match; the series counters change only when OnComplete is
	 * called.
	 */
	public void generateNextMatch(boolean isUserBatting, int diffculty, int totalBalls) {
		currentMatch = new Match();
		currentMatch.init(isUserBatting, userTeam, opponentTeam, diffculty, totalBalls);
	}


	public Match getCurrentMatch() {
		return currentMatch;
	}


	public void onWin(int firstScoreIndex, int secondScoreIndex) {

	}


	public void onLoose(int firstScoreIndex, int secondScoreIndex) {

	}


	public void onDraw(int firstScoreIndex, int secondScoreIndex) {

	}


	/**
	 * Writes the four ints, the current and previous matches through Serilize, then the four
	 * arrays; deserialize reads them back in the same order.
	 */
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeInt(bos, totalMatches, 4);
		Util.writeInt(bos, matchesCompleted, 4);
		Util.writeInt(bos, userTeam, 4);
		Util.writeInt(bos, opponentTeam, 4);

		Serilize.serialize(currentMatch, bos);

		Serilize.serialize(previousMatches, bos);

		Util.writeIntArray(bos, wonTeamId);
		Util.writeIntArray(bos, lossTeamId);
		Util.writeBooleanArray(bos, isMatchCompleted);
		Util.writeBooleanArray(bos, isMatchLocked);

		return bos.toByteArray();
	}


	/**
	 * Fills an instance made with the no-argument constructor, restoring the arrays and counter so
	 * OnComplete can continue from matchesCompleted.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		totalMatches = Util.readInt(bis, 4);
		matchesCompleted = Util.readInt(bis, 4);
		userTeam = Util.readInt(bis, 4);
		opponentTeam = Util.readInt(bis, 4);

		currentMatch = (Match) Serilize.deserialize(bis, CricketSerilize.getInstance());

		previousMatches = (ArrayList<Match>) Serilize.deserialize(bis, CricketSerilize.getInstance());
		
		wonTeamId = Util.readIntArray(bis);
		lossTeamId = Util.readIntArray(bis);
		isMatchCompleted = Util.readBooleanArray(bis);
		isMatchLocked = Util.readBooleanArray(bis);

		return bis;
	}


	public int getClassCode() {

		return 109;
	}


	public static MatchSettingInformation getMatchSettingInformation() {
		return matchSettingInformation;
	}


	public int getMatchesCompleted() {
		return matchesCompleted;
	}


	public int getTotalMatches() {
		return totalMatches;
	}


	/**
	 * Returns the internal array itself, so a caller's changes alter the series state.
	 */
	public boolean[] getIsMatchCompleted() {
		return isMatchCompleted;
	}


	public boolean[] getIsMatchLocked() {
		return isMatchLocked;
	}


	public int[] getLossTeamId() {
		return lossTeamId;
	}


	public int[] getWonTeamId() {
		return wonTeamId;
	}


	/**
	 * False until every match is complete; after that a tie goes to the user, so 2-2 in four
	 * matches returns true while 1-2 in three returns false.
	 */
	public boolean isUserWonSeries() {
		if (isComplete()) {
			int userWin = 0;
			int oppWin = 0;
			for (int i = 0; i < wonTeamId.length; i++) {
				if (userTeam == wonTeamId[i]) {
					userWin++;
				} else {
					oppWin++;
				}
			}

			if (userWin >= oppWin) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Uses the same count as isUserWonSeries and returns the winning team ID, again favouring the
	 * user on a tie, or -1 while the series is unfinished.
	 */
	public int getWonSeriesCountryId() {
		if (isComplete()) {
			int userWin = 0;
			int oppWin = 0;
			for (int i = 0; i < wonTeamId.length; i++) {
				if (userTeam == wonTeamId[i]) {
					userWin++;
				} else {
					oppWin++;
				}
			}

			if (userWin >= oppWin) {
				return userTeam;
			} else
				return opponentTeam;
		}
		return -1;
	}
}
