/*
 * Shows the scorecard screen that appears once the first innings ends. reset() copies the top
 * batsmen, the bowlers, team names, overs and scores from the engine's current match into fields
 * and into the TextControls of the container that load() builds. It also commits the innings: it
 * sets the chase target, marks the innings complete, and arms a save that update() performs on the
 * next frame. paint() draws the container scaled about the screen centre, adds not-out stars, and
 * draws the next button. paintCustomControl draws the two team panels for control ids 41 and 43,
 * showing a flag or a profile picture, a name, overs and a score. load() must run before reset(),
 * because setText looks up controls in the container; unload() drops the container and the scaled
 * profile pictures.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class InningResultMenu implements MenuInterface {
	/**
	 * Lazily created by getInstance, so every caller of getInstance shares one set of fields,
	 * bitmaps and buttons.
	 */
	private static InningResultMenu instance;
	/**
	 * Custom control id whose slot gets the opponent team flag, drawn at FLAG_CONTROL_PERCENAGE,
	 * and only outside multiplayer.
	 */
	private static final int INNING_MENU_FLAG_ID = 94;
	/**
	 * Percentage passed to GraphicsUtil's rescale helpers for the flags inside both side panels;
	 * the same value sizes the flag and positions the name beside it.
	 */
	private static final int FLAG_PERCENAGE = 30;
	public static final int INNING_MENU_FLAG_IDENTIFIER = 904;
	public static final int BG_CONTROL_INDENTIFIER = 901;
	public static final int FLAG_CONTROL_PERCENAGE = 38;
	/**
	 * Control ids that paintCustomControl matches to draw the opponent panel (43) and the user
	 * panel (41).
	 */
	public static final int OPPONENT_BG_CONTROL_ID = 43;
	public static final int USER_BG_CONTROL_ID = 41;
	/**
	 * Default profile image, rescaled in reset to the width and height at indices 2 and 3 of the
	 * flag collision array. Multiplayer panels draw it when a profile picture has not arrived yet.
	 */
	Bitmap bitmap = null;
	/**
	 * Scaled copies of the two profile pictures. The booleans below record that the scaling was
	 * done, so update scales each picture only once until resetOpponentProfile clears them.
	 */
	Bitmap opponent_bitmap = null;
	Bitmap user_bitmap = null;
	boolean opponent_bool = false;
	boolean user_bool = false;
	private ENAnimation bgAnim = null;
	/**
	 * Starts true so update saves nothing until reset has committed an innings; reset sets it
	 * false, and the next update saves once and sets it back.
	 */
	private boolean isSaved = true;
	/**
	 * Horizontal gap between a panel's flag and its name text: 10 scaled by Constants.xScale.
	 */
	private int textPadding = Util.getScaleValue(10, Constants.xScale);
	
	

	/**
	 * One {name, runs} pair of TextControl ids for each of the three batsman rows; it is indexed
	 * in step with userBatsManValues, isUserBatsManOut and userBatsManStarActualXY.
	 */
	int[][] userBatsManIds = { { 18, 20 }, { 23, 24 }, { 27, 28 } };
	/**
	 * Screen position of the not-out star for each row, filled in by setText after the container
	 * is realigned and read by paint.
	 */
	int[][] userBatsManStarActualXY = new int[3][2];
	/**
	 * true means the row gets no star; setText sets it from IsOut(), or forces true for an empty
	 * third row.
	 */
	boolean[] isUserBatsManOut = { true, true, true };
	/**
	 * Row texts {name, runs}; setText overwrites all three rows on every reset.
	 */
	String[][] userBatsManValues = { { "VIRAT KHOLI", "123" },
			{ "M.S.DHONI", "70" }, { "S. KUMAR", "50" } };

	/**
	 * One {name, figures} pair of TextControl ids for each bowler row; the bowler values are
	 * indexed in step with it.
	 */
	int[][] oppBallerIds = { { 31, 32 }, { 35, 36 }, { 39, 40 } };
	/**
	 * Figures are written as wickets-runs; for example, 3 wickets for 54 runs gives "3-54".
	 */
	String[][] oppBallerValues = { { "BOWLER", "3-54" }, { "BOWLER", "4-60" },
			{ "FAST BOWLER", "3-40" } };

	/**
	 * Built by setText. Despite the prefix, the "user" fields always describe the side that batted
	 * first: when the opponent batted first, setText stores the opponent's team id in userTeamId.
	 */
	String userTeamCountryName, opponentTeamCountryName, userTeamOvers,
			opponentTeamOvers, userTeamScore, opponentTeamScore;
	int opponentTeamID, userTeamId;

	/**
	 * Canvas scale used in paintCustomControl when the resource directory is "lres".
	 */
	private float l_xScaleFactor = 0.85f;
	private float l_yScaleFactor = 0.85f;
	/**
	 * Placed in the bottom corners by loadButtons; paintButtons draws only the right one.
	 */
	Button leftButton = new Button();
	Button rightButton = new Button();

	public InningResultMenu() {

	}

	public static InningResultMenu getInstance() {
		if (instance == null) {
			instance = new InningResultMenu();
		}

		return instance;
	}

	@Override
	public void update() {
		// The save is deferred from reset to the first update after it, so it runs once per shown
		// result.
		if (!isSaved) {
			Constants.saveGameData(true);
			isSaved = true;
		}

		// Scales the opponent picture the first time it is non-null. The flag stops a rescale on
		// every frame, and the target size is the width and height stored at indices 2 and 3 of
		// the flag collision array.
		if (PlayerProfileConstant.opponentPic != null && !opponent_bool) {
			opponent_bool = true;
			opponent_bitmap = GraphicsUtil.scaleBitmap(
					PlayerProfileConstant.opponentPic,
					AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2],
					AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
		}

		if (PlayerProfileConstant.profilePic != null && !user_bool) {
			user_bool = true;
			user_bitmap = GraphicsUtil.scaleBitmap(
					PlayerProfileConstant.profilePic,
					AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2],
					AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
		}
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {

		// Full alpha before the dimming tint; Tinter paints its overlay at alpha 160 with its own
		// normal paint.
		paintObject.setAlpha(255);
		Tinter.getInstance().paintAplha(c, 160, Tinter.getInstance().getNormalPaint());

		// Scale 1.1 about the screen centre; on a 1280x800 screen the pivot is (640, 400). The
		// stars are drawn inside the same transform, so the positions setText stored in container
		// coordinates line up with the scaled text. The restore comes before paintButtons, so the
		// buttons stay unscaled.
		c.save();
		c.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);

		MenuHandler.getInstance().getFirstInningResultMenuContainer()
				.paintUI(c, paintObject);

		// A star follows the runs of each batsman who is not out.
		for (int i = 0; i < userBatsManIds.length; i++) {

			if (!isUserBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(c,  "*", userBatsManStarActualXY[i][0],
						userBatsManStarActualXY[i][1], 0, paintObject);
			}

		}
		c.restore();

		paintButtons(c, paintObject);

	}

	@Override
	public void pointerPressed(int x, int y) {

		// The container sees each touch first, then the next-button handling runs.
		MenuHandler.getInstance().getFirstInningResultMenuContainer()
				.pointerPressed(x, y);
		
		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getFirstInningResultMenuContainer()
				.pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {

		MenuHandler.getInstance().getFirstInningResultMenuContainer()
				.pointerReleased(x, y);
		
		onButtonReleased(x, y);

	}

	@Override
	public void load() {
		
		// Button positions depend only on the screen size and the button image size, so they are
		// set up on each load.
		loadButtons();

		// The same animation serves both side panels; paintUserBg and paintOpponentBg pass 0 and 1
		// respectively as its fifth argument.
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);

		try {
			// The container loader takes its font from slot 0 and its image from slot 0, so both
			// are set before parsing and cleared right after. The layout was authored at 1280x800
			// and is scaled to the real screen size. A failure is only logged.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			byte[] containerBytes = GTantra.getFileByteData(
					"/FirstInningResultMenu.menuex",
					CricketGameActivity.getInstance());
			MenuHandler
					.getInstance()
					.setFirstInningResultMenuContainer(
							Util.loadContainer(containerBytes, 1280, 800,
									Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));

		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();

		// Pairs of {control id, ARGB colour}. 0x00FFFFFF has alpha 0, which makes the background
		// fully transparent; 0x90000000 is black at alpha 0x90 (144 of 255).
		int[][] propertyIds = { { 17, 0x00FFFFFF }, { 21, 0x00FFFFFF },
				{ 25, 0x00FFFFFF }, { 29, 0xFFFFF2CC }, { 33, 0xFFFFF2CC },
				{ 37, 0xFFFFF2CC }, { 46, 0x00FFFFFF }, { 50, 0x00FFFFFF },
				{ 59, 0xFFBBD9F3 }, { 63, 0xFFBBD9F3 },
				{ 90, 0x90000000 },
				{ 91, 0x90000000 },
				{ 92, 0x90000000 },
				{ 93, 0x90000000 }, };

		// Normal and selection states get the same background and border, so touching a control
		// does not change how it looks.
		for (int i = 0; i < propertyIds.length; i++) {
			Control control = Util.findControl(MenuHandler.getInstance()
					.getFirstInningResultMenuContainer(), propertyIds[i][0]);
			control.setBgColor(propertyIds[i][1]);
			control.setSelectionBgColor(propertyIds[i][1]);
			control.setBorderColor(0xFFFFFFFF);
			control.setSelectionBorderColor(0xFFFFFFFF);

		}

		// Control 4 gets a solid dark-blue background with background type 2 and a white border.
		Control contorl = Util.findControl(MenuHandler.getInstance()
				.getFirstInningResultMenuContainer(), 4);
		contorl.setBgColor(0xFF353D6B);
		contorl.setSelectionBgColor(0xFF353D6B);
		contorl.setBorderColor(0xFFFFFFFF);
		contorl.setSelectionBorderColor(0xFFFFFFFF);
		contorl.setBgType(2);

		// Control 5 gets the same translucent black used for ids 90 to 93.
		contorl = Util.findControl(MenuHandler.getInstance()
				.getFirstInningResultMenuContainer(), 5);
		contorl.setBgColor(0x90000000);
		contorl.setSelectionBgColor(0x90000000);
		contorl.setBorderColor(0xFFFFFFFF);
		contorl.setSelectionBorderColor(0xFFFFFFFF);

		// Control 6 is the title text, in palette 9.
		TextControl textcontrol = (TextControl) Util.findControl(MenuHandler
				.getInstance().getFirstInningResultMenuContainer(), 6);
		textcontrol.setPallate(9);
		textcontrol.setSelectionPallate(9);
		textcontrol.setText(StringConstant.FIRST_INNING_COMPLETED);

		// Realigns after the colour and text changes so the layout matches the new content.
		Util.reallignContainer(MenuHandler.getInstance()
				.getFirstInningResultMenuContainer());
	}

	@Override
	public void unload() {
		MenuHandler.getInstance().setFirstInningResultMenuContainer(null);
		// Clears the scaled profile pictures so a later update rescales them from whatever
		// PlayerProfileConstant holds then.
		resetOpponentProfile();
	}

	private void resetOpponentProfile() {
		opponent_bool = false;
		opponent_bitmap = null;
		
		user_bool = false;
		user_bitmap = null;

	}

	@Override
	public void reset() {

		// An ad is requested only outside multiplayer.
		if (!MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			WorldOfCricketActivity.apponAds.loadAd(1);
		}

		// Runs before saveInningState, so it reads the innings as it stood when play ended. It
		// depends on load() having built the container.
		setText();

		// Sends end-of-innings statistics for the current inning: balls, runs, wickets,
		// boundaries, wides and each shot-timing counter.
		CustomAnalytics.EndOfInnings(
				Constants.CURRENT_PLAY_MODE_STATE,
				CustomAnalytics
						.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE),
				WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getInningId(),
				FlurryAnalyticsData.getInstance().getMatchesPlayed(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.isBatting(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getTotalBalls(),
				WorldOfCricketEngine.getInstance().getCurrentInning().getRuns(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getWickets(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getTotalFour(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getTotalSix(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getWideBallCounter(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getVeryEarlyShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getEarlyShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getPerfectShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getLateShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getVeryLateShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getMissedShot(),
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getWrongShot());

		// Commits the innings, then arms the one-off save that update performs.
		saveInningState();
		isSaved = false;
		
		

		// Rebuilt on every reset at the flag collision box size, and used as the fallback picture
		// in the multiplayer panels.
		bitmap = GraphicsUtil.scaleBitmap(Constants.PROFILE_DEFAULT_IMG.getImage(),
				AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);

	}

	private void setText() {

		PlayingPlayer batsMan1, batsMan2, batsMan3;

		// Reads the innings of whichever side batted first. Row one comes from
		// getTopScoredBatsMan().get(0); rows two and three come from indices 1 and 2 of the
		// score-sorted list.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isUserFirstBatting()) {
			batsMan1 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning().getTopScoredBatsMan()
					.get(0);
			batsMan2 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning()
					.getSortedBatsman_wrt_Score().get(1);
			batsMan3 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning()
					.getSortedBatsman_wrt_Score().get(2);
			userBatsManValues[0][0] = batsMan1.getName();
			userBatsManValues[0][1] = "" + batsMan1.getRunsScored();
			isUserBatsManOut[0] = batsMan1.IsOut();

			userBatsManValues[1][0] = batsMan2.getName();
			userBatsManValues[1][1] = "" + batsMan2.getRunsScored();
			isUserBatsManOut[1] = batsMan2.IsOut();

			// The third row is filled only if at least one wicket fell; with none, only the two
			// openers batted. Otherwise it is set to blanks and its star is suppressed by setting
			// the flag to true.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getUserInning().getWickets() > 0) {
				userBatsManValues[2][0] = batsMan3.getName();
				userBatsManValues[2][1] = "" + batsMan3.getRunsScored();
				isUserBatsManOut[2] = batsMan3.IsOut();

			} else {

				userBatsManValues[2][0] = " ";
				userBatsManValues[2][1] = " ";

				isUserBatsManOut[2] = true;
			}

		} else {

			batsMan1 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning().getTopScoredBatsMan()
					.get(0);
			batsMan2 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning()
					.getSortedBatsman_wrt_Score().get(1);
			batsMan3 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning()
					.getSortedBatsman_wrt_Score().get(2);
			userBatsManValues[0][0] = batsMan1.getName();
			userBatsManValues[0][1] = "" + batsMan1.getRunsScored();
			isUserBatsManOut[0] = batsMan1.IsOut();

			userBatsManValues[1][0] = batsMan2.getName();
			userBatsManValues[1][1] = "" + batsMan2.getRunsScored();
			isUserBatsManOut[1] = batsMan2.IsOut();

			if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentInning().getWickets() > 0) {
				userBatsManValues[2][0] = batsMan3.getName();
				userBatsManValues[2][1] = "" + batsMan3.getRunsScored();
				isUserBatsManOut[2] = batsMan3.IsOut();

			} else {

				userBatsManValues[2][0] = " ";
				userBatsManValues[2][1] = " ";

				isUserBatsManOut[2] = true;
			}

		}

		// The bowlers are read from the same first-batting inning, with the same top-then-sorted
		// pattern used for the batsmen.
		PlayingPlayer balller1, balller2, balller3;

		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isUserFirstBatting()) {
			balller1 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning().getTopScoredBowler()
					.get(0);
			balller2 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning()
					.getSortedBowler_wrt_Score().get(1);
			balller3 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning()
					.getSortedBowler_wrt_Score().get(2);
		} else {
			balller1 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning().getTopScoredBowler()
					.get(0);
			balller2 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning()
					.getSortedBowler_wrt_Score().get(1);
			balller3 = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning()
					.getSortedBowler_wrt_Score().get(2);
		}
		oppBallerValues[0][0] = balller1.getName();
		oppBallerValues[0][1] = balller1.getWicketTaken() + "-"
				+ balller1.getRunsGiven();

		oppBallerValues[1][0] = balller2.getName();
		oppBallerValues[1][1] = balller2.getWicketTaken() + "-"
				+ balller2.getRunsGiven();

		oppBallerValues[2][0] = balller3.getName();
		oppBallerValues[2][1] = balller3.getWicketTaken() + "-"
				+ balller3.getRunsGiven();

		// Holds the first-innings runs that the target text is built from.
		int teamRun = 0;

		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isUserFirstBatting()) {

			// The user batted first, so "user" fields hold the user's team and the user inning.
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getUserTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentTeamId();

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager
					.getCountryName(opponentTeamID);

			// Overs read as completed overs, a dot, then the balls of the current over; 19 overs
			// and 4 balls gives "19.4" followed by the localized OVERS word.
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getUserInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getUserInning().getCurrentBallCounter()
					+ " "
					+ StringConstant.OVERS;
			opponentTeamOvers = WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getOpponentInning().getCurrentBallCounter()
					+ " "
					+ StringConstant.OVERS;
			teamRun = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getUserInning().getRuns();

			userTeamScore = (WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning().getRuns())
					+ "/"
					+ (WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getUserInning().getWickets());

			opponentTeamScore = WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning().getRuns()
					+ "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getOpponentInning().getWickets();

		} else {
			// The opponent batted first, so the ids are swapped: the "user" fields get the
			// opponent team and the opponent inning, and the "opponent" fields get the user.
			opponentTeamID = WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserTeamId();
			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentTeamId();

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager
					.getCountryName(opponentTeamID);

			opponentTeamOvers = WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getUserInning().getCurrentBallCounter()
					+ " "
					+ StringConstant.OVERS;
			userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentInning().getOverThrown()
					+ "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getOpponentInning().getCurrentBallCounter()
					+ " "
					+ StringConstant.OVERS;
			teamRun = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentInning().getRuns();

			opponentTeamScore = (WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getUserInning().getRuns())
					+ "/"
					+ (WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getUserInning().getWickets());
			userTeamScore = WorldOfCricketEngine.getInstance()
					.getCurrentMatch().getOpponentInning().getRuns()
					+ "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getOpponentInning().getWickets();

		}

		TextControl textControl;
		// One pass per row sets the two batsman controls and the two bowler controls to ARIAL_N in
		// palette 82, with the text upper-cased.
		for (int i = 0; i < userBatsManIds.length; i++) {

			textControl = (TextControl) Util.findControl(MenuHandler
					.getInstance().getFirstInningResultMenuContainer(),
					userBatsManIds[i][0]);

			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][0].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler
					.getInstance().getFirstInningResultMenuContainer(),
					userBatsManIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(userBatsManValues[i][1].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler
					.getInstance().getFirstInningResultMenuContainer(),
					oppBallerIds[i][0]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBallerValues[i][0].toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler
					.getInstance().getFirstInningResultMenuContainer(),
					oppBallerIds[i][1]);
			textControl.setFont(Constants.ARIAL_N);
			textControl.setPallate(82);
			textControl.setSelectionPallate(82);
			textControl.setText(oppBallerValues[i][1].toUpperCase());

		}
		// Control 95 shows the chase target as first-innings runs plus one, so 150 runs gives
		// "151". The Hindi/Marathi version places the number between its own two phrases.
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance()
				.getFirstInningResultMenuContainer(), 95);
		textControl.setPallate(10);
		textControl.setSelectionPallate(10);
		if (Constants.Hindi_Marathi_Selected()) {
			textControl.setText(StringConstant.jit_ke_liye + " " + (teamRun + 1)
					+ " " + StringConstant.runs_chahiye);
		} else {
			textControl.setText(StringConstant.Need + " " + (teamRun + 1) + " "
					+ StringConstant.Runs_to_win);
		}

		// Realigns before measuring, because the star positions below read each runs control's
		// actual position and width after layout.
		Util.reallignContainer(MenuHandler.getInstance()
				.getFirstInningResultMenuContainer());

		// set star
		Constants.ARIAL_B.setColor(47);
		// starH and starW are both measured with getStringHeight.
		int starH = Constants.ARIAL_B.getStringHeight("*");
		int starW = Constants.ARIAL_B.getStringHeight("*");

		for (int i = 0; i < userBatsManIds.length; i++) {

			TextControl runTextControl = (TextControl) Util.findControl(
					MenuHandler.getInstance()
							.getFirstInningResultMenuContainer(),
					userBatsManIds[i][1]);

			// The star sits just right of the runs text, offset by starW/16, and half a star
			// height above its top; a star 20 high is raised by 10.
			userBatsManStarActualXY[i][0] = Util.getActualX(runTextControl)
					+ runTextControl.getWidth() + (starW >> 4);

			userBatsManStarActualXY[i][1] = Util.getActualY(runTextControl)
					- (starH >> 1);

		}

	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int prefferedHeight, Paint p) {
		// Under "lres", the canvas is scaled by 0.85 about the origin, which also moves the panel:
		// a panel at x = 400 lands at 340. Multiplayer and single player take identical paths
		// here.
		switch (id) {
		case USER_BG_CONTROL_ID:

			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					c.save();
					c.scale(l_xScaleFactor, l_yScaleFactor);
					paintUserBg(c, x, y, prefferedWidth, prefferedHeight, p);
					c.restore();
				} else {

					paintUserBg(c, x, y, prefferedWidth, prefferedHeight, p);
				}
			} else {
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					c.save();
					c.scale(l_xScaleFactor, l_yScaleFactor);
					paintUserBg(c, x, y, prefferedWidth, prefferedHeight, p);
					c.restore();
				} else {

					paintUserBg(c, x, y, prefferedWidth, prefferedHeight, p);
				}
			}
			break;
		case OPPONENT_BG_CONTROL_ID:

			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					c.save();
					c.scale(l_xScaleFactor, l_yScaleFactor);
					paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, p);
					c.restore();
				} else {

					paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, p);
				}
			} else {
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					c.save();
					c.scale(l_xScaleFactor, l_yScaleFactor);
					paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, p);
					c.restore();
				} else {

					paintOpponentBg(c, x, y, prefferedWidth, prefferedHeight, p);
				}
			}

			break;
		// In single player, the opponent team flag is drawn at the control's position at
		// FLAG_CONTROL_PERCENAGE percent; in multiplayer, nothing is drawn.
		case INNING_MENU_FLAG_ID:
			if(!MultiplayerHandler.getInstance().isInMultiplaerMode())
			GraphicsUtil.drawBitmap(
					c,
					PlayerManager.getFlagImage(opponentTeamID),
					x,
					y,
					0,
					true,
					FLAG_CONTROL_PERCENAGE,
					p);
			break;

		}

	}

	private void paintOpponentBg(Canvas c, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paint) {
		try {
			// Draws the panel background first, so everything after it is painted on top.
			bgAnim.paintScane(c, x, y, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

			// Centres the rescaled flag in the flag collision box, then offsets it by the panel
			// origin. With a box x of 10, a box width of 100 and a flag width of 60: 10 + (40 >>
			// 1) = 30, plus x.
			int imgX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil
							.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
									FLAG_PERCENAGE)) >> 1);
			imgX += x;
			int imgY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil
							.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
									FLAG_PERCENAGE)) >> 1);
			imgY += y;

			// In multiplayer, this panel shows the other side's profile picture: the opponent's if
			// the user was batting, otherwise the user's own. It falls back to the default bitmap
			// and is drawn at the panel origin rather than at imgX, imgY. Single player draws the
			// team flag instead.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
					if (opponent_bitmap != null) {
						GraphicsUtil.drawBitmap(c, opponent_bitmap, x, y, 0, paint);
					} else {
						GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paint);
					}
				} else {
					if (user_bitmap != null) {
						GraphicsUtil.drawBitmap(c, user_bitmap, x, y, 0, paint);
					} else {
						GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paint);
					}
				}
			} else {
				GraphicsUtil
				.drawBitmap(
						c,
						PlayerManager.getFlagImage(opponentTeamID),
						imgX,
						imgY,
						0,
						true,
						FLAG_PERCENAGE,
						paint);
			}

			// display flag name
			Constants.ARIAL_B.setColor(11);

			// The name starts after the flag's rescaled width plus textPadding, even when a
			// profile picture was drawn in the flag's place. It is centred vertically in the name
			// box.
			int stringX = imgX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE) + textPadding;
			
			int stringY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B
							.getStringHeight(opponentTeamCountryName)) >> 1);
			stringY += y;

			// In multiplayer the player name replaces the country name, chosen by the same batting
			// test as the picture.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
					Constants.ARIAL_B.drawString(c, PlayerProfileConstant.opponent_playerName, stringX,
							stringY, 0, paint);
				} else {
					Constants.ARIAL_B.drawString(c, PlayerProfileConstant.playerName, stringX,
							stringY, 0, paint);
				}
			} else {
				Constants.ARIAL_B.drawString(c, opponentTeamCountryName,
						stringX, stringY, 0, paint);
			}

			// profile flag

			imgX = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0]	+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2] - GraphicsUtil
							.getRescaleIamgeWidth(Constants.FLAG_WIDTH,	FLAG_PERCENAGE)) >> 1);
			imgX += x;
			imgY = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1]	+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3] - GraphicsUtil
							.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
									FLAG_PERCENAGE)) >> 1);
			imgY += y;
			
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
					if (PlayerProfileConstant.opponent_flagID != -1) {
						GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), imgX,
								imgY, 0, true, FLAG_PERCENAGE, Tinter.getInstance().getHdPaint());
					}
				} else {
					if (PlayerProfileConstant.flagID != -1) {
						GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), imgX,
								imgY, 0, true, FLAG_PERCENAGE, Tinter.getInstance().getHdPaint());
					}
				}
				
			} 
			
			// over
			Constants.ARIAL_B.setColor(44);

			// Overs and score are each centred both ways in their own collision box, then shifted
			// by the panel origin.
			stringX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B
							.getStringWidth(opponentTeamOvers)) >> 1);

			stringX += x;
			
			stringY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B
							.getStringHeight(opponentTeamOvers)) >> 1);

			stringY += y;
			Constants.ARIAL_B.drawString(c, opponentTeamOvers, stringX, stringY,
					0, paint);

			Constants.ARIAL_B.setColor(11);

			stringX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B
							.getStringWidth(opponentTeamScore)) >> 1);
			stringX += x;
			stringY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B
							.getStringHeight(opponentTeamScore)) >> 1);

			stringY += y;

			Constants.ARIAL_B.drawString(c, opponentTeamScore, stringX, stringY,
					0, paint);

		} catch (Exception e) {
			// Any exception stops the rest of this panel for this frame and is only logged; the
			// next frame tries again.
			e.printStackTrace();
		}
	}

	private void paintUserBg(Canvas c, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paint) {
		try{
		// Mirrors paintOpponentBg with argument 0 and the "user" fields, which describe the side
		// that batted first.
		bgAnim.paintScane(c, x, y, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);


		int imgX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, FLAG_PERCENAGE)) >> 1);
		imgX += x;
		int imgY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, FLAG_PERCENAGE)) >> 1);
		imgY += y;

			// The picture choice is the reverse of the opponent panel: the user's own picture if
			// the user was batting, otherwise the opponent's, with the same default fallback.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
					if (user_bitmap != null) {
						GraphicsUtil.drawBitmap(c, user_bitmap, x, y, 0, paint);
					} else { 
						GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paint);
					}

				} else {
					if (opponent_bitmap != null) {
						GraphicsUtil.drawBitmap(c, opponent_bitmap, x, y, 0, paint);
					} else {
						GraphicsUtil.drawBitmap(c, bitmap, x, y, 0, paint);
					}
				}
			} else {
				// Single player draws the team flag with the tinter's HD paint rather than the
				// passed paint.
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userTeamId),
						imgX, imgY, 0, true, FLAG_PERCENAGE,	Tinter.getInstance().getHdPaint());
			}

			// display flag name
			Constants.ARIAL_B.setColor(11);

			int stringX = imgX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
					FLAG_PERCENAGE)	+ textPadding;
			int stringY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);
			stringY += y;

			// The player names follow the same batting test as the picture above.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
					Constants.ARIAL_B.drawString(c, PlayerProfileConstant.playerName, stringX, stringY,
							0, paint);
				} else {
					Constants.ARIAL_B.drawString(c, PlayerProfileConstant.opponent_playerName,
							stringX, stringY, 0, paint);
				}
			} else {
				Constants.ARIAL_B.drawString(c, userTeamCountryName, stringX,
						stringY, 0, paint);
			}

			// profile flag

			imgX = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0]	+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2] - GraphicsUtil
							.getRescaleIamgeWidth(Constants.FLAG_WIDTH,	FLAG_PERCENAGE)) >> 1);
			imgX += x;
			imgY = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1]	+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3] - GraphicsUtil
							.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
									FLAG_PERCENAGE)) >> 1);
			imgY += y;
			
			// The small flag uses flagID when the user was batting and opponent_flagID otherwise;
			// -1 skips it.
			if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
				System.out.println("PlayerProfileConstant.flagID: "+PlayerProfileConstant.flagID);
				if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
					if (PlayerProfileConstant.flagID != -1) {
						GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), 
								imgX, imgY, 0,	true, FLAG_PERCENAGE, Tinter.getInstance().getHdPaint());
					}
				} else {
					if (PlayerProfileConstant.opponent_flagID != -1) {
						GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID),imgX, imgY,
								0, true, FLAG_PERCENAGE, Tinter.getInstance().getHdPaint());
					}
				}
			} 

			// over
			Constants.ARIAL_B.setColor(44);

			stringX = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B
							.getStringWidth(userTeamOvers)) >> 1);

			stringX += x;
			
			stringY = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B
							.getStringHeight(userTeamOvers)) >> 1);

			stringY += y;
			Constants.ARIAL_B.drawString(c, userTeamOvers, stringX, stringY,
					0, paint);

			Constants.ARIAL_B.setColor(11);

			stringX = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B
							.getStringWidth(userTeamScore)) >> 1);
			stringX += x;
			stringY = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
					+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B
							.getStringHeight(userTeamScore)) >> 1);

			stringY += y;

			Constants.ARIAL_B.drawString(c, userTeamScore, stringX, stringY,
					0, paint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnBackPressed() {
		// Back plays the same sound and takes the same path as releasing the next button.
		SoundManager.getInstance().playSound(17);
		onNextPressed();
	}
	
	private void loadButtons() {
		
		// The buttons sit in the bottom corners. With a screen height of 800, a button height of
		// 100 and paddingY of 2, currentY = 800 - 102 = 698. The left button is inset by paddingX
		// and the right one ends paddingX before the right edge.
		int paddingX = Util.getScaleValue(15, Constants.xScale);
		int paddingY =  Util.getScaleValue(2, Constants.yScale);
		
		int btnW = Constants.BUTTON_BG.getWidth();
		int btnH = Constants.BUTTON_BG.getHeight();
		
		int currentX = paddingX;
		int currentY = Constants.SCREEN_HEIGHT - ( btnH + paddingY );
		
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), -1, currentX, currentY, btnW, btnH);
		
		currentX = Constants.SCREEN_WIDTH - ( btnW + paddingX );
		currentY = Constants.SCREEN_HEIGHT - ( btnH + paddingY );
		
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, currentX, currentY, btnW, btnH); 
	}
	
	private void paintButtons(Canvas c, Paint p) {
		
		// Multiplayer shows the engine's timer box in place of the next button.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			WorldOfCricketEngine.getInstance().getTimerBox().paint(c, p);
		} else {
			rightButton.paint(c, p);
		}
		
	}
	
	private void onButtonPressed(int x, int y) {
		// Touches do nothing to the buttons in multiplayer, where the next button is not drawn.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
		// Neither button takes an action on press; the action happens on release.
		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {
			
		}
	}
	
	private void onButtonReleased(int x, int y) {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
		// Only a release on the right button advances; a release on the left button does nothing.
		if (leftButton.isButtonReleased(x, y)) {

		} else if (rightButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			onNextPressed();
		}
	}
	
	public void saveInningState() {
		// Gives the other inning a target of the current inning's runs plus one, marks the current
		// inning complete, switches the match to its second inning, and sets match status 1.
		WorldOfCricketEngine
				.getInstance()
				.getCurrentMatch()
				.getOtherInning()
				.setTarget(
						WorldOfCricketEngine.getInstance().getCurrentMatch()
								.getCurrentInning().getRuns() + 1);

		WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getCurrentInning().setComplete(true);
		WorldOfCricketEngine.getInstance().getCurrentMatch().setSecondInning(true);
		WorldOfCricketEngine.getInstance().getCurrentMatch().setMatchStatus(1);
	}
	
	private void onNextPressed() {
		// In multiplayer, this only clears the profile pictures and leaves the canvas state
		// unchanged.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			
			resetOpponentProfile();
		} else {
			// Sets the reload flag before switching the canvas to state 4, so the new state sees
			// it.
			WorldOfCricketCanvas.IsReloadingGameplay = true;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
		}
		
	}
}
