/*
 * Parses a text sprite-sheet format into maps of generated module bitmaps, frames, collision boxes
 * and animation rows, then answers drawing and geometry queries from those maps; it also opens
 * asset files for the rest of the game. Load must follow setCurrentPallete, because kit colours
 * are fixed while the modules are built. unload empties the maps and a later Load rebuilds them.
 * Lookups of absent ids fall back to shared empty objects, so drawing an unloaded sheet draws
 * nothing instead of failing.
 */
package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A sprite sheet (.GT file): modules (solid shapes made at load time), frames built of modules,
 * collision boxes of the frames, animations of frames and the palettes that give a kit its team
 * colour. Also the reader of every asset file of the game (getFileByteData).
 * <p>
 * A .GT file is UTF-8 text, one record per line; empty lines and lines starting with # are
 * skipped, fields are separated by spaces, ids and sizes are decimal ints, colours are #AARRGGBB.
 * Records may come in any order, except that a coll line must follow the frame line it belongs to.
 * <pre>
 * scale &lt;percent&gt;
 *     size of the sheet's art in percent, as getResizePercentage gives it (100 when absent)
 * palette &lt;id&gt; &lt;#AARRGGBB&gt;
 *     the kit colour of palette id (a team id 0..15, or 16 for test matches)
 * module &lt;id&gt; &lt;w&gt; &lt;h&gt; &lt;#AARRGGBB&gt; [oval] [kit]
 *     a w x h rectangle, or with "oval" an ellipse, of that colour; with "kit" it is drawn in the
 *     colour of the palette chosen by setCurrentPallete before Load, when the sheet has that
 *     palette, else in its own colour
 * frame &lt;id&gt; &lt;module&gt; &lt;x&gt; &lt;y&gt; [&lt;module&gt; &lt;x&gt; &lt;y&gt; ...]
 *     the modules drawn with their top-left at (x, y) from the draw point, in order (later on
 *     top); icons use 0 0, characters put the draw point at their feet (negative y)
 * coll &lt;frame&gt; &lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt;
 *     a collision box of the frame, relative to the draw point; boxes are numbered 0, 1, ... in
 *     the order of these lines
 * anim &lt;id&gt; &lt;frame&gt;[@&lt;dx&gt;,&lt;dy&gt;] ...
 *     the frames of an animation in order, each drawn shifted by (dx, dy) when given
 * </pre>
 * Example (a kit-coloured player of two frames with a bat box, in one animation):
 * <pre>
 * palette 0 #FF1565C0
 * module 0 30 60 #FFFFFFFF kit
 * module 1 10 30 #FFD7B56D
 * frame 0 0 -15 -60 1 15 -40
 * frame 1 0 -15 -60 1 10 -50
 * coll 0 15 -40 10 30
 * coll 1 10 -50 10 30
 * anim 0 0 1 1@4,0
 * </pre>
 * Ids that the file lacks give an empty frame (size 0, draws nothing), an empty animation (over
 * at once) and a 1 x 1 transparent module.
 */
public class GTantra {

    /**
     * Only reported through getResizePercentage; drawing does not apply it.
     */
    private int resizePercentage = 100;
    /**
     * -1 means no palette is chosen, so kit modules keep their own colour unless a sheet defines
     * palette -1.
     */
    private int currentPallete = -1;
    private boolean loaded;

    private final HashMap<Integer, Integer> palettes = new HashMap<Integer, Integer>();
    private final HashMap<Integer, Bitmap> modules = new HashMap<Integer, Bitmap>();
    private final HashMap<Integer, Frame> frames = new HashMap<Integer, Frame>();
    private final HashMap<Integer, int[][]> anims = new HashMap<Integer, int[][]>();
    /**
     * Cache of getModuleRescaled, keyed by module id in the high 32 bits and percent in the low
     * ones: module 3 at 50 percent is (3 << 32) | 50.
     */
    private final HashMap<Long, Bitmap> rescaledModules = new HashMap<Long, Bitmap>();

    private final Paint paint = new Paint();

    /**
     * Shared by every sheet for absent frame ids, so nothing may add collision boxes to it.
     */
    private static final Frame EMPTY_FRAME = new Frame(new int[0]);
    private static final int[][] EMPTY_ANIM = new int[0][];
    /**
     * Created when first needed and shared by every sheet.
     */
    private static Bitmap emptyModule;

    /** A frame: module/x/y triples, its bounds from the draw point and its collision boxes. */
    static class Frame {
        final int[] parts;
        final Rect bounds = new Rect();
        final ArrayList<int[]> collisions = new ArrayList<int[]>();

        Frame(int[] parts) {
            this.parts = parts;
        }
    }

    /**
     * The bytes of an asset file. A leading "/" of the name is dropped. A missing file throws
     * IOException.
     */
    public static byte[] getFileByteData(String name, Context context) throws IOException {
        InputStream in = open(name, context);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read gives -1 at the end of the stream, which ends the loop; the finally closes the
            // stream even when reading fails.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * An asset file as a stream, named as for getFileByteData. Some callers have no try, so a
     * missing file throws an unchecked exception here.
     */
    public static InputStream getFileByteDataInputStream(String name, Context context) {
        try {
            return open(name, context);
        } catch (IOException e) {
            // The caller owns the returned stream; Load closes it after a successful parse.
            throw new IllegalStateException("missing asset " + name, e);
        }
    }

    private static InputStream open(String name, Context context) throws IOException {
        if (name.startsWith("/")) {
            // Asset paths are relative, so the leading slash of the game's names is stripped.
            name = name.substring(1);
        }
        return context.getAssets().open(name);
    }

    /** Chooses the palette (team colour) for the kit modules; call it before Load. */
    public void setCurrentPallete(int pallete) {
        currentPallete = pallete;
    }

    /** Reads a sheet and closes the stream; name is the file's base name, used in error messages. */
    public void Load(InputStream in, boolean b1, String name) {
        try {
            parse(in);
            in.close();
            // Set only after a full parse; a failing file leaves it false, but records read before
            // the error stay in the maps. The maps are not cleared here, so loading twice adds to
            // the first file's ids and replaces those that repeat.
            loaded = true;
        } catch (Exception e) {
            // Format errors, missing fields and bad numbers all come out as this unchecked
            // exception, with the original as its cause.
            throw new IllegalArgumentException("bad sheet " + name + ": " + e.getMessage(), e);
        }
    }

    public void Load(InputStream in, boolean b1, boolean b2, String name) {
        Load(in, b1, name);
    }

    private void parse(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        // Module lines are kept until the end so that palette lines may follow them and the
        // palette in use is read once all are known.
        HashMap<Integer, String[]> moduleLines = new HashMap<Integer, String[]>();
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            // Fields may be separated by any run of whitespace; a record short of fields throws
            // while indexing t.
            String[] t = line.split("\\s+");
            if (t[0].equals("scale")) {
                resizePercentage = Integer.parseInt(t[1]);
            } else if (t[0].equals("palette")) {
                palettes.put(Integer.parseInt(t[1]), parseColor(t[2]));
            } else if (t[0].equals("module")) {
                moduleLines.put(Integer.parseInt(t[1]), t);
            } else if (t[0].equals("frame")) {
                // Every field after the id is an int; an incomplete triple at the end is skipped
                // by the drawing and bounds loops.
                int[] parts = new int[t.length - 2];
                for (int i = 0; i < parts.length; i++) {
                    parts[i] = Integer.parseInt(t[i + 2]);
                }
                // A repeated frame id replaces the frame, dropping any coll boxes added to the
                // earlier one.
                frames.put(Integer.parseInt(t[1]), new Frame(parts));
            } else if (t[0].equals("coll")) {
                Frame f = frames.get(Integer.parseInt(t[1]));
                if (f == null) {
                    throw new IOException("coll before its frame: " + line);
                }
                f.collisions.add(new int[]{Integer.parseInt(t[2]), Integer.parseInt(t[3]),
                        Integer.parseInt(t[4]), Integer.parseInt(t[5])});
            } else if (t[0].equals("anim")) {
                int[][] a = new int[t.length - 2][];
                for (int i = 0; i < a.length; i++) {
                    String s = t[i + 2];
                    int at = s.indexOf('@');
                    if (at < 0) {
                        // "1" becomes {1, 0, 0} and "1@4,0" becomes {1, 4, 0}.
                        a[i] = new int[]{Integer.parseInt(s), 0, 0};
                    } else {
                        String[] d = s.substring(at + 1).split(",");
                        a[i] = new int[]{Integer.parseInt(s.substring(0, at)), Integer.parseInt(d[0]), Integer.parseInt(d[1])};
                    }
                }
                anims.put(Integer.parseInt(t[1]), a);
            } else {
                throw new IOException("unknown record: " + line);
            }
        }
        // Looked up after all palette lines are read; null means the sheet has no palette for the
        // current choice.
        Integer kit = palettes.get(currentPallete);
        for (String[] t : moduleLines.values()) {
            int color = parseColor(t[4]);
            boolean oval = false;
            // Flags after the colour may come in any order; unknown words are ignored.
            for (int i = 5; i < t.length; i++) {
                if (t[i].equals("oval")) {
                    oval = true;
                } else if (t[i].equals("kit") && kit != null) {
                    color = kit;
                }
            }
            modules.put(Integer.parseInt(t[1]), makeShape(Integer.parseInt(t[2]), Integer.parseInt(t[3]), color, oval));
        }
        // Bounds are computed after all modules exist, so frame lines may come before their
        // modules; a frame that names an absent module counts it as 1 x 1.
        for (Frame f : frames.values()) {
            for (int i = 0; i + 2 < f.parts.length; i += 3) {
                Bitmap b = getModuleImage(f.parts[i]);
                Rect m = new Rect(f.parts[i + 1], f.parts[i + 2], f.parts[i + 1] + b.getWidth(), f.parts[i + 2] + b.getHeight());
                if (i == 0) {
                    // In the example sheet, frame 0 spans (-15, -60, 15, 0) and (15, -40, 25,
                    // -10), so its bounds are (-15, -60, 25, 0): 40 wide and 60 high.
                    f.bounds.set(m);
                } else {
                    f.bounds.union(m);
                }
            }
        }
    }

    static int parseColor(String s) {
        // Parsed as a long because values from #80000000 up exceed int; the cast keeps the low 32
        // bits as ARGB.
        return (int) Long.parseLong(s.substring(1), 16);
    }

    /** A w x h bitmap filled with a rectangle or an ellipse of that colour. */
    static Bitmap makeShape(int w, int h, int color, boolean oval) {
        // Bitmap.createBitmap rejects a width or height of 0, so each side is at least 1 px.
        Bitmap b = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        if (oval) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(color);
            new Canvas(b).drawOval(0, 0, w, h, p);
        } else {
            // eraseColor fills every pixel, so a rectangle module has no antialiased edge.
            b.eraseColor(color);
        }
        return b;
    }

    public boolean Isloaded() {
        return loaded;
    }

    /** Drops the module bitmaps; the sheet must be loaded again before use. */
    public void unload() {
        modules.clear();
        rescaledModules.clear();
        frames.clear();
        anims.clear();
        palettes.clear();
        // resizePercentage and currentPallete are kept, so a reload uses the same palette.
        loaded = false;
    }

    public int getResizePercentage() {
        return resizePercentage;
    }

    Frame getFrame(int frame) {
        Frame f = frames.get(frame);
        return f == null ? EMPTY_FRAME : f;
    }

    /** The frames of an animation as {frame, dx, dy} rows. */
    int[][] getAnimFrames(int anim) {
        int[][] a = anims.get(anim);
        return a == null ? EMPTY_ANIM : a;
    }

    /** Draws the frame's modules relative to (x, y); flags bit 1 mirrors it about x. */
    public void DrawFrame(Canvas c, int frame, int x, int y, int flags, Paint p) {
        Frame f = getFrame(frame);
        boolean flip = (flags & 1) != 0;
        if (flip) {
            c.save();
            // Mirrors about the vertical line through x, and save and restore keep the flip from
            // affecting later draws: a module at offset 15 and 10 wide then covers x - 25 to x -
            // 15.
            c.scale(-1, 1, x, y);
        }
        for (int i = 0; i + 2 < f.parts.length; i += 3) {
            c.drawBitmap(getModuleImage(f.parts[i]), x + f.parts[i + 1], y + f.parts[i + 2], p);
        }
        if (flip) {
            c.restore();
        }
    }

    public void DrawFrame(Canvas c, int frame, int x, int y, int flags) {
        DrawFrame(c, frame, x, y, flags, paint);
    }

    /** Draws the frame scaled to percent about (x, y). */
    public void DrawFrame(Canvas c, int frame, int x, int y, int flags, boolean rescale, float percent, Paint p) {
        c.save();
        // Scaling about (x, y) keeps the draw point fixed while the offsets shrink or grow: at 50
        // percent, a module at offset -60 draws at -30.
        c.scale(percent / 100f, percent / 100f, x, y);
        DrawFrame(c, frame, x, y, flags, p);
        c.restore();
    }

    public int getFrameWidth(int frame) {
        return getFrame(frame).bounds.width();
    }

    public int getFrameHeight(int frame) {
        return getFrame(frame).bounds.height();
    }

    public int getFrameWidth(int frame, boolean rescale, float percent) {
        // Truncated: width 45 at 50 percent gives 22.
        return (int) (getFrameWidth(frame) * percent / 100);
    }

    public int getFrameHeight(int frame, boolean rescale, float percent) {
        return (int) (getFrameHeight(frame) * percent / 100);
    }

    /**
     * Writes {x, y, w, h} of collision box index of the frame into out, relative to the draw
     * point; out is left as it was when the frame has no such box.
     */
    public void getCollisionRect(int frame, int[] out, int index) {
        ArrayList<int[]> boxes = getFrame(frame).collisions;
        if (index >= 0 && index < boxes.size()) {
            // Copies the first four ints, so out needs at least that length.
            System.arraycopy(boxes.get(index), 0, out, 0, 4);
        }
    }

    public Bitmap getModuleImage(int module) {
        Bitmap b = modules.get(module);
        if (b == null) {
            if (emptyModule == null) {
                emptyModule = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            b = emptyModule;
        }
        return b;
    }

    /** The module scaled to percent of its size; kept for later calls. */
    public Bitmap getModuleRescaled(int module, int percent) {
        Long key = ((long) module << 32) | percent;
        Bitmap b = rescaledModules.get(key);
        if (b == null) {
            Bitmap m = getModuleImage(module);
            // A 30 x 60 module at 50 percent becomes 15 x 30, and sizes that truncate to 0 are
            // raised to 1. Absent modules scale the shared empty bitmap and are cached like the
            // others.
            b = Bitmap.createScaledBitmap(m, Math.max(1, m.getWidth() * percent / 100), Math.max(1, m.getHeight() * percent / 100), true);
            // Entries stay until unload, one for each module and percent used.
            rescaledModules.put(key, b);
        }
        return b;
    }
}
