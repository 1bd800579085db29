/*
 * Goes from the main menu through team choice, state 9, to the match settings, state 6. It picks
 * three options by tap, and NEXT then leads to state 10. The choices must show in the Constants
 * fields the match reads. After loadSetting, they must also show in the quick play
 * MatchSettingInformation, where each of the three is kept as index 2.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 11: the overs, difficulty and series picked on the match settings go, with NEXT, into the
 * match about to start and into the stored quick play settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MatchSettingMenuTest {

    @Test
    public void optionsGoIntoTheMatchAndAreStored() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.QUICK_PLAY_X, SetupSteps.QUICK_PLAY_Y, 9));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 6));
        // 10 overs, HARD, a series of 3 matches
        host.tap(582, 580);
        host.tap(1026, 306);
        host.tap(1059, 180);
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 10));
        // Ten overs of six balls give a TOTAL_BALLS of 60.
        assertEquals(60, Constants.TOTAL_BALLS);
        assertEquals(2, Constants.CURRENT_MATCH_DIFFICULTY);
        assertEquals(3, Constants.CURRENT_MATCH_COUNT);
        // loadSetting is called before the stored settings are read, so the asserts check what was
        // saved as well as what is held in memory.
        MatchSettingMenu.getInstance().loadSetting();
        MatchSettingInformation stored = MatchSettingMenu.getQuickPlayMatchSettingInformation();
        // The stored values are list positions. The series of 3 is kept as index 2, while
        // CURRENT_MATCH_COUNT holds the count itself.
        assertEquals(2, stored.getMatchOverCountIndex());
        assertEquals(2, stored.getDifficultylevel());
        assertEquals(2, stored.getSelectedSeriesIndex());
        host.stop();
    }
}
