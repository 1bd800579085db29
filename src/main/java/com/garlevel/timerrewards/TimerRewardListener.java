/*
 * One callback, given the currency index of the reward whose timer ended.
 */
package com.garlevel.timerrewards;

/**
 * Told when the timer of a reward (a currency index of TimerRewardsEngine) has run out.
 */
public interface TimerRewardListener {

    void timerCompleted(int currencyIndex);
}
