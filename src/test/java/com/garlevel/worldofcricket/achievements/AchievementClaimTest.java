/*
 * Records a win, then drops the games client connection, so the achievement is earned while
 * connected and claimed offline. It then taps and waits through the quick match setup screens and
 * a match to engine state 33. There it checks that the sign-in tap opens GmsScreen and that
 * tapping the slot twice pays the reward only once. It also checks the claimed flag in
 * WorldOfCricketAchievement and in GlobalStorage under APPON_ACHIEVEMENT_CLAIMED.
 */
package com.garlevel.worldofcricket.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.google.android.gms.common.GmsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Job 62: a won match earns "Achieve 1st Win"; at the next over's screen its slot pays its coins
 * once and is kept as claimed, also when earned signed in and the screen opened offline; the
 * ACHIEVEMENTS bar opens the achievements screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AchievementClaimTest {

    @Test
    public void earnedAchievementPaysOnceWhenClaimed() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        WorldOfCricketAchievement.addWin();
        int first = WorldOfCricketAchievement.We_Have_Victory_I;
        // The win must make the first achievement claimable before anything else happens, or the
        // coin check at the end proves nothing.
        assertTrue(WorldOfCricketAchievement.isAvailabelforClaim(first));
        CricketGameActivity.getInstance().getApiClient().disconnect();

        // These are the same touches FtueTest makes on the setup screens: Quick Play, two Next
        // taps, the vertical drag and the start tap. Each wait names the canvas state the next
        // touch needs.
        host.tap(225, 365);
        host.until(false, 9, 100);
        host.frames(30);
        host.tap(1190, 750);
        host.until(false, 6, 100);
        host.frames(30);
        host.tap(1190, 750);
        host.until(false, 10, 100);
        host.frames(30);
        host.drag(640, 600, 640, 200, 10);
        host.until(false, 11, 300);
        host.frames(30);
        host.tap(500, 580);
        assertTrue(host.until(true, 30, 900));
        host.frames(60);
        host.tap(1190, 750);
        host.frames(30);
        host.tap(1190, 750);
        assertTrue(host.until(true, 33, 300));
        host.frames(60);

        // Sign-in is begun before the tap, and the assertion reads the last activity started for
        // result, which must be GmsScreen.
        CricketGameActivity.getInstance().beginUserInitiatedSignIn();
        host.tap(640, 513);
        Intent screen = Shadows.shadowOf(host.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(GmsScreen.class.getName(), screen.getComponent().getClassName());

        int coins = Wallet.getInstance().getTotalCoins();
        // The slot is tapped twice with 90 frames after each tap. The earlier total plus one
        // reward must match, so the second tap must add nothing.
        host.tap(640, 561);
        host.frames(90);
        host.tap(640, 561);
        host.frames(90);
        assertEquals(coins + WorldOfCricketAchievement.getReward(first), Wallet.getInstance().getTotalCoins());
        assertTrue(WorldOfCricketAchievement.isClaimed(first));
        assertFalse(WorldOfCricketAchievement.isAvailabelforClaim(first));
        assertTrue(((boolean[]) GlobalStorage.getInstance().getValue("APPON_ACHIEVEMENT_CLAIMED"))[first]);
        // Claiming leaves the engine on the same over screen.
        assertEquals(33, WorldOfCricketEngine.getWorldOfCricketEngineState());
        host.stop();
    }
}
