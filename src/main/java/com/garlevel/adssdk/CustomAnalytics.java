/*
 * Turns game, menu and match moments into named analytics events. Most reporting methods build two
 * parallel String arrays, keys and values, that pair up by index, and pass them with an event name
 * to Analytics.logEventWithData. The user id, device facts and counters come from the
 * FlurryAnalyticsData singleton, and coin totals come from Wallet. The multiplayer methods also
 * keep three counters in static fields that are backed by GlobalStorage, and each of them reloads
 * the counters with initValues before it changes and stores one. A few public helpers turn a
 * play-mode id into a label, a tournament or challenge id, or a series value for callers that
 * report matches.
 */
package com.garlevel.adssdk;

import android.util.Log;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public abstract class CustomAnalytics {
	/************************************************************************************************************
	 * Common Keys
	 ************************************************************************************************************/

	private static final String USERID = "UserId";
	/**
	 * Each key constant is an event field name; its position in a keys array must match the
	 * position of its value in the values array built next to it.
	 */
	private static final String CRASHDATA = "CRASHDATA";
	private static final String LANGUAGE = "Language";
	private static final String ISFIRSTTIME = "IsFirstTimeSelectingLanguage";
	private static final String STADIUM_ID = "stadiumID";
	private static final String MATCH_COUNT = "matchCount";
	private static final String MATCH_MODE = "matchMode";
	private static final String FTUE_HIGH_STATUS = "ftueHighStatus";
	private static final String BATTING_FIRST = "battingFirst";
	private static final String USER_RUNS = "userRuns";
	private static final String OPP_RUNS = "oppRuns";
	private static final String OPP_TEAM = "oppTeam";
	private static final String USER_WON = "userWon";
	private static final String BALLS_THROWN = "ballThrown";
	private static final String COUNTRY = "Country";
	private static final String GAME_START_DATE = "GameStartDate";
	private static final String PHYSICAL_GAPS_IN_DAYS = "DayGaps";
	private static final String LAUNCH_COUNT = "LaunchCount";
	private static final String RESOLUTION = "Res";

	/************************************************************************************************************
	 * Tournaments Crash Data
	 ************************************************************************************************************/

	public static void TournamentCrash(String message) {
		// Every reporting method first writes a verbose log line under the same tag with its own
		// name, so the call order can be traced in logcat whether or not an event is sent.
		Log.v("ANALYTICSAPPON", "TournamentCrash");
		String[] keys = new String[] { USERID, CRASHDATA };
		// Appending "" turns each value into a String, and a null message becomes the text "null"
		// rather than failing.
		String[] values = new String[] { FlurryAnalyticsData.getInstance()
				.getUserID() + "",
				message + "" };
		// The event name is a literal here, not a key constant, so renaming it changes what is
		// recorded on the analytics side.
		Analytics.logEventWithData("TournamentCrash", keys, values);
	}

	/************************************************************************************************************
	 * Language Selected
	 ************************************************************************************************************/

	public static void LanguageSelected(String LanguageString,
			boolean isFirsttimeSeletingLanguage) {
		Log.v("ANALYTICSAPPON", "LanguageSelected");
		// Three keys pair with three values in this order: user id, language text, and the
		// first-time flag written as "true" or "false".
		String[] keys = new String[] { USERID, LANGUAGE, ISFIRSTTIME };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				LanguageString + "", isFirsttimeSeletingLanguage + "" };
		Analytics.logEventWithData("LanguageSelected", keys, values);
	}

	/**
	 * Copies the three persisted multiplayer counters from GlobalStorage into the static fields,
	 * so an update continues from the stored value rather than from a stale in-memory one. A
	 * counter with no stored entry keeps its current field value, which starts at 0.
	 */
	private static void initValues() {
		Log.v("ANALYTICSAPPON", "initValues");
		if (GlobalStorage.getInstance().getValue("lifeTimeValue") != null) {
			// The stored object is cast to Integer and unboxed, which matches the int values
			// written back by the addValue calls in this class.
			lifeTimeValue = (Integer) GlobalStorage.getInstance().getValue(
					"lifeTimeValue");
		}
		if (GlobalStorage.getInstance().getValue("avgRuns") != null) {
			avgRuns = (Integer) GlobalStorage.getInstance().getValue("avgRuns");
		}

		if (GlobalStorage.getInstance().getValue("secondLoadingLifeTime") != null) {
			secondLoadingLifeTime = (Integer) GlobalStorage.getInstance()
					.getValue("secondLoadingLifeTime");
		}
	}

	/**
	 * Number of multiplayer matches started, mirrored in GlobalStorage under "lifeTimeValue".
	 */
	static int lifeTimeValue = 0;
	/**
	 * Number of times a multiplayer second inning has started, mirrored under
	 * "secondLoadingLifeTime".
	 */
	static int secondLoadingLifeTime = 0;
	/**
	 * Holds the runs of the latest inning recorded while the user was batting, mirrored under
	 * "avgRuns"; it keeps its old value when the user is bowling.
	 */
	static int avgRuns = 0;

	public static void multiMatchStartedSecondInningResult() {

		Log.v("ANALYTICSAPPON", "multiMatchStartedSecondInningResult");
		// Reload first so that an inning in which the user is bowling stores the previously saved
		// runs again instead of an in-memory value.
		initValues();
		// The runs are taken only when the user bats in the current inning; for example, a batting
		// inning of 57 runs stores 57, while a bowling inning leaves the loaded value.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			avgRuns = WorldOfCricketEngine.getInstance().getCurrentInning()
					.getRuns();
		}
		GlobalStorage.getInstance().addValue("avgRuns", avgRuns);
	}

	public static void multiMatchStartedSecondInning() {
		Log.v("ANALYTICSAPPON", "multiMatchStartedSecondInning");
		// Reloading before the increment keeps the count going across restarts; a stored value of
		// 2 becomes 3 and is written back.
		initValues();
		// The increment and the store must stay together, or the next initValues call would
		// overwrite the in-memory count with the older stored one.
		secondLoadingLifeTime++;
		GlobalStorage.getInstance().addValue("secondLoadingLifeTime",
				secondLoadingLifeTime);
	}

	public static void multiMatchStarted() {
		Log.v("ANALYTICSAPPON", "multiMatchStarted");
		initValues();
		// Example: with 4 saved, this call stores 5, and a later initValues in any method reads 5.
		lifeTimeValue++;
		GlobalStorage.getInstance().addValue("lifeTimeValue", lifeTimeValue);
	}

	public static void multiMatchComplete() {
		Log.v("ANALYTICSAPPON", "multiMatchComplete");
		initValues();
		// Same batting-only rule as the second-inning result; after storing, multiMatchComplete2
		// reads the inning again and stores the same runs.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			avgRuns = WorldOfCricketEngine.getInstance().getCurrentInning()
					.getRuns();
		}
		GlobalStorage.getInstance().addValue("avgRuns", avgRuns);
		multiMatchComplete2();
	}

	public static void multiWon(int userRun, int oppRun) {
		Log.v("ANALYTICSAPPON", "multiWon");
		initValues();

		// Only the opponent's runs are passed on; the user's runs are not forwarded.
		multiWon2(oppRun);
	}

	public static void multiLost(int userRun, int oppRun, String winner) {
		Log.v("ANALYTICSAPPON", "multiLost");
		initValues();

		multiLost2(oppRun, winner);
	}

	public static void multiWon2(int oppRun) {
		Log.v("ANALYTICSAPPON", "multiWon2");
	}

	public static void multiLost2(int oppRun, String winner) {
		Log.v("ANALYTICSAPPON", "multiLost2");
	}

	public static void multiMatchComplete2() {
		Log.v("ANALYTICSAPPON", "multiMatchComplete2");
		// Called by multiMatchComplete after initValues; when called on its own it works from
		// whatever avgRuns is already in memory, since it does not reload.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			avgRuns = WorldOfCricketEngine.getInstance().getCurrentInning()
					.getRuns();
		}
		GlobalStorage.getInstance().addValue("avgRuns", avgRuns);
	}

	/**
	 * Reads a static MultiplayerHandler flag: "FRIENDS" when it is set, "RANDOM" otherwise.
	 */
	private static String getMultiplayerMode() {

		if (MultiplayerHandler.isAtuallyInPlayWithFriends) {
			return "FRIENDS";
		} else {
			return "RANDOM";
		}
	}

	/**
	 * Turns the handler's health check into "FINE" or "ERROR" for the Error field of the
	 * match-complete event.
	 */
	private static String isGameRuuningFine() {

		if (MultiplayerHandler.getInstance().isGameRunningFine()) {
			return "FINE";
		} else {
			return "ERROR";
		}
	}

	/**
	 * Returns "SECOND" when the current match is in its second inning and "FIRST" in any other
	 * case.
	 */
	private static String isFirstInning() {

		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isSecondInning()) {
			return "SECOND";
		} else {
			return "FIRST";
		}
	}

	public static void multiMatchCompleteFlurry(boolean isWon, int userRuns,
			int oppRuns) {
		Log.v("ANALYTICSAPPON", "multiMatchCompleteFlurry");
		// The six values are computed in the same order as the keys, so the Batting value is read
		// from the current inning at the moment of the call rather than passed in.
		String[] keys = new String[] { "Inning", "Error", "Batting", "Is Won",
				"User Team Run", "Opp Team Runs" };
		String[] values = new String[] { isFirstInning() + "",
				isGameRuuningFine() + "",
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.isBatting()
						+ "", isWon + "", userRuns + "", oppRuns + "" };

		Analytics.logEventWithData("Multiplayer Match Complete", keys, values);
	}

	public static void multuPlayerClicked(String lc) {
		Log.v("ANALYTICSAPPON", "multuPlayerClicked");
	}

	public static void stadiumDownloaded(int sid) {
		Log.v("ANALYTICSAPPON", "stadiumDownloaded");
		String[] keys = new String[] { USERID, STADIUM_ID };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "", sid + "" };

		Analytics.logEventWithData("Stadium_Downloaded", keys, values);
	}

	public static void matchStarted(int matchCount, String matchMode,
			String userTeam, String opponentTeamID, boolean ftueHighStatus,
			boolean battingFirst) {

		// USER_TEAM and OPPONENT_TEAM_ID are declared further down; static final String constants
		// can be used in a method body regardless of where they are declared.
		String[] keys = new String[] { USERID, MATCH_COUNT, MATCH_MODE,
				USER_TEAM, OPPONENT_TEAM_ID, FTUE_HIGH_STATUS, BATTING_FIRST };

		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				matchCount + "", matchMode + "", userTeam + "",
				opponentTeamID + "", ftueHighStatus + "", battingFirst + "" };
		Log.v("ANALYTICSAPPON", "matchStarted");
		// Counts 0 through 7 also produce a numbered event such as "Match_Started3" for a
		// matchCount of 3, and the general "Match_Started" is always sent as well; a count of 8 or
		// a negative count gives only the general event.
		if (matchCount <= 7 && matchCount >= 0)
			Analytics.logEventWithData("Match_Started" + matchCount, keys,
					values);
		Analytics.logEventWithData("Match_Started", keys, values);
	}

	public static void matchLost(int matchCount, String matchMode,
			String oppTeam, boolean ftueStatus, boolean battingFirst,
			int userRuns, int opponentRuns, int totalFours, int totalSix) {

	}

	public static void matchWon(int matchCount, String matchMode,
			String oppTeam, boolean ftueStatus, boolean battingFirst,
			int userRuns, int opponentRuns, int totalFours, int totalSix) {

	}

	public static void matchCompleted(int matchCount, String matchMode,
			String oppTeam, boolean ftueStatus, boolean battingFirst,
			int userRuns, int opponentRuns, boolean isWon) {

	}

	public static void matchExit(int breakpoint, boolean ftueStatus,
			int totalFour, int totalSix, int totalBalls) {

	}

	/************************************************************************************************************
	 * Game Started Data
	 ************************************************************************************************************/

	public static void GameStarted(int width, int height) {
		Log.v("ANALYTICSAPPON", "GameStarted");
		// Eight keys pair with eight values; the last value joins width and height, so 1280 and
		// 720 are reported as "1280x720".
		String[] keys = new String[] { USERID, COINS, COUNTRY, GAME_START_DATE,
				PHYSICAL_DAYS, PHYSICAL_GAPS_IN_DAYS, LAUNCH_COUNT, RESOLUTION };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				Wallet.getInstance().getTotalCoins() + "",
				FlurryAnalyticsData.getInstance().getLocaleInformation() + "",
				FlurryAnalyticsData.getInstance().getGameStartingDate() + "",
				FlurryAnalyticsData.getInstance().getPhysicalDay() + "",
				FlurryAnalyticsData.getInstance().getPhysicalDayGap() + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
				width + "x" + height };
		Analytics.logEventWithData("Game Start", keys, values);
	}

	/************************************************************************************************************
	 * Game Opened Data
	 ************************************************************************************************************/

	public static void GameOpened() {
		Log.v("ANALYTICSAPPON", "GameOpened");
		// The match count here comes from FlurryAnalyticsData.getMatchesPlayed, not from the
		// matchCount argument used by matchStarted.
		String[] keys = new String[] { USERID, COINS, MATCH_COUNT };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				Wallet.getInstance().getTotalCoins() + "",
				FlurryAnalyticsData.getInstance().getMatchesPlayed() + "" };
		Analytics.logEventWithData("Game_Opened", keys, values);
	}

	/************************************************************************************************************
	 * Inning Status Data
	 ************************************************************************************************************/

	private static final String IS_PLAYER_BATTING = "IsPlayerBatting";
	private static final String INNING_ID = "InningId";

	public static void inningOver(boolean isPlayerbatting, int innignid) {
		Log.v("ANALYTICSAPPON", "inningOver");
	}

	/************************************************************************************************************
	 * Start Machi After Toss Data
	 ************************************************************************************************************/

	private static final String PLAY_MODE_ID = "PlayModeId";
	private static final String TOURNAMENT_ID_CHALLENGE_ID = "TournamentId/ChallengeId";
	private static final String USER_TEAM = "userTeam";
	private static final String PLAYER_TEAM_ID = "PlayerTeamId";
	private static final String OPPONENT_TEAM_ID = "OpponentTeamId";
	private static final String OVERS = "Overs";
	private static final String DIFFICULTY = "Difficulty";
	private static final String SERIES = "Series";
	private static final String IS_TOSS_WON = "IsTossWon";
	private static final String IS_BATTING_FIRST = "IsBattingFirst";
	private static final String LIFE_TIME_TOTAL_MATCH_COUNT = "LifeTimeTotalMatchCount";
	private static final String PHYSICAL_DAYS = "PhysicalDays";
	/**
	 * Key under which the FlurryAnalyticsData connection string is sent; both match-result events
	 * and the toss event include it.
	 */
	private static final String Connection_string = "Connectionstring";

	public static void StartMatchAfterToss(final int playModeID,
			final int TournamentId_ChallengeId, final int userTeamId,
			final int opponentTeamId, final int overs, final int difficulty,
			final int Series, final boolean isTossWon,
			final boolean isBattingFirst, final int lifetimeTotalMatchCount) {

		Log.v("ANALYTICSAPPON", "StartMatchAfterToss");
	}

	private static void StartMatchAfterTossPart1(int playModeID,
			int TournamentId_ChallengeId, int userTeamId, int opponentTeamId,
			int overs, int difficulty, int Series, boolean isTossWon) {
	}

	private static void StartMatchAfterTossPart2(boolean isBattingFirst,
			int lifetimeTotalMatchCount) {
		Log.v("ANALYTICSAPPON", "StartMatchAfterTossPart2");
		// Physical day and connection string are read from FlurryAnalyticsData at call time; only
		// the first two values come from the arguments.
		String[] keys = new String[] { IS_BATTING_FIRST,
				LIFE_TIME_TOTAL_MATCH_COUNT, PHYSICAL_DAYS, Connection_string };

		String[] values = new String[] { isBattingFirst + "",
				lifetimeTotalMatchCount + "",
				FlurryAnalyticsData.getInstance().getPhysicalDay() + "",
				FlurryAnalyticsData.getInstance().getConnectionString() + "" };

		Analytics.logEventWithData("StartMatchAfterTossPart2", keys, values);
	}

	/************************************************************************************************************
	 * End of Inning Data
	 ************************************************************************************************************/

	private static final String TOTAL_BALLS = "TotalBalls";
	private static final String TOTAL_RUNS = "TotalRuns";
	private static final String TOTAL_WICKETS = "TotalWickets";
	private static final String TOTAL_FOURS = "TotalFours";
	private static final String TOTAL_SIXES = "TotalSixes";
	private static final String TOTAL_EXTRAS = "TotalExtras";
	private static final String VERY_EARLY_SHOTS = "VeryEarlyShots";
	private static final String EARLY_SHOTS = "EarlyShots";
	private static final String PERFECT_SHOTS = "PerfectShots";
	private static final String LATE_SHOTS = "LateShots";
	private static final String VERY_LATE_SHOTS = "VeryLateShots";
	private static final String MISSED_SHOTS = "MissedShots";
	private static final String WRONG_SHOTS = "WrongShots";

	public static void EndOfInnings(final int playModeID,
			final int TournamentId_ChallengeId, final int inningId,
			final int lifetimeTotalMatchCount,

			final boolean isPlayerBatting, final int totalBalls,
			final int totalRuns, final int totalWickets, final int totalFours,
			final int totalSixes,

			final int totalExtras, final int veryEarlyShots,
			final int earlyShots, final int perfectShots, final int lateShots,
			final int veryLateShots, final int missedShots, final int wrongShots

	) {
	}

	private static void EndOfInningsPart1(boolean isPlayerBatting,
			int totalBalls, int totalRuns, int totalWickets, int totalFours,
			int totalSixes) {
	}

	private static void EndOfInningsPart2(int totalExtras, int veryEarlyShots,
			int earlyShots, int perfectShots, int lateShots,
			int veryLateShots, int missedShots, int wrongShots) {
	}

	private static void EndOfInningsPart3(final int playModeID,
			final int TournamentId_ChallengeId, final int inningId,
			final int lifetimeTotalMatchCount) {
		Log.v("ANALYTICSAPPON", "EndOfInningsPart3");
	}

	/************************************************************************************************************
	 * Match Result Event Data
	 ************************************************************************************************************/

	private static final String PLAYER_RUNS = "PlayerRuns";
	private static final String OPPONENT_RUNS = "OpponentRuns";
	private static final String PLAYER_WICKETS = "PlayerWickets";
	private static final String OPPONENT_WICKETS = "OpponentWickets";
	private static final String IS_WIN = "IsWin";
	private static final String PLAYER_ID = "PlayerId";
	private static final String COINS = "Coins";

	public static void MatchResult(int playerRuns, int opponentRuns,
			int playerWickets, int opponentWickets, boolean isWin,
			int playModeId, int tournamentId_ChallengeId, int innignID) {

		Log.v("ANALYTICSAPPON", "MatchResult");
		// The connection string is generated before either part is built, so both parts read the
		// value produced by this call. Connection_string is the only key the two events have in
		// common.
		FlurryAnalyticsData.getInstance().generateConnectionString();
		// Part1 is logged before Part2, so the result with runs, wickets, coins and win flag comes
		// before the mode, inning and tournament details.
		MatchResultPart1(playerRuns, opponentRuns, playerWickets,
				opponentWickets, isWin);
		MatchResultPart2(playModeId, tournamentId_ChallengeId, innignID);
	}

	private static void MatchResultPart1(int playerRuns, int opponentRuns,
			int playerWickets, int opponentWickets, boolean isWin) {
		Log.v("ANALYTICSAPPON", "MatchResultPart1");
		// Coins are read from Wallet when the event is built, so any reward already credited
		// before this call is included.
		String[] keys = new String[] { USERID, PLAYER_RUNS, OPPONENT_RUNS,
				PLAYER_WICKETS, OPPONENT_WICKETS, COINS, IS_WIN,
				Connection_string };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				playerRuns + "", opponentRuns + "", playerWickets + "",
				opponentWickets + "", Wallet.getInstance().getTotalCoins() + "",
				isWin + "",
				FlurryAnalyticsData.getInstance().getConnectionString() + "" };

		Analytics.logEventWithData("MatchResultPart1", keys, values);
	}

	private static void MatchResultPart2(int playModeId,
			int tournamentId_ChallengeId, int innignID) {
		Log.v("ANALYTICSAPPON", "MatchResultPart2");
		// Keys and values follow the same order: connection string, play mode, inning id, then
		// tournament or challenge id, even though innignID is the last parameter.
		String[] keys = new String[] { Connection_string, PLAY_MODE_ID,
				INNING_ID, TOURNAMENT_ID_CHALLENGE_ID };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getConnectionString() + "",
				playModeId + "", innignID + "", tournamentId_ChallengeId + "" };

		Analytics.logEventWithData("MatchResultPart2", keys, values);
	}

	/************************************************************************************************************
	 * Result Screen Home Button Pressed Data
	 ************************************************************************************************************/

	public static void ResultScreenHomeButtonPressed(final int playModeID,
			final int tournamentId_ChallengeId) {
		Log.v("ANALYTICSAPPON", "ResultScreenHomeButtonPressed");
		// The home, next, claim and 2X claim button events below send the same three fields and
		// differ only in their event names.
		String[] keys = new String[] { USERID, PLAY_MODE_ID,
				TOURNAMENT_ID_CHALLENGE_ID };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				playModeID + "", tournamentId_ChallengeId + "" };

		Analytics.logEventWithData("ResultScreenHomeButtonPressed", keys,
				values);
	}

	/************************************************************************************************************
	 * Result Screen Next Button Pressed Data
	 ************************************************************************************************************/
	public static void ResultScreenNextButtonPressed(final int playModeID,
			final int tournamentId_ChallengeId) {
		Log.v("ANALYTICSAPPON", "ResultScreenNextButtonPressed");
		String[] keys = new String[] { USERID, PLAY_MODE_ID,
				TOURNAMENT_ID_CHALLENGE_ID };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				playModeID + "", tournamentId_ChallengeId + "" };

		Analytics.logEventWithData("ResultScreenNextButtonPressed", keys,
				values);
	}

	/************************************************************************************************************
	 * Result Claim X Button Pressed Data
	 ************************************************************************************************************/

	public static void ResultClaimPressed(final int playModeID,
			final int tournamentId_ChallengeId) {
		Log.v("ANALYTICSAPPON", "ResultClaimPressed");
		String[] keys = new String[] { USERID, PLAY_MODE_ID,
				TOURNAMENT_ID_CHALLENGE_ID };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				playModeID + "", tournamentId_ChallengeId + "" };

		Analytics.logEventWithData("ResultClaimPressed", keys, values);
	}

	/************************************************************************************************************
	 * Result Claim X2X Button Pressed Data
	 ************************************************************************************************************/

	public static void Result2XClaimPressed(final int playModeID,
			final int tournamentId_ChallengeId) {
		Log.v("ANALYTICSAPPON", "Result2XClaimPressed");
		String[] keys = new String[] { USERID, PLAY_MODE_ID,
				TOURNAMENT_ID_CHALLENGE_ID };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				playModeID + "", tournamentId_ChallengeId + "" };

		Analytics.logEventWithData("Result2XClaimPressed", keys, values);
	}

	/************************************************************************************************************
	 * X Claim Reward Data
	 ************************************************************************************************************/

	private static final String REWARD = "Reward";

	public static void XClaimReward(int reward) {
		Log.v("ANALYTICSAPPON", "XClaimReward");
		String[] keys = new String[] { USERID, REWARD };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "", reward
						+ "" };

		// The event name starts with "2X" while the method name starts with "X"; analytics reports
		// use this literal.
		Analytics.logEventWithData("2XClaimReward", keys, values);
	}

	/************************************************************************************************************
	 * Rename Players Data
	 ************************************************************************************************************/
	private static final String TOTAL_RENAMES = "TotalRenames";

	public static void PlayerRename(final int playerId) {
		Log.v("ANALYTICSAPPON", "PlayerRename");
		// The counter is incremented before it is read, so the event includes this rename; the
		// first rename reports TotalRenames as 1 if the count starts at 0.
		FlurryAnalyticsData.getInstance().incrementRenameCount();

		String[] keys = new String[] { USERID, PLAYER_ID, TOTAL_RENAMES };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				playerId + "",
				FlurryAnalyticsData.getInstance().getRenameCount() + "" };

		Analytics.logEventWithData("PlayerRename", keys, values);
	}

	/************************************************************************************************************
	 * Player Train Data
	 ************************************************************************************************************/
	private static final String TRAINING_LEVEL = "TrainingLevel";

	public static void PlayerTrain(final int playerId, final int trainLevelId) {
		Log.v("ANALYTICSAPPON", "PlayerTrain");
		String[] keys = new String[] { USERID, PLAYER_ID, TRAINING_LEVEL };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				playerId + "", trainLevelId + "" };

		Analytics.logEventWithData("PlayerTrain", keys, values);
	}

	/************************************************************************************************************
	 * Purchase Data
	 ************************************************************************************************************/
	private static final String TOTAL_PURCHASES = "TotalPurchases";
	private static final String PACK_ID = "PackId";

	public static void PurchaseMade(final int packid) {
		Log.v("ANALYTICSAPPON", "PurchaseMade");
		// As with renames, the purchase count is incremented before it is read, and coins are read
		// from Wallet at the same moment, so they reflect the balance at the time of the call.
		FlurryAnalyticsData.getInstance().incrementPurchaseCount();

		String[] keys = new String[] { USERID, PACK_ID, TOTAL_PURCHASES, COINS };
		String[] values = new String[] {
				FlurryAnalyticsData.getInstance().getUserID() + "",
				packid + "",
				FlurryAnalyticsData.getInstance().getpurchaseCount() + "",
				Wallet.getInstance().getTotalCoins() + "" };

		Analytics.logEventWithData("PurchaseMade", keys, values);
	}

	/************************************************************************************************************
	 * Settings Menu Opened Data
	 ************************************************************************************************************/

	public static void SettingsMenuOpen() {
		Log.v("ANALYTICSAPPON", "SettingsMenuOpen");
		String[] keys = new String[] { USERID };
		String[] values = new String[] { FlurryAnalyticsData.getInstance()
				.getUserID() + "" };

		Analytics.logEventWithData("SettingsMenuOpen", keys, values);
	}

	/************************************************************************************************************
	 * Store menu opened Data
	 ************************************************************************************************************/

	public static void StoreMenuOpen() {
		Log.v("ANALYTICSAPPON", "StoreMenuOpen");
		String[] keys = new String[] { USERID };
		String[] values = new String[] { FlurryAnalyticsData.getInstance()
				.getUserID() + "" };

		Analytics.logEventWithData("StoreMenuOpen", keys, values);
	}

	/************************************************************************************************************
	 * Ball Data
	 ************************************************************************************************************/
	
	public static final int NORMAL=0;
	public static final int WIDE=1;
	public static final int NOBALL=2;
	
	private static final String SHOT_ANGLE = "ShotAngle";
	private static final String SHOT_TIMMING = "ShotTimming";
	private static final String SHOT_RUNS = "ShotRuns";
	private static final String SHOT_EXTRA = "ShotExtra";
	private static final String SHOT_WICKET = "ShotWicket";
	private static final String SHOT_PLAYER_MOVEMENT = "ShotPlayerMovement";

	public static void Ball(final int shotangle, final String shotTiming,
			final int shotruns, final int shotextra,
			final boolean isBatsmanGetingOut,
			final int shotPlayerMovement) {
	}

	private static String getExtraType(int shotExtra) {

		// The default label is placed before case NORMAL and falls through to it, so any unknown
		// code, such as 5, is reported as "Normal".
		switch (shotExtra) {
		default:
		case NORMAL:return "Normal";
		case WIDE: return "Wide";
		case NOBALL: return "NoBall";
		}
	}

	/**
	 * Play-mode ids 0 to 3 give quick play, tournament, challenge and test match labels; any other
	 * id keeps the starting value, so 7 gives the quick play label.
	 */
	public static String getPlayingMode(final int playModeId) {
		String playmodeStr = StringConstant.QUICK_PLAY;
		switch (playModeId) {
		case 0:
			
			playmodeStr = StringConstant.QUICK_PLAY;
			break;
		case 1:
		
			// Tournament labels add the current tour name after a space, and challenge labels add
			// the current world cup id, so the result depends on what those designers hold at call
			// time.
			playmodeStr = StringConstant.TOURNAMENTS + " "
					+ TournamentDiseigner.getCurrentTourName();
			break;
		case 2:
			
			playmodeStr = StringConstant.CHALLANGES + " "
					+ ChallengesDeseigner.currentPlayingWorldCupId;
			
			break;

		case 3:
			
			playmodeStr = StringConstant.TEST_MATCH;
			break;
		}
		return playmodeStr;
	}

	/**
	 * Mode 1 returns the current tournament state constant and mode 2 the current challenge world
	 * cup id; modes 0 and 3, and any unknown id, return 0.
	 */
	public static int getTournament_ChallengeId(int playModeId) {

		switch (playModeId) {
		case 0:
			return 0;
		case 1:
			return Constants.CURRENT_TOURNAMENT_STATE;
		case 2:
			return ChallengesDeseigner.currentPlayingWorldCupId;
		case 3:
			return 0;
		}
		return 0;
	}

	/**
	 * Quick play (0) and test match (3) read the series at the selected index of the quick-play
	 * match settings; tournament, challenge and unknown ids return 0.
	 */
	public static int getSeries(int playModeId) {

		switch (playModeId) {
		case 0:
			return MatchSettingMenu.getQuickPlayMatchSettingInformation()
					.getSeriesByIndex(
							MatchSettingMenu.getQuickPlayMatchSettingInformation()
									.getSelectedSeriesIndex());
		// The default label is placed before case 1 and falls through to it, so an unknown id such
		// as 9 returns 0 rather than reading the match settings.
		default:
		case 1:
			return 0;
		case 2:
			return 0;
		case 3:
			return MatchSettingMenu.getQuickPlayMatchSettingInformation()
					.getSeriesByIndex(
							MatchSettingMenu.getQuickPlayMatchSettingInformation()
									.getSelectedSeriesIndex());
		}
	}

	public static void greedYImageDownload() {

	}

	public static void greedYImageShow(String medit) {

	}

	public static void greedYImageClick(String medit) {

	}

}
