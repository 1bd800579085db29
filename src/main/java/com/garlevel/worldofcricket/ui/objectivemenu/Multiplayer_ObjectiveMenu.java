/*
 * Singleton menu that shows the objective screen before a multiplayer innings, with each side's
 * name, flag, picture, overs and target, and texts that swap with the tour's wasUserBatting flag.
 * load must run first: it builds the control container from a 1280x800 layout, stores it in
 * MenuHandler and styles controls by numeric id. reset and setText then read those controls back
 * from MenuHandler, and unload clears the stored container. paint dims the screen, draws the
 * container scaled 1.2x about the screen centre, then draws either the engine's timer box or the
 * next button unscaled. Touches are ignored until the container's intro animation ends, and a
 * release on the right button goes through OnBackPressed and its guards. A second set of methods
 * fills three claim slots from the achievement tables, and claiming a slot adds a star effect and
 * coin reward and marks the achievement claimed.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.android.gms.games.Games;

import java.util.Vector;

public class Multiplayer_ObjectiveMenu implements MenuInterface {

    /**
     * The identifier constants are matched in getCustomHeight and getCustomWidth to size a
     * control, and the id constants are matched in paintCustomControl to draw it. The same
     * percentage value goes to both drawBitmap and the rescale helpers, so a flag is drawn at the
     * size its box was measured with.
     */
    public static final int OBJECTIVE_MENU_FLAG_IDENTIFIER = 9001;
    public static final int OBJECTIVE_MENU_FLAG_ID = 20;
    public static final int OBJECTIVE_MENU_FLAG_PERCENAGE = 30;

    /**
     * The opponent flag shares its sizing branch with the user flag. Only the painted image
     * differs, since it is looked up from opponent_flagID.
     */
    public static final int OBJECTIVE_MENU_OPPOENT_FLAG_IDENTIFIER = 9002;
    public static final int OBJECTIVE_MENU_OPPOENT_FALG_ID = 60;

    /**
     * For the tap-to-continue control, the sizing methods return the child's current size
     * unchanged, and paintCustomControl draws text into that box.
     */
    public static final int OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER = 9006;
    public static final int OBJECTIVE_MENU_TOCH_TO_CONTINUE_ID = 48;

    /**
     * Created lazily by getInstance, so field values such as claim slots and blinkCounter carry
     * over between showings of the menu.
     */
    private static Multiplayer_ObjectiveMenu instance;
    public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];

    /**
     * This snapshot of engine state is taken in reset and handed to setText.
     */
    private int CountryId;
    private String bowlerName;
    private int bowlerUpgardeLevelIndex;
    private String maxOvers;
    private int speed;

    private int requiredScore;

    /**
     * Cloned in load so this menu advances its own copy of the hand animation. paintSwipeHelp
     * renders it over one claim slot.
     */
    private ENAnimation handCoinSwipeAnim;
    int[] containerIds = { 14, 24, 27};

    /**
     * Claim slot rectangles are held in unscaled layout coordinates. Hit tests pass them through
     * getScaleX and getScaleValue to match the 1.2x scale the canvas uses when drawing the
     * container. Index i lines up with achievementIds, rewards, message and isObjectiveAchieved.
     */
    int[] ClaimX = new int[3];
    int[] ClaimY = new int[3];
    int[] ClaimW = new int[3];
    int[] ClaimH = new int[3];

    /**
     * Rectangle of the achievements button, also unscaled. onAchievmentPressed scales it the same
     * way as the claim rectangles.
     */
    int achievementX = 0;
    int achievementY = 0;
    int achievementW = 0;
    int achievementH = 0;

    /**
     * Holds the x where a claim press began. -1 means no press is in progress. onClaimdragged
     * measures horizontal travel from it, and onClaimRealeased sets it back to -1.
     */
    int claimXpressed = -1;

    ENAnimation[] claimEffects = new ENAnimation[3];

    /**
     * Each successful claim appends a Claim carrying its own star animation.
     */
    Vector<Claim> claims = new Vector<Claim>();
    Vector<Claim> tempClaims = new Vector<Claim>();
    /**
     * Three parallel slots are filled by resetClaim. An id of -1 marks a slot with no achievement,
     * and its reward stays 0.
     */
    private int[] achievementIds = new int[] { -1, -1, -1};
    private int[] rewards = new int[] { 0, 0, 0};

    String[] message = { "", "", ""};
    String[] targetCurrentValue = { "", "", ""};
    /**
     * Advanced once per paint of the tap-to-continue control and wrapped back to 0 on reaching
     * maxBlinkCounter, so it cycles 0 to 43.
     */
    int blinkCounter = 0;
    int mod = 22;
    int maxBlinkCounter = 44;
    /**
     * One unit scaled by yScale. It lifts the tap-to-continue text slightly above its control's
     * top.
     */
    private int yPadding = Util.getScaleValue(1, Constants.yScale);
    private boolean[] isObjectiveAchieved = { false, false, false};
    /**
     * Both buttons get their positions in loadButtons. The left button is hit-tested before the
     * right one on press and release.
     */
    Button leftButton = new Button();
    Button rightButton = new Button();

    /**
     * Lazy creation, so later calls return the same object and any state set by load or reset.
     */
    public static Multiplayer_ObjectiveMenu getInstance() {
        if (instance == null) {
            instance = new Multiplayer_ObjectiveMenu();
        }
        return instance;
    }

    /**
     * Nothing advances per frame here. The tap-to-continue counter is stepped inside
     * paintCustomControl instead.
     */
    @Override
    public void update() {
    }

    @Override
    public void paint(Canvas g, Paint paint) {

        // The Paint is shared with other drawing, so full alpha is restored before the overlay and
        // container are drawn.
        paint.setAlpha(255);

        // Dims whatever lies behind the menu with a translucent overlay before the menu itself is
        // drawn.
        Tinter.getInstance().paintAplha(g, 160, Tinter.getInstance().getNormalPaint());

        g.save();

        // Scaling about the screen centre maps a point at distance d from the centre to 1.2d.
        // getScaleX repeats this calculation so touch tests line up with what is drawn.
        g.scale(1.2f, 1.2f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);

        MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer().paintUI(g, paint);
        // restore must come before paintButtons; without it the buttons would be scaled too and
        // drawn away from the positions their hit tests use.
        g.restore();
        paintButtons(g, paint);

    }

    /**
     * Draws nothing once the coin swipe help has been seen or when there is no slot. Otherwise the
     * hand is drawn an eighth of the slot's width in from its left edge and a quarter of its
     * height above its top. For example, ClaimX 100, ClaimW 80, ClaimY 200 and ClaimH 40 give a
     * point of (110, 190) in unscaled coordinates.
     */
    private void paintSwipeHelp(Canvas g, Paint paint, int index) {
        if (WorldOfCricketCanvas.isCoinSwipeHelpOver || index == -1) {
            return;
        }
        handCoinSwipeAnim.render(g, ClaimX[index] + (ClaimW[index] >> 3), ClaimY[index] - (ClaimH[index] >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint,
                true);
    }

    /**
     * Control 1's start animation is the container's intro, and load gives it a max timer of 250.
     * The pointer handlers use this check to ignore input until it finishes.
     */
    private boolean isAnimOver() {
        return Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 1).getStartAnimation().isAnimationOver();
    }

    /**
     * Only ids, achieved flags and rewards are cleared here; the message and target texts of slots
     * that stay empty keep their earlier values.
     */
    private void resetClaim() {

        for (int i = 0; i < achievementIds.length; i++) {
            achievementIds[i] = -1;
            isObjectiveAchieved[i] = false;
            rewards[i] = 0;
        }
        // First pass: scans achievement ids 0 to 43 in order and takes up to three that are
        // available for claim, marking each slot achieved.
        int count = 0;
        for (int i =0;i<44;i++) {
            if (WorldOfCricketAchievement.isAvailabelforClaim(i)) {
                achievementIds[count] = i;
                isObjectiveAchieved[count] = true;
                message[count] = WorldOfCricketAchievement.getINFO(i);
                targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                rewards[count] = WorldOfCricketAchievement.getReward(i);
                count++;
                if (count >= 3) {
                    break;
                }
            }
        }
        // Second pass runs only when fewer than three were claimable, and fills the remaining
        // slots with upcoming achievements marked not achieved. For example, if only ids 5 and 12
        // are claimable, they take slots 0 and 1 and the first upcoming id takes slot 2.
        if (count < 3) {
            for (int i =0;i<44;i++) {
                if (WorldOfCricketAchievement.isUpcommingAchievement(i)) {
                    achievementIds[count] = i;
                    isObjectiveAchieved[count] = false;
                    message[count] = WorldOfCricketAchievement.getINFO(i);
                    targetCurrentValue[count] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                    rewards[count] = WorldOfCricketAchievement.getReward(i);
                    count++;
                    if (count >= 3) {
                        break;
                    }

                }

            }
        }
        // Re-lays out the container after the slot contents change.
        Util.reallignContainer(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer());

    }

    @Override
    public void pointerPressed(int x, int y) {
        // Presses during the intro animation are dropped.
        if (!isAnimOver())
            return;
        onButtonPressed(x, y);

    }

    @Override
    public void pointerDragged(int x, int y) {
    }

    @Override
    public void pointerReleased(int x, int y) {
        // Releases also wait for the wallet's coin animation, so a new action cannot start while
        // coins are still flying.
        if (!isAnimOver() || !WalletHud.getInstance().isCoinAnimOver()) {
            return;
        }
        onButtonReleased(x, y);

    }

    /**
     * Only the starting x is kept, because a swipe is judged by rightward travel alone.
     */
    private void onClaimPressed(int x, int y) {
        claimXpressed = x;
    }

    /**
     * A swipe counts once the pointer has moved right by more than a quarter of slot 0's unscaled
     * width, for example more than 20 px when ClaimW[0] is 80. Each achieved slot whose scaled
     * rectangle contains the current point is then claimed at its scaled centre. The claim clears
     * that slot's achieved flag, so further drag events cannot claim it again.
     */
    private void onClaimdragged(int x, int y) {
        if (claimXpressed != -1) {
            if ((x - claimXpressed) > (ClaimW[0] >> 2)) {
                for (int index = 0; index < ClaimX.length; index++) {
                    if (isObjectiveAchieved[index]
                            && Util.isInRect((int) getScaleX(ClaimX[index], Constants.SCREEN_WIDTH), (int) getScaleX(ClaimY[index], Constants.SCREEN_HEIGHT), (int) getScaleValue(ClaimW[index]),
                                    (int) getScaleValue(ClaimH[index]), x, y)) {
                        onClaimPressed(
                                index,
                                (int) getScaleX(ClaimX[index], Constants.SCREEN_WIDTH) + ((int) getScaleValue(ClaimW[index]) >> 1),
                                (int) getScaleX(ClaimY[index], Constants.SCREEN_HEIGHT) + ((int) getScaleValue(ClaimH[index]) >> 1),
                                rewards[index]);
                    }
                }
            }
        }
    }

    /**
     * On release, the same containment test runs without any distance threshold, so a tap that
     * starts a press and ends inside an achieved slot also claims it. The press is cleared
     * afterwards either way.
     */
    private void onClaimRealeased(int x, int y) {
        if (claimXpressed != -1) {

            for (int index = 0; index < ClaimX.length; index++) {
                if (isObjectiveAchieved[index]
                        && Util.isInRect((int) getScaleX(ClaimX[index], Constants.SCREEN_WIDTH), (int) getScaleX(ClaimY[index], Constants.SCREEN_HEIGHT), (int) getScaleValue(ClaimW[index]),
                                (int) getScaleValue(ClaimH[index]), x, y)) {
                    onClaimPressed(index,
                            (int) getScaleX(ClaimX[index], Constants.SCREEN_WIDTH) + ((int) getScaleValue(ClaimW[index]) >> 1),
                            (int) getScaleX(ClaimY[index], Constants.SCREEN_HEIGHT) + ((int) getScaleValue(ClaimH[index]) >> 1), rewards[index]);
                }
            }

        }

        claimXpressed = -1;

    }

    /**
     * Tests the scaled achievements rectangle. On a hit it opens the Google Play Games
     * achievements screen if the player is signed in. It returns true on any hit, signed in or
     * not, so a caller can treat the touch as consumed.
     */
    private boolean onAchievmentPressed(int x, int y) {

        if (Util.isInRect((int) getScaleX(achievementX, Constants.SCREEN_WIDTH), (int) getScaleX(achievementY, Constants.SCREEN_HEIGHT), (int) getScaleValue(achievementW),
                (int) getScaleValue(achievementH), x, y)) {

            if (CricketGameActivity.getInstance().isSignedIn()) {

                CricketGameActivity.getInstance().startActivityForResult(
                        Games.Achievements.getAchievementsIntent(CricketGameActivity.getInstance().getApiClient()), 0);
            }

            return true;
        }
        return false;
    }

    /**
     * Claims slot index at screen point (x, y): it adds a star effect and a coin effect worth
     * reward there, marks the achievement claimed, and clears the slot's achieved flag. The first
     * claim also marks the swipe help as seen and saves that choice, so paintSwipeHelp and the
     * back-press guard stop applying.
     */
    private void onClaimPressed(int index, int x, int y, int reward) {

        // The star animation is cloned so that several claims can play at once without sharing
        // frame state. The Claim constructor rewinds it.
        claims.add(new Claim(x, y, AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone()));

        CoinCollection.addCoinEffect(x, y, (reward));
        WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);

        isObjectiveAchieved[index] = false;
        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver) {
            WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
            WorldOfCricketCanvas.saveCoinSwipeHelp();
        }
    }

    // maps a coordinate into the menu's 1.2x scale around the given extent's centre
    private float getScaleX(int x, int w) {
        // Example with w 1280: the centre is 640, and x 100 gives 100 + (100 - 640) * 0.2 = -8,
        // while x 1000 gives 1072. The int cast truncates toward zero before the value is returned
        // as a float.
        return (int) (x + ((x - w * .5f) * (1.2f - 1)));
    }

    private float getScaleValue(int w) {
        // Sizes scale by 1.2 with no shift, for example 80 becomes 96.
        return 1.2f * w;
    }

    @Override
    public void load() {
        // Animation 10 of the coin swipe group is cloned so this menu keeps its own playback
        // position.
        handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();

        try {
            // The resource slots are registered before Util.loadContainer parses the layout, and
            // cleared in the second block once the controls exist. The layout is designed for
            // 1280x800 and scaled to the screen size.
            loadButtons();
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            ResourceManager.getInstance().setImageResource(1, Constants.PROFILE_DEFAULT_IMG.getImage());
            ResourceManager.getInstance().setImageResource(2, Constants.PROFILE_FRAME_IMG.getImage());
            ResourceManager.getInstance().setImageResource(0, null);
            MenuHandler
                    .getInstance()
                    .setMultiPlayer_objectiveMenuContainer(
                            Util.loadContainer(GTantra.getFileByteData("/multiplayer_OjectiveMenu.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
                                    Constants.SCREEN_HEIGHT, true));
            // The event callback reads the source id of events 4 and 0 but changes no state.
            MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4 || event.getEventId() == 0) {
                        event.getSource().getId();
                    }

                }
            });

        } catch (Exception e) {
            // Each block logs and swallows its own exceptions, so load does not throw and the
            // styling block still runs after a failure in the first.
            e.printStackTrace();
        }

        try {

            ResourceManager.getInstance().clear();

            Control control = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 1);
            // The main panel's width weight is 58, or 70 when resources come from the lres
            // directory. Its 250 intro timer is what isAnimOver waits on.
            control.setWidthWeight(58);

            if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                control.setWidthWeight(70);
            }

            control.setHeightWeight(60);
            control.getStartAnimation().setMaxTimer(250.0f);

            // Controls 2, 13, 59, 3, 6 and 57 get fixed fill colours with white borders. Their
            // selection colours are set equal so the look does not change when selected.
            control = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 2);
            control.setBgColor(0xff353d6b);
            control.setSelectionBgColor(0xff353d6b);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);
            control.setBgType(2);

            control = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 13);
            control.setBgColor(0xffdfb026);
            control.setSelectionBgColor(0xffdfb026);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);

            control = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 59);
            control.setBgColor(0xff3966aa);
            control.setSelectionBgColor(0xff3966aa);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);

            control = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 3);
            control.setBgColor(0x80000000);
            control.setSelectionBgColor(0x80000000);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);

            control = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 6);
            control.setBgColor(0x90000000);
            control.setSelectionBgColor(0x90000000);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);

            control = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 57);
            control.setBgColor(0x90000000);
            control.setSelectionBgColor(0x90000000);
            control.setBorderColor(0xffffffff);
            control.setSelectionBorderColor(0xffffffff);

            // Title text for the objective panel.
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 4);
            textControl.setPallate(9);
            textControl.setSelectionPallate(9);
            textControl.setText(StringConstant.OBJECTIVE);

            ((Container) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 3)).removeChildren(Util.findControl(MenuHandler.getInstance()
                    .getMultiPlayer_objectiveMenuContainer(), 11));

            // Child 11 has just been removed from container 3, so the container is realigned to
            // close the gap it leaves.
            Util.reallignContainer(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void unload() {
        // Drops the container, so load must run again before reset, setText or paint look controls
        // up.
        MenuHandler.getInstance().setMultiPlayer_objectiveMenuContainer(null);
    }

    @Override
    public void reset() {

        // Requires a current match, inning and bowler in the engine. The bowler's upgrade level
        // decides the maximum speed read here.
        PlayingPlayer bolwer = WorldOfCricketEngine.getInstance().getCurrentBowler();
        this.CountryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
        this.requiredScore = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget();
        this.maxOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalOvers();
        UpgradeLevel bowlingUpgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(bolwer);
        this.bowlerUpgardeLevelIndex = bolwer.getUpgradeLevelIndex();
        this.speed = UpgradeManager.getInst().getMaxBowlingSpeed(bowlingUpgradeLevel, bolwer);
        this.bowlerName = bolwer.getName() ;

        // Fills the container's texts from the snapshot just taken, so reset must follow load.
        setText(CountryId, requiredScore, maxOvers, speed, bowlerName);
    }

    /**
     * Pairs of controls get mirrored texts chosen by wasUserBatting. With a target of 150 and the
     * user not batting, control 16 shows "150" and 17 shows RUN, while 66 shows "10" and 67 shows
     * WICKET; if the user was batting, the two pairs swap. Controls 71 and 72 swap BOWLING_1 and
     * BATTING_1 the same way.
     */
    private void setText(int countryId, int requiredScore, String maxOvers, int speed, String bowlerName) {

        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 54);
        textControl.setPallate(40);
        textControl.setSelectionPallate(40);
        textControl.setText(StringConstant.NEEDS);
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 65);
        textControl.setPallate(40);
        textControl.setSelectionPallate(40);
        textControl.setText(StringConstant.NEEDS);
        
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 16);
        textControl.setPallate(23);
        textControl.setSelectionPallate(23);
        if(WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting)
            textControl.setText("10");
        else
        textControl.setText(requiredScore + "");
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 66);
        textControl.setPallate(23);
        textControl.setSelectionPallate(23);
        if(WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting)
            textControl.setText(requiredScore + "");
        else
            textControl.setText("10");
        

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 17);
        textControl.setPallate(40);
        textControl.setSelectionPallate(40);
        if(WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting)
            textControl.setText(StringConstant.WICKET);
        else
            textControl.setText(StringConstant.RUN);
            
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 67);
        textControl.setPallate(40);
        textControl.setSelectionPallate(40);
        if(WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting)
            textControl.setText(StringConstant.RUN);
        else
            textControl.setText(StringConstant.WICKET);

        // Names come from the shared multiplayer profile fields, not from the engine state that
        // reset read.
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 18);
        textControl.setPallate(24);
        textControl.setSelectionPallate(24);
        textControl.setText(PlayerProfileConstant.playerName); 
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 61);
        textControl.setPallate(24);
        textControl.setSelectionPallate(24);
        textControl.setText(PlayerProfileConstant.opponent_playerName);       
        
        // Both sides show the same over count, taken from the match's total overs.
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 19);
        textControl.setPallate(32);
        textControl.setSelectionPallate(32);
        textControl.setText(maxOvers + " " + StringConstant.OVERS); 
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 69);
        textControl.setPallate(32);
        textControl.setSelectionPallate(32);
        textControl.setText(maxOvers + " " + StringConstant.OVERS); 
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 71);
        textControl.setPallate(18);
        textControl.setSelectionPallate(18);
        if(WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting){
            textControl.setText(StringConstant.BOWLING_1  );
        }else{
            textControl.setText(StringConstant.BATTING_1  );
        }
        
        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 72);
        textControl.setPallate(32);
        textControl.setSelectionPallate(32);
        if(WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting){
            textControl.setText(StringConstant.BATTING_1  );
        }else{
            textControl.setText(StringConstant.BOWLING_1  );
        }
        
        // Panel heights follow the current inning's isBatting, which is a different flag from the
        // wasUserBatting used for the texts above. When batting, control 3 gets 88 and control 5
        // gets 68; otherwise 70 and 88.
        if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
            Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 3).setHeightWeight(88);
            Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 5).setHeightWeight(68);
        }else{
            Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 3).setHeightWeight(70);
            Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 5).setHeightWeight(88);
        }
        
        // A profile picture is set only when one is present, scaled to the default profile image's
        // size. When it is absent, the control keeps the image the layout gave it.
        if (PlayerProfileConstant.opponentPic != null) {
            ImageControl opponent_imageControl = (ImageControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 63);
            opponent_imageControl.setBgImage(GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, Constants.PROFILE_DEFAULT_IMG.getWidth(), Constants.PROFILE_DEFAULT_IMG.getHeight()));
        }

        if (PlayerProfileConstant.profilePic != null) {
            ImageControl userImage = (ImageControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 56);
            userImage.setBgImage(GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, Constants.PROFILE_DEFAULT_IMG.getWidth(), Constants.PROFILE_DEFAULT_IMG.getHeight()));
        }

        
        // Realigns once, after all texts and height weights have changed.
        Util.reallignContainer(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer());
    }

    @Override
    public void paintCustomControl(Canvas g, int id, int identifier, final int xPos, final int yPos, int width, int height, Paint paint) {
        // Dispatches on the control id, not on the identifier that the sizing methods use.
        switch (id) {
        case OBJECTIVE_MENU_FLAG_ID: {
            
            // Draws the user's flag using the same percentage that getCustomWidth and
            // getCustomHeight sized the box with.
            GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), xPos, yPos, 0, true, Multiplayer_ObjectiveMenu.OBJECTIVE_MENU_FLAG_PERCENAGE, paint);

            break;
        }
        case OBJECTIVE_MENU_OPPOENT_FALG_ID: {
            GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), xPos, yPos, 0, true, Multiplayer_ObjectiveMenu.OBJECTIVE_MENU_FLAG_PERCENAGE, paint);

            break;
        }

        case OBJECTIVE_MENU_TOCH_TO_CONTINUE_ID: {

            // The colour is set on every paint because the font object is shared through Constants
            // and may have been changed by other drawing.
            Constants.ARIAL_B.setColor(48);
            Constants.ARIAL_B.drawPage(g, StringConstant.TAP_TO_CONTINUE, xPos, yPos - yPadding, width, height, 272, paint);

            // The counter runs independently of the text drawn above, stepping once per paint and
            // wrapping from 43 to 0.
            blinkCounter++;
            if (blinkCounter >= maxBlinkCounter) {
                blinkCounter = 0;
            }

            break;
        }

        }
    }

    @Override
    public void OnBackPressed() {
        // While the swipe help is unseen, leaving is blocked if any slot still holds an unclaimed
        // achievement.
        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver) {
            if (isObjectiveAchieved[0] || isObjectiveAchieved[1] || isObjectiveAchieved[2]) {
                return;
            }
        }
        // In multiplayer mode this returns without changing the engine state, so the next button
        // and the back key have no effect there.
        if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
            return;
        }
        // The engine state chosen depends on whether the current inning is a batting one.
        if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
        } else {
           
            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
        }
        
    }

    /**
     * Both flag identifiers get the rescaled flag height. Tap-to-continue keeps its laid-out
     * height, and any other id gets 0.
     */
    public int getCustomHeight(int id, int currentChildHeight) {
        switch (id) {
        case OBJECTIVE_MENU_FLAG_IDENTIFIER:
        case OBJECTIVE_MENU_OPPOENT_FLAG_IDENTIFIER:
            return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, Multiplayer_ObjectiveMenu.OBJECTIVE_MENU_FLAG_PERCENAGE);
        case OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER: {
            return currentChildHeight;
        }
        }
        return 0;
    }

    /**
     * Same as getCustomHeight but for width, using the flag width.
     */
    public int getCustomWidth(int id, int currentChildWidth) {
        switch (id) {
        case OBJECTIVE_MENU_FLAG_IDENTIFIER:
        case OBJECTIVE_MENU_OPPOENT_FLAG_IDENTIFIER:
            return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, Multiplayer_ObjectiveMenu.OBJECTIVE_MENU_FLAG_PERCENAGE);
        case Multiplayer_ObjectiveMenu.OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER:
            return currentChildWidth;
        }
        return 0;
    }

    // add button code
    private void loadButtons() {

        // Both buttons sit a scaled 5 units above the bottom edge, 15 units in from the left or
        // right, at the background image's unscaled size. For example, a screen height of 800, a
        // button height of 100 and padding 5 give y = 695.
        int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
        int buttonYPadding = Util.getScaleValue(5, Constants.yScale);

        int buttonW = Constants.BUTTON_BG.getWidth();
        int buttonH = Constants.BUTTON_BG.getHeight();

        int buttonX = 0;
        int buttonY = 0;

        buttonX = buttonXPadding;
        buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

        buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
        buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

    }

    /**
     * In multiplayer mode the engine's timer box is drawn instead of the next button. These draws
     * happen after the canvas is restored, so they are not scaled.
     */
    private void paintButtons(Canvas g, Paint paint) {
        if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
            WorldOfCricketEngine.getInstance().getTimerBox().paint(g, paint);
            return;
        } else {
            rightButton.paint(g, paint);
        }
    }

    /**
     * The right button is tested only when the press is not on the left button.
     */
    private void onButtonPressed(int x, int y) {
            if (!leftButton.isButtonPressed(x, y)) {
                rightButton.isButtonPressed(x, y);
            }
    }

    private void onButtonReleased(int x, int y) {
        // Acts only when the release misses the left button and hits the right one. Because of
        // short-circuiting, the right button is not checked after a left hit. The click sound
        // plays, then OnBackPressed applies its guards before changing the engine state.
        if (!leftButton.isButtonReleased(x, y) && rightButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();
        }

    }

    /**
     * A star effect placed at a claim point. The owner can drop an entry once isOver reports the
     * animation finished.
     */
    class Claim {

        int x, y;
        ENAnimation animation;

        public Claim(int x, int y, ENAnimation anim) {
            this.x = x;
            this.y = y;
            this.animation = anim;
            // Rewinding here makes each claim start its effect from the first frame, even though
            // the animation was cloned.
            this.animation.reset();
        }

        public void paint(Canvas g, Paint paint) {

            // Nothing is rendered after the animation ends, so a finished Claim left in the list
            // draws nothing.
            if (!animation.isAnimOver()) {
                animation.render(g, x, y, AnimHandler.STARS_ANIM_GROUP, paint, false);
            }
        }

        public boolean isOver() {
            return animation.isAnimOver();
        }
    }
}
