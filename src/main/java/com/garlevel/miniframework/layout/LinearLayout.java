/*
 * A plain settings object: getters and setters for orientation, alignment on each axis and
 * padding, with no logic of its own.
 */
package com.garlevel.miniframework.layout;

/**
 * How a container flows its children: one after another down (vertical) or across
 * (horizontal), padding px apart, the block aligned inside the container by alignment X and Y
 * (0 = left/top, 1 = centre, 2 = right/bottom).
 */
public class LinearLayout {

    /**
     * Orientation values; any other value is stored as given, because no setter checks its
     * argument.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private int orientation = VERTICAL;
    /**
     * Both alignments start at 1 and padding at 0, so a new layout flows children vertically,
     * centred, with no gaps.
     */
    private int allignmentX = 1;
    private int allignmentY = 1;
    private int padding;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getAllignmentX() {
        return allignmentX;
    }

    public void setAllignmentX(int allignmentX) {
        this.allignmentX = allignmentX;
    }

    public int getAllignmentY() {
        return allignmentY;
    }

    public void setAllignmentY(int allignmentY) {
        this.allignmentY = allignmentY;
    }

    public int getPadding() {
        return padding;
    }

    /** Gap in px between neighbouring children. */
    public void setPadding(int padding) {
        this.padding = padding;
    }
}
