/*
 * Models a projectile path with closed-form equations. initFromHeight fixes the start point and
 * velocity, setUpdateSpeed sets the time step, each update recomputes x and y from the total
 * elapsed time, and isOnHalf tells when the peak is passed. sin and cos are separate helpers
 * returning fixed-point values.
 */
package com.garlevel.effectengine;

/**
 * A body thrown from a start point at an angle so that it rises a given height, moving in time
 * steps set by the update speed. Also holds the fixed-point sin and cos of the effect code.
 * Screen y grows downwards, so the body rises towards smaller y. Gravity is 1 px per time unit
 * squared; each update advances the time by speed / 10 units.
 */
public class ProjectileMotion {

    /** 1.0 in the fixed-point results of sin and cos. */
    private static final int ONE = 1 << 14;

    private double x0, y0;
    private double vx, vy;
    private double t;
    private double peakTime;
    private int speed = 10;
    private double x, y;

    /**
     * Starts at (x0, y0) heading thetaDeg degrees from +x (90 is straight up) with the speed that
     * takes it peakHeight px above the start.
     */
    public void initFromHeight(int x0, int y0, int peakHeight, int thetaDeg) {
        this.x0 = x0;
        this.y0 = y0;
        double theta = Math.toRadians(thetaDeg);
        // rising speed that reaches peakHeight under gravity 1: v^2 = 2 * h
        vy = Math.sqrt(2.0 * Math.abs(peakHeight));
        double sin = Math.sin(theta);
        // vx is vy / tan(theta): 45 degrees with peakHeight 50 gives vy = vx = 10. Near 0 or 180
        // degrees sin is close to zero, and vx is set to 0 instead of dividing by it.
        vx = Math.abs(sin) < 0.01 ? 0 : vy * Math.cos(theta) / sin;
        // The vertical speed vy - t reaches zero at t = vy.
        peakTime = vy;
        t = 0;
        x = x0;
        y = y0;
    }

    public void setUpdateSpeed(int speed) {
        this.speed = speed;
    }

    /** Moves one time step along the path. */
    public void update() {
        // Speed 10 advances 1 time unit a call and speed 5 half a unit. Positions come from t
        // itself, so no error builds up between calls.
        t += speed / 10.0;
        x = x0 + vx * t;
        y = y0 - (vy * t - t * t / 2);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** Whether the body has passed the top of its path. */
    public boolean isOnHalf() {
        return t >= peakTime;
    }

    /** cos of deg degrees, in fixed point with 1.0 = 1 << 14. */
    public static int cos(int deg) {
        // cos(60) gives 8192; divide by 1 << 14 (or shift right by 14) to get back the real value.
        return (int) Math.round(Math.cos(Math.toRadians(deg)) * ONE);
    }

    /** sin of deg degrees, in fixed point with 1.0 = 1 << 14. */
    public static int sin(int deg) {
        return (int) Math.round(Math.sin(Math.toRadians(deg)) * ONE);
    }
}
