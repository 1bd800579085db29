/*
 * Drives the post-match result screen: it builds the scorecard menu from a packaged layout, fills
 * it from the engine's current match, reports the outcome to analytics and to the active tour or
 * challenge, and then routes Home and Next presses to the next canvas state. load must run before
 * reset, because reset, setText and setValues look up controls in the container that load installs
 * in MenuHandler, and the panel painters use the animation load fetches. reset computes the
 * outcome first, because sendResult and setText read the isWon and isdraw values that
 * calculateResult sets. The static fetched flags and lists are shared with code outside this
 * class. update consumes them to rebuild the friends and global leaderboard tabs, and Home and
 * Next do nothing until update has saved the game and reset has finished.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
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
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.facebook.AccessToken;
import com.server.ServerConstant;

import java.util.ArrayList;

/**
 * Single shared result screen. MenuHandler holds its container, and the MenuInterface callbacks
 * forward drawing, touch and lifecycle events to it.
 */
public class QuickPlay_ResultMenu implements MenuInterface {
	/**
	 * Set to true from outside this class when new global leaderboard entries are ready. update
	 * rebuilds the global tab and clears the flag back to false.
	 */
	public static boolean IS_GLOBAL_DATA_FETCHED = false;
	/**
	 * Friends-tab counterpart of IS_GLOBAL_DATA_FETCHED, consumed and cleared the same way by
	 * update.
	 */
	public static boolean IS_FRIEND_DATA_FETCHED = false;
	/**
	 * Global leaderboard rows. Each element is itself a control and is added directly as a child
	 * of the global scroll container; setValues shows a loading or connection message while the
	 * list is empty.
	 */
	public static ArrayList<FriendsAndGloble> GloblesArrayList = new ArrayList<FriendsAndGloble>();
	/**
	 * Friends leaderboard rows, attached to the friends scroll container. Its size also picks the
	 * default tab in setValues.
	 */
	public static ArrayList<FriendsAndGloble> friendsArrayList = new ArrayList<FriendsAndGloble>();

	/**
	 * Control id of the friends scroll container. The global scroll container is found at this id
	 * plus 2, that is 99.
	 */
	public static final int OBJETIVE_CONTROL_ID3 = 97;
	/**
	 * Created lazily by getInstance and never replaced afterwards.
	 */
	private static QuickPlay_ResultMenu instance;
	/**
	 * Custom-painted control for the right-hand score panel, drawn by paintOpponentBg via
	 * paintCustomControl.
	 */
	public static final int OPPONENT_BG_CONTROL_ID = 43;
	/**
	 * Custom-painted control for the left-hand score panel, drawn by paintUserBg.
	 */
	public static final int USER_BG_CONTROL_ID = 41;
	/**
	 * Star controls 72 to 74 map in order to isObjectiveAchieved entries 0 to 2.
	 */
	public static final int STAR_CONTROL_ID1 = 72;
	public static final int STAR_CONTROL_ID2 = 73;
	public static final int STAR_CONTROL_ID3 = 74;
	/**
	 * Tick controls 80, 82 and 85 map in order to isObjectiveAchieved entries 0 to 2, the same
	 * entries as the stars.
	 */
	public static final int TICK_MARK_CONTROL_ID1 = 80;
	public static final int TICK_MARK_CONTROL_ID2 = 82;
	public static final int TICK_MARK_CONTROL_ID3 = 85;
	/**
	 * Identifier for which getCustomWidth and getCustomHeight return the score-panel size; every
	 * other identifier gets 0.
	 */
	public static final int BG_CONTROL_INDENTIFIER = 11111;
	public static final int STAR_CONTROL_INDENTIFIER = 11112;
	public static final int INNING_MENU_FLAG_IDENTIFIER = 11114;
	/**
	 * Both country names are set by setText. They are drawn as panel titles outside multiplayer
	 * and are also used to measure title height.
	 */
	String opponentTeamCountryName;
	String userTeamCountryName;
	/**
	 * Flag and name lookup ids. setText assigns the team that batted first to userTeamId, so the
	 * left panel always shows the first innings.
	 */
	int opponentTeamID, userTeamId;
	/**
	 * Pre-formatted overs text for each panel, such as "19.4 " followed by the overs word, built
	 * in setText.
	 */
	String opponentTeamOvers, userTeamOvers;
	/**
	 * Pre-formatted "runs/wickets" text for each panel, such as "156/7".
	 */
	String opponentTeamScore, userTeamScore;
	/**
	 * Default profile image, rescaled on each reset to the flag box size. It is drawn in
	 * multiplayer whenever the matching player picture has not been scaled yet.
	 */
	Bitmap bitmap = null;
	/**
	 * Player pictures scaled once by update to the flag box width and height. resetOpponentProfile
	 * clears them so the next update rescales them from the current profile pictures.
	 */
	Bitmap opponent_bitmap = null, user_bitmap = null;
	/**
	 * Guards that stop update from rescaling a picture on every call. Each turns true once its
	 * picture has been scaled.
	 */
	boolean opponent_bool = false, user_bool = false;
	/**
	 * Starts true. reset sets it to false and the next update saves the game and sets it back.
	 * Home and Next return early while it is false, so the player cannot leave before the save.
	 */
	private boolean isSaved = true;
	/**
	 * Copied from the server draw flag in calculateResult. When true it replaces the won or lost
	 * headline with the draw text and blanks the margin line.
	 */
	private boolean isdraw = false;
	/**
	 * False from the start of load or reset until reset has filled every control. Home and Next
	 * refuse to act while it is false.
	 */
	private boolean isAllCalulationOver = false;

	/**
	 * Score-panel background animation taken from the score-effect group in load. Both panel
	 * painters call it without a null check, so load must have run first.
	 */
	private ENAnimation bgAnim = null;
	private static final int STAR_PERCENAGE = 120;
	private static final int TICK_PERCENAGE = 120;
	/**
	 * Percentage passed to the flag drawing and rescale helpers. The same value sizes the flag,
	 * positions the name after it and centres the multiplayer flag.
	 */
	private static final int FLAG_PERCENAGE = 30;
	/**
	 * Cleared to 0 by calculateResult and passed to the tour by sendResult in tournament states 3
	 * and 4.
	 */
	int bonusPoint = 0;
	/**
	 * Horizontal gap, scaled to screen width, between the scaled flag and the name drawn to its
	 * right.
	 */
	private int textPadding = Util.getScaleValue(10, Constants.xScale);
	/**
	 * One flag per objective row, read only by the star and tick painters; true draws the achieved
	 * frame.
	 */
	boolean[] isObjectiveAchieved = { true, true, false };

	/**
	 * Pairs of text control ids, name cell then runs cell, for the three batting rows of the left
	 * panel. Runs cell positions also anchor the not-out stars.
	 */
	int[][] userBatsManIds = { { 18, 20 }, { 23, 24 }, { 27, 28 } };
	/**
	 * Name and runs control id pairs for the three batting rows of the right panel.
	 */
	int[][] oppBatsManIds = { { 48, 49 }, { 52, 53 }, { 56, 57 } };

	/**
	 * A false entry means that batsman is not out, and paint draws a "*" beside his runs. setText
	 * overwrites every entry on each reset.
	 */
	boolean[] isUserBatsManOut = { true, true, true };
	boolean[] isOppBatsManOut = { true, true, true };

	/**
	 * Name and runs text for each left-panel batting row. setText overwrites all six entries on
	 * each reset, and they are upper-cased when written to the cells.
	 */
	String[][] userBatsManValues = { { "VIRAT KHOLI", "123" }, { "M.S.DHONI", "70" }, { "S. KUMAR", "50" } };

	/**
	 * Right-panel counterpart of userBatsManValues, overwritten the same way by setText.
	 */
	String[][] oppBatsManValues = { { "GETWELL", "123" }, { "M. BAILS", "70" }, { "E. LOPES", "50" } };

	/**
	 * Name and figures control id pairs for the three bowling rows of the left panel.
	 */
	int[][] userBallerIds = { { 31, 32 }, { 35, 36 }, { 39, 40 } };
	int[][] oppBallerIds = { { 61, 62 }, { 65, 66 }, { 69, 70 } };

	/**
	 * Bowler name and "wickets-runs" figure for each left-panel bowling row, rewritten by setText.
	 */
	String[][] userBallerValues = { { "BOWLER", "3-54" }, { "BOWLER", "4-60" }, { "FAST BOWLER", "3-40" } };

	String[][] oppBallerValues = { { "BOWLER", "3-54" }, { "BOWLER", "4-60" }, { "FAST BOWLER", "3-40" } };

	/**
	 * Screen position of the not-out "*" for each left-panel batting row. setText fills it, in the
	 * same unscaled coordinates the container uses before paint applies its 1.1 zoom.
	 */
	int[][] userBatsManStarActualXY = new int[3][2];
	int[][] OppBatsManStarActualXY = new int[3][2];
	private int padding = Util.getScaleValue(2, Constants.yScale);
	/**
	 * Canvas scale applied to the score panels when the resource directory is "lres".
	 * getCustomWidth and getCustomHeight report panel size with the same factors so layout and
	 * drawing agree.
	 */
	private float l_xScaleFactor = 0.85f;
	private float l_yScaleFactor = 0.85f;
	private int offset = Util.getScaleValue(2, Constants.yScale);

	/**
	 * leftButton is Home and rightButton is Next. loadButtons positions both at the bottom corners
	 * in screen coordinates.
	 */
	Button leftButton = new Button();
	Button rightButton = new Button();
	/**
	 * Copied from the server win flag in calculateResult. It picks the headline, the margin text,
	 * the analytics event and the tour callback.
	 */
	private boolean isWon = false;
	private boolean isDraw = false;

	/**
	 * Rebuilds the friends tab from friendsArrayList. Each row is attached to the container before
	 * its init runs, and the whole menu is realigned afterwards so the scroll container lays out
	 * the new children. An empty list leaves the tab blank.
	 */
	public void setFriendsLeaderboard() {
		ScrollableContainer scroCont15 = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), OBJETIVE_CONTROL_ID3));
		// Clearing first keeps rows from doubling when this runs again for a later fetch.
		scroCont15.removeAll();
		scroCont15.setBorderThickness(0);
		System.out.println("playblazer: SIZE friendsArrayList" + friendsArrayList.size());
		for (int i = 0; i < friendsArrayList.size(); i++) {
			FriendsAndGloble friendsAndGlobles = friendsArrayList.get(i);
			scroCont15.addChildren(friendsAndGlobles);
			friendsAndGlobles.init();
		}
		Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());
	}

	/**
	 * Rebuilds the global tab, container id 99, from GloblesArrayList in the same attach-then-init
	 * order as the friends tab, then realigns the menu.
	 */
	public void setGlobalLeaderboard() {
		ScrollableContainer scroCont16 = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), (QuickPlay_ResultMenu.OBJETIVE_CONTROL_ID3 + 2)));
		scroCont16.removeAll();
		scroCont16.setBorderThickness(0);
		System.out.println("VOLLEY: setGlobalLD SIZE GloblesArrayList" + GloblesArrayList.size());
		for (int i = 0; i < GloblesArrayList.size(); i++) {
			FriendsAndGloble friendsAndGlobles = GloblesArrayList.get(i);
			scroCont16.addChildren(friendsAndGlobles);
			friendsAndGlobles.init();
		}
		Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());
	}

	/**
	 * Resets both leaderboard tabs to placeholder rows while data is pending, and styles and
	 * chooses the tabs. reset calls it after setText. Both containers are cleared here, so any
	 * rows shown earlier stay gone until update sees a fetched flag and refills them.
	 */
	public void setValues() {

		ScrollableContainer scroCont15 = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), OBJETIVE_CONTROL_ID3));
		scroCont15.removeAll();
		scroCont15.setBorderThickness(0);

		ScrollableContainer scroCont16 = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), (QuickPlay_ResultMenu.OBJETIVE_CONTROL_ID3 + 2)));
		scroCont16.removeAll();
		scroCont16.setBorderThickness(0);

		System.out.println("VOLLEY:  SIZE GloblesArrayList :" + GloblesArrayList.size());
		System.out.println("VOLLEY:  SIZE friendsArrayList :" + friendsArrayList.size());
		// With no global rows yet, one full-size placeholder is shown. Its message reads loading
		// when the device is online and asks the player to check the connection otherwise.
		if (GloblesArrayList.size() <= 0) {
			System.out.println("VOLLEY: : setIsLoadingEntry true");
			SignAndLoading signAndLoadings = new SignAndLoading();
			if (CricketGameActivity.checkInternetConnection()) {
				signAndLoadings.setMsg(StringConstant.LOADING);
			} else {
				signAndLoadings.setMsg(StringConstant.CHECK_CONNECTION);
			}
			signAndLoadings.setIsLoadingEntry(true);
			signAndLoadings.init(scroCont16.getWidth(), scroCont16.getHeight());
			scroCont16.addChildren(signAndLoadings);
		}

		// A Facebook id counts as linked only when it is non-null and longer than one character;
		// otherwise the else branch shows a sign-in entry with login marked unsuccessful.
		if (ServerConstant.USER_PROFILE.getFbid() != null && ServerConstant.USER_PROFILE.getFbid().length() > 1) {

			// A linked id still shows the sign-in entry as unsuccessful when the SDK has no
			// current access token or it has expired. Only a live token marks login as successful.
			if (AccessToken.getCurrentAccessToken() == null || AccessToken.getCurrentAccessToken().isExpired()) {

				SignAndLoading signAndLoading = new SignAndLoading();
				signAndLoading.init(scroCont15.getWidth(), scroCont15.getHeight());
				signAndLoading.setIsSignEntry(true);
				signAndLoading.setLoginSuccess(false);
				scroCont15.addChildren(signAndLoading);
			} else {
				SignAndLoading signAndLoading = new SignAndLoading();
				signAndLoading.init(scroCont15.getWidth(), scroCont15.getHeight());
				signAndLoading.setIsSignEntry(true);
				signAndLoading.setLoginSuccess(true);
				signAndLoading.setIsLoadingEntry(false);
				scroCont15.addChildren(signAndLoading);
			}
		} else {
			SignAndLoading signAndLoading = new SignAndLoading();
			signAndLoading.init(scroCont15.getWidth(), scroCont15.getHeight());
			signAndLoading.setIsSignEntry(true);
			signAndLoading.setLoginSuccess(false);
			scroCont15.addChildren(signAndLoading);
		}

		// Tab panes 96 and 98 carry the friends and global labels. Each gets palette 94 normally
		// and 95 when selected or highlighted, plus a 3-unit border scaled to screen height.
		TabPane tabPan = (TabPane) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 96);
		tabPan.getTabButton().setPallet(94);
		tabPan.getTabButton().setSelectionPallet(95);
		tabPan.getTabButton().setHighlightPallet(95);
		tabPan.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
		tabPan.getTabButton().setText(StringConstant.FRIENDS);

		tabPan = (TabPane) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 98);
		tabPan.getTabButton().setPallet(94);
		tabPan.getTabButton().setSelectionPallet(95);
		tabPan.getTabButton().setHighlightPallet(95);
		tabPan.getTabButton().setBorderThickness(Util.getScaleValue(3, Constants.yScale));
		tabPan.getTabButton().setText(StringConstant.GLOBAL);

		TabControl tabControl = (TabControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 95);

		// With zero or one friends row, index 1, the global tab, is selected instead. Because this
		// runs right after the containers were refilled with placeholders, the size here is
		// whatever the shared list held at reset time.
		if (friendsArrayList.size() <= 1) {
			tabControl.setSelectedIndex(1);
		}

	}

	/**
	 * Creates the instance on first call and returns the same object afterwards.
	 */
	public static QuickPlay_ResultMenu getInstance() {
		if (null == instance) {
			instance = new QuickPlay_ResultMenu();
		}

		return instance;
	}

	/**
	 * Performs the deferred work of the screen: one save after a reset, one-time scaling of the
	 * player pictures, and applying leaderboard results when their fetched flags are set.
	 */
	@Override
	public void update() {
		// Runs once per reset. Flipping isSaved back to true here is what unlocks Home and Next.
		if (!isSaved) {
			Constants.saveGameData(true);
			isSaved = true;
		}
		// Indexes 2 and 3 of the flag collision array are its width and height. The picture is
		// scaled to that box once and drawn at the panel origin in multiplayer.
		if (PlayerProfileConstant.opponentPic != null && opponent_bool == false) {
			opponent_bool = true;
			opponent_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
		}
		if (PlayerProfileConstant.profilePic != null && user_bool == false) {
			user_bool = true;
			user_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
		}

		// When offline the method stops here, so the fetched flags stay set and the leaderboards
		// are applied on the first update after the connection returns.
		if (!CricketGameActivity.checkInternetConnection()) {
			return;
		}

		// A list size is never negative, so only the fetched flag decides whether this block runs.
		if (IS_GLOBAL_DATA_FETCHED && GloblesArrayList.size() >= 0) {
			System.out.println("playblazer: update() ======== " + GloblesArrayList.size());
			ScrollableContainer scroCont16 = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), (QuickPlay_ResultMenu.OBJETIVE_CONTROL_ID3 + 2)));
			scroCont16.removeAll();
			scroCont16.setBorderThickness(0);
			for (int i = 0; i < GloblesArrayList.size(); i++) {
				FriendsAndGloble friendsAndGloble = GloblesArrayList.get(i);
				scroCont16.addChildren(friendsAndGloble);
				friendsAndGloble.init();
			}
			// setGlobalLeaderboard clears and refills the same container again and realigns the
			// whole menu, so the final contents are those of the list at this point.
			setGlobalLeaderboard();

			// Clearing the flag consumes the notification; the tab is not rebuilt again until the
			// flag is set anew.
			IS_GLOBAL_DATA_FETCHED = false;
			System.out.println("VOLLEY: QuickPlay update() IS_GLOBAL_DATA_FETCHED: " + IS_GLOBAL_DATA_FETCHED);
		}

		// Same consume-once handling as the global tab, but without the size check.
		if (IS_FRIEND_DATA_FETCHED) {
			ScrollableContainer scroCont15 = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), OBJETIVE_CONTROL_ID3));
			scroCont15.removeAll();
			scroCont15.setBorderThickness(0);
			for (int i = 0; i < friendsArrayList.size(); i++) {
				FriendsAndGloble friendsAndGloble = friendsArrayList.get(i);
				scroCont15.addChildren(friendsAndGloble);
				friendsAndGloble.init();
			}
			setFriendsLeaderboard();
			IS_FRIEND_DATA_FETCHED = false;
		}

	}

	/**
	 * Darkens the screen beneath with a tint of alpha 160. It then draws the menu and the not-out
	 * stars zoomed by 1.1 about the screen centre, then the buttons, FTUE hand and trophy unzoomed
	 * on top.
	 */
	@Override
	public void paint(Canvas c, Paint paintObject) {
		paintObject.setAlpha(255);
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());
		// The save and restore pair limits the zoom to the container and stars. The buttons use
		// unscaled screen positions, so they must be drawn after the restore to match their touch
		// areas.
		c.save();
		c.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().paintUI(c, paintObject);
		// Each of the three rows checks both sides. A star is drawn only for a batsman marked not
		// out, at the position setText computed beside his runs cell.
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
		c.restore();
		paintButtons(c, paintObject);
		// Outside challenge mode (mode 2), while FTUE is on and exactly one match has been played,
		// a hand animation is drawn over the Home button's rectangle. reset also disables Next
		// under the same condition.
		if ((Constants.CURRENT_PLAY_MODE_STATE != 2) && (FtueManager.getInstance().isFtueOn() == true) && (FtueManager.getInstance().getMatchesPlayed() == 1)) {
			int blockX = leftButton.getButtonX();
			int blockY = leftButton.getButtonY();
			int blockWidth = leftButton.getButtonW();
			int blockHeight = leftButton.getButtonH();
			FtueManager.getInstance().paintHandAnimFromOutside(c, paintObject, blockX, blockY, blockWidth, blockHeight, 3);

		}

		// Multiplayer adds the wallet trophy control on top of everything else.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			WalletHud.getInstance().paintTropyControl(c, paintObject);

		}

	}

	/**
	 * The container gets the touch first, then the buttons. Touches are not translated by the 1.1
	 * zoom that paint applies to the container.
	 */
	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);

	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().pointerDragged(x, y);

	}

	/**
	 * Release goes to the container and then to the buttons. Only a button release can trigger
	 * navigation.
	 */
	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getQuickplay_resultMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);

	}

	/**
	 * Builds the menu container and recolours its fixed controls. It must run before reset, which
	 * reads this container, and before any paint, which uses bgAnim.
	 */
	@Override
	public void load() {
		isAllCalulationOver = false;
		loadButtons();
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
		try {
			// Slot 0 fonts and images are registered only for the container load and are cleared
			// right after it.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout file was designed for 1280 by 800 and is scaled to the actual screen
			// size. If loading throws, the exception is dropped and MenuHandler keeps whatever
			// container it held before.
			MenuHandler.getInstance().setQuickplay_resultMenuContainer(Util.loadContainer(GTantra.getFileByteData("/Quick_ResultMenu.menuex",
							CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();

		// Control 1 is the root of the layout; its width and height weights are set to 84 and 62.
		Control rootControl = Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 1);
		rootControl.setWidthWeight(84);
		rootControl.setHeightWeight(62);

		// Pairs of control id and background colour, applied to both normal and selected states
		// with white borders. The first six ids use the colour listed for them, and the last six
		// likewise.
		int[][] containerIds = { { 17, 0xffffff }, { 21, 0xffffff }, { 25, 0xffffff }, { 29, 0xFFFFF2CC }, { 33, 0xFFFFF2CC }, { 37, 0xFFFFF2CC }, { 46, 0xffffff }, { 50, 0xffffff }, { 54, 0xffffff },
				{ 59, 0xFFBBD9F3 }, { 63, 0xFFBBD9F3 }, { 67, 0xFFBBD9F3 } };

		// Each id in the table must exist in the loaded layout, or the cast result is null and the
		// colour calls throw.
		for (int i = 0; i < containerIds.length; i++) {
			Control control = (Control) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), containerIds[i][0]);
			control.setBgColor(containerIds[i][1]);
			control.setSelectionBgColor(containerIds[i][1]);
			control.setBorderColor(0xffffffff);
			control.setSelectionBorderColor(0xffffffff);
		}
		// Controls 4 and 8 get a solid blue-grey fill with background type 2. Controls 5 and 9 get
		// semi-transparent black, alpha 0x90 of 0xFF.
		Control control = (Control) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 4);
		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = (Control) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 5);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		control = (Control) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 8);
		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = (Control) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 9);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		// Control 87 is the headline. It starts with the challenge-complete text, and setText
		// replaces it with the won, lost or draw text on each reset.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 87);
		textControl.setPallate(49);
		textControl.setSelectionPallate(49);
		textControl.setText(StringConstant.CHALLENGE_COMPLETE);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 6);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.MATCH_SUMMARY);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 77);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.LEADERBOARD);

		// Control 89 is detached from its parent 88, so it is neither laid out nor painted.
		Container cont = (Container) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 88);
		Control cont89 = Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 89);
		cont.removeChildren(cont89);

		// Realigning after the removal and recolouring lets the layout recompute child positions.
		Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());

	}

	/**
	 * Drops both scaled pictures and clears their guards, so the next update scales fresh copies
	 * of whatever profile pictures are current.
	 */
	public void resetOpponentProfile() {
		opponent_bitmap = null;
		user_bitmap = null;
		opponent_bool = false;
		user_bool = false;
	}

	/**
	 * Clears the container MenuHandler holds, so any later call that looks up controls before the
	 * next load will fail.
	 */
	@Override
	public void unload() {
		MenuHandler.getInstance().setQuickplay_resultMenuContainer(null);
		resetOpponentProfile();

	}

	/**
	 * Prepares the screen for a just-finished match. The steps run in a fixed order: calculate the
	 * outcome, report it, fill text, then build the leaderboards.
	 */
	@Override
	public void reset() {
		// When the engine's previous state is 44, every field keeps its values from the last reset
		// and no result is sent again.
		if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 44) {
			return;
		}

		Constants.saveEnabledFromResultMenu = true;
		isAllCalulationOver = false;
		SoundManager.getInstance().stopSoundAndMusic(false);
		// calculateResult must run first, because sendResult and setText both read the isWon and
		// isdraw values it sets.
		calculateResult();
		sendResult();
		// Marks the result as unsaved so the next update saves it. Until then Home and Next return
		// early.
		isSaved = false;
		setText();
		setValues();
		// Status 2 is written to the current match once the result has been reported and
		// displayed.
		WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(2);
		rightButton.setDisabled(false);

		// The first-match FTUE locks Next, matching the hand animation paint draws over Home under
		// the same condition.
		if ((Constants.CURRENT_PLAY_MODE_STATE != 2) && (FtueManager.getInstance().isFtueOn() == true) && (FtueManager.getInstance().getMatchesPlayed() == 1)) {
			rightButton.setDisabled(true);

		}
		Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());
		// Set only after every control has been filled, which is the second condition Home and
		// Next check.
		isAllCalulationOver = true;
		SoundManager.getInstance().stopSoundAndMusic(false);
		SoundManager.getInstance().playSound(0);
		// The default picture is rescaled on every reset to the flag box width and height, for use
		// when a player picture is missing.
		bitmap = GraphicsUtil.scaleBitmap(Constants.PROFILE_DEFAULT_IMG.getImage(), AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
	}

	/**
	 * Reads the match totals and the server's win and draw flags into fields, then reports the
	 * match to analytics. It changes no controls.
	 */
	private void calculateResult() {

		int userRuns = 0;
		int opponentRuns = 0;
		bonusPoint = 0;
		isWon = false;
		isDraw = false;
		// In challenge mode (mode 2) the opponent's total is derived from the user's target, e.g.
		// a target of 150 gives 149 runs. The other modes read the opponent innings directly.
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
			opponentRuns = (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget() - 1);
		} else {
			userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
			opponentRuns = (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns());
		}

		int userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
		int opponentWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		// Winning and drawing come from the server flags, not from comparing the run totals above.
		// Those totals only feed analytics.
		isWon = ServerConstant.isWIN;
		isdraw = ServerConstant.isDraw;

		/**
		 * Custom analytics: match won, match lost, match completed
		 * */
		if (isWon) {
			CustomAnalytics.matchWon(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE), PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
					FtueManager.getInstance().isFtueHighStatus(), WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(), userRuns, opponentRuns, WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getUserInning().getTotalSix());
		} else {
			CustomAnalytics.matchLost(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE), PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
					FtueManager.getInstance().isFtueHighStatus(), WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning()
							.getRuns(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTotalSix());
		}
		CustomAnalytics.matchCompleted(FlurryAnalyticsData.getInstance().getMatchesPlayed(),
				CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
				PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId()),
				FtueManager.getInstance().isFtueHighStatus(), WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting(),
				WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns(),
				WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns(), isWon);
		// The end-of-innings event reports the engine's current innings: its balls, runs, wickets,
		// boundaries, wides and per-timing shot counts.
		CustomAnalytics.EndOfInnings(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),
				WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId(),
				FlurryAnalyticsData.getInstance().getMatchesPlayed(),
				WorldOfCricketEngine.getInstance().getCurrentInning().isBatting(), WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(), WorldOfCricketEngine.getInstance().getCurrentInning().getWickets(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getTotalFour(), WorldOfCricketEngine.getInstance().getCurrentInning().getTotalSix(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getWideBallCounter(), WorldOfCricketEngine.getInstance().getCurrentInning().getVeryEarlyShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getEarlyShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getPerfectShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getLateShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getVeryLateShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getMissedShot(), WorldOfCricketEngine.getInstance().getCurrentInning().getWrongShot()
		);

		CustomAnalytics.MatchResult(userRuns, opponentRuns, userWicket, opponentWicket, isWon,Constants.CURRENT_PLAY_MODE_STATE,
				CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),2);

	}

	/**
	 * Fills the scorecard from the current match, with the top three batsmen and bowlers per side
	 * plus team names, overs and scores. It then sets the headline and margin text and computes
	 * the not-out star positions. The "user" fields always receive the side that batted first and
	 * the "opp" fields the side that batted second.
	 */
	private void setText() {
		PlayingPlayer topBatsMan = null;
		PlayingPlayer secondBatsMan = null;
		PlayingPlayer ThirdBatsMan = null;
		// Default of 10 is overwritten in both branches below. The wicket count only decides
		// whether the third batting row is shown.
		int userWickets = 10;
		PlayingPlayer topBatsManOpp = null;
		PlayingPlayer secondBatsManOpp = null;
		PlayingPlayer ThirdBatsManOpp = null;
		int oppWickets = 10;
		// If the user batted first, the left rows come from the user innings. Otherwise they come
		// from the opponent innings, so the left column always holds the first innings.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			topBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);

			// Each sorted list must hold at least three entries, because entries 1 and 2 are read
			// before any wicket check.
			secondBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			ThirdBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			userWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

			topBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);

			secondBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			ThirdBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

		} else {
			topBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);

			secondBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(1);
			ThirdBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBatsman_wrt_Score().get(2);
			userWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

			topBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);

			secondBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(1);
			ThirdBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBatsman_wrt_Score().get(2);
			oppWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();

		}
		// Runs are stored as text because the cells show strings. Out status feeds the not-out
		// stars.
		userBatsManValues[0][0] = topBatsMan.getName();
		userBatsManValues[0][1] = topBatsMan.getRunsScored() + "";
		isUserBatsManOut[0] = topBatsMan.IsOut();

		userBatsManValues[1][0] = secondBatsMan.getName();
		userBatsManValues[1][1] = secondBatsMan.getRunsScored() + "";
		isUserBatsManOut[1] = secondBatsMan.IsOut();
		// With no wicket down only the two openers have batted, so the third row is blanked and
		// treated as out to suppress its star.
		if (userWickets > 0) {
			userBatsManValues[2][0] = ThirdBatsMan.getName();
			userBatsManValues[2][1] = ThirdBatsMan.getRunsScored() + "";
			isUserBatsManOut[2] = ThirdBatsMan.IsOut();
		} else {
			userBatsManValues[2][0] = " ";
			userBatsManValues[2][1] = " ";
			isUserBatsManOut[2] = true;
		}
		oppBatsManValues[0][0] = topBatsManOpp.getName();
		oppBatsManValues[0][1] = topBatsManOpp.getRunsScored() + "";
		isOppBatsManOut[0] = topBatsManOpp.IsOut();

		oppBatsManValues[1][0] = secondBatsManOpp.getName();
		oppBatsManValues[1][1] = secondBatsManOpp.getRunsScored() + "";
		isOppBatsManOut[1] = secondBatsManOpp.IsOut();
		// Same blanking for the right column when the second side lost no wickets.
		if (oppWickets > 0) {
			oppBatsManValues[2][0] = ThirdBatsManOpp.getName();
			oppBatsManValues[2][1] = ThirdBatsManOpp.getRunsScored() + "";
			isOppBatsManOut[2] = ThirdBatsManOpp.IsOut();
		} else {
			oppBatsManValues[2][0] = " ";
			oppBatsManValues[2][1] = " ";
			isOppBatsManOut[2] = true;
		}
		// Bowlers follow the same side selection as the batsmen. The batsman variables are reused
		// here to hold bowlers.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			topBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);

			secondBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			ThirdBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);

			topBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);

			secondBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			ThirdBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);
		} else {
			topBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);

			secondBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(1);
			ThirdBatsMan = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getSortedBowler_wrt_Score().get(2);

			topBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTopScoredBowler().get(0);

			secondBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(1);
			ThirdBatsManOpp = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getSortedBowler_wrt_Score().get(2);
		}
		userBallerValues[0][0] = topBatsMan.getName();
		// Figures read wickets then runs, e.g. 3 wickets for 40 runs gives "3-40".
		userBallerValues[0][1] = topBatsMan.getWicketTaken() + "-" + topBatsMan.getRunsGiven();

		userBallerValues[1][0] = secondBatsMan.getName();
		userBallerValues[1][1] = secondBatsMan.getWicketTaken() + "-" + secondBatsMan.getRunsGiven();

		userBallerValues[2][0] = ThirdBatsMan.getName();
		userBallerValues[2][1] = ThirdBatsMan.getWicketTaken() + "-" + ThirdBatsMan.getRunsGiven();

		oppBallerValues[0][0] = topBatsManOpp.getName();
		oppBallerValues[0][1] = topBatsManOpp.getWicketTaken() + "-" + topBatsManOpp.getRunsGiven();

		oppBallerValues[1][0] = secondBatsManOpp.getName();
		oppBallerValues[1][1] = secondBatsManOpp.getWicketTaken() + "-" + secondBatsManOpp.getRunsGiven();

		oppBallerValues[2][0] = ThirdBatsManOpp.getName();
		oppBallerValues[2][1] = ThirdBatsManOpp.getWicketTaken() + "-" + ThirdBatsManOpp.getRunsGiven();

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			// When the user batted first the ids keep their sides. In the else branch they swap,
			// so userTeamId always names the first-batting side shown on the left.
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			// Overs text is completed overs, a dot, then the ball counter, e.g. 19 overs and 4
			// balls gives "19.4" followed by the overs word.
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " " + StringConstant.OVERS;

			opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " " + StringConstant.OVERS;

			// Score text is runs then wickets, e.g. 156 for 7 gives "156/7".
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		} else {

			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			opponentTeamOvers = (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " " + StringConstant.OVERS);

			userTeamOvers = (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " " + StringConstant.OVERS);

			opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
		}

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 87);
		textControl.setPallate(49);
		textControl.setSelectionPallate(49);

		// Draw is checked last so it overrides the won or lost text.
		if (isWon == true) {
			textControl.setText(StringConstant.MATCH_WON);
		} else {
			textControl.setText(StringConstant.MATCH_LOST);
		}
		if (isdraw == true) {
			textControl.setText(StringConstant.MATCH_DRAW);
		}
		// Each row writes six cells, batting name and runs plus bowling name and figures for both
		// columns, all upper-cased in the normal font with palette 82.
		for (int i = 0; i < userBatsManIds.length; i++) {

			TextControl cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), userBatsManIds[i][0]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(userBatsManValues[i][0].toUpperCase());
			cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), userBatsManIds[i][1]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(userBatsManValues[i][1].toUpperCase());

			cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), oppBatsManIds[i][0]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(oppBatsManValues[i][0].toUpperCase());

			cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), oppBatsManIds[i][1]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(oppBatsManValues[i][1].toUpperCase());

			// Team A bowler
			cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), userBallerIds[i][0]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(userBallerValues[i][0].toUpperCase());

			cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), userBallerIds[i][1]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(userBallerValues[i][1].toUpperCase());

			// Team B bowler
			cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), oppBallerIds[i][0]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(oppBallerValues[i][0].toUpperCase());

			cell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), oppBallerIds[i][1]);
			cell.setFont(Constants.ARIAL_N);
			cell.setPallate(82);
			cell.setSelectionPallate(82);
			cell.setText(oppBallerValues[i][1].toUpperCase());

		}

		// Short codes from the match's own user and opponent ids, not the swapped ids above. So
		// the margin line always names the real winning side.
		String userCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
		String opponentCountryName = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());

		// Batting first, a win is by runs. A loss means the opponent chased, so their margin is 10
		// minus the wickets they lost.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

			if (isWon) {
				// Winning margin in runs, e.g. 180 against 165 gives 15. The absolute value keeps
				// the number positive.
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
				TextControl inningsText = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 7);
				inningsText.setPallate(27);
				inningsText.setSelectionPallate(27);

				// Multiplayer names the player instead of the country. Hindi and Marathi place the
				// number and unit first and end with the suffix phrase, without the won-by word.
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {

					if (Constants.Hindi_Marathi_Selected()) {
						inningsText.setText((PlayerProfileConstant.playerName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((PlayerProfileConstant.playerName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS));
					}
				} else {

					if (Constants.Hindi_Marathi_Selected()) {
						inningsText.setText((userCountryName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((userCountryName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS));
					}
				}
				if (isdraw == true) {
					inningsText.setText(" ");
				}
			} else {

				// A missing opponent name is replaced in the shared profile field itself, so later
				// painting also shows "Anonymous".
				if (PlayerProfileConstant.opponent_playerName == null) {
					PlayerProfileConstant.opponent_playerName = "Anonymous";
				}
				int opponentWickets = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
				TextControl inningsText = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 7);
				inningsText.setPallate(27);
				inningsText.setSelectionPallate(27);
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {

					if (Constants.Hindi_Marathi_Selected()) {
						// Chasing margin in wickets, e.g. an opponent 4 down wins by 10 minus 4,
						// that is 6 wickets.
						inningsText.setText((PlayerProfileConstant.opponent_playerName + " " + Math.abs(10 - opponentWickets) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((PlayerProfileConstant.opponent_playerName + " " + StringConstant.WON_BY + " " + Math.abs(10 - opponentWickets) + " " + StringConstant.WICKET));
					}
				} else {

					if (Constants.Hindi_Marathi_Selected()) {
						inningsText.setText((opponentCountryName + " " + Math.abs(10 - opponentWickets) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10 - opponentWickets) + " " + StringConstant.WICKET));
					}
				}
				if (isdraw == true) {
					inningsText.setText(" ");
				}
			}

		} else {

			// Batting second, a win means the user chased, so the margin is 10 minus the user's
			// wickets. A loss means the opponent defended a total and wins by runs.
			if (isWon) {
				int userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
				TextControl inningsText = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 7);
				inningsText.setPallate(27);
				inningsText.setSelectionPallate(27);

				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					if (Constants.Hindi_Marathi_Selected()) {
						// e.g. the user chased with 3 wickets down, so the text gives a margin of
						// 7 wickets.
						inningsText.setText((PlayerProfileConstant.playerName + " " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((PlayerProfileConstant.playerName + " " + StringConstant.WON_BY + " " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET));
					}
				} else {

					if (Constants.Hindi_Marathi_Selected()) {
						inningsText.setText((userCountryName + " " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((userCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET));
					}
				}
				if (isdraw == true) {
					inningsText.setText(" ");
				}
			} else {

				// Defending margin in runs, e.g. user 140 against opponent 165 gives 25. The
				// absolute value hides the sign.
				int userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				int oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
				TextControl inningsText = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), 7);
				inningsText.setPallate(27);
				inningsText.setSelectionPallate(27);

				if (PlayerProfileConstant.opponent_playerName == null) {
					PlayerProfileConstant.opponent_playerName = "Anonymous";
				}
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					if (Constants.Hindi_Marathi_Selected()) {
						inningsText.setText((PlayerProfileConstant.opponent_playerName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((PlayerProfileConstant.opponent_playerName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS));
					}
				} else {

					if (Constants.Hindi_Marathi_Selected()) {
						inningsText.setText((opponentCountryName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya));
					} else {
						inningsText.setText((opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS));
					}
				}
				// A draw blanks the margin line in every branch, leaving only the draw headline.
				if (isdraw == true) {
					inningsText.setText(" ");
				}
			}

		}

		// h is the height of "*" in the bold font, and w is taken from the same height call. Both
		// only offset the star from its cell.
		Constants.ARIAL_B.setColor(47);
		int h = Constants.ARIAL_B.getStringHeight("*");
		int w = Constants.ARIAL_B.getStringHeight("*");
		// Each star sits just right of its runs cell and half a star height above the cell top,
		// e.g. h 32 lifts it by 16. These are layout coordinates, so the zoom in paint moves stars
		// and cells together.
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl lastCell = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), userBatsManIds[i][1]);
			userBatsManStarActualXY[i][0] = Util.getActualX(lastCell) + lastCell.getWidth() + (w >> 4);
			userBatsManStarActualXY[i][1] = Util.getActualY(lastCell) - (h >> 1);
			TextControl lastCellOpp = (TextControl) Util.findControl(MenuHandler.getInstance().getQuickplay_resultMenuContainer(), oppBatsManIds[i][1]);
			OppBatsManStarActualXY[i][0] = Util.getActualX(lastCellOpp) + lastCellOpp.getWidth() + (w >> 4);
			OppBatsManStarActualXY[i][1] = Util.getActualY(lastCellOpp) - (h >> 1);
		}

		Util.reallignContainer(MenuHandler.getInstance().getQuickplay_resultMenuContainer());
	}

	/**
	 * Dispatches layout controls that need hand drawing by control id. Stars and ticks show
	 * objective state, and the two background ids draw the score panels.
	 */
	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {
		case STAR_CONTROL_ID1:
			paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[0], paintObject);
			break;
		case STAR_CONTROL_ID2:
			paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[1], paintObject);
			break;
		case STAR_CONTROL_ID3:
			paintStar(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[2], paintObject);
			break;
		case TICK_MARK_CONTROL_ID1:
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[0], paintObject);
			break;
		case TICK_MARK_CONTROL_ID2:
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[1], paintObject);
			break;
		case TICK_MARK_CONTROL_ID3:
			paintTickMark(c, x, y, prefferedWidth, prefferedHeight, isObjectiveAchieved[2], paintObject);
			break;
		case USER_BG_CONTROL_ID:
			// Under "lres" resources the panel is drawn at 0.85 scale about the canvas origin, so
			// its position x and y shrink too. getCustomWidth and getCustomHeight report the panel
			// size at the same factors.
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
				c.restore();
			} else {
				paintUserBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
			}
			break;
		case OPPONENT_BG_CONTROL_ID:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				c.save();
				c.scale(l_xScaleFactor, l_yScaleFactor);
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
				c.restore();
			} else {
				paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, paintObject);
			}
			break;
		}

	}

	/**
	 * Draws the right panel for the second-batting side: background scene, flag or player picture,
	 * name, the multiplayer flag, then overs and score. Each element is centred in a box whose
	 * offsets come from the score-effect collision arrays.
	 */
	private void paintOpponentBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

		// Passes 1 where paintUserBg passes 0 to the same animation.
		bgAnim.paintScane(c, x, y, 0, 1 , AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);

		// Indexes 0 and 1 are the box offset from the panel and 2 and 3 are its size. The flag is
		// centred in the box, e.g. a 120-wide box and a 60-wide scaled flag add 30.
		int xBg_Flag = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0];
		int yBg_Flag = y+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1];

		xBg_Flag += (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1;
		yBg_Flag += (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1;
		// Multiplayer shows a player picture at the panel origin instead of the flag. It uses the
		// default picture until update has scaled the real one.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			// When the tour's wasUserBatting is true this panel shows the opponent, otherwise the
			// local player. paintUserBg mirrors the choice.
			if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
				if (opponent_bitmap != null) {
					GraphicsUtil.drawBitmap(c, opponent_bitmap, x, y, 0, paintObject);
				} else {
					GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paintObject);
				}
			} else {
				if (user_bitmap != null) {
					GraphicsUtil.drawBitmap(c, user_bitmap, x, y, 0, paintObject);
				} else {
					GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paintObject);
				}
			}

		} else {
			// ** Opponent country flag
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(opponentTeamID), xBg_Flag, yBg_Flag, 0, true, FLAG_PERCENAGE, paintObject);
		}

		Constants.ARIAL_B.setColor(11);
		// ** Opponent country name / player name
		int xBg_Flag_Name = xBg_Flag + (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) + textPadding;
		int yBg_Flag_Name = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1];

		yBg_Flag_Name += (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1;
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
				if (PlayerProfileConstant.opponent_playerName == null) {
					Constants.ARIAL_B.drawString(c, "Anonymous", xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
				} else {
					Constants.ARIAL_B.drawString(c, PlayerProfileConstant.opponent_playerName, xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
				}
			} else {
				Constants.ARIAL_B.drawString(c, PlayerProfileConstant.playerName, xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
			}

		} else {
			Constants.ARIAL_B.drawString(c, opponentTeamCountryName, xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
		}

		int xProfilePic = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0];
		int yProfilePic = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1];
		xProfilePic += (AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1;
		yProfilePic += (AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1;

		// The flag sits in the profile box only in multiplayer, and an id of -1 means no flag is
		// drawn.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
				if (PlayerProfileConstant.opponent_flagID != -1) {
					// ** Team B Flag
					GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), xProfilePic, yProfilePic, 0, true, FLAG_PERCENAGE,
							Tinter.getInstance().getHdPaint());
				}

			} else {
				if (PlayerProfileConstant.flagID != -1) {
					// ** Team B Flag
					GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), xProfilePic, yProfilePic, 0, true, FLAG_PERCENAGE, Tinter
							.getInstance().getHdPaint());
				}
			}
		}

		Constants.ARIAL_B.setColor(44);
		// ** OVERS (ex. 20.0 OVERS)

		int XTeamBOver = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0];
		int YTeamBOver = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1];

		// Overs text is centred in the overs box. Its width is measured in the same font and
		// colour state used to draw it.
		XTeamBOver += (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamOvers)) >> 1;
		YTeamBOver += (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamOvers)) >> 1;

		Constants.ARIAL_B.drawString(c, opponentTeamOvers,XTeamBOver , YTeamBOver, 0, paintObject);

		Constants.ARIAL_B.setColor(11);
		// ** Score (ex: 25/65)

		int XTeamBScor = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0];
		int YTeamBScor = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1];

		// Score text is centred the same way in the score box.
		XTeamBScor += (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamScore)) >> 1;
		YTeamBScor += (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamScore)) >> 1;
		Constants.ARIAL_B.drawString(c, opponentTeamScore, XTeamBScor, YTeamBScor, 0, paintObject);

	}

	/**
	 * Draws the left panel for the first-batting side, using the same box layout as
	 * paintOpponentBg. The animation scene argument is 0, and the multiplayer picture and name
	 * choice is mirrored.
	 */
	private void paintUserBg(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

		bgAnim.paintScane(c, x, y, 0, 0 , AnimHandler.SCORE_EFFECT_ANIM_GROUP, paintObject);
		int xBg_Flag = x+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0];
		int yBg_Flag = y+AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1];
		xBg_Flag += (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1;
		yBg_Flag += (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1;
		// With wasUserBatting true this panel shows the local player, otherwise the opponent. Each
		// falls back to the default picture while unscaled.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
				if (user_bitmap != null) {
					GraphicsUtil.drawBitmap(c, user_bitmap, x, y, 0, paintObject);
				} else {
					GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paintObject);
				}
			} else {
				if (opponent_bitmap != null) {
					GraphicsUtil.drawBitmap(c, opponent_bitmap, x, y, 0, paintObject);
				} else {
					GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paintObject);

				}
			}
		} else {
			// ** User Country FLAG
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userTeamId), xBg_Flag, yBg_Flag, 0, true, FLAG_PERCENAGE,
					Tinter.getInstance().getHdPaint());
		}
		Constants.ARIAL_B.setColor(11);
		// ** User COUNTRY NAME/PLAYER NAME
		int xBg_Flag_Name = xBg_Flag + (GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) + textPadding;
		int yBg_Flag_Name = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1];

		yBg_Flag_Name += (AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1;
		// A null opponent name is drawn as "Anonymous" here without changing the stored profile
		// field.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
				Constants.ARIAL_B.drawString(c, PlayerProfileConstant.playerName, xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
			} else {
				if (PlayerProfileConstant.opponent_playerName == null) {
					Constants.ARIAL_B.drawString(c, "Anonymous", xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
				} else {
					Constants.ARIAL_B.drawString(c, PlayerProfileConstant.opponent_playerName, xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
				}

			}

		} else {
			Constants.ARIAL_B.drawString(c, userTeamCountryName, xBg_Flag_Name, yBg_Flag_Name, 0, paintObject);
		}

		int xProfilePic = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0];
		int yProfilePic = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1];
		xProfilePic += (AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1;
		yProfilePic += (AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1;

		// The profile-box flag uses the local player's flag id when wasUserBatting is true and the
		// opponent's otherwise. It is skipped for -1.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
				if (PlayerProfileConstant.flagID != -1) {
					// ** Team A Flag
					GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), xProfilePic, yProfilePic, 0, true, FLAG_PERCENAGE,
							Tinter.getInstance().getHdPaint());
				}
			} else {
				if (PlayerProfileConstant.opponent_flagID != -1) {
					// ** Team A Flag
					GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), xProfilePic, yProfilePic, 0, true, FLAG_PERCENAGE,
							Tinter.getInstance().getHdPaint());
				}

			}
		}

		// Overs
		Constants.ARIAL_B.setColor(44);

		int XTeamAOver = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0];
		int YTeamAOver = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1];

		YTeamAOver += (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1;

		XTeamAOver += (AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1;

		Constants.ARIAL_B.drawString(c, userTeamOvers, XTeamAOver, YTeamAOver, 0, paintObject);

		// Runs
		Constants.ARIAL_B.setColor(11);

		int XTeamAScor = x + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0];
		int YTeamAScor = y + AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1];

		XTeamAScor += (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1;
		YTeamAScor += (AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1;
		Constants.ARIAL_B.drawString(c, userTeamScore, XTeamAScor, YTeamAScor, 0, paintObject);
	}

	/**
	 * Centres the star frame in the control. Subtraction binds tighter than the shift, so a
	 * 60-wide control and a 40-wide frame give x plus 10. Both frames are sized by frame 11, and
	 * frame 10 is drawn when the objective is achieved.
	 */
	private void paintStar(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, Paint paintObject) {
		int xBg = x + (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(11) >> 1);
		int yBg = y + (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(11) >> 1);
		if (isObjectiveAchieved) {
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 10, xBg, yBg, 0, Tinter.getInstance().getHdPaint());
		} else {
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 11, xBg, yBg, 0, Tinter.getInstance().getHdPaint());
		}

	}

	/**
	 * Same centring as paintStar but sized by frame 12, drawing frame 12 when achieved and 13
	 * otherwise, with the caller's paint.
	 */
	private void paintTickMark(Canvas c, int x, int y, int prefferedWidth, int prefferedHeight, boolean isObjectiveAchieved, Paint paintObject) {
		int xBg = x + (prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(12) >> 1);
		int yBg = y + (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(12) >> 1);
		if (isObjectiveAchieved) {
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 12, xBg, yBg, 0, paintObject);
		} else {
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 13, xBg, yBg, 0, paintObject);
		}

	}

	/**
	 * Back behaves like Home with the same click sound, including the saved and finished checks
	 * that can make it do nothing.
	 */
	@Override
	public void OnBackPressed() {
		SoundManager.getInstance().playSound(17);
		OnHomePressed();

	}

	/**
	 * Returns the panel background height for the panel identifier, scaled by l_yScaleFactor under
	 * "lres", and 0 for any other identifier.
	 */
	public int getCustomHeight(int identifier, int h) {
		switch (identifier) {
		case BG_CONTROL_INDENTIFIER:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3], l_yScaleFactor);
			} else {
				return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
			}
		}

		return 0;
	}

	/**
	 * Width counterpart of getCustomHeight, using index 2 of the background array and
	 * l_xScaleFactor.
	 */
	public int getCustomWidth(int identifier) {
		switch (identifier) {
		case BG_CONTROL_INDENTIFIER:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				return (int) com.garlevel.util.Util.getValueAcoordingToScaleFactor(AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2], l_xScaleFactor);
			} else {
				return AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
			}
		}

		return 0;
	}

	/**
	 * Places Home at the bottom-left and Next at the bottom-right, each a scaled 15 units in from
	 * the side and 2 units above the bottom. For example, a 720-high screen, a 100-high button and
	 * 2 spare units give y 618.
	 */
	private void loadButtons() {
		int xSpace = Util.getScaleValue(15, Constants.xScale);
		int ySpace = Util.getScaleValue(2, Constants.yScale);
		int w = Constants.BUTTON_BG.getWidth();
		int h = Constants.BUTTON_BG.getHeight();

		int x = xSpace;
		int y = Constants.SCREEN_HEIGHT - (h + ySpace);

		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, x, y, w, h);

		x = Constants.SCREEN_WIDTH - (w + xSpace);
		y = Constants.SCREEN_HEIGHT - (h + ySpace);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, x, y, w, h);

		// Home button is disabled in multiplayer
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			leftButton.setDisabled(true);	
		}else{
			leftButton.setDisabled(false);	
		}
		

	}

	private void paintButtons(Canvas g, Paint p) {
		leftButton.paint(g, p);
		rightButton.paint(g, p);
	}

	/**
	 * Right is tested only when the press missed the left button, so one touch can press at most
	 * one button.
	 */
	private void onButtonPressed(int x, int y) {
		if (!leftButton.isButtonPressed(x, y)) {
			rightButton.isButtonPressed(x, y);
		}
	}

	/**
	 * Left is checked first. Each release plays click sound 17 before navigating, even when the
	 * guards inside make navigation a no-op.
	 */
	private void onButtonReleased(int x, int y) {
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnHomePressed();
		} else if (rightButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			onNextPressed();
		}
	}

	/**
	 * Leaves the result screen towards the main flow. It does nothing until update has saved and
	 * reset has finished, and it always ends by setting canvas state 5.
	 */
	private void OnHomePressed() {
		if (!isSaved) {
			return;
		}
		if (!isAllCalulationOver) {
			return;
		}

		// Mode 0 multiplayer leaves the room, resets versus mode and turns multiplayer off before
		// queueing state 2.
		if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
			// In multiplayer quick play, Home leaves the room and multiplayer mode; the final state
			// change below still runs.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				MultiplayerHandler.getInstance().callLeaveRoom(2);
				VersusMultiplayerScreen.getInstance().resetVerSesMode();
				MultiplayerHandler.getInstance().setMultiplayer_mode(false);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			} else if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			}
		} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			// Mode 3 applies the same completed one-match rule to a TestMatchSeriesTour.
			if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(2);
			}
		} else {
			// Any other mode saves the current tournament and sets state 5 without queueing a
			// follow-up state.
			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
		}

		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	}

	/**
	 * Moves on to the next screen for the current mode, behind the same saved and finished guards
	 * as Home. The player pictures are cleared first so the next result screen scales fresh ones.
	 */
	private void onNextPressed() {

		if (!isSaved) {
			return;
		}
		if (!isAllCalulationOver) {
			return;
		}
		resetOpponentProfile();
		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:

			// Multiplayer quick play leaves the room, tells the handler not to continue the game,
			// and queues state 26 after state 5.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				MultiplayerHandler.getInstance().callLeaveRoom(2);
				VersusMultiplayerScreen.getInstance().resetVerSesMode();
				MultiplayerHandler.getInstance().doNotContinuoueGame(false, 9);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(26);

			} else {

				// A completed one-match series is discarded and queues state 9. Otherwise state 19
				// is queued and the tour is kept.
				if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
					WorldOfCricketEngine.getInstance().setCurrentTour(null);
					WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
					WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(9);
				} else {
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
					WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(19);
				}

			}
			break;
		// Tournament mode saves progress before moving on to queued state 15.
		case 1:
			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
			WorldOfCricketCanvas.getInstance().setNextStateToSetAfterLoad(15);
			break;
		// Challenge mode hands control to the challenge flow with the win flag and sets no canvas
		// state here.
		case 2:
			ChallengesDeseigner.onNextPressed(isWon);
			break;
		case 3:
			if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches() == 1) {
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
	 * Reports the outcome to whichever structure owns the match. It relies on isWon and bonusPoint
	 * already set by calculateResult, and mode 3 reports nothing here.
	 */
	private void sendResult() {
		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:
			((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).OnComplete(isWon);
			break;
		case 1:
			// Tournament states 3 and 4 pass 4 and the bonus points to onWin or onLoose, and every
			// other state passes 2 and 0.
			if (Constants.CURRENT_TOURNAMENT_STATE == 3 || Constants.CURRENT_TOURNAMENT_STATE == 4) {
				if (isWon) {
					WorldOfCricketEngine.getInstance().getCurrentTour().onWin(4, bonusPoint);
				} else {
					WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(4, bonusPoint);
				}

			} else {
				if (isWon) {
					WorldOfCricketEngine.getInstance().getCurrentTour().onWin(2, 0);
				} else {

					WorldOfCricketEngine.getInstance().getCurrentTour().onLoose(2, 0);
				}

			}

			break;
		case 2:
			if (isWon) {
				ChallengesDeseigner.onWin();
			} else {
				ChallengesDeseigner.onLose();
			}
			break;
		}
	}

}
