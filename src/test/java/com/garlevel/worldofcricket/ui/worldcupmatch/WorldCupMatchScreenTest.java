/*
 * Opens a cup's hub, picks 5 overs and HARD, and taps PLAY to reach the toss. The chosen values
 * must appear in the global match settings that Constants holds, and the overs index must be kept
 * in the cup's own settings.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 21: the cup's hub keeps the overs and difficulty picked for it and PLAY takes them, with the
 * player's country, into the toss of its next match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WorldCupMatchScreenTest {

    @Test
    public void setTheOptionsAndPlayTheNextMatch() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.TOURNAMENTS_X, SetupSteps.QUICK_PLAY_Y, 18));
        assertTrue(SetupSteps.tapTo(host, 606, 500, 7));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 15));
        // 5 overs, HARD, PLAY
        host.tap(626, 275);
        host.tap(897, 407);
        // PLAY at (920, 505) leads to canvas 10, the toss screen that TossTest also reaches.
        assertTrue(SetupSteps.tapTo(host, 920, 505, 10));
        // 5 overs of 6 balls give 30 balls.
        assertEquals(30, Constants.TOTAL_BALLS);
        // HARD is stored as difficulty 2.
        assertEquals(2, Constants.CURRENT_MATCH_DIFFICULTY);
        assertEquals(0, Constants.USER_COUNTRY_ID);
        // Index 1 among the overs options is the 5-overs choice. It is kept in the cup's own
        // settings, so the hub still shows it later.
        assertEquals(1, TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex());
        host.stop();
    }
}
