/*
 * Boots the game to the main menu with the tutorial already marked done, so other tests can start
 * from there. A GameHost is started, the optional hook runs, and the tutorial state and both
 * training flags are set. Only then are frames stepped through the logo and, when canvas state 22
 * shows, the same CLAIM tap DailyBonusTest uses.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.ftue.FtueManager;

import java.io.IOException;

/**
 * Boots a new install into the state a player finds after the guided first match and its
 * upgrade lesson (the tutorial done, both trainings shown), the first daily bonus claimed, on the
 * main menu.
 */
public final class TutorialDone {

    private TutorialDone() {
    }

    public static GameHost bootToMainMenu() throws IOException {
        return bootToMainMenu(null);
    }

    /** beforeLoading runs once the Activity is up, before the logo loads the game's data. */
    public static GameHost bootToMainMenu(Runnable beforeLoading) throws IOException {
        GameHost host = new GameHost(null, System.out);
        host.start();
        if (beforeLoading != null) {
            beforeLoading.run();
        }
        FtueManager ftue = FtueManager.getInstance();
        ftue.setCurrentFtueState(FtueManager.UPGRADE_PLAYER + 1);
        ftue.setBatsmanAlreadyTrained(true);
        ftue.setBowlerAlreadyTrained(true);
        // Steps at most 600 single frames while the canvas is still in state 0, then taps only if
        // the game stopped on state 22.
        for (int i = 0; i < 600 && WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 0; i++) {
            host.frames(1);
        }
        if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 22) {
            host.frames(30);
            host.tap(510, 606);
        }
        host.until(false, 2, 300);
        host.frames(30);
        return host;
    }
}
