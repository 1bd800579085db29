/*
 * Drives the singleton bowler-choice screen, whose widgets live in a container that MenuHandler
 * holds and that this class builds and styles by control id. load() must run before reset(),
 * paint() or any pointer handler, because those all look controls up in that container. reset()
 * refreshes the screen each time it is shown: it clears the selection, rebuilds one row per
 * eligible bowler of the bowling team, and can restore the previous pick and point the FTUE
 * highlight at a button. paint() draws the container and the Next button, and cross-fades the
 * prompt text between green and white. Releasing Next or pressing back commits selectedPlayerIndex
 * as the current bowler and moves the engine to its next state.
 */
package com.garlevel.worldofcricket.ui.bowlerSelection;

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

public class BowlerSelection implements MenuInterface {
	public static final int PLAYER_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER = 301;
	public static final int PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE = 48;

	/**
	 * Created lazily by getInstance(), so all callers share one selection, blink state and pair of
	 * buttons.
	 */
	private static BowlerSelection instance = null;
	
	/**
	 * A value of -1 in either selection field means no bowler is chosen; reset() sets both to -1
	 * and restores the old values only when both were set.
	 */
	private int selectedPlayerId = -1;
	private int selectedPlayerIndex = -1;
	/**
	 * Set by loadCountry() and read by paintCustomControl() to pick the flag shown outside
	 * multiplayer.
	 */
	private int CountryId;
	private int tempTeamID;

	/**
	 * Row height for each bowler control, with 53 scaled by the vertical screen scale.
	 */
	private int controlHeight = Util.getScaleValue(53, Constants.yScale);
	public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];
	public static final int PLAYER_SELECTION_MENU_BAR_COLLISION_INDEX = 0;

	public int whiteBlend = 0xFFFFFFFF;
	public int greenBlend = 0xFF00FF00;

	/**
	 * A one-shot flag: reset() passes it to the restored bowler's row to play the upgrade effect,
	 * then clears it.
	 */
	boolean isPLayerUpgraded = false;

	/**
	 * Blink state for the prompt text: paint() steps the counter on each frame, and the direction
	 * flag switches each time the counter passes maxBlinkCounter.
	 */
	int blinkCounter = 0;
	int maxBlinkCounter = 15;
	boolean forword = true;

	public void setPLayerUpgraded(boolean isPLayerUpgraded) {
		this.isPLayerUpgraded = isPLayerUpgraded;
	}

	public static BowlerSelection getInstance() {
		if (instance == null) {
			instance = new BowlerSelection();
		}
		return instance;
	}

	public void update() {

	}

	/**
	 * Alpha is set to 255 first so that a fade left on the shared Paint by earlier drawing does
	 * not dim this menu.
	 */
	public void paint(Canvas c, Paint paintObject) {
		paintObject.setAlpha(255);
		
		MenuHandler.getInstance().getBowlerSelectionMenuContainer().paintUI(c, paintObject);
		paintButtons(c, paintObject);
		
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 7);
		if (textControl != null) {
			textControl.getFont().setColor(65);
			// Each phase lasts 16 frames: the counter climbs 1..15, then the next increment makes
			// 16, which exceeds 15, so it drops to 0 and the phase flips.
			if(forword){
				blinkCounter++;
				if(blinkCounter > maxBlinkCounter){
					blinkCounter = 0;
					forword = false;
				}
			}else{
				blinkCounter++;
				if(blinkCounter > maxBlinkCounter){
					blinkCounter = 0;
					forword = true;
				}
			}
			// The blend ratio is counter/15, for example 6/15 = 0.4. The two colours trade places
			// between phases, so the text fades one way and then back.
			if(forword){
				textControl.getFont().getFontStyle().setFontColor( WorldOfCricketProjectHelper.blend(greenBlend, whiteBlend, (float)blinkCounter/(float)maxBlinkCounter));
			} else {
				textControl.getFont().getFontStyle().setFontColor( WorldOfCricketProjectHelper.blend(whiteBlend, greenBlend, (float)blinkCounter/(float)maxBlinkCounter));
			}
		}
	}

	/**
	 * The container sees the touch before the buttons, so rows can take the press even when a
	 * button is hit as well.
	 */
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getBowlerSelectionMenuContainer()
				.pointerPressed(x, y);
		onButtonPressed(x, y);
	}
	
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getBowlerSelectionMenuContainer()
				.pointerDragged(x, y);
		
	}
	
	/**
	 * Control 1 is cast to ScrollableContainer, so it must still be one in the loaded layout, or a
	 * ClassCastException is thrown.
	 */
	public boolean checkMenueStartAnimOver(){
		
		return ((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 1)).getStartAnimation().isAnimationOver();
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getBowlerSelectionMenuContainer()
				.pointerReleased(x, y);
		onButtonReleased(x, y);		
		
	}

	/**
	 * Buttons are loaded first because reset() reads the right button's bounds for the FTUE
	 * highlight.
	 */
	public void load() {
		loadButtons();
		
		// Any exception in this block is swallowed, which leaves the container unset, so the later
		// findControl calls would then fail.
		try {
			ResourceManager.getInstance().setFontResource(
					0,
					Constants.ARIAL_B
					);
			ResourceManager.getInstance().setImageResource(0, null);
			
			// The layout file is authored for a 1280x800 screen and scaled to the actual screen
			// size.
			MenuHandler.getInstance().setBowlerSelectionMenuContainer(
					Util.loadContainer(GTantra.getFileByteData(
							"/playerSelection.menuex",
							CricketGameActivity.getInstance()), 1280,
							800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getBowlerSelectionMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if(event.getEventId() == 4 || event.getEventId() == 0){
						event.getSource().getId();
					}
					
				}
			});
		} catch (Exception e) {
		}
		// The font and image slots were set only for loadContainer, so they are cleared once it
		// returns.
		ResourceManager.getInstance().clear();

		Control control = Util.findControl(
				MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 3);
		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0XFFffffff);
		control.setSelectionBorderColor(0XFFffffff);
		
		control.setBgType(2);
		
		control = Util.findControl(
				MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 0);
		control.setBorderColor(0XFFffffff);
		control.setBgColor(0xAA000000);
		
		control = Util.findControl(
				MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 1);
		control.setBorderColor(0XFFffffff);
		control.setBgColor(0xCC000000);
		
		control.getStartAnimation().setMaxTimer(250);
		
		control = Util.findControl(
				MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9);
		// Changing control 9's height weight changes the layout, so the container is realigned
		// before control 8's width is read below.
		control.setHeightWeight(95);		

		Util.reallignContainer(MenuHandler.getInstance()
				.getBowlerSelectionMenuContainer());

		ScrollableContainer container = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 8);
		// Control 8 gets a single placeholder row with ids -1 and no player, which is not tied to
		// any bowler.
		container.removeAll();
		BowlerSelectionPlayerCustomControl playerCustomControl = new BowlerSelectionPlayerCustomControl(
				-1, -1, container.getWidth(), controlHeight, null, false);
		playerCustomControl.setWidth(container.getWidth());
		playerCustomControl.setHeight(controlHeight);
		playerCustomControl.setBorderColor(0XFFffffff);
		container.addChildren(playerCustomControl);

		Util.reallignContainer(MenuHandler.getInstance()
				.getBowlerSelectionMenuContainer());

	}

	public void unload() {
		
		MenuHandler.getInstance().setBowlerSelectionMenuContainer(null);
	}

	/**
	 * Must run after load(), because every control lookup here goes through the container that
	 * load() set.
	 */
	public void reset() {
		blinkCounter = 0; 
		forword = true;
		if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
			WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
		}
		SoundManager.getInstance().playSound(15);
		// The selection is cleared before the list is rebuilt, and kept aside so it can be
		// restored only when the start animation had already finished.
		int backUpPlayerId = getSelectedPlayerId();
		int backUpPlayerIndex = getSelectedPlayerIndex();
		setSelectedPlayerId(-1);
		setSelectedPlayerIndex(-1);
		TextControl textControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 7);
		textControl.setPallate(65);
		textControl.setSelectionPallate(65);
		textControl.setText(StringConstant.SELECT_BOWLER);
		
		// Rebuilds the rows from the bowling team of the current match's inning, which also
		// updates CountryId for the flag.
		loadCountry(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBowlingTeamId());
		
		UpgradeVideoRewardHandler.getInstance().saveRms();
		
		((ScrollableContainer )Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 1)).getStartAnimation().setIsAnimationOver(isStartAnimationOver());
		
		// The previous pick comes back only if something set startAnimationOver to true after the
		// last reset(), because the end of this method sets it to false.
		if(isStartAnimationOver() && backUpPlayerId != -1 && backUpPlayerIndex != -1){
			setSelectedPlayerId(backUpPlayerId);
			setSelectedPlayerIndex(backUpPlayerIndex);
			
			// getChildIndex falls back to row 0 when no row matches, so the effect would then land
			// on the first row.
			if(isPLayerUpgraded){
				((BowlerSelectionPlayerCustomControl)((ScrollableContainer)Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9)).getChild(getChildIndex(getSelectedPlayerIndex()))).setPlayUpgradeEffect(isPLayerUpgraded);
				isPLayerUpgraded = false;
			}
			
		}
		
		// In FTUE state 12 the highlight box is the Next button's bounds, and FTUE input is turned
		// off.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 12) { // ftue for next button after bowler select
			int blockX = rightButton.getButtonX();
			int blockY = rightButton.getButtonY();
			int blockWidth = rightButton.getButtonW();
			int blockHeight = rightButton.getButtonH();
			FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);
			FtueManager.getInstance().setFtueInputEnable(false);
		}
		
		// In FTUE state 18, once enough matches are played and the bowler is not yet trained, the
		// box covers the first row's upgrade button. Its screen position is the row's actual
		// position plus the button's offset inside the row.
		if (FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isBowlerAlreadyTrained()
				&& FtueManager.getInstance().getMatchesPlayed() > FtueManager.maxMatchesForUpgrade  && FtueManager.getInstance().getCurrentFtueState() == 18){
			ScrollableContainer container = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getBowlerSelectionMenuContainer(), 9);
			BowlerSelectionPlayerCustomControl contol = (BowlerSelectionPlayerCustomControl) container.getChild(0);
			int blockX =  Util.getActualX(contol) + contol.getUpgradeButtonX();
			int blockY = Util.getActualY(contol) + contol.getUpgradeButtonY();
			int blockWidth = contol.getUpgradeButtonW();
			int blockHeight = contol.getUpgradeButtonH();
			FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);
			FtueManager.getInstance().setFtueInputEnable(true);
		}		
		
		// holdTime starts the 3000 ms wait before paintButtons() shows the hand hint.
		setStartAnimationOver(false);
		holdTime = System.currentTimeMillis();
		
	}

	/**
	 * Matches on the player index stored in each row of container 9, not on the row's position,
	 * and returns 0 when nothing matches.
	 */
	private int getChildIndex(int selectedPlayerIndexs){

		ScrollableContainer scrollableContainer = (ScrollableContainer) Util
				.findControl(MenuHandler.getInstance()
						.getBowlerSelectionMenuContainer(), 9);
		for(int i = 0; i < scrollableContainer.getChildrens().size() ; i++){
			BowlerSelectionPlayerCustomControl playerSelectionPlayerCustomControl = (BowlerSelectionPlayerCustomControl)scrollableContainer.getChild(i);
			
			if(selectedPlayerIndexs == playerSelectionPlayerCustomControl.getPlayerIndex()){
				return i;
			} 
			
		}
		
		return 0;
	}
	/**
	 * Does nothing when CURRENT_PLAY_MODE_STATE is 2. Otherwise it clears the first-load flag, so
	 * that reset() stops calling resetBowlerStatus, and makes playerIndex the current bowler.
	 */
	public void setPlayerIndex(int playerIndex) {
		if(Constants.CURRENT_PLAY_MODE_STATE != 2){
		if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
			WorldOfCricketEngine.IS_LOADED_FIRST_TIME = false;
		}
		WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
		WorldOfCricketEngine.getInstance().getCurrentInning()
				.setCurrentBowler(playerIndex, false);
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			MultiplayerHandler.getInstance().sendBowlerSelected(playerIndex);
			// In multiplayer, the choice is sent to the peer first. Whether any ball has been
			// thrown in the inning decides which engine state comes next.
			if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() == 0) {
				NextBowlerMenu.getInstance().setMultiPlayerState(0);
				WorldOfCricketEngine
						.setWorldOfCricketEngineState(49);
				MultiplayerHandler.getInstance().setGameState(6);
			} else {
				WorldOfCricketEngine
						.setWorldOfCricketEngineState(33);
			}
			WorldOfCricketEngine.getInstance().getCurrentBowlerObj()
					.setFlipSideO(true);
			WorldOfCricketEngine.getInstance().hasViewReset = false;
			WorldOfCricketEngine.getInstance().resetTheView(true, false);
		} else {
			WorldOfCricketEngine
					.setWorldOfCricketEngineState(33);
		}
		}
	}

	/**
	 * Clears container 9 and adds one row per top-skill bowler in the order getTopSkillBowler
	 * returns them. Any player with bowler type 2 gets no row.
	 */
	public void loadCountry(int countryID) {
		CountryId = countryID;
		ScrollableContainer container = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance()
						.getBowlerSelectionMenuContainer(), 9);
		container.removeAll();

		ArrayList<PlayingPlayer> topSkillBwlers =  WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBowler();
		for (int i = 0; i < topSkillBwlers.size(); i++) {
			PlayingPlayer player = topSkillBwlers.get(i);
			if(player.getBowlerType() != 2) {
				boolean isVideoControl = false;
				tempTeamID = PlayerManager.getInst().getTeamID(player);
				// A team id of -1 is mapped to 0 before the upgrade index is looked up.
				if (tempTeamID == -1) {
					tempTeamID = 0;
				}

				int upgradeIndex = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);
				// Only the player at the team's current upgrade index, and only after FTUE is
				// complete, can get a video-upgrade row. That needs upgrade options left and a
				// rewarded video ready. With no options left, the handler moves to the next player
				// instead.
				if (player.getPlayerSequenceId() == upgradeIndex && FtueManager.getInstance().isFtueComplete()) {
					ArrayList<UpgradeLevel> upgrades = UpgradeManager.getInst().getUpgradeOptions(player);
					if (upgrades.size() > 0) {
						if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
							isVideoControl = true;
						}
					} else {
						UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(PlayerManager.getInst().getTeamID(player));
					}

				}

				// The player's sequence id is used as both the control id and the player index, so
				// getChildIndex() matches on this value.
				BowlerSelectionPlayerCustomControl playerCustomControl = new BowlerSelectionPlayerCustomControl(player.getPlayerSequenceId(), player.getPlayerSequenceId(), container.getWidth(), controlHeight, player, isVideoControl);
				playerCustomControl.setWidth(container.getWidth());
				playerCustomControl.setHeight(controlHeight);
				playerCustomControl.setBorderColor(0XFFffffff);
				container.addChildren(playerCustomControl);
			}
		}
		Util.reallignContainer(MenuHandler.getInstance()
				.getBowlerSelectionMenuContainer());

	}

	/**
	 * Only custom id 5, the flag, is drawn, at 48 percent size. In multiplayer the local flag
	 * shows while not batting and the opponent's flag while batting; otherwise it is CountryId's
	 * flag.
	 */
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {

		switch (id) {
		case 5:

			if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
				if(!MultiplayerHandler.getInstance().isBatting()){
					GraphicsUtil.drawBitmap(c,
							PlayerManager
									.getFlagImage(PlayerProfileConstant.flagID), x, y, 0,
							true, PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE,
							paintObject);
				} else {
					GraphicsUtil.drawBitmap(c,
							PlayerManager
									.getFlagImage(PlayerProfileConstant.opponent_flagID), x, y, 0,
							true, PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE,
							paintObject);
				}
			} else {
				GraphicsUtil
						.drawBitmap(
								c,
								PlayerManager
										.getFlagImage(CountryId), x, y, 0,
								true, PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE,
								paintObject);
			}
			
			break;

		default:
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
	 * Back commits the current selection exactly as Next does, even when it is still -1.
	 */
	public void OnBackPressed() {
		nextButtonPressed();
	}
	/**
	 * @param selectedPlayerId the selectedPlayerId to set
	 */
	public void setSelectedPlayerId(int selectedPlayerId) {
		this.selectedPlayerId = selectedPlayerId;
	}
	/**
	 * @return the selectedPlayerId
	 */
	public int getSelectedPlayerId() {
		return selectedPlayerId;
	}
	/**
	 * @param playerIndex the selectedPlayerIndex to set
	 */
	public void setSelectedPlayerIndex(int playerIndex) {
		this.selectedPlayerIndex = playerIndex;
	}
	/**
	 * @return the selectedPlayerIndex
	 */
	public int getSelectedPlayerIndex() {
		return selectedPlayerIndex;
	}
	
	
	
	/**
	 * Both buttons are created once and placed by loadButtons(), but only the right (Next) button
	 * is drawn in paintButtons().
	 */
	Button leftButton = new Button();
	Button rightButton = new Button();
	public Button getRightButton() {
		return rightButton;
	}
	/**
	 * Both buttons sit at the bottom corners. For example, with a screen height of 800, a button
	 * height of 100 and a padding of 2, buttonY = 800 - 102 = 698.
	 */
	private void loadButtons() {
		int buttonXPadding = Util
				.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(2, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.HOME.getImage(), -1, buttonX, buttonY, buttonW,
				buttonH);

		// right button
		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW,
				buttonH);
		
		// The hand animation is taken from the coin-swipe group and drawn in paintButtons() as a
		// hint on Next.
		handAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);

	}

	/**
	 * The hint is skipped during FTUE states 12 and 18, and it shows only in engine state 39 once
	 * 3000 ms have passed since reset().
	 */
	private void paintButtons(Canvas c, Paint p) {
		rightButton.paint(c, p);
		// hint animation on the next button once it has been idle long enough
		if(
				!(FtueManager.getInstance().isFtueOn() && (FtueManager.getInstance().getCurrentFtueState() == 12 || FtueManager.getInstance().getCurrentFtueState() == 18))
						
				&& System.currentTimeMillis()-holdTime>=inVisibleTime && WorldOfCricketEngine.getWorldOfCricketEngineState() == 39) {
			c.save();
			// The rotation pivot is a quarter of the way into the button. For a 200x100 button at
			// (900, 698), that gives (950, 723). save and restore keep the rotation from affecting
			// later drawing.
			c.rotate(60, rightButton.getButtonX()+(rightButton.getButtonW()>>2), rightButton.getButtonY()+(rightButton.getButtonH()>>2));
			handAnim.render(c, rightButton.getButtonX()+(rightButton.getButtonW()>>2), rightButton.getButtonY()+(rightButton.getButtonH()>>2), AnimHandler.COIN_SWIPE_ANIM_GROUP, p, true);
			c.restore();
		}
		
	}

	ENAnimation handAnim;
	/**
	 * The right button is checked only when the left one did not take the press.
	 */
	private void onButtonPressed(int x, int y) {
		if (!leftButton.isButtonPressed(x, y)) {
			rightButton.isButtonPressed(x, y);
		}

	}

	/**
	 * Plays the Next sound, then commits selectedPlayerIndex through setPlayerIndex().
	 */
	public void nextButtonPressed() {
		SoundManager.getInstance().playSound(17);
		setPlayerIndex(selectedPlayerIndex);
	}

	/**
	 * Next commits only if the left button does not claim the release and the right button reports
	 * one.
	 */
	private void onButtonReleased(int x, int y) {
		if (!leftButton.isButtonReleased(x, y) && rightButton.isButtonReleased(x, y)) {

			nextButtonPressed();

		}

	}

	/**
	 * @param startAnimationOver the startAnimationOver to set
	 */
	public void setStartAnimationOver(boolean startAnimationOver) {
		this.startAnimationOver = startAnimationOver;
	}

	/**
	 * @return the startAnimationOver
	 */
	public boolean isStartAnimationOver() {
		return startAnimationOver;
	}

	private boolean startAnimationOver = false;
	
	/**
	 * Idle time, in milliseconds, measured from holdTime before the hand hint can appear.
	 */
	final long inVisibleTime = 3*1000;
	long holdTime = 0;
}
