/*
 * Steps through the {frame, dx, dy} rows that a GTantra holds for one animation, timed by the
 * system clock, and draws the current row through the sheet's DrawFrame with that row's shift.
 * render is the normal per-draw call: it advances at most one row and tells an optional listener
 * of each step and of the end. The query methods read the same rows, adding a row's shift to the
 * sheet's collision boxes and frame bounds.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a GTantra by wall-clock time: render steps one frame every
 * ANIMATION_DELAY ms, at most one a render (the clock starts at the first render after creation
 * or reset), then draws the current frame.
 */
public class GAnim {

    /** Default frames per second. */
    public static int ANIMATION_FPS = 15;

    /** ms per frame. */
    public int ANIMATION_DELAY = 1000 / ANIMATION_FPS;

    private final GTantra gTantra;
    private final int[][] frames;
    private int current;
    private boolean over;
    private boolean pause;
    private long lastTime;
    private GAnimListener listener;

    public GAnim(GTantra gt, int animId) {
        gTantra = gt;
        frames = gt.getAnimFrames(animId);
    }

    /**
     * Advances one frame once its time has passed (never more than one a call, as callers watch
     * for single frame indices), then draws the current frame at (x, y); flags 1 mirrors it.
     * Without loop the animation stops on its last frame and is then over; with loop it starts
     * again from frame 0. While paused it only draws.
     */
    public void render(Canvas c, int x, int y, int flags, boolean loop, Paint p) {
        update(loop);
        renderwithoutUpadate(c, x, y, flags, loop, p);
    }

    /** Draws the current frame without advancing. */
    public void renderwithoutUpadate(Canvas c, int x, int y, int flags, boolean loop, Paint p) {
        if (frames.length == 0) {
            return;
        }
        int[] f = frames[current];
        // A mirrored frame is drawn about its own draw point, so the row's x shift is flipped too;
        // dy is kept.
        int dx = (flags & 1) != 0 ? -f[1] : f[1];
        gTantra.DrawFrame(c, f[0], x + dx, y + f[2], flags, p);
    }

    private void update(boolean loop) {
        long now = System.currentTimeMillis();
        if (pause || over) {
            // Keeping the clock current while paused or over stops a burst of catch-up frames when
            // play resumes.
            lastTime = now;
            return;
        }
        if (frames.length == 0) {
            // An empty animation ends on its first update.
            setOver();
            return;
        }
        if (lastTime == 0) {
            // The first render only starts the clock, so frame 0 shows for a full delay.
            lastTime = now;
            return;
        }
        if (now - lastTime >= ANIMATION_DELAY) {
            // Advancing lastTime by one delay rather than setting it to now keeps the average
            // rate: after a 200 ms stall at 66 ms a frame, the next three renders each step once.
            // max(1, ...) keeps the clock moving when the delay is 0 or negative.
            lastTime += Math.max(1, ANIMATION_DELAY);
            if (current < frames.length - 1) {
                current++;
            } else if (loop) {
                current = 0;
            } else {
                // current stays on the last row, so later draws still show it; update returns
                // early once over, so animationOver fires once per reset.
                setOver();
                return;
            }
            if (listener != null) {
                listener.frameChanged(this);
            }
        }
    }

    private void setOver() {
        over = true;
        if (listener != null) {
            listener.animationOver(this);
        }
    }

    /** Back to frame 0, not over, clock restarted at the next render. */
    public void reset() {
        current = 0;
        over = false;
        lastTime = 0;
    }

    public boolean isAnimationOver() {
        return over;
    }

    public int getCurrentFrameIndex() {
        return current;
    }

    /** The current frame index (kept to be given back to setCurrentFrame). */
    public int getAnimationCurrentCycle() {
        return current;
    }

    public void setCurrentFrame(int frame) {
        // Clamped: 10 on a four-frame animation gives 3, and an empty animation gives 0.
        current = Math.max(0, Math.min(frame, frames.length - 1));
    }

    public void setFPSDelay(int ms) {
        ANIMATION_DELAY = ms;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setAnimListener(GAnimListener listener) {
        this.listener = listener;
    }

    public int getNumberOfFrames() {
        return frames.length;
    }

    /** The x shift of the animation frame at that index. */
    public int getAnimationFrameX(int frameIndex) {
        return frameIndex >= 0 && frameIndex < frames.length ? frames[frameIndex][1] : 0;
    }

    private int getCollision0(int frameIndex, int coord) {
        if (frameIndex < 0 || frameIndex >= frames.length) {
            return 0;
        }
        int[] r = new int[4];
        gTantra.getCollisionRect(frames[frameIndex][0], r, 0);
        // Adds the row's shift: in the GTantra example sheet, the third row of anim 0 (frame 1
        // shifted by 4) has box x 10 + 4 = 14. A frame without box 0 returns only the shift,
        // because r starts at zeros; mirroring is not applied here.
        return r[coord] + frames[frameIndex][1 + coord];
    }

    /** x of collision box 0 of the frame at that index, relative to the draw point. */
    public int getCollisionRectX(int frameIndex) {
        return getCollision0(frameIndex, 0);
    }

    /** y of collision box 0 of the frame at that index, relative to the draw point. */
    public int getCollisionRectY(int frameIndex) {
        return getCollision0(frameIndex, 1);
    }

    /** x of collision box 0 of the animation's last frame (where it ends). */
    public int getLastCollisionRectX() {
        return getCollision0(frames.length - 1, 0);
    }

    /** y of collision box 0 of the animation's last frame. */
    public int getLastCollisionRectY() {
        return getCollision0(frames.length - 1, 1);
    }

    /** The sheet's frame id of the current animation frame. */
    public int getCurrentFrameId() {
        return frames.length == 0 ? -1 : frames[current][0];
    }

    public int getCurrentFrameNoOfCollisions() {
        return frames.length == 0 ? 0 : gTantra.getFrame(frames[current][0]).collisions.size();
    }

    public GTantra getgTantra() {
        return gTantra;
    }

    /** Top of the current frame relative to the draw point (negative above it). */
    public int getCurrentFrameMinimumY() {
        // In the GTantra example sheet, frame 0 spans y -60 to 0, so with dy 0 its top is -60.
        return frames.length == 0 ? 0 : gTantra.getFrame(frames[current][0]).bounds.top + frames[current][2];
    }
}
