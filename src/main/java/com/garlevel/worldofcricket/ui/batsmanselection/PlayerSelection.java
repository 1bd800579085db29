/*
 * A singleton menu screen that lets the user pick the striking batsman and then the non-striking
 * batsman for the batting side. load() builds the menu container from a layout file, styles its
 * controls and places the home and next buttons. reset() sets the prompt and selection state from
 * the user inning's flags, rebuilds the player list through loadCountry and places FTUE blocks;
 * load() must have run first because every lookup goes through MenuHandler's container. Touches go
 * to the container first and then to the buttons, and releasing next (or pressing back) passes the
 * selected index to setPlayerIndex. setPlayerIndex assigns the batsman in the engine and either
 * calls reset() again for the second pick or switches the engine state.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.util.ArrayList;

public class PlayerSelection implements MenuInterface {
	/**
	 * Created on the first getInstance call and reused afterwards, so the selection and blink
	 * fields carry over between visits.
	 */
	private static PlayerSelection instance = null;

	public static int PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[] = new int[4];
	public static final int PLAYER_SELECTION_MENU_BAR_COLLISION_INDEX = 0;

	public static final int PLAYER_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER = 301;
	/**
	 * Percentage passed to GraphicsUtil.drawBitmap when the flag is drawn for custom control id 5.
	 */
	public static final int PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE = 48;
	/**
	 * The two values reset() stores in CurrentState; setPlayerIndex treats 0 as the strike pick
	 * and any other value, including the initial -1, as the non-strike pick.
	 */
	private static final int SELECT_STRIKE_BATSMAN = 0;
	private static final int SELECT_NON_STRIKE_BATSMAN = 1;

	/**
	 * Consumed once in reset() when a previous selection is restored, to play the upgrade effect
	 * on that row, and then cleared.
	 */
	boolean isPLayerUpgraded = false;

	
	public void setPLayerUpgraded(boolean isPLayerUpgraded) {
		this.isPLayerUpgraded = isPLayerUpgraded;
	}

	/**
	 * ARGB colors that the prompt text blends between while blinking.
	 */
	public int whiteBlend = 0xffFFFFFF;
	public int greenBlend = 0xff00ff00;

	int backUpPlayerSelected = -1;
	/**
	 * Team id stored by loadCountry and used to choose the flag outside multiplayer mode.
	 */
	private int CountryId;

	public static PlayerSelection getInstance() {
		if (instance == null) {
			instance = new PlayerSelection();
		}
		return instance;
	}

	private boolean startAnimationOver = false;
	/**
	 * Height of every player row, 53 scaled by the vertical screen scale.
	 */
	private int controlHeight = Util.getScaleValue(53, Constants.yScale);
	/**
	 * -1 means nothing is selected; setPlayerIndex returns at once on -1, so pressing next with no
	 * row chosen does nothing.
	 */
	private int selectedPlayerId = -1;
	private int selectedPlayerIndex = -1;

	public void setStartAnimationOver(boolean startAnimationOver) {
		this.startAnimationOver = startAnimationOver;
	}

	public boolean isStartAnimationOver() {
		return startAnimationOver;
	}

	@Override
	public void update() {
	}

	/**
	 * blinkCounter runs 1..15 and then wraps to 0, flipping forword; each direction lasts 16
	 * paints, so one full color cycle takes 32 frames.
	 */
	int blinkCounter = 0;
	int maxBlinkCounter = 15;
	boolean forword = true;

	@Override
	public void paint(Canvas c, Paint paintObject) {
		paintObject.setAlpha(255);
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().paintUI(c, paintObject);
		paintButtons(c, paintObject);
		// Control 7 is the prompt text that reset() fills with the strike or non-strike message.
		TextControl textControl = (TextControl)Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 7);
		if (textControl != null) {
			textControl.getFont().setColor(65);
			if (forword) {
				blinkCounter++;
				if (blinkCounter > maxBlinkCounter) {
					blinkCounter = 0;
					forword = false;
				}
			} else {
				blinkCounter++;
				if (blinkCounter > maxBlinkCounter) {
					blinkCounter = 0;
					forword = true;
				}
			}
			// The blend factor is blinkCounter/15, stepping 0, 1/15, ..., 1; swapping the two
			// color arguments when forword flips makes the color run back the other way.
			if (forword) {
				textControl.getFont()
						.getFontStyle()
						.setFontColor(
								WorldOfCricketProjectHelper.blend(greenBlend, whiteBlend,
										(float) blinkCounter / (float) maxBlinkCounter));
			} else {
				textControl.getFont()
						.getFontStyle()
						.setFontColor(
								WorldOfCricketProjectHelper.blend(whiteBlend, greenBlend,
										(float) blinkCounter / (float) maxBlinkCounter));
			}
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		// The container gets the touch before the buttons, so list rows see it first.
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getPlayerSelectionMenuContainer().pointerReleased(x, y);
		// Releasing on the next button confirms the selection through nextButtonPressed.
		onButtonReleased(x, y);
	}

	@Override
	public void load() {
		// Button positions depend only on screen size, so they are set before the container
		// exists; reset() later reads the right button's bounds for the FTUE block.
		loadButtons();
		try {
			// Font slot 0 is filled and the image slot emptied before the layout is parsed, and
			// both are cleared once loading is done.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// The layout is authored for 1280x800 and scaled to the real screen size.
			MenuHandler.getInstance().setPlayerSelectionMenuContainer(
					Util.loadContainer(
							GTantra.getFileByteData("/playerSelection.menuex", CricketGameActivity.getInstance()),
							1280, 800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getPlayerSelectionMenuContainer()
					.setEventManager(new EventManager() {
						@Override
						public void event(Event event) {
							if (event.getEventId() == 4 || event.getEventId() == 0) {
								event.getSource().getId();
							}
						}
					});

		} catch (Exception e) {

		}
		ResourceManager.getInstance().clear();

		Control control = null;

		// Controls 3, 0 and 1 get fixed colors; 0xaa and 0xcc are the alpha bytes of the two
		// semi-transparent black backgrounds.
		control = (Control)Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 3);
		control.setBgColor(0xff353d6b);
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = (Control)Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 0);
		control.setBorderColor(0xffffffff);
		control.setBgColor(0xaa000000);

		control = (Control)Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 1);
		control.setBorderColor(0xffffffff);
		control.setBgColor(0xcc000000);
		// The 250 timer drives control 1's start animation, whose state reset() sets and
		// checkMenueStartAnimOver reads.
		control.getStartAnimation().setMaxTimer(250);

		// Control 9 is the list that loadCountry fills; changing its weight needs a realign so
		// sizes are recomputed.
		control = (Control)Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 9);
		control.setHeightWeight(95);
		Util.reallignContainer(MenuHandler.getInstance().getPlayerSelectionMenuContainer());

		ScrollableContainer container = (ScrollableContainer)Util.findControl(MenuHandler.getInstance()
				.getPlayerSelectionMenuContainer(), 8);
		container.removeAll();

		// Container 8 holds one row with index -1, sequence -1 and no player.
		PlayerSelectionPlayerCustomControl playerCustomControl = new PlayerSelectionPlayerCustomControl(-1, -1,
				container.getWidth(), controlHeight, null, false);
		playerCustomControl.setWidth(container.getWidth());
		playerCustomControl.setHeight(controlHeight);
		playerCustomControl.setBorderColor(0xffffffff);
		container.addChildren(playerCustomControl);

		Util.reallignContainer(MenuHandler.getInstance().getPlayerSelectionMenuContainer());

	}

	@Override
	public void unload() {
		// After this, methods that look controls up in the container need load() to run again.
		MenuHandler.getInstance().setPlayerSelectionMenuContainer(null);

	}

	@Override
	public void reset() {
		// The blink starts again in the green-to-white direction each time the screen is reset.
		blinkCounter = 0;
		forword = true;
		SoundManager.getInstance().playSound(15);
		// The selection is saved and cleared here, and is put back further down only if the start
		// animation was already over.
		int backUpPlayerId = getSelectedPlayerId();
		int backUpPlayerIndex = getSelectedPlayerIndex();
		setSelectedPlayerId(-1);
		setSelectedPlayerIndex(-1);
		TextControl textControl = (TextControl)Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(),
				7);
		textControl.setPallate(65);
		textControl.setSelectionPallate(65);
		// If both batsmen are already set, neither branch runs, so CurrentState and the prompt
		// text keep their previous values.
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet()) {
			textControl.setText(StringConstant.SELECT_STRIKE_BATSMAN);
			CurrentState = SELECT_STRIKE_BATSMAN;

		}
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet()
				&& !WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()) {
			textControl.setText(StringConstant.SELECT_NON_STRIKE_BATSMAN);
			CurrentState = SELECT_NON_STRIKE_BATSMAN;

		}
		// Rebuilding the list recreates every row, so a restored index points into the new rows.
		loadCountry(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBattingTeamId());
		UpgradeVideoRewardHandler.getInstance().saveRms();

		((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getPlayerSelectionMenuContainer(), 1))
				.getStartAnimation().setIsAnimationOver(isStartAnimationOver());

		// Restores the earlier pick and plays the upgrade effect on the row at that index in
		// control 9.
		if (isStartAnimationOver() && backUpPlayerId != -1 && backUpPlayerIndex != -1) {
			setSelectedPlayerId(backUpPlayerId);
			setSelectedPlayerIndex(backUpPlayerIndex);

			((PlayerSelectionPlayerCustomControl)((ScrollableContainer)Util.findControl(
					MenuHandler.getInstance().getPlayerSelectionMenuContainer(),
					9)).getChild(getSelectedPlayerIndex()))
					.setPlayUpgradeEffect(isPLayerUpgraded);
			isPLayerUpgraded = false;

		}
		// In FTUE states 4 and 5 the block is set to the next button's rectangle with input enable
		// set to false.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().isBatsmanAlreadyTrained() == false) {
			if (FtueManager.getInstance().getCurrentFtueState() == 4
					|| FtueManager.getInstance().getCurrentFtueState() == 5) {

				int blockX = rightButton.getButtonX();
				int blockY = rightButton.getButtonY();

				int blockWidth = rightButton.getButtonW();
				int blockHeight = rightButton.getButtonH();
				FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);
				FtueManager.getInstance().setFtueInputEnable(false);
			}

		}

		// In FTUE state 18, after more than maxMatchesForUpgrade matches, the block goes over the
		// first row's upgrade button.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().isBatsmanAlreadyTrained() == false
				&& FtueManager.getInstance().getMatchesPlayed() > FtueManager.maxMatchesForUpgrade) {
			if (FtueManager.getInstance().getCurrentFtueState() == 18) {
				ScrollableContainer container = (ScrollableContainer)Util.findControl(MenuHandler.getInstance()
						.getPlayerSelectionMenuContainer(), 9);
				PlayerSelectionPlayerCustomControl contol = (PlayerSelectionPlayerCustomControl)container.getChild(0);

				// The upgrade button offsets are relative to the row, so the row's screen position
				// is added.
				int blockX = Util.getActualX(contol) + contol.getUpgradeButtonX();
				int blockY = Util.getActualY(contol) + contol.getUpgradeButtonY();

				int blockWidth = contol.getUpgradeButtonW();
				int blockHeight = contol.getUpgradeButtonH();

				FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);
				FtueManager.getInstance().setFtueInputEnable(true);
			}

		}

		// Clearing the flag means the next reset replays the start animation unless it is set
		// again; holdTime restarts the 3000 ms delay before the hint hand shows.
		setStartAnimationOver(false);
		holdTime = System.currentTimeMillis();
	}

	public void checkTeam(int countryID) {
		System.out.println("countryID ::: " + countryID);
	}

	private int tempTeamID;

	public void loadCountry(int countryID) {
		CountryId = countryID;
		ScrollableContainer container = (ScrollableContainer)Util.findControl(MenuHandler.getInstance()
				.getPlayerSelectionMenuContainer(), 9);
		container.removeAll();
		// One row per batsman of the current inning; the row index i is the same index
		// setPlayerIndex uses into getBatsman().
		for (int i = 0; i < WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().size(); i++) {
			PlayingPlayer player = (PlayingPlayer)WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman()
					.get(i);
			boolean isVideoControl = false;
			tempTeamID = PlayerManager.getInst().getTeamID(player);
			// A team id of -1 is looked up as team 0 for the upgrade index.
			if (tempTeamID == -1) {
				tempTeamID = 0;
			}
			int upgradeIndex = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);

			// Only the player whose sequence id equals the team's current upgrade index, after
			// FTUE is complete, is checked. If he has upgrade options, his row gets the video
			// control when a rewarded ad is available; with none left, the handler moves the team
			// on to the next player.
			if (player.getPlayerSequenceId() == upgradeIndex && FtueManager.getInstance().isFtueComplete()) {
				ArrayList<UpgradeLevel> upgrades = UpgradeManager.getInst().getUpgradeOptions(player);
				if (upgrades.size() > 0) {

					if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
						isVideoControl = true;
					}
				} else {
					UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(
							PlayerManager.getInst().getTeamID(player));
				}
			}
			PlayerSelectionPlayerCustomControl playerCustomControl = new PlayerSelectionPlayerCustomControl(i,
					player.getPlayerSequenceId(), container.getWidth(), controlHeight, player, isVideoControl);
			playerCustomControl.setWidth(container.getWidth());
			playerCustomControl.setHeight(controlHeight);
			playerCustomControl.setBorderColor(0xffffffff);
			container.addChildren(playerCustomControl);
		}
		Util.reallignContainer(MenuHandler.getInstance().getPlayerSelectionMenuContainer());
	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paintObject) {
		switch (id) {
		case 5:
			// In multiplayer the local profile's flag is drawn while batting and the opponent's
			// otherwise; single player uses the id saved by loadCountry.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (MultiplayerHandler.getInstance().isBatting()) {
					GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), x, y, 0, true,
							PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE, paintObject);
				} else {
					GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), x, y,
							0, true, PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE, paintObject);
				}
			} else {
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, true,
						PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE, paintObject);
			}

			break;
		}
	}

	public void customControlPointerPressed(int x, int y, int id) {
	}

	public void customControlPointerReleased(int x, int y, int id) {
	}

	public void customControlPointerDragged(int x, int y, int id) {
	}

	/**
	 * Back confirms the current selection just as the next button does.
	 */
	@Override
	public void OnBackPressed() {
		nextButtonPressed();
	}

	public void setSelectedPlayerId(int selectedPlayerId) {
		this.selectedPlayerId = selectedPlayerId;
	}

	public int getSelectedPlayerId() {
		return selectedPlayerId;
	}

	public void setSelectedPlayerIndex(int playerIndex) {
		this.selectedPlayerIndex = playerIndex;
	}

	public int getSelectedPlayerIndex() {
		return selectedPlayerIndex;
	}

	public void setPlayerIndex(int playerIndex) {
		if (playerIndex == -1) {
			return;
		}

		if (CurrentState == SELECT_STRIKE_BATSMAN) {
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				MultiplayerHandler.getInstance().sendSelectStrikeBatsman(playerIndex);
			}
			// The previous striker is unloaded from the inning before the new index is made
			// striker, and the chosen player's status is set to 3.
			WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getStrikeBatsman());
			WorldOfCricketEngine.getInstance().setStrikeBatsman(playerIndex);
			
			((PlayingPlayer)WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(playerIndex))
					.setCurrentPlayerStatus(3);
			WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().setStrikeBatsManSet(true);
			// With the non-striker still unset, the timer box is placed left of the next button:
			// its x is the button's x minus the timer width minus 10 scaled, and its y is the
			// button's vertical middle. reset() then switches the menu to the non-strike prompt.
			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()) {
				
				WorldOfCricketEngine.getInstance().getTimerBox().reset(getInstance().getRightButton().getButtonX() 
						- Constants.TIMER_PIC.getWidth()
						- com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale), 
						getInstance().getRightButton().getButtonY() + getInstance().getRightButton().getButtonH() / 2, 
						1, 4, 7, "NULL");
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				reset();
			} else {
				// Both batsmen are now set, so play resumes through state 28.
				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
		} else {
			// In FTUE state 6, FTUE progress is saved when the non-striker is chosen.
			if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 6) {
				FtueManager.getInstance().saveRms();

			}
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				MultiplayerHandler.getInstance().sendSelectNonStrikeBatsman(playerIndex);
			}
			WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
			WorldOfCricketEngine.getInstance().setNonStrikeBatsman(playerIndex);
			((PlayingPlayer)WorldOfCricketEngine.getInstance().getCurrentInning().getBatsman().get(playerIndex))
					.setCurrentPlayerStatus(3);
			WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().setNonStrikeBatsManSet(true);
			// Play mode 2 skips the first-load flow and always resumes through state 28.
			if (Constants.CURRENT_PLAY_MODE_STATE != 2) {

				if (WorldOfCricketEngine.IS_LOADED_FIRST_TIME) {
					// In multiplayer the engine moves to state 50 with NextBowlerMenu in
					// multiplayer state 1, and IS_LOADED_FIRST_TIME stays true; single player goes
					// to state 33 and clears it.
					if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
						NextBowlerMenu.getInstance().setMultiPlayerState(1);
						WorldOfCricketEngine.setWorldOfCricketEngineState(50);
						MultiplayerHandler.getInstance().setGameState(7);
					} else {
						WorldOfCricketEngine
								.setWorldOfCricketEngineState(33);
						WorldOfCricketEngine.IS_LOADED_FIRST_TIME = false;
					}
				} else {
					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
				}
			} else {
				WorldOfCricketEngine.IS_LOADED_FIRST_TIME = false;
				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
		}
	}

	/**
	 * Returns the batsman in the slot still to be filled: the striker if unset, otherwise the
	 * non-striker if unset. Test matches check the current inning's flags and other matches check
	 * the user inning's. With both set, multiplayer returns the striker and single player returns
	 * null.
	 */
	public PlayingPlayer getOutBatsman() {
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			} else {
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isStrikeBatsManSet()
						&& !WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().isNonStrikeBatsManSet()) {
					return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
				}
			}
		} else {

			if (!WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet()) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			} else {
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isStrikeBatsManSet()
						&& !WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().isNonStrikeBatsManSet()) {
					return WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
				}
			}

		}

		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return WorldOfCricketEngine.getInstance().getStrikeBatsman();
		}

		return null;
	}

	Button leftButton = new Button();
	Button rightButton = new Button();

	public Button getRightButton() {
		return rightButton;
	}

	private void loadButtons() {
		// Both buttons sit the scaled 2 px padding above the bottom; the left one is the scaled 15
		// px padding from the left edge. For example, with padding 15, a 1280 wide screen and a
		// 100 wide button, the right button's x is 1280 - 115 = 1165.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(2, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, buttonX, buttonY,
				buttonW, buttonH);

		int buttonX_1 = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		int buttonY_1 = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX_1,
				buttonY_1, buttonW, buttonH);
		// Hand animation 7 of the coin swipe group, drawn as the hint over the next button.
		handAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);

	}

	ENAnimation handAnim;
	final long inVisibleTime = 3000;
	long holdTime = 0;

	private void paintButtons(Canvas c, Paint paintObject) {
		rightButton.paint(c, paintObject);
		// Hint hand over the next button, shown after a delay outside the FTUE steps that block it
		if ((FtueManager.getInstance().isFtueOn() == false
				|| (FtueManager.getInstance().getCurrentFtueState() != 4
						&& FtueManager.getInstance().getCurrentFtueState() != 5 && FtueManager
						.getInstance().getCurrentFtueState() != 18))
				&& (System.currentTimeMillis() - holdTime) >= inVisibleTime
				&& WorldOfCricketEngine.getWorldOfCricketEngineState() == 30) {
			// The hint also needs engine state 30. It is rotated 60 degrees about a point a
			// quarter of the way into the button, and save/restore keeps the rotation off later
			// drawing.
			c.save();
			c.rotate(60, rightButton.getButtonX() + (rightButton.getButtonW() >> 2),
					rightButton.getButtonY() + (rightButton.getButtonH() >> 2));
			handAnim.render(c,
					rightButton.getButtonX() + (rightButton.getButtonW() >> 2),
					rightButton.getButtonY() + (rightButton.getButtonH() >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paintObject, true);
			c.restore();
		}
	}

	private void onButtonPressed(int x, int y) {
		// The right button is tested only when the press is not on the left button.
		if (!leftButton.isButtonPressed(x, y)) {
			rightButton.isButtonPressed(x, y);
		}
	}

	public void nextButtonPressed() {
		SoundManager.getInstance().playSound(17);
		setPlayerIndex(selectedPlayerIndex);
	}

	private void onButtonReleased(int x, int y) {
		// Next fires only for a release that misses the left button and lands on the right one.
		if (!leftButton.isButtonReleased(x, y) && rightButton.isButtonReleased(x, y)) {
			nextButtonPressed();
		}
	}

	int CurrentState = -1;

	/**
	 * Reports whether control 1's start animation, whose timer load() set to 250, has finished.
	 */
	public boolean checkMenueStartAnimOver() {
		boolean isStartAnimationCompeted = ((ScrollableContainer)Util.findControl(MenuHandler.getInstance()
				.getPlayerSelectionMenuContainer(), 1)).getStartAnimation().isAnimationOver();
		return isStartAnimationCompeted;
	}

}
