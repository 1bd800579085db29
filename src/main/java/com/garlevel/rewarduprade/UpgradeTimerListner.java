/*
 * Declares the per-team upgrade timer: current time, hold start, remaining hold, upgrade index,
 * and advancing or resetting it.
 */
package com.garlevel.rewarduprade;

public interface UpgradeTimerListner {
	long getCurrentTime();
	long getCurrentUpgradeHoldTime(int team);
	long getCurrentUPgradeRemaining(int team);
	void resetCurrentUpgradeHoldTime(int teamID);
	int getCurrentTeamUpgradeIndex(int team);
	boolean isAllUpgradesDoneForTeam(int team);
	void currentPlayerUpradedFullyMovetoNext(int team);
}
