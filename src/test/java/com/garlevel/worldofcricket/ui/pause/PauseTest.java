/*
 * Drives a quick match to its first ball, pauses it, and then checks both ways back into play: the
 * row at (640, 302) of the pause menu, and the back key. Back first pauses the game again and then
 * resumes it.
 */
package com.garlevel.worldofcricket.ui.pause;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 28: the pause button or back pauses play; Resume or back again goes on with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PauseTest {

    @Test
    public void pauseByButtonOrBackAndResumeByRowOrBack() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.pause(host);
        // The row at this point of the pause menu resumes play, which the engine shows by coming
        // back to state 28.
        host.tap(640, 302);
        MatchDriver.engine(host, 28, 100);
        host.frames(40);

        // Back during play leads to engine state 29, and a second back returns to 28.
        host.back();
        MatchDriver.engine(host, 29, 100);
        host.frames(40);
        host.back();
        MatchDriver.engine(host, 28, 100);
        // The inning still shows no balls thrown, so neither the pauses nor the resumes bowled a
        // ball.
        assertEquals(0, MatchDriver.inning().getBallsThrown());
        host.stop();
    }
}
