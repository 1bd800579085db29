/*
 * Keeps one shared instance with eight font slots and eight image slots, which menu loading reads
 * by number. Slots are filled with the setters before a load and emptied with clear() afterwards.
 * A font once put in slot 0 stays the fallback returned for any empty font slot, until another
 * non-null font replaces it there.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

/**
 * The font and image slots that a menu file refers to (font=N, img=N) while
 * Util.loadContainer reads it. Menus fill them before the load and clear them after.
 */
public class ResourceManager {

    /**
     * Valid slot numbers are 0 to 7; any other index throws ArrayIndexOutOfBoundsException in
     * every slot method here.
     */
    private static final int SLOTS = 8;

    private static ResourceManager instance;

    private final GFont[] fonts = new GFont[SLOTS];
    private final Bitmap[] images = new Bitmap[SLOTS];
    /** The last font put in slot 0, kept across clear() for menus loaded with no font. */
    private GFont defaultFont;

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public void setFontResource(int slot, GFont font) {
        fonts[slot] = font;
        if (slot == 0 && font != null) {
            defaultFont = font;
        }
    }

    public void setImageResource(int slot, Bitmap image) {
        images[slot] = image;
    }

    public void clear() {
        for (int i = 0; i < SLOTS; i++) {
            fonts[i] = null;
            images[i] = null;
        }
    }

    /** The font in slot, or the default font when the slot is empty. */
    GFont getFont(int slot) {
        return fonts[slot] != null ? fonts[slot] : defaultFont;
    }

    Bitmap getImage(int slot) {
        return images[slot];
    }
}
