/*
 * Visits every main-menu tile in turn. For each it checks the screen the tile opens and, for the
 * four play tiles, the play mode it sets. Back then returns to the tiles before the next tile is
 * tried. The logo and the sign-in tile are checked first, before any tile has been opened.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.Returning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 9: each main-menu tile opens its screen in its play mode and back returns to the tiles;
 * the logo does nothing, a second tile tapped while the first animates is ignored, and the
 * sign-in tile signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainMenuTest {

    @Test
    public void eachTileOpensItsScreenAndBackReturns() throws Exception {
        Returning.tutorialDone();
        GameHost host = new GameHost(null, System.out);
        assertTrue(Returning.toMainMenu(host));

        Returning.tap(host, Returning.LOGO);
        host.frames(30);
        // State 2 is the tiles' own state. It is still 2 after the logo tap, so the logo opened
        // nothing.
        assertEquals(2, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        Returning.tap(host, Returning.SIGN_IN);
        assertTrue(CricketGameActivity.getInstance().isSignedIn());

        // tiles, screens and modes are parallel arrays matched by index: tile i must reach canvas
        // state screens[i]. Only the first four tiles set a play mode, so modes is shorter and is
        // checked only while i is below its length.
        int[][] tiles = {Returning.QUICK_PLAY, Returning.TEST_MATCH, Returning.TOURNAMENTS, Returning.CHALLENGES,
                Returning.STORE, Returning.UPGRADE, Returning.MULTIPLAYER};
        int[] screens = {9, 9, 18, 13, 21, 24, 26};
        int[] modes = {0, 3, 1, 2};
        for (int i = 0; i < tiles.length; i++) {
            Returning.tap(host, tiles[i]);
            // On the first pass, Tournaments is tapped straight after Quick Play. The expected
            // state is still Quick Play's 9, not Tournaments' 18, which proves the second tap was
            // ignored.
            if (i == 0) {
                Returning.tap(host, Returning.TOURNAMENTS);
            }
            assertTrue("tile " + i, host.until(false, screens[i], 100));
            if (i < modes.length) {
                assertEquals(modes[i], Constants.CURRENT_PLAY_MODE_STATE);
            }
            host.frames(20);
            host.back();
            // Back must return to state 2, so each tile is tapped from the tiles.
            assertTrue("back from " + screens[i], host.until(false, 2, 100));
            host.frames(20);
        }
        host.stop();
    }
}
