package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerDataManager;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.Iterator;
import java.util.Vector;

/**
 * Drives one match screen. updateGameplay runs a state machine on internalState. States with no
 * case there (for example the help and popup states 17 to 20) only update messages and effects
 * until something else changes the state.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener, ScoreListener, KeeparListener {

    /**
     * Static, so it is shared by every engine instance. It is set to true each time a delivery is
     * prepared, in state 8 or 14.
     */
    public static boolean updateTheSync = false;
    public static boolean enablebBatsmanMovementHelp = false;
    public static boolean enableRunnerHelp = false;
    private int batsmanInfoShowTime = 0;
    Point pointPosition;
    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0);

    ENAnimationGroup transitionAnims;
    ENAnimation pitchMarkerEntry;
    boolean drawTimerBox = false;

    private int internalState = 0;
    public boolean enableDialDirectionHelp = false;

    Bitmap userBitmap = null;
    Bitmap opponentBitmap = null;
    boolean user_bool = false;
    boolean opponent_bool = false;

    GAnim[] leftShots = new GAnim[56];
    GAnim[] rightShots = new GAnim[56];

    CollisionDecision batCollision;
    CollisionDetector batCollider;
    BatsmanHittingShots currentShot;
    boolean hasGoneForSixFour;
    VarTrail trailObject;
    BallReflection reflect;


    GameButtonManager gameButtons;
    Tour currentTour;
    Batsman batsman;
    BowlerEngine bowlerEngine;
    BowlerSideSelect bowlerSideSelect;
    BowlerPitchPointSelect bowlerPitchPointSelect;
    BattingAI battingAI;
    private int currentGrid;
    GAnim leftEntryAnim;
    GAnim leftEntryAnim1;
    GAnim rightEntryAnim;
    GAnim rightEntryAnim1;
    VelocityBar bar;
    Camera camera;
    ScoreBoard scoreBoard;
    ChallangeWonMessage challangeWonMsg;
    boolean transitionBackAnim;
    int transitionAnimId;
    boolean isStartTheTransitionAnim;
    private boolean isFirstPhaseOver;

    Dial dial;
    long ballhrowTimer;
    long timeFirstTimeBatsman;
    WorldOfCricketBall b;
    long time;

    private int tipX;
    private int tipY;
    int playerPositionY;
    int playerProfilePer;
    private boolean isLostWicket;

    private void updateGameplay() {

        // Each profile picture is scaled only once; the flag stops it being rescaled every frame.
        // While a picture is still null it is checked again on every frame until it appears.
        if (!user_bool && PlayerProfileConstant.profilePic != null) {
            int width = GraphicsUtil
                    .getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),
                            playerProfilePer);
            int height = GraphicsUtil.getRescaleIamgeHeight(
                    Constants.PROFILE_FRAME_IMG.getHeight(), playerProfilePer);
            user_bool = true;
            userBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, width, height);
        }
        if (!opponent_bool && PlayerProfileConstant.opponentPic != null) {
            int width = GraphicsUtil
                    .getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),
                            playerProfilePer);
            int height = GraphicsUtil.getRescaleIamgeHeight(
                    Constants.PROFILE_FRAME_IMG.getHeight(), playerProfilePer);
            opponent_bool = true;
            opponentBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, width, height);
        }

        MultiplayerHandler.getInstance().updateTipPositions();

        CricketBackground.getInstance().update();

        scoreBoard.update();
        switch (internalState) {
            case 0:

                // A null pointPosition means no pitch target has been chosen for this delivery
                // yet. It is cleared only on the move to state 8, so a detour through the dial
                // help state keeps the same target. The x offset passed in is the negated sum of
                // the batsman's extra shifts.
                if (pointPosition == null) {
                    Bowler currentBowler = getCurrentBowlerObj();
                    pointPosition = bowlerEngine.getRandomGridPosition(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller(),
                            currentBowler, -batsman.getExtraX() - batsman.getExtraDiffX(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
                    tipX = pointPosition.getX();
                    tipY = pointPosition.getY();

                    setBowlerAIParams();
                    TestHud.getInst().addValue("Bowler Grid: ", bowlerEngine.getLastIndex() + "");
                }
                // The order of these checks decides priority: movement help comes first, then the
                // first-ball tutorial popup, then the normal path once the dial angle is set.
                if (enablebBatsmanMovementHelp) {
                    Dial.disableDial = true;
                    dial.patchFix();
                    setInternalState(19);
                } else if (pitchMarkerEntry.isAnimOver()
                        && FtueManager.getInstance().getBallsThrown() == 0) {
                    FtueManager.getInstance().setShowingPopup(true);
                    FtueManager.getInstance().resetFtuePopup();
                    FtueManager.getInstance().saveRms();
                    setInternalState(18);
                } else if (pitchMarkerEntry.isAnimOver() && dial.isHasSetTheAngle()) {
                    KeeparManager.getInst().setTipX(tipX);
                    KeeparManager.getInst().setTipY(tipY);
                    if (enableDialDirectionHelp) {
                        setInternalState(17);
                    } else {
                        setInternalState(8);
                        readyTheBowler();
                        pointPosition = null;
                    }

                }
                KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);

                break;
            case 1:

                if ((MultiplayerHandler.getInstance().isInMultiplaerMode()) && (getCurrentInning().isBatting() && !bar.isAngleSelected())) {
                    bar.update(System.currentTimeMillis() - time);
                }
                KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
                break;
            case 2:
                boolean flag = false;
                // State 2 waits until no grid is blinking. Only then is the strike flag cleared
                // and ball flight (state 3) started.
                Vector<CricketGrid> vect = CricketBackground.getInstance().getGridVector();
                for (Iterator<CricketGrid> iterator = vect.iterator(); iterator.hasNext(); ) {
                    CricketGrid grid = iterator.next();
                    if (grid.isBlink()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    ball.setStriked(false);
                    setInternalState(3);
                }
                break;
            case 3:
            case 4:
            case 7:
                // States 3, 4 and 7 share ball flight. LBW, bowled, wide and timing checks run
                // only in state 3, so they are judged once, before the ball is struck.
                ball.update(System.currentTimeMillis() - time);
                if (internalState == 3) {
                    ScoreChecker.getInst().checkForLBW(ball, batsman);
                    ScoreChecker.getInst().checkBowled(ball);
                    ScoreChecker.getInst().checkWide(ball);
                    if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                        ScoreChecker.getInst().checkPerfectTiming(ball, batCollider);
                    }
                }

                boolean isLeft = currentTour.getCurrentMatch().getCurrentInning()
                        .getCurrentStrikeBatsman().isLeftHanded();


                if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                    // A manual strike needs all of these: a shot index other than 0; a bat
                    // collision that did not hit the body, or a forced tutorial strike; a ball not
                    // already struck; and the animation for the batsman's hand at or past the
                    // shot's collision frame for the current grid. The shot index must stay below
                    // 56, the size of the shot arrays.
                    if ((currentShot.getShotIndex() != 0
                            && (((batCollision.isCollided() && !ball.isHittedToBody()) || isFTUEFourcePrefect())) && !ball.isStriked())
                            && ((isLeft
                            && leftShots[currentShot.getShotIndex()]
                            .getCurrentFrameIndex() >= currentShot
                            .getCollisionFrame(currentGrid))
                            || (!isLeft
                            && rightShots[currentShot.getShotIndex()]
                            .getCurrentFrameIndex() >= currentShot
                            .getCollisionFrame(currentGrid)))) {
                        manualStrikeLogic();
                    }
                } else {
                    battingAI();
                }

                // State 7 switches to field mode only after the strike check above has run this
                // frame.
                if (internalState == 7) {
                    switchToFieldMode();
                }

                // An unstruck delivery ends once its shadow leaves the top (y below 0) or the ball
                // stops, and only after messages and effects have finished. If no wicket fell and
                // the inning goes on, the view is reset through ResetViewScreen. Otherwise it is
                // reset at once.
                if (!ball.isStriked()
                        && (ball.getShadowY() < 0 || ball.isStoped())
                        && MsgManager.getInst().isMessageOver()
                        && EffectManager.getInst().isMessageOver()) {
                    callBallThrown_And_ApplyInningMech();

                    if (!isLostWicket() && !isInningOver()) {
                        ResetViewScreen.getInstance().setCallResetTheView(2,
                                true, true);
                    } else {
                        resetTheView(true, false);
                        afterBallThrown(true);
                    }
                }
                onKeeperCatch();
                KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);

                break;
            case 5:

                // While the transition plays, the early return skips the message and effect
                // updates and the time stamp at the end. The next frame's elapsed time therefore
                // includes the whole transition. transitionAnimId 0 to 4 selects animations 0, 2,
                // 4, 6 and 8 of the group.
                if (isStartTheTransitionAnim) {
                    if (transitionAnims.getAnimation(transitionAnimId * 2)
                            .isAnimOver()) {
                        transitionBackAnim = true;
                        isStartTheTransitionAnim = false;

                        resetTheView(true, false);
                        afterBallThrown(true);

                        if (FtueManager.getInstance().isFtueOn() && (getInstance().getCurrentBowler().getBallsThrown() == 5)
                                && (FtueManager.getInstance().getCurrentFtueState() == 17)) {
                            getInstance().pauseButtonMoveOut();
                        }

                    }
                    return;
                }
                trailObject.update(ball);

                ball.update(System.currentTimeMillis() - time);
                camera.move((int) ball.getShadowX() - Constants.SCREEN_WIDTH / 2,
                        (int) ball.getShadowY() - Constants.SCREEN_HEIGHT / 2,
                        (int) ball.getY2D());
                ScoreChecker.getInst().update(ball);
                RunnerManager.getInst().update(
                        !currentTour.getCurrentMatch().getCurrentInning()
                                .isBatting());
                camera.update();

                // Because && binds tighter than ||, FielderManager.isFourceStop alone ends the
                // delivery, without waiting for messages or effects. The runner reset does wait
                // for both.
                if (FielderManager.isFourceStop
                        || RunnerManager.getInst().isResetTheView()
                        && MsgManager.getInst().isMessageOver()
                        && EffectManager.getInst().isMessageOver()) {
                    callBallThrown_And_ApplyInningMech();

                    if (!isLostWicket() && !isInningOver()) {
                        // Cycles through 0 to 4 so successive deliveries use different
                        // transitions.
                        transitionAnimId++;
                        if (transitionAnimId >= 5) {
                            transitionAnimId = 0;
                        }
                        isStartTheTransitionAnim = true;

                    } else {
                        resetTheView(true, false);
                        afterBallThrown(true);
                    }

                }
                // A keeper catch is acted on in field mode only after the runners ask for the view
                // reset.
                if (RunnerManager.getInst().isResetTheView()) {
                    onKeeperCatch();
                }

                FielderManager.getInstance().updateFielder();

                // Runner help highlights batting button 0, pauses all fielder animation and parks
                // the engine in state 20.
                if (enableRunnerHelp && currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                    GameButton button = getGameButtons().getBattingScreen().getGameButton(0);
                    FtueManager.getInstance().setFtueBlockSize(button.getX(), button.getY(), button.getWidth(), button.getHeight());
                    FtueManager.getInstance().setFtueOn(true);
                    Fielder.pauseAllAnim = true;
                    setInternalState(20);

                }
                ScoreChecker.getInst().checkForBoundryReflection(
                        hasGoneForSixFour, ball, camera.getX(), camera.getY(),
                        reflect, camera);
                break;
            case 8:
                bar.update(System.currentTimeMillis() - time);
                // Integer.MIN_VALUE marks an angle that has not been received yet
                if (MultiplayerHandler.getInstance().isInMultiplaerMode() && getCurrentInning().isBatting()
                        && MultiplayerHandler.getInstance().getAngle() != Integer.MIN_VALUE || bar.isBarSelected()) {
                    getCurrentBowlerObj();
                    bowlerEngine.getBowlerRunup().setListener(this);
                    Bowler bowler = currentTour.getCurrentMatch().getCurrentInning()
                            .getCurrentBaller().getBallerObject();
                    bowlerEngine.prepareForDelivery(bowler);
                    KeeparManager.getInst().setState(0);
                    ball.setBowlerStartedRunning(true);
                    updateTheSync = true;
                    setInternalState(1);
                    ballhrowTimer = System.currentTimeMillis();
                }
                KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
                break;
            case 13:
            case 15:
                bowlerPitchPointSelect.update(System.currentTimeMillis() - time);
                break;

            case 14:
                bar.update(System.currentTimeMillis() - time);
                bowlerPitchPointSelect.update(System.currentTimeMillis() - time);
                // In multiplayer, the run-up starts on a shot-fire trigger from either the data
                // manager or the handler, or on a ball-thrown signal.
                if ((MultiplayerHandler.getInstance().isInMultiplaerMode())
                        && (MultiplayerDataManager.getInstance()
                        .getCurrentData().isShotFireTrigger()
                        || MultiplayerHandler.getInstance()
                        .isShotFireTrigger()
                        || MultiplayerHandler.getInstance().isBallThrown())) {

                    getCurrentBowlerObj();
                    bowlerEngine.getBowlerRunup().setListener(this);
                    Bowler b = currentTour.getCurrentMatch().getCurrentInning()
                            .getCurrentBaller().getBallerObject();
                    bowlerEngine.prepareForDelivery(b);
                    KeeparManager.getInst().setState(0);
                    ball.setBowlerStartedRunning(true);
                    drawTimerBox = false;
                    updateTheSync = true;
                    setInternalState(15);
                }
                break;
            case 9:
                KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
                // The new-batsman phase lasts 2700 ms in single player and ends on the first frame
                // in multiplayer.
                if (System.currentTimeMillis() - timeFirstTimeBatsman > 2700 || MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    isFirstPhaseOver = true;
                }

                break;
        }

        MsgManager.getInst().update(System.currentTimeMillis() - time);
        EffectManager.getInst().update(System.currentTimeMillis() - time);

        // Every elapsed time passed to update calls above is measured from this stamp, so it must
        // stay the last step.
        time = System.currentTimeMillis();
    }

    /**
     * In tutorial states 8, 9 and 10 a strike is forced even without a bat collision.
     */
    public boolean isFTUEFourcePrefect() {
        return (FtueManager.getInstance().isFtueOn() && (
                FtueManager.getInstance().getCurrentFtueState() == 9
                        || FtueManager.getInstance().getCurrentFtueState() == 8
                        || FtueManager.getInstance().getCurrentFtueState() == 8
                        || FtueManager.getInstance().getCurrentFtueState() == 10));
    }

    /**
     * Ends the delivery the same way as a stopped ball. The catch flag is cleared afterwards, so
     * the catch is handled only once.
     */
    private void onKeeperCatch() {
        if (KeeparManager.getInst().isCatchedByKeeper()
                && MsgManager.getInst().isMessageOver()
                && EffectManager.getInst().isMessageOver()) {
            callBallThrown_And_ApplyInningMech();

            if (!isLostWicket() && !isInningOver()) {
                ResetViewScreen.getInstance().setCallResetTheView(2,
                        true, true);

            } else {
                resetTheView(true, false);
                afterBallThrown(true);
            }
            KeeparManager.getInst().setCatchedByKeeper(false);
        }
    }

    public Batsman getBatsmanObj() {
        return batsman;
    }

    /**
     * Buttons are laid out from the bottom-right corner. With scaled padding p and button size s,
     * the first pair sits at width - p - s and the second pair one slot further left, at minus 2(p
     * + s). Batting and fielding buttons share positions.
     */
    private void addButtons() {

        int padding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(45, Constants.yScale);
        int xiBtn = com.garlevel.worldofcricket.accessories.Util.getScaleValue(135, Constants.yScale);

        int x = Constants.SCREEN_WIDTH - padding - xiBtn;
        int y = Constants.SCREEN_HEIGHT - padding - xiBtn;

        gameButtons.getBattingScreen().addButton(1, x, y,
                Constants.GAME_BUTTONS_BG_IMAGE.getImage(), Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
                Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.getImage(), StringConstant.LOFTED);

        GameButton runnerButton1 = gameButtons.getFieldingScreen().addButton(3, x, y,
                Constants.GAME_BUTTONS_BG_IMAGE.getImage(), Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
                Constants.GAME_BUTTONS_ICON_RUN.getImage(), StringConstant.RUN);

        x -= padding + xiBtn;


        gameButtons.getBattingScreen().addButton(2, x, y,
                Constants.GAME_BUTTONS_BG_IMAGE.getImage(), Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
                Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.getImage(), StringConstant.GROUNDED);


        GameButton runnerButton2 = gameButtons.getFieldingScreen().addButton(4, x, y,
                Constants.GAME_BUTTONS_BG_IMAGE.getImage(), Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
                Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(), StringConstant.CANCEL);

        gameButtons.getFieldingScreen().addButton(4, x, y,
                Constants.GAME_BUTTONS_BG_IMAGE.getImage(), Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
                Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(), StringConstant.CANCEL);

        RunnerManager.getInst().setRuunerButton(runnerButton1, runnerButton2);
        gameButtons.setTestButtonListener(this);
    }

    public void decodeFource(float y) {
        double phy = (y);
        double perScale = (Constants.SCREEN_HEIGHT - 800) * 100 / 800;
        double localY = WorldOfCricketProjectHelper.reversePortFource(
                com.garlevel.worldofcricket.accessories.Util.getScaleValue((int) y, (int) perScale), Constants.yScalePhysc);
    }


    /**
     * Entering a state has side effects. State 1 resets the button shifter. State 9 prepares the
     * new-batsman entry and starts its timer. State 12 sets up the bowler side and the swing bar.
     * States 0 and 9 show the challenge message.
     */
    public void setInternalState(int internalState) {
        this.internalState = internalState;

        if (1 == internalState) {
            gameButtons.resetDefaultShifter();
        }

        if (9 == internalState) {
            moveButtonOut();
            leftEntryAnim.reset();
            rightEntryAnim.reset();

            leftEntryAnim1.reset();
            rightEntryAnim1.reset();

            isFirstPhaseOver = false;
            timeFirstTimeBatsman = System.currentTimeMillis();
            NewBatsmanMenu.getInstance().reset();
            batsmanInfoShowTime = 0;
        }

        // The null check covers the case where no current bowler is available yet.
        if (12 == internalState && getCurrentBowlerObj() != null) {

            if (getCurrentBowlerObj().getCurrentDelivey()
                    .isBowlingSideLeft()) {
                // The side selector is set to the opposite of the current delivery's side: a
                // left-side delivery selects the right.
                bowlerSideSelect.setLeftSideSelected(false);

            } else
                bowlerSideSelect.setLeftSideSelected(true);
            getInstance().getBatsmanObj()
                    .resetTheNonStrikeBatsmanSide();
            PlayingPlayer currentBaller = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
            // Bowler type 1 switches the bar to swing. The bar is then reset to the upgraded min
            // and max range for that bowler.
            bar.setSwing(currentBaller.getBowlerType() == 1);
            bar.reset(UpgradeManager.getInst().getMinSwingSpin(currentBaller), UpgradeManager.getInst().getMaxSwingSpin(currentBaller), 7);

        }

        if (0 == internalState
                || internalState == 9) {
            challangeWonMsg.displayMessage();
        }

    }

    /**
     * Paints the shot's allowed grids in green, shifted by the batsman's x difference. It then
     * draws two rays from mid-screen at playerPositionY, each one screen height long: green for
     * angular angle 0 and red for angle 1. Angles are in degrees, and canvas y grows downward. For
     * example, 90 draws straight down to (width / 2, playerPositionY + height).
     */
    private void displayShotProperties(BatsmanHittingShots currentShot, Canvas c, Paint paint) {
        Vector<CricketGrid> greenGrids = CricketBackground.getInstance().getGridVector();
        for (int i = 0; i < greenGrids.size(); i++) {
            // Anything but -1 means grid i is in the shot's allowed list.
            if (WorldOfCricketProjectHelper.findItemInArray(i, currentShot.getGridsAllowed()) != -1) {
                greenGrids.get(i).paintBlock(c, paint, Color.GREEN, (int) batsman.getDiffX());
            }
        }

        paint.setColor(Color.GREEN);

        // Draw shot angular Positions
        c.drawLine(Constants.SCREEN_WIDTH / 2, playerPositionY, (int) (Constants.SCREEN_WIDTH / 2 + (double) Constants.SCREEN_HEIGHT * Math.cos(Math.toRadians(currentShot.getAngularAngles()[0]))),
                (int) (playerPositionY + (double) Constants.SCREEN_HEIGHT * Math.sin(Math.toRadians(currentShot.getAngularAngles()[0]))), paint);

        paint.setColor(Color.RED);
        c.drawLine(Constants.SCREEN_WIDTH / 2, playerPositionY, (int) (Constants.SCREEN_WIDTH / 2 + (double) Constants.SCREEN_HEIGHT * Math.cos(Math.toRadians(currentShot.getAngularAngles()[1]))),
                (int) (playerPositionY + (double) Constants.SCREEN_HEIGHT * Math.sin(Math.toRadians(currentShot.getAngularAngles()[1]))), paint);
    }


}
