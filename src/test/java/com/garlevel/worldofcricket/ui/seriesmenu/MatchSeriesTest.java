/*
 * Stores a series of 3 with its first match completed and won, then resumes it from Quick Play.
 * The answer at (520, 470) to the question at state 17 opens the series' cards at state 19. Taps
 * on the first and third cards leave the screen at 19. The tap at (640, 626) then leads to state
 * 10.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import static org.junit.Assert.assertEquals;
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
 * Job 17: a series of 3 with its first match won: resuming it shows the series' match cards;
 * the played and the locked cards do nothing, the next one goes on to its toss.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MatchSeriesTest {

    @Test
    public void playTheNextMatchOfTheSeries() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        // what the game stores after the first match of the series was won
        MatchSeriesTour tour = new MatchSeriesTour(3, 0, 1);
        Constants.CURRENT_PLAY_MODE_STATE = 0;
        WorldOfCricketEngine.getInstance().setCurrentTour(tour);
        tour.generateNextMatch(true, 0, 18);
        // The match status is set, and OnComplete(true) is called, before saveGameNormally. As a
        // result the stored series already counts its first match as played.
        tour.getCurrentMatch().setMatchStatus(2);
        tour.OnComplete(true);
        Constants.saveGameNormally();
        // With the current tour cleared, the cards can only come from the stored save.
        WorldOfCricketEngine.getInstance().setCurrentTour(null);

        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 17));
        assertTrue(SetupSteps.tapTo(host, 520, 470, 19));
        // the played first card and the locked third one do nothing
        host.tap(340, 520);
        host.tap(940, 520);
        // Twenty frames give the two taps time to take effect, if they had one, before the state
        // is checked.
        host.frames(20);
        assertEquals(19, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        assertTrue(SetupSteps.tapTo(host, 640, 626, 10));
        host.stop();
    }
}
