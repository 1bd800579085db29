/*
 * Lets the first match start show its ad, then checks that it is the house ad, with its image
 * loaded and its analytics logged. A touch release is sent to the centre of the ad's view. The ad
 * must close, an ACTION_VIEW intent for the advertised app's store page must have been started,
 * and then the match carries on.
 */
package com.garlevel.adssdk.housead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 78: the first full-screen ad of a match start is the house ad of the configuration in the
 * assets; a tap on it opens the advertised app's store page and closes it, and the match goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HouseAdTest {

    @Test
    public void houseAdShownAtMatchStartOpensItsLink() throws Exception {
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof HouseAdDialog);
        assertTrue(ad.isShowing());
        assertNotNull(((HouseAdDialog) ad).getHouseAd().getLoadedImage());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("HouseAdShown")));

        // The ad's image is the first child of the dialog's content view.
        View image = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, with the same down and event time, at the centre of the view.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, image.getWidth() / 2, image.getHeight() / 2, 0);
        image.dispatchTouchEvent(up);
        host.frames(5);
        assertFalse(ad.isShowing());
        Intent link = Shadows.shadowOf(host.getActivity()).getNextStartedActivity();
        // Other activities may have been started before the link; they are skipped until a view
        // intent is found or none is left.
        while (link != null && !Intent.ACTION_VIEW.equals(link.getAction())) {
            link = Shadows.shadowOf(host.getActivity()).getNextStartedActivity();
        }
        assertNotNull("store page opened", link);
        assertEquals("market://details?id=com.example.housead", link.getDataString());

        MatchDriver.engine(host, 30, 300);
        host.stop();
    }
}
