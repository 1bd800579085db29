/*
 * Runs the game's screen flow from one shared canvas, where a single integer state picks which
 * screen singleton receives update, paint, touch and back events. State 0 shows the logo and loads
 * fonts, text, graphics, sounds and the server profile one step per tick, then moves to daily
 * rewards (22) or the main menu (2). States 4 and 5 are step-by-step loaders: they free one
 * resource set and load the other one slice per tick through loadingCount or menuLoadingCount,
 * then switch to gameplay (3) or to the menu or a queued next state. update, paint, pointerPressed
 * and pointerDragged hold lckObject, so a loader step or state switch is not interleaved with
 * drawing or touch handling. setWorldOfCricketCanvasState is the only place that writes the state
 * field, and it also switches banner ads, interstitials, sound and menu state.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.adssdk.TrigeredAds;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.loacalization.LoadText;
import com.garlevel.loacalization.LocalizedText;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.WebSocketClientHelper;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.chatmenu.InGameMessageHandler;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesMenu;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenMenu;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.ServerConstant;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import org.json.JSONObject;

/**
 * This is the WorldOfCricketCanvas Class representing the game scenes
 */

public class WorldOfCricketCanvas extends CricketGameCanvas{
   
	public static int PRO_COUNTER = 0;
	/**
	 * Restored from GlobalStorage when the logo state ends and written back by saveCoinSwipeHelp;
	 * until restored it keeps its current value.
	 */
	public static boolean isCoinSwipeHelpOver = false;
	public static boolean isChallengeHelpOver = false;

	/**
	 * When true, loadGame's first step frees the gameplay set instead of the menu set, and steps
	 * 73 and 74 use the second-loading multiplayer messages; step 74 clears it.
	 */
	public static boolean IsReloadingGameplay = false;
	/**
	 * Start time of the opponent-loading wait in loadGame step 74; -1 means the wait has not
	 * begun, and the first waiting tick records System.currentTimeMillis().
	 */
	public static long waitTimeStored = -1;
	/**
	 * Set in step 74 when a reload finds the opponent gone or isCulPit true; step 75 then skips
	 * the stopped-connection exit and calls doNotContinuoueGame(true, 7).
	 */
	public static boolean finishTheGame = false; 

	/**
	 * Shared Paint handed to every screen's paint; the no-argument getInstance turns on antialias,
	 * bitmap filtering and dither only when it is the call that creates the instance.
	 */
	public Paint paintCanvas = new Paint();
	//ref of WorldOfCricketCanvas Class
	private static WorldOfCricketCanvas myGameCanvas = null;
    
	/**
	 * Tick counter of the logo state: each update passes the current value to loadAtLogo and then
	 * increments it, so step n runs on tick n+1 and the logo ends once it reaches maxLogoTime.
	 */
	private int logoTime = 0;
	/**
	 * The previous state starts at -1 until the first switch; the current state starts at 0, the
	 * logo, because an int field defaults to zero.
	 */
	private static int worldOfCricketCanvasPreveousState = -1, worldOfCricketCanvasState;
	
	/**
	 * Set by OnBackPressed; the next setWorldOfCricketCanvasState reads it to skip the main-menu
	 * interstitial and then clears it.
	 */
	public static boolean isFromback = false;
	
	/**
	 * Set when the logo goes straight to the main menu, so that first arrival clears the flag
	 * instead of loading an interstitial.
	 */
	public  static boolean isFromLogo = false;	
	//time for logo show
	private final int maxLogoTime = 50;
	
	/**
	 * Step index for loadGame, running 0 to 75; loadGame resets it to 0 only in its normal
	 * completion branch, and setLoadingCount lets callers reposition it.
	 */
	private int loadingCount = 0;
	/**
	 * Step index for loadMenu; step 75 resets it to 0 when the menu load finishes.
	 */
	private int menuLoadingCount = 0;

	/**
	 * Monitor shared by update, paint and the touch handlers so a frame is not drawn and a touch
	 * is not routed while a loading step or a state change is running.
	 */
	private Object lckObject = new Object();
	
	/**
	 * Canvas state applied when loadMenu finishes; -1 leaves the main menu (2) in place. 26 and 27
	 * trigger extra multiplayer setup, and 26 also blocks the main-menu interstitial.
	 */
	int nextStateToSetAfterLoad = -1;
	
	int xShifterForLoading = 0;
	
	public void setNextStateToSetAfterLoad(int _state) {
		// Callers set this before entering state 5; loadMenu step 75 reads it and clears it back
		// to -1.
		this.nextStateToSetAfterLoad = _state; 
	}
	public int getNextStateToSetAfterLoad() {
		return this.nextStateToSetAfterLoad;
	}
	/**
	 * parameterized constructer
	 * @param context
	 */
	protected WorldOfCricketCanvas(Context context) {
		super(context);
		
	}
	/**
	 * Getter of  Class instance
	 * @param ctx
	 * @return
	 */
	public static WorldOfCricketCanvas getInstance(Context ctx) {
		// Lazily creates the singleton with the given context; later calls ignore ctx, and unlike
		// the no-argument getter this path leaves paintCanvas flags at their defaults.
		if (myGameCanvas == null) {
			myGameCanvas = new WorldOfCricketCanvas(ctx);
		}
		return myGameCanvas;
	}
	/**
	 * Getter of WorldOfCricketCanvas Class instance
	 * @return
	 */
	public static WorldOfCricketCanvas getInstance() {
		// Creates the singleton from the static context field when none exists yet, and only on
		// that creation enables antialias, bitmap filtering and dither on the shared Paint.
		if (myGameCanvas == null) {
			myGameCanvas = new WorldOfCricketCanvas(context);
			myGameCanvas.paintCanvas.setAntiAlias(true);
			myGameCanvas.paintCanvas.setFilterBitmap(true);
			myGameCanvas.paintCanvas.setDither(true);
		}
		return myGameCanvas;
	}
	
	public static void saveCoinSwipeHelp(){
		// Stored under "isCoinSwipeHelpOver", the same key the logo state reads back when it ends.
		GlobalStorage.getInstance().addValue("isCoinSwipeHelpOver", isCoinSwipeHelpOver);
	}
	
	public static void saveChallengeHelp(){
		// Stored under "isChallengeHelpOver", the key restored at the end of the logo state.
		GlobalStorage.getInstance().addValue("isChallengeHelpOver", isChallengeHelpOver);
	}
	/**
	 * this function is used for updation of game scenes
	 * like logo Loading,mainmenu and menu,Engine,
	 * upgrade and tournament menu 
	 * 
	 */
	public void update() {
		// The whole tick runs under lckObject; the wallet HUD is updated first, whatever the
		// state, whenever handleWalletHud reports it active.
		synchronized (lckObject) {
		    if(WalletHud.getInstance().handleWalletHud())
		    	WalletHud.getInstance().updateWalletHud();
			
			// State 17 has no case here, so the confirmation popup only receives paint, touch and
			// back calls while it is active.
			switch (worldOfCricketCanvasState) {
			
			case 0:
				loadAtLogo(logoTime);
				
				logoTime++;
				if(logoTime ==9) {
					CricketGameActivity.getHandler().post(new Runnable() {
						@Override
						public void run() {
							System.out.println("Mobista inittttttttttttttt");
						}
					});
				}
				if(logoTime ==11){
				CricketGameActivity.getHandler().post(new Runnable() {
						@Override
						public void run() {
						}
					});	
				}
				
				// loadAtLogo has cases only up to 8, so ticks 9 to 49 just hold the logo on
				// screen; at 50 the logo state finishes.
				if (logoTime >= maxLogoTime) {
					
					    try {
						// Sleeps 2000 ms while holding lckObject, so painting and locked touch
						// handling wait too; an interrupt or other exception is swallowed.
						Thread.sleep(2000);
					    } catch (Exception e){
					    	
					    }
						// Restores both help flags saved by saveCoinSwipeHelp and
						// saveChallengeHelp; a missing key keeps the current value.
						Object tempData = GlobalStorage.getInstance().getValue("isCoinSwipeHelpOver");
						if(tempData != null){
							isCoinSwipeHelpOver = (Boolean) tempData;
						}
						
						Object tempData1 = GlobalStorage.getInstance().getValue("isChallengeHelpOver");
						if(tempData1 != null){
							isChallengeHelpOver = (Boolean) tempData1;
						}	
						/**
						 * Call to Google post sign in popup show on dashboard
						 */
						if(!CricketGameActivity.getInstance().isSignedIn() && !WorldOfCricketMainMenu.getInstance().isGoogleSign_popup() ){
						// Reached only when the activity reports no sign-in and the main menu's
						// isGoogleSign_popup flag is false; the flag is saved as true before user
						// sign-in begins.
						WorldOfCricketMainMenu.getInstance().saveRMS_FirstTimeGoogleSign_popup(true);
						CricketGameActivity.getInstance().beginUserInitiatedSignIn();
						}
						// Frees the logo image once the logo is done; paintLogo reloads it if
						// state 0 is painted again, since it checks for a null image.
						Constants.APPON_LOGO.clear();

						SoundManager.getInstance().playSound(0);
						System.out.println("DAILY: day:: " + DailyRewardsMenu.getInstance().getCurrentDay());
						// Any day value other than -1 routes to the daily rewards screen (22); -1
						// goes to the main menu, with isFromLogo set first so the state change
						// skips its interstitial load.
						if(DailyRewardsMenu.getInstance().getCurrentDay() != -1) {
							setWorldOfCricketCanvasState(22);
						} else {
							isFromLogo =true;
							System.out.println("");
							CricketGameActivity.apponAds.showAdmobAds();
							setWorldOfCricketCanvasState(2);
							// Called after the switch to the main menu, so the offer help is
							// raised on top of the new state.
							AllTeamProPopUp.getInstance().showOfferHelp();
						}
					
				}
				break;

			case 1:
		    	LanguageMenu.getInstance().update();        
				break;	
		     
			case 2:
				WorldOfCricketMainMenu.getInstance().update();
				break;
					
			case 3:
				WorldOfCricketEngine.getInstance().updateMyGameEngine();
				break;
			
			// If a step throws an Exception, loadingCount has not been incremented yet, so the
			// same step is retried on the next tick.
			case 4:
				try {
					loadGame();
				} catch (Exception e) {
					e.printStackTrace();
				} catch (Throwable e) {
					// Any other Throwable, such as an Error, makes the heap checker print once and
					// is then rethrown as a RuntimeException without the original cause, ending
					// the frame.
					HeapChecker.getInst().printDetailsSoFarOnce();
					throw new RuntimeException();
					
				}
				break;
				
			case 5:
				// Menu loading advances one step per tick, like the gameplay loader above.
				loadMenu();
				break;
			case 6:
				MatchSettingMenu.getInstance().update();
				break;
				
			case 7:
				SingleTeamSelection.getInstance().update();
				break;	
			case 8:
				FixtureMenu.getInstance().update();
				break;	
			case 9:
				TeamSelection.getInstance().update();
				break;	
			case 10:
				TossMenu.getInstance().update();
				break;	
			case 11:
				WonTossMenu.getInstance().update();
				break;
			case 12:
				LossTossMenu.getInstance().update();
				break;
			case 13:
				ChallengeMenuMainMode.getInstance().update();
				break;
			case 14:
				ChallengeMenuSubMode.getInstance().update();
				break;
		   case 15:
				WorldCupMatchScreenMenu.getInstance().update();
				break;
		   case 16:
				StandingsMenu.getInstance().update();
				break;
		    
		   case 18:
			    TournamentSelectionMode.getInstance().update();
		    	break;
		    	
		   case 19:
			    MatchSeriesMenu.getInstance().update();
			    break;
		   case 20:
			    MatchSeriesVictoryMenu.getInstance().update();
			    break;
		   case 21:
			    InAppPurchaseMenu.getInstance().update();
			    break;
		   case 22:
			    DailyRewardsMenu.getInstance().update();
				break;
		   case 23:
			    UpgradeMenu.getInstance().update();
				break;
		   case 24:
			    AllTeamUpgradeMenu.getInstance().update();
				break;
		   case 25:
			    TournamentWinLooseMenu.getInstance().update();
			    break;
		   case 26:
			    PlayerProfileScreen.getInstance().update();
				break;
		   case 27:
			    VersusMultiplayerScreen.getInstance().update();
				break;
			}
		}

	}
	
	/**
	 * Load The Game According to menu state
	 */
	private void loadGame() {
		// Runs at most one step per tick and then increments loadingCount, which spreads the load
		// over many frames while paint animates the loading screen. Step 0 frees a set, steps 1–11
		// load in-game slots 0–10, 12–22 anim groups 0–10, 23–43 engine menus 0–20, 44–73 engine
		// parts 0–29, 74 picks the engine start state, and 75 finishes.
		switch (loadingCount) {
		case 0:
			// A first load frees the menu set; a reload frees the previous gameplay set and loads
			// it again, so each path frees exactly one set.
			if (!IsReloadingGameplay) {
				 
				unloadMenu();
			}
			if (IsReloadingGameplay) {
				
				unLoadGame();
			}
			loadingCount++;
			break;
		case 1:
			// The slot index is the step minus one: step 1 loads slot 0 and step 11 loads slot 10.
			GGHandler.getInstance().loadInGameGG(0);
			loadingCount++;
			break;
		case 2:
			GGHandler.getInstance().loadInGameGG(1);
			loadingCount++;
			break;
		case 3:
			GGHandler.getInstance().loadInGameGG(2);
			loadingCount++;
			break;
		case 4:
			GGHandler.getInstance().loadInGameGG(3);
			loadingCount++;
			break;
		case 5:
			GGHandler.getInstance().loadInGameGG(4);
			loadingCount++;
			break;
		case 6:
			GGHandler.getInstance().loadInGameGG(5);
			loadingCount++;
			break;
		case 7:
			GGHandler.getInstance().loadInGameGG(6);
			loadingCount++;
			break;
		case 8:
			GGHandler.getInstance().loadInGameGG(7);
			loadingCount++;
			break;
		case 9:
			GGHandler.getInstance().loadInGameGG(8);
			loadingCount++;
			break;

		case 10:
			GGHandler.getInstance().loadInGameGG(9);
			loadingCount++;
			break;
		case 11:
			GGHandler.getInstance().loadInGameGG(10);
			loadingCount++;
			break;

		case 12:
			// Anim groups follow the same offset, group = step − 12: step 12 loads group 0 and
			// step 22 loads group 10.
			AnimHandler.getInstance().loadInGameAnimGroup(0);
			loadingCount++;
			break;
		case 13:
			AnimHandler.getInstance().loadInGameAnimGroup(1);
			loadingCount++;
			break;
		case 14:
			AnimHandler.getInstance().loadInGameAnimGroup(2);
			loadingCount++;
			break;
		case 15:
			AnimHandler.getInstance().loadInGameAnimGroup(3);
			loadingCount++;
			break;
		case 16:
			AnimHandler.getInstance().loadInGameAnimGroup(4);
			loadingCount++;
			break;
		case 17:
			AnimHandler.getInstance().loadInGameAnimGroup(5);
			loadingCount++;
			break;
		case 18:
			AnimHandler.getInstance().loadInGameAnimGroup(6);
			loadingCount++;
			break;
		case 19:
			AnimHandler.getInstance().loadInGameAnimGroup(7);
			loadingCount++;
			break;
		case 20:
			AnimHandler.getInstance().loadInGameAnimGroup(8);
			loadingCount++;
			break;
		case 21:
			AnimHandler.getInstance().loadInGameAnimGroup(9);
			loadingCount++;
			break;
		case 22:
			AnimHandler.getInstance().loadInGameAnimGroup(10);
			loadingCount++;
			break;
		case 23:
			// Engine menus use group = step − 23, so step 23 loads menu 0 and step 43 loads menu
			// 20.
			MenuHandler.getInstance().loadEngineMenu(0);
			loadingCount++;
			break;
		case 24:
			MenuHandler.getInstance().loadEngineMenu(1);
			loadingCount++;
			break;
		case 25:
			MenuHandler.getInstance().loadEngineMenu(2);
			loadingCount++;
			break;
		case 26:
			MenuHandler.getInstance().loadEngineMenu(3);
			loadingCount++;
			break;
		case 27:
			MenuHandler.getInstance().loadEngineMenu(4);
			loadingCount++;
			break;
		case 28:
			MenuHandler.getInstance().loadEngineMenu(5);
			loadingCount++;
			break;
		case 29:
			MenuHandler.getInstance().loadEngineMenu(6);
			loadingCount++;
			break;
		case 30:
			MenuHandler.getInstance().loadEngineMenu(7);
			loadingCount++;
			break;
		case 31:
			MenuHandler.getInstance().loadEngineMenu(8);
			loadingCount++;
			break;
		case 32:
			MenuHandler.getInstance().loadEngineMenu(9);
			loadingCount++;
			break;
		case 33:
			MenuHandler.getInstance().loadEngineMenu(10);
			loadingCount++;
			break;
		case 34:
			MenuHandler.getInstance().loadEngineMenu(11);
			loadingCount++;
			break;
		case 35:
			MenuHandler.getInstance().loadEngineMenu(12);
			loadingCount++;
			break;
		case 36:
			MenuHandler.getInstance().loadEngineMenu(13);
			loadingCount++;
			break;
		case 37:
			MenuHandler.getInstance().loadEngineMenu(14);
			loadingCount++;
			break;
			
		case 38:
			MenuHandler.getInstance().loadEngineMenu(15);
			loadingCount++;
			break;
			
		case 39:
			MenuHandler.getInstance().loadEngineMenu(16);
			loadingCount++;
			break;
			
		case 40:
			MenuHandler.getInstance().loadEngineMenu(17);
			loadingCount++;
			break;
			
		case 41:
			MenuHandler.getInstance().loadEngineMenu(18);
			loadingCount++;
			break;
			
		case 42:
			MenuHandler.getInstance().loadEngineMenu(19);
			loadingCount++;
			break;
			
		case 43:
			MenuHandler.getInstance().loadEngineMenu(20);
			loadingCount++;
			break;
		
		case 44:
			// Engine parts use part = step − 44, so step 44 loads part 0 and step 73 loads part
			// 29; part 30 is loaded in step 74 once any multiplayer wait is over.
			WorldOfCricketEngine.getInstance().load(0);
			loadingCount++;
			break;
		case 45:
			WorldOfCricketEngine.getInstance().load(1);
			loadingCount++;
			break;
		case 46:
			WorldOfCricketEngine.getInstance().load(2);
			loadingCount++;
			break;
		case 47:
			WorldOfCricketEngine.getInstance().load(3);
			loadingCount++;
			break;
		case 48:
			WorldOfCricketEngine.getInstance().load(4);
			loadingCount++;
			break;
		case 49:
			WorldOfCricketEngine.getInstance().load(5);
			loadingCount++;
			break;
		case 50:
			WorldOfCricketEngine.getInstance().load(6);
			loadingCount++;
			break;
		case 51:
			WorldOfCricketEngine.getInstance().load(7);
			loadingCount++;
			break;
		case 52:
			WorldOfCricketEngine.getInstance().load(8);
			loadingCount++;
			break;
		case 53:
			WorldOfCricketEngine.getInstance().load(9);
			loadingCount++;
			break;
		case 54:
			WorldOfCricketEngine.getInstance().load(10);
			loadingCount++;
			break;
		case 55:
			WorldOfCricketEngine.getInstance().load(11);
			loadingCount++;
			break;
		case 56:
			WorldOfCricketEngine.getInstance().load(12);
			loadingCount++;
			break;
		case 57:
			WorldOfCricketEngine.getInstance().load(13);
			loadingCount++;
			break;
		case 58:
			WorldOfCricketEngine.getInstance().load(14);
			loadingCount++;
			break;
		case 59:
			WorldOfCricketEngine.getInstance().load(15);
			loadingCount++;
			break;
		case 60:
			WorldOfCricketEngine.getInstance().load(16);
			loadingCount++;
			break;
		case 61:
			WorldOfCricketEngine.getInstance().load(17);
			loadingCount++;
			break;
		case 62:
			WorldOfCricketEngine.getInstance().load(18);
			loadingCount++;
			break;
		case 63:
			WorldOfCricketEngine.getInstance().load(19);
			loadingCount++;
			break;	
		case 64:
			WorldOfCricketEngine.getInstance().load(20);
			loadingCount++;
			break;	
		case 65:
			WorldOfCricketEngine.getInstance().load(21);
			loadingCount++;
			break;	
		case 66:
			WorldOfCricketEngine.getInstance().load(22);
			loadingCount++;
			break;	
		case 67:
			WorldOfCricketEngine.getInstance().load(23);
			loadingCount++;
			break;	
		case 68:
			WorldOfCricketEngine.getInstance().load(24);
			loadingCount++;
			break;
        case 69:
			WorldOfCricketEngine.getInstance().load(25);
			loadingCount++;
			break;	
		case 70:
			WorldOfCricketEngine.getInstance().load(26);
			loadingCount++;
			break;
		case 71:
			WorldOfCricketEngine.getInstance().load(27);
			loadingCount++;
			break;
		case 72:
			WorldOfCricketEngine.getInstance().load(28);
			loadingCount++;
			break;	
			
		case 73:
			WorldOfCricketEngine.getInstance().load(29);

			// Reports that this side finished loading: a reload uses sendSecondLoadingCompleted
			// and a first load uses sendLoadingCompleted; both paths then reset the in-game
			// message handler.
			if(IsReloadingGameplay){
				
				MultiplayerHandler.getInstance().sendSecondLoadingCompleted();
			}else{
				
				MultiplayerHandler.getInstance().sendLoadingCompleted();
			
			}
			InGameMessageHandler.getInstance().reset();
			
			loadingCount++;
			break;
			
		case 74:
			
			// Outside multiplayer mode the waiting below is skipped and the start state is chosen
			// at once.
			if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
				
				if(!IsReloadingGameplay){
					
					// Records the wait start only once, so later ticks measure the time from the
					// first time step 74 ran.
					if(waitTimeStored==-1)
						waitTimeStored=System.currentTimeMillis();
					
					// wait up to 3 seconds for the opponent to finish loading
					if(((System.currentTimeMillis()-waitTimeStored)<3000) && !MultiplayerHandler.getInstance().isOpponenetLoadingCompleted()){
					
						// Breaking without incrementing re-enters step 74 on the next tick; for
						// example, if the wait began at t=1000 ms the step repeats until t reaches
						// 4000 ms or the opponent reports completion.
						break;
						
					}
					
					CustomAnalytics.multiMatchStarted();
					 
				}else{
				
					// On a reload there is no time limit: the step repeats until the second
					// loading completes, unless the opponent left or isCulPit is true, which sets
					// finishTheGame and falls through.
					if(!MultiplayerHandler.getInstance().isSecondLoadingCompleted()){
						
						Log.v("MULTY", MultiplayerHandler.isIsOpponenetLeftTheGame()+" : "+MultiplayerHandler.getInstance().isCulPit());
						if(MultiplayerHandler.isIsOpponenetLeftTheGame() || MultiplayerHandler.getInstance().isCulPit()){
							
							finishTheGame=true;
						}else{
						
						break;
						}
					}else{
						CustomAnalytics.multiMatchStartedSecondInning();
					}
					
				}
				
			}
			
			// Loads the last engine part, clears the reload flag and sets a default engine state
			// of 28; the branches below overwrite it with the state that matches the saved match
			// progress.
			WorldOfCricketEngine.getInstance().load(30);
			IsReloadingGameplay=false;
			WorldOfCricketEngine.setWorldOfCricketEngineState(28);

			System.out.println("Multiplayer mode : "+MultiplayerHandler.getInstance().isInMultiplaerMode());

			System.out.println("Multiplayer mode: "+Constants.CURRENT_PLAY_MODE_STATE);
                // Multiplayer in play mode 0 chooses where to resume from the innings and batting
                // order; throughout, an innings with zero runs, zero wides and zero balls is
                // treated as not started.
                if(Constants.CURRENT_PLAY_MODE_STATE == 0 && MultiplayerHandler.getInstance().isInMultiplaerMode()){
                	
                	if(WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()){
                		
                		// Match status 2 goes straight to engine state 42 with internal state 12;
                		// if the opponent left, the client is first disconnected with code 11.
                		if(WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus()==2){
                			System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE 2");
        		
                			if(MultiplayerHandler.getInstance().isIsOpponenetLeftTheGame()){
        				MultiplayerHandler.getInstance().disconnectClient(11);	
        			}
        			WorldOfCricketEngine.setWorldOfCricketEngineState(42);
        			WorldOfCricketEngine.getInstance().setInternalState(12);
                		
                		}
                		
                		else 	if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
                			
                			// The user batted first, so the opponent's innings is the live one:
                			// untouched goes to 32, otherwise play resumes in 28 and all overs are
                			// marked done when the match is over or overs thrown reach the
                			// maximum, for example 20 of 20.
                			if(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0 &&
        							WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0 &&
        							WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0){
                				
                				WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                				WorldOfCricketEngine.getInstance().setInternalState(12);
        					
        							}
                			else {
        								WorldOfCricketEngine.setWorldOfCricketEngineState(28);
        								WorldOfCricketEngine.getInstance().setInternalState(12);
        								
        								if(WorldOfCricketEngine.getInstance().isMatchOver()|| 
        										WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
        									WorldOfCricketEngine.getInstance().setAllOverCompleted(true);
        								
        								// When the match is already over, afterBallThrown(false)
        								// runs immediately instead of waiting for another
        								// delivery.
        								if(WorldOfCricketEngine.getInstance().isMatchOver()){
        									
        									WorldOfCricketEngine.getInstance().afterBallThrown(false);
        									
        								}
        								
        							}
                			
                		}else {
                			
                			// The user batted second, so the user's innings is checked; the resume
                			// path uses resetTheView(true, false) instead of setting internal
                			// state 12.
                			if(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                					WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                					WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0){
                				
                				WorldOfCricketEngine.setWorldOfCricketEngineState(32);

            						}
            				else {
            						WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            						WorldOfCricketEngine.getInstance().resetTheView(true, false);

            						if(WorldOfCricketEngine.getInstance().isMatchOver()|| 
            								WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
            							WorldOfCricketEngine.getInstance().setAllOverCompleted(true);
            						
            						if(WorldOfCricketEngine.getInstance().isMatchOver()){
            							
            							WorldOfCricketEngine.getInstance().afterBallThrown(false);
            							
            						}
            				}
                			
                		}
                		
                	}else{
                		
                		// First innings with the opponent batting first: the opponent's innings
                		// decides whether play is fresh or resumed.
                		if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
                			
                			if(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0 &&
                					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0 &&
                					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0){
                				
                				// Fresh innings outside play mode 2: a batting side goes to 30 or
                				// 33 depending on batsmen, a bowling side to 39; otherwise 32.
                				if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2){
                					
                					if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
                						
                						// The OR means one unset batsman is enough to reach 30;
                						// the play-mode-3 branches below require both batsmen to
                						// be unset.
                						if(!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() || !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()){
                							
                							WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                							
                						}else{
        										WorldOfCricketEngine.setWorldOfCricketEngineState(33);
        								}
                						
                					}else {
                						
                						WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                						
                					}
                					
                				}else {
                					
									WorldOfCricketEngine.setWorldOfCricketEngineState(32);
									
        							}

							} else {
								WorldOfCricketEngine.setWorldOfCricketEngineState(28);
								WorldOfCricketEngine.getInstance().setInternalState(12);
        							}
                			
                		}else {
                			
                			if(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                					WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                					WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0){
                				
                				 if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2){
											
                					if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
                						
                						if(!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() || !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()){
                							
                							WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                							
                						}else{
        										WorldOfCricketEngine.setWorldOfCricketEngineState(33);
        								}
                						
                					}else {
                						
                						WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                						
                					}
                					
								} else {
									WorldOfCricketEngine.setWorldOfCricketEngineState(32);
									
								}

							} else {
								WorldOfCricketEngine.setWorldOfCricketEngineState(28);
								WorldOfCricketEngine.getInstance().resetTheView(true, false);
								// In this branch isUserFirstBatting is true, so afterBallThrown
								// receives true.
								WorldOfCricketEngine
										.getInstance()
										.afterBallThrown(
												WorldOfCricketEngine
														.getInstance()
														.getCurrentMatch()
														.isUserFirstBatting());	
								
							}
                			
                		}
                		
                	}

                }else if(Constants.CURRENT_PLAY_MODE_STATE == 3){

                	// Play mode 3 resumes from the inning id, with follow-on considered in innings
                	// 3 and 4; match status 2 goes straight to state 41 with internal state 12.
                	if(WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus()==2){
    			WorldOfCricketEngine.setWorldOfCricketEngineState(41);
    			WorldOfCricketEngine.getInstance().setInternalState(12);
            		
            		}else{
            			int inningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId();
            			
            			// Inning 1: any fresh innings goes to 35; if the user batted first with
            			// both batsmen unset it goes to 30, otherwise it resumes.
            			if(inningId == 1){
            				
            				if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
            						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
            						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0){
            				
            					WorldOfCricketEngine.setWorldOfCricketEngineState(35);
            				
            				}else if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
            							
            					// Both batsmen must be unset for 30; with just one set, the inning
            					// resumes at 28 with afterBallThrown(true).
            					if(!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()){
            								
            						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
            								
            					}else{
            								
            						WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            						WorldOfCricketEngine.getInstance().resetTheView(true, false);
            						WorldOfCricketEngine.getInstance().afterBallThrown(true);
            								
            					}
            							
            				}else{
            							
            					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            					WorldOfCricketEngine.getInstance().setInternalState(12);
            							
            				}
            				
            			}else if(inningId == 2){
            				
            				// When isUserFirstBatting is false, a fresh inning goes to 30 if
            				// neither batsman is set and otherwise resumes with
            				// afterBallThrown(true); a started inning resumes the same way.
            				if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
            					
                				if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
                						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
                						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0){

                						if(!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()){
                							
                							WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                							
                						}else{
                							WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                							WorldOfCricketEngine.getInstance().resetTheView(true, false);
                							WorldOfCricketEngine.getInstance().afterBallThrown(true);
        								}
            						
								} else {
									WorldOfCricketEngine.setWorldOfCricketEngineState(28);
									WorldOfCricketEngine.getInstance().resetTheView(true, false);
									WorldOfCricketEngine.getInstance().afterBallThrown(true);
        							}
            					
            				}else if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
                						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
                						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0){

            					// The user batted first and inning 2 is fresh: state 39 with
            					// internal state 12; a started inning resumes at 28 with internal
            					// state 12.
            					WorldOfCricketEngine.setWorldOfCricketEngineState(39);
            					WorldOfCricketEngine.getInstance().setInternalState(12);
            					
            				}else{
            						
            					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            					WorldOfCricketEngine.getInstance().setInternalState(12);

            				}
            				
            			}else if(inningId == 3){
            				
            				// Follow-on swaps the paths: with follow-on, a user who batted first
            				// takes the 39-or-28 internal-state path, while without follow-on the
            				// same user takes the batsman-check path.
            				if(WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()){
            					
            					if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
                					
                					if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
                							WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
                							WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0){

                						WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                						WorldOfCricketEngine.getInstance().setInternalState(12);
                					
                					}else{
                						
    									WorldOfCricketEngine.setWorldOfCricketEngineState(28);
    									WorldOfCricketEngine.getInstance().setInternalState(12);

                					}
                					
                				}else if(!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()){
                							
            						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
            							
            					}else{
            							
            						WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            						WorldOfCricketEngine.getInstance().resetTheView(true, false);
            						WorldOfCricketEngine.getInstance().afterBallThrown(true);									
            								
            					}
            					
            				}else if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
            					
            					if(!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()){
            						
            						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
            						
            					}else{
            						
            						WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            						WorldOfCricketEngine.getInstance().resetTheView(true, false);
            						WorldOfCricketEngine.getInstance().afterBallThrown(true);
            						
            					}
            					
            				}else if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
            						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
            						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0){
            					
            					WorldOfCricketEngine.setWorldOfCricketEngineState(39);
            					WorldOfCricketEngine.getInstance().setInternalState(12);
            					
            				}else{
            					
            					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            					WorldOfCricketEngine.getInstance().setInternalState(12);
            					
            				}
            					
            			}else{
            					
            					// Innings 4 and later: a fresh innings goes to 31 before follow-on
            					// or batting order is checked.
            					if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
            						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
            						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0){

            					WorldOfCricketEngine.setWorldOfCricketEngineState(31);
            					
            					}else if(WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()){
            						
                					if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){
                    					
                    					if(!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()){
                    						
                							WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                    						
                    					}else {
                    						
                							WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                    						WorldOfCricketEngine.getInstance().resetTheView(true, false);
                    						WorldOfCricketEngine.getInstance().afterBallThrown(true);
                							
                    						}
                    					
                    				}else if(WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
                    						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
                    						WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0){

                    					WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                    					WorldOfCricketEngine.getInstance().setInternalState(12);
                    						
                    				}else{
                    						
                        				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                        				WorldOfCricketEngine.getInstance().setInternalState(12);

                    				}
            						
								} else if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

									if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0 &&
											WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0 &&
											WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {

										WorldOfCricketEngine.setWorldOfCricketEngineState(39);
										WorldOfCricketEngine.getInstance().setInternalState(12);

									} else {

										WorldOfCricketEngine.setWorldOfCricketEngineState(28);
										WorldOfCricketEngine.getInstance().setInternalState(12);

									}

								} else if (!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet()
										&& !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {

									WorldOfCricketEngine.setWorldOfCricketEngineState(30);

								} else {

									WorldOfCricketEngine.setWorldOfCricketEngineState(28);
									WorldOfCricketEngine.getInstance().resetTheView(true, false);
									WorldOfCricketEngine.getInstance().afterBallThrown(true);

								}
            			}

            		}
			
                }else {
                    
                    // All other play modes, including multiplayer outside mode 0: a second innings
                    // with status 2 goes to 41, a fresh innings to 31, and a started one resumes
                    // as in the multiplayer branch.
                    if(WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()){

                            if(WorldOfCricketEngine.getInstance().getCurrentMatch().getMatchStatus()==2){

                                    WorldOfCricketEngine.setWorldOfCricketEngineState(41);

                                    WorldOfCricketEngine.getInstance().setInternalState(12);

                            }else {

                                    if(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){

                                            if(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0 &&
                                                            WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0 &&
                                                            WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0){

                                                    WorldOfCricketEngine.setWorldOfCricketEngineState(31);

                                                    WorldOfCricketEngine.getInstance().setInternalState(12);

                                            }else {
                                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                                        WorldOfCricketEngine.getInstance().setInternalState(12);

                                                        if(WorldOfCricketEngine.getInstance().isMatchOver()||
                                                                        WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                                                WorldOfCricketEngine.getInstance().setAllOverCompleted(true);

                                                        if(WorldOfCricketEngine.getInstance().isMatchOver()){

                                                                WorldOfCricketEngine.getInstance().afterBallThrown(false);

                                                        }

                                                }

                                    }else {

                                            if(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                                            WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                                            WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0){

                                                    WorldOfCricketEngine.setWorldOfCricketEngineState(31);

                                            }else {

                                                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                                                WorldOfCricketEngine.getInstance().resetTheView(true, false);

                                                                if(WorldOfCricketEngine.getInstance().isMatchOver()||
                                                                                WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                                                        WorldOfCricketEngine.getInstance().setAllOverCompleted(true);

                                                                if(WorldOfCricketEngine.getInstance().isMatchOver()){

                                                                        WorldOfCricketEngine.getInstance().afterBallThrown(false);

                                                                }

                                                        }

                                    }

                            }

                    } else{

                            // First innings in the other modes: a fresh innings goes to 35, and a
                            // started one resumes at 28.
                            if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()){

                                    if(WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0 &&
                                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0 &&
                                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0){

                                            // Ad slot 1 is preloaded only once FtueManager reports
                                            // completion, just before the fresh-innings state 35.
                                            if(FtueManager.getInstance().isFtueComplete()){
                                                    
                                                    CricketGameActivity.apponAds.loadAd(1);
                                            }

                                            WorldOfCricketEngine.setWorldOfCricketEngineState(35);

                                    }else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);

                                    }

                            }else {

                                    if(WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0){

                                            if (FtueManager.getInstance().isFtueComplete()) {
													CricketGameActivity.apponAds
															.loadAd(1);
                                            }
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(35);
                                    }
                                    else{

                                                    WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                                    WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                                    WorldOfCricketEngine.getInstance().afterBallThrown(WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting());

                                            }

                            			}

						}
                }
			
				// Reached after any start-state choice, so the next tick runs step 75.
				loadingCount++;
				break;
			case 75:
				// Step 75 finishes gameplay loading; it clears playDataUpdated and marks the game
				// as loaded for the multiplayer layer.
				WorldOfCricketEngine.playDataUpdated = false;
				 
				MultiplayerHandler.isGameSuccessfullyLoaded=true;
				
				Log.v("MULTY", "loading complete 1: "+MultiplayerHandler.getInstance().isInMultiplaerMode()+" : "+MultiplayerHandler.getInstance().isStopConnection());
				// Frees the loading images in the same locked tick that leaves state 4, so paint
				// does not draw the loading screen after they are gone.
				MenuHandler.getInstance().unLoadLoadingImages();
				// First innings in multiplayer, with the connection stopped during loading and no
				// finish pending: the match is abandoned, the versus screen is reset, and menu
				// loading (5) runs with the profile screen (26) queued.
				if(!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && !finishTheGame && MultiplayerHandler.getInstance().isInMultiplaerMode() && MultiplayerHandler.getInstance().isStopConnection()){
				
					Log.v("MULTY", "loading complete 3");
					MultiplayerHandler.getInstance().doNotContinuoueGame(false, 6);
					VersusMultiplayerScreen.getInstance().resetVerSesMode();
					setWorldOfCricketCanvasState(5);
					getInstance().setNextStateToSetAfterLoad(26);

				}else{
					Log.v("MULTY", "loading complete 2");
					loadingCount = 0;
					setWorldOfCricketCanvasState(3);
				}
				// Checked after the state change, so doNotContinuoueGame(true, 7) runs with the
				// canvas already in gameplay state 3.
				if(finishTheGame){
					Log.v("MULTY", "loading complete 4");
					MultiplayerHandler.getInstance().doNotContinuoueGame(true, 7);
				}
				break;
			default:
				// A count with no case only advances.
				loadingCount++;
				break;
			}
	
	}
	
	/**
	 * unload the game 
	 */
	private void unLoadGame() {
		// Frees the in-game set in the same category order that loadGame loads it: slots, anim
		// groups, engine menus, then the engine.
		GGHandler.getInstance().unLoadInGameGG();
		AnimHandler.getInstance().unLoadInGameAnimGroup();
		MenuHandler.getInstance().unLoadEngineMenu();
		WorldOfCricketEngine.getInstance().unLoad();
	}

	/**
	 * loadMenu
	 * 
	 */
	
	private void loadMenu() {
		// One step per tick: 0 frees the gameplay set, 1–11 load slots 0–10, 12–22 anim groups
		// 0–10, and 23–43 menus 0–20. Steps 44–74 only advance the counter (44 explicitly, the
		// rest by default), so the loading screen stays for 31 more ticks before step 75.
		switch (menuLoadingCount) {
		
		case 0: 
			// A failure while unloading does not stop the menu load; the stack trace is printed
			// only in multiplayer mode.
			try {
				unLoadGame();
			} catch (Exception e) {
				if(MultiplayerHandler.getInstance().isInMultiplaerMode())
					e.printStackTrace();
			}

			menuLoadingCount++;
			break;
		case 1:
			GGHandler.getInstance().loadCanvasGG(0);
			menuLoadingCount++;
			break;
			
		case 2:
			GGHandler.getInstance().loadCanvasGG(1);
			menuLoadingCount++;
			break;
			
		case 3:
			GGHandler.getInstance().loadCanvasGG(2);
			menuLoadingCount++;
			break;
			
		case 4:
			GGHandler.getInstance().loadCanvasGG(3);
			menuLoadingCount++;
			break;
			
		case 5:
			GGHandler.getInstance().loadCanvasGG(4);
			menuLoadingCount++;
			break;
			
		case 6:
			GGHandler.getInstance().loadCanvasGG(5);
			menuLoadingCount++;
			break;
			
		case 7:
			GGHandler.getInstance().loadCanvasGG(6);
			menuLoadingCount++;
			break;
			
		case 8:
			GGHandler.getInstance().loadCanvasGG(7);
			menuLoadingCount++;
			break;
			
		case 9:
			GGHandler.getInstance().loadCanvasGG(8);
			
			menuLoadingCount++;
			break;
		case 10:
			GGHandler.getInstance().loadCanvasGG(9);
			
			menuLoadingCount++;
			break;
		case 11:
			GGHandler.getInstance().loadCanvasGG(10);
			
			menuLoadingCount++;
			break;
		case 12:
			
			AnimHandler.getInstance().loadCanvasAnimGroup(0);
			
			menuLoadingCount++;
			break;
		case 13:
			AnimHandler.getInstance().loadCanvasAnimGroup(1);
			
			menuLoadingCount++;
			break;
		case 14:
			AnimHandler.getInstance().loadCanvasAnimGroup(2);
			
			menuLoadingCount++;
			break;
		case 15:
			AnimHandler.getInstance().loadCanvasAnimGroup(3);
			
			menuLoadingCount++;
			break;
		case 16:
			AnimHandler.getInstance().loadCanvasAnimGroup(4);
			
			menuLoadingCount++;
			break;
		case 17:
			AnimHandler.getInstance().loadCanvasAnimGroup(5);
			
			menuLoadingCount++;
			break;
		case 18:
			
			AnimHandler.getInstance().loadCanvasAnimGroup(6);
			menuLoadingCount++;
			break;
		case 19:
			
			AnimHandler.getInstance().loadCanvasAnimGroup(7);
			
			menuLoadingCount++;
			break;
		case 20:
			AnimHandler.getInstance().loadCanvasAnimGroup(8);

			menuLoadingCount++;
			break;
		case 21:
			AnimHandler.getInstance().loadCanvasAnimGroup(9);
			menuLoadingCount++;
			break;
		case 22:
			
			// A save requested from the result menu is written here once, between anim groups 9
			// and 10, and the flag is cleared so later menu loads skip it.
			if(Constants.saveEnabledFromResultMenu){
				Constants.saveGameNormally();
				Constants.saveEnabledFromResultMenu = false;
			}
			
			AnimHandler.getInstance().loadCanvasAnimGroup(10);
			menuLoadingCount++;
			break;
		case 23:
			MenuHandler.getInstance().loadCanvasMenu(0);
			menuLoadingCount++;
			break;
			
		case 24:
			
			MenuHandler.getInstance().loadCanvasMenu(1);
			menuLoadingCount++;
			break;
		case 25:
			
			MenuHandler.getInstance().loadCanvasMenu(2);
			menuLoadingCount++;
			break;
		case 26:
			MenuHandler.getInstance().loadCanvasMenu(3);
			menuLoadingCount++;
			break;
		case 27:
			MenuHandler.getInstance().loadCanvasMenu(4);
			menuLoadingCount++;
			break;
		case 28:
			MenuHandler.getInstance().loadCanvasMenu(5);
			menuLoadingCount++;
			break;
		case 29:
			MenuHandler.getInstance().loadCanvasMenu(6);
			menuLoadingCount++;
			break;
		case 30:
			MenuHandler.getInstance().loadCanvasMenu(7);
			menuLoadingCount++;
			break;
		case 31:
			MenuHandler.getInstance().loadCanvasMenu(8);
			menuLoadingCount++;
			break;
		case 32:
			MenuHandler.getInstance().loadCanvasMenu(9);
			menuLoadingCount++;
			break;
		case 33:
			MenuHandler.getInstance().loadCanvasMenu(10);
			menuLoadingCount++;
			break;
		case 34:
			MenuHandler.getInstance().loadCanvasMenu(11);
			menuLoadingCount++;
			break;
		case 35:
			MenuHandler.getInstance().loadCanvasMenu(12);
			menuLoadingCount++;
			break;
		case 36:
			MenuHandler.getInstance().loadCanvasMenu(13);
			menuLoadingCount++;
			break;
		case 37:
			MenuHandler.getInstance().loadCanvasMenu(14);
			menuLoadingCount++;
			break;
		case 38:
			MenuHandler.getInstance().loadCanvasMenu(15);
			menuLoadingCount++;
			break;
			
		case 39:
			MenuHandler.getInstance().loadCanvasMenu(16);
			menuLoadingCount++;
			break;
			
		case 40:
			MenuHandler.getInstance().loadCanvasMenu(17);
			menuLoadingCount++;
			break;
			
		case 41:
			MenuHandler.getInstance().loadCanvasMenu(18);
			menuLoadingCount++;
			break;
			
		case 42:
			MenuHandler.getInstance().loadCanvasMenu(19);
			menuLoadingCount++;
			break;
			
		case 43:
			MenuHandler.getInstance().loadCanvasMenu(20);
			menuLoadingCount++;
			break;
			
		case 44:
			menuLoadingCount++;
			break;
			
		case 75:
			// Reloads the world cup tournament, resets the counter and switches to the main menu
			// first, so a queued state below replaces the main menu with a second switch.
			TournamentDiseigner.loadWorldCupTournament();    
			menuLoadingCount = 0;
			setWorldOfCricketCanvasState(2);
			MenuHandler.getInstance().unLoadLoadingImages();
			
			if(getNextStateToSetAfterLoad() != -1) {
				// Queued profile screen (26): the versus mode is reset and multiplayer mode is
				// turned off before entering it.
				if(getNextStateToSetAfterLoad() == 26)
				{
					VersusMultiplayerScreen.getInstance().resetVerSesMode();
					MultiplayerHandler.getInstance().setMultiplayer_mode(false);
				}
				// Queued versus screen (27): multiplayer mode is turned on, the current tour is
				// cleared, and room handling is posted to the activity handler.
				if(getNextStateToSetAfterLoad() == 27)
				{
					MultiplayerHandler.getInstance().setMultiplayer_mode(true);
					WorldOfCricketEngine.getInstance().setCurrentTour(null);
					// The room requests run later on the handler's thread, outside this locked
					// update call.
					CricketGameActivity.handler.post(new Runnable() {
						
						@Override
						public void run() {
							MultiplayerHandler.isPlayWithFirend = true;
							Log.v("nordelio", "init : currentRoomName:" + WebSocketClientHelper.currentPlayingRoomName );
							// Both LeaveRoom callbacks only log; a failed leave does not stop the
							// join that follows.
							RestHelper.getInst().LeaveRoom(new NordeLioResponce() {
								@Override
								public void handleResponce(JSONObject jsonObject, VolleyError error) {

									Log.v("nordelio", "LeaveRoom onSuccess canvas: " + jsonObject);

								}
							},new NordeLioResponce() {
							    @Override
							    public void handleResponce(JSONObject jsonObject, VolleyError error)
							    {
							
							        Log.v("nordelio", "LeaveRoom onError canvas: " + error);
							
							        if (error != null)
							        {
							        	Log.v("nordelio", "LeaveRoom onError canvas: " + error.getMessage());
							              
							        }
							    }
							});
							
							// Multiplayer parameters are reset before JoinOrCreateRoom is called
							// with the current room name, 0 and the player's trophy count.
							MultiplayerHandler.getInstance().initParams();
							RestHelper.getInst().JoinOrCreateRoom(new NordeLioResponce()
							{
							    @Override
							    public void handleResponce(JSONObject jsonObject, VolleyError error)
							    {

							    	try {
							    		Log.v("nordelio", "JoinOrCreateRoom onSuccess canvas: " + jsonObject);
							    		// The Result value is read and discarded; a missing key or
							    		// a null response ends in the catch, which only prints.
							    		jsonObject.getString("Result");
									} catch (Exception e) {
										e.printStackTrace();
									}
							    }
							},new NordeLioResponce() {
							    @Override
							    public void handleResponce(JSONObject jsonObject, VolleyError error)
							    {
							        Log.v("nordelio", "JoinOrCreateRoom onError canvas: " + error);
							    }
							}, WebSocketClientHelper.currentPlayingRoomName,0,PlayerProfileConstant.TROPHIES.getValue());
						}
						
					});
				}
				// Applies the queued state and resets it to -1, so the next menu load ends on the
				// main menu unless a new state is queued.
				setWorldOfCricketCanvasState(getNextStateToSetAfterLoad());
				setNextStateToSetAfterLoad(-1);
			}
			break;
			
		default:
			menuLoadingCount++;
			break;
		}

	}
	
	/**
	 * unLoadMenu
	 * 
	 */
	private void unloadMenu() {
		// Frees the canvas set; loadGame step 0 calls this on a first load before the in-game set
		// is loaded.
		GGHandler.getInstance().unLoadCanvasGG();
 		AnimHandler.getInstance().unLoadCanvasAnimGroup();
 		MenuHandler.getInstance().unLoadCanvasMenu();	
	}
 
	/**
	 * Kept as a field so the button's click listener can dismiss the dialog it belongs to.
	 */
	AlertDialog dialog = null;
	/**
	 * Cached copy of the "permission_granted" value from GlobalStorage; it stays false when the
	 * key is absent.
	 */
	boolean permissionGranted = false;
	/**
	 * Posted from logo step 1. If storage says permission was granted, it asks for permission
	 * directly; otherwise it shows the inflated layout whose button asks for permission and then
	 * dismisses the dialog.
	 */
	private void showZaprPermissionDialog() {
		
		System.out.println("zapper permission show permission");
		
		if(GlobalStorage.getInstance().getValue("permission_granted") != null){
			permissionGranted = (Boolean)GlobalStorage.getInstance().getValue("permission_granted");
		}
		if(!permissionGranted)
		{
			AlertDialog.Builder alert1 = new AlertDialog.Builder( CricketGameActivity.getInstance());
        	
        	View dialogView1 = CricketGameActivity.getInstance().getLayoutInflater().inflate(R.layout.zapr, null);
        	alert1.setView(dialogView1);
        	Button btn_permission = (Button) dialogView1.findViewById(R.id.bnt_permission);
        	
        	btn_permission.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CricketGameActivity.askPermission();
					if(dialog != null)
					{
						dialog.dismiss();
					}
				}
			});
            
    		dialog = alert1.create();

    		// A failure to show is printed only; the window attributes are still applied below.
    		try {
    			dialog.show();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		
    		// Applied after show, once the dialog window exists: the width is the screen width
    		// less getScaleValue(40, yScale).
    		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    		lp.copyFrom(dialog.getWindow().getAttributes());
    		lp.width =  Constants.SCREEN_WIDTH - Util.getScaleValue(40, Constants.yScale);
    		// match parent height, centered
    		lp.height = -1;
    		
    		lp.gravity = 17;
    		dialog.getWindow().setAttributes(lp);
		}else{
			System.out.println("zapr Jordan");
			CricketGameActivity.askPermission();
		}
	}
	/**
	 * Time of the first loadAtLogo call; -1 until then.
	 */
	long holdTimer = -1;
	/**
	 * Runs one startup step per logo tick for counts 0 to 8; counts of 9 and up match no case and
	 * do nothing. The order matters: step 1 loads localization before step 3 picks fonts from
	 * getLanguageSelected, and step 3's fonts draw icons from GGHandler.SMALL_ICON_GG and
	 * VIDEO_AD_MENU_ICON, so those must be loaded by then.
	 */
	private void loadAtLogo(int count){
		if(holdTimer==-1)
			holdTimer = System.currentTimeMillis();
		switch (count) {
		case 0:
			// Step 0 loads the logo image that paintLogo draws during the remaining ticks.
			Constants.APPON_LOGO.loadImage();
			break;
			
		case 1:
			// Step 1 builds localization, the player and reward singletons, tinting objects and
			// online data before any text or tinted paint is used.
			Constants.port();
			loadlocalization();
			PlayerManager.getInst();
			UpgradeVideoRewardHandler.getInstance();
			Tinter.getInstance().createTintingObjects();
			OnlineDataCallBacks.getInstance().load();
			// Restores the combo pack purchase flag; a missing key leaves the activity's current
			// value.
			if(GlobalStorage.getInstance()!=null){
			Object obj=GlobalStorage.getInstance().getValue("comboPack_purchased");
			if(obj!=null){
				CricketGameActivity.comboPack_purchased=(Boolean) obj;
			}
			}
			
			// Posted to the activity handler because the permission dialog inflates and shows
			// views.
			CricketGameActivity.getHandler().post(new Runnable() {
				public void run() {
					showZaprPermissionDialog();
				}
			});
			
			break;
			
		case 2:
			TrigeredAds.getInstance().loadSpnserAdScreen();
			MenuHandler.getInstance().loadPermenentImages();
		    GGHandler.getInstance().loadPermanentGG();
			WorldOfCricketAchievement.getInstance().loadRms();
			FlurryAnalyticsData.getInstance().loadRMS();
			CustomAnalytics.GameStarted(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			CustomAnalytics.GameOpened();
			/**
			 * fetch the user profile from server, create it when missing
			 */
			if(ServerConstant.USER_PROFILE.getDeviceid()!=null && ServerConstant.USER_PROFILE.getDeviceid().length()>0 && !ServerConstant.USER_PROFILE.getDeviceid().equalsIgnoreCase("")){
				// With a stored device id the profile is fetched; a reply with Result "Error" and
				// Code 209 leads to createProfile, whose userId becomes the new device id and is
				// saved.
				RestHelper.getInst().getProfile(new NordeLioResponce() {
					@Override
					public void handleResponce(JSONObject jsonObject, VolleyError error) {
						System.out.println("VOLLEY: get_profile success: "+jsonObject.toString());
						try {
							String result = jsonObject.getString("Result");
							if(result.equalsIgnoreCase("Error")) {
								int code =  jsonObject.getInt("Code");
								// Any other error code is ignored, and so is any non-Error result;
								// only code 209 triggers creation.
								if(code == 209) {
									RestHelper.getInst().createProfile(new NordeLioResponce() {
										@Override
										public void handleResponce(JSONObject jsonObject, VolleyError error) {
											System.out.println("VOLLEY: not found create_profile success: "+jsonObject.toString());
											try {
												// The numeric userId is stored as a string and
												// persisted with saveRms, so the next launch takes
												// the getProfile branch.
												ServerConstant.USER_PROFILE.setDeviceid(String.valueOf(jsonObject.getInt("userId")));
												ServerConstant.USER_PROFILE.saveRms();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}, new NordeLioResponce() {
										@Override
										public void handleResponce(JSONObject jsonObject, VolleyError error) {
											System.out.println("VOLLEY: not found create_profile Error: "+error.getMessage());
										}
									});
								}
							} 
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new NordeLioResponce() {
					@Override
					public void handleResponce(JSONObject jsonObject, VolleyError error) {
						System.out.println("VOLLEY: get_profile Error: "+error);
					}
				});
			} else {
				// Without a device id a profile is created directly, and its userId is saved as
				// the device id.
				RestHelper.getInst().createProfile(new NordeLioResponce() {
					@Override
					public void handleResponce(JSONObject jsonObject, VolleyError error) {
						System.out.println("VOLLEY: new create_profile success: "+jsonObject.toString());
						try {
							ServerConstant.USER_PROFILE.setDeviceid(String.valueOf(jsonObject.getInt("userId")));
							ServerConstant.USER_PROFILE.saveRms();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new NordeLioResponce() {
					@Override
					public void handleResponce(JSONObject jsonObject, VolleyError error) {
						System.out.println("VOLLEY: new create_profile Error: "+error);
					}
				});
			}
			break;
			
		case 3:
			// Step 3 loads the fonts for the language chosen after localization ran in step 1.
			changeFont(getLanguageSelected());
			break;
			
		case 4:
			
			// Step 4 loads all 11 canvas slots in one tick, unlike loadMenu, which spreads the
			// same slots over 11 ticks.
			GGHandler.getInstance().loadCanvasGG(0);
		    GGHandler.getInstance().loadCanvasGG(1);
		    GGHandler.getInstance().loadCanvasGG(2);
		    GGHandler.getInstance().loadCanvasGG(3);
		    GGHandler.getInstance().loadCanvasGG(4);
		    GGHandler.getInstance().loadCanvasGG(5);
		    GGHandler.getInstance().loadCanvasGG(6);
		    GGHandler.getInstance().loadCanvasGG(7);
		    GGHandler.getInstance().loadCanvasGG(8);
		    GGHandler.getInstance().loadCanvasGG(9);
		    GGHandler.getInstance().loadCanvasGG(10);
		    break;
			
		case 5:
			
			// Step 5 loads the permanent anim group, anim groups 0–10 and FtueManager's data.
			AnimHandler.getInstance().loadPermanentAnimGroup();
			AnimHandler.getInstance().loadCanvasAnimGroup(0);
		    AnimHandler.getInstance().loadCanvasAnimGroup(1);
		    AnimHandler.getInstance().loadCanvasAnimGroup(2);
		    AnimHandler.getInstance().loadCanvasAnimGroup(3);
		    AnimHandler.getInstance().loadCanvasAnimGroup(4);
		    AnimHandler.getInstance().loadCanvasAnimGroup(5);
		    AnimHandler.getInstance().loadCanvasAnimGroup(6);
		    AnimHandler.getInstance().loadCanvasAnimGroup(7);
		    AnimHandler.getInstance().loadCanvasAnimGroup(8);
		    AnimHandler.getInstance().loadCanvasAnimGroup(9);
		    AnimHandler.getInstance().loadCanvasAnimGroup(10);	
		    FtueManager.getInstance().load();
			break ; 
			
		case 6:
			
			// Step 6 loads the world cup tournament and canvas menus 0–20 at once.
			TournamentDiseigner.loadWorldCupTournament();  
	    	MenuHandler.getInstance().loadCanvasMenu(0);
	    	MenuHandler.getInstance().loadCanvasMenu(1);
	    	MenuHandler.getInstance().loadCanvasMenu(2);
	    	MenuHandler.getInstance().loadCanvasMenu(3);
	    	MenuHandler.getInstance().loadCanvasMenu(4);
	        MenuHandler.getInstance().loadCanvasMenu(5);
	        MenuHandler.getInstance().loadCanvasMenu(6);
	        MenuHandler.getInstance().loadCanvasMenu(7);
	        MenuHandler.getInstance().loadCanvasMenu(8);
	        MenuHandler.getInstance().loadCanvasMenu(9);
	        MenuHandler.getInstance().loadCanvasMenu(10);
	        MenuHandler.getInstance().loadCanvasMenu(11);
	        MenuHandler.getInstance().loadCanvasMenu(12);
	        MenuHandler.getInstance().loadCanvasMenu(13);
	        MenuHandler.getInstance().loadCanvasMenu(14);
	        MenuHandler.getInstance().loadCanvasMenu(15);
	    	MenuHandler.getInstance().loadCanvasMenu(16);
	    	MenuHandler.getInstance().loadCanvasMenu(17);
	    	MenuHandler.getInstance().loadCanvasMenu(18);
	    	MenuHandler.getInstance().loadCanvasMenu(19);
	    	MenuHandler.getInstance().loadCanvasMenu(20);

	    	break;
	    	
		case 7:
			
			// Sounds are split over two ticks: groups 0–4 in step 7 and groups 5–7 in step 8,
			// after which the permanent menu is loaded.
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 0);
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 1);
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 2);
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 3);
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 4);
			break;
			
		case 8:
 
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 5);
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 6);
			SoundManager.getInstance().initSounds(CricketGameActivity.getInstance(), 7); 
			MenuHandler.getInstance().loadPermenentMenu();

			break;

		}
	}
	
	private void updateGameDataOnServer() {
		// Only delegates to Constants.saveGameNormally(); no server call is made in this method.
		Constants.saveGameNormally();
		
	}

	/**
	 * Sets ServerConstant.CURRENT_KEY to "FTUE_CRICKET" right before fetchStroageData. If Result
	 * is not "Error", the Data.content string's bytes in the platform default charset go to
	 * FtueManager.deserialize; any failure only prints.
	 */
	public void loadGameDataFromServer() {
		ServerConstant.CURRENT_KEY = "FTUE_CRICKET";
		RestHelper.getInst().fetchStroageData(new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject jsonObject, VolleyError error) {
				System.out.println("VOLLEY_SAVE: FTUE_CRICKET fetchStorageData success: "+jsonObject.toString());
				try {
					String result = jsonObject.getString("Result");
					if(!result.equalsIgnoreCase("Error")) {
						String data = jsonObject.getJSONObject("Data").getString("content");
						byte[] bytesToDeserialize = data.getBytes();
						if (bytesToDeserialize != null) {
							ByteArrayInputStream bis = new ByteArrayInputStream(bytesToDeserialize);
							FtueManager.getInstance().deserialize(bis);
							bis.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject jsonObject, VolleyError error) {
				System.out.println("VOLLEY_SAVE: FTUE_CRICKET fetchStorageData eroor: "+error);
			}
		});
	}
	
	/**
	 * Maps a language index to a font set: 0 uses the Arial files, 1 and 4 share the Devanagari
	 * files, 2 Tamil, 3 Telugu, 5 Bengali and 6 Kannada; any other value leaves the fonts
	 * unchanged.
	 */
	public void changeFont(int languageSelected) {
		switch(languageSelected)
		{
		case 0 :
			setEnglishFont();
			break;
			
		case 1 :
			setDevNagariFont();
			break;
			
		case 2 :
			setTamilFont();
			break;
			
		case 3 :
			setTeluguFont();
			break;
			
		case 4 :
			setDevNagariFont();
			break;
			
		case 5 :
			setBengaliFont();
			break;
			
		case 6 :
			setKannadaFont();
			break;
		}
	}
	
	/**
	 * Creates each of the three shared fonts on first use and reloads it in place afterwards, so
	 * code holding Constants.ARIAL_B, ARIAL_N or messegingFont keeps the same object.
	 */
	private void setEnglishFont() {
		if(Constants.ARIAL_B == null) {
			Constants.ARIAL_B = new GFont(0, "ARIALBD.TTF", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_B.reloadGFont(0, "ARIALBD.TTF", WorldOfCricketActivity.getInstance());
		}
		// The empty char array comes with five inline bitmaps. The fourth is the video ad icon
		// halved plus getScaleValue(10) on each axis; for example, a 200×100 icon with a scale
		// value of 15 becomes 115×65.
		Constants.ARIAL_B.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50),
				GGHandler.SMALL_ICON_GG.getModuleImage(16),
				GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
						Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale),
						Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)),GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 60)});
		
		if(Constants.ARIAL_N == null) {
			Constants.ARIAL_N = new GFont(4, "ARIALN.TTF", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_N.reloadGFont(4, "ARIALN.TTF", WorldOfCricketActivity.getInstance());
		}
		
		// The normal-weight font gets only the first two icon bitmaps, not the five given to the
		// bold font.
		Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50)});
		
		if(Constants.messegingFont == null) {
			// The messaging font uses font index 1 with the Impact file in this set.
			Constants.messegingFont = new GFont(1, "IMPACT_0.TTF", WorldOfCricketActivity.getInstance());
		} else {
			Constants.messegingFont.reloadGFont(1, "IMPACT_0.TTF", WorldOfCricketActivity.getInstance());
		}
	}
	
	/**
	 * Same create-or-reload pattern with the Devanagari files; here the messaging font reuses the
	 * bold Devanagari file.
	 */
	private void setDevNagariFont() {
		if(Constants.ARIAL_B == null) {
			Constants.ARIAL_B = new GFont(0, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_B.reloadGFont(0, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
		Constants.ARIAL_B.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50),
				GGHandler.SMALL_ICON_GG.getModuleImage(16),
				GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
						Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale),
						Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)),GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 60)});
		
		if(Constants.ARIAL_N == null) {
			Constants.ARIAL_N = new GFont(4, "NotoSansDevanagari-Regular.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_N.reloadGFont(4, "NotoSansDevanagari-Regular.ttf", WorldOfCricketActivity.getInstance());
		}
		
		Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50)});
		
		if(Constants.messegingFont == null) {
			Constants.messegingFont = new GFont(1, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.messegingFont.reloadGFont(1, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
	}
	
	/**
	 * Same pattern with the Kannada files, which are the serif variant, unlike the sans files of
	 * the other languages.
	 */
	private void setKannadaFont() {
		if(Constants.ARIAL_B == null) {
			Constants.ARIAL_B = new GFont(0, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_B.reloadGFont(0, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
		Constants.ARIAL_B.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50),
				GGHandler.SMALL_ICON_GG.getModuleImage(16),
				GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
						Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale),
						Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)),GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 60)});
		
		if(Constants.ARIAL_N == null) {
			Constants.ARIAL_N = new GFont(4, "NotoSerifKannada-Regular.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_N.reloadGFont(4, "NotoSerifKannada-Regular.ttf", WorldOfCricketActivity.getInstance());
		}
		
		Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50)});
		
		if(Constants.messegingFont == null) {
			Constants.messegingFont = new GFont(1, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.messegingFont.reloadGFont(1, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
	}
	
	/**
	 * Same pattern with the Bengali files; the messaging font uses the bold file.
	 */
	private void setBengaliFont() {
		if(Constants.ARIAL_B == null) {
			Constants.ARIAL_B = new GFont(0, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_B.reloadGFont(0, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
		Constants.ARIAL_B.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50),
				GGHandler.SMALL_ICON_GG.getModuleImage(16),
				GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
						Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale),
						Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)),GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 60)});
		
		if(Constants.ARIAL_N == null) {
			Constants.ARIAL_N = new GFont(4, "NotoSansBengali-Regular.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_N.reloadGFont(4, "NotoSansBengali-Regular.ttf", WorldOfCricketActivity.getInstance());
		}
		
		Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50)});
		
		if(Constants.messegingFont == null) {
			Constants.messegingFont = new GFont(1, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.messegingFont.reloadGFont(1, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
	}
	
	/**
	 * Same pattern with the Telugu files; the messaging font uses the bold file.
	 */
	private void setTeluguFont() {
		if(Constants.ARIAL_B == null) {
			Constants.ARIAL_B = new GFont(0, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_B.reloadGFont(0, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
		Constants.ARIAL_B.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50),
				GGHandler.SMALL_ICON_GG.getModuleImage(16),
				GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
						Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale),
						Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)),GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 60)});
		
		if(Constants.ARIAL_N == null) {
			Constants.ARIAL_N = new GFont(4, "NotoSansTelugu-Regular.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_N.reloadGFont(4, "NotoSansTelugu-Regular.ttf", WorldOfCricketActivity.getInstance());
		}
		
		Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50)});
		
		if(Constants.messegingFont == null) {
			Constants.messegingFont = new GFont(1, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.messegingFont.reloadGFont(1, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
	}
	
	/**
	 * Same pattern with the Tamil files; the messaging font uses the bold file.
	 */
	private void setTamilFont() {
		if(Constants.ARIAL_B == null) {
			Constants.ARIAL_B = new GFont(0, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_B.reloadGFont(0, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
		Constants.ARIAL_B.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50),
				GGHandler.SMALL_ICON_GG.getModuleImage(16),
				GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(),
						Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale),
						Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)),GGHandler.SMALL_ICON_GG.getModuleRescaled(16, 60)});
		
		if(Constants.ARIAL_N == null) {
			Constants.ARIAL_N = new GFont(4, "NotoSansTamil-Regular.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.ARIAL_N.reloadGFont(4, "NotoSansTamil-Regular.ttf", WorldOfCricketActivity.getInstance());
		}
		
		Constants.ARIAL_N.setSpecialCharactorsInfo(new char[]{}, 
				new Bitmap[]{GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(16,  50)});
		
		if(Constants.messegingFont == null) {
			Constants.messegingFont = new GFont(1, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.getInstance());
		} else {
			Constants.messegingFont.reloadGFont(1, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.getInstance());
		}
	}

	public void paint(Canvas canvas) {
		// Locks the same monitor as update, so a frame is not drawn halfway through a loading step
		// or state change.
		synchronized (lckObject) {
			paint(canvas, paintCanvas);
		}
	}
	/**
	 * Note:-This function is used for drawing stuff on canvas
	 * and draw different stuff according to Current 
	 * Canvas State like logo,In game,MainMEnu,
	 * Tournament, Upgrade Menu 
	 * @param c
	 * @param paintObject
	 * 
	 */
	protected void paint(Canvas c, Paint paintObject) {
		// Draws the active screen first, then the overlays in a fixed order: offer popup, wallet
		// HUD, Ftue, triggered ads, then the optional online stats text; later draws appear on
		// top.
		switch (worldOfCricketCanvasState) {

		case 0:
			paintLogo(c, paintObject);
			break;
			
		case 1:
		    LanguageMenu.getInstance().paint(c, paintObject);
			break;
					
		case 2:
			WorldOfCricketMainMenu.getInstance().paint(c, paintObject);
			
			// The free coins widget is drawn on the main menu only at sub-state 0, matching the
			// touch routing in pointerPressed.
			if(WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state() == 0)
				FreeCoinsWatchVideo.getFreeCoinsWatchVideo().paint(c, paintObject);
			
			break;

		case 3:
			WorldOfCricketEngine.getInstance().paintMyGameEngine(c,paintObject);
			break;

		case 4:
			
			// States 4 and 5 share the loading screen; rotateLoadingImage adds the tip panel only
			// for state 4.
			rotateLoadingImage(c,paintObject);
			
			break;
		case 5:
			
			rotateLoadingImage(c,paintObject);
			
			break;
		case 6:
			MatchSettingMenu.getInstance().paint(c, paintObject);
			FreeCoinsWatchVideo.getFreeCoinsWatchVideo().paint(c, paintObject);
			break;
			
		case 7:
			SingleTeamSelection.getInstance().paint(c, paintObject);
			break;
			
		case 8:
			FixtureMenu.getInstance().paint(c, paintObject);
			break;
			
		case 9:
			TeamSelection.getInstance().paint(c, paintObject);
			FreeCoinsWatchVideo.getFreeCoinsWatchVideo().paint(c, paintObject);
			break;
			
		case 10:
			TossMenu.getInstance().paint(c, paintObject);
			break;
		
		case 11:
			WonTossMenu.getInstance().paint(c, paintObject);
			break;
			
		case 12:
			LossTossMenu.getInstance().paint(c, paintObject);
			break;
			
		case 13:
			ChallengeMenuMainMode.getInstance().paint(c, paintObject);
			break;
			
		case 14:
			ChallengeMenuSubMode.getInstance().paint(c, paintObject);	
			break;
			
		case 15:
			WorldCupMatchScreenMenu.getInstance().paint(c, paintObject);
			break;
			
		case 16:
			StandingsMenu.getInstance().paint(c, paintObject);
			break;
			
		case 17:
			// Drawn with no background of its own, so the popup is the only screen content in this
			// state.
			ConfirmationPopup.getInstance().paint(c, paintObject);
			break;
		
		case 18:
		    TournamentSelectionMode.getInstance().paint(c,paintObject);
			break;
		case 19:
			MatchSeriesMenu.getInstance().paint(c,paintObject);  
			break;
			
		case 20:
			MatchSeriesVictoryMenu.getInstance().paint(c,paintObject);
			break;
		case 21:
			
			// Centers the menu background: x = (screen width − background width) >> 1, so a 1280
			// screen and a 1200 background give 40; a wider background gives a negative offset and
			// is cropped on both sides equally.
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), ((Constants.SCREEN_WIDTH-Constants.MENU_BG.getWidth())>>1), ((Constants.SCREEN_HEIGHT-Constants.MENU_BG.getHeight())>>1), 0, paintObject);
			InAppPurchaseMenu.getInstance().paint(c,paintObject);
			FreeCoinsWatchVideo.getFreeCoinsWatchVideo().paint(c, paintObject);
			break;
		case 22:
			
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), ((Constants.SCREEN_WIDTH-Constants.MENU_BG.getWidth())>>1), ((Constants.SCREEN_HEIGHT-Constants.MENU_BG.getHeight())>>1), 0, paintObject);
		    DailyRewardsMenu.getInstance().paint(c,paintObject);
			break;
		case 23:
			
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), ((Constants.SCREEN_WIDTH-Constants.MENU_BG.getWidth())>>1), ((Constants.SCREEN_HEIGHT-Constants.MENU_BG.getHeight())>>1), 0, paintObject);
			// Both upgrade screens are drawn in state 23, with UpgradeMenu painted over
			// AllTeamUpgradeMenu.
			AllTeamUpgradeMenu.getInstance().paint(c,paintObject);
		    UpgradeMenu.getInstance().paint(c,paintObject);
		    FreeCoinsWatchVideo.getFreeCoinsWatchVideo().paint(c, paintObject);
			break;
			
		case 24:
			
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), ((Constants.SCREEN_WIDTH-Constants.MENU_BG.getWidth())>>1), ((Constants.SCREEN_HEIGHT-Constants.MENU_BG.getHeight())>>1), 0, paintObject);
			AllTeamUpgradeMenu.getInstance().paint(c,paintObject);
			break;
			
		case 25:
			TournamentWinLooseMenu.getInstance().paint(c,paintObject);
			break;
			
		case 26:
			PlayerProfileScreen.getInstance().paint(c,paintObject);
			break;
		
		case 27:
			VersusMultiplayerScreen.getInstance().paint(c,paintObject);
			break;
      }
		// On the main menu the offer popup is drawn only at sub-state 0; in every other state it
		// is drawn each frame.
		if(worldOfCricketCanvasState == 2) {
			if(WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state() == 0)
				AllTeamProPopUp.getInstance().paint(c, paintObject);
		} else {
			AllTeamProPopUp.getInstance().paint(c, paintObject);	
		} 
		
		if(WalletHud.getInstance().handleWalletHud())
			WalletHud.getInstance().paintWalletHud(c, paintObject);
		
		if (FtueManager.getInstance().isFtueOn()) {
				FtueManager.getInstance().paintFtue(c, paintObject);
		}
		
		TrigeredAds.getInstance().paint(c, paintObject);
		
		if(WorldOfCricketEngine.paintDataInformation){
		
		// Resets the shared paint before drawing the stats, so this text does not inherit settings
		// from the screens drawn above.
		paintObject.reset();
		String s1=MultiplayerHandler.onlineRoomName;
		String s2=""+MultiplayerHandler.onlineUsers;
		String s3=""+MultiplayerHandler.onlineGamesRunning;
		// The stats column is 20% of the screen width at its right edge; for example, a 1280
		// screen gives a 256 px column starting at x = 1024.
		int AreaWidth = Constants.SCREEN_WIDTH * 20 / 100;
		int textSize1;

		// The text size is fitted to the longer of the room name and the user count, capped at 20;
		// the games-running line is not measured.
		if(s1.length()>s2.length())
			textSize1 = (int) setTextSizeForWidth(paintObject, AreaWidth, s1, 20);
		else
			textSize1 = (int) setTextSizeForWidth(paintObject, AreaWidth, s2, 20);
		
		paintObject.setColor(Color.RED);
		// Baselines start at size + 20 and step by size + 1; with size 20 the three lines sit at y
		// = 40, 61 and 82.
		int startY =textSize1+20;
		c.drawText(s1, (Constants.SCREEN_WIDTH - AreaWidth), startY, paintObject);
		startY =startY+(textSize1+1);
		c.drawText(s2, (Constants.SCREEN_WIDTH - AreaWidth), startY, paintObject);
		startY =startY+(textSize1+1);
		c.drawText(s3, (Constants.SCREEN_WIDTH - AreaWidth), startY, paintObject);
		}
		
	}
	/**
	 * Measures the text at 48 px, scales the size linearly to the desired width and caps it at
	 * maxSize unless maxSize is -1; for example, 120 px at size 48 with a 256 px target gives
	 * 102.4, capped to 20. An empty string has bounds width 0, and the float division gives
	 * infinity before the cap. The paint is left at the returned size.
	 */
	private static float setTextSizeForWidth(Paint paint, float desiredWidth,
	        String text, int maxSize) {

	    final float testTextSize = 48f;
	    paint.setTextSize(testTextSize);
	    Rect bounds = new Rect();
	    paint.getTextBounds(text, 0, text.length(), bounds);

	    float desiredTextSize = testTextSize * desiredWidth / bounds.width();
	    if (maxSize != -1 && desiredTextSize > maxSize)
	            desiredTextSize = maxSize;
	    
	    paint.setTextSize(desiredTextSize);
	    return desiredTextSize;
	}
	/**
	 * Rotation of the loading circle in degrees; it advances 4 per paint and wraps at 360, so one
	 * turn takes 90 frames.
	 */
	private int angle;
	/**
	 * Draws the full-screen gradient, tiles the loading square over it, writes the loading text,
	 * spins the circle at the menu's loading position, and adds the tip panel except in state 5.
	 */
	private void rotateLoadingImage(Canvas c,Paint paint)
	{
		GraphicsUtil.fillGradientRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paint, Constants.LODING_GRADIENT_COLORS);
		int w = Constants.LOADING_SQUARE.getWidth(), h = Constants.LOADING_SQUARE.getHeight();
		// Tiles start while x or y is still below the screen size, so edge tiles are drawn partly
		// off screen; a 1280 width with 100 px tiles gives 13 columns, from x = 0 to 1200.
		for(int y = 0; y < Constants.SCREEN_HEIGHT; y+=h)
		{
			for(int x = 0; x < Constants.SCREEN_WIDTH; x+=w)
			{
				GraphicsUtil.drawBitmap(c, Constants.LOADING_SQUARE.getImage(), x, y, 0, paint);
			}
		}
		Constants.ARIAL_B.setColor(50);
		Constants.ARIAL_B.drawPage(c, StringConstant.LOADING, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272, paint);
		
		GraphicsUtil.paintRoatateImage( c,Constants.LOADING_CIRCLE.getImage(), 
				MenuHandler.loadingX , MenuHandler.loadingY, angle ,Tinter.getInstance().getHdPaint());
		// Advancing the angle inside paint means the spin speed follows the frame rate, not the
		// loading steps.
		angle += 4;
		if(angle>=360)
			angle = 0;
			
		// The tip panel appears only while gameplay loads (state 4), drawn as translucent black
		// (alpha 0x90) with the tip title and the current tip.
		if (getWorldOfCricketCanvasState() != 5) {
			
			Tinter.getInstance().getNormalPaint().setColor(0x90000000);
			GraphicsUtil.fillRect(Constants.TIP_X, Constants.TIP_Y,
					Constants.TIP_W, Constants.TIP_H, c,
					Tinter.getInstance().getNormalPaint());

			Constants.ARIAL_B.setColor(10);
			Constants.ARIAL_B.drawPage(c, StringConstant.Tip,
					Constants.TIP_X, Constants.TIP_TITTLE_Y,
					Constants.TIP_W, Constants.TIP_TITTLE_H, 272, paint);

			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawPage(c, StringConstant.currentTip,
					Constants.TIP_X, Constants.TIP_MESSAGE_Y,
					Constants.TIP_W, Constants.TIP_MESSAGE_H,
					20, paint);
		}
	}
	
	/**
	 * Note:-This is the painting logo
	 * 
	 */
	private void paintLogo(Canvas c,Paint paint) {
		// Reloads the logo image if it was cleared, for example after the logo state ended and
		// state 0 is painted again.
		if(Constants.APPON_LOGO.getImage()==null)
			Constants.APPON_LOGO.loadImage();
		
		GraphicsUtil.fillRect(0,0,Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, Color.WHITE, c, paint);
		GraphicsUtil.drawBitmap(c, Constants.APPON_LOGO.getImage(), ((Constants.SCREEN_WIDTH-Constants.APPON_LOGO.getWidth())>>1),
				((Constants.SCREEN_HEIGHT-Constants.APPON_LOGO.getHeight())>>1), 0, paint);
	}
	
	/**
	 * pointer pressed handling of touch stuff like Ftue,upgrade,multiplayer menu touch stuff and multiplayer touch handling
	 * @param x
	 * @param y
	 */
	public void pointerPressed(int x, int y) {
		// Order of routing: the Ftue handler stops the touch only if it handled it and is
		// painting, and the offer popup stops it when it returns true. The wallet HUD and
		// triggered ads receive the touch without stopping it, and then the active screen gets it.
		synchronized (lckObject) {
			if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().pointerPressed(x, y)) {
			
				if(FtueManager.getInstance().isFtuePainting())
				return;
			}
			if (AllTeamProPopUp.getInstance().pointerPressed(x, y))
			{
				return;
			}
			
			// The wallet HUD gets touches only outside multiplayer mode.
			if(WalletHud.getInstance().handleWalletHud() && !MultiplayerHandler.getInstance().isInMultiplaerMode())
				WalletHud.getInstance().pointerPressed(x, y);
			
			if(TrigeredAds.isTriggerdAdLoaded)
				TrigeredAds.getInstance().pointerPressed(x, y);
			
			// States 0, 4 and 5 have no case, so touches during the logo and the loading screens
			// reach only the overlays above.
			switch ((worldOfCricketCanvasState)) {
			
			case 1:
		    	LanguageMenu.getInstance().pointerPressed(x, y);
				break;
				
			case 2:
				WorldOfCricketMainMenu.getInstance().pointerPressed(x, y);
				
				if(WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state() == 0)
					FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerPressed(x, y);
				
				break;
				
			case 3:
				WorldOfCricketEngine.getInstance().pointerPressed(x, y);
				break;
				
			case 6:
				MatchSettingMenu.getInstance().pointerPressed(x, y);
				FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerPressed(x, y);
				break;
				
			case 7:
				SingleTeamSelection.getInstance().pointerPressed(x, y);
				break;
			
			case 8:
				FixtureMenu.getInstance().pointerPressed(x, y);
				break;
			case 9:
				TeamSelection.getInstance().pointerPressed(x, y);
				FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerPressed(x, y);
				
				break;
				
			case 10:
				TossMenu.getInstance().pointerPressed(x, y);
				break;
			
			case 11:
				WonTossMenu.getInstance().pointerPressed(x, y);
				break;
				
            case 12:
				LossTossMenu.getInstance().pointerPressed(x, y);
				break;	
				
            case 13:
            	ChallengeMenuMainMode.getInstance().pointerPressed(x, y);
			    break;
            case 14:
            	ChallengeMenuSubMode.getInstance().pointerPressed(x, y);
            	break;
            case 15:
            	WorldCupMatchScreenMenu.getInstance().pointerPressed(x, y);   
            	break;
            case 16:
            	StandingsMenu.getInstance().pointerPressed(x, y);
            	break;
            case 17:
            	ConfirmationPopup.getInstance().pointerPressed(x,y);
            	break;
            case 18:
            	TournamentSelectionMode.getInstance().pointerPressed(x, y);
            	break;
            case 19:
            	MatchSeriesMenu.getInstance().pointerPressed(x, y);
            	break;
            case 20:
            	MatchSeriesVictoryMenu.getInstance().pointerPressed(x, y);
            	break;
            case 21:
				InAppPurchaseMenu.getInstance().pointerPressed(x, y);
				FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerPressed(x, y);
				break;
				
            case 22:
				DailyRewardsMenu.getInstance().pointerPressed(x, y);
            	break;
            case 23:
				UpgradeMenu.getInstance().pointerPressed(x, y);
				FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerPressed(x, y);
            	break;
            case 24:
				AllTeamUpgradeMenu.getInstance().pointerPressed(x, y);
            	break;
            case 25:
				TournamentWinLooseMenu.getInstance().pointerPressed(x, y);
            	break;
            case 26:
				PlayerProfileScreen.getInstance().pointerPressed(x, y);
            	break;
            case 27:
				VersusMultiplayerScreen.getInstance().pointerPressed(x, y);
            	break;
			}
		}
	}

	/**
	 * pointer released handling of touch stuff like Ftue,upgrade,multiplayer menu touch stuff and multiplayer touch handling
	 * @param x
	 * @param y
	 */
	public void pointerReleased(int x, int y) {
		
		// The Ftue and offer popup checks run before the lock is taken; the rest is locked, and
		// triggered ads get the release before the wallet HUD, the reverse of the press order.
		if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().pointerReleased(x, y)) {
			 
			if(FtueManager.getInstance().isFtuePainting())
			return;
			
		}
		if (AllTeamProPopUp.getInstance().pointerReleased(x, y)) {
			
			return;
			
		}
		synchronized (lckObject) {
		
		if(TrigeredAds.isTriggerdAdLoaded)
			TrigeredAds.getInstance().pointerReleased(x, y);
		
		if(WalletHud.getInstance().handleWalletHud() && !MultiplayerHandler.getInstance().isInMultiplaerMode())
			WalletHud.getInstance().pointerReleased(x, y);
		
			switch (worldOfCricketCanvasState) {
			
			case 1:
		    	LanguageMenu.getInstance().pointerReleased(x, y);
				break;
				
			case 2:
				WorldOfCricketMainMenu.getInstance().pointerReleased(x, y);
				break;
				
			case 3:
				WorldOfCricketEngine.getInstance().pointerReleased(x, y);
				break;

			case 6:
				MatchSettingMenu.getInstance().pointerReleased(x, y);
				break;
			
			case 7:
				SingleTeamSelection.getInstance().pointerReleased(x, y);
				break;
				
			case 8:
				FixtureMenu.getInstance().pointerReleased(x, y);
				break;
				
			case 9:
				TeamSelection.getInstance().pointerReleased(x, y);
				break;	
				
			case 10:
				TossMenu.getInstance().pointerReleased(x, y);
				break;
				
			case 11:
				WonTossMenu.getInstance().pointerReleased(x, y);
				break;	
			    
			case 12:
				LossTossMenu.getInstance().pointerReleased(x, y);
				break;
				
	        case 13:
	    		ChallengeMenuMainMode.getInstance().pointerReleased(x, y);
			    break;
	        case 14:
	    		ChallengeMenuSubMode.getInstance().pointerReleased(x, y);
				break;
			    
	        case 15:
	    		WorldCupMatchScreenMenu.getInstance().pointerReleased(x, y);
			    break;
			    
	        case 16:
	    		StandingsMenu.getInstance().pointerReleased(x, y);
			    break;
			    
	        case 17:
				ConfirmationPopup.getInstance().pointerReleased(x,y);
				break;
	        case 18:
				TournamentSelectionMode.getInstance().pointerReleased(x, y);
				break;
	        case 19:
				MatchSeriesMenu.getInstance().pointerReleased(x, y);
				break;
	        case 20:
				MatchSeriesVictoryMenu.getInstance().pointerReleased(x, y);
				break;
	        case 21:
				InAppPurchaseMenu.getInstance().pointerReleased(x, y);
				// Only state 21 forwards releases to FreeCoinsWatchVideo, through pointerRelease;
				// states 2, 6, 9 and 23 forward presses only.
				FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerRelease(x, y);
				break;
	        case 22:
				DailyRewardsMenu.getInstance().pointerReleased(x, y);
		    	break;
	        case 23:
				UpgradeMenu.getInstance().pointerReleased(x, y);
		    	break;
	        case 24:
				AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
		    	break;
	        case 25:
				TournamentWinLooseMenu.getInstance().pointerReleased(x, y);
		    	break;
	        case 26:
				PlayerProfileScreen.getInstance().pointerReleased(x, y);
		    	break;
	        case 27:
				VersusMultiplayerScreen.getInstance().pointerReleased(x, y);
		    	break;
			}
		}
	}

	/**
	 * pointer drag handling of touch stuff like Ftue,upgrade,multiplayer menu touch stuff and multiplayer touch handling
	 * @param x
	 * @param y
	 */
	public void pointerDragged(int x, int y) {
		
		// Drags skip triggered ads, and FreeCoinsWatchVideo receives drags only in state 21.
		synchronized (lckObject) {
		
			if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().pointerDragged(x, y)) {
				 
				if(FtueManager.getInstance().isFtuePainting())
				return;
			}
			
			if (AllTeamProPopUp.getInstance().pointerDragged(x, y)) {
				
				return;
				
			}
			
			if(WalletHud.getInstance().handleWalletHud() && !MultiplayerHandler.getInstance().isInMultiplaerMode())
				WalletHud.getInstance().pointerDragged(x, y);
			
			switch (worldOfCricketCanvasState) {
			
			case 1:
		    	LanguageMenu.getInstance().pointerDragged(x, y);
				break;
				
			case 2:
				WorldOfCricketMainMenu.getInstance().pointerDragged(x, y);
				break;
				
			case 3:
				WorldOfCricketEngine.getInstance().pointerDragged(x, y);
				break;

			case 6:
				MatchSettingMenu.getInstance().pointerDragged(x, y);
				break;
			case 7:
				SingleTeamSelection.getInstance().pointerDragged(x, y);
				break;	
			case 8:
				FixtureMenu.getInstance().pointerDragged(x, y);
				break;
				
			case 9:
				TeamSelection.getInstance().pointerDragged(x, y);
				break;	
			
			case 10:
				TossMenu.getInstance().pointerDragged(x, y);
				break;	
				
			case 11:
				WonTossMenu.getInstance().pointerDragged(x, y);
				break;	
				
	        case 12:
				LossTossMenu.getInstance().pointerDragged(x, y);
				break;	
				
	        case 13:
	    		ChallengeMenuMainMode.getInstance().pointerDragged(x, y);
			    break;
			    
	        case 14:
	    		ChallengeMenuSubMode.getInstance().pointerDragged(x, y);
				break;
			
	        case 15:
	    		WorldCupMatchScreenMenu.getInstance().pointerDragged(x, y);   
	    		break;
	        case 16:
	    		StandingsMenu.getInstance().pointerDragged(x, y);
	    		break;
	        case 17:
				ConfirmationPopup.getInstance().pointerDragged(x,y);
				break;
	        case 18:
				TournamentSelectionMode.getInstance().pointerDragged(x, y);
				break;
	        case 19:
				MatchSeriesMenu.getInstance().pointerDragged(x, y);
				break;
	        case 20:
				MatchSeriesVictoryMenu.getInstance().pointerDragged(x, y);
				break;
	        case 21:
				InAppPurchaseMenu.getInstance().pointerDragged(x, y);
				FreeCoinsWatchVideo.getFreeCoinsWatchVideo().pointerDragged(x, y);
				break;
	        case 22:
				DailyRewardsMenu.getInstance().pointerDragged(x, y);
		    	break;
	        case 23:
				UpgradeMenu.getInstance().pointerDragged(x, y);
		    	break;
	        case 24:
				AllTeamUpgradeMenu.getInstance().pointerDragged(x, y);
		    	break;
	        case 25:
				TournamentWinLooseMenu.getInstance().pointerDragged(x, y);
		    	break;
	        case 26:
				PlayerProfileScreen.getInstance().pointerDragged(x, y);
		    	break;
	        case 27:
				VersusMultiplayerScreen.getInstance().pointerDragged(x, y);
		    	break;
				
			}
		}
	}

	/**
	 * Dismisses a showing exit dialog. In multiplayer it only stops sound; otherwise gameplay with
	 * engine state 28 moves the pause button out if Ftue allows, and game data is saved unless a
	 * save already ran.
	 */
	public void hideNotify() {
		
		try {
			if (ExitScreen.isExitAlertShowing && ExitScreen.myQuittingDialogBox!=null && (ExitScreen.myQuittingDialogBox.isShowing())) {
				ExitScreen.myQuittingDialogBox.dismiss();
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
			
		// The early return skips the pause and save steps below while in multiplayer mode.
		if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
			
			SoundManager.getInstance().stopSound();
			return;
		}
        if (getWorldOfCricketCanvasState() == 3) {
               if(WorldOfCricketEngine.getWorldOfCricketEngineState()==28)  {
                      if (FtueManager.getInstance().canHandlePause())
                             WorldOfCricketEngine.getInstance().pauseButtonMoveOut();
               }

               // saveGameData(false) runs only in gameplay state 3 and only when
               // Constants.isDataSaveCalled is false.
               if(!Constants.isDataSaveCalled) Constants.saveGameData(false);
        }
        SoundManager.getInstance().stopSound();
	}

	/**
	 * Restarts music for the current state unless music is off or the logo or loading screens are
	 * active, resumes the engine once initialised, and reopens the rate-and-exit flow if the exit
	 * alert was showing.
	 */
	public void showNotify() {
		
		if(!SoundManager.getInstance().isMusicOff)
		{
		if(worldOfCricketCanvasState != 0 && worldOfCricketCanvasState != 4 && worldOfCricketCanvasState != 5)
			if(worldOfCricketCanvasState == 3)
			SoundManager.getInstance().updateSoundInEngineState(WorldOfCricketEngine.getWorldOfCricketEngineState());
			else SoundManager.getInstance().updateSoundInCanvasState(worldOfCricketCanvasState);
		}
		if (WorldOfCricketEngine.isInit)
			WorldOfCricketEngine.getInstance().onResume();
		if (ExitScreen.isExitAlertShowing) {
			ExitScreen.rateUsAndExit(false);
			return;
		}
	}
	
	/**
	 * Note:- Returns the id of the previous state of WorldOfCricketCanvas  
	 * @return
	 */
	
	public static int getWorldOfCricketCanvasPreveousState() {
		// Holds the state that was active before the last switch; -1 until the first switch.
		return worldOfCricketCanvasPreveousState;
	}
	
	/**
	 * Note:- This function is responsible for Storing the id of current state of WorldOfCricketCanvas  
	 */
	
	public static void setWorldOfCricketCanvasState(int worldOfCricketCanvasState) {
		
		// Banner ads are enabled only in the toss states 10, 11 and 12 and disabled on every other
		// switch.
		if (worldOfCricketCanvasState == 10
				|| worldOfCricketCanvasState == 12
				|| worldOfCricketCanvasState == 11) {
			CricketGameActivity.getInstance().enableAdvertise();
		} else {
			CricketGameActivity.getInstance().disableAdvertise();
		}

		// The engine is reset before the state field changes, whenever gameplay (3) is entered.
		if (worldOfCricketCanvasState == 3)
			WorldOfCricketEngine.getInstance().reset();

		// Reward data is saved on every state switch.
		UpgradeVideoRewardHandler.getInstance().saveRms();
		// Recorded before the overwrite below; switching to the state that is already active makes
		// the previous and current states equal.
		WorldOfCricketCanvas.worldOfCricketCanvasPreveousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
		
		// An interstitial loads only on a main-menu entry that is not a back press, outside
		// multiplayer, at menu sub-state 0, with profile (26) not queued, after at least two
		// matches and either a finished Ftue or two sessions.
		if(worldOfCricketCanvasState == 2 
				&& !isFromback 
				&& (FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().getSessionCount() >= 2) //show from 2nd session or after ftue complete
				&& FlurryAnalyticsData.getInstance().getMatchesPlayed() >= 2 //show ads after two matches 
				&& WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state() == 0 
				&& !MultiplayerHandler.getInstance().isInMultiplaerMode() //do no show in multiplayer
				&& getInstance().nextStateToSetAfterLoad != 26
			)
			{
			// The first main-menu entry after the logo only clears isFromLogo; later qualifying
			// entries load ad slot 2.
			if(!isFromLogo){
				System.out.println("Fullscreen ads ZAPER ADS CLAAING ================== "+isFromLogo);
					WorldOfCricketActivity.apponAds.loadAd(2);	
			} else {
				isFromLogo = false;
				System.out.println("Fullscreen ads ZAPER ADS CLAAING "+isFromLogo);
			}
		}

		// Cleared on every switch, so only the switch right after a back press sees it.
		isFromback=false;
		WorldOfCricketCanvas.worldOfCricketCanvasState = worldOfCricketCanvasState;
		// Sound is updated for the new state after the field is written.
		SoundManager.getInstance().updateSoundInCanvasState(worldOfCricketCanvasState);

		System.out.println("Calling WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE @@@@@");
		
		// Menu state is reset on every switch.
		MenuHandler.getInstance().reset();
		// Returning to the main menu clears the current tour unless play mode is 0 or 3.
		if(worldOfCricketCanvasState == 2) {
			if(Constants.CURRENT_PLAY_MODE_STATE != 0 && Constants.CURRENT_PLAY_MODE_STATE != 3)
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
		}
	}
	
	public static int getWorldOfCricketCanvasState() {
		return worldOfCricketCanvasState;
	}
	
	/**
	 * this function is responsible for handle onBackPressed functionality  
	 */
	public void OnBackPressed() {
		
		// Set before the Ftue check, so it stays set until the next switch even when Ftue blocks
		// the back press.
		isFromback=true;
		if(!FtueManager.getInstance().canHandleBackPress())  return;
		
		// An open purchase popup takes the back press before the active screen does.
		if(AllTeamProPopUp.getInstance().isShowPurchasePopup())
		{
			AllTeamProPopUp.getInstance().OnBackPressed();
			return;
		}
		
			// States 0, 4, 5 and 17's neighbours without cases, namely the logo and loading
			// screens, ignore back presses here.
			switch (worldOfCricketCanvasState) {
			case 1:
		    	LanguageMenu.getInstance().OnBackPressed();
				break;
			case 2:
				WorldOfCricketMainMenu.getInstance().OnBackPressed();
				break;

			case 3:
				WorldOfCricketEngine.getInstance().OnBackPressed();
				break;

			case 6:
				MatchSettingMenu.getInstance().OnBackPressed();
				break;

			case 7:
				SingleTeamSelection.getInstance().OnBackPressed();
				break;
				
			case 8:
				FixtureMenu.getInstance().OnBackPressed();
				break;
			case 9:
				TeamSelection.getInstance().OnBackPressed();
				break;	
			case 10:
				TossMenu.getInstance().OnBackPressed();
				break;
				
			case 11:
				WonTossMenu.getInstance().OnBackPressed();
				break;
				
			case 12:
				LossTossMenu.getInstance().OnBackPressed();
				break;	
				
	        case 13:
	    		ChallengeMenuMainMode.getInstance().OnBackPressed();
			    break;
			    
	        case 14:
	    		ChallengeMenuSubMode.getInstance().OnBackPressed();
				break;
				
		    case 15:
	    		WorldCupMatchScreenMenu.getInstance().OnBackPressed(); 
	    		break;
	    		
	        case 16:
	    		StandingsMenu.getInstance().OnBackPressed(); 
	    		break;
	
	        case 17:
				ConfirmationPopup.getInstance().OnBackPressed();
				break;
			case 18:
				TournamentSelectionMode.getInstance().OnBackPressed();
				break;
			case 19:
				MatchSeriesMenu.getInstance().OnBackPressed();
				break;
			case 20:
				MatchSeriesVictoryMenu.getInstance().OnBackPressed();
				break;
			case 21:
				InAppPurchaseMenu.getInstance().OnBackPressed();
				break;
			case 22:
				DailyRewardsMenu.getInstance().OnBackPressed();
				break;
			case 23:
				UpgradeMenu.getInstance().OnBackPressed();
				break;
			case 24:
				AllTeamUpgradeMenu.getInstance().OnBackPressed();
				break;
				
			case 25:
				TournamentWinLooseMenu.getInstance().OnBackPressed();
				break;
			case 26:
				PlayerProfileScreen.getInstance().OnBackPressed();
				break;
			case 27:
				
				// Back from the versus screen disconnects with code 5 and then returns to the
				// profile screen.
				MultiplayerHandler.getInstance().disconnectClient(5);
				MultiplayerHandler.getInstance().goBackToProfileScreen();
				break;
			}
	}
	
	public void setLoadingCount(int loadingCount) {
		// Lets other code reposition the gameplay loader, for example back to step 0 before
		// entering state 4.
		this.loadingCount = loadingCount;
	}

	public void setMenuLoadingCount(int menuLoadingCount) {
		// Lets other code reposition the menu loader before entering state 5.
		this.menuLoadingCount = menuLoadingCount;
	}

	/**
	 * Text table indexed by string id; loadexcelSheet clears and refills it for the selected
	 * language.
	 */
	private static Vector vector = new Vector();
	/**
	 * Created by loadlocalization during logo step 1; the static language getters below
	 * dereference it, so they need that step to have run.
	 */
	private static LocalizedText localizedText = null;

	/**
	 * Forces language 0 unless a language was chosen and localization is enabled, enables that
	 * language, then loads its text sheet.
	 */
	public void loadlocalization() {
		if (localizedText == null) {
			localizedText = new LocalizedText();
		}

		if (!Constants.WOC_LANGUAGE_SELECTED
				|| !LanguageMenu.isLocalizationEnabeled())
			localizedText.languageSelected(0);

		localizedText.enableLanguage(localizedText.getLanguageSelected());
		loadexcelSheet();
	}

	private LoadText loadText = null;

	/**
	 * Synchronized on the instance, a separate monitor from lckObject. It skips work when the
	 * language matches lastReadLanguage; otherwise it clears the table and reloads "textfile". On
	 * failure lastReadLanguage stays unchanged so the next call retries, and
	 * StringConstant.reLoadText runs either way.
	 */
	public synchronized void loadexcelSheet() {

		if (localizedText.getLanguageSelected() == lastReadLanguage)
			return;

		loadText = null;
		loadText = new LoadText();
		
		vector.removeAllElements();
		try {
			
			loadText.loadText(vector, "textfile",
					localizedText.getLanguageSelected());
			lastReadLanguage = localizedText.getLanguageSelected();
			getTextAtId(194);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		StringConstant.reLoadText();
	}
	
	/**
	 * Starts at -1 so the first loadexcelSheet call loads a sheet.
	 */
	public static int lastReadLanguage = -1;

	/**
	 * Ids at or past the table size return a message string instead of throwing; for a table of
	 * 300 entries, id 300 returns the message. A negative id still throws from elementAt.
	 */
	public static String getTextAtId(int nIndex) {

		if ((vector == null) || (nIndex >= vector.size()))
			return "Check string id not present===" + nIndex;
		
		return (String) vector.elementAt(nIndex);
	}

	public static String getLanguageTextAtId(int stringId) {
		// Reads text through localizedText, which exists only after loadlocalization has run.
		return localizedText.getLanguageText(stringId);
	}

	public static int getLanguageSelected() {
		return localizedText.getLanguageSelected();
	}

	public static void setLanguageSelected(int language) {
		localizedText.languageSelected(language);
	}
	
}
