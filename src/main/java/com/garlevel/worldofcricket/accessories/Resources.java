/*
 * Picks the art folder once, from the system display metrics and screen layout, and caches it in a
 * static field. getDownloadDirectory ignores the screen and always names the same folder.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Names the asset folder that holds the art for this screen's size class, and the folder the
 * downloaded stadium files go to.
 */
public final class Resources {

    private static String resDirectory;

    private Resources() {
    }

    /**
     * "lres" up to 400x240, "mres" up to 640x480, "hres" up to 1024x600, "xres" up to 1280x800,
     * "xhres" above, and "xlarges" on tablets; measured on the display's long and short sides.
     */
    public static synchronized String getResDirectory() {
        if (resDirectory == null) {
            android.content.res.Resources system = android.content.res.Resources.getSystem();
            DisplayMetrics metrics = system.getDisplayMetrics();
            // Taking the long and short sides makes the choice the same in portrait and landscape.
            // An 800x480 or 480x800 screen both give w 800 and h 480, which fails the mres test
            // (800 > 640) and lands in hres.
            int w = Math.max(metrics.widthPixels, metrics.heightPixels);
            int h = Math.min(metrics.widthPixels, metrics.heightPixels);
            int size = system.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            // Checked first, so an extra-large layout gets xlarges whatever its pixel count.
            if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                resDirectory = "xlarges";
            } else if (w <= 400 && h <= 240) {
                resDirectory = "lres";
            } else if (w <= 640 && h <= 480) {
                resDirectory = "mres";
            } else if (w <= 1024 && h <= 600) {
                resDirectory = "hres";
            } else if (w <= 1280 && h <= 800) {
                resDirectory = "xres";
            } else {
                resDirectory = "xhres";
            }
        }
        return resDirectory;
    }

    /** The stadium downloads are made for one screen class only. */
    public static String getDownloadDirectory() {
        return "xres";
    }
}
