package com.garlevel.worldofcricket.rewards;

/**
 * Told by RewardEngine whether today earns a daily bonus.
 */
public interface RewardCallBack {

    /** Today earns the bonus of day (1 on the first rewarded day, counting up). */
    void showReward(int day);

    /** No bonus today. */
    void nothingRetured();
}
