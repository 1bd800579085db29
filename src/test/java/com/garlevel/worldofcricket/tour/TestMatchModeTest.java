/*
 * Walks from the main menu through the Test Match tile's setup into a three-match test series. At
 * each step it checks the game's static state. Options are picked by tapping fixed points.
 * Constants and the MatchSettingMenu singleton are then read to confirm that the test match's
 * stored options are kept apart from quick play's. The test ends by starting the match and
 * inspecting the tour the engine holds.
 */
package com.garlevel.worldofcricket.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 18: the Test Match tile goes through the same setup with the test match's options (overs
 * a day, a series of 1, 3 or 5, stored apart from quick play's) into a test match series.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TestMatchModeTest {

    @Test
    public void setUpAndStartATestMatch() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.TEST_MATCH_X, SetupSteps.TEST_MATCH_Y, 9));
        assertEquals(3, Constants.CURRENT_PLAY_MODE_STATE);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 6));
        // 30 overs a day, a series of 3
        host.tap(466, 580);
        host.tap(929, 180);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 10));
        // 180 is the 30 overs chosen above times six balls.
        assertEquals(180, Constants.TOTAL_BALLS);
        assertEquals(3, Constants.CURRENT_MATCH_COUNT);
        // stored as the test match's options; quick play's stay as they were
        MatchSettingMenu.getInstance().loadSetting();
        // This getter's answer follows CURRENT_PLAY_MODE_STATE. Under mode 3 it gives index 1, the
        // test match's choice. Under mode 0 it gives quick play's untouched index 0.
        assertEquals(1, MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex());
        Constants.CURRENT_PLAY_MODE_STATE = 0;
        assertEquals(0, MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex());
        // Mode 3 is restored before going on, so the remaining setup and the TestMatchSeriesTour
        // cast below run in test match mode.
        Constants.CURRENT_PLAY_MODE_STATE = 3;
        host.drag(640, 600, 640, 200, 10);
        assertTrue(host.until(false, 11, 300));
        host.frames(20);
        host.tap(500, 580);
        // Each wait is asserted, so a missed tap fails at that step instead of at the tour checks.
        assertTrue("loaded", host.until(false, 3, 900));
        TestMatchSeriesTour tour = (TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour();
        assertEquals(3, tour.getTotalMatches());
        assertTrue(tour.getCurrentMatch().isTestMatch());
        // The per-day limit equals the same 180 balls that was set in TOTAL_BALLS.
        assertEquals(180, tour.getCurrentMatch().getMaxBallsInADay());
        host.stop();
    }
}
