/*
 * Holds one scheduled tournament fixture between the user's team and an opponent. A constructor
 * sets the teams, a display title, and the time and location taken from a per-match table. The
 * result is then recorded by setWonTeamID, setDraw or setWinnerRandomly, and each of these marks
 * the match played. setWinnerRandomly turns the two teams' strengths from PlayerManager into win
 * chances on a 0..10 scale. serialize and deserialize write and read the fields as one flat byte
 * record, so their field order must stay identical.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.RandomHelperForWin;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class MatchSchedule implements Serilizable {
    private boolean          isplayed;
    /**
     * Winner and loser IDs stay 0 until a result is recorded; setWonTeamID derives the loser from
     * the winner, and setWinnerRandomly sets both together.
     */
    private int              WonTeamID;
    private int              LossTeamID;
    private boolean          isDraw              = false;

    private int              tournamentId;

    private int              userTeamId;
    private int              opponentTeamID;
    /**
     * -1 marks an unset match or pool; the no-argument constructor keeps these values until
     * deserialize overwrites them.
     */
    private int              matchId             = -1;
    private boolean          isknoctOutMatch     = false;
    private int              poolId              = -1;

    public String            matchtittle;
    public String            matchTime;
    public String            matchLoc;

    /**
     * Leaves teams, times and titles unset; a deserialize call fills them from a stored record.
     */
    public MatchSchedule() {
	isplayed = false;
	matchId = -1;
	isknoctOutMatch = false;
	poolId = -1;
    }

    // Used by non-knockout (pool) matches
    public MatchSchedule(int tournamentId, int matchId, int userTeamId, int opponentTeamID, int poolId,
	    String[][] worldcuptournamenttimeandlocation) {
	isplayed = false;

	this.tournamentId = tournamentId;
	this.matchId = matchId;

	this.userTeamId = userTeamId;
	this.opponentTeamID = opponentTeamID;
	this.poolId = poolId;

	    // Titles are 1-based, so matchId 0 gives the pool-match label followed by " 1"; matchId
	    // also selects the table row (column 0 time, column 1 place), so it must be a valid row
	    // index.
	    matchtittle = StringConstant.POOL_MATCH + " " + (matchId + 1);
	    matchTime = worldcuptournamenttimeandlocation[matchId][0];
	    matchLoc = worldcuptournamenttimeandlocation[matchId][1];
	    loadRms();
    }

    // Used by knockout (quarter/semi/final) matches
    public MatchSchedule(int tournamentId, int matchId, int userTeamId, int opponentTeamID, boolean isknoctOutMatch,
	    String[][] worldcuptournamenttimeandlocation) {
	isplayed = false;

	this.tournamentId = tournamentId;
	this.matchId = matchId;

	this.userTeamId = userTeamId;
	this.opponentTeamID = opponentTeamID;
	this.isknoctOutMatch = isknoctOutMatch;
	// The title is chosen by comparing matchId with the tournament's knockout indices in turn;
	// when the flag is false or no index matches, matchtittle stays null.
	if (this.isknoctOutMatch) {
	    if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(0)) {
		matchtittle = StringConstant.QUATER_FINAL + " 1";
	    } else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(1)) {
		matchtittle = StringConstant.QUATER_FINAL + " 2";
	    } else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(2)) {
		matchtittle = StringConstant.QUATER_FINAL + " 3";
	    } else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(3)) {
		matchtittle = StringConstant.QUATER_FINAL + " 4";
	    } else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(46)) {
		matchtittle = StringConstant.SEMI_FINAL + " 1";
	    } else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(47)) {
		matchtittle = StringConstant.SEMI_FINAL + " 2";
	    } else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(48)) {
		matchtittle = StringConstant.FINAL;
	    }
	}

	    matchTime = worldcuptournamenttimeandlocation[matchId][0];
	    matchLoc = worldcuptournamenttimeandlocation[matchId][1];
    }

    public String getMatchtittle() {
	return matchtittle;
    }

    public String getMatchTime() {
	return matchTime;
    }

    public String getMatchLoc() {
	return matchLoc;
    }

    public boolean isIsplayed() {
	return isplayed;
    }

    public void setIsplayed(boolean isplayed) {
	this.isplayed = isplayed;
    }

    /**
     * Marks the match played and derives the loser: any ID other than userTeamId, an unknown one
     * included, makes the user team the loser.
     */
    public void setWonTeamID(int WonTeamID) {
	isplayed = true;
	this.WonTeamID = WonTeamID;
	if (WonTeamID == userTeamId) {
	    this.LossTeamID = opponentTeamID;
	} else {
	    this.LossTeamID = userTeamId;
	}
    }

    public int getWonTeamID() {
	return WonTeamID;
    }

    /**
     * True when countryId is the recorded winner; before any result is recorded WonTeamID is 0.
     */
    public boolean getIsFinalUserWon(int countryId) {
	return (WonTeamID == countryId);
    }

    public int getLossTeamID() {
	return LossTeamID;
    }

    public int getUserTeamId() {
	return userTeamId;
    }

    public int getOpponentTeamID() {
	return opponentTeamID;
    }

    public int getPoolId() {
	return poolId;
    }

    public boolean isIsknoctOutMatch() {
	return isknoctOutMatch;
    }

    public void setWinnerRandomly() {
	isplayed = true;

	int[] userTemStrengths = PlayerManager.getInst().getTeamStrength(userTeamId);
	int[] oppTemStrengths = PlayerManager.getInst().getTeamStrength(opponentTeamID);
	// Each team's strength is the integer average of the first two entries PlayerManager returns
	// for it.
	int userStrength = (userTemStrengths[0] + userTemStrengths[1]) / 2;
	int oppStrength = (oppTemStrengths[0] + oppTemStrengths[1]) / 2;
	int totalStrength = userStrength + oppStrength;

	// win chances on a 0..10 scale
	int userTeamPercentage = (userStrength * 100 / totalStrength) / 10;
	int oppTeamPercentage = (oppStrength * 100 / totalStrength) / 10;

	// Both shares are floored, so they can sum to less than 10, and the remainder goes to the
	// stronger side. Example: strengths 70 and 45 give 7000/115 = 60 and 4500/115 = 39, so 6 and
	// 3; the missing 1 raises the user to 7 against 3.
	int total = userTeamPercentage + oppTeamPercentage;
	if (total <= 10) {
	    if (userStrength > oppStrength) {
		userTeamPercentage = userTeamPercentage + (10 - total);
	    } else {
		oppTeamPercentage = oppTeamPercentage + (10 - total);
	    }
	} else {
	    if (userStrength < oppStrength) {
		userTeamPercentage = userTeamPercentage + (10 - total);
	    } else {
		oppTeamPercentage = oppTeamPercentage + (10 - total);
	    }
	}

	WorldOfCricketProjectHelper.getRandomNumber(0, 10);
	// The user's 0..10 share is passed to RandomHelperForWin; a true answer makes the user the
	// winner, otherwise the opponent wins.
	if (RandomHelperForWin.getInstance().isProbability(userTeamPercentage)) {
	    WonTeamID = userTeamId;
	    LossTeamID = opponentTeamID;
	} else {
	    WonTeamID = opponentTeamID;
	    LossTeamID = userTeamId;
	}

	saveRms();
    }

    /**
     * Records a draw without touching the winner and loser IDs, which keep whatever they held.
     */
    public void setDraw() {
	isplayed = true;
	isDraw = true;

	saveRms();
    }

    private void saveRms() {
    }

    private void loadRms() {
    }

    /**
     * Maps tournamentId 0..4 to a short type label; any other ID returns null.
     */
    private String getCurrentTournamentType() {
	switch (tournamentId) {
	case 0:
	    return "WC";
	case 1:
	    return "T20";
	case 2:
	    return "CHAMPION";
	case 3:
	    return "ASIA_ODI";
	case 4:
	    return "ASIA_T20";
	}
	return null;

    }

    /**
     * Writes two flags, six 4-byte signed ints, the knockout flag, poolId and then the three
     * strings; deserialize reads in exactly this order.
     */
    public byte[] serialize() throws Exception {
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	Util.writeBoolean(bos, isplayed);
	Util.writeBoolean(bos, isDraw);
	Util.writeSignedInt(bos, WonTeamID, 4);
	Util.writeSignedInt(bos, LossTeamID, 4);
	Util.writeSignedInt(bos, tournamentId, 4);
	Util.writeSignedInt(bos, userTeamId, 4);
	Util.writeSignedInt(bos, opponentTeamID, 4);
	Util.writeSignedInt(bos, matchId, 4);
	Util.writeBoolean(bos, isknoctOutMatch);
	Util.writeSignedInt(bos, poolId, 4);

	Util.writeString(bos, matchtittle);
	Util.writeString(bos, matchTime);
	Util.writeString(bos, matchLoc);
	return bos.toByteArray();
    }

    /**
     * Overwrites every field from the stream and returns the same stream positioned after this
     * record, so the next object can be read from it.
     */
    public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
	isplayed = Util.readBoolean(bis);
	isDraw = Util.readBoolean(bis);
	WonTeamID = Util.readSignedInt(bis, 4);
	LossTeamID = Util.readSignedInt(bis, 4);
	tournamentId = Util.readSignedInt(bis, 4);
	userTeamId = Util.readSignedInt(bis, 4);
	opponentTeamID = Util.readSignedInt(bis, 4);
	matchId = Util.readSignedInt(bis, 4);
	isknoctOutMatch = Util.readBoolean(bis);
	poolId = Util.readSignedInt(bis, 4);

	matchtittle = Util.readString(bis);
	matchTime = Util.readString(bis);
	matchLoc = Util.readString(bis);
	return bis;
    }

    public int getClassCode() {

	return 104;
    }

}
