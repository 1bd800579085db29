/*
 * Runs the player-upgrade screen as a single shared menu that loads its layout from a menu file,
 * lets the user pick a team and fills a scrollable list with one row control per player of that
 * team. Team choice depends on the canvas state: in state 3, taps on flag controls 15 and 16 pick
 * the batting or bowling team through the container's event manager; in any other state, a
 * draggable TeamFlagContainer supplies the country. Each update calls setCountryName, which
 * notices a changed choice, rewrites the short-name label and reloads the rows through
 * loadCountry. load must run before reset, update, paint or the pointer handlers, because they all
 * look up controls in the container that load creates.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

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
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.util.ArrayList;

public class AllTeamUpgradeMenu implements MenuInterface {

	/**
	 * Created lazily by getInstance; the flag-selection custom controls reach this menu through it
	 * for painting and pointer events.
	 */
	private static AllTeamUpgradeMenu instance;
	ENAnimation handAnim;
	/* Flag selector the user can tap and drag */
	private TeamFlagContainer userflagContainer;

	/**
	 * Every call after the first returns the same object, so fields such as the chosen country and
	 * selected player outlive unload and a later load.
	 */
	public static AllTeamUpgradeMenu getInstance() {
		if (instance == null)
			instance = new AllTeamUpgradeMenu();
		return instance;
	}

	/**
	 * Country whose players are listed; -1 means none chosen, which makes reset pick a default.
	 */
	int userCurrentScreenId = -1;

	/**
	 * Set only when a press lands inside control 10, so drag and release reach the flag container
	 * only for gestures that began there.
	 */
	boolean userPointerPressed = false;
	/**
	 * Team picked by tapping flag 15 or 16 in state 3; setCountryName compares it with
	 * userCurrentScreenId to detect a change.
	 */
	private int selectedScreenId = -1;

	/**
	 * Time of the last country change, or -1 when no list reload is pending.
	 */
	long time = -1;

	/**
	 * True while a country change is waiting for its list reload.
	 */
	boolean reallign = false;
	int batTeamId = -1;
	int bowlTeamId = -1;
	/**
	 * Set when setUserCurrentScreenId receives -1; the next reset then rebuilds the flag container
	 * and reloads the list, and clears it.
	 */
	boolean allowReset = false;

	private int tempTeamID = 0;
	private int offset = Util.getScaleValue(2,Constants.yScale);
	boolean isEasyPressed = false;
	boolean isMediumPressed= false;	
	boolean isHardPressed= false;

	Button leftButton = new Button();
	Button rightButton = new Button();
	/**
	 * Set by OnBackPressed so that the release that pressed back skips the container and flag
	 * handling; that same release clears it.
	 */
	boolean backPressed = false;

	@Override
	public void update() {

		setCountryName();
		// Outside state 3, the flag container's border is switched off on every update.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3) {
			userflagContainer.setBoderEnabel(false);
		}
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer()
				.paintUI(c, paintObject);

		// Only the back button is drawn here.
		paintButtons(c, paintObject);

	}

	@Override
	public void pointerPressed(int x, int y) {

		MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer()
				.pointerPressed(x, y);
		// The press is hit-tested against the on-screen rectangle of control 10, not just the flag
		// container.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3) {
			Control userContainer = Util.findControl(MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 10);
			if (Util.isInActualRect(userContainer, x, y)) {
				
				userflagContainer.pointerPressed(x, y);
				userPointerPressed = true;
			}

		}

		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {

		MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer()
				.pointerDragged(x, y);
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3) {
			if (userPointerPressed) {
				userflagContainer.pointerDragged(x, y);
			}
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		
		// Buttons go first: a release on back changes state and sets backPressed, and the rest of
		// this release must then be skipped.
		onButtonReleased(x, y);
		if (!backPressed) {

			MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer()
					.pointerReleased(x, y);
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3) {
				Control userFlagContainer = Util.findControl(
						MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 13);
				// The on-screen origin of control 13 is passed along with the pointer position.
				if (userPointerPressed) {
					userflagContainer.pointerReleased(x, y,
							Util.getActualX(userFlagContainer),
							Util.getActualY(userFlagContainer));

					userPointerPressed = false;
				}
			}
		} else {
			backPressed = false;
		}
	}

	@Override
	public void load() {

		loadButtons();
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// The layout is authored for a 1280x800 screen and scaled to the actual screen size.
			MenuHandler.getInstance()
					.setAllPlayerUpgradeMenuContainer(
							Util.loadContainer(GTantra.getFileByteData(
									"/upgradePlayer.menuex",
									CricketGameActivity.getInstance()), 1280,
									800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer()
					.setEventManager(new EventManager() {

						@Override
						public void event(Event event) {
							// Only events with id 4 or 0 count, and only in state 3; the new
							// selectedScreenId takes effect on the next update through
							// setCountryName.
							if (event.getEventId() == 4
									|| event.getEventId() == 0) {

								switch (event.getSource().getId()) {
								case 15:
									if (WorldOfCricketCanvas
											.getWorldOfCricketCanvasState() == 3) {
										selectedScreenId = batTeamId;
									}

									break;
								case 16:
									if (WorldOfCricketCanvas
											.getWorldOfCricketCanvasState() == 3) {
										selectedScreenId = bowlTeamId;
									}

									break;

								}
							}
						}
					});
		} catch (Exception e) {

		}

		// The font and image slots set above are cleared once the container has been built.
		ResourceManager.getInstance().clear();

		Control control = Util.findControl(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer(), 3);
		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0xFFFFFFFF);
		control.setSelectionBorderColor(0xFFFFFFFF);
		control.setBgType(2);
		
		control = Util.findControl(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer(), 0);
		control.setBorderColor(0xFFFFFFFF);
		control.setBgColor(0xAA000000);

		control = Util.findControl(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer(), 1);
		control.setBorderColor(0xFFFFFFFF);
		control.setBgColor(0xCC000000);
		
		Util.findControl(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer(),9).setHeightWeight(95);

		control = Util.findControl(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer(), 10);
		control.setBgColor(0xCC1E1F23);
		control.setSelectionBgColor(0xCC1E1F23);
		Util.reallignContainer(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer());
		// Container 8 gets one placeholder row with index -1, no player and no country; the real
		// player rows go into container 9 through loadCountry.
		ScrollableContainer container = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(),
				8);
		container.removeAll();
		for (int i = 0; i < 1; i++) {

			AllPlayerUpgradeMenuPlayerCustomControl playerCustomControl = new AllPlayerUpgradeMenuPlayerCustomControl(
					-1, -1, container.getWidth(), controlHeight, null, -1,
					false);
			playerCustomControl.setWidth(container.getWidth());
			playerCustomControl.setHeight(controlHeight);
			playerCustomControl.setBorderColor(0xFFFFFFFF);
			container.addChildren(playerCustomControl);
		}

		Util.reallignContainer(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer());
	}

	private void setCountryName() {

		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			// On a change, label 6 gets the new country's short name and a reload is scheduled.
			// Example: dragging from country 2 to 5 at time 10000 sets time to 10000; updates
			// before 11000 change only the label, and the first update at or after 11000 reloads
			// the rows.
			if (selectedScreenId != userCurrentScreenId) {
				TextControl textControl1 = (TextControl) Util.findControl(
						MenuHandler.getInstance()
								.getAllPlayerUpgradeMenuContainer(), 6);
				textControl1.setPallate(9);
				textControl1.setSelectionPallate(9);
				textControl1.setText(PlayerManager
						.getCountryShortName(selectedScreenId));
				userCurrentScreenId = selectedScreenId;
				reallign = true;

				time = System.currentTimeMillis();
			}
		} else {
			if (userflagContainer.getCountryId() != userCurrentScreenId) {
				TextControl textControl1 = (TextControl) Util.findControl(
						MenuHandler.getInstance()
								.getAllPlayerUpgradeMenuContainer(), 6);
				textControl1.setPallate(9);
				textControl1.setSelectionPallate(9);
				textControl1.setText(PlayerManager
						.getCountryShortName(userflagContainer.getCountryId()));
				userCurrentScreenId = userflagContainer.getCountryId();
				reallign = true;

				time = System.currentTimeMillis();
			}
		}
		// Reload the player list once the selection has settled for a second (at once in state 3)
		if (reallign && time != -1
				&& (System.currentTimeMillis() - time >= 1000 || WorldOfCricketCanvas
						.getWorldOfCricketCanvasState() == 3)) {
			// Clearing reallign and time stops further reloads until the country changes again.
			loadCountry(userCurrentScreenId);
			Util.reallignContainer(MenuHandler.getInstance()
					.getAllPlayerUpgradeMenuContainer());
			reallign = false;
			time = -1;
		}
	}

	@Override
	public void unload() {

		// Only the container is dropped; the menu's fields keep their values for the next load.
		MenuHandler.getInstance().setAllPlayerUpgradeMenuContainer(null);
	}

	public void setUserCurrentScreenId(int userCurrentScreenId) {
		this.userCurrentScreenId = userCurrentScreenId;
		// Passing -1 asks the next reset for a full rebuild of the flags and the list.
		if (this.userCurrentScreenId == -1) {
			allowReset = true;
		}
	}

	@Override
	public void reset() {

		// In state 3, the batting and bowling teams come from the current inning. With no country
		// chosen, the list defaults to the batting team when the inning reports batting, and to
		// the bowling team otherwise. The previous-state-45 check picks the same way in both
		// branches.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			batTeamId = WorldOfCricketEngine.getInstance().getCurrentInning()
					.getBattingTeamId();
			bowlTeamId = WorldOfCricketEngine.getInstance().getCurrentInning()
					.getBowlingTeamId();
			if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() == 45) {
				if (userCurrentScreenId == -1) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.isBatting()) {
						userCurrentScreenId = WorldOfCricketEngine
								.getInstance().getCurrentInning()
								.getBattingTeamId();
					} else {
						userCurrentScreenId = WorldOfCricketEngine
								.getInstance().getCurrentInning()
								.getBowlingTeamId();
					}
				}
			} else {
				if (userCurrentScreenId == -1) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning()
							.isBatting()) {
						userCurrentScreenId = WorldOfCricketEngine
								.getInstance().getCurrentInning()
								.getBattingTeamId();
					} else {
						userCurrentScreenId = WorldOfCricketEngine
								.getInstance().getCurrentInning()
								.getBowlingTeamId();
					}
				}
			}
			// In state 3, the rebuilt flag container holds only the two teams of the inning,
			// placed relative to control 12.
			if (allowReset) {
				userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH,
						Constants.FLAG_HEIGHT);

				userflagContainer.portCalculations();
				
				int[] flags = new int[] { batTeamId, bowlTeamId };
				userflagContainer.loadFlags(flags);

				Control flag = Util.findControl(MenuHandler.getInstance()
						.getAllPlayerUpgradeMenuContainer(), 12);

				// Calculating shifter
				userflagContainer.calculateShifter(Util.getActualX(flag),
						Util.getActualY(flag));
			}
		} else {
			// Outside state 3, an unset country falls back to PlayerManager.defaultContry, and the
			// flag container loads its own flags.
			if (userCurrentScreenId == -1) {
				userCurrentScreenId = PlayerManager
						.getCountryIdFromName(PlayerManager.defaultContry);
			}
			if (allowReset) {
				userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH,
						Constants.FLAG_HEIGHT);

				userflagContainer.portCalculations();
				userflagContainer.load();
				Control flag = Util.findControl(MenuHandler.getInstance()
						.getAllPlayerUpgradeMenuContainer(), 12);

				// Calculating shifter
				userflagContainer.calculateShifter(Util.getActualX(flag),
						Util.getActualY(flag));
			}
		}
		// The selected player is saved and cleared around the possible reload, then restored, so
		// the highlighted row survives a rebuild.
		int backUpPlayerId = getSelectedPlayerId();
		int backUpPlayerIndex = getSelectedPlayerIndex();
		setSelectedPlayerId(-1);
		setSelectedPlayerIndex(-1);

		if (allowReset) {
			// After the load, userCurrentScreenId is set to -1 so that setCountryName sees a
			// change. Example in state 3: the chosen country 4 is copied into selectedScreenId,
			// setCountryName sees 4 != -1, updates the label and reloads at once, since state 3
			// skips the one-second wait. Outside state 3 the reload waits a second.
			loadCountry(userCurrentScreenId);
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3) {
				userflagContainer.setFlagIndex(userCurrentScreenId);
			} else {
				selectedScreenId = userCurrentScreenId;
			}
			userCurrentScreenId = -1;

			setCountryName();
			allowReset = false;
		}

		if (backUpPlayerIndex != -1) {

			// The restored row shows the upgrade effect if setPLayerUpgraded(true) was called; the
			// flag is then consumed.
			setSelectedPlayerId(backUpPlayerId);
			setSelectedPlayerIndex(backUpPlayerIndex);
			AllPlayerUpgradeMenuPlayerCustomControl playerCon = (AllPlayerUpgradeMenuPlayerCustomControl) ((ScrollableContainer) Util
					.findControl(
							MenuHandler.getInstance()
									.getAllPlayerUpgradeMenuContainer(), 9))
					.getChild(getSelectedPlayerIndex());
			playerCon.setPlayUpgradeEffect(isPLayerUpgraded);
			isPLayerUpgraded = false;
		}

		// State 3 shows control 14 and hides control 13; the other states do the reverse. The
		// hidden control is also excluded from the parent's wrap-size calculation.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {

			Control control = Util.findControl(
					MenuHandler.getInstance()
							.getAllPlayerUpgradeMenuContainer(), 14);
			control.setVisible(true);
			control.setSelectable(true);
			control.setSkipParentWrapSizeCalc(false);

			control = Util.findControl(
					MenuHandler.getInstance()
							.getAllPlayerUpgradeMenuContainer(), 13);
			control.setVisible(false);
			control.setSelectable(false);
			control.setSkipParentWrapSizeCalc(true);

		} else {
			Control control = Util.findControl(
					MenuHandler.getInstance()
							.getAllPlayerUpgradeMenuContainer(), 14);
			control.setVisible(false);
			control.setSelectable(false);
			control.setSkipParentWrapSizeCalc(true);
			control = Util.findControl(
					MenuHandler.getInstance()
							.getAllPlayerUpgradeMenuContainer(), 13);
			control.setVisible(true);
			control.setSelectable(true);
			control.setSkipParentWrapSizeCalc(false);
		}
		TextControl textControl = (TextControl) Util.findControl(MenuHandler
				.getInstance().getAllPlayerUpgradeMenuContainer(), 11);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.SELECT_TEAM);

		textControl = (TextControl) Util.findControl(MenuHandler
				.getInstance().getAllPlayerUpgradeMenuContainer(), 7);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.UPGRADE_PLAYERS);
		
		Util.reallignContainer(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer());

	}

	int backUpPlayerSelected = -1;
	private int selectedPlayerId = -1;
	private int selectedPlayerIndex = -1;
	/**
	 * Height of each player row: 53 units scaled by the vertical scale.
	 */
	private int controlHeight = Util.getScaleValue(53, Constants.yScale);

	

	public void setSelectedPlayerIndex(int selectedPlayerIndex) {
		this.selectedPlayerIndex = selectedPlayerIndex;
	}

	public int getSelectedPlayerIndex() {
		return selectedPlayerIndex;
	}

	public void setSelectedPlayerId(int selectedPlayerId) {
		this.selectedPlayerId = selectedPlayerId;
	}

	public int getSelectedPlayerId() {
		return selectedPlayerId;
	}

	/**
	 * Rebuilds list 9 from PlayerManager's team list for countryID, creating one row per player
	 * with its list index and sequence id.
	 */
	public void loadCountry(int countryID) {

		ScrollableContainer container = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().getAllPlayerUpgradeMenuContainer(), 9);
		container.removeAll();
		for (int i = 0; i < PlayerManager.getInst().getTeamList(countryID)
				.size(); i++) {

			Player player = (Player) PlayerManager.getInst().getTeamList(countryID).get(i);
			boolean isVideoControl = false;
			tempTeamID  = PlayerManager.getInst().getTeamID(player);
			// A team id of -1 is looked up as team 0.
			if(tempTeamID ==-1){
				tempTeamID = 0;
			}
			int upgradeIndex = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);
			// After the first-time tutorial, the player whose sequence id matches the team's
			// reward-upgrade index gets a video row when upgrades remain and a rewarded video is
			// available. If that player has no upgrade options left, the handler is told to move
			// on to the next player.
			if(player.getPlayerSequenceId() == upgradeIndex &&
					FtueManager.getInstance().isFtueComplete()){
				ArrayList<UpgradeLevel> upgrades = UpgradeManager.getInst()
						.getUpgradeOptions(player);
				if(upgrades.size() > 0){
				if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()
					){
					isVideoControl = true;
				}
				}else{
					UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(tempTeamID);
				}
			}
			AllPlayerUpgradeMenuPlayerCustomControl playerCustomControl = new AllPlayerUpgradeMenuPlayerCustomControl(
					i, player.getPlayerSequenceId(), container.getWidth(), controlHeight,
					player, countryID,isVideoControl);
			playerCustomControl.setWidth(container.getWidth());
			playerCustomControl.setHeight(controlHeight);
			playerCustomControl.setBorderColor(0xFFFFFFFF);
			container.addChildren(playerCustomControl);

		}
		Util.reallignContainer(MenuHandler.getInstance()
				.getAllPlayerUpgradeMenuContainer());
	}

	@Override
	public void paintCustomControl(Canvas g, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		// Chooses what to draw by custom-control id. Id 5 draws the flag of the listed country at
		// scale 48. Id 13 draws the draggable container outside state 3. Ids 15 and 16 draw the
		// batting or bowling flag and add a border when that team is the one listed.
		switch (id) {
		case 5:
			GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(userCurrentScreenId), x,
					y, 0, true, 48.0F, paintObject);
			break;
		case 13:
			if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 3){
				userflagContainer.paint(g,paintObject);
			}
			break;
		case 15:
			GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(batTeamId), x,
					y, 0, true, 100.0F, paintObject);
			// paint Border of a currently selected flag
			if (userCurrentScreenId == batTeamId) {
				userflagContainer.paintborder(0, 0xFFFFFFFF, 0xFFFFFF00, x,
						y, prefferedWidth, prefferedHeight,
						userflagContainer.getBorderThickness(), g,paintObject);
			}
			break;
		case 16:
			GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(bowlTeamId), x,
					y, 0, true, 100.0F, paintObject);
			// paint Border of a currently selected flag
			if (userCurrentScreenId == bowlTeamId) {
				userflagContainer.paintborder(0, 0xFFFFFFFF, 0xFFFFFF00, x,
						y, prefferedWidth, prefferedHeight,
						userflagContainer.getBorderThickness(), g,paintObject);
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

	public final static int PLAYER_SELECTION_MENU_FLAG_CONTAINER_PERCENAGE = 48;
	public final static int PLAYER_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER = 301;
	public final static int SINGLE_TEAM_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER = 2001;
	public final static int PLAYER_SELECTION_MENU_BAR_COLLISION_INDEX = 0;

	public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];

	public TeamFlagContainer getUserflagContainer() {
		return userflagContainer;
	}

	/**
	 * The back button sits at the bottom left and the next button at the bottom right, each inset
	 * by the scaled padding. Example: on a 1280-wide screen with a 100-wide button and a padding
	 * of 15, the right button's x is 1280 - 115 = 1165.
	 */
	private void loadButtons() {
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW,
				buttonH);

		int buttonX1 = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		int buttonY1 = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.NEXT.getImage(), -1, buttonX1, buttonY1, buttonW,
				buttonH);

	}

	private void paintButtons(Canvas c, Paint p) {
		leftButton.paint(c, p);
	}

	private void onButtonPressed(int x, int y) {
		if (leftButton.isButtonPressed(x, y)) {
			
		} else if (rightButton.isButtonPressed(x, y)) {
			
		}
	}

	private void onButtonReleased(int x, int y) {
		// Releasing on back plays sound 17 and then leaves the menu.
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else if (rightButton.isButtonReleased(x, y)) {
			
		}
		
		
	}

	@Override
	public void OnBackPressed() {

		// In state 3, control returns through engine state 28; otherwise the canvas goes to state
		// 2.
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
			WorldOfCricketEngine.setWorldOfCricketEngineState(28);
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
		}
		backPressed = true;
	}
	/**
	 * Consumed by reset, which passes it to the restored selected row and then clears it.
	 */
	boolean isPLayerUpgraded = false;
	public void setPLayerUpgraded(boolean isPLayerUpgraded) {
		this.isPLayerUpgraded = isPLayerUpgraded;
	}

	public int whiteBlend = 0xFFFFFFFF;
	public int greenBlend = 0xff00ff00;

	/**
	 * Renames only the selected row, found in container 9 by selectedPlayerIndex, and only if that
	 * row's player id matches playerId.
	 */
	public void changeName(int playerId, int playerSequenceId, String result) {
		if (getSelectedPlayerId() != -1) {
			AllPlayerUpgradeMenuPlayerCustomControl playerCon = (AllPlayerUpgradeMenuPlayerCustomControl) ((ScrollableContainer) Util
					.findControl(
							MenuHandler.getInstance()
									.getAllPlayerUpgradeMenuContainer(), 9))
					.getChild(getSelectedPlayerIndex());
			Player player = playerCon.getPlayer();
			if(player.getPlayerId() == playerId){
				playerCon.setName(result);
			}
		} 
		
		
	}
}
