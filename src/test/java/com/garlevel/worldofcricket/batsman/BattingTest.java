/*
 * Plays one quick match in which the user bats, using only taps and drags on a 1280x800 landscape
 * screen. MatchDriver boots the game and reaches the batsman pick screen. From there every touch
 * waits for an engine state or gameplay sub-state first, because each control is checked in the
 * sub-state it belongs to. The play helper steps frames and answers any wicket popup with a
 * revive, counting it in revives, so the run loop can tell a ball that ended in a wicket from one
 * that scored.
 */
package com.garlevel.worldofcricket.batsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 40-45 and 49 in one quick match, all by touches: the striker and non-striker picked (a row
 * already batting not taken), the new batsman's intro skipped, the help guide opened and closed,
 * a lofted shot played as the ball reaches the bat and a run taken; on the next ball the direction
 * dial turned and the batsman moved in the crease.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BattingTest {

    /**
     * Batsman rows start at y 220 and lie 53 pixels apart, so the third row (index 2) is at 220 +
     * 2 × 53 = 326.
     */
    private static final int ROW_X = 640;
    private static final int ROW_1_Y = 220;
    private static final int ROW_PITCH = 53;
    private static final int LOFTED_RUN_X = 1167;
    private static final int BUTTON_Y = 688;

    private GameHost host;
    /**
     * Counts the wicket popups play has answered. It is read before each run so a rise marks a
     * ball lost to a wicket.
     */
    private int revives;

    @Test
    public void pickBatsmenThenAimMoveStrikeAndRun() throws Exception {
        host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.engine(host, 30, 300);
        host.frames(40);
        WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
        TeamInningStatus inning = MatchDriver.inning();

        // Job 40: the third row on strike; the same row again is refused, Next takes the first.
        host.tap(ROW_X, ROW_1_Y + 2 * ROW_PITCH);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        host.frames(40);
        assertSame(inning.getBatsman().get(2), engine.getStrikeBatsman());
        host.tap(ROW_X, ROW_1_Y + 2 * ROW_PITCH);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 33, 200);
        assertSame(inning.getBatsman().get(0), engine.getNonStrikeBatsman());
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);

        // Job 41: the new batsman's intro, skipped.
        assertTrue(host.untilPlay(9, 200));
        PlayingPlayer striker = engine.getStrikeBatsman();
        assertTrue(striker.isFirstTimeFacingBall());
        host.frames(10);
        host.tap(270, 562);
        assertTrue(host.untilPlay(0, 60));
        assertFalse(striker.isFirstTimeFacingBall());

        // Job 49: help (left of pause) opens the guide; its close bar (top right) closes it.
        host.tap(1135, 50);
        MatchDriver.engine(host, 46, 30);
        host.frames(20);
        host.tap(1130, 50);
        MatchDriver.engine(host, 28, 30);

        // Job 44: LOFTED as the ball reaches the bat (the dial as the game set it for this ball):
        // a shot is played and the ball goes into the field. Job 45: RUN (where LOFTED was) sets
        // the batsmen running; when the ball is dead the striker's runs are on the score, and an
        // odd number of them changes the strike. A ball missed, or one that ends in a wicket (its
        // popup's video revive plays on), is followed by the next.
        boolean ran = false;
        for (int ball = 0; ball < 5 && !ran; ball++) {
            assertTrue(play(3, 900));
            PlayingPlayer onStrike = engine.getStrikeBatsman();
            int runs = onStrike.getRunsScored();
            int total = inning.getRuns();
            // Steps up to 100 frames while the ball's shadow is still at y 380 or more, so the tap
            // comes once the shadow has moved above that line.
            for (int i = 0; i < 100 && engine.getBall().getShadowY() >= 380; i++) {
                host.frames(1);
            }
            host.tap(LOFTED_RUN_X, BUTTON_Y);
            // The tap must have set a shot, read here as a non-zero shot index.
            assertNotEquals(0, engine.getCurrentShot().getShotIndex());
            // If sub-state 5 does not come within 60 frames, the ball counts as missed. The inner
            // loop then waits out sub-state 3 in engine state 28, for at most 600 frames, before
            // the next ball.
            if (!host.untilPlay(5, 60)) {
                // missed: the ball goes on to the keeper first
                for (int i = 0; i < 600 && engine.getInternalState() == 3
                        && WorldOfCricketEngine.getWorldOfCricketEngineState() == 28; i++) {
                    host.frames(1);
                }
                continue;
            }
            // Running must not have started before the second tap, so the assertions after it show
            // that this tap started it.
            assertFalse(RunnerManager.getInst().isInitRun());
            host.frames(5);
            host.tap(LOFTED_RUN_X, BUTTON_Y);
            assertTrue(RunnerManager.getInst().isInitRun());
            assertTrue(RunnerManager.getInst().isRunningEnabled());
            // The revive count is read before the ball plays out; a higher count afterwards means
            // a wicket, and the next ball is tried.
            int wickets = revives;
            // Passes either when sub-state 0 comes back, with wicket popups answered, or when the
            // game is already at sub-state 9, the new batsman's intro seen earlier.
            assertTrue(play(0, 900) || host.untilPlay(9, 1));
            if (revives > wickets) {
                continue;
            }
            assertTrue(onStrike.getRunsScored() > runs);
            // The team total may rise by more than the striker's runs, so only "at least as much"
            // is required.
            assertTrue(inning.getRuns() - total >= onStrike.getRunsScored() - runs);
            // The strike must change exactly when the runs added are odd. For example, 1 or 3 runs
            // put the other batsman on strike, while 2 keep onStrike there.
            assertEquals((onStrike.getRunsScored() - runs) % 2 == 1, engine.getStrikeBatsman() != onStrike);
            ran = true;
        }
        // Fails if all five balls were missed or ended in wickets.
        assertTrue(ran);

        // Job 42, next ball: a drag on the dial, to the right of its centre, turns it to 0 degrees.
        assertTrue(host.untilPlay(0, 300) || host.untilPlay(8, 1));
        Dial dial = engine.getDial();
        host.drag(180, 600, 310, 600, 5);
        assertEquals(0, dial.getAngle());

        // Job 43: a drag across the field moves the batsman in the crease.
        double moved = engine.getBatsmanObj().getBatsmanMoved();
        host.drag(640, 450, 900, 450, 10);
        host.frames(5);
        assertTrue(engine.getBatsmanObj().getBatsmanMoved() > moved);
        host.stop();
    }

    /**
     * Frames until the gameplay sub-state; a wicket popup (E37) on the way is answered with its
     * video revive, and counted.
     */
    private boolean play(int internalState, int max) {
        // Polls one frame per turn, so a wicket popup (engine state 37) is caught between frames.
        // After the revive tap it waits up to 60 frames for engine state 28. The frames spent on a
        // revive do not count against max.
        for (int i = 0; i < max; i++) {
            if (host.untilPlay(internalState, 1)) {
                return true;
            }
            if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 37) {
                revives++;
                host.frames(20);
                host.tap(778, 577);
                MatchDriver.engine(host, 28, 60);
            }
        }
        return false;
    }
}
