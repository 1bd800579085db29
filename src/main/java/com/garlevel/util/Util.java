/*
 * Static helpers whose only state is a shared Random. The scale, rectangle and record-store
 * methods pass their arguments unchanged to accessories.Util, while the random-number,
 * scale-factor and angle helpers compute locally.
 */
package com.garlevel.util;

import java.util.Random;

/**
 * Small static helpers of the game. The record store and the screen scaling live in
 * accessories.Util; these members hand on to it.
 */
public final class Util {

    private static final Random random = new Random();

    private Util() {
    }

    /** v scaled by a percent offset, for example (100, 50) gives 150. */
    public static int getScaleValue(int v, int per) {
        return com.garlevel.worldofcricket.accessories.Util.getScaleValue(v, per);
    }

    /** v times the scale factor, for example (200, 0.85f) gives 170. */
    public static float getValueAcoordingToScaleFactor(int v, float factor) {
        return v * factor;
    }

    /** A random number from min up to but not including max; min itself when they are equal. */
    public static int getRandomNumber(int min, int max) {
        // A reversed range also returns min, which keeps nextInt from getting a zero or negative
        // bound, since that would throw.
        if (max <= min) {
            return min;
        }
        // For (3, 7), nextInt(4) gives 0 to 3, so the result is 3 to 6.
        return min + random.nextInt(max - min);
    }

    /** Whether point (px, py) lies in the rect (rx, ry, rw, rh). */
    public static boolean isInRect(int rx, int ry, int rw, int rh, int px, int py) {
        return com.garlevel.worldofcricket.accessories.Util.isInRect(rx, ry, rw, rh, px, py);
    }

    /**
     * Direction of the line from (x1, y1) to (x2, y2) in whole degrees, 0 to 359, with 0 along +x
     * and 90 along +y (down the screen).
     */
    public static int getSlope(int x1, int y1, int x2, int y2) {
        // atan2 gives -180 to 180 degrees, measured with y down the screen, and rounding keeps
        // that range.
        int deg = (int) Math.round(Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)));
        // Shifts negatives into 0 to 359: the line from (0, 0) to (0, -5) gives -90, then 270,
        // while 180 gives 540 % 360 = 180.
        return (deg + 360) % 360;
    }

    public static void updateRecord(String name, byte[] data) {
        com.garlevel.worldofcricket.accessories.Util.updateRecord(name, data);
    }

    /** The stored record, or null when there is none. */
    public static byte[] getRmsData(String name) {
        return com.garlevel.worldofcricket.accessories.Util.getRmsData(name);
    }

    public static void deleteRMS(String name) {
        com.garlevel.worldofcricket.accessories.Util.deleteRMS(name);
    }
}
