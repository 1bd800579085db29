/*
 * Counts a player's runs, fours, sixes, wickets and wins, compares them with fixed per-achievement
 * thresholds, and unlocks achievements on Google Play Games, or flags them locally when no
 * connection is available. Every table (Play Games IDs, titles, descriptions, targets, coin
 * rewards) is a parallel array of 44 entries indexed by the int constants, so one ID selects the
 * same row in each. Match events enter through checkAchievement and the cup and challenge hooks,
 * and each award path tests isAchievmentGetAlradey before calling addNewAchievement, which sets
 * the online or offline flag and hands that array to GlobalStorage. loadRms restores flags and
 * totals and then replays offline unlocks when signed in; events handled before it start from
 * zeroed totals, and the save after each event stores those. reset clears only the per-match
 * counters.
 */
package com.garlevel.worldofcricket.achievements;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.google.android.gms.games.Games;

import java.util.Arrays;

/**
 * All state lives in static fields, and the single instance from getInstance only gives the
 * instance methods a receiver, so static and instance calls read and write the same arrays and
 * counters.
 */
public class WorldOfCricketAchievement {

	/**
	 * Set by getInstance on its first call.
	 */
	private static WorldOfCricketAchievement instance;

	/**
	 * Achievement IDs are array indexes, not ranks: tiers of one family are interleaved
	 * (We_Have_Victory_I is 0, We_Have_Victory_II is 5), and every table below has to keep its
	 * entries in this exact numeric order.
	 */
	public static final int We_Have_Victory_I = 0;
	public static final int Over_the_Boundary_I = 1;
	public static final int Up_in_the_Air_I = 2;

	public static final int Over_the_Boundary_II = 3;
	public static final int Up_in_the_Air_II = 4;
	public static final int We_Have_Victory_II = 5;

	public static final int Scored_I = 6;
	public static final int Get_Out_I = 7;

	public static final int Over_the_Boundary_III = 8;
	public static final int Up_in_the_Air_III = 9;
	public static final int We_Have_Victory_III = 10;

	public static final int Scored_II = 11;
	public static final int Get_Out_II = 12;

	public static final int We_Have_Victory_IV = 13;
	public static final int Over_the_Boundary_IV = 14;
	public static final int Up_in_the_Air_IV = 15;

	public static final int We_Have_Victory_V = 16;
	public static final int Get_Out_III = 17;
	public static final int Scored_III = 18;

	public static final int Get_Out_IV = 19;
	public static final int We_Have_Victory_VI = 20;
	public static final int Scored_IV = 21;

	public static final int Get_Out_V = 22;

	public static final int This_Cup_Is_Mine = 23;
	public static final int T20_Hero = 24;
	public static final int World_Champion = 25;
	public static final int Asian_Champion = 26;

	public static final int Kangaroos_15 = 27;
	public static final int Men_In_Blue_11 = 28;
	public static final int Kangaroos_07 = 29;
	public static final int Kangaroos_03 = 30;
	public static final int Kangaroos_99 = 31;

	public static final int The_Green_Shirts_96 = 32;
	public static final int The_Lions_92 = 33;
	public static final int The_Kangaroos_87 = 34;
	public static final int Men_In_Blue_83 = 35;
	public static final int Caribbean_Style_79 = 36;
	public static final int Caribbean_Style_75 = 37;
	public static final int Challenge_Completed = 38;
	public static final int Asian_Hero = 39;

	public static final int Forty_Over_Boundary = 40;
	public static final int Sixty_Over_Boundary = 41;
	public static final int Hattrick = 42;
	public static final int Leg_Attack = 43;

	/**
	 * Length of the per-achievement flag arrays and the minimum length padded() produces; adding
	 * an ID means raising this and extending all five tables in step.
	 */
	public static final int totalAchievemnt = 44;

	/**
	 * Play Games achievement ID passed to Games.Achievements.unlock, indexed by achievement ID.
	 */
	private static final String[] achievemntID = { "YOUR_ACHIEVEMENT_ID_0", "YOUR_ACHIEVEMENT_ID_1", "YOUR_ACHIEVEMENT_ID_2", "YOUR_ACHIEVEMENT_ID_3", "YOUR_ACHIEVEMENT_ID_4",
			"YOUR_ACHIEVEMENT_ID_5", "YOUR_ACHIEVEMENT_ID_6", "YOUR_ACHIEVEMENT_ID_7", "YOUR_ACHIEVEMENT_ID_8", "YOUR_ACHIEVEMENT_ID_9", "YOUR_ACHIEVEMENT_ID_10", "YOUR_ACHIEVEMENT_ID_11",
			"YOUR_ACHIEVEMENT_ID_12", "YOUR_ACHIEVEMENT_ID_13", "YOUR_ACHIEVEMENT_ID_14", "YOUR_ACHIEVEMENT_ID_15", "YOUR_ACHIEVEMENT_ID_16", "YOUR_ACHIEVEMENT_ID_17",
			"YOUR_ACHIEVEMENT_ID_18", "YOUR_ACHIEVEMENT_ID_19", "YOUR_ACHIEVEMENT_ID_20", "YOUR_ACHIEVEMENT_ID_21", "YOUR_ACHIEVEMENT_ID_22", "YOUR_ACHIEVEMENT_ID_23",
			"YOUR_ACHIEVEMENT_ID_24", "YOUR_ACHIEVEMENT_ID_25", "YOUR_ACHIEVEMENT_ID_26", "YOUR_ACHIEVEMENT_ID_27", "YOUR_ACHIEVEMENT_ID_28", "YOUR_ACHIEVEMENT_ID_29",
			"YOUR_ACHIEVEMENT_ID_30", "YOUR_ACHIEVEMENT_ID_31", "YOUR_ACHIEVEMENT_ID_32", "YOUR_ACHIEVEMENT_ID_33", "YOUR_ACHIEVEMENT_ID_34", "YOUR_ACHIEVEMENT_ID_35",
			"YOUR_ACHIEVEMENT_ID_36", "YOUR_ACHIEVEMENT_ID_37", "YOUR_ACHIEVEMENT_ID_38", "YOUR_ACHIEVEMENT_ID_39", "YOUR_ACHIEVEMENT_ID_40", "YOUR_ACHIEVEMENT_ID_41",
			"YOUR_ACHIEVEMENT_ID_42", "YOUR_ACHIEVEMENT_ID_43", };

	/**
	 * Display title per ID; the title at index 42 ("Three In A Row") belongs to the Hattrick
	 * constant.
	 */
	private static String[] TITTLE = { "We Have Victory - I", "Over the Boundary - I", "Up in the Air - I", "Over the Boundary - II", "Up in the Air - II",
			"We Have Victory - II", "Scored - I", "Get Out - I", "Over the Boundary - III", "Up in the Air - III", "We Have Victory - III", "Scored - II",
			"Get Out - II", "We Have Victory - IV", "Over the Boundary - IV", "Up in the Air - IV", "We Have Victory - V", "Get Out - III", "Scored - III",
			"Get Out - IV", "We Have Victory - VI", "Scored - IV", "Get Out - V", "This Cup Is Mine", "T20 Hero", "World Champion", "Asian Champion", "The Kangaroos '15",
			"Men In Blue '11", "The Kangaroos '07", "The Kangaroos '03",

			"The Kangaroos '99", "The Green Shirts '96", "The Lions '92", "The Kangaroos '87", "Men In Blue '83", "Caribbean Style '79", "Caribbean Style '75",
			"Challenge Completed", "Asian Hero", "Forty Over Boundary", "Sixty Over Boundary", "Three In A Row", "Leg Attack", };

	/**
	 * Description per ID; the first eleven come from StringConstant and the rest are literals. Not
	 * final because reloadInfo replaces the whole array.
	 */
	private static String[] INFO = { StringConstant.Achieve_1st_Win, StringConstant.Hit_10_Fours, StringConstant.Hit_10_Sixes, StringConstant.Hit_50_Fours,
			StringConstant.Hit_50_Sixes, StringConstant.Achieve_10_Wins, StringConstant.Score_500_Runs, StringConstant.Take_10_Wickets, StringConstant.Hit_100_Fours,
			StringConstant.Hit_100_Sixes, StringConstant.Achieve_50_Wins, "Score 1000 Runs", "Take 50 Wickets", "Achieve 100 Wins", "Hit 500 Fours", "Hit 500 Sixes",
			"Achieve 500 Wins", "Take 100 Wickets", "Score 5000 Runs", "Take 500 Wickets", "Achieve 1000 Wins", "Score 10000 Runs", "Take 1000 Wickets",

			"Win World Cup", "Win T20 World Cup", "Win Champions Cup", "Win Asia Cup", "Win 2015 World Cup", "Win 2011 World Cup", "Win 2007 World Cup",
			"Win 2003 World Cup", "Win 1999 World Cup", "Win 1996 World Cup", "Win 1992 World Cup", "Win 1987 World Cup", "Win 1983 World Cup", "Win 1979 World Cup",
			"Win 1975 World Cup", "Win All Challenges", "Win Asia T20 Cup", "Hit 10 Fours in a Match", "Hit 10 Sixes in a Match", "Bowl a Hattrick",
			"Take 3 LBWs in a Match" };

	/**
	 * Threshold per ID. Indexes 0 to 22 are career totals; 23 to 39 are 0 because those IDs are
	 * granted directly by the cup and challenge hooks and never compared; 40 to 43 are per-match
	 * counts (10 fours, 10 sixes, 3 consecutive wickets, 3 LBWs). The Hattrick value of 3 is also
	 * the threshold checkHatrickForMSg uses.
	 */
	private static final int[] TARGET = { 1, 10, 10, 50, 50, 10, 500, 10, 100, 100, 50, 1000, 50, 100, 500, 500, 500, 100, 5000, 500, 1000, 10000, 1000,

	0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,

	10, 10, 3, 3 };

	/**
	 * Coin reward per ID, read through getReward; index 38, Challenge_Completed, is the one entry
	 * of 1000.
	 */
	private static final int[] RewardCoins = { 50, 50, 50, 100, 100, 100, 200, 200, 200, 200, 300, 300, 300, 300, 400, 400, 400, 400, 400, 400, 500, 500, 500, 500, 500,

	500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 1000, 500,

	50, 50, 100, 500, };

	/**
	 * Whether the reward for an ID has been taken; only setAchievementClaimed changes it, and only
	 * from false to true.
	 */
	private static boolean[] isClaimed = new boolean[totalAchievemnt];
	/**
	 * IDs unlocked while connected, or passed on by checkOfflineAchivement.
	 */
	private static boolean[] isAchievemntAcquiry = new boolean[totalAchievemnt];
	/**
	 * IDs earned while signed out or disconnected, waiting for checkOfflineAchivement. An ID can
	 * be true here and in the online array at once.
	 */
	private static boolean[] isAchievemnt_CompleteOffline = new boolean[totalAchievemnt];

	/**
	 * GlobalStorage keys; renaming one loses access to values already stored under the old key.
	 */
	private static final String APPON_STORAGE_NAME = "APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE";
	private static final String APPON_ACHIEVEMENT_CLAIMED = "APPON_ACHIEVEMENT_CLAIMED";

	private static final String APPON_STORAGE_NAME_OFFLINE = "APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE";

	/**
	 * Set once the Hattrick achievement is awarded and stored; while true, the consecutive-wicket
	 * counter for it is neither reset nor advanced.
	 */
	private static boolean IS_HATTRICK = false;

	/**
	 * Per-match counters, cleared only by reset(). CURRENT_MATCH_WICKETS is the consecutive-wicket
	 * streak for the Hattrick achievement; CURRENT_WICKETS_FOR_HATRIK is a separate streak that
	 * only drives the on-screen message.
	 */
	private static int CURRENT_MATCH_FOURS = 0;
	private static int CURRENT_MATCH_SIXES = 0;
	private static int CURRENT_MATCH_WICKETS = 0;
	private static int CURRENT_WICKETS_FOR_HATRIK = 0;
	private static int CURRENT_MATCH_LBW = 0;

	/**
	 * Career totals, restored by loadRms and stored by the matching save_ method after each
	 * change.
	 */
	private static int TOTAL_FOURS = 0;
	private static int TOTAL_SIXES = 0;
	private static int TOTAL_RUNS = 0;
	private static int TOTAL_WINS = 0;
	private static int TOTAL_WICKETS = 0;

	private static final String APPON_TOTAL_FOURS = "APPON_TOTAL_FOURS";
	private static final String APPON_TOTAL_SIXES = "APPON_TOTAL_SIXES";
	private static final String APPON_TOTAL_RUNS = "APPON_TOTAL_RUNS";
	private static final String APPON_TOTAL_WINS = "APPON_TOTAL_WINS";
	private static final String APPON_TOTAL_WICKETS = "APPON_TOTAL_WICKETS";
	private static final String APPON_HATTRICK = "APPON_HATTRICK";

	/**
	 * Private so the only instance comes from getInstance.
	 */
	private WorldOfCricketAchievement() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later one.
	 */
	public static WorldOfCricketAchievement getInstance() {
		if (instance == null) {
			instance = new WorldOfCricketAchievement();
		}
		return instance;
	}

	/**
	 * Arrays.copyOf keeps the stored values and fills added slots with false; for example a stored
	 * array of length 40 becomes 44 entries with indexes 40 to 43 false. A stored array longer
	 * than totalAchievemnt keeps its own length.
	 */
	private static boolean[] padded(boolean[] stored) {
		return Arrays.copyOf(stored, Math.max(stored.length, totalAchievemnt));
	}

	/**
	 * A missing key leaves the matching field unchanged apart from the flag arrays, which are
	 * cleared; the totals and IS_HATTRICK keep whatever they already hold, which is zero or false
	 * on a fresh start.
	 */
	public void loadRms() {
		// The clearing loop runs over the array currently in the field, so it also resets an array
		// replaced by an earlier call.
		if (GlobalStorage.getInstance().getValue(APPON_STORAGE_NAME) == null) {
			for (int i = 0; i < isAchievemntAcquiry.length; i++) {
				isAchievemntAcquiry[i] = false;
			}
		} else {
			// The stored array replaces the field; one saved with fewer entries is padded to
			// totalAchievemnt, so a newer ID can be set and read.
			isAchievemntAcquiry = padded((boolean[]) GlobalStorage.getInstance().getValue(APPON_STORAGE_NAME));
		}
		if (GlobalStorage.getInstance().getValue(APPON_STORAGE_NAME_OFFLINE) == null) {
			for (int i = 0; i < isAchievemnt_CompleteOffline.length; i++) {
				isAchievemnt_CompleteOffline[i] = false;
			}
		} else {
			isAchievemnt_CompleteOffline = padded((boolean[]) GlobalStorage.getInstance().getValue(APPON_STORAGE_NAME_OFFLINE));
		}
		if (GlobalStorage.getInstance().getValue(APPON_ACHIEVEMENT_CLAIMED) == null) {
			for (int i = 0; i < isClaimed.length; i++) {
				isClaimed[i] = false;
			}
		} else {
			isClaimed = padded((boolean[]) GlobalStorage.getInstance().getValue(APPON_ACHIEVEMENT_CLAIMED));
		}

		// Each total is unboxed from the stored object; a key holding another type throws
		// ClassCastException here, before the offline replay below.
		if (GlobalStorage.getInstance().getValue(APPON_TOTAL_FOURS) != null) {
			TOTAL_FOURS = (Integer) GlobalStorage.getInstance().getValue(APPON_TOTAL_FOURS);
		}
		if (GlobalStorage.getInstance().getValue(APPON_TOTAL_RUNS) != null) {
			TOTAL_RUNS = (Integer) GlobalStorage.getInstance().getValue(APPON_TOTAL_RUNS);
		}
		if (GlobalStorage.getInstance().getValue(APPON_TOTAL_SIXES) != null) {
			TOTAL_SIXES = (Integer) GlobalStorage.getInstance().getValue(APPON_TOTAL_SIXES);
		}
		if (GlobalStorage.getInstance().getValue(APPON_TOTAL_WICKETS) != null) {
			TOTAL_WICKETS = (Integer) GlobalStorage.getInstance().getValue(APPON_TOTAL_WICKETS);
		}
		if (GlobalStorage.getInstance().getValue(APPON_TOTAL_WINS) != null) {
			TOTAL_WINS = (Integer) GlobalStorage.getInstance().getValue(APPON_TOTAL_WINS);
		}
		if (GlobalStorage.getInstance().getValue(APPON_HATTRICK) != null) {
			IS_HATTRICK = (Boolean) GlobalStorage.getInstance().getValue(APPON_HATTRICK);
		}

		// An exception from the sign-in test or the replay is printed and swallowed, so loading
		// finishes either way; flags and totals are already restored by this point.
		try {
			if (CricketGameActivity.getInstance().isSignedIn()) {
				checkOfflineAchivement();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each save_ method hands one value to GlobalStorage under its key; addFours, addRuns,
	 * addSixes, addWickets and addWin call theirs after every increment, and checkHATRICK calls
	 * save_HATTRICK.
	 */
	public void save_TOTAL_FOURS() {
		GlobalStorage.getInstance().addValue(APPON_TOTAL_FOURS, TOTAL_FOURS);
	}

	public void save_TOTAL_RUNS() {
		GlobalStorage.getInstance().addValue(APPON_TOTAL_RUNS, TOTAL_RUNS);
	}

	public void save_TOTAL_SIXES() {
		GlobalStorage.getInstance().addValue(APPON_TOTAL_SIXES, TOTAL_SIXES);
	}

	public void save_TOTAL_WICKETS() {
		GlobalStorage.getInstance().addValue(APPON_TOTAL_WICKETS, TOTAL_WICKETS);
	}

	public void save_TOTAL_WINS() {
		GlobalStorage.getInstance().addValue(APPON_TOTAL_WINS, TOTAL_WINS);
	}

	public void save_HATTRICK() {
		GlobalStorage.getInstance().addValue(APPON_HATTRICK, IS_HATTRICK);
	}

	/**
	 * These three store a whole flag array, passing the field itself rather than a copy made here.
	 */
	public void saveOfflineRms() {
		GlobalStorage.getInstance().addValue(APPON_STORAGE_NAME_OFFLINE, isAchievemnt_CompleteOffline);
	}

	public void saveClaimRms() {
		GlobalStorage.getInstance().addValue(APPON_ACHIEVEMENT_CLAIMED, isClaimed);
	}

	public void saveOnlineRms() {
		GlobalStorage.getInstance().addValue(APPON_STORAGE_NAME, isAchievemntAcquiry);
	}

	/**
	 * Records one unlock. When signed in and the API client is connected, the ID is flagged online
	 * and unlocked on Play Games at once; otherwise it is only flagged offline for a later replay.
	 * It does not check whether the ID is already earned, so every caller tests
	 * isAchievmentGetAlradey first.
	 */
	public void addNewAchievement(int ID) {

		achievementUnlockSound();
		// Both tests are needed: a signed-in player with a disconnected client takes the offline
		// branch, so unlock here only runs on a connected client.
		if (CricketGameActivity.getInstance().isSignedIn() && CricketGameActivity.getInstance().getApiClient().isConnected()) {
			isAchievemntAcquiry[ID] = true;

			Games.Achievements.unlock(CricketGameActivity.getInstance().getApiClient(), achievemntID[ID]);

			saveOnlineRms();
		} else {
			isAchievemnt_CompleteOffline[ID] = true;
			saveOfflineRms();
		}

	}

	/**
	 * For each ID flagged offline and not online, sets the online flag, unlocks it on Play Games
	 * if the client is connected, and stores the online array; IDs already online are skipped.
	 */
	public void checkOfflineAchivement() {
		for (int i = 0; i < isAchievemnt_CompleteOffline.length; i++) {
			if (isAchievemnt_CompleteOffline[i] && !isAchievemntAcquiry[i]) {
				isAchievemntAcquiry[i] = true;

				// Only IllegalStateException is caught here; after it is printed the loop
				// continues, and the online array is still stored for this ID.
				try {
					if (CricketGameActivity.getInstance().getApiClient().isConnected()) {
						Games.Achievements.unlock(CricketGameActivity.getInstance().getApiClient(), achievemntID[i]);
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}

				saveOnlineRms();
			}
		}

	}

	/**
	 * Every award path uses this as its only guard against awarding an ID twice.
	 */
	public boolean isAchievmentGetAlradey(int ID) {
		// The answer is true when either the online or the offline array holds the ID, whatever
		// the connection state at call time. The length checks cover a stored array shorter than
		// totalAchievemnt.
		if (ID < isAchievemntAcquiry.length && isAchievemntAcquiry[ID]) {
			return true;
		}
		if (ID < isAchievemnt_CompleteOffline.length) {
			return isAchievemnt_CompleteOffline[ID];
		}

		return false;
	}

	private void achievementUnlockSound() {
	}

	/**
	 * Adds runs to the career total and awards at most one Scored tier per call. The else-if chain
	 * tests tiers from lowest to highest and stops at the first that is reached and unearned; with
	 * Scored_I earned and the total going from 998 to 1002, the first test fails on the earned
	 * check and Scored_II (1000) is awarded. A total past two unearned thresholds gets the higher
	 * one on a later call.
	 */
	public static void addRuns(int runs) {
		TOTAL_RUNS += runs;

		if (TOTAL_RUNS >= getTarget(Scored_I) && !getInstance().isAchievmentGetAlradey(Scored_I)) {
			getInstance().addNewAchievement(Scored_I);
		} else if (TOTAL_RUNS >= getTarget(Scored_II) && !getInstance().isAchievmentGetAlradey(Scored_II)) {
			getInstance().addNewAchievement(Scored_II);

		} else if (TOTAL_RUNS >= getTarget(Scored_III) && !getInstance().isAchievmentGetAlradey(Scored_III)) {
			getInstance().addNewAchievement(Scored_III);

		} else if (TOTAL_RUNS >= getTarget(Scored_IV) && !getInstance().isAchievmentGetAlradey(Scored_IV)) {
			getInstance().addNewAchievement(Scored_IV);

		}

		// The total is stored even when no tier is awarded.
		getInstance().save_TOTAL_RUNS();
	}

	/**
	 * Counts one wicket toward the Get_Out tiers at 10, 50, 100, 500 and 1000, using the same
	 * one-tier-per-call chain as addRuns.
	 */
	public static void addWickets() {
		TOTAL_WICKETS++;
		if (TOTAL_WICKETS >= getTarget(Get_Out_I) && !getInstance().isAchievmentGetAlradey(Get_Out_I)) {
			getInstance().addNewAchievement(Get_Out_I);
		} else if (TOTAL_WICKETS >= getTarget(Get_Out_II) && !getInstance().isAchievmentGetAlradey(Get_Out_II)) {
			getInstance().addNewAchievement(Get_Out_II);
		} else if (TOTAL_WICKETS >= getTarget(Get_Out_III) && !getInstance().isAchievmentGetAlradey(Get_Out_III)) {
			getInstance().addNewAchievement(Get_Out_III);
		} else if (TOTAL_WICKETS >= getTarget(Get_Out_IV) && !getInstance().isAchievmentGetAlradey(Get_Out_IV)) {
			getInstance().addNewAchievement(Get_Out_IV);
		} else if (TOTAL_WICKETS >= getTarget(Get_Out_V) && !getInstance().isAchievmentGetAlradey(Get_Out_V)) {
			getInstance().addNewAchievement(Get_Out_V);
		}

		getInstance().save_TOTAL_WICKETS();
	}

	/**
	 * Advances both the per-match and the career four counts. The per-match test is a separate if,
	 * so one four can award two achievements; the tenth four of a match that is also the tenth
	 * career four awards Forty_Over_Boundary and Over_the_Boundary_I.
	 */
	public static void addFours() {
		CURRENT_MATCH_FOURS++;

		if (CURRENT_MATCH_FOURS >= getTarget(Forty_Over_Boundary) && !getInstance().isAchievmentGetAlradey(Forty_Over_Boundary)) {
			getInstance().addNewAchievement(Forty_Over_Boundary);
		}

		TOTAL_FOURS++;
		if (TOTAL_FOURS >= getTarget(Over_the_Boundary_I) && !getInstance().isAchievmentGetAlradey(Over_the_Boundary_I)) {
			getInstance().addNewAchievement(Over_the_Boundary_I);
		} else if (TOTAL_FOURS >= getTarget(Over_the_Boundary_II) && !getInstance().isAchievmentGetAlradey(Over_the_Boundary_II)) {
			getInstance().addNewAchievement(Over_the_Boundary_II);
		} else if (TOTAL_FOURS >= getTarget(Over_the_Boundary_III) && !getInstance().isAchievmentGetAlradey(Over_the_Boundary_III)) {
			getInstance().addNewAchievement(Over_the_Boundary_III);
		} else if (TOTAL_FOURS >= getTarget(Over_the_Boundary_IV) && !getInstance().isAchievmentGetAlradey(Over_the_Boundary_IV)) {
			getInstance().addNewAchievement(Over_the_Boundary_IV);
		}

		getInstance().save_TOTAL_FOURS();
	}

	/**
	 * Mirrors addFours for sixes: Sixty_Over_Boundary at 10 in a match, then the Up_in_the_Air
	 * tiers at 10, 50, 100 and 500 career sixes.
	 */
	public static void addSixes() {
		CURRENT_MATCH_SIXES++;

		if (CURRENT_MATCH_SIXES >= getTarget(Sixty_Over_Boundary) && !getInstance().isAchievmentGetAlradey(Sixty_Over_Boundary)) {
			getInstance().addNewAchievement(Sixty_Over_Boundary);
		}

		TOTAL_SIXES++;
		if (TOTAL_SIXES >= getTarget(Up_in_the_Air_I) && !getInstance().isAchievmentGetAlradey(Up_in_the_Air_I)) {
			getInstance().addNewAchievement(Up_in_the_Air_I);
		} else if (TOTAL_SIXES >= getTarget(Up_in_the_Air_II) && !getInstance().isAchievmentGetAlradey(Up_in_the_Air_II)) {
			getInstance().addNewAchievement(Up_in_the_Air_II);
		} else if (TOTAL_SIXES >= getTarget(Up_in_the_Air_III) && !getInstance().isAchievmentGetAlradey(Up_in_the_Air_III)) {
			getInstance().addNewAchievement(Up_in_the_Air_III);
		} else if (TOTAL_SIXES >= getTarget(Up_in_the_Air_IV) && !getInstance().isAchievmentGetAlradey(Up_in_the_Air_IV)) {
			getInstance().addNewAchievement(Up_in_the_Air_IV);
		}

		getInstance().save_TOTAL_SIXES();
	}

	/**
	 * Counts one win; the first win ever meets the target of 1 for We_Have_Victory_I, and later
	 * tiers follow at 10, 50, 100, 500 and 1000 wins, one per call.
	 */
	public static void addWin() {
		TOTAL_WINS++;
		if (TOTAL_WINS >= getTarget(We_Have_Victory_I) && !getInstance().isAchievmentGetAlradey(We_Have_Victory_I)) {
			getInstance().addNewAchievement(We_Have_Victory_I);
		} else if (TOTAL_WINS >= getTarget(We_Have_Victory_II) && !getInstance().isAchievmentGetAlradey(We_Have_Victory_II)) {
			getInstance().addNewAchievement(We_Have_Victory_II);
		} else if (TOTAL_WINS >= getTarget(We_Have_Victory_III) && !getInstance().isAchievmentGetAlradey(We_Have_Victory_III)) {
			getInstance().addNewAchievement(We_Have_Victory_III);
		} else if (TOTAL_WINS >= getTarget(We_Have_Victory_IV) && !getInstance().isAchievmentGetAlradey(We_Have_Victory_IV)) {
			getInstance().addNewAchievement(We_Have_Victory_IV);
		} else if (TOTAL_WINS >= getTarget(We_Have_Victory_V) && !getInstance().isAchievmentGetAlradey(We_Have_Victory_V)) {
			getInstance().addNewAchievement(We_Have_Victory_V);

		} else if (TOTAL_WINS >= getTarget(We_Have_Victory_VI) && !getInstance().isAchievmentGetAlradey(We_Have_Victory_VI)) {
			getInstance().addNewAchievement(We_Have_Victory_VI);
		}

		getInstance().save_TOTAL_WINS();
	}

	// run >= 0 is runs off a ball, a negative run is a wicket and -5 an LBW
	public static void checkAchievement(int run) {
		// This reset runs before the batting test, so any non-negative result on either side
		// breaks the consecutive-wicket streak, unless IS_HATTRICK is already set.
		if (!IS_HATTRICK) {
			if (run >= 0) {
				CURRENT_MATCH_WICKETS = 0;
			}
		}

		// The message streak is broken by any non-negative result, whether or not IS_HATTRICK is
		// set.
		if (run >= 0) {

			CURRENT_WICKETS_FOR_HATRIK = 0;
		}

		// Batting results go to the batting counters; a 4 or 6 first adds its runs through addRuns
		// and then counts as a boundary.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			if (run > 0) {
				addRuns(run);
			}
			if (run == 4) {

				addFours();

			}
			if (run == 6) {

				addSixes();

			}
		}
		// Wickets count only while not batting, and a negative result while batting breaks neither
		// streak. Any negative value counts a wicket; -5 runs addWickets, checkHATRICK and
		// checkHatrickForMSg and then also checkLBW.
		if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			if (run < 0) {
				addWickets();

				checkHATRICK();
				
				checkHatrickForMSg();
			}
             if(run==-5){
            	 checkLBW();
             }
		}
	}

	/**
	 * Shows the message on each wicket once this streak reaches 3, for example on the third and
	 * the fourth wicket in a row; it awards nothing and, unlike checkHATRICK, ignores IS_HATTRICK.
	 */
	private static void checkHatrickForMSg() {
		CURRENT_WICKETS_FOR_HATRIK++;
		if (CURRENT_WICKETS_FOR_HATRIK >= getTarget(Hattrick)) {
			
			EffectManager.getInst().setMessageOver();
			EffectManager.getInst().setPlainText(8, "HATRIC", Constants.ARIAL_B, 800);
			
		}
	}

	/**
	 * Delegates to addWin, which counts the win and checks the We_Have_Victory tiers.
	 */
	public static void checkWonAchievement() {

		addWin();
	}

	/**
	 * Each cup hook awards its single achievement on the first call; later calls find it earned
	 * and do nothing.
	 */
	public static void onWorldCupWin() {
		if (!getInstance().isAchievmentGetAlradey(This_Cup_Is_Mine)) {
			getInstance().addNewAchievement(This_Cup_Is_Mine);
		}
	}

	public static void onT20WorldCupWin() {
		if (!getInstance().isAchievmentGetAlradey(T20_Hero)) {
			getInstance().addNewAchievement(T20_Hero);
		}

	}

	public static void onChampionCupCupWin() {
		if (!getInstance().isAchievmentGetAlradey(World_Champion)) {
			getInstance().addNewAchievement(World_Champion);
		}

	}

	public static void onAsiaChampionCupCupWin() {
		if (!getInstance().isAchievmentGetAlradey(Asian_Champion)) {
			getInstance().addNewAchievement(Asian_Champion);
		}

	}
	
	public static void onAsiaHeroCupCupWin() {
		if (!getInstance().isAchievmentGetAlradey(Asian_Hero)) {
			getInstance().addNewAchievement(Asian_Hero);
		}

	}

	public static void onFirstChallengeWin() {

	}

	/**
	 * Maps a challenge index to one achievement, 0 to Kangaroos_15 through 10 to
	 * Caribbean_Style_75, which are IDs 27 to 37 in order. Any other value matches no case and is
	 * ignored.
	 */
	public static void onWC_ChallengeWin(int WorldCupId) {
		switch (WorldCupId) {
		case 0:
			if (!getInstance().isAchievmentGetAlradey(Kangaroos_15)) {
				getInstance().addNewAchievement(Kangaroos_15);
			}
			break;
		case 1:
			if (!getInstance().isAchievmentGetAlradey(Men_In_Blue_11)) {
				getInstance().addNewAchievement(Men_In_Blue_11);
			}
			break;
		case 2:
			if (!getInstance().isAchievmentGetAlradey(Kangaroos_07)) {
				getInstance().addNewAchievement(Kangaroos_07);
			}
			break;
		case 3:
			if (!getInstance().isAchievmentGetAlradey(Kangaroos_03)) {
				getInstance().addNewAchievement(Kangaroos_03);
			}
			break;
		case 4:
			if (!getInstance().isAchievmentGetAlradey(Kangaroos_99)) {
				getInstance().addNewAchievement(Kangaroos_99);
			}
			break;
		case 5:
			if (!getInstance().isAchievmentGetAlradey(The_Green_Shirts_96)) {
				getInstance().addNewAchievement(The_Green_Shirts_96);
			}
			break;
		case 6:
			if (!getInstance().isAchievmentGetAlradey(The_Lions_92)) {
				getInstance().addNewAchievement(The_Lions_92);
			}
			break;
		case 7:
			if (!getInstance().isAchievmentGetAlradey(The_Kangaroos_87)) {
				getInstance().addNewAchievement(The_Kangaroos_87);
			}
			break;
		case 8:
			if (!getInstance().isAchievmentGetAlradey(Men_In_Blue_83)) {
				getInstance().addNewAchievement(Men_In_Blue_83);
			}
			break;
		case 9:
			if (!getInstance().isAchievmentGetAlradey(Caribbean_Style_79)) {
				getInstance().addNewAchievement(Caribbean_Style_79);
			}
			break;
		case 10:
			if (!getInstance().isAchievmentGetAlradey(Caribbean_Style_75)) {
				getInstance().addNewAchievement(Caribbean_Style_75);
			}

			break;
		}
	}

	/**
	 * Awards Challenge_Completed only when every entry of ChallengesDeseigner.getIsWonWorldCups()
	 * is true; the loop stops at the first false. An empty array leaves the flag true, which
	 * awards it.
	 */
	public static void onAllChallengesWin() {
		boolean iswonAllWorldCups = true;
		for (int i = 0; i < ChallengesDeseigner.getIsWonWorldCups().length; i++) {
			if (ChallengesDeseigner.getIsWonWorldCups()[i] == false) {
				iswonAllWorldCups = false;
				break;
			}
		}
		if (iswonAllWorldCups) {
			if (!WorldOfCricketAchievement.getInstance().isAchievmentGetAlradey(
					WorldOfCricketAchievement.Challenge_Completed)) {
				getInstance().addNewAchievement(Challenge_Completed);
			}
		}

	}

	/**
	 * Counts an LBW in the current match; the third awards Leg_Attack, and the count keeps rising
	 * until reset().
	 */
	private static void checkLBW() {

		CURRENT_MATCH_LBW++;

		if (CURRENT_MATCH_LBW >= getTarget(Leg_Attack) && !getInstance().isAchievmentGetAlradey(Leg_Attack)) {
			getInstance().addNewAchievement(Leg_Attack);
		}

	}

	/**
	 * While IS_HATTRICK is false, each wicket advances the streak; wickets on three balls in a row
	 * give counts 1, 2 and 3, and the third awards Hattrick. Setting and storing IS_HATTRICK then
	 * stops this counting in later matches too.
	 */
	private static void checkHATRICK() {
		if (!IS_HATTRICK) {

			CURRENT_MATCH_WICKETS++;

			if (CURRENT_MATCH_WICKETS >= getTarget(Hattrick) && !getInstance().isAchievmentGetAlradey(Hattrick)) {
				getInstance().addNewAchievement(Hattrick);

				IS_HATTRICK = true;
				getInstance().save_HATTRICK();
			}

		}
	}

	/**
	 * getTarget, getReward, getTITLE and getINFO each read one table row with no range check, so
	 * an index outside 0 to 43 throws ArrayIndexOutOfBoundsException.
	 */
	public static int getTarget(int index) {
		return TARGET[index];
	}

	public static int getReward(int index) {
		return RewardCoins[index];
	}

	public static String getTITLE(int index) {
		return TITTLE[index];
	}

	public static String getINFO(int index) {
		return INFO[index];
	}

	/**
	 * Clears the five per-match counters only; career totals, IS_HATTRICK and every flag array
	 * stay as they are.
	 */
	public static void reset() {
		CURRENT_MATCH_FOURS = 0;
		CURRENT_MATCH_LBW = 0;
		CURRENT_MATCH_WICKETS = 0;
		CURRENT_WICKETS_FOR_HATRIK = 0;
		CURRENT_MATCH_SIXES = 0;
	}

	/**
	 * Marks a reward claimed and stores the claim array only on the first call for an index;
	 * repeats do nothing. It does not check that the ID is earned, which is the job of
	 * isAvailabelforClaim.
	 */
	public void setAchievementClaimed(int index) {
		if (!isClaimed[index]) {
			isClaimed[index] = true;
			saveClaimRms();
		}
	}

	/**
	 * Reads the array directly, so unlike isAchievmentGetAlradey it has no length guard.
	 */
	public static boolean isClaimed(int index) {
		return isClaimed[index];
	}

	/**
	 * True when earned and not yet claimed; an ID flagged only offline already counts as earned
	 * here.
	 */
	public static boolean isAvailabelforClaim(int index) {
		return getInstance().isAchievmentGetAlradey(index) && !isClaimed(index);

	}

	/**
	 * True when neither earned nor claimed.
	 */
	public static boolean isUpcommingAchievement(int index) {
		return !getInstance().isAchievmentGetAlradey(index) && !isClaimed(index);

	}

	/**
	 * Builds a "current/target" string from the counter that feeds each family; a TOTAL_WINS of 7
	 * for We_Have_Victory_II gives "7/10". The current value is not capped, so a finished tier can
	 * show "12/10", and per-match IDs read counters that reset() clears.
	 */
	public static String getcurrentTagetValue(int index) {
		switch (index) {
		case We_Have_Victory_I:
		case We_Have_Victory_II:
		case We_Have_Victory_III:
		case We_Have_Victory_IV:
		case We_Have_Victory_V:
		case We_Have_Victory_VI:
			return TOTAL_WINS + "/" + getTarget(index);

		case Over_the_Boundary_I:
		case Over_the_Boundary_II:
		case Over_the_Boundary_III:
		case Over_the_Boundary_IV:
			return TOTAL_FOURS + "/" + getTarget(index);

		case Up_in_the_Air_I:
		case Up_in_the_Air_II:
		case Up_in_the_Air_III:
		case Up_in_the_Air_IV:
			return TOTAL_SIXES + "/" + getTarget(index);

		case Scored_I:
		case Scored_II:
		case Scored_III:
		case Scored_IV:

			return TOTAL_RUNS + "/" + getTarget(index);

		case Get_Out_I:
		case Get_Out_II:
		case Get_Out_III:
		case Get_Out_IV:
		case Get_Out_V:

			return TOTAL_WICKETS + "/" + getTarget(index);

		case Forty_Over_Boundary:

			return CURRENT_MATCH_FOURS + "/" + getTarget(index);

		case Sixty_Over_Boundary:

			return CURRENT_MATCH_SIXES + "/" + getTarget(index);

		// Hattrick shows a single space rather than a count.
		case Hattrick:
			return " ";
		case Leg_Attack:
			return CURRENT_MATCH_LBW + "/" + getTarget(index);

		// Cup and challenge IDs 23 to 39 have no counter and also return a single space.
		default:

			return " ";
		}
	}

	/**
	 * Career runs, as restored by loadRms and raised by addRuns.
	 */
	public static int getTOTAL_RUNS() {
		return TOTAL_RUNS;
	}

	/**
	 * Rebuilds INFO from the StringConstant fields as they are at call time, since the array built
	 * at class load holds the references read then; the literal entries match the initializer's.
	 */
	public static void reloadInfo() {
		INFO = new String[] { StringConstant.Achieve_1st_Win, StringConstant.Hit_10_Fours, StringConstant.Hit_10_Sixes, StringConstant.Hit_50_Fours,
				StringConstant.Hit_50_Sixes, StringConstant.Achieve_10_Wins, StringConstant.Score_500_Runs, StringConstant.Take_10_Wickets, StringConstant.Hit_100_Fours,
				StringConstant.Hit_100_Sixes, StringConstant.Achieve_50_Wins, "Score 1000 Runs", "Take 50 Wickets", "Achieve 100 Wins", "Hit 500 Fours", "Hit 500 Sixes",
				"Achieve 500 Wins", "Take 100 Wickets", "Score 5000 Runs", "Take 500 Wickets", "Achieve 1000 Wins", "Score 10000 Runs", "Take 1000 Wickets",

				"Win World Cup", "Win T20 World Cup", "Win Champions Cup", "Win Asia Cup", "Win 2015 World Cup", "Win 2011 World Cup", "Win 2007 World Cup",
				"Win 2003 World Cup", "Win 1999 World Cup", "Win 1996 World Cup", "Win 1992 World Cup", "Win 1987 World Cup", "Win 1983 World Cup", "Win 1979 World Cup",
				"Win 1975 World Cup", "Win All Challenges", "Win Asia T20 Cup", "Hit 10 Fours in a Match", "Hit 10 Sixes in a Match", "Bowl a Hattrick",
				"Take 3 LBWs in a Match" };
	}
}
