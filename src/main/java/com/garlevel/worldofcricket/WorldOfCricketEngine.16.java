package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.ai.CaptainAi;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.ThrowBallListener;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.buttons.TestButtonListener;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparListener;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.score.ScoreListener;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.umpire.Umpire;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class WorldOfCricketEngine implements ENAnimListener, TestButtonListener, GAnimListener, ThrowBallListener, ScoreListener, KeeparListener {

	public static boolean IS_LOADED_FIRST_TIME = false;

	Tour currentTour;
	TileMapInfo tileMap;
	GTantra tilesGT;
	boolean isStartTheTransitionAnim;

	WorldOfCricketBall ball = new WorldOfCricketBall(866.0, 866.0, 0.0);  //balls
	GameButtonManager gameButtons;
	CaptainAi captainAi;


	GTantra playerGT = new GTantra();
	
	
	BattingAI battingAI;

	GAnim rightEntryAnim;
	GAnim leftEntryAnim;

	GAnim rightEntryAnim1;
	GAnim leftEntryAnim1;

	
	ENAnimationGroup stumpsAnimations;
	ENAnimation pitchMarker;
	ENAnimation pitchMarkerEntry;
	ENAnimation pitchMarkerExit;
	ENAnimation pitchPointAnimatedArrow;

	ENAnimation pitchMarkerAtBowling;
	ENAnimation bowlingDirectionArrow;
	ENAnimation pitchInvalidMarkerAtBowling;

	ENAnimation batsmanMoveArrow;

    ENAnimation directionMarker;

	ENAnimation redDirectionArrow;

	ENAnimation redDirectionArrowSmall;
	
	ScoreBoard scoreBoard;


	ArrayList<BatsmanHittingShots> availableShots = new ArrayList<BatsmanHittingShots>();
	/**
	 * Indexed by shot index rather than by position in availableShots, so only shot indices 0 to
	 * 55 fit.
	 */
	GAnim[] leftShots = new GAnim[56];
	GAnim[] rightShots = new GAnim[56];

	ENAnimationGroup transitionAnims;
	BowlerEngine bowlerEngine;
	ImagePack stumpsPack;
	VelocityBar bar;

	ChallangeWonMessage challangeWonMsg;
	CollisionDetector batCollider;
	BowlerSideSelect bowlerSideSelect;
	Batsman batsman;

	/** Over, innings and wicket state flags, cleared when the match view is loaded */
	private boolean isOverCompleted, isAllOverCompleted, isLostWicket;
	
	int batsmanGridPosX;
	int batsmanGridPosY;
	int batsmanGridWidth;
	int batsmanGridHeight;
	
	int fieldDragShiftX = 0;
	int fieldDragShiftY = 0;
	
	/**
	 * Runs one loading step per call, chosen by loadIndex. Steps build on earlier ones: stumps
	 * animations from step 5 feed steps 6, 8, 12 and 17, the tile set from step 9 feeds step 10,
	 * and the map from step 10 feeds step 11. Indices with no case do nothing. Any exception is
	 * printed and swallowed, so later steps can run on half-loaded fields.
	 */
	public void load(int loadIndex){
        try{
        	
	        switch (loadIndex) {
	        case 0:

	        	// if opponent flag is not selected then return into the loading count
	        	if((PlayerProfileConstant.flagID == -1 || PlayerProfileConstant.opponent_flagID == -1) && MultiplayerHandler.getInstance().isInMultiplaerMode()){
	        		// In multiplayer, while either flag id is still -1, the loading count is set
	        		// to -1 and the rest of this step is skipped.
	        		WorldOfCricketCanvas.getInstance().setLoadingCount(-1);
	        		break;
	        	}

					HelpGuide.getInstance().initHelpGuide();
					HeapChecker.getInst().printDetailsSoFar(); //for testing
					bar.setNoBallCounter(0);
					isStartTheTransitionAnim = false;
					fieldDragShiftX = 0;
					fieldDragShiftY = 0;
					WorldOfCricketAchievement.reset();
					EffectManager.getInst().reset();
					MsgManager.getInst().reset();
					CricketBackground.getInstance().load(batsmanGridPosX, batsmanGridPosY, batsmanGridWidth, batsmanGridHeight);
					challangeWonMsg.reset();
					GenericMessage.getInst().reset();



					// A null tour means a new match is set up here; otherwise the running match is
					// resumed and the country ids are read back from it.
					if (currentTour == null) {

						if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
							Constants.IS_USER_BATTING = PlayerProfileConstant.isUserBatting(MultiplayerHandler.getInstance().isHost());
							Constants.USER_COUNTRY_ID = PlayerProfileConstant.flagID;
							Constants.OPP_COUNTRY_ID = PlayerProfileConstant.opponent_flagID;
							// Set before generateNextMatch, which receives the ball count.
							Constants.TOTAL_BALLS = 6;
							MultiplayerHandler.getInstance().resetGameStates(Constants.IS_USER_BATTING);
							MultiplayerHandler.getInstance().resetSessionOnlyOnce();
						}
						
						if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
							currentTour = TournamentDiseigner.getCurrentTournament();

						} else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
							// current match count, user team id and opp 
							currentTour = new TestMatchSeriesTour(Constants.CURRENT_MATCH_COUNT, Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID);
						}else {
							// current match count, user team id and opp 
							currentTour = new MatchSeriesTour(Constants.CURRENT_MATCH_COUNT, Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID);
						}

						currentTour.generateNextMatch(Constants.IS_USER_BATTING, Constants.CURRENT_MATCH_DIFFICULTY, Constants.TOTAL_BALLS);

						// remember whether the user batted first
						currentTour.setWasUserBattingFirst(Constants.IS_USER_BATTING);

						if(Constants.CURRENT_PLAY_MODE_STATE == 2){
							// The target can only be set after generateNextMatch has created the
							// inning.
							currentTour.getCurrentMatch().getCurrentInning().setTarget(Constants.CURRENT_MATCH_TARGET);
						}
						currentTour.getCurrentMatch().setMatchTittle(Constants.CURRENT_MATCH_TITLE);

						// The flag passed is true when the opponent bats first.
						battingAI.resetOnce(currentTour, !(currentTour.getCurrentMatch().isUserFirstBatting()));
						// send the user upgrades to the opp 
						MultiplayerHandler.getInstance().sendUpgradeData(currentTour.getCurrentMatch().getUserTeamId());
						// save game state
						Constants.saveGameNormally();

					} else{
						Constants.USER_COUNTRY_ID = currentTour.getCurrentMatch().getUserTeamId();
						Constants.OPP_COUNTRY_ID = currentTour.getCurrentMatch().getOpponentTeamId();
						if(MultiplayerHandler.getInstance().isInMultiplaerMode()){
							// On resume the states are reset with the batting flag inverted,
							// unlike the new-match path.
							MultiplayerHandler.getInstance().resetGameStates(!Constants.IS_USER_BATTING);//resetting the game states
						}
					}

					// A match start is counted on every load in mode 2, only in the first inning
					// in mode 3, and in any other mode whenever the inning id is not 2, so loading
					// a second inning does not count a new start.
					if(Constants.CURRENT_PLAY_MODE_STATE == 2){
						FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
						CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
								PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
								PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID), FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);

					}else if(Constants.CURRENT_PLAY_MODE_STATE == 3){
						if(getInstance().getCurrentMatch().getInningId() == 1){
							FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
							CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
									PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
									PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID), FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);

						}

					}else if(getInstance().getCurrentMatch().getInningId() != 2 ){
						FlurryAnalyticsData.getInstance().addMatchesPlayed(1);
						CustomAnalytics.matchStarted(FlurryAnalyticsData.getInstance().getMatchesPlayed(), CustomAnalytics.getPlayingMode(Constants.CURRENT_PLAY_MODE_STATE),
								PlayerManager.getCountryShortName(Constants.USER_COUNTRY_ID),
								PlayerManager.getCountryShortName(Constants.OPP_COUNTRY_ID), FtueManager.getInstance().isFtueHighStatus(), Constants.IS_USER_BATTING);
					}

				// At the start of each over, including a fresh inning with no balls thrown, the
				// last-over record is cleared.
				if(currentTour.getCurrentMatch().getCurrentInning().getBallsThrown() % 6 == 0){
					resetLastOver();
				}

	        	break;

			case 1:
				// the batting team's pallete is loaded for the players
				MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getUserTeamId());
				MenuHandler.getInstance().loadFlagImage(currentTour.getCurrentMatch().getOpponentTeamId());
				if(getInstance().getCurrentInning().isBatting()){
					IS_LOADED_FIRST_TIME = true;
					// The pallete must be set before Load and follows whichever side is batting.
					playerGT.setCurrentPallete(getInstance().getCurrentMatch().getUserTeamId());
				}
				else {
					IS_LOADED_FIRST_TIME = true;
					// if opp bats then load opp team pallete 
					playerGT.setCurrentPallete(getInstance().getCurrentMatch().getOpponentTeamId());
				}
				// Mode 3 overrides the team pallete chosen above.
				if(Constants.CURRENT_PLAY_MODE_STATE == 3){
					playerGT.setCurrentPallete(16);
				}
				playerGT.Load(GTantra.getFileByteDataInputStream("/AllBatsman.GT", CricketGameActivity.getInstance()),
						true, true, "AllBatsman");
				break;

			case 2:
				// New arrays drop any animations built by an earlier load.
				leftShots = new GAnim[56];
				rightShots = new GAnim[56];

				// Starts at 1, so the first entry of availableShots never gets animations. Each
				// shot index must be below 56, the array size. Entry 0 of getAnimIndex is the
				// right-hand animation and entry 1 the left.
				for (int i = 1; i < availableShots.size(); i++) {
					int index = availableShots.get(i).getShotIndex();

					rightShots[index] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[0]);
					leftShots[index] = new GAnim(playerGT, availableShots.get(i).getAnimIndex()[1]);
					leftShots[index].setAnimListener(this);
					rightShots[index].setAnimListener(this);
				}
				break;

			case 3:
				rightEntryAnim = new GAnim(playerGT, 84);
				leftEntryAnim = new GAnim(playerGT, 85);

				rightEntryAnim1 = new GAnim(playerGT, 86);
				leftEntryAnim1 = new GAnim(playerGT, 87);
				break;

			case 4:
				EffectManager.getInst().load();
				break;
			
			case 5:

				transitionAnims = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("transition.clips", CricketGameActivity.getInstance()));  
				stumpsAnimations = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("stumps.clips", CricketGameActivity.getInstance()));  

				stumpsPack = new ImagePack();
				// Stumps images are loaded and later ported at the same height-based scale from
				// getScalingPer.
				stumpsPack.load(ENUtil.getFileByteData("stumps.modules", CricketGameActivity.getInstance()),
						(int)getScalingPer(Constants.SCREEN_HEIGHT), (int)getScalingPer(Constants.SCREEN_HEIGHT));
				stumpsAnimations.setImagePack(stumpsPack);

				transitionAnims.port(Constants.xScale, Constants.yScale);

				// Covers animations 0 through 10, so the transition group needs at least 11.
				for (int i = 0; i <= 10; i++) {
					transitionAnims.getAnimation(i).setAnimationFps(30); 
				}
				stumpsAnimations.port((int)getScalingPer(Constants.SCREEN_HEIGHT), (int)getScalingPer(Constants.SCREEN_HEIGHT));
				break;
				
			case 6:
				bar.load(stumpsAnimations);
				
				break;

			case 7:
				bowlerEngine.load();
				break;

			case 8:
				pitchMarker = stumpsAnimations.getAnimation(5);
				pitchMarkerEntry = stumpsAnimations.getAnimation(7);
				pitchMarkerExit = stumpsAnimations.getAnimation(8);
				pitchPointAnimatedArrow = stumpsAnimations.getAnimation(18);
				pitchMarkerAtBowling = stumpsAnimations.getAnimation(19);
				bowlingDirectionArrow = stumpsAnimations.getAnimation(20);
				pitchInvalidMarkerAtBowling = stumpsAnimations.getAnimation(21);

				batsmanMoveArrow = stumpsAnimations.getAnimation(26);

				redDirectionArrow  = stumpsAnimations.getAnimation(27);

				redDirectionArrowSmall  = stumpsAnimations.getAnimation(28);

				batsmanMoveArrow.setAnimationFps(2); 

				directionMarker = stumpsAnimations.getAnimation(25);
				// Of these markers, only the entry marker reports to this engine's listener
				// callbacks.
				pitchMarkerEntry.setListener(this);
			
				
				directionMarker.setAdditionalYScale(1);
				// Pitch markers are drawn at half their vertical scale, while the direction marker
				// keeps full scale.
				pitchMarker.setAdditionalYScale(0.5f);
				pitchMarkerEntry.setAdditionalYScale(0.5f);
				pitchMarkerExit.setAdditionalYScale(0.5f);
				pitchMarkerAtBowling.setAdditionalYScale(0.5f);
				pitchInvalidMarkerAtBowling.setAdditionalYScale(0.5f);

				bowlerSideSelect.setDirectionArrow(bowlingDirectionArrow);
				break;

			case 9:

				 tilesGT = new GTantra();
				// Stadium 1 loads map_2, stadium 2 loads map_3, and anything else loads the
				// default map. Step 10 picks its tile map by the same rule, so both branches must
				// stay matched.
				if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
					tilesGT.Load(GTantra.getFileByteDataInputStream("map_2.GT", CricketGameActivity.getInstance()),
							true, "map_2");
				} else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
					tilesGT.Load(GTantra.getFileByteDataInputStream("map_3.GT", CricketGameActivity.getInstance()),
							true, "map_3");
				} else {
					tilesGT.Load(GTantra.getFileByteDataInputStream("map.GT", CricketGameActivity.getInstance()),
							true, "map");
				}
				break;

			case 10:

				 tileMap = new TileMapInfo();
				if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 1) {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData("map_2.tl", CricketGameActivity.getInstance())), 0);

				} else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId() == 2) {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData("map_3.tl", CricketGameActivity.getInstance())), 0);

				} else {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData("map.tl", CricketGameActivity.getInstance())), 0);
				}
				tileMap.setMapTantra(tilesGT);


				break;

			case 11:
				// Fielders are placed around the map centre, so step 10 must have loaded the map.
				FielderManager.getInstance().load(tileMap.getMapWidth() / 2, tileMap.getMapHeight() / 2, ball); //load fielder

				CricketBackground.getInstance().portShadow();

				// load the boundary polygon of the ground
				for (int i = 0; i < GameConstants.BOUNDRY_POLY_X.length; i++) {

					// Scales each boundary vertex by the tile set's resize percentage, then shifts
					// it so the ground centre sits at the map centre. For example, an x of 200 at
					// 80 percent on a 1000-wide map gives 200 * 80 / 100 + 500 = 660. The working
					// arrays must be at least as long as the source arrays.
					GameConstants.BOUNDRY_POLY_WORKING_X[i] = (GameConstants.BOUNDRY_POLY_X[i] * tilesGT.getResizePercentage() / 100) + tileMap.getMapWidth() / 2;
					GameConstants.BOUNDRY_POLY_WORKING_Y[i] = (GameConstants.BOUNDRY_POLY_Y[i] * tilesGT.getResizePercentage() / 100) + tileMap.getMapHeight() / 2;
				}
				
				break;
				
			case 12:
				batCollider.load(6, stumpsAnimations);
				break;

			
			case 13:
				getCurrentBowlerObj();
				getInstance().getCaptainAi().selectFieldPosition();
				
				break;

			case 14:
				batsman = new Batsman();
				batsman.load(playerGT);
				break;

			case 15:

				// Both indices at -1 mean no batsmen are set for this inning yet, so the first two
				// take strike and non-strike.
				if (getCurrentInning().getCurrentNonBatsman() == -1 && getCurrentInning().getCurrentStrikeBatsmanIndex() == -1) {
					setStrikeBatsman(0);
					setNonStrikeBatsman(1);
				} else {
					// Outside multiplayer the saved pair is restored; in multiplayer the indices
					// are left unchanged here.
					if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
						setStrikeBatsman(getCurrentInning().getCurrentStrikeBatsmanIndex());
						setNonStrikeBatsman(getCurrentInning().getCurrentNonBatsman());
					}
				}

				if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
					// without multiplayer the AI captain picks the next batsman
					if(!getInstance().getCurrentInning().isBatting()){
						captainAi.reset();
						captainAi.selectNextBatsman(captainAi.getOutBatsmanType());
					}
				}

				break;

			case 16:
				addButtons();
				// Buttons start with the batting screen disabled.
				gameButtons.getBattingScreen().setEnable(false);
				scoreBoard.reset(currentTour);

				break;

			case 17:
				RunnerManager.getInst().load(playerGT, stumpsAnimations, GameConstants.STUMPS_X, GameConstants.STUMPS_Y);  //load runner

				break;

			case 18:

				stumpsAnimations.getAnimation(0).setHalfLoopable(true);
				stumpsAnimations.getAnimation(1).setHalfLoopable(true);
				stumpsAnimations.getAnimation(2).setHalfLoopable(true);
				stumpsAnimations.getAnimation(3).setHalfLoopable(true);

				break;

			case 19:
				Umpire.getInstance().load(GameConstants.UMPIRE_X, GameConstants.UMPIRE_Y); // load umpire
				KeeparManager.getInst().load();

				break;

			case 20:
				Constants.BALL.loadImage();
				Constants.BALL_RED.loadImage();

				break;

			case 21:
				BatsmanOutPopupMenu.getInstance().setBatsmanAnim(playerGT);
				break;

			case 22:
				loadButtons();
				break;

			case 30:

				// Step 30 finishes the load: the state flags are cleared before the view reset,
				// and when the user is not batting the internal state switches to 11.
				isOverCompleted = false;
				isAllOverCompleted = false;
				isLostWicket = false;

				resetTheView(true, false);
				SoundManager.getInstance().playSound(1, true);

				if(!currentTour.getCurrentMatch().getCurrentInning().isBatting()){
					setInternalState(11);
				}
				break;
			}
        	
        }catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static float getScalingPer(int height) {
		// The integer division runs before the addition, so the height term truncates. A height of
		// 800 gives 25 + 100 = 125, and 500 gives 15 + 100 = 115 (15.625 cut down), each taken
		// from ImagePack.perY.
		return ImagePack.perY - (height * 25 / 800 + 100);
	}

	
}
