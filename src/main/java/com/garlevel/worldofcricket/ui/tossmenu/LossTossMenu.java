/*
 * Shown when the opponent wins the toss: reset names the opponent, picks batting or bowling for
 * them at random and sets the user's batting flag, and the play button then configures and starts
 * the match. load builds the layout into MenuHandler's container, which receives the paint and
 * pointer input this singleton forwards. The event handler only plays a sound and raises
 * playPressed; the next paint of the play button draws it enlarged, clears the flag, fills the
 * match settings for the current play mode, reports the start to analytics and moves the canvas to
 * state 4.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

public class LossTossMenu implements MenuInterface {

    /**
     * Country whose flag is drawn; reset always sets it to the opponent.
     */
    int CountryId = 0;
    public static final int FLAG_CONTROL_ID = 8;
    public static final int FLAG_CONTROL_INDENTIFIER = 506;

    public static final int PLAY_CONTROL_ID = 5;
    public static final int PLAY_CONTROL_INDENTIFIER = 507;

    int battingOuterColor = 0xffbd9019;
    int battingInnerColor = 0xffffbc27;
    private int offset = Util.getScaleValue(4, Constants.yScale);

    private static LossTossMenu instance;

    public static LossTossMenu getInstance() {

        if (instance == null) {
            instance = new LossTossMenu();
        }
        return instance;
    }

    @Override
    public void update() {
    }

    @Override
    public void paint(Canvas c, Paint paintObject) {
        // Centres the menu background: e.g. a 1200-wide image on a 1280-wide screen gives x =
        // (1280 - 1200) >> 1 = 40; the container is painted over it.
        GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
        MenuHandler.getInstance().getLossTossMenuContainer().paintUI(c, paintObject);

    }

    @Override
    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getLossTossMenuContainer().pointerPressed(x, y);
    }

    @Override
    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getLossTossMenuContainer().pointerDragged(x, y);
    }

    @Override
    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getLossTossMenuContainer().pointerReleased(x, y);
    }

    @Override
    public void OnBackPressed() {

    }

    @Override
    public void load() {
        try {
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);

            // The layout is authored for 1280x800 and scaled to the screen while loading, using
            // the font registered just above.
            MenuHandler.getInstance().setLossTossMenuContainer(Util.loadContainer(GTantra.getFileByteData("/lossTossScreen.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
            MenuHandler.getInstance().getLossTossMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Event ids 4 and 0 count as a press; the flag guard plays the sound once and
                    // queues one match start however many events arrive before the next paint.
                    if (event.getEventId() == 4 || event.getEventId() == 0) {
                        switch (event.getSource().getId()) {
                            case PLAY_CONTROL_ID:
                                if (!playPressed) {
                                    SoundManager.getInstance().playSound(17);
                                    playPressed = true;
                                }
                                break;

                        }
                    }
                }
            });
        } catch (Exception e) {
        }
        // Runs after the try block whether or not loading succeeded, releasing the resources
        // registered for the loader.
        ResourceManager.getInstance().clear();

        // Control 2 gets a solid dark-blue fill with a white border in normal and selected states;
        // control 4 gets a translucent black fill and a white border.
        Control control = Util.findControl(MenuHandler.getInstance().getLossTossMenuContainer(), 2);
        control.setBgColor(0xff353d6b);
        control.setSelectionBgColor(0xff353d6b);
        control.setBorderColor(0xffffffff);
        control.setSelectionBorderColor(0xffffffff);
        control.setBgType(2);
        control = Util.findControl(MenuHandler.getInstance().getLossTossMenuContainer(), 4);
        control.setBorderColor(0xffffffff);
        control.setBgColor(0x90000000);
        control.setSelectionBgColor(0x90000000);

        Util.reallignContainer(MenuHandler.getInstance().getLossTossMenuContainer());
    }

    @Override
    public void unload() {
        MenuHandler.getInstance().setLossTossMenuContainer(null);

    }

    @Override
    public void reset() {
        // The opponent is always the toss winner here, so its name heads the message and its flag
        // is shown.
        CountryId = Constants.OPP_COUNTRY_ID;
        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getLossTossMenuContainer(), 3);
        textControl.setPallate(0);
        textControl.setSelectionPallate(0);
        textControl.setText(PlayerManager.getCountryName(CountryId) + " " + StringConstant.won_the_toss);
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getLossTossMenuContainer(), 9);
        textControl.setPallate(0);
        textControl.setSelectionPallate(0);
        // The opponent picks batting or bowling at random
        int random = WorldOfCricketProjectHelper.getRandomNumber(1, 100);

        // An even roll means the opponent bats, so IS_USER_BATTING becomes false; e.g. 42 gives
        // false with the Selected_to_bat text, while 37 gives true with the Selected_to_ball text.
        // The roll happens on every reset, so showing the screen again can change the choice.
        if (random % 2 == 0) {
            Constants.IS_USER_BATTING = false;
            textControl.setText(StringConstant.Selected_to_bat);

        } else {
            Constants.IS_USER_BATTING = true;
            textControl.setText(StringConstant.Selected_to_ball);
        }
        // Realigned after both texts change, since they vary with the country and the random
        // choice.
        Util.reallignContainer(MenuHandler.getInstance().getLossTossMenuContainer());

    }

    /**
     * Set by the event handler and cleared by paintCustomControl once the press has been acted on.
     */
    private boolean playPressed = false;

    @Override
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
        switch (id) {
            case PLAY_CONTROL_ID:
                if (playPressed) {
                    c.save();
                    // Grows the button 10% about its centre for the single frame that acts on the
                    // press; e.g. width 300 and height 100 at 0,0 pivot on (150,50).
                    c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 31, x, y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);
                    c.restore();
                    // Cleared before the match starts, so the start runs once per press.
                    playPressed = false;
                    // Play modes 0 and 3 both read the quick-play settings and differ only in
                    // title; mode 1 reads the current tournament's settings and keeps the existing
                    // title. Any other mode leaves the previous ball count and difficulty in
                    // place.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                        // Overs chosen in the settings times 6 balls per over; e.g. 20 overs gives
                        // 120 TOTAL_BALLS.
                        Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex())
                                * 6;
                        Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
                        Constants.CURRENT_MATCH_TITLE = StringConstant.QUICK_PLAY.toUpperCase();
                        WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                    } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex())
                                * 6;
                        Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel();
                        Constants.CURRENT_MATCH_TITLE = StringConstant.TEST_MATCH.toUpperCase();
                        WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                    } else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {

                        Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex())
                                * 6;
                        Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
                        // Tournament matches come from the tournament's own generator rather than
                        // generateNextQuickPlayMatch.
                        TournamentDiseigner.getCurrentTournament().generateNextTournamentMatch();
                    }
                    // Reported after the settings above, so analytics sees this match's ball
                    // count, its difficulty and the batting side chosen in reset.
                    CustomAnalytics.StartMatchAfterToss(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID, Constants.TOTAL_BALLS / 1, Constants.CURRENT_MATCH_DIFFICULTY, CustomAnalytics.getSeries(Constants.CURRENT_PLAY_MODE_STATE), false, Constants.IS_USER_BATTING, FlurryAnalyticsData.getInstance().getMatchesPlayed());
                    // Canvas state 4 is entered last, after the match has been generated.
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

                } else {
                    GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 31, x, y, prefferedWidth, prefferedHeight, offset, battingOuterColor, battingInnerColor, c, paintObject);

                }
                break;

            case FLAG_CONTROL_ID:
                // Draws the opponent's flag, as set by reset.
                GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, paintObject);
                break;

        }
    }
}
