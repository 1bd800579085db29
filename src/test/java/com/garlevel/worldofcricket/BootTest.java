/*
 * Boots a fresh game and runs it frame by frame while the canvas state is still 0, for at most 600
 * frames. It then requires one of two states, 2 or 22.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: a new install boots from the logo through its loading to the daily bonus or the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BootTest {

    @Test
    public void newInstallBootsToTheMainMenu() throws Exception {
        GameHost host = new GameHost(null, System.out);
        host.start();
        // The loop stops at the first frame the state leaves 0 or after 600 frames. The assertion
        // below reports whichever state it stopped on.
        for (int i = 0; i < 600 && WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 0; i++) {
            host.frames(1);
        }
        int state = WorldOfCricketCanvas.getWorldOfCricketCanvasState();
        assertTrue("state " + state, state == 2 || state == 22);
        host.stop();
    }
}
