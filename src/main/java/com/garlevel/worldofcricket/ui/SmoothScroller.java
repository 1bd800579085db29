/*
 * Tracks a horizontal scroll offset for content wider than the screen, clamped between 0 and
 * totalWidth - screenWidth. pointerPressed records the start position and time, pointerDragged
 * moves the offset by the finger's movement, and pointerReleased turns the swipe into a fling
 * velocity. update, called once per frame, advances the offset by that velocity and reduces it by
 * FRICTION until it stops or reaches an edge. Velocity is fixed-point, scaled by 128 (shifted left
 * by 7).
 */
package com.garlevel.worldofcricket.ui;

public class SmoothScroller {

    /**
     * Amount subtracted from the velocity's magnitude on each update.
     */
    private int FRICTION = 20;
    /**
     * Release velocities with a smaller magnitude than this produce no fling.
     */
    private int MINIMUM_VELOCITY = 60;
    private final static int FPS_CONSIDERED = 15;
    private final static int MAX_SCROOLED_STEPS = 10;

    int scrolledX = 0;
    int diffrenceX = 0;
    int oldX;
    /**
     * Fixed-point, times 128. A positive value increases scrolledX, which comes from a swipe
     * toward smaller x.
     */
    long velocityX = 0;
    long lastTouchPressedX = 0;
    long lastTouchTime;
    /**
     * Set when a press stops a forward fling, so that the matching release does not start a new
     * one.
     */
    boolean doNotHandleRelease = false;

    int totalWidth = 0;
    int screenWidth;

    private boolean isSlide = false;
    private boolean isDragged = false;
    /**
     * Change in the offset from the last update or drag; it is 0 when the offset was clamped to an
     * edge.
     */
    private int diff = 0;

    public SmoothScroller(int screenWidth, int totalWidth) {
        this.screenWidth = screenWidth;
        this.totalWidth = totalWidth;
    }

    /**
     * Returns to the start with no fling pending; totalWidth and screenWidth are kept.
     */
    public void reset() {
        scrolledX = 0;
        diffrenceX = 0;
        oldX = 0;
        velocityX = 0;
        lastTouchPressedX = 0;
        doNotHandleRelease = false;
    }


    public int getScrolledX() {
        return scrolledX;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScrolledX(int scrolledX) {
        this.scrolledX = scrolledX;
    }

    private void setDiff(int diff) {
        this.diff = diff;
    }

    public void update() {
        if (velocityX != 0) {
            // increase the moved amount
            // assuming 15 as FRAMES_PER_SECOND
            setScrolledX(getScrolledX() + (((int) (velocityX * FPS_CONSIDERED)) >> 7));
            setDiff(((int) (velocityX * FPS_CONSIDERED)) >> 7);

            // Hitting either edge clamps the offset and stops the fling at once.
            if (getScrolledX() < 0) {
                setScrolledX( 0);
                setDiff( 0);
                velocityX = 0;
                isSlide = false;
            } else if (getScrolledX() > (totalWidth - getScreenWidth())) {
                setScrolledX( (totalWidth - getScreenWidth()));
                setDiff( 0);
                velocityX = 0;
                isSlide = false;
            } else {
                // decrease the velocity using friction
                long newVelocity = 0;
                if (velocityX > 0) {
                    newVelocity = velocityX - FRICTION;
                } else {
                    newVelocity = velocityX + FRICTION;
                }
                // Stops instead of reversing when friction would flip the sign; for example, a
                // velocity of 15 minus 20 gives -5, so the velocity becomes 0.
                if (velocityX > 0) {
                    if (newVelocity < 0) {
                        // stop scrolling
                        velocityX = 0;
                        isSlide = false;
                    } else {
                        velocityX = newVelocity;
                        isSlide = true;
                    }
                }
                // Runs after the positive branch, which leaves velocityX at zero or above, so this
                // branch acts only on velocities that were negative.
                if (velocityX < 0) {
                    if (newVelocity > 0) {
                        // stop scrolling
                        velocityX = 0;
                        isSlide = false;
                    } else {
                        velocityX = newVelocity;
                        isSlide = true;
                    }
                }
            }
        }
    }

    /**
     * Positive steps move toward the end only while the end is not yet reached, and overshoot is
     * clamped. For example, with scrolledX 90, screen 100, total 200 and steps 20, the offset
     * becomes 110, which is more than 100, so it is set to 100 and diff to 0. Negative steps work
     * the same way toward 0.
     */
    private void moveScrollBarHorizontal(int steps) {

        if (steps > 0) {
            if ((getScrolledX() + getScreenWidth()) < totalWidth) {
                setDraggedHappened(true);
                setScrolledX(getScrolledX() + steps);
                setDiff(steps);
            }
            if ((getScrolledX() + getScreenWidth()) > totalWidth) {
                setDraggedHappened(true);
                setScrolledX( totalWidth - getScreenWidth());

                setDiff( 0);
            }
        } else if (steps < 0) {
            if (getScrolledX() > 0) {
                setDraggedHappened(true);
                setScrolledX( getScrolledX() - Math.abs(steps));

                setDiff( (-Math.abs(steps)));
            }

            if (getScrolledX() < 0) {
                setDraggedHappened(true);
                setScrolledX( 0);
                setDiff( 0);
            }
        }
    }

    public int getDiff() {
        return diff;
    }

    /**
     * @return the isSlide
     */
    public boolean isSlide() {
        return isSlide;
    }


    /**
     * @param isDragged the isDragged to set
     */
    private void setDraggedHappened(boolean isDragged) {
        this.isDragged = isDragged;
    }

    public void pointerDragged(int x, int y){
        // Moving the finger left gives a positive difference, which scrolls forward. oldX is
        // updated on every call, so each drag moves only by the change since the previous event.
        diffrenceX = (oldX - x);
        moveScrollBarHorizontal(diffrenceX);
        oldX = x;
    }

    /**
     * Must precede the drag events so that oldX starts at the touch point.
     */
    public void pointerPressed(int x, int y){
        oldX = x;
        // a touch while sliding forward stops the slide and the
        // following release does not start a new one.
        if (velocityX > 0) {
            velocityX = 0;
            lastTouchTime = System.currentTimeMillis();
            lastTouchPressedX = x;

            doNotHandleRelease = true;
            return;
        } else {

            // start timer
            velocityX = 0;
            lastTouchTime = System.currentTimeMillis();
            lastTouchPressedX = x;
            doNotHandleRelease = false;
        }
    }

    public void pointerReleased(int x, int y){

        if (doNotHandleRelease) {
            return;
        }

        long timeDiffInMilliSec = System.currentTimeMillis() - lastTouchTime;

        // Skips a release in the same millisecond as the press, which avoids dividing by zero; the
        // velocity then stays at the 0 set by the press.
        if (timeDiffInMilliSec > 0) {

            // For example, moving from 300 to 200 in 100 ms gives (100 * 2 << 7) / 100 = 25600 /
            // 100 = 256.
            velocityX = ((lastTouchPressedX - x) * 2 << 7) / timeDiffInMilliSec;

            // Caps the fling. With screenWidth 480, (4800 << 7) / 1500 = 409, and adding 20 * 10
            // gives 609; the sign is matched to the velocity.
            int maxVel = (((screenWidth * MAX_SCROOLED_STEPS) << 7) / 1500) + FRICTION * (MAX_SCROOLED_STEPS);
            if (velocityX < 0) {
                maxVel = -maxVel;
            }
            if (Math.abs(velocityX) > Math.abs(maxVel)) {
                velocityX = maxVel;
            }
            // A short or slow swipe leaves no fling, so it acts as a plain drag.
            if (Math.abs(velocityX) < MINIMUM_VELOCITY) {
                velocityX = 0;
            }
        }

        lastTouchPressedX = x;

    }


}
