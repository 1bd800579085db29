/*
 * Drives the app headlessly through Robolectric at a fixed 1280x800 landscape size, so that taps
 * at fixed pixel points land on the same buttons on every run. The single test turns music and
 * sound effects off from the main menu's settings, then enters a match, pauses it and turns both
 * back on from the pause menu. After each half it checks two things: the SoundManager singleton's
 * state and the stored flags. The halves must run in this order, because the pause-menu taps
 * toggle the state that the settings taps left behind.
 */
package com.garlevel.worldofcricket.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Returning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 8: music and sound effects switch off in the main menu's settings and back on with the
 * pause menu's round buttons; each switch is kept at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SoundTogglesTest {

    @Test
    public void settingsAndPauseMenuSwitchMusicAndSound() throws Exception {
        // Runs before the host is built, so the host starts with the tutorial already marked done.
        Returning.tutorialDone();
        GameHost host = new GameHost(null, System.out);
        assertTrue(Returning.toMainMenu(host));
        SoundManager sound = SoundManager.getInstance();

        Returning.tap(host, Returning.SETTINGS);
        host.frames(20);
        host.tap(640, 343);
        host.tap(640, 434);
        assertTrue(sound.isMusicOff() && sound.isSoundOff());
        // The stored keys read true once sound is off, so each stored flag means "off", not "on".
        assertEquals(true, GlobalStorage.getInstance().getValue("cricket_isMusic"));
        assertEquals(true, GlobalStorage.getInstance().getValue("cricket_isVolume"));
        host.back();
        host.frames(20);

        assertTrue(Returning.toMatch(host));
        host.frames(30);
        host.back();
        assertTrue(host.until(true, 29, 30));
        host.frames(30);
        // The pause-menu buttons are placed by Constants rather than by literal points, unlike the
        // settings taps above.
        host.tap(Constants.MUSIX_X, Constants.MUSIX_Y);
        host.tap(Constants.SFX_X, Constants.SFX_Y);
        assertTrue(!sound.isMusicOff() && !sound.isSoundOff());
        assertEquals(false, GlobalStorage.getInstance().getValue("cricket_isMusic"));
        assertEquals(false, GlobalStorage.getInstance().getValue("cricket_isVolume"));
        host.stop();
    }
}
