/*
 * Plays a quick match's first innings by auto play until engine state 40 and records the user's
 * runs. It then presses back and follows the canvas through state 4 to state 3. By then the second
 * innings must be under way at engine state 31, with the user not batting and a target of those
 * runs plus one. For example, 37 runs give a target of 38.
 */
package com.garlevel.worldofcricket.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 35: the first innings ends on the innings break; back loads the chase of runs + 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InningsBreakTest {

    @Test
    public void theBreakLeadsToTheSecondInningsWithItsTarget() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.autoPlay(host, true);
        MatchDriver.engine(host, 40, 100);
        // The runs are read at state 40, before back loads the second innings, so they are the
        // first innings' final total.
        int runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
        host.frames(60);

        host.back();
        MatchDriver.canvas(host, 4, 30);
        MatchDriver.canvas(host, 3, 900);
        assertEquals(31, WorldOfCricketEngine.getWorldOfCricketEngineState());
        assertTrue(WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning());
        assertFalse(MatchDriver.inning().isBatting());
        assertEquals(runs + 1, MatchDriver.inning().getTarget());
        host.stop();
    }
}
