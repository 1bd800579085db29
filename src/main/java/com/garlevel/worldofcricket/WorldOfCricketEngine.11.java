package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,
        ScoreListener, KeeparListener {

    /**
     * Static, so it is shared by every engine instance; it is refreshed from the velocity bar on
     * each delivery.
     */
    public static boolean isNoBall = false;
    public int ballClickedX;
    public int ballClickedY;
    int currentFPS;
    Tour currentTour;
    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
    private long ballThrownStartTime;
    private int thetaCap = 57;
    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();
    /**
     * Indexed by a shot's getShotIndex(); the left and right arrays are used as a pair.
     */
    GAnim[] leftShots = new GAnim[56];
    GAnim[] rightShots = new GAnim[56];
    float initialX;
    float initialY;
    float intitalHeight;
    int batsmanGridPosY;
    int batsmanGridHeight;
    Point pointPosition;
    BowlerEngine bowlerEngine;
    GameButtonManager gameButtons;
    VelocityBar bar;
    CollisionDecision batCollision;
    ScoreBoard scoreBoard;
    BattingAI battingAI;
    private int currentGrid;
    WorldOfCricketBall b;
    WorldOfCricketBall initalProjectionBall;
    public long battingAITimeToShoot;
    boolean triggerToSendStrikeData;
    private int tipX;
    private int tipY;
    private boolean isOverCompleted;

    private boolean isLostWicket;

    /**
     * Turns the velocity bar reading and the aimed point into the ball's launch force, then
     * prepares the batting AI when the user is bowling.
     */
    private void velocitySelected(){
        Bowler currentBowler = getCurrentBowlerObj();
        triggerToSendStrikeData = true;
        float progress = bar.getProgress();
        isNoBall = bar.isNoballSelected();
        if (pointPosition != null && !currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
            tipX = pointPosition.getX();
            tipY = pointPosition.getY();
        }

        initialX = currentBowler.getCurrentDelivey().getBowlerX();
        initialX = bowlerEngine.getBowlerRunup().getThrowX();
        initialY = bowlerEngine.getBowlerRunup().getThrowY();
        intitalHeight = bowlerEngine.getBowlerRunup().getThrowHeight();

        // The aimed X is corrected by the perspective shift at that depth; the local tipX shadows
        // the field from here on.
        double xPDiff = ball.getPrespectiveXShift(tipY, tipX);
        int tipX = (int) (this.tipX - xPDiff);
        ball.setPosition(initialX, initialY, intitalHeight);
        double distance = WorldOfCricketProjectHelper.getDistance(initialX, initialY, tipX, tipY);
        // Speed that would carry the ball the full distance at 45 degrees from the release height;
        // it floors both ends of the range so even zero progress reaches the aimed point.
        double minVelocity = WorldOfCricketProjectHelper.getVelocity(distance, -intitalHeight, 45, 9.8f);

        float min = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMinSpeed(),
                Constants.yScalePhysc);
        float max = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey().getMaxSpeed(),
                Constants.yScalePhysc);

        double currentVelocity = WorldOfCricketProjectHelper.interpolate((float) Math.max(minVelocity, min),
                (float) Math.max(max, minVelocity), progress);
        double angle = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY,
                tipX, tipY));

        int relX = tipX - GameConstants.BOWLER_GRID_X;
        int relY = tipY - GameConstants.BOWLER_GRID_Y;

        int gridSizeW = GameConstants.BOWLER_GRID_WIDTH / 5;
        int gridSizeH = GameConstants.BOWLER_GRID_HEIGHT / 5;

        // Integer division truncates toward zero, so a point slightly left of or above the grid
        // still lands in column or row 0.
        int col = relX / gridSizeW;
        int row = relY / gridSizeH;

        // the upper three rows of the 5x5 bowling grid get the high arc
        boolean isHighArc = false;
        if (row <= 2) {
            isHighArc = true;
        }
        double theta = WorldOfCricketProjectHelper.getAngleSpinner(distance, -intitalHeight,
                currentVelocity, 9.8f, thetaCap, isHighArc );
        double theta1 = Math.toDegrees(theta);
        batCollision.reset();
        ball.wocBallReset();
        // Bowler type 1 gets a swing angle that also takes the distance; every other type gets a
        // spin angle and the sound.
        if (currentBowler.getBowlerType() == 1) {
            ball.setSwingAngle(bar.getAngle(), distance);
        } else {
            ball.setSpeenAngle(bar.getAngle());
        }
        ball.setBowlerStartedRunning(true);
        ball.applyFource(angle, theta1, currentVelocity);
        if (currentBowler.getBowlerType() != 1) {
            SoundManager.getInstance().playSound(3);
        }
        ball.setBalllThrown(true);
        // The batting screen stays disabled until the first-time flow has thrown at least two
        // balls.
        if (FtueManager.getInstance().getBallsThrown() >= 2) {
            gameButtons.getBattingScreen().setEnable(true);
        }

        if (MultiplayerHandler.getInstance().isInMultiplaerMode()){
            WorldOfCricketEngine.getInstance().applyPropertiesToBall(WorldOfCricketEngine.getInstance().getCurrentBowlerObj(), WorldOfCricketEngine.getInstance().getBall() );
        }


        if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
            initalProjectionBall = ball.clone(initalProjectionBall);
            calculateProjection(false);

            // Grid cell index in row-major order; e.g. column 2, row 3 gives 17.
            int number = col + row * 5;
            battingAI.bowlingGrid = number;
            battingAI.setAvailableShots(availableShots);
            battingAI.currentBattingGrid = currentGrid;

            // The AI bats first exactly when the user does not.
            battingAI.isBattingFirst = !currentTour.getCurrentMatch().isUserFirstBatting();
            battingAI.totalBalls = currentTour.getCurrentMatch().getTotalBalls();
            battingAI.ballsThrown = currentTour.getCurrentMatch().getCurrentInning().getBallsThrown();

            UpgradeLevel bowlingUpgrade = UpgradeManager.getInst().getBowlingUpgradeLevel(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller());
            battingAI.bowlingSkills = bowlingUpgrade.getBowlingAccuracy();

            UpgradeLevel battingUpgrade = UpgradeManager.getInst().getBattingUpgradeLevel(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
            battingAI.battingSkills = battingUpgrade.getBattingAccuracy();

            battingAI.currentRunRate = (float) currentTour.getCurrentMatch().getCurrentInning().getRunRate();

            battingAI.battingTeamId = currentTour.getCurrentMatch().getOpponentTeamId();
            battingAI.bowlingTeamId = currentTour.getCurrentMatch().getUserTeamId();

            // A required run rate is only computed when the AI is chasing.
            if (!battingAI.isBattingFirst) {
                battingAI.requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(currentTour.getCurrentMatch()
                        .getCurrentInning().getTarget(), currentTour.getCurrentMatch().getCurrentInning()
                        .getRuns(), currentTour.getCurrentMatch().getCurrentInning().getTotalBalls(), currentTour.getCurrentMatch().getCurrentInning()
                        .getBallsThrown());
            }
            battingAI.currentScore = currentTour.getCurrentMatch().getCurrentInning()
                    .getRuns();

            // CALCULATE AI INPUT HERE
            if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                if (battingAI.playShot(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman())) {
                    // Long.MAX_VALUE is never reached by the clock, so no timed AI shot is
                    // scheduled for this ball.
                    battingAITimeToShoot = Long.MAX_VALUE;
                } else {
                    calculateBattingAIY(battingAI.getAiResult().shot.getCollisionFrame(currentGrid), currentFPS,
                            leftShots[battingAI.getAiResult().shot.getShotIndex()],
                            rightShots[battingAI.getAiResult().shot.getShotIndex()], battingAI.getAiResult().shot.getAdditionYShiftForShot());
                }

                // Timing value 3 is the one case where the ball is not marked to collide.
                if (battingAI.getAiResult().timing != 3) {
                    ball.setWillCollide(true);
                }
            } else {
                if (battingAI.getAiResult().timing != 3) {
                        try {
                            calculateBattingAIY(battingAI.getAiResult().shot.getCollisionFrame(currentGrid), currentFPS,
                                    leftShots[battingAI.getAiResult().shot.getShotIndex()],
                                    rightShots[battingAI.getAiResult().shot.getShotIndex()], battingAI.getAiResult().shot.getAdditionYShiftForShot());

                        } catch (Exception e) {
                        }
                }
                else {
                    if (battingAI.getAiResult() != null && battingAI.getAiResult().shot != null) {
                        GAnim anim1 = leftShots[battingAI.getAiResult().shot.getShotIndex()];
                        GAnim anim2 = rightShots[battingAI.getAiResult().shot.getShotIndex()];
                        if (anim1 != null) {
                            anim1.reset();
                            anim1.setFPSDelay(1000 / GAnim.ANIMATION_FPS);
                        }
                        if (anim2 != null) {
                            anim2.reset();
                            anim2.setFPSDelay(1000 / GAnim.ANIMATION_FPS);
                        }

                        // A shot time of -1 is already in the past.
                        battingAITimeToShoot = -1;
                    }
                }
                if (battingAI.getAiResult().timing != 3) {
                    ball.setWillCollide(true);
                }
            }

        }  else {
            initalProjectionBall = ball.clone(initalProjectionBall);
        }
        if (isNoBall){
            if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                // Shows the extras left after this one; e.g. a counter of 0 shows "2/3 Extras
                // allowed".
                MsgManager.getInst().setPlainText(StringConstant.NO_BALL + "\n" + (3 - getCurrentInning().getWideBallCounter() - 1) + "/" + 3 + " Extras allowed", Constants.messegingFont, 1000);
            }else {
                MsgManager.getInst().setPlainText(StringConstant.NO_BALL, Constants.messegingFont, 1000);
            }
        }
        setInternalState(3);
        ballThrownStartTime = System.currentTimeMillis();
        // The score is sent only in multiplayer while the user bats; the bowler parameters are
        // reset on every delivery regardless.
        if ( MultiplayerHandler.getInstance().isInMultiplaerMode() && getCurrentInning().isBatting()) {
            int target = -1;
            if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {
                target = WorldOfCricketEngine.getInstance().getotherInning().getRuns();
            }
            MultiplayerHandler.getInstance().sendScore(getCurrentInning().getRuns(),
                    getCurrentInning().getTotalBallsThrown(),
                    getCurrentInning().getCurrentStrikeBatsmanVar(),
                    getCurrentInning().getCurrentNonStrikeBatsmanVar(),
                    getCurrentInning().getWickets(), target);
        } MultiplayerHandler.getInstance().resetBowlerParams();
    }

    /**
     * Schedules the AI shot so the animation's collision frame lines up with the ball reaching the
     * batsman line; e.g. collision frame 6 at 15 fps needs about 396 ms, so a ball arriving in 700
     * ms starts the shot 304 ms from now.
     */
    public void calculateBattingAIY(int collisionFrameIndex, int maxFps, GAnim anim1, GAnim anim2,
                                    int additionalShiftY) {
        b = ball.clone(b);
        int time = 0;
        int updateSpeed = 10;

        int additionalShiftY1 = com.garlevel.worldofcricket.accessories.Util.getScaleValue(additionalShiftY, Constants.yScale);
        int targetY = batsmanGridPosY + batsmanGridHeight + additionalShiftY1;
        // step a copy of the ball until its shadow reaches the batsman
        while (b.getShadowY() > targetY )
        {
            b.update(updateSpeed);
            time += updateSpeed;
        }
        // Backs off one step, giving the last time the shadow was still short of the line.
        time -= updateSpeed;
        // maxFps and GAnim.ANIMATION_FPS must not both be zero or below, or this divides by zero.
        long allowedDelay = 1000 / Math.min(maxFps, GAnim.ANIMATION_FPS);
        long tcf = collisionFrameIndex * allowedDelay;

        // May be negative when the ball arrives sooner than the animation can reach its collision
        // frame, which puts the shot time in the past.
        int timeToShot = (int) (time - tcf);

        battingAITimeToShoot = System.currentTimeMillis() + timeToShot;
        anim1.reset();
        anim2.reset();
        anim1.setFPSDelay(1000 / GAnim.ANIMATION_FPS);
        anim2.setFPSDelay(1000 / GAnim.ANIMATION_FPS);

    }

    public void paintMark(Canvas g, Paint p, int x, int y, int color) {
        int radius = 15;
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        GraphicsUtil.drawArc(g, x - radius / 2, y - radius / 2, radius, radius, 0, 360, p);
    }

    /**
     * Picks a frame delay and start frame so both shot animations reach collisionFrameIndex as the
     * ball's shadow reaches the batsman, capping playback at 15 frames per second.
     */
    public void calculateAnimFPS(int collisionFrameIndex, int maxFps, GAnim anim1, GAnim anim2,
                                 int additionalYShiftToHit) {
        int currentFrame = 0;
        int calculatedFPSDelay;
        int additionalYShiftToHit1 = com.garlevel.worldofcricket.accessories.Util.getScaleValue(additionalYShiftToHit, Constants.yScale);
        ballClickedX = (int) ball.getShadowX();
        ballClickedY = (int) ball.getShadowY();

        int targetY = batsmanGridPosY + batsmanGridHeight + additionalYShiftToHit1;

        b = ball.clone(b);
        int time = 0;
        int updateSpeed = 15;
        while (b.getShadowY() > targetY )
        {
            b.update(updateSpeed);
            time += updateSpeed;
        }
        time -= updateSpeed;

        // A non-positive rate falls back to a 100 ms delay instead of dividing by zero.
        long allowedDelay = (Math.min(maxFps, 15)<=0 ? 100 : 1000 / Math.min(maxFps, 15));
        long tcf = collisionFrameIndex * allowedDelay;
        // The shadow is already at or past the batsman, so playback starts on the collision frame.
        if ( time <= 0)
        {
            calculatedFPSDelay = (int)allowedDelay;
            currentFrame = collisionFrameIndex;
        } else {
            // Too little time: the animation skips ahead at normal speed; e.g. delay 66, frame 6,
            // time 200 gives start frame 6 - 200/66 = 3.
            if ( tcf > time){
                currentFrame = (int) (collisionFrameIndex - (time / allowedDelay));
                calculatedFPSDelay = (int)allowedDelay;
            } else {
                // Enough time: the delay is stretched so frame 0 to the collision frame spans the
                // flight; e.g. time 900, frame 6 gives 150 ms per frame.
                calculatedFPSDelay = time/ collisionFrameIndex;
                currentFrame = 0;
            }

        }

        anim1.reset();
        anim1.setFPSDelay(calculatedFPSDelay);
        anim1.setCurrentFrame(currentFrame);
        anim2.reset();
        anim2.setFPSDelay(calculatedFPSDelay);
        anim2.setCurrentFrame(currentFrame);
    }

    public boolean isLostWicket() {
        return isLostWicket;
    }

    /**
     * Checks run in priority order: match end, innings end, then the day, wicket and over
     * transitions.
     */
    public void afterBallThrownTestMatch(boolean callreset) {
        if (callreset) {
            scoreBoard.resetScoreBoardAfterBallThrown();

        }

        boolean isInningOver = isInningOverTestMatch();
        boolean isDayOver = isCurrentDayOver();

        if (isTestmatchOver(isDayOver)){
            TestMatchResultMenu.getInstance().setInternalState(2);
            if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 11");
                if (MultiplayerHandler.getInstance().isIsOpponenetLeftTheGame()){
                    MultiplayerHandler.getInstance().disconnectClient(11);
                }

                setWorldOfCricketEngineState(42);
            } else {
                System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 12");
                setWorldOfCricketEngineState(41);
            }
        } else if (isInningOver) {
            boolean over = false;
            // After the third innings the side batting twice is compared with the other side's
            // first innings; a lower total ends the match, otherwise the fourth innings target is
            // the lead plus one.
            if (getCurrentMatch().getInningId() == 3){
                if (getCurrentMatch().isFollowon()){
                    // e.g. innings 1 = 400, 2 = 150, 3 = 300: total 450, target 450 - 400 + 1 =
                    // 51.
                    int totalScore = getCurrentMatch().getInningWithId(2).getRuns() + getCurrentMatch().getInningWithId(3).getRuns();
                    if (totalScore < getCurrentMatch().getInningWithId(1).getRuns()){
                        over = true;
                    } else {
                        getCurrentMatch().getInningWithId(4).setTarget(totalScore -  getCurrentMatch().getInningWithId(1).getRuns() + 1);
                    }
                } else {
                    int totalScore = getCurrentMatch().getInningWithId(1).getRuns() + getCurrentMatch().getInningWithId(3).getRuns();
                    if (totalScore < getCurrentMatch().getInningWithId(2).getRuns()){
                        over = true;
                    } else {
                        getCurrentMatch().getInningWithId(4).setTarget(totalScore -  getCurrentMatch().getInningWithId(2).getRuns() + 1);
                    }
                }
            }
            if (over) {
                TestMatchResultMenu.getInstance().setInternalState(2);
                if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 7");
                    if (MultiplayerHandler.isIsOpponenetLeftTheGame()){
                        MultiplayerHandler.getInstance().disconnectClient(11);
                    }
                    setWorldOfCricketEngineState(42);
                } else {
                    System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 8");
                    setWorldOfCricketEngineState(41);
                }
            } else {
                TestMatchResultMenu.getInstance().setInternalState(1);

                if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 9");
                    if (MultiplayerHandler.isIsOpponenetLeftTheGame()){
                        MultiplayerHandler.getInstance().disconnectClient(11);
                    }
                    setWorldOfCricketEngineState(42);
                } else {
                    System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 10");
                    setWorldOfCricketEngineState(34);
                    }
            }
        } else {
            if (!isDayOver) {
                // A wicket is handled before a completed over; if both are set, isOverCompleted
                // stays set until a later call.
                if (isLostWicket){
                    isLostWicket = false;
                    setWorldOfCricketEngineState(37);
                } else if (isOverCompleted) {
                    // Whole overs bowled; e.g. 12 balls is over 2 (even), so the AdMob ad loads;
                    // odd overs load the other ad, single player only.
                    int currentOver = getInstance().getCurrentInning().getBallsThrown()/6;
                    if (currentOver % 2 == 0) {
                        if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                            WorldOfCricketActivity.apponAds.loadAdMobAd(1);
                        }
                    } else {
                        if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                            WorldOfCricketActivity.apponAds.loadAd(1);
                        }
                    }
                    if (getInstance().getCurrentInning().isBatting()) {
                        setWorldOfCricketEngineState(33);
                    } else {
                        setWorldOfCricketEngineState(39);
                    }
                    Constants.saveGameData(false);
                    isOverCompleted = false;
                }
                // Runs after every delivery that does not end the match, the innings or the day,
                // not only at the end of an over.
                getInstance().getCaptainAi().switchBowlerSide();

            } else {
                TestMatchResultMenu.getInstance().setInternalState(0);
                setWorldOfCricketEngineState(34);
            }
        }
    }

    private boolean isTestmatchOver(boolean dayOver) {
        getCurrentMatch().getCurrentDayCounter();
        // The match ends when a day finishes on the last allowed day; e.g. with maxDays 5, ending
        // a day while the counter is 4.
        if (dayOver && getCurrentMatch().getCurrentDayCounter() >= getCurrentMatch().getMaxDays() - 1) {
            return true;
        }
        // In this innings the match also ends once the target is reached or ten wickets have
        // fallen.
        if (getCurrentMatch().getCurrentInningID() == 3){

            if (getInstance().getCurrentInning().getRuns() >= getInstance().getCurrentInning().getTarget()) {
                return true;
            } else if (getInstance().getCurrentInning().getWickets() >= 10) {
                return true;
            }
        }
        return false;
    }
    private boolean isCurrentDayOver() {
        return getCurrentMatch().getBallsThrownInADay() >= getCurrentMatch().getMaxBallsInADay();
    }

    /**
     * In a test match only ten wickets end an innings; overs never do.
     */
    public boolean isInningOverTestMatch() {
        return getInstance().getCurrentInning().getWickets() >= 10;
    }
}
