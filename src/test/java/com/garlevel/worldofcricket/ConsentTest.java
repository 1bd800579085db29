/*
 * Starts the game and presses the consent dialog's button. The button must close the dialog and
 * ask for the microphone first. Granting the request must store true under "permission_granted" in
 * GlobalStorage.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 2: at the first start the data consent dialog's button asks for the microphone, closes
 * the dialog, and the answer is kept ("permission_granted"), which spares later starts the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ConsentTest {

    @Test
    public void consentButtonAsksForTheMicrophoneAndKeepsTheAnswer() throws Exception {
        GameHost host = new GameHost(null, System.out);
        host.start();
        // A few frames are run before the click.
        host.frames(5);
        assertTrue(host.click("bnt_permission"));
        // The dialog is already closed when the permission request is checked, before any answer
        // is given.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Manifest.permission.RECORD_AUDIO,
                Shadows.shadowOf(host.getActivity()).getLastRequestedPermission().requestedPermissions[0]);
        // Only after granting is the stored answer checked.
        assertTrue(host.permission(true));
        assertEquals(true, GlobalStorage.getInstance().getValue("permission_granted"));
        host.stop();
    }
}
