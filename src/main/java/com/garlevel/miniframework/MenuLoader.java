/*
 * Parses menu text line by line in one pass. For each line it splits off the fields, builds the
 * control by type and attaches it to an already built parent looked up by id. It then applies the
 * offset, sizes and keys, scaled from design to screen pixels. Because parents are found only
 * among earlier lines, file order fixes both the nesting and the flow order inside a container.
 * Any failure on a line is rethrown with that line's number and ends the load, so no root is
 * returned.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a menu file (.menuex) into a tree of controls, for Util.loadContainer.
 *
 * <h3>Format</h3>
 * UTF-8 text, one control per line, a parent always on an earlier line than its children. Empty
 * lines and lines starting with {@code #} are ignored. A line is:
 * <pre>
 * type id parent x y w h [key=value ...] [text=the rest of the line]
 * </pre>
 * Fields are separated by spaces or tabs; {@code text=} must come last, everything after it is
 * the text ({@code \n} in it starts a new line).
 *
 * <dl>
 * <dt>type</dt>
 * <dd>{@code scroll} ScrollableContainer (its content scrolls by dragging when larger than it),
 * {@code box} Container, {@code text} TextControl (one line), {@code mtext} MultilineTextControl
 * (wraps to its width), {@code image} ImageControl, {@code tabs} TabControl, {@code tab} TabPane
 * (child of a tabs line; its {@code text=} is the tab button's label, its children are the tab's
 * content), {@code custom} a CustomControl subclass named by {@code class=}. The first line is
 * the root: type {@code scroll}, parent {@code -}, usually {@code 0 0 1280 800}. Only the root
 * has parent {@code -}.</dd>
 * <dt>id</dt>
 * <dd>The number the game looks the control up by (Util.findControl) and gets back as the event
 * source; the same number as the constants in the menu's Java class. Ids the game looks up must
 * be unique in the file; {@code -1} for controls the game never looks up (such a line cannot be
 * a parent).</dd>
 * <dt>parent</dt>
 * <dd>Id of the containing line ({@code box}, {@code scroll}, {@code tabs} or {@code tab}). Children
 * are flowed in file order.</dd>
 * <dt>x y</dt>
 * <dd>Extra offset in design px from the place the parent's flow gives the control (may be
 * negative); {@code 0 0} for most controls.</dd>
 * <dt>w h</dt>
 * <dd>Each: {@code N} a fixed size in design px; {@code N%} that percent of the parent's size;
 * {@code *} the natural size (a text's extent, a custom control's preferred size, an image's
 * size, a container's children: stacked along its flow with the padding between, the widest
 * across); {@code -} collapsed to 0 (a hidden row that takes no room). The game may change all
 * of these later (weights, fixed sizes, visibility) and relays the menu out; a size it sets with
 * setWidth/setHeight lasts through later layouts only where the file gives a fixed size {@code N}.
 * The content of a {@code tab} is usually {@code 100% 100%} (the room below the button row).</dd>
 * </dl>
 *
 * Keys (all optional):
 * <ul>
 * <li>{@code lay=v|h} how a container flows its children: down (v, default) or across (h).</li>
 * <li>{@code ax=0|1|2}, {@code ay=0|1|2} where a container puts its children when they take less
 * room than it: left/top (0), centre (1, default), right/bottom (2). Along the flow this places the
 * whole block; across it, each child on its own.</li>
 * <li>{@code pad=N} gap in design px between neighbouring children of a container.</li>
 * <li>{@code bg=AARRGGBB}, {@code bd=AARRGGBB} background and border colour (hex, alpha first;
 * 00 alpha or absent = none); {@code sbg=}, {@code sbd=} the same while selected (pressed, or
 * inside a pressed container); they default to bg and bd.</li>
 * <li>{@code bgt=N} background shape: 0 rectangle (default), 2 and 3 rounded, 7 rounded at the
 * bottom only, 8 rounded at the top only. {@code bth=N} border thickness in design px (default
 * 1).</li>
 * <li>{@code sel=0|1} selectable: a press shows the selection colours and a click on it sends
 * event 4 with it as source. Default 1 for {@code custom}, 0 for all others, so a clickable
 * row container needs {@code sel=1} (a press on its text then counts as a press on the row), and
 * a purely decorative custom control inside a clickable row needs {@code sel=0}.</li>
 * <li>{@code vis=0|1} visible (default 1); an invisible control keeps its room unless its size is
 * {@code -}. {@code skip=1} leaves the control out of its parent's size and flow.</li>
 * <li>{@code clip=1} clips the control's painting to its bounds.</li>
 * <li>{@code font=N} ResourceManager font slot for text, mtext and a tab's button (default 0; an
 * empty slot gives the last font set in slot 0). {@code pal=N}, {@code spal=N} GFont palette
 * (style id) normal and selected (spal defaults to pal).</li>
 * <li>{@code img=N}, {@code simg=N} ResourceManager image slots: the picture of an image line,
 * or a background image stretched over any other control (simg while selected). An empty slot
 * gives no image.</li>
 * <li>{@code anim=TYPE:MS}, {@code end=TYPE:MS} start animation (played after each relayout) and
 * end animation (played when the game posts event 0), TYPE one of none, zoom, left, right, top,
 * bottom (slide in from / out to that side), MS its length. Default: none, which ends at once.
 * The game may set the length later.</li>
 * <li>{@code class=full.class.Name} (custom only): the CustomControl subclass, made through its
 * constructor (int id, int identifier), else (int identifier), else (); id and identifier are then
 * also set on it. {@code ident=N} its identifier (the {@code *_INDENTIFIER} constants of the
 * menu's Java class), default 0.</li>
 * </ul>
 *
 * Example (a popup with a title, a list of two clickable rows and a custom button):
 * <pre>
 * # pauseMenu-like popup
 * scroll 0 - 0 0 1280 800 ay=1
 * box    1 0 0 0 40% * bg=CC000000 bd=FFFFFFFF bgt=2 pad=4
 * text   2 1 0 0 * * font=0 pal=9 text=Title
 * box    4 1 0 0 100% 75 sel=1 bg=FF0A1D17 sbg=FF353D6B
 * text  -1 4 0 0 * * pal=9 spal=11 text=Resume
 * box    6 1 0 0 100% 75 sel=1 bg=FF0A1D17 sbg=FF353D6B
 * text  -1 6 0 0 * * pal=9 spal=11 text=Home
 * custom 7 1 0 20 * * class=com.garlevel.worldofcricket.ui.tossmenu.TossMenuCustomControl ident=504
 * </pre>
 */
final class MenuLoader {

    /**
     * Needs a space or tab before text=, so it only matches as a later field; everything after the
     * first match, keys included, becomes text.
     */
    private static final Pattern TEXT_KEY = Pattern.compile("[ \t]text=");

    private MenuLoader() {
    }

    /**
     * designW/designH are the sizes the file's numbers are written for; with scale off, the
     * numbers are used directly as screen px.
     */
    static ScrollableContainer load(byte[] data, int designW, int designH, int screenW, int screenH, boolean scale)
            throws Exception {
        // Example: a design width of 1280 on a 1920 px screen gives sx 1.5, so a fixed width 100
        // becomes 150 px; the axes scale independently, so the aspect ratio can change.
        float sx = scale ? screenW / (float) designW : 1f;
        float sy = scale ? screenH / (float) designH : 1f;
        HashMap<Integer, Control> byId = new HashMap<Integer, Control>();
        ScrollableContainer root = null;

        // The optional \r before each newline lets CRLF files load; lines are trimmed, so
        // indentation is free.
        String[] lines = new String(data, StandardCharsets.UTF_8).split("\r?\n");
        for (int n = 0; n < lines.length; n++) {
            String line = lines[n].trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            try {
                String text = null;
                Matcher m = TEXT_KEY.matcher(line);
                if (m.find()) {
                    // Literal backslash-n pairs become newlines; the text keeps its inner spaces
                    // up to the trimmed line end.
                    text = line.substring(m.end()).replace("\\n", "\n");
                    line = line.substring(0, m.start()).trim();
                }
                // Fields 0 to 6 are positional; a line with fewer fields fails on the index access
                // below and is reported with its line number.
                String[] f = line.split("[ \t]+");
                HashMap<String, String> keys = new HashMap<String, String>();
                // Every later field must hold '=': without it indexOf gives -1 and substring
                // throws. A repeated key keeps its last value.
                for (int i = 7; i < f.length; i++) {
                    int eq = f[i].indexOf('=');
                    keys.put(f[i].substring(0, eq), f[i].substring(eq + 1));
                }
                int id = Integer.parseInt(f[1]);
                Control control = create(f[0], id, keys);

                // The first line with parent - becomes the root; a second such line, or one that
                // is not scroll, fails.
                if (f[2].equals("-")) {
                    if (root != null || !(control instanceof ScrollableContainer)) {
                        throw new Exception("the root must be the only scroll line with parent -");
                    }
                    root = (ScrollableContainer) control;
                } else {
                    // Parents are found only among earlier lines; a repeated id has replaced the
                    // earlier entry in byId, so children attach to the latest line with that id.
                    Control parent = byId.get(Integer.valueOf(Integer.parseInt(f[2])));
                    if (!(parent instanceof Container)) {
                        throw new Exception("parent " + f[2] + " is not an earlier container");
                    }
                    ((Container) parent).addChildren(control);
                }
                // Registered only after attaching, so a line cannot be its own parent; every id,
                // -1 included, goes into the map.
                byId.put(Integer.valueOf(id), control);

                // Offsets scale like sizes and are rounded: x 7 with sx 1.5 gives round(10.5) = 11
                // px.
                control.getRelativeLocation().setAdditionalPaddingX(Math.round(Integer.parseInt(f[3]) * sx));
                control.getRelativeLocation().setAdditionalPaddingY(Math.round(Integer.parseInt(f[4]) * sy));
                applySize(control, f[5], sx, true);
                applySize(control, f[6], sy, false);
                applyKeys(control, keys, sx, sy);
                // Text is set after applyKeys, so the font and palette are already in place; on a
                // tab it labels the button, and on other non-text types it is dropped.
                if (text != null) {
                    if (control instanceof TabPane) {
                        ((TabPane) control).getTabButton().setText(text);
                    } else if (control instanceof TextControl) {
                        ((TextControl) control).setText(text);
                    }
                }
            } catch (Exception e) {
                // Wraps any failure, including number, reflection and index errors, with the
                // 1-based line number and keeps the cause.
                throw new Exception("menu file line " + (n + 1) + ": " + e.getMessage(), e);
            }
        }
        // A file of only comments or blank lines has no root.
        if (root == null) {
            throw new Exception("menu file has no root line");
        }
        return root;
    }

    private static Control create(String type, int id, HashMap<String, String> keys) throws Exception {
        Control control;
        if (type.equals("scroll")) {
            control = new ScrollableContainer();
        } else if (type.equals("box")) {
            control = new Container();
        } else if (type.equals("text")) {
            control = new TextControl();
        } else if (type.equals("mtext")) {
            control = new MultilineTextControl();
        } else if (type.equals("image")) {
            control = new ImageControl();
        } else if (type.equals("tabs")) {
            control = new TabControl();
        } else if (type.equals("tab")) {
            control = new TabPane();
        } else if (type.equals("custom")) {
            // Only custom reads class and ident from the keys.
            control = createCustom(keys.get("class"), id, intKey(keys, "ident", 0));
        } else {
            throw new Exception("unknown type " + type);
        }
        // The id is set here for every type, even after a custom constructor that already received
        // it.
        control.setId(id);
        return control;
    }

    private static CustomControl createCustom(String className, int id, int identifier) throws Exception {
        if (className == null) {
            throw new Exception("custom control without class=");
        }
        // Class.forName fails on an unknown name, and getConstructor sees only public
        // constructors.
        Class<?> cls = Class.forName(className);
        CustomControl control;
        Constructor<?> ctor;
        try {
            // Tries (id, identifier), then (identifier), then no arguments. Only a missing
            // constructor moves on; an exception thrown inside one ends the load.
            ctor = cls.getConstructor(int.class, int.class);
            control = (CustomControl) ctor.newInstance(Integer.valueOf(id), Integer.valueOf(identifier));
        } catch (NoSuchMethodException e) {
            try {
                ctor = cls.getConstructor(int.class);
                control = (CustomControl) ctor.newInstance(Integer.valueOf(identifier));
            } catch (NoSuchMethodException e2) {
                control = (CustomControl) cls.getConstructor().newInstance();
            }
        }
        // Set again whichever constructor ran, so the identifier is right even for the no-argument
        // one.
        control.setIdentifier(identifier);
        return control;
    }

    private static void applySize(Control control, String value, float scale, boolean horizontal) {
        // '*' leaves the weight, setting and fixed size as constructed, so the natural size
        // applies.
        if (value.equals("*")) {
            return;
        }
        if (value.equals("-")) {
            if (horizontal) {
                // Weight -1 collapses the axis to 0 in Control.givenSize.
                control.setWidthWeight(-1);
            } else {
                control.setHeightWeight(-1);
            }
        } else if (value.endsWith("%")) {
            // The number before % becomes the weight and is not scaled, since it is taken of the
            // parent's screen size: 40% of 1280 px gives 512 px.
            int weight = Integer.parseInt(value.substring(0, value.length() - 1));
            if (horizontal) {
                control.setWidthWeight(weight);
            } else {
                control.setHeightWeight(weight);
            }
        } else {
            // Fixed sizes are scaled and rounded, e.g. 75 with sy 1.5 gives round(112.5) = 113.
            // Setting 2 makes later layouts keep that size.
            int size = Math.round(Integer.parseInt(value) * scale);
            if (horizontal) {
                control.setSizeSettingX(2);
                control.setWidth(size);
            } else {
                control.setSizeSettingY(2);
                control.setHeight(size);
            }
        }
    }

    private static void applyKeys(Control control, HashMap<String, String> keys, float sx, float sy) throws Exception {
        // Layout keys are read only on containers; a lay value other than h, or none, gives
        // vertical flow.
        if (control instanceof Container) {
            Container container = (Container) control;
            boolean horizontal = "h".equals(keys.get("lay"));
            container.getLayout().setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            container.getLayout().setAllignmentX(intKey(keys, "ax", 1));
            container.getLayout().setAllignmentY(intKey(keys, "ay", 1));
            // Padding lies along the flow, so it scales with sx for a horizontal container and sy
            // for a vertical one: pad=4 with sy 1.5 gives 6.
            container.getLayout().setPadding(Math.round(intKey(keys, "pad", 0) * (horizontal ? sx : sy)));
        }
        int bg = colorKey(keys, "bg", 0);
        int bd = colorKey(keys, "bd", 0);
        control.setBgColor(bg);
        control.setBorderColor(bd);
        // Selection colours default to the normal ones, so a control without sbg looks the same
        // when pressed.
        control.setSelectionBgColor(colorKey(keys, "sbg", bg));
        control.setSelectionBorderColor(colorKey(keys, "sbd", bd));
        control.setBgType(intKey(keys, "bgt", 0));
        int thickness = intKey(keys, "bth", 1);
        // Thickness scales with sy but never rounds down to 0: bth=1 with sy 0.6 stays 1, while
        // bth 0 or below gives 0, which paintBorder skips.
        control.setBorderThickness(thickness <= 0 ? 0 : Math.max(1, Math.round(thickness * sy)));
        // Written only when sel is given; otherwise the value the new control already holds
        // stands.
        if (keys.containsKey("sel")) {
            control.setSelectable(intKey(keys, "sel", 0) == 1);
        }
        // Visibility, skip and clip are always written, defaulting to visible, not skipped and not
        // clipped.
        control.setVisible(intKey(keys, "vis", 1) == 1);
        control.setSkipParentWrapSizeCalc(intKey(keys, "skip", 0) == 1);
        control.setClipData(intKey(keys, "clip", 0) == 1);

        ResourceManager resources = ResourceManager.getInstance();
        // A tab's font and palettes go to its button; other non-text controls skip this block.
        TextControl text = control instanceof TabPane ? ((TabPane) control).getTabButton()
                : control instanceof TextControl ? (TextControl) control : null;
        if (text != null) {
            text.setFont(resources.getFont(intKey(keys, "font", 0)));
            int pal = intKey(keys, "pal", 0);
            text.setPallate(pal);
            // spal defaults to pal, so text keeps its colour when selected unless spal is given.
            text.setSelectionPallate(intKey(keys, "spal", pal));
        }
        // Slots are looked up only when the key is present; an absent key gives null and no image.
        Bitmap image = keys.containsKey("img") ? resources.getImage(intKey(keys, "img", 0)) : null;
        Bitmap selectionImage = keys.containsKey("simg") ? resources.getImage(intKey(keys, "simg", 0)) : null;
        control.setBgImages(image, selectionImage);

        // An absent key leaves the animation as constructed: type none and length 0, so it is over
        // at once.
        setAnimation(control.getStartAnimation(), keys.get("anim"));
        setAnimation(control.getEndAnimation(), keys.get("end"));
    }

    private static void setAnimation(ControlAnimation animation, String value) throws Exception {
        if (value == null) {
            return;
        }
        // Example: zoom:300 gives type index 1 and 300 ms; zoom alone changes only the type and
        // keeps the current length.
        int colon = value.indexOf(':');
        String type = colon < 0 ? value : value.substring(0, colon);
        // The index in this array is used as the type, so the order must match the
        // ControlAnimation constants 0 to 5.
        String[] types = { "none", "zoom", "left", "right", "top", "bottom" };
        int index = Arrays.asList(types).indexOf(type);
        if (index < 0) {
            throw new Exception("unknown animation " + type);
        }
        animation.setType(index);
        if (colon >= 0) {
            animation.setMaxTimer(Integer.parseInt(value.substring(colon + 1)));
        }
    }

    private static int intKey(HashMap<String, String> keys, String key, int defaultValue) {
        String value = keys.get(key);
        // A non-numeric value throws NumberFormatException, which load reports with the line
        // number.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    private static int colorKey(HashMap<String, String> keys, String key, int defaultValue) {
        String value = keys.get(key);
        // Parsed as a long because values such as FFFFFFFF overflow an int. The cast keeps the low
        // 32 bits, so FFFFFFFF becomes 0xFFFFFFFF and CC000000 keeps alpha CC.
        return value == null ? defaultValue : (int) Long.parseLong(value, 16);
    }
}
