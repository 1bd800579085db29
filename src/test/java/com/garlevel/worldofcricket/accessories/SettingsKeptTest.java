/*
 * Checks that switching music and sound off in settings, and the analytics profile's id and launch
 * count, come back from storage after the game stops and its loaders re-read the store. It boots a
 * returning player to the main menu, records the profile, taps the two settings toggles, backs out
 * and stops the host. It then re-initialises GlobalStorage and calls the loaders by hand.
 */
package com.garlevel.worldofcricket.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.sounds.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 74: music and sound switched off in the main menu's settings, and the player's analytics
 * profile (id, launch count), come back from storage when the game starts again and its loaders
 * read the store anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingsKeptTest {

    @Test
    public void settingsAndProfileOutliveARestart() throws Exception {
        Returning.tutorialDone();
        // No device folder, so the data stays in the application's own data folder, which this
        // same test reads back.
        GameHost host = new GameHost(null, System.out);
        assertTrue(Returning.toMainMenu(host));
        FlurryAnalyticsData profile = FlurryAnalyticsData.getInstance();
        String user = profile.getUserID();
        int launches = profile.getLaunchCounter();

        Returning.tap(host, Returning.SETTINGS);
        host.frames(20);
        // The two taps that switch music and sound off, each followed by its four frames.
        host.tap(640, 343);
        host.tap(640, 434);
        host.back();
        host.frames(20);
        host.stop();

        // the next start: the store read anew, the loaders of the start
        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        SoundManager sound = SoundManager.getInstance();
        // Both flags are cleared first, so the assert below can only pass if loadSoundRMS read
        // them from storage.
        sound.isMusicOff = false;
        sound.isSoundOff = false;
        sound.loadSoundRMS();
        assertTrue(sound.isMusicOff && sound.isSoundOff);
        profile.loadRMS();
        assertEquals(user, profile.getUserID());
        assertEquals(launches + 1, profile.getLaunchCounter());
    }
}
