/*
 * Shared steps for match-setup tests: boot a fresh install to the main menu, past the first day's
 * bonus, with the tutorial turned off; then tap into a setup screen and wait for its canvas state.
 * The coordinates are the same main-menu and button points as Returning's, split into x and y.
 * bootToMainMenu fails the test through assertTrue if the menu isn't reached, while tapTo only
 * returns false.
 */
package com.garlevel.worldofcricket.accessories;

import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.ftue.FtueManager;

/**
 * Steps the tests of the match-setup screens share: a new install booted to the main menu (the
 * first day's bonus claimed), with the tutorial match counted as played, as the player who comes
 * back after it finds the game.
 */
public final class SetupSteps {

    /** The main menu's Quick Play tile (top-left of its row of modes). */
    public static final int QUICK_PLAY_X = 225;
    public static final int QUICK_PLAY_Y = 365;
    /** The main menu's Tournaments and Challenges tiles, right of Quick Play. */
    public static final int TOURNAMENTS_X = 640;
    public static final int CHALLENGES_X = 1055;
    /** The main menu's Test Match tile (first of the lower row). */
    public static final int TEST_MATCH_X = 155;
    public static final int TEST_MATCH_Y = 605;
    /** The Back and Next buttons the setup screens draw in the bottom corners. */
    public static final int BACK_X = 90;
    public static final int NEXT_X = 1190;
    public static final int BUTTONS_Y = 750;

    private SetupSteps() {
    }

    /** Boots a new install to the main menu and leaves the tutorial behind. */
    public static GameHost bootToMainMenu() throws Exception {
        GameHost host = new GameHost(null, System.out);
        host.start();
        // The result is ignored. The bonus is tapped only if canvas state 22 was reached, and the
        // main-menu assert below decides the outcome.
        host.until(false, 22, 600);
        if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 22) {
            host.frames(10);
            // The same point as Returning.CLAIM.
            host.tap(510, 606);
        }
        assertTrue("main menu", host.until(false, 2, 300));
        // Unlike Returning.tutorialDone, the tutorial is turned off only after the menu is
        // reached, and the change is saved at once.
        FtueManager.getInstance().disableFtue();
        FtueManager.getInstance().saveRms();
        host.frames(20);
        return host;
    }

    /** Taps and runs frames until the canvas is in the state; false if it never gets there. */
    public static boolean tapTo(GameHost host, int x, int y, int canvasState) {
        host.tap(x, y);
        // Waits up to 300 frames, about 10 s. The 20 frames after let the screen settle whether or
        // not the state was reached.
        boolean reached = host.until(false, canvasState, 300);
        host.frames(20);
        return reached;
    }
}
