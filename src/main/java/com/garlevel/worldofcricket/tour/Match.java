/*
 * Holds the state of one cricket match: four innings records, the two team ids, difficulty, ball
 * limits and flags for tour, knockout and follow-on. Limited-overs games use only the first two
 * innings and the isSecondInning flag. Test matches use all four, a zero-based currentInningID
 * advanced by incrementInningID, and a day counter. The accessor methods map the current position
 * to the right innings, and under follow-on the third and fourth innings swap roles. Serialization
 * writes the test-only fields only while the global play mode is 3, so the same mode must be
 * active when the bytes are read back.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Match implements Serilizable {

	TeamInningStatus firstInning;
	int maxDays;
	int maxBallsInADay;
	String matchTittle;
	TeamInningStatus secondInning;
	boolean isWorldCupTourMatch = false;
	boolean isKnoctOutMatch = false;
	/**
	 * Compared against the static status constants below; 0 after construction.
	 */
	int matchStatus;
	public static final int MATCH_COMPLETED = 2;
	public static final int FIRST_INNING = 0;
	public static final int SECOND_INNIG = 1;
	public static final int THIRD_INNING=3;
	public static final int FOURTH_INNING=4;

	int totalBalls;
	/**
	 * Decides the current innings only in limited-overs matches; in test matches currentInningID
	 * decides it.
	 */
	private boolean isSecondInning = false;

	public void setFollowon(boolean isFollowon) {
		this.isFollowon = isFollowon;
	}

	/**
	 * When set, the third and fourth innings objects swap places in every lookup below.
	 */
	boolean isFollowon;

	public boolean isFollowon() {
		return isFollowon;
	}

	boolean isTestMatch;
	int currentDayCounter;

	public int getCurrentDayCounter() {
		return currentDayCounter;
	}

	public void setCurrentDayCounter(int currentDayCounter) {
		this.currentDayCounter = currentDayCounter;
	}

	public void incrementCurrentDayCounter() {
		this.currentDayCounter++;
	}

	public boolean isTestMatch() {
		return isTestMatch;
	}

	public void setTestMatch(boolean isTestMatch) {
		this.isTestMatch = isTestMatch;
	}

	public int getMaxDays() {
		return maxDays;
	}

	public void setMaxDays(int maxDays) {
		this.maxDays = maxDays;
	}

	public int getMaxBallsInADay() {
		return maxBallsInADay;
	}

	public void setMaxBallsInADay(int maxBallsInADay) {
		this.maxBallsInADay = maxBallsInADay;
	}

	public int getBallsThrownInADay() {
		return ballsThrownInADay;
	}

	public void setBallsThrownInADay(int ballsThrownInADay) {
		this.ballsThrownInADay = ballsThrownInADay;
	}

	public void incrementBallsThorwnInaDay() {
		this.ballsThrownInADay++;
	}

	int ballsThrownInADay;
	TeamInningStatus thirdInning;
	TeamInningStatus fourthInning;
	
	/**
	 * Zero-based position in a test match: 0 and 1 are the first pair of innings, 2 and 3 the
	 * second pair. Values above 3 match no switch case, so the lookups return their firstInning or
	 * id 1 defaults.
	 */
	int currentInningID;

	public int getCurrentInningID() {
		return currentInningID;
	}

	int diffculty;
	public static final int EASY = 0;
	public static final int MEDIUM = 1;
	public static final int HARD = 2;

	public void setDiffculty(int diffculty) {
		this.diffculty = diffculty;
	}

	public int getDiffculty() {
		return diffculty;
	}

	/**
	 * Takes a one-based id, unlike currentInningID. Under follow-on, id 3 returns fourthInning;
	 * any id outside 1..4 returns firstInning.
	 */
	public TeamInningStatus getInningWithId(int id) {
		switch (id) {
		case 1:
			return firstInning;
		case 2:
			return secondInning;
		case 3:
			if (isFollowon()) {
				return fourthInning;
			} else
				return thirdInning;
		case 4:
			if (isFollowon()) {
				return thirdInning;
			} else
				return fourthInning;

		default:
			break;
		}
		return firstInning;
	}

	int opponentTeam;

	int userTeam;

	boolean isUserFirstBatting = true;

	public void setMatchStatus(int matchStatus) {
		this.matchStatus = matchStatus;
	}

	public int getMatchStatus() {
		return matchStatus;
	}

	public Match() {
		firstInning = new TeamInningStatus();
		secondInning = new TeamInningStatus();
		thirdInning = new TeamInningStatus();
		fourthInning = new TeamInningStatus();

		matchStatus = 0;
		currentDayCounter = 0;
	}

	public void setMatchTittle(String matchTittle) {
		this.matchTittle = matchTittle;
	}

	/**
	 * Uses the same batting-order split as initMatch, so it should follow an init call that has
	 * set userTeam and opponentTeam.
	 */
	public void initUpgradeMultyPlayer() {

		if (isUserFirstBatting) {
			firstInning.initUpgradeMultipler(true, userTeam, opponentTeam);
			secondInning.initUpgradeMultipler(false, opponentTeam, userTeam);

		} else {
			firstInning.initUpgradeMultipler(false, opponentTeam, userTeam);
			secondInning.initUpgradeMultipler(true, userTeam, opponentTeam);
		}

	}

	/**
	 * Resets a limited-overs match; the user's team bats in whichever of the first two innings
	 * isUserFirstBatting selects, and each side gets the same ball limit.
	 */
	public void initMatch(boolean isUserFirstBatting, int userTeam, int opponentTeam, int diffculty, int totalBalls) {
		isTestMatch = false;
		this.isUserFirstBatting = isUserFirstBatting;
		isSecondInning = false;
		if (isUserFirstBatting) {
			firstInning.init(true, userTeam, opponentTeam);
			secondInning.init(false, opponentTeam, userTeam);

		} else {
			firstInning.init(false, opponentTeam, userTeam);
			secondInning.init(true, userTeam, opponentTeam);
		}

		// Counter stops at 3: a value of 2 becomes 3 and is saved; at 3 nothing is written.
		if (Constants.selectBolwerCount < 3) {
			Constants.selectBolwerCount += 1;
			Constants.saveSelectBolwerCountRms();
		}
		this.userTeam = userTeam;
		this.opponentTeam = opponentTeam;
		this.diffculty = diffculty;
		this.totalBalls = totalBalls;
		firstInning.setTotalBalls(totalBalls);
		secondInning.setTotalBalls(totalBalls);
	}

	/**
	 * Play mode 3 selects the four-innings test setup; every other mode selects the two-innings
	 * setup.
	 */
	public void init(boolean isUserFirstBatting, int userTeam, int opponentTeam, int diffculty, int totalBalls) {
		// play mode 3 is the test match mode
		if (Constants.CURRENT_PLAY_MODE_STATE != 3) {

			initMatch(isUserFirstBatting, userTeam, opponentTeam, diffculty, totalBalls);
		} else {
			this.initTestMatch(isUserFirstBatting, userTeam, opponentTeam, diffculty, totalBalls);
		}

	}

	/**
	 * A test match lasts 5 days, with totalBalls used as the daily limit. The innings alternate
	 * teams, so the side batting first also bats third.
	 */
	private void initTestMatch(boolean isUserFirstBatting, int userTeam, int opponentTeam, int diffculty, int totalBalls) {
		isTestMatch = true;
		currentDayCounter = 0;
		maxDays = 5;
		ballsThrownInADay = 0;
		this.isUserFirstBatting = isUserFirstBatting;
		this.maxBallsInADay = totalBalls;
		isSecondInning = false;
		if (isUserFirstBatting) {
			firstInning.init(true, userTeam, opponentTeam);
			secondInning.init(false, opponentTeam, userTeam);
			thirdInning.init(true, userTeam, opponentTeam);
			fourthInning.init(false, opponentTeam, userTeam);
		} else {
			firstInning.init(false, opponentTeam, userTeam);
			secondInning.init(true, userTeam, opponentTeam);
			thirdInning.init(false, opponentTeam, userTeam);
			fourthInning.init(true, userTeam, opponentTeam);
		}

		if (Constants.selectBolwerCount < 3) {
			Constants.selectBolwerCount += 1;
			Constants.saveSelectBolwerCountRms();
		}
		this.userTeam = userTeam;
		this.opponentTeam = opponentTeam;
		this.diffculty = diffculty;
		this.totalBalls = totalBalls;
		firstInning.setTotalBalls(totalBalls);
		secondInning.setTotalBalls(totalBalls);
		thirdInning.setTotalBalls(totalBalls);
		fourthInning.setTotalBalls(totalBalls);
	}

	public String getMatchTittle() {
		return matchTittle;
	}

	public boolean isUserFirstBatting() {
		return isUserFirstBatting;
	}

	public TeamInningStatus getCurrentInning() {
		// currentInningID 2 gives thirdInning and 3 gives fourthInning, swapped under follow-on.
		if (isTestMatch) {
			switch (currentInningID) {
			case FIRST_INNING:
				return firstInning;
			case SECOND_INNIG:
				return secondInning;
			case 2:
				if (!isFollowon()) {
					return thirdInning;
				} else
					return fourthInning;
			case 3:
				if (isFollowon()) {
					return thirdInning;
				} else
					return fourthInning;
			}

		} else {
			if (!isSecondInning) {
				return firstInning;
			} else {
				return secondInning;
			}
		}

		return firstInning;
	}


	/**
	 * Converts the zero-based currentInningID to a one-based number, e.g. 2 gives 3.
	 */
	public int getInningId() {
		if (isTestMatch) {
			switch (currentInningID) {
			case FIRST_INNING:
				return 1;
			case SECOND_INNIG:
				return 2;
			case 2:
				return 3;

			case 3:
				return 4;

			}
		} else {
			if (!isSecondInning) {
				return 1;
			} else {
				return 2;
			}
		}

		return 1;
	}

	/**
	 * Returns the innings of the other side in the same pair, e.g. currentInningID 2 without
	 * follow-on gives fourthInning.
	 */
	public TeamInningStatus getOtherInning() {
		if (isTestMatch) {
			switch (currentInningID) {
			case FIRST_INNING:
				return secondInning;
			case SECOND_INNIG:
				return firstInning;
			case 2:
				if (!isFollowon())
					return fourthInning;
				else
					return thirdInning;
			case 3:
				if (isFollowon()) {
					return fourthInning;
				} else
					return thirdInning;
			}

		} else {
			if (isSecondInning) {
				return firstInning;
			} else {
				return secondInning;
			}
		}

		return firstInning;
	}


	/**
	 * In test mode, true for currentInningID 1 and 3, which is the second side in each pair; the
	 * stored flag is returned only outside those cases.
	 */
	public boolean isSecondInning() {
		if (isTestMatch) {
			switch (currentInningID) {
			case FIRST_INNING:
				return false;
			case SECOND_INNIG:
				return true;
			case 2:
				return false;
			case 3:
				return true;
			}

		}
		return isSecondInning;
	}

	public void setSecondInning(boolean isSecondInning) {
		this.isSecondInning = isSecondInning;
	}

	/**
	 * Balls as overs.balls, e.g. 20 balls gives "3.2".
	 */
	public String getTotalOvers() {
		return totalBalls / 6 + "." + totalBalls % 6;
	}

	public int getMaxOvers() {
		return totalBalls / 6;
	}

	public void setTotalBalls(int totalBalls) {
		this.totalBalls = totalBalls;
	}

	public int getTotalBalls() {
		return totalBalls;
	}

	public int getUserTeamId() {
		return userTeam;
	}

	public int getOpponentTeamId() {
		return opponentTeam;
	}

	/**
	 * In test mode, ids 1 and 2 map to the user's first innings and ids 3 and 4 to the user's
	 * second, chosen by batting order; follow-on is not considered here.
	 */
	public TeamInningStatus getUserInning() {
		if (isTestMatch()) {
			int id = getInningId();
			if (isUserFirstBatting) {
				switch (id) {
				case 1:
					return firstInning;
				case 2:
					return firstInning;
				case 3:
					return thirdInning;
				case 4:
					return thirdInning;
				}

			} else {
				switch (id) {
				case 1:
					return secondInning;
				case 2:
					return secondInning;
				case 3:
					return fourthInning;
				case 4:
					return fourthInning;
				}
			}
		}
		if (isUserFirstBatting) {
			return firstInning;
		} else {
			return secondInning;
		}
	}

	public TeamInningStatus getOpponentInning() {
		if (isTestMatch()) {
			int id = getInningId();
			if (isUserFirstBatting) {
				switch (id) {
				case 1:
					return secondInning;
				case 2:
					return secondInning;
				case 3:
					return fourthInning;
				case 4:
					return fourthInning;
				}

			} else {
				switch (id) {
				case 1:
					return firstInning;
				case 2:
					return firstInning;
				case 3:
					return thirdInning;
				case 4:
					return thirdInning;
				}
			}
		}
		if (isUserFirstBatting) {
			return secondInning;
		} else {
			return firstInning;
		}
	}

	public void setKnoctOutMatch(boolean isKnoctOutMatch) {
		this.isKnoctOutMatch = isKnoctOutMatch;
	}

	public void setWorldCupTourMatch(boolean isWorldCupTourMatch) {
		this.isWorldCupTourMatch = isWorldCupTourMatch;
	}

	public boolean isKnoctOutMatch() {
		return isKnoctOutMatch;
	}

	public boolean isWorldCupTourMatch() {
		return isWorldCupTourMatch;
	}

	@Override
	public byte[] serialize() throws Exception {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeString(bos, matchTittle);
		Util.writeInt(bos, matchStatus, 4);
		Util.writeInt(bos, totalBalls, 4);
		Util.writeInt(bos, diffculty, 4);
		Util.writeInt(bos, userTeam, 4);
		Util.writeInt(bos, opponentTeam, 4);
		Util.writeBoolean(bos, isWorldCupTourMatch);
		Util.writeBoolean(bos, isKnoctOutMatch);
		Util.writeBoolean(bos, isSecondInning);
		Util.writeBoolean(bos, isUserFirstBatting);

		Serilize.serialize(firstInning, bos);
		Serilize.serialize(secondInning, bos);
		// Test-only fields are written only while the global play mode is 3, so bytes written in
		// another mode lack them.
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			Util.writeBoolean(bos, isTestMatch);
			Util.writeBoolean(bos, isFollowon);
			Serilize.serialize(thirdInning, bos);
			Serilize.serialize(fourthInning, bos);
			Util.writeInt(bos, currentDayCounter, 4);
			Util.writeInt(bos, maxDays, 4);
			Util.writeInt(bos, maxBallsInADay, 4);
			Util.writeInt(bos, ballsThrownInADay, 4);
			Util.writeInt(bos, currentInningID, 4);
		}

		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		matchTittle = Util.readString(bis);
		matchStatus = Util.readInt(bis, 4);
		totalBalls = Util.readInt(bis, 4);
		diffculty = Util.readInt(bis, 4);
		userTeam = Util.readInt(bis, 4);
		opponentTeam = Util.readInt(bis, 4);
		isWorldCupTourMatch = Util.readBoolean(bis);
		isKnoctOutMatch = Util.readBoolean(bis);
		isSecondInning = Util.readBoolean(bis);
		isUserFirstBatting = Util.readBoolean(bis);

		firstInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
		secondInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			isTestMatch = Util.readBoolean(bis);
			isFollowon = Util.readBoolean(bis);
			thirdInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
			fourthInning = (TeamInningStatus) Serilize.deserialize(bis, CricketSerilize.getInstance());
			currentDayCounter = Util.readInt(bis, 4);
			maxDays = Util.readInt(bis, 4);
			maxBallsInADay = Util.readInt(bis, 4);
			ballsThrownInADay = Util.readInt(bis, 4);
			currentInningID = Util.readInt(bis, 4);

		}

		return bis;
	}

	@Override
	public int getClassCode() {
		return 102;
	}

	/**
	 * True from the third innings on, i.e. currentInningID 2 or more.
	 */
	public boolean IsTestMatchSecondInning() {
		if (currentInningID >= 2) {
			return true;
		}
		return false;
	}
	/**
	 * No upper bound; values above 3 fall back to the firstInning defaults in the lookups.
	 */
	public void incrementInningID(){
		currentInningID++;
	}

}
