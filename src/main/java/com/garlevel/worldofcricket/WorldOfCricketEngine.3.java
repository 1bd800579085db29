package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.buttons.TestHud;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.Vector;

/**
 * Central match engine that receives animation, button, bowling, scoring and keeper callbacks. The
 * per-shot values and sort flags are static, so they are shared by every user of the class.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener, ScoreListener, KeeparListener {

    public static int currentShotRuns = 0;
    public static int currentShotAngle = 0;
    public static String currentTimimng = "";
    public static boolean isCurrentWicket = false;
    public static int currentShotPlayermovement = 0;

    public static boolean enablebBatsmanMovementHelp = false; //used to show the batsman movement
    public static boolean enableRunnerHelp = false;

    public static boolean SORT_BATSMAN = false;
    public static boolean SORT_BATSMAN_WRT_SCORE = false;
    public static boolean SORT_BATSMAN_WRT_SKILL = false;

    public static boolean SORT_BOWLER_WRT_SCORE = false;
    public static boolean SORT_BOWLER_WRT_SKILL = false;
    private int ballCrossingBatsmanX, ballCrossingBatsmanY;

    int batsmanGridPosY, batsmanGridHeight;
    WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);

    TimerBox timerBox = new TimerBox();

    boolean drawTimerBox = false;

    private double zoomValue, timeToZoom, zoomValueBall;
    public boolean enableDialDirectionHelp = false;

    TileMapInfo tileMap;
    VelocityBar bar;
    boolean aiGoingForNoBall;

    public void setDrawTimerBox(boolean drawTimerBox) {
	this.drawTimerBox = drawTimerBox;
    }
    
    /**
     * Clears only the static per-shot summary. Ball physics and grid state are left as they are.
     */
    public void resetBall() {
	currentShotRuns = 0;
	currentShotAngle=0;
	currentTimimng="";
	isCurrentWicket=false;
	currentShotPlayermovement=0;
    }

    public VelocityBar getBar() {
        return bar;
    }

    public ENAnimationGroup getStumpsAnimations() {
        return stumpsAnimations;
    }

    public int getCurrentStumpAnim() {
        return currentStumpAnim;
    }

    public void resetSortingCondition() {
        SORT_BATSMAN = false;
        SORT_BATSMAN_WRT_SCORE = false;
        SORT_BATSMAN_WRT_SKILL = false;
        SORT_BOWLER_WRT_SCORE = false;
        SORT_BOWLER_WRT_SKILL = false;
    }

    public VarTrail getTrailObject() {
        return trailObject;
    }

    /**
     * Marker scale is the ball's height as a fraction of its starting height, never below 0.5. For
     * example, z 30 with a start of 120 gives 0.25, which is raised to 0.5.
     */
    private float calculatePitchMarkerScale() {
        float scale = (float) (ball.getZ() / (double) intitalHeight);
        if (scale < 0.5) {
            scale = 0.5f;
        }
        return scale;
    }

    public boolean isEnableDialDirectionHelp() {
        return enableDialDirectionHelp;
    }

    public void setEnableDialDirectionHelp(boolean enableDialDirectionHelp) {
        this.enableDialDirectionHelp = enableDialDirectionHelp;
    }

    public static void setEnablebBatsmanMovementHelp(boolean enablebBatsmanMovementHelp) {
        WorldOfCricketEngine.enablebBatsmanMovementHelp = enablebBatsmanMovementHelp;
    }

    public static void setEnableRunnerHelp(boolean enableRunnerHelp) {
        WorldOfCricketEngine.enableRunnerHelp = enableRunnerHelp;
    }

    /**
     * The tip position is copied before callBackForVelocitySelection clears pointPosition, so this
     * must run before that reset.
     */
    private void readyTheBowler() {
        if (pointPosition != null) {
            tipX = pointPosition.getX();
            tipY = pointPosition.getY();
        }

        if (currentTour != null) {
            PlayingPlayer b = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();

            // Swing mode is on only for bowler type 1. Any other type uses the bar without swing.
            bar.setSwing(b.getBowlerType() == 1);

            bar.reset(UpgradeManager.getInst().getMinSwingSpin(b),
                    UpgradeManager.getInst().getMaxSwingSpin(b), (int) 7);

	    // The no-ball choice made in setBowlerAIParams is applied only while the current inning is
	    // batting.
	    if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
		bar.setGoForNoBall(aiGoingForNoBall);
	    }
        }

    }

    public void callBackForBatsmanMovementHelpOver() {
	enablebBatsmanMovementHelp = false;
	Dial.disableDial = false;
	FtueManager.getInstance().setShowingPopup(true);
	FtueManager.getInstance().resetFtuePopup();
	FtueManager.getInstance().saveRms();
    }

    /**
     * Order matters here. readyTheBowler reads pointPosition, and the null assignment after it
     * discards it.
     */
    public void callBackForVelocitySelection() {
        setInternalState(8);
        readyTheBowler();
        pointPosition = null;
    }

    ENAnimationGroup stumpsAnimations;
    private int currentStumpAnim;

    /**
     * Every timer base is moved to now, so frame-time calculations after a resume skip the time
     * spent paused.
     */
    public void onResume() {
        time = System.currentTimeMillis();
        Fielder.setTimeStored(time);
        KeeparManager.getInst().setTimeHolder(time);
        MsgManager.getInst().setTimerHold(time);
        RunnerManager.getInst().setTimeHolder(time);
        WorldOfCricketBall.nullyfieTheTime = true;

    }

    VarTrail trailObject;
    int currentFPS;
    Tour currentTour;

    GameButtonManager gameButtons;
    CollisionDetector batCollider;

    /*
     * Dial Related
     */
    Dial dial;
    PlayingPlayer runsStrikeBatsman;

    public TimerBox getTimerBox() {
	return timerBox;
    }

    /**
     * Sets up the bar for the current bowler and lets the AI pick its parameters. It then projects
     * a copy of the delivery to predict the grid at the batsman line.
     */
    public void setBowlerAIParams() {
	PlayingPlayer b = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
	bar.setSwing(b.getBowlerType() == 1);
	bar.reset(UpgradeManager.getInst().getMinSwingSpin(b), UpgradeManager.getInst().getMaxSwingSpin(b), (int) 7);

	bar.setAIParams();
	aiGoingForNoBall = bar.isGoForNoBall();

	initalProjectionBall.wocBallReset();
	initalProjectionBall = ball.clone(initalProjectionBall);
	initalProjectionBall.setPause(false);

	velocitySelectedProjection(initalProjectionBall);

	// Outside multiplayer only, the predicted grid is stored and drives the dial's automatic
	// angle. In multiplayer, initialProjectedGrid keeps its previous value.
	if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {

	    int gid = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, false, 0, false);
	    initialProjectedGrid = gid;

	    if (gid != -1) {

		int randomAngle = getCorrectangle(true, gid);

		dial.setAutoSetAngle(randomAngle);
	    }
	    TestHud.getInst().addValue("I Pro grid : ", "" + gid);
	}
    }


    boolean user_bool = false, opponent_bool = false;

    public void reset() {
        user_bool = false;
        opponent_bool = false;
    }

    WorldOfCricketBall gridDetectionBall;

    com.garlevel.animlib.util.Point collisionPoint;

    int xTillGetsGrounded, yTillGetsGrounded, xItersectionBatsman, yItersectionBatsman, xUpdateTillIntersection, yUpdateTillIntersection;
    WorldOfCricketBall b;
    WorldOfCricketBall initalProjectionBall;

    public int initialProjectedGrid;
    Batsman batsman;

    long time;

    float intitalHeight;

    private int tipX, tipY;
    Point pointPosition;

    /**
     * Parametric segment test. coll is written only when both parameters fall within 0..1.
     * Parallel segments give a zero denominator, producing NaN or infinity, so every comparison
     * fails and coll keeps its old value.
     */
    void get_line_intersection(double p0_x, double p0_y, double p1_x, double p1_y,
                               double p2_x, double p2_y, double p3_x, double p3_y, com.garlevel.animlib.util.Point coll) {
        double s1_x, s1_y, s2_x, s2_y;
        s1_x = p1_x - p0_x;
        s1_y = p1_y - p0_y;
        s2_x = p3_x - p2_x;
        s2_y = p3_y - p2_y;

        double s, t;
        s = (-s1_y * (p0_x - p2_x) + s1_x * (p0_y - p2_y)) / (-s2_x * s1_y + s1_x * s2_y);
        t = (s2_x * (p0_y - p2_y) - s2_y * (p0_x - p2_x)) / (-s2_x * s1_y + s1_x * s2_y);

        if (s >= 0 && s <= 1 && t >= 0 && t <= 1) {
            coll.setX(p0_x + (t * s1_x));
            coll.setY(p0_y + (t * s1_y));
        }
    }

    /*
     * Method to detect the final grid at batsman z or at another passed z
     */
    public int directGridDetection(WorldOfCricketBall ball, int checkY, WorldOfCricketBall origional, boolean wideBallDetection, int batsmanDiff, boolean checkSureMiss) {
        WorldOfCricketBall ball1 = origional.clone(ball);
        int currentGrid = -1;
        double initialSx = ball1.getShadowX();
        double initialSy = ball1.getShadowY();

        // A ball that has not yet bounced is advanced through its whole flight, so the shadow
        // lands at the pitch point.
        if (ball1.getTipCount() == 0) {
            ball1.updateAirOnly((float) WorldOfCricketProjectHelper.calculateCompleteProjectileTime(ball1.getZ(), ball1.getVel_z()), false);
            ball1.applyGroundedVarsAirOnly(true);
        }

        double _sx = ball1.getShadowX();
        double _sy = ball1.getShadowY();

        xTillGetsGrounded = (int) (_sx);
        yTillGetsGrounded = (int) (_sy);
        // The ball lands before checkY. Restart from origional and advance only for the time the
        // shadow takes to reach checkY. For example, a 120 px shadow path at 2D speed 4 gives time
        // 30.
        if (_sy < checkY && ball1.getTipCount() == 0) {		// ball is grounded before it reaches the bastmans Y i.e before it crosses the grid;
            ball1 = origional.clone(ball1);
            get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY, initialSx, initialSy, _sx, _sy, collisionPoint);
            xItersectionBatsman = (int) collisionPoint.getX();
            yItersectionBatsman = (int) collisionPoint.getY();

            double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(), collisionPoint.getY(), initialSx, initialSy);
            double time = d / ball1.get2DVelocity();

            ball1.updateAirOnly(time, false);
        } else {	// ball already crossed the grids Y or will not gets grounded at all
            // The ball passed checkY in the air or has already bounced. A ray one screen height
            // long is cast from the landing point along the velocity direction. If it misses
            // checkY, collisionPoint keeps its previous value.
            double angle = Math.atan2(ball1.getVel_y(), ball1.getVel_x());
            double fakeD = Constants.SCREEN_HEIGHT;

            get_line_intersection(_sx, _sy, _sx + fakeD * Math.cos(angle),
                    _sy + fakeD * Math.sin(angle),
                    0, checkY, Constants.SCREEN_WIDTH, checkY, collisionPoint);

            double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(), collisionPoint.getY(), _sx, _sy);
            double time = d / ball1.get2DVelocity();
            ball1.updateAirOnly(time);
        }

        ballCrossingBatsmanX = (int) ball1.getShadowX();
        ballCrossingBatsmanY = (int) ball1.getShadowY();

        xUpdateTillIntersection = ballCrossingBatsmanX;
        yUpdateTillIntersection = ballCrossingBatsmanY;

	Vector<CricketGrid> gridVector = CricketBackground.getInstance().getGridVector();
	// batsmanDiff shifts only the x used for the grid lookup, not the ball itself.
	float checkX = (float) ((float) ball1.getX2D() + (float) batsmanDiff);
	float checkY1 = (float) ball1.getY2D();

	// The first grid that contains the point wins.
	for (CricketGrid grid : gridVector) {
	    if (grid.isCollisionFloat(checkX, checkY1)) {
		currentGrid = grid.getIndex();
		if (!wideBallDetection)
		    grid.setBlink(true);
		break;
	    }
	}

        // For a left-handed striker the index is mirrored, so callers see grids relative to the
        // batsman. A result of -1 is never flipped.
        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && currentGrid != -1) {
            currentGrid = CricketBackground.getInstance().flipGrid(currentGrid);
        }

        if (wideBallDetection) {
            checkWideBall((int) ball1.getShadowX(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
        }

        return currentGrid;

    }

    /**
     * Called every frame while the view zooms out. The reduction scales with the time since
     * `time`. For example, a final value of 40, timeToZoom 1000 and delay 100 reduce zoomValue by
     * 6.
     */
    public void switchToFieldMode() {

        long delay = System.currentTimeMillis() - time;
        double finalValue = GameConstants.ZOOM_VALUE_OF_FIELD;
        double valueToReduce = (100 - finalValue) * delay / (double) timeToZoom;
        zoomValue -= valueToReduce;

        double finalValueBall = BallReflection.BALL_ZOOM_LEVEL;
        double valueToReduceBall = (100 - finalValueBall) * delay / (double) timeToZoom;
        zoomValueBall -= valueToReduceBall;

        if (zoomValue < finalValue) {
            zoomValue = finalValue;
        }

        // Field setup happens only on the frame where the zoom reaches its clamped final value.
        if (zoomValue == finalValue) {

            // The shadow's offset from screen center is measured at scale 100 first, and again
            // with the scale centered on the screen. The scale center then moves to the map
            // center, so the ball and camera keep the same on-screen spot after the switch.
            ball.setReductionZ(0.6f);

            ball.setScale(100f);

            int adjustXWithoutScaled = (int) ball.getShadowX() - (Constants.SCREEN_WIDTH / 2);
            int adjustYWithoutScaled = (int) ball.getShadowY() - (Constants.SCREEN_HEIGHT / 2);

            ball.setScaleCenterX((Constants.SCREEN_WIDTH / 2));
            ball.setScaleCenterY((Constants.SCREEN_HEIGHT / 2));

            ball.setScale(BallReflection.BALL_ZOOM_LEVEL);

            int adjustX = (int) ball.getShadowX() - (Constants.SCREEN_WIDTH / 2);
            int adjustY = (int) ball.getShadowY() - (Constants.SCREEN_HEIGHT / 2);

            ball.setScaleCenterX(tileMap.getMapWidth() / 2);
            ball.setScaleCenterY(tileMap.getMapHeight() / 2);

            ball.setScale(BallReflection.BALL_ZOOM_LEVEL);

            ball.setPosition((tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2 + adjustXWithoutScaled + Constants.SCREEN_WIDTH / 2, (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2 + adjustYWithoutScaled + Constants.SCREEN_HEIGHT / 2, ball.getZ());

            camera.init((tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2, (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2, adjustX, adjustY);
            camera.setLimits(tileMap.getMapWidth(), tileMap.getMapHeight());

            resetMapVariables();

            FielderManager.getInstance().calculatePositions(ball, currentFPS, convertCoordinateToMapXScale(GameConstants.STUMPS_X),
                    convertCoordinateToMapYScale(GameConstants.STUMPS_Y - GameConstants.STUMPS_KEEPAR_DISTANCE));

            ScoreChecker.getInst().preSixCheck(ball);
            RunnerManager.getInst().init(batsman);

            trailObject.removeAll();
            trailObject.setFieldingState(true);

            // When the user is not batting, the AI decides on running and the fielding button
            // screen is shown. Otherwise the batting button screen is shown.
            if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                RunnerManager.getInst().runnerAICalculation();
                gameButtons.setCurrentScreen(2);
            } else {
                gameButtons.setCurrentScreen(1);
            }
            batCollider.setBatsmanTimingBarImage(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getTimingBarImage());
            batCollider.setWasLeft(getStrikeBatsman().isLeftHanded());
            runsStrikeBatsman = getCurrentInning().getCurrentStrikeBatsman();
            // State 5 is entered only after fielders, runners, the trail and the buttons are
            // ready.
            setInternalState(5);
        }
    }

    /**
     * Keeps pointPosition in step with the tip when a point exists.
     */
    public void setTipPositions(int x, int y) {
        tipX = x;
        tipY = y;

        if (pointPosition != null) {
            pointPosition.setPoints(x, y);
        }
    }

    Camera camera;

}
