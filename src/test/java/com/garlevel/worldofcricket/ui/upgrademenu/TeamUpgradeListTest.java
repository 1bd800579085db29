/*
 * Opens the Upgrade tile's team list, slides the flag strip to a different team, and checks the
 * listed rows against it. It then opens a row's training and steps back twice, to the list and to
 * the main menu. The helpers read the rows from the container with id 9 in MenuHandler's list
 * container. They cast each child to the row control, so a change to that layout breaks them
 * first.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GameHost;
import com.garlevel.worldofcricket.accessories.TutorialDone;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 57: the Upgrade tile lists a team's players; sliding the flag strip lists another team;
 * TRAIN on a row opens that player's training, and back leads to the list and the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TeamUpgradeListTest {

    @Test
    public void flagStripChoosesTheTeamWhosePlayersAreListed() throws Exception {
        GameHost host = TutorialDone.bootToMainMenu();
        host.tap(1100, 600);
        assertTrue(host.until(false, 24, 60));
        host.frames(60);
        int first = shownTeam();
        // A 240-pixel drag to the left on the flag strip moves it on to another team.
        host.drag(750, 232, 510, 232, 10);
        host.frames(60);
        int second = shownTeam();
        assertNotEquals(first, second);
        // The flag container's country must be the team whose players are now listed.
        assertEquals(second, AllTeamUpgradeMenu.getInstance().getUserflagContainer().getCountryId());

        // The row at y 487 is row 1 (row 0 sits at y 434 in VideoUpgradeTest), so the upgrade page
        // must open on that row's player.
        host.tap(1050, 487);
        assertEquals(23, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        assertEquals(row(1).getPlayer(), UpgradeMenu.getInstance().getPlayer());
        host.back();
        // Back goes one level at a time: from the upgrade page (23) to the list (24), then to the
        // main menu (2).
        assertEquals(24, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.back();
        assertEquals(2, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
        host.stop();
    }

    /** The team of every listed player (all the same). */
    private static int shownTeam() {
        ScrollableContainer rows = rows();
        int team = PlayerManager.getInst().getTeamID(row(0).getPlayer());
        for (int i = 0; i < rows.getSize(); i++) {
            assertEquals(team, PlayerManager.getInst().getTeamID(row(i).getPlayer()));
        }
        assertEquals(PlayerManager.PLAYERS_PER_TEAM, rows.getSize());
        return team;
    }

    private static AllPlayerUpgradeMenuPlayerCustomControl row(int i) {
        return (AllPlayerUpgradeMenuPlayerCustomControl) rows().getChild(i);
    }

    private static ScrollableContainer rows() {
        // Control 9 of the list container holds the player rows; row reads its children by index.
        return (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 9);
    }
}
