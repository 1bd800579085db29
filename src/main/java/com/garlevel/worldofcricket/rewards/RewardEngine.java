/*
 * Decides on a background thread whether the daily login reward is due and for which streak day,
 * then reports the result through a RewardCallBack. It compares the current server time from
 * GlobalTimer with the time and day of month stored at the previous check, and keeps the streak
 * counter in GlobalStorage. Those stored values are written only when updateDatabase is true.
 * checkReward sets the callback and the counter and then starts run.
 */
package com.garlevel.worldofcricket.rewards;

import android.content.Context;
import android.util.Log;

import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.sql.Date;
import java.util.Calendar;

public class RewardEngine implements Runnable {
    
    public static  final int MAX_REWARDS_DAYS = 6;
    
    public static final String TIME_SERVER = "time-a.nist.gov";
    private static String ENTRY_FOR_STORING_DAY_COUNTER = "ENTRY_FOR_STORING_DAY_COUNTER";
    private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER";
    private static String ENTRY_FOR_STORING_DAY_SERVER = "ENTRY_FOR_STORING_DAY_SERVER";
    private static Object sync=new Object();
    
    private int daysCounter = 1;
    private long serverStoredDate = -1;
    private int serverStoredDayOfMonth = -1; 
    private long currentServerDate = -1;
    private  boolean isRewardShown=false;

    RewardCallBack callBack;
    private boolean updateDatabase = false;
    private Context conext;

    /**
     * Loads the saved streak counter, or -1 when none is stored, then starts a thread that
     * executes run.
     */
    public void checkReward(RewardCallBack callBack, Context conext, boolean updateDatabase) {
	this.updateDatabase = updateDatabase;
	this.callBack = callBack;
	this.conext = conext;
	try {
		    
	    daysCounter = -1;
	    if(GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_COUNTER) != null) {
	    	daysCounter = Integer.parseInt((String)GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_COUNTER));
	    }
	    new Thread(this).start();
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Reads the previous check's stored time and day of month before overwriting them with the
     * current server time, so run compares against the earlier session and not this one.
     */
    private void storeAndUpdateDatesFromServer() throws Exception {
	if(GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME) != null) {
	    serverStoredDate = Long.parseLong((String)GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME));
	    serverStoredDayOfMonth = Integer.parseInt((String)GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_SERVER));
	    System.out.println("DAILY: serverStoredDate================= " + serverStoredDate);
	    System.out.println("DAILY: serverStoredDayOfMonth================= " + serverStoredDayOfMonth);
	}
	currentServerDate =  GlobalTimer.serverTime;
	int day = getDay(currentServerDate);
	System.out.println("DAILY: ================= storeAndUpdateDatesFromServer ");
	System.out.println("DAILY: ================= " + day);
	if(updateDatabase) {
	    GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_SERVER_TIME,  "" + currentServerDate);
	    GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_SERVER,  "" + day);
	}
    }
    
    @Override
    public void run() {
	try {
	    storeAndUpdateDatesFromServer();
	}
	catch (Exception e) {
	    Log.v("Rewards", "returned  1");
	    e.printStackTrace();
	    if(callBack != null) {
		callBack.nothingRetured();
	    }
	    return;
	}
	
	// On the first check, with no stored counter, the streak starts at 1 once server time is
	// known, and the day-one reward is offered.
	if(daysCounter == -1) {
	    if(currentServerDate != -1) {
		daysCounter = 1;
		if(updateDatabase) {
		    GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_COUNTER, "" + daysCounter);
		}
	    }
	    if(callBack != null && daysCounter != -1) {
		showReward();
		return;
	    }
	}
	if(currentServerDate != -1 && serverStoredDate != -1) {
	    int day = getDay(currentServerDate);
	    
	    // If the day of month matches the stored check, no reward is given.
	    if(serverStoredDayOfMonth == day) {
		if(callBack != null) {
		    Log.v("Rewards", "returned  2");
		    callBack.nothingRetured();
		}
		return;
	    }
	    else {
	        // stored time must be earlier than the current one
	        if( currentServerDate <= serverStoredDate){
	            if(callBack != null) {
	                Log.v("Rewards", "returned  2");
	                callBack.nothingRetured();
	            }
	           
	            return;
	        }
		 // A new, later day adds one to the streak, e.g. 3 becomes 4; the counter is not capped
		 // here.
		 daysCounter++;
		 if(updateDatabase) {
		     GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_COUNTER, "" + daysCounter);
		 }
	    }
	}
	if(callBack != null && daysCounter != -1) {
	   showReward();
	    return;
	}
	else if(callBack != null ) {
	    Log.v("Rewards", "returned  3");
	    callBack.nothingRetured();
	}
    }

    /**
     * The static lock and isRewardShown let callBack.showReward run at most once per engine, even
     * when several threads started by checkReward reach here.
     */
    private synchronized void showReward(){
	synchronized (sync) {
	    Log.v("Rewards","current isRewad shown"+isRewardShown);
	    if(!isRewardShown){
		callBack.showReward(daysCounter);
		isRewardShown=true;
	    }
	}
	

   	}
    /**
     * Converts epoch milliseconds to the day of the month in the default time zone, e.g. any time
     * on the 14th gives 14.
     */
    private int getDay(long time) {
	Date aDate = new Date(time);
	Calendar cal = Calendar.getInstance();
	cal.setTime(aDate);
	int day = cal.get(Calendar.DAY_OF_MONTH);
	return day;
    }
}
