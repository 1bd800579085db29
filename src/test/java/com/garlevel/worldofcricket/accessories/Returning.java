/*
 * Test helpers that set up a returning player's stored state, then walk the game from boot to the
 * main menu and into a match by tapping fixed points and waiting on canvas and engine states.
 * tutorialDone writes to storage and must run before GameHost.start; toMainMenu starts the host
 * itself; toMatch expects the main menu to be showing already. Each step waits a bounded number of
 * frames and returns false at the first state not reached.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

import org.robolectric.RuntimeEnvironment;

/**
 * For tests that begin where a player's earlier starts have left the game (the tutorial behind
 * them, the first start's sign-in prompt shown), and the player's way from the boot to the main
 * menu and on to a match. Places are screen points at 1280x800.
 */
public final class Returning {

    /** Main-menu tiles (mainMenu.menuex) and the settings and exit buttons. */
    public static final int[] LOGO = {270, 120}, SIGN_IN = {1055, 140}, QUICK_PLAY = {225, 365},
            TOURNAMENTS = {640, 365}, CHALLENGES = {1055, 365}, TEST_MATCH = {155, 605}, STORE = {425, 605},
            MULTIPLAYER = {765, 620}, UPGRADE = {1112, 590}, SETTINGS = {1100, 745}, EXIT = {1215, 745};
    /** The right (Next / Play) button of the setup screens, and the daily bonus's CLAIM. */
    public static final int[] NEXT = {1190, 750}, CLAIM = {510, 606};

    private Returning() {
    }

    /** Stores what the earlier starts leave behind; call before the host starts. */
    public static void tutorialDone() {
        // The store is initialised first so the flags below are written into it.
        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        FtueManager.getInstance().disableFtue();
        FtueManager.getInstance().saveRms();
        WorldOfCricketMainMenu.getInstance().saveRMS_FirstTimeGoogleSign_popup(true);
    }

    /** Boots, claims the daily bonus of a new device's first day and waits on the main menu. */
    public static boolean toMainMenu(GameHost host) throws Exception {
        host.start();
        // Waits up to 600 frames, about 20 s at 30 a second, for canvas state 22, where CLAIM is
        // tapped.
        if (!host.until(false, 22, 600)) {
            return false;
        }
        host.frames(30);
        tap(host, CLAIM);
        // Recorded before the 30 settling frames, so the result reflects reaching state 2 even if
        // the screen moves on.
        boolean reached = host.until(false, 2, 300);
        host.frames(30);
        return reached;
    }

    /**
     * From the main menu to the first ball of a quick match, batting: teams and options as they
     * come, the toss, BAT, the two batsmen and the over summary.
     */
    public static boolean toMatch(GameHost host) {
        tap(host, QUICK_PLAY);
        if (!host.until(false, 9, 100)) {
            return false;
        }
        host.frames(30);
        tap(host, NEXT);
        if (!host.until(false, 6, 100)) {
            return false;
        }
        host.frames(30);
        tap(host, NEXT);
        if (!host.until(false, 10, 100)) {
            return false;
        }
        host.frames(20);
        // An upward drag from y 500 to y 150 in 8 steps on canvas state 10.
        host.drag(640, 500, 640, 150, 8);
        if (!host.until(false, 11, 300)) {
            return false;
        }
        host.frames(30);
        host.tap(500, 580);
        // Waits up to 900 frames, about 30 s, for engine state 30.
        if (!host.until(true, 30, 900)) {
            return false;
        }
        host.frames(40);
        tap(host, NEXT);
        host.frames(40);
        tap(host, NEXT);
        if (!host.until(true, 33, 100)) {
            return false;
        }
        host.frames(40);
        tap(host, NEXT);
        // True only once engine state 28 is reached.
        return host.until(true, 28, 100);
    }

    public static void tap(GameHost host, int[] place) {
        host.tap(place[0], place[1]);
    }
}
