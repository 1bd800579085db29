/*
 * Keeps four sprite sheets in static fields shared by all code. Two are loaded at start-up and two
 * in steps while a match loads, and the match pair is dropped afterwards. Every load goes through
 * one helper that skips a sheet already loaded and logs instead of throwing, so a failed sheet
 * stays unloaded and the next call for it tries again.
 */
package com.garlevel.gg;

import android.util.Log;

import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

/**
 * Loads and unloads the sprite sheets (.GT assets) that the menus and the match share. The code
 * names no files for them, so these are the asset names:
 * <ul>
 * <li>/small_icons.GT - SMALL_ICON_GG, the icons of every menu (permanent): frames 0 to 27 (21 the
 * coin, 25 the close cross, 5 to 8 the medals) and modules 16 (coin), 18 and 20</li>
 * <li>/coin.GT - COIN_GG, the spinning coin, anim 0 (permanent)</li>
 * <li>/shadow_runner.GT - SHADOW_RUNNER_GG, the runners' shadows, anims 0-3 (match)</li>
 * <li>/umpire.GT - UMIRE_GG, the umpire, anim 0 (match)</li>
 * </ul>
 * A sheet that is missing is logged and left empty.
 */
public class GGHandler {

    private static final String TAG = "GGHandler";

    public static GTantra SMALL_ICON_GG = new GTantra();
    public static GTantra COIN_GG = new GTantra();
    public static GTantra SHADOW_RUNNER_GG = new GTantra();
    public static GTantra UMIRE_GG = new GTantra();

    private static GGHandler instance;

    public static GGHandler getInstance() {
        if (instance == null) {
            instance = new GGHandler();
        }
        return instance;
    }

    /** The sheets used everywhere; loaded once at start. */
    public void loadPermanentGG() {
        load(SMALL_ICON_GG, "small_icons");
        load(COIN_GG, "coin");
    }

    /** Step 0 to 10 of loading the menus; the menus have no sheets of their own. */
    public void loadCanvasGG(int step) {
    }

    public void unLoadCanvasGG() {
    }

    /** Step 0 to 10 of loading a match. */
    public void loadInGameGG(int step) {
        // Each step loads at most one sheet so a loading screen can advance between them; steps
        // other than 0 and 1 do nothing.
        switch (step) {
            case 0:
                load(SHADOW_RUNNER_GG, "shadow_runner");
                break;
            case 1:
                load(UMIRE_GG, "umpire");
                break;
            default:
                break;
        }
    }

    /**
     * Only the match sheets are freed; after this, loadInGameGG loads them again because Isloaded
     * is false.
     */
    public void unLoadInGameGG() {
        SHADOW_RUNNER_GG.unload();
        UMIRE_GG.unload();
    }

    private void load(GTantra sheet, String name) {
        if (sheet.Isloaded()) {
            return;
        }
        try {
            // No palette is chosen first, so kit modules keep their own colour unless the sheet
            // has a palette -1.
            sheet.Load(GTantra.getFileByteDataInputStream("/" + name + ".GT", CricketGameActivity.getInstance()), true, name);
        } catch (Exception e) {
            Log.w(TAG, "sheet " + name + " not loaded: " + e.getMessage());
        }
    }
}
