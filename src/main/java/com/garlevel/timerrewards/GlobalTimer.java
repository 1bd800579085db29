/*
 * Provides a shared clock for timed rewards. prepareTimer runs this class on a new thread that
 * captures a base time, which is ServerConstant.SERVER_TIME when positive and the device clock
 * otherwise, together with the device time at that moment. getCurrentGlobalTime then adds the
 * device time elapsed since. Status moves from loading to ready or network error, isInit turns
 * true when the thread finishes, and the single registered listener is told of the outcome. Time
 * fields and status are static and shared by all callers.
 */
package com.garlevel.timerrewards;

import com.server.ServerConstant;

/**
 * 
 * Provides the global time used by the time rewards.
 * Gets the instance of Global Timer by getGlobalTimerInst().
 * Sets the time Listener, which is notified about the timer status.
 */
public class GlobalTimer implements Runnable {
	public static final String TIME_SERVER = "time-a.nist.gov";
	private static GlobalTimer inst;
	
	/**
	 * Set false when a refresh starts and true when the refresh thread ends, whatever its outcome.
	 */
	private static boolean isInit = false;
	
	public static final int STATUS_NETWORK_ERROR	= 0;
	public static final int STATUS_LOADING			= 1;
	public static final int STATUS_READY			= 2;
	
	private static int loadStatus = STATUS_LOADING;
	public static long serverTime = 0;
	public static long localTime = 0;
	/**
	 * Device time when the last refresh thread started; tryToRevive waits 5 seconds from it.
	 */
	private long reviveTime;
	
	/**
	 * Only one listener is held; each setTimerListener call replaces the previous one.
	 */
	GlobalTimerListener timerListener;
	
	public static boolean isInit() {
		return isInit;
	}

	
	public void setTimerListener(GlobalTimerListener timerListener) {
		this.timerListener = timerListener;
	}
	
	public synchronized static GlobalTimer getGlobalTimerInst(){
		if(inst == null ){
			inst = new GlobalTimer();
		}
		return inst;
	}
	
	/**
	 * Uses ServerConstant.SERVER_TIME when it is positive, and the device clock otherwise.
	 * localTime records the device clock at that moment.
	 */
	private void setServerTimeByPlayblazer(){
		System.out.println("TIMER====");
		if(ServerConstant.SERVER_TIME > 0){
			GlobalTimer.serverTime = ServerConstant.SERVER_TIME;
			GlobalTimer.localTime = System.currentTimeMillis();
			System.out.println("TIMER==== 11111=============="+serverTime+"=="+System.currentTimeMillis());
		}else{
			GlobalTimer.serverTime = System.currentTimeMillis();
			GlobalTimer.localTime = System.currentTimeMillis();
			System.out.println("TIMER==== 22222=============="+serverTime);
		}
	}
	
	
	/**
	 * Each call starts a new thread. The listener has to be set before this call to get the
	 * callback, since the thread may finish at once.
	 */
	public synchronized void prepareTimer(){
		isInit = false;
		Thread t = new Thread(this);
		t.start();
	}

	/** 
	 * Try to refresh the server time
	 */
	public void tryToRevive() {
		// A refresh starts only after a finished attempt ended in network error and at least 5
		// seconds have passed since that attempt started.
		if(isInit && loadStatus == STATUS_NETWORK_ERROR ){
			if( System.currentTimeMillis() - reviveTime > 5000 ){
				prepareTimer();
			}
		}
	}

	@Override
	public void run() {
		try{
			reviveTime = System.currentTimeMillis();
		
			// 1 is STATUS_LOADING and 2, set below, is STATUS_READY.
			GlobalTimer.loadStatus = 1;
			serverTime = System.currentTimeMillis();
			localTime = System.currentTimeMillis();		
			try{
				this.setServerTimeByPlayblazer();
				GlobalTimer.loadStatus = 2;
			}catch (Exception e) {
				System.out.println(""+e.getMessage());
				serverTime = System.currentTimeMillis();
				localTime = System.currentTimeMillis();
			}

			
			GlobalTimer.loadStatus = STATUS_READY;
		}catch(Throwable t){
			// Any Throwable escaping the inner block marks a network error and notifies
			// timerError.
			GlobalTimer.loadStatus = STATUS_NETWORK_ERROR;
			if(timerListener != null ) timerListener.timerError();
		}finally{
			// The finally block runs on both paths, so isInit always becomes true; timerAvailable
			// is called only when the status is ready.
			isInit = true;
			if(timerListener != null && loadStatus == STATUS_READY) timerListener.timerAvailable();
		}
		
	}

	public int getCurrentGlobalTimeStatus(){
		return loadStatus;
	}
	public long getCurrentGlobalTime(){
		// Example: serverTime 1,000,000 captured at local time 500,000 returns 1,030,000 at local
		// time 530,000.
		return serverTime + (System.currentTimeMillis() - localTime);
	}
}
