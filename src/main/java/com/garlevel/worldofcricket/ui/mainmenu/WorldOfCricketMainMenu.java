/*
 * Shows the main menu tiles and the settings panel, and routes a chosen tile to the next screen in
 * two steps. load builds both containers from menu files and loads the tiles' animation group and
 * the corner buttons; reset readies them on each entry, and unload drops them. Touches go to the
 * tile container and the settings and exit buttons, or, in sub-state 1, to the settings container
 * and the back button. When a selected tile's animation ends, the tile calls setNextState, and
 * update maps that id to a play mode and a canvas state.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.loacalization.TextIds;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.ExitScreen;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.settingmenu.SettingsCustomControl;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

/**
 * Main menu singleton (canvas state 2). Its tiles are WorldOfCricketMainMenuCustomControl controls
 * of the main menu file, laid out from the main-menu animation group. A selected tile plays its
 * selection animation and then hands a next-state id to setNextState; update turns that id into
 * the canvas state of the chosen mode. Sub-state 1 shows the settings panel (music, sound,
 * language) over the tiles; the language menu returns to it.
 */
public class WorldOfCricketMainMenu implements MenuInterface {

	/**
	 * Sub-states of the menu: the tiles alone, or the settings panel tinted over them. paint and
	 * the pointer methods branch on this value.
	 */
	public static final int MAIN_MENU_STATE = 0;
	public static final int SETTINGS_STATE = 1;

	/**
	 * Next-state ids passed by the tiles to setNextState.
	 */
	public static final int NEXT_QUICK_PLAY = 6;
	public static final int NEXT_TOURNAMENTS = 7;
	public static final int NEXT_CHALLENGES = 8;
	public static final int NEXT_STORE = 11;
	public static final int NEXT_MULTIPLAYER = 14;
	public static final int NEXT_TEST_MATCH = 37;
	public static final int NEXT_UPGRADE = 40;

	/**
	 * Identifiers that onTileSelected treats specially; every other tile identifier goes through
	 * the selection animation.
	 */
	public static final int QUICK_PLAY_IDENTIFIER = 230;
	public static final int SIGN_IN_IDENTIFIER = 235;
	public static final int LOGO_IDENTIFIER = 255;

	/**
	 * One row per tile of the main menu file: control id, identifier, animation of the main-menu
	 * group that draws it, and the layer of that animation that only holds the tile bounds.
	 */
	private static final int[][] TILES = {
			{ 2, QUICK_PLAY_IDENTIFIER, 0, 0 },
			{ 3, 231, 1, 0 },
			{ 4, 232, 2, 0 },
			{ 5, 233, 3, 0 },
			{ 6, 234, 4, 0 },
			{ 7, SIGN_IN_IDENTIFIER, 5, 0 },
			{ 8, 241, 6, 0 },
			{ 9, LOGO_IDENTIFIER, 9, 1 },
			{ 10, 265, 14, 0 } };

	/**
	 * Control ids inside the settings container, used both to find its rows and to tell which row
	 * raised an event.
	 */
	public static final int SETTINGS_TITLE_ID = 3;
	public static final int SETTINGS_MUSIC_ID = 10;
	public static final int SETTINGS_SOUND_ID = 11;
	public static final int SETTINGS_LANGUAGE_ID = 12;

	/**
	 * Storage key of the flag read by isGoogleSign_popup and written by
	 * saveRMS_FirstTimeGoogleSign_popup.
	 */
	private static final String GOOGLE_SIGN_POPUP_KEY = "isGoogleSign_popup";

	/**
	 * Created on first use by getInstance; unload does not clear it, so the same object serves
	 * every visit.
	 */
	private static WorldOfCricketMainMenu instance;

	/**
	 * Queued by setNextState during a tile's paint and applied by the next update, so the canvas
	 * state never changes in the middle of painting the menu.
	 */
	private static int nextState = -1;

	/**
	 * Changed directly by OnBackPressed or through the setter, which also refreshes the settings
	 * texts.
	 */
	private int current_main_menu_state = MAIN_MENU_STATE;
	/**
	 * Loaded by load and released by unload; the tiles draw their animations from it.
	 */
	private ENAnimationGroup group;
	/**
	 * The tile last chosen; while its animation runs, onTileSelected refuses any other tile.
	 */
	private WorldOfCricketMainMenuCustomControl selectedTile;

	/**
	 * Placed by loadButtons. Settings and exit are shown over the tiles; back is shown only on the
	 * settings panel.
	 */
	Button settingsButton = new Button();
	Button exitButton = new Button();
	Button backButton = new Button();

	private WorldOfCricketMainMenu() {
	}

	/**
	 * Created lazily on the first call; all callers share the one instance.
	 */
	public static WorldOfCricketMainMenu getInstance() {
		if (instance == null) {
			instance = new WorldOfCricketMainMenu();
		}
		return instance;
	}

	/**
	 * Called by a tile once its selection animation is over.
	 */
	public static void setNextState(int state) {
		nextState = state;
	}

	public int getCurrent_main_menu_state() {
		return current_main_menu_state;
	}

	/**
	 * Entering settings refreshes the row texts so they show the current music, sound and language
	 * values.
	 */
	public void setCurrent_main_menu_state(int current_main_menu_state) {
		this.current_main_menu_state = current_main_menu_state;
		if (current_main_menu_state == SETTINGS_STATE) {
			resetSettings();
		}
	}

	/**
	 * The sign-in tile offers Google Play sign-in while the player is signed out, and "more games"
	 * otherwise.
	 */
	public boolean isGooglePlayVisible() {
		return !CricketGameActivity.getInstance().isSignedIn();
	}

	/**
	 * Whether the automatic sign-in prompt of the first start has already been shown.
	 */
	public boolean isGoogleSign_popup() {
		Object value = GlobalStorage.getInstance().getValue(GOOGLE_SIGN_POPUP_KEY);
		// A missing value reads as false, so the prompt counts as not shown while nothing is
		// stored.
		return value != null && (Boolean) value;
	}

	public void saveRMS_FirstTimeGoogleSign_popup(boolean isShown) {
		GlobalStorage.getInstance().addValue(GOOGLE_SIGN_POPUP_KEY, isShown);
	}

	@Override
	public void update() {
		// The request is copied and cleared before it is acted on, so it is applied only once, and
		// a request queued during the transition is not wiped.
		if (nextState != -1) {
			int state = nextState;
			nextState = -1;
			gotoNextState(state);
		}
	}

	/**
	 * Sets the play mode of the chosen tile and moves the canvas to its first screen. Quick play
	 * and test match first offer a saved game of that mode.
	 */
	private void gotoNextState(int state) {
		// Quick play and test match must set Constants.CURRENT_PLAY_MODE_STATE before calling
		// startMatchSetup, which loads the saved series of that mode.
		switch (state) {
		case NEXT_QUICK_PLAY:
			Constants.CURRENT_PLAY_MODE_STATE = 0;
			startMatchSetup(StringConstant.QUICK_PLAY_CAP);
			break;
		case NEXT_TEST_MATCH:
			Constants.CURRENT_PLAY_MODE_STATE = 3;
			startMatchSetup(StringConstant.TEST_MATCH);
			break;
		case NEXT_TOURNAMENTS:
			Constants.CURRENT_PLAY_MODE_STATE = 1;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
			break;
		case NEXT_CHALLENGES:
			Constants.CURRENT_PLAY_MODE_STATE = 2;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(13);
			break;
		case NEXT_STORE:
			// The store is given canvas state 2, this menu's own state, as its previous state.
			InAppPurchaseMenu.getInstance().setPreviousState(2);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
			break;
		case NEXT_MULTIPLAYER:
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(26);
			break;
		case NEXT_UPGRADE:
			AllTeamUpgradeMenu.getInstance().setUserCurrentScreenId(-1);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(24);
			break;
		// Unknown ids are ignored, and the menu stays as it is.
		default:
			break;
		}
	}

	/**
	 * A saved series of the current mode becomes the current tour and the restore popup (canvas
	 * state 17) asks whether to resume it; without one the team selection (state 9) starts a new
	 * series.
	 */
	private void startMatchSetup(String title) {
		// Example: with CURRENT_PLAY_MODE_STATE 3, only a saved test series is looked for.
		Tour savedTour = WorldOfCricketEngine.getInstance().loadTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
		// Set even when the result is null, so a tour left from an earlier series never stays
		// current.
		WorldOfCricketEngine.getInstance().setCurrentTour(savedTour);
		if (savedTour != null) {
			ConfirmationPopup.getInstance().changeType(ConfirmationPopup.TYPE_RESTORE_GAME, title);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(17);
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
		}
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		// Centres the background. With a background wider than the screen, x goes negative: 1400
		// wide on 1280 gives -60, cropping both sides equally.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
		// The tiles are painted in both sub-states, so the settings panel sits over them behind a
		// tint of alpha 150.
		MenuHandler.getInstance().getMainMenuContainer().paintUI(c, paintObject);
		if (current_main_menu_state == SETTINGS_STATE) {
			Tinter.getInstance().paintAplha(c, 150, paintObject);
			MenuHandler.getInstance().getSettingMenuContainer().paintUI(c, paintObject);
			backButton.paint(c, paintObject);
		} else {
			settingsButton.paint(c, paintObject);
			exitButton.paint(c, paintObject);
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		// In settings only the panel and back get touches, so the tiles and corner buttons
		// underneath cannot be pressed.
		if (current_main_menu_state == SETTINGS_STATE) {
			MenuHandler.getInstance().getSettingMenuContainer().pointerPressed(x, y);
			backButton.isButtonPressed(x, y);
		} else {
			MenuHandler.getInstance().getMainMenuContainer().pointerPressed(x, y);
			// Exit is tried only when settings did not take the press.
			if (!settingsButton.isButtonPressed(x, y)) {
				exitButton.isButtonPressed(x, y);
			}
		}
	}

	@Override
	public void pointerDragged(int x, int y) {
		if (current_main_menu_state == SETTINGS_STATE) {
			MenuHandler.getInstance().getSettingMenuContainer().pointerDragged(x, y);
		} else {
			MenuHandler.getInstance().getMainMenuContainer().pointerDragged(x, y);
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		if (current_main_menu_state == SETTINGS_STATE) {
			MenuHandler.getInstance().getSettingMenuContainer().pointerReleased(x, y);
			// Back on the panel takes the same path as the device back key.
			if (backButton.isButtonReleased(x, y)) {
				SoundManager.getInstance().playSound(17);
				OnBackPressed();
			}
		} else {
			MenuHandler.getInstance().getMainMenuContainer().pointerReleased(x, y);
			// Settings is checked first, so exit never handles a release that settings has taken.
			if (settingsButton.isButtonReleased(x, y)) {
				SoundManager.getInstance().playSound(17);
				setCurrent_main_menu_state(SETTINGS_STATE);
			} else if (exitButton.isButtonReleased(x, y)) {
				SoundManager.getInstance().playSound(17);
				// The exit button goes through the same path as the device back key, reaching
				// rateUsAndExit.
				OnBackPressed();
			}
		}
	}

	/**
	 * Back closes the settings panel, and on the tiles asks whether to leave the game.
	 */
	@Override
	public void OnBackPressed() {
		if (current_main_menu_state == SETTINGS_STATE) {
			current_main_menu_state = MAIN_MENU_STATE;
		} else {
			ExitScreen.rateUsAndExit(false);
		}
	}

	@Override
	public void load() {
		// The buttons are placed before the try, so they exist even when loading the menu files
		// fails.
		loadButtons();
		try {
			loadAnimGroup();
			// Font resource 0 is registered before the containers are parsed, and the resource
			// manager is cleared once both are loaded.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// Both menu files are laid out for 1280 by 800 and scaled to the screen size.
			MenuHandler.getInstance().setMainMenuContainer(Util.loadContainer(GTantra.getFileByteData("/mainMenu.menuex", CricketGameActivity.getInstance()), 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getMainMenuContainer().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						// Only tile controls are handled; other controls in the main menu file
						// raise nothing here.
						if (event.getSource() instanceof WorldOfCricketMainMenuCustomControl) {
							onTileSelected((WorldOfCricketMainMenuCustomControl) event.getSource());
						}
					}
				}
			});

			MenuHandler.getInstance().setSettingMenuContainer(Util.loadContainer(GTantra.getFileByteData("/mainMenuSettings.menuex", CricketGameActivity.getInstance()), 1280,
					800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getSettingMenuContainer().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						// Any control in the settings file is passed by its id; ids without a case
						// in onSettingSelected do nothing.
						onSettingSelected(event.getSource().getId());
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();

		// The tiles take their size from their animation, so they are loaded before the layout.
		for (int i = 0; i < TILES.length; i++) {
			// Each tile gets its animation and the layer used for its bounds from TILES; only the
			// logo row uses layer 1.
			getTile(TILES[i][0]).load(group.getAnimation(TILES[i][2]), TILES[i][3], group);
		}
		// Realigned after the tiles have their sizes, so the layout reflects them.
		Util.reallignContainer(MenuHandler.getInstance().getMainMenuContainer());
		Util.reallignContainer(MenuHandler.getInstance().getSettingMenuContainer());
	}

	/**
	 * Loads the main-menu clips and modules the way AnimHandler loads its groups.
	 */
	private void loadAnimGroup() throws Exception {
		group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/mainmenu.clips", CricketGameActivity.getInstance()));
		ImagePack imagePack = new ImagePack();
		// The same scale value is passed for both axes, both to the image pack and to the group's
		// port.
		imagePack.load(GTantra.getFileByteData("/mainmenu.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
		group.setImagePack(imagePack);
		group.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
	}

	private WorldOfCricketMainMenuCustomControl getTile(int id) {
		return (WorldOfCricketMainMenuCustomControl) Util.findControl(MenuHandler.getInstance().getMainMenuContainer(), id);
	}

	/**
	 * A mode tile starts its selection animation; its paint reports the next state when that is
	 * over. The sign-in tile signs in directly; the logo does nothing. A second tile cannot be
	 * chosen while one is animating.
	 */
	private void onTileSelected(WorldOfCricketMainMenuCustomControl tile) {
		// Returns while the chosen tile is still animating, so a second tap cannot start another
		// mode.
		if (selectedTile != null && selectedTile.isControlSelected()) {
			return;
		}
		switch (tile.getIdentifier()) {
		case SIGN_IN_IDENTIFIER:
			// When the user is already signed in, nothing happens here and no sound plays.
			if (isGooglePlayVisible()) {
				SoundManager.getInstance().playSound(17);
				CricketGameActivity.getInstance().beginUserInitiatedSignIn();
			}
			break;
		case LOGO_IDENTIFIER:
			break;
		default:
			SoundManager.getInstance().playSound(17);
			// Remembered so the guard above can see that its animation is still running.
			selectedTile = tile;
			tile.setControlSelected(true);
			break;
		}
	}

	private void onSettingSelected(int id) {
		switch (id) {
		case SETTINGS_MUSIC_ID:
			// For music the click plays before the toggle; for sound it plays after, so the click
			// follows the new sound setting.
			SoundManager.getInstance().playSound(17);
			SoundManager.getInstance().musicSwitchToggle();
			resetSettings();
			break;
		case SETTINGS_SOUND_ID:
			SoundManager.getInstance().soundSwitchToggle();
			SoundManager.getInstance().playSound(17);
			resetSettings();
			break;
		case SETTINGS_LANGUAGE_ID:
			SoundManager.getInstance().playSound(17);
			// The language menu is told it is not being shown at first start before the canvas
			// moves to state 1.
			LanguageMenu.getInstance().loadedAtFirst(false);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(1);
			break;
		default:
			break;
		}
	}

	@Override
	public void unload() {
		// With the settings container null, resetSettings returns at once until load runs again.
		MenuHandler.getInstance().setMainMenuContainer(null);
		MenuHandler.getInstance().setSettingMenuContainer(null);
		selectedTile = null;
		if (group != null) {
			group.unLoad();
			group = null;
		}
	}

	/**
	 * Every entry to the main menu shows the tiles idle, with the quick play tile as the only way
	 * on during the first tutorial step.
	 */
	@Override
	public void reset() {
		// Every entry starts on the tiles, and any queued next state is dropped so an old
		// selection cannot fire.
		current_main_menu_state = MAIN_MENU_STATE;
		nextState = -1;
		selectedTile = null;
		for (int i = 0; i < TILES.length; i++) {
			// The tiles are reset before the container is realigned.
			getTile(TILES[i][0]).reset();
		}
		Util.reallignContainer(MenuHandler.getInstance().getMainMenuContainer());
		resetSettings();

		// During the quick play step of the tutorial, the corner buttons are disabled and the
		// tutorial's touch block is sized to the quick play tile's rectangle.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().getCurrentFtueState() == FtueManager.QUICK_PLAY_START) {
			settingsButton.setDisabled(true);
			exitButton.setDisabled(true);
			Control quickPlay = getTile(TILES[0][0]);
			FtueManager.getInstance().setFtueBlockSize(Util.getActualX(quickPlay), Util.getActualY(quickPlay), quickPlay.getWidth(), quickPlay.getHeight());
			FtueManager.getInstance().setFtueInputEnable(true);
		} else {
			// Outside that step the buttons are enabled again, since the same instance keeps its
			// disabled flags between entries.
			settingsButton.setDisabled(false);
			exitButton.setDisabled(false);
		}
	}

	/**
	 * Refreshes the settings texts; values are read from the sound settings and the stored
	 * language each time, so they follow toggles and language changes. The language row is hidden
	 * where localization is off.
	 */
	private void resetSettings() {
		// Also reached from setCurrent_main_menu_state, which can run when no settings container
		// is loaded.
		if (MenuHandler.getInstance().getSettingMenuContainer() == null) {
			return;
		}
		TextControl title = (TextControl) Util.findControl(MenuHandler.getInstance().getSettingMenuContainer(), SETTINGS_TITLE_ID);
		title.setPallate(31);
		title.setSelectionPallate(31);
		title.setText(WorldOfCricketCanvas.getTextAtId(TextIds.SETTINGS));

		SettingsCustomControl row = getSettingsRow(SETTINGS_MUSIC_ID);
		row.setTitle(WorldOfCricketCanvas.getTextAtId(TextIds.MUSIC));
		// OFF comes from the text ids and ON from StringConstant.
		row.setTitle_value(SoundManager.getInstance().isMusicOff() ? WorldOfCricketCanvas.getTextAtId(TextIds.OFF) : StringConstant.ON);

		row = getSettingsRow(SETTINGS_SOUND_ID);
		row.setTitle("SOUND");
		row.setTitle_value(SoundManager.getInstance().isSoundOff() ? WorldOfCricketCanvas.getTextAtId(TextIds.OFF) : StringConstant.ON);

		row = getSettingsRow(SETTINGS_LANGUAGE_ID);
		row.setTitle(WorldOfCricketCanvas.getTextAtId(TextIds.LANGUAGE));
		row.setTitle_value(WorldOfCricketCanvas.getLanguageTextAtId(WorldOfCricketCanvas.getLanguageSelected()));
		boolean languageShown = LanguageMenu.isLocalizationEnabeled();
		row.setVisible(languageShown);
		row.setSelectable(languageShown);
		// A hidden language row is left out of the panel's size, so the panel shrinks instead of
		// keeping a gap.
		row.setSkipParentWrapSizeCalc(!languageShown);

		// Realigned after the visibility change so the rows are positioned for the final set.
		Util.reallignContainer(MenuHandler.getInstance().getSettingMenuContainer());
	}

	private SettingsCustomControl getSettingsRow(int id) {
		return (SettingsCustomControl) Util.findControl(MenuHandler.getInstance().getSettingMenuContainer(), id);
	}

	/**
	 * Exit at the bottom-right corner with settings to its left; the settings panel has the usual
	 * back button at the bottom-left.
	 */
	private void loadButtons() {
		// Example with a 1280-wide screen, a 100-wide button and padding 15: exit x = 1280 - 115 =
		// 1165 and settings x = 1165 - 115 = 1050, both on the same row.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);

		int w = Constants.SETTING_CONTROL_BG.getWidth();
		int h = Constants.SETTING_CONTROL_BG.getHeight();
		int x = Constants.SCREEN_WIDTH - (w + buttonXPadding);
		int y = Constants.SCREEN_HEIGHT - (h + buttonYPadding);
		exitButton.setButtonProperties(Constants.SETTING_CONTROL_BG.getImage(), Constants.EXIT.getImage(), -1, x, y, w, h);
		x -= w + buttonXPadding;
		settingsButton.setButtonProperties(Constants.SETTING_CONTROL_BG.getImage(), Constants.SETTING_ICON.getImage(), -1, x, y, w, h);

		w = Constants.BUTTON_BG.getWidth();
		h = Constants.BUTTON_BG.getHeight();
		// Back sits one horizontal padding from the left edge, at the same bottom margin as the
		// other buttons.
		backButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonXPadding, Constants.SCREEN_HEIGHT - (h + buttonYPadding), w, h);
	}

	@Override
	public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
	}
}
