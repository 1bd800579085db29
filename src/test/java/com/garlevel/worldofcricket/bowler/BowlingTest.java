/*
 * Plays the start of a quick match in which the user bowls first, using only taps. It waits on
 * engine state 39 for the bowler screen and 33 before play. It then moves through the bowling
 * sub-states in order: SELECT_VELOCITY_AT_BOWLING, SELECT_TIP_POINT_AT_BOWLING,
 * SELECT_SWING_SPING_AT_BOWLING and BALL_THROW_AT_BOWLING. At the end it compares the stored
 * power, pitch point and bowler object with what was tapped and chosen.
 */
package com.garlevel.worldofcricket.bowler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 50-52 in a quick match where the user bowls first, by touches: the bowler picked on the
 * bowler screen (a row other than the preset one) bowls; the field (header arrows) and the
 * bowling side (SELECT SIDE halves) change; a delivery takes the speed where the tap stopped the
 * power bar and the pitch point where the grid was tapped, then the swing/spin tap starts the
 * run-up and that bowler's ball is in flight.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BowlingTest {

    /**
     * The grid point tapped for the pitch; the engine must store exactly these coordinates as its
     * tip point.
     */
    private static final int PITCH_X = 600;
    private static final int PITCH_Y = 300;

    private GameHost host;

    @Test
    public void theChosenBowlerBowlsWithTheFieldSideSpeedAndPitchPointSet() throws Exception {
        host = MatchDriver.boot();
        MatchDriver.quickMatch(host, false);
        WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();

        // Job 50: the second row, then Next.
        MatchDriver.engine(host, 39, 300);
        host.frames(40);
        // The preset index is read first, so the tap on the row at y 382 must be shown to change
        // the selection.
        int preset = BowlerSelection.getInstance().getSelectedPlayerIndex();
        host.tap(560, 382);
        int chosen = BowlerSelection.getInstance().getSelectedPlayerIndex();
        assertNotEquals(preset, chosen);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 33, 200);
        TeamInningStatus inning = MatchDriver.inning();
        // The chosen index becomes the innings' current bowler. Its PlayingPlayer is kept to
        // compare bowler objects at the end.
        assertEquals(chosen, inning.getCurrentBowler());
        PlayingPlayer bowler = inning.getCurrentBaller();
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        assertTrue(host.untilPlay(WorldOfCricketEngine.SELECT_VELOCITY_AT_BOWLING, 200));
        host.frames(40);

        // Job 51: the field's right arrow, then the left one twice; the other side.
        FielderManager fielders = FielderManager.getInstance();
        // One right tap followed by two left taps ends one step left of the start. The assertions
        // require that index to differ from both the start and the step to the right.
        int field = fielders.getCurrentFielderPositionIndex();
        host.tap(226, 480);
        int next = fielders.getCurrentFielderPositionIndex();
        assertNotEquals(field, next);
        host.tap(46, 480);
        host.tap(46, 480);
        assertNotEquals(next, fielders.getCurrentFielderPositionIndex());
        assertNotEquals(field, fielders.getCurrentFielderPositionIndex());
        BowlerSideSelect side = engine.getBowlerSideSelect();
        boolean left = side.leftSideSelected;
        boolean flip = bowler.getBallerObject().isFlipSide();
        // Taps the half that is not selected now (x 718 when left is selected, 560 otherwise).
        // Both the side flag and the bowler's flip flag must invert, and the sub-state must stay
        // on speed selection.
        host.tap(left ? 718 : 560, 748);
        assertEquals(!left, side.leftSideSelected);
        assertEquals(!flip, bowler.getBallerObject().isFlipSide());
        assertEquals(WorldOfCricketEngine.SELECT_VELOCITY_AT_BOWLING, engine.getInternalState());

        // Job 52: speed, pitch point, swing/spin.
        assertFalse(engine.getBar().isVelocitySelected());
        // This tap stops the power bar; the same point later gives the swing/spin tap that starts
        // the run-up.
        host.tap(900, 300);
        assertTrue(host.untilPlay(WorldOfCricketEngine.SELECT_TIP_POINT_AT_BOWLING, 60));
        host.frames(10);
        assertTrue(engine.getBar().isVelocitySelected());
        host.tap(PITCH_X, PITCH_Y);
        assertTrue(host.untilPlay(WorldOfCricketEngine.SELECT_SWING_SPING_AT_BOWLING, 60));
        host.frames(10);
        // Progress is sampled twice, 10 frames apart, and must match exactly, so the bar has
        // stopped. It must still match after the ball is thrown.
        float speed = engine.getBar().getProgress();
        host.frames(10);
        assertEquals(speed, engine.getBar().getProgress(), 0f);
        host.tap(900, 300);
        assertTrue(host.untilPlay(WorldOfCricketEngine.BALL_THROW_AT_BOWLING, 60));
        // Waits on from the throw to sub-state 3 before checking the stored values and the ball in
        // flight.
        assertTrue(host.untilPlay(3, 300));
        assertEquals(speed, engine.getBar().getProgress(), 0f);
        assertEquals(PITCH_X, engine.getTipX());
        assertEquals(PITCH_Y, engine.getTipY());
        assertTrue(engine.getBall().isBalllThrown());
        // A reference comparison: the engine's current bowler object must be the chosen player's
        // own object.
        assertTrue(bowler.getBallerObject() == engine.getCurrentBowlerObj());
        host.stop();
    }
}
