/*
 * Holds a country's standing in a tournament: matches played, won, lost and tied, plus points and
 * bonus points. Each result method increments matchesPlayed and one outcome count, then calls
 * saveRms; saveRms has an empty body here, as does loadRms, which the two-argument constructor
 * calls. compareTo orders teams by points, highest first, and breaks ties on matches played.
 * serialize and deserialize move all eight int fields as signed 4-byte values in the same order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Team implements Comparable<Team>, Serilizable{
	int countryId = -1;

	int matchesPlayed = 0;
	int matchesWon;
	int matchesloss;
	int matchesTied;
	int points = 0;
	int bonusPoints = 0;
	
	private int tournamentId;
	
	public Team() {
	}
	
	public Team(int tournamentId, int countryId) {
		this.tournamentId = tournamentId;
		this.countryId = countryId;
		loadRms();
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public int getMatchesPlayed() {
		return matchesPlayed;
	}

	public void setMatchesPlayed(int matchesPlayed) {
		this.matchesPlayed = matchesPlayed;
	}

	public int getMatchesWon() {
		return matchesWon;
	}

	public void setMatchesWon(int matchesWon) {
		this.matchesWon = matchesWon;
	}

	public int getMatchesloss() {
		return matchesloss;
	}

	public void setMatchesloss(int matchesloss) {
		this.matchesloss = matchesloss;
	}

	public int getMatchesTied() {
		return matchesTied;
	}

	public void setMatchesTied(int matchesTied) {
		this.matchesTied = matchesTied;
	}
	
	public int getPoints() {
		return points;
	}
	
	public void setPoints(int points) {
		this.points = points;
	}
	
	
	@Override
	public int compareTo(Team anotherTeam) {
		int matchesPlayed = anotherTeam.getMatchesPlayed();
		int pointObtain = anotherTeam.getPoints();
		// For equal points where both teams have played, the team that played fewer matches comes
		// first: 3 played against 4 returns -1. If either team has played none, the team that
		// played more comes first: 0 against 2 returns 2, so this team sorts after.
		if (pointObtain == this.getPoints()) {
			if (matchesPlayed != 0 && this.getMatchesPlayed() != 0) {
				return (this.getMatchesPlayed() - matchesPlayed);
			} else {
				return (matchesPlayed - this.getMatchesPlayed());
			}
		} else {
			return (pointObtain - this.getPoints());
		}
	}
	
	public void addPointsOnMatchDraw(int points, int bonusPoint) {
		// The bonus counts toward points and is also tallied on its own, so points already
		// includes bonusPoints. For example, 4 points plus 1 bonus adds 5 to points and 1 to
		// bonusPoints.
		this.points += (points + bonusPoint);
		this.bonusPoints += bonusPoint;
		this.matchesTied ++;
		this.matchesPlayed ++;
		
		saveRms();
	}
	
	public void addPointsOnMatchWin(int points, int bonusPoint) {
		this.points += (points + bonusPoint);
		this.bonusPoints += bonusPoint;
		this.matchesWon ++;
		this.matchesPlayed ++;
		
		saveRms();
		
	}
	
	/**
	 * A loss adds no points; it only counts the match.
	 */
	public void addMatchesLost() {
		this.matchesloss ++;
		this.matchesPlayed ++;
		
		saveRms();
		
	}
	
	private void saveRms() {
	}
	
	private void loadRms() {
	}
	
	/**
	 * Maps tournamentId values 0 to 4 to a label and returns null for any other id.
	 */
	private String getCurrentTournamentType(){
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
		
		default:
			break;
		}
		return null;
	}

	@Override
	public byte[] serialize() throws Exception {
		 //Important Note while writting and reading Respect sequence, and iteration

		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeSignedInt(bos, countryId,4);
		Util.writeSignedInt(bos, matchesPlayed,4);
		Util.writeSignedInt(bos, matchesWon,4);
		Util.writeSignedInt(bos, matchesloss,4);
		Util.writeSignedInt(bos, matchesTied,4);
		Util.writeSignedInt(bos, points,4);
		Util.writeSignedInt(bos, bonusPoints,4);
		Util.writeSignedInt(bos, tournamentId,4);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		 //Important Note while writting and reading Respect sequence, and iteration
		
		
		countryId =Util.readSignedInt(bis, 4);
		matchesPlayed =Util.readSignedInt(bis, 4);
		matchesWon =Util.readSignedInt(bis, 4);
		matchesloss =Util.readSignedInt(bis, 4);
		matchesTied =Util.readSignedInt(bis, 4);
		points =Util.readSignedInt(bis, 4);
		bonusPoints =Util.readSignedInt(bis, 4);
		tournamentId =Util.readSignedInt(bis, 4);
		return bis;
	}

	@Override
	public int getClassCode() {
		return 103;
	}
	
}
