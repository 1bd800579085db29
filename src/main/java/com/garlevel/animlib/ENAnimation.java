/*
 * Each instance pairs layer data, shared among clones, with its own playback state. render calls
 * update, which turns elapsed wall-clock time into whole frame steps, and then paintFrame draws
 * each layer at the current time frame under an optional canvas scale. step chooses among moving
 * forward, reversing, restarting a loop or ending, and end sets over and notifies the listener.
 * Playback advances only while render is being called; nothing moves between calls.
 */
package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * A layered animation of an ENAnimationGroup, played by wall-clock time at its fps: render steps
 * one time frame every 1000 / fps ms (the clock starts at the first render after creation or
 * reset), then draws every visible layer at that time frame. clone gives an independent player
 * of the same data.
 */
public class ENAnimation implements Cloneable {

    private Vector<ENLayer> layers;
    private int timeFrameCount;
    private int fps;

    private int currentTimeFrame;
    /**
     * Set only by end and cleared only by reset.
     */
    private boolean over;
    private boolean reversing;
    private boolean pause;
    /**
     * 0 means the clock has not started. Otherwise it is the time the last counted step was due,
     * so leftover milliseconds carry over to the next render.
     */
    private long lastTime;
    private boolean halfLoopable;
    private boolean reverseAnimEnabeled;
    private float additionalYScale = 1;
    /**
     * paintFrame treats 0 as 1, so the default field value means no scaling.
     */
    private float additionalOverAllScale;
    private ENAnimListener listener;

    ENAnimation(int timeFrameCount, int fps) {
        this.layers = new Vector<ENLayer>();
        // At least one time frame, so getMaxTimeFrame is never negative and the clamp in
        // setCurrentTimeFrame always has a valid range.
        this.timeFrameCount = Math.max(1, timeFrameCount);
        this.fps = fps;
    }

    Vector<ENLayer> layers() {
        return layers;
    }

    int getTimeFrameCount() {
        return timeFrameCount;
    }

    /**
     * Advances by the time passed and draws at origin (x, y) with the bitmaps of g's ImagePack.
     * At the end: with reverse enabled it first plays back to time frame 0; then with loop it
     * starts again (from the middle time frame when half-loopable), without loop it stays on the
     * last time frame shown. Either way the end of the first pass makes it over and tells its
     * listener (the pitch marker's entry, rendered with loop, is waited for with isAnimOver).
     */
    public void render(Canvas c, int x, int y, ENAnimationGroup g, Paint p, boolean loop) {
        update(loop);
        paintFrame(c, x, y, g, p, false, currentTimeFrame);
    }

    /** Draws the current time frame without advancing. */
    public void renderWithOutUpdate(Canvas c, int x, int y, ENAnimationGroup g, Paint p, boolean loop) {
        paintFrame(c, x, y, g, p, false, currentTimeFrame);
    }

    /** Draws time frame frame at origin (x, y). */
    public void paintFrame(Canvas c, int x, int y, ENAnimationGroup g, Paint p, boolean b, int frame) {
        // The canvas is saved and restored only when a scale applies, so the caller's matrix is
        // unchanged afterwards.
        float scale = additionalOverAllScale == 0 ? 1 : additionalOverAllScale;
        boolean scaled = scale != 1 || additionalYScale != 1;
        if (scaled) {
            c.save();
            // Pivoting at (x, y) keeps the origin fixed. With scale 2 and Y scale 0.5, a point 10
            // px right of and 10 px below the origin is drawn 20 px right and 10 px below.
            c.scale(scale, scale * additionalYScale, x, y);
        }
        // A null group gives a null pack, so no shape gets a module bitmap.
        ImagePack pack = g == null ? null : g.getImagePack();
        for (ENLayer layer : layers) {
            layer.paint(c, frame, x, y, pack, p);
        }
        if (scaled) {
            c.restore();
        }
    }

    /** Draws time frame scene (for example 0 for the user's side, 1 for the opponent's). */
    public void paintScane(Canvas c, int x, int y, int a, int scene, ENAnimationGroup g, Paint p) {
        paintFrame(c, x, y, g, p, false, scene);
    }

    private void update(boolean loop) {
        long now = System.currentTimeMillis();
        // Paused, or over and either not looping or empty: the frame stays put. lastTime still
        // moves to now, so resuming does not jump ahead by the time spent paused.
        if (pause || (over && (!loop || layers.isEmpty()))) {
            lastTime = now;
            return;
        }
        // An empty animation, such as one for an id missing from the file, ends at its first
        // unpaused render; the check above keeps it from ending again.
        if (layers.isEmpty()) {
            end();
            return;
        }
        // The first render only starts the clock, so time before it, such as loading or the gap
        // after a reset, does not count.
        if (lastTime == 0) {
            lastTime = now;
            return;
        }
        // Whole milliseconds per frame, with fps floored at 1: 15 fps gives 66 ms, and 0 or a
        // negative fps gives 1000 ms.
        int delay = 1000 / Math.max(1, fps);
        // Catches up on every whole frame due: 200 ms at 15 fps takes 3 steps and keeps 2 ms for
        // the next render. Without loop it stops as soon as a step ends the animation.
        while ((loop || !over) && now - lastTime >= delay) {
            // Adding delay instead of setting lastTime to now keeps the remainder for the next
            // step.
            lastTime += delay;
            step(loop);
        }
    }

    private void step(boolean loop) {
        int last = timeFrameCount - 1;
        // Forward until the last time frame.
        if (!reversing && currentTimeFrame < last) {
            currentTimeFrame++;
        } else if (!reversing && reverseAnimEnabeled && last > 0) {
            reversing = true;
            currentTimeFrame--;
        } else if (reversing && currentTimeFrame > 0) {
            currentTimeFrame--;
        } else if (loop) {
            reversing = false;
            currentTimeFrame = halfLoopable ? timeFrameCount / 2 : 0;
            if (!over) {
                end();
            }
        } else {
            // Pass finished without loop: the frame stays where it is, and update's loop condition
            // then stops further steps.
            end();
        }
    }

    private void end() {
        over = true;
        if (listener != null) {
            listener.animationOver(this);
        }
    }

    /** Back to time frame 0, playing forward, not over; the clock restarts at the next render. */
    public void reset() {
        currentTimeFrame = 0;
        over = false;
        reversing = false;
        // Zero sends the next update down the first-render path, which restarts the clock.
        lastTime = 0;
    }

    public boolean isAnimOver() {
        return over;
    }

    /** Whether the animation has reached time frame tf. */
    public boolean isAnimOverAcoordingToIndex(int tf) {
        // Compares indexes only, so during reverse play it stays true until the frame drops below
        // tf.
        return currentTimeFrame >= tf;
    }

    public int getCurrentTimeFrame() {
        return currentTimeFrame;
    }

    /** Index of the last time frame. */
    public int getMaxTimeFrame() {
        return timeFrameCount - 1;
    }

    public void setCurrentTimeFrame(int tf) {
        // Clamped into 0 .. last: on a 10-frame animation, 20 becomes 9 and -3 becomes 0.
        currentTimeFrame = Math.max(0, Math.min(tf, timeFrameCount - 1));
    }

    public void setAnimationFps(int fps) {
        this.fps = fps;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setHalfLoopable(boolean halfLoopable) {
        this.halfLoopable = halfLoopable;
    }

    public void setReverseAnimEnabeled(boolean reverseAnimEnabeled) {
        this.reverseAnimEnabeled = reverseAnimEnabeled;
    }

    public void setListener(ENAnimListener listener) {
        this.listener = listener;
    }

    /** Extra vertical draw scale about the origin (1 = none). */
    public void setAdditionalYScale(float scale) {
        additionalYScale = scale;
    }

    /** Extra draw scale about the origin (0 = none). */
    public void setAdditionalOverAllScale(float scale) {
        additionalOverAllScale = scale;
    }

    /** The ENLayers, bottom first. */
    public Vector getLayers() {
        return layers;
    }

    /** A player with this one's state that shares its layers. */
    @Override
    public ENAnimation clone() {
        // Shallow copy: the layers vector, its ENLayers and the listener are shared, while the
        // frame, over flag and clock are copied. Clones advance on their own, but setVisible on a
        // layer shows in all of them.
        try {
            return (ENAnimation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
