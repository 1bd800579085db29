/*
 * Starts the game from scratch and reads two flags a few frames in: the player is not yet signed
 * in, and no sign-in prompt is marked as shown. Once loading reaches canvas state 22, within 600
 * steps, both flags must be true. They are read from the activity's and the main menu's
 * singletons.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3: the end of the first start's loading signs the player in to Play Games once, and keeps
 * that the prompt was shown so later starts do not repeat it (the main menu's tile signs in then,
 * see MainMenuTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SignInTest {

    @Test
    public void firstStartSignsInOnceAtTheEndOfLoading() throws Exception {
        GameHost host = new GameHost(null, System.out);
        host.start();
        host.frames(5);
        assertFalse(CricketGameActivity.getInstance().isSignedIn());
        assertFalse(WorldOfCricketMainMenu.getInstance().isGoogleSign_popup());
        // State 22 is where the first start's loading ends, the same screen MatchDriver.boot
        // dismisses.
        assertTrue(host.until(false, 22, 600));
        assertTrue(CricketGameActivity.getInstance().isSignedIn());
        assertTrue(WorldOfCricketMainMenu.getInstance().isGoogleSign_popup());
        host.stop();
    }
}
