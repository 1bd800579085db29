/*
 * Decides and shows the result of a multiplayer cricket match through a single shared menu object.
 * reset() works out win, loss or draw from the engine's current match, moves trophies and match
 * counters in the player profile, sets the coin figures and may open a rewarded-video rematch
 * popup. load() must run before reset(), because it builds both UI containers that reset looks
 * controls up in and wires the event handler for them. On each frame, update() and paint() draw
 * the tinted backdrop, the rotating glows, the container (whose custom controls paintCustomControl
 * draws) and the Next button. Once every effect has finished, paint moves the engine on through
 * setNextState, and while the rematch popup is shown all pointer input goes to the popup alone. In
 * play mode 0 it also fetches friend and global leaderboards into lists held by
 * QuickPlay_ResultMenu.
 */
package com.garlevel.worldofcricket.ui.result;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.effectengine.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.tournamentWin.RematchRewardControl;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.google.android.gms.games.Games;
import com.server.ServerConstant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements MenuInterface so the menu handler can drive it through load, reset, update, paint,
 * the pointer callbacks and the back callback.
 */
public class Multiplayer_WinLooseMenu implements MenuInterface {

	/**
	 * Shared instance, created on the first getInstance call without any locking.
	 */
	private static Multiplayer_WinLooseMenu instance;
	/**
	 * Daily reward cap in points. calculateResult sets isReachedMaxLimit when the stored tally
	 * rewardPoint is at or above it, e.g. a tally of 1600 sets it and 1499 does not.
	 */
	private static final int maxReward = 1500;

	/**
	 * Control ids as assigned in the menu layout. The container's event handler and
	 * paintCustomControl switch on these to recognise the title, message, reward, Next and claim
	 * controls.
	 */
	public static final int TITTLE_CONTROL_ID = 2;
	public static final int MESSAGE_CONTROL_ID = 3; 
	public static final int REWARD_CONTROL_ID = 4;
	public static final int COLLECT_CONTROL_ID = 6;
	public static final int DOUBLE_CONTROL_ID = 7;
	public static final int DOUBLE_CONTROL_ID1 = 8;
	
	/**
	 * Static flags that resetReplay clears together; no other code in this class assigns them.
	 */
	public static boolean user_replay = false;
	public static boolean opponent_replay = false;
	
	public static boolean enableReplay = true;
	/**
	 * Guards setLeaderBoard so the leaderboard requests go out once per result. The Next tap, the
	 * claim tap, back and setNextState clear it so the next result can fetch again.
	 */
	public static boolean isLeaderBoard = false;

	/**
	 * Points counted toward today's cap. saveRewardPoints persists it under a GlobalStorage key
	 * and loadRewardspoints reads it back; it is static, so it keeps its value between results in
	 * the same process.
	 */
	private static int rewardPoint = 0;
	
	/**
	 * isCollectPressed and isDoublePressed are set by the container's event handler and consumed
	 * by the next paint of the matching control. That paint runs the action and clears the flag,
	 * which moves the work from input handling into painting.
	 */
	private boolean isCollectPressed = false;
	private boolean isReplayPressed = false;
	/**
	 * Set once the coin claim has been made, so repeat calls to onDoublePressed and
	 * onCollectPressed return early. reset() clears it.
	 */
	private boolean isCoinCollected = false;
	private boolean isDoublePressed = false;

	/**
	 * Identifiers the layout passes to getCustomHeight and getCustomWidth when sizing custom
	 * controls; they are separate from the control ids above.
	 */
	public static final int TITTLE_CONTROL_INDENTIFIER = 6051;
	public static final int MESSAGE_CONTROL_INDENTIFIER = 6052; 
	public static final int REWARD_CONTROL_INDENTIFIER = 6053;
	public static final int COLLECT_CONTROL_INDENTIFIER = 6054;
	public static final int DOUBLE_CONTROL_INDENTIFIER = 6055;
	
	float MAX_ZOOM = 1.1f;
	float current_ZOOM = 1.0f;
	boolean zoom_bool = false;
	/**
	 * Next button placed at the bottom-right by loadButtons; it is left disabled there and
	 * disabled again in reset.
	 */
	Button rightButton = new Button();
	
	/**
	 * Gate the drawing of the message and trophy lines in paintCustomControl. reset clears them
	 * and update sets them true on every call, so they stay false only until the first update
	 * after a reset.
	 */
	boolean TITTLE_CONTROL_ANIM_OVER = false;
	boolean MESSAGE_CONTROL_ANIM_OVER = false;
	boolean REWARD_CONTROL_ANIM_OVER = false;
	
	
	/**
	 * calculateResult sets holdTime to 0, so an elapsed time measured against it equals the full
	 * clock value.
	 */
	long holdTime = 0;
	/**
	 * Times in milliseconds. maxVisibleTime is both the window in which update marks the start
	 * animation over and the wait in the max-limit exit check. LOST_maxVisibleTime is the wait
	 * isAllEffectOver1 uses after a loss.
	 */
	long maxVisibleTime = 2000;
	long LOST_maxVisibleTime = 20000;

	/**
	 * Lets the result sound play only on the first paint after a reset.
	 */
	boolean iswinLooseSoundPlay = false;
	/**
	 * Clock time of the last reset; update measures the start-animation window from it.
	 */
	long myHoldTime = 0;
	
	private boolean isReachedMaxLimit = false;
	boolean isShowingRematchPopup = false;
	/**
	 * Screen rectangle of control 18, measured in reset after realignment. paintRewardText centres
	 * the reward label on it every frame.
	 */
	int RcontrolX = 0, RcontrolY = 0, RcontrolW = 0, RcontrolH = 0;
	
	/**
	 * Coins offered for this result, set by calculateResult: 100 for a decisive win outside
	 * play-with-friends, 10 for a draw or a friends win, 0 for a loss. setNextState adds it to the
	 * wallet only when the match was won.
	 */
	int currentRewardPoint = 0;
	/**
	 * Amount shown on the claim button and played as the coin effect after a rewarded video.
	 */
	int DoubleRewardPoint = 300;
	
	/**
	 * isWon and isdraw can both be true. On a limited-overs tie, calculateResult sets isdraw and,
	 * through its >= test, isWon as well.
	 */
	private boolean isWon = false;
	private boolean isdraw = false;
	private boolean isAllStartAnimOver = false;
	/**
	 * calculateResult replaces both initial texts on every path before any result is drawn.
	 */
	private String tittle = "YOu WON";
	private String message = "India WON BY 4";

	/**
	 * calculateResult sets this to the winner's team id, or the user's team on a draw. Case 8 of
	 * paintCustomControl overwrites it with the profile flag id.
	 */
	int countryId = 0;
	/**
	 * Inner padding passed to the button rectangle fills and added to the measured claim-text
	 * width.
	 */
	private int offset =Util.getScaleValue(4,Constants.yScale);
	

	/**
	 * Profile pictures scaled to the frame image size in reset. A null value means the default
	 * picture is drawn; resetOpponentProfile sets both to null when leaving.
	 */
	Bitmap userBitmap;
	Bitmap oppoentBitmap;
	/**
	 * Rotation in degrees shared by both glow painters. When both glows are drawn in one frame it
	 * advances 8 degrees per frame instead of 4.
	 */
	int angle = 0;
	/**
	 * Vertical gap of 25 scaled by yScale. It offsets the message, reward and trophy lines and is
	 * added into getCustomHeight so the sizes and the drawing agree.
	 */
	int yPadding = com.garlevel.miniframework.Util.getScaleValue(25,Constants.yScale);

	private String userTeamCountryName;

	private String opponentCountryName;
	

	/**
	 * Percent scale for flag images. Both the profile painting and getCustomHeight use it, so the
	 * stacked block heights match.
	 */
	private int flagPer = 40;
	private int profilePerHeight = 100;
	private int profilePerWidth = 100;
	/**
	 * Set when the matching bitmap is scaled in reset and cleared together with the bitmaps.
	 */
	boolean userBool, opponentBool;
	
	/**
	 * Clears both static replay flags.
	 */
	public void resetReplay ()
	{
		user_replay = false;
		opponent_replay = false;
	}
	
	public static Multiplayer_WinLooseMenu getInstance() {
		if (instance == null) {
			instance = new Multiplayer_WinLooseMenu();
		}
		return instance;
	}
	
	

	/**
	 * Runs each frame. The three animation flags are forced true, so the message and trophy lines
	 * draw from the first update. isAllStartAnimOver becomes true only on an update that arrives
	 * within maxVisibleTime of reset, i.e. 2000 ms, and then stays true until the next reset.
	 */
	public void update() {
		REWARD_CONTROL_ANIM_OVER = true;
		TITTLE_CONTROL_ANIM_OVER = true;
		MESSAGE_CONTROL_ANIM_OVER = true;
		
		
		
		if (maxVisibleTime > System.currentTimeMillis() - myHoldTime)
		{
			isAllStartAnimOver = true;
		}
		// The wallet HUD is advanced only on a win.
		if (isWon)
		{
			WalletHud.getInstance().updateWalletHud();
		}
		updateReplay();
	}

	private void updateReplay() {
	}

	/**
	 * The draw order matters: backdrop tint, confetti on a win, glows, then the container on top,
	 * the reward label, the rematch popup or the transition, the trophy HUD and last the Next
	 * button.
	 */
	public void paint(Canvas c, Paint paintObject) {
		if (isWon) {
			Tinter.getInstance().paintAplhaWithColor(c, 0xAA061736,Tinter.getInstance().getNormalPaint());
			// Confetti keeps painting until ConflityBlast reports that every blast has been drawn.
			if (!ConflityBlast.getInstace().isAllBlastPainted())
			  ConflityBlast.getInstace().paint(c, paintObject);
			// On a draw with a normal finish both profile glows are drawn. After an abnormal
			// finish only one side glows, chosen by isCulPit, and the loss branch below makes the
			// opposite choice.
			if (isdraw)
			{
				if ( MultiplayerHandler.getInstance().isGameRunningFine() ) 
				{
					paintRotateImage(c, paintObject);
					paintRotateImageLOSS(c, paintObject);
				}
				else
				{
					if ( MultiplayerHandler.getInstance().isCulPit() ) 
					{
						paintRotateImageLOSS(c, paintObject);
					}
					else
					{
						paintRotateImage(c, paintObject);
					}
				}
			}
			else
			{
				paintRotateImage(c, paintObject);
			}
			MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer().paintUI(c, paintObject);
			
		} else {
			Tinter.getInstance().paintAplhaWithColor(c, 0xAA230000,Tinter.getInstance().getNormalPaint());
			if (isdraw)
			{
				if ( MultiplayerHandler.getInstance().isGameRunningFine() ) 
				{
					paintRotateImage(c, paintObject);
					paintRotateImageLOSS(c, paintObject);
				}
				else
				{
					if ( MultiplayerHandler.getInstance().isCulPit() ) 
					{
						paintRotateImage(c, paintObject);
					}
					else
					{
						paintRotateImageLOSS(c, paintObject);
					}
				}
			}
			else
			{
				paintRotateImageLOSS(c, paintObject);
			}
			MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer().paintUI(c, paintObject);
		}
		paintRewardText(c, paintObject);
		
		// Once every effect is over, either the rematch popup is drawn over a darkened screen and
		// waits for input, or the screen leaves. setNextState is reached straight from paint, with
		// no tap needed.
		if( isAllEffectOver())
		{
			if (isShowingRematchPopup())
			{
				paintObject.setColor(0x99000000);
				GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
				// Alpha is set back to full after the dark fill so the popup paints opaque.
				paintObject.setAlpha(255);
				rematchPopup.paintUI(c, paintObject);
			}
			else
			{
				setNextState();
			}
		}
		// Makes the result sound fire once per reset rather than on every frame.
		if (!iswinLooseSoundPlay)
		{
			iswinLooseSoundPlay = true;
			SoundManager.getInstance().playSound(6);
		}
		WalletHud.getInstance().paintTropyControl(c, paintObject);
		
		paintButtons(c, paintObject);	
	}
	
	/**
	 * Built in load from the reward-video popup layout. reset fills its texts, and input goes to
	 * it while isShowingRematchPopup is true.
	 */
	ScrollableContainer rematchPopup;
	/**
	 * Draws the reward label centred across control 18, 10 scaled pixels below its top, using the
	 * rectangle cached in reset.
	 */
	private void paintRewardText(Canvas c, Paint paintObject) {
		Constants.ARIAL_B.setColor(0x56);
		Constants.ARIAL_B.drawString(c, StringConstant.REWARD, RcontrolX + (RcontrolW >> 1), RcontrolY + com.garlevel.miniframework.Util.getScaleValue(10,Constants.yScale), 24, paintObject);
	}
	
	/**
	 * Returns false as written, so every caller takes its non-limit branch.
	 */
	public boolean isRewardReachedMaxLimit() {
		return false;
	}
	
	/**
	 * Tells paint when the screen may move on. Because the limit check returns false, the result
	 * is true only when all of these hold: a coin effect has started (ispLayingCoinEffect, set by
	 * onVideoShown or onCollectPressed), the confetti is done, update has marked the start
	 * animation over, and the wallet HUD's coin animation has finished.
	 */
	public boolean isAllEffectOver()
	{
		if (isRewardReachedMaxLimit()) 
		{
			if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && System.currentTimeMillis()-holdTime>maxVisibleTime)
				return true;
		}
		else
		{
			if (ispLayingCoinEffect)
			{
				if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver() )
					return true;
			}
		}
		return false;
	}

	/**
	 * Variant that also covers a loss. After a loss it becomes true once the start animation is
	 * over and more than LOST_maxVisibleTime has passed since holdTime.
	 */
	public boolean isAllEffectOver1()
	{
		if (isWon) 
		{
			if (isRewardReachedMaxLimit()) 
			{
				if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && System.currentTimeMillis()-holdTime>maxVisibleTime)
					return true;
			}
			else
			{
				if (ispLayingCoinEffect)
				{
					if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver() )
						return true;
				}
			}
		}
		else
		{
			if (isAllStartAnimOver && System.currentTimeMillis()-holdTime>LOST_maxVisibleTime)
				return true;
		}
		return false;
	}
	

	/**
	 * While the popup is shown it takes the press alone. Otherwise the Next button sees the press
	 * before the container does.
	 */
	public void pointerPressed(int x, int y) {
		if (isShowingRematchPopup())
		{
			rematchPopup.pointerPressed(x, y);
			return;
		}
		onButtonPressed(x, y);
		MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer().pointerPressed(x, y);
		
		
	}

	public boolean isWon() {
		return isWon;
	}

	public void pointerDragged(int x, int y) {
		if (isShowingRematchPopup())
		{
			rematchPopup.pointerDragged(x, y);
			return;
		}
		MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer().pointerDragged(x, y);
		
	}

	/**
	 * Release mirrors press: the Next button can trigger setNextState before the container handles
	 * the same release.
	 */
	public void pointerReleased(int x, int y) {
		if (isShowingRematchPopup())
		{
			rematchPopup.pointerReleased(x, y);
			return;
		}
		onButtonReleased(x, y);  
		MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer().pointerReleased(x, y);
	}
	
	/**
	 * Anchors Next to the bottom-right corner. For example, on a 1280-wide screen with a 200-wide
	 * button and 15 scaled padding, x = 1280 - 215 = 1065; y sits the button height plus padding
	 * above the bottom edge.
	 */
	private void loadButtons ()
	{
		int buttonXPadding = com.garlevel.miniframework.Util.getScaleValue(15,Constants.xScale);
		int buttonYPadding = com.garlevel.miniframework.Util.getScaleValue(2,Constants.yScale);
		final int buttonW = Constants.BUTTON_BG.getWidth();
		final int buttonH = Constants.BUTTON_BG.getHeight();
		
		int y = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding );
		
		int rightX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding );
		int rightButtonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		
		
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1 , rightX, rightButtonY, buttonW, buttonH);
		
		rightButton.setDisabled(true);
	}
	
	
	private void paintButtons (Canvas c, Paint paintObject)
	{
		rightButton.paint(c, paintObject);
	}
	
	/**
	 * A press only arms the button; the action fires on a release inside it.
	 */
	private void onButtonPressed (int x, int y)
	{
		rightButton.isButtonPressed(x, y);
	}
	
	private void onButtonReleased (int x, int y)
	{
		if (rightButton.isButtonReleased(x, y))
		{
			SoundManager.getInstance().playSound(17);
			setNextState();
		}
	}
	

	/**
	 * Must run before reset, which looks up controls in both containers built here.
	 */
	public void load() {
		loadButtons();
		try {
			// The font in slot 0 and an empty image slot are set before each container load,
			// because the layout takes its resources from these slots. The slots are cleared once
			// both loads finish.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// Layouts are authored at 1280x800 and scaled to the real screen size. A failure is
			// only printed, which leaves rematchPopup null.
			rematchPopup = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/rewardVideoPopup.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setMultiplayer_winLooseMenuContainer(com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/multiplayer_win.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			
			MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer().setEventManager(new EventManager() {
				public void event(Event event) {
					
					// Event ids 4 and 0 are both treated as activation. The handler does not act
					// directly: it sets a pressed flag, and paintCustomControl carries out the
					// action on the next frame.
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						switch (event.getSource().getId()) {
						case REWARD_CONTROL_ID:
							break;
						case MESSAGE_CONTROL_ID:
							
							break;
						case TITTLE_CONTROL_ID:
							break;
						case COLLECT_CONTROL_ID:
							
							// The flag makes repeat taps do nothing until the paint that consumes
							// it clears it.
							if (!isCollectPressed)
							{
								SoundManager.getInstance().playSound(17);
								isLeaderBoard = false;
								resetOpponentProfile();
								isCollectPressed = true;
								
							}
							break;
						case DOUBLE_CONTROL_ID:
							if (!isDoublePressed)
							{
								SoundManager.getInstance().playSound(17);
								isLeaderBoard = false;
								resetOpponentProfile();
								isDoublePressed = true;
								
							}
							break;

						default:
							break;
						}
					}
				}
			});
		} catch(Exception exception) {
			exception.printStackTrace();
		}
		
		// Resource slots are released only after both containers are built. The confetti is
		// initialised and the main container laid out once here; reset lays it out again after
		// changing control visibility.
		ResourceManager.getInstance().clear();
		ConflityBlast.getInstace().initBlast();
		com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer());
	}

	/**
	 * Removes the menu container from MenuHandler; rematchPopup and the button state stay on the
	 * shared instance.
	 */
	public void unload() {

		MenuHandler.getInstance().setMultiplayer_winLooseMenuContainer(null);
	}
	/**
	 * While this is true, pointer events go only to the popup, and paint draws the popup instead
	 * of leaving.
	 */
	public void setShowingRematchPopup(boolean isShowingRematchPopup) {
		this.isShowingRematchPopup = isShowingRematchPopup;
	}
	public boolean isShowingRematchPopup() {
		return isShowingRematchPopup;
	}

	/**
	 * Called each time the result screen opens and recomputes everything. When the engine's
	 * previous state was 44 it returns at once, keeping the earlier result, flags and popup state.
	 */
	public void reset() {
			System.out.println("calling reset winloose menu");
			if( WorldOfCricketEngine.getWorldOfCricketEnginePreveousState()==44){	
				return;
			}
			
			// Per-result flags are cleared before calculateResult so the new result starts with no
			// sound played, no coin effect and no animation marked done.
			setShowingRematchPopup(false);
		isCoinCollected = false;
		iswinLooseSoundPlay = false;
		ispLayingCoinEffect = false;
		
		TITTLE_CONTROL_ANIM_OVER = false;
		MESSAGE_CONTROL_ANIM_OVER = false;
		REWARD_CONTROL_ANIM_OVER = false;
		
		isAllStartAnimOver = false;
		
		ConflityBlast.getInstace().reset();
		calculateResult();
			// Submits the trophy total after calculateResult has applied this match's transfer.
			if (CricketGameActivity.getInstance().isSignedIn())
			{
				Games.Leaderboards.submitScore(CricketGameActivity.getInstance().getApiClient(), "LEADERBOARD_ID_PLACEHOLDER", PlayerProfileConstant.TROPHIES.getValue());
			}
		ReplayButton.getInstance().load();
		rightButton.setDisabled(true);
		// Control 5 is shown and counted in wrap sizing, while control 21 is hidden and left out.
		// The container is then realigned so control 18 is measured at its final position.
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 5).setVisible(true);
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 5).setSkipParentWrapSizeCalc(false);
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 5).setHeightWeight(0);
		
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 21).setVisible(false);
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 21).setSkipParentWrapSizeCalc(true);
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 21).setHeightWeight(-1);
		
		com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer());
		// Cached here for paintRewardText, which runs every frame.
		Control Rcontrol = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 18);
		RcontrolX = com.garlevel.miniframework.Util.getActualX(Rcontrol);
		RcontrolY = com.garlevel.miniframework.Util.getActualY(Rcontrol);
		RcontrolW = Rcontrol.getWidth();
		RcontrolH = Rcontrol.getHeight();
		
		// The leaderboard fetch uses the trophy count that calculateResult has just updated.
		setLeaderBoard();
		// The rematch offer needs a ready rewarded video, a result that is not a win, and play
		// mode 1 or 2. In mode 2 it is also skipped when all wickets have fallen.
		if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable() && !isWon() &&  ( Constants.CURRENT_PLAY_MODE_STATE == 1 || Constants.CURRENT_PLAY_MODE_STATE == 2 )) 
		{
			if (Constants.CURRENT_PLAY_MODE_STATE == 2)
			{
				if (!WorldOfCricketEngine.getInstance().isAllWicketsFall())
				{
					setShowingRematchPopup(true);

					TextControl control = (TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);
					control.setText(StringConstant.CHANCE_TO_WIN);
					control.setPallate(0);
					control.setSelectionPallate(0);

					MultilineTextControl multiControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 2);
					multiControl.setText(StringConstant.Watch_video_and_earn_3_extra_ball);
					multiControl.setPallate(9);
					multiControl.setSelectionPallate(9);

					RematchRewardControl rematchPositive = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 8);
					rematchPositive.setText(StringConstant.REPLAY_NOW);
					
					RematchRewardControl rematchNegative = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 7);
					rematchNegative.setText(StringConstant.GIVE_UP);
				}
			}
			else
			{
				setShowingRematchPopup(true);
				
				// Knock-out matches get their own title and message. Both variants offer a replay;
				// the negative button reads give-up for knock-outs and next-match otherwise.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isKnoctOutMatch())
				{
					TextControl control = (TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);
					control.setText(StringConstant.OOPS_KNOCKED_OUT);
					control.setPallate(0);
					control.setSelectionPallate(0);

					MultilineTextControl multiControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 2);
					multiControl.setText(StringConstant.YOU_ARE_KNOCKED_OUT);
					multiControl.setPallate(9);
					multiControl.setSelectionPallate(9);
					
					RematchRewardControl rematchPositive = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 8);
					rematchPositive.setText(StringConstant.REPLAY_NOW);
					
					RematchRewardControl rematchNegative = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 7);
					rematchNegative.setText(StringConstant.GIVE_UP);
				}
				else
				{
					TextControl control = (TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);
					control.setText(StringConstant.CHANCE_TO_WIN);
					control.setPallate(0);
					control.setSelectionPallate(0);

					MultilineTextControl multiControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 2);
					multiControl.setText(StringConstant.YOU_CAN_REPLAY);
					multiControl.setPallate(9);
					multiControl.setSelectionPallate(9);
					
					RematchRewardControl rematchPositive = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 8);
					rematchPositive.setText(StringConstant.REPLAY_NOW);
					
					RematchRewardControl rematchNegative = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 7);
					rematchNegative.setText(StringConstant.NEXT_MATCH);
				}
			}
			
			
			// Realigned after the texts change so the popup sizes itself to them.
			com.garlevel.miniframework.Util.reallignContainer(rematchPopup);
		}
		
		// Pictures are scaled once here to the frame image size, so paint never rescales them.
		if (PlayerProfileConstant.profilePic != null) {
			userBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, Constants.PROFILE_FRAME_IMG.getWidth(),  Constants.PROFILE_FRAME_IMG.getHeight());
			userBool = true;
		}
		if (PlayerProfileConstant.opponentPic != null) {
			oppoentBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, Constants.PROFILE_FRAME_IMG.getWidth(),  Constants.PROFILE_FRAME_IMG.getHeight());
			opponentBool = true;
		}			
		
		// Start of the window that update uses to set isAllStartAnimOver.
		myHoldTime = System.currentTimeMillis();
	}

	/**
	 * Runs at most once per result because of isLeaderBoard. Outside mode 0 it clears the flag
	 * again and sends nothing.
	 */
	private void setLeaderBoard ()
	{
		if (isLeaderBoard) {
			return;
		}
		
		isLeaderBoard = true;

		if (Constants.CURRENT_PLAY_MODE_STATE == 0) 
		{
			try {
						// socialLeaderboard first empties both lists and resets both fetched
						// flags, so the global callback fills a fresh list.
						socialLeaderboard();
						
						RestHelper.getInst().updateAndGetLeaderboard(new NordeLioResponce() {
							
							@Override
							public void handleResponce(JSONObject resultObject, VolleyError error) {
								System.out.println("VOLLEY: update_and_get_leaderboard 1 success : " + resultObject.toString());
								
								try {
									JSONObject mine_obj = resultObject.getJSONObject("mine");
									int myRank;
									String my_pic_url = null;
									myRank = mine_obj.getInt("rank");
									
									if(mine_obj.has("picture_url"))
										my_pic_url = mine_obj.getString("picture_url");
									
									
									JSONArray topArray = resultObject.getJSONArray("higher");								
									for (int i = 0; i < topArray.length(); i++) {
										JSONObject scoreObject = topArray.getJSONObject(i);
	
										int score = scoreObject.getInt("value");
										int rank = scoreObject.getInt("rank");
										String fName = "name_" + rank;
	
										FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), fName, score, false);

										if(scoreObject.has("picture_url"))
											friendsAndGlobles.setProfile_url(scoreObject.getString("picture_url"));
										
										if(scoreObject.has("name"))
											friendsAndGlobles.setStrName(scoreObject.getString("name"));
										
										
										QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
									}
	
									// The user's own entry takes its name and score from the local
									// profile; only the rank and picture come from the server.
									FriendsAndGloble friendsAndGlobles = new FriendsAndGloble(myRank, Constants.IMG_PROFILE_PIC.getImage(), ServerConstant.USER_PROFILE.getName(), ServerConstant.USER_PROFILE.getScore(), true);
									if(my_pic_url != null)
										friendsAndGlobles.setProfile_url(my_pic_url);
									
									QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
	
									JSONArray lowArray = resultObject.getJSONArray("lower");
									for (int i = 0; i < lowArray.length(); i++) {
										JSONObject scoreObject = lowArray.getJSONObject(i);
	
										int score = scoreObject.getInt("value");
										int rank = scoreObject.getInt("rank");
										String fName = "name_" + rank;
	
										friendsAndGlobles = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), fName, score, false);
										if(scoreObject.has("picture_url"))
											friendsAndGlobles.setProfile_url(scoreObject.getString("picture_url"));
											
										if(scoreObject.has("name"))
											friendsAndGlobles.setStrName(scoreObject.getString("name"));
										
										QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
									}
									QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
									System.out.println("VOLLEY:  IS_GLOBAL_DATA_FETCHED: " + QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);
									System.out.println("VOLLEY:  GloblesArrayList SIZE: " + QuickPlay_ResultMenu.GloblesArrayList.size());
								} catch (Exception exception) {
									System.out.println("VOLLEY: exception in getLeboard: " + exception.getMessage());
									QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
									exception.printStackTrace();
								}
							}
						}, new NordeLioResponce() {
							
							@Override
							public void handleResponce(JSONObject resultObject, VolleyError error) {
								System.out.println("VOLLEY: update_and_get_leaderboard 1 eroor: " + error);
								QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
								QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;
							}
						});
				
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else {
			isLeaderBoard = false;
		}
	}
	
	/**
	 * Points the user profile at the multiplayer leaderboard with the current trophy total,
	 * empties both lists and resets both fetched flags, then requests the friend standings.
	 */
	public void socialLeaderboard() {
		ServerConstant.USER_PROFILE.setLeaderboard_id(ServerConstant.multiplayer_leadborad_id);
		ServerConstant.USER_PROFILE.setScore(PlayerProfileConstant.TROPHIES.getValue());

		QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
		QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
		QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
		QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;

		RestHelper.getInst().getSocialLeaderboard(new NordeLioResponce() {

			@Override
			public void handleResponce(JSONObject data, VolleyError error) {
				System.out.println("VOLLEY: getSocail Leaderboard=== " + data.toString());
				try {
					// Only a Result of Ok, compared ignoring case, fills the list; any other
					// result leaves the friend flag false.
					if (data.getString("Result").equalsIgnoreCase("Ok")) {
						JSONObject mine_object = data.getJSONObject("mine");
						mine_object.getInt("rank");
						// This score from the user's own record is used for the user's row in the
						// friends list.
						int myScore = mine_object.getInt("value"); 
						JSONArray jsonArray = data.getJSONArray("friends");
						// name and picture_url are declared outside the loop, so a friend entry
						// without either field keeps the previous entry's value.
						String picture_url = null;
						String name = "";
						for (int j = 0; j < jsonArray.length(); j++) {
							JSONObject fObject = jsonArray.getJSONObject(j);
							int userId = fObject.getInt("userId");
							int score = fObject.getInt("value");
							int rank = fObject.getInt("rank");
							if (fObject.has("name"))
								name = fObject.getString("name");

							if (fObject.has("picture_url"))
								picture_url = fObject.getString("picture_url");

							// The user's row is found by parsing the profile's device id as an int
							// and matching it to the friend's userId; that row uses the local name
							// and picture. A non-numeric id throws into the catch below, which
							// still marks the data as fetched.
							if (Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()) == userId) {
								FriendsAndGloble friends = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), ServerConstant.USER_PROFILE.getName(), myScore, true);
								friends.setProfile_url(ServerConstant.USER_PROFILE.getPicture_url());
								QuickPlay_ResultMenu.friendsArrayList.add(friends);
							} else {
								FriendsAndGloble friends = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), name, score, false);
								friends.setProfile_url(picture_url);
								QuickPlay_ResultMenu.friendsArrayList.add(friends);
							}
						}
						System.out.println("VOLLEY:  friendList size : " + QuickPlay_ResultMenu.friendsArrayList.size());
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
						System.out.println("VOLLEY:  Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 000 " + QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
					}
				} catch (Exception exception) {
					// As with the global list, a failure while parsing still marks the friend data
					// as fetched.
					QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
					System.out.println("VOLLEY: Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 111 " + QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
					System.out.println("VOLLEY: exception in getLeboard: " + exception.getMessage());
					exception.printStackTrace();
				}
			}
		}, new NordeLioResponce() {

			@Override
			public void handleResponce(JSONObject resultObject, VolleyError error) {
				System.out.println("VOLLEY: getSocail error: " + error);
				// On a network error the friends list is emptied and its flag stays false.
				QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
				QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
			}
		});
	}
	
	/**
	 * Zeroes the daily tally and saves it at once.
	 */
	public void resetDialyRewardPoint()
	{
		rewardPoint = 0;
		saveRewardPoints();
	}
	
	/**
	 * Works out the match result and every figure the screen shows, and applies this match's
	 * trophies and win/loss counters once. The daily tally is loaded first so the limit check sees
	 * the stored value.
	 */
	private void calculateResult() {
		loadRewardspoints();
		holdTime = 0;
		currentRewardPoint = 0;
		isReachedMaxLimit = false;
		 isWon = false;
		 isdraw = false;
		 
		if (rewardPoint >= maxReward) 
		{
			isReachedMaxLimit = true;
		}
		
		 int userRuns = 0;
		 int oppRuns = 0;
		 
		 int userWicket = 0;
		 int oppWicket = 0;
		 
		 // Test matches use the innings-by-innings rules. The run and wicket locals stay 0 for
		 // them, so analytics receive zeros.
		 if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch())
		 {
			 calculateTestMatchResult ();
		 }
		 else
		 {
			 userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
			 oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
			 
			 // In mode 2 the opponent total is the user's target minus one. For example, a target
			 // of 151 counts as 150 opponent runs, so scoring 150 ties and 151 wins.
			 if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				 userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				 oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget() - 1;
			} else {
				
				userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
				oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
			}
			 
			 // A normal finish compares runs; an abnormal one is decided only by isCulPit.
			 if ( MultiplayerHandler.getInstance().isGameRunningFine() )
			 {
				 System.out.println("G@@@: " + WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning());
				 System.out.println("G@@@: " + WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isBatting());
				 System.out.println("G@@@: " + WorldOfCricketEngine.getInstance().getExtraBallsWinAndLooseStatus());
				 System.out.println("G@@@: " + WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isComplete());
				 
				 if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) 
				 {
					// With extra-ball status -1 the run comparison applies. Status 2 gives a loss
					// and status 1 a win; any other value leaves isWon false.
					if (WorldOfCricketEngine.getInstance().getExtraBallsWinAndLooseStatus() == -1) {
						 // A tie sets isdraw and, through the >= test, isWon as well; for example
						 // 140 against 140 makes both true.
						 if (userRuns == oppRuns)
							 isdraw = true;
						 if (userRuns >= oppRuns)
						 {
							 isWon = true;
							 ServerConstant.isWIN = true;
						 }
					 }
					else
					{
						if (WorldOfCricketEngine.getInstance().getExtraBallsWinAndLooseStatus() == 2) 
						{
							isWon = false;
							ServerConstant.isWIN = false;
						}
						else if(WorldOfCricketEngine.getInstance().getExtraBallsWinAndLooseStatus() == 1){
							isWon = true;
							ServerConstant.isWIN = true;
						}
					}
				}
				else
				{
					 if (userRuns == oppRuns)
						 isdraw = true;
					 if (userRuns >= oppRuns)
					 {
						 isWon = true;
						 ServerConstant.isWIN = true;
					 }
				}
			 }
			 else
			 {
				 // isCulPit decides the loss; otherwise the user is given the win.
				 if ( MultiplayerHandler.getInstance().isCulPit() ) 
				 {
					isWon = false;
					ServerConstant.isWIN = false;
				}
				 else
				 {
					ServerConstant.isWIN = true;
					isWon = true;
				 }
			}
		 }
		 // Copied after all branches so the server draw flag matches the local one for both test
		 // and limited-overs results.
		 ServerConstant.isDraw = isdraw;
		
		 
		 
		 if (isWon)
		 {
			
			 CustomAnalytics.multiWon(userRuns, oppRuns);
			 
			 tittle = StringConstant.YOU_WIN;
			 countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
			 userTeamCountryName = PlayerManager.getCountryName(countryId);
			 opponentCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
			 // Reward is 100 coins for a decisive win outside play-with-friends, and 10 for a draw
			 // or a friends win.
			 if ( !isRewardReachedMaxLimit())
				 {	 
					 if ( !MultiplayerHandler.isAtuallyInPlayWithFriends  && !isdraw  )
					 {
						 currentRewardPoint = 100;
					 }
					 else
					 {
						 currentRewardPoint = 10;
					 }
					 
				 }
			 // A draw overrides the won title; setText also blanks the margin message for draws.
			 if (isdraw)
			 {
				 tittle = StringConstant.MATCH_DRAW;
			 }
		}
		else
		{
			tittle = StringConstant.YOU_LOST;
			countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			userTeamCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
			opponentCountryName = PlayerManager.getCountryName(countryId);
			currentRewardPoint = 0;
			if (isdraw)
			{
				tittle = StringConstant.MATCH_DRAW;
				CustomAnalytics.multiLost(userRuns, oppRuns, "Draw");
				
			}
			else
			{
				CustomAnalytics.multiLost(userRuns, oppRuns, "Lost");
			}
		}
		 
		 boolean matchResult = false;
		 if (isWon) {
			 matchResult = true;
		 } else {
			 matchResult = false;
		 }
		 CustomAnalytics.multiMatchCompleteFlurry(matchResult, userRuns, oppRuns);
		 
		 
		 // On a draw the user's team id is used.
		 if(isdraw)
		 {
			 countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
		 }
		 
		// A test result names only the winner. Limited-overs text gives a wicket margin when the
		// chasing side won and a run margin when the side batting first won.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
			if (isWon) {
				if(Constants.Hindi_Marathi_Selected()){
					setText(userTeamCountryName + " " + StringConstant.jita);
				}
				else{
					setText(userTeamCountryName + " " + StringConstant.WON);
				}
			} else {
				if(Constants.Hindi_Marathi_Selected()){
					setText(opponentCountryName + " " + StringConstant.jita);
				}else{
					setText(opponentCountryName +" "+StringConstant.WON);
				}
			}
		}
		else 
		{
			if (Constants.CURRENT_PLAY_MODE_STATE == 2)
			{
				 if (isWon)
				 {
					 if(Constants.Hindi_Marathi_Selected()){
					 // The wicket margin is 10 minus the wickets lost, e.g. 3 down gives a margin
					 // of 7 wickets.
					 setText(userTeamCountryName+" " + Math.abs(10 - userWicket) + " " + StringConstant.WICKET + " " +  StringConstant.se_jit_gaya);
					 }else{
					 setText(userTeamCountryName +" "+StringConstant.WON_BY+" " +Math.abs(10 - userWicket)+" "+StringConstant.WICKET);						 
					 }
				 }
				 else
				 {
					 if(Constants.Hindi_Marathi_Selected()){
						 // A margin of 0 runs prints only the winner, with no figure.
						 if( Math.abs(userRuns - oppRuns) <= 0)
						 {
							 setText(opponentCountryName + " " + StringConstant.jita);
						 }
						 else
						 {
							 setText(opponentCountryName + " " + Math.abs(userRuns - oppRuns) +" "+ StringConstant.RUNS + " " +  StringConstant.se_jit_gaya);
						 }
					 }else{
						 if( Math.abs(userRuns - oppRuns) <= 0)
						 {
							 setText(opponentCountryName +" "+ StringConstant.WON); 
						 }
						 else
						 {
					 setText(opponentCountryName +" "+StringConstant.WON_BY+" "+ Math.abs(userRuns - oppRuns)+" "+StringConstant.RUNS);
						 }
					 }
				 }
			}
			else if ( MultiplayerHandler.getInstance().isInMultiplaerMode())
			{
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting())
				{
					if (isWon)
					{
						if(Constants.Hindi_Marathi_Selected()){
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(PlayerProfileConstant.playerName + " " + StringConstant.jita);
							 }
							 else
							 {
								 setText(PlayerProfileConstant.playerName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS + " " +  StringConstant.se_jit_gaya);
							 }
						}
						else
						{
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(PlayerProfileConstant.playerName + " " + StringConstant.WON);
							 }
							 else
							 {
								 setText(PlayerProfileConstant.playerName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns)+" "+StringConstant.RUNS);
							 }
						}
						
					}
					else
					{
						if(Constants.Hindi_Marathi_Selected()){
							setText(PlayerProfileConstant.opponent_playerName+" "+Math.abs(10 - oppWicket) + " " + StringConstant.WICKET + " " +  StringConstant.se_jit_gaya);
						}
						else
						{
							setText(PlayerProfileConstant.opponent_playerName+" "+StringConstant.WON_BY+" "+Math.abs(10 - oppWicket)+" "+StringConstant.WICKET);
						}
						
					}
				}
				else  
				{
					if (isWon)
					{
						if(Constants.Hindi_Marathi_Selected()){
							setText(PlayerProfileConstant.playerName +" "+ Math.abs(10 - userWicket) + " " + StringConstant.WICKET +" "+ StringConstant.se_jit_gaya);
						}
						else
						{
							setText(PlayerProfileConstant.playerName +" "+StringConstant.WON_BY+" "+Math.abs(10 - userWicket)+" "+StringConstant.WICKET);
						}
						
					}
					else
					{
						if(Constants.Hindi_Marathi_Selected()){
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(PlayerProfileConstant.opponent_playerName +" "+ StringConstant.jita);
							 }
							 else
							 {
								 setText(PlayerProfileConstant.opponent_playerName + " " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS +" "+ StringConstant.se_jit_gaya);
							 }
						}else{
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(PlayerProfileConstant.opponent_playerName +" "+ StringConstant.WON);
							 }
							 else
							 {
								 setText(PlayerProfileConstant.opponent_playerName + " " + StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns)+" "+ StringConstant.RUNS);
							 }
						}
							
						}
				}
			}
			else
			{
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting())
				{
					if (isWon)
					{
						if(Constants.Hindi_Marathi_Selected()){
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(userTeamCountryName +" "+ StringConstant.jita);
							 }
							 else
							 {
								 setText(userTeamCountryName +" "+ Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS + " " +  StringConstant.se_jit_gaya);
							 }
						}
						else
						{
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(userTeamCountryName +" "+ StringConstant.WON);
							 }
							 else
							 {
								 setText(userTeamCountryName +" "+ StringConstant.WON_BY + " " + Math.abs(userRuns - oppRuns)+" "+StringConstant.RUNS);
							 }
						}
						
					}
					else
					{
						if(Constants.Hindi_Marathi_Selected()){
							setText(opponentCountryName+" "+Math.abs(10 - oppWicket) + " " + StringConstant.WICKET + " " +  StringConstant.se_jit_gaya);
						}
						else
						{
							setText(opponentCountryName+" "+StringConstant.WON_BY+" "+Math.abs(10 - oppWicket)+" "+StringConstant.WICKET);
						}
						
					}
				}
				else  
				{
					if (isWon)
					{
						if(Constants.Hindi_Marathi_Selected()){
							setText(userTeamCountryName +" "+ Math.abs(10 - userWicket) + " " + StringConstant.WICKET +" "+ StringConstant.se_jit_gaya);
						}
						else
						{
							setText(userTeamCountryName +" "+StringConstant.WON_BY+" "+Math.abs(10 - userWicket)+" "+StringConstant.WICKET);
						}
						
					}
					else
					{
						if(Constants.Hindi_Marathi_Selected()){
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(opponentCountryName +" "+ StringConstant.jita);
							 }
							 else
							 {
								 setText(opponentCountryName +" " + Math.abs(userRuns - oppRuns) + " " + StringConstant.RUNS +" "+ StringConstant.se_jit_gaya);
							 }
						}else{
							if( Math.abs(userRuns - oppRuns) <= 0)
							 {
								 setText(opponentCountryName +" "+ StringConstant.WON);
							 }
							 else
							 {
								 setText(opponentCountryName +" "+StringConstant.WON_BY +" "+ Math.abs(userRuns - oppRuns)+" "+StringConstant.RUNS);
							 }
						}
							
						}
				}
			}
			
		}
		 
		// Counted once a result, like the trophies and wins under the again guard below.
		if (!again)
			PlayerProfileConstant.TOTAL_MATCHES++;
		
		System.out.println("TROPHY OLD: "+ PlayerProfileConstant.TROPHIES.getValue());
		
		System.out.println("TROPHY OPP OLD: " + PlayerProfileConstant.TOTAL_TROPHY_OPPONENT);
		
		// Trophy transfers use 5% with integer division. A loss takes 5% of the user's trophies,
		// e.g. 199 gives 995/100 = 9. A win adds 5% of the opponent's trophies but at least 5,
		// e.g. an opponent with 60 gives 3, raised to 5. Draws and play-with-friends matches skip
		// the transfer in these branches.
		if (isWon)
		{
			// again is set before any transfer, so a second calculateResult for the same match,
			// run before setNextState clears it, changes no trophies or counters.
			if (!again) {
				again = true;
				if  ( !MultiplayerHandler.getInstance().isGameRunningFine())
				{
					if (MultiplayerHandler.getInstance().isCulPit())
					{
						// An abnormal finish replaces the title. The isCulPit branch gets the
						// lost-left title and a trophy loss; the other branch gets the
						// opponent-left title and a gain.
						tittle = StringConstant.YOU_LOST_LEFT;
						if ( !isdraw && !MultiplayerHandler.isAtuallyInPlayWithFriends ) {
							int tranfer = (PlayerProfileConstant.TROPHIES.getValue() * 5) / 100;
							
							// The clamp fires only when the share exceeds the holding. For
							// example, a count of -100 gives a share of -5, which is larger, so 0
							// is used.
							if (tranfer > PlayerProfileConstant.TROPHIES.getValue()) {
								tranfer = 0;
							}
							PlayerProfileConstant.TROPHIES_TRANTFER = tranfer;
							PlayerProfileConstant.TROPHIES.addValue(-tranfer);
							System.out.println("TROPHY after !!: " + PlayerProfileConstant.TROPHIES.getValue() + " tranfer: " + tranfer);
							PlayerProfileConstant.TOTAL_LOSS++;
						}
					}
					else
					{
						tittle = StringConstant.You_WON_OPP_LEFT;
						if ( !isdraw && !MultiplayerHandler.isAtuallyInPlayWithFriends  ) {
							int tranfer = (PlayerProfileConstant.TOTAL_TROPHY_OPPONENT * 5) / 100;
							if (tranfer < 5) {
								tranfer = 5;
							}
							PlayerProfileConstant.TROPHIES_TRANTFER = tranfer;
							PlayerProfileConstant.TROPHIES.addValue(tranfer);
							System.out.println("TROPHY after @@@@: " + PlayerProfileConstant.TROPHIES.getValue() + " tranfer: " + tranfer);
							PlayerProfileConstant.TOTAL_WINS++;
						}
					}
				}
				else
				{
					if ( !isdraw && !MultiplayerHandler.isAtuallyInPlayWithFriends  )
					{
						int tranfer = (PlayerProfileConstant.TOTAL_TROPHY_OPPONENT * 5) / 100;
						if (tranfer < 5) {
							tranfer = 5;
						}
						PlayerProfileConstant.TROPHIES_TRANTFER = tranfer;
						PlayerProfileConstant.TROPHIES.addValue(tranfer);
						System.out.println("TROPHY after ###: " + PlayerProfileConstant.TROPHIES.getValue() + " tranfer: " + tranfer);
						PlayerProfileConstant.TOTAL_WINS++;
					}
				}
			}
		}
		else
		{
			if (!again) 
			{
				again = true;
				if  ( MultiplayerHandler.getInstance().isGameRunningFine())
				{
					if ( !isdraw && !MultiplayerHandler.isAtuallyInPlayWithFriends  )
					{
						int tranfer = (PlayerProfileConstant.TROPHIES.getValue() * 5) / 100;
						if (tranfer > PlayerProfileConstant.TROPHIES.getValue()) {
							tranfer = 0;
						}
						PlayerProfileConstant.TROPHIES_TRANTFER = tranfer;
						PlayerProfileConstant.TROPHIES.addValue(-tranfer);
						
						
						System.out.println("TROPHY after %%%%" + PlayerProfileConstant.TROPHIES.getValue() + " tranfer: " + tranfer);
						PlayerProfileConstant.TOTAL_LOSS++;
					}
				}
				else
				{
					if (MultiplayerHandler.getInstance().isCulPit())
					{
						tittle = StringConstant.YOU_LOST_LEFT;
						if ( !MultiplayerHandler.isAtuallyInPlayWithFriends  ) 
						{
							int tranfer = (PlayerProfileConstant.TROPHIES.getValue() * 5) / 100;
							
							if (tranfer > PlayerProfileConstant.TROPHIES.getValue()) {
								tranfer = 0;
							}
							PlayerProfileConstant.TROPHIES_TRANTFER = tranfer;
							PlayerProfileConstant.TROPHIES.addValue(-tranfer);
							System.out.println("TROPHY after ^^^" + PlayerProfileConstant.TROPHIES.getValue() + " tranfer: " + tranfer);
							PlayerProfileConstant.TOTAL_LOSS++;
						}
					}
					else
					{
						tittle = StringConstant.You_WON_OPP_LEFT;
						if ( !MultiplayerHandler.isAtuallyInPlayWithFriends  ) {
							int tranfer = (PlayerProfileConstant.TOTAL_TROPHY_OPPONENT * 5) / 100;
							if (tranfer < 5) {
								tranfer = 5;
							}
							PlayerProfileConstant.TROPHIES_TRANTFER = tranfer;
							PlayerProfileConstant.TROPHIES.addValue(tranfer);
							System.out.println("TROPHY after ***: " + PlayerProfileConstant.TROPHIES.getValue() + " tranfer: " + tranfer);
							PlayerProfileConstant.TOTAL_WINS++;
						}
					}
				}
			}
		}
		 
		// Display coins are stored as text: "0" for friends, "10" for a draw, "100" otherwise.
		// Only that last branch saves the profile data here.
		if ( MultiplayerHandler.isAtuallyInPlayWithFriends ) 
		{
			PlayerProfileConstant.TROPHIES_TRANTFER = 0;
			PlayerProfileConstant.COINS = "0";
		}
		else if( isdraw )
		{
			PlayerProfileConstant.TROPHIES_TRANTFER = 0;
			PlayerProfileConstant.COINS = "10";
		}
		else
		{
			PlayerProfileConstant.COINS = "100";
			PlayerProfileConstant.saveProfileData();
		} 
	}
	
	/**
	 * Decides a test match from innings totals. Inning ids 1 to 4 follow batting order, and the
	 * current inning id shows how far the match got. Every branch sets the local flags and the
	 * server flags together.
	 */
	private void calculateTestMatchResult() 
	{
		 isWon = false;
		 isdraw = false;
		// Follow-on: innings 2 and 3 belong to the same side. If the match ended in inning 3 with
		// that side all out and still short of inning 1, the first-batting side wins by an
		// innings, e.g. 300 against 120 + 150; otherwise it is a draw.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
				int totalScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();

				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10 && totalScore < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
						isWon = true;
						ServerConstant.isWIN = true;
						ServerConstant.isDraw = false;
						isdraw = false;
					} else {
						isWon = false;
						ServerConstant.isWIN = false;
						ServerConstant.isDraw = false;
						isdraw = false;
					}
				} else {
					isWon = false;
					ServerConstant.isWIN = false;
					ServerConstant.isDraw = true;
					isdraw = true;
				}
			} else {
				int userRuns;
				int oppRuns;
				// In the follow-on order the first-batting side owns innings 1 and 4.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
					userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
					oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
				} else {
					userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
					oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
				}
				// With the fourth innings all out, a tie or better counts as a user win. Otherwise
				// the totals must differ for a result, and equal totals give a draw.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
					if (userRuns >= oppRuns) {
						isWon = true;
						ServerConstant.isWIN = true;
					} else if (oppRuns > userRuns) {
						isWon = false;
						ServerConstant.isWIN = false;
					}
					isdraw = false;
					ServerConstant.isDraw = false;
				} else {
					if (userRuns > oppRuns) {
						isWon = true;
						isdraw = false;
						ServerConstant.isWIN = true;
						ServerConstant.isDraw = false;
					} else if (oppRuns > userRuns) {
						isWon = false;
						isdraw = false;
						ServerConstant.isWIN = false;
						ServerConstant.isDraw = false;
						
					} else {
						isWon = false;
						isdraw = true;
						ServerConstant.isWIN = false;
						ServerConstant.isDraw = true;
					}
				}
			}
		} else {
				// Normal order: innings 1 and 3 belong to the first-batting side. Ending in inning
				// 3 with that side all out and still behind inning 2 gives the other side an
				// innings win, e.g. 100 + 90 against 250.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
					int totalScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();

					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10 && totalScore < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
						if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
							isWon = false;
							isdraw = false;
							ServerConstant.isWIN = false;
							ServerConstant.isDraw = false;
						} else {
							isWon = true;
							isdraw = false;
							ServerConstant.isWIN = true;
							ServerConstant.isDraw = false;
						}
					} else {
						isWon = false;
						isdraw = true;
						ServerConstant.isWIN = false;
						ServerConstant.isDraw = true;
					}
				} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 4) {
					int userRuns;
					int oppRuns;
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
						userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
						oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
					} else {
						userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
						oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
					}
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
						if (userRuns >= oppRuns) {
							isWon = true;
							ServerConstant.isWIN = true;
						} else if (oppRuns > userRuns) {
							isWon = false;
							ServerConstant.isWIN = false;
						}
						isdraw = false;
						ServerConstant.isDraw = false;
					} else {
						if (userRuns > oppRuns) {
							isWon = true;
							isdraw = false;
							ServerConstant.isWIN = true;
							ServerConstant.isDraw = false;
						} else if (oppRuns > userRuns) {
							isWon = false;
							isdraw = false;
							ServerConstant.isWIN = false;
							ServerConstant.isDraw = false;
							
						} else {
							isWon = false;
							isdraw = true;
							ServerConstant.isWIN = false;
							ServerConstant.isDraw = true;
						}
					}
				} else {
					isWon = false;
					isdraw = true;
					ServerConstant.isWIN = false;
					ServerConstant.isDraw = true;
				}
		}
	}
	
	/**
	 * Stores the margin message; a draw always shows a single space instead, whatever text was
	 * built.
	 */
	private void setText(String text) {
		message = text;
		if(isdraw)
		{
			message =" ";
		}
	}

	
	/**
	 * Centres the rotating glow on the user's profile control (id 8), using the custom size for
	 * identifier 6056 rather than the control's own size. When the image is larger the offset goes
	 * negative, e.g. a 215 box and a 300 image give (215-300)>>1 = -43.
	 */
	private void paintRotateImage(Canvas c, Paint h) {

		// rotating glow behind the user's profile block
		Control control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 8);
		
		int controlH = getCustomHeight(6056);
		int controlW = getCustomWidth(6056);
		int x = com.garlevel.miniframework.Util.getActualX(control) + ((controlW - Constants.CHAKRA.getWidth()) >> 1);
		
				
		int y = com.garlevel.miniframework.Util.getActualY(control) + ((controlH - Constants.CHAKRA.getHeight()) >> 1);
		
		
		GraphicsUtil.paintRoatateImage(c, Constants.CHAKRA.getImage(), x, y, angle, Tinter.getInstance().getHdPaint());
		// Four degrees per call, wrapping at 360, is one full turn every 90 calls.
		angle += 4;

		if (angle >= 360) {
			angle = 0;
		}
	}

	/**
	 * Same as paintRotateImage for the opponent's control 11, sized by identifier 6058, advancing
	 * the same shared angle.
	 */
	private void paintRotateImageLOSS(Canvas c, Paint h) {
		// rotating glow behind the opponent's profile block
		Control control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 11);
		int controlH = getCustomHeight(6058);
		int controlW = getCustomWidth(6058);
		
		
		int x = com.garlevel.miniframework.Util.getActualX(control) + ((controlW - Constants.CHAKRA.getWidth()) >> 1);
		
				
		int y = com.garlevel.miniframework.Util.getActualY(control) + ((controlH - Constants.CHAKRA.getHeight()) >> 1);
				
		
		GraphicsUtil.paintRoatateImage(c, Constants.CHAKRA.getImage(), x, y, angle, Tinter.getInstance().getHdPaint());
		angle += 4;

		if (angle >= 360) {
			angle = 0;
		}
	}

	/**
	 * Called by the container for each custom control, keyed by control id, with newX, newY and
	 * the size giving the laid-out rectangle. Some cases also run actions, so the effect of a tap
	 * happens during painting.
	 */
	public void paintCustomControl(Canvas c, int controlID, int indentifier, int newX, int newY, int controlWidth, int controlHeight, Paint pantItem) {
		switch (controlID) {
		case TITTLE_CONTROL_ID:
			if (isWon) {
				Constants.ARIAL_B.setColor(0x43);
			} else {
				Constants.ARIAL_B.setColor(0x42);
			}
			// On an abnormal finish the colour chosen above is replaced; both isCulPit branches
			// set the same colour.
			if ( MultiplayerHandler.getInstance().isGameRunningFine() ) 
			{
				if (isWon)
				{
					Constants.ARIAL_B.setColor(0x43);
				}
				else
				{
					Constants.ARIAL_B.setColor(0x42);
				}
			}
			else
			{
				if ( MultiplayerHandler.getInstance().isCulPit() ) 
				{
					Constants.ARIAL_B.setColor(0x4D);
				}
				else
				{
					Constants.ARIAL_B.setColor(0x4D);
				}
			}
			Constants.ARIAL_B.drawPage(c, tittle, newX, newY, controlWidth, controlHeight, 272, pantItem);
			break;
		case MESSAGE_CONTROL_ID:
			if (TITTLE_CONTROL_ANIM_OVER)
			{
				if (isWon) {
					Constants.ARIAL_B.setColor(0x44);
				} else {
					Constants.ARIAL_B.setColor(0x45);
				}
				// The message sits yPadding below the control top, matching the extra height
				// getCustomHeight gives the message identifier.
				newY += yPadding;
				Constants.ARIAL_B.drawString(c, message, newX + (controlWidth >> 1), newY, 20, pantItem);
			}
			break;
		case REWARD_CONTROL_ID:
		{
			// coins earned by the user
			newY += (yPadding >> 1);
			// The winner's side and the loser's side use different colours. The figure drawn is
			// the COINS text on a win and a fixed 0 on a loss.
			if (isWon) {
				Constants.ARIAL_B.setColor(0x47);
			} else {
				Constants.ARIAL_B.setColor(0x5C);
			}
			// Icon frame 21 and the text are centred as one block, x = left + (width - (icon +
			// text width)) / 2, with the text centred vertically on the icon.
			int coinWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21);
			
			int totalWidth = coinWidth + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
			int x = newX + ((controlWidth - totalWidth) >> 1);
			
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 21, x, newY, 0);
			x += coinWidth;
			int y = newY + ( (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + currentRewardPoint)) >> 1);
			if (isWon)
			{
				Constants.ARIAL_B.drawString(c, " " + PlayerProfileConstant.COINS, x, y, 0, pantItem);
			}
			else
			{
				Constants.ARIAL_B.drawString(c, " 0 ", x, y, 0, pantItem);
			}
			break;
		}
		case COLLECT_CONTROL_ID:
			// On the paint after the Next tap, the button is drawn once scaled by 1.1 about its
			// centre, then setNextState runs and the flag clears.
			if (isCollectPressed)
			{
				c.save();
				c.scale(1.1f, 1.1f, newX + (controlWidth >> 1), newY + (controlHeight >> 1));
				GraphicsUtil.fillDoubleRectWithText("Next", Constants.ARIAL_B, 0, newX, newY, controlWidth, controlHeight,offset, 0xFF004E93, 0xFF007DE8, c, pantItem);
				c.restore();
				setNextState();
				isCollectPressed = false;
			}
			else
			{
				GraphicsUtil.fillDoubleRectWithText("Next", Constants.ARIAL_B, 0, newX, newY, controlWidth, controlHeight,offset, 0xFF004E93, 0xFF007DE8, c, pantItem);
			}
			
			
			break;
		case DOUBLE_CONTROL_ID:
		{
			String tmpString =  StringConstant.X_COINS + " ";
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
			{
				tmpString = StringConstant.X_COINS;
			}
			// The claim tap is acted on here. The button is drawn once scaled by 1.1,
			// onDoublePressed starts the video or shows the no-video dialog, and the flag clears
			// so this runs once per tap.
			if (isDoublePressed)
			{
				c.save();
				c.scale(1.1f, 1.1f, newX + (controlWidth >> 1), newY + (controlHeight >> 1));
				String labelValues = StringConstant.CLAIM + " " + DoubleRewardPoint + " ~";
				Constants.ARIAL_B.setColor(0);
				// The text is right-aligned inside the button with offset padding, claimStart =
				// left + width - (text width + offset). The video icon's centre sits offset plus
				// half its width further left.
				int claimX = Constants.ARIAL_B.getStringWidth(labelValues) + offset;
				int claimStart = newX +(controlWidth - claimX);
				GraphicsUtil.fillDoubleRect(newX, newY, controlWidth, controlHeight, offset, 0xFF027402, 0xFF02B301, c, pantItem);
				Constants.ARIAL_B.drawString(c, labelValues, claimStart, controlHeight>>1 , 257, pantItem);
				int w = Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1;
				int adX = claimStart - offset - w;
				GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), adX , (controlHeight>>1), 80, pantItem);
				c.restore();
				onDoublePressed();
				isDoublePressed = false;
			}
			else
			{
				String labelValues = StringConstant.CLAIM + " " + DoubleRewardPoint + " ~";
				Constants.ARIAL_B.setColor(0);
				int claimX = Constants.ARIAL_B.getStringWidth(labelValues) + offset;
				
				int claimStart = newX +(controlWidth - claimX);
				
				GraphicsUtil.fillDoubleRect(newX, newY, controlWidth, controlHeight, offset, 0xFF027402, 0xFF02B301, c, pantItem);
				Constants.ARIAL_B.drawString(c, labelValues, claimStart, controlHeight>>1 , 257, pantItem);
				int w = Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1;
				int adX = claimStart - offset - w;
				GraphicsUtil.drawBitmap(c, Constants.VIDEO_AD_MENU_ICON.getImage(), adX , (controlHeight>>1), 80, pantItem);
			}
			break;
		}
		case 8:
			// user profile: flag, picture, frame and name
			try {
				// The profile flag id overwrites countryId on every paint of this control.
				countryId = PlayerProfileConstant.flagID;
				// The flag is drawn at flagPer percent, and the picture, frame and name stack
				// below it with 5-pixel scaled gaps. This is the same sum getCustomHeight returns
				// for identifiers 6056 to 6058.
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(countryId), newX + ((controlWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer)) >> 1), newY, 0, true,flagPer, pantItem);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// Falls back to the default picture when no picture was scaled in reset or
			// resetOpponentProfile has cleared it.
			if (userBitmap != null) {
				GraphicsUtil.drawBitmap(c, userBitmap, newX + ((controlWidth - userBitmap.getWidth()) >> 1), newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), 0, pantItem);
			} else {
				GraphicsUtil.drawBitmap(c, Constants.PROFILE_DEFAULT_IMG.getImage(), newX + ((controlWidth - Constants.PROFILE_DEFAULT_IMG.getWidth()) >> 1), newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), 0, pantItem);
			}
			GraphicsUtil.drawBitmap(c, Constants.PROFILE_FRAME_IMG.getImage(), newX + ((controlWidth - Constants.PROFILE_FRAME_IMG.getWidth()) >> 1), newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), 0, pantItem);
			
			Constants.ARIAL_B.setColor(0x57);
			Constants.ARIAL_B.drawPage(c, PlayerProfileConstant.playerName , newX, newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale) + Constants.PROFILE_FRAME_IMG.getHeight() + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), controlWidth, Constants.ARIAL_B.getStringHeight(PlayerProfileConstant.playerName), 272, pantItem);
			break;
		case 10:
			Constants.ARIAL_B.setColor(0x64);
			Constants.ARIAL_B.drawPage(c, "VS", newX, newY, controlWidth, controlHeight, 272, pantItem);
			break;
		case 11:
			// opponent profile: flag, picture, frame and name
			try {
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), newX + ((controlWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer)) >> 1), newY, 0, true,flagPer, pantItem);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			if (oppoentBitmap != null) {
				GraphicsUtil.drawBitmap(c, oppoentBitmap, newX + ((controlWidth - oppoentBitmap.getWidth()) >> 1), newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), 0, pantItem);
			} else {
				GraphicsUtil.drawBitmap(c, Constants.PROFILE_DEFAULT_IMG.getImage(), newX + ((controlWidth - Constants.PROFILE_DEFAULT_IMG.getWidth()) >> 1), newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), 0, pantItem);
			}
			GraphicsUtil.drawBitmap(c, Constants.PROFILE_FRAME_IMG.getImage(), newX + ((controlWidth - Constants.PROFILE_FRAME_IMG.getWidth()) >> 1), newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), 0, pantItem);
			
			Constants.ARIAL_B.setColor(0x57);
			Constants.ARIAL_B.drawPage(c, PlayerProfileConstant.opponent_playerName , newX, newY + GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale) + Constants.PROFILE_FRAME_IMG.getHeight() + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale), controlWidth, Constants.ARIAL_B.getStringHeight(PlayerProfileConstant.opponent_playerName), 272, pantItem);
			break;
		case 15:
			// trophies won or lost by the user
			if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER)
			{
				if (isWon)
					Constants.ARIAL_B.setColor(0x47);
				else
					Constants.ARIAL_B.setColor(0x5C);
				newY += (yPadding >> 1);
				int tropyWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.TROPHY_IMG.getWidth(), 80);
				int tropyHeight = GraphicsUtil.getRescaleIamgeHeight(Constants.TROPHY_IMG.getHeight(), 80);
				
				int totalWidth = tropyWidth + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
				int x = newX + ((controlWidth - totalWidth) >> 1);
				
				GraphicsUtil.paintRescaleImage(c, Constants.TROPHY_IMG.getImage(), x, newY, 80, pantItem);
				x += tropyWidth;
				int y = newY + ( (tropyHeight - Constants.ARIAL_B.getStringHeight("  " + currentRewardPoint)) >> 1);
				// A minus sign appears only for a loss with a positive transfer, e.g. losing 10
				// shows " -10". A win or a transfer of 0 shows the bare figure.
				if (isWon) 
				{
					Constants.ARIAL_B.drawString(c, " " + PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, pantItem);
				}
				else if (PlayerProfileConstant.TROPHIES_TRANTFER <= 0)
				{
					Constants.ARIAL_B.drawString(c, " " + PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, pantItem);
				}
				else
				{
					Constants.ARIAL_B.drawString(c, " -" + PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, pantItem);
				}
			}
			
			break;
		case 16:
		{
			// coins shown on the opponent side
			if (!isWon) {
				Constants.ARIAL_B.setColor(0x47);
			} else {
				Constants.ARIAL_B.setColor(0x5C);
			}
			newY += (yPadding >> 1);
			// Mirror of the user's coin line with colours and shown figure swapped, so the COINS
			// text appears here when the user lost.
			int coinWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21);
			
			int totalWidth = coinWidth + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
			int x = newX + ((controlWidth - totalWidth) >> 1);
			
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 21, x, newY, 0);
			x += coinWidth;
			int y = newY + ( (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + currentRewardPoint)) >> 1);
			if (!isWon)
			{
				Constants.ARIAL_B.drawString(c, " " + PlayerProfileConstant.COINS, x, y, 0, pantItem);
			}
			else
			{
				Constants.ARIAL_B.drawString(c, " 0 ", x, y, 0, pantItem);
			}
			break;
		}
		case 17:
			// trophies shown on the opponent side
			if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER)
			{
				if (!isWon)
					Constants.ARIAL_B.setColor(0x47);
				else
					Constants.ARIAL_B.setColor(0x5C);
				newY += (yPadding >> 1);
				int tropyWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.TROPHY_IMG.getWidth(), 80);
				int tropyHeight = GraphicsUtil.getRescaleIamgeHeight(Constants.TROPHY_IMG.getHeight(), 80);
				
				int totalWidth = tropyWidth + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
				int x = newX + ((controlWidth - totalWidth) >> 1);
				
				GraphicsUtil.paintRescaleImage(c, Constants.TROPHY_IMG.getImage(), x, newY, 80, pantItem);
				x += tropyWidth;
				int y = newY + ( (tropyHeight - Constants.ARIAL_B.getStringHeight("  " + currentRewardPoint)) >> 1);
				// Mirror of case 15: the opponent side shows the bare figure when the user lost,
				// and the minus sign when the user won with a positive transfer.
				if (!isWon) 
				{
					Constants.ARIAL_B.drawString(c, " " + PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, pantItem);
				}
				else if (PlayerProfileConstant.TROPHIES_TRANTFER <= 0)
				{
					Constants.ARIAL_B.drawString(c, " " + PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, pantItem);
				}
				else
				{
					Constants.ARIAL_B.drawString(c, " -" + PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, pantItem);
				}
			}
			
			break;
		default:
			break;
		}

	}

	/**
	 * Heights the layout asks for, by identifier. They repeat the offsets paintCustomControl uses,
	 * so drawing stays inside the boxes. The font colour is set before each measurement, and
	 * unknown identifiers give 0.
	 */
	public int getCustomHeight(int indentifier) {
		int height = 0;
		switch (indentifier) {
		case TITTLE_CONTROL_INDENTIFIER:
			Constants.ARIAL_B.setColor(0x43);
			return Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);

		case MESSAGE_CONTROL_INDENTIFIER:
			// Two yPadding gaps plus one line of text.
			height += yPadding;
			Constants.ARIAL_B.setColor(0x44);
			height += yPadding;
			return height + Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);

		case REWARD_CONTROL_INDENTIFIER:
			Constants.ARIAL_B.setColor(0x46);
			height = GGHandler.SMALL_ICON_GG.getFrameHeight(21);
			return height + (yPadding >> 1);
		case COLLECT_CONTROL_INDENTIFIER:
		case DOUBLE_CONTROL_INDENTIFIER:
		case 6066:
			return com.garlevel.miniframework.Util.getScaleValue(65,Constants.yScale);
		
		case 6056:
		case 6057:
		case 6058:
			Constants.ARIAL_B.setColor(0x57);
			// Flag at flagPer percent, a gap, the frame, another gap, then one name line measured
			// from a fixed sample string.
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale) + Constants.PROFILE_FRAME_IMG.getHeight() + com.garlevel.miniframework.Util.getScaleValue(5,Constants.yScale) + Constants.ARIAL_B.getStringHeight("Player 1");	 
			
		case 6059:
			height = yPadding >> 1;
			return height + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
		default:
			break;
		}

		return height;
	}

	/**
	 * Widths by identifier, scaled from the 1280-wide design; unknown identifiers give 0.
	 */
	public int getCustomWidth(int indentifier) {
		switch (indentifier) {
		case TITTLE_CONTROL_INDENTIFIER:
		case MESSAGE_CONTROL_INDENTIFIER:
			return com.garlevel.miniframework.Util.getScaleValue(700,Constants.xScale);
		case REWARD_CONTROL_INDENTIFIER:
			return com.garlevel.miniframework.Util.getScaleValue(130,Constants.xScale);
		case COLLECT_CONTROL_INDENTIFIER:
		case DOUBLE_CONTROL_INDENTIFIER:
		case 6066:
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
				return com.garlevel.miniframework.Util.getScaleValue(270,Constants.xScale); 
			return com.garlevel.miniframework.Util.getScaleValue(270,Constants.xScale); 
		case 6056:
		case 6058:
			// Profile boxes are the frame width plus a 15 scaled margin; paintRotateImage centres
			// the glow on this width.
			return Constants.PROFILE_FRAME_IMG.getWidth() + com.garlevel.miniframework.Util.getScaleValue(15,Constants.xScale); 
		case 6057:
			return com.garlevel.miniframework.Util.getScaleValue(200,Constants.xScale); 
		case 6059:
			return com.garlevel.miniframework.Util.getScaleValue(200,Constants.xScale);
		default:
			return 0;
		}
	}
	
	/**
	 * Set when a coin effect starts; isAllEffectOver waits for it before the screen may leave.
	 */
	boolean ispLayingCoinEffect = false;
	
	/**
	 * Finds where the coin effect should start, at the centre of the coin icon in the reward
	 * control, by redoing that control's centring maths, and stores the point for onVideoShown.
	 * Returns at once if the coins were already collected.
	 */
	private void onDoublePressed(){
		if(isCoinCollected){
			return;
		}
		CustomAnalytics.Result2XClaimPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
		Multiplayer_WinCustomControl control = (Multiplayer_WinCustomControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), REWARD_CONTROL_ID);
		int newX = com.garlevel.miniframework.Util.getActualX(control);
		int newY = com.garlevel.miniframework.Util.getActualY(control);
		Constants.ARIAL_B.setColor(0x46);
		// Moves down by the reward label height and half a padding to reach the icon row.
		newY += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1);
		Constants.ARIAL_B.setColor(0x47);
		
		int coinWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21);
		
		int totalWidth = coinWidth + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
		int x = newX + ((control.getPreferredWidth() - totalWidth) >> 1);
		// Half the icon width and height move the point from the icon's corner to its centre.
		x += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
		newY += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;
		
		videoCoinX = x;
		videoCoinY = newY;
		// With a video ready, sound stops before the ad plays. Without one, the dialog is built
		// and shown on the activity handler's thread instead of the paint path.
		if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable())
		{
			SoundManager.getInstance().stopSoundAndMusic(true);
			CricketGameActivity.showRewardedAddVideo();
		}
		else 
		{
			CricketGameActivity.getHandler().post(new Runnable() {
				
				@Override
				public void run() {
					noVideoAdAvialable().show();	
				}
			});
		}
		
	}
	
	/**
	 * Coin-effect origin saved by onDoublePressed for the callback that fires after the video.
	 */
	int videoCoinX, videoCoinY; 
	/**
	 * Called after the rewarded video. It marks the coins collected, starts a DoubleRewardPoint
	 * coin effect from the saved origin and unblocks isAllEffectOver. The daily tally grows by
	 * currentRewardPoint, e.g. 100 after a decisive win, and is saved.
	 */
	public void onVideoShown ()
	{
		isCoinCollected = true;
		ispLayingCoinEffect = true;
		CricketGameActivity.getInstance().showToast("Earned " +DoubleRewardPoint + " Coins");  
		CustomAnalytics.XClaimReward(DoubleRewardPoint);
		CoinCollection.addCoinEffect(videoCoinX, videoCoinY, DoubleRewardPoint);
		rewardPoint += currentRewardPoint;
		if (isRewardReachedMaxLimit()) 
			rewardPoint = maxReward;
		saveRewardPoints();
	}
	
	/**
	 * Saves the tally under the same key that loadRewardspoints reads.
	 */
	private void saveRewardPoints ()
	{
		GlobalStorage.getInstance().addValue("APPON_DAILY_REWARDS_POINTS", rewardPoint);
	}
	
	/**
	 * Leaves rewardPoint unchanged when nothing is stored; a stored value is cast to Integer.
	 */
	private void loadRewardspoints ()
	{
		if (GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS") != null) 
		{
			rewardPoint = (Integer) GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS");
		}
	}
	 
	/**
	 * Held in a field so the button and key listeners can dismiss the dialog they belong to; each
	 * call builds a new dialog.
	 */
	AlertDialog  myVideoDialogBox=null;
	public AlertDialog noVideoAdAvialable(){
		myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
		.setTitle(StringConstant.NOT_AVAIBLE)
		.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1)
		.setNeutralButton(StringConstant.OK , new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				myVideoDialogBox.dismiss();
			}
		}).setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back dismisses the dialog, but returning false lets the dialog's default key
				// handling run as well.
				if(keyCode == KeyEvent.KEYCODE_BACK) 
					myVideoDialogBox.dismiss();
				return false;
			}
		}).create();

		myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				
			}
		});

		return myVideoDialogBox;
	}
	
	
	/**
	 * Same coin-origin maths as onDoublePressed, but starts the effect at once for
	 * currentRewardPoint.
	 */
	private void onCollectPressed(){
		if(isCoinCollected){
			return;
		}
		CustomAnalytics.ResultClaimPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
		Multiplayer_WinCustomControl control = (Multiplayer_WinCustomControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), REWARD_CONTROL_ID);
		int newX = com.garlevel.miniframework.Util.getActualX(control);
		int newY = com.garlevel.miniframework.Util.getActualY(control);
		Constants.ARIAL_B.setColor(0x46);
		newY += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1);
		Constants.ARIAL_B.setColor(0x47);
		
		int coinWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21);
		
		int totalWidth = coinWidth + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
		int x = newX + ((control.getPreferredWidth() - totalWidth) >> 1);
		x += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
		newY += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;
		
		CoinCollection.addCoinEffect(x, newY, currentRewardPoint);
		isCoinCollected = true;
		rewardPoint += currentRewardPoint;
		if (isRewardReachedMaxLimit()) 
			rewardPoint = maxReward;
		saveRewardPoints();
		ispLayingCoinEffect = true;
	}
	
	/**
	 * Leaves the result screen. It clears again so the next match can apply trophies, drops the
	 * profile pictures, allows a new leaderboard fetch, credits currentRewardPoint to the wallet
	 * on a win, loads an ad and sets engine state 34. The 800 ms sleep blocks the calling thread,
	 * which is the paint path when reached from paint.
	 */
	private void setNextState() {
		again = false;
		resetOpponentProfile();
		boolean tmpLeaderBoardState = isLeaderBoard;
		isLeaderBoard = false;
		if (getInstance().isWon())
			Wallet.getInstance().addCoins(currentRewardPoint);
		WorldOfCricketActivity.apponAds.loadAd(1);
		try {
			Thread.sleep(800);
		} catch (Throwable th) {
		}
		WorldOfCricketEngine.setWorldOfCricketEngineState(34);
	}
	
	/**
	 * Releases both scaled pictures; painting then uses the default picture.
	 */
	private void resetOpponentProfile() {
		oppoentBitmap = null;
		userBitmap = null;
		userBool =	opponentBool = false;
	}

	
	/**
	 * Back behaves like Next.
	 */
	@Override
	public void OnBackPressed() {
		isLeaderBoard = false;
		setNextState();
		
	}
	/**
	 * Set by calculateResult when it applies trophies and counters, and cleared by setNextState.
	 * It is static, so the guard holds across screens.
	 */
	public static boolean again=false;
	
	 
	/**
	 * Right edge of control 1 in screen coordinates; getSponsorButtonY gives its bottom edge.
	 */
	public int getSponsorButtonX(){
		Control control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 1);
		int x = com.garlevel.miniframework.Util.getActualX(control) + control.getWidth();
		return x;
	}
	
	public int getSponsorButtonY(){
		Control control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 1);
		int y = com.garlevel.miniframework.Util.getActualY(control) + control.getHeight();
		return y;
	}

}
