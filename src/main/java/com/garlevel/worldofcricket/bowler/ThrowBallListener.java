/*
 * One callback with no arguments; it carries no delivery details.
 */
package com.garlevel.worldofcricket.bowler;

/**
 * Told by BowlerRunup when the bowler lets the ball go, once per delivery.
 */
public interface ThrowBallListener {

    void ballThrown();
}
