/*
 * Helpers for the match tests that move the game by taps, drags and frame steps. After each move
 * they wait through GameHost.until for an engine state (first argument true) or a canvas state
 * (false), and fail with the state actually reached. Each step taps a control, asserts the state
 * the tap should lead to, then runs some frames so the next screen is ready for the next tap. Call
 * order matters: boot first, then quickMatch, testMatch or firstChallenge, then toOverSummary or
 * toFirstBall. Only from play may pause, autoPlay and the innings helpers be called. simulate
 * skips the touches and calls the engine directly.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.ai.SimulationHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

/**
 * Test helper for the match jobs: boots a new install to the main menu as a player who has done
 * the tutorial, starts a quick match through its setup screens and drives the pause and auto-play
 * menus, all by touches at the controls' places on the 1280x800 screen.
 */
public final class MatchDriver {

    /**
     * The NEXT button at the bottom right, used on the setup screens, the summaries and the
     * innings break.
     */
    public static final int NEXT_X = 1190;
    public static final int NEXT_Y = 750;

    private MatchDriver() {
    }

    /** A new install booted to the main menu (daily bonus claimed), tutorial done. */
    public static GameHost boot() throws Exception {
        GameHost host = new GameHost(null, System.out);
        host.start();
        // A new install starts in canvas state 0, and up to 600 single frames are run until that
        // changes.
        for (int i = 0; i < 600 && WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 0; i++) {
            host.frames(1);
        }
        // State 22 is where the first start's loading ends (see SignInTest). Its button is tapped
        // after the screen has settled, and the main menu (2) follows.
        if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 22) {
            host.frames(30);
            host.tap(510, 606);
        }
        canvas(host, 2, 300);
        // The tutorial is turned off once the main menu is reached, so the flows below start as
        // for a player who has done it.
        FtueManager.getInstance().disableFtue();
        host.frames(30);
        return host;
    }

    /** Main menu, Quick Play, the teams' and settings' Next, the toss and BAT or BOWL: C4 to C3. */
    public static void quickMatch(GameHost host, boolean bat) {
        match(host, 200, 400, bat);
    }

    /** The same for a Test Match (15 overs a day). */
    public static void testMatch(GameHost host, boolean bat) {
        match(host, 155, 605, bat);
    }

    /**
     * Shared by Quick Play and Test Match, which differ only in the tile tapped. Canvas 9 and 6
     * are the teams' and the settings' screens, each left by NEXT. Canvas 10 is the toss and 11
     * the BAT or BOWL choice, and canvas 3 is the match.
     */
    private static void match(GameHost host, int tileX, int tileY, boolean bat) {
        host.tap(tileX, tileY);
        canvas(host, 9, 300);
        host.frames(30);
        host.tap(NEXT_X, NEXT_Y);
        canvas(host, 6, 300);
        host.frames(30);
        host.tap(NEXT_X, NEXT_Y);
        canvas(host, 10, 300);
        host.frames(30);
        // The toss takes an upward swipe from y 600 to y 200 in 8 steps.
        host.drag(640, 600, 640, 200, 8);
        canvas(host, 11, 300);
        host.frames(100);
        // On the same row, x 500 is BAT and x 780 is BOWL.
        host.tap(bat ? 500 : 780, 580);
        // Loading the match is allowed up to 900 steps, far more than the other screens.
        canvas(host, 3, 900);
    }

    /** Main menu, Challenges, the first cup and its first match: C3 with its objective (E31). */
    public static void firstChallenge(GameHost host) {
        host.tap(1050, 400);
        canvas(host, 13, 300);
        host.frames(40);
        host.tap(306, 611);
        canvas(host, 14, 300);
        host.frames(40);
        host.tap(306, 611);
        canvas(host, 3, 900);
        engine(host, 31, 300);
    }

    /** From the versus screen to the first over summary: the openers or the bowler. */
    public static void toOverSummary(GameHost host, boolean bat) {
        // The versus screen leads to the openers (30) when batting or to the bowler (39) when
        // bowling. Batting has one more NEXT screen before the over summary (33).
        engine(host, bat ? 30 : 39, 300);
        host.frames(40);
        host.tap(NEXT_X, NEXT_Y);
        if (bat) {
            host.frames(40);
            host.tap(NEXT_X, NEXT_Y);
        }
        engine(host, 33, 200);
        host.frames(40);
    }

    /** From the versus screen to the first ball: the openers or the bowler, then the over summary. */
    public static void toFirstBall(GameHost host, boolean bat) {
        toOverSummary(host, bat);
        // NEXT on the over summary starts play, engine state 28.
        host.tap(NEXT_X, NEXT_Y);
        engine(host, 28, 100);
        host.frames(40);
    }

    /** The pause button (top right) in play. */
    public static void pause(GameHost host) {
        host.tap(1230, 50);
        engine(host, 29, 100);
        host.frames(40);
    }

    /** Pause, Auto Play, then NEXT 2 OVERS or COMPLETE INNINGS; waits for the simulation's end. */
    public static void autoPlay(GameHost host, boolean wholeInnings) {
        pause(host);
        // rows and buttons take a touch only once their animations are over (slower on a loaded
        // machine), so each is tapped again until the game has taken it
        for (int i = 0; i < 20 && !host.until(true, 43, 15); i++) {
            host.tap(640, 378);
        }
        // A one-step check that fails with the actual state when all 20 taps missed.
        engine(host, 43, 1);
        TeamInningStatus innings = inning();
        int balls = innings.getBallsThrown();
        // The option is tapped until the ball count moves, which proves the simulation ran. x 800
        // is COMPLETE INNINGS and x 480 is NEXT 2 OVERS.
        for (int i = 0; i < 20 && innings.getBallsThrown() == balls; i++) {
            host.frames(15);
            host.tap(wholeInnings ? 800 : 480, 508);
        }
        assertTrue("auto play simulated", innings.getBallsThrown() != balls);
        // Allows up to 600 frames for the engine to leave state 43 once the simulation has run.
        for (int i = 0; i < 600 && WorldOfCricketEngine.getWorldOfCricketEngineState() == 43; i++) {
            host.frames(1);
        }
    }

    /**
     * The auto play button's calls for balls (-1: to the innings' end) and, after its effect,
     * afterBallThrown, with the game's clock set first. The simulation's draws come from
     * WorldOfCricketProjectHelper.getRandomNumber, which re-seeds from System.currentTimeMillis()
     * on every call; a test that instruments that class (its Config's instrumentedPackages) has
     * Robolectric answer that call from SystemClock, so the balls play out the same every run.
     */
    public static void simulate(long clock, int balls) {
        // The assert fails when the clock was not set, since the draws would then not repeat from
        // run to run.
        assertTrue(SystemClock.setCurrentTimeMillis(clock));
        WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
        Match match = engine.getCurrentMatch();
        // Test matches go through their own simulation call. Both calls take the same ball count,
        // where -1 means to the innings' end.
        if (match.isTestMatch()) {
            SimulationHelper.getInst().simulateTest(match, balls);
        } else {
            SimulationHelper.getInst().simulate(match, balls);
        }
        // The view reset and afterBallThrown follow the simulation in the same order as after the
        // auto play button's effect.
        engine.resetTheView(false, true);
        engine.afterBallThrown(true);
    }

    /**
     * From the first ball of the user's innings, both innings by auto play: the innings break,
     * the objective, the bowler, the over summary, to the won or lost screen (E41).
     */
    public static void bothInningsToResult(GameHost host) {
        // toSecondInnings ends on the objective's NEXT. The bowler (39) and the over summary (33)
        // follow, each left by NEXT, before play (28).
        toSecondInnings(host);
        engine(host, 39, 100);
        host.frames(40);
        host.tap(NEXT_X, NEXT_Y);
        engine(host, 33, 100);
        host.frames(40);
        host.tap(NEXT_X, NEXT_Y);
        engine(host, 28, 100);
        host.frames(40);
        autoPlay(host, true);
        // E41 is the won or lost screen.
        engine(host, 41, 100);
    }

    /** From the first ball of the user's innings, the innings by auto play, the break and the objective. */
    public static void toSecondInnings(GameHost host) {
        autoPlay(host, true);
        // State 40 is the innings break. Its NEXT reloads the match canvas (3) and then shows the
        // objective (31).
        engine(host, 40, 100);
        host.frames(60);
        host.tap(NEXT_X, NEXT_Y);
        canvas(host, 3, 900);
        engine(host, 31, 100);
        host.frames(60);
        host.tap(NEXT_X, NEXT_Y);
    }

    /**
     * Read afresh on each call, because the engine's current innings changes at the innings break.
     */
    public static TeamInningStatus inning() {
        return WorldOfCricketEngine.getInstance().getCurrentInning();
    }

    /**
     * Waits up to max for the canvas state, and fails with the state reached when it does not
     * come.
     */
    public static void canvas(GameHost host, int state, int max) {
        assertTrue("canvas state " + state + ", is " + WorldOfCricketCanvas.getWorldOfCricketCanvasState(),
                host.until(false, state, max));
    }

    /**
     * The same wait and failure message, for the engine state.
     */
    public static void engine(GameHost host, int state, int max) {
        assertTrue("engine state " + state + ", is " + WorldOfCricketEngine.getWorldOfCricketEngineState(),
                host.until(true, state, max));
    }
}
