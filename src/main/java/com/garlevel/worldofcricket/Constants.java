/*
 * Holds the game's shared state as static fields: screen-state and mode IDs, language flags, match
 * counters, layout numbers designed for a 1280x800 screen, image descriptors, paints and stored
 * unlock data. port() is the central step. Once SCREEN_WIDTH and SCREEN_HEIGHT hold the real size,
 * it turns the size gap into percentages and rescales layout fields in place, both here and in
 * GameConstants, KeeparManager, WorldOfCricketBall and FielderManager. It then builds the paints
 * and reloads stored counters. The save methods gather tournament data and the name/data byte
 * arrays held here, then either write them directly or pass them to SaveService through an Intent;
 * both paths are skipped in multiplayer. The drawing helpers lay four field tiles out as a 2x2
 * grid, optionally zoomed about the screen centre, using one shared Matrix.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.SaveService;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.server.ServerConstant;

/**
 * Every member is static, so all screens and managers read and write the same copies. Many fields
 * that look like constants are plain statics that port() overwrites once the screen size is known.
 */
public class Constants {

	public final static boolean inAvinashMode = false;
	
	public final static boolean IS_PLAYPHONE_BUILD = false;

	/**
	 * Design resolution: the pixel defaults in this class and the values port() rescales were laid
	 * out for this width and height, and port() measures the real screen against them.
	 */
	public final static int MASTER_SCREEN_WIDTH = 1280;
	public final static int MASTER_SCREEN_HEIGHT = 800;

	/**
	 * Canvas screen states use 0 to 27 and the engine states below use 28 to 52, so the two sets
	 * never share a value.
	 */
	public static final int WORLD_OF_CRICKET_CANVAS_LOGO_STATE 								= 0;
	public static final int WORLD_OF_CRICKET_CANVAS_LOCALIZATION_STATE 						= 1;
	public static final int WORLD_OF_CRICKET_CANVAS_MAINMENU_STATE     						= 2;
	public static final int WORLD_OF_CRICKET_CANVAS_GAMEPLAY_STATE 							= 3;
	public static final int WORLD_OF_CRICKET_CANVAS_GAMELOAD_STATE 							= 4;
	public static final int WORLD_OF_CRICKET_CANVAS_GAMEUNLOAD_STATE 						= 5;
	public static final int WORLD_OF_CRICKET_CANVAS_MATCH_SETTING_MENU_STATE 				= 6;
	public static final int WORLD_OF_CRICKET_CANVAS_SINGLE_TEAM_SELECTION_STATE 			= 7;
	public static final int WORLD_OF_CRICKET_CANVAS_FIXTURE_MENU_STATE 						= 8;
	public static final int WORLD_OF_CRICKET_CANVAS_TEAM_SELECTION_STATE 					= 9;
	public static final int WORLD_OF_CRICKET_CANVAS_TOSS_SWIPE_STATE 						= 10;
	public static final int WORLD_OF_CRICKET_CANVAS_TOSS_WON_STATE 							= 11;
	public static final int WORLD_OF_CRICKET_CANVAS_TOSS_LOSS_STATE 						= 12;
	public static final int WORLD_OF_CRICKET_CANVAS_CHALLENGES_MAIN_MODE_STATE 				= 13;
	public static final int WORLD_OF_CRICKET_CANVAS_CHALLENGES_SUB_MODE_STATE 				= 14;
	public static final int WORLD_OF_CRICKET_CANVAS_WORLD_CUP_MATCH_SCREEN_STATE 			= 15;
	public static final int WORLD_OF_CRICKET_CANVAS_STANDINGS_SCREEN_STATE 					= 16;
	public static final int WORLD_OF_CRICKET_CANVAS_CONFIRMATION_POPUP 						= 17;
	public static final int WORLD_OF_CRICKET_CANVAS_TOURNAMENT_SELECTION_STATE 				= 18;
	public static final int WORLD_OF_CRICKET_CANVAS_MATCH_SERIES_STATE 						= 19;
	public static final int WORLD_OF_CRICKET_CANVAS_MATCH_SERIES_VICTORY_STATE 				= 20;
	public static final int WORLD_OF_CRICKET_CANVAS_INAPP_PURCHASE_MENU						= 21;
	public static final int WORLD_OF_CRICKET_CANVAS_DAILY_REWARDS							= 22;
	public static final int WORLD_OF_CRICKET_CANVAS_UPGRADE_PLAYER_STATE					= 23;
	public static final int WORLD_OF_CRICKET_CANVAS_UPGRADE_PLAYER_SELECTION_STATE			= 24;
	public static final int WORLD_OF_CRICKET_CANVAS_TOURNAMENT_WIN_LOOSE_MENU_STATE			= 25;
	public static final int WORLD_OF_CRICKET_CANVAS_PROFILE_STATE							= 26;
	public static final int WORLD_OF_CRICKET_CANVAS_VERSUS_MULTIPLAYER_STATE				= 27;
	
	//Engine states
	public static final int WORLD_OF_CRICKET_ENGINE_GAMEPLAY_STATE				            = 28;
	/**
	 * isAnimAllowed() compares the engine state only to WORLD_OF_CRICKET_ENGINE_GAMEPLAY_STATE
	 * (28), so this pause state and every other engine state turn animation off.
	 */
	public static final int WORLD_OF_CRICKET_ENGINE_PAUSE_STATE				                = 29;
	public static final int WORLD_OF_CRICKET_ENGINE_PLAYER_SELECTION_STATE				    = 30;
	public static final int WORLD_OF_CRICKET_ENGINE_OBJECTIVE_STATE			                = 31;
	public static final int WORLD_OF_CRICKET_ENGINE_OBJECTIVE_MULTI_STATE					= 32;
	public static final int WORLD_OF_CRICKET_ENGINE_NEXT_BOWLER_STATE			            = 33;
	public static final int WORLD_OF_CRICKET_ENGINE_RESULT_MENU_STATE			            = 34;
	public static final int WORLD_OF_CRICKET_ENGINE_VERSUS_STATE			                = 35;
	public static final int WORLD_OF_CRICKET_ENGINE_UPGRADE_PLAYER_STATE	                = 36;
	public static final int WORLD_OF_CRICKET_ENGINE_BATSMAN_OUT_STATE                       = 37;
	public static final int WORLD_OF_CRICKET_ENGINE_RESET_VIEW_STATE                        = 38;
	public static final int WORLD_OF_CRICKET_ENGINE_BOWLER_SELCTION_STATE                   = 39;
	public static final int WORLD_OF_CRICKET_ENGINE_INNING_COMPLETE_STATE                   = 40;
	public static final int WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_STATE                   		= 41;
	public static final int WORLD_OF_CRICKET_ENGINE_WIN_LOOSE_MULTI_STATE                 	= 42;
	public static final int WORLD_OF_CRICKET_ENGINE_AUTO_PLAY                 				= 43;
	public static final int WORLD_OF_CRICKET_ENGINE_INAPP_PURCHASE_MENU                 	= 44;
	public static final int WORLD_OF_CRICKET_ENGINE_UPGRADE_PLAYER_SELECTION_STATE			= 45;
	public static final int WORLD_OF_CRICKET_ENGINE_HELP_GUIDE					     		= 46;
	public static final int WORLD_OF_CRICKET_ENGINE_FOLLOW_ON_CONFIRMATION		    		= 47;
	public static final int WORLD_OF_CRICKET_ENGINE_OPPONENT_FOLLOW_ON						= 48;
	public static final int WORLD_OF_CRICKET_ENGINE_WAITING_FOR_BATSMAN_INFORMATION			= 49;
	public static final int WORLD_OF_CRICKET_ENGINE_WAITING_FOR_BOWLER_INFORMATION			= 50;
	public static final int WORLD_OF_CRICKET_ENGINE_RECONNECT								= 51;
	public static final int WORLD_OF_CRICKET_ENGINE_VERSUS_MULTIPLAYER_STATE				= 52;

	
	/**
	 * NO_ANY_MODE (-1) is the value CURRENT_PLAY_MODE_STATE starts at and the value resetMode()
	 * restores, so -1 means no mode has been picked.
	 */
	public final static int NO_ANY_MODE = -1;
	public final static int QUICKPLAY_MODE = 0;
	public final static int TOURNAMENT_MODE = 1;
	public final static int CHALLENGE_MODE = 2;
	public final static int TEST_MATCH_MODE = 3;
	
	
	
	/**
	 * Language indexes 0 to 6, one per selection flag below; Hindi_Marathi_Selected() looks at
	 * only two of those flags.
	 */
	public static final int INDEX_FOR_English 					= 0;
	public static final int INDEX_FOR_Hindi 					= 1;
	public static final int INDEX_FOR_Tamil 					= 2;
	public static final int INDEX_FOR_Telugu 					= 3;
	public static final int INDEX_FOR_Marathi 					= 4;
	public static final int INDEX_FOR_Bengali 					= 5;
	public static final int INDEX_FOR_Kanada					= 6;
	
	/**
	 * Plain independent booleans: nothing in this class ties them together, so more than one can
	 * be true at once.
	 */
	public static boolean WOC_LANGUAGE_SELECTED = false;
	public static boolean English_Selected = false;
	public static boolean Hindi_Selected = false;
	public static boolean Tamil_Selected = false;
	public static boolean Telugu_Selected = false;
	public static boolean Marathi_Selected = false;
	public static boolean Bengali_Selected = false;
	public static boolean Kannada_Selected = false;
	
	
	/**
	 * Over limits and balls per over are fixed here; TOTAL_BALLS further down starts at the same 6
	 * but is writable.
	 */
	public static final int MAX_OVER 							= 1;
	public static final int BOWLER_MAX_OVER_LIMIT 				= 2;
	public static final int MAX_BALLS_IN_OVER 					= 6;

	/**
	 * Float limits for timed screens and animations; several share 250, and the three win/loose
	 * screens get 500, 400 and 100.
	 */
	public static final float MAX_TIME_FOR_BATSMAN_SELECTION 			= 250.0F;
	public static final float MAX_TIME_FOR_BOWLER_SELECTION 			= 250.0F;
	public static final float MAX_TIME_FOR_COIN_ANIM 					= 800.0F;
	public static final float MAX_TIME_FOR_FTUE_POPUP 					= 200.0F;
	public static final float MAX_TIME_FOR_MATCH_SERIES_VICTORY_SCREEN 	= 500.0F;
	public static final float MAX_TIME_FOR_OBJECTIVE_SCREEN 			= 250.0F;
	public static final float MAX_TIME_FOR_OVER_COMPLETE_SCREEN 		= 250.0F;
	public static final float MAX_TIME_FOR_RESULT_MEMU_COIN_ANIM 		= 500.0F;
	public static final float MAX_TIME_FOR_WIN_LOOSE_SCREEN1 			= 500.0F;
	public static final float MAX_TIME_FOR_WIN_LOOSE_SCREEN2 			= 400.0F;
	public static final float MAX_TIME_FOR_WIN_LOOSE_SCREEN3 			= 100.0F;

	/**
	 * Counters saved by saveSelectBolwerCountRms() and saveTossCountRms() and restored by
	 * loadRms(); they start at 0 and keep that value when nothing is stored.
	 */
	public static int selectBolwerCount = 0;
	public static int tossCount = 0;
	
	/**
	 * -1 is the unset value for both country IDs; the match counters start at match 1 with
	 * difficulty and target at 0.
	 */
	public static int USER_COUNTRY_ID 							= -1;
	public static int OPP_COUNTRY_ID 							= -1;
	public static int CURRENT_MATCH_COUNT 						= 1;
	public static int CURRENT_MATCH_DIFFICULTY 					= 0;
	public static int CURRENT_MATCH_TARGET 						= 0;
	public static String CURRENT_MATCH_TITLE 					= " ";
	
	/**
	 * TOTAL_BALLS is writable and starts at one over of six balls, while ALL_TOTAL_RUNS is final
	 * at 0.
	 */
	public static int TOTAL_BALLS 								= 6;
	public final static int ALL_TOTAL_RUNS 							= 0;
	/**
	 * resetMode() sets IS_USER_BATTING back to false together with the play mode.
	 */
	public static boolean IS_USER_BATTING 						= false;
	public static boolean ISDEBUG_TESTMATCH 					= true;
	
	/**
	 * CURRENT_PLAY_MODE_STATE holds one of the mode constants and CURRENT_TOURNAMENT_STATE one of
	 * the tournament IDs below; both are -1 until set. CURRENT_PLAY_MODE_STATE is what both save
	 * methods pass to saveCurrentTournamentData.
	 */
	public static int CURRENT_PLAY_MODE_STATE 					= -1;
	public static int CURRENT_TOURNAMENT_STATE					= -1;
	
	
	/**
	 * Tournament IDs 0 to 5 for CURRENT_TOURNAMENT_STATE; these numbers overlap the canvas state
	 * values, so the two kinds must not share one variable.
	 */
	public static final int WORLD_CUP_TOURNAMENT_STATE 			= 0;
	public static final int T20_WORLD_CUP_TOURNAMENT_STATE 		= 1;
	public static final int CHAMPION_CUP_TOURNAMENT_STATE 		= 2;
	public static final int ASIA_CUP_ODI_TOURNAMENT_STATE 		= 3;
	public static final int ASIA_CUP_T20_TOURNAMENT_STATE 		= 4;
	public static final int MULTIPLAYER_TOURNAMENT_STATE 		= 5;
	
	/**
	 * Three ARGB colours, each with a full 0xff alpha byte, so all three are opaque.
	 */
	public static final int[] LODING_GRADIENT_COLORS			={ 0xff15162d,0xff202246,0xff090912, };
	
	/**
	 * Real screen size in pixels, and port() reads both, so they must be set first. If they were
	 * left at 0, port() would compute xScale = (0 - 1280) * 100 / 1280 = -100, and yScale would
	 * also be -100.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	
	
	/**
	 * Whole-percent amount by which the real screen is larger (positive) or smaller (negative)
	 * than the 1280x800 design. port() fills these in and passes one of them to every
	 * Util.getScaleValue call it makes.
	 */
	public static int xScale = 0;
	public static int yScale = 0;
	/**
	 * A plain ratio of screen height to 800, not a percent; a 1080-high screen gives 1.35.
	 */
	public static float yScalePhysc;
	
	public static GFont ARIAL_B = null;
	public static GFont messegingFont = null;
	
	public static GFont ARIAL_N = null;
	
	/**
	 * Save payload. The save methods pass name1/data1 and name2/data2 on together (and name3/data3
	 * through the service), and they skip that step when data1 or data2 is null.
	 */
	public static byte[] ftue_data;
	public static byte[] data1;
	public static byte[] data2;
	public static byte[] data3;
	public static String name1 = "";
	public static String name2 = "";
	public static String name3 = "";
	public static boolean saveEnabledFromResultMenu = false;
	/**
	 * Set true by startSaveService() just before the service is started; it stays false if
	 * building the Intent throws.
	 */
	public static boolean isDataSaveCalled = false;
	/**
	 * Rescales the layout for the real screen. xScale and yScale come from integer arithmetic that
	 * truncates toward zero. At 1920x1080, xScale = 640 * 100 / 1280 = 50 and yScale = 280 * 100 /
	 * 800 = 35; at 854 wide, -426 * 100 / 1280 gives -33. Each field is replaced by its own scaled
	 * value, so this must run once, after SCREEN_WIDTH and SCREEN_HEIGHT are set; a second call
	 * would scale already scaled numbers.
	 */
	public static void port() {

		xScale = ((SCREEN_WIDTH - MASTER_SCREEN_WIDTH) * 100 / MASTER_SCREEN_WIDTH);
		yScale = ((SCREEN_HEIGHT - MASTER_SCREEN_HEIGHT) * 100 / MASTER_SCREEN_HEIGHT);
		
		// Help guide anchors: each X value uses the width percentage and each Y value the height
		// percentage.
		HELP_GUIDE_1_X       	         = Util.getScaleValue(HELP_GUIDE_1_X, xScale);
		HELP_GUIDE_1_Y	 		         = Util.getScaleValue(HELP_GUIDE_1_Y, yScale);

		HELP_GUIDE_2_X		 	         = Util.getScaleValue(HELP_GUIDE_2_X, xScale);
		HELP_GUIDE_2_Y					 = Util.getScaleValue(HELP_GUIDE_2_Y, yScale);

		HELP_GUIDE_3_X		 	         = Util.getScaleValue(HELP_GUIDE_3_X, xScale);
		HELP_GUIDE_3_Y				 	 = Util.getScaleValue(HELP_GUIDE_3_Y, yScale);

		HELP_GUIDE_4_X		 	         = Util.getScaleValue(HELP_GUIDE_4_X, xScale);
		HELP_GUIDE_4_Y  				 = Util.getScaleValue(HELP_GUIDE_4_Y, yScale);
		
		// The FTUE message width follows screen width, while its padding follows screen height.
		FTUE_MESSGE_WIDTH				 = Util.getScaleValue(FTUE_MESSGE_WIDTH, xScale);
		FTUE_MESSGE_PADDING				 = Util.getScaleValue(FTUE_MESSGE_PADDING, yScale);
		
		// The coin HUD parts are scaled before COIN_HUD_X and COIN_HUD_Y are derived from them
		// below; reversing that order would place the HUD using design-size numbers.
		COIN_HUD_VERTICLE_PADDING 		 = Util.getScaleValue(COIN_HUD_VERTICLE_PADDING, yScale);
		COIN_HUD_HORIZONTAL_PADDING 	 = Util.getScaleValue(COIN_HUD_HORIZONTAL_PADDING, xScale);
		COIN_HUD_WIDTH					 = Util.getScaleValue(COIN_HUD_WIDTH, xScale);
		COIN_HUD_HEIGHT					 = Util.getScaleValue(COIN_HUD_HEIGHT, yScale);
		
		
		// Only the trophy HUD's horizontal padding, width and height are scaled; this class keeps
		// no position field for it.
		TROPHY_HUD_HORIZONTAL_PADDING 	 = Util.getScaleValue(TROPHY_HUD_HORIZONTAL_PADDING, xScale);
		TROPHY_HUD_WIDTH				 = Util.getScaleValue(TROPHY_HUD_WIDTH, xScale);
		TROPHY_HUD_HEIGHT				 = Util.getScaleValue(TROPHY_HUD_HEIGHT, yScale);
		
		// Right-aligns the coin HUD. With a 1920 screen, and padding 15 and width 300 after
		// scaling, COIN_HUD_X = 1920 - 15 - 300 = 1605. COIN_HUD_Y is just the scaled top padding.
		COIN_HUD_X						 = SCREEN_WIDTH - COIN_HUD_HORIZONTAL_PADDING - COIN_HUD_WIDTH;
		COIN_HUD_Y						 = COIN_HUD_VERTICLE_PADDING;
		
		// A float ratio kept beside the integer percentages; a 720-high screen gives 720 / 800f =
		// 0.9.
		yScalePhysc = SCREEN_HEIGHT / (float) 800;

		// Moving object size and speed, like many sizes and speeds below, scale with yScale even
		// for widths, so they follow screen height alone.
		MOVING_OBJECT_WIDTH 			= Util.getScaleValue(MOVING_OBJECT_WIDTH, yScale);
		MOVING_OBJECT_HEIGHT 			= Util.getScaleValue(MOVING_OBJECT_HEIGHT, yScale);
		Object_SPEED 					= Util.getScaleValue(Object_SPEED, yScale);

		PAUSE_BUTTON_MOVE_SPEED 		= Util.getScaleValue(PAUSE_BUTTON_MOVE_SPEED, yScale);

		// PAUSE_Y becomes a distance counted up from the bottom edge. The scaled design offset is
		// subtracted from SCREEN_HEIGHT, so a scaled offset of 2 on an 800-high screen gives 798.
		PAUSE_X 						= Util.getScaleValue(PAUSE_X, xScale);
		PAUSE_Y 						= SCREEN_HEIGHT - Util.getScaleValue(PAUSE_Y, yScale);
		
		// The tip box parts are scaled first, so the positions derived below use screen-sized
		// numbers.
		TIP_Y							 = Util.getScaleValue(TIP_Y, yScale); 
		TIP_W							 = Util.getScaleValue(TIP_W, xScale); 
		TIP_TITTLE_H					 = Util.getScaleValue(TIP_TITTLE_H, yScale); 
		TIP_MESSAGE_H					 = Util.getScaleValue(TIP_MESSAGE_H, yScale); 
		
		
		
		// Centres the tip box horizontally, places the message under the title and sets the total
		// height. For example, SCREEN_WIDTH 1920 with TIP_W 1200 gives TIP_X = 720 >> 1 = 360, and
		// a title of 80 plus a message of 130 gives TIP_H = 210.
		TIP_X			 = ((SCREEN_WIDTH - TIP_W) >> 1 ); 
		TIP_TITTLE_Y	 = TIP_Y; 
		TIP_MESSAGE_Y	 = TIP_Y + TIP_TITTLE_H;
		TIP_H 			 = TIP_TITTLE_H + TIP_MESSAGE_H; 
		

		// The coin rise speed goes through the float variant of the scaler, using the height
		// percentage.
		COIN_UP_MOVE_SPEED 						= Util.getScaleFloatValue(COIN_UP_MOVE_SPEED, yScale);

		
		// The batsman's move limits and speed scale with height, like most GameConstants sizes
		// here.
		GameConstants.RIGHT_MAX_MOVE			= Util.getScaleValue(GameConstants.RIGHT_MAX_MOVE, yScale);
		GameConstants.LEFT_MAX_MOVE				= Util.getScaleValue(GameConstants.LEFT_MAX_MOVE, yScale);
		GameConstants.BATSMAN_MOVE_SPEED		= Util.getScaleValue(GameConstants.BATSMAN_MOVE_SPEED, yScale);
		
		// The stumps position uses the width and height percentages separately, while stumps size
		// and keeper distance below use yScale only.
		GameConstants.STUMPS_X					= Util.getScaleValue(GameConstants.STUMPS_X, xScale);
		GameConstants.STUMPS_Y					= Util.getScaleValue(GameConstants.STUMPS_Y, yScale);
		
		GameConstants.teen_patti_x				= Util.getScaleValue(GameConstants.teen_patti_x, xScale);
		

		// Each ad position pair, including the two stadium-2 pairs, scales X by the width
		// percentage and Y by the height percentage.
		GameConstants.ADS_X						= Util.getScaleValue(GameConstants.ADS_X, xScale);
		GameConstants.ADS_Y						= Util.getScaleValue(GameConstants.ADS_Y, yScale);
		
		GameConstants.ADS_X_1						= Util.getScaleValue(GameConstants.ADS_X_1, xScale);
		GameConstants.ADS_Y_1						= Util.getScaleValue(GameConstants.ADS_Y_1, yScale);
		
		GameConstants.ADS_X_STADIUM_2						= Util.getScaleValue(GameConstants.ADS_X_STADIUM_2, xScale);
		GameConstants.ADS_Y_STADIUM_2						= Util.getScaleValue(GameConstants.ADS_Y_STADIUM_2, yScale);
		
		GameConstants.ADS_X_1_STADIUM_2						= Util.getScaleValue(GameConstants.ADS_X_1_STADIUM_2, xScale);
		GameConstants.ADS_Y_1_STADIUM_2						= Util.getScaleValue(GameConstants.ADS_Y_1_STADIUM_2, yScale);
		
		

		GameConstants.ADS_MAINMENU_X			= Util.getScaleValue(GameConstants.ADS_MAINMENU_X, xScale);
		GameConstants.ADS_MAINMENU_Y			= Util.getScaleValue(GameConstants.ADS_MAINMENU_Y, yScale);
		
		GameConstants.UMPIRE_X					= Util.getScaleValue(GameConstants.UMPIRE_X, xScale);
		GameConstants.UMPIRE_Y					= Util.getScaleValue(GameConstants.UMPIRE_Y, yScale);

		GameConstants.STUMPS_KEEPAR_DISTANCE	= Util.getScaleValue(GameConstants.STUMPS_KEEPAR_DISTANCE, yScale);
		GameConstants.STUMPS_WIDTH				= Util.getScaleValue(GameConstants.STUMPS_WIDTH, yScale);
		GameConstants.STUMPS_HEIGHT				= Util.getScaleValue(GameConstants.STUMPS_HEIGHT, yScale);
		GameConstants.STUMPS_THICKNESS			= Util.getScaleValue(GameConstants.STUMPS_THICKNESS, yScale);
		GameConstants.PLAYER_POS_X 				= Util.getScaleValue(GameConstants.PLAYER_POS_X, xScale);
		GameConstants.PLAYER_POS_Y 				= Util.getScaleValue(GameConstants.PLAYER_POS_Y, yScale);
		// The fielder marker size is clamped to at least 1 after scaling, so a small screen cannot
		// shrink it to 0.
		GameConstants.MINI_FIELDER_SIZE				= Util.getScaleFloatValueOnly(GameConstants.MINI_FIELDER_SIZE, yScale);
		if((GameConstants.MINI_FIELDER_SIZE<1)){
			GameConstants.MINI_FIELDER_SIZE=1;
		}
		// The bowling pitch-selection delay and extra Y shift both follow screen height.
		GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION = Util.getScaleValue(GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION, yScale);
		GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION = Util.getScaleValue(GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION, yScale);
		
		// These X offsets use yScale, not xScale. The PLAYER_POS_DIFF_X set here is overwritten
		// near the end of port() by the result of calculateLeftBowlerGridShift().
		GameConstants.PLAYER_EXTRA_X 			= Util.getScaleValue(GameConstants.PLAYER_EXTRA_X, yScale);
		GameConstants.SPIN_BOWLER_DIFF_X 		= Util.getScaleValue(GameConstants.SPIN_BOWLER_DIFF_X, yScale);
		GameConstants.PLAYER_POS_DIFF_X			= Util.getScaleValue(GameConstants.PLAYER_POS_DIFF_X, yScale);
		
		// The score board position and box sizes all scale with height, X included.
		GameConstants.SCORE_BOARD_X 						= Util.getScaleValue(GameConstants.SCORE_BOARD_X, yScale);
		GameConstants.SCORE_BOARD_Y 						= Util.getScaleValue(GameConstants.SCORE_BOARD_Y, yScale);
		GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH 	  		= Util.getScaleValue(GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH, yScale);
		GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH 	  		= Util.getScaleValue(GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH, yScale);
		GameConstants.SCORE_BOARD_LEFT_PADDING 		 	  	= Util.getScaleValue(GameConstants.SCORE_BOARD_LEFT_PADDING, yScale);
		GameConstants.SCORE_BOARD_V_PADDING 				= Util.getScaleValue(GameConstants.SCORE_BOARD_V_PADDING, yScale);

		// The velocity bar box sizes and Y follow height; the runner bar X and Y use the width and
		// height percentages respectively.
		GameConstants.VELOCITY_BAR_BOX_W				= Util.getScaleValue(GameConstants.VELOCITY_BAR_BOX_W, yScale);
		GameConstants.VELOCITY_BAR_BOX_H				= Util.getScaleValue(GameConstants.VELOCITY_BAR_BOX_H, yScale);
		GameConstants.VELOCITY_BAR_BOX_Y				= Util.getScaleValue(GameConstants.VELOCITY_BAR_BOX_Y, yScale);
		GameConstants.RUNNER_BAR_X						= Util.getScaleValue(GameConstants.RUNNER_BAR_X, xScale);
		GameConstants.RUNNER_BAR_Y						= Util.getScaleValue(GameConstants.RUNNER_BAR_Y, yScale);
		
		GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X						= Util.getScaleValue(GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X, xScale);
		GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y						= Util.getScaleValue(GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y, yScale);
		
		// The runner bar width goes through a separate scaler from the animation library, fed by
		// WorldOfCricketEngine.getScalingPer(SCREEN_HEIGHT), and the result is cast to int.
		GameConstants.RUNNER_BAR_W						= (int) com.garlevel.animlib.util.Util.getScaleValue(GameConstants.RUNNER_BAR_W, WorldOfCricketEngine.getScalingPer(SCREEN_HEIGHT));
		GameConstants.BALL_RELEASE_LEFT_1X				= Util.getScaleValue(GameConstants.BALL_RELEASE_LEFT_1X, xScale);
		GameConstants.BALL_RELEASE_RIGHT_1X				= Util.getScaleValue(GameConstants.BALL_RELEASE_RIGHT_1X, xScale);
		GameConstants.BALL_RELEASE_LEFT_2X				= Util.getScaleValue(GameConstants.BALL_RELEASE_LEFT_2X, xScale);
		GameConstants.BALL_RELEASE_RIGHT_2X				= Util.getScaleValue(GameConstants.BALL_RELEASE_RIGHT_2X, xScale);
		GameConstants.BALL_RELEASE_Y					= Util.getScaleValue(GameConstants.BALL_RELEASE_Y, yScale);

		// Scales both columns of each row: BALL_START_X with xScale and BALL_START_Y with yScale.
		// The loop bound comes from BALL_START_X, so BALL_START_Y needs at least as many rows.
		for (int i = 0; i < GameConstants.BALL_START_X.length; i++) {
			GameConstants.BALL_START_X[i][0] = Util.getScaleValue(GameConstants.BALL_START_X[i][0], xScale);
			GameConstants.BALL_START_X[i][1] = Util.getScaleValue(GameConstants.BALL_START_X[i][1], xScale);
			GameConstants.BALL_START_Y[i][0] = Util.getScaleValue(GameConstants.BALL_START_Y[i][0], yScale);
			GameConstants.BALL_START_Y[i][1] = Util.getScaleValue(GameConstants.BALL_START_Y[i][1], yScale);
		}

		// Each bowler run speed scales with height.
		for (int i = 0; i < GameConstants.BALLER_RUN_SPEED.length; i++) {
			GameConstants.BALLER_RUN_SPEED[i] = Util.getScaleValue(GameConstants.BALLER_RUN_SPEED[i], yScale);
		}
		

		// Each non-striker position row holds x in column 0 and y in column 1, scaled by the width
		// and height percentages respectively.
		for (int i = 0; i < GameConstants.NON_STRIKE_BATSMAN_POS.length; i++) {
			GameConstants.NON_STRIKE_BATSMAN_POS[i][0] = Util.getScaleValue(GameConstants.NON_STRIKE_BATSMAN_POS[i][0], xScale);
			GameConstants.NON_STRIKE_BATSMAN_POS[i][1] = Util.getScaleValue(GameConstants.NON_STRIKE_BATSMAN_POS[i][1], yScale);
		}

		GameConstants.BALL_PRESPECTIVE_HEIGHT 				= Util.getScaleValue(GameConstants.BALL_PRESPECTIVE_HEIGHT, yScale);
		GameConstants.BOWLER_HEIGHT 						= Util.getScaleValue(GameConstants.BOWLER_HEIGHT, yScale);

		// The batsman grid X and width follow screen width; its height follows screen height.
		GameConstants.BATSMAN_GRID_POS_X					= Util.getScaleValue(GameConstants.BATSMAN_GRID_POS_X, xScale);
		GameConstants.BATSMAN_GRID_WIDTH					= Util.getScaleValue(GameConstants.BATSMAN_GRID_WIDTH, xScale);
		GameConstants.BATSMAN_GRID_HEIGHT					= Util.getScaleValue(GameConstants.BATSMAN_GRID_HEIGHT, yScale);

		// The timing bar width and side trims follow width, while its designed length and line
		// thickness follow height.
		GameConstants.TIMING_BAR_WIDTH						= Util.getScaleValue(GameConstants.TIMING_BAR_WIDTH, xScale);
		GameConstants.TIMING_BAR_LEFT_REDUCE				= Util.getScaleValue(GameConstants.TIMING_BAR_LEFT_REDUCE, xScale);
		GameConstants.TIMING_BAR_RIGHT_REDUCE				= Util.getScaleValue(GameConstants.TIMING_BAR_RIGHT_REDUCE, xScale);
		GameConstants.TIMING_BAR_LINE_ADDITIONAL_X			= Util.getScaleValue(GameConstants.TIMING_BAR_LINE_ADDITIONAL_X, xScale);
		GameConstants.TIMING_BAR_DESIGNED_LENGTH			= Util.getScaleValue(GameConstants.TIMING_BAR_DESIGNED_LENGTH, yScale);
		GameConstants.TIMING_BAR_LINE_THICKNESS				= Util.getScaleValue(GameConstants.TIMING_BAR_LINE_THICKNESS, yScale);
		// Keeps the line at least 1 pixel thick after scaling down, the same floor used for the
		// fielder marker size.
		if(GameConstants.TIMING_BAR_LINE_THICKNESS < 1){
			GameConstants.TIMING_BAR_LINE_THICKNESS			= 1;
		}
		
		
		
		// The bowler grid uses the width percentage for X and width, and the height percentage for
		// Y and height.
		GameConstants.BOWLER_GRID_X							= Util.getScaleValue(GameConstants.BOWLER_GRID_X, xScale);
		GameConstants.BOWLER_GRID_Y							= Util.getScaleValue(GameConstants.BOWLER_GRID_Y, yScale);
		GameConstants.BOWLER_GRID_WIDTH						= Util.getScaleValue(GameConstants.BOWLER_GRID_WIDTH, xScale);
		GameConstants.BOWLER_GRID_HEIGHT					= Util.getScaleValue(GameConstants.BOWLER_GRID_HEIGHT, yScale);

		// The bat collider start, the perfect, late and early heights, and their minimums below
		// all follow screen height.
		GameConstants.BAT_COLLIDER_START_Y					= Util.getScaleValue(GameConstants.BAT_COLLIDER_START_Y, yScale);
		GameConstants.BAT_COLLIDER_PERFECT_HEIGHT			= Util.getScaleValue(GameConstants.BAT_COLLIDER_PERFECT_HEIGHT, yScale);
		GameConstants.BAT_COLLIDER_LATE_HEIGHT				= Util.getScaleValue(GameConstants.BAT_COLLIDER_LATE_HEIGHT, yScale);
		GameConstants.BAT_COLLIDER_EARLY_HEIGHT				= Util.getScaleValue(GameConstants.BAT_COLLIDER_EARLY_HEIGHT, yScale);


		GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT			= Util.getScaleValue(GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT, yScale);
		GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT			= Util.getScaleValue(GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT, yScale);

		
		// The ball perspective lengths belong to WorldOfCricketBall but are scaled here with the
		// rest of the layout.
		WorldOfCricketBall.prespectiveLowerLength				= Util.getScaleValue(WorldOfCricketBall.prespectiveLowerLength, yScale);
		WorldOfCricketBall.prespectiveUpperLength				= Util.getScaleValue(WorldOfCricketBall.prespectiveUpperLength, yScale);
		
		
		
		// The collider height limits use the same height percentage as the collider heights above,
		// so limits and values stay on one scale.
		GameConstants.MAX_COLLIDER_PERFECT_HEIGHT			= Util.getScaleValue(GameConstants.MAX_COLLIDER_PERFECT_HEIGHT, yScale);
		GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT			= Util.getScaleValue(GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT, yScale);
		GameConstants.MAX_COLLIDER_LATE_HEIGHT				= Util.getScaleValue(GameConstants.MAX_COLLIDER_LATE_HEIGHT, yScale);
		GameConstants.MAX_COLLIDER_EARLY_HEIGHT				= Util.getScaleValue(GameConstants.MAX_COLLIDER_EARLY_HEIGHT, yScale);

		
		
		GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT			= Util.getScaleValue(GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT, yScale);

		
		// Two steps, in this order: first the height scale, then a percent zoom from
		// ZOOM_VALUE_OF_FIELD, computed in double and truncated. For example, 300 with zoom 150
		// becomes 450.
		GameConstants.MINI_PITCH_IMAGE_Y					= Util.getScaleValue(GameConstants.MINI_PITCH_IMAGE_Y, yScale);
		GameConstants.MINI_PITCH_IMAGE_Y					= (int) ((GameConstants.MINI_PITCH_IMAGE_Y*(double)GameConstants.ZOOM_VALUE_OF_FIELD)/100); 
		// The camera switch shift is scaled by height only, without the zoom step applied to
		// MINI_PITCH_IMAGE_Y.
		GameConstants.CAMERA_SWITCH_SHIFT_Y					= Util.getScaleValue(GameConstants.CAMERA_SWITCH_SHIFT_Y, yScale);
	
		GameConstants.MAP_ELIPSE_WIDTH						= Util.getScaleValue(GameConstants.MAP_ELIPSE_WIDTH, yScale);
		GameConstants.MAP_ELIPSE_HEIGHT						= Util.getScaleValue(GameConstants.MAP_ELIPSE_HEIGHT, yScale);
		GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH			= Util.getScaleValue(GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH, yScale);
		GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT			= Util.getScaleValue(GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT, yScale);
		
		// Fielder height, speeds, line of sight, ball sizes and camera speed follow height; the
		// dial, velocity bar and spin bar positions below use xScale for X and yScale for Y.
		GameConstants.FILEDER_HEIGHT						= Util.getScaleValue(GameConstants.FILEDER_HEIGHT, yScale);
		GameConstants.FILEDER_SPEED							= Util.getScaleValue(GameConstants.FILEDER_SPEED, yScale);
		GameConstants.FILEDER_HARD_SPEED							= Util.getScaleValue(GameConstants.FILEDER_HARD_SPEED, yScale);
		GameConstants.FILEDER_MULTY_PLAYER_SPEED					= Util.getScaleValue(GameConstants.FILEDER_MULTY_PLAYER_SPEED, yScale);
		GameConstants.FILEDER_LINE_OF_SIGHT							= Util.getScaleValue(GameConstants.FILEDER_LINE_OF_SIGHT, yScale);
		GameConstants.BALL_SIZE_PLAY_MODE							= Util.getScaleValue(GameConstants.BALL_SIZE_PLAY_MODE, yScale);
		GameConstants.BALL_SIZE_MAP									= Util.getScaleValue(GameConstants.BALL_SIZE_MAP, yScale);
		GameConstants.CAMERA_SPEED									= Util.getScaleValue(GameConstants.CAMERA_SPEED, yScale);
		GameConstants.MINI_DIAL_RADIUS								= Util.getScaleValue(GameConstants.MINI_DIAL_RADIUS, yScale);
		GameConstants.DIAL_PADDING_X								= Util.getScaleValue(GameConstants.DIAL_PADDING_X, xScale);
		GameConstants.DIAL_PADDING_Y								= Util.getScaleValue(GameConstants.DIAL_PADDING_Y, yScale);
		GameConstants.VELOCITY_BAR_X								= Util.getScaleValue(GameConstants.VELOCITY_BAR_X, xScale);
		GameConstants.VELOCITY_BAR_Y								= Util.getScaleValue(GameConstants.VELOCITY_BAR_Y, yScale);
		GameConstants.SPIN_BAR_X									= Util.getScaleValue(GameConstants.SPIN_BAR_X, xScale);
		GameConstants.SPIN_BAR_Y									= Util.getScaleValue(GameConstants.SPIN_BAR_Y, yScale);
		GameConstants.DIRECTION_ARROW_HELP_RADIUS					= Util.getScaleValue(GameConstants.DIRECTION_ARROW_HELP_RADIUS, yScale);
		GameConstants.SPIN_BAR_RADIUS								= Util.getScaleValue(GameConstants.SPIN_BAR_RADIUS, yScale);
		// MOVEMENT_SPEED is cast to int before scaling, so any fraction is dropped. The keeper
		// collision sizes and both KY values follow height, while both KX entries follow width.
		KeeparManager.MOVEMENT_SPEED								= Util.getScaleValue((int)KeeparManager.MOVEMENT_SPEED, yScale);
		KeeparManager.KEEPAR_COLLISION_RECT_W						= Util.getScaleValue(KeeparManager.KEEPAR_COLLISION_RECT_W, yScale);
		KeeparManager.KEEPAR_DIVE_COLLISION_RECT_W					= Util.getScaleValue(KeeparManager.KEEPAR_DIVE_COLLISION_RECT_W, yScale);
		KeeparManager.KEEPAR_COLLISION_RECT_H						= Util.getScaleValue(KeeparManager.KEEPAR_COLLISION_RECT_H, yScale);
		KeeparManager.KY_SPIN									= Util.getScaleValue(KeeparManager.KY_SPIN, yScale);
		KeeparManager.KY_FAST									= Util.getScaleValue(KeeparManager.KY_FAST, yScale);
		KeeparManager.KX[0]										= Util.getScaleValue(KeeparManager.KX[0], xScale);
		KeeparManager.KX[1]										= Util.getScaleValue(KeeparManager.KX[1], xScale);
		GameConstants.ARROW_IMAGE_ANCHOR_X						= Util.getScaleValue(GameConstants.ARROW_IMAGE_ANCHOR_X, yScale);
		GameConstants.ARROW_IMAGE_ANCHOR_Y						= Util.getScaleValue(GameConstants.ARROW_IMAGE_ANCHOR_Y, yScale);
		
		// The top HUD box size, its position and the chat Y all use yScale, X included.
		GameConstants.TOP_HUD_BOX_WIDTH							= Util.getScaleValue(GameConstants.TOP_HUD_BOX_WIDTH, yScale);
		GameConstants.TOP_HUD_BOX_HEIGHT						= Util.getScaleValue(GameConstants.TOP_HUD_BOX_HEIGHT, yScale);
		GameConstants.TOP_HUD_X									= Util.getScaleValue(GameConstants.TOP_HUD_X, yScale);
		GameConstants.TOP_HUD_Y									= Util.getScaleValue(GameConstants.TOP_HUD_Y, yScale);
		GameConstants.CHAT_HUD_Y								= Util.getScaleValue(GameConstants.CHAT_HUD_Y, yScale);

		// The wide ball limits scale with height.
		GameConstants.WIDE_BALL_X1						= Util.getScaleValue(GameConstants.WIDE_BALL_X1, yScale);
		GameConstants.WIDE_BALL_X2						= Util.getScaleValue(GameConstants.WIDE_BALL_X2, yScale);
		GameConstants.SUPER_WIDE_BALL					= Util.getScaleValue(GameConstants.SUPER_WIDE_BALL, yScale);
		
		
		// The pause menu resume spacing and selection shift follow height.
		RESUME_Y				 = Util.getScaleValue(RESUME_Y, yScale); 
		SHIFT_SELECTION_BUTTON   = Util.getScaleValue(SHIFT_SELECTION_BUTTON, yScale); 
		PAUSE_RESUME_BUTTON_PADDING  = Util.getScaleValue(PAUSE_RESUME_BUTTON_PADDING, yScale); 
		// Passes the same two percentages on to FielderManager's own port().
		FielderManager.getInstance().port(xScale, yScale);
		
		// calculateLeftBowlerGridShift() runs only after every grid and offset field above has
		// been scaled, and its result replaces PLAYER_POS_DIFF_X.
		loadColor();
		GameConstants.PLAYER_POS_DIFF_X			= WorldOfCricketProjectHelper.calculateLeftBowlerGridShift();
		
		// Stored counters and over unlocks are reloaded last.
		loadRms();
	}
	

	/**
	 * Shrinks y by a percent that itself grows with screen height: x = SCREEN_HEIGHT * per / 800,
	 * then x * y / 100 is subtracted. With height 1080, per 10 and y 200: 10800 / 800 = 13
	 * (truncated), 13 * 200 / 100 = 26, and the result is 174. A taller screen removes more.
	 */
	private static int reduceByper(int y, int per) {
		int x = 0;
		x = SCREEN_HEIGHT * per / 800;
		x = x * y / 100;
		return y - x;
	}

	/**
	 * Music and SFX button positions in design pixels; port() itself does not change them.
	 */
	public static int MUSIX_X = 1141;
	public static int MUSIX_Y = 111;

	public static int SFX_X = 1208;
	public static int SFX_Y = 186;
	
	/**
	 * Pause menu spacing in design pixels, rescaled by port().
	 */
	public static int RESUME_Y = 5;
	public static int PAUSE_RESUME_BUTTON_PADDING = 5;

	/**
	 * PAUSE_Y is an offset from the bottom edge until port() turns it into a screen Y.
	 */
	public static int PAUSE_X = 3;
	public static int PAUSE_Y = 2;

	/**
	 * TIP_X, TIP_TITTLE_Y, TIP_MESSAGE_Y and TIP_H start at 0 and only hold real values after
	 * port() derives them from TIP_Y, TIP_W and the two heights.
	 */
	public static int TIP_X 			 = 0; 
	public static int TIP_Y 			 = 600; 
	public static int TIP_W 			 = 800; 
	public static int TIP_TITTLE_H		 = 60; 
	public static int TIP_MESSAGE_H 	 = 100; 
	public static int TIP_TITTLE_Y		 = 0; 
	public static int TIP_MESSAGE_Y 	 = 0;
	public static int TIP_H 			 = 0; 

	public static int MOVING_OBJECT_WIDTH = 30;
	public static int MOVING_OBJECT_HEIGHT = 30;
	public static int Object_SPEED = 20;

	public static int PAUSE_BUTTON_MOVE_SPEED = 20;

	public static int SHIFT_SELECTION_BUTTON = 4;

	/**
	 * Puts the mode back to NO_ANY_MODE and clears the batting flag; the tournament state and
	 * match counters keep their values.
	 */
	public static void resetMode() {
		CURRENT_PLAY_MODE_STATE = -1;
		IS_USER_BATTING = false;
	}
	
	/**
	 * True only while the engine is in its gameplay state; it returns false in pause, menus and
	 * every other engine state.
	 */
	public static boolean isAnimAllowed(){
		return WorldOfCricketEngine.getWorldOfCricketEngineState() == Constants.WORLD_OF_CRICKET_ENGINE_GAMEPLAY_STATE;
	}

	/**
	 * Packs the three name/data pairs and the canHandle flag into Intent extras under the keys
	 * name1 to data3 and canHandle, then starts SaveService with the activity as context, so the
	 * writing happens in the service. Any exception is printed and swallowed, so callers get no
	 * failure signal.
	 */
	public static void startSaveService(String name1, byte[] data1, String name2, byte[] data2, String name3, byte[] data3, boolean canHandle) {
		try {
			Intent intent = new Intent(CricketGameActivity.getInstance(), SaveService.class);
			intent.putExtra("name1", name1);
			intent.putExtra("data1", data1);
			intent.putExtra("name2", name2);
			intent.putExtra("data2", data2);
			intent.putExtra("name3", name3);
			intent.putExtra("data3", data3);
			intent.putExtra("canHandle", canHandle);
			// Set before startService, so the flag is already true even if starting the service
			// throws.
			isDataSaveCalled = true;
			CricketGameActivity.getInstance().startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves without the service: tournament data first, then records for name1 and name2, written
	 * directly through Util.updateRecord on the calling thread. data3 is not written here, and
	 * nothing at all happens in multiplayer mode.
	 */
	public static void saveGameNormally() {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(CURRENT_PLAY_MODE_STATE);
		TournamentDiseigner.saveTournamentnsTournaments();
		// Both payloads must be present; if either is null, neither record is written.
		if (data1 != null && data2 != null) {
			Util.updateRecord(name1, data1);
			Util.updateRecord(name2, data2);
		}
	}

	/**
	 * Full save path, in order: tournament data, a hash over data1, the tournament list, the three
	 * payloads through SaveService, and finally the FTUE state. Multiplayer mode skips all of it.
	 * canHandleIsDataSaved is passed straight to the service as the canHandle extra.
	 */
	public static void saveGameData(boolean canHandleIsDataSaved) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(CURRENT_PLAY_MODE_STATE);
		if (data1 != null) {
			// Passes data1 both as a String built with the platform default charset and as the raw
			// bytes; skipped when data1 is null.
			ServerConstant.computeSHAHash(new String(data1), data1);
		}
		TournamentDiseigner.saveTournamentnsTournaments();
		// The service is started only when both data1 and data2 exist, but FtueManager.saveRms()
		// below runs either way.
		if (data1 != null && data2 != null) {
			startSaveService(name1, data1, name2, data2, name3, data3, canHandleIsDataSaved);
		}
		FtueManager.getInstance().saveRms();
	}

	public static GTantra MULTIPLAYER_WIN_GT = new GTantra();

	public static final int MULTIPLAYER_CHAT_BUTTON_FRAME_ID 			= 18;
	public static final int MULTIPLAYER_CHAT_INNER_BUTTON_FRAME_ID 		= 17;
	public static final int MULTIPLAYER_CHAT_IMAGE_BUTTON_1_FRAME_ID 	= 22;
	public static final int MULTIPLAYER_CHAT_IMAGE_BUTTON_2_FRAME_ID 	= 23;
	public static final int MULTIPLAYER_CHAT_IMAGE_BUTTON_3_FRAME_ID 	= 24;
	public static final int MULTIPLAYER_CHAT_IMAGE_BUTTON_4_FRAME_ID 	= 25;

	public static final int WATCH_VIDEO_COINS = 300;

	/**
	 * Both stadium download URLs start as the same ZipAndUnzipUtil value; they are not final, so
	 * they can be reassigned.
	 */
	public static String DOWNLOAD_STADIUM_2_URL = ZipAndUnzipUtil.UrlFor_Amazon_;
	public static String DOWNLOAD_STADIUM_3_URL = ZipAndUnzipUtil.UrlFor_Amazon_;
	public static float LATEST_VERSION = 3.7f;
	
	
	
	
	
	/**
	 * Image descriptors: each names an asset file plus a byte argument, which is 0 for every entry
	 * in this class except MENU_BG.
	 */
	public static final ImageLoadInfo IMG_PROFILE_PIC  				= new ImageLoadInfo("profile_pic.png", (byte) 0);

	public static final ImageLoadInfo TIMER_PIC 					= new ImageLoadInfo("timer.png", (byte) 0);
	public static final ImageLoadInfo LEADERBOARD_IMG  				= new ImageLoadInfo("b_leadderboard.png", (byte) 0);
	public static final ImageLoadInfo LEADERBOARD_IMG_1  			= new ImageLoadInfo("b_leadderboard_1.png", (byte) 0);
	public static final ImageLoadInfo ACHIEVMENT_IMG  				= new ImageLoadInfo("b_achievments.png", (byte) 0);
	public static final ImageLoadInfo TROPHY_IMG					= new ImageLoadInfo("i_trophy.png", (byte) 0);
	public static final ImageLoadInfo EDIT_NAME_BG_IMG  			= new ImageLoadInfo("edit_name.png", (byte) 0);
	public static final ImageLoadInfo EDIT_NAME_P_IMG  				= new ImageLoadInfo("edit_name_p.png", (byte) 0);
	public static final ImageLoadInfo EDIT_PROFILE_IMG  			= new ImageLoadInfo("edit_profile.png", (byte) 0);


	public static final ImageLoadInfo VS_IMG  						= new ImageLoadInfo("VS.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_BOOM  				= new ImageLoadInfo("c_boo.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_BUTTON_PRESS  		= new ImageLoadInfo("c_button_press.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_BUTTON  				= new ImageLoadInfo("c_button1.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_TICK  				= new ImageLoadInfo("c_chat_tick.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_MUTE  				= new ImageLoadInfo("c_chat-mute.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_CLAPS  				= new ImageLoadInfo("c_claps.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_CONFFITI  			= new ImageLoadInfo("c_conffiti.png", (byte) 0);
	
	public static final ImageLoadInfo CHAT_IMG_ANGRY  				= new ImageLoadInfo("chat_angry.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_SAD  				= new ImageLoadInfo("chat_angry.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_HAPPY  				= new ImageLoadInfo("chat_angry.png", (byte) 0);
	public static final ImageLoadInfo CHAT_IMG_NORAML  				= new ImageLoadInfo("chat_angry.png", (byte) 0);
	
	public static final ImageLoadInfo CHAT_IMG_ICON					= new ImageLoadInfo("b_chat.png", (byte) 0);
	/**
	 * CHIP_COIN is the only image descriptor in this class not declared final.
	 */
	public static ImageLoadInfo CHIP_COIN 							= new ImageLoadInfo("chipcoin.png", (byte) 0);

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;
	public static final int DIRECTION_UP = 2;
	public static final int DIRECTION_DOWN = 3;
	
	public static final ImageLoadInfo PROFILE_FRAME_IMG 			= new ImageLoadInfo("profile_frame.png", (byte) 0);
	public static final ImageLoadInfo PROFILE_DEFAULT_IMG 			= new ImageLoadInfo("profile_defolt.png", (byte) 0);

	public static final ImageLoadInfo CROSS_IMG 					= new ImageLoadInfo("cross-x.png", (byte) 0);
	public static final ImageLoadInfo OFFER_CARD					= new ImageLoadInfo("offercard.png", (byte) 0);
	
	public static final ImageLoadInfo FTUE_FIELD_DIAL 				= new ImageLoadInfo("ftue_dial-field.jpg", (byte) 0);
	public static final ImageLoadInfo FTUE_COACH 					= new ImageLoadInfo("coach.png", (byte) 0);
	public static final ImageLoadInfo FTUE_DIRECTION_SELECTION 		= new ImageLoadInfo("ftue_dial.jpg", (byte) 0);
	public static final ImageLoadInfo FTUE_DIRECTION_SELECTION_FLIP = new ImageLoadInfo("ftue_dial-flip.jpg", (byte) 0);



	public static final ImageLoadInfo FLAG_AUSTRALIA  				= new ImageLoadInfo("flag_australia.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_BANGLADESH  				= new ImageLoadInfo("flag_bangladesh.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_ENGLAND  				= new ImageLoadInfo("flag_england.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_INDIA  					= new ImageLoadInfo("flag_india.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_NETHERLAND  				= new ImageLoadInfo("flag_netherlands.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_PAKISTAN  				= new ImageLoadInfo("flag_pakistan.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_SOUTH_AFRICA  			= new ImageLoadInfo("flag_south-africa.jpg", (byte) 0);

	public static final ImageLoadInfo FLAG_AFGHANISTAN  			= new ImageLoadInfo("flag_afghanistan.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_CANADA  					= new ImageLoadInfo("flag_canada.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_NEWZEALAND 				= new ImageLoadInfo("flag_new-zealand.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_KENYA  					= new ImageLoadInfo("flag_kenya.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_SCOTLAND  				= new ImageLoadInfo("flag_scotland.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_SRILANKA  				= new ImageLoadInfo("flag_srilanka.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_UAE  					= new ImageLoadInfo("flag_uae.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_WESTINDIES  				= new ImageLoadInfo("flag_west-indies.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_ZIMBABWE  				= new ImageLoadInfo("flag_zimbabwe.jpg", (byte) 0);
	
	public static int FLAG_WIDTH;
	public static int FLAG_HEIGHT;
	
	public static final ImageLoadInfo WorldCupTournament_IMAGE 		= new ImageLoadInfo("t_cup1.png", (byte) 0);
	public static final ImageLoadInfo T20WorldCupTournament_IMAGE 	= new ImageLoadInfo("t_cup2.png", (byte) 0);
	public static final ImageLoadInfo ChampionCupTournament_IMAGE 	= new ImageLoadInfo("t_cup3.png", (byte) 0);
	public static final ImageLoadInfo AsiaCupODITournament_IMAGE 	= new ImageLoadInfo("t_cup4.png", (byte) 0);
	public static final ImageLoadInfo AsiaCupT20Tournament_IMAGE 	= new ImageLoadInfo("t_cup5.png", (byte) 0);
	
	public static final ImageLoadInfo APPON_LOGO 					= new ImageLoadInfo("appon_logo.jpg", (byte) 0);
	public static final ImageLoadInfo BUTTON_BG 					= new ImageLoadInfo("button_bg.png", (byte) 0);
	public static final ImageLoadInfo BUTTON_BG_SELECTION 			= new ImageLoadInfo("button_bg_selection.png", (byte) 0);

	public static final ImageLoadInfo HOME 							= new ImageLoadInfo("b_home.png", (byte) 0);
	public static final ImageLoadInfo BACK 							= new ImageLoadInfo("b_back.png", (byte) 0);
	public static final ImageLoadInfo NEXT 							= new ImageLoadInfo("b_next.png", (byte) 0);
	public static final ImageLoadInfo REPLAY 						= new ImageLoadInfo("b_replay.png", (byte) 0);
	public static final ImageLoadInfo EXIT 							= new ImageLoadInfo("m_b-exit.png", (byte) 0);
	public static final ImageLoadInfo STORE_ICON 					= new ImageLoadInfo("m_store.png", (byte) 0);
	
	
	public static final ImageLoadInfo GAME_LOGO 					= new ImageLoadInfo("logo woc.png", (byte) 0);
	
	public static final ImageLoadInfo SETTING_CONTROL_BG 			= new ImageLoadInfo("m-button.png", (byte) 0);
	
	public static final ImageLoadInfo SETTING_ICON 					= new ImageLoadInfo("m_b-settings.png", (byte) 0);
	public static final ImageLoadInfo SHARE_ICON 					= new ImageLoadInfo("m_b-share.png", (byte) 0);
	public static final ImageLoadInfo GOOGLE_PLAY_SIGN_IN_ICON 		= new ImageLoadInfo("m_b-gsign-in.png", (byte) 0);
	public static final ImageLoadInfo GIFT_BOX_ICON 				= new ImageLoadInfo("m_more_games.png", (byte) 0);
	public static final ImageLoadInfo VIDEO_AD_MENU_ICON 			= new ImageLoadInfo("video-ad_menu.png", (byte) 0);
	public static final ImageLoadInfo FACEBOOK_LIKE_MENU_ICON 		= new ImageLoadInfo("m_b-like.png", (byte) 0);
	
	public static final ImageLoadInfo PAUSE 						= new ImageLoadInfo("b-pause.png", (byte) 0);
	public static final ImageLoadInfo HELP_ICON 					= new ImageLoadInfo("br_help.png", (byte) 0);
	public static final ImageLoadInfo HELP_ARROW 					= new ImageLoadInfo("arrow-help.png", (byte) 0);
	public static final ImageLoadInfo SOUND_BUTTON_BG 				= new ImageLoadInfo("button-round-1.png", (byte) 0);
	public static final ImageLoadInfo SOUND_BUTTON_SELECTION_BG		= new ImageLoadInfo("button-round-2.png", (byte) 0);
	public static final ImageLoadInfo SOUND_ON 						= new ImageLoadInfo("br_sound.png", (byte) 0);
	public static final ImageLoadInfo SOUND_OFF 					= new ImageLoadInfo("br_sound-off.png", (byte) 0);
	public static final ImageLoadInfo MUSIC_ON 						= new ImageLoadInfo("br_music.png", (byte) 0);
	public static final ImageLoadInfo MUSIC_OFF 					= new ImageLoadInfo("br_music-off.png", (byte) 0);
	public static final ImageLoadInfo RESUME                        = new ImageLoadInfo("br_pause-back.png", (byte) 0);
	public static final ImageLoadInfo TIMING_ARROW 					= new ImageLoadInfo("arrow.png", (byte) 0);
	
	public static final ImageLoadInfo LOADING_CIRCLE				= new ImageLoadInfo("loading.png", (byte) 0);
	public static final ImageLoadInfo LOADING_SQUARE				= new ImageLoadInfo("loading_pattern.png", (byte) 0);
	
	
	/**
	 * The four field tiles that drawBg lays out as a 2x2 grid: 1 top left, 2 top right, 3 bottom
	 * left, 4 bottom right.
	 */
	public static final ImageLoadInfo GAME_BG1 						= new ImageLoadInfo("pitch1.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG2 						= new ImageLoadInfo("pitch2.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG3 						= new ImageLoadInfo("pitch3.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG4 						= new ImageLoadInfo("pitch4.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG_STATIUM_1 			= new ImageLoadInfo("2288x1540_2.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG_STATIUM_2 			= new ImageLoadInfo("2288x1540_3.jpg", (byte) 0);
	
	
	public static final ImageLoadInfo BALL 							= new ImageLoadInfo("ball11.png", (byte) 0);
	public static final ImageLoadInfo BALL_RED 						= new ImageLoadInfo("ball11-red.png", (byte) 0);
	

	public static final ImageLoadInfo MENU_BG 						= new ImageLoadInfo("Menu_Bg.jpg", (byte) 5);

	public static final ImageLoadInfo RUN_4 						= new ImageLoadInfo("4.png", (byte) 0);
	public static final ImageLoadInfo RUN_6 						= new ImageLoadInfo("6.png", (byte) 0);
	public static final ImageLoadInfo RUN_50 						= new ImageLoadInfo("50.png", (byte) 0);
	public static final ImageLoadInfo RUN_100 						= new ImageLoadInfo("100.png", (byte) 0);

	public static final ImageLoadInfo MAP_BG_1 						= new ImageLoadInfo("1.jpg", (byte) 0);
	public static final ImageLoadInfo MAP_BG_2 						= new ImageLoadInfo("2.jpg", (byte) 0);
	public static final ImageLoadInfo MAP_BG_3 						= new ImageLoadInfo("3.jpg", (byte) 0);
	public static final ImageLoadInfo MAP_BG_4 						= new ImageLoadInfo("4.jpg", (byte) 0);
	
	public static final ImageLoadInfo DIAL_CIRCLE 					= new ImageLoadInfo("ground_map310.png", (byte) 0);
	public static final ImageLoadInfo DIAL_ARROW 					= new ImageLoadInfo("bat_angle.png", (byte) 0);
	public static final ImageLoadInfo CHAKRA 						= new ImageLoadInfo("chakra.png", (byte) 0);
	
	public static final ImageLoadInfo GAME_BUTTONS_BG_IMAGE			= new ImageLoadInfo("button_1.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_SEL_BG_IMAGE		= new ImageLoadInfo("button_2.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_ICON_LOFT_IMAGE	= new ImageLoadInfo("b_loft.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_ICON_STROKE_IMAGE= new ImageLoadInfo("b_ground.png", (byte) 0);
	
	public static final ImageLoadInfo GAME_BUTTONS_ICON_RUN			= new ImageLoadInfo("b_run.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_ICON_RUN_STOP	= new ImageLoadInfo("b_run-stop.png", (byte) 0);

	public static final ImageLoadInfo STEDIUM_IMG_MUMBAI			= new ImageLoadInfo("stadium_mumbai.jpg", (byte) 0);
	public static final ImageLoadInfo STEDIUM_IMG_KOLKOTTA			= new ImageLoadInfo("stadium_Kolkatta.jpg", (byte) 0);
	public static final ImageLoadInfo STEDIUM_IMG_MELBOURNE			= new ImageLoadInfo("stadium_Melbourne.jpg", (byte) 0);
	

	
	public static final ImageLoadInfo OVER_COUNT_LOCK_IMAGE			= new ImageLoadInfo("lock.png", (byte) 0);
	public static final ImageLoadInfo STEDIUM_DOWNLAOD_IMAGE		= new ImageLoadInfo("i_download.png", (byte) 0);
	
	public static final ImageLoadInfo COIN_PACK_0					= new ImageLoadInfo("pack-coin0.png", (byte) 0);
	public static final ImageLoadInfo COIN_PACK_1					= new ImageLoadInfo("packs_coin_1.png", (byte) 0);
	public static final ImageLoadInfo COIN_PACK_2					= new ImageLoadInfo("packs_coin_2.png", (byte) 0);
	public static final ImageLoadInfo COIN_PACK_3					= new ImageLoadInfo("packs_coin_3.png", (byte) 0);
	public static final ImageLoadInfo COIN_PACK_4					= new ImageLoadInfo("packs_coin_4.png", (byte) 0);
	public static final ImageLoadInfo COMBO_PACK					= new ImageLoadInfo("pack-combo.png", (byte) 0);
	public static final ImageLoadInfo TAPJOY_ICON					= new ImageLoadInfo("tapjoy.png", (byte) 0);
	public static final ImageLoadInfo FACEBOOK_ICON					= new ImageLoadInfo("facebook_shop.png", (byte) 0);
	public static final ImageLoadInfo FREE_COINS_VIDEO_ICON			= new ImageLoadInfo("video_free.png", (byte) 0);
	public static final ImageLoadInfo REMOVE_ADS_ICON				= new ImageLoadInfo("no_ads.png", (byte) 0);
	public static final ImageLoadInfo SUPER_COMBO_STRIP				= new ImageLoadInfo("shop-combo.png", (byte) 0);
	public static final ImageLoadInfo SUPER_COMBO_INFO				= new ImageLoadInfo("shop_info.png", (byte) 0);
	
	public static final ImageLoadInfo INFO_BLUE_IMG					= new ImageLoadInfo("shop_info_blue.png", (byte) 0);
	public static final ImageLoadInfo BONUS_STRIP					= new ImageLoadInfo("shop_bonus.png", (byte) 0);

	/**
	 * No defaults; port() sets them from the padding and size fields below.
	 */
	public static int COIN_HUD_X;
	public static int COIN_HUD_Y;
	public static int COIN_UP_MOVE_SPEED 						= 12;
	public static int COIN_HUD_VERTICLE_PADDING 				= 15;
	public static int COIN_HUD_HORIZONTAL_PADDING 				= 10;
	public static int COIN_HUD_WIDTH 							= 200;
	public static int COIN_HUD_HEIGHT 							= 40;

	public static int TROPHY_HUD_HORIZONTAL_PADDING 			= 10;
	public static int TROPHY_HUD_WIDTH 							= 200;
	public static int TROPHY_HUD_HEIGHT 						= 40;

	public static int FTUE_MESSGE_WIDTH 						= 300;
	public static int FTUE_MESSGE_PADDING 						= 30;

	/**
	 * Help guide anchor points in 1280x800 design pixels, rescaled once by port().
	 */
	public static int HELP_GUIDE_1_X 							= 800;
	public static int HELP_GUIDE_1_Y 							= 243;
	public static int HELP_GUIDE_2_X 							= 320;
	public static int HELP_GUIDE_2_Y 							= 590;
	public static int HELP_GUIDE_3_X 							= 1080;
	public static int HELP_GUIDE_3_Y 							= 590;
	public static int HELP_GUIDE_4_X 							= 210;
	public static int HELP_GUIDE_4_Y 							= 170;

	public static GTantra IAP_UI = new GTantra();

	/**
	 * ARGB colours that loadColor() gives to the paints: the yellow pair for selected items and
	 * the blue pair for unselected ones. blueLightColor has alpha 0x32, so it is a mostly
	 * see-through white.
	 */
	public static int yellowDarkColor 					= 0xffc08e1b;
	public static int yellowLightColor 					= 0xffffbb24;
	
	public static int redDarkColor 						= 0x00ffffff;
	public static int redLightColor 					= 0x00fffff2;
	
	public static int blueDarkColor 					= 0xff313868;
	public static int blueLightColor 					= 0x32ffffff;
	
	public static int greenDarkColor 					= 0xff006f00;
	public static int greenLightColor 					= 0xff04b203;
	
	/**
	 * These Paint objects are created once here and only configured in loadColor(), so until
	 * loadColor() runs they keep the Paint defaults.
	 */
	public static Paint selectedDarkPaint 						= new Paint();
	public static Paint selectedLightPaint 						= new Paint();
	public static Paint unSelectedDarkPaint 					= new Paint();
	public static Paint unSelectedLightPaint 					= new Paint();

	/**
	 * Sets colour, anti-aliasing, bitmap filtering and dithering on the same four Paint objects on
	 * each call, so calling it again just rewrites them; a changed colour field takes effect on
	 * the next call.
	 */
	public static void loadColor() {
		selectedDarkPaint.setColor(yellowDarkColor);
		selectedDarkPaint.setAntiAlias(true);
		selectedDarkPaint.setFilterBitmap(true);
		selectedDarkPaint.setDither(true);

		selectedLightPaint.setColor(yellowLightColor);
		selectedLightPaint.setAntiAlias(true);
		selectedLightPaint.setFilterBitmap(true);
		selectedLightPaint.setDither(true);

		unSelectedDarkPaint.setColor(blueDarkColor);
		unSelectedDarkPaint.setAntiAlias(true);
		unSelectedDarkPaint.setFilterBitmap(true);
		unSelectedDarkPaint.setDither(true);

		unSelectedLightPaint.setColor(blueLightColor);
		unSelectedLightPaint.setAntiAlias(true);
		unSelectedLightPaint.setFilterBitmap(true);
		unSelectedLightPaint.setDither(true);
	}
	
	/**
	 * The key must match the one loadRms() reads, or the count will not be restored.
	 */
	public static void saveSelectBolwerCountRms() {
		GlobalStorage.getInstance().addValue("selectBolwerCount", selectBolwerCount);
		
	}
	
	/**
	 * Uses the same tossCount key that loadRms() reads back.
	 */
	public static void saveTossCountRms() {
		GlobalStorage.getInstance().addValue("tossCount", tossCount);
	}
	
	
	/**
	 * Reads each counter back only when its key exists, casting the stored value to Integer. A
	 * missing key leaves the current value, which is 0 on a first run. The over unlock array is
	 * loaded last.
	 */
	public static void loadRms() {
		if(GlobalStorage.getInstance().getValue("selectBolwerCount") != null){
			selectBolwerCount =  (Integer) GlobalStorage.getInstance().getValue("selectBolwerCount");
		}
		if(GlobalStorage.getInstance().getValue("tossCount") != null){
			tossCount =  (Integer) GlobalStorage.getInstance().getValue("tossCount");
		}
		
		loadOversRms();
	}
	
	
	/**
	 * Six over options, with the first three unlocked by default; loadOversRms() may replace the
	 * whole array with a stored one.
	 */
	public static boolean[] oversUnlockArray =  new boolean[]{true, true, true,false,false,false};
	
	/**
	 * A single Matrix reused by drawScaledImage() and reset at the start of each call instead of
	 * being allocated per draw.
	 */
	static Matrix matrix = new Matrix();
	/**
	 * The full field width is twice one tile's width, because drawBg places two tiles side by
	 * side; a 500-wide tile gives 1000. This, like the height below, assumes all four tiles share
	 * GAME_BG1's size.
	 */
	public static int GAME_BG_getWidth() {
		return GAME_BG1.getWidth() << 1;
	}
	public static int GAME_BG_getHeight() {
		return GAME_BG1.getHeight() << 1;
	}
	/**
	 * Draws the field as a 2x2 grid anchored at x,y, offsetting by GAME_BG1's width and height.
	 * When the in-game ad bitmap exists and AdsConstants.GREEDY_SHOW is on, it overlays that
	 * bitmap at the GREEDY_GAME_PLAY_IMAGE_CLICK offsets from the same origin, so the overlay
	 * moves with the field.
	 */
	public static void drawBg(Canvas c, int x, int y, Paint paintObject) {
		int width = GAME_BG1.getWidth();
		int height = GAME_BG1.getHeight();
		GraphicsUtil.drawBitmap(c, GAME_BG1.getImage(), x, y, 0, paintObject);
		GraphicsUtil.drawBitmap(c, GAME_BG2.getImage(), x + width, y, 0, paintObject);
		GraphicsUtil.drawBitmap(c, GAME_BG3.getImage(), x, y + height, 0, paintObject);
		GraphicsUtil.drawBitmap(c, GAME_BG4.getImage(), x + width, y + height, 0, paintObject);
		
		if(INGAME_ADS_LOG0!=null&&AdsConstants.GREEDY_SHOW)
		GraphicsUtil.drawBitmap(c, INGAME_ADS_LOG0, x + GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X, y + GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y, 0, paintObject);
	}
	
	/**
	 * Same layout as drawBg, but zoomed about the screen centre. Each tile's corner is scaled
	 * about the centre and each bitmap by the same factor, so neighbouring tiles still meet. With
	 * centre 640, scale 0.5 and tiles 1000 wide at x 0 and 1000, they land at 320 and 820, and 320
	 * + 1000 * 0.5 = 820.
	 */
	public static void drawScaledBg(Canvas c, int x, int y, Paint paintObject, float scale) {
		int width = GAME_BG1.getWidth();
		int height = GAME_BG1.getHeight();
		drawScaledImage(c, GAME_BG1.getImage(), x, y, paintObject, SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, scale);
		drawScaledImage(c, GAME_BG2.getImage(), x + width, y, paintObject, SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, scale);
		drawScaledImage(c, GAME_BG3.getImage(), x, y + height, paintObject, SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, scale);
		drawScaledImage(c, GAME_BG4.getImage(), x + width, y + height, paintObject, SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, scale);
		
		if(INGAME_ADS_LOG0!=null&&AdsConstants.GREEDY_SHOW)
		drawScaledImage(c, INGAME_ADS_LOG0, x + GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X, y + GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y, paintObject, SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, scale);
	}
	
	
	
	/**
	 * Scales first and translates second: postScale affects the bitmap alone, then postTranslate
	 * moves its scaled top-left to (newX, newY), so the offset itself is not scaled. newX pulls x
	 * toward centerX by the scale; centerX 640, x 0 and scale 0.5 give 320.
	 */
	public static void drawScaledImage(Canvas c, Bitmap b, int x, int y, Paint paintObject, int centerX, int centerY, float scale) {
		matrix.reset();
		matrix.postScale(scale, scale);
		int newX = (int) (centerX + (x - centerX)*scale );
		int newY = (int) (centerY + (y - centerY)*scale );
		matrix.postTranslate(newX, newY);
		c.drawBitmap(b, matrix, paintObject);
}

	
	
	public static Bitmap WIN_LOSE_GREEDY_1;
	public static Bitmap WIN_LOSE_GREEDY_CLICK_2;
	
	public static Bitmap GAME_INNING_IMAGE_1;
	public static Bitmap GAME_INNING_IMAGE_CLICK_2;
	
	
	public static Bitmap GAME_PLAY_IMAGE_CLICK_1;
	
	public static Bitmap INGAME_ADS_LOG0_NAME;
	/**
	 * The draw helpers use only this bitmap from the group, and only when it is non-null.
	 */
	public static Bitmap INGAME_ADS_LOG0;
	
	public static Bitmap MAIN_MENU_IMAGE_1;
	public static Bitmap MAIN_MENU_IMAGE_CLICK_1;
	/**
	 * Updates one over slot and saves the whole array immediately. There is no bounds check, so an
	 * index outside 0 to length-1 throws ArrayIndexOutOfBoundsException before anything is saved.
	 */
	public static void setOverUnLockAtIndex(int index, boolean isUnlock) {
		oversUnlockArray[index] = isUnlock;
		saveOversRms();
	}

	private static void saveOversRms() {
		GlobalStorage.getInstance().addValue("oversUnlockArray", oversUnlockArray);
	}
	
	/**
	 * Replaces the array reference with the stored value when one exists, so the array length
	 * follows what was saved.
	 */
	private static void loadOversRms() {
		if(GlobalStorage.getInstance().getValue("oversUnlockArray") != null){
			oversUnlockArray = (boolean[]) GlobalStorage.getInstance().getValue("oversUnlockArray");
		}
	}

	/**
	 * Checks only the upper bound: an index past the end reads as locked, but a negative index
	 * still throws.
	 */
	public static boolean getIsOverUnlockedToPlay(int index) {
		if (index < oversUnlockArray.length ) {
			return oversUnlockArray[index];
		} else {
			return false;
		}
	}
	
	/**
	 * True when either the Hindi or the Marathi flag is set, whatever the other language flags
	 * hold.
	 */
	public static boolean Hindi_Marathi_Selected()
	{
		if(Hindi_Selected || Marathi_Selected)
		{
			return true;
		}
		else{
			return false;
		}
	}
}
