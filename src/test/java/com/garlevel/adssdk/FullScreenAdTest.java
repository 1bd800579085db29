/*
 * Drives real match starts through MatchDriver and inspects the dialogs Robolectric records,
 * closing each ad with the back key. The latest dialog is the marker throughout: if it is
 * unchanged after a trigger, no ad was shown. The steps build on each other, because the delay,
 * the alternation and the purchase flag are static state that the test changes along the way.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.garlevel.adssdk.housead.HouseAdDialog;
import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 76: a match start shows a full-screen ad (the house ad's app is installed, so the video
 * ad), which closes with the match going on; the next trigger within MIDDLE_AD_TIME_DELAY shows
 * none; the next ad after the delay comes from the mediation side of the alternation, and none
 * shows once the ads are bought off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FullScreenAdTest {

    /**
     * Fails unless the newest dialog is showing. It then backs out of the dialog and lets two
     * frames run, so the close takes effect before the check.
     */
    private static Dialog closeAd(GameHost host) {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("ad shown", ad.isShowing());
        ad.onBackPressed();
        host.frames(2);
        assertFalse(ad.isShowing());
        return ad;
    }

    /**
     * A mediation ad is recognised by its AdShownNew analytics line naming mediation.
     */
    private static boolean mediationShown() {
        return ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(l -> l.msg.startsWith("AdShownNew") && l.msg.contains("Name=mediation"));
    }

    @Test
    public void matchStartsShowAdsThrottledAndAlternating() throws Exception {
        // Registering the advertised package as installed makes the house ad step aside, so the
        // first ad must be some other dialog.
        PackageInfo advertised = new PackageInfo();
        advertised.packageName = "com.example.housead";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(advertised);
        GameHost host = MatchDriver.boot();
        MatchDriver.quickMatch(host, true);
        Dialog first = closeAd(host);
        assertFalse(first instanceof HouseAdDialog);

        MatchDriver.engine(host, 30, 300);

        // an over's end within the delay shows none
        WorldOfCricketActivity.apponAds.loadAd(1);
        host.frames(2);
        assertSame("no ad within the delay", first, ShadowDialog.getLatestDialog());

        // the ad configuration may set the delay; the next one comes from the mediation side
        AdsConstants.MIDDLE_AD_TIME_DELAY = 0;
        // No mediation ad has been logged yet, so the check after this trigger shows that this
        // trigger produced it.
        assertFalse(mediationShown());
        WorldOfCricketActivity.apponAds.loadAd(1);
        host.frames(2);
        assertNotSame(first, closeAd(host));
        assertTrue(mediationShown());
        // none once the ads are bought off
        Dialog last = ShadowDialog.getLatestDialog();
        // Static flag marking the ads as bought; the trigger after it must leave the latest dialog
        // unchanged.
        CricketGameActivity.premiumVesion = true;
        WorldOfCricketActivity.apponAds.loadAd(1);
        host.frames(2);
        assertSame(last, ShadowDialog.getLatestDialog());
        host.stop();
    }
}
