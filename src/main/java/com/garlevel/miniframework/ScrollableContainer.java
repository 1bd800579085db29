/*
 * Scrolls its children by a clamped offset and, as a menu root, turns raw pointer events into
 * presses, drags, scrolls and clicks. A press walks up from the hit control to find both the
 * control to press and the nearest container that can scroll. A drag past the threshold hands the
 * rest of the gesture to that container and cancels the press.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * A container whose content scrolls by dragging when it is larger than the container. The root
 * of every menu is one: the menu hands it the screen pointer events and calls paintUI each frame,
 * which also delivers the queued events and reports the end of the start (5) and end (6)
 * animations.
 */
public class ScrollableContainer extends Container {

    /** Movement in px after which a drag scrolls instead of pressing. */
    private static final int DRAG_THRESHOLD = 10;
    /** Scroll bar type that hides the bar. */
    private static final int SCROLL_BAR_HIDDEN = 2;

    /**
     * The offsets stay between 0 and content size minus container size; scrollBy is the only
     * method that moves them off zero.
     */
    private int scrollX;
    private int scrollY;
    private int scrollBarVisabilityType;

    /** Size a root is laid out in (the screen). */
    int screenWidth;
    /**
     * Util.loadContainer sets both before the first layout; they stay 0 on nested containers, so
     * layout measures those against their parent instead.
     */
    int screenHeight;

    /**
     * Set when animations are restarted or event 0 arrives, and cleared once the matching 5 or 6
     * is sent, so each event goes out once per restart.
     */
    private boolean startAnimationPending;
    private boolean endAnimationPending;

    /**
     * Gesture state: the pressed control, the container to scroll, whether the drag has become a
     * scroll, the press point and the last point seen.
     */
    private Control pressed;
    private ScrollableContainer scroller;
    private boolean scrolling;
    private int downX;
    private int downY;
    private int lastX;
    private int lastY;
    private Control selectedByCode;

    public void setScrollBarVisabilityType(int scrollBarVisabilityType) {
        this.scrollBarVisabilityType = scrollBarVisabilityType;
    }

    @Override
    int getScrollX() {
        return scrollX;
    }

    @Override
    int getScrollY() {
        return scrollY;
    }

    boolean canScroll() {
        return getContentWidth() > getWidth() || getContentHeight() > getHeight();
    }

    /** Scrolls by the given amount, kept inside the content. */
    void scrollBy(int dx, int dy) {
        // Example: content 500 high in a 300 px container keeps scrollY within 0..200; when the
        // content fits, the upper bound is negative and max(0, ...) pins the offset to 0.
        scrollX = Math.max(0, Math.min(scrollX + dx, getContentWidth() - getWidth()));
        scrollY = Math.max(0, Math.min(scrollY + dy, getContentHeight() - getHeight()));
    }

    void resetScroll() {
        scrollX = 0;
        scrollY = 0;
    }

    void startAnimationRestarted() {
        startAnimationPending = true;
    }

    void setSelectedByCode(Control control) {
        if (selectedByCode != null) {
            selectedByCode.setSelected(false);
        }
        selectedByCode = control;
    }

    /**
     * Paints the menu: delivers its queued events (event 0 also starts the end animations of the
     * whole tree), paints the tree, then sends 5 / 6 once the restarted start / end animations are
     * all over.
     */
    public void paintUI(Canvas c, Paint p) {
        // Event 0 resets every end animation in the tree before the event itself is dispatched.
        Vector<Event> events = EventQueue.getInstance().takeEvents(this);
        for (int i = 0; i < events.size(); i++) {
            Event e = events.elementAt(i);
            if (e.getEventId() == 0) {
                Util.startEndAnimations(this);
                endAnimationPending = true;
            }
            dispatch(e);
        }

        c.save();
        // Translating by the root's own position lets the tree paint in root-local coordinates;
        // save/restore keeps the offset away from later drawing on the same canvas.
        c.translate(getX(), getY());
        paintControl(c, p);
        c.restore();

        if (startAnimationPending && Util.isAnimationOver(this, true)) {
            startAnimationPending = false;
            dispatch(new Event(5, this, null));
        }
        if (endAnimationPending && Util.isAnimationOver(this, false)) {
            endAnimationPending = false;
            dispatch(new Event(6, this, null));
        }
    }

    @Override
    public void paint(Canvas c, Paint p) {
        super.paint(c, p);
        if (scrollBarVisabilityType == SCROLL_BAR_HIDDEN || !canScroll()) {
            return;
        }
        int oldColor = p.getColor();
        p.setColor(0x80ffffff);
        int w = getWidth();
        int h = getHeight();
        // Example: a 480 x 800 container gives an 8 px bar; content 1600 high gives a 400 px
        // thumb, and scrollY 200 puts its top at 100.
        int thickness = Math.max(2, Math.min(w, h) / 60);
        if (getContentHeight() > h) {
            int length = h * h / getContentHeight();
            int top = scrollY * h / getContentHeight();
            c.drawRect(w - thickness, top, w, top + length, p);
        }
        if (getContentWidth() > w) {
            int length = w * w / getContentWidth();
            int left = scrollX * w / getContentWidth();
            c.drawRect(left, h - thickness, left + length, h, p);
        }
        p.setColor(oldColor);
    }

    /**
     * Screen press on a root: the nearest selectable control under the point (or above it) gets
     * the selection look and onpointerPressed in its parent's content coordinates.
     */
    public void pointerPressed(int x, int y) {
        setSelectedByCode(null);
        pressed = null;
        scroller = null;
        scrolling = false;
        downX = x;
        downY = y;
        lastX = x;
        lastY = y;
        // findHit gets root-local coordinates; the walk up from the hit control picks, in one
        // pass, the innermost selectable control and the innermost container that can actually
        // scroll.
        Control hit = findHit(x - getX(), y - getY());
        for (Control c = hit; c != null; c = c.getParent()) {
            if (pressed == null && c.isSelectable()) {
                pressed = c;
            }
            if (scroller == null && c instanceof ScrollableContainer && ((ScrollableContainer) c).canScroll()) {
                scroller = (ScrollableContainer) c;
            }
        }
        if (pressed != null) {
            pressed.setSelected(true);
            pressed.onpointerPressed(x - Util.getAddonParentsX(pressed), y - Util.getAddonParentsY(pressed));
        }
    }

    /**
     * A drag past a few px inside scrollable content scrolls it and cancels the press (no drag,
     * release or click for that control); otherwise it goes to the pressed control.
     */
    public void pointerDragged(int x, int y) {
        // Once scrolling has started it goes on for the whole gesture, even if the pointer comes
        // back near the press point.
        if (scroller != null && (scrolling || Math.abs(x - downX) > DRAG_THRESHOLD || Math.abs(y - downY) > DRAG_THRESHOLD)) {
            if (!scrolling) {
                scrolling = true;
                // Measuring the first step from the press point makes the content follow the
                // finger by the full distance: press at y=100 and drag to y=115 gives scrollBy(0,
                // -15).
                lastX = downX;
                lastY = downY;
                if (pressed != null) {
                    pressed.setSelected(false);
                    pressed = null;
                }
            }
            scroller.scrollBy(lastX - x, lastY - y);
        } else if (pressed != null) {
            pressed.onPointerDragged(x - Util.getAddonParentsX(pressed), y - Util.getAddonParentsY(pressed));
        }
        // Updated in both branches, so the next scroll step is relative to this point.
        lastX = x;
        lastY = y;
    }

    /**
     * The pressed control gets onpointerRealease wherever the release is, loses the selection
     * look and, if the release is on it, is sent as event 4 at once.
     */
    public void pointerReleased(int x, int y) {
        Control target = pressed;
        // Gesture state is cleared before any callback, so the next press starts fresh even when
        // nothing was pressed.
        pressed = null;
        scroller = null;
        scrolling = false;
        if (target == null) {
            return;
        }
        target.onpointerRealease(x - Util.getAddonParentsX(target), y - Util.getAddonParentsY(target));
        boolean inside = Util.isInActualRect(target, x, y);
        target.setSelected(false);
        // A release outside the control, or on a control made unselectable since the press, sends
        // no event 4.
        if (inside && target.isSelectable()) {
            dispatch(new Event(4, target, null));
        }
    }
}
