/*
 * Shows the end-of-series result screen over the series menu: a title, a country flag and a
 * won-the-series message, then moves the canvas to state 19. load() builds the control container
 * from the menu file and must run before reset(), which reads the current tour to choose texts and
 * palettes and prepares the start animations. update() plays the start animations of controls 2, 3
 * and 4 in that order, using three boolean flags as a step counter, and stamps holdTime when the
 * last one ends. paint() draws the screen, with confetti when the user won, and polls
 * OnBackPressed(), which changes state only after the hold time has passed and, on a win, the
 * confetti has finished.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class MatchSeriesVictoryMenu implements MenuInterface {

	/**
	 * Country whose flag paintCustomControl draws and whose name fills the message; on a draw it
	 * holds the user's team, since there is no winner.
	 */
	private int wonCountryId;
	/**
	 * When true, paint adds the confetti blast and isAllAnimOver also waits for every blast to be
	 * painted.
	 */
	boolean isUserWon = false;
	boolean isSeriesDraw = false;
	/**
	 * Scale percentage shared by paintCustomControl and the custom size getters, so the drawn flag
	 * and its reported size agree.
	 */
	public static final int MATCH_SERIES_MENU_FLAG_PER = 100;
	public static final int MATCH_SERIES_MENU_USER_FLAG_ID = 3;
	public static final int MATCH_SERIES_MENU_FLAG_IDEBTIFIER = 1602;

	private static MatchSeriesVictoryMenu instance;

	public static MatchSeriesVictoryMenu getInstance() {
		if (instance == null) {
			instance = new MatchSeriesVictoryMenu();
		}
		return instance;
	}

	@Override
	public void update() {

		// Title, flag and message start animations are played one after another.
		Control textControl = Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 2);
		Control seriesWinnerControl = Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				3);
		Control matchSeriesAfterVictoryText = Util.findControl(
				MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4);

		// Step one: the title animation has ended and no step is recorded yet, so the flag
		// animation on control 3 is started by resetting it, and the message on control 4 stays
		// marked over so it remains idle.
		if (textControl.getStartAnimation().isAnimationOver() && !TITTLE_CONTROL_ANIM_OVER && !FLAG_CONTROL_ANIM_OVER
				&& !MESSAGE_CONTROL_ANIM_OVER) {

			TITTLE_CONTROL_ANIM_OVER = true;
			Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
					2).getStartAnimation().setIsAnimationOver(true);
			Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
					3).getStartAnimation().reset();

			Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
					4).getStartAnimation().setIsAnimationOver(true);

		} else {

			// Step two: once the flag animation ends after the title step, the message animation
			// on control 4 is started.
			if (seriesWinnerControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER
					&& !FLAG_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER) {
				FLAG_CONTROL_ANIM_OVER = true;

				Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
						2).getStartAnimation().setIsAnimationOver(true);
				Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
						3).getStartAnimation().setIsAnimationOver(true);

				Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
						4).getStartAnimation().reset();
			} else {

				// Step three: the message has finished, so the time is recorded for
				// isAllAnimOver's hold; the MESSAGE flag keeps later frames from restamping
				// holdTime.
				if (matchSeriesAfterVictoryText.getStartAnimation().isAnimationOver()
						&& textControl.getStartAnimation().isAnimationOver() && TITTLE_CONTROL_ANIM_OVER
						&& FLAG_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER) {
					MESSAGE_CONTROL_ANIM_OVER = true;
					isAllStartAnimOver = true;
					holdTime = System.currentTimeMillis();
				}
			}
		}

	}

	@Override
	public void paint(Canvas c, Paint p) {
		// The series menu is painted first and dimmed with an alpha-160 tint, so this screen
		// appears as an overlay on top of it.
		MatchSeriesMenu.getInstance().paint(c, p);
		Tinter.getInstance().paintAplha(c, 160,
				Tinter.getInstance().getNormalPaint());
		MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().paintUI(c, p);

		// Confetti is drawn only on a user win, and only until every blast has been painted.
		if (isUserWon && !ConflityBlast.getInstace().isAllBlastPainted()) {
			ConflityBlast.getInstace().paint(c, p);
		}

		// Polled every frame; OnBackPressed does nothing until isAllAnimOver returns true, so the
		// screen leaves on its own after the hold.
		if (isAllStartAnimOver) {
			OnBackPressed();
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		// All touch input is forwarded to the container unchanged.
		MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().pointerPressed(x, y);

	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer().pointerReleased(x, y);
	}

	@Override
	public void load() {
		try {
			// Font slot 0 and image slot 0 are set before the menu file is parsed, and the
			// resource manager is cleared once the container is built.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is authored for 1280x800 and scaled to the actual screen size.
			MenuHandler.getInstance().setMatchSeriesVictoryMenuContainer(Util
					.loadContainer(
							GTantra.getFileByteData("/SeriesVictoryMenu.menuex",
									CricketGameActivity.getInstance()), 1280,
							800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

			Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer());
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();

		// Control 1 is the backdrop: a semi-transparent black fill (alpha 0x90) and an opaque
		// white border in both normal and selected states.
		Control menubg = Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 1);
		menubg.setBgColor(0x90000000);
		menubg.setSelectionBgColor(0x90000000);
		menubg.setBorderColor(0xff000000 | 0xffffff);
		menubg.setSelectionBorderColor(0xff000000 | 0xffffff);

		// The container is realigned again after the backdrop's colours change.
		Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer());
	}

	@Override
	public void unload() {
		// reset, update and paint all look up controls in this container, so none of them may run
		// again until load rebuilds it.
		MenuHandler.getInstance().setMatchSeriesVictoryMenuContainer(null);
	}

	/**
	 * Step flags for update's three-stage sequence; they only go from false to true until reset
	 * clears them.
	 */
	private boolean TITTLE_CONTROL_ANIM_OVER = false;
	private boolean FLAG_CONTROL_ANIM_OVER = false;
	private boolean MESSAGE_CONTROL_ANIM_OVER = false;
	/**
	 * Set by update's third step and read by paint and isAllAnimOver.
	 */
	private boolean isAllStartAnimOver = false;
	/**
	 * System time in ms at which the message animation ended.
	 */
	private long holdTime;
	/**
	 * Hold in ms after the last start animation before the screen may leave.
	 */
	long maxVisibleTime = 4000;

	@Override
	public void reset() {

		// In play mode state 3 the tour is cast to TestMatchSeriesTour, the only branch that can
		// report a draw; other modes cast to MatchSeriesTour and force isSeriesDraw to false, and
		// a tour of another type makes the cast throw.
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			isUserWon = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour())
					.isUserWonSeries();
			isSeriesDraw = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour())
					.isSeriesDraw();

			// On a draw the user's team supplies the flag.
			if (isSeriesDraw) {
				wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour())
						.getUserTeam();

			} else {
				wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour())
						.getWonSeriesCountryId();
			}

		} else {
			isUserWon = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour())
					.isUserWonSeries();
			wonCountryId = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour())
					.getWonSeriesCountryId();
			isSeriesDraw = false;

		}

		// Control 4 holds the message and control 2 the title; a draw blanks the message with a
		// single space and shows the draw title.
		TextControl seriesVictoryControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(), 4);

		if (isSeriesDraw) {

			seriesVictoryControl.setText(" ");
			seriesVictoryControl.setPallate(68);
			seriesVictoryControl.setSelectionPallate(68);

			TextControl matchVictoryText = (TextControl) Util.findControl(MenuHandler.getInstance()
					.getMatchSeriesVictoryMenuContainer(), 2);
			matchVictoryText.setPallate(67);
			matchVictoryText.setSelectionPallate(67);
			matchVictoryText.setText(StringConstant.SERIES_DRAW);

		} else {

			// The message is the upper-cased country name, a space, then the won-the-series
			// string.
			seriesVictoryControl.setText(PlayerManager.getCountryName(wonCountryId).toUpperCase() + " "
					+ StringConstant.won_the_Series);
			// A win and a loss use different palette pairs for the title and message; a draw
			// reuses the win palettes.
			if (isUserWon) {

				seriesVictoryControl.setPallate(68);
				seriesVictoryControl.setSelectionPallate(68);

				TextControl matchVictoryText = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getMatchSeriesVictoryMenuContainer(), 2);
				matchVictoryText.setPallate(67);
				matchVictoryText.setSelectionPallate(67);
				matchVictoryText.setText(StringConstant.victory);

			} else {

				seriesVictoryControl.setPallate(69);
				seriesVictoryControl.setSelectionPallate(69);

				TextControl matchVictoryText = (TextControl) Util.findControl(MenuHandler.getInstance()
						.getMatchSeriesVictoryMenuContainer(), 2);
				matchVictoryText.setPallate(66);
				matchVictoryText.setSelectionPallate(66);
				matchVictoryText.setText(StringConstant.YOU_LOST);

			}
		}

		// Clearing the step flags restarts update's sequence from the title step.
		TITTLE_CONTROL_ANIM_OVER = false;
		FLAG_CONTROL_ANIM_OVER = false;
		MESSAGE_CONTROL_ANIM_OVER = false;

		isAllStartAnimOver = false;

		// Confetti is prepared on every reset, though paint only shows it when the user won.
		ConflityBlast.getInstace().initSeriesBlast();

		// All three controls get the same timer and reverse settings before their animations are
		// reset.
		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				2).getStartAnimation().setMaxTimer(500f);

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				3).getStartAnimation().setMaxTimer(500f);

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				4).getStartAnimation().setMaxTimer(500f);

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				2).getStartAnimation().reset();

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				3).getStartAnimation().reset();

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				4).getStartAnimation().reset();

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				2).getStartAnimation().setReverse(true, 3);

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				3).getStartAnimation().setReverse(true, 3);

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				4).getStartAnimation().setReverse(true, 3);

		// After realignment only the title animation is restarted; the flag and message are marked
		// over, so update's first step waits on the title alone.
		Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer());

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				2).getStartAnimation().reset();

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				3).getStartAnimation().setIsAnimationOver(true);

		Util.findControl(MenuHandler.getInstance().getMatchSeriesVictoryMenuContainer(),
				4).getStartAnimation().setIsAnimationOver(true);
	}

	@Override
	public void paintCustomControl(Canvas c, int controlId, int identifier, int x, int y, int containerWidth,
			int containerHeight, Paint p) {

		switch (controlId) {
		// Control 3 is the flag slot; it draws wonCountryId's flag at the position the container
		// passes in.
		case MATCH_SERIES_MENU_USER_FLAG_ID:
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(wonCountryId), x, y, 0, true, MATCH_SERIES_MENU_FLAG_PER,p);			
			break;
		// The flag identifier draws nothing here; it is used only to report the custom size below.
		case MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			break;
		default:
			break;
		}
	}

	@Override
	public void OnBackPressed() {

		// Switches to canvas state 19 only when isAllAnimOver allows it, whether this is reached
		// by the back key or by paint's polling.
		if (isAllAnimOver()) {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(19);
		}
	}

	/**
	 * Returns true once the start animations are done and at least maxVisibleTime ms have passed
	 * since holdTime; on a win every confetti blast must also be painted. Example: if the message
	 * ends at 10000 ms, the check first passes at 14000 ms.
	 */
	private boolean isAllAnimOver() {

		if (isUserWon) {
			if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver) {

				if (System.currentTimeMillis() - holdTime >= maxVisibleTime) {
					return true;
				} else {
					return false;
				}

			} else {
				return false;
			}

		} else {
			if (isAllStartAnimOver) {

				if (System.currentTimeMillis() - holdTime >= maxVisibleTime) {
					return true;
				} else {
					return false;
				}

			} else {
				return false;
			}

		}

	}

	/**
	 * Gives the flag's rescaled height for identifier 1602 so the container can reserve space; any
	 * other identifier gets 0.
	 */
	public int getCustomHeight(int identifier) {
		switch (identifier) {
		case MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, MATCH_SERIES_MENU_FLAG_PER);

		default:
			break;
		}
		return 0;
	}

	/**
	 * Gives the flag's rescaled width for identifier 1602 in the same way; any other identifier
	 * gets 0.
	 */
	public int getCustomWidth(int identifier) {
		switch (identifier) {
		case MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, MATCH_SERIES_MENU_FLAG_PER);

		default:
			break;
		}
		return 0;
	}

}
