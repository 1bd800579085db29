/*
 * Checks UpgradeManager against one player at a time. The first test reads two options with a step
 * of 10 and costs of 450 and 1000. It then buys the first option by adding the step to the
 * player's upgrade level, and checks that timing reaches the promised value and top bowling speed
 * rises. The second test checks that at level 100 nothing is offered and getMaxUpgradeDetails
 * reports a cost of -1.
 */
package com.garlevel.worldofcricket.upgrades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.players.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * What a training costs and what it changes, as the upgrade menu offers and applies it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    @Test
    public void trainingCostsCoinsAndRaisesTheSkillsItShows() {
        UpgradeManager um = UpgradeManager.getInst();
        Player p = new Player("IND 7", 6, 6, Player.RIGHT_HAND, 40, Bowler.FAST_BOWLER, 80, 80, Player.ALL_ROUNDER);
        ArrayList<UpgradeLevel> options = um.getUpgradeOptions(p);
        assertEquals(2, options.size());
        UpgradeDetails details = um.getUpgradeDetails(p, options.get(0));
        assertEquals(10, details.getPerToIncr());
        assertEquals(450, details.getCost());
        assertEquals(1000, um.getUpgradeDetails(p, options.get(1)).getCost());

        // The test takes the first skill in the details list to be timing, so its old value must
        // equal the batting timing read before the raise.
        UpgradeSkill timing = details.getList().get(0);
        int oldTiming = um.getBattingUpgradeLevel(p).getTiming();
        assertEquals(String.valueOf(oldTiming), timing.getOldValue());
        int oldSpeed = um.getMaxBowlingSpeed(um.getBowlingUpgradeLevel(p), p);
        // The menu's purchase is reproduced by raising the upgrade level directly, so the later
        // batting and bowling reads reflect the bought step of 10.
        p.setUpgradeLevel(p.getUpgradeLevel() + details.getPerToIncr());
        assertEquals(timing.getNewValue(), String.valueOf(um.getBattingUpgradeLevel(p).getTiming()));
        assertTrue(um.getBattingUpgradeLevel(p).getTiming() > oldTiming);
        assertTrue(um.getMaxBowlingSpeed(um.getBowlingUpgradeLevel(p), p) > oldSpeed);
    }

    @Test
    public void noTrainingIsOfferedPastTheTopLevel() {
        UpgradeManager um = UpgradeManager.getInst();
        Player p = new Player("IND 1", 0, 0, Player.RIGHT_HAND, 90, Bowler.NA_BOWLER, 90, 45, Player.BATSMAN);
        assertEquals(1, um.getUpgradeOptions(p).size());
        // A player with one option at the start has none left at level 100.
        p.setUpgradeLevel(100);
        assertTrue(um.getUpgradeOptions(p).isEmpty());
        assertEquals(-1, um.getMaxUpgradeDetails(p).getCost());
    }
}
