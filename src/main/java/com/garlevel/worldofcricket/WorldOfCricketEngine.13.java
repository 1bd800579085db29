package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.util.Log;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.Multiplayer_ObjectiveMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import java.util.ArrayList;

/**
 * Game engine: routes pointer input per game state, resolves strikes and
 * selects batting shots by dial angle and grid.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener, ScoreListener, KeeparListener {

    private static int worldOfCricketEngineState;
    public static int currentShotAngle = 0;
    public static String currentTimimng = "";
    public static int HARD_CODED_SHOT = -1;

    Batsman batsman;
    int currentFPS;
    Tour currentTour;

    WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);
    private int internalState = 0;
    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

    GAnim leftShots[] = new GAnim[56];
    GAnim rightShots[] = new GAnim[56];

    Dial dial;

    GameButtonManager gameButtons;

    CollisionDecision batCollision;
    BattingAI battingAI;
    private int currentGrid;

    Camera camera;

    BowlerSideSelect bowlerSideSelect;
    BowlerPitchPointSelect bowlerPitchPointSelect;
    FieldDial fieldDial;
    BatsmanMovementHelp batsmanMoevementHelper;
    boolean blinkDirection;
    long timerToBlink;
    HintAngleDirection hintAngleDirection;
    int fieldDragX;
    int fieldDragY;
    ArrayList<BatsmanHittingShots> shortListed;
    CollisionDetector batCollider;
    BatsmanHittingShots currentShot;
    public static boolean enableRunnerHelp = false;
    public static boolean enableSelectTipPointHelp = false;

    public void pointerPressed(int x, int y) {

        boolean isChatStarted = false;

        // In multiplayer the chat button sees the press first. A press it takes is kept out of the
        // field dial and bowler selection below.
        if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            isChatStarted = ChatButton.getInstance().chatPointerPressed(x, y);
        }

        switch (worldOfCricketEngineState) {
            case 28:

                // During play the HUD, the background and the buttons get every press before the
                // internal state routes it.
                PlayerHudpointerPressed(x, y);
                CricketBackground.getInstance().poiterPressed(x, y);
                onButtonPressed(x, y);

                switch (internalState) {
                    case 0:
                    case 2:
                    case 1:
                    case 8:

                        // Priority runs test buttons, then the dial, then batsman movement. Only a
                        // press that neither the buttons nor the dial take moves the batsman.
                        gameButtons.pointerPressed(x, y);
                        if (!gameButtons.canHandleByTestButtons(x, y)) {

                            if (!dial.pointerPressed(x, y)) {
                                batsman.pointerPressedMatsmanMove(x, y);
                            }
                        }
                        break;

                    case 3:

                        if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                            gameButtons.pointerPressed(x, y);
                            if (!gameButtons.canHandleByTestButtons(x, y)) {
                                if (!dial.pointerPressed(x, y)) {

                                    // Movement is allowed only while the stored shot has index 0.
                                    if (currentShot.getShotIndex() == 0) {

                                        batsman.pointerPressedMatsmanMove(x, y);
                                    }
                                }

                            }
                        }
                        break;

                    case 4:
                    case 5:
                    case 10:
                        // States 4 and 10 ignore presses. State 5 passes only a press that lands
                        // on a test button.
                        if (internalState == 5) {
                            if (gameButtons.canHandleByTestButtons(x, y)) {
                                gameButtons.pointerPressed(x, y);
                            }
                        }
                        break;

                    // Any press in state 6 moves to state 4.
                    case 6:
                        setInternalState(4);
                        break;

                    case 9:
                        NewBatsmanMenu.getInstance().pointerPressed(x, y);
                        break;

                    case 12:
                        if (!isChatStarted) {
                            if (!fieldDial.pointerPressed(x, y)) {
                                bowlerSideSelect.pointerPressed(x, y);
                            }
                        }
                        break;

                    case 13:
                    case 14:
                    case 15:

                        if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                            if (!isChatStarted) {
                                // the bowler side may only be changed until the angle is selected
                                if (getBar().isAngleSelected() || !bowlerSideSelect.pointerPressed(x, y)) {
                                    // With the tip point help on, the field dial is bypassed, and
                                    // pitchPointSet runs only when the pitch point picker takes
                                    // the press.
                                    if (enableSelectTipPointHelp) {
                                        if (bowlerPitchPointSelect.pointerPressed(x, y)) {

                                            pitchPointSet(x, y);

                                        }
                                    } else {
                                        if (!fieldDial.pointerPressed(x, y)) {
                                            bowlerPitchPointSelect.pointerPressed(x, y);
                                        }
                                    }

                                }

                            }
                        } else {
                            // Outside multiplayer the bowler side is not selectable here, and
                            // pitchPointSet is never called.
                            if (enableSelectTipPointHelp) {
                                bowlerPitchPointSelect.pointerPressed(x, y);
                            } else {
                                if (!fieldDial.pointerPressed(x, y)) {
                                    bowlerPitchPointSelect.pointerPressed(x, y);
                                }
                            }
                        }

                        break;
                    case 17:

                        dial.pointerPressed(x, y);
                        break;

                    case 19:

                        // A press inside the dial's restricted area neither shows movement help
                        // nor moves the batsman.
                        if (!dial.checkPointerCollisionForRestriction(x, y)) {
                            batsmanMoevementHelper.pointerPressed(x, y);
                            batsman.pointerPressedMatsmanMove(x, y);
                        }

                        break;

                    case 20:
                        // Only button 0 leaves this state. The state is set to 5 before the
                        // buttons handle the press, so they see the new state.
                        if (gameButtons.canHandleByTestButtons(x, y, 0)) {
                            Fielder.pauseAllAnim = false;
                            enableRunnerHelp = false;
                            setInternalState(5);
                            gameButtons.pointerPressed(x, y);
                        }
                        break;

                    case 21:

                        // The press position is kept as the start of a field drag.
                        fieldDragX = x;
                        fieldDragY = y;

                        int[] xPoly = new int[GameConstants.BOUNDRY_POLY_X.length];
                        int[] yPoly = new int[GameConstants.BOUNDRY_POLY_X.length];

                        for (int cpt = 0; cpt < GameConstants.BOUNDRY_POLY_X.length; cpt++) {
                            xPoly[cpt] = GameConstants.BOUNDRY_POLY_WORKING_X[cpt] - (camera.getX());
                            yPoly[cpt] = GameConstants.BOUNDRY_POLY_WORKING_Y[cpt] - (camera.getY());
                        }
                        // The touch is moved into world space by adding the camera offset before
                        // the boundary test.
                        ScoreChecker.getInst().insidePoly(GameConstants.BOUNDRY_POLY_WORKING_X, GameConstants.BOUNDRY_POLY_WORKING_Y, (int) (camera.getX() + x), (int) (camera.getY() + y));
                        break;

                }
                break;

            case 29:
                onButtonPressed(x, y);
                PauseMenu.getInstance().pointerPressed(x, y);
                break;

            case 30:

                PlayerSelection.getInstance().pointerPressed(x, y);
                break;

            case 31:
                ObjectiveMenu.getInstance().pointerPressed(x, y);
                break;

            case 32:
                Multiplayer_ObjectiveMenu.getInstance().pointerPressed(x, y);
                break;

            case 33:
                MenuHandler.getInstance().getWatchVideoContainer().pointerPressed(x, y);
                NextBowlerMenu.getInstance().pointerPressed(x, y);
                break;
            // States 49 and 50 route like 33.
            case 50:
            case 49:
                MenuHandler.getInstance().getWatchVideoContainer().pointerPressed(x, y);
                NextBowlerMenu.getInstance().pointerPressed(x, y);
                break;
            case 34: {
                // Play mode 2 uses the challenge result, 0 the quick play result with replay, and
                // 3 the test match result. Any other mode uses the general result menu.
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().pointerPressed(x, y);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    ReplayButton.getInstance().PointerPressed(x, y);
                    QuickPlay_ResultMenu.getInstance().pointerPressed(x, y);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu.getInstance().pointerPressed(x, y);
                } else {
                    ResultMenu.getInstance().pointerPressed(x, y);
                }
            }

            break;
            case 35:
                VersusScreen.getInstance().pointerPressed(x, y);
                break;

            case 36:
                UpgradeMenu.getInstance().pointerPressed(x, y);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(x, y);

                break;

            case 37:
                BatsmanOutPopupMenu.getInstance().pointerPressed(x, y);
                break;

            case 39:
                BowlerSelection.getInstance().pointerPressed(x, y);
                break;

            case 40:
                InningResultMenu.getInstance().pointerPressed(x, y);
                break;
            case 41:
                WinLooseMenu.getInstance().pointerPressed(x, y);
                break;
            case 42:
                Multiplayer_WinLooseMenu.getInstance().pointerPressed(x, y);
                break;

            case 43:
                AutoPlayMenu.getInstance().pointerPressed(x, y);
                break;

            case 44:
                InAppPurchaseMenu.getInstance().pointerPressed(x, y);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(x, y);
                break;

            case 45:
                AllTeamUpgradeMenu.getInstance().pointerPressed(x, y);
                break;
            case 46:
                HelpGuide.getInstance().pointerPressed(x, y);
                break;

            case 47:
                FollowOnConfirmationMenu.getInstance().pointerPressed(x, y);
                break;

            case 48:
                OpponentFollowOnMenu.getInstance().pointerPressed(x, y);
                break;

            case 52:
                VersusMultiplayerScreen.getInstance().pointerPressed(x, y);

                break;

        }

    }

    /**
     * Only the batting side gets the hint. The blink timer starts only when directions were found
     * for the shortlist.
     */
    public void calculateAndBlinkWrongShot(boolean isLofted) {

        if (getCurrentInning().isBatting()) {

            getCorrectangle(isLofted, currentGrid);
            if (hintAngleDirection.calculateDirections(shortListed)) {
                timerToBlink = System.currentTimeMillis();
                blinkDirection = true;
            }
        }
    }

    /**
     * Resolves a swing: picks the shot for the dial angle and the ball's projected grid, sets the
     * timing code in the AI result, and tunes both shot animations. The local currentShot hides
     * the field of the same name until it is stored back below.
     */
    private void strike(boolean isLofted) {

        calculateProjection(true);
        TestHud.getInst().addValue("Actual Pro grid : ", "" + currentGrid);
        BatsmanHittingShots currentShot = null;

        // All selection work runs only while the stored shot has index 0. Otherwise only the log
        // and the multiplayer send at the end run, using whatever the AI result already holds.
        if (this.currentShot.getShotIndex() == 0) {

            // The ball stays paused from here until the shot and its animation speed are chosen,
            // and is unpaused only at the end of this block.
            ball.setPause(true);
            int angle = dial.getAngle();
            // For a left-handed striker the dial angle is mirrored on x before the shot lookup.
            // The mirrored value is also what ends up in currentShotAngle.
            if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                angle = (int) WorldOfCricketProjectHelper.xFlipAngle(angle);
            }

            // In internal state 5 the timing point is not taken from the ball shadow, so the
            // collider keeps its earlier selection.
            if (internalState != 5) {
                batCollider.setSelectedTiming((int) ball.getShadowX(), (int) ball.getShadowY());
            }

            int shotIndex = getApplicableShotIndex(angle, isLofted);
            // Any value other than -1 replaces the looked-up shot, but a missing grid below still
            // forces -1.
            if (HARD_CODED_SHOT != -1) {
                shotIndex = HARD_CODED_SHOT;
            }
            batCollider.updateColliderResult(batCollision, ball);

            //this handling is for missing ball
            if (currentGrid == -1) {
                batCollision.setCollided(false);
                shotIndex = -1;
            }

            TestHud.getInst().addValue("Collider: ", "" + batCollision.isCollided());
            TestHud.getInst().addValue("Collider type: ", "" + batCollision.getType());
            boolean isTimingWrong = false;

            if (shotIndex != -1) {
                if (batCollision.isCollided()) {
                    ball.setWillCollide(true);
                } else {
                    ball.setWillCollide(false);
                }

                // findShotIndex turns a shot index into a position in availableShots.
                currentShot = availableShots.get(findShotIndex(shotIndex));

                TestHud.getInst().addValue("Shot: ", "" + currentShot.getShotIndex());
                // Both hands' animations are reset because the selected shot index drives either
                // array.
                leftShots[currentShot.getShotIndex()].reset();
                rightShots[currentShot.getShotIndex()].reset();
                battingAI.getAiResult().shotIndex = currentShot.getShotIndex();
                TestHud.getInst().addValue("Shot Status: ", "Right");

            } else {

                // no shot fits angle and grid: the ball is missed with a shot picked by angle only
                battingAI.getAiResult().timing = 3;
                ball.setWillCollide(false);
                isTimingWrong = true;

                getCurrentBowler().resetBallHitedContinuoslyCount();

                // A wrong shot is counted, hinted and messaged only when a grid existed. A plain
                // miss with grid -1 skips all three but still takes timing 3.
                if (currentGrid != -1) {
                    getCurrentInning().incrementWrongShot();

                    calculateAndBlinkWrongShot(isLofted);
                    if (!isFTUEFourcePrefect()) {
                        MsgManager.getInst().setPlainText(StringConstant.WRONG_SHOT, Constants.messegingFont, 1500);
                        currentTimimng = StringConstant.WRONG_SHOT;
                    }
                }

                batCollision.setCollided(false);

                // The miss still needs an animation, so a shot is chosen by dial angle alone,
                // ignoring the grid.
                int shotindexWrong = getApplicableShotByAngleOnly(isLofted, angle);

                if (shotindexWrong != -1) {
                    currentShot = availableShots.get(findShotIndex(shotindexWrong));
                    leftShots[currentShot.getShotIndex()].reset();
                    rightShots[currentShot.getShotIndex()].reset();
                    battingAI.getAiResult().shotIndex = currentShot.getShotIndex();
                    TestHud.getInst().addValue("Shot Status: ", "Wrong");
                } else {
                    // This is the last resort when even the angle matches nothing. Position 1 of
                    // the list is used directly, not a shot index passed through findShotIndex.
                    currentShot = availableShots.get(1);
                    rightShots[currentShot.getShotIndex()].reset();
                    leftShots[currentShot.getShotIndex()].reset();
                    battingAI.getAiResult().shotIndex = currentShot.getShotIndex();
                    TestHud.getInst().addValue("Shot Status: ", "Empty");
                }
            }

            // Guided play forces a perfect collision at 100 percent, even after a wrong shot. In
            // that case the timing switch below is still skipped, so timing stays 3.
            if (isFTUEFourcePrefect()) {
                batCollision.setType(1);
                //guided ball perfect

                batCollision.setPercentage(100);
                batCollision.setCollided(true);
            }
            if (!isTimingWrong) {

                // Collider type maps to the AI timing code: 0 gives 2 (early), 1 gives 0
                // (perfect), 2 gives 1 (late), 3 gives 5 (too late) and 4 gives 6 (too early). A
                // wrong shot keeps 3.
                switch (batCollision.getType()) {

                    case 0:
                        battingAI.getAiResult().timing = 2;
                        getCurrentInning().incrementEarlyShot();
                        currentTimimng = "Early";

                        break;
                    case 1:
                        battingAI.getAiResult().timing = 0;
                        currentTimimng = "Perfect";
                        getCurrentInning().incrementPerfectShot();
                        break;
                    case 2:
                        currentTimimng = "Late";
                        battingAI.getAiResult().timing = 1;
                        getCurrentInning().incrementLateShot();
                        break;

                    case 3:
                        battingAI.getAiResult().timing = 5;

                        currentTimimng = "Too Late";
                        getCurrentInning().incrementVeryLateShot();

                        if (currentShot.getAttackType() == 0) {
                            SoundManager.getInstance().playSound(8);

                        }

                        getCurrentBowler().resetBallHitedContinuoslyCount();
                        MsgManager.getInst().setPlainText(StringConstant.TOO_LATE, Constants.messegingFont, 1000);
                        break;
                    case 4:
                        battingAI.getAiResult().timing = 6;
                        getCurrentInning().incrementVeryEarlyShot();
                        currentTimimng = "Too Early";

                        if (currentShot.getAttackType() == 0)
                        {
                            SoundManager.getInstance().playSound(8);

                        }

                        getCurrentBowler().resetBallHitedContinuoslyCount();
                        MsgManager.getInst().setPlainText(StringConstant.TOO_EARLY, Constants.messegingFont, 1000);
                        break;
                }
            }

            this.currentShot = currentShot;
            currentShotAngle = angle;
            // On contact, the frame delay is derived from the shot's collision frame for this
            // grid, so the bat reaches that frame when the ball arrives.
            if (batCollision.isCollided()) {
                calculateAnimFPS(currentShot.getCollisionFrame(currentGrid), currentFPS, leftShots[currentShot.getShotIndex()], rightShots[currentShot.getShotIndex()], currentShot.getAdditionYShiftForShot());
            } else {

                // Too early (type 4) slows every frame to 45 ms. Other misses play at 1000 /
                // ANIMATION_FPS ms per frame.
                if (batCollision.getType() == 4) {
                    leftShots[currentShot.getShotIndex()].setFPSDelay(45);
                    rightShots[currentShot.getShotIndex()].setFPSDelay(45);
                } else {

                    leftShots[currentShot.getShotIndex()].setFPSDelay(1000 / GAnim.ANIMATION_FPS);
                    rightShots[currentShot.getShotIndex()].setFPSDelay(1000 / GAnim.ANIMATION_FPS);
                }
            }
            ball.setPause(false);
        }
        Log.v("Alex", "" + currentTimimng);

        // Timings 0, 1 and 2 are not sent from here. Every other code, including 3, 5 and 6, is
        // sent at once.
        if (battingAI.getAiResult().timing == 2
                || battingAI.getAiResult().timing == 1
                || battingAI.getAiResult().timing == 0) {

        } else {

            // The shadow's Y position is sent as a share of the screen height rather than in
            // pixels.
            MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.getAiResult(), (float) (ball.getShadowY() / Constants.SCREEN_HEIGHT), false);

        }

    }

    /**
     * Grids are numbered five to a row. Grid 12 is in row 2, and grid -1 gives row 0 because
     * integer division truncates toward zero.
     */
    public int getRows(int i)
    {
        return (i / 5);
    }

    /**
     * A shot with no grid list never matches. Otherwise one allowed grid in row i is enough.
     */
    private boolean findSameRow(int[] grids, int i)
    {
        if (grids == null)
            return false;

        for (int j = 0; j < grids.length; j++)
        {
            if (getRows(grids[j]) == i)
            {
                return true;
            }
        }

        return false;

    }

    /**
     * Searches in three passes. The first takes attack types 0 (lofted) or 1 (not lofted), the
     * second 2 (lofted) or 3 (not lofted), and both require the angle in range and an allowed grid
     * in the current row. The last pass takes any type.
     */
    public int getApplicableShotByAngleOnlyHeightConsideration(boolean isLofted, int angle) {

        int shotIndex = -1;

        TestHud.getInst().addValue("Dial angle: ", "" + angle);

        int currentRow = getRows(currentGrid);

        for (int cpt = 0; cpt < availableShots.size(); cpt++) {
            if ((availableShots.get(cpt).getAttackType() == 0 && isLofted) || (availableShots.get(cpt).getAttackType() == 1 && !isLofted)) {
                if (availableShots.get(cpt) != null) {
                    if (availableShots.get(cpt).getAngularAngles() != null) {
                        int rangeMin = availableShots.get(cpt).getAngularAngles()[0];
                        int rangeMax = availableShots.get(cpt).getAngularAngles()[1];
                        if (WorldOfCricketProjectHelper.isAngleBetween(angle, rangeMin, rangeMax)) {
                            int[] grids = availableShots.get(cpt).getGridsAllowed();
                            if (findSameRow(grids, currentRow))
                                return availableShots.get(cpt).getShotIndex();
                        }
                    }
                }

            }
        }
        for (int cpt = 0; cpt < availableShots.size(); cpt++) {
            if ((availableShots.get(cpt).getAttackType() == 2 && isLofted) || (availableShots.get(cpt).getAttackType() == 3 && !isLofted)) {
                if (availableShots.get(cpt) != null) {
                    if (availableShots.get(cpt).getAngularAngles() != null) {
                        int rangeMin = availableShots.get(cpt).getAngularAngles()[0];
                        int rangeMax = availableShots.get(cpt).getAngularAngles()[1];
                        if (WorldOfCricketProjectHelper.isAngleBetween(angle, rangeMin, rangeMax)) {
                            int[] grids = availableShots.get(cpt).getGridsAllowed();
                            if (findSameRow(grids, currentRow))
                                return availableShots.get(cpt).getShotIndex();
                        }
                    }
                }

            }
        }
        for (int cpt = 0; cpt < availableShots.size(); cpt++) {

            if (availableShots.get(cpt) != null) {
                if (availableShots.get(cpt).getAngularAngles() != null) {
                    int rangeMin = availableShots.get(cpt).getAngularAngles()[0];
                    int rangeMax = availableShots.get(cpt).getAngularAngles()[1];
                    if (WorldOfCricketProjectHelper.isAngleBetween(angle, rangeMin, rangeMax)) {

                        int[] grids = availableShots.get(cpt).getGridsAllowed();
                        if (findSameRow(grids, currentRow))
                            return availableShots.get(cpt).getShotIndex();

                        // The last pass returns the first angle match even when no allowed grid
                        // shares the row.
                        return availableShots.get(cpt).getShotIndex();
                    }
                }
            }
        }

        // Stays -1 only when no shot's angle range contains the angle.
        return shotIndex;
    }

    /**
     * A range whose max is below its min wraps past 360. For example, {300, 30} becomes 300 to
     * 390, and a pick of 370 becomes 10. A one-element range always yields that angle.
     */
    public int getRandomAngle(int[] range) {

        int rangeMin = range[0];
        int rangeMax = range.length > 1 ? range[1] : range[0];
        if (rangeMax < rangeMin) {
            rangeMax += 360;
        }

        int angle = WorldOfCricketProjectHelper.getRandomNumber(rangeMin, rangeMax);
        if (angle > 360) {
            angle = angle % 360;
        }
        // Mirroring comes after the wrap, so the range itself is in unmirrored terms.
        if (getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
            angle = (int) WorldOfCricketProjectHelper.xFlipAngle(angle);
        }
        return angle;

    }
}
