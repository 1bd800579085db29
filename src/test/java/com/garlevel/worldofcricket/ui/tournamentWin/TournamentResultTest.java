/*
 * Opens a cup from the Tournaments tile, wins every match through the Tournament object directly
 * rather than playing them, and returns to the hub. The hub must show the result once with its
 * 500-coin prize and must not show it again. winEveryMatch sets the country ids in Constants
 * before each onWin, because the cup credits the win from them.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.SetupSteps;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 23: back on the hub of a cup the player has won to its final, the result comes once, with
 * its prize of 500 coins to collect; then the hub again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TournamentResultTest {

    /**
     * What the player's matches to the won final leave: each time the hub plays the other teams'
     * fixtures up to India's next, the toss makes it the current match and the result menu
     * credits India with the win.
     */
    private static void winEveryMatch(Tournament cup) {
        // Without this, onWin could credit a country other than the cup's user.
        Constants.USER_COUNTRY_ID = cup.getUserCountryId();
        // The 20-pass cap stops the loop even if the cup never completes; the isComplete assert
        // afterwards then fails.
        for (int i = 0; i < 20 && !cup.isComplete(); i++) {
            // The schedule is read before generateNextMatch, in the same order the hub uses.
            cup.getCurrentMatchScheDule();
            cup.generateNextMatch(true, 0, 6);
            // The opponent id comes from the match that was just generated, so each onWin is
            // credited against that match's opponent.
            Constants.OPP_COUNTRY_ID = cup.getCurrentMatch().getOpponentTeamId();
            cup.onWin(2, 0);
        }
    }

    @Test
    public void theWonCupPaysItsPrize() throws Exception {
        GameHost host = SetupSteps.bootToMainMenu();
        // The Tournaments tile leads to canvas 18, the cup at (606, 500) to 7, and Next to the cup
        // hub, canvas 15.
        assertTrue(SetupSteps.tapTo(host, SetupSteps.TOURNAMENTS_X, SetupSteps.QUICK_PLAY_Y, 18));
        assertTrue(SetupSteps.tapTo(host, 606, 500, 7));
        assertTrue(SetupSteps.tapTo(host, SetupSteps.NEXT_X, SetupSteps.BUTTONS_Y, 15));
        Tournament cup = TournamentDiseigner.getCurrentTournament();
        winEveryMatch(cup);
        assertTrue(cup.isComplete());
        // The last scheduled match is the final, and its winner id must be 0, the user's country
        // in this setup.
        assertEquals(0, cup.getMatch_Sedule().get(cup.getTotalMatches() - 1).getWonTeamID());
        // The balance before claiming. The prize is checked as exactly 500 more than this.
        int coins = Wallet.getInstance().getTotalCoins();
        // the standings and back: the hub again, which finds the cup complete
        assertTrue(SetupSteps.tapTo(host, 395, 505, 16));
        host.back();
        // Going back to the hub finds the cup complete and shows the result screen, canvas 25.
        assertTrue("result", host.until(false, 25, 60));
        // CLAIM 500 (taken once the title's animations are over), the coins fly to the wallet
        for (int i = 0; i < 30 && !host.until(false, 15, 15); i++) {
            host.tap(500, 667);
        }
        assertEquals(15, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        assertEquals(coins + 500, Wallet.getInstance().getTotalCoins());
        // once: the hub does not show it again
        assertTrue(SetupSteps.tapTo(host, 395, 505, 16));
        host.back();
        // The second visit must land on the hub and stay there for 10 frames, which shows the
        // result is not offered twice.
        assertTrue(host.until(false, 15, 60));
        host.frames(10);
        assertEquals(15, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.stop();
    }
}
