/*
 * Keeps an ordered list of child controls and runs three passes over it. measure sizes this
 * container from its children, arrange places the children by the LinearLayout and recurses into
 * nested containers, and paint draws them in list order. findHit walks the list in reverse, so the
 * child drawn last is hit first. dispatch hands events to the EventManager when one is set.
 * measure must run before arrange, because placing reads the sizes measure produced.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.layout.LinearLayout;

import java.util.Vector;

/**
 * A control holding children, flowed by its LinearLayout. Its natural size wraps the children
 * that are not skipped. A root container (the one a menu file loads into) also holds the menu's
 * EventManager.
 */
public class Container extends Control {

    /**
     * List order is paint order; findHit searches from the end.
     */
    private final Vector<Control> childrens = new Vector<Control>();
    private final LinearLayout layout = new LinearLayout();
    private EventManager eventManager;

    /** Extent of the laid-out children; more than the size means the content can scroll. */
    private int contentWidth;
    private int contentHeight;

    public Control getChild(int index) {
        return childrens.elementAt(index);
    }

    /** Number of children. */
    public int getSize() {
        return childrens.size();
    }

    public Vector<Control> getChildrens() {
        return childrens;
    }

    /** Adds a child at the end; its parent is set at once. */
    public void addChildren(Control child) {
        childrens.addElement(child);
        child.setParent(this);
    }

    public void removeChildren(Control child) {
        // removeElement drops the first occurrence and reports whether it found one, so a control
        // that is not a child keeps its parent.
        if (childrens.removeElement(child)) {
            child.setParent(null);
        }
    }

    public void removeAll() {
        for (int i = 0; i < childrens.size(); i++) {
            childrens.elementAt(i).setParent(null);
        }
        childrens.removeAllElements();
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /** Receives the events of this root: clicks (4), game events (0) and animation ends (5, 6). */
    public void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    /** Releases the whole tree and the event manager. */
    public void cleanup() {
        // Depth first: nested containers are emptied before this one drops them.
        for (int i = 0; i < childrens.size(); i++) {
            Control child = childrens.elementAt(i);
            if (child instanceof Container) {
                ((Container) child).cleanup();
            }
        }
        removeAll();
        eventManager = null;
    }

    void dispatch(Event e) {
        // Without an event manager, the event is dropped.
        if (eventManager != null) {
            eventManager.event(e);
        }
    }

    int getScrollX() {
        // paint and findHit subtract this offset, so an override returning a non-zero value shifts
        // all children by it.
        return 0;
    }

    int getScrollY() {
        return 0;
    }

    int getContentWidth() {
        return contentWidth;
    }

    int getContentHeight() {
        return contentHeight;
    }

    /** Whether a child is painted and can be hit. */
    protected boolean isChildShown(Control child) {
        return child.isVisible();
    }

    /** Whether a point inside this container but on none of its children hits it. */
    protected boolean isHitOnSelf() {
        return true;
    }

    /** Paints the children; the canvas is at this container's top-left. */
    @Override
    public void paint(Canvas c, Paint p) {
        c.save();
        // The canvas is clipped only when content overflows; otherwise children may draw past the
        // container's edges.
        if (contentWidth > getWidth() || contentHeight > getHeight()) {
            c.clipRect(0, 0, getWidth(), getHeight());
        }
        for (int i = 0; i < childrens.size(); i++) {
            Control child = childrens.elementAt(i);
            if (isChildShown(child)) {
                c.save();
                // Each child paints with the canvas at its own top-left; the inner save and
                // restore undo the shift before the next child.
                c.translate(child.getX() - getScrollX(), child.getY() - getScrollY());
                child.paintControl(c, p);
                c.restore();
            }
        }
        c.restore();
    }

    /**
     * The deepest shown control under the point (relative to this container's top-left), topmost
     * child first; this container when no child is hit, or null when it lets the point through.
     */
    Control findHit(int px, int py) {
        for (int i = childrens.size() - 1; i >= 0; i--) {
            Control child = childrens.elementAt(i);
            if (!isChildShown(child)) {
                continue;
            }
            // The point is moved into the child's coordinates; e.g. a child at (10, 20) and point
            // (15, 25) give (5, 5), inside a 50 x 30 child.
            int cx = px + getScrollX() - child.getX();
            int cy = py + getScrollY() - child.getY();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                Control hit = child instanceof Container ? ((Container) child).findHit(cx, cy) : child;
                // A nested container returns null when it lets the point through, and the search
                // goes on to the children beneath it.
                if (hit != null) {
                    return hit;
                }
            }
        }
        return isHitOnSelf() ? this : null;
    }

    // ----- layout -----

    protected static void measureChild(Control child, int availableWidth, int availableHeight) {
        child.measure(availableWidth, availableHeight);
    }

    protected static void placeChild(Control child, int x, int y) {
        child.setLocation(x, y);
    }

    @Override
    void measure(int availableWidth, int availableHeight) {
        // A negative result means that side wraps the children. A fixed side is set first so that
        // the children can be measured within it.
        int w = givenWidth(availableWidth);
        int h = givenHeight(availableHeight);
        if (w >= 0) {
            setMeasuredWidth(w);
        }
        if (h >= 0) {
            setMeasuredHeight(h);
        }
        // Children are measured against this container's fixed size where one is given, else
        // against the space offered to it.
        measureChildren(w >= 0 ? getWidth() : availableWidth, h >= 0 ? getHeight() : availableHeight);

        boolean vertical = layout.getOrientation() == LinearLayout.VERTICAL;
        int along = 0;
        int across = 0;
        int count = 0;
        for (int i = 0; i < childrens.size(); i++) {
            Control child = childrens.elementAt(i);
            if (!child.isSkipParentWrapSizeCalc()) {
                along += vertical ? child.getHeight() : child.getWidth();
                across = Math.max(across, vertical ? child.getWidth() : child.getHeight());
                count++;
            }
        }
        // Padding goes only between counted children; e.g. vertical children 20 and 30 px high and
        // 50 and 70 px wide, with padding 5, wrap to 70 x 55.
        along += layout.getPadding() * Math.max(0, count - 1);
        if (w < 0) {
            setMeasuredWidth(vertical ? across : along);
        }
        if (h < 0) {
            setMeasuredHeight(vertical ? along : across);
        }
    }

    /** Sizes the children inside the given size. */
    protected void measureChildren(int availableWidth, int availableHeight) {
        for (int i = 0; i < childrens.size(); i++) {
            childrens.elementAt(i).measure(availableWidth, availableHeight);
        }
    }

    /** Places the children (measure first), then the children's children. */
    void arrange() {
        // Reset before placing so that an extent from an earlier, larger layout is not kept.
        contentWidth = 0;
        contentHeight = 0;
        arrangeChildren();
        for (int i = 0; i < childrens.size(); i++) {
            Control child = childrens.elementAt(i);
            if (!child.isSkipParentWrapSizeCalc()) {
                // The extent is the farthest right and bottom edge of the counted children, in
                // this container's coordinates.
                contentWidth = Math.max(contentWidth, child.getX() + child.getWidth());
                contentHeight = Math.max(contentHeight, child.getY() + child.getHeight());
            }
            // A nested container already has its location from arrangeChildren when its own
            // children are arranged.
            if (child instanceof Container) {
                ((Container) child).arrange();
            }
        }
    }

    /** Flows the children by the LinearLayout, each shifted by its relative location. */
    protected void arrangeChildren() {
        boolean vertical = layout.getOrientation() == LinearLayout.VERTICAL;
        int total = 0;
        int count = 0;
        for (int i = 0; i < childrens.size(); i++) {
            Control child = childrens.elementAt(i);
            if (!child.isSkipParentWrapSizeCalc()) {
                total += vertical ? child.getHeight() : child.getWidth();
                count++;
            }
        }
        total += layout.getPadding() * Math.max(0, count - 1);
        // Free space along the flow; negative when the children overflow, which align treats as
        // none.
        int space = (vertical ? getHeight() : getWidth()) - total;
        // e.g. vertical with height 200, children 40 and 60 high and padding 10: total 110, space
        // 90, so centre alignment puts them at y 45 and 95.
        int pos = align(vertical ? layout.getAllignmentY() : layout.getAllignmentX(), space);
        for (int i = 0; i < childrens.size(); i++) {
            Control child = childrens.elementAt(i);
            RelativeLocation rel = child.getRelativeLocation();
            if (vertical) {
                int cross = align(layout.getAllignmentX(), getWidth() - child.getWidth());
                // The cross axis is aligned per child in the space that child leaves. The relative
                // location's extra padding is added on both axes after alignment.
                child.setLocation(cross + rel.getAdditionalPaddingX(), pos + rel.getAdditionalPaddingY());
            } else {
                int cross = align(layout.getAllignmentY(), getHeight() - child.getHeight());
                child.setLocation(pos + rel.getAdditionalPaddingX(), cross + rel.getAdditionalPaddingY());
            }
            // A skipped child is placed at the current position but does not advance it, so the
            // next child starts at the same spot.
            if (!child.isSkipParentWrapSizeCalc()) {
                pos += (vertical ? child.getHeight() : child.getWidth()) + layout.getPadding();
            }
        }
    }

    /** Offset for alignment 0 (start), 1 (centre) or 2 (end) in the free space; 0 if none. */
    private static int align(int alignment, int space) {
        // Overflowing children start at the leading edge and spill past the far one; any alignment
        // value other than 1 or 2 acts as start.
        if (space <= 0) {
            return 0;
        }
        return alignment == 1 ? space / 2 : alignment == 2 ? space : 0;
    }
}
