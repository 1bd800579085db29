/*
 * Enters a cup from the tournaments screen and passes its country strip with the default country,
 * reaching the hub at state 15. From the hub, the standings (state 16) must open on POOL_B and
 * switch to POOL_A with the tab at (533, 119). The fixtures (state 8) must open with the schedule
 * tab unpicked and pick it on a tap. Whether that tab is picked is read from the colour of one
 * screen pixel. Back from the fixtures, like BACK from the standings, returns to the hub.
 */
package com.garlevel.worldofcricket.ui.standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 22: the standings open on the player's pool and switch pools by their tabs; the fixtures
 * open on the knock-out bracket and switch to the schedule; both go back to the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StandingsTest {

    @Test
    public void viewStandingsAndFixtures() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        assertTrue(SetupSteps.tapTo(host, SetupSteps.TOURNAMENTS_X, SetupSteps.QUICK_PLAY_Y, 18));
        assertTrue(SetupSteps.tapTo(host, 606, 500, 7));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 15));
        // India plays in pool B of the T20 World Cup
        assertTrue(SetupSteps.tapTo(host, 395, 505, 16));
        assertEquals(StandingsMenu.POOL_B, StandingsMenu.getInstance().getCurrent_Pool());
        // The tab at (533, 119) picks pool A.
        host.tap(533, 119);
        assertEquals(StandingsMenu.POOL_A, StandingsMenu.getInstance().getCurrent_Pool());
        assertTrue(SetupSteps.tapTo(host, SetupSteps.BACK_X, SetupSteps.BUTTONS_Y, 15));
        // the fixtures open on the bracket; the SCHEDULE tab turns yellow when picked (a frame later)
        assertTrue(SetupSteps.tapTo(host, 675, 505, 8));
        assertFalse(scheduleTabPicked(host));
        host.tap(530, 118);
        host.frames(10);
        // The SCHEDULE tab at (530, 118) picks the schedule.
        assertTrue(scheduleTabPicked(host));
        host.back();
        assertTrue(host.until(false, 15, 60));
        host.stop();
    }

    /** The fill FixtureMenu gives its picked tab (the other tab is blue). */
    private static final int PICKED_TAB = 0xFFFFBC27;

    /**
     * Reads a single pixel of the screen as last drawn. Any colour other than PICKED_TAB counts as
     * not picked, and since getPixel returns a packed ARGB int, the alpha must match as well.
     */
    private static boolean scheduleTabPicked(GameHost host) {
        return host.getScreen().getPixel(445, 95) == PICKED_TAB;
    }
}
