/*
 * Runs the team-selection menu: load builds a layout container (kept in MenuHandler), two
 * swipeable flag carousels for the user and the opponent, and the back and next buttons. Touch
 * input is passed to the container, to whichever carousel the press started in, and to the
 * buttons. Each update compares each carousel's country id with the cached screen id. On a change
 * it rewrites that side's country label and the matching global country id in Constants. Choices
 * are saved to and restored from GlobalStorage. load has to run before reset, update or any input,
 * because they all look up controls in the loaded container.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

public class TeamSelection implements MenuInterface {
	/**
	 * Single shared instance, created lazily by getInstance; TeamSelectionCustomControl reaches
	 * this menu through it.
	 */
	private static TeamSelection instance;
	public final static int TEAM_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER = 101;
	private TeamFlagContainer userflagContainer;
	/**
	 * Index
	 */
	int userCurrentScreenId = -1;
	/**
	 * Both screen ids start at -1, meaning no country shown yet. setCountryName overwrites them
	 * with the carousels' ids, and loadCountry can restore them from GlobalStorage.
	 */
	int opponentCurrentScreenId = -1;
	/**
	 * The two pointer flags record which carousel owns the current gesture. At most one is true:
	 * it is set on press and cleared on release, so drags go to the side where the touch began.
	 */
	boolean userPointerPressed = false;
	private TeamFlagContainer opponentflagContainer;
	boolean opponentPointerPressed = false;
	
	/**
	 * leftButton acts as back and rightButton as next; loadButtons places them in the bottom
	 * corners.
	 */
	Button leftButton = new Button(); 
	Button rightButton = new Button();
	
	
	
	
	public static TeamSelection getInstance() {
		if (instance == null) {
			instance = new TeamSelection();
		}

		return instance;
	}

	@Override
	public void update() {
		
		setCountryName();
		// Borders light up only when both sides show the same country, which is the case where
		// onPlayPressed refuses to continue.
		if (userCurrentScreenId == opponentCurrentScreenId) {
			userflagContainer.setBoderEnabel(true);
			opponentflagContainer.setBoderEnabel(true);
		} else {
			userflagContainer.setBoderEnabel(false);
			opponentflagContainer.setBoderEnabel(false);
		}

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		
		// Centres the background. For example, a 1280-wide screen and a 1200-wide image give x =
		// (1280 - 1200) >> 1 = 40.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
		
		MenuHandler.getInstance().getTeamSelectionMenuContainer().paintUI(c, paintObject);
		
		// Buttons are painted after the layout, so they sit on top of it.
		paintButtons(c, paintObject);

	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getTeamSelectionMenuContainer().pointerPressed(x, y);

		// Controls 6 and 7 are the user and opponent panels; a press inside one starts a gesture
		// on that side's carousel.
		Control userContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 6);
		Control opponentContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 7);

		// A press outside both panels leaves both flags as they were, which is false after any
		// completed gesture, so the following drags reach neither carousel.
		if (Util.isInActualRect(userContainer, x, y)) {
			userflagContainer.pointerPressed(x, y);
			userPointerPressed = true;
			opponentPointerPressed = false;
		} else if (Util.isInActualRect(opponentContainer, x, y)) {
			opponentflagContainer.pointerPressed(x, y);
			opponentPointerPressed = true;
			userPointerPressed = false;
		}
		
		
		// Buttons are tested on every press, whether or not it landed in a panel.
		onButtonPressed(x, y);

	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getTeamSelectionMenuContainer().pointerDragged(x, y);
		if (userPointerPressed) {
			userflagContainer.pointerDragged(x, y);
		} else if (opponentPointerPressed) {
			opponentflagContainer.pointerDragged(x, y);
		}

	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getTeamSelectionMenuContainer().pointerReleased(x, y);
		// On release, the owning carousel receives the touch point together with the actual screen
		// position of its anchor control (12 for user, 13 for opponent).
		Control userFlagContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 12);
		Control opponentFlagContainer = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 13);
		if (userPointerPressed) {
			userflagContainer.pointerReleased(x, y, Util.getActualX(userFlagContainer), Util.getActualY(userFlagContainer));
			userPointerPressed = false;
		} else if (opponentPointerPressed) {
			opponentflagContainer.pointerReleased(x, y, Util.getActualX(opponentFlagContainer),
					Util.getActualY(opponentFlagContainer));
			opponentPointerPressed = false;
		}
		
		
		onButtonReleased(x, y);
	}

	@Override
	public void load() {
		
		loadButtons();
		
		// load container
		try {

			// Font slot 0 and image slot 0 are set for parsing the layout; ResourceManager is
			// cleared once the container is built.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// The layout is authored for 1280x800 and scaled to the real screen size when loaded.
			MenuHandler.getInstance().setTeamSelectionMenuContainer(
					Util.loadContainer(
							GTantra.getFileByteData("/teamSelection.menuex", CricketGameActivity.getInstance()),
							1280,
							800,
							Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getTeamSelectionMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					if (event.getEventId() == 4
							|| event.getEventId() == 0) {

						event.getSource().getId();

					}

				}

			});
		} catch (Exception e) {

		}
		ResourceManager.getInstance().clear();
		
		// This has to come after the container is set, because resetFlags positions each carousel
		// from controls 12 and 13 inside it.
		resetFlags();

		Control control = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 2);
		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0xFF8D8B8C);
		control.setSelectionBorderColor(0xFF8D8B8C);

		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 6);
		// The colours are ARGB, so the 0xCC alpha (204 of 255) makes both panel backgrounds
		// slightly translucent.
		control.setBgColor(0xCC1E1F23);
		control.setSelectionBgColor(0xCC1E1F23);

		control = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 7);
		control.setBgColor(0xCC1E1F23);
		control.setSelectionBgColor(0xCC1E1F23);
		

		Util.reallignContainer(MenuHandler.getInstance().getTeamSelectionMenuContainer());
		// This only restores the saved ids into the screen-id fields; reset later moves the
		// carousels to them.
		loadCountry();
	}

	/**
	 * Builds fresh carousels, which discards any previous scroll position. Each one is sized to
	 * the flag dimensions, ported and loaded, then shifted to its anchor control's actual
	 * position.
	 */
	private void resetFlags() {
		userflagContainer = null;
		userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT);
		userflagContainer.portCalculations();
		userflagContainer.load();

		Control flag = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 12);
		userflagContainer.calculateShifter(Util.getActualX(flag), Util.getActualY(flag));

		opponentflagContainer = null;
		opponentflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT);
		opponentflagContainer.portCalculations();
		opponentflagContainer.load();
		Control flag1 = Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 13);
		opponentflagContainer.calculateShifter(Util.getActualX(flag1), Util.getActualY(flag1));
	}

	/**
	 * For each side whose carousel id differs from the cached screen id, this updates the label
	 * (control 25 or 26), the cache and the global country id. It realigns the container at most
	 * once per call, and only if something changed.
	 */
	private void setCountryName() {
		boolean reallign = false;
		if (userflagContainer.getCountryId() != userCurrentScreenId) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance()
					.getTeamSelectionMenuContainer(), 25);
			textControl.setPallate(0);
			textControl.setSelectionPallate(0);
			textControl.setText(userflagContainer.getCountryText());
			userCurrentScreenId = userflagContainer.getCountryId();
			
			Constants.USER_COUNTRY_ID=userCurrentScreenId;
			reallign = true;
		}

		if (opponentflagContainer.getCountryId() != opponentCurrentScreenId) {
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance()
					.getTeamSelectionMenuContainer(), 26);
			textControl.setPallate(0);
			textControl.setSelectionPallate(0);

			textControl.setText(opponentflagContainer.getCountryText());
			opponentCurrentScreenId = opponentflagContainer.getCountryId();
			
			Constants.OPP_COUNTRY_ID = opponentCurrentScreenId;
			
			reallign = true;
		}

		if (reallign) {
			Util.reallignContainer(MenuHandler.getInstance().getTeamSelectionMenuContainer());
		}

	}

	/**
	 * Uses the same keys that loadCountry reads back.
	 */
	private void saveCountry() {
		GlobalStorage.getInstance().addValue("userCurrentScreenId", userCurrentScreenId);
		GlobalStorage.getInstance().addValue("opponentCurrentScreenId", opponentCurrentScreenId);
	}

	/**
	 * A missing key leaves that field unchanged. Stored values are cast to Integer, which matches
	 * what saveCountry stores.
	 */
	public void loadCountry() {
		if (GlobalStorage.getInstance().getValue("userCurrentScreenId") != null) {
			userCurrentScreenId = (Integer) GlobalStorage.getInstance().getValue("userCurrentScreenId");
		}
		if (GlobalStorage.getInstance().getValue("opponentCurrentScreenId") != null) {
			opponentCurrentScreenId = (Integer) GlobalStorage.getInstance().getValue("opponentCurrentScreenId");
		}
	}

	@Override
	public void unload() {
		MenuHandler.getInstance().setTeamSelectionMenuContainer(null);

	}

	@Override
	public void reset() {
		WorldOfCricketEngine.getInstance().setCurrentTour(null);
		resetFlags();
		
		loadCountry();

		

		// On first use, with nothing stored and both ids at -1, the user gets the default country
		// and PlayerManager derives the opponent from it. Both are saved at once.
		if (userCurrentScreenId == -1 && opponentCurrentScreenId == -1) {
			userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
			opponentCurrentScreenId = PlayerManager.getLowestCounryIndex(userCurrentScreenId);
			saveCountry();
		}

		

		userflagContainer.setFlagIndex(userCurrentScreenId);
		opponentflagContainer.setFlagIndex(opponentCurrentScreenId);

		// Forcing both screen ids to -1 makes setCountryName see a change on both sides. For
		// example, a restored user id of 3 becomes -1; the carousel still reports 3, so the label
		// and the global id are rewritten and the cache returns to 3.
		userCurrentScreenId = -1;
		opponentCurrentScreenId = -1;

		setCountryName();

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 4);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.QUICK_MATCH);
		// Play-mode state 3 replaces the quick-match title with the test-match title.
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			textControl.setText(StringConstant.TEST_MATCH);
		}
		
		// In FTUE state 1, back is disabled and the FTUE block is sized to the next button's
		// rectangle. This relies on loadButtons having already placed rightButton.
		if( FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 1 ){
			leftButton.setDisabled(true);
			int blockX =  rightButton.getButtonX();
			int blockY =rightButton.getButtonY();
			int blockWidth =rightButton.getButtonW();
			int blockHeight = rightButton.getButtonH();
			
			FtueManager.getInstance().setFtueBlockSize(blockX, blockY, blockWidth, blockHeight);
			FtueManager.getInstance().setFtueInputEnable(false);
		}else{
			leftButton.setDisabled(false);
		}

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 5);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.SELECT_TEAM);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 8);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.YOUR_TEAM);

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getTeamSelectionMenuContainer(), 9);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);
		textControl.setText(StringConstant.OPPONENT_TEAM);

		Util.reallignContainer(MenuHandler.getInstance().getTeamSelectionMenuContainer());
	}

	
	
	/**
	 * Control 12 draws the user carousel and control 13 the opponent carousel; any other id draws
	 * nothing.
	 */
	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight,
			Paint paintObject) {
		switch (id) {
		case 12:
			userflagContainer.paint(c, paintObject);
			break;
		case 13:
			opponentflagContainer.paint(c, paintObject);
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

	@Override
	public void OnBackPressed() {
		// Back does nothing in FTUE state 1, matching the disabled left button; otherwise the
		// canvas goes to state 2.
		if( FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == 1 ){
			return;
		}
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);

	}

	/**
	 * Play goes ahead only when both carousels have stopped (velocityX is 0) and the two countries
	 * differ. It then saves the choice, sets MatchSettingMenu's back state to 9 and switches the
	 * canvas to state 6.
	 */
	private void onPlayPressed() {
		if (userflagContainer.velocityX == 0 && opponentflagContainer.velocityX == 0) {
			if (userCurrentScreenId != opponentCurrentScreenId) {
				saveCountry();
				MatchSettingMenu.getInstance().setBackStateToSet(9);

				WorldOfCricketCanvas.setWorldOfCricketCanvasState(6);
			}

		}
	}

	public TeamFlagContainer getUserflagContainer() {
		return userflagContainer;
	}

	public TeamFlagContainer getOpponentflagContainer() {
		return opponentflagContainer;
	}
	
	
	
	
	private void loadButtons() { 
		// Padding is scaled from base values of 15 and 5 by the screen scale factors.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);

		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		

		// back BUTTON
		int buttonX = buttonXPadding;
		// For example, screen height 800, button height 100 and padding 5 give y = 695. The next
		// button mirrors this on the right with x = width - (buttonW + padding).
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY,
				buttonW, buttonH);

		// next BUTTON
		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY,
				buttonW, buttonH);
		
		
	}
	
	 private 	void paintButtons(Canvas c, Paint paintObject) {
		leftButton.paint(c, paintObject);
		rightButton.paint(c, paintObject);
		
	}

	private void onButtonPressed(int x, int y) {

		// The right button is tested only when the left button did not take the press.
		if (!leftButton.isButtonPressed(x, y)) {
			rightButton.isButtonPressed(x, y);
		}

	}

	private void onButtonReleased(int x, int y) {

		// A matching release plays sound 17 before running that button's action.
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else if (rightButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			onPlayPressed();
		}

	}

	public int getUserCurrentScreenId() {
		return userCurrentScreenId;
	}

	public int getOpponentCurrentScreenId() {
		return opponentCurrentScreenId;
	}

}
