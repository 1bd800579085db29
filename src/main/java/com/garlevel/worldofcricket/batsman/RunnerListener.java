/*
 * Passes the finished Runner, so one listener can serve several runners.
 */
package com.garlevel.worldofcricket.batsman;

/**
 * Told by a Runner when it reaches the end it was running to.
 */
public interface RunnerListener {

    void runCompleted(Runner runner);
}
