/*
 * Moves a point along a cubic Bezier curve in floating point, one fixed step of the curve
 * parameter per update call. The constructor stores the four control points and places the point
 * on the first one. Each update first tests whether the current point lies inside a square around
 * the last control point. If it does not, update evaluates the curve at the next parameter value.
 * Callers poll getCurrentX, getCurrentY and isOver after each update.
 */
package com.garlevel.worldofcricket.accessories;

public class BezierCurveFixed {
    float currentX;
    float currentY;
    float[] xpoints = new float[4];
    float[] ypoints = new float[4];
    private static final float CURVE_TIME_SPEED = 0.1f;
    float t = 0;
    private boolean isOver = false;
    private float speed;

    public float getCurrentX() {
        return currentX;
    }

    public float getCurrentY() {
        return currentY;
    }

    public boolean isOver() {
        return isOver;
    }

    public BezierCurveFixed(float x1,
                            float y1,
                            float x2,
                            float y2,
                            float x3,
                            float y3,
                            float x4,
                            float y4, float speed) {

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
        // t starts at 0.1 rather than 0, so the first update already moves off the start point,
        // and each later step adds another 0.1.
        t += CURVE_TIME_SPEED;

    }

    public void update() {
        // The end zone is a square of side 2 * speed centred on the last control point, with edges
        // included. With the end at (100, 50) and speed 5, it spans x 95..105 and y 45..55.
        isOver = isInRect((int) (xpoints[3] - speed), (int) (ypoints[3] - speed), (int) (speed * 2), (int) (speed * 2), (int) currentX, (int) currentY);
        if (isOver) {
            return;
        }
        updateCurve();
    }

    private void updateCurve() {
        // cx, bx, ax, cy, by and ay are the cubic polynomial coefficients

        float cx = (xpoints[1] - xpoints[0]) * 3;

        float bx = (xpoints[2] - xpoints[1]) * 3 - cx;

        float ax = xpoints[3] - xpoints[0] - cx - bx;

        float cy = (ypoints[1] - ypoints[0]) * 3;

        float by = (ypoints[2] - ypoints[1]) * 3 - cy;

        float ay = ypoints[3] - ypoints[0] - cy - by;


        // This is Horner form of ax t^3 + bx t^2 + cx t + x0. With x control points 0, 30, 60, 90
        // the coefficients are cx 90, bx 0 and ax 0, so t = 0.1 gives x = 9.
        float nextX = (ax * t * t + bx * t + cx) * t + xpoints[0];
        float nextY = (ay * t * t + by * t + cy) * t + ypoints[0];

        // t has no upper bound here, and the only stop is the end-zone test in update.
        t += CURVE_TIME_SPEED;

        this.currentX = nextX;
        this.currentY = nextY;
    }

    public static boolean isInRect(int xPos, int yPos, int width,
                                   int height, int x, int y) {
        // Edges count as inside, so a point exactly on xPos + width or yPos + height is still a
        // hit.
        return x >= xPos && x <= xPos + width && y >= yPos
                && y <= yPos + height;
    }
}
