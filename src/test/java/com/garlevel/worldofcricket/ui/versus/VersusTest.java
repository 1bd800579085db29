/*
 * Starts a quick match with the user bowling, checks that back does nothing on the versus screen
 * (engine state 35), and waits for the bowler choice (state 39).
 */
package com.garlevel.worldofcricket.ui.versus;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 26: the versus screen opens a match, ignores back, and leads the bowling side to its bowler. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VersusTest {

    @Test
    public void theIntroIgnoresBackAndGoesOnToTheBowlerChoice() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, false);
        assertEquals(35, WorldOfCricketEngine.getWorldOfCricketEngineState());
        // After back, two frames pass while the state stays 35, which shows back was ignored
        // rather than handled late.
        host.back();
        host.frames(2);
        assertEquals(35, WorldOfCricketEngine.getWorldOfCricketEngineState());
        // The screen moves on by itself to the bowler choice, within 300.
        MatchDriver.engine(host, 39, 300);
        host.stop();
    }
}
