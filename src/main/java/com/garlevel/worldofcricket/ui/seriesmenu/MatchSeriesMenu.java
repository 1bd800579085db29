/*
 * Drives the match-series screen: load builds its container from the SeriesMenu layout file,
 * restyles a few controls by id and places the back and next buttons. reset then fills in the
 * title, both country names and one custom control per series match from the engine's current
 * tour. If that tour is complete, reset switches the canvas to state 20, once until setResultShown
 * clears the guard. The container lives in MenuHandler, so load must run before reset, paint or
 * touch handling, and unload drops it. Flag controls in the layout call back into
 * paintCustomControl and getCustomWidth/getCustomHeight through the singleton.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class MatchSeriesMenu implements MenuInterface {

	/**
	 * Size of each per-match control that reset adds: 280 by 290 units, scaled to the screen by
	 * the x and y scale factors.
	 */
	private int totalWidth = Util.getScaleValue(280, Constants.xScale);
	private int totalHeight = Util.getScaleValue(290, Constants.yScale);

	/**
	 * Identifier a custom control passes to getCustomWidth/getCustomHeight to get the flag size;
	 * the PER value (100) is the rescale percentage handed to GraphicsUtil.
	 */
	public static final int MATCH_SERIES_MENU_FLAG_IDEBTIFIER = 1601;
	public static final int MATCH_SERIES_MENU_FLAG_PER = 100;

	/**
	 * Custom control ids checked in paintCustomControl: 7 draws the user's flag, 10 the
	 * opponent's.
	 */
	public static final int MATCH_SERIES_MENU_USER_FLAG_ID = 7;
	public static final int MATCH_SERIES_MENU_OPP_FLAG_ID = 10;

	/**
	 * Team ids of the current match, set in reset and read when flags are painted; they stay 0
	 * until reset succeeds.
	 */
	int userCountryId = 0;
	int oppCountryId = 0;

	private static MatchSeriesMenu instance;

	/**
	 * Lazily created and not synchronized; the generic custom controls reach this menu through it.
	 */
	public static MatchSeriesMenu getInstance() {

		if (instance == null) {
			instance = new MatchSeriesMenu();
		}
		return instance;
	}

	@Override
	public void update() {

	}

	/**
	 * Stops reset from switching to state 20 again after a completed tour has already done so
	 * once.
	 */
	private boolean isResultShown = false;
	@Override
	public void paint(Canvas canvas, Paint paintObject) {
		// Centres the background: a 1280-wide screen and a 1000-wide image give x = 280 >> 1 =
		// 140.
		GraphicsUtil.drawBitmap(canvas,
			Constants.MENU_BG.getImage(),
				(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth())>>1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight())>>1,
				0, paintObject);

		MenuHandler.getInstance().getMatchSeriesMenuContainer().paintUI(canvas, paintObject);

	
		paintButtons(canvas, paintObject);
	}

	@Override
	public void pointerPressed(int x, int y) {

		// The container gets the touch before the buttons are hit-tested.
		MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerPressed(x, y);

		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {

		MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerDragged(x, y);

	}

	@Override
	public void pointerReleased(int x, int y) {

		MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerReleased(x, y);

		onButtonReleased(x, y);
	}

	@Override
	public void load() {


		loadButtons();

		try {
			// Font and image slot 0 are set only for the layout load and are cleared again
			// straight after it.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			// The layout is loaded with 1280 by 800 passed alongside the real screen size; any
			// exception during loading is ignored.
			MenuHandler.getInstance().setMatchSeriesMenuContainer(Util.loadContainer(GTantra.getFileByteData("/SeriesMenu.menuex",
					CricketGameActivity.getInstance()), 1280, 800 , Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
		}

		ResourceManager.getInstance().clear();
		// Controls 2, 3 and 4 are restyled. Control 2 gets a solid colour with background type 2,
		// while 3 and 4 get translucent black (alpha 0x90). All three get a white border, and
		// their selection colours match the normal ones.
		Control control = Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 2);
		control.setBgColor(0xff353D6B);
		control.setSelectionBgColor(0xff353D6B);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 3);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		control = Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 4);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);


		// Re-aligns the container after the style changes.
		Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesMenuContainer());
	}

	@Override
	public void unload() {
		// After this, load must run again before the screen can be painted or reset.
		MenuHandler.getInstance().setMatchSeriesMenuContainer(null);
	}

	@Override
	public void reset() {
		try {

			// Any exception here, for example from a missing tour or match, stops the rest of
			// reset without notice.
			userCountryId = WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getUserTeamId();
		    oppCountryId = WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getOpponentTeamId();

		    TextControl textControl=(TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 13);
		    textControl.setPallate(9);
		    textControl.setSelectionPallate(9);
		    // Play mode 3 is a test series: the title reads with TEST_MATCH and the tour is cast
		    // to TestMatchSeriesTour below; other modes use MATCH and MatchSeriesTour. Example
		    // title: "<MATCH> <SERIES> - AAA VS BBB".
		    if(Constants.CURRENT_PLAY_MODE_STATE==3){
		    	textControl.setText(StringConstant.TEST_MATCH+" "+StringConstant.SERIES+" - "+PlayerManager.getCountryShortName(userCountryId).toUpperCase()+" VS "+PlayerManager.getCountryShortName(oppCountryId).toUpperCase());
		    }else{
		    	textControl.setText(StringConstant.MATCH+" "+StringConstant.SERIES+" - "+PlayerManager.getCountryShortName(userCountryId).toUpperCase()+" VS "+PlayerManager.getCountryShortName(oppCountryId).toUpperCase());		   
		    }
		    
		    textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 8);
			textControl.setPallate(10);
			textControl.setSelectionPallate(10);
			textControl.setText(PlayerManager.getCountryName(userCountryId).toUpperCase());

			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 11);
			textControl.setPallate(10);
			textControl.setSelectionPallate(10);
			textControl.setText(PlayerManager.getCountryName(oppCountryId).toUpperCase());		
			
			textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getMatchSeriesMenuContainer(), 12);
			textControl.setPallate(54);
			textControl.setSelectionPallate(54);
			textControl.setText(StringConstant.VS);

			ScrollableContainer container = (ScrollableContainer) Util.findControl(
					MenuHandler.getInstance().getMatchSeriesMenuContainer(), 5);
			// The list is emptied first, so repeated resets do not duplicate match entries.
			container.removeAll();
			if(Constants.CURRENT_PLAY_MODE_STATE==3){
				int totalMatchs = ((TestMatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches();
				for (int i = 0; i < totalMatchs; i++) {
					// Each control gets its match index i from 0 to totalMatches - 1 plus both
					// team ids, so a 3-match tour yields 3 controls of totalWidth by totalHeight.
					MatchSeriesMatchCustomControl matchCustomControl = new MatchSeriesMatchCustomControl(i, totalWidth, totalHeight,userCountryId,oppCountryId);
					matchCustomControl.setWidth(totalWidth);
					matchCustomControl.setHeight(totalHeight);
					matchCustomControl.setBorderColor(0xffffffff);
					container.addChildren(matchCustomControl);
				}
				// Re-aligns after adding the children so the scrollable list lays them out.
				Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesMenuContainer());
				// State 20 is the one in which the generic custom control paints through
				// MatchSeriesVictoryMenu.
				if(((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && !isResultShown){
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(20);
					isResultShown = true;
				}
					
			}else{
				int totalMatchs = ((MatchSeriesTour)WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches();
				for (int i = 0; i < totalMatchs; i++) {
					MatchSeriesMatchCustomControl matchCustomControl = new MatchSeriesMatchCustomControl(i, totalWidth, totalHeight,userCountryId,oppCountryId);
					matchCustomControl.setWidth(totalWidth);
					matchCustomControl.setHeight(totalHeight);
					matchCustomControl.setBorderColor(0xffffffff);
					container.addChildren(matchCustomControl);
				}
				Util.reallignContainer(MenuHandler.getInstance().getMatchSeriesMenuContainer());
				if(((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && !isResultShown){
					  WorldOfCricketCanvas.setWorldOfCricketCanvasState(20);
					isResultShown = true;
				}
			}
			
		} catch (Exception e) {
		}
	}

	/**
	 * Passing false allows the next reset of a completed tour to switch to state 20 again.
	 */
	public void setResultShown(boolean isResultShown) {
		this.isResultShown = isResultShown;
	}

	@Override
	public void paintCustomControl(Canvas canvas, int id, int identifier, int x,
			int y, int preffredWidth, int prefferedHeight, Paint paintObject) {
		// Ids other than 7 and 10 draw nothing; flags are drawn at 100.0F scale at the given x and
		// y.
		switch (id) {
		case MATCH_SERIES_MENU_USER_FLAG_ID: {				
			
			GraphicsUtil.drawBitmap(canvas,PlayerManager.getFlagImage(userCountryId),
					x, y, 0, true, 100.0F, paintObject);

		}
			break;
		case MATCH_SERIES_MENU_OPP_FLAG_ID: {				
			
			GraphicsUtil.drawBitmap(canvas,PlayerManager.getFlagImage(oppCountryId),
					x, y, 0, true, 100.0F, paintObject);

		}
			break;
		}

	}

	// ======================================================================================
	// Buttons :-
	// ======================================================================================

	Button leftButton = new Button();
	Button rightButton = new Button();

	/**
	 * Both buttons sit on the bottom edge. With a button height of 80, a scaled y padding of 5 and
	 * a screen height of 800, y = 800 - 85 = 715. The left button is inset by the scaled x
	 * padding; the right one is at screen width - (width + padding).
	 */
	private void loadButtons() {
		int xPadding = Util.getScaleValue(15, Constants.xScale);
		int yPadding = Util.getScaleValue(5, Constants.yScale);
		int width = Constants.BUTTON_BG.getWidth();
		int height = Constants.BUTTON_BG.getHeight();

		int x = xPadding;
		int y = Constants.SCREEN_HEIGHT - (height + yPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.BACK.getImage(), -1, x, y, width, height);

		x = Constants.SCREEN_WIDTH - (width + xPadding);
		y = Constants.SCREEN_HEIGHT - (height + yPadding);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.NEXT.getImage(), -1, x, y, width, height);
	}

	/**
	 * Only the back button is drawn.
	 */
	private void paintButtons(Canvas canvas, Paint paintObject) {
		leftButton.paint(canvas, paintObject);

	}

	private void onButtonPressed(int x, int y) {

		if (leftButton.isButtonPressed(x, y)) {

		} else if (rightButton.isButtonPressed(x, y)) {

		}

	}

	private void onButtonReleased(int x, int y) {

		// Releasing the back button plays sound 17 and then acts like the device back key.
		if (leftButton.isButtonReleased(x, y)) {

			SoundManager.getInstance().playSound(17);

			OnBackPressed();

		} else if (rightButton.isButtonReleased(x, y)) {

		}

	}
	//OnBackBtn
	@Override
	public void OnBackPressed() {
		// When the series is complete, the current tour is cleared and the saved data for this
		// play mode is deleted. Every path ends in canvas state 2.
		if(Constants.CURRENT_PLAY_MODE_STATE==3){
			if(((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete())
			{
				WorldOfCricketEngine.getInstance().setCurrentTour(null);
				WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			}
		}else if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()) {
			WorldOfCricketEngine.getInstance().setCurrentTour(null);
			WorldOfCricketEngine.deleteTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
		}

		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
	}
	/**
	 * Only the flag identifier has a size, the flag height rescaled at 100 percent; any other
	 * identifier gives 0, as in getCustomWidth.
	 */
	public int getCustomHeight(int identifier) {
		 switch (identifier) {
		case MATCH_SERIES_MENU_FLAG_IDEBTIFIER: {
			return GraphicsUtil.getRescaleIamgeHeight(
					Constants.FLAG_HEIGHT, MATCH_SERIES_MENU_FLAG_PER);

		}

		}
		return 0;
		
	}
	public int getCustomWidth(int identifier) {
		switch (identifier) {

		case MATCH_SERIES_MENU_FLAG_IDEBTIFIER: {
			return GraphicsUtil.getRescaleIamgeWidth(
					Constants.FLAG_WIDTH, MATCH_SERIES_MENU_FLAG_PER);

		}
			
		}
		return 0;
	}

}
