/*
 * Loads animation groups from paired .clips and .modules resources, scales each to a square size
 * of perY minus 100, and copies collision rectangles from the loaded groups into public static int
 * arrays. loadCanvasAnimGroup and loadInGameAnimGroup load one group per call, chosen by a step
 * number. In either switch, the value 10 copies that stage's rectangles, so it must come after the
 * groups it reads. loadPermanentAnimGroup loads the coin and stars groups in one call. All groups
 * and arrays are static, so every caller shares one copy whatever instance it reaches through
 * getInstance.
 */
package com.garlevel.worldofcricket.anims;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.messages.EffectManager;

/**
 * Holds no instance state. Everything lives in static fields, and the single instance only gives
 * access to the load and unload methods.
 */
public class AnimHandler {

	/**
	 * Created by getInstance on its first call and returned unchanged on every later call.
	 */
	private static AnimHandler instance;

	// ANIMATION GROUP STARTS
	public static ENAnimationGroup COIN_SWIPE_ANIM_GROUP = null;
	/**
	 * Set by loadCanvasAnimGroup step 1 and stays null until that step runs.
	 */
	public static ENAnimationGroup FIXTURE_ANIM_GROUP = null;
	/**
	 * Set by loadInGameAnimGroup case 0 and read by loadInGameCollisions. unLoadInGameAnimGroup
	 * calls unLoad on it but leaves the reference in place.
	 */
	public static ENAnimationGroup SCORE_EFFECT_ANIM_GROUP = null;
	/**
	 * Loaded by loadPermanentAnimGroup after the coin group inside the same try block, so it stays
	 * null if the coin load throws first.
	 */
	public static ENAnimationGroup STARS_ANIM_GROUP = null;
	/**
	 * Set by loadInGameAnimGroup case 1. loadInGameCollisions reads it only after all score-effect
	 * calls have run.
	 */
	public static ENAnimationGroup VS_ANIM_GROUP = null;
	/**
	 * Set by loadCanvasAnimGroup step 2, and the only group that loadCanvasCollisions reads.
	 */
	public static ENAnimationGroup VS_MULTIPLYER_ANIM_GROUP = null;
	/**
	 * Set by loadInGameAnimGroup case 2. No collision arrays are read from it in this class, and
	 * unLoadInGameAnimGroup does not unload it.
	 */
	public static ENAnimationGroup EMOJII_NIM_GROUP = null;
	
	// ANIMATION GROUP ENDS

	// COLLISION ARRAY STARTS
	public static final int SCORE_EFFECT_SCORE_TIME_FRAME_ID = 0;
	public static final int SCORE_EFFECT_COUNTRY_TIME_FRAME_ID = 1;

	// SCORE EFFECT

	public static int[] SCORE_EFFECT_SCORE_COLLISION_ARRAY = new int[4];
	/**
	 * Each int[4] here is only passed to getCollisionRect in this class, so its content is
	 * whatever that call writes. Until loadInGameCollisions runs with the score-effect group
	 * loaded, every element keeps its starting 0.
	 */
	public static int[] SCORE_EFFECT_COUNTRY_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY = new int[4];

	/**
	 * The result-menu arrays are read from the score-effect group with 5 as the first argument,
	 * while the arrays above use 3.
	 */
	public static int[] SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY = new int[4];
	public static int[] SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY = new int[4];

	// VS ANIM

	public static int[][][] VS_EFFECT_COLLISION_ARRAY = new int[6][2][4];
	/**
	 * The six-by-two array declared just above is filled pairwise by loadInGameCollisions: entries
	 * [i][0] and [i][1] take consecutive ids, such as 315 and 316 for i = 0.
	 */
	public static int[] VS_EFFECT_VS_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] VS_EFFECT_MATCTH_LOCATION_TEXT_COLLISION_ARRAY = new int[4];

	// vs_multiplayer Anim Starts
	public static int[] VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY = new int[4];
	/**
	 * These single arrays are filled with 0 as the first argument in loadCanvasCollisions. The
	 * ARRAY1 tables below are filled with 1, and row 0 of a table uses the same id as its single
	 * array, for example 509 for the title.
	 */
	public static int[] VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY = new int[4];
	public static int[] VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY = new int[4];
	public static int[] VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY = new int[4];
	public static int[] VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY = new int[4];
	public static int[] VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY = new int[4];
	public static int[] VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY = new int[4];
	public static int[] VS_MULTIPLAYER_COLLISION_ARRAY = new int[4];

	/**
	 * This table has five rows while the tables after it have seven, so an index of 5 or 6 that is
	 * valid for the others throws ArrayIndexOutOfBoundsException here.
	 */
	public static int[][] VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1 = new int[5][4];
	public static int[][] VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1 = new int[7][4];
	public static int[][] VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1 = new int[7][4];
	public static int[][] VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1 = new int[7][4];
	public static int[][] VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1 = new int[7][4];
	public static int[][] VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1 = new int[7][4];
	public static int[][] VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1 = new int[7][4];
	public static int[][] VS_MULTIPLAYER_COLLISION_ARRAY1 = new int[7][4];
	public static int[][] VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1 = new int[7][4];
	/**
	 * The win, trophy and toss arrays have no first-argument-0 counterpart. loadCanvasCollisions
	 * fills them only with 1 as the first argument.
	 */
	public static int[] PLAYER_WIN_COLLISION_ARRAY = new int[4];
	public static int[] OPPONENT_WIN_COLLISION_ARRAY = new int[4];
	public static int[] PLAYER_TROPHY_COLLISION_ARRAY = new int[4];
	public static int[] OPPONENT_TROPHY_COLLISION_ARRAY = new int[4];
	public static int[] WIN_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] TROPHY_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] TOSS_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] TOSS_RESULT_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] TOSS_BET_COLLISION_ARRAY = new int[4];
	public static int[] TOSS_BET_TEXT_COLLISION_ARRAY = new int[4];
	public static int[] TOSS_BET_IMAGE_COLLISION_ARRAY = new int[4];
	public static int[] TOSS_BET_COIN_COLLISION_ARRAY = new int[4];
	public static int[] PLAYER_PROFILE_SCREEN_SHARE_COLLISION_ARRAY = new int[4];
	public static int[] PLAYER_PROFILE_SCREEN_TRIABLGE_COLLISION_ARRAY = new int[4];
	// vs_multiplayer Anim Ends
	
	
	public static final int SCORE_EFFECT_VS_TEXT_ID = 1268;
	/**
	 * Ids passed to getCollisionRect by loadInGameCollisions. The vs groups use literal ids at the
	 * call instead, so changing one of these constants changes only the score-effect lookups.
	 */
	public static final int SCORE_EFFECT_SCORE_ID = 1284;
	public static final int SCORE_EFFECT_COUNTRY_ID = 1274;
	public static final int SCORE_EFFECT_COUNTRY_NAME_TEXT_ID = 1266;
	public static final int SCORE_EFFECT_CURRENT_SCORE_TEXT_ID = 1271;
	public static final int SCORE_EFFECT_CURRENT_SCORE_VALUE_ID = 1273;

	public static final int SCORE_EFFECT_RESULT_MENU_FLAG_ID = 1291; 
	public static final int SCORE_EFFECT_RESULT_MENU_FLAG_NAME_ID = 1292;
	public static final int SCORE_EFFECT_RESULT_MENU_OVERS_ID = 1294;
	public static final int SCORE_EFFECT_RESULT_MENU_SCORE_ID = 1293;
	public static final int SCORE_EFFECT_RESULT_MENU_BG_ID = 1295;
	public static final int SCORE_EFFECT_RESULT_MENU_PROFILE_ID = 2406;
	

	// COLLISION ARRAY ENDS

	public static AnimHandler getInstance() {

		// The first call creates the instance and later calls return that same object.
		if (instance == null) {
			instance = new AnimHandler();
		}
		return instance;
	}

	/**
	 * Loads one resource set per call, chosen by stepCount: 1 loads the fixtures group, 2 the
	 * multiplayer vs-screen group, and 10 copies rectangles from the group loaded by step 2; any
	 * other value does nothing. If a step throws after its group field is assigned, the group
	 * stays set but lacks its image pack or port.
	 */
	public void loadCanvasAnimGroup(int stepCount) {
		
		switch (stepCount) {
		case 1: {
			try {
				// The clip bytes are read with CricketGameActivity's instance as the second
				// argument, while the module bytes below are read with WorldOfCricketActivity's
				// instance.
				FIXTURE_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/fixtures.clips", CricketGameActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				// Both dimensions use perY - 100, cast to int after the subtraction. If perY - 100
				// were 150.7, the size passed would be 150 for width and height alike.
				imagePack.load(GTantra.getFileByteData("/fixtures.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100),
						(int) (ImagePack.perY - 100));
				// The pack is attached before port is called, and port receives the same size the
				// pack was loaded with, so the two stay in step.
				FIXTURE_ANIM_GROUP.setImagePack(imagePack);
				FIXTURE_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		case 2: {
			try {
				// Same sequence as step 1, for the multiplayer vs-screen resources. Step 10
				// depends on this group being non-null.
				VS_MULTIPLYER_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/vs-screen_multiplayer.clips", CricketGameActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				imagePack.load(GTantra.getFileByteData("/vs-screen_multiplayer.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100),
						(int) (ImagePack.perY - 100));
				VS_MULTIPLYER_ANIM_GROUP.setImagePack(imagePack);
				VS_MULTIPLYER_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		
		case 10: {
			try {
            // Expects step 2 to have succeeded. Otherwise the first getCollisionRect call throws
            // NullPointerException, which is caught below, and no canvas array changes.
            loadCanvasCollisions();

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		

		// Unknown step numbers are ignored without error, so callers can pass numbers that have no
		// entry.
		default: {

		}

		}
	}

	/**
	 * Empty, so the canvas groups stay loaded and referenced by their static fields after this
	 * call.
	 */
	public void unLoadCanvasAnimGroup() {
	}

	/**
	 * The value picks a resource set: 0 score-effect, 1 vs-screen, 2 emoticons, 10 the rectangle
	 * copy, and anything else nothing. Step 10 reads the groups from 0 and 1, so both must be
	 * loaded before it.
	 */
	public void loadInGameAnimGroup(int inningsId) {
		
		switch (inningsId) {
		
		case 0: {
			try {
				SCORE_EFFECT_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/score-effect.clips", CricketGameActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				imagePack.load(GTantra.getFileByteData("/score-effect.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100),
						(int) (ImagePack.perY - 100));
				SCORE_EFFECT_ANIM_GROUP.setImagePack(imagePack);
				SCORE_EFFECT_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
			
		case 1: {
			try {
				VS_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/vs-screen.clips", CricketGameActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				imagePack.load(GTantra.getFileByteData("/vs-screen.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100),
						(int) (ImagePack.perY - 100));
				VS_ANIM_GROUP.setImagePack(imagePack);
				VS_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
				

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
		case 2: {
			try {
				// Same load, scale and port sequence as the other cases, for the emoticon
				// resources. Nothing in this class reads rectangles from the result.
				EMOJII_NIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/emoticon.clips", CricketGameActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				imagePack.load(GTantra.getFileByteData("/emoticon.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100),
						(int) (ImagePack.perY - 100));
				EMOJII_NIM_GROUP.setImagePack(imagePack);
				EMOJII_NIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
		case 10: {
			try {
            // Rectangles copied before a failing call stay written and later arrays keep their old
            // values. For example, with score-effect loaded but vs-screen null, all twelve
            // score-effect arrays are filled and no vs array is.
            loadInGameCollisions();

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
		default: 
		{

		}

		}
	}

	/**
	 * Calls unLoad on the score-effect group and then on the vs-screen group, and both fields keep
	 * their references afterward. Any Throwable is swallowed, including a NullPointerException
	 * from a group never loaded, and a throw from the first call skips the second.
	 */
	public void unLoadInGameAnimGroup() {
		try{
			SCORE_EFFECT_ANIM_GROUP.unLoad();
			VS_ANIM_GROUP.unLoad();
			
		}catch (Exception e) {
		}catch(Throwable t){}
	}

	/**
	 * Loads the coin and stars groups in one try block, so any throw stops the rest. For example,
	 * if the coin data fails, STARS_ANIM_GROUP and the EffectManager call are never reached.
	 * Exceptions are printed, while an Error propagates out of the method.
	 */
	public void loadPermanentAnimGroup() {
		try {
			
			  COIN_SWIPE_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/coin_animation.clips", CricketGameActivity.getInstance()));
			  ImagePack imagePack = new ImagePack();
			  imagePack.load(GTantra.getFileByteData("/coin_animation.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			  COIN_SWIPE_ANIM_GROUP.setImagePack(imagePack);
			  COIN_SWIPE_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			  
			  STARS_ANIM_GROUP = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/stars.clips", CricketGameActivity.getInstance()));
			  // Runs between loading the star clips and building their pack, so EffectManager
			  // loads before STARS_ANIM_GROUP has its pack or port set.
			  EffectManager.getInst().loadUpgradeSuccessFullAnim();
			  // A fresh ImagePack is built for the stars, so the coin group keeps its own pack.
			  imagePack = new ImagePack();
			  imagePack.load(GTantra.getFileByteData("/stars.modules", WorldOfCricketActivity.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			  STARS_ANIM_GROUP.setImagePack(imagePack);
			  STARS_ANIM_GROUP.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			  
		} catch (Exception e) {
			e.printStackTrace();
		}
      
		// Placed outside the try, so it runs even when the loads above threw an Exception.
		loadPermanentCollisions();
	}

	/**
	 * Copies rectangles from the multiplayer vs-screen group. The single arrays use 0 as the first
	 * argument; the ARRAY1 tables and the win, trophy and toss arrays use 1. The group is not
	 * checked for null, so calling this before loadCanvasAnimGroup(2) throws; when reached through
	 * loadCanvasAnimGroup(10), that throw is caught.
	 */
	public void loadCanvasCollisions() {

			//vs_multiplayer starts
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY, 509);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY, 510);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY, 479);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY, 490);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY, 492);			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY, 486);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY, 494);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY, 493);
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(0, VS_MULTIPLAYER_COLLISION_ARRAY, 485);
			
			// Row i of each ARRAY1 table pairs with row i of the others. Row 0 reuses the id from
			// the matching first-argument-0 call above, such as 479 for the player profile.
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[0], 509);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[1], 523);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[2], 521);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[3], 525);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_TITTLE_TEXT_COLLISION_ARRAY1[4], 511);
			
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[0], 479);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[1], 544);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[2], 542);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[3], 546);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[4], 498);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[5], 564);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_PROFILE_PICK_COLLISION_ARRAY1[6], 570);
			
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[0], 486);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[1], 545);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[2], 543);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[3], 547);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[4], 499);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[5], 565);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_PROFILE_PICK_COLLISION_ARRAY1[6], 571);
			
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[0], 510);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[1], 524);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[2], 522);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[3], 526);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[4], 512);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[5], 563);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_MATCTH_GRADIENT_TEXT_COLLISION_ARRAY1[6], 561);
			
			// Row 0 of the four name and flag tables uses ids 490, 492, 493 and 494. Rows 1 to 6
			// each take four consecutive ids in the order player name, player flag, opponent flag,
			// opponent name; for example, row 1 takes 534 to 537.
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[0], 490);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[0], 492);	
						
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[0], 493);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[0], 494);

			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[1], 534);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[1], 535);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[1], 536);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[1], 537);
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[2], 530);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[2], 531);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[2], 532);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[2], 533);
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[3], 538);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[3], 539);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[3], 540);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[3], 541);
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[4], 503);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[4], 504);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[4], 505);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[4], 506);
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[5], 566);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[5], 567);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[5], 568);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[5], 569);
		
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_NAME_COLLISION_ARRAY1[6], 572);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_PLAYER_FLAG_COLLISION_ARRAY1[6], 573);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_FLAG_COLLISION_ARRAY1[6], 574);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_OPPONENT_NAME_COLLISION_ARRAY1[6], 575);
			
			
			// Row 0 reuses 485 from the single-array call above; the other six rows take their own
			// ids, and row 6 ends the table loads.
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_COLLISION_ARRAY1[0], 485);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_COLLISION_ARRAY1[1], 528);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_COLLISION_ARRAY1[2], 527);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_COLLISION_ARRAY1[3], 529);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_COLLISION_ARRAY1[4], 500);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_COLLISION_ARRAY1[5], 601);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, VS_MULTIPLAYER_COLLISION_ARRAY1[6], 600);
			
			
			
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, PLAYER_WIN_COLLISION_ARRAY, 578);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, OPPONENT_WIN_COLLISION_ARRAY, 581);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, PLAYER_TROPHY_COLLISION_ARRAY, 579);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, OPPONENT_TROPHY_COLLISION_ARRAY, 580);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, WIN_TEXT_COLLISION_ARRAY, 576);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, TROPHY_TEXT_COLLISION_ARRAY, 577);
			
			// The toss arrays are filled last, so they keep their previous contents if any earlier
			// call throws.
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, TOSS_TEXT_COLLISION_ARRAY, 548);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, TOSS_RESULT_TEXT_COLLISION_ARRAY, 549);

			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, TOSS_BET_COLLISION_ARRAY, 602);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, TOSS_BET_TEXT_COLLISION_ARRAY, 603);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, TOSS_BET_IMAGE_COLLISION_ARRAY, 604);
			VS_MULTIPLYER_ANIM_GROUP.getCollisionRect(1, TOSS_BET_COIN_COLLISION_ARRAY, 605);
		
	}
	
	/**
	 * Fills the score-effect arrays with 3 as the first argument and the result-menu arrays with
	 * 5, then the vs-screen arrays with 0. Calls run in sequence, so a null group or a failing
	 * call stops there and later arrays keep their previous values.
	 */
	public void loadInGameCollisions() {

			SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, SCORE_EFFECT_SCORE_COLLISION_ARRAY, SCORE_EFFECT_SCORE_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, SCORE_EFFECT_COUNTRY_COLLISION_ARRAY, SCORE_EFFECT_COUNTRY_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, SCORE_EFFECT_CURRENT_SCORE_TEXT_COLLISION_ARRAY, SCORE_EFFECT_CURRENT_SCORE_TEXT_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, SCORE_EFFECT_CURRENT_SCORE_VALUE_COLLISION_ARRAY, SCORE_EFFECT_CURRENT_SCORE_VALUE_ID);


			SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, SCORE_EFFECT_VS_TEXT_COLLISION_ARRAY, SCORE_EFFECT_VS_TEXT_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect(3, SCORE_EFFECT_COUNTRY_NAME_TEXT_COLLISION_ARRAY, SCORE_EFFECT_COUNTRY_NAME_TEXT_ID);

			
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect( 5,SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY, SCORE_EFFECT_RESULT_MENU_FLAG_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect( 5,SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY, SCORE_EFFECT_RESULT_MENU_FLAG_NAME_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect( 5,SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY, SCORE_EFFECT_RESULT_MENU_OVERS_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect( 5,SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY, SCORE_EFFECT_RESULT_MENU_SCORE_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect( 5,SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY, SCORE_EFFECT_RESULT_MENU_BG_ID);
			SCORE_EFFECT_ANIM_GROUP.getCollisionRect( 5,SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY, SCORE_EFFECT_RESULT_MENU_PROFILE_ID);


			// The pairs take ids 315/316, 320/321, 324/325, 328/329, 332/333 and 336/337, each
			// pair written to [i][0] then [i][1].
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[0][0], 315);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[0][1], 316);

			
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[1][0], 320);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[1][1], 321);

			
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[2][0], 324);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[2][1], 325);

			
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[3][0], 328);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[3][1], 329);

			
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[4][0], 332);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[4][1], 333);

			
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[5][0], 336);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_COLLISION_ARRAY[5][1], 337);
					

			
			// These five arrays are filled after all six pairs, so a throw during the pair calls
			// leaves them unchanged.
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_VS_TEXT_COLLISION_ARRAY, 429);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_USER_COUNTRY_TEXT_COLLISION_ARRAY, 400);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_OPP_COUNTRY_TEXT_COLLISION_ARRAY, 401);

			
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_MATCTH_TITTLE_TEXT_COLLISION_ARRAY, 476);
			VS_ANIM_GROUP.getCollisionRect(0, VS_EFFECT_MATCTH_LOCATION_TEXT_COLLISION_ARRAY, 477);
	}

	/**
	 * Empty, so loadPermanentAnimGroup writes no collision arrays even though it calls this after
	 * loading.
	 */
	public void loadPermanentCollisions() {
	}

	

}
