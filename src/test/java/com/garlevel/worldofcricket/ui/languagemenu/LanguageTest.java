/*
 * Switches the game's language to Hindi and back to English through the main menu's settings, and
 * checks what each switch changes. The English QUICK_PLAY text is saved before the first switch.
 * It must differ under Hindi and match again under English, which shows that StringConstant's
 * fields are reloaded in place. The choose helper holds the tap sequence that both switches share.
 */
package com.garlevel.worldofcricket.ui.languagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.loacalization.LanguageIds;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Returning;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 7: the language row of the main menu's settings opens the language menu; a language is
 * kept and its texts (the tournament cups' names too) replace the others, and the game returns to
 * the settings; English brings the first texts back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LanguageTest {

    private static final int[] LANGUAGE_ROW = {640, 525}, ENGLISH = {304, 385}, HINDI = {528, 385};

    @Test
    public void choosingALanguageReloadsTheTextsAndIsKept() throws Exception {
        Returning.tutorialDone();
        GameHost host = new GameHost(null, System.out);
        assertTrue(Returning.toMainMenu(host));
        String quickPlay = StringConstant.QUICK_PLAY;

        Returning.tap(host, Returning.SETTINGS);
        host.frames(20);
        choose(host, HINDI);
        // After a language is chosen, the main menu is back in its settings state, not in the
        // language menu.
        assertEquals(WorldOfCricketMainMenu.SETTINGS_STATE, WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state());
        // The choice is written to storage under WOC_LANGUAGE_Index at once.
        assertEquals(LanguageIds.HINDI, GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index"));
        assertNotEquals(quickPlay, StringConstant.QUICK_PLAY);
        // The cup names are rebuilt as well: there are still five, and the first equals the
        // reloaded WorldCupTournament text.
        assertEquals(5, TournamentDiseigner.getTournamentCups().length);
        assertEquals(StringConstant.WorldCupTournament, TournamentDiseigner.getTournamentCups()[0]);

        choose(host, ENGLISH);
        // For English, the canvas's selected language is checked instead of storage. Both switches
        // end with the same QUICK_PLAY comparison.
        assertEquals(LanguageIds.ENGLISH, WorldOfCricketCanvas.getLanguageSelected());
        assertEquals(quickPlay, StringConstant.QUICK_PLAY);
        host.stop();
    }

    /**
     * Opens the language menu from the settings and taps one language. It asserts that the canvas
     * reaches state 1 after the row tap and state 2 after the language tap. Each tap is followed
     * by frames before the next step.
     */
    private static void choose(GameHost host, int[] language) {
        Returning.tap(host, LANGUAGE_ROW);
        assertTrue(host.until(false, 1, 100));
        host.frames(30);
        Returning.tap(host, language);
        assertTrue(host.until(false, 2, 100));
        host.frames(20);
    }
}
