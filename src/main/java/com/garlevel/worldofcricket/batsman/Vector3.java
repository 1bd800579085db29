/*
 * A plain mutable holder: public fields, all zero until set.
 */
package com.garlevel.worldofcricket.batsman;

/**
 * A point in the ball's 3-D space (x, y on the ground, z the height).
 */
public class Vector3 {

    public double x;
    public double y;
    public double z;
}
