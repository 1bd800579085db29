/*
 * Loads every .menuex asset named in MENUS into a control tree and checks each of its "type:ids"
 * entries against that tree. The test walks the rows, splits each entry into a type code and
 * comma-separated items, and passes each item to check(). check() finds controls by id through
 * Util.findControl, resolves the type code through type(), and asserts that the control exists,
 * has the right class, can be selected or carries the expected custom identifier.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.WorldOfCricketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Every menu file in the assets loads into a container that holds the controls its menu looks up,
 * of the type the menu casts them to, custom controls with the identifier the menu draws them by,
 * and the controls whose clicks the menu reacts to are selectable.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFilesTest {

    /**
     * Prefix for any type code that is not one of the fixed codes in type(), so
     * "ui.tossmenu.TossMenuCustomControl" resolves to a class under the game package.
     */
    private static final String GAME = "com.garlevel.worldofcricket.";

    /**
     * Menu file, then "type:ids". Types: X any control, C Container, S ScrollableContainer, T
     * TextControl, M MultilineTextControl, I ImageControl, TabC TabControl, TabP TabPane, E a
     * selectable control (a click the menu reacts to), else a custom control class under GAME.
     * Ids: N or N-M, N/identifier for custom controls, N* for every child of container N.
     */
    private static final String[][] MENUS = {
        { "tossScreen", "X:2", "T:3", "ui.tossmenu.TossMenuCustomControl:5/501,6/502" },
        { "wonTossScreen", "X:2,4", "T:3", "ui.tossmenu.TossMenuCustomControl:5/504,6/505,8/503", "E:5,6" },
        { "lossTossScreen", "X:2,4", "T:3,9", "ui.tossmenu.TossMenuCustomControl:5/507,8/506", "E:5" },
        { "watchvideo", "T:6-8", "WatchVideoCustom:2/990,4/991,5/992", "E:4,5" },
        { "NewBatsMan", "X:1-3", "T:13-16,18,23", "E:24",
            "ui.newbatsman.NewBatsmanMenuCustomControl:12/1000,19/1001,17/1002,21/1003,24/1004" },
        { "NextBowlerMenu", "X:1-3,8,9,11,14,15,24,27,35,56,59,60,65,69,73,75,80,84,88,90,95,99,103",
            "T:4,23,26,29,43-47,53,58,64,66,68,70,72,74,79,81,83,85,87,89,94,96,98,100,102,104,106-108,112", "M:54,57",
            "ui.nextbowlermenu.NextBowlerMenuCustomControl:111/802,40/803,41/804,77/804,92/804,42/805,48/806,50/807,"
                + "51/808,52/809,62/810,22,25,28" },
        { "OjectiveMenu", "C:3", "X:1,2,5-9,11-14,24,27,35", "T:4,16-19,21,23,26,29,43-47,50-52",
            "ui.objectivemenu.ObjectiveMenuCustomControl:20/701,22/702,25/702,28/702,40/703,41/704,42/705,48/706" },
        { "multiplayer_OjectiveMenu", "C:3", "X:1,2,5,6,11,13,57,59", "I:56,63", "T:4,16-19,54,61,65-67,69,71,72",
            "ui.objectivemenu.Mulitplayer_ObjectiveMenuCustomControl:20/9001,60/9002,48/9006" },
        { "batsmanOut", "X:1,2,4,9,18", "T:7,8,10,17,19", "ui.outmenu.BatsmanOutPopupMenuCustomControl:22/996,23/997",
            "E:22,23" },
        { "pauseMenu", "S:1", "C:1*", "C:2,4,6,8,10,12,15", "E:4,6,8,10,12,15" },
        { "autoPlay", "S:2", "T:14", "M:10", "ui.autoplay.AutoPLayClose:4/8001", "ui.autoplay.AutoPlayFlags:7/8002,9/8002",
            "ui.autoplay.AutoPlayButton:12/8003,13/8003", "E:4,12,13" },
        { "ftuePopup", "X:1", "S:2,5", "M:6", "ftue.FtuePopupImage:4/8501", "ftue.FtueButton:7/8502", "E:7" },
        { "chat", "S:1", "ui.chatmenu.ChatMenuCustomControl:5-8/6000,24-27/6000,9-10/6001,12-13/6001,21-23/6001,16-19/6002",
            "E:5-10,12,13,16-19,21,22,24-27" },
        { "playerSelection", "X:0,3", "S:1,8,9", "T:7", "ui.batsmanselection.PlayerSelectionFlagCustomControl:5/301" },
        { "upgradePlayer", "X:0,1,3,10,12,14", "S:8,9", "T:6,7,11", "ui.batsmanselection.PlayerSelectionFlagCustomControl:5/301",
            "ui.upgrademenu.UpgradeMenuFlagSelectionCustomControl:13,15,16", "E:15,16" },
        { "upgradepopup", "X:1", "S:5,7,12,15,17", "M:9", "T:13,18,26", "ui.upgrade.UpgradeLevelControl:11/7005,16/7005",
            "ui.upgrade.UpgradeBuyControl:14/7008,19/7008" },
        { "ProMenu", "X:1,4,7", "T:6,9,10,13,16", "ui.upgrademenu.AllTeamProPopUpCustomControl:11/3001,17/3001,14/3002",
            "E:7,14" },
        { "teamSelection", "X:2,6,7", "T:4,5,8,9,25,26", "ui.teamselection.TeamSelectionCustomControl:12/101,13/101" },
        { "singleTeamSelection", "X:2,6,27", "T:4,5,8,25,29",
            "ui.singleteamselection.SingleTeamSelectionCustomControl:12/1101" },
        { "settingMenu", "C:1,3,7,12,19,21,30", "T:6,11,20,29,37",
            "ui.settingmenu.MatchSettingMenuStediumCustCtrl:7*,34/200,35/201,36/202",
            "ui.settingmenu.MatchSettingMenuOversCustCtrl:12*,13/203,14/204,15/205,16/206,17/207,18/208",
            "ui.settingmenu.MatchSettingMenuDifficultyLvlCustCtrl:21*,22/209,23/210,24/211",
            "ui.settingmenu.MatchSettingMenuSeriesCustCtrl:30*,31/212,32/213,33/214", "E:13-18,22-24,31-36" },
        { "worldCupMatchScreen", "C:1,12,19,21", "T:6,11,20,37,38,42,43", "X:44,47,48",
            "ui.worldcupmatch.WorldCupMatchScreenCustomControl:45/1301,46/1302,49/1304",
            "ui.worldcupmatch.WorldCupMatchVsTeamInfoCustomControl:39/1303",
            "ui.settingmenu.MatchSettingMenuOversCustCtrl:12*,13/203,14/204,15/205,16/206,17/207,18/208",
            "ui.settingmenu.MatchSettingMenuDifficultyLvlCustCtrl:21*,22/209,23/210,24/211", "E:13-18,22-24,45-48" },
        { "fixtureMenu", "X:7,9-11", "S:12,13", "T:8", "ui.fixture.FixtureMenuCustomControl:4/1201,5/1202,6/1202",
            "E:5,6" },
        { "standings", "C:1,11", "X:7,9,13", "S:12,14,15,20", "T:8",
            "ui.standings.StandingsMenuButtonCustomCtrl:5/1401,6/1402", "E:5,6" },
        { "SeriesMenu", "X:2-4", "S:5", "T:8,11-13", "ui.seriesmenu.MatchSeriesMenuGenericCustomControl:7/1601,10/1601" },
        { "SeriesVictoryMenu", "X:1", "T:2,4", "ui.seriesmenu.MatchSeriesMenuGenericCustomControl:3/1602" },
        { "ChallengesMenuMode1", "X:1,2,4,5", "S:8", "T:6,7", "ui.challengemode.ChallengeMenuGenericCustomControl:9/601,10/601" },
        { "ChallengesMenuMode2", "X:1,2,4,5", "S:8", "T:6,7",
            "ui.challengemode.ChallengeMenuGenericCustomControl:9/601,10/601,11/602" },
        { "ResultMenu", "X:1,4,5,8,9,17,21,25,29,33,37,46,50,54,59,63,67,78,81,84,89", "C:88",
            "T:6,7,18,20,23,24,27,28,31,32,35,36,39,40,48,49,52,53,56,57,61,62,65,66,69,70,77,79,83,86,87", "M:92-94",
            "ui.result.ResultMenuCustomControl:41/901,43/901,72-74/902,80/903,82/903,85/903" },
        { "Quick_ResultMenu", "X:1,4,5,8,9,17,21,25,29,33,37,46,50,54,59,63,67,89", "C:88",
            "T:6,7,18,20,23,24,27,28,31,32,35,36,39,40,48,49,52,53,56,57,61,62,65,66,69,70,77,87", "TabC:95",
            "TabP:96,98", "S:97,99", "ui.result.QuickPlay_ResultMenuCustomControl:41/11111,43/11111" },
        { "Challenges_ResultMenu", "X:1,4,5,8,9,89", "C:88", "T:6,7,18,20,23,24,27,28,31,32,35,36,39,40,87,96",
            "TabC:91", "TabP:92,94", "S:93,95",
            "ui.result.Challenges_ResultMenuCustomControl:41/9996,43/9996,72-74/9997,80/9998,82/9998,85/9998,97/9999" },
        { "FirstInningResultMenu", "X:4,5,17,21,25,29,33,37,46,50,59,63,90-93",
            "T:6,18,20,23,24,27,28,31,32,35,36,39,40,95", "ui.result.ResultMenuCustomControl:41/901,43/901,94/904" },
        { "TestMatchResultMenu", "X:1,4,5,17,21,29,33,46,50,59,63,89,101", "C:88",
            "T:6,7,18,20,23,24,31,32,35,36,48,49,52,53,61,62,65,66,87,102",
            "ui.testmatchresultmenu.TestMatchResultMenuCustomControl:41/12111,43/12111,104/12111" },
        { "win_loose", "X:1,5", "ui.result.WinLooseMenuCustomControl:2/1501,3/1502,4/1503,6/1504,7/1505", "E:6,7" },
        { "multiplayer_win", "X:1,5,18,21",
            "ui.result.Multiplayer_WinCustomControl:2/6051,3/6052,4/6053,6/6054,7/6055,8/6056,10/6057,11/6058,15-17",
            "E:6,7" },
        { "tournament_win_loose", "X:1,5",
            "ui.tournamentWin.TournamentWinLooseMenuCustomControl:2/1801,3/1802,4/1803,6/1804,7/1805", "E:6,7" },
        { "rewardVideoPopup", "M:2", "T:4", "ui.tournamentWin.RematchRewardControl:7/3602,8/3603", "E:7,8" },
        { "confirmationPopup", "S:9", "M:5", "T:7", "ui.popup.ConfirmationButton:3/7501,4/7501", "E:3,4" },
        { "UnlockConfirmMenu", "C:2,3", "T:4", "M:5", "ui.confirmunlock.OverUnlockPopuMenuCustomControl:7/450,8/451",
            "E:7,8" },
        { "inAppPurchseMenu", "X:1,2,4,5,12,17", "S:8,15", "T:6,7", "ui.inapppurchase.InAppPurchaseArrowCustomCtrl:9/751,10/751",
            "E:13,14,17" },
        { "comboPackMenu", "X:2", "T:4,9-11", "ui.inapppurchase.ComboPackPurchaseMenuCustomCtrl:12/780", "E:5,12" },
        { "LanguageMenu", "X:1-3", "T:4", "ui.languagemenu.LanguageMenuCustomControl:5/1901,6/1902,10/1903,12/1904,"
            + "13/1905,14/1906,16/1907", "E:5,6,10,12-14,16,17" },
        { "dailyRewards", "S:8", "T:6,7,18", "rewards.DailyRewardsCustomControl:8*", "rewards.RewardsButton:19/8902,20/8902" },
        { "mainMenu", "ui.mainmenu.WorldOfCricketMainMenuCustomControl:2/230,3/231,4/232,5/233,6/234,7/235,8/241,"
            + "9/255,10/265", "E:2-8,10" },
        { "mainMenuSettings", "T:3", "ui.settingmenu.SettingsCustomControl:10-12", "E:10-12" },
        { "playerProfile", "T:2,6-13",
            "ui.playerprofile.PlayerProfileScreenCustomControl:3/7054,4/7053,5/7051,14/7052", "E:3-5,14" },
    };

    /**
     * Rows are checked in order, and the first failed assertion ends the test, so menus after a
     * failure go unchecked.
     */
    @Test
    public void everyMenuFileHoldsTheControlsItsMenuLooksUp() throws Exception {
        // The combo pack's buy button reads the store prices from the game's activity when made.
        Robolectric.buildActivity(WorldOfCricketActivity.class).create();
        // menu[0] is the file name without its .menuex extension, and every later element is one
        // spec.
        for (String[] menu : MENUS) {
            ScrollableContainer root = load(menu[0]);
            for (int i = 1; i < menu.length; i++) {
                // Class names contain no colon, so spec[0] is the type code and spec[1] the item
                // list. "ui.tossmenu.TossMenuCustomControl:5/501,6/502" checks 5/501 and 6/502
                // separately, and each failure message names the menu and the item.
                String[] spec = menu[i].split(":");
                for (String ids : spec[1].split(",")) {
                    check(menu[0] + " " + spec[0] + ":" + ids, root, spec[0], ids);
                }
            }
        }
    }

    /** The control tree of a menu file, not laid out: the sizes of custom controls need the game. */
    private static ScrollableContainer load(String name) throws Exception {
        // The asset is opened by name with .menuex appended, and a missing file throws, which
        // fails the whole test.
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name + ".menuex");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // The stream is copied in 4096 byte chunks until read reports no more data, because
        // MenuLoader takes the whole file as one array.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return MenuLoader.load(out.toByteArray(), 1280, 800, 1280, 800, true);
    }

    private static void check(String where, ScrollableContainer root, String type, String ids) throws Exception {
        // An item ending in * checks every child of container N. The container must have at least
        // one child, so an empty one cannot pass with no checks, and an id that is missing or not
        // a Container throws instead of failing an assertion.
        if (ids.endsWith("*")) {
            Container parent = (Container) Util.findControl(root, Integer.parseInt(ids.substring(0, ids.length() - 1)));
            assertTrue(where, parent.getSize() > 0);
            for (int i = 0; i < parent.getSize(); i++) {
                assertTrue(where, type(type).isInstance(parent.getChild(i)));
            }
            return;
        }
        // Items are parsed as a range followed by an optional identifier. "72-74/902" gives first
        // 72, last 74 and identifier 902 for each id, while "22" gives first and last 22 and no
        // identifier check.
        int slash = ids.indexOf('/');
        String range = slash < 0 ? ids : ids.substring(0, slash);
        int dash = range.indexOf('-');
        int first = Integer.parseInt(dash < 0 ? range : range.substring(0, dash));
        int last = dash < 0 ? first : Integer.parseInt(range.substring(dash + 1));
        for (int id = first; id <= last; id++) {
            // Each id in the range is looked up on its own, so one missing id in "5-10" fails with
            // that id in the message.
            Control control = Util.findControl(root, id);
            assertNotNull(where + ": no control " + id, control);
            // E entries check only that the control can be selected and ignore its class, so a row
            // may list the same id under a type and under E.
            if (type.equals("E")) {
                assertTrue(where + ": " + id + " not selectable", control.isSelectable());
                continue;
            }
            assertTrue(where + ": " + id + " is a " + control.getClass().getName(), type(type).isInstance(control));
            // The identifier is read through a CustomControl cast, so a slash belongs only on
            // custom control types; on a fixed type such as T the cast would throw.
            if (slash >= 0) {
                assertEquals(where, Integer.parseInt(ids.substring(slash + 1)), ((CustomControl) control).getIdentifier());
            }
        }
    }

    /**
     * The switch matches whole strings, so "T" and "TabC" stay distinct. Any other code is loaded
     * as a class under GAME, and a misspelt class name throws ClassNotFoundException, which fails
     * the test.
     */
    private static Class<?> type(String type) throws ClassNotFoundException {
        switch (type) {
            case "X":
                return Control.class;
            case "C":
                return Container.class;
            case "S":
                return ScrollableContainer.class;
            case "T":
                return TextControl.class;
            case "M":
                return MultilineTextControl.class;
            case "I":
                return ImageControl.class;
            case "TabC":
                return TabControl.class;
            case "TabP":
                return TabPane.class;
            default:
                return Class.forName(GAME + type);
        }
    }
}
