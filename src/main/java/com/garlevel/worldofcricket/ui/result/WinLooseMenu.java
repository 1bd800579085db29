/*
 * Runs the end-of-match result screen. reset() works out the outcome from the current match's
 * innings, fills the title and message, shows or collapses the reward rows, restarts the start
 * animations and may open a rematch popup. update() then advances the title, message and reward
 * animations one stage per call. paint() draws the tinted screen and custom controls until
 * isAllEffectOver() holds, then draws the popup or calls setNextState(). On a win below the daily
 * cap, the collect and double buttons set flags that paintCustomControl acts on, granting coins
 * and saving the daily total in GlobalStorage; leaderboard responses fill static lists on
 * QuickPlay_ResultMenu and Challenges_ResultMenu.
 */
package com.garlevel.worldofcricket.ui.result;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.RematchRewardControl;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.ServerConstant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used as a lazily created singleton through getInstance(). Nearly all state is per instance and
 * is rebuilt by reset(). The exception is rewardPoint, which is static and mirrors the stored
 * daily reward total.
 */
public class WinLooseMenu implements MenuInterface {

    /**
     * Running daily total of reward coins. calculateResult loads it from GlobalStorage,
     * onCollectPressed and onVideoShown add to it, and resetDialyRewardPoint sets it back to 0;
     * each change is saved straight back.
     */
    private static int rewardPoint = 0;

    /**
     * Daily cap on rewardPoint. When the loaded total is already 1500 or more, calculateResult
     * sets isReachedMaxLimit, no coins are offered and the reward row shows the limit text instead
     * of an amount.
     */
    private static final int maxReward = 1500;
    /**
     * Set by a collect event or the back key and consumed inside paintCustomControl, which
     * performs the collection on the next frame that draws the collect button.
     */
    private boolean isCollectPressed = false;
    /**
     * Becomes true once coins were granted by either button. From then on both buttons stop
     * drawing and further presses are ignored; reset() clears it.
     */
    private boolean isCoinCollected = false;
    /**
     * Same role as isCollectPressed but for the double-reward button, whose press is turned into
     * onDoublePressed() during painting.
     */
    private boolean isDoublePressed = false;
    /**
     * Animation stage flags that update() sets strictly in order: title, then message, then
     * reward. The message and reward drawing in paintCustomControl also waits on them.
     */
    boolean TITTLE_CONTROL_ANIM_OVER = false;;
    boolean MESSAGE_CONTROL_ANIM_OVER = false;
    boolean REWARD_CONTROL_ANIM_OVER = false;;
    /**
     * Timestamp taken when the last start animation finishes. isAllEffectOver compares it with
     * maxVisibleTime, so a loss or a capped win stays visible for at least 2000 ms.
     */
    long holdTime = 0;
    long maxVisibleTime = 2000;
    /**
     * Makes paint() play the result sound once per reset() instead of on every frame.
     */
    boolean iswinLooseSoundPlay = false;
    private boolean isReachedMaxLimit = false;
    /**
     * While true, paint() draws rematchPopup over the screen and all touch input is routed to it
     * instead of the main container.
     */
    boolean isShowingRematchPopup = false;
    /**
     * Loaded by load() from /rewardVideoPopup.menuex; reset() rewrites its texts and relayouts it.
     */
    ScrollableContainer rematchPopup;

    /**
     * Control ids looked up with findControl inside the win/loose container and passed to
     * paintCustomControl as its id argument.
     */
    public static final int TITTLE_CONTROL_ID = 2;
    public static final int MESSAGE_CONTROL_ID = 3;
    public static final int REWARD_CONTROL_ID = 4;
    public static final int COLLECT_CONTROL_ID = 6;
    public static final int DOUBLE_CONTROL_ID = 7;

    /**
     * Identifiers of the custom controls, passed to getCustomHeight and getCustomWidth; they run
     * from 1501 to 1505, so COLLECT is 1504 and DOUBLE is 1505.
     */
    public static final int TITTLE_CONTROL_INDENTIFIER = 1501;
    public static final int MESSAGE_CONTROL_INDENTIFIER = TITTLE_CONTROL_INDENTIFIER + 1;
    public static final int REWARD_CONTROL_INDENTIFIER = TITTLE_CONTROL_INDENTIFIER + 2;
    public static final int COLLECT_CONTROL_INDENTIFIER = TITTLE_CONTROL_INDENTIFIER + 3;
    public static final int DOUBLE_CONTROL_INDENTIFIER = TITTLE_CONTROL_INDENTIFIER + 4;

    public static final int IDENTIFIER_VIDEO_POPUP_CONTROL_CLOSE = 3601;
    public static final int IDENTIFIER_VIDEO_POPUP_CONTROL_NEGATIVE = 3602;
    public static final int IDENTIFIER_VIDEO_POPUP_CONTROL_POSITIVE = 3603;


    private static WinLooseMenu instance;

    /**
     * Line drawn under the flag, such as a win margin. setText swaps it for a single space on a
     * draw.
     */
    private String message;

    private boolean isWon = false;

    private String opponentCountryName;

    private String userTeamCountryName;

    private boolean isdraw = false;

    /**
     * Team whose flag the message control draws: the user's team on a win or a draw, the
     * opponent's on a loss.
     */
    int countryId;

    /**
     * Screen point where the doubled coin effect starts. onDoublePressed stores it before the ad
     * is shown, and onVideoShown reads it later, once the ad flow reports back.
     */
    int videoCoinX;
    int videoCoinY;

    /**
     * Creates the single instance on the first call and returns the same object afterwards.
     */
    public static WinLooseMenu getInstance() {
	if (instance == null) {
	    instance = new WinLooseMenu();
	}

	return instance;
    }

    /**
     * True once the last start animation that matters for this result has finished. It unlocks the
     * collect and double buttons and is required by isAllEffectOver.
     */
    private boolean isAllStartAnimOver = false;

    /**
     * Advances the start animations as a chain, one stage per call. reset() leaves only the title
     * running. When the title finishes, the message animation is restarted. When the message
     * finishes, a loss ends the chain at once; a win restarts the reward animation and ends the
     * chain when that finishes.
     */
    @Override
    public void update() {

	// The controls are looked up on every call rather than cached, because load() and unload()
	// replace the container that MenuHandler holds.
	Control titleControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
		TITTLE_CONTROL_ID);
	Control messageControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
		MESSAGE_CONTROL_ID);
	Control rewardControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(),
		REWARD_CONTROL_ID);

	// Stage one: the title finished while no stage flag is set. The reward animation is forced to
	// "over" so only the freshly reset message animation is awaited next.
	if (titleControl.getStartAnimation().isAnimationOver() && !TITTLE_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER && !REWARD_CONTROL_ANIM_OVER) {
	    TITTLE_CONTROL_ANIM_OVER = true;
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation()
		    .setIsAnimationOver(true);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation()
		    .reset();
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation()
		    .setIsAnimationOver(true);

	} else if (messageControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER && !REWARD_CONTROL_ANIM_OVER) {
	    MESSAGE_CONTROL_ANIM_OVER = true;
	    if (!isWon) {
		isAllStartAnimOver = true;
		holdTime = System.currentTimeMillis();
		REWARD_CONTROL_ANIM_OVER = true;
	    } else {

		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation()
			.setIsAnimationOver(true);
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation()
			.setIsAnimationOver(true);
		com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation()
			.reset();
	    }
	} else if (rewardControl.getStartAnimation().isAnimationOver() && titleControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER
		&& MESSAGE_CONTROL_ANIM_OVER && !REWARD_CONTROL_ANIM_OVER) {
	    REWARD_CONTROL_ANIM_OVER = true;
	    isAllStartAnimOver = true;
	    holdTime = System.currentTimeMillis();
	}
	// On a win the wallet display is refreshed every frame, so it can follow coins added by the
	// coin effect.
	if (isWon) {
	    WalletHud.getInstance().updateWalletHud();
	}

    }

    /**
     * Coins offered for this result: 80 on a win below the cap, 0 otherwise. The double button
     * shows and grants twice this, so 160 for 80.
     */
    int currentRewardPoint = 0;

    /**
     * Inset of 4 units scaled by yScale. It is passed to the button rectangle fills and also used
     * as the gap beside the double button's text.
     */
    private int offset = Util.getScaleValue(4, Constants.yScale);

    /**
     * Vertical gap of 25 units scaled by yScale. It separates the flag from the message and the
     * reward heading from the coin row, and getCustomHeight uses the same value.
     */
    int yPadding = com.garlevel.miniframework.Util.getScaleValue(25, Constants.yScale);

    /**
     * Percentage scale applied to flag images: 80 draws the flag at 80% of FLAG_WIDTH by
     * FLAG_HEIGHT.
     */
    private int flagPer = 80;

    /**
     * Draws the overlay and the container, whose custom controls call back into
     * paintCustomControl. It then checks isAllEffectOver, which either draws the rematch popup or
     * leaves the screen through setNextState, and plays the result sound on the first frame after
     * reset().
     */
    @Override
    public void paint(Canvas canvas, Paint paintObject) {

	if (isWon) {
	    // A win tints the screen with a dark blue alpha colour and draws the ConflityBlast effect
	    // until it reports every blast painted; a loss uses a dark red tint and no effect.
	    Tinter.getInstance().paintAplhaWithColor(canvas, 0xaa061736, Tinter.getInstance().getNormalPaint());

	    if (!isAllStartAnimOver) {
		if (!ConflityBlast.getInstace().isAllBlastPainted())
		    ConflityBlast.getInstace().paint(canvas, paintObject);
	    } else {
		if (!ConflityBlast.getInstace().isAllBlastPainted())
		    ConflityBlast.getInstace().paint(canvas, paintObject);
	    }

	    MenuHandler.getInstance().getWinLooseMenuContainer().paintUI(canvas, paintObject);
	} else {
	    Tinter.getInstance().paintAplhaWithColor(canvas, 0xaa230000, Tinter.getInstance().getNormalPaint());
	    MenuHandler.getInstance().getWinLooseMenuContainer().paintUI(canvas, paintObject);
	}

	// setNextState is called from inside paint, so its 800 ms sleep holds up this paint call
	// before the engine state changes.
	if (isAllEffectOver()) {

	    if (isShowingRematchPopup()) {

		// Dims the whole screen with a semi-transparent black, then restores full alpha on the
		// shared Paint before the popup draws with it.
		paintObject.setColor(0x99000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paintObject);

		paintObject.setAlpha(255);
		rematchPopup.paintUI(canvas, paintObject);

	    } else {
		setNextState();
	    }
	}

	// Sound 6 plays once per result, because reset() clears iswinLooseSoundPlay.
	if (!iswinLooseSoundPlay) {
	    iswinLooseSoundPlay = true;
	    SoundManager.getInstance().playSound(6);
	}

    }

    /**
     * Reflects the cap as it was when calculateResult ran, not the live value of rewardPoint.
     */
    public boolean isRewardReachedMaxLimit() {
	return isReachedMaxLimit;
    }

    /**
     * Decides when the result screen may move on. A capped win waits for the blast effect, the
     * start animations and 2000 ms of hold time. An uncapped win waits until a coin effect has
     * started and the wallet's coin animation has ended, so it stays until the player claims. A
     * loss waits for the animations plus 2000 ms; for example, with holdTime at 10000 ms it
     * becomes true after 12000 ms.
     */
    public boolean isAllEffectOver() {
	if (isWon) {
	    if (isRewardReachedMaxLimit()) {
		if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && (System.currentTimeMillis() - holdTime) > maxVisibleTime) {
		    return true;

		}
	    } else {
		if (ispLayingCoinEffect) {
		    if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver()) {
			return true;
		    }
		}
	    }

	    return false;
	}

	return isAllStartAnimOver && System.currentTimeMillis() - holdTime > maxVisibleTime;

    }

    /**
     * Forwards a touch to the popup or the result container. Touches are dropped while the coin
     * effect plays and on a capped win without a popup.
     */
    @Override
    public void pointerPressed(int x, int y) {
	// All touch input is ignored while the coin effect plays, and at the daily limit unless the
	// rematch popup is open. An open rematch popup takes all input.
	if (ispLayingCoinEffect || (isRewardReachedMaxLimit() && !isShowingRematchPopup())) {
	    return;
	}

	if (isShowingRematchPopup()) {
	    rematchPopup.pointerPressed(x, y);
	    return;
	}

	MenuHandler.getInstance().getWinLooseMenuContainer().pointerPressed(x, y);
    }

    public boolean isWon() {
	return isWon;
    }

    /**
     * Same gating and routing as pointerPressed, so a drag never reaches the container while the
     * popup is open.
     */
    @Override
    public void pointerDragged(int x, int y) {
	if (ispLayingCoinEffect || (isRewardReachedMaxLimit() && !isShowingRematchPopup())) {
	    return;
	}
	if (isShowingRematchPopup()) {
	    rematchPopup.pointerDragged(x, y);
	    return;
	}

	MenuHandler.getInstance().getWinLooseMenuContainer().pointerDragged(x, y);

    }

    /**
     * Same gating and routing as pointerPressed; the container's release handling is what can
     * raise the button events handled in load().
     */
    @Override
    public void pointerReleased(int x, int y) {
	if (ispLayingCoinEffect || (isRewardReachedMaxLimit() && !isShowingRematchPopup())) {
	    return;
	}
	if (isShowingRematchPopup()) {
	    rematchPopup.pointerReleased(x, y);
	    return;
	}

	MenuHandler.getInstance().getWinLooseMenuContainer().pointerReleased(x, y);

    }

    /**
     * Builds both screens from their menu files, designed at 1280 by 800 and scaled to the screen
     * size. Font slot 0 is set before each load, and ResourceManager is cleared afterwards. A
     * failure loading the popup is printed; a failure loading the main container is swallowed and
     * still followed by the realign call.
     */
    @Override
    public void load() {
	try {
	    ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
	    ResourceManager.getInstance().setImageResource(0, null);
	    rematchPopup = com.garlevel.miniframework.Util.loadContainer(
		    GTantra.getFileByteData("/rewardVideoPopup.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
		    Constants.SCREEN_HEIGHT, true);
	} catch (Exception e) {
	    e.printStackTrace();
	}
	try {
	    ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
	    ResourceManager.getInstance().setImageResource(0, null);

	    MenuHandler.getInstance().setWinLooseMenuContainer(
		    com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/win_loose.menuex", CricketGameActivity.getInstance()),
			    1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

	    // Button events only raise a flag after the start animations on an uncapped win; the coins
	    // themselves are granted when paintCustomControl next draws that button. Event ids 4 and 0
	    // are both accepted.
	    MenuHandler.getInstance().getWinLooseMenuContainer().setEventManager(new EventManager() {

		@Override
		public void event(Event event) {
		    if (event.getEventId() == 4 || event.getEventId() == 0) {
			switch (event.getSource().getId()) {
			case COLLECT_CONTROL_ID: {

			    if (isAllStartAnimOver) {
				if (isWon) {
				    if (!isCollectPressed && !isRewardReachedMaxLimit()) {
					SoundManager.getInstance().playSound(17);
					isCollectPressed = true;
				    }
				}
			    }
			    break;
			}
			case DOUBLE_CONTROL_ID: {

			    if (isAllStartAnimOver) {
				if (isWon) {
				    if (!isDoublePressed && !isRewardReachedMaxLimit()) {
					SoundManager.getInstance().playSound(17);
					isDoublePressed = true;
				    }
				}
			    }

			    break;
			}
			}
		    }
		}
	    });
	} catch (Exception e) {
	}

	ResourceManager.getInstance().clear();

	// Prepares the ConflityBlast effect that paint() shows on a win; reset() later resets it for
	// each result.
	ConflityBlast.getInstace().initBlast();

	// Lays the container out once after loading; reset() realigns it again after changing which
	// rows are visible.
	com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getWinLooseMenuContainer());
    }

    /**
     * Drops only the main container; rematchPopup stays loaded on this instance.
     */
    @Override
    public void unload() {
	MenuHandler.getInstance().setWinLooseMenuContainer(null);
    }

    public void setShowingRematchPopup(boolean isShowingRematchPopup) {
	this.isShowingRematchPopup = isShowingRematchPopup;
    }

    public boolean isShowingRematchPopup() {
	return isShowingRematchPopup;
    }

    /**
     * Prepares the screen for a new result. Flags are cleared and calculateResult runs before
     * layout, because row visibility and texts depend on isWon. The start animations are then
     * reset, and the rematch popup is set up when a loss qualifies for it. Nothing is reset when
     * the previous engine state was 44, so the screen keeps its current result.
     */
    @Override
    public void reset() {
	if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 44) {
	    return;
	}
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

	// A win shows the reward row and control 5 with heightWeight 0. A loss hides both, skips them
	// in the parent's wrap-size calculation and sets heightWeight -1, so the layout collapses
	// around the title and message.
	if (isWon()) {

	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).setVisible(true);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID)
		    .setSkipParentWrapSizeCalc(false);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).setHeightWeight(0);

	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 5).setVisible(true);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 5).setSkipParentWrapSizeCalc(false);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 5).setHeightWeight(0);

	} else {
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).setVisible(false);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID)
		    .setSkipParentWrapSizeCalc(true);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).setHeightWeight(-1);

	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 5).setVisible(false);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 5).setSkipParentWrapSizeCalc(true);
	    com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 5).setHeightWeight(-1);

	}
	// Animation durations passed to setMaxTimer: 500 for the title, 400 for the message and 100
	// for the reward row.
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().setMaxTimer(500);
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().setMaxTimer(400);
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().setMaxTimer(100);

	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().reset();
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().reset();
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().reset();

	// Reverse factors of 3, 1.5 and 1.1 are applied before the realign, so the animations are set
	// up against the new layout.
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().setReverse(true, 3f);

	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().setReverse(true, 1.5f);
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().setReverse(true, 1.1f);

	// After the realign only the title animation is restarted. Message and reward are marked over,
	// which is the starting condition update() waits for in its first stage.
	com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getWinLooseMenuContainer());
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().reset();
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);
	com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);


	if (isWon) {
	    WorldOfCricketAchievement.checkWonAchievement();
	}

	// Submits the user's score and requests the global leaderboard now, so the following result
	// menu can fill its lists while this screen animates.
	setLeaderBoard();

	// The rematch popup is offered only on a loss, only when a rewarded video is available, and
	// only in play modes 1 and 2. Mode 2 additionally requires that not all wickets fell. In popup
	// controls, id 4 holds the title, 2 the body, 8 the positive button and 7 the negative one.
	if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable() && (!isWon())
		&& (Constants.CURRENT_PLAY_MODE_STATE == 1 || Constants.CURRENT_PLAY_MODE_STATE == 2)) {
	    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
		if (!WorldOfCricketEngine.getInstance().isAllWicketsFall()) {
		    setShowingRematchPopup(true);

		    TextControl control = (TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);

		    control.setText(StringConstant.CHANCE_TO_WIN);

		    control.setPallate(0);
		    control.setSelectionPallate(0);

		    MultilineTextControl multiControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    2);

		    multiControl.setText(StringConstant.Watch_video_and_earn_3_extra_ball);

		    multiControl.setPallate(9);
		    multiControl.setSelectionPallate(9);

		    RematchRewardControl rematchPositive = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    8);

		    rematchPositive.setText(StringConstant.REPLAY_NOW);

		    RematchRewardControl rematchNegative = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    7);

		    rematchNegative.setText(StringConstant.GIVE_UP);
		}

	    } else {
		setShowingRematchPopup(true);
		// In mode 1 a knockout match offers replay or give up; any other match offers replay or
		// the next match.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isKnoctOutMatch()) {
		    TextControl control = (TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);

		    control.setText(StringConstant.OOPS_KNOCKED_OUT);

		    control.setPallate(0);
		    control.setSelectionPallate(0);

		    MultilineTextControl multiControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    2);

		    multiControl.setText(StringConstant.YOU_ARE_KNOCKED_OUT);

		    multiControl.setPallate(9);
		    multiControl.setSelectionPallate(9);

		    RematchRewardControl rematchPositive = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    8);

		    rematchPositive.setText(StringConstant.REPLAY_NOW);

		    RematchRewardControl rematchNegative = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    7);

		    rematchNegative.setText(StringConstant.GIVE_UP);
		} else {
		    TextControl control = (TextControl) com.garlevel.miniframework.Util.findControl(rematchPopup, 4);

		    control.setText(StringConstant.CHANCE_TO_WIN);

		    control.setPallate(0);
		    control.setSelectionPallate(0);

		    MultilineTextControl multiControl = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    2);

		    multiControl.setText(StringConstant.YOU_CAN_REPLAY);

		    multiControl.setPallate(9);
		    multiControl.setSelectionPallate(9);

		    RematchRewardControl rematchPositive = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    8);

		    rematchPositive.setText(StringConstant.REPLAY_NOW);

		    RematchRewardControl rematchNegative = (RematchRewardControl) com.garlevel.miniframework.Util.findControl(rematchPopup,
			    7);

		    rematchNegative.setText(StringConstant.NEXT_MATCH);
		}

	    }
	    // Realigned because the new texts can change the popup's control sizes.
	    com.garlevel.miniframework.Util.reallignContainer(rematchPopup);
	}

    }

    /**
     * Clears both global lists, then sends the user's runs to a leaderboard id and rebuilds the
     * list from the response. Mode 2 picks the id through getMatchIndex; mode 0 picks it by the
     * over-count index. Any other mode sends nothing. A thrown exception is printed and the method
     * simply ends.
     */
    private void setLeaderBoard() {
	try {
	    QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
	    Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);
	    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

		ServerConstant.WORLD_CUP_INDEX = ChallengesDeseigner.currentPlayingWorldCupId;
		ServerConstant.CHALLENGES_INDEX = ChallengesDeseigner.currentPlayingWorldCupMatchId;

		// Flattens world cup and match ids into one index into leaderboard_id_production; a
		// negative index falls back to entry 0.
		int i_index = getMatchIndex(ChallengesDeseigner.currentPlayingWorldCupId, ChallengesDeseigner.currentPlayingWorldCupMatchId);

		ServerConstant.user_runs = 0;
		ServerConstant.user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
		System.out.println("LEADERBOARD_S SETLEADERBOARD CHALLENGE_MODE");
		System.out.println("LEADERBOARD_S INDEX : " + i_index);
		System.out.println("LEADERBOARD_S WC_ID: " + ChallengesDeseigner.currentPlayingWorldCupId);
		System.out.println("LEADERBOARD_S CH_ID: " + ChallengesDeseigner.currentPlayingWorldCupMatchId);
		System.out.println("LEADERBOARD_S userRuns : " + ServerConstant.user_runs);
		Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
		Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);

		if (i_index >= 0) {

		    ServerConstant.USER_PROFILE.setLeaderboard_id(ServerConstant.leaderboard_id_production[i_index]);

		    ServerConstant.USER_PROFILE.setScore(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns());
		} else {
		    ServerConstant.USER_PROFILE.setLeaderboard_id(ServerConstant.leaderboard_id_production[0]);
		    ServerConstant.USER_PROFILE.setScore(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns());
		}

		// On success the list is rebuilt in server order: the "higher" entries, then the user's
		// own row, then the "lower" entries. Each other entry is named "name_" plus its rank
		// unless the response carries a name. The error callback only logs, leaving
		// IS_GLOBAL_DATA_FETCHED as it was.
		RestHelper.getInst().updateAndGetLeaderboard(new NordeLioResponce() {
		    @Override
		    public void handleResponce(JSONObject data, VolleyError error) {
			System.out.println("VOLLEY: update_and_get_leaderboard 3 success: " + data.toString());
			try {
			    JSONObject mine_obj = data.getJSONObject("mine");
			    int my_rank = 0;

			    String my_pic_url = null;
			    my_rank = mine_obj.getInt("rank");
			    if (mine_obj.has("picture_url"))
				my_pic_url = mine_obj.getString("picture_url");

			    JSONArray o_top_arr = data.getJSONArray("higher");
			    for (int i_index = 0; i_index < o_top_arr.length(); i_index++) {
				JSONObject o_lean_board_data = o_top_arr.getJSONObject(i_index);
				int i_score_val = o_lean_board_data.getInt("value");
				int i_rank = o_lean_board_data.getInt("rank");
				String str_name = "" + "name" + "_" + i_rank;
				FriendsAndGloble globles = new FriendsAndGloble(i_rank, Constants.IMG_PROFILE_PIC.getImage(), str_name, i_score_val, false);

				if (o_lean_board_data.has("picture_url"))
				    globles.setProfile_url(o_lean_board_data.getString("picture_url"));

				if (o_lean_board_data.has("name")) {
				    globles.setStrName(o_lean_board_data.getString("name"));
				}

				Challenges_ResultMenu.GloblesArrayList.add(globles);
			    }

			    FriendsAndGloble globlesME = new FriendsAndGloble(my_rank, Constants.IMG_PROFILE_PIC.getImage(),
				    ServerConstant.USER_PROFILE.getName(), ServerConstant.USER_PROFILE.getScore(), true);
			    if (my_pic_url != null)
				globlesME.setProfile_url(my_pic_url);

			    Challenges_ResultMenu.GloblesArrayList.add(globlesME);

			    JSONArray o_bottom_arr = data.getJSONArray("lower");
			    for (int i_index = 0; i_index < o_bottom_arr.length(); i_index++) {
				JSONObject o_lean_board_data = o_bottom_arr.getJSONObject(i_index);
				int i_score_val = o_lean_board_data.getInt("value");
				int i_rank = o_lean_board_data.getInt("rank");

				String str_name = "" + "name" + "_" + i_rank;
				FriendsAndGloble globles = new FriendsAndGloble(i_rank, Constants.IMG_PROFILE_PIC.getImage(), str_name, i_score_val,
					false);

				if (o_lean_board_data.has("picture_url"))
				    globles.setProfile_url(o_lean_board_data.getString("picture_url"));

				if (o_lean_board_data.has("name")) {
				    globles.setStrName(o_lean_board_data.getString("name"));
				}

				Challenges_ResultMenu.GloblesArrayList.add(globles);
			    }

			    // Set on success and also in the catch below, so a reader waiting on this flag
			    // stops waiting even when parsing failed part way through.
			    Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
			    System.out.println("VOLLEY: IS_GLOBAL_DATA_FETCHED: " + Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED);
			    System.out.println("VOLLEY: GloblesArrayList SIZE: " + Challenges_ResultMenu.GloblesArrayList.size());

			} catch (Exception e) {
			    System.out.println("VOLLEY: exception in getLeboard: " + e.getMessage());
			    Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
			    e.printStackTrace();
			}
		    }
		}, new NordeLioResponce() {
		    @Override
		    public void handleResponce(JSONObject data, VolleyError error) {
			System.out.println("VOLLEY: update_and_get_leaderboard 3 eroor: " + error);
		    }
		});

	    } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
		// The switch has only a default branch, so every over index takes the same path; a
		// negative index skips the request entirely.
		int i_overs_index = MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();

		System.out.println("LEADERBOARD SETLEADERBOARD QUICKPLAY_MODE");
		System.out.println("LEADERBOARD over index: " + MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex());
		switch (i_overs_index) {

		default:
		    ServerConstant.user_runs = 0;
		    ServerConstant.user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
		    System.out.println("LEADERBOARD userRuns : " + ServerConstant.user_runs);

		    if (i_overs_index >= 0) {

			ServerConstant.USER_PROFILE.setLeaderboard_id(ServerConstant.over_leaderboard_id_production[i_overs_index]);

			ServerConstant.USER_PROFILE.setScore(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns());

			// Same parsing as in mode 2, but the rows go into QuickPlay_ResultMenu's global list
			// and set its fetched flag.
			RestHelper.getInst().updateAndGetLeaderboard(new NordeLioResponce() {
			    @Override
			    public void handleResponce(JSONObject data, VolleyError error) {

				System.out.println("VOLLEY: update_and_get_leaderboard 2 success: " + data.toString());
				try {
				    JSONObject mine_obj = data.getJSONObject("mine");
				    int my_rank = 0;

				    String my_pic_url = null;
				    my_rank = mine_obj.getInt("rank");
				    if (mine_obj.has("picture_url"))
					my_pic_url = mine_obj.getString("picture_url");

				    JSONArray o_top_arr = data.getJSONArray("higher");
				    for (int i_index = 0; i_index < o_top_arr.length(); i_index++) {
					JSONObject o_lean_board_data = o_top_arr.getJSONObject(i_index);
					int i_score_val = o_lean_board_data.getInt("value");
					int i_rank = o_lean_board_data.getInt("rank");
					String str_name = "" + "name" + "_" + i_rank;
					FriendsAndGloble globles = new FriendsAndGloble(i_rank, Constants.IMG_PROFILE_PIC.getImage(), str_name,
						i_score_val, false);

					if (o_lean_board_data.has("picture_url"))
					    globles.setProfile_url(o_lean_board_data.getString("picture_url"));

					if (o_lean_board_data.has("name")) {
					    globles.setStrName(o_lean_board_data.getString("name"));
					}

					QuickPlay_ResultMenu.GloblesArrayList.add(globles);
				    }

				    FriendsAndGloble globlesME = new FriendsAndGloble(my_rank, Constants.IMG_PROFILE_PIC.getImage(),
					    ServerConstant.USER_PROFILE.getName(), ServerConstant.USER_PROFILE.getScore(), true);
				    if (my_pic_url != null)
					globlesME.setProfile_url(my_pic_url);

				    QuickPlay_ResultMenu.GloblesArrayList.add(globlesME);

				    JSONArray o_bottom_arr = data.getJSONArray("lower");
				    for (int i_index = 0; i_index < o_bottom_arr.length(); i_index++) {
					JSONObject o_lean_board_data = o_bottom_arr.getJSONObject(i_index);
					int i_score_val = o_lean_board_data.getInt("value");
					int i_rank = o_lean_board_data.getInt("rank");

					String str_name = "" + "name" + "_" + i_rank;
					FriendsAndGloble globles = new FriendsAndGloble(i_rank, Constants.IMG_PROFILE_PIC.getImage(), str_name,
						i_score_val, false);

					if (o_lean_board_data.has("picture_url"))
					    globles.setProfile_url(o_lean_board_data.getString("picture_url"));

					if (o_lean_board_data.has("name")) {
					    globles.setStrName(o_lean_board_data.getString("name"));
					}

					QuickPlay_ResultMenu.GloblesArrayList.add(globles);
				    }

				    QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
				    System.out.println("VOLLEY: IS_GLOBAL_DATA_FETCHED: " + QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);
				    System.out.println("VOLLEY: GloblesArrayList SIZE: " + QuickPlay_ResultMenu.GloblesArrayList.size());

				} catch (Exception e) {
				    System.out.println("VOLLEY: exception in getLeboard: " + e.getMessage());
				    QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
				    e.printStackTrace();
				}
			    }
			}, new NordeLioResponce() {
			    @Override
			    public void handleResponce(JSONObject data, VolleyError error) {
				System.out.println("VOLLEY: update_and_get_leaderboard 2 eroor: " + error);
			    }
			});
		    }

		    break;
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Adds column 2 of every worldCups row before WC_index, then adds match_id. For example, with
     * column 2 values 5 and 6 for the first two cups, WC_index 2 and match_id 3 give 5 + 6 + 3 =
     * 14.
     */
    public int getMatchIndex(int WC_index, int match_id) {
	int index = 0;
	for (int i = 0; i < WC_index; i++) {
	    index += ChallengesDeseigner.worldCups[i][2];
	}
	return index + match_id;
    }

    /**
     * Zeroes the daily total and saves it at once, so the next calculateResult loads 0 and clears
     * the cap.
     */
    public void resetDialyRewardPoint() {
	rewardPoint = 0;
	saveRewardPoints();
    }

    /**
     * Loads the daily total, resets the per-result values and decides the outcome. Test matches
     * are handled by calculateTestMatchResult. Other matches compare the user's runs with the
     * opponent's, and a tie sets both isdraw and isWon. The method then chooses the title, the
     * flag country, the offered coins and the margin message.
     */
    private void calculateResult() {
	loadRewardspoints();
	holdTime = 0;
	currentRewardPoint = 0;
	isReachedMaxLimit = false;

	isWon = false;
	isdraw = false;
	if (rewardPoint >= maxReward) {
	    isReachedMaxLimit = true;
	}
	int i_user_runs = 0;
	int i_oppo_runs = 0;
	int i_user_wicket = 0;
	int i_oppo_wicket = 0;
	// For a test match the run and wicket locals stay 0, so only the test message branch below
	// makes sense for it.
	if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
	    calculateTestMatchResult();

	} else {

	    i_user_wicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
	    i_oppo_wicket = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

	    // In mode 2 the opposing score is taken as the user innings' target minus one. With a
	    // target of 151, 150 runs tie, 151 or more win and fewer lose.
	    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
		i_user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
		i_oppo_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getTarget() - 1;
		ServerConstant.user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
	    } else {
		i_user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
		i_oppo_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
		ServerConstant.user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
	    }

	    if (i_user_runs == i_oppo_runs) {
		isdraw = true;
	    }

	    // Because >= is used, a tie also counts as won. isWon is true, 80 coins are offered below
	    // the cap, the title becomes MATCH_DRAW and setText blanks the message.
	    if (i_user_runs >= i_oppo_runs) {
		isWon = true;
	    }
	}
	// QuickPlay_ResultMenu reads the outcome from here (Multiplayer_WinLooseMenu sets it in
	// multiplayer).
	ServerConstant.isWIN = isWon;
	ServerConstant.isDraw = isdraw;

	if (isWon) {
	    tittle = StringConstant.YOU_WIN;
	    countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
	    userTeamCountryName = PlayerManager.getCountryName(countryId);
	    opponentCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());

	    // Coins are offered only while the stored total was below the cap when this result was
	    // loaded.
	    if (!isRewardReachedMaxLimit()) {
		currentRewardPoint = 80;
	    }
	    if (isdraw) {
		tittle = StringConstant.MATCH_DRAW;
	    }
	} else {
	    tittle = StringConstant.YOU_LOST;
	    countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
	    userTeamCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId());
	    opponentCountryName = PlayerManager.getCountryName(countryId);
	    currentRewardPoint = 0;
	    if (isdraw) {
		tittle = StringConstant.MATCH_DRAW;
	    }
	}
	if (isdraw) {
	    countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
	}
	// For a test match the message is just the winning country plus the won wording, using the
	// jita word when Hindi or Marathi is selected.
	if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
	    if (isWon) {
		if (Constants.Hindi_Marathi_Selected()) {
		    setText(userTeamCountryName + " " + StringConstant.jita);
		} else {
		    setText(userTeamCountryName + " " + StringConstant.WON);
		}

	    } else {
		if (Constants.Hindi_Marathi_Selected()) {
		    setText(opponentCountryName + " " + StringConstant.jita);
		} else {
		    setText(opponentCountryName + " " + StringConstant.WON);
		}

	    }

	} else {

	    // In mode 2 a win is given by wickets in hand: 10 minus the user's wickets, so 3 down
	    // gives 7 wickets. A loss is given by the run gap to the target.
	    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
		if (isWon) {
		    if (Constants.Hindi_Marathi_Selected()) {
			setText(userTeamCountryName + " " + Math.abs(10 - i_user_wicket) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
		    } else {
			setText(userTeamCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10 - i_user_wicket) + " " + StringConstant.WICKET);

		    }
		} else {
		    if (Constants.Hindi_Marathi_Selected()) {
			setText(opponentCountryName + " " + Math.abs(i_user_runs - i_oppo_runs) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);

		    } else {
			setText(opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(i_user_runs - i_oppo_runs) + " " + StringConstant.RUNS);
		    }

		}
	    } else {
		// Elsewhere the margin follows the batting order. Batting first, a win is by runs; for
		// example, 180 against 150 gives 30. A loss then is by the opponent's wickets in hand.
		// Batting second swaps this: a win by the user's wickets in hand, a loss by runs.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
		    if (isWon) {

			if (Constants.Hindi_Marathi_Selected()) {
			    setText(userTeamCountryName + " " + Math.abs(i_user_runs - i_oppo_runs) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);
			} else {
			    setText(userTeamCountryName + " " + StringConstant.WON_BY + " " + Math.abs(i_user_runs - i_oppo_runs) + " " + StringConstant.RUNS);
			}

		    } else {
			if (Constants.Hindi_Marathi_Selected()) {
			    setText(opponentCountryName + " " + Math.abs(10 - i_oppo_wicket) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
			} else {
			    setText(opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10 - i_oppo_wicket) + " " + StringConstant.WICKET);
			}

		    }
		} else {
		    if (isWon) {
			if (Constants.Hindi_Marathi_Selected()) {
			    setText(userTeamCountryName + " " + Math.abs(10 - i_user_wicket) + " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
			} else {
			    setText(userTeamCountryName + " " + StringConstant.WON_BY + " " + Math.abs(10 - i_user_wicket) + " " + StringConstant.WICKET);

			}
		    } else {
			if (Constants.Hindi_Marathi_Selected()) {
			    setText(opponentCountryName + " " + Math.abs(i_user_runs - i_oppo_runs) + " " + StringConstant.RUNS + " " + StringConstant.se_jit_gaya);

			} else {
			    setText(opponentCountryName + " " + StringConstant.WON_BY + " " + Math.abs(i_user_runs - i_oppo_runs) + " " + StringConstant.RUNS);

			}

		    }
		}
	    }
	}

    }

    /**
     * Decides a test result from innings 1 to 4 and the innings the match ended in. A side all out
     * in innings 3 while still behind loses. Otherwise a completed innings 4 decides on aggregate,
     * and any other finish is a draw.
     */
    private void calculateTestMatchResult() {
	int i_user_totalRuns = 0;
	int i_oppo_totalRuns = 0;

	isWon = false;
	isdraw = false;
	// With a follow-on, the side batting second bats in innings 2 and 3, and the side batting
	// first owns innings 1 and 4.
	if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
	    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {

		int i_user_totalRuns_inD3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
			+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();

		// Ending in innings 3, the following-on side all out and still short of innings 1 has
		// lost, so the user wins only if the user batted first. Anything else ending in innings 3
		// is a draw.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
			&& i_user_totalRuns_inD3 < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()) {
		    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			isWon = true;
			isdraw = false;
		    } else {
			isWon = false;
			isdraw = false;
		    }
		} else {
		    isWon = false;
		    isdraw = true;
		}

	    } else {

		// Aggregates follow the follow-on order. If the user batted first, the user owns innings 1
		// and 4; for example, 300 + 50 = 350 against 150 + 180 = 330.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
		    i_user_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
		    i_oppo_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
		} else {

		    i_user_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
		    i_oppo_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
		}

		// When innings 4 ends all out, an equal aggregate still counts as a user win. Otherwise a
		// higher aggregate wins and equal aggregates draw; with 350 against 330 the user wins.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
		    if (i_user_totalRuns >= i_oppo_totalRuns) {
			isWon = true;
			isdraw = false;
		    } else if (i_oppo_totalRuns > i_user_totalRuns) {
			isWon = false;
			isdraw = false;
		    }

		} else {
		    if (i_user_totalRuns > i_oppo_totalRuns) {
			isWon = true;
			isdraw = false;
		    } else if (i_oppo_totalRuns > i_user_totalRuns) {
			isWon = false;
			isdraw = false;
		    } else {
			isWon = false;
			isdraw = true;
		    }
		}
	    }
	} else {

	    // Without a follow-on, the side batting first owns innings 1 and 3. When that side is all
	    // out still behind innings 2, it has lost: a user win if the user batted second, a loss
	    // otherwise. Every other innings-3 finish is a draw.
	    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
		int i_user_totalRuns_inD3 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
			+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getWickets() >= 10
			&& i_user_totalRuns_inD3 < WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()) {
		    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
			isWon = false;
			isdraw = false;
		    } else {
			isWon = true;
			isdraw = false;
		    }
		} else {
		    isWon = false;
		    isdraw = true;
		}

	    } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 4) {
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
		    i_user_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
		    i_oppo_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
		} else {

		    i_user_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getRuns();
		    i_oppo_totalRuns = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns()
			    + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(3).getRuns();
		}

		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(4).getWickets() >= 10) {
		    if (i_user_totalRuns >= i_oppo_totalRuns) {
			isWon = true;
			isdraw = false;
		    } else if (i_oppo_totalRuns > i_user_totalRuns) {
			isWon = false;
			isdraw = false;
		    }

		} else {
		    if (i_user_totalRuns > i_oppo_totalRuns) {
			isWon = true;
			isdraw = false;
		    } else if (i_oppo_totalRuns > i_user_totalRuns) {
			isWon = false;
			isdraw = false;
		    } else {
			isWon = false;
			isdraw = true;
		    }
		}
	    } else {
		isWon = false;
		isdraw = true;
	    }
	}

    }

    /**
     * Stores the message drawn under the flag. On a draw it is replaced by a single space, so the
     * margin text built by calculateResult is not shown.
     */
    private void setText(String message) {
	this.message = message;

	if (isdraw) {
	    this.message = " ";
	}
    }

    /**
     * Title string chosen by calculateResult: YOU_WIN, YOU_LOST, or MATCH_DRAW on a tie.
     */
    private String tittle;

    /**
     * Called by the container for each custom control, with that control's position and preferred
     * size. The title and message use colour slots picked by isWon. The reward row and buttons
     * appear only after their animation stages, and a pending button press is acted on here, after
     * drawing that control.
     */
    @Override
    public void paintCustomControl(Canvas canvas, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
	switch (id) {
	case TITTLE_CONTROL_ID: {
	    /*
	     * Render tittle here
	     */
	    if (isWon) {
		Constants.ARIAL_B.setColor(67);
	    } else {
		Constants.ARIAL_B.setColor(66);
	    }
	    Constants.ARIAL_B.drawPage(canvas, tittle, x, y, prefferedWidth, prefferedHeight, 272, paintObject);

	    break;
	}
	case MESSAGE_CONTROL_ID: {
	    /*
	     * Render message here
	     */
	    if (TITTLE_CONTROL_ANIM_OVER) {
		if (isWon) {
		    Constants.ARIAL_B.setColor(68);
		} else {
		    Constants.ARIAL_B.setColor(69);
		}

		// The flag is centred by offsetting x by half the free width: with a width of 700 and a
		// scaled flag width of 100, it is drawn at x + 300.
		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(countryId), x + ((prefferedWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer)) >> 1), y, 0, true, flagPer,
			paintObject);

		// The text sits below the flag plus one yPadding on a win, or three on a loss.
		// getCustomHeight reserves the same space, so the two must change together.
		int pY = y + ((isWon()) ? (GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + yPadding) : (GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + (yPadding<<1)+yPadding));
		Constants.ARIAL_B.drawString(canvas, message, x + (prefferedWidth >> 1), pY, 20, paintObject);
	    }

	    break;
	}
	case REWARD_CONTROL_ID: {
	    /*
	     * Render rewardPoint here
	     */

	    if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER && isWon) {
		Constants.ARIAL_B.setColor(70);
		Constants.ARIAL_B.drawString(canvas, StringConstant.REWARD, x + (prefferedWidth >> 1), y, 20, paintObject);
		// The coin row starts below the REWARD heading plus half of yPadding, matching the height
		// that getCustomHeight reserves.
		int pY = y + (Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1));
		if (isRewardReachedMaxLimit()) {

		    Constants.ARIAL_B.setColor(71);
		    // Icon frame 21 and the text are centred as one row: the start x is x plus half of
		    // (width minus icon width plus text width). The capped text hard-codes 1500 rather
		    // than reading maxReward.
		    int stingLen = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  1500 " + StringConstant.REACHED_DIALY_MAX_LIMIT);
		    int sx = (prefferedWidth - stingLen) >> 1;
		    sx += x;
		    GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 21, sx, pY, 0);
		    sx += GGHandler.SMALL_ICON_GG.getFrameWidth(21);

		    int sy = pY + ((GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  1500 " + StringConstant.REACHED_DIALY_MAX_LIMIT)) >> 1);
		    Constants.ARIAL_B.drawString(canvas, "  1500 " + StringConstant.REACHED_DIALY_MAX_LIMIT, sx, sy, 0, paintObject);

		    // The break leaves the switch directly after drawing the capped row.
		    break;
		} else {
		    Constants.ARIAL_B.setColor(71);
		    int stingLen = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
		    int sx = (prefferedWidth - stingLen) >> 1;
		    sx += x;
		    GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 21, sx, pY, 0);
		    sx += GGHandler.SMALL_ICON_GG.getFrameWidth(21);

		    int sy = pY + ((GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + currentRewardPoint)) >> 1);
		    Constants.ARIAL_B.drawString(canvas, "  " + currentRewardPoint, sx, sy, 0, paintObject);

		}
	    }

	    break;
	}
	case COLLECT_CONTROL_ID: {
	    /*
	     * button to collect coins
	     */

	    if (isAllStartAnimOver) {
		// Hidden once coins were collected. On the frame after a press, the button is drawn 10%
		// larger around its centre, and then onCollectPressed runs and the press flag is cleared.
		if (isWon && !isRewardReachedMaxLimit()) {
		    if (isCoinCollected) {
			return;
		    }
		    if (isCollectPressed) {
			canvas.save();

			canvas.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
			GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM  + " " + currentRewardPoint + " ~", Constants.ARIAL_B,
				0, x, y, prefferedWidth, prefferedHeight, offset, 0xFF004E93, 0xFF007DE8,
				canvas, paintObject);
			canvas.restore();
			onCollectPressed();
			isCollectPressed = false;
		    } else
			GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM  + " " + currentRewardPoint + " ~", Constants.ARIAL_B,
				0, x, y, prefferedWidth, prefferedHeight, offset, 0xFF004E93, 0xFF007DE8,
				canvas, paintObject);

		}
	    }

	    break;
	}
	case DOUBLE_CONTROL_ID: {
	    /*
	     * button for x2 reward
	     */

	    if (isAllStartAnimOver) {
		// Same visibility rules as the collect button. The label shows twice currentRewardPoint,
		// such as 160 for 80.
		if (isWon && !isRewardReachedMaxLimit()) {
		    if (isCoinCollected) {
			return;
		    }
		    String str = StringConstant.X_COINS;
		    str = str + " ";
		    if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
			str = StringConstant.X_COINS;
		    }

		    if (isDoublePressed) {
			canvas.save();

			canvas.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));

			// The label is right-aligned: it starts at x + width minus (text width + offset), and
			// the video icon is centred offset plus half its width to the left of that start.
			str =  StringConstant.CLAIM + " " + (currentRewardPoint << 1) + " ~";

			Constants.ARIAL_B.setColor(0);
			int stingLen = Constants.ARIAL_B.getStringWidth(str) + offset;
			int sx = (prefferedWidth - stingLen);
			sx += x;
			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, 0xFF027402, 0xFF02B301, canvas, paintObject);
			Constants.ARIAL_B.drawString(canvas, str, sx, prefferedHeight >> 1, 257, paintObject);
			sx -= offset;
			sx -= (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON.getImage(), sx, (prefferedHeight >> 1), 80, paintObject);

			canvas.restore();
			onDoublePressed();
			isDoublePressed = false;
		    } else {
			str =  StringConstant.CLAIM + " " + (currentRewardPoint << 1) + " ~";

			Constants.ARIAL_B.setColor(0);
			int stingLen = Constants.ARIAL_B.getStringWidth(str) + offset;
			int sx = (prefferedWidth - stingLen);
			sx += x;
			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, 0xFF027402, 0xFF02B301, canvas, paintObject);
			Constants.ARIAL_B.drawString(canvas, str, sx, (prefferedHeight >> 1), 257, paintObject);


			sx -= offset;
			sx -= (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON.getImage(), sx, (prefferedHeight >> 1), 80, paintObject);

		    }

		}
	    }

	    break;
	}

	}
    }

    /**
     * Returns layout heights by identifier, each built from the same parts that paintCustomControl
     * draws. The YOU_WIN string height serves as the text height for the title and message.
     * Unknown identifiers get 0.
     */
    public int getCustomHeight(int identifier) {

	switch (identifier) {
	case TITTLE_CONTROL_INDENTIFIER: {
	    Constants.ARIAL_B.setColor(67);
	    int height = Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
	    return height;
	}
	case MESSAGE_CONTROL_INDENTIFIER: {
	    Constants.ARIAL_B.setColor(68);
	    // The flag height plus yPadding on a win, or three yPadding on a loss, plus one text line;
	    // this mirrors the pY offset used when drawing the message.
	    int height = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer);
	    if (isWon()) {
		height += yPadding;
	    } else {
		height += (yPadding<<1)+yPadding;
	    }
	    height += Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
	    return height;
	}
	case REWARD_CONTROL_INDENTIFIER: {
	    Constants.ARIAL_B.setColor(70);
	    int height = GGHandler.SMALL_ICON_GG.getFrameHeight(21);
	    height += (yPadding >> 1);
	    return height + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
	}
	case COLLECT_CONTROL_INDENTIFIER:
	case DOUBLE_CONTROL_INDENTIFIER: {
	    // Both buttons get a height of 65 units scaled by yScale.
	    return com.garlevel.miniframework.Util.getScaleValue(65, Constants.yScale);
	}


	}
	return 0;
    }

    /**
     * Text rows are 700 units wide and buttons 270, scaled by xScale; unknown identifiers get 0.
     */
    public int getCustomWidth(int identifier) {
	switch (identifier) {
	case TITTLE_CONTROL_INDENTIFIER:
	case MESSAGE_CONTROL_INDENTIFIER:
	case REWARD_CONTROL_INDENTIFIER: {
	    return com.garlevel.miniframework.Util.getScaleValue(700, Constants.xScale);
	}

	case COLLECT_CONTROL_INDENTIFIER:
	case DOUBLE_CONTROL_INDENTIFIER: {
	    if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
		return com.garlevel.miniframework.Util.getScaleValue(270, Constants.xScale);
	    }
	    return com.garlevel.miniframework.Util.getScaleValue(270, Constants.xScale);
	}

	}
	return 0;
    }

    /**
     * Does nothing after coins were collected. Otherwise it logs the press, stores the centre of
     * the reward icon as the coin start point and shows a rewarded video when one is available;
     * coins come later through onVideoShown. The start point is x + (width - row width) / 2 + icon
     * width / 2, and below the heading by half the icon height.
     */
    private void onDoublePressed() {
	if (isCoinCollected) {
	    return;
	}
	CustomAnalytics.Result2XClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,
		CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
	WinLooseMenuCustomControl control = (WinLooseMenuCustomControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
		.getWinLooseMenuContainer(), REWARD_CONTROL_ID);
	int x = com.garlevel.miniframework.Util.getActualX(control);
	int y = com.garlevel.miniframework.Util.getActualY(control);

	Constants.ARIAL_B.setColor(70);
	y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1);
	Constants.ARIAL_B.setColor(71);
	int stingLen = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
	int sx = (control.getPreferredWidth() - stingLen) >> 1;
	sx += x;
	sx += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
	y += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;

	videoCoinX = sx;
	videoCoinY = y;
	if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
	    // Sound and music are stopped before the ad so they do not play under the video.
	    SoundManager.getInstance().stopSoundAndMusic(true);
	    CricketGameActivity.showRewardedAddVideo();
	} else {
	    // Without an ad, the dialog is built and shown through the activity's handler, which runs
	    // it on the thread tied to that handler.
	    CricketGameActivity.getHandler().post(new Runnable() {

		@Override
		public void run() {
		    noVideoAdAvialable().show();
		}
	    });
	}

    }

    /**
     * Grants the doubled reward: the toast, the analytics event and the coin effect use twice
     * currentRewardPoint, while the daily total grows by currentRewardPoint only. For example,
     * with 80 offered, 160 coins animate and the total rises by 80. Setting isCoinCollected and
     * ispLayingCoinEffect hides the buttons and lets isAllEffectOver finish after the coin
     * animation.
     */
    public void onVideoShown() {
	isCoinCollected = true;
	ispLayingCoinEffect = true;
	CricketGameActivity.getInstance().showToast("Earned " + (currentRewardPoint * 2) + " Coins");
	CustomAnalytics.XClaimReward((currentRewardPoint * 2));
	CoinCollection.addCoinEffect(videoCoinX, videoCoinY, (currentRewardPoint * 2));
	rewardPoint = rewardPoint + currentRewardPoint;
	// The clamp uses the cap flag from calculateResult, so the new total is not compared with
	// maxReward here. A total of 1480 plus 80 is saved as 1560, and the next calculateResult then
	// sees the cap.
	if (isRewardReachedMaxLimit()) {
	    rewardPoint = maxReward;
	}
	saveRewardPoints();
    }

    /**
     * Persists the daily total under the APPON_DAILY_REWARDS_POINTS key, the same key
     * loadRewardspoints reads.
     */
    private void saveRewardPoints() {
	GlobalStorage.getInstance().addValue("APPON_DAILY_REWARDS_POINTS", rewardPoint);
    }

    /**
     * Keeps the current static value when nothing is stored; otherwise the stored value is cast to
     * Integer.
     */
    private void loadRewardspoints() {

	if (GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS") != null) {
	    rewardPoint = (Integer) GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS");
	}
    }

    /**
     * Kept in a field so that the OK button and back key listeners can dismiss the dialog that was
     * built last.
     */
    AlertDialog myVideoDialogBox = null;

    /**
     * Builds a new dialog each time it is called. OK or the back key dismisses it, and onKey
     * returns false, so the key event is not marked as handled.
     */
    public AlertDialog noVideoAdAvialable() {

	myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance()).setTitle(StringConstant.NOT_AVAIBLE)
		.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1).setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int whichButton) {

			myVideoDialogBox.dismiss();
		    }
		}).setOnKeyListener(new DialogInterface.OnKeyListener() {

		    @Override
		    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
			    myVideoDialogBox.dismiss();
			}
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
     * Set when a coin effect starts. It blocks all touch input, and isAllEffectOver on an uncapped
     * win needs it before waiting for the wallet coin animation.
     */
    boolean ispLayingCoinEffect = false;

    /**
     * Does nothing after coins were collected. Otherwise it starts the coin effect at the reward
     * icon's centre, computed as in onDoublePressed, and adds currentRewardPoint to the daily
     * total with the same cap clamp. It marks coins collected and the effect as playing.
     */
    private void onCollectPressed() {
	if (isCoinCollected) {
	    return;
	}
	CustomAnalytics.ResultClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,
		CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
	WinLooseMenuCustomControl control = (WinLooseMenuCustomControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
		.getWinLooseMenuContainer(), REWARD_CONTROL_ID);
	int x = com.garlevel.miniframework.Util.getActualX(control);
	int y = com.garlevel.miniframework.Util.getActualY(control);

	Constants.ARIAL_B.setColor(70);
	y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1);
	Constants.ARIAL_B.setColor(71);
	int stingLen = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
	int sx = (control.getPreferredWidth() - stingLen) >> 1;
	sx += x;
	sx += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
	y += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;
	CoinCollection.addCoinEffect(sx, y, currentRewardPoint);
	isCoinCollected = true;
	rewardPoint = rewardPoint + currentRewardPoint;
	if (isRewardReachedMaxLimit()) {
	    rewardPoint = maxReward;
	}

	saveRewardPoints();
	ispLayingCoinEffect = true;
    }

    /**
     * Leaves the result screen: it requests ad 1, sleeps 800 ms on the calling thread, starts the
     * social leaderboard request and switches the engine to state 34.
     */
    private void setNextState() {
	WorldOfCricketActivity.apponAds.loadAd(1);
	try {
	    Thread.sleep(800);
	} catch (Throwable e) {
	}
	setSocialLeaderBoard();

	WorldOfCricketEngine.setWorldOfCricketEngineState(34);
    }

    /**
     * Sends the user's score to the leaderboard id for modes 2 and 0, then requests the friends
     * leaderboard. The reply fills both friends lists with the same entries, with the user's own
     * row built from the profile.
     */
    public void setSocialLeaderBoard() {
	if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

	    ServerConstant.WORLD_CUP_INDEX = ChallengesDeseigner.currentPlayingWorldCupId;
	    ServerConstant.CHALLENGES_INDEX = ChallengesDeseigner.currentPlayingWorldCupMatchId;

	    int i_index = getMatchIndex(ChallengesDeseigner.currentPlayingWorldCupId, ChallengesDeseigner.currentPlayingWorldCupMatchId);
	    ServerConstant.user_runs = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
	    Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
	    Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;

	    // Unlike setLeaderBoard, this indexes leaderboard_id_production directly with
	    // getMatchIndex, without a fallback for a negative index.
	    ServerConstant.USER_PROFILE.setLeaderboard_id(ServerConstant.leaderboard_id_production[i_index]);
	    ServerConstant.USER_PROFILE.setScore(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns());

	    System.out.println("LEADERBOARD_S setSOCIAL CHALLENGE_MODE");
	    System.out.println("LEADERBOARD_S INDEX : " + i_index);
	    System.out.println("LEADERBOARD_S WC_ID: " + ChallengesDeseigner.currentPlayingWorldCupId);
	    System.out.println("LEADERBOARD_S CH_ID: " + ChallengesDeseigner.currentPlayingWorldCupMatchId);
	    System.out.println("LEADERBOARD_S userRuns : " + ServerConstant.user_runs);

	} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {

	    int i_overs_index = MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex();

	    System.out.println("LEADERBOARD_S setSOCIAL QUICKPLAY_MODE");

	    System.out.println("LEADERBOARD_S INDEX : " + i_overs_index);
	    // Mode 0 reuses ServerConstant.user_runs, which calculateResult and setLeaderBoard set
	    // from the user's innings runs.
	    System.out.println("LEADERBOARD_S userRuns : " + ServerConstant.user_runs);
	    ServerConstant.USER_PROFILE.setLeaderboard_id(ServerConstant.over_leaderboard_id_production[i_overs_index]);
	    try {
		ServerConstant.USER_PROFILE.setScore(ServerConstant.user_runs);
	    } catch (Exception ex) {

	    }
	    
	    QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
	    System.out.println("VOLLEY: IS_Friend_DATA_FETCHED: " + QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
	    System.out.println("VOLLEY: FriendsArrayList SIZE: " + QuickPlay_ResultMenu.friendsArrayList.size());
	    
	}

	QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
	Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
	
	// These false values replace the true values set in the branches above, so readers see false
	// until a reply arrives.
	QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
	Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;

	RestHelper.getInst().getSocialLeaderboard(new NordeLioResponce() {
	    @Override
	    public void handleResponce(JSONObject data, VolleyError error) {
		System.out.println("VOLLEY: getSocail " + data.toString());

		try {
		    String get_result = "";
		    get_result = data.getString("Result");
		    // A reply whose Result is Error empties both lists and keeps both flags false.
		    if (get_result.equalsIgnoreCase("Error")) {
			QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
			Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
			   QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
			   Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
			return;
		    }
		    try {

			JSONObject mine_obj = data.getJSONObject("mine");
			mine_obj.getInt("rank");
			int my_score_val = mine_obj.getInt("value");

			JSONArray o_top_arr = data.getJSONArray("friends");
			for (int i_index = 0; i_index < o_top_arr.length(); i_index++) {
			    JSONObject o_lean_board_data = o_top_arr.getJSONObject(i_index);
			    int uid = o_lean_board_data.getInt("userId");
			    int i_score_val = o_lean_board_data.getInt("value");
			    int rank = o_lean_board_data.getInt("rank");
			    String str_name = "Guest_" + rank;
			    if (o_lean_board_data.has("name")) {
				str_name = o_lean_board_data.getString("name");
			    }
			    String profie_url = null;
			    if (o_lean_board_data.has("picture_url")) {
				profie_url = o_lean_board_data.getString("picture_url");
			    }

			    // The user's own row is found by parsing the profile's device id as an int and
			    // comparing it with userId. A non-numeric id throws into the inner catch, which
			    // still sets both flags true with whatever rows were added.
			    if (Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()) == uid) {
				FriendsAndGloble globles = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), ServerConstant.USER_PROFILE.getName(),
					my_score_val, true);
				globles.setProfile_url(ServerConstant.USER_PROFILE.getPicture_url());
				
				QuickPlay_ResultMenu.friendsArrayList.add(globles);
				Challenges_ResultMenu.friendsArrayList.add(globles);
			    } else {
				// Friends without a name are labelled "Guest_" plus their rank, and the same
				// object is added to both lists.
				FriendsAndGloble frndMe = new FriendsAndGloble(rank, Constants.IMG_PROFILE_PIC.getImage(), str_name, i_score_val, false);
				if (profie_url != null) {
				    frndMe.setProfile_url(profie_url);
				}
				    QuickPlay_ResultMenu.friendsArrayList.add(frndMe);
				    Challenges_ResultMenu.friendsArrayList.add(frndMe);
			    }

			}

			System.out.println("VOLLEY:  friendList size 000 " + QuickPlay_ResultMenu.friendsArrayList.size());
			QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
			Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
			System.out.println("VOLLEY:  Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 000 " + QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);

		    } catch (Exception e) {
			QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
			Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
			System.out.println("VOLLEY: Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 111 " + QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);
			System.out.println("VOLLEY: exception in getLeboard: " + e.getMessage());
			e.printStackTrace();
		    }

		} catch (Exception ex) {
		    ex.printStackTrace();
		}

	    }

	}, new NordeLioResponce() {
	    // On a request error both lists are emptied and both flags stay false, matching the
	    // "Error" result case.
	    @Override
	    public void handleResponce(JSONObject data, VolleyError error) {
		System.out.println("VOLLEY: getSocail error: " + error);
		System.out.println("VOLLEY: getSocail error.msg: " + error.getMessage());
		QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
		Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
		   QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
		   Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
	    }
	});
    }

    /**
     * On a win the back key acts like the collect button: it sets the press flag, so the coins are
     * collected the next time that button is drawn.
     */
    @Override
    public void OnBackPressed() {

	if (isWon()) {
	    if (isAllStartAnimOver) {
		if (isWon) {
		    if (!isCollectPressed && !isRewardReachedMaxLimit()) {
			SoundManager.getInstance().playSound(17);
			isCollectPressed = true;
		    }
		}
	    }
	}

    }

    /**
     * Screen x of the right edge of control 1 in the result container.
     */
    public int getSponsorButtonX() {
	Control control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 1);
	int x1 = com.garlevel.miniframework.Util.getActualX(control) + control.getWidth();
	return x1;
    }

    /**
     * Screen y of the bottom edge of control 1 in the result container.
     */
    public int getSponsorButtonY() {
	Control control = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getWinLooseMenuContainer(), 1);
	int y = com.garlevel.miniframework.Util.getActualY(control) + control.getHeight();
	return y;
    }
}
