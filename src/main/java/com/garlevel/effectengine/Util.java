/*
 * Scales an int by a whole-number percentage offset in integer maths.
 */
package com.garlevel.effectengine;

/**
 * Screen scaling helper of the effect code.
 */
public final class Util {

    private Util() {
    }

    /** v scaled by a percent offset, for example (100, 50) gives 150 and (100, -10) gives 90. */
    public static int getScaleValue(int v, int per) {
        // v * per is divided first, truncating toward zero: (5, -50) gives 5 + (-2) = 3.
        return v + v * per / 100;
    }
}
