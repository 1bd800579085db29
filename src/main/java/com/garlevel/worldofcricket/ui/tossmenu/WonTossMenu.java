/*
 * Runs the screen shown after the user wins the toss. It builds its control container from a menu
 * layout file, sends touches to it, and draws the bat and bowl buttons and a flag itself. Each
 * press follows two steps: the container's event handler only plays a sound and raises a pressed
 * flag, and the next paint of that button draws it enlarged, clears the flag and then starts the
 * match. It sets who bats, copies the overs and difficulty from the current play mode's settings,
 * generates the match, reports analytics and switches the canvas to state 4. load must run before
 * reset, paint or input, because every method reads the container through MenuHandler and unload
 * sets it to null.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

/**
 * Only one instance is used, reached through getInstance. Its pressed flags and CountryId
 * therefore last across load and unload.
 */
public class WonTossMenu implements MenuInterface {

	
	/**
	 * These ids are looked up in the loaded container and compared with event sources and with
	 * paintCustomControl's controlId, so they must match the ids in the layout file.
	 */
	public static final int BATTING_CONTROL_ID = 5;
	public static final int BOWLING_CONTROL_ID = 6;
	public static final int FLAG_CONTROL_ID = 8;

	public static final int BATTING_CONTROL_INDENTIFIER = 504;
	public static final int BOWLING_CONTROL_INDENTIFIER = 505;
	public static final int FLAG_CONTROL_INDENTIFIER=503;

	
	/**
	 * Copied from Constants.USER_COUNTRY_ID only in reset, so the flag shows the user's country as
	 * it was at the last reset.
	 */
	int CountryId=0;
	private static WonTossMenu instance;

	/**
	 * Created on the first call and returned on every later call.
	 */
	public static WonTossMenu getInstance() {
		if (instance == null) {
			instance = new WonTossMenu();
		}
		return instance;
	}

	/**
	 * ARGB pairs giving the outer and inner colours passed to fillDoubleRectWithText for each
	 * button.
	 */
	int battingOuterColor = 0xffBD9019;
	int battingInnerColor = 0xffFFBC27;

	int bowlingOuterColor = 0xff2E3869;
	int bowlingInnerColor = 0xff3F498E;

	/**
	 * Reads Constants.yScale once, when the singleton is created, so a later change of scale does
	 * not alter this value.
	 */
	private int offset = Util.getScaleValue(4, Constants.yScale);

	/********************* TOSS MENUS ***************************/

	
	private boolean battingPressed = false;
	

	/**
	 * Like battingPressed, this is set by the event handler and cleared by the next paint of its
	 * control. A repeated event before that paint finds the flag already set and does not replay
	 * the sound.
	 */
	private boolean bowlingPressed = false;

	/**
	 * Nothing advances per frame. All state changes happen in the event handler and in
	 * paintCustomControl.
	 */
	@Override
	public void update() {

	}

	/**
	 * Centres the background by halving the leftover space. For example, a 1280 wide screen and a
	 * 1000 wide image give x = 280 >> 1 = 140.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG
				.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paint);

		MenuHandler.getInstance().getWonTossMenuContainer().paintUI(canvas, paint);
	}

	@Override
	public void pointerPressed(int x, int y) {

		// The container hit-tests the touch and raises events to the EventManager installed in
		// load.
		MenuHandler.getInstance().getWonTossMenuContainer().pointerPressed(x, y);

	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getWonTossMenuContainer().pointerDragged(x, y);

	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getWonTossMenuContainer().pointerReleased(x, y);

	}

	/**
	 * Back presses are ignored, so the menu stays open until bat or bowl is chosen.
	 */
	@Override
	public void OnBackPressed() {
	}

	@Override
	public void load() {

		try {
			// Font slot 0 and image slot 0 are set before the layout is parsed and cleared right
			// after it by ResourceManager.clear.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// The layout was designed at 1280x800 and is scaled to the actual screen size.
			MenuHandler.getInstance().setWonTossMenuContainer(
					Util.loadContainer(GTantra.getFileByteData("/wonTossScreen.menuex", CricketGameActivity.getInstance()), 1280,
							800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

			// Exceptions thrown while loading or wiring the container are caught below and not
			// rethrown, and execution goes on to the styling steps.
			MenuHandler.getInstance().getWonTossMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Event ids 4 and 0 are handled the same way. Any other id, or a source other
					// than the two buttons, is ignored.
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						switch (event.getSource().getId()) {

						case BATTING_CONTROL_ID:
							if (!battingPressed) {
								SoundManager.getInstance().playSound(17);
								battingPressed = true;
							}
							break;

						case BOWLING_CONTROL_ID:
							if (!bowlingPressed) {
								SoundManager.getInstance().playSound(17);
								bowlingPressed = true;
							}
							break;

						
						}

					}
				}
			});

		} catch (Exception e) {
			

		}

		ResourceManager.getInstance().clear();

		// Control 2 gets fixed colours for both its normal and selected states, so selecting it
		// does not change how it looks.
		Control headerControl = Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), 2);
		headerControl.setBgColor(0xff353D6B);
		headerControl.setSelectionBgColor(0xff353D6B);
		headerControl.setBorderColor(0xffffffff);
		headerControl.setSelectionBorderColor(0xffffffff);
		headerControl.setBgType(2);
		
		Control team_Container = Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), 4);
		team_Container.setBorderColor(0xffffffff);
		// 0x90 alpha gives a partly transparent black panel behind control 4.
		team_Container.setBgColor(0x90000000);
		team_Container.setSelectionBgColor(0x90000000);

		// Run after the styling so the container lays its controls out again.
		Util.reallignContainer(MenuHandler.getInstance().getWonTossMenuContainer());

	}

	@Override
	public void unload() {
		// After this, load must run again before any other method, since each one reads the
		// container.
		MenuHandler.getInstance().setWonTossMenuContainer(null);
	}

	@Override
	public void reset() {
		CountryId=Constants.USER_COUNTRY_ID;
		
		// Only in FTUE state 3, this passes the batting control's on-screen position and size to
		// FtueManager and turns FTUE input on.
		if (FtueManager.getInstance().isFtueOn()) {
			if (FtueManager.getInstance().getCurrentFtueState() == 3) {
				Control battingControl = Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), BATTING_CONTROL_ID);
				int ftueX = Util.getActualX(battingControl);
				int ftueY = Util.getActualY(battingControl);
				int ftueWidth = battingControl.getWidth();
				int ftueHeight = battingControl.getHeight();
				FtueManager.getInstance().setFtueBlockSize(ftueX, ftueY, ftueWidth, ftueHeight);
				FtueManager.getInstance().setFtueInputEnable(true);
			}
		}

		// The header text is set on every reset and the container is realigned afterwards.
		TextControl headerText = (TextControl) Util.findControl(MenuHandler.getInstance().getWonTossMenuContainer(), 3);
		headerText.setPallate(0);
		headerText.setSelectionPallate(0);
		headerText.setText(StringConstant.Hurry_You_won_the_toss);
		Util.reallignContainer(MenuHandler.getInstance().getWonTossMenuContainer());
	}

	@Override
	public void paintCustomControl(Canvas canvas, int controlId, int groupId, int x, int y, int width, int height,
			Paint paint) {
		switch (controlId) {
		
		
		case BATTING_CONTROL_ID:

			// A pressed button is drawn enlarged once, then the match is set up and started
			if (battingPressed) {
				canvas.save();
				// Scales by 10% around the control's centre. For x = 100 and width = 200, the
				// pivot is at 200, so the button grows about 10 pixels on each side. save and
				// restore keep the scale from affecting later drawing.
				canvas.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.BAT, Constants.ARIAL_B, 31, x, y, width, height,
						offset, battingOuterColor, battingInnerColor, canvas, paint);
				canvas.restore();
				// The flag is cleared before the match setup, so that setup runs for only one
				// paint per press.
				battingPressed = false;
				Constants.IS_USER_BATTING = true;
				// Modes 0 and 3 both read the quick play settings and differ only in the title.
				// Mode 1 reads the current tournament's settings and leaves the title as it is.
				// Any other mode skips this block but still reports analytics and changes state.
				if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
					// Balls are overs times 6; for example, a 5 over setting gives TOTAL_BALLS =
					// 30.
					Constants.TOTAL_BALLS = (MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6);

					Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getDifficultylevel();
					
					
					Constants.CURRENT_MATCH_TITLE=StringConstant.QUICK_PLAY.toUpperCase();
					WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();

				}else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					Constants.TOTAL_BALLS = (MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6);

					Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getDifficultylevel();
					
					
					Constants.CURRENT_MATCH_TITLE=StringConstant.TEST_MATCH.toUpperCase();
					WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();

				} else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
					Constants.TOTAL_BALLS = (TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
							.getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
									.getMatchOverCountIndex()) * 6);

					Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament()
							.getMatchSettingInformation().getDifficultylevel();
					TournamentDiseigner.getCurrentTournament().generateNextTournamentMatch();
				}
				// Sent after generation so the country ids and ball count are final. The second
				// boolean is true here and false in the bowling branch, matching IS_USER_BATTING.
				CustomAnalytics.StartMatchAfterToss(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), 
						Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID, Constants.TOTAL_BALLS / 1, 
						Constants.CURRENT_MATCH_DIFFICULTY, CustomAnalytics.getSeries(Constants.CURRENT_PLAY_MODE_STATE), true, true, FlurryAnalyticsData.getInstance().getMatchesPlayed());
				// The canvas state changes last, after every match value has been set.
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.BAT, Constants.ARIAL_B, 31, x, y, width, height,
						offset, battingOuterColor, battingInnerColor, canvas, paint);
			}
			break;
		case BOWLING_CONTROL_ID:

			// Same as the batting branch, except that the label and colours differ and
			// IS_USER_BATTING becomes false.
			if (bowlingPressed) {
				canvas.save();
				canvas.scale(1.1f, 1.1f, x + (width >> 1), y + (height >> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.BOWLING, Constants.ARIAL_B, 0, x, y,
						width, height, offset, bowlingOuterColor, bowlingInnerColor, canvas, paint);
				canvas.restore();
				bowlingPressed = false;
				Constants.IS_USER_BATTING = false;
				if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
					Constants.TOTAL_BALLS = (MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6);

					Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getDifficultylevel();
					Constants.CURRENT_MATCH_TITLE=StringConstant.QUICK_PLAY.toUpperCase();
					WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();

				}else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					Constants.TOTAL_BALLS = (MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex()) * 6);

					Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation()
							.getDifficultylevel();
					Constants.CURRENT_MATCH_TITLE=StringConstant.TEST_MATCH.toUpperCase();
					WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
					
				} else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
					Constants.TOTAL_BALLS = (TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
							.getOversByIndex(TournamentDiseigner.getCurrentTournament().getMatchSettingInformation()
									.getMatchOverCountIndex()) * 6);

					Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament()
							.getMatchSettingInformation().getDifficultylevel();
					TournamentDiseigner.getCurrentTournament().generateNextTournamentMatch();
				}
				CustomAnalytics.StartMatchAfterToss(Constants.CURRENT_PLAY_MODE_STATE, CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE), 
						Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID, Constants.TOTAL_BALLS / 1, 
						Constants.CURRENT_MATCH_DIFFICULTY, CustomAnalytics.getSeries(Constants.CURRENT_PLAY_MODE_STATE), true, false, FlurryAnalyticsData.getInstance().getMatchesPlayed());
				
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);

			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.BOWLING, Constants.ARIAL_B, 0, x, y,
						width, height, offset, bowlingOuterColor, bowlingInnerColor, canvas, paint);
			}
			break;
	
		case FLAG_CONTROL_ID:
			// Draws the flag unscaled at the control's top-left corner, using the country captured
			// in reset.
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(CountryId), x, y, 0, paint);
			break;

		}
	}

}
