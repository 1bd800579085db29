/*
 * Runs the end-of-tournament result screen and its coin claim. load builds the control container
 * from a layout file and wires the two claim buttons, setWon must be called before reset, and
 * reset rebuilds the text, shows or hides the reward rows and re-arms the start animations.
 * update, called each frame, chains the animations title → message → reward on a win, or title →
 * message → a 3000 ms hold on a loss. paint draws the backdrop and the container, which calls back
 * paintCustomControl for each custom control, and switches the canvas state once isAllEffectOver
 * holds. Button events only set flags; the next paint of that button does the claim: 500 coins
 * directly, or 1000 after a rewarded video via onVideoShown.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.wallet.WalletHud;

public class TournamentWinLooseMenu implements MenuInterface {

	/**
	 * Singleton created lazily by getInstance and shared by all callers.
	 */
	private static TournamentWinLooseMenu instance;
	/**
	 * Set by the event manager on a press and cleared by paintCustomControl. That paint draws the
	 * pressed look for one frame and then runs onCollectPressed.
	 */
	private boolean isCollectPressed = false;
	/**
	 * Allows one grant per reset. Either onCollectPressed or onVideoShown sets it, after which
	 * both claim paths return early.
	 */
	private boolean isCoinCollected = false;
	private boolean isDoublePressed = false;
	/**
	 * Stage flags for update's animation chain. They only turn true in the order title, message,
	 * reward, and reset clears them.
	 */
	boolean TITTLE_CONTROL_ANIM_OVER = false;
	boolean MESSAGE_CONTROL_ANIM_OVER = false;
	boolean REWARD_CONTROL_ANIM_OVER = false;
	/**
	 * holdTime is stamped when the chain finishes. On a loss, isAllEffectOver waits until more
	 * than maxVisibleTime ms have passed since then.
	 */
	long holdTime = 0, maxVisibleTime = 3000;
	private boolean isWon = false;
	/**
	 * True once the last stage of the chain is done. It gates both claim buttons and the rotating
	 * image.
	 */
	private boolean isAllStartAnimOver = false;
	private String tittle, message;
	/**
	 * Reward for the plain claim; the video path uses a literal 1000 instead.
	 */
	private final int currentRewardPoint = 500;
	/**
	 * Scaled inset used for the button rectangles and as the gap between the button text and the
	 * video icon.
	 */
	private int offset = com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale);
	/**
	 * Rotation in degrees of the image behind the trophy. It grows by 4 per painted frame and
	 * wraps to 0.
	 */
	private int angle = 0;
	private int wonCountryId;
	/**
	 * Centre of the reward icon, saved when the double button is pressed so that onVideoShown,
	 * which runs later, can start the coin effect there.
	 */
	int videoCoinX, videoCoinY;

	/**
	 * Control ids inside the container. Id 5 is also toggled together with the reward row in
	 * reset.
	 */
	public static final int TITTLE_CONTROL_ID = 2;
	public static final int MESSAGE_CONTROL_ID = 3;
	public static final int REWARD_CONTROL_ID = 4;

	public static final int COLLECT_CONTROL_ID = 6;
	public static final int DOUBLE_CONTROL_ID = 7;
	int yPadding = Util.getScaleValue(25, Constants.yScale);
	/**
	 * Percent scale passed to the rescale helpers; at 100 the sizes are unchanged.
	 */
	private int flagPer = 100;
	/**
	 * Set once coins are granted. It blocks all pointer input and is one condition for leaving a
	 * won screen.
	 */
	boolean ispLayingCoinEffect = false;

	/**
	 * Identifiers the layout passes to getCustomHeight and getCustomWidth to size each custom
	 * control.
	 */
	public static final int TITTLE_CONTROL_INDENTIFIER = 1801;
	public static final int MESSAGE_CONTROL_INDENTIFIER = 1802;
	public static final int REWARD_CONTROL_INDENTIFIER = 1803;
	public static final int COLLECT_CONTROL_INDENTIFIER = 1804;
	public static final int DOUBLE_CONTROL_INDENTIFIER = 1805;

	/**
	 * Kept in a field so the dialog's own listeners can dismiss it.
	 */
	AlertDialog myVideoDialogBox = null;

	public TournamentWinLooseMenu() {
	}

	/** Static 'instance' method */
	public static TournamentWinLooseMenu getInstance() {
		if (instance == null) {
			instance = new TournamentWinLooseMenu();
		}
		return instance;
	}

	/**
	 * Advances one stage per call. Each branch checks the flags exactly, so a stage fires once and
	 * only after the previous one.
	 */
	public void update() {
		Control tittleControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), TITTLE_CONTROL_ID);
		Control messageControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID);
		Control rewardControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID);
		// Stage one: when the title animation ends, the message animation restarts. The reward
		// animation is held as finished so it does not play yet.
		if (tittleControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER == false && MESSAGE_CONTROL_ANIM_OVER == false && REWARD_CONTROL_ANIM_OVER == false) {
			TITTLE_CONTROL_ANIM_OVER = true;
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().reset();
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);
		} else if (messageControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER == true && MESSAGE_CONTROL_ANIM_OVER == false && REWARD_CONTROL_ANIM_OVER == false) {
			MESSAGE_CONTROL_ANIM_OVER = true;
			if (!isWon) {

				isAllStartAnimOver = true;
				holdTime = System.currentTimeMillis();
				REWARD_CONTROL_ANIM_OVER = true;
			} else {
				Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);
				Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);
				Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().reset();
			}
		} else if (rewardControl.getStartAnimation().isAnimationOver() && tittleControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER == true && MESSAGE_CONTROL_ANIM_OVER == true
				&& REWARD_CONTROL_ANIM_OVER == false) {
			REWARD_CONTROL_ANIM_OVER = true;
			isAllStartAnimOver = true;
			holdTime = System.currentTimeMillis();
		}

		if (isWon)
			WalletHud.getInstance().updateWalletHud();
	}

	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		// The backdrop is centred on the screen, with its anchor value passed through to the
		// drawing helper.
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1), 80, paintObject);

		if (isWon) {

			// A win and a loss use different tint colours over the backdrop.
			Tinter.getInstance().paintAplhaWithColor(canvas, -1442441418, Tinter.getInstance().getNormalPaint());
			// Confetti is drawn until ConflityBlast reports that every blast has been painted.
			if (!ConflityBlast.getInstace().isAllBlastPainted())
				ConflityBlast.getInstace().paint(canvas, paintObject);

			// The rotating image is drawn before the container so that it sits behind the trophy,
			// and only after the chain is done.
			if (isAllStartAnimOver)
				paintRotateImage(canvas, paintObject);
			MenuHandler.getInstance().getTournamentWinLooseMenuContainer().paintUI(canvas, paintObject);
		} else {
			Tinter.getInstance().paintAplhaWithColor(canvas, -1440546816, Tinter.getInstance().getNormalPaint());
			MenuHandler.getInstance().getTournamentWinLooseMenuContainer().paintUI(canvas, paintObject);
		}
		// Checked on every paint; from then on each frame sets the next canvas state.
		if (isAllEffectOver())
			setNextState();
	}

	/**
	 * Centres the image horizontally. Vertically, it centres the image on the slot sized for
	 * trophy 0: with a trophy height of 200 and an image height of 120, y = message top + 40.
	 */
	private void paintRotateImage(Canvas canvas, Paint paint) {

		Control messageControl = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID);

		int imageWidth = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(0).getHeight(), flagPer);

		int currentImageWidth = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getHeight(), flagPer);

		int y = Util.getActualY(messageControl) + ((imageWidth - Constants.CHAKRA.getHeight()) >> 1);

		GraphicsUtil.paintRoatateImage(canvas, Constants.CHAKRA.getImage(), (Constants.SCREEN_WIDTH - Constants.CHAKRA.getWidth()) >> 1, y, angle, Tinter.getInstance().getHdPaint());

		angle += 4;

		// Keeps angle in 0..359: 356 + 4 = 360 resets to 0.
		if (angle >= 360) {

			angle = 0;
		}

	}

	/**
	 * A win waits for the claim, the confetti, the chain and the wallet coin animation, so a won
	 * screen never leaves until coins are claimed. A loss leaves once more than 3000 ms have
	 * passed since holdTime, e.g. at holdTime + 3001.
	 */
	public boolean isAllEffectOver() {
		if (isWon) {
			return ispLayingCoinEffect && ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver();
		} else {
			return isAllStartAnimOver && (System.currentTimeMillis() - holdTime) > maxVisibleTime;
		}
	}

	/**
	 * While the coin effect plays, all touches are swallowed so no second claim can start.
	 */
	@Override
	public void pointerPressed(int x, int y) {
		if (ispLayingCoinEffect)
			return;
		MenuHandler.getInstance().getTournamentWinLooseMenuContainer().pointerPressed(x, y);
	}

	public boolean isWon() {
		return isWon;
	}

	@Override
	public void pointerDragged(int x, int y) {
		if (ispLayingCoinEffect)
			return;
		MenuHandler.getInstance().getTournamentWinLooseMenuContainer().pointerDragged(x, y);

	}

	@Override
	public void pointerReleased(int x, int y) {
		if (ispLayingCoinEffect)
			return;
		MenuHandler.getInstance().getTournamentWinLooseMenuContainer().pointerReleased(x, y);
	}

	/**
	 * Font slot 0 is set and image slot 0 is cleared before parsing. The layout is authored at
	 * 1280x800 and scaled to the screen size.
	 */
	@Override
	public void load() {
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			MenuHandler.getInstance()
					.setTournamentWinLooseMenuContainer(
							Util.loadContainer(GTantra.getFileByteData("/tournament_win_loose.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getTournamentWinLooseMenuContainer().setEventManager(new EventManager() {
				public void event(Event ev) {
					// Only event ids 0x4 and 0x0 count. The handler just sets a flag once per
					// press; the claim itself runs later from paintCustomControl.
					if ((ev.getEventId() == 0x4) || (ev.getEventId() == 0x0)) {
						switch (ev.getSource().getId()) {
						case COLLECT_CONTROL_ID:
							// Presses are ignored on a loss or before the animations finish.
							if (isAllStartAnimOver && isWon) {
								if (!isCollectPressed) {
									SoundManager.getInstance().playSound(17);
									isCollectPressed = true;
								}
							}
							break;
						case DOUBLE_CONTROL_ID:
							if (isAllStartAnimOver && isWon) {
								if (!isDoublePressed) {
									SoundManager.getInstance().playSound(17);
									isDoublePressed = true;
								}
							}
							break;

						}
					}
				}
			});
		} catch (Exception e) {
			// The failure is printed and the rest of load still runs.
			e.printStackTrace();
		}
		// Resources are cleared, the confetti is set up and the layout is realigned after the
		// container is built.
		ResourceManager.getInstance().clear();
		ConflityBlast.getInstace().initSeriesBlast();
		Util.reallignContainer(MenuHandler.getInstance().getTournamentWinLooseMenuContainer());
	}

	@Override
	public void unload() {
		// Drops the container; load must run again before any method that looks up controls.
		MenuHandler.getInstance().setTournamentWinLooseMenuContainer(null);
	}

	/**
	 * Must precede reset, since calculateResult reads both values.
	 */
	public void setWon(boolean isWon, int wonTeamId) {
		this.isWon = isWon;
		this.wonCountryId = wonTeamId;
	}

	@Override
	public void reset() {

		// When the previous canvas state is 21, nothing is reset, so the flags, text and
		// animations carry on as they were.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasPreveousState() == 21)
			return;

		isCoinCollected = false;
		ispLayingCoinEffect = false;
		TITTLE_CONTROL_ANIM_OVER = false;
		MESSAGE_CONTROL_ANIM_OVER = false;
		REWARD_CONTROL_ANIM_OVER = false;
		isAllStartAnimOver = false;
		ConflityBlast.getInstace().initSeriesBlast();
		calculateResult();

		// On a win, the reward row and control 5 are shown and counted in the layout. On a loss,
		// they are hidden, skipped by the parent's wrap-size calculation and given height weight
		// -1.
		if (isWon()) {
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).setVisible(true);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).setSkipParentWrapSizeCalc(false);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).setHeightWeight(0);

			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setVisible(true);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setSkipParentWrapSizeCalc(false);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setHeightWeight(0);
		} else {
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).setVisible(false);

			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).setSkipParentWrapSizeCalc(true);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).setHeightWeight(-1);

			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setVisible(false);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setSkipParentWrapSizeCalc(true);
			Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 5).setHeightWeight(-1);
		}
		// Sets the start animation durations (500, 400, 100) and reverse factors, then resets each
		// animation.
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().setMaxTimer(500f);
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().setMaxTimer(400f);
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().setMaxTimer(100f);
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().reset();
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().reset();
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().reset();

		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().setReverse(true, 3f);
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().setReverse(true, 1.5f);
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().setReverse(true, 1.1f);

		// Realigns after the visibility changes, then restarts only the title animation. Message
		// and reward are marked over, so update's chain begins with the title.
		Util.reallignContainer(MenuHandler.getInstance().getTournamentWinLooseMenuContainer());
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), TITTLE_CONTROL_ID).getStartAnimation().reset();
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), MESSAGE_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);
		Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID).getStartAnimation().setIsAnimationOver(true);

	}

	/**
	 * Sums column 2 of the worldCups rows before current_WC_Index, then adds the match index. If
	 * rows 0 and 1 hold 3 and 4, then (2, 1) gives 8; with index 0 the result is just the match
	 * index.
	 */
	public int getMatchIndex(int current_WC_Index, int current_Match_Index) {
		int _count = 0;
		for (int i = 0; i < current_WC_Index; i++) {
			_count += ChallengesDeseigner.worldCups[i][2];
		}
		return _count + current_Match_Index;
	}

	private void calculateResult() {

		// Clears the loss hold stamp before the chain restarts.
		holdTime = 0;
		if (isWon)
			tittle = StringConstant.YOU_WIN;
		else
			tittle = StringConstant.YOU_LOST;

		// Word order differs by language: country, tour name, then the word for won; otherwise
		// country, WON, then the tour name in upper case.
		if (Constants.Hindi_Marathi_Selected()) {
			setText(PlayerManager.getCountryName(wonCountryId) + " " + TournamentDiseigner.getCurrentTourName() + " " + StringConstant.jita);
		} else
			setText(PlayerManager.getCountryName(wonCountryId) + " " + StringConstant.WON + " " + TournamentDiseigner.getCurrentTourName().toUpperCase());
	}

	private void setText(String str) {

		this.message = str;

	}

	/**
	 * Called by the container for each custom control with its layout box; x and y are the box's
	 * top-left corner.
	 */
	public void paintCustomControl(Canvas canvas, int id, final int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		switch (id) {
		case TITTLE_CONTROL_ID: {

			if (isWon)
				Constants.ARIAL_B.setColor(67);
			else
				Constants.ARIAL_B.setColor(66);

			Constants.ARIAL_B.drawPage(canvas, tittle, x, y, prefferedWidth, prefferedHeight, 0x110, paintObject);
		}
			break;

		case MESSAGE_CONTROL_ID: {

			// Nothing is drawn until the title stage is over.
			if (TITTLE_CONTROL_ANIM_OVER) {

				int imageWidth = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(0).getHeight(), flagPer);

				int currentImageWidth = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getHeight(), flagPer);

				if (isWon)
					Constants.ARIAL_B.setColor(68);
				else
					Constants.ARIAL_B.setColor(69);

				// The trophy is centred horizontally by its rescaled width. It is shifted down by
				// half the height difference from trophy 0, so a shorter trophy centres in the
				// slot sized for trophy 0.
				GraphicsUtil.drawBitmap(canvas, TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE), x + ((prefferedWidth - GraphicsUtil.getRescaleIamgeWidth(
						TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getWidth(), flagPer)) >> 1), y + ((imageWidth - currentImageWidth) >> 1), 0, true, flagPer, paintObject);
				// The text goes below the trophy slot, with extra gap on a loss. For a slot of 200
				// and yPadding of 25, that is 225 on a win and 275 on a loss.
				int msg = isWon() ? imageWidth + yPadding : imageWidth + yPadding * 3;
				Constants.ARIAL_B.drawString(canvas, message, x + (prefferedWidth >> 1), y + msg, 20, paintObject);
			}
		}

			break;

		case REWARD_CONTROL_ID:
			if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER && isWon) {
				Constants.ARIAL_B.setColor(70);

				Constants.ARIAL_B.drawString(canvas, StringConstant.REWARD, x + (prefferedWidth >> 1), y, 20, paintObject);

				// The icon and points row starts below the label plus half a padding.
				y = y + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1);
				Constants.ARIAL_B.setColor(71);
				int widthRequired = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
				// Subtraction binds before the shift, so this adds (width - widthRequired) / 2 and
				// centres the icon-plus-text row in the box.
				x = x + (prefferedWidth - widthRequired >> 1);
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 21, x, y, 0);
				x += GGHandler.SMALL_ICON_GG.getFrameWidth(21);
				// Centres the points text vertically against the icon frame.
				y += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + currentRewardPoint)) >> 1;
				Constants.ARIAL_B.drawString(canvas, "  " + currentRewardPoint, x, y, (0), paintObject);
			}
			break;
		case COLLECT_CONTROL_ID: {
			if (!isAllStartAnimOver || !isWon) {
				return;
			}
			// A pressed button is drawn scaled 1.1 about its centre for a single frame. The claim
			// then runs and the flag clears, so the press feedback lasts one frame.
			if (isCollectPressed) {
				canvas.save();
				canvas.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM + " " + currentRewardPoint + " ~", Constants.ARIAL_B, (0), x, y, prefferedWidth, prefferedHeight, offset, 0xFF004E93, 0xFF007DE8, canvas,
						paintObject);
				canvas.restore();
				onCollectPressed();
				isCollectPressed = false;
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM + " " + currentRewardPoint + " ~", Constants.ARIAL_B, (0), x, y, prefferedWidth, prefferedHeight, offset, 0xFF004E93, 0xFF007DE8, canvas,
						paintObject);
			}
		}
			break;
		case DOUBLE_CONTROL_ID: {
			if (!isAllStartAnimOver || !isWon) {
				return;
			}

			String string = StringConstant.X_COINS + " ";
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
				string = StringConstant.X_COINS;
			if (isDoublePressed) {
				canvas.save();

				canvas.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));

				String claim_double = StringConstant.CLAIM + " " + 1000 + " ~";

				Constants.ARIAL_B.setColor(9);
				// The text is right-aligned inside the box, ending offset from the right edge.
				int tittleWidth = Constants.ARIAL_B.getStringWidth(claim_double) + offset;
				int tittleX = x + (prefferedWidth - tittleWidth);

				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, 0xFF027402, 0xFF02B301, canvas, paintObject);
				Constants.ARIAL_B.drawString(canvas, claim_double, tittleX, y + (prefferedHeight >> 1), 257, paintObject);

				// The icon is centred half its width plus offset to the left of the text.
				int iconX = tittleX - offset - (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

				GraphicsUtil
				.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON.getImage(), iconX, y + (prefferedHeight >> 1), 80, paintObject);

				canvas.restore();

				// Opens the video or the no-video dialog; coins come only later through
				// onVideoShown.
				onDoublePressed();
				isDoublePressed = false;
			} else {

				String claim_double = StringConstant.CLAIM + "1000 ~";
				Constants.ARIAL_B.setColor(9);
				int tittleWidth = Constants.ARIAL_B.getStringWidth(claim_double) + offset;
				int tittleX = x + (prefferedWidth - tittleWidth);

				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, 0xFF027402, 0xFF02B301, canvas, paintObject);
				Constants.ARIAL_B.drawString(canvas, claim_double, tittleX, y + (prefferedHeight >> 1), 257, paintObject);

				int iconX = tittleX - offset - (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);

				GraphicsUtil
				.drawBitmap(canvas, Constants.VIDEO_AD_MENU_ICON.getImage(), iconX, y + (prefferedHeight >> 1), 80, paintObject);
			}
		}
			break;
		}
	}

	/**
	 * Heights the layout uses. They must match the offsets paintCustomControl draws with, or the
	 * content overflows its box.
	 */
	public int getCustomHeight(int identifier) {

		switch (identifier) {
		case TITTLE_CONTROL_INDENTIFIER: {
			Constants.ARIAL_B.setColor(67);
			// The title box is sized from YOU_WIN on both a win and a loss.
			return Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
		}

		case MESSAGE_CONTROL_INDENTIFIER: {
			Constants.ARIAL_B.setColor(68);
			// Trophy 0 height plus the same padding rule as the paint, plus one line of text.
			int imageHeight = GraphicsUtil.getRescaleIamgeHeight(TournamentDiseigner.getTrophyImage(0).getHeight(), flagPer);
			imageHeight = isWon() ? imageHeight + yPadding : imageHeight + yPadding * 3;

			return imageHeight + Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
		}

		case REWARD_CONTROL_INDENTIFIER:
			Constants.ARIAL_B.setColor(70);
			// Icon frame height, half a padding, then the label height, matching the reward paint.
			int height = GGHandler.SMALL_ICON_GG.getFrameHeight(21);
			height += yPadding >> 1;
			height += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
			return height;
		case COLLECT_CONTROL_INDENTIFIER:
		case DOUBLE_CONTROL_INDENTIFIER:

			return Util.getScaleValue(65, Constants.yScale);
		}
		return 0;
	}

	public int getCustomWidth(int identifier) {
		switch (identifier) {
		case TITTLE_CONTROL_INDENTIFIER:
		case MESSAGE_CONTROL_INDENTIFIER:
		case REWARD_CONTROL_INDENTIFIER:
			// The three text rows share one scaled width of 700.
			return Util.getScaleValue(700, Constants.xScale);
		case COLLECT_CONTROL_INDENTIFIER:
		case DOUBLE_CONTROL_INDENTIFIER:

			// Buttons are wider in the lres resource set.
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
				return Util.getScaleValue(240, Constants.xScale);
			else
				return Util.getScaleValue(200, Constants.xScale);
		}
		return 0;
	}

	/**
	 * Returns once coins are claimed. Otherwise it finds the same icon position the reward row
	 * paints, then moves to the icon centre.
	 */
	private void onDoublePressed() {

		if (isCoinCollected) {
			return;
		}

		CustomAnalytics.Result2XClaimPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));

		TournamentWinLooseMenuCustomControl control = (TournamentWinLooseMenuCustomControl) Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID);

		int x = Util.getActualX(control);
		int y = Util.getActualY(control);

		Constants.ARIAL_B.setColor(70);
		y = y + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1);
		Constants.ARIAL_B.setColor(71);
		int widthRequired = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
		x = x + (control.getPreferredWidth() - widthRequired >> 1);

		x += (GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1);
		y += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1);

		videoCoinX = x;
		videoCoinY = y;

		// With an ad ready, sound is stopped and the video shown. Otherwise the dialog is posted
		// to the UI thread handler, since Android dialogs must be created and shown there.
		if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
			SoundManager.getInstance().stopSoundAndMusic(true);

			CricketGameActivity.showRewardedAddVideo();
		} else {

			CricketGameActivity.getHandler().post(new Runnable() {

				@Override
				public void run() {
					AlertDialog mydialog = noVideoAdAvialable();
					mydialog.show();
				}
			});
		}
	}

	/**
	 * Grants the doubled 1000 coins from the point saved in onDoublePressed. It sets both flags,
	 * so later claims return early and touches are blocked.
	 */
	public void onVideoShown() {

		isCoinCollected = true;
		ispLayingCoinEffect = true;
		CricketGameActivity.getInstance().showToast(StringConstant.EARNED + " " + 1000 + " " + StringConstant.COINS);
		CustomAnalytics.XClaimReward(1000);
		CoinCollection.addCoinEffect(videoCoinX, videoCoinY, 1000);

	}

	/**
	 * Builds the notice dialog; both OK and the back key dismiss it.
	 */
	public AlertDialog noVideoAdAvialable() {

		myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance()).setTitle(StringConstant.NOT_AVAIBLE)
				.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1)
				.setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						myVideoDialogBox.dismiss();

					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							myVideoDialogBox.dismiss();
						}
						// Returning false leaves the key event unconsumed.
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
	 * Starts the 500-coin effect from the reward icon centre. The position is computed the same
	 * way as in onDoublePressed, then both flags are set.
	 */
	private void onCollectPressed() {
		if (isCoinCollected) {
			return;
		}
		CustomAnalytics.ResultClaimPressed(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));
		TournamentWinLooseMenuCustomControl control = (TournamentWinLooseMenuCustomControl) Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), REWARD_CONTROL_ID);

		int x = Util.getActualX(control);
		int y = Util.getActualY(control);

		Constants.ARIAL_B.setColor(70);
		y = y + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPadding >> 1);
		Constants.ARIAL_B.setColor(71);
		int widthRequired = GGHandler.SMALL_ICON_GG.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);
		x = x + (control.getPreferredWidth() - widthRequired >> 1);

		x += (GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1);
		y += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1);
		CoinCollection.addCoinEffect(x, y, currentRewardPoint);

		isCoinCollected = true;
		ispLayingCoinEffect = true;
	}

	private void setNextState() {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
	}

	@Override
	public void OnBackPressed() {
		return;

	}

	/**
	 * Returns the right edge of control 1.
	 */
	public int getSponsorButtonX() {
		Control control = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 1);
		int x = Util.getActualX(control) + control.getWidth();
		return x;
	}

	/**
	 * Returns the bottom edge of control 1.
	 */
	public int getSponsorButtonY() {
		Control control = Util.findControl(MenuHandler.getInstance().getTournamentWinLooseMenuContainer(), 1);
		int Y = Util.getActualY(control) + control.getHeight();
		return Y;
	}

}
