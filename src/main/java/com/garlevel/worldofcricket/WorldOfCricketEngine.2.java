package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.util.Point;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.ShotGridDetails;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.ui.Button;
import java.util.ArrayList;

/**
 * This suppresses Android lint's warning for calls above the minimum SDK across the whole class.
 * It does not change runtime behaviour, so the API level must be guarded where those calls are
 * made.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener, ScoreListener, KeeparListener {

    WorldOfCricketBall ball = new WorldOfCricketBall(866, 866, 0);
    /**
     * The leg and off widths are measured from screen centre in ballPitchGrid. Their sum, 300, is
     * that grid's width, so changing either one moves one edge and resizes the grid.
     */
    int legAllowedPitchArea = 110;
    /**
     * Raising this widens the grid only on the off side. The leg edge stays at centre minus 110.
     */
    int offAllowedPitchArea = 190;
    /**
     * This is filled once in the constructor, and a shot's list position equals its id. Everything
     * that calls get(id) depends on that.
     */
    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();

    int batsmanGridPosY;

	/**
	 * zoomValue starts at 100.0, timeToZoom at 500.0, and zoomValueBall at 0.0.
	 */
	private double                zoomValue                                = 100.0;
	private double                timeToZoom                               = 500.0;
	private double                zoomValueBall                            = 0.0;

  /**
   * This list is created once with the engine and reused, not rebuilt per ball here.
   */
  ArrayList<Point> projectedPoints = new ArrayList<Point>();

     Dial dial = new Dial();
    BowlerEngine bowlerEngine = new BowlerEngine();
    GameButtonManager gameButtons = new GameButtonManager();
    CollisionDecision batCollision = new CollisionDecision();
    private int currentStumpAnim = 4;
     boolean hasGoneForSixFour = false;

    /**
     * This is an index into availableShots. 0 selects the placeholder shot whose tables are all
     * null.
     */
    private int DEFAULT_SHOT_ID = 0;

	ChallangeWonMessage challangeWonMsg = new ChallangeWonMessage();
	ScoreBoard scoreBoard = new ScoreBoard(); 
	VarTrail trailObject = new VarTrail(30);

    BattingAI battingAI = new BattingAI();

    boolean aiGoingForNoBall = false;
  boolean transitionBackAnim = false;
   int transitionAnimId = 0;
  boolean isStartTheTransitionAnim = false;

	public int initialProjectedGrid = 0;

	/**
	 * testX, testY and testcolors are parallel arrays of four. Index i pairs a coordinate with the
	 * colour at the same index, so all three must keep the same length.
	 */
	int[] testX = new int[4];
	int[] testY = new int[4];
	/**
	 * These are the Android Color constants in index order 0 to 3.
	 */
	int[] testcolors={Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

	WorldOfCricketBall gridDetectionBall = new WorldOfCricketBall();

	Point collisionPoint = new Point(); 

	int xTillGetsGrounded = 0;
	int yTillGetsGrounded = 0;

	int xItersectionBatsman = 0;
	int yItersectionBatsman = 0;

	int xUpdateTillIntersection = 0;
	int yUpdateTillIntersection = 0;

	long ballhrowTimer = 0;

	/**
	 * This starts at -1, but the constructor sets it to 1. So -1 is only seen while field
	 * initializers and the earlier constructor lines run.
	 */
	private int currentGrid=-1;

	WorldOfCricketBall b = new WorldOfCricketBall();
	WorldOfCricketBall wb = new WorldOfCricketBall();
	WorldOfCricketBall lbw = new WorldOfCricketBall();
	 int _time = 0;

 WorldOfCricketBall initalProjectionBall = new WorldOfCricketBall();

	private boolean enableLBWCheck = false;
	/**
	 * This is captured when the engine object is created, not when a match or ball starts.
	 */
	long time = System.currentTimeMillis();

	private boolean isOverCompleted = false;

	private boolean isAllOverCompleted = false;

	private boolean isLostWicket;

	boolean strikeDetailsSent = false;

	StringBuffer reconnecting = new StringBuffer();
	  Camera camera = new Camera();

	  private boolean isFirstPhaseOver;

	  BowlerSideSelect bowlerSideSelect = new BowlerSideSelect();
	BowlerPitchPointSelect bowlerPitchPointSelect = new BowlerPitchPointSelect();

	FieldDial fieldDial = new FieldDial();

	BatsmanMovementHelp batsmanMoevementHelper = new BatsmanMovementHelp();
	/**
	 * This is computed once during field initialization, so Constants.xScale must already hold its
	 * final value when the engine is created. Later scale changes are not picked up.
	 */
	int dirXPadding = Util.getScaleValue(20, Constants.xScale);
	boolean blinkDirection = false;
	long timerToBlink = 0;
	int angleToBlink = -1;
	HintAngleDirection hintAngleDirection = new HintAngleDirection();
	/**
	 * The Android dash pattern is 10 px drawn and 10 px skipped. The phase 5 starts drawing
	 * halfway into the first dash.
	 */
	DashPathEffect dottedLine = new DashPathEffect(new float[] { 10, 10 }, 5);

	/**
	 * This starts at -1 rather than a time value. Code comparing it with a timestamp sees it as
	 * already in the past until it is set.
	 */
	public long battingAITimeToShoot = -1;

	boolean triggerToSendStrikeData = false;
	public boolean hasViewReset=false;

	boolean enableFieldChangeAtMultiplaer = false;

	int fieldDragX = 0;
	int fieldDragY = 0;
	int fieldDragShiftX = 0;
	int fieldDragShiftY = 0;

	/**
	 * searchList, anglesShots and shortListed are kept as fields, so their contents persist
	 * between uses unless they are cleared.
	 */
	ArrayList<BatsmanHittingShots> searchList = new ArrayList<BatsmanHittingShots>();

	ArrayList<BatsmanHittingShots> anglesShots = new ArrayList<BatsmanHittingShots>();
	ArrayList<BatsmanHittingShots> shortListed = new ArrayList<BatsmanHittingShots>();

	/**
	 * These are availableShots indices, not list lengths. Shots 31, 38 and 52 all use the
	 * deflection table {0, 0, -5, -5, 0, 0}.
	 */
	public int[] perfectEffectFreeShots = new int[] {31, 38, 52};
	/**
	 * This is the same id list as perfectEffectFreeShots plus 23, which also uses the {0, 0, -5,
	 * -5, 0, 0} table. Renumbering the shot list means updating both arrays.
	 */
	private int[] defenciveShots = new int[] {23, 31, 38, 52};

	boolean isJustLoaded = false;

	long runTimeChecker = 0;

	 /**
	  * Like battingAITimeToShoot, this starts at -1 until a time is stored.
	  */
	 long extraBallThrowTime = -1;

	 Button pauseButton = new Button();
	 Button helpButton = new Button();

	 boolean isPauseMoveIN_Inited = false;
	 boolean isPauseMoveOUT_Inited = false;

	 int playerProfilePer = 65;

	 CricketGrid ballPitchGrid;
	 VelocityBar bar;
	 BallReflection reflect;
	 CollisionDetector batCollider;
	 CricketGrid cameraSwitchGrid;
	 CricketGrid cameraSwitchOuterGrid;

	BatsmanHittingShots currentShot ;

    int playerPositionX;
    int playerPositionY;
    float initialY;
    float intitalHeight;
    int batsmanGridPosX;
    int batsmanGridHeight;
    int batsmanGridWidth;

	CaptainAi captainAi;

    /**
     * The constructor is private, so only this class can create an instance. It builds the pitch
     * and camera grids, fills the shot table in id order, attaches shot grid details, sets the
     * batsman geometry, and then registers itself with the shared managers.
     */
    private WorldOfCricketEngine() {
        // evaluated before the player position and grid height are assigned below
        batsmanGridPosY = playerPositionY - batsmanGridHeight;

    	// The legAllowedPitchArea and offAllowedPitchArea initializers have already run, because
    	// field initializers run before the constructor body. With a screen width of 800, x = 400
    	// - 110 = 290 and width = 110 + 190 = 300. The grid therefore spans 110 left of centre and
    	// 190 right of it.
    	ballPitchGrid = new CricketGrid((Constants.SCREEN_WIDTH )/2 - legAllowedPitchArea,  300, (legAllowedPitchArea + offAllowedPitchArea) ,  240);

    	ball.setTimeCutOff(33);
        bar = new VelocityBar();

        reflect = new BallReflection(1000, 355);

		batCollider = new CollisionDetector(GameConstants.BAT_COLLIDER_START_Y, GameConstants.BAT_COLLIDER_PERFECT_HEIGHT, GameConstants.BAT_COLLIDER_EARLY_HEIGHT, GameConstants.BAT_COLLIDER_LATE_HEIGHT);

        // The inner camera-switch grid is 60% of the screen in each axis and centred, then raised
        // by CAMERA_SWITCH_SHIFT_Y. With a width of 800: W = 480 and x = (800 - 480) / 2 = 160.
        // Integer division truncates odd remainders.
        int cameraSwitchGridW = (Constants.SCREEN_WIDTH * 60 / 100);
        int cameraSwitchGridH = (Constants.SCREEN_HEIGHT * 60 / 100);
        cameraSwitchGrid = new CricketGrid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2, (Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y, cameraSwitchGridW, cameraSwitchGridH);

        // The locals are reused for the 65% outer grid. This is only safe because the inner grid
        // was already constructed with the 60% values. With a width of 800: W = 520 and x = 140.
        // The outer grid encloses the inner one by 20 on each side, and it shares the same
        // vertical shift.
        cameraSwitchGridW = (Constants.SCREEN_WIDTH * 65 / 100);
        cameraSwitchGridH = (Constants.SCREEN_HEIGHT * 65 / 100);
        cameraSwitchOuterGrid = new CricketGrid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2, (Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y, cameraSwitchGridW, cameraSwitchGridH);

        // Both grids get the same shape setting, so the outer grid stays concentric around the
        // inner one.
        cameraSwitchGrid.setEliptical(true);
        cameraSwitchOuterGrid.setEliptical(true);

        // ----------/-------- -0
        availableShots.add(new BatsmanHittingShots(0, -1, null, null, null, null, null, null, 0));
      // ----------/-------- -1
        availableShots.add(new BatsmanHittingShots(1, 0, new int[] { 18, 19 }, new int[] { 2, 2, 2 }, new int[] { 7, 8, 12, 13, 18 }, new int[] { 240, 320 },
                new int[] { 60, 40, 30, 45, 15, 40 }, new int[] { 50, 100, 130, 150, 45, 110 }, new int[] { 130, 140, 130, 150, 60, 80 }, 0));

    	// ----------/-------- -2
        availableShots
                .add(new BatsmanHittingShots(2, 3, new int[] { 18, 19 }, new int[] { 2, 2, 2 }, new int[] { 7, 8, 12, 13, 18 }, new int[] { 240, 320 },
                        new int[] { 35, 30, 15, 20, 35, 30 }, new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, 0));
        //  ----------/-------- -3
        availableShots.add(new BatsmanHittingShots(3, 0, new int[] { 20, 21 }, new int[] { 2, 2, 2 }, new int[] { 1, 7, 12, 2, 3, 6 },
                new int[] { 235, 295 }, new int[] { 30, 15, 15, 20, 35, 15 }, new int[] { 8, 65, 60, 80, 15, 55 }, new int[] { 130, 150, 220, 280, 70, 130 }, 0.3f, -20));
    	// ----------/-------- -4
        availableShots.add(new BatsmanHittingShots(4, 3, new int[] { 20, 21 }, new int[] { 2, 2, 2 }, new int[] { 1, 7, 12, 2, 3, 6 }, new int[] { 235, 295 },
                new int[] { 35, 30, 15, 20, 35, 30 }, new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, -20));
        // ----------/-------- -5
        availableShots.add(new BatsmanHittingShots(5, 0, new int[] { 22, 23 }, new int[] { 4, 4, 4 }, new int[] { 0, 1, 2, 6, 7 }, new int[] { 200, 245 },
                new int[] { 50, 40, 40, 55, 25, 15 }, new int[] { 5, 45, 70, 130, 5, 60 }, new int[] { 100, 150, 180, 170, 100, 100 }, 0.5f, -20));
        // ----------/-------- -6
        availableShots.add(new BatsmanHittingShots(6, 3, new int[] { 22, 23 }, new int[] { 4, 4, 4 }, new int[] { 0, 1, 2, 6, 7 }, new int[] { 200, 245 },
                new int[] { 35, 30, 15, 20, 35, 30 }, new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, -20));
        // ----------/-------- -7
        availableShots
                .add(new BatsmanHittingShots(7, 1, new int[] { 24, 25 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 16, 20, 21 }, new int[] { 185, 235 },
                        new int[] { 30, 15, -10, -30, 35, 15 }, new int[] { 7, 55, 85, 140, 10, 65 }, new int[] { 90, 57, 200, 100, 30, 98 }, 0.7f, 20));
        // ----------/-------- -8
        availableShots.add(new BatsmanHittingShots(8, 2, new int[] { 24, 25 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 16, 20, 21 }, new int[] { 185, 235 },
                new int[] { 30, 15, 15, 20, 35, 15 }, new int[] { 8, 65, 60, 80, 15, 55 }, new int[] { 130, 150, 220, 280, 70, 130 }, 0.3f, 20));
        // ----------/-------- -9
        availableShots.add(new BatsmanHittingShots(9, 0, new int[] { 26, 27 }, new int[] { 2, 2, 2 }, new int[] { 7, 6, 11, 1, 12 }, new int[] { 200, 245 },
                new int[] { 60, 40, 15, 40, 15, 25 }, new int[] { 35, 100, 90, 170, 35, 120 }, new int[] { 125, 150, 150, 210, 100, 115 }, 0));
        // ----------/-------- -10
        availableShots.add(new BatsmanHittingShots(10, 3, new int[] { 26, 27 }, new int[] { 2, 2, 2 }, new int[] { 7, 6, 11, 1, 12 }, new int[] { 200, 245 },
                new int[] { 35, 30, 15, 20, 35, 30 }, new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, 0));
        // ----------/-------- -11
        availableShots
                .add(new BatsmanHittingShots(11, 1, new int[] { 28, 29 }, new int[] { 3, 3, 3 }, new int[] { 6, 7, 11, 12, 8 }, new int[] { 190, 245 },
                        new int[] { 30, 15, -10, -30, 35, 15 }, new int[] { 30, 105, 135, 240, 40, 100 }, new int[] { 160, 57, 200, 100, 30, 98 }, 20));
        // ----------/-------- -12
        availableShots.add(new BatsmanHittingShots(12, 2, new int[] { 28, 29 }, new int[] { 3, 3, 3 }, new int[] { 6, 7, 11, 12, 8 }, new int[] { 190, 245 },
                new int[] { 30, 15, 15, 20, 35, 15 }, new int[] { 8, 65, 60, 80, 15, 55 }, new int[] { 130, 150, 220, 280, 70, 130 }, 0.3f, 20));
        // ----------/-------- -13
        availableShots.add(new BatsmanHittingShots(13, 3, new int[] { 30, 31 }, new int[] { 2, 2, 2 }, new int[] { 6, 7, 10, 11, 12 }, new int[] { 200, 245 },
                new int[] { 35, 30, 15, 20, 35, 30 }, new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, -20));
        // ----------/-------- -14
        availableShots.add(new BatsmanHittingShots(14, 0, new int[] { 32, 33 }, new int[] { 3, 3, 3 }, new int[] { 0, 2, 7, 1, 5, 6 }, new int[] { 160, 200 },
                new int[] { 55, 40, 40, 45, 25, 15 }, new int[] { 55, 115, 130, 200, 35, 105 }, new int[] { 80, 130, 160, 200, 100, 115 }, 40));
        // ----------/-------- -15
        availableShots.add(new BatsmanHittingShots(15, 3, new int[] { 32, 33 }, new int[] { 3, 3, 3 }, new int[] { 0, 2, 7, 1, 5, 6 }, new int[] { 160, 200 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 125, 150, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 40));
        // ----------/-------- -16
        availableShots.add(new BatsmanHittingShots(16, 1, new int[] { 34, 35 }, new int[] { 4, 4, 4 }, new int[] { 10, 15, 16, 20, 21 }, new int[] { 155, 195 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 125, 150, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 40));
        // ----------/-------- -17
        availableShots.add(new BatsmanHittingShots(17, 0, new int[] { 34, 35 }, new int[] { 4, 4, 4 }, new int[] { 10, 15, 16, 20, 21 }, new int[] { 155, 195 },
                new int[] { 20, 20, 20, 30, 15, 25 }, new int[] { 35, 90, 130, 170, 35, 90 }, new int[] { 125, 150, 170, 150, 100, 115 }, 40));
        // ----------/-------- -18
        availableShots.add(new BatsmanHittingShots(18, 0, new int[] { 36, 37 }, new int[] { 3, 3, 3 }, new int[] { 5, 6, 10, 11 }, new int[] { 160, 200 }, new int[] {
                55, 40, 20, 25, 25, 15 }, new int[] { 55, 100, 150, 200, 35, 105 }, new int[] { 50, 130, 150, 170, 50, 115 }, -20));
        // ----------/-------- -19
        availableShots.add(new BatsmanHittingShots(19, 1, new int[] { 36, 37 }, new int[] { 3, 3, 3 }, new int[] { 5, 6, 10, 11 }, new int[] { 160, 200 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, -20));
        // ----------/-------- -20
        availableShots.add(new BatsmanHittingShots(20, 1, new int[] { 38, 39 }, new int[] { 5, 5, 5 }, new int[] { 17, 18, 21, 22, 23, 16 }, new int[] { 160,
                200 }, new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 100, 125, 155, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 30));
        // ----------/-------- -21
        availableShots.add(new BatsmanHittingShots(21, 0, new int[] { 40, 41 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 12, 16 }, new int[] { 140, 180 },
                new int[] { 55, 40, 20, 35, 25, 15 }, new int[] { 55, 100, 150, 230, 35, 105 }, new int[] { 50, 130, 150, 185, 50, 115 }, 40));
        // ----------/-------- -22
        availableShots.add(new BatsmanHittingShots(22, 1, new int[] { 40, 41 }, new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 12, 16 }, new int[] { 140, 180 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 190, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 40));
        // ----------/-------- -23
        availableShots.add(new BatsmanHittingShots(23, 3, new int[] { 42, 43 }, new int[] { 4, 4, 4 }, new int[] { 16, 17, 11, 12, 6 }, new int[] { 140,
                180 }, new int[] { 0, 0, -5, -5, 0, 0 }, new int[] { 35, 35, 35, 35, 35, 35 }, new int[] { 100, 100, 100, 100, 100, 100 }, 20));
        // ----------/-------- -24
        availableShots.add(new BatsmanHittingShots(24, 1, new int[] { 44, 45 }, new int[] { 4, 4, 4 }, new int[] { 21, 22, 16, 17, 11 }, new int[] { 145, 180 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 145, 190, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 20));
        // ----------/-------- -25
        availableShots.add(new BatsmanHittingShots(25, 2, new int[] { 44, 45 }, new int[] { 4, 4, 4 }, new int[] { 21, 22, 16, 17, 11 }, new int[] { 145, 180 },
                new int[] { 55, 40, 20, 25, 25, 15 }, new int[] { 55, 100, 150, 200, 35, 105 }, new int[] { 50, 130, 150, 170, 50, 115 }, 20));
        // ----------/-------- -26
        availableShots.add(new BatsmanHittingShots(26, 1, new int[] { 46, 47 }, new int[] { 4, 4, 4 }, new int[] { 15, 20, 16, 10, 11, 21 }, new int[] { 160,
                200 }, new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 105, 145, 190, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 30));
        // ----------/-------- -27
        availableShots.add(new BatsmanHittingShots(27, 0, new int[] { 46, 47 }, new int[] { 4, 4, 4 }, new int[] { 15, 20, 16, 10, 11, 21 },
                new int[] { 160, 200 }, new int[] { 55, 40, 20, 25, 25, 15 }, new int[] { 55, 110, 150, 200, 35, 120 },
                new int[] { 50, 130, 150, 170, 50, 115 }, 30));
        // ----------/-------- -28
        availableShots.add(new BatsmanHittingShots(28, 1, new int[] { 48, 49 }, new int[] { 5, 5, 5 }, new int[] { 21, 22, 16, 17, 11, 12 }, new int[] { 125, 160 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 105, 145, 190, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 20));
        // ----------/-------- -29
        availableShots.add(new BatsmanHittingShots(29, 2, new int[] { 48, 49 }, new int[] { 6, 6, 6 }, new int[] { 21, 22, 16, 17, 11, 12 }, new int[] { 125,
                160 }, new int[] { 55, 40, 20, 25, 25, 15 }, new int[] { 55, 100, 150, 200, 35, 105 }, new int[] { 50, 130, 150, 170, 50, 115 }, 20));
        // ----------/-------- -30
        availableShots.add(new BatsmanHittingShots(30, 0, new int[] { 50, 51 }, new int[] { 5, 5, 5 }, new int[] { 10, 11, 15, 16, 20, 21 }, new int[] { 135, 180 },
                new int[] { 55, 40, 25, 40, 25, 15 }, new int[] { 55, 110, 200, 220, 35, 120 }, new int[] { 50, 130, 170, 200, 50, 115 }, 40));
        // ----------/-------- -31
        availableShots.add(new BatsmanHittingShots(31, 3, new int[] { 52, 53 }, new int[] { 3, 3, 3 }, new int[] { 23, 18, 17, 22 }, new int[] { 40,
                135 }, new int[] { 0, 0, -5, -5, 0, 0 }, new int[] { 40, 55, 40, 55, 40, 55 }, new int[] { 100, 100, 100, 100, 100, 100 }, 20));
        // ----------/-------- -32
        availableShots.add(new BatsmanHittingShots(32, 1, new int[] { 54, 55 }, new int[] { 4, 4, 4 }, new int[] { 22, 23, 17, 18, 12, 13 }, new int[] { 60,
                140 }, new int[] { 30, 20, 10, -25, 35, 15 }, new int[] { 40, 105, 150, 200, 40, 110 }, new int[] { 150, 57, 140, 175, 30, 98 }, 30));
        // ----------/-------- -33
        availableShots.add(new BatsmanHittingShots(33, 0, new int[] { 56, 57 }, new int[] { 5, 5, 5 }, new int[] { 22, 17, 12, 16, 21 }, new int[] { 60, 140 },
                new int[] { 55, 40, 30, 55, 25, 15 }, new int[] { 55, 110, 150, 220, 35, 120 }, new int[] { 80, 130, 200, 250, 50, 115 }, 30));
        // ----------/-------- -34
        availableShots.add(new BatsmanHittingShots(34, 1, new int[] { 58, 59 }, new int[] { 4, 4, 4 }, new int[] { 6, 11, 16, 17, 12, 7 }, new int[] { 135,
                170 }, new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, -20));
        // ----------/-------- -35
        availableShots.add(new BatsmanHittingShots(35, 2, new int[] { 58, 59 }, new int[] { 5, 5, 5 }, new int[] { 6, 11, 16, 17, 12, 7 }, new int[] { 135, 170 },
                new int[] { 55, 40, 20, 25, 25, 15 }, new int[] { 55, 100, 130, 160, 35, 105 }, new int[] { 50, 130, 150, 170, 50, 115 }, 0));
        // ----------/-------- -36
        availableShots.add(new BatsmanHittingShots(36, 0, new int[] { 62, 63 }, new int[] { 2, 2, 2 }, new int[] { 22, 17, 12, 13, 18, 23 }, new int[] { 40, 115 },
                new int[] { 55, 40, 30, 55, 25, 15 }, new int[] { 55, 110, 150, 220, 35, 120 }, new int[] { 80, 130, 200, 250, 50, 115 }, 40));
        // ----------/-------- -37
        availableShots.add(new BatsmanHittingShots(37, 3, new int[] { 62, 63 }, new int[] { 1, 1, 1 }, new int[] { 22, 17, 12, 13, 18, 23 }, new int[] { 40, 115 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 20));
        // ----------/-------- -38
        availableShots.add(new BatsmanHittingShots(38, 3, new int[] { 64, 65 }, new int[] { 3, 3, 3 }, new int[] { 18, 13, 14, 19 }, new int[] { 0, 50 },
                new int[] { 0, 0, -5, -5, 0, 0 }, new int[] { 35, 35, 35, 35, 35, 35 }, new int[] { 100, 100, 100, 100, 100, 100 }, 20));
        // ----------/-------- -39
        availableShots.add(new BatsmanHittingShots(39, 0, new int[] { 68, 69 }, new int[] { 3, 3, 3 }, new int[] { 17, 12, 18, 13, 23 }, new int[] { 345, 50 },
                new int[] { 55, 40, 30, 45, 25, 15 }, new int[] { 55, 110, 150, 200, 35, 115 }, new int[] { 50, 130, 160, 200, 50, 115 }, 30));
        // ----------/-------- -40
        availableShots.add(new BatsmanHittingShots(40, 3, new int[] { 68, 69 }, new int[] { 3, 3, 3 }, new int[] { 17, 12, 18, 13, 23 }, new int[] { 345, 50 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 30));
        // ----------/-------- -41
        availableShots.add(new BatsmanHittingShots(41, 2, new int[] { 70, 71 }, new int[] { 3, 3, 3 }, new int[] { 7, 8, 14, 12, 13, 9 }, new int[] { 355, 30 },
                new int[] { 55, 40, 35, 40, 25, 15 }, new int[] { 55, 110, 150, 180, 35, 115 }, new int[] { 85, 130, 145, 170, 50, 115 }, 40));
        // ----------/-------- -42
        availableShots.add(new BatsmanHittingShots(42, 1, new int[] { 70, 71 }, new int[] { 3, 3, 3 }, new int[] { 7, 8, 14, 12, 13, 9 }, new int[] { 355, 30 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 40));
        // ----------/-------- -43
        availableShots.add(new BatsmanHittingShots(43, 0, new int[] { 72, 73 }, new int[] { 2, 2, 2 }, new int[] { 7, 8, 9, 11, 14, 12, 13, 17, 18 }, new int[] {
                355, 50 }, new int[] { 55, 40, 40, 50, 25, 15 }, new int[] { 55, 110, 165, 215, 35, 120 }, new int[] { 100, 130, 160, 190, 50, 115 }, 40));
        // ----------/-------- -44
        availableShots.add(new BatsmanHittingShots(44, 3, new int[] { 72, 73 }, new int[] { 2, 2, 2 }, new int[] { 7, 8, 9, 11, 14, 12, 13, 17, 18 }, new int[] { 355, 50 },
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 }, 40));
        // ----------/-------- -45
        availableShots.add(new BatsmanHittingShots(45, 0, new int[] { 60, 61 }, new int[] { 4, 4, 4 }, new int[] { 2, 3, 4, 7, 8, 9, 12 }, new int[] { 315, 0 },  
                new int[] { 55, 40, 40, 50, 25, 15 }, new int[] { 55, 110, 165, 215, 35, 120 }, new int[] { 100, 130, 160, 190, 50, 115 },15 ));
        // ----------/-------- -46
        availableShots.add(new BatsmanHittingShots(46, 3, new int[] { 60, 61 }, new int[] { 4,  4, 4 }, new int[] { 2, 3, 4, 7, 8, 9, 12 },new int[] { 315, 0 },  
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 },15 ));
        // ----------/-------- -47
        availableShots.add(new BatsmanHittingShots(47, 1, new int[] { 74, 75 }, new int[] { 2, 2,2  }, new int[] { 17, 18, 19, 22, 23, 24 }, new int[] { 340, 20 },  
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 105, 145, 190, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 },25));
        // ----------/-------- -48
        availableShots.add(new BatsmanHittingShots(48, 0, new int[] { 76, 77 }, new int[] { 3, 3, 3 }, new int[] { 17, 18, 19, 22, 23, 24 }, new int[] { 340, 20 }, 
                new int[] { 55, 40, 25, 40, 25, 15 }, new int[] { 55, 110, 200, 220, 35, 120 }, new int[] { 50, 130, 170, 200, 50, 115 },20 ));
        // ----------/-------- -49
        availableShots.add(new BatsmanHittingShots(49, 1, new int[] { 78, 79 }, new int[] { 4, 4,4  }, new int[] { 18, 19, 23, 24 }, new int[] { 310, 0 },  
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 105, 145, 190, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 },15 ));
        // ----------/-------- -50
        availableShots.add(new BatsmanHittingShots(50, 1, new int[] { 80, 81 }, new int[] { 3, 3, 3 }, new int[] { 13, 14, 8, 9, 18, 19 }, new int[] { 290, 0 },  
                new int[] { 30, 15, 10, 10, 35, 15 }, new int[] { 40, 105, 145, 190, 40, 110 }, new int[] { 110, 57, 200, 100, 30, 98 },10 ));
        // ----------/-------- -51
        availableShots.add(new BatsmanHittingShots(51, 2, new int[] { 80, 81 }, new int[] { 3, 3, 3 }, new int[] { 13, 14, 8, 9, 18, 19 }, new int[] { 290, 0 },  
                new int[] { 20, 20, 20, 30, 15, 25 }, new int[] { 35, 90, 130, 170, 35, 90 }, new int[] { 125, 150, 170, 150, 100, 115 },10 ));
        // ----------/-------- -52
        availableShots.add(new BatsmanHittingShots(52, 3, new int[] { 66, 67 }, new int[] { 4, 4, 4 }, new int[] { 13, 8, 9, 14, 18, 19 }, new int[] { 35, 0 },  
                new int[] { 0, 0, -5, -5, 0, 0 }, new int[] { 35, 35, 35, 35, 35, 35 }, new int[] { 100, 100, 100, 100, 100, 100 }, 25));
        // ----------/-------- -53
        availableShots.add(new BatsmanHittingShots(53, 0, new int[] { 92, 93 }, new int[] { 2, 2, 2 },new int[] { 12 ,13, 17, 18, 19, 22, 23, 24} , new int[] { 5, 70 },  
                new int[] { 55, 40, 30, 55, 25, 15 }, new int[] { 55, 110, 150, 220, 35, 120 }, new int[] { 80, 130, 200, 250, 50, 115 }, 20));
        // ----------/-------- -54
        availableShots.add(new BatsmanHittingShots(54, 0, new int[] { 94, 95 }, new int[] { 6, 6, 6 },new int[] { 12 ,13, 17, 18, 22, 23} , new int[] { 50, 130 },  
                new int[] { 55, 40, 30, 55, 25, 15 }, new int[] { 55, 110, 150, 220, 35, 120 }, new int[] { 80, 130, 200, 250, 50, 115 }, 20));
        // ----------/-------- -55
        availableShots.add(new BatsmanHittingShots(55, 1, new int[] { 90, 91 }, new int[] { 4, 4, 4 }, new int[] { 16, 17, 11, 12, 6 ,7} , new int[] { 90, 175 },  
                new int[] { 0, 0, -5, -5, 0, 0 }, new int[] { 35, 35, 35, 35, 35, 35 }, new int[] { 100, 100, 100, 100, 100, 100 },0));

        // get(n) is positional, so it relies on every shot sitting at the list index equal to its
        // first constructor argument. Inserting, removing or reordering an add above shifts every
        // later entry and attaches these details to the wrong shot. Each entry of the first array
        // pairs with the row at the same position in the second. Here that is four entries and
        // four rows.
        availableShots.get(16).setGridDetails(new ShotGridDetails(new int[] { 3, 4, 5, 6 }, new int[][] { {
                17, 22 }, { 16, 21 }, { 15, 20 }, { 10 } }));
        // This builds a separate ShotGridDetails with the same values as shot 16. Changing either
        // shot's arrays later does not affect the other.
        availableShots.get(17).setGridDetails(new ShotGridDetails(new int[] { 3, 4, 5, 6 }, new int[][] { {
                17, 22 }, { 16, 21 }, { 15, 20 }, { 10 } }));

        // Here the first array is {5, 6, 7, 8} against four rows, the last two rows holding one
        // grid each.
        availableShots.get(20).setGridDetails(new ShotGridDetails(new int[] { 5, 6, 7, 8 }, new int[][] { {
                18, 23 }, { 17, 22 }, { 21 }, { 16 } }));

        availableShots.get(1).setGridDetails(new ShotGridDetails(new int[] { 2, 3, 4 }, new int[][] { {
                17, 18 }, { 12, 13 }, { 2, 3, 7, 8 } }));
        // Shots 1 and 2 likewise get identical but separate detail objects.
        availableShots.get(2).setGridDetails(new ShotGridDetails(new int[] { 2, 3, 4 }, new int[][] { {
                17, 18 }, { 12, 13 }, { 2, 3, 7, 8 } }));

        // This must follow the adds, because get on a still-empty ArrayList throws
        // IndexOutOfBoundsException. Entry 0 is the placeholder built with -1 and null tables, so
        // the starting shot carries no angle or grid data.
        currentShot = availableShots.get(DEFAULT_SHOT_ID);

        playerPositionX = GameConstants.PLAYER_POS_X;
        playerPositionY = GameConstants.PLAYER_POS_Y;
        initialY = GameConstants.BALL_RELEASE_Y;
        intitalHeight = GameConstants.BOWLER_HEIGHT;
        batsmanGridPosX = GameConstants.BATSMAN_GRID_POS_X;
        batsmanGridHeight = GameConstants.BATSMAN_GRID_HEIGHT;
        batsmanGridPosY = playerPositionY - batsmanGridHeight;
        batsmanGridWidth = GameConstants.BATSMAN_GRID_WIDTH;

        bar.setEngine(this);
        // ball and trailObject are both field-initialized, so neither is null here.
        ball.setTrail(trailObject);
        // Only ball is marked as the main object. The other WorldOfCricketBall fields (b, wb, lbw,
        // gridDetectionBall, initalProjectionBall) keep their default setting.
        ball.setMainObject(true);

        // RunnerManager, ScoreChecker and KeeparManager are reached through getInst(), so every
        // registration goes to one shared instance.
        RunnerManager.getInst().setEngine(this);

        ScoreChecker.getInst().setListener(this);

        // This replaces the -1 from the field declaration.
        currentGrid = 1;

  KeeparManager.getInst().setListener(this);

        // This is the last assignment in the constructor, so the engine is already registered with
        // RunnerManager, ScoreChecker and KeeparManager before captainAi exists.
        captainAi = new CaptainAi();
    }

}
