/*
 * Writes a quick-match save straight into storage, then takes the resume question that Quick Play
 * raises for it (state 17) through its three answers. Back returns to the main menu, state 2, and
 * leaves the save loadable. NEW at (760, 470) deletes the save, clears the current tour and goes
 * to state 9. RESUME at (520, 470) reaches state 3 and plays the very tour object the question had
 * already loaded. The save is written a second time before the RESUME pass, because NEW removed
 * it.
 */
package com.garlevel.worldofcricket.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 16: with a quick match saved, Quick Play asks to resume it: back keeps it, NEW drops it and
 * starts over at the teams, RESUME loads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RestoreGameTest {

    /** What the game stores when the player leaves a quick match of a series of 3 under way. */
    private static void saveMatchUnderWay() {
        MatchSeriesTour tour = new MatchSeriesTour(3, 0, 1);
        // saveGameNormally runs with play mode 0 and this tour set as current.
        // loadTournamentData(0) is what later finds the stored copy.
        Constants.CURRENT_PLAY_MODE_STATE = 0;
        WorldOfCricketEngine.getInstance().setCurrentTour(tour);
        // generateNextMatch makes the series' first match before the save, so the save holds a
        // match under way.
        tour.generateNextMatch(true, 0, 18);
        Constants.saveGameNormally();
        // With the current tour cleared, the save is the only copy, so Quick Play can only learn
        // of the match from storage.
        WorldOfCricketEngine.getInstance().setCurrentTour(null);
    }

    @Test
    public void resumeOrDiscardTheSavedMatch() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        saveMatchUnderWay();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 17));
        host.back();
        assertTrue(host.until(false, 2, 60));
        // The save is still in storage after the question was dismissed with back.
        assertNotNull(WorldOfCricketEngine.getInstance().loadTournamentData(0));
        // NEW: the save is gone and the teams come
        host.frames(20);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 17));
        assertTrue(SetupSteps.tapTo(host, 760, 470, 9));
        // NEW removes both the stored save and the tour held in memory.
        assertNull(WorldOfCricketEngine.getInstance().loadTournamentData(0));
        assertNull(WorldOfCricketEngine.getInstance().getCurrentTour());
        // RESUME: the saved match loads
        host.back();
        assertTrue(host.until(false, 2, 60));
        host.frames(20);
        saveMatchUnderWay();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 17));
        // The tour is read as soon as the question shows. The assertSame below then proves that
        // RESUME plays this same object rather than building a new one.
        MatchSeriesTour saved = (MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour();
        host.tap(520, 470);
        assertTrue("loaded", host.until(false, 3, 900));
        assertSame(saved, WorldOfCricketEngine.getInstance().getCurrentTour());
        assertEquals(3, saved.getTotalMatches());
        assertEquals(3, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.stop();
    }
}
