/*
 * Builds small menus from menu-file text and checks the resulting control tree, its layout, its
 * pointer handling, its queued events and its relayout. Util.loadContainer parses the text into a
 * ScrollableContainer. Coordinates in the text are in 1280 x 800 design units and are scaled to
 * the screen size the test passes. load then installs an EventManager on the root that appends
 * every event to the events list, which each test reads in order. setUp fixes the game's screen
 * constants and empties the shared EventQueue before every test, so no queued event carries over
 * from an earlier test.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.TextControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Menus built from menu-file text and driven the way the game's menus drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFrameworkTest {

    /**
     * The loader creates custom controls from this option, so it names Box by its binary class
     * name. The string is appended to the custom lines below.
     */
    private static final String BOX = "class=" + Box.class.getName();

    /** A 100 x 50 custom control, made by the loader from its class name. */
    public static class Box extends CustomControl {

        /**
         * The body ignores both arguments.
         */
        public Box(int id, int identifier) {
        }

        @Override
        public void paint(Canvas c, Paint p) {
        }

        /**
         * Box reports fixed sizes that are used where a line gives * for a dimension. The tests
         * show these stay unscaled: at half scale a * Box is still 100 x 50.
         */
        @Override
        public int getPreferredWidth() {
            return 100;
        }

        @Override
        public int getPreferredHeight() {
            return 50;
        }

        /**
         * The pointer hooks do nothing. Selection and the click event in the second test therefore
         * come from the framework's own handling.
         */
        @Override
        public void callpointerPressed(int x, int y) {
        }

        @Override
        public void callpointerDragged(int x, int y) {
        }

        @Override
        public void callpointerRealease(int x, int y) {
        }

        @Override
        public int getClassCode() {
            return 0;
        }
    }

    /**
     * Filled by the EventManager that load installs, in the order the events are sent. Tests clear
     * it between phases.
     */
    private final List<Event> events = new ArrayList<Event>();

    @Before
    public void setUp() {
        // The game sets the screen size before any font style is built (the Activity does it).
        com.garlevel.worldofcricket.Constants.SCREEN_WIDTH = 1280;
        com.garlevel.worldofcricket.Constants.SCREEN_HEIGHT = 800;
        // EventQueue is a process-wide singleton, so a reset is needed to stop an event queued in
        // one test from being painted out in another.
        EventQueue.getInstance().reset();
    }

    private ScrollableContainer load(String menu, int screenW, int screenH) throws Exception {
        // The 1280 and 800 are the design size the menu text is written in, and screenW and
        // screenH are the target. At 640 x 400 every design length is halved.
        ScrollableContainer root = Util.loadContainer(menu.getBytes(StandardCharsets.UTF_8), 1280, 800, screenW, screenH, true);
        ResourceManager.getInstance().clear();
        // The manager is installed after loading, so only events sent while the test drives the
        // tree reach the list.
        root.setEventManager(new EventManager() {
            @Override
            public void event(Event e) {
                events.add(e);
            }
        });
        return root;
    }

    @Test
    public void fileLoadsIntoScaledTree() throws Exception {
        // Each line gives type, id, parent id, x, y, width and height, then options. A - marks the
        // root's missing parent, * takes the preferred size, and a percentage is of the parent.
        ScrollableContainer root = load("# a row of two custom controls\n"
                + "scroll 0 - 0 0 1280 800\n"
                + "box 1 0 0 0 50% 200 lay=h pad=20\n"
                + "custom 2 1 0 0 * * " + BOX + " ident=7\n"
                + "custom 3 1 0 0 400 * " + BOX + " ident=8\n", 640, 400);

        Control row = Util.findControl(root, 1);
        Box second = (Box) Util.findControl(root, 3);
        // Id 0 resolves to the root itself, and an id that no line declares gives null instead of
        // throwing.
        assertSame(root, Util.findControl(root, 0));
        assertNull(Util.findControl(root, 9));
        assertSame(row, second.getParent());
        assertEquals(8, second.getIdentifier());
        assertEquals(3, second.getId());
        assertEquals(640, root.getWidth());
        // 50% of 640 is 320. The row's design height of 200 at half scale is 100, and the second
        // Box's 400 becomes 200. Its * height keeps Box's unscaled 50.
        assertEquals(320, row.getWidth());
        assertEquals(100, row.getHeight());
        assertEquals(200, second.getWidth());
        assertEquals(50, second.getHeight());
        // The row is centred at (160, 150); its 100 + 10 + 200 px of children start at x 5.
        assertEquals(160 + 5 + 100 + 10, Util.getActualX(second));
        // The 50-high Box is centred in the 100-high row, so it sits 25 below the row's top at y
        // 150.
        assertEquals(150 + 25, Util.getActualY(second));
    }

    @Test
    public void clickSendsEvent4AndScrollDragSendsNone() throws Exception {
        // The root line carries ay=0, and the button is pressed at y 10 on the assumption that it
        // starts at the top. Box 3 is the first of four Boxes inside the 500 x 120 inner scroll.
        ScrollableContainer root = load("scroll 0 - 0 0 1280 800 ay=0\n"
                + "custom 1 0 0 0 * * " + BOX + "\n"
                + "scroll 2 0 0 0 500 120\n"
                + "custom 3 2 0 0 * * " + BOX + "\n"
                + "custom 4 2 0 0 * * " + BOX + "\n"
                + "custom 5 2 0 0 * * " + BOX + "\n"
                + "custom 6 2 0 0 * * " + BOX + "\n", 1280, 800);
        Control button = Util.findControl(root, 1);
        Control row = Util.findControl(root, 3);

        // A press selects the control, and the release over the same control sends exactly one
        // event with id 4 and deselects it.
        root.pointerPressed(Util.getActualX(button) + 10, 10);
        assertTrue(button.isSelected());
        root.pointerReleased(Util.getActualX(button) + 10, 10);
        assertEquals(1, events.size());
        assertEquals(4, events.get(0).getEventId());
        assertSame(button, events.get(0).getSource());
        assertFalse(button.isSelected());

        events.clear();
        int x = Util.getActualX(row) + 10;
        int y = Util.getActualY(row) + 10;
        root.pointerPressed(x, y);
        root.pointerDragged(x, y - 40);
        root.pointerReleased(x, y - 40);
        assertTrue(events.isEmpty());
        assertEquals(y - 10 - 40, Util.getActualY(row));
        assertFalse(row.isSelected());
    }

    @Test
    public void event0RunsEndAnimationsThenSends6() throws Exception {
        // end=zoom:200 gives the panel a 200 ms end animation, which event 0 has to run before
        // event 6 is sent.
        ScrollableContainer root = load("scroll 0 - 0 0 1280 800\n"
                + "box 1 0 0 0 100 100 end=zoom:200\n", 1280, 800);
        Control panel = Util.findControl(root, 1);
        // The bitmap only gives paintUI a canvas to draw on, and its size plays no part in the
        // checks.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        Paint paint = new Paint();

        // Event 0 is queued rather than sent directly. paintUI is what takes it off the queue,
        // passes it to the manager and starts the end animation.
        EventQueue.getInstance().addEvent(new Event(0, panel, null));
        root.paintUI(canvas, paint);
        assertEquals(1, events.size());
        assertEquals(0, events.get(0).getEventId());
        assertFalse(panel.getEndAnimation().isAnimationOver());

        // 250 ms outlasts the 200 ms zoom, so the next paint sees the animation finished and sends
        // event 6 as the second event.
        SystemClock.sleep(250);
        root.paintUI(canvas, paint);
        assertTrue(panel.getEndAnimation().isAnimationOver());
        assertEquals(2, events.size());
        assertEquals(6, events.get(1).getEventId());
    }

    @Test
    public void reallignFollowsTextAndVisibility() throws Exception {
        // Font 0 is registered before loading, so the text control on the pal=9 line can measure
        // its string.
        ResourceManager.getInstance().setFontResource(0, new GFont(0, "ARIALBD.TTF", RuntimeEnvironment.getApplication()));
        ScrollableContainer root = load("scroll 0 - 0 0 1280 800\n"
                + "box 1 0 0 0 * *\n"
                + "text 2 1 0 0 * * pal=9 text=Hi\n"
                + "custom 3 1 0 0 * * " + BOX + "\n"
                + "custom 4 1 0 0 * * " + BOX + "\n", 1280, 800);
        Control column = Util.findControl(root, 1);
        TextControl text = (TextControl) Util.findControl(root, 2);
        Control middle = Util.findControl(root, 3);
        Control last = Util.findControl(root, 4);
        int textWidth = text.getWidth();

        text.setText("Hi there, a much longer line");
        // The text control is not resized by setText alone. reallignContainer relays out the tree,
        // and only after that is the width compared.
        Util.reallignContainer(root);
        assertTrue(text.getWidth() > textWidth);

        int columnHeight = column.getHeight();
        int middleY = middle.getY();
        // Both the hidden flag and a height weight of -1 are set before relaying out. The column
        // then drops the Box's 50 px, and the last Box moves up to the middle one's old y, since
        // no padding separates them.
        middle.setVisible(false);
        middle.setHeightWeight(-1);
        Util.reallignContainer(root);
        assertEquals(columnHeight - 50, column.getHeight());
        assertEquals(middleY, last.getY());
    }
}
