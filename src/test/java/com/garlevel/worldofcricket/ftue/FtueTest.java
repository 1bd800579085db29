/*
 * Plays the whole guided first match from a new install using only taps, drags and frame steps.
 * Before each touch it waits on a canvas state, an engine state or a gameplay sub-state, so no
 * touch lands before its screen is up. FtueManager's state is asserted at the lesson popups to
 * show each lesson advanced. The helpers keep the long sequence readable: next taps Next and waits
 * for the following canvas state, play asserts that a sub-state arrives, and bowlerReady tells
 * when a delivery can begin.
 */
package com.garlevel.worldofcricket.ftue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 80: on a new install the guided first match is played by touches at the places the
 * tutorial points at (as scripts/job80-first-match.txt does), from the main menu through the
 * batting lessons (welcome popup, six, dial help, four, run help, movement help), the bowling
 * lessons (bowler, power, pitch point, spin, field) and the forced Auto Play, to the main menu
 * with the tutorial at its upgrade step and the match counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FtueTest {

    /**
     * Popup buttons sit at the bottom centre, and LOFTED and GROUNDED share the button row at y
     * 688.
     */
    private static final int POPUP_BUTTON_X = 640;
    private static final int POPUP_BUTTON_Y = 731;
    private static final int LOFTED_X = 1167;
    private static final int GROUNDED_X = 987;
    private static final int BUTTON_Y = 688;

    private GameHost host;

    @Test
    public void theGuidedFirstMatchEndsOnTheMainMenuAtTheUpgradeStep() throws Exception {
        host = new GameHost(null, System.out);
        host.start();
        // The first daily bonus at canvas state 22 is claimed at 510,606, the same tap
        // DailyBonusTest makes, before the main menu at state 2.
        MatchDriver.canvas(host, 22, 600);
        host.frames(10);
        host.tap(510, 606);
        MatchDriver.canvas(host, 2, 300);
        FtueManager ftue = FtueManager.getInstance();
        // A new install must start with the tutorial on, or none of the lesson states below would
        // come.
        assertTrue(ftue.isFtueOn());
        host.frames(30);
        host.tap(225, 365);
        MatchDriver.canvas(host, 9, 100);
        next(6);
        next(10);
        host.drag(640, 600, 640, 200, 10);
        MatchDriver.canvas(host, 11, 300);
        host.frames(30);
        host.tap(500, 580);
        MatchDriver.canvas(host, 3, 900);
        MatchDriver.engine(host, 30, 600);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 33, 200);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);

        // The welcome popup: a tap beside it does nothing, Let's Start goes on.
        play(18, 300);
        host.frames(60);
        // A tap away from the popup; the tutorial must stay on the welcome popup.
        host.tap(640, 250);
        assertEquals(FtueManager.QUICK_PLAY_WELCOME_POPUP, ftue.getCurrentFtueState());
        host.tap(POPUP_BUTTON_X, POPUP_BUTTON_Y);
        assertEquals(FtueManager.QUICK_PLAY_SIX_POPUP, ftue.getCurrentFtueState());
        host.frames(30);
        host.tap(POPUP_BUTTON_X, POPUP_BUTTON_Y);
        play(16, 600);
        host.tap(LOFTED_X, BUTTON_Y);
        play(17, 600);
        host.frames(30);
        // The dial help lesson: the same 130-pixel drag BattingTest uses on the dial.
        host.drag(180, 600, 310, 600, 8);
        play(16, 600);
        host.tap(GROUNDED_X, BUTTON_Y);
        play(20, 600);
        host.tap(LOFTED_X, BUTTON_Y);
        play(19, 600);
        host.frames(30);
        // The movement help lesson: a drag right across the field and then back left, after which
        // the state must be QUICK_PLAY_GREAT_WORK.
        host.drag(250, 450, 1000, 450, 30);
        host.frames(10);
        host.drag(1000, 450, 250, 450, 50);
        host.frames(30);
        assertEquals(FtueManager.QUICK_PLAY_GREAT_WORK, ftue.getCurrentFtueState());
        host.tap(POPUP_BUTTON_X, POPUP_BUTTON_Y);
        assertEquals(FtueManager.QUICK_PLAY_SELECT_BOWLER, ftue.getCurrentFtueState());

        // The rest of the innings by Auto Play, then the bowling lessons.
        play(0, 900);
        host.frames(30);
        MatchDriver.autoPlay(host, true);
        MatchDriver.engine(host, 40, 900);
        host.frames(60);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.canvas(host, 3, 900);
        MatchDriver.engine(host, 31, 300);
        host.frames(60);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 39, 100);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 33, 100);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        play(12, 200);
        host.frames(40);
        // The bowling lessons: a tap at 1130,450, a tap on the grid at 688,320, then 1130,450
        // again, with 30 frames between taps. They must leave the tutorial at
        // QUICK_PLAY_SELECT_FIELD.
        host.tap(1130, 450);
        host.frames(30);
        host.tap(688, 320);
        host.frames(30);
        host.tap(1130, 450);
        host.frames(30);
        assertEquals(FtueManager.QUICK_PLAY_SELECT_FIELD, ftue.getCurrentFtueState());
        host.tap(POPUP_BUTTON_X, POPUP_BUTTON_Y);
        assertEquals(FtueManager.QUICK_PLAY_AUTO_PLAY, ftue.getCurrentFtueState());
        host.frames(30);
        // Five balls make the bowler's five, one more for each wide.
        for (int ball = 2; ball <= 9; ball++) {
            for (int i = 0; i < 600 && !bowlerReady() && WorldOfCricketEngine.getWorldOfCricketEngineState() != 29; i++) {
                host.frames(1);
            }
            if (!bowlerReady()) {
                break;
            }
            host.frames(30);
            // the speed is taken below the top of the power bar, where a no-ball lies: extras
            // give the computer's chase runs, and a chase won before the fifth ball skips the pause
            for (int i = 0; i < 60 && WorldOfCricketEngine.getInstance().getBar().getProgress() >= 70; i++) {
                host.frames(1);
            }
            // Speed, pitch point and swing/spin taps. Each waits up to 60 frames for sub-state 13,
            // 14 or 15, and the results are ignored, so a slow step does not fail the loop.
            host.tap(900, 300);
            host.untilPlay(13, 60);
            host.tap(688, 320);
            host.untilPlay(14, 60);
            host.tap(900, 300);
            host.untilPlay(15, 60);
        }
        // After the bowler's fifth ball the game pauses by itself; only Auto Play is taken.
        MatchDriver.engine(host, 29, 900);
        host.frames(40);
        // A tap on another pause option must leave the engine in state 29.
        host.tap(640, 302);
        assertEquals(29, WorldOfCricketEngine.getWorldOfCricketEngineState());
        host.tap(640, 378);
        MatchDriver.engine(host, 43, 100);
        // The tutorial must have reached UPGRADE once the match is finished by Auto Play.
        assertEquals(FtueManager.UPGRADE, ftue.getCurrentFtueState());
        host.frames(40);
        // Taps through the end screens at engine states 41 and 34; the bottom-left tap at 90,750
        // then returns the canvas to state 2.
        host.tap(800, 508);
        MatchDriver.engine(host, 41, 900);
        host.frames(60);
        host.tap(485, 593);
        MatchDriver.engine(host, 34, 300);
        host.frames(60);
        host.tap(90, 750);
        MatchDriver.canvas(host, 2, 900);

        assertEquals(FtueManager.UPGRADE, ftue.getCurrentFtueState());
        // The guided match is the only match counted.
        assertEquals(1, ftue.getMatchesPlayed());
        host.stop();
    }

    /** Next (bottom right) on a setup screen, to the canvas state that follows. */
    private void next(int canvasState) {
        host.frames(30);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.canvas(host, canvasState, 100);
    }

    /**
     * A delivery is begun only in engine state 28 at sub-state 12, the sub-state waited for before
     * the bowling lessons.
     */
    private static boolean bowlerReady() {
        return WorldOfCricketEngine.getWorldOfCricketEngineState() == 28
                && WorldOfCricketEngine.getInstance().getInternalState() == 12;
    }

    private void play(int internalState, int max) {
        // On failure, the message gives both the wanted sub-state and the one the engine is in.
        assertTrue("gameplay sub-state " + internalState + ", is "
                + WorldOfCricketEngine.getInstance().getInternalState(), host.untilPlay(internalState, max));
    }
}
