/*
 * Checks PlayerManager's squad lists and team strengths directly, without booting the game. The
 * first test walks every team up to TOTAL_TEAMS. The second compares the strength arrays of teams
 * 0 and 11, then raises one player's upgrade level and afterwards puts the old level back, so
 * later reads from getInst see the original squad.
 */
package com.garlevel.worldofcricket.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The squads the matches are built from, and the strengths simulated results come from.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {

    @Test
    public void everyTeamHasElevenPlayersInOrderOfTheirSequenceIds() {
        PlayerManager pm = PlayerManager.getInst();
        for (int team = 0; team < PlayerManager.TOTAL_TEAMS; team++) {
            ArrayList<Player> players = pm.getTeamList(team);
            assertEquals(11, players.size());
            for (int i = 0; i < players.size(); i++) {
                // Each player's sequence id must equal its list position, and getTeamID must map
                // it back to the team that listed it.
                assertEquals(i, players.get(i).getPlayerSequenceId());
                assertEquals(team, pm.getTeamID(players.get(i)));
            }
        }
        assertEquals("IND 1", pm.getTeamList(0).get(0).getName());
    }

    @Test
    public void strongerTeamsAndUpgradedPlayersGiveHigherStrengths() {
        PlayerManager pm = PlayerManager.getInst();
        int[] india = pm.getTeamStrength(0);
        int[] canada = pm.getTeamStrength(11);
        // Both of the first two strength values must be higher for team 0 than for team 11.
        assertTrue(india[0] > canada[0] && india[1] > canada[1]);

        Player p = pm.getTeamList(11).get(0);
        int level = p.getUpgradeLevel();
        // Level 100 for team 11's first player must lift that team's first strength value above
        // the earlier reading.
        p.setUpgradeLevel(100);
        assertTrue(pm.getTeamStrength(11)[0] > canada[0]);
        p.setUpgradeLevel(level);
    }
}
