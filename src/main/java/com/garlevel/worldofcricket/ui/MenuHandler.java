/*
 * Loads, releases and resets the game's menus and images in numbered steps, and keeps a reference
 * to each menu's ScrollableContainer for other code to read. loadCanvasMenu and loadEngineMenu
 * each do one step per call, chosen by an index, so a caller can spread loading over many calls.
 * unLoadCanvasMenu and unLoadEngineMenu release what those steps loaded, but flag images stay
 * loaded because unLoadFlags has no body. reset dispatches on the canvas state, and in canvas
 * state 3 on the engine state, to reset the matching menu. On the loading screen it also picks a
 * tip from a persisted counter and two static counters.
 */
package com.garlevel.worldofcricket.ui;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.ResetViewScreen;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.confirmunlock.OversUnlockPopupMenu;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.ComboPackPurchaseMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.Multiplayer_ObjectiveMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesMenu;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenMenu;

/**
 * A shared instance comes from getInstance. Each container field is written only by its setter and
 * read only by its getter, and the handler never looks inside them. Menu singletons are reached
 * through their own getInstance calls, not through these fields.
 */
public class MenuHandler implements MenuHandlerInterface {

	/**
	 * Each of these starts as null and stays null until other code calls the matching setter, so a
	 * getter called first returns null.
	 */
	private ScrollableContainer settingMenuContainer;
	private ScrollableContainer mainMenuContainer;
	private ScrollableContainer matchSettingMenuContainer;
	private ScrollableContainer teamSelectionMenuContainer;
	private ScrollableContainer playerSelectionMenuContainer;
	private ScrollableContainer tossMenuContainer;
	private ScrollableContainer wonTossMenuContainer;
	private ScrollableContainer lossTossMenuContainer;
	private ScrollableContainer challengesMenuMainModeContainer;
	private ScrollableContainer googlePlayServiceMenuContainer;
	private ScrollableContainer exitMenuContainer;
	private ScrollableContainer challengesMenuSubModeContainer;
	private ScrollableContainer objectiveMenuContainer;
	private ScrollableContainer multiPlayer_objectiveMenuContainer;
	private ScrollableContainer nextBowlerMenuContainer;
	private ScrollableContainer Quickplay_resultMenuContainer;
	private ScrollableContainer challeage_resultMenuContainer;
	private ScrollableContainer pauseMenuContainer;
	private ScrollableContainer resultMenuContainer;
	private ScrollableContainer batsmanOutPopupMenuContainer;
	private ScrollableContainer newBatsmanContainer;
	private ScrollableContainer singleTeamSelectionMenuContainer;
	private ScrollableContainer worldCupMatchScreenContainer;
	private ScrollableContainer playerProfileMenuContainer;
	private ScrollableContainer fixtureMenuContainer;
	private ScrollableContainer upgrademenu;
	private ScrollableContainer standingMenuContainer;
	private ScrollableContainer confirmationPopup;
	private ScrollableContainer bowlerSelectionMenuContainer;
	private ScrollableContainer firstInningResultMenuContainer;
	private ScrollableContainer winLooseMenuContainer;
	private ScrollableContainer multiplayer_winLooseMenuContainer;
	private ScrollableContainer autoplayContainer;
	private ScrollableContainer inAppPurchaseMenuContainer;
	private ScrollableContainer comboPackPurchseMenuContainer;
	private ScrollableContainer tournamentSelectionContainer;
	private ScrollableContainer matchSeriesMenuContainer;
	private ScrollableContainer matchSeriesVictoryMenuContainer;
	private ScrollableContainer watchVideoContainer;
	private ScrollableContainer oversUnlockMenuContainer;
	private ScrollableContainer allPlayerUpgradeMenuContainer;
	private ScrollableContainer dailyRewardsContainer;
	private ScrollableContainer languageMenuContainer;
	private ScrollableContainer tournamentWinLooseMenuContainer;
	private ScrollableContainer testMatchResultMenuContainer;
	private ScrollableContainer followOnConfirmationMenuContainer;
	private ScrollableContainer opponentFollowOnContainer;
	private ScrollableContainer makeProContainer;

	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static MenuHandler instance;

	public static final int MAX_LOADING_COUNT = 75;
	/**
	 * Counts how many of the first three upgrade tips have been shown in order. It is stored under
	 * the key "tipCount" so the sequence continues across launches, and it stops growing at 3.
	 */
	private static int tipCount = 0;
	/**
	 * Turn counter for tips after the first three: an even value shows an upgrade tip and an odd
	 * value a batting or bowling tip. It wraps from 50 back to 0, and because 50 is even the
	 * alternation carries on unbroken (49 is odd, the next value 0 is even). It is not persisted,
	 * so each launch starts at 0.
	 */
	private static int tipChanger = 0;
	/**
	 * Chooses between UPGRADE_TIPS[1] and UPGRADE_TIPS[2] on the even turns of tipChanger,
	 * alternating each time it is used and wrapping at 50 like tipChanger.
	 */
	private static int internalTipChanger = 0;
	/**
	 * Top-left corner that centres LOADING_CIRCLE on screen. loadLoadingImages recomputes it each
	 * time canvas state 4 or 5 is reset.
	 */
	public static int loadingX = 0;
	public static int loadingY = 0;

	public static MenuHandler getInstance() {
		if (instance == null) {
			instance = new MenuHandler();
		}
		return instance;
	}

	// Loads the canvas menus step by step, one step per index
	@Override
	public void loadCanvasMenu(int index) {
		// Steps 0 to 15 are handled, and any other index matches no case and does nothing. Step 0
		// loads the shared canvas images and flags; each later step loads one or a few menu
		// singletons. A menu moved to another step still gets loaded as long as the caller visits
		// every index.
		switch (index) {
		case 0:
			loadCanvasImages();
			break;
		case 1:
			LanguageMenu.getInstance().load();
			WorldOfCricketMainMenu.getInstance().load();
			break;
		case 2:
			MatchSettingMenu.getInstance().load();
			ConfirmationPopup.getInstance().load();
			break;

		// Profile images and PlayerProfileConstant.initProfileData run in this step ahead of the
		// single-team, profile and team selection screens; keep them before those loads if this
		// step is split.
		case 3:
			Constants.TROPHY_IMG.loadImage();
			Constants.PROFILE_FRAME_IMG.loadImage();
			Constants.PROFILE_DEFAULT_IMG.loadImage();
			Constants.EDIT_NAME_BG_IMG.loadImage();
			Constants.EDIT_NAME_P_IMG.loadImage();
			Constants.EDIT_PROFILE_IMG.loadImage();
			Constants.VS_IMG.loadImage();

			PlayerProfileConstant.initProfileData();
			
			SingleTeamSelection.getInstance().load();
			
			PlayerProfileScreen.getInstance().load();
			TeamSelection.getInstance().load();
			break;
		case 4:
			TossMenu.getInstance().load();
			break;
		case 5:
			WonTossMenu.getInstance().load();
			break;

		case 6:
			LossTossMenu.getInstance().load();
			break;

		case 7:

			ChallengeMenuMainMode.getInstance().load();
			break;
		case 8:
			ChallengeMenuSubMode.getInstance().load();
			break;


		case 9:
			FixtureMenu.getInstance().load();
			break;
			
		case 10:
			WorldCupMatchScreenMenu.getInstance().load();
			break;	
		case 11:
			StandingsMenu.getInstance().load();
			break;	
		case 12:
			TournamentSelectionMode.getInstance().load();
			
			TournamentWinLooseMenu.getInstance().load();
			break;
		
		case 13:
			MatchSeriesMenu.getInstance().load();
			break;
		case 14:
			MatchSeriesVictoryMenu.getInstance().load();
			break;
			
		case 15:
			OversUnlockPopupMenu.getInstance().load();
			VersusMultiplayerScreen.getInstance().load();
			break;	
		}

	}

	@Override
	public void unLoadCanvasMenu() {
		// Canvas images are cleared first, and the flags loaded in step 0 stay in memory because
		// unLoadFlags is empty. The confirmation popup, the profile screen and the multiplayer
		// versus screen, loaded in steps 2, 3 and 15, are not in this list and stay loaded.
		unLoadCanvasImages();
		LanguageMenu.getInstance().unload();
		WorldOfCricketMainMenu.getInstance().unload();
		MatchSettingMenu.getInstance().unload();
		SingleTeamSelection.getInstance().unload();
		TeamSelection.getInstance().unload();
		TossMenu.getInstance().unload();
		WonTossMenu.getInstance().unload();
		LossTossMenu.getInstance().unload();
		ChallengeMenuMainMode.getInstance().unload();
		ChallengeMenuSubMode.getInstance().unload();
		WorldCupMatchScreenMenu.getInstance().unload();
		FixtureMenu.getInstance().unload();
		StandingsMenu.getInstance().unload();
		TournamentSelectionMode.getInstance().unload();
		MatchSeriesMenu.getInstance().unload();
		MatchSeriesVictoryMenu.getInstance().unload();
		OversUnlockPopupMenu.getInstance().unload();
		TournamentWinLooseMenu.getInstance().unload();
	}

	// Loads the engine menus step by step, one step per index
	@Override
	public void loadEngineMenu(int index) {
		// Steps 0 to 5 load in-game images through loadEngineImages, steps 6 to 14 load in-game
		// menus, and other indexes do nothing. loadEngineImages has cases 0 to 4 only, so step 5
		// loads nothing.
		switch (index) {
		case 0:
			loadEngineImages(0);
			break;
		case 1:
			loadEngineImages(1);
			break;
		case 2:
			loadEngineImages(2);
			break;
		case 3:
			loadEngineImages(3);
			break;
		case 4:
			loadEngineImages(4);
			break;
		case 5:
			loadEngineImages(5);
			break;
		case 6:
			AutoPlayMenu.getInstance().load();
			PauseMenu.getInstance().load();
			break;
		case 7:
			PlayerSelection.getInstance().load();
			BowlerSelection.getInstance().load();
			break;
			
		case 8:
			FollowOnConfirmationMenu.getInstance().load();
			OpponentFollowOnMenu.getInstance().load();
			ObjectiveMenu.getInstance().load();
			Multiplayer_ObjectiveMenu.getInstance().load();
			break;
		case 9:
			
			WatchVideoGetExtraBall.getWatchVideoGetExtraBall().load();
			NextBowlerMenu.getInstance().load();
			break;
		case 10:
			// Only the result menu for the current play mode is loaded. Mode 2 loads
			// Challenges_ResultMenu, 0 loads QuickPlay_ResultMenu, 3 loads TestMatchResultMenu,
			// and any other value, for example 1, falls to ResultMenu. The chat menu and both
			// win/lose menus load in every mode.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

				Challenges_ResultMenu.getInstance().load();
			}
			else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				QuickPlay_ResultMenu.getInstance().load();
			}
			else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().load();
			}
			else {
				ResultMenu.getInstance().load();
			}
			ChatMenu.getInstance().load();
			WinLooseMenu.getInstance().load();
			Multiplayer_WinLooseMenu.getInstance().load();
			break;
		case 11:
			VersusScreen.getInstance().load();
			break;	

		case 12:
			BatsmanOutPopupMenu.getInstance().load();
			break;
			
		case 13:
			NewBatsmanMenu.getInstance().load();
			break;	
		case 14:
			InningResultMenu.getInstance().load();
			break;		
			
		}

	}

	@Override
	public void unLoadEngineMenu() {
		// Unloads all four result menus whatever the play mode, so it does not need to know which
		// one step 10 loaded. Flag images stay loaded, since unLoadEngineImages ends with the
		// empty unLoadFlags.
		unLoadEngineImages();
		PauseMenu.getInstance().unload();
		PlayerSelection.getInstance().unload();
		BowlerSelection.getInstance().unload();
		FollowOnConfirmationMenu.getInstance().unload();
		OpponentFollowOnMenu.getInstance().unload();
		ObjectiveMenu.getInstance().unload();
		Multiplayer_ObjectiveMenu.getInstance().unload();
		NextBowlerMenu.getInstance().unload();
		Challenges_ResultMenu.getInstance().unload();
		QuickPlay_ResultMenu.getInstance().unload();
		TestMatchResultMenu.getInstance().unload();
		ResultMenu.getInstance().unload();
		WinLooseMenu.getInstance().unload();
		Multiplayer_WinLooseMenu.getInstance().unload();
		InningResultMenu.getInstance().unload();
		VersusScreen.getInstance().unload();
		BatsmanOutPopupMenu.getInstance().unload();
		NewBatsmanMenu.getInstance().unload();
		
		AutoPlayMenu.getInstance().unload();
	}

	@Override
	public void reset() {
		// Before the state switch, every call repositions the sale pop-up and calls
		// setadvertiseMentPosition. Canvas states 1, 2 and 6 to 26 each reset one menu, 3 defers
		// to the engine state, and 4 and 5 restart a loading count. A canvas state with no case
		// resets nothing.
		AllTeamProPopUp.getInstance().setSalePosition();
		setadvertiseMentPosition();
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		
		case 1:
			LanguageMenu.getInstance().reset();
			break;
		case 2:
			WorldOfCricketMainMenu.getInstance().reset();
			break;
		case 3:
			// In game: reset the menu of the current engine state
			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
			case 27:
				VersusMultiplayerScreen.getInstance().reset();
				break;
			case 29:
				PauseMenu.getInstance().reset();
				break;
			case 30:
				PlayerSelection.getInstance().reset();
				break;
			case 31:
				SoundManager.getInstance().playSound(15);
				ObjectiveMenu.getInstance().reset();
				break;
			case 32:
				SoundManager.getInstance().playSound(15);
				Multiplayer_ObjectiveMenu.getInstance().reset();
				break;
			case 33:
			case 49:
			case 50:
				SoundManager.getInstance().playSound(15);
				NextBowlerMenu.getInstance().reset();
				break;
			case 34:
				// The result menu is picked by play mode the same way as in loadEngineMenu step
				// 10. For modes 2, 0 and 3 the reset is skipped when the previous engine state was
				// 44, the state that resets InAppPurchaseMenu below, so coming back from that menu
				// keeps the result screen as it was. The fallback ResultMenu is reset even then.
				if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

					if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 44) {
						Challenges_ResultMenu.getInstance().reset();
					}
				}
				else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
					if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 44) {
						QuickPlay_ResultMenu.getInstance().reset();
					}
				}
				else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 44) {
						TestMatchResultMenu.getInstance().reset();
					}
				}
				else {
					ResultMenu.getInstance().reset();
				}
				break;
			case 35:
				VersusScreen.getInstance().reset();
				break;	
			case 36:
				UpgradeMenu.getInstance().reset();
				break;
			case 37:
				ChatMenu.getInstance().reset();
				BatsmanOutPopupMenu.getInstance().reset();
				break;
			case 38:

				ResetViewScreen.getInstance().reset();
				break;	
			case 39:
				BowlerSelection.getInstance().reset();
				break;
			case 40:
				InningResultMenu.getInstance().reset();
				break;
				
			case 41:
				WinLooseMenu.getInstance().reset();
				break;
			case 42:
				System.out.println("calling reset winloose menu 232323223");
				Multiplayer_WinLooseMenu.getInstance().reset();
				break;
			case 43:
				AutoPlayMenu.getInstance().reset();
				break;
			case 44:
				InAppPurchaseMenu.getInstance().reset();
				break;	
			case 45:
				AllTeamUpgradeMenu.getInstance().reset();
				break;
			case 47:
				FollowOnConfirmationMenu.getInstance().reset();
				break;	
			case 48:
				OpponentFollowOnMenu.getInstance().reset();
				break;	
			case 52:
				VersusMultiplayerScreen.getInstance().reset();
				break;	
			}
			break;
		case 4:
			// Canvas state 4 silences sound and music, refreshes tipCount from storage and chooses
			// StringConstant.currentTip. It then loads the loading images and sets the loading
			// count back to 0. The storage read comes first so that a count saved in an earlier
			// launch decides whether the fixed upgrade tips are still due.
			SoundManager.getInstance().stopSoundAndMusic(false);
			loadTipCount();
			
			// The first three visits show UPGRADE_TIPS[0], [1] and [2] in order, saving the count
			// after each so a restart continues from the next tip instead of repeating. From
			// tipCount 3 on, the turn counters decide. For example, tipChanger 0 with
			// internalTipChanger 0 gives UPGRADE_TIPS[1]. The next visit (tipChanger 1) gives a
			// random batting tip if the user is batting, otherwise a random bowling tip. The visit
			// after that (tipChanger 2, internalTipChanger 1) gives UPGRADE_TIPS[2].
			if (tipCount < 3) {
				StringConstant.currentTip = StringConstant.UPGRADE_TIPS[tipCount];
				tipCount++;
				saveTipCount();
			}
			else {
				if (MenuHandler.tipChanger % 2 == 0) {

					if (internalTipChanger % 2 == 0) {
						StringConstant.currentTip = StringConstant.UPGRADE_TIPS[1];
					}
					else {
						StringConstant.currentTip = StringConstant.UPGRADE_TIPS[2];
					}
					// internalTipChanger moves only on even turns, so UPGRADE_TIPS[1] and [2]
					// alternate among the upgrade turns: turns 0, 2 and 4 show [1], [2], [1].
					internalTipChanger++;
					if (MenuHandler.internalTipChanger >= 50) {

						MenuHandler.internalTipChanger = 0;
					}

				}
				else if (Constants.IS_USER_BATTING == true) {
					StringConstant.currentTip = StringConstant.BATTING_TIPS[WorldOfCricketProjectHelper
							.getRandomNumber(0, StringConstant.BATTING_TIPS.length)];
				}
				else {
					StringConstant.currentTip = StringConstant.BOWLING_TIPS[WorldOfCricketProjectHelper
							.getRandomNumber(0, StringConstant.BOWLING_TIPS.length)];
				}

				// tipChanger advances after every visit past the first three, whichever branch
				// ran, so upgrade tips and batting or bowling tips keep taking turns.
				MenuHandler.tipChanger++;
				if (MenuHandler.tipChanger >= 50) {

					MenuHandler.tipChanger = 0;
				}

			}
			
			loadLoadingImages();
			WorldOfCricketCanvas.getInstance().setLoadingCount(0);
			break;

		case 5:
			// Canvas state 5 does the same silencing and image loading as state 4 but picks no
			// tip, and it calls setMenuLoadingCount rather than setLoadingCount.
			SoundManager.getInstance().stopSoundAndMusic(false);
			loadLoadingImages();
			WorldOfCricketCanvas.getInstance().setMenuLoadingCount(0);
			break;
		case 6:
			MatchSettingMenu.getInstance().reset();
			break;
		case 7:
			SingleTeamSelection.getInstance().reset();
			break;
		case 8:
			FixtureMenu.getInstance().reset();
			break;	
		case 9:			
			TeamSelection.getInstance().reset();
			
			break;
		case 10:
			TossMenu.getInstance().reset();
			break;
		case 11:
			WonTossMenu.getInstance().reset();
			break;
		case 12:
			LossTossMenu.getInstance().reset();
			break;

		case 13:
			ChallengeMenuMainMode.getInstance().reset();
			break;
		case 14:
			ChallengeMenuSubMode.getInstance().reset();
			break;
		case 15:
			WorldCupMatchScreenMenu.getInstance().reset();
			break;	
		case 16:
			StandingsMenu.getInstance().reset();
			break;	
		case 17:
			ConfirmationPopup.getInstance().reset();
			break;
		case 18:
			TournamentSelectionMode.getInstance().reset();
			break;
		case 19:
			MatchSeriesMenu.getInstance().reset();
			break;
		case 20:
			MatchSeriesVictoryMenu.getInstance().reset();
			break;
		case 21:
			InAppPurchaseMenu.getInstance().reset();
			break;	
		case 22:
			DailyRewardsMenu.getInstance().reset();
			break;	
		case 23:
			UpgradeMenu.getInstance().reset();
			break;	
		case 24:
			AllTeamUpgradeMenu.getInstance().reset();
			break;	
		case 25:
			TournamentWinLooseMenu.getInstance().reset();
			break;
		case 26:
			PlayerProfileScreen.getInstance().reset();
			break;	
		}
	}

	private void setadvertiseMentPosition() {
		
	}

	/**
	 * Persists tipCount under "tipCount". It is called only after tipCount was below 3 and was
	 * incremented, so the stored value is at most 3.
	 */
	private void saveTipCount() {
		GlobalStorage.getInstance().addValue("tipCount", tipCount);
	}

	/**
	 * Reads the stored count back when one exists and casts it to Integer. With no stored value
	 * yet, the static tipCount, which starts at 0, is kept. It runs at each state-4 reset, so the
	 * stored value takes priority over the in-memory one.
	 */
	private void loadTipCount() {
		if(GlobalStorage.getInstance().getValue("tipCount") != null) {
			tipCount = (Integer) GlobalStorage.getInstance().getValue("tipCount");
		}
	}

	/**
	 * Loads both loading images and centres the circle. Subtraction binds tighter than the shift,
	 * so each coordinate is (screen size minus image size) halved: a 480-wide screen and a 64-wide
	 * circle give loadingX = 208. The sizes are read after loadImage in this same method.
	 */
	private void loadLoadingImages() {
		Constants.LOADING_CIRCLE.loadImage();
		Constants.LOADING_SQUARE.loadImage();

		MenuHandler.loadingX = Constants.SCREEN_WIDTH - Constants.LOADING_CIRCLE.getWidth() >> 1;
		MenuHandler.loadingY = Constants.SCREEN_HEIGHT - Constants.LOADING_CIRCLE.getHeight() >> 1;
	}

	public void unLoadLoadingImages() {
		Constants.LOADING_CIRCLE.loadImage();
		Constants.LOADING_SQUARE.loadImage();
	}
	


	// Load canvas images
	private void loadCanvasImages() {
		Constants.MENU_BG.loadImage();
		Constants.EXIT.loadImage();
		Constants.GAME_LOGO.loadImage();
		Constants.SETTING_CONTROL_BG.loadImage();
		Constants.SETTING_ICON.loadImage();
		Constants.SHARE_ICON.loadImage();
		Constants.FACEBOOK_LIKE_MENU_ICON.loadImage();
		Constants.GOOGLE_PLAY_SIGN_IN_ICON.loadImage();
		Constants.GIFT_BOX_ICON.loadImage();
		Constants.STEDIUM_IMG_KOLKOTTA.loadImage();
		Constants.STEDIUM_IMG_MUMBAI.loadImage();
		Constants.STEDIUM_IMG_MELBOURNE.loadImage();
		Constants.OVER_COUNT_LOCK_IMAGE.loadImage();
		Constants.STEDIUM_DOWNLAOD_IMAGE.loadImage();
		
		//Tournament
		Constants.WorldCupTournament_IMAGE.loadImage();
		Constants.T20WorldCupTournament_IMAGE.loadImage();
		Constants.ChampionCupTournament_IMAGE.loadImage();
		Constants.AsiaCupODITournament_IMAGE.loadImage();
		Constants.AsiaCupT20Tournament_IMAGE.loadImage();
		
		
		
		
		Constants.CHAKRA.loadImage();
		loadFlags();

	}

	// unLoad canvas images
	private void unLoadCanvasImages() {
		// Clears each image that loadCanvasImages loads. CHAKRA is also loaded by engine image
		// case 4, but of the two unload methods only this one clears it.
		Constants.MENU_BG.clear();
		Constants.EXIT.clear();
		Constants.GAME_LOGO.clear();
		Constants.SETTING_CONTROL_BG.clear();
		Constants.SETTING_ICON.clear();
		Constants.SHARE_ICON.clear();
		Constants.FACEBOOK_LIKE_MENU_ICON.clear();
		Constants.GOOGLE_PLAY_SIGN_IN_ICON.clear();
		Constants.GIFT_BOX_ICON.clear();
		Constants.STEDIUM_IMG_MUMBAI.clear();
		Constants.STEDIUM_IMG_KOLKOTTA.clear();
		Constants.STEDIUM_IMG_MELBOURNE.clear();
		Constants.OVER_COUNT_LOCK_IMAGE.clear();
		Constants.STEDIUM_DOWNLAOD_IMAGE.clear();
		Constants.WorldCupTournament_IMAGE.clear();
		Constants.T20WorldCupTournament_IMAGE.clear();
		Constants.ChampionCupTournament_IMAGE.clear();
		Constants.AsiaCupODITournament_IMAGE.clear();
		Constants.AsiaCupT20Tournament_IMAGE.clear();
		Constants.CHAKRA.clear();
		
		

		unLoadFlags();
		
	}
	
	

	/**
	 * Accepts index 0 to 4; any other value, including the 5 passed by loadEngineMenu, loads
	 * nothing. Case 0 points the four pitch backgrounds at the file set for the chosen stadium
	 * before loading them. Stadium id 1 selects the "_2" files, id 2 the "_3" files, and any other
	 * id, for example 0, the plain files. The names are set before loadImage in the same case, so
	 * the load uses the chosen set.
	 */
	private void loadEngineImages(int index) {
		switch (index) {
		case 0:
			if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {

				Constants.GAME_BG1.setImageName("pitch1_2.jpg");
				Constants.GAME_BG2.setImageName("pitch2_2.jpg");
				Constants.GAME_BG3.setImageName("pitch3_2.jpg");
				Constants.GAME_BG4.setImageName("pitch4_2.jpg");

			}
			else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {

				Constants.GAME_BG1.setImageName("pitch1_3.jpg");
				Constants.GAME_BG2.setImageName("pitch2_3.jpg");
				Constants.GAME_BG3.setImageName("pitch3_3.jpg");
				Constants.GAME_BG4.setImageName("pitch4_3.jpg");

			}
			else {

				Constants.GAME_BG1.setImageName("pitch1.jpg");
				Constants.GAME_BG2.setImageName("pitch2.jpg");
				Constants.GAME_BG3.setImageName("pitch3.jpg");
				Constants.GAME_BG4.setImageName("pitch4.jpg");

			}

			Constants.GAME_BG1.loadImage();
			Constants.GAME_BG2.loadImage();
			Constants.GAME_BG3.loadImage();
			Constants.GAME_BG4.loadImage();
			
			
			break;
		case 1:

			Constants.DIAL_CIRCLE.loadImage();
			Constants.DIAL_ARROW.loadImage();
			
			
			break;
		case 2:

			Constants.GAME_BUTTONS_BG_IMAGE.loadImage();
			Constants.GAME_BUTTONS_SEL_BG_IMAGE.loadImage();
			Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.loadImage();
			Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.loadImage();
			
			break;
		case 3:

			Constants.GAME_BUTTONS_ICON_RUN.loadImage();
			Constants.GAME_BUTTONS_ICON_RUN_STOP.loadImage();
			Constants.TIMING_ARROW.loadImage();
			Constants.SOUND_BUTTON_BG.loadImage();
			Constants.SOUND_BUTTON_SELECTION_BG.loadImage();
			Constants.PAUSE.loadImage();

			Constants.HELP_ICON.loadImage();
			Constants.HELP_ARROW.loadImage();
			Constants.SOUND_ON.loadImage();
			Constants.SOUND_OFF.loadImage();
			Constants.MUSIC_ON.loadImage();
			Constants.MUSIC_OFF.loadImage();
			Constants.RESUME.loadImage();

			Constants.RUN_4.loadImage();
			Constants.RUN_6.loadImage();
			Constants.RUN_50.loadImage();
			Constants.RUN_100.loadImage();
			
			Constants.IMG_PROFILE_PIC.loadImage();
			Constants.TIMER_PIC.loadImage();
			
			break;
		case 4:
			Constants.CHAKRA.loadImage();
			break;
		}
	}

	/**
	 * Clears the images loaded by loadEngineImages cases 0 to 3 and leaves CHAKRA from case 4 in
	 * memory. The pitch backgrounds are cleared through the same constants whatever names were
	 * set, so whichever stadium set was loaded is released.
	 */
	private void unLoadEngineImages() {

		Constants.GAME_BG1.clear();
		Constants.GAME_BG2.clear();
		Constants.GAME_BG3.clear();
		Constants.GAME_BG4.clear();

		Constants.HELP_ICON.clear();
		Constants.HELP_ARROW.clear();
		Constants.PAUSE.clear();
		Constants.SOUND_ON.clear();
		Constants.SOUND_OFF.clear();
		Constants.MUSIC_ON.clear();
		Constants.MUSIC_OFF.clear();
		Constants.RESUME.clear();

		Constants.SOUND_BUTTON_BG.clear();
		Constants.SOUND_BUTTON_SELECTION_BG.clear();

		Constants.DIAL_CIRCLE.clear();

		Constants.DIAL_ARROW.clear();

		Constants.GAME_BUTTONS_BG_IMAGE.clear();
		Constants.GAME_BUTTONS_SEL_BG_IMAGE.clear();
		Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.clear();
		Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.clear();

		Constants.GAME_BUTTONS_ICON_RUN.clear();

		Constants.GAME_BUTTONS_ICON_RUN_STOP.clear();

		Constants.TIMING_ARROW.clear();

		Constants.RUN_4.clear();
		Constants.RUN_6.clear();
		Constants.RUN_50.clear();
		Constants.RUN_100.clear();
		
		Constants.IMG_PROFILE_PIC.clear();
		Constants.TIMER_PIC.clear();

		unLoadFlags();

	}
	
	/**
	 * Loads the upgrade, purchase, combo pack, daily reward and pro pop-up menus. Neither
	 * unLoadCanvasMenu nor unLoadEngineMenu unloads them, so once loaded they stay available both
	 * in menus and during a match.
	 */
	public void loadPermenentMenu() {
		
		AllTeamUpgradeMenu.getInstance().load();
		UpgradeMenu.getInstance().load();
		
		InAppPurchaseMenu.getInstance().load();
		ComboPackPurchaseMenu.getInstance().load();
		DailyRewardsMenu.getInstance().load();
		AllTeamProPopUp.getInstance().load();
		
	}

	/**
	 * Loads the shared button, coin-pack, offer and store images, which neither unload method
	 * clears, and then all flags through loadFlags.
	 */
	public void loadPermenentImages() {
		
		Constants.VIDEO_AD_MENU_ICON.loadImage();
		
		
		Constants.BUTTON_BG.loadImage();
		Constants.BUTTON_BG_SELECTION.loadImage();
		Constants.NEXT.loadImage();
		Constants.REPLAY.loadImage();
		Constants.BACK.loadImage();
		Constants.HOME.loadImage();
		Constants.COIN_PACK_0.loadImage();
		Constants.COIN_PACK_1.loadImage();
		Constants.COIN_PACK_2.loadImage();
		Constants.COIN_PACK_3.loadImage();
		Constants.COIN_PACK_4.loadImage();
		Constants.COMBO_PACK.loadImage();
		Constants.TAPJOY_ICON.loadImage();
		Constants.FACEBOOK_ICON.loadImage();
		Constants.FREE_COINS_VIDEO_ICON.loadImage();
		Constants.REMOVE_ADS_ICON.loadImage();
		Constants.SUPER_COMBO_STRIP.loadImage();
		Constants.SUPER_COMBO_INFO.loadImage();
		Constants.INFO_BLUE_IMG.loadImage();
		Constants.BONUS_STRIP.loadImage();
		Constants.STORE_ICON.loadImage();
		Constants.OFFER_CARD.loadImage();
		Constants.CROSS_IMG.loadImage();
		
		loadFlags();
	}

	
	/**
	 * Loads all sixteen flags, then takes FLAG_WIDTH and FLAG_HEIGHT from the India flag alone;
	 * both values are updated on every call.
	 */
	private void loadFlags() {
		Constants.FLAG_AUSTRALIA.loadImage();
		Constants.FLAG_BANGLADESH.loadImage();
		Constants.FLAG_ENGLAND.loadImage();
		Constants.FLAG_INDIA.loadImage();
		Constants.FLAG_NETHERLAND.loadImage();
		Constants.FLAG_PAKISTAN.loadImage();
		Constants.FLAG_SOUTH_AFRICA.loadImage();
		Constants.FLAG_AFGHANISTAN.loadImage();
		Constants.FLAG_CANADA.loadImage();
		Constants.FLAG_NEWZEALAND.loadImage();
		Constants.FLAG_KENYA.loadImage();
		Constants.FLAG_SCOTLAND.loadImage();
		Constants.FLAG_SRILANKA.loadImage();
		Constants.FLAG_UAE.loadImage();
		Constants.FLAG_WESTINDIES.loadImage();
		Constants.FLAG_ZIMBABWE.loadImage();
		
		Constants.FLAG_WIDTH = Constants.FLAG_INDIA.getWidth();
		Constants.FLAG_HEIGHT = Constants.FLAG_INDIA.getHeight();
	}


	// Flags are kept in memory
	private void unLoadFlags() {
	}

	/**
	 * Loads one flag by country id, from 0 (India) to 15 (UAE). The id order differs from the
	 * order in loadFlags: id 7 is Sri Lanka and id 8 West Indies. An id outside 0 to 15 loads
	 * nothing. This method never updates FLAG_WIDTH or FLAG_HEIGHT.
	 */
	public void loadFlagImage(int countryId) {

		switch (countryId) {
			case 0:
				Constants.FLAG_INDIA.loadImage();
				break;
			case 1:
				Constants.FLAG_PAKISTAN.loadImage();
				break;
			case 2:
				Constants.FLAG_AUSTRALIA.loadImage();
				break;
			case 3:
				Constants.FLAG_BANGLADESH.loadImage();
				break;
			case 4:
				Constants.FLAG_ENGLAND.loadImage();
				break;
			case 5:  
				Constants.FLAG_NETHERLAND.loadImage();
				break;
			case 6:
				Constants.FLAG_SOUTH_AFRICA.loadImage();
				break;
			case 7:
				Constants.FLAG_SRILANKA.loadImage();
				break;
			case 8:
				Constants.FLAG_WESTINDIES.loadImage();
				break;
			case 9:
				Constants.FLAG_ZIMBABWE.loadImage();
				break;
			case 10:
				Constants.FLAG_AFGHANISTAN.loadImage();
				break;
			case 11:
				Constants.FLAG_CANADA.loadImage();
				break;
			case 12:
				Constants.FLAG_NEWZEALAND.loadImage();
				break;
			case 13:
				Constants.FLAG_KENYA.loadImage();
				break;
			case 14:
				Constants.FLAG_SCOTLAND.loadImage();
				break;
			case 15:
				Constants.FLAG_UAE.loadImage();
				break;
		}

	}

	/**
	 * Each container accessor below stores or returns one field without copying or checking it, so
	 * passing null clears the stored reference.
	 */
	public void setWatchVideoContainer(ScrollableContainer watchVideoContainer) {
		this.watchVideoContainer = watchVideoContainer;
	}

	public ScrollableContainer getWatchVideoContainer() {
		return watchVideoContainer;
	}

	/**
	 * The constructor is public, so an object made with new MenuHandler() holds its own container
	 * fields, separate from those of the getInstance object. The static tip counters and loading
	 * position are shared by both.
	 */
	public MenuHandler() {
	}

	/**
	 * Stored for other code to read; this class itself never uses the main-menu container.
	 */
	public void setMainMenuContainer(ScrollableContainer mainMenuContainer) {
		this.mainMenuContainer = mainMenuContainer;
	}

	public ScrollableContainer getMainMenuContainer() {
		return mainMenuContainer;
	}

	public void setPauseMenuContainer(ScrollableContainer pauseMenuContainer) {
		this.pauseMenuContainer = pauseMenuContainer;
	}

	public ScrollableContainer getPauseMenuContainer() {
		return pauseMenuContainer;
	}

	public ScrollableContainer getMatchSettingMenuContainer() {
		return matchSettingMenuContainer;
	}

	public void setMatchSettingMenuContainer(ScrollableContainer matchSettingMenuContainer) {
		this.matchSettingMenuContainer = matchSettingMenuContainer;
	}

	public void setTeamSelectionMenuContainer(ScrollableContainer teamSelectionMenuContainer) {
		this.teamSelectionMenuContainer = teamSelectionMenuContainer;
	}

	public ScrollableContainer getTeamSelectionMenuContainer() {
		return teamSelectionMenuContainer;
	}

	public void setPlayerSelectionMenuContainer(ScrollableContainer playerSelectionMenuContainer) {
		this.playerSelectionMenuContainer = playerSelectionMenuContainer;
	}

	public ScrollableContainer getPlayerSelectionMenuContainer() {
		return playerSelectionMenuContainer;
	}

	public void setTossMenuContainer(ScrollableContainer tossMenuContainer) {
		this.tossMenuContainer = tossMenuContainer;
	}

	public ScrollableContainer getTossMenuContainer() {
		return tossMenuContainer;
	}

	public void setWonTossMenuContainer(ScrollableContainer wonTossMenuContainer) {
		this.wonTossMenuContainer = wonTossMenuContainer;
	}

	public ScrollableContainer getWonTossMenuContainer() {
		return wonTossMenuContainer;
	}

	public void setLossTossMenuContainer(ScrollableContainer lossTossMenuContainer) {
		this.lossTossMenuContainer = lossTossMenuContainer;
	}

	public ScrollableContainer getLossTossMenuContainer() {
		return lossTossMenuContainer;
	}

	/**
	 * This setter and the matching getter further down write and read the same
	 * challengesMenuMainModeContainer field.
	 */
	public void setChallengesMenuMainModeContainer(ScrollableContainer challengesMenuMainModeContainer) {
		this.challengesMenuMainModeContainer = challengesMenuMainModeContainer;
	}

	public ScrollableContainer getGooglePlayServiceMenuContainer() {
		return googlePlayServiceMenuContainer;
	}

	public void setGooglePlayServiceMenuContainer(ScrollableContainer googlePlayServiceMenuContainer) {
		this.googlePlayServiceMenuContainer = googlePlayServiceMenuContainer;
	}

	public ScrollableContainer getExitMenuContainer() {
		return exitMenuContainer;
	}

	public void setExitMenuContainer(ScrollableContainer exitMenuContainer) {
		this.exitMenuContainer = exitMenuContainer;
	}

	public ScrollableContainer getSettingMenuContainer() {
		return settingMenuContainer;
	}

	public void setSettingMenuContainer(ScrollableContainer settingMenuContainer) {
		this.settingMenuContainer = settingMenuContainer;
	}

	public ScrollableContainer getChallengesMenuMainModeContainer() {
		return challengesMenuMainModeContainer;
	}

	public void setChallengesMenuSubModeContainer(ScrollableContainer challengesMenuSubModeContainer) {
		this.challengesMenuSubModeContainer = challengesMenuSubModeContainer;
	}

	public ScrollableContainer getChallengesMenuSubModeContainer() {
		return challengesMenuSubModeContainer;
	}

	public void setObjectiveMenuContainer(ScrollableContainer objectiveMenuContainer) {
		this.objectiveMenuContainer = objectiveMenuContainer;
	}

	public ScrollableContainer getObjectiveMenuContainer() {
		return objectiveMenuContainer;
	}

	public ScrollableContainer getMultiPlayer_objectiveMenuContainer() {
		return multiPlayer_objectiveMenuContainer;
	}
	public void setMultiPlayer_objectiveMenuContainer(ScrollableContainer multiPlayer_objectiveMenuContainer) {
		this.multiPlayer_objectiveMenuContainer = multiPlayer_objectiveMenuContainer;
	}
	/*****
	 * @param ScrollableContainer
	 *            nextBowlerMenuContainer
	 */
	public void setNextBowlerMenuContainer(ScrollableContainer nextBowlerMenuContainer) {
		this.nextBowlerMenuContainer = nextBowlerMenuContainer;
	}

	/*****
	 * @return ScrollableContainer nextBowlerMenuContainer
	 */
	public ScrollableContainer getNextBowlerMenuContainer() {
		return nextBowlerMenuContainer;
	}

	/**
	 * The field name starts with a capital Q and the parameter shadows it, so the this. prefix is
	 * what writes the field rather than the parameter.
	 */
	public void setQuickplay_resultMenuContainer(ScrollableContainer Quickplay_resultMenuContainer) {
		this.Quickplay_resultMenuContainer = Quickplay_resultMenuContainer;
	}

	/* @return ScrollableContainer Quickplay_resultMenuContainer */
	public ScrollableContainer getQuickplay_resultMenuContainer() {
		return Quickplay_resultMenuContainer;
	}

	/******
	 * @param ScrollableContainer
	 *            challeage_resultMenuContainer
	 */
	public void setChalleage_resultMenuContainer(ScrollableContainer challeage_resultMenuContainer) {
		this.challeage_resultMenuContainer = challeage_resultMenuContainer;
	}

	/******
	 * Vaule of challeage_resultMenuContainer
	 * @return the challeage_resultMenuContainer
	 */
	public ScrollableContainer getChalleage_resultMenuContainer() {
		return challeage_resultMenuContainer;
	}

	public void setResultMenuContainer(ScrollableContainer resultMenuContainer) {
		this.resultMenuContainer = resultMenuContainer;
	}

	public ScrollableContainer getResultMenuContainer() {
		return resultMenuContainer;
	}

	/***********
	 * @return the batsmanOutPopupMenuContaint
	 */
	public ScrollableContainer getBatsmanOutPopupMenuContainer() {
		return batsmanOutPopupMenuContainer;
	}

	/***********
	 * Set Value of batsmanOutPopupMenuContaint
	 * @param batsmanOutPopupMenuContainer
	 *            the batsmanOutPopupMenuContainer to set
	 */
	public void setBatsmanOutPopupMenuContainer(ScrollableContainer batsmanOutPopupMenuContainer) {
		this.batsmanOutPopupMenuContainer = batsmanOutPopupMenuContainer;
	}

	/******
	 * @param newBatsmanContainer
	 *            the newBatsmanContainer to set
	 */
	public void setNewBatsmanContainer(ScrollableContainer newBatsmanContainer) {
		this.newBatsmanContainer = newBatsmanContainer;
	}

	/*******
	 * @return the newBatsmanContainer
	 */
	public ScrollableContainer getNewBatsmanContainer() {
		return newBatsmanContainer;
	}

	public void setSingleTeamSelectionMenuContainer(ScrollableContainer singleTeamSelectionMenuContainer) {
		this.singleTeamSelectionMenuContainer = singleTeamSelectionMenuContainer;
	}

	public ScrollableContainer getSingleTeamSelectionMenuContainer() {
		return singleTeamSelectionMenuContainer;
	}

	/**
	 * @return the worldCupMatchScreenContainer
	 */
	public ScrollableContainer getWorldCupMatchScreenContainer() {
		// The matching setter for this field appears further down, after the player profile
		// accessors.
		return worldCupMatchScreenContainer;
	}

	
	/*******
	 * @return the playerProfileMenuContainer
	 */
	public ScrollableContainer getPlayerProfileMenuContainer() {
		return playerProfileMenuContainer;
	}

	/*******
	 * Set Value of playerProfileMenuContainer
	 * @param playerProfileMenuContainer
	 *            the playerProfileMenuContainer to set
	 */
	public void setPlayerProfileMenuContainer(ScrollableContainer playerProfileMenuContainer) {
		this.playerProfileMenuContainer = playerProfileMenuContainer;
	}

	/**
	 * Set Value of worldCupMatchScreenContainer
	 * @param worldCupMatchScreenContainer
	 *            the worldCupMatchScreenContainer to set
	 */
	public void setWorldCupMatchScreenContainer(ScrollableContainer worldCupMatchScreenContainer) {
		this.worldCupMatchScreenContainer = worldCupMatchScreenContainer;
	}

	public void setFixtureMenuContainer(ScrollableContainer fixtureMenuContainer) {
		this.fixtureMenuContainer = fixtureMenuContainer;
	}

	public ScrollableContainer getFixtureMenuContainer() {
		return fixtureMenuContainer;
	}
	
	public ScrollableContainer getStandingMenuContainer() {
		return standingMenuContainer;
	}

	public void setStandingMenuContainer(ScrollableContainer standingMenuContainer) {
		this.standingMenuContainer = standingMenuContainer;
	}
	/********
	 * @param upgrademenu
	 *            the upgrademenu to set
	 */
	public void setUpgrademenu(ScrollableContainer upgrademenu) {
		// Stored as upgrademenu, without the Container suffix the other fields use; UpgradeMenu
		// itself is loaded by loadPermenentMenu, not through this field.
		this.upgrademenu = upgrademenu;
	}

	/*******
	 * @return the upgrademenu
	 */
	public ScrollableContainer getUpgrademenu() {
		return upgrademenu;
	}
	/**
	 * Separate from the ConfirmationPopup singleton loaded in canvas step 2; loading that menu
	 * does not set this field.
	 */
	public ScrollableContainer getConfirmationPopup() {
		return confirmationPopup;
	}

	public void setConfirmationPopup(ScrollableContainer confirmationPopup) {
		this.confirmationPopup = confirmationPopup;
	}
	
	public void setBowlerSelectionMenuContainer(ScrollableContainer bowlerSelectionMenuContainer) {
		this.bowlerSelectionMenuContainer = bowlerSelectionMenuContainer;
	}

	public ScrollableContainer getBowlerSelectionMenuContainer() {
		return bowlerSelectionMenuContainer;
	}
	public void setFirstInningResultMenuContainer(ScrollableContainer firstInningResultMenuContainer) {
		this.firstInningResultMenuContainer = firstInningResultMenuContainer;
	}

	public ScrollableContainer getFirstInningResultMenuContainer() {
		return firstInningResultMenuContainer;
	}
	
	public void setWinLooseMenuContainer(ScrollableContainer winLooseMenuContainer) {
		this.winLooseMenuContainer = winLooseMenuContainer;
	}

	public ScrollableContainer getWinLooseMenuContainer() {
		return winLooseMenuContainer;
	}
	public void setMultiplayer_winLooseMenuContainer(ScrollableContainer multiplayer_winLooseMenuContainer) {
		this.multiplayer_winLooseMenuContainer = multiplayer_winLooseMenuContainer;
	}

	public ScrollableContainer getMultiplayer_winLooseMenuContainer() {
		return multiplayer_winLooseMenuContainer;
	}
	public ScrollableContainer getAutoplayContainer() {
		return autoplayContainer;
	}

	public void setAutoplayContainer(ScrollableContainer autoplayContainer) {
		this.autoplayContainer = autoplayContainer;
	}
	/**
	 * Canvas state 21 and engine state 44 both reset the InAppPurchaseMenu singleton, not this
	 * field, which only changes through its setter.
	 */
	public ScrollableContainer getInAppPurchaseMenuContainer() {
		return inAppPurchaseMenuContainer;
	}

	public void setInAppPurchaseMenuContainer(ScrollableContainer inAppPurchaseMenuContainer) {
		this.inAppPurchaseMenuContainer = inAppPurchaseMenuContainer;
	}

	public void setTournamentSelectionContainer(ScrollableContainer tournamentSelectionContainer) {
		this.tournamentSelectionContainer = tournamentSelectionContainer;
	}

	public ScrollableContainer getTournamentSelectionContainer() {
		return tournamentSelectionContainer;
	}

	/*******
	 * @param matchSeriesMenuContainer
	 *            the matchSeriesMenuContainer to set
	 */
	public void setMatchSeriesMenuContainer(ScrollableContainer matchSeriesMenuContainer) {
		this.matchSeriesMenuContainer = matchSeriesMenuContainer;
	}

	/********
	 * @return the matchSeriesMenuContainer
	 */
	public ScrollableContainer getMatchSeriesMenuContainer() {
		return matchSeriesMenuContainer;
	}

	/********
	 * @param matchSeriesVictoryMenuContainer
	 *            the matchSeriesVictoryMenuContainer to set
	 */
	public void setMatchSeriesVictoryMenuContainer(ScrollableContainer matchSeriesVictoryMenuContainer) {
		this.matchSeriesVictoryMenuContainer = matchSeriesVictoryMenuContainer;
	}

	/*******
	 * @return the matchSeriesVictoryMenuContainer
	 */
	public ScrollableContainer getMatchSeriesVictoryMenuContainer() {
		return matchSeriesVictoryMenuContainer;
	}
	public ScrollableContainer getComboPackPurchseMenuContainer() {
		return comboPackPurchseMenuContainer;
	}

	public void setComboPackPurchseMenuContainer(ScrollableContainer comboPackPurchseMenuContainer) {
		this.comboPackPurchseMenuContainer = comboPackPurchseMenuContainer;
	}
	
	
	public ScrollableContainer getOversUnlockMenuContainer() {
		return oversUnlockMenuContainer;
	}

	public void setOversUnlockMenuContainer(ScrollableContainer oversUnlockMenuContainer) {
		this.oversUnlockMenuContainer = oversUnlockMenuContainer;
	}

	/********
	 * @param allPlayerUpgradeMenuContainer
	 *            the allPlayerUpgradeMenuContainer to set
	 */
	public void setAllPlayerUpgradeMenuContainer(ScrollableContainer allPlayerUpgradeMenuContainer) {
		this.allPlayerUpgradeMenuContainer = allPlayerUpgradeMenuContainer;
	}

	/****
	 * @return the allPlayerUpgradeMenuContainer
	 */
	public ScrollableContainer getAllPlayerUpgradeMenuContainer() {
		return allPlayerUpgradeMenuContainer;
	}

	public ScrollableContainer getDailyRewardsContainer() {
		return dailyRewardsContainer;
	}

	public void setDailyRewardsContainer(ScrollableContainer dailyRewardsContainer) {
		this.dailyRewardsContainer = dailyRewardsContainer;
	}
	
	

	/**
	 * TournamentWinLooseMenu is loaded in canvas step 12 and reset in canvas state 25,
	 * independently of the container held here.
	 */
	public void setTournamentWinLooseMenuContainer(ScrollableContainer tournamentWinLooseMenuContainer) {
		this.tournamentWinLooseMenuContainer = tournamentWinLooseMenuContainer;
	}

	public ScrollableContainer getTournamentWinLooseMenuContainer() {
		return tournamentWinLooseMenuContainer;
	}
	

	public void setLanguageMenuContainer(ScrollableContainer languageMenuContainer) {
		this.languageMenuContainer = languageMenuContainer;
	}

	public ScrollableContainer getLanguageMenuContainer() {
		return languageMenuContainer;
	}

	public void setTestMatchResultMenuContainer(ScrollableContainer testMatchResultMenuContainer) {
		this.testMatchResultMenuContainer = testMatchResultMenuContainer;
	}

	public ScrollableContainer getTestMatchResultMenuContainer() {
		return testMatchResultMenuContainer;
	}
	
	public void setFollowOnConfirmationMenuContainer(ScrollableContainer followOnConfirmationMenuContainer) {
		this.followOnConfirmationMenuContainer = followOnConfirmationMenuContainer;
	}

	public ScrollableContainer getFollowOnConfirmationMenuContainer() {
		return followOnConfirmationMenuContainer;
	}
	
	public void setOpponentFollowOnContainer(ScrollableContainer opponentFollowOnContainer) {
		this.opponentFollowOnContainer = opponentFollowOnContainer;
	}

	public ScrollableContainer getOpponentFollowOnContainer() {
		return opponentFollowOnContainer;
	}
	
	/**
	 * No load, unload or reset path in this class reads this container; only the setter and getter
	 * touch it.
	 */
	public void setMakeProContainer(ScrollableContainer makeProContainer) {
		this.makeProContainer = makeProContainer;
	}

	public ScrollableContainer getMakeProContainer() {
		return makeProContainer;
	}
	


}
