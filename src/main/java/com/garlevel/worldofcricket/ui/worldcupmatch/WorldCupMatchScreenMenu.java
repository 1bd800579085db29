/*
 * Drives the World Cup match screen: it loads a control tree from a layout file, fills it from the
 * current tournament's next or final match, and routes paint, touch and back presses by a
 * two-value state. With currentState at WORLDCUP_MATCH_SCREEN_STATE, input goes to the screen
 * container; with OVERS_UNLOCK_STATE, input goes to OversUnlockPopupMenu, which is painted over
 * the screen. Control taps reach one EventManager, which plays sound 17 and sets match overs and
 * difficulty on the tournament's MatchSettingInformation, opens a coin unlock dialog for locked
 * overs, or switches the canvas state. load must run before reset, and reset before the Next
 * button starts a match, because OnNextPressed only acts once paint has run since the last reset.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.confirmunlock.OversUnlockPopupMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuDifficultyLvlCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuOversCustCtrl;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.Locale;

/**
 * Singleton screen handler; the container it works on is held by MenuHandler rather than here, so
 * every method reaches it through MenuHandler.getInstance().getWorldCupMatchScreenContainer().
 */
public class WorldCupMatchScreenMenu implements MenuInterface{
	
	/**
	 * The two values of currentState; any other value makes paint, the pointer methods and
	 * OnBackPressed do nothing.
	 */
	public static final int WORLDCUP_MATCH_SCREEN_STATE = 0 ;
	public static final int OVERS_UNLOCK_STATE = 1;
	
	private static WorldCupMatchScreenMenu instance;
	
	private WorldCupMatchScreenMenu() {
		
	}
	
	private boolean isSaved = true;
	
	/**
	 * Creates the single instance on the first call and returns the same one afterwards, so
	 * currentState and isPainting carry over between visits to the screen.
	 */
	public static WorldCupMatchScreenMenu getInstance() {
		if (instance == null) {
			instance = new WorldCupMatchScreenMenu();
		}
		return instance;
	}

	@Override
	public void update() {
		if(isSaved) {
			isSaved = true;
		}
		
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Set on every paint and cleared in reset; OnNextPressed ignores taps until the screen has
		// been painted at least once since the last reset.
		isPainting = true;
		switch (currentState) {
		case WORLDCUP_MATCH_SCREEN_STATE:
			// Shifting right by one halves the screen size, so the background is drawn at the
			// screen centre.
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1, 80, paint);
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().paintUI(canvas, paint);
			break;
		case OVERS_UNLOCK_STATE :
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1, 80, paint);
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().paintUI(canvas, paint);
			// In the unlock state the menu is still painted first, then covered by a full-screen
			// black fill so the popup drawn next sits on top of it.
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 180, Color.BLACK, canvas, paint);
			OversUnlockPopupMenu.getInstance().paint(canvas, paint);
			break;
		default:
			break;
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		// Only one receiver gets each touch: while the popup is up, the screen container receives
		// no pointer events at all.
		switch (currentState) {
		case WORLDCUP_MATCH_SCREEN_STATE:
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerPressed(x, y);
			break;
		case OVERS_UNLOCK_STATE :
			OversUnlockPopupMenu.getInstance().pointerPressed(x, y);
			break;
		default:
			break;
		}
		
	}
	
	

	

	@Override
	public void pointerDragged(int x, int y) {
		switch (currentState) {
		case WORLDCUP_MATCH_SCREEN_STATE:
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerDragged(x, y);
			break;
		case OVERS_UNLOCK_STATE :
			OversUnlockPopupMenu.getInstance().pointerDragged(x, y);
			break;
		default:
			break;
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		switch (currentState) {
		case WORLDCUP_MATCH_SCREEN_STATE:
			MenuHandler.getInstance().getWorldCupMatchScreenContainer().pointerReleased(x, y);
			break;
		case OVERS_UNLOCK_STATE :
			OversUnlockPopupMenu.getInstance().pointerReleased(x, y);
			break;
		default:
			break;
		}
	}

	@Override
	public void load() {

		// Must come first, since every lookup below searches the container that loadContainer
		// stores in MenuHandler.
		loadContainer();
		
		// Control 37 is the title whose text reset later fills from the tournament cup name.
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37).setBgType(2);
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37).setBgColor(Constants.blueDarkColor);
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37).setAdditionalHeight(Util.getScaleValue(30, Constants.yScale));
		
		//load buttons animations
		((WorldCupMatchScreenCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), STANDING_BUTTON_ID)).load();
		((WorldCupMatchScreenCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), FIXTURES_BUTTON_ID)).load();
		((WorldCupMatchScreenCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), PLAY_BUTTON_ID)).load();
		// Control 44 is enlarged in both directions, and both extras are scaled by yScale.
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 44).setAdditionalHeight(Util.getScaleValue(30, Constants.yScale));
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 44).setAdditionalWidth(Util.getScaleValue(30, Constants.yScale));
		
		
		//setting difficulty level text size
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 19).setAdditionalHeight(Util.getScaleValue(25, Constants.yScale));
		Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20).setTopInBound(Util.getScaleValue(10, Constants.yScale));
		
		// Control 1 is also the anchor for getSponsorButtonX and getSponsorButtonY, so changing
		// its width weight moves the sponsor button too.
		Container cont = (Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 1);
		// Resource directories named lres or mres, compared without regard to case, get width
		// weight 98; every other directory gets 80.
		if(Resources.getResDirectory().equalsIgnoreCase("lres") ||Resources.getResDirectory().equalsIgnoreCase("mres")) {
			cont.setWidthWeight(98);
		}else {
			cont.setWidthWeight(80);
		}
		
		
		cont = (Container)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 19);
		cont.setAdditionalHeight(Util.getScaleValue(25, Constants.yScale));
		cont.setSizeSettingY(2);
		
	
		// Realigning after all size and bound changes makes the layout take them into account;
		// changes made after this call would need another realignment.
		Util.reallignContainer(MenuHandler.getInstance().getWorldCupMatchScreenContainer());
		
	
	}

	private void loadContainer() {
		
		try {
			// Font slot 0 and image slots 0 to 3 are filled before the layout file is parsed, so
			// they are already set when the controls are built.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, Constants.BUTTON_BG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.BUTTON_BG_SELECTION.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.BACK.getImage());
			ResourceManager.getInstance().setImageResource(3, Constants.NEXT.getImage());
			// The layout is designed for 1280 by 800 and scaled to the real screen size while
			// loading.
			ScrollableContainer conatiner = Util.loadContainer(
					GTantra.getFileByteData("/worldCupMatchScreen.menuex", CricketGameActivity.getInstance()),
					1280, 800, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, true);

			// Stores the new container in MenuHandler, replacing any earlier one, and attaches the
			// single event handler for all controls in it.
			MenuHandler.getInstance().setWorldCupMatchScreenContainer(conatiner);
			MenuHandler
					.getInstance()
					.getWorldCupMatchScreenContainer()
					.setEventManager(new EventManager() {

						@Override
						public void event(Event event) {
							// Only events with id 4 are acted on; any other event id is ignored,
							// and so is any source id not listed below.
							if (event.getEventId() == 4) {

								switch (event.getSource().getId()) {
								// Ids 45 and 46 are STANDING_BUTTON_ID and FIXTURES_BUTTON_ID;
								// both only switch the canvas state after the sound.
								case 45 :
									SoundManager.getInstance().playSound(17);
									WorldOfCricketCanvas.setWorldOfCricketCanvasState(16);
									break;
								case 46 :
									SoundManager.getInstance().playSound(17);
									WorldOfCricketCanvas.setWorldOfCricketCanvasState(8);
									break;
									
								case 47:
									SoundManager.getInstance().playSound(17);
									OnBackPressed();
									break;
								case 48:
									SoundManager.getInstance().playSound(17);
									OnNextPressed();
									break;
								// Controls 13 to 18 map to overs indices 0 to 5: an unlocked index
								// is selected at once, a locked one opens the confirmation dialog
								// instead and stays unselected until the purchase completes.
								case 13:
									//unlock overs at index 0
									if(Constants.getIsOverUnlockedToPlay(0)) {
										SoundManager.getInstance().playSound(17);
										TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(0);
									} else {
										// Every "4000" in the prompt text is replaced by the cost
										// for this index; for example a cost of 2500 turns "4000"
										// into "2500". replaceAll treats the pattern as a regular
										// expression, which for plain digits matches literally.
										String message = StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]);
										getAlerDialog(message, 0);
									}
									break;
								case 14:
									//unlock overs at index 1
									if(Constants.getIsOverUnlockedToPlay(1)) {
										SoundManager.getInstance().playSound(17);
										TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(1);
									} else {
										String message = StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]);
										getAlerDialog(message, 1);
									}
									break;
								case 15:
									//unlock overs at index 2
									if(Constants.getIsOverUnlockedToPlay(2)) {
										SoundManager.getInstance().playSound(17);
										TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(2);
									} else {
										String message = StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]);
										getAlerDialog(message, 2);
									}
									break;
								case 16:
									//unlock overs at index 3
									if(Constants.getIsOverUnlockedToPlay(3)) {
										SoundManager.getInstance().playSound(17);
										TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(3);
									} else {
										String message = StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
										getAlerDialog(message, 3);
									}
									break;
								case 17:
									//unlock overs at index 4
									if(Constants.getIsOverUnlockedToPlay(4)) {
										SoundManager.getInstance().playSound(17);
										TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(4);
									} else {
										String message = StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]);
										getAlerDialog(message, 4);
									}
									break;
								case 18:
									//unlock overs at index 5
									if(Constants.getIsOverUnlockedToPlay(5)) {
										SoundManager.getInstance().playSound(17);
										TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(5);
									} else {
										String message = StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]);
										getAlerDialog(message, 5);
									}
									break;
								// Controls 22, 23 and 24 set difficulty levels 0, 1 and 2 on the
								// current tournament's match settings.
								case 22:
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setDifficultylevel(0);
									break;
								case 23:
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setDifficultylevel(1);
									break;
								case 24:
									SoundManager.getInstance().playSound(17);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setDifficultylevel(2);
									break;
								default:
									break;
								}

							}
						}
					});


		} catch (Exception e) {
			// Any failure while loading is printed and not rethrown, so load continues with
			// whatever container MenuHandler holds.
			e.printStackTrace();
		}
	}


	
	@Override
	public void unload() {
		
		// After this, every method that looks up the container needs load to run again first.
		MenuHandler.getInstance().setWorldCupMatchScreenContainer(null);
		
	}

	@Override
	public void reset() {
		isPainting = false;
		Log.v("Jordan", "World match screen reset called ");
		// Builds the screen for either the next match or, when the tournament is over, the final,
		// and decides whether the result screen must be shown.
		boolean istournamentComplete = TournamentDiseigner.getCurrentTournament().isComplete();
		MatchSchedule matchSchedule  = null; 
		if(!istournamentComplete) {
			matchSchedule = TournamentDiseigner.getCurrentTournament().getCurrentMatchScheDule();
			// Completion is read again after fetching the current match schedule, so the rest of
			// reset uses the status as it stands after that call.
			istournamentComplete = TournamentDiseigner.getCurrentTournament().isComplete();
		} 
		if(istournamentComplete) {
			// When complete, the schedule shown comes from the knockout match index for 48; its
			// title, time and location fill the text controls below.
			matchSchedule = TournamentDiseigner.getCurrentTournament().getMatchofIndex(TournamentDiseigner.getCurrentTournament().getKnockOutMatchIndex(48));
		}
		int winningTeamId = -1;
		if(istournamentComplete) {
			// update the text views and buttons
			try {
				// Control 48 is the one whose tap calls OnNextPressed; it is hidden and left out
				// of its parent's wrap size, and any exception in these two calls is ignored.
				Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setVisible(false);
				Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setSkipParentWrapSizeCalc(true);
			} catch (Exception e) {
			}
			//get the final match winner and show it as both teams
			MatchSchedule finalMatchSchedule = (MatchSchedule) TournamentDiseigner.getCurrentTournament().getMatch_Sedule().get(TournamentDiseigner.getCurrentTournament().getTotalMatches() - 1);
			// The winner is read from the last entry of the match schedule list, at index
			// getTotalMatches() minus 1, and passed as both teams of the team info control.
			winningTeamId = finalMatchSchedule.getWonTeamID();
			
			((WorldCupMatchVsTeamInfoCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), MATCH_TEMA_INFO_ID)).reset(winningTeamId, winningTeamId);
		} else { // match is yet to be completed
			Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setVisible(true);
			Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 48).setSkipParentWrapSizeCalc(false);
			((WorldCupMatchVsTeamInfoCustomControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), MATCH_TEMA_INFO_ID)).reset(matchSchedule.getUserTeamId(), matchSchedule.getOpponentTeamID());
		}

		// Stored in a shared constant so other code can read the title of the match this screen
		// shows.
		Constants.CURRENT_MATCH_TITLE = matchSchedule.getMatchtittle(); 
        TextControl  txtControl  = null;
        
        //show 'final' only if the tournament is complete else 'upcoming match'
		if(istournamentComplete) {
			
			// Control 6 gets the final text when the tournament is complete and the upcoming text
			// otherwise; controls 6 and 38 are both hidden in the complete case.
			txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 6);
			txtControl.setFont(Constants.ARIAL_N);
			txtControl.setText(StringConstant.FINAL);
			txtControl.setPallate(25);
			txtControl.setSelectionPallate(25);
			
			txtControl.setVisible(false);
			
			txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 38);
			txtControl.setFont(Constants.ARIAL_B);
			txtControl.setText(Constants.CURRENT_MATCH_TITLE);
			txtControl.setPallate(25);
			txtControl.setSelectionPallate(25);
			txtControl.setVisible(false);
			
		} else {
			txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 6);
			txtControl.setFont(Constants.ARIAL_N);
			txtControl.setText(StringConstant.UPCOMING_MATCH);
			txtControl.setPallate(25);
			txtControl.setSelectionPallate(25);
			txtControl.setVisible(true);
			
			txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 38);
			txtControl.setFont(Constants.ARIAL_B);
			txtControl.setText(Constants.CURRENT_MATCH_TITLE);
			txtControl.setPallate(25);
			txtControl.setSelectionPallate(25);
			txtControl.setVisible(true);
		}
		
       //match time
       txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 42);
       txtControl.setFont(Constants.ARIAL_N);
       txtControl.setText(matchSchedule.getMatchTime());
       txtControl.setPallate(25);
       txtControl.setSelectionPallate(25);
       //location info
        txtControl =  (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 43);
        txtControl.setFont(Constants.ARIAL_N);
        txtControl.setText(matchSchedule.getMatchLoc());
        txtControl.setPallate(25);
        txtControl.setSelectionPallate(25);
        
        //modify localised strings
        txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11);
        txtControl.setFont(Constants.ARIAL_N);
        txtControl.setText(StringConstant.MATCH_SETTING_OVERS_TITLE);
        txtControl.setPallate(25);
        txtControl.setSelectionPallate(25);
        
        txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20);
        txtControl.setFont(Constants.ARIAL_N);
        txtControl.setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);
        txtControl.setPallate(25);
        txtControl.setSelectionPallate(25);
        
        // Control 37 shows the cup name for CURRENT_TOURNAMENT_STATE, upper-cased with Locale.US
        // so the result does not depend on the device locale.
        txtControl = (TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 37);
        txtControl.setFont(Constants.ARIAL_B);
        txtControl.setText(TournamentDiseigner.getTournamentCups()[Constants.CURRENT_TOURNAMENT_STATE].toUpperCase(Locale.US));
        txtControl.setPallate(0);
        txtControl.setSelectionPallate(0);
        
       //reset difficultity label
		Container continar = (Container) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 21);
		// Difficulty controls in container 21 are each reset to a level number.
		for (int i = 0; i < continar.getSize(); i++) {
			MatchSettingMenuDifficultyLvlCustCtrl matchSettingMenuDifficultyLvlCustCtrl = (MatchSettingMenuDifficultyLvlCustCtrl) continar.getChild(i);
			
			// With fewer than three children, child 0 keeps level 0 and later children skip one
			// level; for example two children are reset to levels 0 and 2.
			if(continar.getSize() < 3) {
				if (i > 0) {
					matchSettingMenuDifficultyLvlCustCtrl.reset(i + 1);
				} else {
					matchSettingMenuDifficultyLvlCustCtrl.reset(i);
				}
			} else {
				 matchSettingMenuDifficultyLvlCustCtrl.reset(i);
			}
		}
		
		// On the first reset there are three children, reset to 0, 1 and 2, then child 1 is
		// removed, leaving levels 0 and 2 as the two-child case above expects.
		if(continar.getSize() >= 3) {
			continar.removeChildren((MatchSettingMenuDifficultyLvlCustCtrl) continar.getChild(1));
		}
		
		
		// Each overs control in container 12 gets its index, the overs count for that index, and
		// whether that index is unlocked.
		continar = (Container) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 12);
		for (int i = 0; i < continar.getSize(); i++) {
			MatchSettingMenuOversCustCtrl matchOverControl = (MatchSettingMenuOversCustCtrl) continar.getChild(i);
			matchOverControl.reset(i,TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
		}
		
		//overs unlock label
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setText(StringConstant.MATCH_SETTING_OVERS_TITLE);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),11)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 11)).setPallate(6);
		
		
		//difficulty level 
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setText(StringConstant.MATCH_SETTING_DIFFICULTY_TITLE);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(),20)).setFont(Constants.ARIAL_B);
		((TextControl)Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 20)).setPallate(6);
		
		// A second realignment is needed because the texts, visibility and children changed above.
		Util.reallignContainer(MenuHandler.getInstance().getWorldCupMatchScreenContainer());
		
		// The popup is reset and the state forced back to the match screen, so a new visit never
		// opens in the unlock state.
		isSaved = false;
		OversUnlockPopupMenu.getInstance().reset();
		currentState = WORLDCUP_MATCH_SCREEN_STATE;
		// Tour completed and the Player has no result then show the popup screen
		 if(istournamentComplete && !TournamentDiseigner.getIsResultShown()[Constants.CURRENT_TOURNAMENT_STATE]) {
			 // The flag for this tournament is set and saved before switching state, so the win or
			 // loss screen opens only once per tournament.
			 TournamentDiseigner.getIsResultShown()[Constants.CURRENT_TOURNAMENT_STATE] = true;
			 TournamentDiseigner.saveResult();
			 boolean isUserWon = false;
			 // The user is the winner only when the tournament's user country id equals the
			 // final's winning team id; winningTeamId is still -1 only when the tournament was not
			 // complete, which this branch excludes.
			 if(TournamentDiseigner.getCurrentTournament().getUserCountryId() == winningTeamId) {
				 isUserWon = true;
			 }
			 TournamentWinLooseMenu.getInstance().setWon(isUserWon, winningTeamId);
			 // Canvas state 25 is entered only after TournamentWinLooseMenu has been told the
			 // result and winner.
			 WorldOfCricketCanvas.setWorldOfCricketCanvasState(25);
		 }
		
	}

	@Override
	public void paintCustomControl(Canvas canvas, int controlId,
			int identifier, int x, int y, int width, int height, Paint p) {
	
		
	
	}

	@Override
	public void OnBackPressed() {
		// On the match screen, back switches the canvas to state 18; in the unlock state the popup
		// handles it and the screen state is left as is.
		switch (currentState) {
		case WORLDCUP_MATCH_SCREEN_STATE:

				WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
			break;
		case OVERS_UNLOCK_STATE :
			OversUnlockPopupMenu.getInstance().OnBackPressed();
			break;
		default:
			break;
		}
		
	}
		
	/**
	 * Package-private flag set by paint and cleared by reset; it gates OnNextPressed.
	 */
	boolean isPainting = false;

	String dayDate = null;
	String location = null;
	
	public void OnNextPressed() {
		// Taps before the first paint after reset are dropped, so the match is not started from a
		// screen the user has not seen.
		if(!isPainting) {
			return;
		}
		if (!TournamentDiseigner.getCurrentTournament().isComplete()) {
			// Nothing happens once the tournament is complete; otherwise the shared match settings
			// are copied into Constants before the match starts.
			Constants.CURRENT_MATCH_COUNT = 1;
			
			Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getDifficultylevel();
			// Balls are overs times six for the selected overs index; for example 5 overs gives 30
			// balls.
			Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getMatchOverCountIndex())* 6;
			
			Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().getUserCountryId();

			// The engine's current tour is cleared before the canvas switches to state 10.
			WorldOfCricketEngine.getInstance().setCurrentTour(null);
			WorldOfCricketCanvas
					.setWorldOfCricketCanvasState(10);
	
		}
	}

	
	public static final int STANDING_BUTTON_IDENTIFER = 1301;
	public static final int FIXTURES_BUTTON_IDENTIFER = 1302;
	public static final int MATCH_TEAM_INFO_IDENTIFER = 1303;
	public static final int PLAY_BUTTON_IDENTIFER = 1304;
	
	/**
	 * Ids of controls in the loaded layout; MATCH_TEMA_INFO_ID is the team info control that reset
	 * fills, and the three button ids are the controls whose animations load starts.
	 */
	public static final int MATCH_TEMA_INFO_ID = 39;
	public static final int STANDING_BUTTON_ID = 45;
	public static final int FIXTURES_BUTTON_ID = 46;
	public static final int PLAY_BUTTON_ID = 49;
	
	/**
	 * Set from outside through setCurrentState; paint, input and back handling all branch on it.
	 */
	private int currentState = WORLDCUP_MATCH_SCREEN_STATE ;
	
	public int getCurrentState() {
		return currentState;
	}
	/**
	 * Refreshes every overs control from the tournament settings and unlock flags; it is called
	 * after a purchase and when returning to the match screen.
	 */
	private void resetoversData() {
		Container continar = (Container) Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 12);
		for (int i = 0; i < continar.getSize(); i++) {
			MatchSettingMenuOversCustCtrl matchOverControl = (MatchSettingMenuOversCustCtrl) continar.getChild(i);
			matchOverControl.reset(i,TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().getOversByIndex(i), Constants.getIsOverUnlockedToPlay(i));
		}
	}
	public void setCurrentState(int currentState) {
		this.currentState = currentState;
		// Returning to the match screen refreshes the overs controls, so an unlock made while the
		// popup was up shows on return.
		if(this.currentState == WORLDCUP_MATCH_SCREEN_STATE) {
			resetoversData();
		}
	}
	
	public int getSponsorButtonX(){
		int x;
		Control control = Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 1);
		// Gives the right edge of control 1: its on-screen x plus its width, so x 100 with width
		// 300 gives 400.
		x = (int)Util.getActualX(control)+control.getWidth();
		return x;
		
	}
	
	public int getSponsorButtonY(){
		Control control = Util.findControl(MenuHandler.getInstance().getWorldCupMatchScreenContainer(), 1);
		// The top of control 1, so the sponsor button lines up with it.
		return Util.getActualY(control);
		
	}
	/**
	 * Builds and shows the unlock confirmation for one overs index; the index is final so the
	 * click listener can read it.
	 */
	public AlertDialog getAlerDialog(String message, final int index) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(CricketGameActivity.getInstance())
				.setTitle(StringConstant.CONFIRM_UNLCOK_TITLE).setMessage(message)
				.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// When coins are short, the current canvas state is saved as the purchase
						// menu's previous state before switching to state 21, so that menu can
						// return here.
						if(Wallet.getInstance().getTotalCoins() < MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[index]) {
							InAppPurchaseMenu.getInstance().setPreviousState(WorldOfCricketCanvas.getWorldOfCricketCanvasState());
							WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
						} else { // deduct the coins and update the tick mark
							switch (index) {
							case 0:
								// Each case checks the balance again, then deducts the cost,
								// selects the index, marks it unlocked and refreshes the overs
								// controls; an index outside 0 to 5 reaches the default case and
								// nothing is deducted.
								if(Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]) {
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(0);
									Constants.setOverUnLockAtIndex(0, true);
									resetoversData();
								}
								break;
							case 1:
								if(Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]) {
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(1);
									Constants.setOverUnLockAtIndex(1, true);
									resetoversData();
								}
								break;
							case 2:
								if(Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]) {
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(2);
									Constants.setOverUnLockAtIndex(2, true);
									resetoversData();
								}
								break;
							case 3:
								if(Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]) {
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(3);
									Constants.setOverUnLockAtIndex(3, true);
									resetoversData();
								}
								break;
							case 4:
								if(Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]) {
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(4);
									Constants.setOverUnLockAtIndex(4, true);
									resetoversData();
								}
								break;
							case 5:
								if(Wallet.getInstance().getTotalCoins() >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]) {
									Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]);
									TournamentDiseigner.getCurrentTournament().getMatchSettingInformation().setMatchOversIndex(5);
									Constants.setOverUnLockAtIndex(5, true);
									resetoversData();
								}
								break;

							default:
								break;
							}
						}
					}

				}).setNegativeButton(StringConstant.NO, new DialogInterface.OnClickListener() {

					// No only closes the dialog; the selected overs and the coin balance stay as
					// they were.
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});
		// Shows the dialog on the game activity and returns it; the caller in the event handler
		// ignores the returned dialog.
		return alertDialog.show();
	}


}
