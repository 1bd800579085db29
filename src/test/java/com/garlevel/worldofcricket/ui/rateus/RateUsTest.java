/*
 * Plays a full tournament match from boot and checks that the scorecard afterwards shows the
 * rating dialog. The dialog's positive button must open the store page and store true under
 * KS_rate. First the played-match count is set to 2, so the start of this match makes it 3. The
 * taps walk the tournament's screens through canvas states 18, 7, 15, 10 and 11 to the match at 3.
 * MatchDriver then plays both innings to a result, and the tap that suits a win or a loss is
 * repeated until engine state 34.
 */
package com.garlevel.worldofcricket.ui.rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.MatchDriver;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.tour.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Job 39: after the third match played, a tournament's scorecard asks for a rating; Review opens
 * the store page and the question is never asked again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RateUsTest {

    @Test
    public void theThirdMatchAsksForARatingOnce() throws Exception {
        GameHost host = MatchDriver.boot();
        // two matches after the tutorial's (the count starts at -1 on a new install, the
        // tutorial's match makes it 0); this match's start makes it 3
        FlurryAnalyticsData.getInstance().addMatchesPlayed(2 - FlurryAnalyticsData.getInstance().getMatchesPlayed());
        host.tap(640, 400);
        MatchDriver.canvas(host, 18, 300);
        host.frames(40);
        host.tap(306, 611);
        MatchDriver.canvas(host, 7, 300);
        host.frames(40);
        host.tap(MatchDriver.NEXT_X, MatchDriver.NEXT_Y);
        MatchDriver.canvas(host, 15, 300);
        host.frames(40);
        host.tap(920, 505);
        MatchDriver.canvas(host, 10, 300);
        host.frames(30);
        // An upward drag of 400 pixels on state 10 leads on to state 11.
        host.drag(640, 600, 640, 200, 8);
        MatchDriver.canvas(host, 11, 300);
        host.frames(100);
        host.tap(500, 580);
        MatchDriver.canvas(host, 3, 900);
        MatchDriver.toFirstBall(host, true);
        MatchDriver.bothInningsToResult(host);
        Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
        // The >= makes a tie count as won, so a tie gets the win's tap below.
        boolean won = match.getUserInning().getRuns() >= match.getOpponentInning().getRuns();
        // A win is collected; a loss closes the replay offer (NEXT MATCH); both once the result's
        // effects are over.
        for (int i = 0; i < 30 && !host.until(true, 34, 15); i++) {
            host.tap(won ? 485 : 515, won ? 595 : 463);
        }
        MatchDriver.engine(host, 34, 1);
        // the scorecard asks for a rating; the interstitial ad it may show on top is closed first
        AlertDialog rate = null;
        // The dialog is polled one frame at a time, for up to 300 frames, because it appears some
        // frames after the scorecard does.
        for (int i = 0; i < 300 && rate == null; i++) {
            host.frames(1);
            rate = RateUsMenu.getInstance().myRateUsDialogBox;
        }
        assertTrue(rate != null && rate.isShowing());
        host.closeAd();
        // performClick runs the positive button's listener directly. Two frames then pass before
        // the started intent is read.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.frames(2);
        Intent store = Shadows.shadowOf(host.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details"));
        // KS_rate set to true is the stored mark that keeps the question from being asked again.
        assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("KS_rate"));
        host.stop();
    }
}
