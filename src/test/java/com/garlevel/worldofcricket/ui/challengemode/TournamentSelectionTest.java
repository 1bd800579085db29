/*
 * Enters the Tournaments screen and checks that a drag across the cups, there and back, picks
 * none. It then picks the T20 World Cup, sets it up, leaves and re-enters. Each tapTo call is
 * asserted on the canvas state it should reach, so every step is confirmed before the next.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 19: a drag along the cups picks none; the T20 World Cup asks for a country the first time;
 * once its hub has played the other teams' first matches (and saved the cup), the cup asks to
 * resume, and RESUME opens its hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TournamentSelectionTest {

    @Test
    public void chooseACup() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.TOURNAMENTS_X, SetupSteps.QUICK_PLAY_Y, 18));
        assertEquals(1, Constants.CURRENT_PLAY_MODE_STATE);
        host.drag(900, 440, 400, 440, 10);
        host.drag(400, 440, 900, 440, 10);
        host.frames(20);
        // The canvas is still in state 18 after both drags, so neither drag counted as a tap on a
        // cup.
        assertEquals(18, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        assertTrue(SetupSteps.tapTo(host, 606, 500, 7));
        assertEquals(1, Constants.CURRENT_TOURNAMENT_STATE);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 15));
        // This leads back to the cup list. Tapping the same cup then reaches state 17 instead of
        // the 7 of the first visit, because the cup is now saved.
        assertTrue(SetupSteps.tapTo(host, 75, 705, 18));
        assertTrue(SetupSteps.tapTo(host, 606, 500, 17));
        assertTrue(SetupSteps.tapTo(host, 510, 470, 15));
        // The user's country id 0 is read back from the tournament that was resumed.
        assertEquals(0, TournamentDiseigner.getCurrentTournament().getUserCountryId());
        host.stop();
    }
}
