package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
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
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import java.util.ArrayList;

/**
 * Suppresses lint warnings about calls above the minimum API level for the whole class, so such
 * calls get no build-time check anywhere in it. The engine is also the callback target for
 * animation, button, ball-throw, score and keeper events.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,
        ScoreListener, KeeparListener {

    /**
     * Holds 9, the same value as BATSMAN_SQUARE_CUT_4N6. Compared against a shot id or used as an
     * array index, it would match that shot.
     */
    public static final int SELECT_FIRST_TIME_BATSMAN = 9;

    /**
     * The stand pose takes id 0 in the same sequence as the shots, so it counts toward
     * TOTAL_SHOTS.
     */
    public static final int BATSMAN_STAND = 0;

    /** TOTAL SHOTS CONTROLL VARIABLE **/
    public static final int BATSMAN_NEW_SCOOP = 1;
    public static final int BATSMAN_NEW_SCOOP_GROUNDED = 2;
    public static final int BATSMAN_NEW_UPPER_LATE_CUT = 3;
    public static final int BATSMAN_NEW_UPPER_LATE_CUT_GROUNDED = 4;
    public static final int BATSMAN_BACKFOOT_UPPER_CUT = 5;
    public static final int BATSMAN_BACKFOOT_UPPER_CUT_GROUNDED = 6;

    public static final int BATSMAN_FRONT_LATE_CUT = 7;
    public static final int BATSMAN_FRONT_LATE_CUT_LOFTED = 8;

    public static final int BATSMAN_SQUARE_CUT_4N6 = 9;
    public static final int BATSMAN_SQUARE_CUT_4N6_GROUNDED = 10;

    public static final int BATSMAN_SQUARE_CUT_DEFENCE = 11;
    public static final int BATSMAN_SQUARE_CUT_DEFENCE_LOFTED = 12;

    public static final int BATSMAN_LATE_CUT_DEFENCE = 13;

    public static final int BATSMAN_COVER_DRIVE_4N6 = 14;
    public static final int BATSMAN_COVER_DRIVE_4N6_GROUNDED = 15;

    public static final int BATSMAN_COVER_DRIVE_DEFENCE = 16;
    public static final int BATSMAN_COVER_DRIVE_DEFENCE_LOFT = 17;

    public static final int BATSMAN_BF_SQUARE_CUT = 18;
    public static final int BATSMAN_BF_SQUARE_CUT_DEFENCE = 19;

    public static final int BATSMAN_REVERSE_SWEEP = 20;
    public static final int BATSMAN_OFF_DRIVE_ATTACK = 21;
    public static final int BATSMAN_OFF_DRIVE_ATTACK_DEFENCE = 22;

    public static final int BATSMAN_OFF_DRIVE_DEFENCE = 23;
    public static final int BATSMAN_FF_COVER_DRIVE = 24;
    public static final int BATSMAN_FF_COVER_DRIVE_LOFT = 25;

    public static final int BATSMAN_FF_SQUARE_DRIVE = 26;
    public static final int BATSMAN_FF_SQUARE_DRIVE_LOFT = 27;

    public static final int BATSMAN_FF_OFFDRIVE = 28;
    public static final int BATSMAN_FF_OFFDRIVE_LOFTED = 29;

    public static final int BATSMAN_LOFTED_OFFSIDE = 30;

    public static final int BATSMAN_FF_DEFENCE = 31;
    public static final int BATSMAN_FF_STRAIGHT_DRIVE = 32;
    public static final int BATSMAN_FF_LOFTED_STRAIGHT_DRIVE = 33;


    public static final int BATSMAN_BF_OFF_DRIVE = 34;
    public static final int BATSMAN_BF_OFF_DRIVE_LOFT = 35;

    public static final int BATSMAN_FRONT_4N6 = 36;
    public static final int BATSMAN_FRONT_4N6_GROUNDED = 37;
    public static final int BATSMAN_ON_DRIVE_DEFENCE = 38;
    public static final int BATSMAN_PULL_4N6 = 39;
    public static final int BATSMAN_PULL_4N6_DEFENCE = 40;

    public static final int BATSMAN_PULL_DEFENCE_LOFTED = 41;
    public static final int BATSMAN_PULL_DEFENCE = 42;
    public static final int BATSMAN_BF_ON_DRIVE_LOFTED = 43;
    public static final int BATSMAN_BF_ON_DRIVE_GROUNDED = 44;
    public static final int BATSMAN_HOOK = 45;

    public static final int BATSMAN_HOOK_GROUNDED = 46;
    public static final int BATSMAN_SWEEP = 47;
    public static final int BATSMAN_SLOG_SWEEP = 48;
    public static final int BATSMAN_FF_GLANCE = 49;
    public static final int BATSMAN_BF_GLANCE = 50;

    public static final int BATSMAN_BF_LOFTED = 51;
    public static final int BATSMAN_ON_DRIVE_DEFENCE_2 = 52;
    public static final int BATSMAN_HELICOPTER_SHOT = 53;
    public static final int BATSMAN_STEP_FORWARD_SHOT = 54;
    public static final int BATSMAN_FRONT_FOOT_DEFENCE_SHOT = 55;


    /**
     * Ids 0 to 55 run without gaps, so this count sizes leftShots and rightShots and every shot id
     * must stay below it. A new shot added without raising this count falls outside both arrays.
     */
    public static final int TOTAL_SHOTS = 56;


    public static final int HARD_CODED_ANGLE = 0;
    public static  boolean updateTheSync = false;

    private static final int STUMPS_STANDING_ANIM_ID = 4;

    // Engine States
    private static final int CHOOSE_PITCH_POINT_STATE = 0;
    /**
     * State ids must stay distinct from one another. CHECK_SHOT_STATUS (6) and
     * SELECT_TIP_POINT_AT_BOWLING (13) are declared further down, and no constant in this list
     * uses 9.
     */
    private static final int BALL_THROW_STATE = 1;
    private static final int PROJECTION_STATE = 2;
    public static final int SIMLATING_BALL_STATE = 3;
    private static final int WAITING_TO_RESUME_STATE = 4;
    public static final int FIELDING_STATE = 5;
    public static final int ZOOM_OUT_TRANSITION_STATE = 7;
    public static final int SELECT_VELOCITY_STATE = 8;
    public static final int PAUSE_STATE = 10;
    public static final int IDOL_AT_BOWLING = 11;
    public static final int SELECT_VELOCITY_AT_BOWLING = 12;
    public static final int SELECT_SWING_SPING_AT_BOWLING = 14;
    public static final int BALL_THROW_AT_BOWLING = 15;
    public static final int PERFECT_PAUSE_STATUS = 16;
    public static final int PERFECT_DIAL_DIRECTION_HELP_STATUS = 17;
    public static final int MESSAGES_AFTER_PITCH_POINT_STATUS = 18;
    public static final int BATSMAN_MOVEMENT_HELP = 19;
    public static final int RUNNER_HELP_STATUS = 20;
    public static final int FIELDING_DRAG_STATE = 21;

    public static final int EXTRA_BALLS_ALLOWED_IN_MULTIPLAYER = 3;

    /**
     * A static reference keeps this engine, and everything it holds, reachable for as long as the
     * class is loaded.
     */
    private static WorldOfCricketEngine myGameEngine;
    public static long timeGot;
    static int worldOfCricketEnginePreveousState;
    /**
     * Static, so the current and previous state are shared by every instance and persist beyond a
     * single match.
     */
    private static int worldOfCricketEngineState;

    // batsmen experience help
    public static boolean enablebBatsmanMovementHelp = false;
    public static boolean enableRunnerHelp = false;
    public static boolean enableSelectTipPointHelp = false;

    public static   int HARD_CODED_BOWLING_GRID 					= -1;
    public static  boolean PAINT_COLLISION_GRID 						= false;
    public static  boolean BLINK_BATSMAN_COLLISION_GRID				= false;
    public static  boolean DRAW_BOWLER_POSITIONS 						= false;
    /**
     * -1 lies outside the shot ids 0 to 55, so it cannot be mistaken for a real shot.
     */
    public static  int HARD_CODED_SHOT 								= -1;
    public static   boolean SORT_BATSMAN 								= false;
    public static   boolean SORT_BATSMAN_WRT_SCORE					= false;
    public static   boolean SORT_BATSMAN_WRT_SKILL					= false;
    public static   boolean SORT_BOWLER_WRT_SCORE						= false;
    public static   boolean SORT_BOWLER_WRT_SKILL						= false;
    /**
     * These delivery flags are static. A value set for one ball stays until some code clears it,
     * and it is seen by every instance.
     */
    public static  boolean isWideBall									= false;
    public static   boolean isSuperWideBall							= false;
    public static   boolean isNoBall									= false;


    public static boolean isInit = false;

    private int batsmanInfoShowTime = 0;
    /**
     * A final limit, unlike the counter above it, which changes at run time.
     */
    private final static int MAX_BATSMAN_INFO_SHOW_TIME = 0;


    /**
     * A final false constant, so any branch guarded by it never runs. Turning it on requires a
     * rebuild.
     */
    public static final boolean DISPLAY_WIDE_BALL_LIMITS = false;

    public static int currentShotPlayermovement = 0;

    public static boolean playDataUpdated = false;

    public static boolean paintDataInformation = false;

    public int ballClickedX;
    public int ballClickedY;
    private long ballThrownStartTime;


    float initialX;

    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);
    /**
     * The off-side limit exceeds the leg-side one by 80 (190 against 110), so the two sides are
     * not symmetric.
     */
    int legAllowedPitchArea = 110;
    int offAllowedPitchArea = 190;

    TimerBox timerBox = new TimerBox();
    boolean drawTimerBox = false;


    private int internalState = 0;
    private int thetaCap = 57;

    GTantra playerGT = new GTantra();


    PlayingPlayer runsStrikeBatsman;


    public boolean enableDialDirectionHelp = false;

    Bitmap userBitmap = null;
    Bitmap opponentBitmap = null;

    boolean user_bool = false;
    boolean opponent_bool = false;

    /**
     * Not final, so the key can be reassigned at run time. Reads and writes only match while both
     * use the same value.
     */
    public static  String RMS_TOURNAMENT = "appon_tournament";

    private int batsManState = 0;

    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<>();

    /**
     * Indexed by shot id, with one animation per shot for each side. Both arrays have exactly
     * TOTAL_SHOTS slots.
     */
    GAnim[] leftShots = new GAnim[TOTAL_SHOTS];
    GAnim[] rightShots = new GAnim[TOTAL_SHOTS];

    private double zoomValue;
    private double timeToZoom;
    private double zoomValueBall;

    ArrayList<com.garlevel.animlib.util.Point> projectedPoints;

    Dial dial;
    BowlerEngine bowlerEngine;
    GameButtonManager gameButtons;
    CollisionDecision batCollision;


    /**
     * Static like the delivery flags above, so a wicket marked here stays marked until it is
     * reset.
     */
    public static  boolean isCurrentWicket = false;
    private int currentStumpAnim;

    boolean hasGoneForSixFour;
    /**
     * Evaluates to 80 * -35 = -2800.
     */
    private final static int START_TIMER = 80 * -35;

    ChallangeWonMessage challangeWonMsg;


    boolean aiGoingForNoBall;

    boolean transitionBackAnim;
    int transitionAnimId;

    boolean isStartTheTransitionAnim;

    public int initialProjectedGrid;

    int[] testX;
    int[] testY;
    int[] testcolors;

    WorldOfCricketBall gridDetectionBall;
    com.garlevel.animlib.util.Point collisionPoint;
    int xTillGetsGrounded;
    int yTillGetsGrounded;

    int xItersectionBatsman;
    int yItersectionBatsman;

    int xUpdateTillIntersection;
    int yUpdateTillIntersection;

    long ballhrowTimer;



    private int currentGrid;

    WorldOfCricketBall b;
    WorldOfCricketBall wb;
    WorldOfCricketBall lbw;


    int _time;

    WorldOfCricketBall initalProjectionBall;

    long time;


    private boolean isOverCompleted;
    private boolean isAllOverCompleted;

    private boolean isLostWicket;

    StringBuffer reconnecting;


    private boolean isFirstPhaseOver;


    int dirXPadding;

    boolean blinkDirection;
    long timerToBlink;
    int angleToBlink;


    private int ballCrossingBatsmanX;
    private int ballCrossingBatsmanY;

    public long battingAITimeToShoot;


    public boolean hasViewReset;


    private int ballHitX;
    private int ballHitY;

    public static int currentShotRuns;
    public static int currentShotAngle;
    public static String currentTimimng = "";


    int currentFPS;


    private int tipX;
    private int tipY;


    boolean isJustLoaded;


    long runTimeChecker;


    long extraBallThrowTime;

    int fieldDragX;
    int fieldDragY;
    int fieldDragShiftX;
    int fieldDragShiftY;


    public static boolean IS_LOADED_FIRST_TIME = false;


    ENAnimationGroup transitionAnims;


    int nonStrikePlayerPositionMapX;
    int nonStrikePlayerPositionMapY;


    Button pauseButton;
    Button helpButton;



    boolean isPauseMoveIN_Inited;
    boolean isPauseMoveOUT_Inited;


    int playerProfilePer;



    CricketGrid ballPitchGrid;

    VelocityBar bar;
    BallReflection reflect;
    CollisionDetector batCollider;

    CricketGrid cameraSwitchGrid;
    CricketGrid cameraSwitchOuterGrid;

    BatsmanHittingShots currentShot;


    int playerPositionX;
    int playerPositionY;
    float initialY;
    float intitalHeight;


    /**
     * One mutable Matrix is shared by all instances. Whatever transform was last set on it carries
     * over to the next use unless it is reset or replaced.
     */
    static Matrix matrix = new Matrix();


    int batsmanGridPosX;
    int batsmanGridPosY;
    int batsmanGridWidth;
    int batsmanGridHeight;



    /**
     * Same as the other final debug switches: guarded drawing never runs while these stay false.
     */
    public static final boolean DISPLAY_BATSMAN_GRID = false;


    public static final boolean DISPLAY_BAT_COLLIDERS = false;

    public static final boolean DISPLAY_BOWLER_GRID = false;


    public static final int SELECT_TIP_POINT_AT_BOWLING = 13;


    public static final int CHECK_SHOT_STATUS = 6;


    boolean strikeDetailsSent;

    private boolean enableLBWCheck;

    Camera camera;

    BowlerSideSelect bowlerSideSelect;
    BowlerPitchPointSelect bowlerPitchPointSelect;
    FieldDial fieldDial;

    BatsmanMovementHelp batsmanMoevementHelper;


    HintAngleDirection hintAngleDirection;

    DashPathEffect dottedLine;


    boolean triggerToSendStrikeData;


    public int[] perfectEffectFreeShots;

    private int[] defenciveShots;


    private int DEFAULT_SHOT_ID;


    ScoreBoard scoreBoard;


    VarTrail trailObject;


    BattingAI battingAI;

    CaptainAi captainAi;

    ArrayList<BatsmanHittingShots> searchList;
    ArrayList<BatsmanHittingShots> anglesShots;
    ArrayList<BatsmanHittingShots> shortListed;
    boolean enableFieldChangeAtMultiplaer;

    int playerPositionMapX;
    int playerPositionMapY;
    int playerPositionMapScaledX;
    int playerPositionMapScaledY;

    // Game objects and animations
    Batsman batsman;
    Tour currentTour;
    Point pointPosition;
    long timeFirstTimeBatsman;

    ENAnimation batsmanMoveArrow;
    ENAnimation bowlingDirectionArrow;
    ENAnimation directionMarker;
    ENAnimation pitchInvalidMarkerAtBowling;
    ENAnimation pitchMarker;
    ENAnimation pitchMarkerAtBowling;
    ENAnimation pitchMarkerEntry;
    ENAnimation pitchMarkerExit;
    ENAnimation pitchPointAnimatedArrow;
    ENAnimation redDirectionArrow;
    ENAnimation redDirectionArrowSmall;

    GAnim leftEntryAnim;
    GAnim leftEntryAnim1;
    GAnim rightEntryAnim;
    GAnim rightEntryAnim1;

    ENAnimationGroup stumpsAnimations;
    ImagePack stumpsPack;
    TileMapInfo tileMap;
    GTantra tilesGT;

}
