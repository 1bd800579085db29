/*
 * Opens team choice (state 9) from the main menu, where USER_COUNTRY_ID and OPP_COUNTRY_ID start
 * at 0 and 1. Dragging the opponent's strip right makes its country the user's too, and NEXT then
 * stays on 9. Dragging the user's strip left moves it to 5, and NEXT reaches the match settings at
 * state 6. The final choices are checked in GlobalStorage under the two strip keys.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.SetupSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 10: both teams are picked on the sliding flag strips; the same country on both sides keeps
 * the player on the screen, two countries go on to the match settings and are stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TeamSelectionTest {

    @Test
    public void pickBothTeams() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 9));
        // India against Pakistan at first; the opponent's strip slid two flags back is India too
        assertEquals(0, Constants.USER_COUNTRY_ID);
        assertEquals(1, Constants.OPP_COUNTRY_ID);
        host.drag(918, 330, 1118, 330, 10);
        // Thirty frames let the strip come to rest before its id is read.
        host.frames(30);
        assertEquals(0, Constants.OPP_COUNTRY_ID);
        host.tap(SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y);
        host.frames(20);
        // With the same country on both sides, NEXT leaves the screen at state 9.
        assertEquals(9, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        // the player's strip slid one flag on: the Netherlands (5) against India
        host.drag(360, 330, 260, 330, 10);
        host.frames(30);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 6));
        // GlobalStorage holds the final pair, 5 and 0, not the refused first try of 0 and 0.
        assertEquals(5, GlobalStorage.getInstance().getValue("userCurrentScreenId"));
        assertEquals(0, GlobalStorage.getInstance().getValue("opponentCurrentScreenId"));
        host.stop();
    }
}
