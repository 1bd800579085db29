/*
 * A plain holder: two public fields, set and read directly, with no methods.
 */
package com.garlevel.multiplyer;

/**
 * A run the opponent took, replayed by MultiplayerHandler: the runner event and the time after
 * the ball at which it happened.
 */
public class RunEvent {

    public int event;
    public long time;
}
