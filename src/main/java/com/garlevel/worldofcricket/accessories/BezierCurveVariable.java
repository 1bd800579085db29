/*
 * Moves a point along a cubic Bezier curve using integer fixed-point maths, walking each curve
 * segment at a set speed. Each curve step computes the next point on the curve and hands the
 * straight segment from the current point to a LineWalker. update advances that walker by speed
 * per call and copies its position, computing a new curve point only once the walker reports it is
 * over. The slope field follows the direction of the current segment. setNewlineWalker and
 * setLineNull let a caller insert its own straight segment or force the next curve step.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.util.Util;

public class BezierCurveVariable {
    int currentX;
    int currentY;
    int[] xpoints = new int[4];
    int[] ypoints = new int[4];
    /**
     * t counts in 128ths of the curve parameter, so a step of 4 is 1/32 and about 32 segments span
     * the whole curve.
     */
    private static final int CURVE_TIME_SPEED = 4;
    int t = 0;
    private boolean isOver = false;
    private int speed;
    LineWalker walker;
    private int slope;

    public int getSlope() {
        return slope;
    }

    /**
     * The coefficients are rebuilt from the control points on every curve step, so a new middle
     * point bends only the part of the curve not yet walked.
     */
    public void setMidPoint(int x, int y) {
        xpoints[1] = x;
        ypoints[1] = y;
    }

    public LineWalker getWalker() {
        return walker;
    }

    public int getCurrentX() {
        return currentX;
    }

    public int getCurrentY() {
        return currentY;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public BezierCurveVariable(int x1,
                               int y1,
                               int x2,
                               int y2,
                               int x3,
                               int y3,
                               int x4,
                               int y4, int speed) {

        this.xpoints[0] = x1;
        this.currentX = x1;
        this.ypoints[0] = y1;
        this.currentY = y1;

        this.xpoints[1] = x2;
        this.ypoints[1] = y2;

        this.xpoints[2] = x3;
        this.ypoints[2] = y3;

        this.xpoints[3] = x4;
        this.ypoints[3] = y4;
        this.speed = speed;
        t += CURVE_TIME_SPEED;
        // The initial slope runs from the first to the last control point, and the first curve
        // step replaces it with the slope of the first segment.
        slope = Util.getSlope(x1, y1, x4, y4);
    }

    public void update() {
        isOver = isInRect(xpoints[3] - speed, ypoints[3] - speed, speed * 2,
                speed * 2, currentX, currentY);
        if (isOver) {
            return;
        }
        // A new curve point is taken only when no segment is in progress; otherwise the walker
        // keeps moving along its current segment.
        if (walker == null || walker.isOver()) {
            updateCurve();
        }
        // updateCurve creates the walker when it is missing, so it is set by this point.
        walker.update(speed);
        currentX = walker.getX();
        currentY = walker.getY();
    }

    public void setNewlineWalker(int initial_x, int initial_y, int final_x,
                                 int final_y) {
        walker = new LineWalker();
        walker.init(initial_x, initial_y, final_x, final_y);
    }

    /**
     * After this, the next update computes a curve step, which creates a fresh walker starting
     * from the current point.
     */
    public void setLineNull() {
        walker = null;
    }

    public void setSlope(int slope) {
        this.slope = slope;
    }

    private void updateCurve() {
        // cx, bx, ax, cy, by and ay are the cubic polynomial coefficients

        int cx = (xpoints[1] - xpoints[0]) * 3;

        int bx = (xpoints[2] - xpoints[1]) * 3 - cx;

        int ax = xpoints[3] - xpoints[0] - cx - bx;

        int cy = (ypoints[1] - ypoints[0]) * 3;

        int by = (ypoints[2] - ypoints[1]) * 3 - cy;

        int ay = ypoints[3] - ypoints[0] - cy - by;


        // fixed-point evaluation: t is scaled by 128
        int nextX = ((((ax * t * t) >> 14) + ((bx * t) >> 7) + cx) * t >> 7) + xpoints[0];
        // This line and the one above use t = 128u, and each shift removes one factor of 128.
        // ax*t*t >> 14 is ax u^2, bx*t >> 7 is bx u, and the final * t >> 7 multiplies by u. With
        // x points 0, 30, 60, 90 and t = 4, x is 360 >> 7 = 2 rather than 2.8, because shifts
        // floor. The products stay in int range only while |ax| * t * t is below 2^31, which is
        // about 131000 at t = 128.
        int nextY = ((((ay * t * t) >> 14) + ((by * t) >> 7) + cy) * t >> 7) + ypoints[0];

        t += CURVE_TIME_SPEED;
        if (walker == null) {
            walker = new LineWalker();
        }
        // The slope runs from the point where the walker will start to the new curve point, taken
        // before the walker is reset to that segment.
        slope = Util.getSlope(currentX, currentY, nextX, nextY);
        // init reuses the existing walker object, so callers of getWalker see the same object
        // across segments.
        walker.init(currentX, currentY, nextX, nextY);
    }

    public static boolean isInRect(int xPos, int yPos, int width,
                                   int height, int x, int y) {
        return x >= xPos && x <= xPos + width && y >= yPos
                && y <= yPos + height;
    }
}
