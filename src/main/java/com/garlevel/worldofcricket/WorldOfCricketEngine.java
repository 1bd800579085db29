/*
 * Runs a cricket match as one shared engine driven by two state numbers. A static top-level state
 * picks which menu or the gameplay screen receives update, paint, touch and back calls. Inside
 * gameplay (state 28), internalState steps each delivery through pitch point, velocity bar, bowler
 * run-up, ball flight, shot timing, zoom-out and fielding on the map. The host calls load once per
 * step index before play, because later steps use the tour, sprite sheets and animations that
 * earlier steps create. After each delivery, resetTheView readies the next ball and
 * afterBallThrown moves on to over, wicket, innings or result states.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.cricketSerilize.CricketSerilize;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.MultiplayerDataManager;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.GameplayFPSChecker;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDecision;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.ShotGridDetails;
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
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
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
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.umpire.Umpire;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.DataFormatException;

/**
 * The engine receives callbacks from the animation libraries, the test buttons, the bowler run-up,
 * the score checker and the keeper. ballThrown, runScored, cleanBowled, catchOut, runOut, onLBW,
 * onBodyHit and catchTaken all arrive here, so one class both drives a delivery and reacts to its
 * outcome.
 */
@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener,
        ScoreListener, KeeparListener {

    /**
     * Has the same value as the internal state that plays a new batsman's entry animation.
     * setInternalState(9) resets the four entry animations and starts the timer that
     * updateGameplay checks.
     */
    public static final int SELECT_FIRST_TIME_BATSMAN = 9;

    /**
     * Shot id 0 is the placeholder entry in availableShots; it has no animation. While currentShot
     * has index 0, the batsman can still move, the idle tapping animation is drawn, and a press on
     * the loft or grounded button can start a shot.
     */
    public static final int BATSMAN_STAND = 0;

    /** TOTAL SHOTS CONTROLL VARIABLE **/
    public static final int BATSMAN_NEW_SCOOP = 1;
    /**
     * Shot ids double as indexes into leftShots and rightShots, and match the first argument of
     * each BatsmanHittingShots entry built in the constructor. Renumbering a constant therefore
     * also means changing the shot table and the arrays sized by TOTAL_SHOTS.
     */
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
     * Sizes the per-side shot animation arrays. Shot ids run from 0 to 55, so an id of 56 or more
     * would fall outside leftShots and rightShots.
     */
    public static final int TOTAL_SHOTS = 56;


    /**
     * Declared but not read by any method in this class.
     */
    public static final int HARD_CODED_ANGLE = 0;

    /**
     * Set when the bowler starts running, in internal state 8 or 14. resetTheView reads it to
     * advance or adopt the multiplayer sync delivery counter, then clears it so the counter moves
     * only once per delivery.
     */
    public static  boolean updateTheSync = false;

    /**
     * Has the same value as the default of currentStumpAnim. resetTheView puts currentStumpAnim
     * back to 4 after a bowled dismissal has switched the stumps animation.
     */
    private static final int STUMPS_STANDING_ANIM_ID = 4;

    // Engine States
    private static final int CHOOSE_PITCH_POINT_STATE = 0;

    /**
     * These are the values of internalState. The rest of the class passes them as bare numbers to
     * setInternalState and uses the same literals in its switch statements, so each name must keep
     * the value those switches expect.
     */
    private static final int BALL_THROW_STATE = 1;
    private static final int PROJECTION_STATE = 2;
    /**
     * In state 3 the ball is stepped every frame and the LBW, bowled, wide and perfect-timing
     * checks run. Only this state runs those checks; states 4 and 7 share the same update code
     * without them.
     */
    public static final int SIMLATING_BALL_STATE = 3;
    private static final int WAITING_TO_RESUME_STATE = 4;
    /**
     * In state 5 the ball, camera, fielders and runners move on the zoomed-out map until the
     * runner manager or a forced stop ends the delivery.
     */
    public static final int FIELDING_STATE = 5;
    /**
     * In state 7, switchToFieldMode shrinks zoomValue each frame until it reaches the field zoom
     * level, then moves the ball into map coordinates and enters state 5.
     */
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

    /**
     * The same limit appears as the literal 3 in getExtraBallsWinAndLooseStatus and in the wide
     * and no-ball messages. The literal would also need to change if this value changes.
     */
    public static final int EXTRA_BALLS_ALLOWED_IN_MULTIPLAYER = 3;

    /**
     * Created lazily by getInstance. Static methods such as setWorldOfCricketEngineState reach the
     * engine through getInstance rather than through this field directly.
     */
    private static WorldOfCricketEngine myGameEngine;
    public static long timeGot;
    /**
     * setWorldOfCricketEngineState copies the outgoing state here before it overwrites
     * worldOfCricketEngineState, so this holds exactly one step of history.
     */
    static int worldOfCricketEnginePreveousState;

    /**
     * Static, so the current and previous state are shared by every instance and persist beyond a
     * single match.
     *
     * Static, so every engine instance reads and dispatches on the same state value.
     *
     * Static, so every engine instance shares the same state value.
     *
     * Static, so every engine instance reads and writes the same state; 28 and 29 change what the
     * entry and first-ball screens draw.
     *
     * Static, so the top-level state is shared by every engine instance.
     */
    private static int worldOfCricketEngineState;

    // batsmen experience help
    public static boolean enablebBatsmanMovementHelp = false; //used to show the batsman movement
    /**
     * Set by resetTheView on the second FTUE ball. In field state with the user batting,
     * updateGameplay then highlights the run button and enters state 20. Pressing that button in
     * state 20 clears this flag and resumes fielding.
     */
    public static boolean enableRunnerHelp = false;

    /**
     * Set by resetTheView only for the first ball of the user's first match while the user is
     * bowling. It shows the swipe hint in state 13. It is cleared once the pitch-point selector
     * reports a completed press, drag or release.
     */
    public static boolean enableSelectTipPointHelp = false;

    public static   int HARD_CODED_BOWLING_GRID 					= -1;
    public static  boolean PAINT_COLLISION_GRID 						= false;
    public static  boolean BLINK_BATSMAN_COLLISION_GRID				= false;
    public static  boolean DRAW_BOWLER_POSITIONS 						= false;

    /**
     * When not -1, strike() plays this shot id instead of the one chosen from dial angle and grid.
     */
    public static  int HARD_CODED_SHOT 								= -1;
    /**
     * resetSortingCondition puts all five sort flags back to false together.
     */
    public static   boolean SORT_BATSMAN 								= false;
    public static   boolean SORT_BATSMAN_WRT_SCORE					= false;
    public static   boolean SORT_BATSMAN_WRT_SKILL					= false;
    public static   boolean SORT_BOWLER_WRT_SCORE						= false;
    public static   boolean SORT_BOWLER_WRT_SKILL						= false;

    /**
     * Set only by checkWideBall, which never clears it. The inning's ballThrown receives it to
     * score the delivery, and resetTheView clears it afterwards.
     */
    public static  boolean isWideBall									= false;
    /**
     * checkWideBall sets this together with isWideBall when the ball passes outside the wide limit
     * plus the extra SUPER_WIDE_BALL margin.
     */
    public static   boolean isSuperWideBall							= false;

    /**
     * Copied from the velocity bar when the ball is released. While it is true, cleanBowled,
     * catchOut and onLBW skip the dismissal; runOut does not check it. resetTheView clears it
     * after the ball is recorded.
     */
    public static   boolean isNoBall									= false;


    /**
     * Becomes true the first time getInstance builds the engine.
     */
    public static boolean isInit = false;

    /**
     * setInternalState(9) resets this to 0 each time a new batsman walks in.
     */
    private int batsmanInfoShowTime = 0;

    private final static int MAX_BATSMAN_INFO_SHOW_TIME = 0;

    public static final boolean DISPLAY_WIDE_BALL_LIMITS = false;

    /**
     * One of the per-ball summary values that resetBall clears together.
     */
    public static int currentShotPlayermovement = 0;

    /**
     * Makes states 40 and 42 update the player profile counters only once. After the first update,
     * re-entering either state skips the increments and the save.
     */
    public static boolean playDataUpdated = false;

    public static boolean paintDataInformation = false;

    /**
     * calculateAnimFPS stores the ball's shadow position at the moment the user chose a shot.
     */
    public int ballClickedX;
    public int ballClickedY;
    /**
     * Stamped in velocitySelected at the instant the ball is released.
     */
    private long ballThrownStartTime;


    /**
     * The ball's release x. It is recomputed from the bowler's delivery and run-up before every
     * projection and real throw.
     */
    float initialX;

    /**
     * The single ball that is simulated, painted and scored. The constructor attaches the trail to
     * it and marks it as the main object; every projection works on clones of it.
     */
    WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);  //balls

    /**
     * The off-side limit exceeds the leg-side one by 80 (190 against 110), so the two sides are
     * not symmetric.
     *
     * The leg and off widths are measured from screen centre in ballPitchGrid. Their sum, 300, is
     * that grid's width, so changing either one moves one edge and resizes the grid.
     */
    int legAllowedPitchArea = 110;

    int offAllowedPitchArea = 190;

    /**
     * One countdown is shared by the bowling selectors and the multiplayer menus.
     * setWorldOfCricketEngineState repositions and restarts it for states 30, 32, 33, 39 and 40.
     */
    TimerBox timerBox = new TimerBox();
    boolean drawTimerBox = false;


    /**
     * The gameplay sub-state. Use setInternalState rather than assigning it, because entering
     * states 0, 1, 9 and 12 has side effects there.
     */
    private int internalState = 0;
    /**
     * Passed as the cap argument to every getAngleSpinner call, so one value limits the launch
     * angle for real throws, AI projections and trail previews alike.
     */
    private int thetaCap = 57;

    /**
     * The batsman sprite sheet. Load step 1 picks its palette from the batting team, and the shot,
     * entry, runner and out-menu animations are all built from it in later steps.
     */
    GTantra playerGT = new GTantra();


    /**
     * Captured when the view switches to the field map. runScored credits runs to this batsman
     * even though the striker may change before the runs are counted.
     */
    PlayingPlayer runsStrikeBatsman;


    /**
     * When the dial angle is set in state 0, this flag sends the flow to state 17 (direction help)
     * instead of straight to the velocity bar. The FTUE callbacks clear it.
     */
    public boolean enableDialDirectionHelp = false;

    /**
     * Profile pictures are scaled once, on the first gameplay frame after the source image becomes
     * available. paintPlayerHud falls back to a default image while these are null.
     */
    Bitmap userBitmap = null;
    Bitmap opponentBitmap = null;

    /**
     * Mark the profile pictures as already scaled. reset clears both so the next frame scales the
     * pictures again.
     */
    boolean user_bool = false;
    boolean opponent_bool = false;

    /**
     * Prefix for the saved tournament records; getRmsNameForMode adds the mode and, for
     * tournaments, the tournament state.
     */
    public static  String RMS_TOURNAMENT = "appon_tournament";

    private int batsManState = 0;

    /**
     * The constructor fills this list in shot-id order, so list position and shot id match.
     * Callers still map ids through findShotIndex before calling get.
     */
    ArrayList<BatsmanHittingShots> availableShots = new ArrayList<>();

    /**
     * Indexed by shot id, with one animation per shot for each side. Both arrays have exactly
     * TOTAL_SHOTS slots.
     *
     * Indexed by a shot's getShotIndex(); the left and right arrays are used as a pair.
     *
     * Indexed by shot index rather than by position in availableShots, so only shot indices 0 to
     * 55 fit.
     */
    GAnim[] leftShots = new GAnim[TOTAL_SHOTS];
    GAnim[] rightShots = new GAnim[TOTAL_SHOTS];

    /**
     * A percentage that starts at 100 when the zoom-out begins and falls to
     * GameConstants.ZOOM_VALUE_OF_FIELD.
     */
    private double zoomValue = 100.0;
    /**
     * Milliseconds the zoom-out should take. switchToZoomOutState sets it from the ball's speed
     * before each zoom.
     */
    private double timeToZoom = 500.0;
    /**
     * The ball's own scale during the zoom. It falls by the same proportion as zoomValue but is
     * not clamped.
     */
    private double zoomValueBall = 0.0;

    ArrayList<com.garlevel.animlib.util.Point> projectedPoints = new ArrayList<com.garlevel.animlib.util.Point>();

    /*
     * Dial Related
     */
    Dial dial = new Dial();
    /**
     * Chooses pitch points for the AI bowler, runs the run-up animation and tells the engine
     * through ballThrown when the ball leaves the hand.
     */
    BowlerEngine bowlerEngine = new BowlerEngine();
    /**
     * Holds the batting screen (lofted and grounded buttons), the fielding screen (run and cancel
     * buttons) and an unbuttoned screen. resetTheView and switchToFieldMode choose which one is
     * current.
     */
    GameButtonManager gameButtons = new GameButtonManager();
    /**
     * Holds the timing result for the current shot: whether the bat collided, a type from 0 to 4,
     * and a percentage. strike() and manualStrikeLogic read it.
     */
    CollisionDecision batCollision = new CollisionDecision();

    /**
     * Set by each dismissal callback and cleared by resetBall.
     */
    public static  boolean isCurrentWicket = false;
    /**
     * Index into stumpsAnimations for the stumps drawn this ball. cleanBowled replaces it with the
     * code it receives; resetTheView puts it back to the standing animation.
     */
    private int currentStumpAnim = 4;

    /**
     * Set by runScored for a four or a six. It is passed to the boundary reflection check and
     * cleared in resetTheView.
     */
    boolean hasGoneForSixFour = false;

    /**
     * 80 * -35 is -2800, the same value that resetTheView and addTrialPoints put in _time.
     */
    private final static int START_TIMER = 80 * -35;

    /**
     * Shown each time gameplay enters internal state 0 or 9, and painted over every gameplay
     * frame.
     */
    ChallangeWonMessage challangeWonMsg = new ChallangeWonMessage();


    /**
     * Copied from the velocity bar after the AI bowler's parameters are chosen. readyTheBowler
     * gives it back to the bar only while the user is batting.
     */
    boolean aiGoingForNoBall = false;

    /**
     * The transition group stores each effect as a pair: the animation at index id*2 plays in and
     * the one at id*2+1 plays out. The id advances and wraps after 4, so five pairs are used in
     * turn.
     */
    boolean transitionBackAnim = false;
    int transitionAnimId = 0;

    /**
     * While true, the field state only waits for the incoming transition to finish; it then resets
     * the view and starts the outgoing half.
     */
    boolean isStartTheTransitionAnim = false;

    /**
     * The grid that setBowlerAIParams predicts for the AI delivery before any batsman movement.
     */
    public int initialProjectedGrid = 0;

    int[] testX = new int[4];
    int[] testY = new int[4];

    int[] testcolors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /**
     * A scratch target for clones made by directGridDetection and calculateLBWProjection, so those
     * calls do not allocate a new ball.
     */
    WorldOfCricketBall gridDetectionBall = new WorldOfCricketBall();
    /**
     * Output of get_line_intersection. It is only written when the segments cross, so a miss
     * leaves the previous point in place.
     */
    com.garlevel.animlib.util.Point collisionPoint = new com.garlevel.animlib.util.Point();
    /**
     * Where directGridDetection found the ball would first ground. These values and the
     * intersection values below are stored for inspection only.
     */
    int xTillGetsGrounded = 0;
    int yTillGetsGrounded = 0;

    int xItersectionBatsman = 0;
    int yItersectionBatsman = 0;

    int xUpdateTillIntersection = 0;
    int yUpdateTillIntersection = 0;

    /**
     * Stamped when the bowler starts running in internal state 8.
     */
    long ballhrowTimer = 0;

    /**
     * Grid index where the projected ball crosses the batsman line, mirrored for a left-hander, or
     * -1 for no grid. strike() treats -1 as a missed ball.
     */
    private int currentGrid = -1;

    /**
     * Scratch ball that projections step forward. calculateBattingAIY, calculateAnimFPS and
     * addTrialPoints each overwrite it with a fresh clone first.
     */
    WorldOfCricketBall b = new WorldOfCricketBall();
    /**
     * Snapshot of the trail ball taken at the _time offset in addTrialPoints.
     */
    WorldOfCricketBall wb = new WorldOfCricketBall();
    WorldOfCricketBall lbw = new WorldOfCricketBall();


    /**
     * Millisecond offset into the delivery at which addTrialPoints takes its snapshot. It grows by
     * 130 per snapshot and goes back to -2800 once it passes the projected flight time.
     */
    int _time = 0;

    /**
     * Copy of the ball at release, used for grid projection so the live ball is never advanced by
     * a prediction.
     */
    WorldOfCricketBall initalProjectionBall = new WorldOfCricketBall();

    /**
     * Timestamp of the previous gameplay update. Every per-frame update measures elapsed time from
     * it; onResume restarts it so paused time is not counted.
     */
    long time = System.currentTimeMillis();

	/** Over, innings and wicket state flags, cleared when the match view is loaded */
    private boolean isOverCompleted = false;

	/** Over, innings and wicket state flags, cleared when the match view is loaded */
    private boolean isAllOverCompleted = false;

	/** Over, innings and wicket state flags, cleared when the match view is loaded */
    private boolean isLostWicket;

    /**
     * One dot is added per painted frame in the waiting screen. Above five dots it empties, so the
     * text cycles from zero to five dots.
     */
    StringBuffer reconnecting = new StringBuffer();


    /**
     * Chooses which of the two entry animations the new batsman plays. It flips after 2700 ms,
     * immediately in multiplayer, or when the intro is skipped.
     */
    private boolean isFirstPhaseOver;

    /**
     * Horizontal gap between the batsman and the direction arrows, placed on the off side for each
     * hand.
     */
    int dirXPadding = com.garlevel.miniframework.Util.getScaleValue(20, Constants.xScale);

    /**
     * When set, paintBlinkDirection draws the hint arrows. calculateAndBlinkWrongShot sets it
     * after a wrong shot, and resetBlink clears it.
     */
    boolean blinkDirection = false;
    long timerToBlink = 0;
    int angleToBlink = -1;


    /**
     * Where the ball's shadow crosses the batsman line, as computed by the last projection.
     */
    private int ballCrossingBatsmanX;
    private int ballCrossingBatsmanY;

    /**
     * Wall-clock time at which the AI batsman plays its shot. -1 means not yet scheduled, and
     * Long.MAX_VALUE means the AI leaves the ball, since no clock reading passes it.
     */
    public long battingAITimeToShoot = -1;


    /**
     * Set at the end of resetTheView.
     */
    public boolean hasViewReset = false;


    /**
     * Shadow position when the user's shot connected.
     */
    private int ballHitX;
    private int ballHitY;

    /**
     * Per-ball summary values for reporting. runScored and strike write them, and resetBall clears
     * them.
     */
    public static int currentShotRuns = 0;
    public static int currentShotAngle = 0;
    public static String currentTimimng = "";


    /**
     * Frames per second, sampled after each gameplay update. It caps the animation speed and
     * shortens the zoom when low.
     */
    int currentFPS;


    /**
     * The chosen pitch point in screen space. Each throw projects from it after a perspective
     * shift in x.
     */
    private int tipX;
    private int tipY;


    boolean isJustLoaded = false;


    /**
     * Stamped when the bat or body meets the ball. buttonClicked sends the elapsed time with each
     * run request.
     */
    long runTimeChecker = 0;

    /**
     * Reset to -1 for every new delivery.
     */
    long extraBallThrowTime = -1;

    /**
     * Last touch point of a map drag. Each drag event moves the camera by the difference from it.
     */
    int fieldDragX = 0;
    int fieldDragY = 0;
    /**
     * Total drag offset of the camera from the map centre. Load step 0 zeroes it.
     */
    int fieldDragShiftX = 0;
    int fieldDragShiftY = 0;


    public static boolean IS_LOADED_FIRST_TIME = false;


    /**
     * Loaded in step 5 with its animations set to 30 fps.
     */
    ENAnimationGroup transitionAnims;


    int nonStrikePlayerPositionMapX;
    int nonStrikePlayerPositionMapY;


    /**
     * Top-right pause button. In multiplayer, loadButtons disables it together with the help
     * button.
     */
    Button pauseButton = new Button();
    Button helpButton = new Button();



    /**
     * pauseButtonMoveOut sets the OUT flag. The next paintButtons call then runs OnBackPressed,
     * which opens the pause menu from gameplay.
     */
    boolean isPauseMoveIN_Inited = false;
    boolean isPauseMoveOUT_Inited = false;


    /**
     * Percentage used to scale the profile images and their frame.
     */
    int playerProfilePer = 65;



    /**
     * Pitch area centred on the screen: 110 to the leg side, 190 to the off side, 300 wide and 240
     * tall from y 300.
     */
    CricketGrid ballPitchGrid;

    /**
     * Velocity and swing or spin bar. It runs automatically when the AI bowls and takes taps when
     * the user bowls.
     */
    VelocityBar bar;
    /**
     * Computes the ball's path after the bat or body. angle and batAngle must be set and reset
     * called before calculateReflection.
     */
    BallReflection reflect;
    /**
     * Bat timing bands. The constructor gives them their heights; resetTheView and
     * setStrikeBatsman resize them for each batsman.
     */
    CollisionDetector batCollider;

    /**
     * Elliptical zone covering 60 percent of the screen, drawn around play during the zoom.
     */
    CricketGrid cameraSwitchGrid;
    /**
     * Elliptical zone covering 65 percent of the screen. Half its width is the distance
     * switchToZoomOutState uses to time the zoom.
     */
    CricketGrid cameraSwitchOuterGrid;

    /**
     * The shot being played. Id 0 means none yet. Anything else hides the idle batsman, blocks
     * movement and starts the shot animation checks.
     */
    BatsmanHittingShots currentShot;


    /**
     * Batsman crease position on screen, taken from GameConstants in the constructor and used for
     * every batsman reset.
     */
    int playerPositionX;
    int playerPositionY;
    float initialY;
    float intitalHeight;

    /**
     * One mutable Matrix is shared by all instances. Whatever transform was last set on it carries
     * over to the next use unless it is reset or replaced.
     *
     * Shared by all static paint helpers; each one resets it before use and leaves no state that
     * callers depend on.
     */
    static Matrix matrix = new Matrix();


    /**
     * The batsman grid. The constructor sets its top so that the bottom edge, batsmanGridPosY +
     * batsmanGridHeight, equals playerPositionY; every projection uses that edge as the line where
     * the ball meets the batsman.
     */
    int batsmanGridPosX;
    int batsmanGridPosY;
    int batsmanGridWidth;
    int batsmanGridHeight;

    public static final boolean DISPLAY_BATSMAN_GRID = false;


    public static final boolean DISPLAY_BAT_COLLIDERS = false;

    public static final boolean DISPLAY_BOWLER_GRID = false;


    /**
     * Internal state in which the user drags the pitch point while bowling.
     */
    public static final int SELECT_TIP_POINT_AT_BOWLING = 13;


    /**
     * Internal state in which a press only moves on to state 4.
     */
    public static final int CHECK_SHOT_STATUS = 6;


    /**
     * Records whether strike details for this ball have already gone to the opponent. resetTheView
     * sends them when they are missing.
     */
    boolean strikeDetailsSent = false;

    /**
     * Set by calculateLBWProjection from the pre-bowled check on the ball projected to the stumps
     * line.
     */
    private boolean enableLBWCheck = false;

    /**
     * Follows the ball on the field map and is clamped to the map's size.
     */
    Camera camera = new Camera();

    BowlerSideSelect bowlerSideSelect = new BowlerSideSelect();
    BowlerPitchPointSelect bowlerPitchPointSelect = new BowlerPitchPointSelect();
    FieldDial fieldDial = new FieldDial();

    /**
     * Guided batsman-movement tutorial, drawn and fed touches in internal state 19.
     */
    BatsmanMovementHelp batsmanMoevementHelper = new BatsmanMovementHelp();


    /**
     * Works out and draws the hint directions for correct shots after a wrong shot.
     */
    HintAngleDirection hintAngleDirection = new HintAngleDirection();

    /**
     * Dashes 10 pixels long with 10-pixel gaps, starting 5 pixels into the pattern. drawRope uses
     * it for the inner circle.
     */
    DashPathEffect dottedLine = new DashPathEffect(new float[] { 10, 10 }, 5);


    /**
     * Set when the ball is released. resetTheView uses it with strikeDetailsSent to decide whether
     * strike details still need sending.
     */
    boolean triggerToSendStrikeData = false;

    /**
     * Shots for which displayPerfectTrail returns false, so a perfect hit with one of them plays
     * no trail or perfect sound.
     */
    public int[] perfectEffectFreeShots = new int[] {31, 38, 52};

    /**
     * When several shots fit, removeDefenciveShots removes these ids until only one candidate
     * would remain.
     */
    private int[] defenciveShots = new int[] {23, 31, 38, 52};

    /**
     * Shot id that resetTheView and the multiplayer defaults fall back to after each delivery.
     */
    private int DEFAULT_SHOT_ID = 0;


    ScoreBoard scoreBoard = new ScoreBoard();


    /**
     * Ball trail with 30 points. Its fielding mode is switched on with the map and off again in
     * resetTheView.
     */
    VarTrail trailObject = new VarTrail(30);


    /**
     * Picks the AI batsman's shot, timing and angle, and also carries the user's last strike
     * result for multiplayer messages.
     */
    BattingAI battingAI = new BattingAI();

    /**
     * AI captain that picks field positions, next batsmen and bowler sides.
     */
    CaptainAi captainAi;

    /**
     * Candidate list rebuilt by getApplicableShotIndex.
     */
    ArrayList<BatsmanHittingShots> searchList = new ArrayList<BatsmanHittingShots>();
    /**
     * Shots allowed in the grid, rebuilt by getCorrectangle.
     */
    ArrayList<BatsmanHittingShots> anglesShots = new ArrayList<BatsmanHittingShots>();
    /**
     * Shots of the requested kind from anglesShots. calculateAndBlinkWrongShot passes it to the
     * hint arrows.
     */
    ArrayList<BatsmanHittingShots> shortListed = new ArrayList<BatsmanHittingShots>();
    /**
     * resetTheView sets this when the user is about to bowl.
     */
    boolean enableFieldChangeAtMultiplaer = false;

    /**
     * Batsman position on the field map, unscaled and scaled by the field zoom. resetMapVariables
     * fills these.
     */
    int playerPositionMapX;
    int playerPositionMapY;
    int playerPositionMapScaledX;
    int playerPositionMapScaledY;

    // Game objects and animations
    Batsman batsman;
    /**
     * Null until load step 0 builds a tour or one is set from saved data. onRestart nulls it so
     * the next load creates a fresh one.
     */
    Tour currentTour;
    /**
     * The bowling pitch point. Null means a new point must be chosen; resetTheView clears it for
     * the user's bowling turn.
     */
    Point pointPosition;
    long timeFirstTimeBatsman;

    /**
     * Animations taken from the stumps group in load step 8. They are shared objects, so a change
     * of scale or listener on one affects every place that draws it.
     */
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

    /**
     * Two-phase entry animations for each hand, built from fixed indexes of the batsman sheet in
     * load step 3.
     */
    GAnim leftEntryAnim;
    GAnim leftEntryAnim1;
    GAnim rightEntryAnim;
    GAnim rightEntryAnim1;

    /**
     * Stumps, markers and arrows share this group and its image pack from load step 5. Most marker
     * fields are aliases into it.
     */
    ENAnimationGroup stumpsAnimations;
    ImagePack stumpsPack;
    /**
     * Field map for the chosen stadium, loaded in step 10. Map-coordinate conversions read its
     * size.
     */
    TileMapInfo tileMap;
    GTantra tilesGT;


    /**
     * Private so the only instance comes from getInstance. Builds the fixed grids, the full shot
     * table, the collision and reflection helpers, and registers this engine with the runner,
     * score and keeper singletons. Because of that registration, a second instance would take over
     * those callbacks.
     */
    private WorldOfCricketEngine() {
        // evaluated before the player position and grid height are assigned below
        batsmanGridPosY = playerPositionY - batsmanGridHeight;

    	// For example, on a 1920-pixel-wide screen the pitch area spans x 850 to 1150.
    	ballPitchGrid = new CricketGrid((Constants.SCREEN_WIDTH )/2 - legAllowedPitchArea,  300, (legAllowedPitchArea + offAllowedPitchArea) ,  240);

    	// setTimeCutOff receives 33 for the main ball only; clones made later take whatever clone
    	// copies.
    	ball.setTimeCutOff(33);
        bar = new VelocityBar();

        reflect = new BallReflection(1000, 355);

		batCollider = new CollisionDetector(GameConstants.BAT_COLLIDER_START_Y, GameConstants.BAT_COLLIDER_PERFECT_HEIGHT, GameConstants.BAT_COLLIDER_EARLY_HEIGHT, GameConstants.BAT_COLLIDER_LATE_HEIGHT);

        // On a 1920x1080 screen this inner zone is 1152x648, starting at x 384 and y 216 minus the
        // upward shift.
        int cameraSwitchGridW = (Constants.SCREEN_WIDTH * 60 / 100);
        int cameraSwitchGridH = (Constants.SCREEN_HEIGHT * 60 / 100);
        cameraSwitchGrid = new CricketGrid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2, (Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y, cameraSwitchGridW, cameraSwitchGridH);

        // The same layout at 65 percent; on 1920x1080 it is 1248x702.
        cameraSwitchGridW = (Constants.SCREEN_WIDTH * 65 / 100);
        cameraSwitchGridH = (Constants.SCREEN_HEIGHT * 65 / 100);
        cameraSwitchOuterGrid = new CricketGrid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2, (Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y, cameraSwitchGridW, cameraSwitchGridH);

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

        // Extra per-grid details attach to shots 16, 17, 20, 1 and 2. get uses list position here,
        // which equals shot id because the shots above were added in id order.
        availableShots.get(16).setGridDetails(new ShotGridDetails(new int[] { 3, 4, 5, 6 }, new int[][] { {
                17, 22 }, { 16, 21 }, { 15, 20 }, { 10 } }));
        availableShots.get(17).setGridDetails(new ShotGridDetails(new int[] { 3, 4, 5, 6 }, new int[][] { {
                17, 22 }, { 16, 21 }, { 15, 20 }, { 10 } }));

        availableShots.get(20).setGridDetails(new ShotGridDetails(new int[] { 5, 6, 7, 8 }, new int[][] { {
                18, 23 }, { 17, 22 }, { 21 }, { 16 } }));

        availableShots.get(1).setGridDetails(new ShotGridDetails(new int[] { 2, 3, 4 }, new int[][] { {
                17, 18 }, { 12, 13 }, { 2, 3, 7, 8 } }));
        availableShots.get(2).setGridDetails(new ShotGridDetails(new int[] { 2, 3, 4 }, new int[][] { {
                17, 18 }, { 12, 13 }, { 2, 3, 7, 8 } }));

        // The first shot is the idle placeholder, so the engine starts with no shot in progress.
        currentShot = availableShots.get(DEFAULT_SHOT_ID);

        playerPositionX = GameConstants.PLAYER_POS_X;
        playerPositionY = GameConstants.PLAYER_POS_Y;
        initialY = GameConstants.BALL_RELEASE_Y;
        intitalHeight = GameConstants.BOWLER_HEIGHT;
        batsmanGridPosX = GameConstants.BATSMAN_GRID_POS_X;
        // Recomputed with the real values, so the bottom of the batsman grid lies on
        // playerPositionY.
        batsmanGridHeight = GameConstants.BATSMAN_GRID_HEIGHT;
        batsmanGridPosY = playerPositionY - batsmanGridHeight;
        batsmanGridWidth = GameConstants.BATSMAN_GRID_WIDTH;

        // Lets the bar call back into the engine, for example through pitchPointSet and
        // changeStateToBall_Throw paths.
        bar.setEngine(this);
        ball.setTrail(trailObject);
        ball.setMainObject(true);

        // These singletons hold the engine as listener from now on. runScored, catchTaken and the
        // other callbacks only reach this object because of these calls.
        RunnerManager.getInst().setEngine(this);

        ScoreChecker.getInst().setListener(this);

        // Starts on grid 1 until the first projection replaces it.
        currentGrid = 1;

  KeeparManager.getInst().setListener(this);

        captainAi = new CaptainAi();
    }

    public void setDrawTimerBox(boolean drawTimerBox) {
	this.drawTimerBox = drawTimerBox;
    }
    
    /**
     * Clears the per-ball summary values. The wide, no-ball and shot state are reset separately in
     * resetTheView.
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
     * Ratio of the ball's current height to its release height, with a floor of 0.5. A ball at 30
     * with a release height of 120 gives 0.25, so 0.5 is used. The marker is shown at this scale
     * only before the ball pitches.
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
     * Readies the bar for an AI delivery. Copies the chosen pitch point, sets swing mode for
     * bowler type 1 and spin otherwise, and applies the bowler's upgrade range. The no-ball choice
     * made in setBowlerAIParams is handed over only when the user is the one batting.
     */
    private void readyTheBowler() {
        if (pointPosition != null) {
            tipX = pointPosition.getX();
            tipY = pointPosition.getY();
        }

        if (currentTour != null) {
            PlayingPlayer b = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();

            bar.setSwing(b.getBowlerType() == 1);

            bar.reset(UpgradeManager.getInst().getMinSwingSpin(b),
                    UpgradeManager.getInst().getMaxSwingSpin(b), (int) 7);

	    // isBatting is true when the user's side bats, so the AI bowler's no-ball decision reaches
	    // the bar only in that case.
	    if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
		bar.setGoForNoBall(aiGoingForNoBall);
	    }
        }

    }

    /**
     * Called when the batsman-movement tutorial finishes. Re-enables the dial and queues the next
     * FTUE popup, saving FTUE progress straight away.
     */
    public void callBackForBatsmanMovementHelpOver() {
	enablebBatsmanMovementHelp = false;
	Dial.disableDial = false;
	FtueManager.getInstance().setShowingPopup(true);
	FtueManager.getInstance().resetFtuePopup();
	FtueManager.getInstance().saveRms();
    }

    /**
     * Takes the same route as state 0 once the dial angle is set: velocity bar state, bowler
     * readied, pitch point freed for the next ball.
     */
    public void callBackForVelocitySelection() {
        setInternalState(8);
        readyTheBowler();
        pointPosition = null;
    }

    /**
     * Restarts every component's time base after a pause, so the first frame's elapsed time does
     * not include the paused period. The ball is told to drop its stored time as well.
     */
    public void onResume() {
        time = System.currentTimeMillis();
        Fielder.setTimeStored(time);
        KeeparManager.getInst().setTimeHolder(time);
        MsgManager.getInst().setTimerHold(time);
        RunnerManager.getInst().setTimeHolder(time);
        WorldOfCricketBall.nullyfieTheTime = true;

    }

    public TimerBox getTimerBox() {
	return timerBox;
    }

    /**
     * Prepares the AI bowler's delivery while the user bats. The bar picks its parameters, a copy
     * of the ball is launched with them, and outside multiplayer the predicted grid gives the dial
     * an automatic angle that suits a correct shot. Requires pointPosition and tipX/tipY to be set
     * first, which updateGameplay does just before calling this.
     */
    public void setBowlerAIParams() {
	PlayingPlayer b = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
	bar.setSwing(b.getBowlerType() == 1);
	bar.reset(UpgradeManager.getInst().getMinSwingSpin(b), UpgradeManager.getInst().getMaxSwingSpin(b), (int) 7);

	bar.setAIParams();
	aiGoingForNoBall = bar.isGoForNoBall();

	// Resets and then overwrites the projection ball with a clone of the live ball, so no flight
	// state from the previous ball carries over.
	initalProjectionBall.wocBallReset();
	initalProjectionBall = ball.clone(initalProjectionBall);
	initalProjectionBall.setPause(false);

	velocitySelectedProjection(initalProjectionBall);

	if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {

	    // Predicts where the ball meets the batsman line with no batsman offset and no wide check.
	    int gid = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, false, 0, false);
	    initialProjectedGrid = gid;

	    // A result of -1 means the ball misses every grid, so the dial keeps its current angle.
	    if (gid != -1) {

		int randomAngle = getCorrectangle(true, gid);

		dial.setAutoSetAngle(randomAngle);
	    }
	    TestHud.getInst().addValue("I Pro grid : ", "" + gid);
	}
    }

    /**
     * Only clears the scaled-picture flags, so the next update rescales the profile pictures.
     */
    public void reset() {
        user_bool = false;
        opponent_bool = false;
    }

    /**
     * Intersects segment p0-p1 with segment p2-p3 using the parametric form. s and t are the
     * positions along each segment, and both must lie in [0, 1]. Example: (0,100)-(10,100) against
     * (5,0)-(5,200) gives a denominator of 2000 and s = t = 0.5, so coll becomes (5, 100).
     * Parallel segments give a zero denominator, the range test fails, and coll is left untouched.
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

        // When the segments do not cross, coll keeps whatever point it held before, so callers may
        // read a stale value.
        if (s >= 0 && s <= 1 && t >= 0 && t <= 1) {
            coll.setX(p0_x + (t * s1_x));
            coll.setY(p0_y + (t * s1_y));
        }
    }

    /*
     * Method to detect the final grid at batsman z or at another passed z
     */
    public int directGridDetection(WorldOfCricketBall ball, int checkY, WorldOfCricketBall origional, boolean wideBallDetection, int batsmanDiff, boolean checkSureMiss) {
        // Predicts the grid where a clone of the ball reaches checkY. If the ball has not pitched
        // it is first moved to its landing point. If it lands before the line, a fresh clone is
        // advanced in the air to the line; otherwise its current direction is extended to the
        // line. The crossing point is then looked up in the grid vector, mirrored for a
        // left-hander, and optionally checked for a wide.
        WorldOfCricketBall ball1 = origional.clone(ball);
        int currentGrid = -1;
        double initialSx = ball1.getShadowX();
        double initialSy = ball1.getShadowY();

        // A tip count of 0 means the ball has not pitched yet, so it is moved through its full
        // flight to the ground first.
        if (ball1.getTipCount() == 0) {
            ball1.updateAirOnly((float) WorldOfCricketProjectHelper.calculateCompleteProjectileTime(ball1.getZ(), ball1.getVel_z()), false);
            ball1.applyGroundedVarsAirOnly(true);
        }

        double _sx = ball1.getShadowX();
        double _sy = ball1.getShadowY();

        xTillGetsGrounded = (int) (_sx);
        yTillGetsGrounded = (int) (_sy);
        if (_sy < checkY && ball1.getTipCount() == 0) {		// ball is grounded before it reaches the bastmans Y i.e before it crosses the grid;
            ball1 = origional.clone(ball1);
            // Intersects the horizontal line y = checkY with the shadow path from release to
            // landing. Distance along that path divided by the 2D speed gives the flight time to
            // the line.
            get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY, initialSx, initialSy, _sx, _sy, collisionPoint);
            xItersectionBatsman = (int) collisionPoint.getX();
            yItersectionBatsman = (int) collisionPoint.getY();

            double d = WorldOfCricketProjectHelper.getDistance(collisionPoint.getX(), collisionPoint.getY(), initialSx, initialSy);
            double time = d / ball1.get2DVelocity();

            ball1.updateAirOnly(time, false);
        } else {	// ball already crossed the grids Y or will not gets grounded at all
            // The direction of travel is stretched to one screen height, making a segment long
            // enough to reach the line from anywhere on screen.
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
	// batsmanDiff shifts the lookup point so the grid moves with the batsman when he steps across.
	float checkX = (float) ((float) ball1.getX2D() + (float) batsmanDiff);
	float checkY1 = (float) ball1.getY2D();

	// The first grid containing the point wins; it blinks unless this is only a wide check.
	for (CricketGrid grid : gridVector) {
	    if (grid.isCollisionFloat(checkX, checkY1)) {
		currentGrid = grid.getIndex();
		if (!wideBallDetection)
		    grid.setBlink(true);
		break;
	    }
	}

        // Grid indexes are defined for a right-hander, so a left-hander's index is mirrored.
        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && currentGrid != -1) {
            currentGrid = CricketBackground.getInstance().flipGrid(currentGrid);
        }

        // Only sets the static wide flags; the returned grid is unchanged.
        if (wideBallDetection) {
            checkWideBall((int) ball1.getShadowX(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
        }

        return currentGrid;

    }

    /**
     * Runs every frame of the zoom-out. zoomValue falls linearly so that a full drop from 100 to
     * the field zoom takes timeToZoom ms. For example, with a field zoom of 40, a 16 ms frame and
     * 400 ms to zoom, it drops 2.4 per frame and arrives in 25 frames. On the frame it arrives,
     * the ball and camera move into map coordinates and fielding begins.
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

        // After the clamp above this is an exact equality, so the switch happens on the first
        // frame the zoom reaches the field value.
        if (zoomValue == finalValue) {

            ball.setReductionZ(0.6f);

            ball.setScale(100f);

            // The ball's offset from the screen centre before any scaling.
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

            // Places the ball on the map at the same offset from the map centre that it had from
            // the screen centre.
            ball.setPosition((tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2 + adjustXWithoutScaled + Constants.SCREEN_WIDTH / 2, (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2 + adjustYWithoutScaled + Constants.SCREEN_HEIGHT / 2, ball.getZ());

            // Starts the camera on the map window that matches the current screen, with the scaled
            // offsets.
            camera.init((tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2, (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2, adjustX, adjustY);
            camera.setLimits(tileMap.getMapWidth(), tileMap.getMapHeight());

            // Must follow the camera setup, because it converts the batsman, bowler, collider and
            // keeper into the same map coordinates.
            resetMapVariables();

            FielderManager.getInstance().calculatePositions(ball, currentFPS, convertCoordinateToMapXScale(GameConstants.STUMPS_X),
                    convertCoordinateToMapYScale(GameConstants.STUMPS_Y - GameConstants.STUMPS_KEEPAR_DISTANCE));

            ScoreChecker.getInst().preSixCheck(ball);
            RunnerManager.getInst().init(batsman);

            trailObject.removeAll();
            trailObject.setFieldingState(true);

            // When the AI bats, the runners decide for themselves and the user sees the unbuttoned
            // screen; a batting user gets the run and cancel buttons.
            if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                RunnerManager.getInst().runnerAICalculation();
                gameButtons.setCurrentScreen(2);
            } else {
                gameButtons.setCurrentScreen(1);
            }
            batCollider.setBatsmanTimingBarImage(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getTimingBarImage());
            batCollider.setWasLeft(getStrikeBatsman().isLeftHanded());
            // Stored here so runs are credited to the batsman who faced the ball, even if strike
            // changes while running.
            runsStrikeBatsman = getCurrentInning().getCurrentStrikeBatsman();
            setInternalState(5);
        }
    }

    /**
     * Also moves the shared pitch point, if one exists, so both always describe the same point.
     */
    public void setTipPositions(int x, int y) {
        tipX = x;
        tipY = y;

        if (pointPosition != null) {
            pointPosition.setPoints(x, y);
        }
    }

    /**
     * Advances gameplay by one frame. Every time-based update receives the milliseconds since the
     * previous frame, taken from time, which is refreshed only at the end. The switch on
     * internalState drives a delivery from pitch point to fielding; the message and effect queues
     * are updated after it in every state.
     */
    private void updateGameplay() {

        // Scales each profile picture once, as soon as its source image exists.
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

        // Applies any pitch point received from the opponent.
        MultiplayerHandler.getInstance().updateTipPositions();

        CricketBackground.getInstance().update();

        scoreBoard.update();
        switch (internalState) {
            case 0:

                // State 0 waits for the user to set a dial angle. A missing pitch point means a
                // new AI delivery, so a grid point is chosen and the AI parameters are set up from
                // it.
                if (pointPosition == null) {
                    Bowler currentBowler = getCurrentBowlerObj();
                    pointPosition = bowlerEngine.getRandomGridPosition(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller(),
                            currentBowler, -batsman.getExtraX() - batsman.getExtraDiffX(), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
                    tipX = pointPosition.getX();
                    tipY = pointPosition.getY();

                    setBowlerAIParams();
                    TestHud.getInst().addValue("Bowler Grid: ", bowlerEngine.getLastIndex() + "");
                }
                // The movement tutorial takes priority over the other FTUE steps and disables the
                // dial while it runs.
                if (enablebBatsmanMovementHelp) {
                    Dial.disableDial = true;
                    dial.patchFix();
                    setInternalState(19);
                } else if (pitchMarkerEntry.isAnimOver() && FtueManager.getInstance().isFtueOn()
                        && FtueManager.getInstance().getBallsThrown() == 0) {
                    // On the very first FTUE ball, a popup is shown in state 18 once the pitch
                    // marker has finished appearing.
                    FtueManager.getInstance().setShowingPopup(true);
                    FtueManager.getInstance().resetFtuePopup();
                    FtueManager.getInstance().saveRms();
                    setInternalState(18);
                } else if (pitchMarkerEntry.isAnimOver() && dial.isHasSetTheAngle()) {
                    // Once the marker has appeared and the dial angle is set, the keeper learns
                    // the pitch point and the flow moves to direction help (17) or straight to the
                    // velocity bar (8).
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
            // State 1 covers the bowler's run-up. Only in multiplayer with the user batting does
            // the bar keep animating until an angle is chosen.
            case 1:

                if ((MultiplayerHandler.getInstance().isInMultiplaerMode()) && (getCurrentInning().isBatting() && !bar.isAngleSelected())) {
                    bar.update(System.currentTimeMillis() - time);
                }
                KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
                break;
            // State 2 waits until every blinking grid has stopped, then releases the ball into
            // flight.
            case 2:
                boolean flag = false;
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
                ball.update(System.currentTimeMillis() - time);
                // Only true flight (state 3) runs the dismissal and wide checks; 4 and 7 just move
                // the ball.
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


                // The user's shot connects when a shot has been chosen, the bat (not the body) met
                // the ball or FTUE forces a perfect hit, the ball has not been struck yet, and the
                // shot animation for the batsman's hand has reached its collision frame for the
                // current grid.
                if (currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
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
                    // When the AI bats, its own timing logic decides when and how the ball is hit.
                    battingAI();
                }

                if (internalState == 7) {
                    switchToFieldMode();
                }

                // The ball passed the batsman or stopped without being hit. Once the message and
                // effect queues are empty, the delivery is recorded and the next ball is set up.
                if (!ball.isStriked()
                        && (ball.getShadowY() < 0 || ball.isStoped())
                        && MsgManager.getInst().isMessageOver()
                        && EffectManager.getInst().isMessageOver()) {
                    callBallThrown_And_ApplyInningMech();

                    // A quiet delivery resets through the reset screen. A wicket or the end of an
                    // innings resets at once so afterBallThrown can move to the right menu.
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

                // During the transition only the incoming half is watched. When it ends, the
                // outgoing half is flagged for paintGamplay and the next ball is set up.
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
                    // Returning here also skips the message updates and leaves time unchanged, so
                    // the next frame's elapsed time includes this one.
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

                // && binds tighter than ||, so a forced fielder stop ends the delivery even before
                // the messages finish, while a runner reset must wait for both queues.
                if (FielderManager.isFourceStop
                        || RunnerManager.getInst().isResetTheView()
                        && MsgManager.getInst().isMessageOver()
                        && EffectManager.getInst().isMessageOver()) {
                    callBallThrown_And_ApplyInningMech();

                    if (!isLostWicket() && !isInningOver()) {
                        // Cycles through the five transition pairs, one per delivery.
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
                if (RunnerManager.getInst().isResetTheView()) {
                    onKeeperCatch();
                }

                FielderManager.getInstance().updateFielder();

                // For the FTUE run step, fielders freeze and only the first batting-screen button
                // is highlighted until state 20 sees the press.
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
            // State 8 animates the bar. The bowler starts when, in multiplayer with the user
            // batting, the opponent's angle has arrived, or when the bar reports a selection.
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
            // While the user picks a pitch point, only the selector animates.
            case 13:
            case 15:
                bowlerPitchPointSelect.update(System.currentTimeMillis() - time);
                break;

            // State 14 animates the swing bar while the user bowls. In multiplayer the run-up
            // starts when a shot-fire trigger or ball-thrown signal arrives, and the timer is
            // hidden.
            case 14:
                bar.update(System.currentTimeMillis() - time);
                bowlerPitchPointSelect.update(System.currentTimeMillis() - time);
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
            // State 9 shows the new batsman. After 2700 ms, or at once in multiplayer, the second
            // entry animation phase is allowed to play.
            case 9:
                KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
                if (System.currentTimeMillis() - timeFirstTimeBatsman > 2700 || MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    isFirstPhaseOver = true;
                }

                break;
        }

        MsgManager.getInst().update(System.currentTimeMillis() - time);
        EffectManager.getInst().update(System.currentTimeMillis() - time);

        time = System.currentTimeMillis();
    }

    /**
     * FTUE steps 8, 9 and 10 force every shot to be perfectly timed.
     */
    public boolean isFTUEFourcePrefect() {
        return (FtueManager.getInstance().isFtueOn() && (
                FtueManager.getInstance().getCurrentFtueState() == 9
                        || FtueManager.getInstance().getCurrentFtueState() == 8
                        || FtueManager.getInstance().getCurrentFtueState() == 8
                        || FtueManager.getInstance().getCurrentFtueState() == 10));
    }

    /**
     * Handles a keeper catch the same way a passed ball is handled: record the delivery, then
     * reset through the reset screen or go straight to the next menu.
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
            // Cleared only after handling, so a catch is acted on once even though this runs every
            // frame.
            KeeparManager.getInst().setCatchedByKeeper(false);
        }
    }

    public Batsman getBatsmanObj() {
        return batsman;
    }

    /**
     * Lays out the two bottom-right button slots. If the scaled padding and size came to 45 and
     * 135 on a 1920x1080 screen, the right slot would be at (1740, 900) and the left slot at
     * (1560, 900). Batting ids 1 and 2 reach buttonClicked as lofted and grounded strikes;
     * fielding ids 3 and 4 are run and cancel.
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

        // The runner manager keeps both fielding buttons so it can enable or disable running.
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
     * Assigns the gameplay sub-state and runs its entry actions. State 1 resets the button
     * shifter; 9 resets the entry animations and starts the new batsman's timer; 12 sets the
     * bowler side and bar for the user's bowling; 0 and 9 show the challenge message.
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

        // The side selector is set to the opposite of the delivery's bowling side.
        if (12 == internalState && getCurrentBowlerObj() != null) {

            if (getCurrentBowlerObj().getCurrentDelivey()
                    .isBowlingSideLeft()) {
                bowlerSideSelect.setLeftSideSelected(false);

            } else
                bowlerSideSelect.setLeftSideSelected(true);
            getInstance().getBatsmanObj()
                    .resetTheNonStrikeBatsmanSide();
            PlayingPlayer currentBaller = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
            bar.setSwing(currentBaller.getBowlerType() == 1);
            bar.reset(UpgradeManager.getInst().getMinSwingSpin(currentBaller), UpgradeManager.getInst().getMaxSwingSpin(currentBaller), 7);

        }

        if (0 == internalState
                || internalState == 9) {
            challangeWonMsg.displayMessage();
        }

    }

    /**
     * Draws every grid the shot allows in green, plus the start (green) and end (red) lines of its
     * angle range from the batsman, each one screen height long.
     */
    private void displayShotProperties(BatsmanHittingShots currentShot, Canvas c, Paint paint) {
        Vector<CricketGrid> greenGrids = CricketBackground.getInstance().getGridVector();
        for (int i = 0; i < greenGrids.size(); i++) {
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
	
	/**
	 * Builds the preview trail of the coming delivery on a scratch ball, using the same launch
	 * formulas as a real throw and the bar's current progress. It is skipped at difficulty 2 while
	 * the user bats. The ball is stepped 300 ms at a time until its shadow is three quarters of
	 * the way down the batsman grid or the trail is full.
	 */
	public void addTrialPoints(FixTrail trail, double spin) {
		if(currentTour.getCurrentMatch().getDiffculty() == 2 && getCurrentInning().isBatting()) {
			return;
		}
		
		// Set to -1 for the preview and back to 1 at the end; the ball class reads this while the
		// preview runs.
		WorldOfCricketBall.hardCodeTime = -1;

		final WorldOfCricketBall ball = b;

		float progress = bar.getProgress();
		if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
			tipX = pointPosition.getX();
			tipY = pointPosition.getY();
		}

		// Bowler type 1 releases from the fast-bowler throw point and everything else from the
		// spin throw point; both give the release x and height.
		Bowler bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
		if (bowler.getBowlerType() == 1) {
			initialX = bowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getFastBowlerThrowBall(bowler.isleftHanded()), bowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup().getStaticThrowHeight(bowlerEngine.getFastBowlerThrowBall(bowler.isleftHanded()), bowler);
		} else {
			initialX = bowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getSpinBowlerThrowBall(bowler.isleftHanded()), bowler);
			initialY = GameConstants.BALL_RELEASE_Y;
			intitalHeight = bowlerEngine.getBowlerRunup().getStaticThrowHeight(bowlerEngine.getSpinBowlerThrowBall(bowler.isleftHanded()), bowler);
		}

		// the perspective-corrected tip x is kept locally, the field stays untouched
		double xShift = ball.getPrespectiveXShift(tipY, this.tipX);
		int tipX = (int) (this.tipX - xShift);
		
		ball.setPosition(initialX, initialY, intitalHeight);
		double horizontalRange = (WorldOfCricketProjectHelper.getDistance(initialX, initialY, tipX,tipY));

		float minVel = WorldOfCricketProjectHelper.portFource(bowler
				.getCurrentDelivey().getMinSpeed(), Constants.yScalePhysc);
		float maxVel = WorldOfCricketProjectHelper.portFource(bowler
				.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);

		// Speed needed to reach the tip at a 45-degree launch. The bar then chooses between max(v,
		// min) and max(max, v). With v 20, min 15 and max 30 the bounds are 20 and 30; if v were
		// 35, both bounds would be 35.
		double velocity = WorldOfCricketProjectHelper.getVelocity( horizontalRange, 
				-intitalHeight, 45.0, 9.8f);
		velocity = WorldOfCricketProjectHelper.interpolate((float) Math.max(velocity, minVel), (float) Math.max(maxVel, velocity), progress);

		double angle = WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, tipX, tipY);
		angle = Math.toDegrees(angle);

		
		// Locates the tip in the 5x5 bowler grid. With a grid 500 high and the tip 250 below its
		// top, each row is 100 high and the tip is in row 2, which counts as short.
		int _x = tipX-GameConstants.BOWLER_GRID_X;
		int _y = tipY-GameConstants.BOWLER_GRID_Y;
		
		int w = GameConstants.BOWLER_GRID_WIDTH / 5;
		int h = GameConstants.BOWLER_GRID_HEIGHT / 5;
		
		_x /= w;
		_y /= h;
		
		double theta = 0;
		theta = WorldOfCricketProjectHelper.getAngleSpinner(horizontalRange, -intitalHeight, velocity, 9.8f, 
				 thetaCap, _y<=2?true:false);
		
		theta = Math.toDegrees(theta);
		
		ball.wocBallReset();
		ball.applyFource(angle, theta, velocity);
		if (bowler.getBowlerType() == 1) {
			
			ball.setSwingAngle(spin, horizontalRange);
		} else {
			
			ball.setSpeenAngle(spin);
		}
		// The visual speed is fixed at 14 for the preview and restored afterwards, so previews do
		// not depend on the current delivery speed.
		double original = WorldOfCricketBall.BALL_VISUAL_SPEED;
		WorldOfCricketBall.BALL_VISUAL_SPEED = 14;
		int timeStep = 300;
		int totalTime = 0;

		trail.removeAll();
		
		boolean didTrialAdded = false;
		int curTime=_time;
		while (ball.getShadowY() > batsmanGridPosY +  batsmanGridHeight*3/4) {
			// snapshot the ball at the bat time once
			if (totalTime+timeStep>=_time && !didTrialAdded) {
				ball.clone(wb);
				if(_time>totalTime){
					int bt = _time-totalTime;
					wb.update(bt, 1.0);
				}
				
				trail.setWCounter(0);
				
				didTrialAdded = true;
				
				// Moves the snapshot time on, so the next preview call captures a point 130 ms
				// later.
				_time+=130;
			}
			trail.addPoint((int) (ball.getX2D()), (int) (ball.getY2D()),
					(int) ball.getShadowX(), (int) ball.getShadowY());
			totalTime += timeStep;
			ball.update(timeStep, 1.0);
			if (trail.isOver()) {
				break;
			}
		}
		// Once the snapshot time passes the projected flight, the cycle starts again from -2800.
		if(_time>=totalTime || curTime>=totalTime){
			_time = -2800;
		}
		WorldOfCricketBall.BALL_VISUAL_SPEED = original;
		WorldOfCricketBall.hardCodeTime = 1;
	}

	/**
	 * Predicts the grid for the ball as released, offset by the batsman's current step. Outside
	 * multiplayer the same pass also sets the wide flags.
	 */
	public void calculateProjection(boolean checkSureMiss) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			currentGrid = directGridDetection(gridDetectionBall,
					 batsmanGridPosY + (batsmanGridHeight), initalProjectionBall, false,
					 (int)batsman.getDiffX(), checkSureMiss);
		} else {
			currentGrid = directGridDetection(gridDetectionBall,
					 batsmanGridPosY + (batsmanGridHeight), initalProjectionBall, true,
					 (int)batsman.getDiffX(), checkSureMiss);
		}
	}
	
	/**
	 * Finds the grid by stepping a clone of the ball rather than solving the flight. The fine loop
	 * moves it 5 ms at a time until its shadow reaches the batsman line, and the grid is looked up
	 * at that point. When the user bowls, the clone is followed on to the stumps line to check for
	 * a wide.
	 */
	private int calculateProjectionActual(WorldOfCricketBall ballTemp) {
		double original = WorldOfCricketBall.BALL_VISUAL_SPEED;
		WorldOfCricketBall.BALL_VISUAL_SPEED = 14;
		
		ballTemp.printBasicStuff();

		b = ballTemp.clone(b);
		int delta_time=420;
		int theta = 0;
		
		// A threshold of 70 pixels at a 1080-pixel height, so 140 pixels on a 2160-pixel screen.
		int  thrashhold = Constants.SCREEN_HEIGHT*70/1080;
		
		// Coarse 420 ms steps while the ball is still more than the threshold above the batsman
		// line.
		while (b.getShadowY() > batsmanGridPosY + (batsmanGridHeight)+thrashhold && !b.isStoped()) {
			theta =theta+ delta_time;
			b.update(delta_time, 1.0);
			
		}
		theta = theta-theta;
		// The fine search starts again from the released ball.
		b = ballTemp.clone(b);
		b.update(theta);
		while (b.getShadowY() > batsmanGridPosY + (batsmanGridHeight) && !b.isStoped()) {
			ballCrossingBatsmanY = (int)b.getShadowY() ; 
			b.update(5.0F);
			theta += 5;
		}
		
		int foundFlag = -1;
		
		ballCrossingBatsmanX = (int) ( b.getShadowX() );
		
		Vector<CricketGrid> gridVector = CricketBackground.getInstance().getGridVector();
		for (Iterator iterator = gridVector.iterator(); iterator.hasNext();) {
			CricketGrid grid = (CricketGrid) iterator.next();
			if(grid.isCollision(((int) b.getX2D() + (int)batsman.getDiffX())/1, (int) b.getY2D()/1)){
				foundFlag = grid.getIndex();
				grid.setBlink(true);
				break;
			}
		} 
		
			// Grid indexes are defined for a right-hander, so they are mirrored for a left-hander.
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
			if(foundFlag != -1)		
				foundFlag = CricketBackground.getInstance().flipGrid(foundFlag);
		}
		int checkY = GameConstants.STUMPS_Y;
		if(!currentTour.getCurrentMatch().getCurrentInning().isBatting())
		{
			// follow the ball up to the stumps to check for a wide
			while (b.getShadowY() > checkY) {
				ballCrossingBatsmanY = (int)b.getShadowY() ; 
				b.update(15.0F);
				theta +=15;
				if (b.isStoped())
					break;
			}
		checkWideBall((int) b.getShadowX(), currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
		}
		
		WorldOfCricketBall.BALL_VISUAL_SPEED = original;
		
		return foundFlag;
	}
	
	/**
	 * Sets the static wide flags from where the ball crosses the stumps line. The allowed widths
	 * on each side swap with the batsman's hand. For a right-hander, with STUMPS_X 960,
	 * WIDE_BALL_X1 100 and WIDE_BALL_X2 150, anything left of 810 or right of 1060 is wide. Adding
	 * SUPER_WIDE_BALL to both margins gives the super-wide limits. The flags are only ever set
	 * here, never cleared.
	 */
	public static void checkWideBall(int x, boolean isLeft) {
		// In multiplayer, wides are judged only on the batting side's device.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()
				&& !MultiplayerHandler.getInstance().isBatting()) {
			return;
		}
		if (isLeft) {
			if (x < GameConstants.STUMPS_X - (GameConstants.WIDE_BALL_X1)
					|| x > GameConstants.STUMPS_X + (GameConstants.WIDE_BALL_X2)) {

				if (x < GameConstants.STUMPS_X
						- (GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)
						|| x > GameConstants.STUMPS_X
								+ (GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;
			}
		} else {
			if (x < GameConstants.STUMPS_X - (GameConstants.WIDE_BALL_X2)
					|| x > GameConstants.STUMPS_X + (GameConstants.WIDE_BALL_X1)) {
				if (x < GameConstants.STUMPS_X
						- (GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)
						|| x > GameConstants.STUMPS_X
								+ (GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)) {
					isSuperWideBall = true;
				}
				isWideBall = true;

			}
		}
	}
	
	/**
	 * Moves a clone of the live ball to the stumps line, using the same two cases as
	 * directGridDetection: landing before the line or already past it. The pre-bowled check on
	 * that clone decides whether LBW checking is enabled for this ball.
	 */
	public  void calculateLBWProjection() {
		gridDetectionBall = ball.clone(gridDetectionBall);
		WorldOfCricketBall ballTemp = gridDetectionBall;
		int checkY;
		checkY=GameConstants.STUMPS_Y;
		
		double initialSx = ballTemp.getShadowX();
		double initialSy = ballTemp.getShadowY();
		
		if(ballTemp.getTipCount() == 0){
			double totalTime = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(
					ballTemp.getZ(), ballTemp.getVel_z());
			ballTemp.updateAirOnly((float) totalTime);
			ballTemp.applyGroundedVarsAirOnly(true);
		}
		
		double sx = ballTemp.getShadowX();
		double sy = ballTemp.getShadowY();
		
		// move the ball to where its path crosses the stumps line
		if(sy < checkY	&& ballTemp.getTipCount() == 0) {
			double time ;
			ballTemp = ball.clone(ballTemp);
			get_line_intersection(0, checkY, Constants.SCREEN_WIDTH, checkY, initialSx, initialSy, sx, sy, collisionPoint); 
			double dist = WorldOfCricketProjectHelper.getDistance(
					collisionPoint.getX(), collisionPoint.getY(), initialSx, initialSy);
			time = dist/ballTemp.get2DVelocity();
			ballTemp.updateAirOnly(time);
		}else{
			double angle = Math.atan2(ballTemp.getVel_y(), ballTemp.getVel_x());
			double fake = Constants.SCREEN_HEIGHT;
			double fake_x = fake * Math.cos(angle);
			double fake_y = fake * Math.sin(angle);
			get_line_intersection(sx, sy, sx+fake_x, sy+fake_y, 0, checkY, Constants.SCREEN_WIDTH, checkY, collisionPoint);
			double dist = WorldOfCricketProjectHelper.getDistance(
					collisionPoint.getX(), collisionPoint.getY(), sx, sy);
			double time = dist/ballTemp.get2DVelocity();
			ballTemp.updateAirOnly(time);
		}
		
		if (ScoreChecker.getInst().preBowledcheck(ballTemp)) {
			enableLBWCheck = true;
		} else {
			enableLBWCheck = false;

		}
	}

	/**
	 * In multiplayer, once the wide counter reaches the three extras allowed (3 - 3 = 0), returns
	 * 1 if the user is batting and 2 otherwise; in every other case it returns -1. resetTheView
	 * ends the match when the result is not -1.
	 */
	public int getExtraBallsWinAndLooseStatus(){
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			
			if((3 - getCurrentInning().getWideBallCounter()) <=0){
				
				return (getCurrentInning().isBatting()?1:2);
			}
		}
		return -1;
	}

	/**
	 * Switches the top-level state, first running the side effects of the new state. Ads are
	 * enabled only for states 40 and 31. States 28, 37, 38 and 42 close the chat. State 42 closes
	 * a multiplayer match and updates the profile. 30, 32, 33, 39 and 40 restart the timer box
	 * beside their menu button. 41 may load an ad. The previous state is saved before the new one
	 * is stored.
	 */
	public static void setWorldOfCricketEngineState(int myGameEngineState) {
		if(myGameEngineState == 40
				|| myGameEngineState == 31) {
			CricketGameActivity.getInstance().enableAdvertise();
		}else{
			CricketGameActivity.getInstance().disableAdvertise();
		}
		if(ChatMenu.SHOW_CHAT_MENU 
				&& (myGameEngineState == 28
				|| myGameEngineState == 37
				|| myGameEngineState == 38
				|| myGameEngineState == 42
			)){
			ChatMenu.SHOW_CHAT_MENU = false;
		}

		if(myGameEngineState == 42){
			ReplayButton.enableReplay = true;
			Multiplayer_WinLooseMenu.enableReplay = true;
			
			// book keeping for : Multiplayer match complete
			CustomAnalytics.multiMatchComplete();
			
			// A missing inning during this best-score update is caught and ignored, so the state
			// change still goes ahead.
			try {
				if(getInstance().getCurrentInning().isBatting()){
					if(PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().getRuns()){
						PlayerProfileConstant.MAX_SCORE  = getInstance().getCurrentInning().getRuns();
					}
				}
			} catch (Exception e) {}
		}		
		
		if (!MultiplayerHandler.getInstance().isGameRunningFine()
				&& myGameEngineState == 42) {
			MultiplayerHandler.getInstance().sendWinLoseNotification();

		}
		if (myGameEngineState == 37
				&& !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			MultiplayerHandler.getInstance().sendAtBatsmanOutState();
		}
		if (myGameEngineState == 42) {
			MultiplayerHandler.getInstance().sendMatchOver();
			if(!playDataUpdated) {
				
				// When the game did not run to completion and this device is the one marked as the
				// culprit, the batting or bowling counter is not increased, but the balance rule
				// and the save below still run.
				if (!MultiplayerHandler.getInstance().isGameRunningFine()
						&& MultiplayerHandler.getInstance().isCulPit()) {
					
				} else {
					
					PlayerProfileConstant.isFirstMatch = false;
					if (getInstance().getCurrentInning().isBatting()) {
						PlayerProfileConstant.battingCompleted += 1;
					} else {
						PlayerProfileConstant.bowlingCompleted += 1;
					}
				
				}
				// Keeps the two counters within 2 of each other. With 7 batting and 4 bowling the
				// gap is 3, so batting becomes 6.
				if(Math.abs(PlayerProfileConstant.bowlingCompleted - PlayerProfileConstant.battingCompleted) >2) {
					if(PlayerProfileConstant.battingCompleted>PlayerProfileConstant.bowlingCompleted) {
						PlayerProfileConstant.battingCompleted = PlayerProfileConstant.bowlingCompleted + 2;
					}else {
						PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.battingCompleted + 2;
					}
				}
				PlayerProfileConstant.saveProfileData();
				playDataUpdated = true;
			}
		}
		if(myGameEngineState == 40) {
			
			try {
				if(getInstance().getCurrentInning().isBatting()){
					if(PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().getRuns()){
						PlayerProfileConstant.MAX_SCORE  = getInstance().getCurrentInning().getRuns();
					}
				}
			} catch (Exception e) {}
			if(!playDataUpdated) {
				PlayerProfileConstant.isFirstMatch = false;
				if (getInstance().getCurrentInning().isBatting()) {
					PlayerProfileConstant.battingCompleted ++;
				} else {
					PlayerProfileConstant.bowlingCompleted ++;
				}
				if(Math.abs(PlayerProfileConstant.bowlingCompleted - PlayerProfileConstant.battingCompleted) >2) {
					if(PlayerProfileConstant.battingCompleted>PlayerProfileConstant.bowlingCompleted) {
						PlayerProfileConstant.battingCompleted = PlayerProfileConstant.bowlingCompleted + 2;
					}else {
						PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.battingCompleted + 2;
					}
				}
				PlayerProfileConstant.saveProfileData();
				playDataUpdated = true;
			}
			// Centres the timer on the next-bowler menu's right button.
			TimerBox timerBox = WorldOfCricketEngine.getInstance().getTimerBox();
			int x = NextBowlerMenu.getInstance().getRightButton().getButtonX();
	    	int w = NextBowlerMenu.getInstance().getRightButton().getButtonW();
	    	x = x + w/2;
	    	
	    	int y = NextBowlerMenu.getInstance().getRightButton().getButtonY();
	    	int h = NextBowlerMenu.getInstance().getRightButton().getButtonH();
	    	y = y + h/2;
	    	
	    	timerBox.reset(x, y, 1, 11, 3, "NULL");
	    	MultiplayerHandler.getInstance().sendInningOver();
	    	MultiplayerHandler.getInstance().setInningOver(false);
		}
		if(myGameEngineState == 39) {
			
			WorldOfCricketEngine.getInstance().getTimerBox().reset(BowlerSelection.getInstance().getRightButton().getButtonX() - Constants.TIMER_PIC.getWidth() - com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale), BowlerSelection.getInstance().getRightButton().getButtonY() + BowlerSelection.getInstance().getRightButton().getButtonH()/2, 1, 3, 7, "NULL");
		}else if(myGameEngineState == 30) {
			
			WorldOfCricketEngine.getInstance().getTimerBox().reset(PlayerSelection.getInstance().getRightButton().getButtonX() - Constants.TIMER_PIC.getWidth() - com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale), PlayerSelection.getInstance().getRightButton().getButtonY() + PlayerSelection.getInstance().getRightButton().getButtonH()/2, 1, 4, 7, "NULL");
		}else if(myGameEngineState == 33){

			TimerBox timerBox = WorldOfCricketEngine.getInstance().getTimerBox();
			int x = NextBowlerMenu.getInstance().getRightButton().getButtonX();
	    	int w = NextBowlerMenu.getInstance().getRightButton().getButtonW();
	    	x = x + w/2;
	    	
	    	int y = NextBowlerMenu.getInstance().getRightButton().getButtonY();
	    	int h = NextBowlerMenu.getInstance().getRightButton().getButtonH();
	    	y = y + h/2;
	    	
			timerBox.reset(x, y, 1, 5, 3, "NULL");
		}
		
		if(myGameEngineState == 32) {
			TimerBox timerBox = WorldOfCricketEngine.getInstance().getTimerBox();
			int x = NextBowlerMenu.getInstance().getRightButton().getButtonX();
	    	int w = NextBowlerMenu.getInstance().getRightButton().getButtonW();
	    	x = x + w/2;
	    	
	    	int y = NextBowlerMenu.getInstance().getRightButton().getButtonY();
	    	int h = NextBowlerMenu.getInstance().getRightButton().getButtonH();
	    	y = y + h/2;
	    	
			timerBox.reset(x, y, 1, 12, 3, "NULL");
		}
		
		// The previous value is kept before being overwritten.
		worldOfCricketEnginePreveousState = worldOfCricketEngineState;
		worldOfCricketEngineState = myGameEngineState;
		SoundManager.getInstance().updateSoundInEngineState(worldOfCricketEngineState);
		// Menus are reset unless the canvas is in state 4.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 4) {
			System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE !!!!!!!!!!!!: "
					+ WorldOfCricketEngine.worldOfCricketEngineState);
			MenuHandler.getInstance().reset();
		}
		// call load on ads sdk
		if (myGameEngineState == 41) {
			// An ad loads only after FTUE is complete or by the second session, and only after
			// more than two matches.
			if(FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().getSessionCount() >= 2) {
				if(FlurryAnalyticsData.getInstance().getMatchesPlayed() > 2) {
					System.out.println("ADS_ALEX+++++++++++++++++++++++++++++++++++++++++");
					WorldOfCricketActivity.apponAds.loadAd(1);
				}
			}
		}
	}
	
	public static int getWorldOfCricketEnginePreveousState() {
		return worldOfCricketEnginePreveousState;
	}
	


	/**
	 * Creates the engine on the first call and marks it as initialised; every later call returns
	 * that same instance.
	 */
	public static WorldOfCricketEngine getInstance(){
		if(myGameEngine == null){
			myGameEngine = new WorldOfCricketEngine();
			isInit = true;
		}
		
		return myGameEngine;
		
	}


	public static int getWorldOfCricketEngineState() {
		return worldOfCricketEngineState;
	}

	/**
	 * Sends the frame update to the gameplay engine or the active menu by top-level state. The
	 * chat button updates every frame regardless of state.
	 */
	@SuppressLint("NewApi") public void updateMyGameEngine() {
		ChatButton.getInstance().updateChat();

		switch ( worldOfCricketEngineState ){
		case 28 : {
			updateGameplay();
			// Sampled after the update, so the next frame's shot timing uses this frame's rate.
			currentFPS = (int)GameplayFPSChecker.getFPS();
			break;

		}

		case 29: {
			PauseMenu.getInstance().update();
			break;
		}

		case 30 : {
			PlayerSelection.getInstance().update();
			break;
		}
		case 31  : {
			ObjectiveMenu.getInstance().update();
			break;
		}
		
		case 32  : {
			Multiplayer_ObjectiveMenu.getInstance().update();
			break;
		}

		case 33  : {
			NextBowlerMenu.getInstance().update();
			break;
		}

		// The result menu depends on play mode: 2 challenges, 0 quick play (with a replay button),
		// 3 test match, anything else the general result menu.
		case 34  : {

			if( Constants.CURRENT_PLAY_MODE_STATE == 2){
				Challenges_ResultMenu.getInstance().update();
			}else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
				ReplayButton.getInstance().update();
				QuickPlay_ResultMenu.getInstance().update();
			}else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
				TestMatchResultMenu.getInstance().update();
			}else{
				ResultMenu.getInstance().update();
			}

			break;
		}

		case 35  : {
			VersusScreen.getInstance().update();
			break;
		}
		
		case 36  : {
			  UpgradeMenu.getInstance().update();
			  WalletHud.getInstance().updateWalletHud();
			  break;
		}

		case 37  : {
			BatsmanOutPopupMenu.getInstance().update();
			break;
		}
		case 38  : {
			ResetViewScreen.getInstance().update();
			break;
		}
		case 39  : {
			BowlerSelection.getInstance().update();
			break;
		}
		case 40  : {
			InningResultMenu.getInstance().update();
			break;
		}
		case 41 : {
			WinLooseMenu.getInstance().update();
			break;
		}
		
		case 42 : {
			Multiplayer_WinLooseMenu.getInstance().update();
			break;
		}

		case 43 : {
			AutoPlayMenu.getInstance().update();
			break;
		}

		case 44 : {
			InAppPurchaseMenu.getInstance().update();
			break;
		}

		case 45 : {
			AllTeamUpgradeMenu.getInstance().update();
			break;
		} 

		case 47 : {
			FollowOnConfirmationMenu.getInstance().update();
			break;
		} 

		case 48 : {
			OpponentFollowOnMenu.getInstance().update();
			break;
		} 

		case 52 : {
			VersusMultiplayerScreen.getInstance().update();
			break;
		} 
		}
	}


	/**
	 * Adds half the screen size to the ball's 2D position; the shadow getters below do the same
	 * with the ground position.
	 */
	public double getBallXInFieldState() {
		return (  Constants.SCREEN_WIDTH / 2 + ball.getX2D()); 

	}

	public double getBallYInFieldState() {
		return (  Constants.SCREEN_HEIGHT / 2 + ball.getY2D()); 

	}

	public double getBallShadowXInFieldState(){
		return (  Constants.SCREEN_WIDTH / 2 + ball.getShadowX());
	}

	public double getBallShadowYInFieldState(){
		return (  Constants.SCREEN_HEIGHT / 2 + ball.getShadowY());
	}

	/**
	 * Converts the screen positions of bowler, batsmen, bat collider and keeper to map coordinates.
	 */
	private void resetMapVariables(){

		// The bowler's map position is the last collision rectangle of his running animation,
		// offset by the run-up's x, then converted with the field zoom.
		FielderManager.getInstance().setBolwerPosition(convertCoordinateToMapXScale((bowlerEngine.getBowlerRunningAnim(getCurrentBowlerObj()).getLastCollisionRectX() + (int)bowlerEngine.getBowlerRunup().getX())),
				convertCoordinateToMapYScale((GameConstants.BALL_RELEASE_Y  + bowlerEngine.getBowlerRunningAnim(getCurrentBowlerObj()).getLastCollisionRectY())));

		PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
		// The batsman is stored both unscaled (for drawing inside the scaled canvas) and scaled by
		// the field zoom (for arrows drawn on the plain map).
		playerPositionMapX =  convertCoordinateToMapX( (int)batsman.getX());
		playerPositionMapY =  convertCoordinateToMapY((int) batsman.getY());		

		playerPositionMapScaledX =  convertCoordinateToMapXScale( (int)batsman.getX());
		playerPositionMapScaledY =  convertCoordinateToMapYScale((int) batsman.getY());		

		batCollider.setPaintImageMapX(convertCoordinateToMapX(batCollider.getImageDrawX(p.isLeftHanded())));
		batCollider.setPaintImageMapY(convertCoordinateToMapY(batCollider.getImageDrawY()));
		batCollider.setMapLineX1(convertCoordinateToMapX(batCollider.getLineDrawX1(p.isLeftHanded())));
		batCollider.setMapLineX2(convertCoordinateToMapX(batCollider.getLineDrawX2()));
		batCollider.setMapLineY(convertCoordinateToMapY(batCollider.getLineDrawY()));

		RunnerManager.getInst().setNonStrikeBatsmanMapX(convertCoordinateToMapX(batsman.getNonStrikeBatsmanX()));
		RunnerManager.getInst().setNonStrikeBatsmanMapY(convertCoordinateToMapY(batsman.getNonStrikeBatsmanY()));
		RunnerManager.getInst().setNonStrikeBatsmanAnim(batsman.getNonStrikeBatsman());

		// The keeper is moved into scaled map coordinates so the fielder manager can use him as a
		// fielder.
		FielderManager.getInstance().getKeeper().set(convertCoordinateToMapXScale((int)KeeparManager.getInst().getX()),convertCoordinateToMapYScale((int)KeeparManager.getInst().getY()));
	}
	public BattingAI getBattingAI() {
		return battingAI;
	}

	public void setLostWicket(boolean isLost){
		isLostWicket = isLost;
	}
	
	public WorldOfCricketBall getBall(){
		return ball;
	}
	
	
	/**
	 * Smallest angular difference between the angle and any fielder's original angle; negative
	 * fielder angles are moved into 0 to 359 first. With no fielders the result stays
	 * Integer.MAX_VALUE.
	 */
	public int getShortedDistance(int angle){
		int shortestD = Integer.MAX_VALUE;
		
		ArrayList<Fielder> f = FielderManager.getInstance().getAllFielders();
		
		
		for(int j=0; j<f.size(); j++){
			int oAngle = f.get(j).getOrigionalAngle();
			
			if(oAngle < 0){
				oAngle += 360;
			}
			
			int d =  (int) WorldOfCricketProjectHelper.AngleDifference(angle, oAngle);
			
			if(shortestD > d){
				shortestD = d;
			}
		}
		
		
		return shortestD;
	}
	
	/**
	 * Tries every fifth angle from min up to, but not including, max, and keeps the one farthest
	 * from the nearest fielder. If min is not below max, nothing is tried and -1 % 360 returns -1,
	 * which battingAI takes as no gap found.
	 */
	public int findOptimizedAngle(int min, int max){
		
		int maxA = - 1;
		int optiAngle = -1;
		
		for(int i=min; i<max; i+=5){
			
			int a = getShortedDistance(i);
			
			if(a > maxA){
				maxA = a;
				optiAngle = i;
			}
		}
		
		
		return optiAngle % 360;
	}
	
	/**
	 * Resolves the AI result's shot id into the shot object from the table.
	 */
	public void strikeValuesCalculated(){
	
		battingAI.getAiResult().shot = availableShots.get(findShotIndex(battingAI.getAiResult().shotIndex));	
		
	}
	
	
	// Timing codes: 0 perfect, 1 late, 2 early, 3 miss.
	public void battingAI(){

		// A batsman who is leaving the ball never plays a shot.
		if(batsman.isLeavingBall() ){
			return;
		}
		
		boolean isLeft = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
		
		// In multiplayer the shot starts once the opponent's trigger has arrived. Before a shot
		// time is known, it starts when the ball passes the y the opponent reported; after that,
		// once the clock passes the scheduled time.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			
				if( battingAITimeToShoot == -1 ){
					
					
					if  (MultiplayerHandler.getInstance().isInMultiplaerMode() &&
							MultiplayerHandler.getInstance().isShotFireTrigger() && 
						(ball.getShadowY()< battingAI.getAiResult().aiYShootMultyplayer  && !  ball.isStriked() && currentShot.getShotIndex() == 0)) {
						
						currentShot = battingAI.getAiResult().shot;
						
					}
					
				}else if  (MultiplayerHandler.getInstance().isInMultiplaerMode() &&
							MultiplayerHandler.getInstance().isShotFireTrigger() && 
							( System.currentTimeMillis() > battingAITimeToShoot  && !  ball.isStriked() && currentShot.getShotIndex() == 0)) {
					
					currentShot = battingAI.getAiResult().shot;
					
				}
		}  
		
		// Outside multiplayer the shot starts once the clock passes the scheduled time. Once a
		// shot is under way and not a planned miss, the else branch hits the ball as soon as the
		// animation reaches its collision frame for this grid.
		if(  !MultiplayerHandler.getInstance().isInMultiplaerMode()
				&&	(System.currentTimeMillis() > battingAITimeToShoot  && !  ball.isStriked() && currentShot.getShotIndex() == 0) 
				&& 	!MultiplayerHandler.getInstance().isInMultiplaerMode() ){
			
			currentShot = battingAI.getAiResult().shot;
			
		}else if( battingAI.getAiResult().timing != 3 && !  ball.isStriked() && currentShot.getShotIndex() != 0)
			
			if( (  (isLeft && leftShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot.getCollisionFrame(currentGrid)) ||
					(!isLeft && rightShots[currentShot.getShotIndex()].getCurrentFrameIndex() >= currentShot.getCollisionFrame(currentGrid)) ) 	){
				
				int fource = 0;
				int elevationMin = 0;
				int elevationMax = 0;
				int zfource = 0;

				
				// AI quality percentage used to place force and elevation within each timing band.
				int per =  battingAI.getAiResult().per;
				
				boolean miss = false;
				
				PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
				
				UpgradeLevel   u   =    UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
				
				int batsManPower       =        u.getPower();
				int batsManElevation   =        u.getElevation();
				
				// Each shot's force arrays are pairs of bounds: entries 0 and 1 are early, 2 and 3
				// perfect, 4 and 5 late. The AI's timing code chooses which pair applies.
				if(  battingAI.getAiResult().timing  == 0  ){
					
					fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3],per, batsManPower );
					elevationMin = currentShot.getLoftedAngles()[2];
					elevationMax = currentShot.getLoftedAngles()[3];
					zfource =  getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3],per, batsManElevation );
					
					getCurrentInning().incrementPerfectShot();
					
				}else if( battingAI.getAiResult().timing == 1 ){
				
					fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5],per, batsManPower );
					elevationMin = currentShot.getLoftedAngles()[4];
					elevationMax = currentShot.getLoftedAngles()[5];
					zfource =  getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5],per, batsManElevation );
					
					getCurrentInning().incrementLateShot();
			
				}else if( battingAI.getAiResult().timing == 2 ){ 
				
					fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1],per, batsManPower );
					elevationMin = currentShot.getLoftedAngles()[0];
					elevationMax = currentShot.getLoftedAngles()[1];
					zfource =  getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1],per, batsManElevation );
				
					getCurrentInning().incrementEarlyShot();
				}else if( battingAI.getAiResult().timing == 3 ){
					miss = true;
					getCurrentInning().incrementMissedShot();
				}
				
				int elevationAngle = (WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per))  %360;
		
				int startAngle = currentShot.getAngularAngles()[0];
				int endAngle = currentShot.getAngularAngles()[1];
				
				// Handles shot ranges that cross 0 degrees. A range of 345 to 50 becomes 345 to
				// 410, and the random pick is reduced mod 360 back into 345 to 359 or 0 to 50.
				if(endAngle < startAngle){
					endAngle += 360;
				}
				
				int angle = -1;
				
				if( BattingAI.findGap ){
					angle = findOptimizedAngle(startAngle, endAngle);
				}
				
				if(angle == -1)
				angle  =  (WorldOfCricketProjectHelper.getRandomNumber(startAngle, endAngle))  % 360;
				
				// Mirrors the angle for a left-hander: 30 becomes 150, and 200 becomes -20, which
				// is moved to 340.
				if(    currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()  ){
					angle = 180 - angle;
					
					if(angle < 0){
						angle += 360;
					}
				}
				
				// In multiplayer the angle chosen on the opponent's device replaces the local one,
				// so both screens show the same hit.
				if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
					
					angle = (int)battingAI.getAiResult().angle;
				}
				
				if( !miss ){
				
				ball.setStriked(true);
				reflect.angle = angle;
				reflect.batAngle = elevationAngle;
				reflect.reset();
				
				int appliedFource = 0;
				
				appliedFource = fource;
				
				if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
					// In multiplayer the force values received from the opponent are used as sent,
					// in place of the local values computed above.
					reflect.calculateReflection(ball, battingAI.getAiResult().appliedFourceToSend, battingAI.getAiResult().appliedZFourceToSend, battingAI.getAiResult().appliedVelocityToSend); 
				}else{
					reflect.calculateReflection(ball, appliedFource, zfource, currentShot.getBallVelocityFactor());
				}
				
				runTimeChecker = System.currentTimeMillis();

				// The hit marker is kept only for a perfect hit with a quality of 65 or more;
				// otherwise it is cleared to -1.
				if(per >=65 && battingAI.getAiResult().timing == 0) {
					ball.setHitX((int)ball.getX2D()) ;
					ball.setHitY((int)ball.getY2D()) ;
					
				}else{
					ball.setHitX(-1);
					ball.setHitY(-1);
				}
				
				ball.setCatchable(true);

				switchToZoomOutState();
				SoundManager.getInstance().playSound(4);

				
				if(battingAI.getAiResult().timing == 0 && displayPerfectTrail()){
					EffectManager.getInst().changeBallHitAnim(1);
					SoundManager.getInstance().playSound(11);
					
					trailObject.setEnable(true);
				}else{
					EffectManager.getInst().changeBallHitAnim(1);
				}

				}
			}
	}
	 
	public boolean isStrikeDetailsSent() {
		return strikeDetailsSent;
	}
	public void setStrikeDetailsSent(boolean strikedetailsSent) {
		this.strikeDetailsSent = strikedetailsSent;
	} 
	
	
	/**
	 * Plays the user's connecting shot once its animation reaches the collision frame. Timing
	 * type, collision percentage and the batsman's upgrades set force and elevation; the dial
	 * gives the direction. The result is stored in the AI result object and sent to the opponent
	 * before the reflection is computed, and then the zoom-out starts.
	 */
	public void manualStrikeLogic(){
		
		// Starts as a miss, then the branches below replace it with the real timing code.
		battingAI.getAiResult().timing = 3;
		   
		ball.setStriked(true);
		String error = StringConstant.Perfect;
		int per = batCollision.getPercentage();
		
		if(FtueManager.getInstance().getBallsThrown() <= 1){
			per = 100; // during ftue always perfect
		} 
		
		// Forced FTUE steps also force the perfect timing type, so the branch below uses the
		// perfect force band.
		if(isFTUEFourcePrefect()){
			per = 100;
			batCollision.setType(1);
		}
		
		int fource = 0;
		int elevationMin = 0;
		int elevationMax = 0;
		int zfource = 0;
		ballHitX = (int)ball.getShadowX();
		ballHitY = (int)ball.getShadowY();
		
		PlayingPlayer currentBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
		
		UpgradeLevel   u   =    UpgradeManager.getInst().getBattingUpgradeLevel(currentBatsman);
		
		int batsManPower       =        u.getPower();
		int batsManElevation   =        u.getElevation();		
		
		// Type 1 is perfect, 2 late, and anything else early; each records its timing code for the
		// opponent.
		if( batCollision.getType()== 1  ){
			EffectManager.getInst().changeBallHitAnim(1);
			
			fource = getBatsmanFource(currentShot.getFource()[2], currentShot.getFource()[3],per , batsManPower );
			elevationMin = currentShot.getLoftedAngles()[2];
			elevationMax = currentShot.getLoftedAngles()[3];
			zfource =  getBatsmanFource(currentShot.getZfource()[2], currentShot.getZfource()[3],per , batsManElevation );
			
			battingAI.getAiResult().timing = 0;
		}else if( batCollision.getType() == 2 ){
			EffectManager.getInst().changeBallHitAnim(1);
			
			fource = getBatsmanFource(currentShot.getFource()[4], currentShot.getFource()[5],per, batsManPower );
			elevationMin = currentShot.getLoftedAngles()[4];
			elevationMax = currentShot.getLoftedAngles()[5];
			zfource =  getBatsmanFource(currentShot.getZfource()[4], currentShot.getZfource()[5],per , batsManElevation );
			
			error = StringConstant.Late;
			
			battingAI.getAiResult().timing = 1;
		}else{ // Early
			EffectManager.getInst().changeBallHitAnim(1);
		
			fource = getBatsmanFource(currentShot.getFource()[0], currentShot.getFource()[1], per, batsManPower );
			elevationMin = currentShot.getLoftedAngles()[0];
			elevationMax = currentShot.getLoftedAngles()[1];
			zfource =  getBatsmanFource(currentShot.getZfource()[0], currentShot.getZfource()[1],per , batsManElevation );
			
			error = StringConstant.early;
			
			battingAI.getAiResult().timing = 2;
		}
		
		int elevationAngle = (WorldOfCricketProjectHelper.calculatePer(elevationMin, elevationMax, per))  %360;
 
		int angle = dial.getAngle();
		
		int randomPart = 0;
		
		angle += randomPart;
 
		
		
		reflect.angle = angle;
		reflect.batAngle = elevationAngle;
		reflect.reset();

		int appliedFource=  fource;

		battingAI.getAiResult().shot = currentShot;
		battingAI.getAiResult().shotIndex = battingAI.getAiResult().shot.getShotIndex();
		battingAI.getAiResult().per = per;
		battingAI.getAiResult().angle = angle;
		
		
		 // Scale relative to a 1080-pixel height. The reverse-ported values are what the
		 // opponent's battingAI passes straight to calculateReflection.
		 float yScalePhysc = (Constants.SCREEN_HEIGHT/ 1080.0F); 
		 
		 
		 battingAI.getAiResult().appliedFourceToSend = WorldOfCricketProjectHelper.reversePortFource(appliedFource, yScalePhysc); 
		 battingAI.getAiResult().appliedZFourceToSend = WorldOfCricketProjectHelper.reversePortFource(zfource, yScalePhysc);
		 battingAI.getAiResult().appliedVelocityToSend = WorldOfCricketProjectHelper.reversePortFource((float) currentShot.getBallVelocityFactor(), yScalePhysc);  
		 
		 
		 MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.getAiResult() , -1 ,  false);
		 
		reflect.calculateReflection(ball, appliedFource, zfource, currentShot.getBallVelocityFactor()); 
		

		runTimeChecker = System.currentTimeMillis();

		// The hit marker is kept only for perfect hits with a quality of 65 or more.
		if(per >=65 && batCollision.getType()== 1) {
			ball.setHitX((int)ball.getX2D()) ;
			ball.setHitY((int)ball.getY2D()) ;
			
		}else{
			ball.setHitX(-1);
			ball.setHitY(-1);
		}
		
		
		
		ball.setCatchable(true);

		
		SoundManager.getInstance().playSound(4);

		if( batCollision.getType()== 1 && displayPerfectTrail()){
			SoundManager.getInstance().playSound(11);
			trailObject.setEnable(true);
		}
		switchToZoomOutState();

	}

	/**
	 * Two-stage scaling of a force band. The batsman's skill moves the lower bound from min toward
	 * the point 60 percent of the way to max, and the hit quality then places the result between
	 * that raised floor and max. A higher skill narrows the band without raising its top.
	 */
	public int getBatsmanFource(int min, int max, int per, int skills) {
		int thrashHold = 60;

		int threashHoldF = WorldOfCricketProjectHelper.calculatePer(min, max,
				thrashHold);
		int newMinF = WorldOfCricketProjectHelper.calculatePer(min, threashHoldF,
				skills);
		int sF = WorldOfCricketProjectHelper.calculatePer(newMinF, max, per);
		return sF;
	}

	/**
	 * Screen centre maps to map centre. With a 1920-wide screen and a 4000-wide map, x 1000
	 * becomes 2040.
	 */
	public int convertCoordinateToMapX(int x) {
		int diif = x - (Constants.SCREEN_WIDTH / 2);
		return tileMap.getMapWidth() / 2 + diif;
	}

	public int convertCoordinateToMapY(int y) {
		int diif = y - (Constants.SCREEN_HEIGHT / 2);
		return tileMap.getMapHeight() / 2 + diif;
	}

	/**
	 * The same mapping with the offset scaled by the field zoom. At a zoom of 50, x 1000 becomes
	 * 2000 + 20 = 2020.
	 */
	public int convertCoordinateToMapXScale(int x) {
		int diif = x - (Constants.SCREEN_WIDTH / 2);
		diif = (int) (((diif) * GameConstants.ZOOM_VALUE_OF_FIELD) / 100);
		return tileMap.getMapWidth() / 2 + diif;
	}

	public int convertCoordinateToMapYScale(int y) {
		int diif = y - (Constants.SCREEN_HEIGHT / 2);
		diif = (int) (((diif) * GameConstants.ZOOM_VALUE_OF_FIELD) / 100);
		return tileMap.getMapHeight() / 2 + diif;
	}

	/**
	 * Draws a closed red polygon shifted by the camera; the last segment joins the final point
	 * back to the first. y must have at least as many entries as x.
	 */
	public void paintPloy(Canvas c, Paint p, int x[], int y[], int camX,
			int camY) {
		p.setColor(Color.RED);
		for (int iCount = 0; iCount < x.length - 1; iCount++) {
			c.drawLine(x[iCount] + camX, y[iCount] + camY, x[iCount + 1] + camX,
					y[iCount + 1] + camY, p);
		}
		c.drawLine(x[x.length - 1] + camX, y[x.length - 1] + camY, x[0] + camX,
				y[0] + camY, p);
	}
	private static float getTextWidth(Paint paint, String text ) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		
		return bounds.width();
	}
	/**
	 * Finds the text size at which text fills desiredWidth by measuring it once at size 48. Text
	 * 400 wide at 48 with 480 wanted gives 57.6; maxValue caps the size, and -1 means no cap.
	 */
	private static float setTextSizeForWidth(Paint paint, float desiredWidth, String text, int maxValue ) {
	    
	    // Measure at a fixed test size, then scale to the desired width.
	    final float testTextSize = 48f;
	    paint.setTextSize(testTextSize);

	    Rect bounds = new Rect();
	    paint.getTextBounds(text, 0, text.length(), bounds);

	    float desiredTextSize = testTextSize * desiredWidth / bounds.width();
	    
	    if(maxValue != -1 && desiredTextSize > maxValue) {
	    	desiredTextSize = maxValue;
	    }
	    
	    paint.setTextSize(desiredTextSize);
	    
	    return desiredTextSize;
	}
	/**
	 * Paints the frame for the current top-level state. Most menus draw over the live gameplay
	 * scene. The result screens (34 and 42) draw only the background, and 45 draws only its menu.
	 * The chat menu is painted last, on top of everything.
	 */
	public void paintMyGameEngine(Canvas c, Paint paintObject) {
		switch (getWorldOfCricketEngineState()) {
		case 28:
			paintGamplay(c, paintObject);
			TestHud.getInst().paint(c, paintObject);
			gameButtons.paint(c, paintObject);
			if (PleaseWaitMessege.getInstance().isShowingMessge()) {
				PleaseWaitMessege.getInstance().paint(c, paintObject);
			}
			break;
		case 29:
			paintGamplay(c, paintObject);
			// Half-transparent black dims the game behind the pause menu.
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, 127,
					Color.BLACK, c, paintObject);
			PauseMenu.getInstance().paint(c, paintObject);
			paintButtons(c, paintObject);
			break;
		case 30:
			paintGamplay(c, paintObject);
			PlayerSelection.getInstance().paint(c, paintObject);

			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				timerBox.paint(c, paintObject);
			}
			break;
		case 31:
			paintGamplay(c, paintObject);
			ObjectiveMenu.getInstance().paint(c, paintObject);
			break;
		case 32:
			paintGamplay(c, paintObject);
			Multiplayer_ObjectiveMenu.getInstance().paint(c, paintObject);
			break;
		case 33:
			paintGamplay(c, paintObject);
			NextBowlerMenu.getInstance().paint(c, paintObject);
			WatchVideoGetExtraBall.getWatchVideoGetExtraBall().paint(c, paintObject);
			break;
		case 34:
			try{
				// Painting the background may throw here; the exception is ignored so the result
				// menu is still drawn.
				paintObject.setAlpha(255);
				CricketBackground.getInstance().paint(c, paintObject);  
			}catch(Exception e){
				
			}  
			
			if(Constants.CURRENT_PLAY_MODE_STATE== 2){
				Challenges_ResultMenu.getInstance().paint(c, paintObject);
			}else if(Constants.CURRENT_PLAY_MODE_STATE== 0){
				QuickPlay_ResultMenu.getInstance().paint(c, paintObject);
				ReplayButton.getInstance().paintReplayButton(c, paintObject);
			}else if(Constants.CURRENT_PLAY_MODE_STATE==3){
				TestMatchResultMenu.getInstance().paint(c, paintObject);
			}else{
				
			ResultMenu.getInstance().paint(c, paintObject);
			}
			break;
		case 35:
			paintGamplay(c, paintObject);
			VersusScreen.getInstance().paint(c, paintObject);
			break;
		case 36:
			paintGamplay(c, paintObject);
			UpgradeMenu.getInstance().paint(c, paintObject);
			FreeCoinsWatchVideo.getFreeCoinsWatchVideo().paint(c, paintObject);
			break;
		case 37:
			paintGamplay(c, paintObject);
			BatsmanOutPopupMenu.getInstance().paint(c, paintObject);
			break;
		case 38:
			paintGamplay(c, paintObject);
			ResetViewScreen.getInstance().paint(c, paintObject);
			break;
		case 39:
			paintGamplay(c, paintObject);
			BowlerSelection.getInstance().paint(c, paintObject);
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				timerBox.paint(c, paintObject);
			}
			break;
		case 40:
			paintGamplay(c, paintObject);
			InningResultMenu.getInstance().paint(c, paintObject);
			break;
		case 41:
			paintGamplay(c, paintObject);
			WinLooseMenu.getInstance().paint(c, paintObject);
			break;
		case 42:
			try{
				paintObject.setAlpha(255);
				CricketBackground.getInstance().paint(c, paintObject);
			}catch(Exception e){
				
			}
			
			Multiplayer_WinLooseMenu.getInstance().paint(c, paintObject);
			break;
		case 43:
			paintGamplay(c, paintObject);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, 127,
					Color.BLACK, c, paintObject);
			AutoPlayMenu.getInstance().paint(c, paintObject);
			break;
		case 44:
			paintGamplay(c, paintObject);
			InAppPurchaseMenu.getInstance().paint(c, paintObject);
			FreeCoinsWatchVideo.getFreeCoinsWatchVideo().paint(c, paintObject);
			break;
		case 45:
			AllTeamUpgradeMenu.getInstance().paint(c, paintObject);
			break;
		case 46:
			paintGamplay(c, paintObject);
			gameButtons.paint(c, paintObject);
			if (batsman != null) {
				batsmanMoveArrow.render(c, GameConstants.STUMPS_X
						- (int) batsman.getDiffOnlyX(), GameConstants.STUMPS_Y
						- GameConstants.STUMPS_HEIGHT,
						stumpsAnimations, paintObject, true);
			}
			// Mostly transparent black tints the scene behind the help guide.
			paintObject.setColor(0x33000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, c, paintObject);
			HelpGuide.getInstance().paintHelpGuide(c, paintObject);
			break;
		case 47:
				paintGamplay(c, paintObject);
				FollowOnConfirmationMenu.getInstance().paint(c, paintObject);
			break;
			
		case 48:
				paintGamplay(c, paintObject);
				OpponentFollowOnMenu.getInstance().paint(c, paintObject);
			break;
		
		case 49:
		case 50:
			paintGamplay(c, paintObject);
			NextBowlerMenu.getInstance().paint(c, paintObject);
			break;
		case 51: {
			paintGamplay(c, paintObject);
			Constants.ARIAL_B.setColor(96);
			paintObject.setColor(0xB4000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
			paintObject.setColor(Color.WHITE);
			// Sizes the text so the message fills a quarter of the screen width; the
			// remaining-time line then uses 60 percent of that size.
			int fontSize = (int)setTextSizeForWidth(paintObject, Constants.SCREEN_WIDTH/4, "Waiting for opponent", -1);
			reconnecting.append(".");
			if(reconnecting.length()>5){
				reconnecting.delete(0, reconnecting.length());
			}
			c.drawText("Waiting for opponent "+reconnecting.toString(), Constants.SCREEN_WIDTH/2 - Constants.SCREEN_WIDTH/8, Constants.SCREEN_HEIGHT/2, paintObject);
			paintObject.setTextSize(fontSize * 60 /100);
			String time = MultiplayerHandler.getInstance().getReconnectedTimeLeft() + " Sec left";
			c.drawText(time, Constants.SCREEN_WIDTH/2 -getTextWidth(paintObject, time)/2, Constants.SCREEN_HEIGHT/2+2+fontSize, paintObject);
			// When the reconnect time runs out, the versus mode is reset and the match is
			// abandoned from inside this paint call.
			if(MultiplayerHandler.getInstance().getReconnectedTimeLeft() <= 0){
				VersusMultiplayerScreen.getInstance().resetVerSesMode();
				MultiplayerHandler.getInstance().doNotContinuoueGame(true, 8);
				Log.v("MULTY", "Calling doNotContinuoueGame in reconnect paint");
			}
		}
			break;
		case 52:
				paintGamplay(c, paintObject);
				VersusMultiplayerScreen.getInstance().paint(c, paintObject);
				break;
			}
		ChatButton.getInstance().paintChatMenu(c, paintObject);
	}

	/**
	 * Draws the pre-delivery batting scene layer by layer, from the background up to the
	 * first-time batsman panel and the movement tutorial.
	 */
	private void paintsupportForBattingHelp(Canvas c, Paint paintObject) {
		PlayingPlayer p = currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman();
		// Scene is drawn bottom to top.
		paintObject.setColor(Color.RED);
		CricketBackground.getInstance().paint(c, paintObject);
		CricketBackground.getInstance().paintBatsmanGrid(c, paintObject,
				(int) batsman.getDiffX());
		KeeparManager.getInst().paint(c, paintObject);
		paintDirection(c, paintObject);
		paintPlayer(c, paintObject);

		// The move-arrow hint appears for the first two balls of the user's batting, except in the
		// player's first match.
		if (getCurrentInning().isBatting()
				&& getCurrentInning().getBallsThrown() < 2
				&& FtueManager.getInstance().getMatchesPlayed() > 0) {
			batsmanMoveArrow.render(c, GameConstants.STUMPS_X
					- (int) batsman.getDiffOnlyX(), GameConstants.STUMPS_Y
					- GameConstants.STUMPS_HEIGHT, stumpsAnimations,
					paintObject, true);
		}
		batCollider.paintC(c, paintObject);
		batCollider.paint(c, paintObject, p.isLeftHanded());
		bowlerEngine.paintIdolBowler(c, paintObject, currentTour
				.getCurrentMatch().getCurrentInning().getCurrentBaller()
				.getBallerObject());

		FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject,
				batsman, ball);
		dial.paint(c, paintObject, ball);

		if (pointPosition != null && !pitchMarkerEntry.isAnimOver()) {
			pitchMarkerEntry.render(c, pointPosition.getX(),
					pointPosition.getY(),
					stumpsAnimations, paintObject, true);
		} else if (pointPosition != null && pitchMarkerEntry.isAnimOver()) {
			pitchMarker.render(c, pointPosition.getX(),
					pointPosition.getY(),
					stumpsAnimations, paintObject, true);
		}

		batCollider.paintTopHudCollider(c, paintObject);

		drawBolwerInformations(c, paintObject);

		if (getWorldOfCricketEngineState() == 28
				&& !NewBatsmanMenu.getInstance().isEndAnimationOver()) {
			if (getCurrentInning().getCurrentStrikeBatsman()
					.isFirstTimeFacingBall()) {
				paintFirstTimeBatsManInfo(c, paintObject);
			}
		}

	if (internalState == 19) {
			batsmanMoevementHelper.paint(c, paintObject, batsman);
		}
	

	}

	private void paintStadium_1(Canvas c, Paint paintObject) {
	}

	public boolean isDrawTimerBox() {
		return drawTimerBox;
	}

	/**
	 * Draws the bowler grid, stumps and batsmen. With no shot chosen, the idle batsman and the
	 * non-striker are drawn. Otherwise the shot animation for the batsman's hand is drawn, with
	 * debug properties when DEFAULT_SHOT_ID is not 0. In state 33 no batsman is drawn.
	 */
	private void paintPlayer(Canvas c, Paint paintObject) {
		bowlerEngine.paintGrid(c, paintObject,
				-batsman.getExtraX() - batsman.getExtraDiffX());
		boolean isAI = !(currentTour.getCurrentMatch().getCurrentInning()
				.isBatting());
		stumpsAnimations.getAnimation(currentStumpAnim).render(c, GameConstants.STUMPS_X, GameConstants.STUMPS_Y,
				stumpsAnimations, paintObject, false);

		if (getWorldOfCricketEngineState() != 33) {
			if (currentShot.getShotIndex() == 0) {
				batsman.paint(c, paintObject, currentTour.getCurrentMatch()
						.getCurrentInning().getCurrentStrikeBatsman(), isAI);
				batsman.paintNonStrikeBatsman(c, paintObject);
			} else if (DEFAULT_SHOT_ID == 0) {
				if (currentTour.getCurrentMatch().getCurrentInning()
						.getCurrentStrikeBatsman().isLeftHanded()) {
					leftShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							false, paintObject);
				} else {
					rightShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							false, paintObject);
				}
				batsman.paintNonStrikeBatsman(c, paintObject);
			} else {
				displayShotProperties(currentShot, c, paintObject);
				if (currentTour.getCurrentMatch().getCurrentInning()
						.getCurrentStrikeBatsman().isLeftHanded()) {

					leftShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							true, paintObject);

				} else {

					rightShots[currentShot.getShotIndex()].render(c,
							(int) batsman.getX(), (int) batsman.getY(), 0,
							true, paintObject);
				}
				batsman.paintNonStrikeBatsman(c, paintObject);
			}
		}
	}

	/**
	 * Draws the striker on the field map inside a canvas scaled by the field zoom around the map
	 * centre. It is skipped while the runners' first run is drawing the batsmen instead.
	 */
	private void paintPlayerMap(Canvas c, Paint paintObject, int camX, int camY) {
		if (RunnerManager.getInst().isInitRun()) {
			return;
		}
		
		paintObject.setAlpha(255);
		c.save();
		float scale = (float)GameConstants.ZOOM_VALUE_OF_FIELD/(float)100;
		int px = FielderManager.getInstance().getMapCenterX() - camX;
		int py = FielderManager.getInstance().getMapCenterY() - camY;
		c.scale(scale, scale, px, py);
		if (currentShot.getShotIndex() == 0) {
			batsman.getTappingAnim()[currentTour.getCurrentMatch()
					.getCurrentInning().getCurrentStrikeBatsman().getHand()]
					.render(c,
							playerPositionMapX - camX,
							playerPositionMapY - camY, 0, false, paintObject);
		} else if (currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman().isLeftHanded()) {
			if (leftShots[currentShot.getShotIndex()] != null) {
				leftShots[currentShot.getShotIndex()]
						.render(c, playerPositionMapX - camX,
								playerPositionMapY - camY, 0, false, paintObject);
			}

		} else {
			if (rightShots[currentShot.getShotIndex()] != null) {
				rightShots[currentShot.getShotIndex()]
						.render(c, playerPositionMapX - camX,
								playerPositionMapY - camY, 0, false, paintObject);
			}

		}
		
		c.restore();
	}

	/**
	 * Draws the stadium at the field zoom, centred on the map centre and shifted by the camera.
	 * The tile map covers the screen and the rescaled background is drawn over the ground area.
	 */
	public void paintMapScreen(Canvas c, Paint paintObject, int camX, int camY, boolean paintminiMap) {		
		int w = (int) ((double) Constants.GAME_BG_getWidth() * (double) GameConstants.ZOOM_VALUE_OF_FIELD) / 100;
		int h = (int) ((double) Constants.GAME_BG_getHeight() * (double) GameConstants.ZOOM_VALUE_OF_FIELD) / 100;
		
		int _x = FielderManager.getInstance().getMapCenterX() - w / 2;
		int _y = FielderManager.getInstance().getMapCenterY() - h / 2;

		paintObject.reset();
		tileMap.drawMap(c, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, camX, camY,
				paintObject, _x - camX, _y - camY, w, h);
		paintRescaleBgImage(c, _x - camX, _y - camY,
				(float) GameConstants.ZOOM_VALUE_OF_FIELD, paintObject);
	
	}



    /**
     * Draws the scaled ground quadrants, then, if an in-game ad logo is set and shown, draws it at
     * a fixed scaled offset from the ground's corner. The shared matrix is reset afterwards.
     */
    public static void paintRescaleBgImage(Canvas c, long x, int y, float percentage, Paint p) {


        paintRescaleIamgeSKP(c, Constants.GAME_BG1.getImage(), x, y, percentage, p);


        if (Constants.INGAME_ADS_LOG0 != null && AdsConstants.GREEDY_SHOW) {


            float width = Constants.INGAME_ADS_LOG0.getWidth();
            float height = Constants.INGAME_ADS_LOG0.getHeight();
            double newWidth = Math.ceil((float) (width) * percentage / 100.0f);
            double newHeight = Math.ceil((float) (height) * percentage / 100.0f);


            float scaleWidth = (float) (newWidth) / width;
            float scaleHeight = (float) (newHeight) / height;

            WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X);
            WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y);


            matrix.reset();
            matrix.postScale(scaleWidth, scaleHeight);


            matrix.postTranslate((float) x + com.garlevel.util.Util.getScaleValue(350, Constants.xScale),
                    (float) y + com.garlevel.util.Util.getScaleValue(415, Constants.yScale));

            c.drawBitmap(Constants.INGAME_ADS_LOG0, matrix, p);
            matrix.reset();
        }

    }

    // Draws the background as four quadrant images, skipping those that lie off screen.
    public static void paintRescaleIamgeSKP(Canvas g, Bitmap bitmap, double x, double y, float percentage, Paint p) {

        // The first image is scaled to percentage and each quadrant is the same size. The matrix
        // is moved right, then down, then left, drawing the top-left, top-right, bottom-right and
        // bottom-left images in that order.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        double newWidth = Math.ceil((width) * percentage / 100);
        double newHeight = Math.ceil((height) * percentage / 100);


        float scaleWidth = (float) (newWidth) / width;
        float scaleHeight = (float) (newHeight) / height;


        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);



        matrix.postTranslate( (float) x,  (float) y);

        // Each quadrant is drawn only if its rectangle overlaps the screen.
        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x,
                y,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {

            g.drawBitmap(bitmap, matrix, p);
        }
        matrix.postTranslate( (float)newWidth, 0);

        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x+newWidth,
                y,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
            g.drawBitmap(Constants.GAME_BG2.getImage(), matrix, p);
        }

        matrix.postTranslate( 0,  (float)newHeight);

        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x+newWidth,
                y+newHeight,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
            g.drawBitmap(Constants.GAME_BG4.getImage(), matrix, p);
        }

        matrix.postTranslate(- (float)newWidth, 0);
        if(com.garlevel.worldofcricket.accessories.Util.isRectCollision(
                x,
                y+newHeight,
                newWidth,
                newHeight,
                0, 0,
                Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
            g.drawBitmap(Constants.GAME_BG3.getImage(), matrix, p);
        }

    }

    /**
     * Scales a bitmap by a percentage and draws it with its top-left corner at x, y.
     */
    public static void paintRescaleIamge(Canvas g, Bitmap bitmap, double x, double y, float percentage, Paint p) {

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        double newWidth = Math.ceil((width) * percentage / 100);
        double newHeight = Math.ceil((height) * percentage / 100);

        float scaleWidth = (float) (newWidth) / width;
        float scaleHeight = (float) (newHeight) / height;

        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);

        matrix.postTranslate((float) x, (float) y);

        g.drawBitmap(bitmap, matrix, p);

    }

    /**
     * Debug markers for the bowler's release point and release height, drawn only when
     * DRAW_BOWLER_POSITIONS is set.
     */
    private void drawBolwerInformations(Canvas c, Paint paintObject) {
        if (DRAW_BOWLER_POSITIONS) {
            getCurrentBowlerObj();
            paintObject.setColor(Color.RED);
            Bowler bowlerObj = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();

            GraphicsUtil.fillRect(bowlerObj.getCurrentDelivey().getBowlerX(), GameConstants.BALL_RELEASE_Y, 10, 10, c, paintObject);
            GraphicsUtil.fillRect(bowlerObj.getCurrentDelivey().getBowlerX(), GameConstants.BALL_RELEASE_Y - intitalHeight, 10, 10, c, paintObject);
        }
    }

    /**
     * The shorter form always draws the idle bowler.
     */
    private void paintEssentials(Canvas c, Paint paintObject, boolean paintBatColliderImage, PlayingPlayer p) {
        paintEssentials(c, paintObject, paintBatColliderImage, p, true);
    }

    /**
     * Common base layer for the bowling screens: ground, keeper, batsmen, optional idle bowler,
     * fielders and the field dial.
     */
    private void paintEssentials(Canvas c, Paint paintObject, boolean paintBatColliderImage, PlayingPlayer p, boolean paintIdolBowler) {

        paintObject.setAlpha(255);
        CricketBackground.getInstance().paint(c, paintObject);

        KeeparManager.getInst().paint(c, paintObject);

        paintPlayer(c, paintObject);

        if (paintIdolBowler) {
            bowlerEngine.paintIdolBowler(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
        }
        FielderManager.getInstance().paintFieldersInPlayMode(c, paintObject, batsman, ball);
        fieldDial.paint(c, paintObject,
                ball,stumpsAnimations,
                paintIdolBowler
        );

    }


    public BowlerSideSelect getBowlerSideSelect() {
        return bowlerSideSelect;
    }


    /**
     * Draws the gameplay scene for the current internal state, then the score board, effects,
     * messages, buttons, challenge message and transition overlay. During the zoom (state 7) the
     * ground and players are drawn into a scaled canvas while the ball is drawn outside it with
     * its own scale.
     */
    @SuppressLint("NewApi")
    private void paintGamplay(Canvas c, Paint paintObject) {
        switch (internalState) {
        case 6:
            
            CricketBackground.getInstance().paint(c, paintObject);
            KeeparManager.getInst().paint(c, paintObject);
            paintPlayer(c, paintObject);
            ball.paint(c, 0, 0);
            batCollider.paintC(c, paintObject);
            FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
            dial.paint(c, paintObject, ball);
            drawBolwerInformations(c, paintObject);
            break;

        case 1:
            CricketBackground.getInstance().paint(c, paintObject);
            CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
            KeeparManager.getInst().paint(c, paintObject);
            paintDirection(c, paintObject);
            paintPlayer(c, paintObject);
            pitchMarker.render(c, tipX,tipY, stumpsAnimations, paintObject,true);
            bowlerEngine.paint(c, paintObject, currentFPS);
            if(MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                if(getCurrentInning().isBatting() && !bar.isAngleSelected())
                bar.paintTrial(c, paintObject);
            } 
            FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
            bar.paint(c, paintObject);
            dial.paint(c, paintObject, ball);
            drawBolwerInformations(c, paintObject);
            batCollider.paintTopHudCollider(c, paintObject);
            break;
            
      
        case 10:
      case 7: 
      case 16: 
      case 3: 
      case 4: 
            paintObject.reset();
            if(internalState==7)
            {
                // The canvas is scaled about the screen centre by the current zoom; the ball is
                // given the same centre and its own zoom so it shrinks in step.
                float scale = (float) (zoomValue/100);
                long timeC=System.currentTimeMillis();
                Thread.yield();
                CricketBackground.getInstance().scaledPaint(c, paintObject, scale);
                System.out.println("Time: "+(System.currentTimeMillis()-timeC));
                c.save();
                c.scale(scale, scale, Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2);
                ball.setScaleCenterX(Constants.SCREEN_WIDTH/2);
                ball.setScaleCenterY(Constants.SCREEN_HEIGHT/2);
                ball.setScale((float) zoomValueBall);
            }
            else
            {
                CricketBackground.getInstance().paint(c, paintObject);                
            }
            paintBlinkDirection(c, paintObject, (int)batsman.getX(), (int)batsman.getY(), 0, 0, 100);
            CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
            PlayingPlayer p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
           
           if( currentTour.getCurrentMatch().getCurrentInning().isBatting())
               batCollider.paint(c, paintObject,p.isLeftHanded());
           KeeparManager.getInst().paint(c, paintObject);
           if(getInternalState()==16)
               batCollider.paintColliderImage(c, paintObject, p.isLeftHanded());
           paintDirection(c, paintObject);
            
           paintPlayer(c, paintObject);
            
            if(ball.getTipCount()==0)
            {
            // Before the ball pitches, the pitch marker is scaled by the ball's height ratio;
            // after it pitches, the exit marker is drawn instead.
            pitchMarker.setAdditionalOverAllScale(calculatePitchMarkerScale());
                
            pitchMarker.render(c, tipX,tipY, stumpsAnimations, paintObject,true);
            }
            else
            {
                pitchMarkerExit.render(c, tipX,tipY, stumpsAnimations, paintObject,false);  
            }
            paintObject.setStyle(Paint.Style.FILL);
            paintObject.setColor(0xaa0000ff);
            FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
            
            bowlerEngine.paint(c, paintObject, currentFPS);
            // The scale is undone before the ball is drawn, because the ball applies its own zoom.
            if(internalState==7) {
                c.restore();
            }
            ball.paint(c, 0, 0);
            
            cameraSwitchGrid.paint(c, paintObject);;
            cameraSwitchOuterGrid.paint(c, paintObject);
            if(ball.isStriked()) {
                cameraSwitchGrid.paint(c, paintObject);
            }
            else {
                reflect.paint(c, paintObject);
                batCollider.paintC(c, paintObject);
            }
            
           
            
            bar.paint(c, paintObject);
            if( currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
              dial.paint(c, paintObject, ball);
              batCollider.paintTopHudCollider(c, paintObject);
            }
            else {
               
                fieldDial.paint(c, paintObject, ball, stumpsAnimations, false);
            }
            drawBolwerInformations(c, paintObject);
            break;
        // States 17, 18 and 19 fall through to state 0's drawing; 19 adds the movement tutorial at
        // the end.
        case 17:
   
        case 18:
            
        case 19:
            //for moving batsman
            
        case 0:
            
              p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
            
            paintObject.setColor(0xffff0000);
            CricketBackground.getInstance().paint(c, paintObject);
            CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
            KeeparManager.getInst().paint(c, paintObject);
            paintDirection(c, paintObject);
            
            paintPlayer(c, paintObject);
            
            
            
            if (getCurrentInning().isBatting() && getCurrentInning().getBallsThrown() < 2) {
                if (FtueManager.getInstance().getMatchesPlayed() > 0) {
                    batsmanMoveArrow.render(c, GameConstants.STUMPS_X - (int) batsman.getDiffOnlyX(),
                            GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT,stumpsAnimations, paintObject,true);
                }
            }
            
              batCollider.paintC(c, paintObject);
              batCollider.paint(c, paintObject,p.isLeftHanded());
              bowlerEngine.paintIdolBowler(c, paintObject,  currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
              FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
              
              dial.paint(c, paintObject, ball);
              // While the marker's entry animation runs it is drawn; afterwards the static marker
              // replaces it.
              if (pointPosition != null&& pitchMarkerEntry.isAnimOver() == false) {
                  pitchMarkerEntry.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
              }
              else
                  
                if(pointPosition!=null &&pitchMarkerEntry.isAnimOver() ==true)
                  pitchMarker.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
              batCollider.paintTopHudCollider(c, paintObject);
              drawBolwerInformations(c, paintObject);
              if(getWorldOfCricketEngineState()==28&&!NewBatsmanMenu.getInstance().isEndAnimationOver()&&getCurrentInning().getCurrentStrikeBatsman().isFirstTimeFacingBall())
                  paintFirstTimeBatsManInfo(c, paintObject);
              
              
              
              if(internalState==19)
                  batsmanMoevementHelper.paint(c, paintObject,batsman);
              break;
            
              
              // States 20, 21 and 5 all draw the field map from the camera position, with
              // fielders, runners, ball and umpire in map coordinates.
              case 20:
              case 21:
              case 5: 
                  p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                  int camX=camera.getX();
                  int camY=camera.getY();
                  paintMapScreen(c, paintObject, camX, camY, true);
                  paintBlinkDirection(c, paintObject, playerPositionMapScaledX, playerPositionMapScaledY, camX,camY, GameConstants.ZOOM_VALUE_OF_FIELD);
                  batCollider.paintCollideInformationFieldMode(c, paintObject, camX, camY, FielderManager.getInstance().getMapCenterX(), FielderManager.getInstance().getMapCenterY(),ball.isHittedToBody());
                  paintBorderRope(c, paintObject);
                  // Stumps are drawn on the map only for the lres resource set.
                  if(Resources.getResDirectory().equals("lres"))
                      paintStumps(c, paintObject, camX, camY);
                  // Runners are drawn under the fielders normally, but on top during the first
                  // run.
                  if(!RunnerManager.getInst().isInitRun())
                      RunnerManager.getInst().paint(c, paintObject, camX, camY);
                  FielderManager.getInstance().paintFielders(c,paintObject, camX, camY);
                  
                  if(RunnerManager.getInst().isInitRun())
                      RunnerManager.getInst().paint(c, paintObject, camX, camY);
                  RunnerManager.getInst().paintRunnerShaddow(c, paintObject, camX, camY);
                  paintPlayerMap(c, paintObject, camX, camY);
                  ball.paint(c, camX, camY);                 
                  
                  if( currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
                      dial.paint(c, paintObject, ball,false);
                    }
                    else {
                       
                        fieldDial.paintDial(c, paintObject, ball);
                    }
                  batCollider.paintTopHudCollider(c, paintObject);
                  
                  Umpire.getInstance().paintUmpire(c, paintObject, camX, camY);
                  
                  if(isStartTheTransitionAnim)
                  transitionAnims.getAnimation(transitionAnimId*2).render(c, Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2, transitionAnims, paintObject,false);

                break;

            case 8:
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                CricketBackground.getInstance().paint(c, paintObject);
                CricketBackground.getInstance().paintBatsmanGrid(c, paintObject, (int)batsman.getDiffX());
                KeeparManager.getInst().paint(c, paintObject);
                paintDirection(c, paintObject);
                paintPlayer(c, paintObject);
                bowlerEngine.paintIdolBowler(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                pitchMarker.render(c, tipX,tipY, stumpsAnimations, paintObject,true);
                bar.paintTrial(c, paintObject);
                FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
                bar.paint(c, paintObject);
                dial.paint(c, paintObject, ball);
                drawBolwerInformations(c, paintObject);
                batCollider.paintTopHudCollider(c, paintObject);
                break;
            
            // State 9 draws the scene without the striker and plays his entry animation. Top-level
            // state 29 draws the current frame without advancing it.
            case 9: 
                

                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                CricketBackground.getInstance().paint(c, paintObject);

                KeeparManager.getInst().paint(c, paintObject);

                batCollider.paintColliderImage(c, paintObject,p.isLeftHanded());
                
                stumpsAnimations.getAnimation(currentStumpAnim).render(c, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations, paintObject,false);
                batsman.paintNonStrikeBatsman(c, paintObject);
                FielderManager.getInstance().paintFieldersInPlayMode(c,paintObject, batsman, ball);
                
                bowlerEngine.paintIdolBowler(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                boolean isOver=false;
                // engine state 28 plays the entry animation, 29 draws it without updating
                if(getWorldOfCricketEngineState()==28||getWorldOfCricketEngineState()==29)
                {
                if(p.isLeftHanded())
                {
                    if(isFirstPhaseOver)
                    {
                        if(getWorldOfCricketEngineState()==28)
                            leftEntryAnim.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            leftEntryAnim.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        
                        isOver=leftEntryAnim.isAnimationOver();
                        
                    }
                    else
                    {
                        
                        
                        if(getWorldOfCricketEngineState()==28)
                            leftEntryAnim1.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            leftEntryAnim1.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                    }
                    
                }
                else
                {
                    
                    
                    
                    if(isFirstPhaseOver)
                    {
                        if(getWorldOfCricketEngineState()==28)
                            rightEntryAnim.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            rightEntryAnim.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        
                        isOver=rightEntryAnim.isAnimationOver();
                    }
                    else
                    {
                        
                        if(getWorldOfCricketEngineState()==28)
                            rightEntryAnim1.render(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                        else
                            rightEntryAnim1.renderwithoutUpadate(c, (int)batsman.getX(), (int)batsman.getY(), 0, false, paintObject);
                    }
                }
                // When the second phase ends, the batsman is no longer new, play moves to state 0
                // and the info panel starts closing.
                if(isOver)
                {
                    
                    p.setFirstTimeFacingBall(false);
                    setInternalState(0);
                    NewBatsmanMenu.getInstance().startEndAnimation();
                   
                    
                    
                    
                }
                batCollider.paintTopHudCollider(c, paintObject);
                
                paintFirstTimeBatsManInfo(c, paintObject);
                
                }
                else
                    batCollider.paintTopHudCollider(c, paintObject);
                
                break;

            // States 11 to 15 are the user's bowling steps: idle, side and field choice, pitch
            // point, swing, and run-up.
            case 11: 
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                break;

            case 12:
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                if(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()!=null&&currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject()!=null)
                    bowlerSideSelect.paint(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                bar.paint(c, paintObject, true);
                break;

            case 13: 
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                bar.paint(c, paintObject, true);

                // An invalid pitch point shows a different marker, but the point is still drawn
                // where the user dragged it.
                if (bowlerPitchPointSelect.isInvalid()) {
                    pitchInvalidMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                }
                else
                    pitchMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                if(MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    if(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()!=null&&currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject()!=null)
                        bowlerSideSelect.paint(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                }
                pitchPointAnimatedArrow.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                
                if(enableSelectTipPointHelp)
                {
                    ENAnimation anim=AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(11);
                    anim.render(c, pointPosition.getX(), pointPosition.getY(), AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject,true);
                }
                if(drawTimerBox)
                    timerBox.paint(c, paintObject);
                break;
            case 14: 
                
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p);
                bar.paint(c, paintObject, true);

                pitchMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                bar.paintTrial(c, paintObject);
                if(MultiplayerHandler.getInstance().isInMultiplaerMode()&&!getBar().isAngleSelected()) {
                    if(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()!=null&&currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject()!=null)
                        bowlerSideSelect.paint(c, paintObject, currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject());
                }
                if(drawTimerBox)
                    timerBox.paint(c, paintObject);
                break;

            case 15: 
                p=  currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paintEssentials(c, paintObject, false, p,false);
                pitchMarkerAtBowling.render(c, pointPosition.getX(), pointPosition.getY(), stumpsAnimations, paintObject,true);
                bowlerEngine.paint(c, paintObject, currentFPS);
                bar.paint(c, paintObject, true);
                break;
            default:
                break;
        }
        scoreBoard.paint(c, paintObject);
        EffectManager.getInst().paint(c, paintObject);
        MsgManager.getInst().paint(c, paintObject);
        
        // The pause state draws its own buttons, so they are skipped here; the multiplayer profile
        // HUD is also skipped then.
        if(worldOfCricketEngineState != 29) {
            paintButtons(c, paintObject);
            if(MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                paintPlayerHud(c, paintObject);
            }
        }
        
        challangeWonMsg.paint(c, paintObject, (System.currentTimeMillis()-time));
        // The outgoing half of the transition plays over the new ball's scene and clears its flag
        // when it ends.
        if(transitionBackAnim)
        {
            transitionAnims.getAnimation(transitionAnimId*2+1).render(c, Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2, transitionAnims, paintObject,false);
            if(transitionAnims.getAnimation(transitionAnimId*2+1).isAnimOver()) {
                transitionBackAnim=false;
            }
        }
            
    }

	/**
	 * (-1, -1) draws the stumps at their screen position; any other pair is a camera offset, and
	 * the stumps are drawn at their scaled map position inside a canvas scaled about that point.
	 */
	private void paintStumps(Canvas g, Paint p, int aX, int aY) {
		if (aX == -1 && aY == -1) {
			stumpsAnimations.getAnimation(currentStumpAnim).render(g, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations,
					p, false);
		} else {
			g.save();
			float scale = (float) ((double) GameConstants.ZOOM_VALUE_OF_FIELD / 100D);

			int sX = getInstance().convertCoordinateToMapXScale(GameConstants.STUMPS_X);
			int sY = getInstance().convertCoordinateToMapYScale(GameConstants.STUMPS_Y);

			g.scale(scale, scale, sX - aX, sY - aY);
			
			stumpsAnimations.getAnimation(currentStumpAnim).render(g, sX - aX, sY - aY,
					stumpsAnimations, p, false);

			g.restore();
		}
	
	}															

	private void paintAds(Canvas g, Paint p, int aX, int aY) {
	}
	
	private void paintAds_stadium_2(Canvas g, Paint p, int aX, int aY) {
	}

	// Draws the shot direction marker around the batsman once the dial has been dragged (not in hard mode).
	private void paintDirection(Canvas c, Paint p) {
		// Hard mode hides the direction marker.
		if (dial.hasDraggedDial() && !MatchSettingInformation.isHard()) {
			directionMarker.setAdditionalYScale(getYscale(dial.getAngle()));

			int px, py;
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				px = (int) batsman.getX() - dirXPadding;
			} else {
				px = (int) batsman.getX() + dirXPadding;
			}

			py = (int) batsman.getY();
			c.save();
			// Canvas rotation is clockwise in degrees, so a dial angle of 90 leaves the marker
			// unrotated and 180 turns it 90 degrees clockwise.
			c.rotate(dial.getAngle() - 90, px, py);
			directionMarker.render(c, px, py, stumpsAnimations, p, true);
			c.restore();
		}
	}

	/**
	 * True if any shot's angle range holds the dial angle and its allowed grids include
	 * currentgrid.
	 */
	public boolean isCorrectDirection(int dialAngle, int currentgrid) {
		for (BatsmanHittingShots type : availableShots) {
			if (type.getGridsAllowed() != null) {
				if (type.getAngularAngles() != null) {
					if (WorldOfCricketProjectHelper.isAngleBetween(dialAngle,
							type.getAngularAngles()[0],
							type.getAngularAngles()[1])
							&& WorldOfCricketProjectHelper.findItemInArray(
									currentgrid, type.getGridsAllowed()) != -1) {
						return true;
					}
				}
			}

		}
		return false;
	}

	public void resetBlink() {
		angleToBlink = -1;
		blinkDirection = false;
	}
	
	/**
	 * Draws the wrong-shot hint while blinking is on. An aX of 0 means screen space, with the
	 * large red arrow at the batsman. Any other value is a camera offset, and the small arrow is
	 * drawn at the batsman's scaled map position.
	 */
	public void paintBlinkDirection(Canvas c, Paint p, int angle, int clickCount, int aX, int aY,
			double scale) {
		if (!blinkDirection) {
			return;
		}
		hintAngleDirection.paint(c, p, angle, clickCount, aX, aY, scale);
		if (aX == 0) {
			redDirectionArrow.setAdditionalYScale(getYscale(dial.getAngle()));

			int px, py;
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				px = (int) batsman.getX() - dirXPadding;
			} else {
				px = (int) batsman.getX() + dirXPadding;
			}

			py = (int) batsman.getY();
			c.save();
			c.rotate(dial.getAngle() - 90, px, py);
			redDirectionArrow.render(c, px, py, stumpsAnimations, p, true);
			c.restore();
		} else {
			redDirectionArrowSmall.setAdditionalYScale(getYscale(dial
					.getAngle()));

			int px, py;
			if (currentTour.getCurrentMatch().getCurrentInning()
					.getCurrentStrikeBatsman().isLeftHanded()) {
				px = (int) batsman.getX() - dirXPadding;
			} else {
				px = (int) batsman.getX() + dirXPadding;
			}
			py = (int) batsman.getY();

			px = convertCoordinateToMapXScale(px) - aX;
			py = convertCoordinateToMapYScale(py) - aY;

			c.save();
			c.rotate(dial.getAngle() - 90, px, py);
			redDirectionArrowSmall.render(c, px, py, stumpsAnimations, p, true);
			c.restore();
		}

	}
	
	/**
	 * Fills a translucent green pie slice between two angles on an ellipse 500 by 340 centred on
	 * the point, mirroring the angles for a left-hander and unwrapping ranges that cross 0.
	 */
	public void drawArc(Canvas g, Paint p, int cenX, int cenY, int startAngle,
			int endAngle) {
		if (currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman().isLeftHanded()) {
			startAngle = (int) WorldOfCricketProjectHelper
					.xFlipAngle(startAngle);
			endAngle = (int) WorldOfCricketProjectHelper.xFlipAngle(endAngle);
		}
		final int RW = 250;
		final int RH = 170;
		cenX -= RW;
		cenY -= RH;

		if (endAngle < startAngle) {
			endAngle = 360 + endAngle;
		}
		p.setColor(0x3300FF00);
		p.setStyle(Paint.Style.FILL);
		g.drawArc(cenX, cenY, cenX + RW * 2, cenY + RH * 2, startAngle,
				(endAngle - startAngle), true, p);

	}

	// Vertical stretch of the direction arrow depending on the dial angle quadrant.
	private float getYscale(int angle) {
		// Stretches the arrow vertically by angle. At 0, 180 and 360 the result is 1.3; at 90 it
		// is 1; at 270 it is 0.72; in between it varies linearly. Angles outside 0 to 360 give 1.
		if ((angle >= 0) && (angle <= 90)) {
			return 1f + ((90 - angle) / ((float) 90 / (1.3f - 1f)));
		} else if ((angle >= 90) && (angle <= 180)) {
			return 1f + ((90 - (180 - angle)) / ((float) 90 / (1.3f - 1f)));
		} else if ((angle >= 180) && (angle <= 270)) {
			return 0.72f + ((270 - angle) / ((float) 90 / (1.3f - 0.72f)));
		} else if ((angle >= 270) && (angle <= 360)) {
			return 0.72f + ((90 - (360 - angle)) / ((float) 90 / (1.3f - 0.72f)));
		}
		return 1;
	}

	public int getInternalState() {
		return internalState;
	}

	public ScoreBoard getScoreBoard() {
		return scoreBoard;
	}
	
	/**
	 * Draws the rope as an ellipse around the map centre, shifted by the camera. fieldIN makes the
	 * line dotted, and the dotted effect is removed afterwards so later drawing with this paint is
	 * solid.
	 */
	private void drawRope(Canvas g, Paint p, int ropeX, int ropeY, boolean fieldIN) {

		if (fieldIN)
			p.setPathEffect(dottedLine);

		int FieldCenterX = FielderManager.getInstance().getMapCenterX();
		int FieldCenterY = FielderManager.getInstance().getMapCenterY();

		int x = FieldCenterX - camera.getX();
		int y = FieldCenterY - camera.getY();

		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2.0f);
		GraphicsUtil.drawArc(g, x - ropeX, y - ropeY,
				ropeX * 2, ropeY * 2, 0, 360, p);

		p.setStrokeWidth(1.0f);

		if (fieldIN)
			p.setPathEffect(null);
	}
	
	/**
	 * The outer boundary is drawn solid and the thirty-yard circle dotted.
	 */
	private void paintBorderRope(Canvas g, Paint p) {
		p.setColor(0xFFFFFFFF);
		drawRope(g, p, GameConstants.MAP_ELIPSE_WIDTH, GameConstants.MAP_ELIPSE_HEIGHT, false);
		drawRope(g, p, GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH, GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT, true);
	}
	
	
	/**
	 * y is the bottom edge of the button. Shift binds looser than addition, so each line adds half
	 * of the size difference, centring the icon; a 100-pixel button with a 60-pixel icon moves it
	 * 20 in.
	 */
	private void paintPauseButton(Canvas g, int x, int y, int w, int h,
			Paint p) {

		 y -= h;

		GraphicsUtil.drawBitmap(g,
				Constants.BUTTON_BG
						.getImage(), x, y, 0, p);

		x += w - Constants.PAUSE.getWidth() >> 1;
		y += h - Constants.PAUSE.getHeight() >> 1;

		GraphicsUtil
				.drawBitmap(g, Constants.PAUSE
						.getImage(), x, y, 0, p);

	}

	/**
	 * Skips the rest of the entry delay and starts closing the info panel.
	 */
	public void onNewBatsManIntroOver() {
		isFirstPhaseOver = true;
		NewBatsmanMenu.getInstance().startEndAnimation();
	}

	/**
	 * Sets the ball's visual speed from the delivery, scaled to the screen height against 1080;
	 * hard mode adds two more ported units. The field-mode speed and bounce restitution are set as
	 * well. resetTheView calls this for each new delivery.
	 */
	public void applyPropertiesToBall(Bowler currentBowler, WorldOfCricketBall ball) {
		float BallspeedMultiplier = Constants.SCREEN_HEIGHT / 1080.0f;
		double currentBallSpeedPortfoarce = WorldOfCricketProjectHelper.portFource((float) currentBowler.getCurrentDelivey().getVspeed(), BallspeedMultiplier);

		if(MatchSettingInformation.isHard()) {
			currentBallSpeedPortfoarce += WorldOfCricketProjectHelper.portFource(2.0f, BallspeedMultiplier) ;
		}

		WorldOfCricketBall.FIX_VISUAL_SPEED_FIELD_MODE =
				(int) WorldOfCricketProjectHelper.portFource(15.0f, BallspeedMultiplier);
		WorldOfCricketBall.setFIX_VISUAL_SPEED(currentBallSpeedPortfoarce);
		ball.setReductionZ(currentBowler.getCurrentDelivey().getRestitution());
	}

	/**
	 * Launches the projection ball with the parameters the AI bowler chose, using the same steps
	 * as a real throw but with the static throw point and the bar's future angle. The result lets
	 * setBowlerAIParams predict the grid before the bowler runs.
	 */
	private void velocitySelectedProjection(WorldOfCricketBall ball) {
		Bowler currentBowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();

		float normalized = bar.calculateProgress(bar.getFrameToSelect());
		isNoBall = bar.isNoballSelected();

			if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
				this.tipX = pointPosition.getX();
				this.tipY = pointPosition.getY();
			}

			if (currentBowler.getBowlerType() == 1) {
				initialX = currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getFastBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
				initialY = GameConstants.BALL_RELEASE_Y;
				intitalHeight = bowlerEngine.getBowlerRunup().getStaticThrowHeight(
						bowlerEngine.getFastBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
			} else {
				initialX = currentBowler.getCurrentDelivey().getBowlerX() + bowlerEngine.getBowlerRunup().getStaticThrowX(bowlerEngine.getSpinBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
				initialY = GameConstants.BALL_RELEASE_Y;
				intitalHeight = bowlerEngine.getBowlerRunup()
						.getStaticThrowHeight(bowlerEngine.getSpinBowlerThrowBall(currentBowler.isleftHanded()), currentBowler);
			}

		// tip x corrected for the perspective of the pitch
		double xPerspectivediff = ball.getPrespectiveXShift(tipY,tipX);
		// The tip is moved in x for perspective, so the launch is aimed at the real ground point
		// under the drawn marker.
		int perspetiveTipX = (int) (tipX - xPerspectivediff);
			ball.setPosition(initialX, initialY, intitalHeight);
			double groundDistance = WorldOfCricketProjectHelper.getDistance(initialX, initialY, perspetiveTipX, tipY);

			// velocity based on normalization
			double velocityFromNormalization = WorldOfCricketProjectHelper.getVelocity(groundDistance,
					-intitalHeight, 45.0, 9.8f);

			// minspeed
			float minSpeedPerfource = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey()
					.getMinSpeed(), Constants.yScalePhysc);
			//maxspeed
			float maxSpeedPerfource  = WorldOfCricketProjectHelper.portFource(currentBowler.getCurrentDelivey()
					.getMaxSpeed(), Constants.yScalePhysc);
			double velocityBasedProjection =
					WorldOfCricketProjectHelper.interpolate((float)Math.max(velocityFromNormalization, minSpeedPerfource),(float)Math.max(velocityFromNormalization, maxSpeedPerfource), normalized);

			//launch angle
				double launchControl = WorldOfCricketProjectHelper.getSlopeAcurate(initialX, initialY, perspetiveTipX, tipY);
				launchControl = Math.toDegrees(launchControl);
		//z gird
		int gridW = GameConstants.BOWLER_GRID_WIDTH;
		int gridH = GameConstants.BOWLER_GRID_HEIGHT;
		int limitedXGrid = perspetiveTipX - GameConstants.BOWLER_GRID_X;
		int limitedYGrid = tipY - GameConstants.BOWLER_GRID_Y;
		int unitLengthWidth = gridW/5;
		int unitLengthHeight = gridH/5;

		int u255Grid = limitedXGrid/unitLengthWidth;
		int yunitGrid = limitedYGrid/unitLengthHeight;

		// the first three rows of the 5x5 bowler grid count as short balls
		boolean isShortBall = false;
		// Row 0, 1 or 2 of the 5x5 grid counts as short.
		if(yunitGrid<=2){
			isShortBall = true;
		}

        double angleCupped = WorldOfCricketProjectHelper.getAngleSpinner(groundDistance, -intitalHeight, velocityBasedProjection, 9.8f, thetaCap, isShortBall);
		angleCupped  = Math.toDegrees(angleCupped);

		ball.wocBallReset();
		if (currentBowler.getBowlerType() == 1) {
			double futureAngle = bar.getFutureAngle();

			ball.setSwingAngle(bar.getFutureAngle(),groundDistance);

		}else{
			double futureSpin = bar.getFutureAngle();
			ball.setSpeenAngle(futureSpin);
		}

		ball.applyFource(launchControl, angleCupped, velocityBasedProjection);
	}

    /**
     * Releases the real ball when the run-up reaches its throw point. It computes speed, direction
     * and launch angle toward the perspective-corrected tip and applies swing or spin. If the AI
     * is batting, it projects the grid and lets the AI choose its shot and timing, then starts
     * flight in state 3. In multiplayer with the user batting, the current score is sent.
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
        // The run-up's actual throw point replaces the delivery's x, because the bowler animation
        // decides where the ball leaves the hand.
        initialX = bowlerEngine.getBowlerRunup().getThrowX();
        initialY = bowlerEngine.getBowlerRunup().getThrowY();
        intitalHeight = bowlerEngine.getBowlerRunup().getThrowHeight();

        double xPDiff = ball.getPrespectiveXShift(tipY, tipX);
        int tipX = (int) (this.tipX - xPDiff);
        ball.setPosition(initialX, initialY, intitalHeight);
        double distance = WorldOfCricketProjectHelper.getDistance(initialX, initialY, tipX, tipY);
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
        // The previous ball's bat timing result is cleared before the new ball flies.
        batCollision.reset();
        ball.wocBallReset();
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
        // The batting buttons stay disabled during the first two FTUE balls.
        if (FtueManager.getInstance().getBallsThrown() >= 2) {
            gameButtons.getBattingScreen().setEnable(true);
        }

        if (MultiplayerHandler.getInstance().isInMultiplaerMode()){
            WorldOfCricketEngine.getInstance().applyPropertiesToBall(WorldOfCricketEngine.getInstance().getCurrentBowlerObj(), WorldOfCricketEngine.getInstance().getBall() );
        }


        // When the AI bats, the grid is predicted and the AI is given the match situation so it
        // can choose its shot before the ball arrives.
        if (!currentTour.getCurrentMatch().getCurrentInning().isBatting()) {
            initalProjectionBall = ball.clone(initalProjectionBall);
            calculateProjection(false);

            // Bowling grid cell number in the 5x5 grid; column 3 in row 2 gives 13.
            int number = col + row * 5;
            battingAI.bowlingGrid = number;
            battingAI.setAvailableShots(availableShots);
            battingAI.currentBattingGrid = currentGrid;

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

            // A required run rate exists only when the AI bats second and is chasing.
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
                // A true result means the AI leaves the ball; the shot time is set beyond any
                // clock value.
                if (battingAI.playShot(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman())) {
                    battingAITimeToShoot = Long.MAX_VALUE;
                } else {
                    calculateBattingAIY(battingAI.getAiResult().shot.getCollisionFrame(currentGrid), currentFPS,
                            leftShots[battingAI.getAiResult().shot.getShotIndex()],
                            rightShots[battingAI.getAiResult().shot.getShotIndex()], battingAI.getAiResult().shot.getAdditionYShiftForShot());
                }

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
        // In multiplayer the message also shows the extras still allowed; with a counter of 0 it
        // reads 2/3.
        if (isNoBall){
            if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                MsgManager.getInst().setPlainText(StringConstant.NO_BALL + "\n" + (3 - getCurrentInning().getWideBallCounter() - 1) + "/" + 3 + " Extras allowed", Constants.messegingFont, 1000);
            }else {
                MsgManager.getInst().setPlainText(StringConstant.NO_BALL, Constants.messegingFont, 1000);
            }
        }
        setInternalState(3);
        ballThrownStartTime = System.currentTimeMillis();
        // The batting side sends the score at every release; the target is included only in the
        // second innings.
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
     * Schedules the AI shot so its collision frame meets the ball. A clone is stepped 10 ms at a
     * time to the batsman line; if that takes 500 ms, the frame rate is 60, ANIMATION_FPS is 15
     * and the collision frame is 4, the frame delay is 66, and the shot starts 500 - 264 = 236 ms
     * from now. Both hand animations are reset to the normal speed.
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
        // The last step overshot the line, so one step is taken back.
        time -= updateSpeed;
        long allowedDelay = 1000 / Math.min(maxFps, GAnim.ANIMATION_FPS);
        long tcf = collisionFrameIndex * allowedDelay;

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
     * Sets the shot animation's start frame and speed so its collision frame lines up with the
     * ball. Time to the line is measured on a 15 ms clone step, and the frame delay is capped at
     * 15 fps, or 100 ms if the rate is 0 or below. With 300 ms left, frame 6 and a 66 ms delay,
     * 396 ms would be too slow, so the shot starts at frame 2. With 600 ms left it starts at 0
     * with a 100 ms delay.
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

        long allowedDelay = (Math.min(maxFps, 15)<=0 ? 100 : 1000 / Math.min(maxFps, 15));
        long tcf = collisionFrameIndex * allowedDelay;
        // If the ball is already at the line, the animation jumps straight to the collision frame.
        if ( time <= 0)
        {
            calculatedFPSDelay = (int)allowedDelay;
            currentFrame = collisionFrameIndex;
        } else {
            if ( tcf > time){
                currentFrame = (int) (collisionFrameIndex - (time / allowedDelay));
                calculatedFPSDelay = (int)allowedDelay;
            } else {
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
     * Test-match version of the after-delivery flow. It checks for the end of the match, then the
     * end of an innings (setting the fourth-innings target or ending the match), then the end of a
     * day, and otherwise shows the wicket or over screen. A true callreset also resets the score
     * board.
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
            // When the third innings ends, the side that batted twice either falls short, which
            // ends the match, or sets a target. In a follow-on with 400 first, and then 150 and
            // 300 in reply, the reply total is 450 and the fourth innings needs 51.
            boolean over = false;
            if (getCurrentMatch().getInningId() == 3){
                if (getCurrentMatch().isFollowon()){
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
                if (isLostWicket){
                    isLostWicket = false;
                    setWorldOfCricketEngineState(37);
                } else if (isOverCompleted) {
                    // Over count from balls thrown; even overs load one ad type and odd overs the
                    // other, outside multiplayer only.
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
                getInstance().getCaptainAi().switchBowlerSide();

            } else {
                TestMatchResultMenu.getInstance().setInternalState(0);
                setWorldOfCricketEngineState(34);
            }
        }
    }

    /**
     * The match ends when the day just finished was the last allowed one. It also ends when
     * getCurrentInningID returns 3 and that inning has either reached its target or lost 10
     * wickets.
     */
    private boolean isTestmatchOver(boolean dayOver) {
        getCurrentMatch().getCurrentDayCounter();
        if (dayOver && getCurrentMatch().getCurrentDayCounter() >= getCurrentMatch().getMaxDays() - 1) {
            return true;
        }
        if (getCurrentMatch().getCurrentInningID() == 3){

            if (getInstance().getCurrentInning().getRuns() >= getInstance().getCurrentInning().getTarget()) {
                return true;
            } else if (getInstance().getCurrentInning().getWickets() >= 10) {
                return true;
            }
        }
        return false;
    }
    /**
     * A day ends when its ball count reaches the day's limit.
     */
    private boolean isCurrentDayOver() {
        return getCurrentMatch().getBallsThrownInADay() >= getCurrentMatch().getMaxBallsInADay();
    }

    public boolean isInningOverTestMatch() {
        return getInstance().getCurrentInning().getWickets() >= 10;
    }

	/**
	 * Limited-overs version of the after-delivery flow. The end of all overs or of an innings
	 * leads to the innings result or the final win/lose screen. Otherwise a wicket leads to the
	 * out popup and a completed over to the next-over menu. The flags it acts on are cleared here
	 * so each leads to one screen only.
	 */
	public void afterBallThrownMatch(boolean callreset) {

		if (callreset) {
			scoreBoard.resetScoreBoardAfterBallThrown();
		}

		boolean isInningOver = isInningOver();
		if (isAllOverCompleted || isInningOver) {
			isOverCompleted = false;
			isLostWicket = false;
			isAllOverCompleted = false;
			// A first innings outside challenge mode goes to the innings result (40); a second
			// innings or any challenge ends the match.
			if (!getInstance().getCurrentMatch()
					.isSecondInning()
					&& Constants.CURRENT_PLAY_MODE_STATE != 2) {

				if (currentTour.getCurrentMatch().getCurrentInning()
						.isBatting()) {
					// Only the user's batting innings feeds the AI's running average.
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour
							.getCurrentMatch().getCurrentInning().getRuns(),
							currentTour.getCurrentMatch().getTotalBalls());
				}
				setWorldOfCricketEngineState(40);
			} else {
				if (currentTour.getCurrentMatch().getCurrentInning()
						.isBatting()) {
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour
							.getCurrentMatch().getCurrentInning().getRuns(),
							currentTour.getCurrentMatch().getTotalBalls());
				}
				if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
					FtueManager.getInstance().addMatchesPlayed(1);
				}
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 5: "
									+ worldOfCricketEngineState);
					if (MultiplayerHandler.getInstance()
							.isIsOpponenetLeftTheGame()) {
						MultiplayerHandler.getInstance().disconnectClient(11);
					}

					WorldOfCricketEngine.setWorldOfCricketEngineState(42);
				} else {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 6");
					WorldOfCricketEngine.setWorldOfCricketEngineState(41);
				}
			}

		} else {

			if (!isMatchOver()) {

				if (!isLostWicket) {
					if (isOverCompleted) {
						int ballsthrownThisInning = getInstance()
								.getCurrentInning().getBallsThrown();
						// With 12 balls thrown, 2 overs are complete, which is even, so the AdMob
						// ad is loaded.
						int oversCompletedThisInning = ballsthrownThisInning / 6;
						// alternate between the two ad types at the end of each over
						if (oversCompletedThisInning % 2 == 0
								&& !MultiplayerHandler.getInstance()
										.isInMultiplaerMode()) {

							WorldOfCricketActivity.apponAds.loadAdMobAd(1);

						} else {
							if (!MultiplayerHandler.getInstance()
									.isInMultiplaerMode()) {

								WorldOfCricketActivity.apponAds.loadAd(1);
							}
						}

						if (getInstance().getCurrentInning().isBatting()) {
							// Both branches choose state 33.
							if (MultiplayerHandler.getInstance()
									.isInMultiplaerMode()) {
								setWorldOfCricketEngineState(33);
							} else {
								setWorldOfCricketEngineState(33);
							}

						} else {
							setWorldOfCricketEngineState(39);
						}
						Constants.saveGameData(false);
						isOverCompleted = false;
					}
				} else {
					isLostWicket = false;
					// Only multiplayer sends it; alone, getOutBatsman is null once both of the
					// user's batsmen are set (bowling after batting first).
					if (MultiplayerHandler.getInstance().isInMultiplaerMode())
					MultiplayerHandler.getInstance().sendOutBatsmanId(
							PlayerSelection.getInstance().getOutBatsman()
									.getPlayerId(),
							getCurrentInning().getCurrentStrikeBatsman()
									.getPlayerId());
					// The out popup follows every wicket that does not end the match.
					setWorldOfCricketEngineState(37);
					MultiplayerHandler.getInstance().setWasBatsmanOut(true);
				}

				// The bowler's side is switched after every delivery that does not end the match.
				getInstance().getCaptainAi().switchBowlerSide();

			} else {
				isOverCompleted = false;
				isLostWicket = false;
				isAllOverCompleted = false;

				if (currentTour.getCurrentMatch().getCurrentInning()
						.isBatting()) {
					BattingAI.setAddValueAtAvgOfLastInnings(currentTour
							.getCurrentMatch().getCurrentInning().getRuns(),
							currentTour.getCurrentMatch().getTotalBalls());
				}

				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 3");
					if (MultiplayerHandler.getInstance()
							.isIsOpponenetLeftTheGame()) {
						MultiplayerHandler.getInstance().disconnectClient(11);
					}

					WorldOfCricketEngine.setWorldOfCricketEngineState(42);
				} else {
					System.out
							.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 4");
					WorldOfCricketEngine.setWorldOfCricketEngineState(41);
				}
				FtueManager.getInstance().addMatchesPlayed(1);
			}
		}
	}
	/**
	 * Test matches (mode 3) use their own flow; every other mode uses the limited-overs flow.
	 */
	public void afterBallThrown(boolean callreset) {
		if(Constants.CURRENT_PLAY_MODE_STATE != 3){
			afterBallThrownMatch(callreset);
		}
		else{
			afterBallThrownTestMatch(callreset);
		}
		
	}

	/**
	 * Records the delivery with its wide and no-ball flags, then applies the inning's rules. The
	 * gameplay paths call this before resetTheView and afterBallThrown.
	 */
	public void callBallThrown_And_ApplyInningMech() {
		currentTour.getCurrentMatch().getCurrentInning()
		.ballThrown(isWideBall, isNoBall);
		currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
	}

	public int getTipX() {
		return tipX;
	}

	public int getTipY() {
		return tipY;
	}

	public boolean isEnableFieldChangeAtMultiplaer() {
		return enableFieldChangeAtMultiplaer;
	}

	public void setEnableFieldChangeAtMultiplaer(
			boolean enableFieldChangeAtMultiplaer) {
		this.enableFieldChangeAtMultiplaer = enableFieldChangeAtMultiplaer;
	}

	/**
	 * Prepares the next delivery. It sends unsent strike details, optionally records the ball,
	 * clears the extras flags, and resets the ball, fielders, bowler, keeper, collider, batsman,
	 * dial and buttons. It then picks the first pre-delivery state for whoever bats, sets FTUE
	 * restrictions by ball count, advances multiplayer sync, and may end a multiplayer match when
	 * extras run out.
	 */
	public void resetTheView(boolean fromLoad, boolean callApplyInningMech) {

		if (getCurrentInning().isBatting()) {
			drawTimerBox = false;
		}
		
		// In multiplayer the shared AI result starts each ball as the default shot with a miss
		// timing.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			battingAI.getAiResult().shotIndex = availableShots.get(DEFAULT_SHOT_ID).getShotIndex();
			battingAI.getAiResult().shot = availableShots.get(DEFAULT_SHOT_ID);
			battingAI.getAiResult().timing = 3;
		}
		
		extraBallThrowTime = -1;
		// If the batting side released a ball but never sent its strike details, they are sent
		// now, with no shot if none was played.
		if (!strikeDetailsSent && getCurrentInning().isBatting()
				&& triggerToSendStrikeData) {
			if (currentShot.getShotIndex() == 0) {
				battingAI.getAiResult().shotIndex = 0;
			}
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
			
		}
		
		strikeDetailsSent = false;
		triggerToSendStrikeData = false;
		MultiplayerHandler.getInstance().resetSession();

		resetBlink();
		camera.setPause(false);
		if (transitionAnims != null) {
			transitionAnims.resetAllAnims();
		}
		// The ball is recorded here only when the caller has not already done it.
		if (!fromLoad) {
			currentTour.getCurrentMatch().getCurrentInning()
					.ballThrown(isWideBall, isNoBall);
		}
		hasGoneForSixFour = false;
		currentTour.getCurrentMatch().getCurrentInning().setAiNewBowler();

		// Cleared after recording, because the recording reads them.
		isWideBall = false;
		isSuperWideBall = false;
		isNoBall = false;
		_time = -2800;
		ball.wocBallReset();

		if (callApplyInningMech) {
			currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
		}

		if (MultiplayerHandler.getInstance().isInMultiplaerMode()
				&& !getCurrentInning().isBatting()
				&& MultiplayerHandler.getInstance().isScoreSynced()) {
			MultiplayerHandler.getInstance().setScoreSynced(false);
		}

		currentTour.getCurrentMatch().getCurrentInning().swapBatsManAfterEffect();

		PlayingPlayer p = currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman();

		FielderManager.getInstance().reset();

		Bowler currentBowler = this.getCurrentBowlerObj();

		// The next delivery must be generated before its speed and bounce are copied onto the
		// ball.
		if (currentBowler != null) {
			currentBowler.generateNextDelivery();
			this.applyPropertiesToBall(currentBowler, ball);
			currentBowler.setFlipSide(p.isLeftHanded());
		}
		ScoreChecker.getInst().reset();
		currentStumpAnim = 4;
		stumpsAnimations.resetAllAnims();
		batCollider.reset();
		ball.setScale(100);

		pitchMarker.setAdditionalOverAllScale(0);
		directionMarker.setAdditionalOverAllScale(0);
		trailObject.setFieldingState(false);

		// A left-hander stands with extra x offsets; a right-hander uses none.
		if (p.isLeftHanded())
			batsman.reset(playerPositionX, playerPositionY,
					GameConstants.PLAYER_EXTRA_X,
					GameConstants.PLAYER_POS_DIFF_X, currentTour
							.getCurrentMatch().getCurrentInning()
							.getCurrentBaller().getBallerObject());
		else {
			batsman.reset(playerPositionX, playerPositionY, 0, 0, currentTour
					.getCurrentMatch().getCurrentInning().getCurrentBaller()
					.getBallerObject());
		}

		RunnerManager.getInst().reset();

		gameButtons.setCurrentScreen(0);
		gameButtons.getBattingScreen().setEnable(false);
		gameButtons.getFieldingScreen().setEnable(true);

		batCollider.setTimingBarImage(p.getTimingBarImage());
		batCollider.setHudTimingBarImage(p.getHudTimingBarImage());
		batCollider.reset(p.getSafeHeight(), p.getEarlyHeight(),
				p.getLateHeight());

		dial.reset();
		trailObject.setEnable(false);

		if (currentBowler == null) {
			KeeparManager.getInst().reset(true, p.isLeftHanded());
		} else {
			KeeparManager.getInst().reset(
					currentBowler.getBowlerType() == 1,
					p.isLeftHanded());
		}

		currentShot = availableShots.get(DEFAULT_SHOT_ID);

		BallVaritionAI.getInst().reset(currentTour.getCurrentMatch());
		// When the user bats, the bar runs by itself and play starts with the new batsman's entry
		// or state 0. When the user bowls, the bar waits for taps and play starts at state 12.
		if (currentTour.getCurrentMatch()
				.getCurrentInning().isBatting()) {
			bar.setMODE(VelocityBar.MODE_AUTOMATIC);

			if (p.isFirstTimeFacingBall()) {
				setInternalState(9);
			} else {
				setInternalState(0);
			}

		} else {

			pointPosition = null;
			bar.setMODE(VelocityBar.MODE_MENUAL);
			// State 11 is the idle state set after loading when the AI bats, so it is not replaced
			// here.
			if (internalState != 11) {
				
				
				// The bowler-ready message goes only when sending is allowed, the user is bowling
				// and it is not the first selection.
				if(!MultiplayerHandler.getInstance().isStopSendingBowlerReady() && !getCurrentInning().isBatting() && !MultiplayerHandler.getInstance().isFirstSelection()){
					MultiplayerHandler.getInstance().sendBowlerReady();
				}
				setInternalState(12);
				enableFieldChangeAtMultiplaer = true;
			}
			
			
			
			gameButtons.setCurrentScreen(2);

		}

		// FTUE unlocks controls ball by ball. Ball 0 locks movement and the dial. Ball 1 frees the
		// dial and turns on direction and runner help. Ball 2 frees movement with its tutorial.
		// From ball 3 everything is free.
		if (FtueManager.getInstance().getBallsThrown() < 3) {
			if (FtueManager.getInstance().getBallsThrown() == 2) {
				Batsman.disableBatsmanMovement = false;
				setEnablebBatsmanMovementHelp(true);
				ScoreChecker.getInst().setCheckPerfectTiming(false);
			} else if (FtueManager.getInstance().getBallsThrown() == 1) {
				Batsman.disableBatsmanMovement = true;
				Dial.disableDial = false;
				ScoreChecker.PERFECT_BUTTON_INDEX = 1;
				setEnableDialDirectionHelp(true);
				ScoreChecker.getInst().setCheckPerfectTiming(true);
				setEnableRunnerHelp(true);
			} else if (FtueManager.getInstance().getBallsThrown() == 0) {
				Batsman.disableBatsmanMovement = true;
				Dial.disableDial = true;
				ScoreChecker.getInst().setCheckPerfectTiming(true);
			}
		} else {
			Batsman.disableBatsmanMovement = false;
			setEnableDialDirectionHelp(false);
			setEnablebBatsmanMovementHelp(false);
			Dial.disableDial = false;
			ScoreChecker.getInst().setCheckPerfectTiming(false);
		}
		
		
		// The tip-point hint applies only to the first ball of the first match while the user
		// bowls.
		if (FtueManager.getInstance().getMatchesPlayed() == 0
				&& getInstance().getCurrentInning().getBallsThrown() == 0
				&& !getInstance().getCurrentInning().isBatting()) {
			setEnableSelectTipPointHelp(true);
		} else {
			setEnableSelectTipPointHelp(false);
		}
		
		hasViewReset = true;
		
		if(MultiplayerHandler.getInstance().isInMultiplaerMode() && MultiplayerHandler.getInstance().isMatchOver() && 
				worldOfCricketEngineState != 42){
			setWorldOfCricketEngineState(42);
		}
		
		// The batting side counts and sends the delivery; the bowling side adopts the count it
		// received, or counts on its own.
		if (WorldOfCricketEngine.updateTheSync) {
			if (getCurrentInning().isBatting()) {
				// sync using deliveries
				MultiplayerDataManager.getInstance().incrSyncDelivery();
				MultiplayerHandler.getInstance().sendSyncManager();
			} else {
				if (MultiplayerHandler.getSyncRecieved() != -1) {
					MultiplayerDataManager.setSyncDelivery(MultiplayerHandler
							.getSyncRecieved());
					MultiplayerHandler.setSyncRecieved(-1);
				} else {
					MultiplayerDataManager.getInstance().incrSyncDelivery();
				}
			}
			
			WorldOfCricketEngine.updateTheSync = false;
		}
		// Ends a multiplayer match when extras are exhausted, as if the batsman were out.
		int res = getExtraBallsWinAndLooseStatus();
		if (res != -1) {
			MultiplayerHandler.getInstance().setWasBatsmanOut(true);
			MultiplayerHandler.getInstance().setIsGameRunningFine(true);
			getInstance()
					.setWorldOfCricketEngineState(42);

		}

	}
	
	public static void setEnableSelectTipPointHelp(boolean tipPointhelp) {
		enableSelectTipPointHelp = tipPointhelp;
		
	}
	/**
	 * Moves the game buttons and the dial to their default positions.
	 */
	public void moveButtonOut() {
		gameButtons.setDefaultShifter();
		dial.setDefaultShifter();
	}

	/**
	 * Hands the bar the throw point and the perspective-corrected tip so it can aim its preview.
	 */
	public void pitchPointSet(int x, int y) {
		int _initialX, _initialY;
		double xPDiff;
		_initialX = bowlerEngine.getBowlerRunup().getThrowX();
		_initialY = bowlerEngine.getBowlerRunup().getThrowY();

		xPDiff = ball.getPrespectiveXShift(y, x);

		this.getBar().pitchPointSet(_initialX, _initialY, (int) (x - xPDiff), y);
		
	}

    /**
     * Routes a touch press by top-level state and, during gameplay, by internal state. In
     * multiplayer the chat button sees the press first and may take it.
     */
    public void pointerPressed(int x, int y) {

        boolean isChatStarted = false;

        if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            isChatStarted = ChatButton.getInstance().chatPointerPressed(x, y);
        }

        switch (worldOfCricketEngineState) {
            case 28:

                PlayerHudpointerPressed(x, y);
                CricketBackground.getInstance().poiterPressed(x, y);
                onButtonPressed(x, y);

                switch (internalState) {
                    case 0:
                    case 2:
                    case 1:
                    case 8:

                        gameButtons.pointerPressed(x, y);
                        // Test buttons get the touch first, then the dial; only a touch neither
                        // uses moves the batsman.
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

                                    // During flight the batsman can still move only until a shot
                                    // is chosen.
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
                        // Of these states, only fielding passes presses on to the buttons.
                        if (internalState == 5) {
                            if (gameButtons.canHandleByTestButtons(x, y)) {
                                gameButtons.pointerPressed(x, y);
                            }
                        }
                        break;

                    // A press in state 6 continues to state 4.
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

                        if (!dial.checkPointerCollisionForRestriction(x, y)) {
                            batsmanMoevementHelper.pointerPressed(x, y);
                            batsman.pointerPressedMatsmanMove(x, y);
                        }

                        break;

                    // In the runner help step only the first button ends the help; fielders resume
                    // and the press runs as normal.
                    case 20:
                        if (gameButtons.canHandleByTestButtons(x, y, 0)) {
                            Fielder.pauseAllAnim = false;
                            enableRunnerHelp = false;
                            setInternalState(5);
                            gameButtons.pointerPressed(x, y);
                        }
                        break;

                    // Records the drag origin and tests the touch against the boundary polygon in
                    // map coordinates (camera plus touch).
                    case 21:

                        fieldDragX = x;
                        fieldDragY = y;

                        int[] xPoly = new int[GameConstants.BOUNDRY_POLY_X.length];
                        int[] yPoly = new int[GameConstants.BOUNDRY_POLY_X.length];

                        for (int cpt = 0; cpt < GameConstants.BOUNDRY_POLY_X.length; cpt++) {
                            xPoly[cpt] = GameConstants.BOUNDRY_POLY_WORKING_X[cpt] - (camera.getX());
                            yPoly[cpt] = GameConstants.BOUNDRY_POLY_WORKING_Y[cpt] - (camera.getY());
                        }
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
            case 50:
            case 49:
                MenuHandler.getInstance().getWatchVideoContainer().pointerPressed(x, y);
                NextBowlerMenu.getInstance().pointerPressed(x, y);
                break;
            case 34: {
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
                FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerPressed(x, y);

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
                FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerPressed(x, y);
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
     * getCorrectangle is called for its side effect of filling shortListed; the hint arrows are
     * built from that list and blink only if directions were found.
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
     * Chooses and starts the user's shot when the loft or grounded button is pressed. The grid is
     * projected with the batsman's step. If no shot fits the angle and grid, a shot is picked by
     * angle alone and the ball is missed. The timing type is turned into a timing code, and the
     * animation is timed to meet the ball or just played. Only the first press per ball does this.
     */
    private void strike(boolean isLofted) {

        calculateProjection(true);
        TestHud.getInst().addValue("Actual Pro grid : ", "" + currentGrid);
        BatsmanHittingShots currentShot = null;

        if (this.currentShot.getShotIndex() == 0) {

            // The ball is held still while the shot is worked out, so flight time is not lost.
            ball.setPause(true);
            int angle = dial.getAngle();
            // Shot ranges are defined for a right-hander, so a left-hander's dial angle is
            // mirrored first.
            if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                angle = (int) WorldOfCricketProjectHelper.xFlipAngle(angle);
            }

            // Timing is judged from the ball's shadow position, except in the fielding state.
            if (internalState != 5) {
                batCollider.setSelectedTiming((int) ball.getShadowX(), (int) ball.getShadowY());
            }

            int shotIndex = getApplicableShotIndex(angle, isLofted);
            if (HARD_CODED_SHOT != -1) {
                shotIndex = HARD_CODED_SHOT;
            }
            batCollider.updateColliderResult(batCollision, ball);

            //this handling is for missing ball
            if (currentGrid == -1) {
                // With no grid, the bat cannot connect, and the missing shot index sends the code
                // to the miss path.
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

                currentShot = availableShots.get(findShotIndex(shotIndex));

                TestHud.getInst().addValue("Shot: ", "" + currentShot.getShotIndex());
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

                if (currentGrid != -1) {
                    getCurrentInning().incrementWrongShot();

                    calculateAndBlinkWrongShot(isLofted);
                    if (!isFTUEFourcePrefect()) {
                        MsgManager.getInst().setPlainText(StringConstant.WRONG_SHOT, Constants.messegingFont, 1500);
                        currentTimimng = StringConstant.WRONG_SHOT;
                    }
                }

                batCollision.setCollided(false);

                int shotindexWrong = getApplicableShotByAngleOnly(isLofted, angle);

                if (shotindexWrong != -1) {
                    currentShot = availableShots.get(findShotIndex(shotindexWrong));
                    leftShots[currentShot.getShotIndex()].reset();
                    rightShots[currentShot.getShotIndex()].reset();
                    battingAI.getAiResult().shotIndex = currentShot.getShotIndex();
                    TestHud.getInst().addValue("Shot Status: ", "Wrong");
                } else {
                    // If even the angle alone matches no shot, the first real shot is played as a
                    // miss.
                    currentShot = availableShots.get(1);
                    rightShots[currentShot.getShotIndex()].reset();
                    leftShots[currentShot.getShotIndex()].reset();
                    battingAI.getAiResult().shotIndex = currentShot.getShotIndex();
                    TestHud.getInst().addValue("Shot Status: ", "Empty");
                }
            }

            // Forced FTUE hits are made perfect, full strength and connecting, whatever the timing
            // was.
            if (isFTUEFourcePrefect()) {
                batCollision.setType(1);
                //guided ball perfect

                batCollision.setPercentage(100);
                batCollision.setCollided(true);
            }
            if (!isTimingWrong) {

                // Collider types become timing codes: 0 early gives 2, 1 perfect gives 0, 2 late
                // gives 1, 3 too late gives 5, 4 too early gives 6.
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
            // A connecting shot is timed to meet the ball; a miss runs at the normal speed, or at
            // a fixed 45 ms delay when too early.
            if (batCollision.isCollided()) {
                calculateAnimFPS(currentShot.getCollisionFrame(currentGrid), currentFPS, leftShots[currentShot.getShotIndex()], rightShots[currentShot.getShotIndex()], currentShot.getAdditionYShiftForShot());
            } else {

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

        // Hits (codes 0, 1 and 2) are sent from manualStrikeLogic when the ball is struck; every
        // other outcome is sent now with the ball's height ratio.
        if (battingAI.getAiResult().timing == 2
                || battingAI.getAiResult().timing == 1
                || battingAI.getAiResult().timing == 0) {

        } else {

            MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.getAiResult(), (float) (ball.getShadowY() / Constants.SCREEN_HEIGHT), false);

        }

    }

    /**
     * Row of a grid index in the 5-wide grid; 13 is row 2.
     */
    public int getRows(int i)
    {
        return (i / 5);
    }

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
     * Looks for a shot matching the angle whose grids include the current grid's row. It tries
     * main shots of the requested kind, then secondary shots, then any shot. In the last pass, the
     * first angle match is returned whether or not its row fits.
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

                        return availableShots.get(cpt).getShotIndex();
                    }
                }
            }
        }

        return shotIndex;
    }

    /**
     * Picks a random angle in a shot's range, unwrapping ranges that cross 0. [340, 20] becomes
     * 340 to 380, and a pick of 370 returns 10. Exactly 360 is returned as it is. The result is
     * mirrored for a left-hander.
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
        if (getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
            angle = (int) WorldOfCricketProjectHelper.xFlipAngle(angle);
        }
        return angle;

    }

    /**
     * Returns a random dial angle that some shot allowed in this grid accepts, preferring shots of
     * the requested kind. It also leaves those candidates in shortListed for the hint arrows.
     * Returns -1 when no shot allows the grid.
     */
    public int getCorrectangle(boolean isLofted, int currentGrid){
        anglesShots.removeAll(anglesShots);
        shortListed.removeAll(shortListed);
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                if(WorldOfCricketProjectHelper.findItemInArray(currentGrid,availableShots.get(i).getGridsAllowed())!=-1){
                    anglesShots.add(availableShots.get(i));
                }
            }
        }

        for(int i=0;i<anglesShots.size();i++){
            if((anglesShots.get(i).getAttackType()==0 || anglesShots.get(i).getAttackType()==2) && isLofted){
                shortListed.add(anglesShots.get(i));
            }else if((anglesShots.get(i).getAttackType()==1 || anglesShots.get(i).getAttackType()==3) && !isLofted){
                shortListed.add(anglesShots.get(i));
            }
        }
  
        // fall back to any shot allowed in this grid
        if(shortListed.size()==0){
            shortListed.addAll(anglesShots);
        }
        if(shortListed.size()==0){
            return -1;
        }else if(shortListed.size()==1){
            return getRandomAngle(shortListed.get(0).getAngularAngles());
        }else{
            return getRandomAngle(shortListed.get(WorldOfCricketProjectHelper.getRandomNumber(0, shortListed.size())).getAngularAngles());
        }
    }
    /**
     * Finds a shot by angle alone. The search order is main shots of the requested kind (0 for
     * lofted, 1 for grounded), then secondary ones (2 or 3), then any shot; -1 if none covers the
     * angle.
     */
    public int getApplicableShotByAngleOnly(boolean value, int dialAngle){
        TestHud.getInst().addValue("Dial angle: ", ""+dialAngle);
        for(int i=0;i<availableShots.size();i++){
            if(((availableShots.get(i).getAttackType()==0 && value) || (availableShots.get(i).getAttackType()==1 && !value)) && availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    return availableShots.get(i).getShotIndex();
                }
            }
        }
        for(int i=0;i<availableShots.size();i++){
            if(((availableShots.get(i).getAttackType()==2 && value) || (availableShots.get(i).getAttackType()==3 && !value)) && availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    return availableShots.get(i).getShotIndex();
                }
            }
        }
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i)!=null && availableShots.get(i).getAngularAngles()!=null){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    return availableShots.get(i).getShotIndex();
                }
            }
        }
        return -1;
    }
    /**
     * False for the shots listed in perfectEffectFreeShots.
     */
    public boolean displayPerfectTrail(){
        if(WorldOfCricketProjectHelper.findItemInArray(currentShot.getShotIndex(), perfectEffectFreeShots)==-1){
            return true;
        }
        return false;
    }

    /**
     * Appends every shot of this attack type whose angle range holds the dial angle and whose
     * grids include currentGrid. The list is not cleared here.
     */
    public void addAllApplicableShots(int firstKey, int dialAngle){
        TestHud.getInst().addValue("Dial angle: ", ""+dialAngle);
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i).getAttackType()==firstKey){
                int range1=availableShots.get(i).getAngularAngles()[0];
                int range2=availableShots.get(i).getAngularAngles()[1];
                if(WorldOfCricketProjectHelper.isAngleBetween(dialAngle, range1, range2)){
                    if(WorldOfCricketProjectHelper.findItemInArray(currentGrid, availableShots.get(i).getGridsAllowed())!=-1){
                        searchList.add(availableShots.get(i));
                    }
                }
            }
        }
    }
    /**
     * Removes defensive shot ids from searchList while more than one entry remains, so at least
     * one candidate always survives.
     */
    public void removeDefenciveShots(int[] defenciveShots){
        for(int i=0;i<searchList.size();i++){
            for(int j=0;j<defenciveShots.length;j++){
                if(searchList.get(i).getShotIndex()==defenciveShots[j] && searchList.size()>1){
                    searchList.remove(i);
                    i=0;
                }
            }
        }
    }
    /**
     * Chooses the shot for a dial angle and the current grid. The fallback order is 0, 2, 3, 1 for
     * lofted and 1, 3, 2 for grounded. Defensive shots are dropped when there is a choice, one of
     * several candidates is picked at random, and -1 means none fits.
     */
    public int getApplicableShotIndex(int dialAngle, boolean isLofted){
        TestHud.getInst().addValue("Dial angle: ", ""+dialAngle);
        searchList.removeAll(searchList);
        if(isLofted){
            addAllApplicableShots(0, dialAngle);
        }else{
            addAllApplicableShots(1, dialAngle);
        }
        if(searchList.size()==0){
            if(isLofted){
                addAllApplicableShots(2, dialAngle);
            }else{
                addAllApplicableShots(3, dialAngle);
            }
        }
        if(searchList.size()==0){
            if(isLofted){
                addAllApplicableShots(3, dialAngle);
                if(searchList.size()==0){
                    addAllApplicableShots(1, dialAngle);
                }
            }else{
                addAllApplicableShots(2, dialAngle);
            }
        }
        if(searchList.size()>1){
            removeDefenciveShots(defenciveShots);
        }
        TestHud.getInst().addValue("Shots Found: ", ""+searchList.size());
        if(searchList.size()==1){
            return searchList.get(0).getShotIndex();
        }else if(searchList.size()==0){
            return -1;
        }
        int temp=WorldOfCricketProjectHelper.getRandomNumber(0, searchList.size());
        TestHud.getInst().addValue("Index: ", temp+"");
        return searchList.get(temp).getShotIndex();
    }

    /**
     * Position in availableShots of a shot id, or -1 if absent.
     */
    public int findShotIndex(int shotId){
        for(int i=0;i<availableShots.size();i++){
            if(availableShots.get(i).getShotIndex()==shotId){
                return i;
            }
        }
        return -1;
    }
    /**
     * Inclusive range test that accepts its bounds in either order.
     */
    private boolean isInRange(int value, int range1, int range2){
        int max=Math.max(range1, range2);
        int min=Math.min(range1, range2);
        if(value>=min && value<=max){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Locks in the swing angle. Outside multiplayer the bowler starts at once; in multiplayer,
     * state 14's update starts him when the opponent's trigger arrives.
     */
    public void changeStateToBall_Throw() {
        bar.setAngleSelected(true);
        if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {                       
            Bowler currentBowler = getCurrentBowlerObj();
            
            bowlerEngine.getBowlerRunup().setListener(this);
            currentBowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
            bowlerEngine.prepareForDelivery(currentBowler);
            KeeparManager.getInst().setState(0);
            ball.setBowlerStartedRunning(true);
            setInternalState(15);
        }
        

    }

    /**
     * Starts the user's pitch-point step. It picks a default point if none exists, shows it to the
     * opponent, highlights the whole screen during FTUE step 14, and starts the countdown beneath
     * the bowler grid.
     */
    public void selectTipStateAtBowling() {        
        Bowler currentBowler= getCurrentBowlerObj();
        bar.setBarSelected(true);

        if(pointPosition == null) {
            pointPosition= bowlerEngine.getRandomGridPosition(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller(), currentBowler, -batsman.getExtraX()-batsman.getExtraDiffX(),currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());

        }
        
        bowlerPitchPointSelect.reset(pointPosition,getCurrentInning().getCurrentStrikeBatsman(),batsman);        
        
        bar.setSelectTipState(true);
    
        if(FtueManager.getInstance().isFtueOn()&& FtueManager.getInstance().getCurrentFtueState()==14){
            FtueManager.getInstance().setFtueBlockSize(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            FtueManager.getInstance().setFtueInputEnable(true);
        }
        bowlerPitchPointSelect.sendTip(pointPosition.getX(), pointPosition.getY());
        TimerBox timerBox=WorldOfCricketEngine.getInstance().getTimerBox();
        int x = Constants.SCREEN_WIDTH / 2;
        int y = GameConstants.BOWLER_GRID_Y + GameConstants.BOWLER_GRID_HEIGHT+Util.getScaleValue(10, Constants.yScale);
        timerBox.reset(x,y+(Constants.TIMER_PIC.getHeight()/2),0, 1, 7, "SELECT PITCH POINT");
        setInternalState(13);
        MultiplayerHandler.getInstance().isInMultiplaerMode();
    }

    /**
     * Fixes the pitch point, tells the keeper and the opponent, and starts the swing step with its
     * timer. During FTUE step 15 the dial strip on the right is highlighted.
     */
    public void selectSwingAtBowling(){
        tipX= pointPosition.getX();
        tipY=pointPosition.getY();
        KeeparManager.getInst().setTipX(tipX);
        KeeparManager.getInst().setTipY(tipY);       
        bar.setSelectTipState(false);
        
        bowlerPitchPointSelect.sendTip(tipX, tipY);
      
        TimerBox timerBox=WorldOfCricketEngine.getInstance().getTimerBox();
        WorldOfCricketEngine.getInstance().getTimerBox().reset(timerBox.getVelocityBarX(),timerBox.getVelocityBarY(),1, 2, 7, "TIME LEFT");
        
        setInternalState(14);
        if(FtueManager.getInstance().isFtueOn()){
            if(FtueManager.getInstance().getCurrentFtueState()==15){
                FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(), Constants.SCREEN_HEIGHT);
                FtueManager.getInstance().setFtueInputEnable(true);
            }
        }

    }

    /**
     * Handles a release during gameplay by internal state. The default branch sits in the middle,
     * but cases 12 to 16 still match normally; it covers every other state. The pause and help
     * buttons see every release at the end.
     */
    public void gamePlayReleased(int x,int y,boolean chatStatus){
        switch(internalState){
            case 9:
                NewBatsmanMenu.getInstance().pointerReleased(x, y);
                break; 
            case 19: 
                if(!dial.checkPointerCollisionForRestriction(x,y)) {
                    batsmanMoevementHelper.pointerReleased(x, y);
                    batsman.pointerReleasedMatsmanMove(x, y);
                }
                break;
            default: { 
                CricketBackground.getInstance().poiterRealesed(x, y);
                if(currentShot.getShotIndex() == 0) {
                    if(!gameButtons.canHandleByTestButtons(x, y) && !dial.pointerReleased(x, y)) {
                        batsman.pointerReleasedMatsmanMove(x, y);
                    }
                }

                break;  
            }                
         
            // A release that neither the field dial nor the side selector takes moves on to
            // choosing the pitch point.
            case 12:
                if (!chatStatus && !fieldDial.pointerReleased(x, y) && !bowlerSideSelect.pointerReleased(x, y)) {
                    selectTipStateAtBowling();
                }
                break;
            case 13:
              
                if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    if (!chatStatus && !bowlerSideSelect.pointerReleased(x, y)) {
                        if(enableSelectTipPointHelp){
                            if(bowlerPitchPointSelect.pointerReleased(x, y)) {
                                enableSelectTipPointHelp=false;
                            }
                        }
                        if(!enableSelectTipPointHelp) {
                            if(!fieldDial.pointerReleased(x, y)){
                                bowlerPitchPointSelect.pointerReleased(x, y);
                                selectSwingAtBowling();
                            }
                        }

                    }
                } else {
                    if(enableSelectTipPointHelp){
                        if(bowlerPitchPointSelect.pointerReleased(x, y)) {
                            enableSelectTipPointHelp=false;
                        }
                    }
                    if(!enableSelectTipPointHelp) {
                        if(!fieldDial.pointerReleased(x, y)){
                            bowlerPitchPointSelect.pointerReleased(x, y);
                            selectSwingAtBowling();
                        }
                    }
                }
                break;

            // In multiplayer the side selector is tested with its press handler; a touch it takes
            // blocks the throw unless the angle is already selected. FTUE step 16 only locks the
            // angle and shows a popup.
            case 14:
       
                if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                    if (!chatStatus && (getBar().isAngleSelected() || !bowlerSideSelect.pointerPressed(x, y))) {
                        if(FtueManager.getInstance().isFtueOn()) {
                            if(FtueManager.getInstance().getCurrentFtueState()==16) {
                                bar.setAngleSelected(true);
                                FtueManager.getInstance().resetFtuePopup();
                                FtueManager.getInstance().setFtueInputEnable(true);
                                FtueManager.getInstance().setShowingPopup(true);
                                FtueManager.getInstance().saveRms();
                            }else {
                                bowlerPitchPointSelect.sendTip(tipX, tipY);
                                changeStateToBall_Throw();
                            }
                        } else {
                            changeStateToBall_Throw();
                        }
                    }
                } else {
                 
                    if(!bowlerPitchPointSelect.pointerReleased(x, y) && !fieldDial.pointerReleased(x, y)) {

                        if(FtueManager.getInstance().isFtueOn()) {
                            if(FtueManager.getInstance().getCurrentFtueState()==16) {
                                bar.setAngleSelected(true);
                                FtueManager.getInstance().resetFtuePopup();
                                FtueManager.getInstance().setFtueInputEnable(true);
                                FtueManager.getInstance().setShowingPopup(true);
                                FtueManager.getInstance().saveRms();
                            }else {
                                bowlerPitchPointSelect.sendTip(tipX, tipY);
                                changeStateToBall_Throw();
                            }
                        }else {
                            changeStateToBall_Throw();
                        }
                    }
                }
                break;
            case 15:
            
                if (!fieldDial.pointerReleased(x, y)) {
                    bowlerPitchPointSelect.pointerReleased(x, y);
                }
                break;
            // During the perfect-timing pause, only the highlighted button counts. A chosen shot
            // resumes flight in state 3 and lets the keeper loop again.
            case 16:
                if(getGameButtons().canHandleByTestButtons(x, y, ScoreChecker.PERFECT_BUTTON_INDEX)) {
                    if(currentShot.getShotIndex() == 0) {
                        gameButtons.pointerPressed(x, y);
                    }
                    
                    if(currentShot.getShotIndex() != 0) {
                        KeeparManager.keeparAnimLoop = true;
                        setInternalState(3);
                    }
                    
                }
                break;
        }
        onButtonReleased(x, y);
    }

    /**
     * Routes a touch release by top-level state. The chat button gets it first, and its result
     * tells the gameplay handlers whether chat took the touch.
     */
    public void pointerReleased(int x, int y) {
        boolean chatStatus = ChatButton.getInstance().chatPointerRelease(x, y);
        switch (worldOfCricketEngineState) {
            case 28:
            	PlayerHudpointerRelease(x, y);
            	 gamePlayReleased(x, y,chatStatus);
                break;
            case 29:
            	onButtonReleased(x, y);
                PauseMenu.getInstance().pointerReleased(x, y);
                break;
            case 30:
                PlayerSelection.getInstance().pointerReleased(x, y);
                break;
            case 31:
            	ObjectiveMenu.getInstance().pointerReleased(x, y);
                break;
                case 32:
            	Multiplayer_ObjectiveMenu.getInstance().pointerReleased(x, y);
                break;

            case 33:
            case 49:
            case 50:
                MenuHandler.getInstance().getWatchVideoContainer().pointerReleased(x, y);
                NextBowlerMenu.getInstance().pointerReleased(x, y);
                break;

            case 34:
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().pointerReleased(x, y);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    ReplayButton.getInstance().PointerRelease(x, y);

                    QuickPlay_ResultMenu.getInstance().pointerReleased(x, y);
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu.getInstance().pointerReleased(x, y);
                } else {
                    ResultMenu.getInstance().pointerReleased(x, y);
                }
                break;

            case 35:
                VersusScreen.getInstance().pointerReleased(x, y);
                
                break;
            case 36:
                UpgradeMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 37:
                BatsmanOutPopupMenu.getInstance().pointerReleased(x, y);
                
                break;
            case 39:
                BowlerSelection.getInstance().pointerReleased(x, y);
                
                break;
                
            case 40:
                InningResultMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 41:
                WinLooseMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 42:
                Multiplayer_WinLooseMenu.getInstance().pointerReleased(x, y);
                break;
               
            case 43:
                AutoPlayMenu.getInstance().pointerReleased(x, y);
                break;

                
            case 44:
                InAppPurchaseMenu.getInstance().pointerReleased(x, y);
                FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerRelease(x, y);
                break;
                
            case 45:
                AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 46:
                HelpGuide.getInstance().pointerReleased(x, y);
                break;
            
            case 47:
                FollowOnConfirmationMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 48:
                OpponentFollowOnMenu.getInstance().pointerReleased(x, y);
                break;
                
            case 52:
                VersusMultiplayerScreen.getInstance().pointerReleased(x, y);
                break;

            default:
                break;
        }

    }
    
    /**
     * Routes a drag by top-level state. In gameplay, the wrong drag during FTUE steps 8 and 9
     * shows the please-wait message before the internal-state handling.
     */
    public void pointerDragged(int x, int y) {
        boolean dragged = ChatButton.getInstance().chatPointerDragged(x, y);
        switch (worldOfCricketEngineState) {
            case 28:{
                // gameplay
                if( WorldOfCricketEngine.getInstance().isEnableDialDirectionHelp() == false && FtueManager.getInstance().isButtonEnable(1) == false && FtueManager.getInstance().isBlockSizeSet() == false && FtueManager.getInstance().getCurrentFtueState() == 8){
                    PleaseWaitMessege.getInstance().setShowingMessge(true);
                } else if( WorldOfCricketEngine.getInstance().isEnableDialDirectionHelp() == false && FtueManager.getInstance().isButtonEnable(2) == false && FtueManager.getInstance().isBlockSizeSet() == false && FtueManager.getInstance().getCurrentFtueState() == 9){
                    PleaseWaitMessege.getInstance().setShowingMessge(true);
                }
                
                switch (internalState) {
                    case 0:
                    case 1:
                    case 3:
                    case 8:{
                        if (currentShot.getShotIndex() == 0 && !gameButtons.canHandleByTestButtons(x, y)) {
                            if(! dial.pointerDragged(x, y)) {
                                batsman.pointerDraggedMatsmanMove(x, y, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                            }
                        }
                        break;
                    }
                    case 9:{
                        NewBatsmanMenu.getInstance().pointerDragged(x, y);
                        break;
                    }
                    case 13:{
                        if (dragged) {
                            
                        } else if (enableSelectTipPointHelp) {
                            if (bowlerPitchPointSelect.pointerDragged(x, y)) {
                                enableSelectTipPointHelp = false;
                            }
                            
                        } else if (!fieldDial.pointerReleased(x, y)) {
                            bowlerPitchPointSelect.pointerDragged(x, y);
                        }
                        break;
                    }
                    case 14:
                    case 15:{
                        if (dragged) {
                            
                        } else if (!fieldDial.pointerReleased(x, y)) {
                            bowlerPitchPointSelect.pointerDragged(x, y);
                        }
                        
                        break;
                    }
                    case 17: {
                        dial.pointerDragged(x, y);
                        break;
                    }
                    case 19: {
                        if(!dial.checkPointerCollisionForRestriction(x, y)){
                            batsmanMoevementHelper.pointerDragged(x, y);
                            batsman.pointerDraggedMatsmanMove(x, y, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                        }
                        break;
                    }
                    case 21:{
                        // scroll the field map by the drag distance
                        fieldDragShiftX -= x - fieldDragX;
                        // Dragging right by 20 lowers the shift by 20, so the camera moves left
                        // and the field follows the finger.
                        fieldDragShiftY -= y - fieldDragY;
                        camera.setX(FielderManager.getInstance().getMapCenterX() + fieldDragShiftX);
                        camera.setY(FielderManager.getInstance().getMapCenterY() + fieldDragShiftY);
                        fieldDragX = x;
                        fieldDragY = y;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 29:{
                PauseMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 30:{
                PlayerSelection.getInstance().pointerDragged(x, y);
                break;
            }
            case 31:{
                ObjectiveMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 32:{
                Multiplayer_ObjectiveMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 33:{
                MenuHandler.getInstance().getWatchVideoContainer().pointerDragged(x, y);
                NextBowlerMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 34:{
                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance().pointerDragged(x, y);
                    break;
                }
                if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    ReplayButton.getInstance().PointerDragged(x, y);
                    QuickPlay_ResultMenu.getInstance().pointerDragged(x, y);
                    break;
                }
                if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu.getInstance().pointerDragged(x, y);
                    break;
                }
                ResultMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 35:{
                VersusScreen.getInstance().pointerDragged(x, y);
                break;
            }
            case 36:{
                UpgradeMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 37:{
                BatsmanOutPopupMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 39:{
                BowlerSelection.getInstance().pointerDragged(x, y);
                break;
            }
            case 40:{
                InningResultMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 41:{
                WinLooseMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 42:{
                Multiplayer_WinLooseMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 43:{
                AutoPlayMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 44:{
                InAppPurchaseMenu.getInstance().pointerDragged(x, y);
                
                FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerDragged(x, y);
                break;
            }
            case 45:{
                AllTeamUpgradeMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 46:{
                HelpGuide.getInstance().pointerDragged(x, y);
                break;
            }
            case 47:{
                FollowOnConfirmationMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 48:{
                OpponentFollowOnMenu.getInstance().pointerDragged(x, y);
                break;
            }
            case 52:{
                VersusMultiplayerScreen.getInstance().pointerDragged(x, y);
                break;
            }
            default:
                break;
        }
    }
    
    public void setCurrentTour(Tour currentTour) {
        this.currentTour = currentTour;
    }
	
	/**
	 * Runs one loading step per call; the host calls each index in turn, and later steps need
	 * earlier ones. Any exception is printed and dropped, so a failed step leaves its fields unset
	 * for later steps.
	 */
	public void load(int loadIndex){
        try{
        	
	        switch (loadIndex) {
	        case 0:

	        	// if opponent flag is not selected then return into the loading count
	        	if((PlayerProfileConstant.flagID == -1 || PlayerProfileConstant.opponent_flagID == -1) && MultiplayerHandler.getInstance().isInMultiplaerMode()){
	        		// The loading counter is moved back, so this step runs again on the next call.
	        		WorldOfCricketCanvas.getInstance().setLoadingCount(-1);
	        		break;
	        	}

					HelpGuide.getInstance().initHelpGuide();
					HeapChecker.getInst().printDetailsSoFar(); //for testing
					bar.setNoBallCounter(0);
					isStartTheTransitionAnim = false;
					fieldDragShiftX = 0;
					fieldDragShiftY = 0;
					WorldOfCricketAchievement.reset();
					EffectManager.getInst().reset();
					MsgManager.getInst().reset();
					CricketBackground.getInstance().load(batsmanGridPosX, batsmanGridPosY, batsmanGridWidth, batsmanGridHeight);
					challangeWonMsg.reset();
					GenericMessage.getInst().reset();



					// A new tour is built only when none is loaded; a restored tour only refreshes
					// the team ids.
					if (currentTour == null) {

						if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
							Constants.IS_USER_BATTING = PlayerProfileConstant.isUserBatting(MultiplayerHandler.getInstance().isHost());
							Constants.USER_COUNTRY_ID = PlayerProfileConstant.flagID;
							Constants.OPP_COUNTRY_ID = PlayerProfileConstant.opponent_flagID;
							// Multiplayer matches are fixed at 6 balls.
							Constants.TOTAL_BALLS = 6;
							MultiplayerHandler.getInstance().resetGameStates(Constants.IS_USER_BATTING);
							MultiplayerHandler.getInstance().resetSessionOnlyOnce();
						}
						
						if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
							currentTour = TournamentDiseigner.getCurrentTournament();

						} else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
							// current match count, user team id and opp 
							currentTour = new TestMatchSeriesTour(Constants.CURRENT_MATCH_COUNT, Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID);
						}else {
							// current match count, user team id and opp 
							currentTour = new MatchSeriesTour(Constants.CURRENT_MATCH_COUNT, Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID);
						}

						currentTour.generateNextMatch(Constants.IS_USER_BATTING, Constants.CURRENT_MATCH_DIFFICULTY, Constants.TOTAL_BALLS);

						// remember whether the user batted first
						currentTour.setWasUserBattingFirst(Constants.IS_USER_BATTING);

						if(Constants.CURRENT_PLAY_MODE_STATE == 2){
							currentTour.getCurrentMatch().getCurrentInning().setTarget(Constants.CURRENT_MATCH_TARGET);
						}
						currentTour.getCurrentMatch().setMatchTittle(Constants.CURRENT_MATCH_TITLE);

						battingAI.resetOnce(currentTour, !(currentTour.getCurrentMatch().isUserFirstBatting()));
						// send the user upgrades to the opp 
						MultiplayerHandler.getInstance().sendUpgradeData(currentTour.getCurrentMatch().getUserTeamId());
						// save game state
						Constants.saveGameNormally();

					} else{
						Constants.USER_COUNTRY_ID = currentTour.getCurrentMatch().getUserTeamId();
						Constants.OPP_COUNTRY_ID = currentTour.getCurrentMatch().getOpponentTeamId();
						if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
							MultiplayerHandler.getInstance().resetGameStates(!Constants.IS_USER_BATTING);//resetting the game states
						}
					}

					// Counts a match start once per match: every challenge, a test only at its
					// first inning, and other modes unless loading into inning 2.
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
						CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
								PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
								PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID), FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);

					}else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
						if(getInstance().getCurrentMatch().getInningId() == 1){
							FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
							CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
									PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
									PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID), FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);

						}

					}else if(getInstance().getCurrentMatch().getInningId() != 2 ){
						FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
						CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
								PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
								PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID), FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);
					}

				// At a fresh over boundary the last-over display is cleared: 12 balls resets it,
				// 13 keeps it.
				if(currentTour.getCurrentMatch().getCurrentInning().getBallsThrown() % 6 == 0){
					resetLastOver();
				}

	        	break;

			case 1:
				// the batting team's pallete is loaded for the players
				MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getUserTeamId());
				MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getOpponentTeamId());
				if(getInstance().getCurrentInning().isBatting()){
					IS_LOADED_FIRST_TIME = true;
					playerGT.setCurrentPallete(getInstance().getCurrentMatch().getUserTeamId());
				}
				else {
					IS_LOADED_FIRST_TIME = true;
					// if opp bats then load opp team pallete 
					playerGT.setCurrentPallete(getInstance().getCurrentMatch().getOpponentTeamId());
				}
				if(Constants.CURRENT_PLAY_MODE_STATE == 3){
					playerGT.setCurrentPallete(16);
				}
				playerGT.Load(GTantra.getFileByteDataInputStream("/AllBatsman.GT", CricketGameActivity.getInstance()),
						true, true, "AllBatsman");
				break;

			// Entry 0 is skipped because the placeholder shot has no animation. Right-handed
			// animations use animIndex[0] and left-handed ones animIndex[1], and the engine
			// listens to each.
			case 2:
				leftShots = new GAnim[56];
				rightShots = new GAnim[56];

				for (int i = 1; i < availableShots.size(); i++) {
					int index = availableShots.get(i).getShotIndex();

					rightShots[index] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[0]);
					leftShots[index] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[1]);
					leftShots[index].setAnimListener(this);
					rightShots[index].setAnimListener(this);
				}
				break;

			case 3:
				rightEntryAnim = new GAnim(playerGT, 84);
				leftEntryAnim = new GAnim(playerGT, 85);

				rightEntryAnim1 = new GAnim(playerGT, 86);
				leftEntryAnim1 = new GAnim(playerGT, 87);
				break;

			case 4:
				EffectManager.getInst().load();
				break;
			
			case 5:

				transitionAnims = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("transition.clips", CricketGameActivity.getInstance()));  
				stumpsAnimations = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("stumps.clips", CricketGameActivity.getInstance()));  

				stumpsPack = new ImagePack();
				stumpsPack.load(ENUtil.getFileByteData("stumps.modules", CricketGameActivity.getInstance()),
						(int)getScalingPer(Constants.SCREEN_HEIGHT), (int)getScalingPer(Constants.SCREEN_HEIGHT));
				stumpsAnimations.setImagePack(stumpsPack);

				transitionAnims.port(Constants.xScale, Constants.yScale);

				// Animations 0 to 10 of the transition group run at 30 fps.
				for (int i = 0; i <= 10; i++) {
					transitionAnims.getAnimation(i).setAnimationFps(30); 
				}
				stumpsAnimations.port((int)getScalingPer(Constants.SCREEN_HEIGHT), (int)getScalingPer(Constants.SCREEN_HEIGHT));
				break;
				
			case 6:
				bar.load(stumpsAnimations);
				
				break;

			case 7:
				bowlerEngine.load();
				break;

			case 8:
				// Marker and arrow fields are fixed indexes into the stumps group, so they depend
				// on its clip order.
				pitchMarker = stumpsAnimations.getAnimation(5);
				pitchMarkerEntry = stumpsAnimations.getAnimation(7);
				pitchMarkerExit = stumpsAnimations.getAnimation(8);
				pitchPointAnimatedArrow = stumpsAnimations.getAnimation(18);
				pitchMarkerAtBowling = stumpsAnimations.getAnimation(19);
				bowlingDirectionArrow = stumpsAnimations.getAnimation(20);
				pitchInvalidMarkerAtBowling = stumpsAnimations.getAnimation(21);

				batsmanMoveArrow = stumpsAnimations.getAnimation(26);

				redDirectionArrow  = stumpsAnimations.getAnimation(27);

				redDirectionArrowSmall  = stumpsAnimations.getAnimation(28);

				batsmanMoveArrow.setAnimationFps(2); 

				directionMarker = stumpsAnimations.getAnimation(25);
				pitchMarkerEntry.setListener(this);
			
				
				// Pitch markers are halved vertically; the direction marker keeps its full height.
				directionMarker.setAdditionalYScale(1);
				pitchMarker.setAdditionalYScale(0.5f);
				pitchMarkerEntry.setAdditionalYScale(0.5f);
				pitchMarkerExit.setAdditionalYScale(0.5f);
				pitchMarkerAtBowling.setAdditionalYScale(0.5f);
				pitchInvalidMarkerAtBowling.setAdditionalYScale(0.5f);

				bowlerSideSelect.setDirectionArrow(bowlingDirectionArrow);
				break;

			case 9:

				 tilesGT = new GTantra();
				if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
					tilesGT.Load(GTantra.getFileByteDataInputStream("map_2.GT", CricketGameActivity.getInstance()),
							true, "map_2");
				} else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
					tilesGT.Load(GTantra.getFileByteDataInputStream("map_3.GT", CricketGameActivity.getInstance()),
							true, "map_3");
				} else {
					tilesGT.Load(GTantra.getFileByteDataInputStream("map.GT", CricketGameActivity.getInstance()),
							true, "map");
				}
				break;

			case 10:

				 tileMap = new TileMapInfo();
				if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData("map_2.tl", CricketGameActivity.getInstance())), 0);

				} else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData("map_3.tl", CricketGameActivity.getInstance())), 0);

				} else {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData("map.tl", CricketGameActivity.getInstance())), 0);
				}
				tileMap.setMapTantra(tilesGT);


				break;

			case 11:
				FielderManager.getInstance().load(tileMap.getMapWidth() / 2, tileMap.getMapHeight() / 2, ball); //load fielder

				CricketBackground.getInstance().portShadow();

				// load the boundary polygon of the ground
				for (int i = 0; i < GameConstants.BOUNDRY_POLY_X.length; i++) {

					GameConstants.BOUNDRY_POLY_WORKING_X[i] = (GameConstants.BOUNDRY_POLY_X[i] * tilesGT.getResizePercentage() / 100) + tileMap.getMapWidth() / 2;
					GameConstants.BOUNDRY_POLY_WORKING_Y[i] = (GameConstants.BOUNDRY_POLY_Y[i] * tilesGT.getResizePercentage() / 100) + tileMap.getMapHeight() / 2;
				}
				
				break;
				
			case 12:
				batCollider.load(6, stumpsAnimations);
				break;

			
			case 13:
				// The bowler object is fetched before the captain chooses field positions.
				getCurrentBowlerObj();
				getInstance().getCaptainAi().selectFieldPosition();
				
				break;

			case 14:
				batsman = new Batsman();
				batsman.load(playerGT);
				break;

			case 15:

				// With no batsmen set yet, the first two players open; otherwise the saved batsmen
				// are restored, though not in multiplayer.
				if (getCurrentInning().getCurrentNonBatsman() == -1 && getCurrentInning().getCurrentStrikeBatsmanIndex() == -1) {
					setStrikeBatsman(0);
					setNonStrikeBatsman(1);
				} else {
					if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
						setStrikeBatsman(getCurrentInning().getCurrentStrikeBatsmanIndex());
						setNonStrikeBatsman(getCurrentInning().getCurrentNonBatsman());
					}
				}

				// Outside multiplayer, when the AI bats, its captain picks the incoming batsman.
				if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					// without multiplayer the AI captain picks the next batsman
					if(!getInstance().getCurrentInning().isBatting()){
						captainAi.reset();
						captainAi.selectNextBatsman(captainAi.getOutBatsmanType());
					}
				}

				break;

			case 16:
				addButtons();
				gameButtons.getBattingScreen().setEnable(false);
				scoreBoard.reset(currentTour);

				break;

			case 17:
				RunnerManager.getInst().load(playerGT, stumpsAnimations, GameConstants.STUMPS_X, GameConstants.STUMPS_Y);  //load runner

				break;

			case 18:

				stumpsAnimations.getAnimation(0).setHalfLoopable(true);
				stumpsAnimations.getAnimation(1).setHalfLoopable(true);
				stumpsAnimations.getAnimation(2).setHalfLoopable(true);
				stumpsAnimations.getAnimation(3).setHalfLoopable(true);

				break;

			case 19:
				Umpire.getInstance().load(GameConstants.UMPIRE_X, GameConstants.UMPIRE_Y); // load umpire
				KeeparManager.getInst().load();

				break;

			case 20:
				Constants.BALL.loadImage();
				Constants.BALL_RED.loadImage();

				break;

			case 21:
				BatsmanOutPopupMenu.getInstance().setBatsmanAnim(playerGT);
				break;

			case 22:
				loadButtons();
				break;

			// Final step: clears the over and wicket flags, readies the first ball, and starts the
			// looping sound. If the AI bats, it waits in the idle bowling state.
			case 30:

				isOverCompleted = false;
				isAllOverCompleted = false;
				isLostWicket = false;

				resetTheView(true, false);
				SoundManager.getInstance().playSound(1, true);

				if(!currentTour.getCurrentMatch().getCurrentInning().isBatting()){
					setInternalState(11);
				}
				break;
			}
        	
        }catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Scale percentage for the stumps pack. At height 800 it subtracts 25 + 100; at 1080, integer
	 * division gives 33 + 100.
	 */
	public static float getScalingPer(int height) {
		return ImagePack.perY - (height * 25 / 800 + 100);
	}

	/**
	 * Puts a batsman on strike and prepares everything tied to him: timing bar images, collider
	 * heights, and his position for his hand, if the batsman object exists yet.
	 */
	public void setStrikeBatsman(int playerPos) {
		currentTour.getCurrentMatch().getCurrentInning()
				.setCurrentStrikeBatsman(playerPos);
		currentTour.getCurrentMatch().getCurrentInning()
				.setCurrentStrikeBatsman(playerPos);
		batCollider.setTimingBarImage(currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman()
				.getTimingBarImage());
		batCollider.setHudTimingBarImage(currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman()
				.getHudTimingBarImage());
		batCollider.reset(currentTour.getCurrentMatch().getCurrentInning()
				.getCurrentStrikeBatsman().getSafeHeight(), currentTour
				.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman()
				.getEarlyHeight(), currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman().getLateHeight());
		PlayingPlayer strikeBatsman = getCurrentInning()
				.getCurrentStrikeBatsman();
		if (strikeBatsman != null) {
			if (batsman != null) {
				if (strikeBatsman.isLeftHanded()) {
					batsman.reset(
							playerPositionX,
							playerPositionY,
							GameConstants.PLAYER_EXTRA_X,
							GameConstants.PLAYER_POS_DIFF_X,
							currentTour.getCurrentMatch().getCurrentInning()
									.getCurrentBaller().getBallerObject());
				} else {
					batsman.reset(
							playerPositionX,
							playerPositionY,
							0,
							0,
							currentTour.getCurrentMatch().getCurrentInning()
									.getCurrentBaller().getBallerObject());
				}
			}
		}
	}

	public void setNonStrikeBatsman(int playerPos) {
		currentTour.getCurrentMatch().getCurrentInning()
				.setCurrentNonBatsman(playerPos);
	}

	/**
	 * Frees the gameplay assets. The shot arrays become null, so load step 2 must run again before
	 * gameplay paints or updates a shot.
	 */
	public void unLoad() {
		CricketBackground.getInstance().unLoad();
		playerGT.unload();
		userBitmap = null;
		opponentBitmap = null;
		leftShots = null;
		rightShots = null;
		bowlerEngine.unLoad();
		stumpsPack.unLoad();
		stumpsAnimations.unLoad();
		
		tilesGT.unload();
		FielderManager.getInstance().unload();
		batsman.unload();
		gameButtons.unload();
		
		Umpire.getInstance().unload();
		KeeparManager.getInst().unload();
		Constants.BALL.clear();
		transitionAnims.unLoad();
		Constants.BALL_RED.clear();
	}

	public void animationOver(ENAnimation anim) {
		if (anim.equals(pitchMarkerEntry)) {

			switch (internalState) {
			default:
				break;
			}
		}
	}

	public void setExtraBallThrowTime(long currentTimeMillis) {
		extraBallThrowTime = currentTimeMillis;
	}

	public long getRunTimeChecker() {
		return runTimeChecker;
	}

	/**
	 * During fielding, a button press is a run request sent to the opponent with the time since
	 * the hit; otherwise 1 plays a lofted shot and 2 a grounded one.
	 */
	public int buttonClicked(int id) {
		if (internalState == 5) {
			MultiplayerHandler.getInstance().sendRunData(
					id,
					(int) (System.currentTimeMillis() - runTimeChecker));
			RunnerManager.getInst().runAgain(id);

		} else {
			switch (id) {
			case 1: {
				strike(true);
			}
				break;
			case 2: {
				strike(false);
			}
				break;
			}
		}
		return 0;
	}

	public void frameChanged(GAnim anim) {
	}

	public void animationOver(GAnim anim) {
	}

	/**
	 * Called by the run-up at release. The ball must be launched by velocitySelected before the
	 * LBW projection clones it.
	 */
	@Override
	public void ballThrown() {
		velocitySelected();
		WorldOfCricketEngine.getInstance().calculateLBWProjection();
	}

	public boolean isGoneForSizeNFour() {
		return hasGoneForSixFour;
	}

	/**
	 * Credits runs to the bowler, the batsman who faced, and the innings. Milestones are checked
	 * after the batsman's total grows, so 48 plus 4 triggers the fifty once. A four or six stops
	 * the runners; other odd totals swap strike.
	 */
	public void runScored(int run) {
		currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().addRunsGiven(run);
		runsStrikeBatsman.addRunsScored(run);
		if(!runsStrikeBatsman.isFiftyConsidered() && runsStrikeBatsman.getRunsScored()>=50){
			SoundManager.getInstance().playSound(6);
			EffectManager.getInst().setPlainText(50);
			runsStrikeBatsman.setFiftyConsidered(true);
		}
		if(!runsStrikeBatsman.isHundredConsidered() && runsStrikeBatsman.getRunsScored()>=100){
			SoundManager.getInstance().playSound(6);
			EffectManager.getInst().setPlainText(100);
			runsStrikeBatsman.setHundredConsidered(true);
		}
			currentTour.getCurrentMatch().getCurrentInning().addRuns(run);
			WorldOfCricketAchievement.checkAchievement(run);
			currentShotRuns = run;
			if (run == 6) {
				FielderManager.getInstance().resetOtherFielders(null);
				addRunToOver(6);
				EffectManager.getInst().setPlainText(6);
				if(getCurrentMatch().getCurrentInning().isBatting()){
					FlurryAnalyticsData.getInstance().addTotalSix(1);
				}
				
				RunnerManager.getInst().disbaleRunButton(false);
				SoundManager.getInstance().playSound(6);
				SoundDesigher.getInstance().playRunsScoredVoiceOver(6);
				RunnerManager.getInst().stopRunners();
				runsStrikeBatsman.setTotalSix(runsStrikeBatsman.getTotalSix()+1);
				hasGoneForSixFour = true;
			} else if (run == 4) {
				if(getCurrentMatch().getCurrentInning().isBatting()){
					FlurryAnalyticsData.getInstance().addTotalFours(1);
				}
				FielderManager.getInstance().resetOtherFielders(null);
				addRunToOver(4);
				EffectManager.getInst().setPlainText(4);
				RunnerManager.getInst().disbaleRunButton(false);
				SoundManager.getInstance().playSound(6);
				SoundDesigher.getInstance().playRunsScoredVoiceOver(4);
				
				RunnerManager.getInst().stopRunners();
				runsStrikeBatsman.setTotalFour(runsStrikeBatsman.getTotalFour()+1);
				hasGoneForSixFour = true;
				
			} else {
				addRunToOver(run);
				MsgManager.getInst().setPlainText(run + "");
				if (run % 2 != 0) {
					currentTour.getCurrentMatch().getCurrentInning()
							.swapBatsman();
				}
				SoundDesigher.getInstance().playRunsScoredVoiceOver(run);
			}
		

	}

	@Override
	public void runPreSix() {
	}

	/**
	 * Stores the stumps animation code and, unless it is a no-ball, dismisses the striker as
	 * bowled with wicket type 2. In multiplayer the batting side reports it first.
	 */
	public void cleanBowled(int rCode) {
		currentStumpAnim = rCode;
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendBowledSelect();
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
		}
		if (!isNoBall) {
			currentTour.getCurrentMatch().getCurrentInning()
					.strikeBatsmanOut();
			addRunToOver(-1);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1,
					getCurrentBowler().getName(), 2);
			getCurrentBowler().addWicketsTaken(1);
			SoundManager.getInstance().playSound(5);
			SoundManager.getInstance().playSound(10);
			SoundDesigher.getInstance().playBowledVoiceOver();
			KeeparManager.getInst().setState(7);
			EffectManager.getInst().setPlainText(2,StringConstant.BOWLED,
					Constants.ARIAL_B, 800);
			WorldOfCricketAchievement.checkAchievement(-1);
			isCurrentWicket = true;
		}
	}

	/**
	 * In challenge mode 10 wickets end the innings and reaching the target does not. Otherwise a
	 * second innings ends on reaching its target or 10 wickets, and a first innings on 10 wickets.
	 * Completed overs always end it.
	 */
	public boolean isInningOver() {
		if (!isAllOverCompleted) {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning()
						.getWickets() >= 10) {
					return true;
				}
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getUserInning().getRuns() >= WorldOfCricketEngine
						.getInstance().getCurrentMatch().getUserInning()
						.getTarget()) {
					return false;
				}
			} else {
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.isSecondInning()) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getRuns() >= WorldOfCricketEngine.getInstance()
							.getCurrentInning().getTarget()) {
						return true;
					}
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getWickets() >= 10) {
						return true;
					}

				} else {
					if (!WorldOfCricketEngine.getInstance().getCurrentMatch()
							.isSecondInning()
							&& WorldOfCricketEngine.getInstance()
									.getCurrentInning().getWickets() >= 10) {
						return true;
					}
				}
			}
			return false;
			
		} else {
			return true;
		}
	}

	public boolean isAllWicketsFall() {
		return WorldOfCricketEngine.getInstance().getCurrentInning()
				.getWickets() >= 10;
	}

	/**
	 * Like isInningOver, except 10 wickets in a first innings does not end the match.
	 */
	public boolean isMatchOver() {
		if (!isAllOverCompleted) {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning()
						.getWickets() >= 10) {
					return true;
				}
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getUserInning().getRuns() >= WorldOfCricketEngine
						.getInstance().getCurrentMatch().getUserInning()
						.getTarget()) {
					return false;
				}
			} else {
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.isSecondInning()) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getRuns() >= WorldOfCricketEngine.getInstance()
							.getCurrentInning().getTarget()) {
						return true;
					}
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.getWickets() >= 10) {
						return true;
					}

				}
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A caught dismissal, wicket type 0, is skipped on a no-ball, but the run button is disabled
	 * either way.
	 */
	public void catchOut(Fielder f) {
		if (!isNoBall) {
			SoundDesigher.getInstance().playCatchOutVoiceOver();
			getCurrentInning().strikeBatsmanOut();
			addRunToOver(-2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(f.getId(),
					getCurrentBowler().getName(), 0);
			SoundManager.getInstance().playSound(7);
			SoundManager.getInstance().playSound(10);
			getCurrentBowler().addWicketsTaken(1);
			EffectManager.getInst().setPlainText(3,StringConstant.CAUGHT,
					Constants.ARIAL_B, 800);
			WorldOfCricketAchievement.checkAchievement(-1);
			isCurrentWicket = true;
		}
		RunnerManager.getInst().disbaleRunButton(false);
	}

	/**
	 * A run-out, wicket type 1, applies even on a no-ball. It is not added to the bowler's
	 * wickets; 0 means the striker is out and anything else the non-striker.
	 */
	public void runOut(Fielder f, int currentPlayer) {
		SoundManager.getInstance().playSound(10);
		SoundDesigher.getInstance().playRunOutVoiceOver();
		FielderManager.getInstance().setAllFieldersCheerState();
		addRunToOver(-4);
		EffectManager.getInst().setPlainText(4,StringConstant.RUN_OUT,
				Constants.ARIAL_B, 800);
		WorldOfCricketAchievement.checkAchievement(-1);
		isCurrentWicket = true;
		if (currentPlayer == 0) {
			currentTour.getCurrentMatch().getCurrentInning()
					.strikeBatsmanOut();
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(f.getId(),
					getCurrentBowler().getName(), 1);
		} else {
			currentTour.getCurrentMatch().getCurrentInning()
					.nonStrikeBatsmanOut();
			WorldOfCricketEngine.getInstance().getNonStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getNonStrikeBatsman().setWicketStatus(f.getId(),
					getCurrentBowler().getName(), 1);
		}

	}

	/**
	 * In multiplayer the message shows the extras left; with a counter of 1 it reads 1/3.
	 */
	@Override
	public void onWideBall() {
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendWideSelect();
		}
		
		SoundDesigher.getInstance().playWideVoiceOver();
		
		
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
		MsgManager.getInst().setPlainText(
				StringConstant.WIDE_BALL  +"\n"+(3-getCurrentInning().getWideBallCounter()-1)+"/3 Extras allowed",
				Constants.messegingFont, 1000);
		}else{
			MsgManager.getInst().setPlainText(StringConstant.WIDE_BALL,
					Constants.messegingFont, 1000);
		}
		
	}

	@Override
	public void catchTaken() {
		KeeparManager.getInst().setCatchedByKeeper(true);
	}

	/**
	 * Starts the zoom-out after the ball is struck or hits the body. The zoom lasts as long as the
	 * ball takes to cover half the outer ellipse's width, capped at 400 ms. A width of 1248, speed
	 * 20 and visual speed 14 give about 2229 ms, so 400 is used. A zero speed gives infinity, also
	 * capped to 400; at 25 fps or less it is 100 ms.
	 */
	public void switchToZoomOutState() {
			zoomValue = 100.0;
			zoomValueBall = 100.0;
			setInternalState(7);

			double distanceToCoverOuterElipse = cameraSwitchOuterGrid.getWidth() / 2;
			double ballSpeed = Math.sqrt(ball.getVel_x() * ball.getVel_x()
					+ ball.getVel_y() * ball.getVel_y());
			double timeForBallToTravel =  distanceToCoverOuterElipse / ballSpeed ;
			if( ballSpeed != 0){
				timeForBallToTravel = distanceToCoverOuterElipse / ballSpeed ;
				timeForBallToTravel = ( 1000 * timeForBallToTravel / WorldOfCricketBall.getBALL_VISUAL_SPEED());
			}
			if (timeForBallToTravel == 0
					|| timeForBallToTravel > 400) {
				timeForBallToTravel = 400;
			}
			if(currentFPS <= 25){
				timeForBallToTravel = 100 ;
			}
			timeToZoom = timeForBallToTravel;
			setInternalState(7);
	}

	/**
	 * A body hit sends the ball off the body, makes it uncatchable and zooms out without a
	 * dismissal.
	 */
	@Override
	public void onBodyHit() {
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendBodyHitSelect();
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
		}
		runTimeChecker = System.currentTimeMillis();
		ball.setHitedToBody(true);
		
		reflect.calculateReflectionLBW(ball);
		onBodyCollision_or_lbw();
	}

	/**
	 * An LBW, wicket type 3, is skipped on a no-ball, but the ball still deflects and the run
	 * button is disabled.
	 */
	@Override
	public void onLBW() {
		if (MultiplayerHandler.getInstance().isBatting()) {
			MultiplayerHandler.getInstance().sendLBWSelect();
			MultiplayerHandler.getInstance().sendStrikeDetails(
					battingAI.getAiResult(), -1);
		}
		ball.setHitedToBody(true);
		reflect.calculateReflectionLBW(ball);
		runTimeChecker = System.currentTimeMillis();
		if (!isNoBall) {
			currentTour.getCurrentMatch().getCurrentInning()
					.strikeBatsmanOut();
			addRunToOver(-3);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(2);
			WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1,
					getCurrentBowler().getName(), 3);
			getCurrentBowler().addWicketsTaken(1);
			SoundManager.getInstance().playSound(7);
			SoundManager.getInstance().playSound(10);
			SoundDesigher.getInstance().playLBWVoiceOver();
			KeeparManager.getInst().setState(7);
			EffectManager.getInst().setPlainText(5,StringConstant.LBW,
					Constants.ARIAL_B, 800);
			WorldOfCricketAchievement.checkAchievement(-5);
			isCurrentWicket = true;
		}
		onBodyCollision_or_lbw();
		RunnerManager.getInst().disbaleRunButton(false);
	}

	private void onBodyCollision_or_lbw() {
		ball.setCatchable(false);
		
		switchToZoomOutState();
		SoundManager.getInstance().playSound(4);
	}
	
	/**
	 * Routes the back key by top-level state. During gameplay it opens the pause menu, except in
	 * multiplayer or when FTUE forbids pausing.
	 */
	public void OnBackPressed(){
		switch (worldOfCricketEngineState) {
		case 40:
			InningResultMenu.getInstance().OnBackPressed();
			break;
		case 34:
		    if(Constants.CURRENT_PLAY_MODE_STATE == 2){
			Challenges_ResultMenu.getInstance().OnBackPressed();
		    }else if(Constants.CURRENT_PLAY_MODE_STATE == 0){
			QuickPlay_ResultMenu.getInstance().OnBackPressed();
		    }else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			TestMatchResultMenu.getInstance().OnBackPressed();
		    }else{
			ResultMenu.getInstance().OnBackPressed();
		    }
			break;
		case 41:
			WinLooseMenu.getInstance().OnBackPressed();
			break;
		case 36:
			UpgradeMenu.getInstance().OnBackPressed();
			break;
		case 45:
			AllTeamUpgradeMenu.getInstance().OnBackPressed();
			break;
		case 43:
			AutoPlayMenu.getInstance().OnBackPressed();
			break;
		case 33:
			NextBowlerMenu.getInstance().OnBackPressed();
			break;
		case 37:
			BatsmanOutPopupMenu.getInstance().OnBackPressed();
			break;
		case 39:
			BowlerSelection.getInstance().OnBackPressed();
			break;
		case 30:
			PlayerSelection.getInstance().OnBackPressed();
			break;
		case 31:
			ObjectiveMenu.getInstance().OnBackPressed();
			break;
		case 32:
			Multiplayer_ObjectiveMenu.getInstance().OnBackPressed();
			break;
		case 35:
			VersusScreen.getInstance().OnBackPressed();
			break;
		case 28:
		    if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			break;
		    }
		    if (FtueManager.getInstance().canHandlePause()) {
			PauseMenu.getInstance().pauseButtonClicked();
			if (FtueManager.getInstance().getCurrentFtueState() != 17) {
			    WorldOfCricketActivity.apponAds.loadAd(1);
			}
			WorldOfCricketEngine.setWorldOfCricketEngineState(29);
		    }
			break;
			
		case 29:
			if (FtueManager.getInstance().canHandlePause()){
			PauseMenu.getInstance().OnBackPressed();
			}
			break;
			
		case 44:
			InAppPurchaseMenu.getInstance().OnBackPressed();
			break;
		case 38:
			ResetViewScreen.getInstance().onBackPressed();
			break;
		case 46:
			HelpGuide.getInstance().onBackPressed();
			break;
		case 47:
			    FollowOnConfirmationMenu.getInstance().OnBackPressed();
			break;
		case 48:
			OpponentFollowOnMenu.getInstance().OnBackPressed();
			break;
		case 42:
			Multiplayer_WinLooseMenu.getInstance().OnBackPressed();
			break;
		case 52:
			VersusMultiplayerScreen.getInstance().OnBackPressed();
			break;
		default:
			break;
		}
	}

	public PlayingPlayer getStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
	}
	
	public PlayingPlayer getNonStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getNonCurrentStrikeBatsman();
	}
	
	public PlayingPlayer getCurrentBowler() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
	}

	public Bowler getCurrentBowlerObj() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getBallerObject();
	}

	public int getCurrentBowlerId() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().getPlayerId();
	}
	
	
	/**
	 * @return the currentInning
	 */
	public TeamInningStatus getCurrentInning() {
		return currentTour.getCurrentMatch().getCurrentInning();
	}
	/**
	 * Returns false rather than failing when no tour, match or inning exists.
	 */
	public boolean isLeftHandBatsman(){
	    if(currentTour == null || currentTour.getCurrentMatch() == null  || currentTour.getCurrentMatch().getCurrentInning() == null){
		return false;
	    }
	    return currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
	}
	public TeamInningStatus getotherInning() {
		return currentTour.getCurrentMatch().getOtherInning();
	}

	public Match getCurrentMatch() {
		return currentTour.getCurrentMatch();
	}
	
	public Tour getCurrentTour() {
		return currentTour;
	}

	public void setOverCompleted(boolean isOverCompleted) {
		this.isOverCompleted = isOverCompleted;
	}

	public boolean isOverCompleted() {
		return isOverCompleted;
	}

	public int[] getLastOver() {
		return getInstance().getCurrentInning().getLastOver();
	}

	/**
	 * Writes this ball's result into the last-over display. Every dismissal code is stored as -1,
	 * and a -1 slot is never overwritten: after -2, a later single leaves the slot at -1. Zero
	 * runs leave the slot unchanged.
	 */
	public void addRunToOver(int runs) {
		if (getCurrentInning().getCurrentRunIndex() < getInstance().getCurrentInning().getLastOver().length) {
			// a negative run marks the ball and is never overwritten afterwards
			if (runs < 0) {
				getLastOver()[getCurrentInning().getCurrentRunIndex()] = -1;
			}
			if (runs != 0 && getLastOver()[getCurrentInning().getCurrentRunIndex()] >= 0) {
				getLastOver()[getCurrentInning().getCurrentRunIndex()] = runs;
			}
		}
	}

	/**
	 * Clears the last-over display and its index, marks the over as not completed, and resets the
	 * score board's current ball.
	 */
	public void resetLastOver() {
		for (int i = 0; i < getInstance().getCurrentInning().getLastOver().length; i++) {
			getInstance().getCurrentInning().getLastOver()[i] = 0;
		}
		getInstance().getCurrentInning().setCurrentRunIndex(0);
		getInstance().setOverCompleted(false);
		scoreBoard.resetCurrentBallThrown();
	}

	public void setAllOverCompleted(boolean isAllOverCompleted) {
		this.isAllOverCompleted = isAllOverCompleted;
	}

	public boolean isAllOverCompleted() {
		return isAllOverCompleted;
	}

	public GameButtonManager getGameButtons() {
		return gameButtons;
	}

	public Dial getDial() {
		return dial;
	}

	
	/**
	 * Deletes the saved record, then generates the next match only if the current one has status
	 * 2.
	 */
	public void generateNextQuickPlayMatch(){
	    if(currentTour != null){
		deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
		if (currentTour.getCurrentMatch().getMatchStatus() == 2){
		    currentTour.generateNextMatch(Constants.IS_USER_BATTING , Constants.CURRENT_MATCH_DIFFICULTY , Constants.TOTAL_BALLS);
		    battingAI.resetOnce(currentTour ,  !currentTour.getCurrentMatch().isUserFirstBatting()) ;
		}
	    }
	}

	/**
	 * Places the pause button top-right and the help button to its left. In multiplayer both are
	 * disabled.
	 */
	private void loadButtons() {
		// pause Button
		
		int xPadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.xScale)  ;
		int yPadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.yScale) ;
		int w = Constants.SOUND_BUTTON_BG.getWidth();
		int h = Constants.SOUND_BUTTON_BG.getHeight();
		int x = Constants.SCREEN_WIDTH - (w + xPadding) ;
		int y = yPadding ;
		pauseButton.setButtonProperties(Constants.SOUND_BUTTON_BG.getImage() ,Constants.SOUND_BUTTON_SELECTION_BG.getImage() , Constants.PAUSE.getImage() , -1 , x , y , w , h);

		// help Button
		x -= (w + xPadding) ;
		
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			pauseButton.setDisabled(true);
			helpButton.setDisabled(true);
			x = Constants.SCREEN_WIDTH - (w + xPadding) - xPadding - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_DEFAULT_IMG.getWidth(),  playerProfilePer) ;
			
		}else{
			pauseButton.setDisabled(false);
			helpButton.setButtonProperties(Constants.SOUND_BUTTON_BG.getImage() ,Constants.SOUND_BUTTON_SELECTION_BG.getImage() , Constants.HELP_ICON.getImage() , -1 , x , y , w , h);
		}
		
	
	}
	

	/**
	 * In multiplayer, a release over the opponent's frame in the top-right opens a profile dialog.
	 * The dialog is posted to the activity handler so it is built on that handler's thread.
	 */
	public void PlayerHudpointerRelease(int x , int y) {
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
			return;
		}
		
		int rectX  = 		Constants.SCREEN_WIDTH -GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer);
		int rectY  =  0; 
		int  width =  GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer) ;
		int height = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer) ;
		
		if(com.garlevel.worldofcricket.accessories.Util.isInRect(rectX, rectY, width, height, x, y)){
			
			CricketGameActivity.getHandler().post(new Runnable() {
				
				@Override
				public void run() {
				
					final Dialog dialog = new Dialog(CricketGameActivity.getInstance());
					dialog.setContentView(R.layout.opponent);
					dialog.setTitle("Opponent Profile");
					TextView txvw = (TextView)dialog.findViewById(R.id.selectAvtar);
					String stringToDisplay = (" Name:\t  "+PlayerProfileConstant.opponent_playerName+
							"\n Trophies:  "+ PlayerProfileConstant.TOTAL_TROPHY_OPPONENT+
							"\n Wins:    "+ PlayerProfileConstant.TOTAL_WINS_OPPONENT+
							"\n Matches: "+ PlayerProfileConstant.TOTAL_MATCHES_OPPONENT +
							"\n Max Score: "+ PlayerProfileConstant.MAX_SCORE_OPPONENT +
							"\n Version: "+ PlayerProfileConstant.VERSION_OPPONENT );
					txvw.setText(stringToDisplay);
					android.widget.Button declineButton = (android.widget.Button)dialog.findViewById(R.id.declineButton);
					
					dialog.show();
					declineButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					
				}
			});
			
		}
	}

	public void PlayerHudpointerPressed(int x , int y) {
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
			return;
		}
		int rectX  = 		Constants.SCREEN_WIDTH -GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer);
		int rectY  =  0; 
		int  width = GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer) ;
		int height = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer) ;
		
		com.garlevel.worldofcricket.accessories.Util.isInRect(rectX, rectY, width, height, x, y);

	}


	private void paintFirstTimeBatsManInfo(Canvas c , Paint paint ){
	    NewBatsmanMenu.getInstance().paint(c, paint);
	    
	}
	
	
	/**
	 * Draws the opponent's picture and frame top-right with the name below, and the user's
	 * top-left, with default images until the pictures are ready.
	 */
	private void paintPlayerHud(Canvas c, Paint PaintObject) {
		if(opponentBitmap != null){
			GraphicsUtil.drawBitmap(c, opponentBitmap, Constants.SCREEN_WIDTH - opponentBitmap.getWidth(), 0, 0, PaintObject);
		}else{
		    GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_DEFAULT_IMG.getImage() , Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_DEFAULT_IMG.getWidth(),  playerProfilePer) , 0, playerProfilePer, PaintObject );
		}
		GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage() , Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(),  playerProfilePer) , 0, playerProfilePer, PaintObject );
		
		Constants.ARIAL_B.setColor(0x57);
		
		if(PlayerProfileConstant.opponent_playerName  != null && PlayerProfileConstant.opponent_playerName.length() > 0){
			
			Constants.ARIAL_B.drawString(c, PlayerProfileConstant.opponent_playerName, Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth(PlayerProfileConstant.opponent_playerName)>>1)-com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.xScale), GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer)+ com.garlevel.worldofcricket.accessories.Util.getScaleValue(10 , Constants.yScale), 272, PaintObject);
		}else{
		Constants.ARIAL_B.drawString(c, "Opponent", Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth("Opponent")>>1)-com.garlevel.worldofcricket.accessories.Util.getScaleValue(5 , Constants.xScale), GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(),  playerProfilePer)+ com.garlevel.worldofcricket.accessories.Util.getScaleValue(10 , Constants.yScale), 272, PaintObject);
		}

		if(userBitmap != null){
			GraphicsUtil.drawBitmap(c, userBitmap, 0, 0, 0, PaintObject);
		}else{
		    GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_DEFAULT_IMG.getImage() , 0  , 0 , playerProfilePer , PaintObject) ;
		}
		
		
		GraphicsUtil.paintRescaleImage(c, Constants.PROFILE_FRAME_IMG.getImage() , 0  , 0 , playerProfilePer , PaintObject) ;
		GraphicsUtil.paintRescaleImage(c, Constants.INFO_BLUE_IMG.getImage(), Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.INFO_BLUE_IMG.getWidth(), 55), 0, 55, PaintObject);
}




	/**
	 * Draws the pause and help buttons. Help is shown only outside multiplayer, while the user
	 * bats after FTUE step 11 in the pre-delivery and flight states. A pending pause request is
	 * acted on here.
	 */
	private void paintButtons(Canvas c, Paint PaintObject) {
		
		if (!FtueManager.getInstance().canHandlePause()) {
			return;
		}
		
		PaintObject.setAlpha(255);
		if(!MultiplayerHandler.getInstance().isInMultiplaerMode()){
			int currentFtueState = FtueManager.getInstance().getCurrentFtueState();

			if(getWorldOfCricketEngineState() != 29 && getCurrentMatch().getCurrentInning().isBatting() && (currentFtueState > 11)){
				if(internalState == 0
				|| internalState == 8 || internalState == 3
				|| internalState == 1 || internalState == 18
				 || internalState == 17 || internalState == 19){
				    helpButton.setDisabled(false);
				    helpButton.paint(c, PaintObject);
				} else{
				    helpButton.setDisabled(true);
				}
			}else{
				helpButton.setDisabled(true);
			}
		}
		pauseButton.paint(c, PaintObject);
		
		if(isPauseMoveOUT_Inited){
			OnBackPressed();
			isPauseMoveOUT_Inited = false;
		}
	}

	private void onButtonPressed(int x, int y) {
		pauseButton.isButtonPressed(x, y);
		if(helpButton.isButtonPressed(x, y)){
			helpButton.isDisabled();
		}
		
	}




	/**
	 * Releasing the pause button in gameplay switches its icon and sets the flag that paintButtons
	 * acts on next frame; in the pause state it resumes instead. Help opens the help guide outside
	 * multiplayer.
	 */
	private void onButtonReleased(int x, int y) {
		if(pauseButton.isButtonReleased(x, y) ){
		    if (!MultiplayerHandler.getInstance().isInMultiplaerMode() && FtueManager.getInstance().canHandlePause()) {
			if (worldOfCricketEngineState == 29) {
			    PauseMenu.getInstance().OnBackPressed();
			} else {
			    if(FtueManager.getInstance().isFtueComplete() && FtueManager.getInstance().getSessionCount() >= 2){
				WorldOfCricketActivity.apponAds.loadAd(1);
			    }
			    SoundManager.getInstance().playSound(17);
			    pauseButtonMoveOut();
			    
			}
		    }
		}
		
		if(helpButton.isButtonReleased(x, y) && !helpButton.isDisabled()){
			if(!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			    setWorldOfCricketEngineState(46);
			}
			
		}
	}
	
	
	public void pauseButtonMoveIn(){
		pauseButton.setButtonIcon(Constants.PAUSE.getImage());
		isPauseMoveIN_Inited = true ;

	}
	
	public void pauseButtonMoveOut( ){
		pauseButton.setButtonIcon(Constants.RESUME.getImage());
		isPauseMoveOUT_Inited = true ;
	}

	/**
	 * @return the currentShot
	 */
	public BatsmanHittingShots getCurrentShot() {
		return currentShot;
	}
	
	/**
	 * @return the leftShots
	 */
	public GAnim[] getLeftShots() {
		return leftShots;
	}
	
	/**
	 * @return the rightShots
	 */
	public GAnim[] getRightShots() {
		return rightShots;
	}


	/**
	 * @return the reflect
	 */
	public BallReflection getReflect() {
		return reflect;
	}


	/**
	 * @param enableLBWCheck the enableLBWCheck to set
	 */
	public void setEnableLBWCheck(boolean enableLBWCheck) {
		this.enableLBWCheck = enableLBWCheck;
	}

	/**
	 * @return the enableLBWCheck
	 */
	public boolean isEnableLBWCheck() {
		return enableLBWCheck;
	}

	/**
	 * @return the captainAi
	 */
	public CaptainAi getCaptainAi() {
		return captainAi;
	}
	
	/**
	 * Serialises and compresses the tour, then leaves the record name and bytes in Constants.name1
	 * and data1 rather than writing them itself.
	 */
	public void saveCurrentTournamentData(int CURRENT_PLAY_MODE) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			Serilize.serialize(currentTour, bos);
			Constants.name1 = getRmsNameForMode(CURRENT_PLAY_MODE);
			Constants.data1 = CompressionUtils.compress(bos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Reads the saved tour for a mode. Data that fails to decompress is read again and used as
     * stored. Any other failure, or no record, returns null.
     */
    public Tour loadTournamentData(int playMode) {
		try {
			Tour tour = null;
			byte[] mydata = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(playMode));
			if (mydata != null) {
				try {
					mydata = CompressionUtils.decompress(mydata);
				} catch (DataFormatException e) {
					// data not compressed: read it again as stored
					mydata = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(playMode));
				} catch (Exception e) {
					return null;
				}
				ByteArrayInputStream bis = new ByteArrayInputStream(mydata);
				tour = (Tour) Serilize.deserialize(bis, CricketSerilize.getInstance());

			}
			return tour;
		} catch (Exception e) {
			
			return null;
		}
	}
    
	/**
	 * Builds the record name: mode 0 gives appon_tournament_0, and mode 1 adds the tournament
	 * state, for example appon_tournament_1_2.
	 */
	public static String getRmsNameForMode(int mode) {
		switch (mode) {
		case 0:
			return RMS_TOURNAMENT + "_" + mode;
		case 1:
			return RMS_TOURNAMENT + "_" + mode + "_" + Constants.CURRENT_TOURNAMENT_STATE;
		case 2:
			return RMS_TOURNAMENT + "_" + mode;
		case 3:
			return RMS_TOURNAMENT + "_" + mode;
		}

		return RMS_TOURNAMENT + "_" + mode;
	}

	/**
	 * Pauses flight in state 16 and highlights the perfect-timing button so the user can play the
	 * shot.
	 */
	@Override
	public void onWithinPerfectTiming() {
		KeeparManager.keeparAnimLoop = false;
		gameButtons.getBattingScreen().setEnable(true);
		setInternalState(16);
		GameButton timingButton = getGameButtons().getBattingScreen().getGameButton(ScoreChecker.PERFECT_BUTTON_INDEX);
		FtueManager.getInstance().setFtueBlockSize(timingButton.getX(), timingButton.getY(), timingButton.getWidth(), timingButton.getHeight());
		FtueManager.getInstance().setFtueOn(true);

	}

	/**
	 * Deletes the record named for Constants.CURRENT_PLAY_MODE_STATE.
	 */
	public static void deleteTournamentData(int mode) {

		com.garlevel.worldofcricket.accessories.Util.deleteRMS(getRmsNameForMode(Constants.CURRENT_PLAY_MODE_STATE));
	}

	public void selectVelocityStateFromFtuePopup() {
		enableDialDirectionHelp = false;
		readyTheBowler();
		setInternalState(8);
		pointPosition = null;
		enableDialDirectionHelp = false;
		if (FtueManager.getInstance().getBallsThrown() != 2) {
			Dial.disableDial = true;
		}
	}

	/**
	 * During FTUE step 9 and outside FTUE, the correct angle moves on to the velocity bar; in
	 * other FTUE steps it shows the next popup instead.
	 */
	@Override
	public void onUserSelectedCorrectHelpAngle() {
		if (FtueManager.getInstance().isFtueOn()) {
			if (FtueManager.getInstance().getCurrentFtueState() == 9) {
				enableDialDirectionHelp = false;
				readyTheBowler();
				setInternalState(8);
				pointPosition = null;
				enableDialDirectionHelp = false;
				if (FtueManager.getInstance().getBallsThrown() != 2) {
					Dial.disableDial = true;
				}
			} else {
				enableDialDirectionHelp = false;
				if (FtueManager.getInstance().getBallsThrown() != 2) {
					Dial.disableDial = true;
				}
				FtueManager.getInstance().setShowingPopup(true);
				FtueManager.getInstance().resetFtuePopup();
				FtueManager.getInstance().saveRms();
			}
		} else {
			enableDialDirectionHelp = false;
			readyTheBowler();
			setInternalState(8);
			pointPosition = null;
			enableDialDirectionHelp = false;
			if (FtueManager.getInstance().getBallsThrown() != 2) {
				Dial.disableDial = true;
			}
		}
	}
	
	/**
	 * Rebuilds match settings and clears the tour, so the next load creates a new one. Challenge
	 * mode reloads from the designer tables with 18 balls; other modes copy the current match.
	 */
	public void onRestart(){
		
		WorldOfCricketCanvas.IsReloadingGameplay = true;
		
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			Constants.USER_COUNTRY_ID = ChallengesDeseigner.worldCups[ChallengesDeseigner.currentPlayingWorldCupId][0];
			Constants.OPP_COUNTRY_ID = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][0];
			Constants.CURRENT_MATCH_DIFFICULTY = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][1];
			Constants.CURRENT_MATCH_TARGET = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][2];
			Constants.CURRENT_MATCH_TITLE = ChallengesDeseigner.WorldCupsMatchesTittle[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId];
			Constants.TOTAL_BALLS = 18;

		} else {
			Constants.USER_COUNTRY_ID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			Constants.OPP_COUNTRY_ID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			Constants.CURRENT_MATCH_DIFFICULTY = WorldOfCricketEngine.getInstance().getCurrentMatch().getDiffculty();
			Constants.TOTAL_BALLS = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls();
			Constants.CURRENT_MATCH_TARGET = 0;
			Constants.IS_USER_BATTING = getCurrentMatch().isUserFirstBatting();

		}
		WorldOfCricketEngine.getInstance().setCurrentTour(null);
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
		
		
		
	}

	/**
	 * Brings the dismissed batsman back. Catch, bowled and LBW (types 0, 2 and 3) were credited to
	 * the bowler, so one of his wickets is taken off; run-outs never were.
	 */
	public void revivePlayer(PlayingPlayer playerToRevive) {
		// only these wicket types were credited to the bowler
		switch (playerToRevive.getWicketType()) {
		case 0:
		case 2:
		case 3:
			getCurrentBowler().addWicketsTaken(-1);
			break;
		}
		currentTour.getCurrentMatch().getCurrentInning().setWickets(currentTour.getCurrentMatch().getCurrentInning().getWickets() - 1);
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()) {
			WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().setStrikeBatsManSet(true);
		} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()
				&& !WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()) {

			WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().setNonStrikeBatsManSet(true);
		}

		WorldOfCricketEngine.getInstance().getStrikeBatsman().setCurrentPlayerStatus(1);
		WorldOfCricketEngine.setWorldOfCricketEngineState(28);
		WorldOfCricketEngine.getInstance().resetTheView(true, false);
		WorldOfCricketEngine.getInstance().afterBallThrown(false);
		BatsmanOutPopupMenu.getInstance().setVideoRevive(false);
	}

	/**
	 * Adds three balls to the match, changes the bowler and returns to gameplay.
	 */
	public void addExtraBallsTomatch() {
		getCurrentMatch().setTotalBalls(WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalBalls() + 3);
		getCurrentMatch().getCurrentInning().changeBowler();
		WorldOfCricketEngine.setWorldOfCricketEngineState(28);
	}

	/**
	 * Ends the current test innings as if all 10 wickets fell. In the third innings the same
	 * follow-on arithmetic as afterBallThrownTestMatch decides between ending the match and
	 * setting the fourth-innings target.
	 */
	public void declareInnings() {
		boolean matchOver = false;
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
			WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().setWickets(10);
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
				int opponet_score = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
						+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				if (opponet_score < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
					matchOver = true;

				} else {
					int target = opponet_score - WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + 1;
					WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).setTarget(target);

				}

			} else {
				int opponet_score = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
						+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				if (opponet_score < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
					matchOver = true;

				} else {
					int target = opponet_score - WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + 1;
					WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).setTarget(target);

				}

			}

		}

		if (matchOver) {
			TestMatchResultMenu.getInstance().setInternalState(2);
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            	System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 13");

				MultiplayerHandler.getInstance();
				if (MultiplayerHandler.isIsOpponenetLeftTheGame()) {
					MultiplayerHandler.getInstance().disconnectClient(11);

				}
				WorldOfCricketEngine.setWorldOfCricketEngineState(42);
			} else {
				System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 14");

				WorldOfCricketEngine.setWorldOfCricketEngineState(41);
			}
		} else {
			TestMatchResultMenu.getInstance().setInternalState(1);
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            	System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 15");

				MultiplayerHandler.getInstance();
				if (MultiplayerHandler.isIsOpponenetLeftTheGame()) {
					MultiplayerHandler.getInstance().disconnectClient(11);
				}
				WorldOfCricketEngine.setWorldOfCricketEngineState(42);
			} else {
				System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 16");
				WorldOfCricketEngine.setWorldOfCricketEngineState(34);
			}
		}

	}
}
