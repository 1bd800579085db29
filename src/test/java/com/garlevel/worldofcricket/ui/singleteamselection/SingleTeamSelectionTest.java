/*
 * Opens a cup's country strip, state 7, from the tournaments screen. It flicks the strip with raw
 * touch events and taps NEXT at once, and the screen must stay at 7 while the strip slides. After
 * 60 frames the strip rests on a country other than index 0. NEXT then leads to state 15, with
 * that country stored as the user's in the current tournament and marked as selected.
 */
package com.garlevel.worldofcricket.ui.singleteamselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 20: the country for a cup is picked on its strip; NEXT does nothing while the strip still
 * slides, and once it stops makes the country the player's in that cup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SingleTeamSelectionTest {

    @Test
    public void chooseTheCountryForACup() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.TOURNAMENTS_X, SetupSteps.QUICK_PLAY_Y, 18));
        assertTrue(SetupSteps.tapTo(host, 606, 500, 7));
        // a flick, and NEXT at once
        host.touch(android.view.MotionEvent.ACTION_DOWN, 640, 330);
        host.touch(android.view.MotionEvent.ACTION_MOVE, 400, 330);
        host.touch(android.view.MotionEvent.ACTION_UP, 400, 330);
        host.tap(SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y);
        assertEquals(7, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.frames(60);
        // The country is read from the strip once it has stopped, so the check below ties the
        // stored id to the country that was shown.
        int shown = SingleTeamSelection.getInstance().userCurrentScreenId;
        assertTrue("slid on from India", shown != 0);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 15));
        assertEquals(shown, TournamentDiseigner.getCurrentTournament().getUserCountryId());
        assertTrue(TournamentDiseigner.getCurrentTournament().isCountrySelected());
        host.stop();
    }
}
