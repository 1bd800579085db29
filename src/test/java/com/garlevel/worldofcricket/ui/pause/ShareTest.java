/*
 * Pauses a quick match at its first ball and taps the Share row at (640, 682). It then reads the
 * next activity the host activity started, through Robolectric's shadow. That intent must be a
 * chooser that wraps an ACTION_SEND whose text begins with the Play Store details link. The engine
 * must also be back at state 28 after the tap.
 */
package com.garlevel.worldofcricket.ui.pause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Job 31: Share in the pause menu offers the store link to the share targets and resumes play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShareTest {

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.pause(host);
        host.tap(640, 682);
        MatchDriver.engine(host, 28, 100);

        // getNextStartedActivity takes the oldest started intent not yet read from the shadow's
        // queue, so the chooser must be the first intent still waiting there.
        Intent chooser = Shadows.shadowOf(host.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent under EXTRA_INTENT. Only the link's prefix
        // is checked, so the app id after "id=" may be anything.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
        host.stop();
    }
}
