/*
 * Runs countdowns for two timed offers: a limited-offer window and the wait before the next one.
 * Each offer is an index into parallel arrays of names, durations and statuses. A countdown's
 * start is stored in GlobalStorage as a GlobalTimer global time, so it survives restarts.
 * localInitRewardTimer restores or creates that start, arms an AlarmManager alarm and an
 * in-process Timer for its end, and sets the status to progress. Whether an offer's countdown
 * starts depends on flags in AllTeamProPopUp, and GlobalTimer must be ready first or a listener
 * defers the start. getCurrentTimeText formats the remaining time or status for display,
 * rewardClaimed restarts a countdown, and as a BroadcastReceiver the class receives the alarm when
 * it fires.
 */
package com.garlevel.timerrewards;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer rewards on time
 *
 */
public class TimerRewardsEngine extends BroadcastReceiver {

	public static final int		MILLIES_IN_DAY		= (24 * 60 * 60 * 1000);
	public static final int		MILLIES_IN_HOUR		= (60 * 60 * 1000);
	public static final int		MILLIES_IN_MIN		= (60 * 1000);
	public static final int		MILLIES_IN_SEC		= (1000);
	private static final String	CURENTY_DATA		= "reward_data_index";
	private static final int	MY_NOTIFICATION_ID	= 1000;

	TimerRewardListener			timerRewardListener;

	public static final int		STATUS_LOADING				= 0;
	public static final int		STATUS_ERROR				= 1;
	public static final int		STATUS_AVAIABLE_TO_CLAIM	= 2;
	public static final int		STATUS_PROGRESS				= 3;
	
	/**
	 * Indexes into REWARD_CURRENCY, REWARD_CURRENCY_TIMER, CURRENCY_STATUS, timers and
	 * rewardStartTimer.
	 */
	public static int 	LIMITED_OFFER_TIME = 0;
	public static int NEXT_LIMITED_OFFER_WAIT_TIME = 1;
	
	private static String[] REWARD_CURRENCY = {"limited Offer Time","limited Offer Wait Time"};
	/**
	 * Durations in milliseconds, one per name in REWARD_CURRENCY: 28,800,000 is 8 hours and
	 * 108,000,000 is 30 hours.
	 */
	private static int[] REWARD_CURRENCY_TIMER = {28800000,108000000};
	
	private static final int	DEFAULT_REWARD_CURRENCY		= 0;
	
	private static String MESSAGE_TEXT = "Your xx are waiting for you!";
	private static int EXTRA_CHECK_TIME = 2000;
	/**
	 * Status per currency, shared statically; it starts as all 0, which is STATUS_LOADING.
	 */
	private static int[] CURRENCY_STATUS = new int[TimerRewardsEngine.REWARD_CURRENCY_TIMER.length];
	
	/**
	 * Prefix for the storage key, followed by the currency name. The value is the countdown start
	 * as a decimal string of global milliseconds.
	 */
	private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER_";
	private static final String TIMER_DELIM = ":";

	/**
	 * Countdown start translated to the device clock, used for the displayed remaining time and
	 * the alarm time.
	 */
	private static long rewardStartTimer[] = new long[REWARD_CURRENCY_TIMER.length];
	
	public void setTimerRewardListener(TimerRewardListener timerRewardListener) {
		this.timerRewardListener = timerRewardListener;
	}
	
	/**
	 * Check for any currency status
	 * @param currId
	 * @return
	 */
	public boolean isRewardAvaiable(int currId){
		return CURRENCY_STATUS[currId] == STATUS_AVAIABLE_TO_CLAIM;
	}

	/**
	 * Returns the live array, so changes made through it alter engine state.
	 */
	public static int[] getCURRENCY_STATUS() {
		return CURRENCY_STATUS;
	}

	/**
	 * Get the currency time from currency index
	 * @param index
	 * @return
	 */
	public static int getCurrecyTime(int index) {
		return REWARD_CURRENCY_TIMER[index];
	}
	
	/**
	 * Get the current timer by currency id
	 * 
	 * @param currencyIndex
	 * @return
	 */
	public String getCurrentTimeText(int currencyIndex){
		// Gives a failed global clock a chance to refresh on each display poll.
		GlobalTimer.getGlobalTimerInst().tryToRevive();
		if (CURRENCY_STATUS[currencyIndex] == STATUS_AVAIABLE_TO_CLAIM) {
			return "Available";
		} else if (CURRENCY_STATUS[currencyIndex] == STATUS_ERROR) {
			return "Check Network.";
		} else if (CURRENCY_STATUS[currencyIndex] == STATUS_LOADING) {
			return "Featching";
		}else{
			// do local check here
			if(localCheck(currencyIndex)){
				if(timerRewardListener!=null) {
					CURRENCY_STATUS[currencyIndex] = STATUS_AVAIABLE_TO_CLAIM;
					if(timerRewardListener!=null) {
						timerRewardListener.timerCompleted(currencyIndex);
					}
				} 
			}
			
			int currencyTime = getCurrecyTime(currencyIndex);
			
			// Remaining whole seconds; e.g. 3,725 gives minutes 62 and hours 1, which is shown
			// below as "01:02:05".
			long now = (rewardStartTimer[currencyIndex] + currencyTime - System.currentTimeMillis()) / 1000;
			long minutes = now / 60;
			long hours = minutes / 60;
			
			// Durations over an hour show days once 24 or more hours remain (90,061 s is 25 hours,
			// "1 day") and hh:mm:ss otherwise. Minute-scale durations show mm:ss, and shorter ones
			// show seconds only.
			if (currencyTime > (MILLIES_IN_HOUR)) {
				if (hours >= 24) {
					if((hours/24)>1){
						return (hours / 24) + " days";
					} else {
						return (hours / 24) + " day";
					}
				} else {
					return getconvertToTwo("" + hours) + TIMER_DELIM + getconvertToTwo("" + (minutes % 60)) + TIMER_DELIM + getconvertToTwo("" + (now % 60));
				}
			} else if (currencyTime >= (MILLIES_IN_MIN )) {
				return (getconvertToTwo("" + (minutes % 60)) + TIMER_DELIM + getconvertToTwo("" + (now % 60)));
			} else {
				return (getconvertToTwo("" + (now % 60)));
			}
		}
	}

	/**
	 * Left-pads with zeros to two characters: "5" becomes "05", and longer text is unchanged.
	 */
	private String getconvertToTwo(String text){
		while (text.length() < 2) {
			text = "0" + text;
		}
		return text;
	}
	
	/**
	 * Clears the stored start so initRewardTimer records a new one from the current global time.
	 */
	public void rewardClaimed(int currID, Context context){
		GlobalStorage.getInstance().remove(ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[currID]);
		CURRENCY_STATUS[currID] = STATUS_LOADING;
		initRewardTimer(context, currID);
		// If the reinitialised currency ended up claimable, its status is set from the global
		// timer state: loading, error or progress.
		if(CURRENCY_STATUS[currID] == STATUS_AVAIABLE_TO_CLAIM){
			if(GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_LOADING){
				CURRENCY_STATUS[currID] = STATUS_LOADING;
			}else if(GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_NETWORK_ERROR){
				CURRENCY_STATUS[currID] = STATUS_ERROR;
			}else{
				CURRENCY_STATUS[currID] = STATUS_PROGRESS;
			}
		}
	}
	
	/**
	 * One java.util.Timer per currency, created on first use and reused for later schedules.
	 */
	Timer[] timers = new Timer[REWARD_CURRENCY_TIMER.length];
	 /**
	  * Last parsed stored start, overwritten by localCheck and localInitRewardTimer.
	  */
	 private long serverStoredDate = -1;
	 
	 /**
	  * Compare the stored server time with the current global time.
	  * If the currency time has passed, marks the currency available and returns true
	  * @param currIndex
	  * @return
	  */
	private boolean localCheck(int currIndex){
		try {
			// Without a ready global clock, no comparison is made and false is returned.
			if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {
				String currencyName = REWARD_CURRENCY[currIndex];
				if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + currencyName) != null) {
					serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + currencyName));
					long currentServerTime = GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime();
					long diffrence = currentServerTime - serverStoredDate;
					int currencyTime = getCurrecyTime(currIndex);
					// The comparison is strict, so a currency is not yet claimable when exactly
					// its duration has elapsed.
					if(diffrence > currencyTime) {
						CURRENCY_STATUS[currIndex] = STATUS_AVAIABLE_TO_CLAIM;
						return true;
					}
				}
			}
		} catch (Exception e) {
			// Parsing failures, such as a non-numeric stored value, are printed and give false.
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Initialize reward after game Init
	 * If GlobalTimer is not ready, the timer is prepared first and the reward is initialized once it is available
	 * @param context
	 * @param index
	 */
	public void initRewardTimer(final Context context, final int index) {
		// Storage has to be ready before the stored start is read or written.
		if(!GlobalStorage.getInstance().isInit()){
			GlobalStorage.getInstance().init(context, false);
		}
		if(GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY){
			// Each offer starts only while its AllTeamProPopUp flag is set; other indexes start
			// unconditionally.
			if(index == NEXT_LIMITED_OFFER_WAIT_TIME) {
				if(AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START){
					localInitRewardTimer(context, index);
				}
			} else if (index == LIMITED_OFFER_TIME) {
				if(AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED){
					localInitRewardTimer(context, index);
				}
			} else {
				localInitRewardTimer(context, index);
			}
		}else{
			// A claimable status is kept; anything else shows loading until the clock resolves.
			if(CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM){
				CURRENCY_STATUS[index] = STATUS_LOADING;
			}
			// The listener is set before prepareTimer so the refresh thread finds it when it
			// finishes; it replaces any earlier listener.
			GlobalTimer.getGlobalTimerInst().setTimerListener(new GlobalTimerListener(){
	
				@Override
				public void timerAvailable() {
					if(index == NEXT_LIMITED_OFFER_WAIT_TIME) {
						if(AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START){
							localInitRewardTimer(context, index);
						}
					} else if (index == LIMITED_OFFER_TIME) {
						if(AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED){
							localInitRewardTimer(context, index);
						}
					} else {
						localInitRewardTimer(context, index);
					}
				}
	
				@Override
				public void timerError() {
					// On clock failure the currency shows an error unless it is already claimable.
					if(CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM){
						CURRENCY_STATUS[index] = STATUS_ERROR;
					}
				}});
			GlobalTimer.getGlobalTimerInst().prepareTimer();
		}
	}

	/**
	 * Initialize all Time Engine
	 * @param context
	 */
	public void startTimerRewardEngine(final Context context){
		// With a ready clock, each currency not yet claimable is set to loading and started,
		// subject to its offer flag.
		if(GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY){
			
			for ( int j = 0; j < REWARD_CURRENCY.length; j++) {
				if(GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY && CURRENCY_STATUS[j] != STATUS_AVAIABLE_TO_CLAIM){
					CURRENCY_STATUS[j] = STATUS_LOADING;
					if(j == NEXT_LIMITED_OFFER_WAIT_TIME) {
						if(AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START){
							localInitRewardTimer(context, j);
						}
					} else if (j == LIMITED_OFFER_TIME) {
						if(AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED){
							localInitRewardTimer(context, j);
						}
					} else {
						localInitRewardTimer(context, j);
					}
				}
			}
			
		}else{
			// Otherwise every currency shows loading and a refresh is started. The listener then
			// starts or fails all currencies together.
			for ( int j = 0; j < REWARD_CURRENCY.length; j++) {
				CURRENCY_STATUS[j] = STATUS_LOADING;
			}
			GlobalTimer.getGlobalTimerInst().prepareTimer();
			GlobalTimer.getGlobalTimerInst().setTimerListener(new GlobalTimerListener(){

				@Override
				public void timerAvailable() {
					for ( int j = 0; j < REWARD_CURRENCY.length; j++) {
						if(CURRENCY_STATUS[j] != STATUS_AVAIABLE_TO_CLAIM){
							CURRENCY_STATUS[j] = STATUS_LOADING;
							if(j == NEXT_LIMITED_OFFER_WAIT_TIME) {
								if(AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START){
									localInitRewardTimer(context, j);
								}
							} else if (j == LIMITED_OFFER_TIME) {
								if(AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED){
									localInitRewardTimer(context, j);
								}
							} else {
								localInitRewardTimer(context, j);
							}
						}
					}
				}

				@Override
				public void timerError() {
					for ( int j = 0; j < REWARD_CURRENCY.length; j++) {
						if(CURRENCY_STATUS[j] != STATUS_AVAIABLE_TO_CLAIM){
							CURRENCY_STATUS[j] = STATUS_ERROR;
						}
					}
				}});
		}
	}
	
	/**
	 * Synchronized on this engine, so two starts on the same engine run one after the other.
	 */
	private synchronized void localInitRewardTimer(Context context, final int index) {
		if(!GlobalStorage.getInstance().isInit()){
			GlobalStorage.getInstance().init(context, false);
		}
		// An already claimable currency keeps its state, and no timer or alarm is armed.
		if(CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM){
			return;
		}
		String currencyName = REWARD_CURRENCY[index];
		if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + currencyName) != null) {
			// A stored start whose duration has passed completes at once.
			if(localCheck(index)){
					CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
					if(timerRewardListener!=null) {
						timerRewardListener.timerCompleted(index);
					}
				 return;
			}
			serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + currencyName));
			// Maps the stored global start onto the device clock: a stored start of 1,000, global
			// now 5,000 and device now 9,000 give a start of 5,000.
			rewardStartTimer[index] = (System.currentTimeMillis() - (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - serverStoredDate));	
		} else {
			// With no stored start, the countdown begins now and its global start is saved for
			// later sessions.
			rewardStartTimer[index] = System.currentTimeMillis();
			GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_SERVER_TIME + currencyName, "" + GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime());
		}
		int currencyTime = getCurrecyTime(index);
		
		// Arms a wake-up alarm at the countdown end on the device clock.
		resetAlarm(context, index, rewardStartTimer[index] + currencyTime);
		if(timers[index] == null){
			timers[index] = new Timer();
		}
		long delay = rewardStartTimer[index] + currencyTime - System.currentTimeMillis();
		// An end that has already passed runs the task immediately.
		if(delay<0){
			delay = 0;
		}
		timers[index].schedule(new TimerTask() {
			@Override
			public void run() {
				// With a listener, completion is reported only on the first move to claimable.
				if(timerRewardListener!=null) {
					if(CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM){
						CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
						timerRewardListener.timerCompleted(index);
					}
				} else {
					CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
				}
			}
		}, delay);
		
		CURRENCY_STATUS[index] = STATUS_PROGRESS;
	}

	/**
	 * True from 23:00 through 10:59 device local time, reading only the hour; any failure gives
	 * false.
	 */
	private boolean isNight() {
		try {
			String currDate = new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis()));
			float curHrs = Float.parseFloat(currDate);
			if (curHrs >= 23 || curHrs <= 10) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}
	
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(!GlobalStorage.getInstance().isInit()){
			GlobalStorage.getInstance().init(context, false);
		}
		int index = -1;
		// The alarm's currency index comes from the extra, and a missing index falls back to 0.
		if(intent.getExtras()!=null){
			index = Integer.valueOf(intent.getExtras().getInt(CURENTY_DATA));
		
		}
		if(index == -1){
			index = 0;
		}
		// Alarms for the next-offer wait are received without an alert.
		if(index != NEXT_LIMITED_OFFER_WAIT_TIME){
			showAlert(context, intent);
		}
	}

	private void showAlert(Context context, Intent intent) {
	}
	
	/**
	 * Cancels the alarm registered for this receiver under request code 0; failures are printed.
	 */
	public static void cancelAlarms(Context conext) {
		try {
			AlarmManager am = (AlarmManager) conext.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(conext, TimerRewardsEngine.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
			am.cancel(pendingIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request code i gives each currency its own PendingIntent, and FLAG_UPDATE_CURRENT replaces
	 * the extra when the alarm is re-armed. Setting it again replaces the earlier alarm for that
	 * intent, and failures are ignored.
	 */
	public static void resetAlarm(Context conext,int i, long time) {
		try {
			AlarmManager am = (AlarmManager) conext.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(conext, TimerRewardsEngine.class);
			intent.putExtra(CURENTY_DATA, i);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
		} catch (Exception e) {
		}
	}


}
