/*
 * Keeps, for each team slot (16 in the default arrays), a one-hour upgrade hold timer, an upgrade
 * index and a one-time reset flag, all in static arrays persisted through GlobalStorage.
 * getInstance builds one shared handler. Its constructor restores each array from storage or fills
 * defaults, then writes all three back. Callers read the remaining hold through
 * getCurrentUPgradeRemaining or its formatted string. They call resetCurrentUpgradeHoldTime to
 * restart the hold and advance the index, which saves the arrays again.
 */
package com.garlevel.rewarduprade;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.concurrent.TimeUnit;

public class UpgradeVideoRewardHandler implements UpgradeTimerListner {

	// there will be holdTime for each Team
	public static UpgradeVideoRewardHandler instance;
	
	public static String appon_woc_rewadHoldTime = "appon_woc_rewadHoldTime";
	public static String appon_woc_Indexs = "appon_woc_Indexs";
	public static String appon_woc_Reset_Done = "appon_woc_Reset_Done";
	
	/**
	 * Whether a team's index has already wrapped from above 11 back to 0; each team wraps at most
	 * once.
	 */
	static boolean [] isResetDone = new boolean[]{false ,false , false ,false , false ,false ,false ,
		false ,false ,false ,false ,false ,false ,false ,false ,false};
	
	/**
	 * Start instant of each team's current hold, in device milliseconds.
	 */
	static long []holdTime = new long[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

	static int[] upgradedPlayerIndex = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	
	/**
	 * Hold length of 3,600,000 ms, which is one hour.
	 */
	static long maxHoldTime = 1*60*60*1000;
	
	private UpgradeVideoRewardHandler(){
		loadRms();
	}
	
	private void loadRms() {
		// A missing key means there is no saved state, so every team's hold starts now and begins
		// with a full hour to wait.
		if(GlobalStorage.getInstance().getValue(appon_woc_rewadHoldTime)==null){
			for (int i = 0; i < holdTime.length; i++) {
				holdTime[i] = System.currentTimeMillis();
			}
		} else {
			// Stored arrays replace the defaults, so the team count then follows the stored
			// length.
			holdTime = (long[])GlobalStorage.getInstance().getValue(appon_woc_rewadHoldTime);
		}
		
		if(GlobalStorage.getInstance().getValue(appon_woc_Reset_Done)==null){
			for (int i = 0; i < isResetDone.length; i++) {
				isResetDone[i] = false;
			}
		} else {
			isResetDone = (boolean[])GlobalStorage.getInstance().getValue(appon_woc_Reset_Done);
		}
		
		if(GlobalStorage.getInstance().getValue(appon_woc_Indexs)==null){
			for (int i = 0; i < upgradedPlayerIndex.length; i++) {
				upgradedPlayerIndex[i] = 0;
			}
		} else {
			upgradedPlayerIndex = (int[])GlobalStorage.getInstance().getValue(appon_woc_Indexs);
		}
		
		// Writing back at once stores the defaults on first run.
		saveRms();
	}
	
	public void saveRms() {
		GlobalStorage.getInstance().addValue(appon_woc_Reset_Done, isResetDone);
		GlobalStorage.getInstance().addValue(appon_woc_rewadHoldTime, holdTime);
		GlobalStorage.getInstance().addValue(appon_woc_Indexs, upgradedPlayerIndex);
	}
	
	public static UpgradeVideoRewardHandler getInstance() {
		if (instance == null) {
			instance = new UpgradeVideoRewardHandler();
		}
		return instance;
	}

	@Override
	public long getCurrentTime() {
		return System.currentTimeMillis();
	}

	@Override
	public long getCurrentUpgradeHoldTime(int teamID) {
		return holdTime[teamID];
	}

	@Override
	public int getCurrentTeamUpgradeIndex(int teamid) {
		return upgradedPlayerIndex[teamid];
	}

	@Override
	public long getCurrentUPgradeRemaining(int teamid) {
		// Example: a hold started 20 minutes ago gives timeDiff 1,200,000 and leaves 2,400,000 ms.
		// Past an hour the result is clamped to 0.
		long timeDiff = (getCurrentTime() - holdTime[teamid]);
		long myRemTime = (maxHoldTime - timeDiff);
		if(myRemTime<0){
			myRemTime = 0;
		}
		return myRemTime;
	}

	@Override
	public void resetCurrentUpgradeHoldTime(int teamID) {
		holdTime[teamID] = getCurrentTime();
		upgradedPlayerIndex[teamID]++;
		// The reset flags are reread from storage before the check, so a value saved elsewhere
		// takes effect here.
		if(GlobalStorage.getInstance().getValue(appon_woc_Reset_Done)==null){
			for (int i = 0; i < isResetDone.length; i++) {
				isResetDone[i] = false;
			}
		} else {
			isResetDone = (boolean[])GlobalStorage.getInstance().getValue(appon_woc_Reset_Done);
		}
		// The first time a team passes index 11, its index wraps to 0 and the team is flagged.
		// Later passes leave the index above 11, so isAllUpgradesDoneForTeam stays true.
		if(upgradedPlayerIndex[teamID]>11 && !isResetDone[teamID]){
			isResetDone[teamID] = true;
			upgradedPlayerIndex[teamID] = 0;
		}
		saveRms();
	}

	public String getCurrentRemainingTimeinString(int teamId) {
		long timeDiff = getCurrentUPgradeRemaining(teamId);
		
		// An hour or more shows hours and minutes, e.g. 3,660,000 ms gives "01:01m". Less shows
		// minutes and seconds, e.g. 125,000 ms gives "02:05s".
		if(TimeUnit.MILLISECONDS.toHours(timeDiff)>0){
			return String.format("%02d:%02dm", TimeUnit.MILLISECONDS.toHours(timeDiff),
					TimeUnit.MILLISECONDS.toMinutes(timeDiff) % TimeUnit.HOURS.toMinutes(1));
		} else {
			return String.format("%02d:%02ds",
					TimeUnit.MILLISECONDS.toMinutes(timeDiff) % TimeUnit.HOURS.toMinutes(1),
				    TimeUnit.MILLISECONDS.toSeconds(timeDiff) %
				    TimeUnit.MINUTES.toSeconds(1));
		}
	}

	@Override
	public boolean isAllUpgradesDoneForTeam(int teamID) {
		return upgradedPlayerIndex[teamID]>11?true:false;
	}

	@Override
	public void currentPlayerUpradedFullyMovetoNext(int teamID) {
		// Advances the index without restarting the hold or saving to storage.
		upgradedPlayerIndex[teamID]+=1;
	}
	
}
