/*
 * Builds each module bitmap in code while loading, either filling it with its colour or drawing an
 * anti-aliased oval on a transparent bitmap, and stores it by id for ENTimeFrame to fetch. unLoad
 * drops the map's references.
 */
package com.garlevel.animlib;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The module bitmaps that the shapes of an ENAnimationGroup are drawn with, made at load time
 * from a .modules file.
 * <p>
 * A .modules file is UTF-8 text, one record per line; empty lines and lines starting with # are
 * skipped, fields are separated by spaces, ids and sizes are decimal, colours #AARRGGBB.
 * <pre>
 * module &lt;id&gt; &lt;w&gt; &lt;h&gt; &lt;#AARRGGBB&gt; [oval]
 *     a w x h rectangle, or with "oval" an ellipse, of that colour
 * </pre>
 * Example:
 * <pre>
 * module 0 64 64 #FFFFD700 oval
 * module 1 200 60 #FF0D47A1
 * </pre>
 * A shape whose module the pack lacks is drawn in the shape's own colour.
 */
public class ImagePack {

    /** Screen height in percent of the 800 px master height. */
    public static float perY = Resources.getSystem().getDisplayMetrics().heightPixels * 100f / 800;

    private final HashMap<Integer, Bitmap> modules = new HashMap<Integer, Bitmap>();

    /**
     * Reads a .modules file and makes each module (100 + xPer)% as wide and (100 + yPer)% as high
     * as the file gives it.
     */
    public void load(byte[] data, int xPer, int yPer) {
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] t = line.split("\\s+");
            if (!t[0].equals("module")) {
                throw new IllegalArgumentException("unknown record: " + line);
            }
            // Integer scaling truncates and is floored at 1 px, because createBitmap needs
            // positive sizes: 64 with xPer 25 gives 80, and 3 with xPer -90 gives 0, raised to 1.
            int w = Math.max(1, Integer.parseInt(t[2]) * (100 + xPer) / 100);
            int h = Math.max(1, Integer.parseInt(t[3]) * (100 + yPer) / 100);
            // substring skips the #, and parsing as a long before the cast lets colours with the
            // top bit set fit in an int.
            int color = (int) Long.parseLong(t[4].substring(1), 16);
            // A new ARGB_8888 bitmap starts fully transparent, so the corners outside an oval stay
            // clear.
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (t.length > 5 && t[5].equals("oval")) {
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(color);
                new Canvas(b).drawOval(0, 0, w, h, p);
            } else {
                // eraseColor sets every pixel, alpha included, to the colour.
                b.eraseColor(color);
            }
            // A repeated id replaces the earlier bitmap.
            modules.put(Integer.parseInt(t[1]), b);
        }
    }

    /** The module's bitmap, or null when the pack has none of that id. */
    Bitmap getModule(int id) {
        return modules.get(id);
    }

    public void unLoad() {
        // Only the map is cleared; no bitmap is recycled here, so each one's memory goes once
        // nothing else refers to it.
        modules.clear();
    }
}
