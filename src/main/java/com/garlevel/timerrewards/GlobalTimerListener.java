/*
 * WorldOfCricketActivity grants rewards in timerAvailable and does nothing in timerError.
 */
package com.garlevel.timerrewards;

/**
 * Told whether GlobalTimer got the current time.
 */
public interface GlobalTimerListener {

    void timerAvailable();

    void timerError();
}
