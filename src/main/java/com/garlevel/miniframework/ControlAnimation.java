/*
 * Moves a control in or out by transforming the canvas inside Control.paintControl. reset or
 * setIsAnimationOver(false) arms the animation, the first apply after that stamps the clock, and
 * each later apply turns elapsed time into a progress t from 0 to 1. isAnimationOver latches: once
 * time runs out it stays over until the next reset or deactivate. An end instance inverts t, so it
 * starts from the normal pose and holds the exit pose once finished.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.os.SystemClock;

/**
 * A timed start or end animation of one control. The clock starts at the first paint after
 * reset(); until then, and once maxTimer ms have passed, the animation is over. With no timer set
 * it is over at once, so a control without an animation never holds anything up.
 */
public class ControlAnimation {

    /** Types, as named in the menu files: none, zoom, left, right, top, bottom. */
    static final int NONE = 0;
    static final int ZOOM = 1;
    static final int LEFT = 2;
    static final int RIGHT = 3;
    static final int TOP = 4;
    static final int BOTTOM = 5;

    private final boolean endAnimation;
    private int type = NONE;
    private float maxTimer;
    private boolean reverse;
    private float factor = 1f;

    private boolean active;
    private boolean over = true;
    private long startTime = -1;

    ControlAnimation(boolean endAnimation) {
        this.endAnimation = endAnimation;
    }

    void setType(int type) {
        this.type = type;
    }

    /** Length in ms. */
    public void setMaxTimer(float maxTimer) {
        this.maxTimer = maxTimer;
    }

    /** Restarts the animation; it runs from the next paint. */
    public void reset() {
        active = true;
        startTime = -1;
        // A zero or negative length makes the animation over at once, so nothing waits on it.
        over = maxTimer <= 0;
    }

    public boolean isAnimationOver() {
        if (!over && startTime >= 0 && SystemClock.uptimeMillis() - startTime >= maxTimer) {
            over = true;
        }
        return over;
    }

    /** true jumps to the end; false restarts. */
    public void setIsAnimationOver(boolean isAnimationOver) {
        if (isAnimationOver) {
            over = true;
        } else {
            reset();
        }
    }

    /**
     * With reverse set, a zoom runs from factor times the size down to the normal size (an end
     * animation runs it back up); without it, from nothing to the normal size.
     */
    public void setReverse(boolean reverse, float factor) {
        this.reverse = reverse;
        this.factor = factor;
        if (reverse && type == NONE) {
            type = ZOOM;
        }
    }

    /**
     * An end animation shows only after event 0 started it, until the next relayout; one with a
     * length is not over until it has run.
     */
    void deactivate() {
        active = false;
        over = maxTimer <= 0;
    }

    /**
     * Starts the clock if needed and applies the current step to the canvas, which is at the
     * control's top-left. ax, ay is the control's screen position; screenW, screenH the root size.
     */
    void apply(Canvas c, int w, int h, int ax, int ay, int screenW, int screenH) {
        if (!active) {
            return;
        }
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
        }
        float t = 1f;
        if (!isAnimationOver()) {
            // Example: maxTimer 400 with 100 ms elapsed gives t 0.25. For LEFT, rest is then 0.75,
            // so a control at ax 200 with w 300 is shifted 0.75*500 = 375 px left.
            t = (SystemClock.uptimeMillis() - startTime) / maxTimer;
        }
        if (endAnimation) {
            // Once an end animation is over, t stays 1 and becomes 0 here, so the control keeps
            // its exit pose; a finished start animation returns and paints normally.
            t = 1f - t;
        } else if (over) {
            return;
        }
        float rest = 1f - t;
        switch (type) {
            case ZOOM:
                // Reverse zoom with factor 2 at t 0.5 gives 2 + (1-2)*0.5 = 1.5; the scaling is
                // about the control's centre.
                float s = reverse ? factor + (1f - factor) * t : t;
                c.scale(s, s, w / 2f, h / 2f);
                break;
            case LEFT:
                c.translate(-rest * (ax + w), 0);
                break;
            case RIGHT:
                // At rest 1 the left edge is pushed to screenW, fully off the right side; LEFT and
                // TOP likewise bring the far edge to 0.
                c.translate(rest * (screenW - ax), 0);
                break;
            case TOP:
                c.translate(0, -rest * (ay + h));
                break;
            case BOTTOM:
                c.translate(0, rest * (screenH - ay));
                break;
            default:
                break;
        }
    }
}
