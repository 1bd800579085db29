/*
 * Shows the test-match scorecard between days, between innings and at the end of the match, and
 * decides where the game goes next. The caller sets internalState through setInternalState() and
 * builds the layout with load() before reset(), because reset() reads and writes controls of the
 * container that load() stores in MenuHandler. reset() moves the current match's day and innings
 * counters on, works out the result at match end, and calls setText(), which fills the text
 * controls and the fields for the team panels. paintCustomControl() draws those panels, and
 * paint() plus the pointer callbacks pass work to the container and then to the home and next
 * buttons. The two buttons do nothing until reset() has finished and the following update() has
 * saved the game, because both check isSaved and isAllCalulationOver.
 */
package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;

/**
 * Every menu field below holds state for one result screen. getInstance() hands out one lazily
 * created object, so the values that reset() and setText() write are the same ones the paint
 * methods and button handlers later read.
 */
public class TestMatchResultMenu implements MenuInterface {

    /**
     * Created on the first getInstance() call and kept for the life of the class.
     */
    private static TestMatchResultMenu instance;
    /**
     * paint() subtracts this from the current clock to get the elapsed time it passes to the
     * generic message.
     */
    private long time;
    /**
     * Control ids from the menu layout. paintCustomControl() switches on these to decide which
     * team panel to draw inside a custom control.
     */
    public static final int USER_BG_CONTROL_ID = 41;
    public static final int OPPONENT_BG_CONTROL_ID = 43;
    public static final int PREVOUS_INNINGS_CONTROL_ID = 104;
    public static final int OBJETIVE_CONTROL_ID3 = 97;

    public static final int STAR_CONTROL_ID1 = 72;
    public static final int STAR_CONTROL_ID2 = 73;
    public static final int STAR_CONTROL_ID3 = 74;

    public static final int TICK_MARK_CONTROL_ID1 = 80;
    public static final int TICK_MARK_CONTROL_ID2 = 82;
    public static final int TICK_MARK_CONTROL_ID3 = 85;

    /**
     * Starts true so that update() does nothing before the first reset(). reset() sets it to
     * false, the next update() saves the game once and sets it back, and the home and next
     * handlers return early while it is false.
     */
    private boolean isSaved = true;
    /**
     * Set only as the last bookkeeping step of reset(); load() and the start of reset() clear it.
     * The buttons therefore ignore releases while a result is being prepared, and also after a
     * reset() that stopped partway through.
     */
    private boolean isAllCalulationOver = false;
    /**
     * Identifier for which getCustomWidth() and getCustomHeight() return the size of the
     * score-effect background. Any other identifier gets 0.
     */
    public static final int BG_CONTROL_INDENTIFIER = 12111;
    /**
     * Animation 5 of the score-effect group, fetched in load(). All three panel painters draw
     * through it, so load() must run before any custom control is painted.
     */
    private ENAnimation bgAnim = null;
    /**
     * Passed as the scale argument to every flag size query and to every flag draw. Position
     * arithmetic and drawing therefore use the same flag size.
     */
    private static final int FLAG_PERCENAGE = 30;
    /**
     * Horizontal gap between a flag and the country name beside it: 10 units scaled by the x scale
     * of the screen.
     */
    private int textPadding = Util.getScaleValue(10, Constants.xScale);
    boolean isObjectiveAchieved[] = { true, true, false };
    int userTeamId;
    int opponentTeamID;
    /**
     * Each row is a pair of control ids, {name control, runs control}, for one of the two listed
     * batsmen. Row i lines up with row i of the matching values array and out-flag array, and the
     * ids are looked up in the loaded container by setText().
     */
    int userBatsManIds[][] = { { 18, 20 }, { 23, 24 } };
    int oppBatsManIds[][] = { { 48, 49 }, { 52, 53 } };
    /**
     * A false entry makes paint() draw a "*" beside that batsman's runs. Rows where the opponent
     * has no innings yet are set to false by setText().
     */
    boolean isUserBatsManOut[] = { true, true };
    boolean isOppBatsManOut[] = { true, true };

    /**
     * Display strings as {name, runs}. The "N/A" and "-" defaults are also what setText() writes
     * when a side has no innings to show.
     */
    String userBatsManValues[][] = { { "N/A", "-" }, { "N/A", "-" } };

    String oppBatsManValues[][] = { { "N/A", "-" }, { "N/A", "-" } };

    /**
     * Control id pairs {name, figures} for the two listed bowlers of each side, indexed the same
     * way as the batsman arrays.
     */
    int userBallerIds[][] = { { 31, 32 }, { 35, 36 } };
    int oppBallerIds[][] = { { 61, 62 }, { 65, 66 } };

    /**
     * Bowler display strings as {name, "wickets-runs"}. Placeholders stay in the opponent rows
     * when there is no second innings to read.
     */
    String userBallerValues[][] = { { "N/A", "-" }, { "N/A", "-" } };

    String oppBallerValues[][] = { { "N/A", "-" }, { "N/A", "-" } };
    /**
     * Screen positions for the not-out star of each listed batsman, filled by setText(). Only rows
     * 0 and 1 are written or read, because both loops run over userBatsManIds.length, which is 2.
     */
    int userBatsManStarActualXY[][] = new int[3][2];
    int OppBatsManStarActualXY[][] = new int[3][2];

    /**
     * Text and ids for the current-innings panels. They hold the batting side and the bowling side
     * of the innings being shown, whichever of them the player controls.
     */
    String userTeamCountryName, opponentTeamCountryName;
    String userTeamOvers, opponentTeamOvers;
    String userTeamScore, opponentTeamScore;
    /**
     * Copied from the match at the start of reset(), before any innings increment. It therefore
     * indexes the innings that has just ended, and setText() accepts the values 0 to 3.
     */
    private int currentInningId;

    /**
     * Values for internalState. They pick what reset() advances, what setText() writes in the
     * status line, and where onNextPressed() goes.
     */
    public static final int DAY_OVER = 0;
    public static final int INNING_OVER = 1;
    public static final int MATCH_OVER = 2;

    /**
     * Scale used by paintCustomControl() and the custom size getters when the resource directory
     * is "lres". Panels and their reported sizes both shrink to 85 percent.
     */
    private float l_xScaleFactor = .85f;
    private float l_yScaleFactor = .85f;

    /**
     * Home and next buttons. They are laid out in screen coordinates by loadButtons() and drawn
     * outside the scaled canvas area in paint().
     */
    Button leftButton = new Button();
    Button rightButton = new Button();
    /**
     * Written only by calculateResult(). When isDraw is true, setText() shows the draw text
     * whatever isWon holds.
     */
    private boolean isWon = false;
    private boolean isDraw = false;
    /**
     * Starts as DAY_OVER until setInternalState() replaces it. Set it before each reset(), because
     * reset() reads it straight away.
     */
    private int internalState = DAY_OVER;

    /**
     * Lazily creates the shared instance. The screen's state lives in its fields, so callers
     * should go through this method rather than the public constructor.
     */
    public static TestMatchResultMenu getInstance() {
        if (instance == null) {
            instance = new TestMatchResultMenu();
        }
        return instance;
    }

    public TestMatchResultMenu() {
        currentInningId = 0;
    }

    /**
     * Persists the game one frame after reset() has marked the result unsaved. It then sets
     * isSaved again, which lets the home and next buttons respond.
     */
    public void update() {
        if (!isSaved) {
            Constants.saveGameData(true);
            isSaved = true;
        }
    }

    /**
     * Draws the dimmed backdrop, the container scaled up by 10 percent around the screen centre,
     * the not-out stars, and then the buttons unscaled. While a generic message is running, only
     * that message is drawn.
     */
    public void paint(Canvas c, Paint paintObject) {

        if (GenericMessage.getInst().isMessageStarted()) {
            GenericMessage.getInst().paint(c, paintObject, System.currentTimeMillis() - time);
            // Returning here keeps the scorecard hidden until the message has finished.
            return;
        }

        paintObject.setAlpha(255);
        // Dims whatever lies behind the menu with an overlay of alpha 160 before the container is
        // drawn.
        Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
        c.save();
        // Pivot is the screen centre: on a 1280 by 800 screen the container grows by 10 percent
        // around (640, 400). The stars below are drawn under the same scale because their
        // positions come from control coordinates.
        c.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1));
        MenuHandler.getInstance().getTestMatchResultMenuContainer().paintUI(c, paintObject);

        // Runs over both listed rows and draws a "*" beside the runs of any batsman whose out flag
        // is false, for either side.
        for (int i = 0; i < userBatsManIds.length; i++) {
            if (!isUserBatsManOut[i]) {
                Constants.ARIAL_B.setColor(24);
                Constants.ARIAL_B.drawString(c, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0, paintObject);
            }
            if (!isOppBatsManOut[i]) {
                Constants.ARIAL_B.setColor(24);
                Constants.ARIAL_B.drawString(c, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0, paintObject);
            }
        }
        // The scale is removed before the buttons are drawn, so they appear at the screen
        // positions that their hit tests use.
        c.restore();
        paintButtons(c, paintObject);
    }

    /**
     * The container sees the press first; then the buttons get a chance to take the pressed state.
     */
    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().getTestMatchResultMenuContainer().pointerPressed(x, y);
        onButtonPressed(x, y);
    }

    public void pointerDragged(int x, int y) {
        MenuHandler.getInstance().getTestMatchResultMenuContainer().pointerDragged(x, y);
    }

    /**
     * The container handles the release first. The button check that follows may switch screens.
     */
    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().getTestMatchResultMenuContainer().pointerReleased(x, y);
        onButtonReleased(x, y);
    }

    /**
     * Builds the menu container from the layout file and styles its controls. Run it before
     * reset() or paint(), since both look up controls in this container and paint the animation
     * fetched here.
     */
    public void load() {

        // Cleared so the buttons stay inactive until a later reset() completes.
        isAllCalulationOver = false;
        loadButtons();
        try {
            this.bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
            try {
                // Font and image slots are registered before the layout is parsed and cleared
                // right after, so they apply only to this one container load.
                ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
                ResourceManager.getInstance().setImageResource(0, null);
                // The layout is designed for 1280 by 800 and is scaled to the real screen size. A
                // failure here is swallowed; the lookups below then act on whatever container
                // MenuHandler holds, and any exception they raise ends load() through the outer
                // catch.
                MenuHandler.getInstance().setTestMatchResultMenuContainer(Util.loadContainer(GTantra.getFileByteData("/TestMatchResultMenu.menuex", CricketGameActivity.getInstance()), 1280, 800,
                        Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
            } catch (Exception e) {
            }
            ResourceManager.getInstance().clear();
            // Control 1 is resized through width and height weights before the container is
            // realigned at the end.
            Control userBgControl = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 1);
            userBgControl.setWidthWeight(84);
            userBgControl.setHeightWeight(62);
            // Pairs of {control id, colour}. The same colour is set for the normal and the
            // selected state, so pressing these controls does not change how they look.
            int lbColorID[][] = { { 17, 0x00FFFFFF }, { 21, 0x00FFFFFF }, { 29, 0xfffff2cc }, { 33, 0xfffff2cc }, { 46, 0x00FFFFFF }, { 50, 0x00FFFFFF }, { 59, 0xffbbd9f3 }, { 63, 0xffbbd9f3 } };
            for (int i = 0; i < lbColorID.length; i++) {
                Control lbControl = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), lbColorID[i][0]);
                lbControl.setBgColor(lbColorID[i][1]);
                lbControl.setSelectionBgColor(lbColorID[i][1]);
                lbControl.setBorderColor(0xffffffff);
                lbControl.setSelectionBorderColor(0xffffffff);
            }
            // Controls 4, 5 and 101 each get one colour for both states and a white border.
            // Control 5 keeps its default background type.
            Control userTeamContainer = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 4);
            userTeamContainer.setBgColor(0xff353d6b);
            userTeamContainer.setSelectionBgColor(0xff353d6b);
            userTeamContainer.setBorderColor(0xffffffff);
            userTeamContainer.setSelectionBorderColor(0xffffffff);
            userTeamContainer.setBgType(2);

            Control middileContainer = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 5);
            middileContainer.setBgColor(0x90000000);
            middileContainer.setSelectionBgColor(0x90000000);
            middileContainer.setBorderColor(0xffffffff);
            middileContainer.setSelectionBorderColor(0xffffffff);

            Control prevovesInningsContainer = Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 101);
            prevovesInningsContainer.setBgColor(0xff353d6b);
            prevovesInningsContainer.setSelectionBgColor(0xff353d6b);
            prevovesInningsContainer.setBorderColor(0xffffffff);
            prevovesInningsContainer.setSelectionBorderColor(0xffffffff);
            prevovesInningsContainer.setBgType(2);

            // Header text of the previous-innings block, given a fixed palette and its string.
            TextControl prevovesInningsTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 102);
            prevovesInningsTextControl.setPallate(32);
            prevovesInningsTextControl.setSelectionPallate(32);
            prevovesInningsTextControl.setText(StringConstant.PREVEOUS_INNINGS);

            // Control 89 is taken out of container 88 before the layout is realigned, so it does
            // not take part in the realigned layout.
            Container prevovesInningsContainer2 = (Container) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 88);
            prevovesInningsContainer2.removeChildren(Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 89));

            // Realigned once after the size, colour and child changes, so the controls found later
            // by setText() have their final positions.
            Util.reallignContainer(MenuHandler.getInstance().getTestMatchResultMenuContainer());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the container. load() has to run again before this menu is reset or painted.
     */
    public void unload() {
        MenuHandler.getInstance().setTestMatchResultMenuContainer(null);
    }

    /**
     * Advances the current match according to internalState, fills the scorecard, and marks the
     * game for saving. Needs the container from load() and a current match on the engine.
     */
    public void reset() {

        // When the engine's previous state was 44, the method returns before touching anything.
        // The day and innings counters and the shown text then stay as they are.
        if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 44) {
            return;
        }
        GenericMessage.getInst().reset();
        Constants.saveEnabledFromResultMenu = true;
        isAllCalulationOver = false;
        SoundManager.getInstance().stopSoundAndMusic(false);
        // Taken before the INNING_OVER branch increments the inning id. setText() therefore shows
        // the innings that has just finished, not the next one.
        currentInningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInningID();
        TextControl matchStatus = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 6);
        matchStatus.setPallate(9);
        matchStatus.setSelectionPallate(9);
        // Each state writes the day line first. The counter is zero-based, so a counter of 0 is
        // shown as day 1.
        switch (internalState) {
            case DAY_OVER:
                // For a day break the day is reported complete, then the counter moves on and the
                // day's ball count restarts at zero. setText() runs before the increment, so it
                // shows the day that has just ended.
                matchStatus.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " " + StringConstant.COMPLETED);
                GenericMessage.getInst().displayMessage(StringConstant.DAY + " " + StringConstant.COMPLETED);
                setText();

                WorldOfCricketEngine.getInstance().getCurrentMatch().incrementCurrentDayCounter();
                WorldOfCricketEngine.getInstance().getCurrentMatch().setBallsThrownInADay(0);
                break;
            case INNING_OVER:
                // An innings that ends exactly when the day's ball budget is used up also closes
                // the day. Otherwise the day is shown as still running and the counter is left
                // alone.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getBallsThrownInADay() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxBallsInADay()) {
                    matchStatus.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " " + StringConstant.COMPLETED);
                    WorldOfCricketEngine.getInstance().getCurrentMatch().incrementCurrentDayCounter();
                    WorldOfCricketEngine.getInstance().getCurrentMatch().setBallsThrownInADay(0);
                } else {
                    matchStatus.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " " + StringConstant.IN_PROGRESS);
                }

                // Index 0 is the first side's first innings and index 2 its second innings.
                // Indexes 1 and 3 fall through to the general innings message.
                if (currentInningId == 0) {
                    GenericMessage.getInst().displayMessage("1'st " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
                } else if (currentInningId == 2) {
                    GenericMessage.getInst().displayMessage("2'nd " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
                } else {
                    GenericMessage.getInst().displayMessage(StringConstant.INNINGS + " " + StringConstant.COMPLETED);
                }
                setText();
                // After this increment the inning id names the next innings. The switch below sets
                // the match status from it and leaves the status unchanged for any other id.
                WorldOfCricketEngine.getInstance().getCurrentMatch().incrementInningID();
                switch (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId()) {
                    case 1:
                        WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(1);
                        break;
                    case 2:
                        WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(3);
                        break;
                    case 3:
                        WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(4);
                        break;
                }

                break;
            case MATCH_OVER:
                matchStatus.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " " + StringConstant.IN_PROGRESS);
                // calculateResult() has to run before sendResult() and setText(), since both read
                // isWon and isDraw.
                calculateResult();
                sendResult();
                setText();
                WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
                break;
            default:
                break;
        }
        // Marks the result as unsaved so the next update() saves it, and so the buttons wait for
        // that save.
        isSaved = false;
        // Realigned after setText() has changed the texts, so the container layout matches the new
        // strings.
        Util.reallignContainer(MenuHandler.getInstance().getTestMatchResultMenuContainer());
        isAllCalulationOver = true;
        SoundManager.getInstance().stopSoundAndMusic(false);
        SoundManager.getInstance().playSound(0);
    }

    /**
     * Sets isWon and isDraw from the runs and wickets of innings 1 to 4 and from the current
     * inning id, with separate rules for a follow-on match. Both flags are cleared first, so a
     * path that sets only isWon still leaves isDraw false.
     */
    private void calculateResult() {
        isWon = false;
        isDraw = false;
        if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
            // With the follow-on in force and the inning id at 3, the side that followed on has
            // batted in innings 2 and 3. Its combined total is compared with innings 1.
            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
                int lastInningScord = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                        + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                // The first-batting side wins only when innings 3 has lost 10 wickets and still
                // trails innings 1. Example: 400 in innings 1, then 150 and 200 all out gives 350,
                // which is less than 400, so the first-batting side wins. Any other case is a
                // draw.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
                        && lastInningScord < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                        isWon = true;
                        isDraw = false;
                    } else {
                        isWon = false;
                        isDraw = false;
                    }
                } else {
                    isWon = false;
                    isDraw = true;
                }
            } else {
                // Follow-on match with any other inning id: the first-batting side owns innings 1
                // and 4, and the other side owns innings 2 and 3.
                int userCumulativeScore = 0;
                int oppCumulativeScore = 0;
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                    userCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
                    oppCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                } else {
                    userCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                    oppCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
                }
                // When innings 4 has lost 10 wickets, this branch never gives a draw: the user
                // wins on a total at least equal to the opponent's and loses otherwise. If innings
                // 4 is not all out, a tie is a draw.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
                    if (userCumulativeScore >= oppCumulativeScore) {
                        isWon = true;
                    } else if (oppCumulativeScore > userCumulativeScore) {
                        isWon = false;
                    }
                    isDraw = false;
                } else {
                    if (userCumulativeScore > oppCumulativeScore) {
                        isWon = true;
                        isDraw = false;
                    } else if (oppCumulativeScore > userCumulativeScore) {
                        isWon = false;
                        isDraw = false;
                    } else {
                        isWon = false;
                        isDraw = true;
                    }
                }

            }
        } else {
            // Without a follow-on, inning id 3 means the first-batting side has batted in innings
            // 1 and 3. It loses by an innings if innings 3 is all out and innings 1 plus 3 stays
            // below innings 2.
            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
                int lastInningScord = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                        + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                // Example: 200 in innings 1, 450 in innings 2, then 180 all out gives 380, which
                // is below 450, so the second-batting side wins. A user who batted first then
                // loses; any case that fails the test is a draw.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
                        && lastInningScord < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                        isWon = false;
                        isDraw = false;
                    } else {
                        isWon = true;
                        isDraw = false;
                    }
                } else {
                    isWon = false;
                    isDraw = true;
                }
            } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 4) {
                // Normal four-innings finish: the first-batting side owns innings 1 and 3, and the
                // second-batting side owns innings 2 and 4. Totals are compared with the same
                // all-out rule as the follow-on case.
                int userCumulativeScore = 0;
                int oppCumulativeScore = 0;
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                    userCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                    oppCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
                } else {
                    userCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
                    oppCumulativeScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                            + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
                }
                // Example: the user batting first makes 300 and 250, and the opponent makes 320
                // and 200 all out, so 550 is at least 520 and isWon becomes true. Had innings 4
                // still had wickets left with equal totals, the result would be a draw.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
                    if (userCumulativeScore >= oppCumulativeScore) {
                        isWon = true;
                    } else if (oppCumulativeScore > userCumulativeScore) {
                        isWon = false;
                    }
                    isDraw = false;
                } else {
                    if (userCumulativeScore > oppCumulativeScore) {
                        isWon = true;
                        isDraw = false;
                    } else if (oppCumulativeScore > userCumulativeScore) {
                        isWon = false;
                        isDraw = false;
                    } else {
                        isWon = false;
                        isDraw = true;
                    }
                }
            } else {
                // Any other inning id at match end is recorded as a draw.
                isWon = false;

                isDraw = true;
            }
        }
    }

    /**
     * Chooses the innings to show from currentInningId, copies the top two batsmen and bowlers,
     * team names, overs and scores into fields, and writes them into the text controls. It also
     * places the not-out stars. Every lookup needs the container from load().
     */
    private void setText() {
        PlayingPlayer userTeamBattingPlayers[] = new PlayingPlayer[2];
        PlayingPlayer oppTeamBattingPlayers[] = new PlayingPlayer[2];
        PlayingPlayer userTeamBowlers[] = new PlayingPlayer[2];
        PlayingPlayer oppTeamBowlers[] = new PlayingPlayer[2];
        // Only the values 0 to 3 are handled. The reads after this switch need both user batting
        // slots and both user bowling slots filled.
        switch (currentInningId) {
            case 0:
                // The top batsman comes from the top-scorer list and the second from the
                // score-sorted list at index 1. Each of those lists has to hold at least two
                // players.
                userTeamBattingPlayers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBatsMan().get(0);
                userTeamBattingPlayers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBatsman_wrt_Score().get(1);

                // After the first innings the opposing side has not batted yet. A null here makes
                // the code below write "N/A" and "-" and leave the star off.
                oppTeamBattingPlayers[0] = null;
                oppTeamBattingPlayers[1] = null;

                userTeamBowlers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBowler().get(0);
                userTeamBowlers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBowler_wrt_Score().get(1);

                oppTeamBowlers[0] = null;
                oppTeamBowlers[1] = null;

                // The "user" panel holds the side that batted in innings 1 and the "opponent"
                // panel holds the side that bowled, whichever of them the player controls.
                userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
                opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
                userTeamCountryName = PlayerManager.getCountryName(userTeamId);
                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
                userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
                // The side that has not batted is shown as 0.0 overs and 0/0.
                opponentTeamOvers = 0 + "." + 0 + " " + StringConstant.OVERS;
                userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
                opponentTeamScore = 0 + "/" + 0;
                // No earlier pair of innings exists yet, so the previous-innings panel gets
                // placeholders while keeping the current teams' ids and names for its flags and
                // labels.
                pre_userTeamId = userTeamId;
                pre_opponentTeamID = opponentTeamID;
                pre_userTeamCountryName = userTeamCountryName;
                pre_opponentTeamCountryName = opponentTeamCountryName;
                pre_userTeamOvers = "N/A";
                pre_opponentTeamOvers = "N/A";
                pre_userTeamScore = "-/-";
                pre_opponentTeamScore = "-/-";
                break;
            case 1:
                // Index 1 shows innings 1 and 2 side by side: the first side's batsmen and bowlers
                // from innings 1, and the second side's from innings 2.
                userTeamBattingPlayers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBatsMan().get(0);
                userTeamBattingPlayers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBatsman_wrt_Score().get(1);

                oppTeamBattingPlayers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getTopScoredBatsMan().get(0);
                oppTeamBattingPlayers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getSortedBatsman_wrt_Score().get(1);

                userTeamBowlers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBowler().get(0);
                userTeamBowlers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBowler_wrt_Score().get(1);

                oppTeamBowlers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getTopScoredBowler().get(0);
                oppTeamBowlers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getSortedBowler_wrt_Score().get(1);

                userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
                opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
                userTeamCountryName = PlayerManager.getCountryName(userTeamId);
                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
                // Overs are shown as completed overs, a dot, and the ball counter. Example: 45
                // overs and 3 balls gives "45.3" followed by the overs word.
                userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
                opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
                opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();

                pre_userTeamId = userTeamId;
                pre_opponentTeamID = opponentTeamID;
                pre_userTeamCountryName = userTeamCountryName;
                pre_opponentTeamCountryName = opponentTeamCountryName;
                pre_userTeamOvers = "N/A";
                pre_opponentTeamOvers = "N/A";
                pre_userTeamScore = "-/-";
                pre_opponentTeamScore = "-/-";

                break;
            case 2:
                // Index 2 shows innings 3 in the main panels, and the previous-innings panel takes
                // innings 1 and 2.
                userTeamBattingPlayers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBatsMan().get(0);
                userTeamBattingPlayers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBatsman_wrt_Score().get(1);

                oppTeamBattingPlayers[0] = null;
                oppTeamBattingPlayers[1] = null;

                userTeamBowlers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBowler().get(0);
                userTeamBowlers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBowler_wrt_Score().get(1);

                oppTeamBowlers[0] = null;
                oppTeamBowlers[1] = null;

                userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBattingTeamId();
                opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBowlingTeamId();

                userTeamCountryName = PlayerManager.getCountryName(userTeamId);
                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
                userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                opponentTeamOvers = 0 + "." + 0 + " " + StringConstant.OVERS;
                userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets();
                opponentTeamScore = 0 + "/" + 0;

                // The previous panel's teams come from innings 1, so its left and right halves
                // keep the innings 1 batting and bowling order.
                pre_userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
                pre_opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
                pre_userTeamCountryName = PlayerManager.getCountryName(pre_userTeamId);
                pre_opponentTeamCountryName = PlayerManager.getCountryName(pre_opponentTeamID);

                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
                pre_userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                pre_opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                pre_userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
                pre_opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();
                break;
            case 3:
                // Index 3 shows innings 3 and 4 in the main panels. The previous-innings panel
                // again summarises innings 1 and 2.
                userTeamBattingPlayers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBatsMan().get(0);
                userTeamBattingPlayers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBatsman_wrt_Score().get(1);

                oppTeamBattingPlayers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getTopScoredBatsMan().get(0);
                oppTeamBattingPlayers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getSortedBatsman_wrt_Score().get(1);

                userTeamBowlers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getTopScoredBowler().get(0);
                userTeamBowlers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getSortedBowler_wrt_Score().get(1);

                oppTeamBowlers[0] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getTopScoredBowler().get(0);
                oppTeamBowlers[1] = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getSortedBowler_wrt_Score().get(1);

                userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBattingTeamId();
                opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getBowlingTeamId();
                userTeamCountryName = PlayerManager.getCountryName(userTeamId);
                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
                userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets();
                opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets();

                pre_userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
                pre_opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
                pre_userTeamCountryName = PlayerManager.getCountryName(pre_userTeamId);
                pre_opponentTeamCountryName = PlayerManager.getCountryName(pre_opponentTeamID);

                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);
                pre_userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                pre_opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getCurrentBallCounter() + " "
                        + StringConstant.OVERS;
                pre_userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
                pre_opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();
                break;
        }

        // Runs are turned into strings. The out flag decides in paint() whether a star follows the
        // score.
        userBatsManValues[0][0] = userTeamBattingPlayers[0].getName();
        userBatsManValues[0][1] = userTeamBattingPlayers[0].getRunsScored() + "";
        isUserBatsManOut[0] = userTeamBattingPlayers[0].IsOut();

        userBatsManValues[1][0] = userTeamBattingPlayers[1].getName();
        userBatsManValues[1][1] = userTeamBattingPlayers[1].getRunsScored() + "";
        isUserBatsManOut[1] = userTeamBattingPlayers[1].IsOut();

        // The second opponent slot is read only when the first is non-null. Each case fills both
        // slots or leaves both null.
        if (oppTeamBattingPlayers[0] != null) {
            oppBatsManValues[0][0] = oppTeamBattingPlayers[0].getName();
            oppBatsManValues[0][1] = oppTeamBattingPlayers[0].getRunsScored() + "";
            isOppBatsManOut[0] = oppTeamBattingPlayers[0].IsOut();

            oppBatsManValues[1][0] = oppTeamBattingPlayers[1].getName();
            oppBatsManValues[1][1] = oppTeamBattingPlayers[1].getRunsScored() + "";
            isOppBatsManOut[1] = oppTeamBattingPlayers[1].IsOut();
        } else {
            oppBatsManValues[0][0] = "N/A";
            oppBatsManValues[0][1] = "-";
            isOppBatsManOut[0] = false;

            oppBatsManValues[1][0] = "N/A";
            oppBatsManValues[1][1] = "-";
            isOppBatsManOut[1] = false;

        }

        userBallerValues[0][0] = userTeamBowlers[0].getName();
        // Bowling figures are shown as wickets taken, a dash, then runs given. Example: 3 wickets
        // for 45 runs gives "3-45".
        userBallerValues[0][1] = userTeamBowlers[0].getWicketTaken() + "-" + userTeamBowlers[0].getRunsGiven();

        userBallerValues[1][0] = userTeamBowlers[1].getName();
        userBallerValues[1][1] = userTeamBowlers[1].getWicketTaken() + "-" + userTeamBowlers[1].getRunsGiven();

        // As with the batsmen, a null first opponent bowler means that side has no innings to
        // show, so both rows get placeholders.
        if (oppTeamBowlers[0] != null) {
            oppBallerValues[0][0] = oppTeamBowlers[0].getName();
            oppBallerValues[0][1] = oppTeamBowlers[0].getWicketTaken() + "-" + oppTeamBowlers[0].getRunsGiven();

            oppBallerValues[1][0] = oppTeamBowlers[1].getName();
            oppBallerValues[1][1] = oppTeamBowlers[1].getWicketTaken() + "-" + oppTeamBowlers[1].getRunsGiven();
        } else {

            oppBallerValues[0][0] = "N/A";
            oppBallerValues[0][1] = "-";

            oppBallerValues[1][0] = "N/A";
            oppBallerValues[1][1] = "-";

        }

        // Control 87 holds the result line. Its text depends on internalState and, at match end,
        // on the flags from calculateResult().
        TextControl resultStatus = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 87);
        resultStatus.setPallate(49);
        resultStatus.setSelectionPallate(49);
        switch (internalState) {
            case DAY_OVER:
                resultStatus.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentDayCounter() + 1) + " " + StringConstant.COMPLETED);
                break;
            case INNING_OVER:
                // The country named is the batting side of the innings just shown. Indexes 1 and 3
                // use the general first-innings text.
                if (currentInningId == 0) {
                    resultStatus.setText(userTeamCountryName + " 1'st " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
                } else if (currentInningId == 2) {
                    resultStatus.setText(userTeamCountryName + " 2'nd " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
                } else {
                    resultStatus.setText("1'st " + StringConstant.INNINGS + " " + StringConstant.COMPLETED);
                }
                break;
            case MATCH_OVER:
                if (isWon) {
                    resultStatus.setText(StringConstant.MATCH_WON);
                } else {
                    resultStatus.setText(StringConstant.MATCH_LOST);
                }
                // Checked after the won or lost text has been set, so a draw replaces either of
                // them.
                if (isDraw) {
                    resultStatus.setText(StringConstant.MATCH_DRAW);
                }

                break;
        }

        // For each of the two rows, eight controls are looked up by id pair, given the normal font
        // and a palette, and set to the upper-cased value.
        for (int i = 0; i < userBatsManIds.length; i++) {
            TextControl userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][0]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(userBatsManValues[i][0].toUpperCase());

            userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][1]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(userBatsManValues[i][1].toUpperCase());

            userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][0]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(oppBatsManValues[i][0].toUpperCase());

            userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][1]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(oppBatsManValues[i][1].toUpperCase());

            userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBallerIds[i][0]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(userBallerValues[i][0].toUpperCase());

            userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBallerIds[i][1]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(userBallerValues[i][1].toUpperCase());

            userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBallerIds[i][0]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(oppBallerValues[i][0].toUpperCase());

            userTeamText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBallerIds[i][1]);
            userTeamText.setFont(Constants.ARIAL_N);
            userTeamText.setPallate(82);
            userTeamText.setSelectionPallate(82);
            userTeamText.setText(oppBallerValues[i][1].toUpperCase());
        }

        // Control 7 labels the current block as innings 2 once currentInningId reaches 2, and as
        // innings 1 before that.
        TextControl prevovesInningsTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 7);
        prevovesInningsTextControl.setPallate(27);
        prevovesInningsTextControl.setSelectionPallate(27);
        if(currentInningId >= 2){
            prevovesInningsTextControl.setText(StringConstant.INNING+" "+2);
        }else{
            prevovesInningsTextControl.setText(StringConstant.INNING+" "+1);
        }


        // The star's size is measured with the bold font, so the offsets below match the glyph
        // that paint() draws.
        Constants.ARIAL_B.setColor(47);
        int starWidth = Constants.ARIAL_B.getStringHeight("*");
        int starHeight = Constants.ARIAL_B.getStringHeight("*");
        // place the not-out star just right of each batsman's runs text
        for (int i = 0; i < userBatsManIds.length; i++) {
            TextControl incTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][1]);
            // The star goes just past the right edge of the runs control and half a star above its
            // top. Example: control at x 500, width 60, star size 32 gives x = 500 + 60 + 2 = 562,
            // and a top at 200 gives y = 184.
            userBatsManStarActualXY[i][0] = Util.getActualX(incTextControl) + incTextControl.getWidth() + (starWidth >> 4);
            userBatsManStarActualXY[i][1] = Util.getActualY(incTextControl) - (starHeight >> 1);

            incTextControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][1]);
            OppBatsManStarActualXY[i][0] = Util.getActualX(incTextControl) + incTextControl.getWidth() + (starWidth >> 4);
            OppBatsManStarActualXY[i][1] = Util.getActualY(incTextControl) - (starHeight >> 1);
        }
        // Realigned after the texts change. The star positions above are taken before this call.
        Util.reallignContainer(MenuHandler.getInstance().getTestMatchResultMenuContainer());
    }

    /**
     * Draws one of the three team panels for a custom control id and ignores any other id. With
     * "lres" resources the canvas is scaled by 0.85 around the origin, which also moves the panel:
     * a control at x 400 lands at x 340.
     */
    public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {
        switch (id) {
            case USER_BG_CONTROL_ID:
                // The save and restore pair keeps the 0.85 scale to this one panel, so later
                // controls are drawn at normal size.
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    c.save();
                    c.scale(l_xScaleFactor, l_yScaleFactor);
                    paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paint);
                    c.restore();
                } else
                    paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paint);
                break;
            case OPPONENT_BG_CONTROL_ID:
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    c.save();
                    c.scale(l_xScaleFactor, l_yScaleFactor);
                    paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paint);
                    c.restore();
                } else
                    paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paint);
                break;
            case PREVOUS_INNINGS_CONTROL_ID:
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    c.save();
                    c.scale(l_xScaleFactor, l_yScaleFactor);
                    paintPrevousBg(c, x, y, prefferedWidth, prefferedHeight, paint);
                    c.restore();
                } else
                    paintPrevousBg(c, x, y, prefferedWidth, prefferedHeight, paint);
                break;
        }
    }

    /**
     * Team ids, overs, scores and names for the previous-innings panel. setText() fills them, with
     * placeholder strings until an earlier pair of innings exists.
     */
    int pre_userTeamId;
    int pre_opponentTeamID;

    String pre_opponentTeamOvers;
    String pre_userTeamOvers;

    String pre_opponentTeamScore;
    String pre_userTeamScore;

    String pre_opponentTeamCountryName;
    String pre_userTeamCountryName;

    /**
     * Draws the previous-innings summary as two half-width panels: animation frame 0 with the
     * earlier batting side on the left, and frame 1 with the bowling side on the right.
     */
    private void paintPrevousBg(Canvas c, int x, int y,int prefferedWidth, int prefferedHeight,Paint paint) {
        c.save();
        // With the pivot at the left edge, x maps to x + 0.5 times (x minus left edge). For a
        // control at 100 with width 400, content between 100 and 500 is squeezed into 100 to 300.
        c.scale(0.5f, 1f, x, y + (prefferedHeight >> 1));
        this.bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
        // Each item is centred inside a rectangle from the animation's collision arrays, where
        // entries 0 and 1 are the offset and 2 and 3 the size. Example: offset 20, width 120 and a
        // flag 80 wide give x + 20 + 20.
        int userflagX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2]- GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1);

        int userflagY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]- GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1);

        GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(pre_userTeamId),userflagX, userflagY, 0, true, FLAG_PERCENAGE,Tinter.getInstance().getHdPaint());

        Constants.ARIAL_B.setColor(11);
        // The name starts one scaled flag width plus textPadding to the right of the flag.
        int userNameX = userflagX+ (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding);

        int userNameY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);
        Constants.ARIAL_B.drawString(c, pre_userTeamCountryName, userNameX, userNameY, 0, paint);

        Constants.ARIAL_B.setColor(44);

        int userOverX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]+ x
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);

        int userOverY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3]- Constants.ARIAL_B .getStringHeight(userTeamOvers)) >> 1);
        Constants.ARIAL_B.drawString(c, pre_userTeamOvers, userOverX, userOverY, 0, paint);

        Constants.ARIAL_B.setColor(11);

        int userScoreX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
                + x+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2]- Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);

        int userScoreY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3]- Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);
        Constants.ARIAL_B.drawString(c, pre_userTeamScore, userScoreX, userScoreY, 0,paint);
        c.restore();

        c.save();
        // With the pivot at the right edge, x = 500 stays put and x = 100 maps to 300. The second
        // panel, drawn over the same rectangle, fills the right half from 300 to 500.
        c.scale(0.5f, 1f, x + prefferedWidth, y + (prefferedHeight >> 1));
        this.bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP,paint);
        int oppflagX = (x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil
                .getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1));

        int oppflagY = (y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil
                .getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1));

        GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(pre_opponentTeamID), oppflagX, oppflagY, 0,
                true, FLAG_PERCENAGE, paint);

        Constants.ARIAL_B.setColor(11);
        int oppNameX = oppflagX + (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding);

        int oppNameY = (y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B
                .getStringHeight(opponentTeamCountryName)) >> 1));

        Constants.ARIAL_B.drawString(c, pre_opponentTeamCountryName, oppNameX, oppNameY, 0, paint);

        Constants.ARIAL_B.setColor(44);
        int oppOverX = (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + x + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B
                .getStringWidth(opponentTeamOvers)) >> 1));

        int oppOverY = (y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B
                .getStringHeight(opponentTeamOvers)) >> 1));

        Constants.ARIAL_B.drawString(c, pre_opponentTeamOvers, oppOverX, oppOverY, 0, paint);

        Constants.ARIAL_B.setColor(11);

        int oppScoreX = (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + x + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B
                .getStringWidth(opponentTeamScore)) >> 1));

        int oppScoreY = (y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B
                .getStringHeight(opponentTeamScore)) >> 1));

        Constants.ARIAL_B.drawString(c, pre_opponentTeamScore, oppScoreX, oppScoreY, 0, paint);
        c.restore();
    }

    /**
     * Draws the bowling side of the current innings with animation frame 1: flag, country name,
     * overs and score, each centred in its rectangle from AnimHandler. It uses the team fields
     * that setText() wrote last.
     */
    private void paintOpponentBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {
        this.bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
        int flagX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1);
        int flagY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1);
        // The opponent flag uses the paint that was passed in, while the user panel's flag uses
        // the HD paint from Tinter.
        GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(opponentTeamID), flagX, flagY, 0, true, FLAG_PERCENAGE, paint);

        Constants.ARIAL_B.setColor(11);
        int nameX = flagX + (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding);

        int nameY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1);
        Constants.ARIAL_B.drawString(c, opponentTeamCountryName, nameX, nameY, 0, paint);

        Constants.ARIAL_B.setColor(44);

        // Text is centred horizontally by measured width. Example: a rectangle at 300, 160 wide,
        // with a string 100 wide puts the text at x + 330.
        int overX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamOvers)) >> 1);

        int overY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamOvers)) >> 1);
        Constants.ARIAL_B.drawString(c, opponentTeamOvers, overX, overY, 0, paint);

        Constants.ARIAL_B.setColor(11);

        int scoreX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamScore)) >> 1);

        int ScoreY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamScore)) >> 1);
        Constants.ARIAL_B.drawString(c, opponentTeamScore, scoreX, ScoreY, 0, paint);
    }

    /**
     * Draws the batting side of the current innings with animation frame 0, using the same
     * rectangles and centring as paintOpponentBg().
     */
    private void paintUserBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paint) {
        this.bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
        int flagX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1);

        int flagY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1);

        GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userTeamId), flagX, flagY, 0, true, FLAG_PERCENAGE,Tinter.getInstance().getHdPaint());

        Constants.ARIAL_B.setColor(11);
        int nameX = flagX + (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding);

        // The name is centred vertically in the name rectangle, but its x follows the flag rather
        // than that rectangle's x offset.
        int nameY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);
        Constants.ARIAL_B.drawString(c, userTeamCountryName, nameX, nameY, 0, paint);

        Constants.ARIAL_B.setColor(44);

        int overX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);

        int overY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1);
        Constants.ARIAL_B.drawString(c, userTeamOvers, overX, overY, 0, paint);

        Constants.ARIAL_B.setColor(11);

        int scoreX = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);

        int ScoreY = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
                + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);
        Constants.ARIAL_B.drawString(c, userTeamScore, scoreX, ScoreY, 0, paint);
    }

    /**
     * Centres an icon frame in the given box: frame 10 when the flag is set, otherwise frame 11.
     * Both use frame 11's size to centre, so they line up only if the two frames are the same
     * size.
     */
    private void paintStar(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved,
            Paint paint) {
        int x1 = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(11)) >> 1);
        int y1 = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(11)) >> 1);
        if (isObjectiveAchieved) {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 10, x1, y1, 0,
                    Tinter.getInstance().getHdPaint());
        } else {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 11, x1, y1, 0, Tinter.getInstance().getHdPaint());
        }
    }

    /**
     * Like paintStar() with frames 12 and 13, centred on frame 12's size and drawn with the paint
     * that was passed in rather than the HD paint.
     */
    private void paintTickMark(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved,
            Paint paint) {
        int x1 = x + ((prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(12)) >> 1);
        int y1 = y + ((prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(12)) >> 1);
        if (isObjectiveAchieved) {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 12, x1, y1, 0, paint);
        } else {
            GGHandler.SMALL_ICON_GG.DrawFrame(c, 13, x1, y1, 0, paint);
        }
    }

    /**
     * Plays the click sound and then follows the home path, including its checks that the result
     * is ready and saved.
     */
    public void OnBackPressed() {
        SoundManager.getInstance().playSound(17);
        OnHomePressed();
    }

    /**
     * Reports the background height for the custom background identifier, reduced through the 0.85
     * factor for "lres" so the layout matches the scaled drawing. Any other identifier gives 0.
     */
    public int getCustomHeight(int identifier, int prefferedHeight) {
        switch (identifier) {
            case BG_CONTROL_INDENTIFIER:
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3], l_yScaleFactor);
                }
                return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
        }
        return 0;
    }

    /**
     * Width counterpart of getCustomHeight(), using entry 2 of the background collision array and
     * the x scale factor.
     */
    public int getCustomWidth(int identifier) {
        switch (identifier) {
            case BG_CONTROL_INDENTIFIER:
                if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2], l_xScaleFactor);
                }
                return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
        }
        return 0;
    }

    /**
     * Puts the home button in the bottom left corner and the next button in the bottom right, both
     * the size of the button background image. The paddings are 15 and 2 after scaling.
     */
    private void loadButtons() {
        int xPadding = Util.getScaleValue(15, Constants.xScale);
        int yPadding = Util.getScaleValue(2, Constants.yScale);
        int width = Constants.BUTTON_BG.getWidth();
        int height = Constants.BUTTON_BG.getHeight();

        int x = xPadding;
        // The bottom edge sits yPadding above the screen edge. Example: screen height 800, button
        // 100 and padding 2 give y = 698.
        int y = (Constants.SCREEN_HEIGHT) - height - yPadding;
        this.leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, x, y, width, height);

        // Right aligned: screen width 1280, button 100 and padding 15 give x = 1165.
        x = (Constants.SCREEN_WIDTH) - width - xPadding;
        y = (Constants.SCREEN_HEIGHT) - height - yPadding;
        this.rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, x, y, width, height);

    }

    /**
     * Called from paint() after the canvas has been restored, so the buttons ignore the
     * container's 1.1 scale.
     */
    private void paintButtons(Canvas c, Paint paint) {
        this.leftButton.paint(c, paint);
        this.rightButton.paint(c, paint);
    }

    /**
     * The right button is tested only when the left one did not take the press, so a single press
     * never marks both.
     */
    private void onButtonPressed(int x, int y) {
        if (!this.leftButton.isButtonPressed(x, y)) {
            this.rightButton.isButtonPressed(x, y);
        }
    }

    /**
     * The left button is checked first. Either release plays sound 17 before its handler runs.
     */
    private void onButtonReleased(int x, int y) {

        if (this.leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnHomePressed();
        } else if (this.rightButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            onNextPressed();
        }
    }

    /**
     * Leaves the result screen for canvas state 5 once the result is ready and saved. In play mode
     * 3 a finished single-match tour is also cleared and its saved data deleted; that mode then
     * sets 2 as the state after loading. Other modes save the current tournament data first.
     */
    private void OnHomePressed() {
        if (!isSaved) {
            return;
        }
        if (!isAllCalulationOver) {
            return;
        }
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            // Play mode 3 treats the current tour as a TestMatchSeriesTour, so a tour of that type
            // must be set before this branch runs.
            if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()&& ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
                WorldOfCricketEngine.getInstance().setCurrentTour(null);
                WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);

                WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
            } else {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
            }
        } else {
            WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
        }
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
    }

    /**
     * Moves play on after the scorecard, depending on internalState. It does nothing until reset()
     * has finished and update() has saved.
     */
    private void onNextPressed() {
        if (!isSaved) {
            return;
        }
        if (!isAllCalulationOver) {
            return;
        }

        switch (internalState) {
            case DAY_OVER:
                // After a day break the engine goes to state 33, and afterBallThrown(true) lets
                // the match carry on into the next day.
                WorldOfCricketEngine.setWorldOfCricketEngineState(33);
                WorldOfCricketEngine.getInstance().afterBallThrown(true);
                break;
            case INNING_OVER:
                // An inning id of 3 here means two innings are done, so this is where the
                // follow-on can be offered. Any other id reloads the gameplay canvas.
                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                        // The lead is innings 1 minus innings 2. The threshold is looked up from
                        // overs per day: with 540 balls a day, 540 / 6 = 90 overs.
                        int difference = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                                - WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns();
                        int maxdifferrnce = MatchSettingInformation.getDiffenceForFollowon(WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxBallsInADay() / 6);
                        // When the user batted first and leads by more than the threshold, the
                        // user chooses: the confirmation menu is set to mode 0 and the engine goes
                        // to state 47.
                        if (difference > maxdifferrnce) {
                            FollowOnConfirmationMenu.getInstance().setInternalMode(0);
                            WorldOfCricketEngine.setWorldOfCricketEngineState(47);
                        } else {
                            WorldOfCricketCanvas.IsReloadingGameplay = true;
                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                        }
                    } else {
                        int difference = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
                                - WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns();
                        int maxdifferrnce = MatchSettingInformation.getDiffenceForFollowon(WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxBallsInADay() / 6);
                        if (difference > maxdifferrnce) {
                            // the opponent enforces the follow-on about 70% of the time
                            if (com.garlevel.util.Util.getRandomNumber(0, 100) > 30) {
                                // The follow-on flag is set before the opponent's menu opens, so
                                // calculateResult() will later use the follow-on innings pairing.
                                WorldOfCricketEngine.getInstance().getCurrentMatch().setFollowon(true);
                                OpponentFollowOnMenu.getInstance().setInternalMode(0);
                                WorldOfCricketEngine.setWorldOfCricketEngineState(48);
                            } else {
                                WorldOfCricketCanvas.IsReloadingGameplay = true;
                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            }
                        } else {
                            WorldOfCricketCanvas.IsReloadingGameplay = true;
                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                        }
                    }
                } else {
                    WorldOfCricketCanvas.IsReloadingGameplay = true;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                }
                break;
            case MATCH_OVER:
                // Casts the current tour to TestMatchSeriesTour in every play mode. A completed
                // single-match tour is removed and deleted with 9 as the next state; otherwise 19
                // is queued.
                if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()&& ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
                    WorldOfCricketEngine.getInstance().setCurrentTour(null);
                    WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                    WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(9);
                } else {
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                    WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
                }
                break;
        }
    }

    /**
     * Reports the result to the test series tour only in play mode 3 and only at match end. It
     * must follow calculateResult() so the flags it passes are current.
     */
    private void sendResult() {
        if (Constants.CURRENT_PLAY_MODE_STATE == 3 && internalState == MATCH_OVER) {
            ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).OnComplete(isWon, isDraw);
        }
    }

    /**
     * Stored for the next reset(), which switches on it straight away. setText() and
     * onNextPressed() read it later.
     */
    public void setInternalState(int state) {
        this.internalState = state;
    }
}
