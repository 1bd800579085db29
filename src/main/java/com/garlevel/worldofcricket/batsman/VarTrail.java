/*
 * Records a trail of recent ball positions and draws it as a row of shrinking filled circles.
 * update with a nonzero delay copies the ball into a private clone, steps that clone forward in
 * small increments and pushes each position onto the front of points. paint then walks points from
 * oldest to newest, so newer dots land on top. TrailPoint objects move between objectPooling and
 * points instead of being allocated, so the two lists together always hold the constructor's
 * MAX_SIZE. setFieldingState decides whether 2D screen coordinates or 3D coordinates are stored,
 * and paint reads the same flag to decide how to project them.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;

import java.util.ArrayList;

public class VarTrail {

    int size = 0;
    long time = 0;
    boolean enable = false;
    ArrayList<TrailPoint> points;
    ArrayList<TrailPoint> objectPooling;
    int DELAY = 0;
    WorldOfCricketBall cloneBall = new WorldOfCricketBall();
    boolean isHide = false;

    /**
     * The pool is filled once with MAX_SIZE points, and that count also caps the trail's length
     * through isOver.
     */
    public VarTrail(int MAX_SIZE) {
        objectPooling = new ArrayList<TrailPoint>(MAX_SIZE);
        for (int i = 0; i < MAX_SIZE; i++) {
            objectPooling.add(new TrailPoint());
        }
        points = new ArrayList<VarTrail.TrailPoint>(MAX_SIZE);
        size = MAX_SIZE;
    }

    public ArrayList<TrailPoint> getPoints() {
        return points;
    }

    /**
     * Turning the trail on or off returns every stored point to the pool.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        removeAll();
        time = System.currentTimeMillis();
    }

    public boolean isOver() {
        return points.size() >= size;
    }

    public void removeAll() {
        while (points.size() > 0) {
            removeObject(0);
        }
    }

    public synchronized void update(WorldOfCricketBall ball) {

    }

    public synchronized void update(WorldOfCricketBall ball, float delay) {

        if (enable) {
            isHide = ball.isHideBall();
            // Stepping happens on the clone, so the real ball's state is left alone.
            ball.clone(cloneBall);
            // Each step advances the clone by space units. For example, a delay of 20 with space 4
            // adds 5 points. Zoomed-out views use 2 to pack the points more densely.
            float space = 4;
            if (ball.getScale() < GameConstants.ZOOM_VALUE_OF_FIELD) {
                space = 2;
            }
            float totalDelay = 0;
            boolean skipUpdate = false;
            // no delay given: fill the trail at the current ball position without advancing the clone
            if (delay == 0) {
                // With space 4, totalDelay runs 0, 4, … 80, which adds 21 identical points. With
                // space 2 it adds 42.
                delay = 83;
                skipUpdate = true;
            }
            while (totalDelay < delay) {
                // When the trail is full, the oldest point (the last one) goes back to the pool
                // first, so getObject below always finds a spare.
                if (isOver()) {
                    removeObject(points.size() - 1);
                }
                totalDelay += space;
                TrailPoint p = getObject();
                if (isFieldingState) {
                    p.x = (float) cloneBall.getX2D();
                    p.y = (float) cloneBall.getY2D();
                } else {
                    p.x = (float) cloneBall.getX();
                    p.y = (float) cloneBall.getY();
                    p.z = (float) cloneBall.getZ();
                }
                points.add(0, p);
                if (!skipUpdate) {
                    cloneBall.update(space);
                }
            }
            time = System.currentTimeMillis();
        }
    }

    /**
     * The caller must ensure the pool is non-empty, because get(0) throws on an empty list.
     */
    private TrailPoint getObject() {
        TrailPoint p = objectPooling.get(0);
        objectPooling.remove(0);
        return p;
    }

    private void removeObject(int index) {
        TrailPoint p = points.get(index);
        points.remove(index);
        objectPooling.add(p);
    }

    public static int maxradius = Util.getScaleValue(9, Constants.yScale);
    public static int minradius = Util.getScaleValue(2, Constants.yScale);

    boolean isFieldingState = false;

    public void setFieldingState(boolean isFieldingState) {
        this.isFieldingState = isFieldingState;
    }

    public synchronized void paint(Canvas g, Paint p, int camX, int camY, WorldOfCricketBall ball) {
        if (enable && !isHide) {
            for (int i = points.size() - 1; i >= 0; i--) {
                TrailPoint point = points.get(i);
                float _x = point.x;
                float _y = point.y;
                if (!isFieldingState) {
                    // Points from outside the fielding state are world coordinates, projected with
                    // the ball's current scale and raised on screen by the scaled height z.
                    _x = (int) ball.getScaleValueFromCenterX(point.x);
                    _y = (int) (ball.getScaleValueFromCenterY(point.y) - ball.getScaledZ(point.z));
                }
                if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    paintTrailBall(g, p, _x - camX, _y - camY, i, points.size(), 0xCCCD7C7C);
                } else {
                    paintTrailBall(g, p, _x - camX, _y - camY, i, points.size(), 0XCCCCCCCC);
                }
            }
        }
    }

    class TrailPoint {

        float x;
        float y;
        float z;
    }

    public static void paintTrailBall(Canvas c, Paint p, float _x, float _y, int index, int size, int color) {
        // Index 0, the newest point, gets maxradius. A fraction of 0.5 gives maxradius +
        // (minradius - maxradius) * 0.25, so sizes fall slowly at first.
        float radius = (int) easeIn(maxradius, minradius, index * 1.0f / size);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // The size is passed as both width and height, so radius acts as the circle's diameter,
        // centred on _x, _y.
        GraphicsUtil.drawArc(c,(int) (_x - radius / 2), (int) (_y - radius / 2), (int)radius,(int) radius,(int) 0, (int) 360, p);
    }

    public static void paintTrailBallH(Canvas c, Paint p, float _x, float _y, int index, int size, int color) {
        // This is the same drawing as paintTrailBall, but the size shrinks linearly with index.
        float radius = (int) h(maxradius, minradius, index * 1.0f / size);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        GraphicsUtil.drawArc(c, (int)(_x - radius / 2), (int)(_y - radius / 2), (int)radius,(int) radius, 0, 360, p);
    }

    public static float easeIn(float a, float b, float percent) {
        return (float) (a + (b - a) * Math.pow(percent, 2));
    }

    public static float h(float a, float b, float percent) {
        return (a + (b - a) * percent);
    }
}
