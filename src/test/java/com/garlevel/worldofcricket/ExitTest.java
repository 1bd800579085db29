/*
 * Brings the game to the main menu and presses back twice. The first exit dialog is answered no,
 * and the activity must keep running. The second is left open across a pause and resume and must
 * be showing again two frames later. Answering yes then finishes the activity.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.Returning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: back on the main menu asks whether to exit; NO stays, a dialog left open while the app
 * is away is shown again on return, and YES closes the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ExitTest {

    @Test
    public void backAsksAndYesClosesTheGame() throws Exception {
        GameHost host = new GameHost(null, System.out);
        assertTrue(Returning.toMainMenu(host));
        host.back();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After no, the dialog is closed and the activity is not finishing.
        assertTrue(host.dialog("no"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(host.getActivity().isFinishing());

        host.back();
        // The dialog opened by this second back is left unanswered while the activity pauses and
        // resumes.
        host.pauseAndResume();
        host.frames(2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.dialog("yes"));
        assertTrue(host.getActivity().isFinishing());
        host.stop();
    }
}
