/*
 * Tracks a series of totalMatches matches between the user's team and one opponent. The
 * constructor sizes the per-match arrays and unlocks only the first match. OnComplete records each
 * result at index matchesCompleted, advances that index and unlocks the next match. The three
 * series-result methods count wins from wonTeamId, skipping draws, and report a result only once
 * isComplete is true. onWin, onLoose and onDraw have empty bodies, so results reach the series
 * only through OnComplete.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class TestMatchSeriesTour extends Tour {
	/**
	 * A sentinel stored in both result arrays for a drawn match; the result tallies skip it, so it
	 * has to differ from every real team id.
	 */
	public static final int TEST_MATCH_DRAW_TEAM_ID	=  1001 ;

	
	//wonTeamId, lossTeamId are both TEST_MATCH_DRAW_TEAM_ID for a drawn match
	
	int totalMatches;
	int matchesCompleted = 0;
	int userTeam;
	int opponentTeam;
	
	
	
	Match currentMatch;
	
	
	ArrayList<Match> previousMatches = new ArrayList<Match>();
	int wonTeamId[];
	int lossTeamId[];
	boolean isMatchCompleted[];
	boolean isMatchLocked[];
	
	
	public TestMatchSeriesTour() {
		
	}
	
	/**
	 * totalMatches must be at least 1, because index 0 of isMatchLocked is written
	 * unconditionally.
	 */
	public TestMatchSeriesTour( int totalMatches, int userTeam, int opponenetTeam) {
		
		
		this.totalMatches = totalMatches;
		this.userTeam = userTeam;
		this.opponentTeam = opponenetTeam;
		
		wonTeamId = new int[this.totalMatches];
		lossTeamId = new int[this.totalMatches];
		
		isMatchCompleted = new boolean[this.totalMatches];
		isMatchLocked = new boolean[this.totalMatches];
		
		for( int i =0; i < isMatchCompleted.length; i++){
			isMatchCompleted[i] = false;
			isMatchLocked[i] = true;
		}
		
		isMatchLocked[0] = false;
	}
	
	
	
	@Override
	public boolean isComplete() {
		return (matchesCompleted >= totalMatches);
	}
	
	@Override
	public void onWin(int points, int bonusPoint) {
	}

	@Override
	public void onLoose(int points, int bonusPoint) {
		
	}

	@Override
	public void onDraw(int points, int bonusPoint) {
		
	}
	
	/**
	 * With 3 matches: the first call fills index 0, moves to 1 and unlocks match 1; the second
	 * call fills index 1, moves to 2 and unlocks match 2. The third call fills index 2 and moves
	 * to 3, which makes isComplete true, so nothing more is unlocked.
	 */
	public void OnComplete(boolean isUserWon, boolean isdraw) {
		isMatchCompleted[matchesCompleted] = true;
		if( isdraw){
			wonTeamId[matchesCompleted] = TEST_MATCH_DRAW_TEAM_ID;
			lossTeamId[matchesCompleted] = TEST_MATCH_DRAW_TEAM_ID;
		}else 
		if(isUserWon)
		{
			wonTeamId[matchesCompleted] = userTeam;
			lossTeamId[matchesCompleted] = opponentTeam;
		}else {
			wonTeamId[matchesCompleted] = opponentTeam;
			lossTeamId[matchesCompleted] = userTeam;
		}
		
		
		if( !isComplete()){
			++matchesCompleted;
		}else{
			//series is complete.
			return ;
		}
		
		//next match need to be unlocked
		if( !isComplete()){
			isMatchLocked[ matchesCompleted] = false;
		}
	}
	

	@Override
	public void generateNextMatch(boolean isUserBatting, int diffculty,int totalBalls) {
		// Each call replaces currentMatch with a newly initialised Match for the same two teams.
		currentMatch = new Match();
		
		currentMatch.init( isUserBatting, userTeam, opponentTeam, diffculty,totalBalls);
	}

	@Override
	public Match getCurrentMatch() {
		return currentMatch;
	}

	
	
	@Override
	public byte[] serialize() throws Exception {
		 //Important Note while writting and reading Respect sequence, and iteration

		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// deserialize reads the same fields in this exact order; the arrays go last.
		Util.writeInt(bos, totalMatches,4);
		Util.writeInt(bos, matchesCompleted,4);
		Util.writeInt(bos, userTeam,4);
		Util.writeInt(bos, opponentTeam,4);
		Serilize.serialize(currentMatch, bos);
		Serilize.serialize(previousMatches, bos);
		Util.writeIntArray(bos, wonTeamId);
		Util.writeIntArray(bos, lossTeamId);
		Util.writeBooleanArray(bos, isMatchCompleted);
		Util.writeBooleanArray(bos, isMatchLocked);
		return bos.toByteArray();
	}

	
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		 //Important Note while writting and reading Respect sequence, and iteration
		
		
		totalMatches =Util.readInt(bis, 4);
		matchesCompleted =Util.readInt(bis, 4);
		userTeam =Util.readInt(bis, 4);
		opponentTeam =Util.readInt(bis, 4);
		currentMatch = (Match) Serilize.deserialize(bis, CricketSerilize.getInstance());
		previousMatches = (ArrayList) Serilize.deserialize(bis, CricketSerilize.getInstance());
		wonTeamId =Util.readIntArray (bis);
		lossTeamId =Util.readIntArray (bis);
		isMatchCompleted =Util.readBooleanArray (bis);
		isMatchLocked =Util.readBooleanArray(bis);
		return bis;
	}

	@Override
	public int getClassCode() {
		return 112;
	}

	
	public int getMatchesCompleted(){
		return matchesCompleted;
	}
	
	public int getTotalMatches() {
		return totalMatches;
	}
	
	public boolean[] getIsMatchCompleted() {
		return isMatchCompleted;
	}
	public boolean[] getIsMatchLocked() {
		return isMatchLocked;
	}

	public int []getLossTeamId(){
		return lossTeamId;
	}
	public int []getWonTeamId(){
		return wonTeamId;
	}
	
	
	/**
	 * Only draws are excluded from the count. Results of user win, draw and opponent win give 1
	 * against 1, so this returns false and isSeriesDraw returns true.
	 */
	public boolean isUserWonSeries(){
		if(isComplete()){
		int userWin = 0;
		int oppWin = 0;
		for( int i = 0; i < wonTeamId.length; i++){
			if(wonTeamId[i] == TEST_MATCH_DRAW_TEAM_ID ){
				//will not add anyone while it is draw
			}else if( userTeam == wonTeamId[i]){
				++userWin;
			}else {
				++oppWin;
			}
		}
			if(userWin > oppWin){
				return true;
			}
		}
		return false;
	}
	
	public boolean isSeriesDraw(){
		if(isComplete()){
		int userWin = 0;
		int oppWin = 0;
		for( int i = 0; i < wonTeamId.length; i++){
			if(wonTeamId[i] == TEST_MATCH_DRAW_TEAM_ID ){
				//will not add anyone while it is draw
			}else if( userTeam == wonTeamId[i]){
				++userWin;
			}else {
				++oppWin;
			}
		}
			if(userWin == oppWin){
				return true;
			}
		}
		return false;
	}
	
	public int getUserTeam() {
		return userTeam;
	}

	/**
	 * Returns -1 both before the series is complete and when the win counts are level.
	 */
	public int getWonSeriesCountryId(){
		if(isComplete()){
		int userWin = 0;
		int oppWin = 0;
		for( int i = 0; i < wonTeamId.length; i++){
			if(wonTeamId[i] == TEST_MATCH_DRAW_TEAM_ID ){
				//will not add anyone while it is draw
			}else if( userTeam == wonTeamId[i]){
				++userWin;
			}else {
				++oppWin;
			}
		}
			if(userWin > oppWin){
				return userTeam;
			}else if (userWin < oppWin){
				return opponentTeam;
			}
		}
		return -1;
	}
	
}
