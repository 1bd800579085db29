/*
 * Stateless static helpers. The record methods share the class lock, so a write, read or delete of
 * records never overlaps another. They find their folder through the context that
 * GlobalStorage.init stores; until then, writes are logged and dropped, reads return null and
 * deletes do nothing.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers of the game: scaling from the 1280x800 master layout, rectangle tests,
 * fixed-point trigonometry and the record store (named byte[] records kept as files under
 * getFilesDir()/rms, written from any thread).
 */
public final class Util {

    private static final String TAG = "Util";
    private static final String RMS_DIR = "rms";

    private Util() {
    }

    /** v scaled by a percent offset, for example (100, 50) gives 150 and (100, -10) gives 90. */
    public static int getScaleValue(int v, int per) {
        // Integer arithmetic truncates toward zero: (15, 33) gives 15 + 495/100 = 19, and (15,
        // -33) gives 15 - 4 = 11.
        return v + v * per / 100;
    }

    /** As getScaleValue, for a float value, rounded down to int. */
    public static int getScaleFloatValue(float v, int per) {
        return (int) getScaleFloatValueOnly(v, per);
    }

    /** As getScaleValue, keeping the float. */
    public static float getScaleFloatValueOnly(float v, int per) {
        return v + v * per / 100f;
    }

    /** Whether point (px, py) lies in the rect (rx, ry, rw, rh). */
    public static boolean isInRect(int rx, int ry, int rw, int rh, int px, int py) {
        // Left and top edges are inside, right and bottom edges outside: in a rect at 0 of width
        // 10, x 9 hits and x 10 misses.
        return px >= rx && px < rx + rw && py >= ry && py < ry + rh;
    }

    /** Whether the two rects overlap. */
    public static boolean isRectCollision(double x1, double y1, double w1, double h1, int x2, int y2, int w2, int h2) {
        // Strict comparisons, so rects that only touch along an edge do not count as colliding.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    /** Sine of deg degrees in fixed point, 1.0 = 1 << 14. */
    public static int sin(int deg) {
        // The cast truncates toward zero: 30 degrees gives 0.5 * 16384 = 8192, and 90 gives 16384.
        return (int) (Math.sin(Math.toRadians(deg)) * (1 << 14));
    }

    /** Cosine of deg degrees in fixed point, 1.0 = 1 << 14. */
    public static int cos(int deg) {
        return (int) (Math.cos(Math.toRadians(deg)) * (1 << 14));
    }

    /** A copy of image scaled to w x h that keeps its transparency; null for a missing image. */
    public static Bitmap resizeImageWithTransperency(Bitmap image, int w, int h) {
        if (image == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(image, w, h, true);
        // ARGB_8888 keeps an alpha channel; a scaled bitmap in any other config is copied into it,
        // immutable.
        return scaled.getConfig() == Bitmap.Config.ARGB_8888 ? scaled : scaled.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Stores a record, replacing one of the same name. The file is swapped in whole. */
    public static synchronized void updateRecord(String name, byte[] data) {
        File dir = rmsDir();
        if (dir == null) {
            Log.e(TAG, "no storage yet for record " + name);
            return;
        }
        File tmp = new File(dir, name + ".tmp");
        try {
            // Written to name.tmp and synced to disk before the rename, so a crash mid-write
            // leaves the previous record untouched. If the rename fails, the error is logged and
            // the file under the old name stays as it was.
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(data);
                out.getFD().sync();
            } finally {
                out.close();
            }
            if (!tmp.renameTo(new File(dir, name))) {
                throw new IOException("rename failed");
            }
        } catch (IOException e) {
            Log.e(TAG, "record " + name + " not saved", e);
        }
    }

    /** The stored record, or null when there is none. */
    public static synchronized byte[] getRmsData(String name) {
        File dir = rmsDir();
        File file = dir == null ? null : new File(dir, name);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            // Sized from the file length; the loop repeats because one read may return fewer bytes
            // than asked.
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
            } finally {
                in.close();
            }
            return data;
        } catch (IOException e) {
            Log.e(TAG, "record " + name + " not read", e);
            return null;
        }
    }

    public static synchronized void deleteRMS(String name) {
        File dir = rmsDir();
        if (dir != null) {
            new File(dir, name).delete();
        }
    }

    private static File rmsDir() {
        Context context = GlobalStorage.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), RMS_DIR);
        // Made on each call so the record methods need no setup beyond GlobalStorage.init; mkdirs
        // does nothing when the folder exists.
        dir.mkdirs();
        return dir;
    }
}
