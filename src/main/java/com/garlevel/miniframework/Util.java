/*
 * Groups three independent sets of static helpers. The menu helpers walk the control tree
 * recursively, with children in index order, and their layout always measures, then arranges, then
 * re-clamps every scroll offset. The geometry helpers turn a parent-relative position into screen
 * coordinates by adding up parent positions minus their scroll offsets. The stream helpers write
 * fixed-width big-endian integers and length-prefixed strings and arrays, where a length of -1
 * stands for null.
 */
package com.garlevel.miniframework;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Static helpers of the framework: loading a menu file, looking up and relaying out controls,
 * screen geometry of controls, scaling, and the byte-stream helpers the saved games use
 * (big-endian, each read* reads back what the matching write* wrote).
 */
public class Util {

    private Util() {
    }

    // ----- menus -----

    /**
     * Builds the control tree of a menu file (format in MenuLoader) and lays it out for the
     * screen. Positions and sizes in the file are in design px (designW x designH), scaled to
     * screenW x screenH when scale is set. Fonts and images come from ResourceManager's slots.
     */
    public static ScrollableContainer loadContainer(byte[] data, int designW, int designH, int screenW, int screenH, boolean scale)
            throws Exception {
        ScrollableContainer root = MenuLoader.load(data, designW, designH, screenW, screenH, scale);
        // The screen size must be stored before layout, which uses screenWidth > 0 to treat the
        // container as a screen-sized root.
        root.screenWidth = screenW;
        root.screenHeight = screenH;
        layout(root);
        return root;
    }

    /** The control with this id: the container itself or the first found depth-first; or null. */
    public static Control findControl(Container container, int id) {
        // The container is checked before its children, so its own id wins over any child with the
        // same id, and only the first depth-first match is returned.
        if (container.getId() == id) {
            return container;
        }
        for (int i = 0; i < container.getSize(); i++) {
            Control child = container.getChild(i);
            if (child instanceof Container) {
                Control found = findControl((Container) child, id);
                if (found != null) {
                    return found;
                }
            } else if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }

    /**
     * Lays the tree out again after a change of text, size, weight or visibility, and restarts
     * the start animations (the root reports their end with event 5).
     */
    public static void reallignContainer(Container container) {
        // Layout runs before the restart; every control of the tree, shown or hidden, gets
        // restartAnimations.
        layout(container);
        restartAnimations(container);
        if (container instanceof ScrollableContainer) {
            ((ScrollableContainer) container).startAnimationRestarted();
        }
    }

    /** Scrolls the tree back to the start and clears its selection. */
    public static void prepareDisplay(Container container) {
        // Resets the whole subtree, nested scroll containers included, not only the top one.
        container.setSelected(false);
        if (container instanceof ScrollableContainer) {
            ((ScrollableContainer) container).resetScroll();
        }
        for (int i = 0; i < container.getSize(); i++) {
            Control child = container.getChild(i);
            if (child instanceof Container) {
                prepareDisplay((Container) child);
            } else {
                child.setSelected(false);
            }
        }
    }

    /**
     * Shows the control as selected until the next press on its menu, scrolling the containers
     * around it so that it is in view.
     */
    public static void selectControl(Control control) {
        Container root = getRoot(control);
        // For a tree whose top is not a Container, getRoot gives null and only the selection look
        // is set.
        if (root instanceof ScrollableContainer) {
            ((ScrollableContainer) root).setSelectedByCode(control);
        }
        control.setSelected(true);
        for (Container p = control.getParent(); p != null; p = p.getParent()) {
            if (p instanceof ScrollableContainer) {
                ScrollableContainer sc = (ScrollableContainer) p;
                // Positions are recomputed for each ancestor, so the scroll of an inner container
                // is already counted when the outer ones are adjusted.
                int cx = getActualX(control) - getActualX(sc);
                int cy = getActualY(control) - getActualY(sc);
                // Example: in a container 200 wide, a control 50 wide at cx=180 scrolls right by
                // 30, one at cx=-20 scrolls left by 20, and one fully in view does not move;
                // scrollBy still clamps.
                int dx = cx < 0 ? cx : Math.max(0, cx + control.getWidth() - sc.getWidth());
                int dy = cy < 0 ? cy : Math.max(0, cy + control.getHeight() - sc.getHeight());
                sc.scrollBy(dx, dy);
            }
        }
    }

    static Container getRoot(Control control) {
        Control c = control;
        while (c.getParent() != null) {
            c = c.getParent();
        }
        return c instanceof Container ? (Container) c : null;
    }

    private static void layout(Container container) {
        Container parent = container.getParent();
        // A nested container is measured against its parent's size. A root with a known screen is
        // measured against the screen and placed at its RelativeLocation offsets. Anything else is
        // measured at its current size.
        if (parent != null) {
            container.measure(parent.getWidth(), parent.getHeight());
        } else if (container instanceof ScrollableContainer && ((ScrollableContainer) container).screenWidth > 0) {
            ScrollableContainer root = (ScrollableContainer) container;
            container.measure(root.screenWidth, root.screenHeight);
            RelativeLocation rel = container.getRelativeLocation();
            container.setLocation(rel.getAdditionalPaddingX(), rel.getAdditionalPaddingY());
        } else {
            container.measure(container.getWidth(), container.getHeight());
        }
        container.arrange();
        // Arranging can shrink the content, so every scroll offset in the tree is clamped again
        // afterwards.
        keepScrollInContent(container);
    }

    private static void keepScrollInContent(Container container) {
        if (container instanceof ScrollableContainer) {
            ((ScrollableContainer) container).scrollBy(0, 0);
        }
        for (int i = 0; i < container.getSize(); i++) {
            if (container.getChild(i) instanceof Container) {
                keepScrollInContent((Container) container.getChild(i));
            }
        }
    }

    private static void restartAnimations(Control control) {
        control.restartAnimations();
        if (control instanceof Container) {
            Container container = (Container) control;
            for (int i = 0; i < container.getSize(); i++) {
                restartAnimations(container.getChild(i));
            }
        }
    }

    static void startEndAnimations(Control control) {
        control.getEndAnimation().reset();
        if (control instanceof Container) {
            Container container = (Container) control;
            for (int i = 0; i < container.getSize(); i++) {
                startEndAnimations(container.getChild(i));
            }
        }
    }

    /** Whether the start (or end) animations of the shown part of the tree are all over. */
    static boolean isAnimationOver(Control control, boolean start) {
        // The control's own animation is tested before its children; hidden children are skipped,
        // so they cannot hold back event 5 or 6.
        if (!(start ? control.getStartAnimation() : control.getEndAnimation()).isAnimationOver()) {
            return false;
        }
        if (control instanceof Container) {
            Container container = (Container) control;
            for (int i = 0; i < container.getSize(); i++) {
                Control child = container.getChild(i);
                if (container.isChildShown(child) && !isAnimationOver(child, start)) {
                    return false;
                }
            }
        }
        return true;
    }

    // ----- geometry -----

    /** Screen x of the origin the control's getX() is measured from. */
    public static int getAddonParentsX(Control control) {
        Container parent = control.getParent();
        // Recurses up to the root. Example: a parent at screen x=40 scrolled by 100 gives -60, so
        // a child with getX() 130 is at screen x 70.
        return parent == null ? 0 : getActualX(parent) - parent.getScrollX();
    }

    public static int getAddonParentsY(Control control) {
        Container parent = control.getParent();
        return parent == null ? 0 : getActualY(parent) - parent.getScrollY();
    }

    /** Screen x of the control. */
    public static int getActualX(Control control) {
        return getAddonParentsX(control) + control.getX();
    }

    public static int getActualY(Control control) {
        return getAddonParentsY(control) + control.getY();
    }

    /** Whether the screen point lies on the control. */
    public static boolean isInActualRect(Control control, int x, int y) {
        return isInRect(getActualX(control), getActualY(control), control.getWidth(), control.getHeight(), x, y);
    }

    public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
        // Half-open: a point on the right or bottom edge is outside.
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    /** Whether two rectangles overlap. */
    public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Rectangles that only share an edge do not collide: x1=0, w1=10 and x2=10 fail on 10 <
        // 10.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    /** value scaled by a percent offset: getScaleValue(100, 50) = 150, (100, -25) = 75. */
    public static int getScaleValue(int value, int percent) {
        // Integer division truncates: getScaleValue(33, 50) is 4950/100 = 49.
        return value * (100 + percent) / 100;
    }

    // ----- byte streams -----

    public static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        // Writes the low bytes of value, most significant first; higher bytes are dropped, so 300
        // written in one byte becomes 44.
        for (int i = bytes - 1; i >= 0; i--) {
            out.write(value >>> (8 * i));
        }
    }

    /** Reads bytes big-endian bytes without sign extension. */
    public static int readInt(ByteArrayInputStream in, int bytes) throws IOException {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            int b = in.read();
            // read() gives -1 at the end of the stream, which becomes EOFException rather than a
            // partial value.
            if (b < 0) {
                throw new EOFException();
            }
            // With bytes=4 the top bit lands in the sign bit, so a 4-byte value comes back
            // negative exactly as written.
            value = (value << 8) | b;
        }
        return value;
    }

    public static void writeSignedInt(ByteArrayOutputStream out, int value, int bytes) {
        // Writes the same bytes as writeInt, the low bytes of the two's complement value: -2 in
        // two bytes is FF FE.
        writeInt(out, value, bytes);
    }

    /** Reads bytes big-endian bytes, sign-extended. */
    public static int readSignedInt(ByteArrayInputStream in, int bytes) throws IOException {
        int shift = 32 - 8 * bytes;
        // Shifting the top byte read into bit 31 and back copies its top bit upward: FF FE with
        // bytes=2 gives 0xFFFE0000 >> 16 = -2; with bytes=4 the shift is 0.
        return (readInt(in, bytes) << shift) >> shift;
    }

    public static void writeBoolean(ByteArrayOutputStream out, boolean value) {
        out.write(value ? 1 : 0);
    }

    public static boolean readBoolean(ByteArrayInputStream in) throws IOException {
        // Any nonzero byte reads as true.
        return readInt(in, 1) != 0;
    }

    /** Writes a length (-1 for null) and the UTF-8 bytes. */
    public static void writeString(ByteArrayOutputStream out, String value) {
        if (value == null) {
            // -1 in 4 bytes is FF FF FF FF, which readSignedInt turns back into -1 and so into
            // null.
            writeInt(out, -1, 4);
            return;
        }
        // The prefix counts UTF-8 bytes, not chars, so a non-ASCII character adds more than one to
        // the length.
        byte[] b = value.getBytes(StandardCharsets.UTF_8);
        writeInt(out, b.length, 4);
        out.write(b, 0, b.length);
    }

    public static String readString(ByteArrayInputStream in) throws IOException {
        int length = readSignedInt(in, 4);
        if (length < 0) {
            return null;
        }
        byte[] b = new byte[length];
        // An empty string skips the read; a stream holding fewer than length bytes ends in
        // EOFException.
        if (length > 0 && in.read(b, 0, length) != length) {
            throw new EOFException();
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    public static void writeFloat(ByteArrayOutputStream out, float value) {
        writeInt(out, Float.floatToIntBits(value), 4);
    }

    public static float readFloat(ByteArrayInputStream in) throws IOException {
        return Float.intBitsToFloat(readInt(in, 4));
    }

    public static void writeDouble(ByteArrayOutputStream out, double value) {
        long bits = Double.doubleToLongBits(value);
        // High word first, so all 8 bytes are big-endian like the other writers.
        writeInt(out, (int) (bits >>> 32), 4);
        writeInt(out, (int) bits, 4);
    }

    public static double readDouble(ByteArrayInputStream in) throws IOException {
        // Masking to unsigned longs stops a negative low word from sign-extending over the high 32
        // bits when the two are combined.
        long high = readInt(in, 4) & 0xffffffffL;
        long low = readInt(in, 4) & 0xffffffffL;
        return Double.longBitsToDouble((high << 32) | low);
    }

    /** Arrays: a length (-1 for null), then the elements. */
    public static void writeBooleanArray(ByteArrayOutputStream out, boolean[] values) {
        writeInt(out, values == null ? -1 : values.length, 4);
        // The null check in the loop condition makes a null array write only its -1 length.
        for (int i = 0; values != null && i < values.length; i++) {
            writeBoolean(out, values[i]);
        }
    }

    public static boolean[] readBooleanArray(ByteArrayInputStream in) throws IOException {
        // A length of 0 gives an empty array and -1 gives null, so the two stay distinct after a
        // round trip.
        int length = readSignedInt(in, 4);
        if (length < 0) {
            return null;
        }
        boolean[] values = new boolean[length];
        for (int i = 0; i < length; i++) {
            values[i] = readBoolean(in);
        }
        return values;
    }

    public static void writeIntArray(ByteArrayOutputStream out, int[] values) {
        writeInt(out, values == null ? -1 : values.length, 4);
        for (int i = 0; values != null && i < values.length; i++) {
            writeInt(out, values[i], 4);
        }
    }

    public static int[] readIntArray(ByteArrayInputStream in) throws IOException {
        int length = readSignedInt(in, 4);
        if (length < 0) {
            return null;
        }
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            values[i] = readInt(in, 4);
        }
        return values;
    }

    public static void writeDoubleArray(ByteArrayOutputStream out, double[] values) {
        writeInt(out, values == null ? -1 : values.length, 4);
        for (int i = 0; values != null && i < values.length; i++) {
            writeDouble(out, values[i]);
        }
    }

    public static double[] readDoubleArray(ByteArrayInputStream in) throws IOException {
        int length = readSignedInt(in, 4);
        if (length < 0) {
            return null;
        }
        double[] values = new double[length];
        for (int i = 0; i < length; i++) {
            values[i] = readDouble(in);
        }
        return values;
    }

    /** The int held big-endian in the first bytes entries of data. */
    public static int byteToint(byte[] data, int bytes) {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            // & 0xff stops a byte above 127 from sign-extending: {0x01, (byte) 0xFF} with bytes=2
            // gives 0x01FF = 511.
            value = (value << 8) | (data[i] & 0xff);
        }
        return value;
    }

    public static byte[] intToBytes(int value, int bytes) {
        byte[] data = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            // Most significant byte first, the inverse of byteToint for the same count; higher
            // bytes of value are dropped.
            data[i] = (byte) (value >>> (8 * (bytes - 1 - i)));
        }
        return data;
    }
}
