/*
 * Parses .clips text in one pass with a small state machine: later records go to the current anim
 * and layer. A shape line is held back with its key list until the next non-key line or the end of
 * input. addShape then turns it into one rect per time frame of its layer, interpolated linearly
 * between keys.
 */
package com.garlevel.animlib;

import android.content.Context;

import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GTantra;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads .clips files into ENAnimationGroups.
 * <p>
 * A .clips file is UTF-8 text, one record per line; empty lines and lines starting with # are
 * skipped, fields are separated by spaces, numbers are decimal ints, colours #AARRGGBB. A layer
 * line belongs to the anim line above it, a shape line to the layer line above it and a key line
 * to the shape line above it; keys of a shape come in rising time-frame order.
 * <pre>
 * anim &lt;id&gt; &lt;timeFrames&gt; &lt;fps&gt;
 *     starts animation id, of that many time frames (0 .. timeFrames - 1), played at fps
 * layer &lt;firstTf&gt; &lt;lastTf&gt;
 *     starts a layer of that animation, present in time frames firstTf .. lastTf; layers are
 *     numbered 0, 1, ... in order and drawn in that order
 * shape &lt;shapeId&gt; &lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt; &lt;#AARRGGBB&gt; [&lt;module&gt;]
 *     adds a shape to that layer (numbered 0, 1, ... in order): a w x h rect at (x, y) from the
 *     animation's origin, showing that module of the group's ImagePack stretched over it, or
 *     the colour when no module is given or the pack lacks it; shapeId is the id that
 *     getCollisionRect looks for
 * key &lt;tf&gt; &lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt;
 *     the last shape's rect at time frame tf; the shape line is its rect at firstTf. Between
 *     two keys the rect moves evenly; after the last key it stays.
 * </pre>
 * Example (a red box growing from 20 x 20 to 100 x 100 around the origin over 10 time frames,
 * with a bar of module 3, black when the pack lacks it, on top of it from time frame 5 on):
 * <pre>
 * anim 0 10 15
 * layer 0 9
 * shape 1 -10 -10 20 20 #FFFF0000
 * key 9 -50 -50 100 100
 * layer 5 9
 * shape 2 -100 60 200 40 #FF000000 3
 * </pre>
 * An animation id the file lacks gives an empty animation, over at its first render; a shape id
 * it lacks leaves getCollisionRect's array as it was.
 */
public final class ENUtil {

    private ENUtil() {
    }

    /** The bytes of an asset file, as GTantra.getFileByteData reads them. */
    public static byte[] getFileByteData(String name, Context context) throws IOException {
        return GTantra.getFileByteData(name, context);
    }

    public static ENAnimationGroup loadAnimationGroup(byte[] data) {
        ENAnimationGroup group = new ENAnimationGroup();
        ENAnimation anim = null;
        ENLayer layer = null;
        String[] shape = null;
        ArrayList<int[]> keys = new ArrayList<int[]>();
        // Splits on \n only; the trim then strips any \r, so CRLF files parse too.
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] t = line.split("\\s+");
            // Keys are only collected here and attach to the last shape line seen. A key that
            // comes before any shape is dropped when the next shape line clears the list.
            if (t[0].equals("key")) {
                keys.add(new int[]{Integer.parseInt(t[1]), Integer.parseInt(t[2]), Integer.parseInt(t[3]),
                        Integer.parseInt(t[4]), Integer.parseInt(t[5])});
                continue;
            }
            // Any non-key line closes the pending shape using the current layer. That is still the
            // shape's own layer, because this runs before a new layer line takes effect.
            if (shape != null) {
                addShape(layer, shape, keys);
                shape = null;
            }
            if (t[0].equals("anim")) {
                // Fields go through Integer.parseInt, so a bad number throws NumberFormatException
                // and a missing field throws ArrayIndexOutOfBoundsException; the whole load fails.
                anim = new ENAnimation(Integer.parseInt(t[2]), Integer.parseInt(t[3]));
                // A repeated id replaces the earlier animation in the group.
                group.put(Integer.parseInt(t[1]), anim);
            } else if (t[0].equals("layer")) {
                int first = Integer.parseInt(t[1]);
                // lastTf is cut to the animation's last frame. A lastTf below firstTf yields no
                // slots, and a layer line before any anim line throws NullPointerException.
                int last = Math.min(Integer.parseInt(t[2]), anim.getTimeFrameCount() - 1);
                layer = new ENLayer(first);
                // One empty ENTimeFrame per frame from first to last: "layer 5 9" gives 5 slots.
                for (int i = first; i <= last; i++) {
                    layer.timeFrames().add(new ENTimeFrame());
                }
                anim.layers().add(layer);
            } else if (t[0].equals("shape")) {
                shape = t;
                keys.clear();
                // The shape line's own rect becomes the first key, at the layer's first time
                // frame.
                keys.add(new int[]{layer.getFirstTimeFrame(), Integer.parseInt(t[2]), Integer.parseInt(t[3]),
                        Integer.parseInt(t[4]), Integer.parseInt(t[5])});
            } else {
                // Any other record type aborts the load.
                throw new IllegalArgumentException("unknown record: " + line);
            }
        }
        // The last shape has no following line to close it, so it is added here.
        if (shape != null) {
            addShape(layer, shape, keys);
        }
        return group;
    }

    /** Puts the shape into every time frame of the layer, its rect moved between the keys. */
    private static void addShape(ENLayer layer, String[] t, ArrayList<int[]> keys) {
        int id = Integer.parseInt(t[1]);
        // Parsed as a long and then cast, so colours with the top bit set, such as #FF000000, keep
        // their alpha instead of overflowing parseInt.
        int color = (int) Long.parseLong(t[6].substring(1), 16);
        // -1 marks a shape without a module.
        int module = t.length > 7 ? Integer.parseInt(t[7]) : -1;
        for (int i = 0; i < layer.timeFrames().size(); i++) {
            int tf = layer.getFirstTimeFrame() + i;
            // a ends up as the last key at or before tf and b as the first key after it; when no
            // later key exists, b equals a and the rect holds still.
            int[] a = keys.get(0);
            int[] b = a;
            for (int[] k : keys) {
                if (k[0] <= tf) {
                    a = k;
                    b = k;
                } else {
                    b = k;
                    break;
                }
            }
            // Fraction of the way from a to b. In the example file, keys at 0 (width 20) and 9
            // (width 100) give f = 3/9 at time frame 3, so the width is 20 + 80 * 0.333 = 46.7.
            float f = b[0] == a[0] ? 0 : (float) (tf - a[0]) / (b[0] - a[0]);
            // Positions are rounded to ints while sizes stay floats: x goes from -10 to -50, so at
            // time frame 3 it is -23.3, rounded to -23.
            layer.timeFrames().get(i).add(new APRectShape(id, Math.round(a[1] + (b[1] - a[1]) * f),
                    Math.round(a[2] + (b[2] - a[2]) * f), a[3] + (b[3] - a[3]) * f, a[4] + (b[4] - a[4]) * f,
                    color, module));
        }
    }
}
