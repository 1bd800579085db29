/*
 * One no-argument callback, carrying no details of the catch.
 */
package com.garlevel.worldofcricket.keepar;

/**
 * Told by KeeparManager when the keeper takes the ball.
 */
public interface KeeparListener {

    void catchTaken();
}
