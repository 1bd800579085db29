/*
 * Plays a quick match to the over summary and clears any dialog still open there. It then taps the
 * sponsor icon and checks that a new dialog appears, closes and leaves a fresh ad loaded, while
 * the engine stays in the summary state.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 77: the sponsor icon at the bottom left of the over summary (E33) opens the sponsor's
 * full-screen ad when pressed and released on it; once the ad is closed the match goes on and
 * the next ad is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SponsorAdTest {

    @Test
    public void iconOpensTheSponsorAdAndTheMatchGoesOn() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        MatchDriver.toOverSummary(host, true);
        // The dialog present before the tap is closed if still showing, so the dialog after the
        // tap can be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        if (before != null && before.isShowing()) {
            before.onBackPressed();
        }
        assertTrue(TrigeredAds.isTriggerdAdLoaded);

        // Screen point of the icon at the bottom left of the 1280 by 800 landscape layout set by
        // the qualifiers.
        host.tap(55, 680);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(before, ad);
        assertTrue("sponsor ad shown", ad.isShowing());
        ad.onBackPressed();
        host.frames(5);
        assertFalse(ad.isShowing());
        assertTrue("next ad loaded", TrigeredAds.isTriggerdAdLoaded);

        // The engine is still in the over summary after the ad, so the next button can move the
        // match on.
        assertEquals(33, WorldOfCricketEngine.getWorldOfCricketEngineState());
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.engine(host, 28, 100);
        host.stop();
    }
}
