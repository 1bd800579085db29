/*
 * Shows the tournament standings screen as one shared instance, with a table per pool and a switch
 * between the two pools. load must run first: it places the back and next buttons, measures the
 * row size from the title animation, parses the layout container and restyles its controls. reset
 * then sets the title, picks the starting pool and calls addControls, which rebuilds every table
 * row from the current tournament's teams. Pointer input goes to the container first and then to
 * the buttons, and releasing the back button moves the game canvas to state 15.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

import java.util.ArrayList;
import java.util.Collections;

public class StandingsMenu implements MenuInterface {
	public static int ANIM_ID_FOR_TITLE = 3;
	public static int ANIM_ID_FOR_INFO = 4;
	public static final int STANDINGS_MENU_POOL_A_IDNTIFIER = 1401;
	public static final int STANDINGS_MENU_POOL_B_IDNTIFIER = 1402;
	private static StandingsMenu instance;
	public static int[] CONTAINER_RECT = new int[4];

	final static public int POOL_A = 0;
	final static public int POOL_B = 1;
	int tittleTotalWidth;
	int tittleTotalHeight;

	/**
	 * Starts at -1, which matches neither pool, so the first setCurrent_Pool call always updates
	 * the panel visibility.
	 */
	private int current_Pool = -1;
	/**
	 * Scratch rectangles that addControls fills from animation collision rects, first for the
	 * header columns and then for the team columns; every row copies them when it is built.
	 */
	int[] countryName = new int[4];
	int[] match = new int[4];
	int[] win = new int[4];
	int[] lose = new int[4];
	int[] tie = new int[4];
	int[] points = new int[4];

	public static int[] TEXT_RECT_IDS = { 46, 47, 48, 49, 2, 3, 5, 4, 21, 22, 24, 23, 6, 7, 25, 26, 20, 27, 40 };
	public static String[] TEXT_RECT_DATA = new String[TEXT_RECT_IDS.length];

	public static int[][] TEXT_RECT = new int[TEXT_RECT_IDS.length][4];

	Button leftButton = new Button();
	Button rightButton = new Button();

	/**
	 * Created on the first call and then reused; StandingsMenuButtonCustomCtrl reads the current
	 * pool through this instance while it paints.
	 */
	public static StandingsMenu getInstance() {
		if (instance == null)
			instance = new StandingsMenu();
		return instance;
	}

	@Override
	public void update() {
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Centres the background with a halving shift, e.g. a 1280-wide screen and a 1000-wide
		// image give x = 140.
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_BG.getImage(),
				(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paint);
		MenuHandler.getInstance().getStandingMenuContainer().paintUI(canvas, paint);
		paintButtons(canvas, paint);
	}

	@Override
	public void pointerPressed(int x, int y) {
		// The container sees the press before the buttons, so its controls react even when the
		// touch also lands on a button.
		MenuHandler.getInstance().getStandingMenuContainer().pointerPressed(x, y);
		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getStandingMenuContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getStandingMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);
	}

	@Override
	public void load() {
		loadButtons();
		int[] tempRect = new int[4];
		// Collision rect 80 of the title animation gives the width and height used for every row
		// that addControls builds, header and team rows alike.
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(ANIM_ID_FOR_TITLE, tempRect, 80);
		tittleTotalWidth = tempRect[2];
		tittleTotalHeight = tempRect[3];
		loadContainer();
		// These lookups need the container that loadContainer has just stored, so the order of the
		// two calls matters.
		Control control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 7);
		control2.setBgColor(0xff35d36b);
		control2.setSelectionBgColor(0xff35d36b);
		control2.setBorderColor(0xff35d36b);
		control2.setSelectionBorderColor(0xff35d36b);
		control2.setBgType(2);

		// Controls 11 and 13 are the two panels that setCurrent_Pool shows and hides; both get a
		// background with alpha 0x7f, about half opaque.
		control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 11);
		control2.setBgColor(0x7f090c05);
		control2.setSelectionBgColor(0x7f090c05);
		control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 13);
		control2.setBgColor(0x7f090c05);
		control2.setSelectionBgColor(0x7f090c05);

		control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 9);
		control2.setBgColor(0xf7090c05);
		control2.setSelectionBgColor(0xf7090c05);
		control2.setBorderColor(0xffffffff);
		control2.setSelectionBorderColor(0xffffffff);

		Container cont = (Container) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 1);
		Container cont1 = (Container) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 11);
		// The "lres" and "mres" resource sets get wider width weights (100 and 96) than the other
		// sets (90 and 82).
		if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres")) {
			cont.setWidthWeight(100);
			cont1.setWidthWeight(96);
		} else {
			cont.setWidthWeight(90);
			cont1.setWidthWeight(82);
		}

		// A realignment is needed so the new width weights take effect in the layout.
		Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());
	}

	private void loadContainer() {
		try {
			// Font slot 0 and image slot 0 are set before the layout is parsed and cleared
			// afterwards, so the parser resolves its resources from these values only while it
			// runs.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is designed for 1280x800 and scaled to the real screen size.
			MenuHandler.getInstance().setStandingMenuContainer(
					Util.loadContainer(GTantra.getFileByteData("/standings.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getStandingMenuContainer().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {

					// Only events with ids 4 and 0 switch the pool: source 5 selects pool A and
					// source 6 selects pool B, each with sound 17.
					if (event.getEventId() == 4 || event.getEventId() == 0) {

						// In tournament states 3 and 4 pool switching is ignored; these are the
						// same states in which reset hides control 9 and forces pool A.
						if (Constants.CURRENT_TOURNAMENT_STATE == 3
								|| Constants.CURRENT_TOURNAMENT_STATE == 4) {

						} else {
							switch (event.getSource().getId()) {
							case 5:
								SoundManager.getInstance().playSound(17);
								setCurrent_Pool(POOL_A);
								break;
							case 6:
								SoundManager.getInstance().playSound(17);

								setCurrent_Pool(POOL_B);
								break;

							default:
								break;
							}
						}
					}
				}
			});
		} catch (Exception e) {

		}
		Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());
		ResourceManager.getInstance().clear();
	}

	@Override
	public void unload() {
		// Dropping the container means load must run again before reset, setCurrent_Pool or paint,
		// since each of them looks controls up in it.
		MenuHandler.getInstance().setStandingMenuContainer(null);

	}

	@Override
	public void reset() {
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(),
				8);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.STANDINGS);
		// Resetting to -1 makes the following setCurrent_Pool call differ from the stored value,
		// so panel visibility is always reapplied even if the pool is the same as last time.
		current_Pool =-1;
		Control control2= Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 9);
		if(Constants.CURRENT_TOURNAMENT_STATE==3||Constants.CURRENT_TOURNAMENT_STATE==4){
			setCurrent_Pool(POOL_A);
			control2.setVisible(false);
			
		}else{
			control2.setVisible(true);
			int countrryId=TournamentDiseigner.getCurrentTournament().getUserCountryId();
			// Opens on the pool that holds the user's country: a pool A index of -1 means the
			// country is not in pool A, so pool B is shown.
			if(TournamentDiseigner.getCurrentTournament().getPool_A_Team_Index(countrryId)!=-1){
				setCurrent_Pool(POOL_A);
			}else{
				setCurrent_Pool(POOL_B);

			}
		}

		// Rows are rebuilt here, so standings changed since the last reset appear only after
		// another reset.
		addControls();
		Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());

	}

	public void setCurrent_Pool(int current_Mode) {
		// Visibility changes only when the pool actually changes: pool A shows panel 11 and hides
		// 13, and pool B does the reverse.
		if (current_Pool != current_Mode) {
    switch (current_Mode) {
		case POOL_A:
			Control control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 11);
			control2.setVisible(true);
			control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 13);
			control2.setVisible(false);

			break;
		case POOL_B:
			control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 11);
			control2.setVisible(false);
			control2 = Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), 13);
			control2.setVisible(true);
			break;

		default:
			break;
		}}
		// The value is stored even when it is neither pool; in that case no visibility change is
		// made.
		this.current_Pool = current_Mode;
	}

	public int getCurrent_Pool() {
		return current_Pool;
	}

	private void addControls() {

		// Column rects 67 to 73 of the title animation lay out the header row.
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_TITLE, countryName, 67);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_TITLE, match, 68);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_TITLE, win, 70);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_TITLE, lose, 71);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_TITLE, tie, 72);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_TITLE, points, 73);

		ScrollableContainer scrollable = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(),
				12);
		// Clearing first keeps repeated resets from adding duplicate rows.
		scrollable.removeAll();
		StandingsMenuCustomCtrl ScheduleCustomControl = new StandingsMenuCustomCtrl(-1, tittleTotalWidth, tittleTotalHeight, countryName, match, win, lose, tie, points,
				null);
		scrollable.addChildren(ScheduleCustomControl);
		scrollable = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(),
				14);
		scrollable.removeAll();
		ScheduleCustomControl = new StandingsMenuCustomCtrl(-1, tittleTotalWidth, tittleTotalHeight, countryName, match, win, lose, tie, points, null);
		scrollable.addChildren(ScheduleCustomControl);
		// The same arrays can be overwritten for the team columns because each header row has
		// already copied its values in its constructor.
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_INFO, countryName, 74);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_INFO, match, 75);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_INFO, win, 76);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_INFO, lose, 77);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_INFO, tie, 78);
		AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect( ANIM_ID_FOR_INFO, points, 79);

		scrollable = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(),
				20);
		scrollable.removeAll();
		// Sorting copies leaves the tournament's own pool lists in their order; the rows follow
		// Team's natural ordering.
		ArrayList<Team> sorted_StrList = new ArrayList<>();
		ArrayList<Team> sorted_StrList_B = new ArrayList<>();

		sorted_StrList.addAll(TournamentDiseigner.getCurrentTournament().getPool_A_Teams());
		sorted_StrList_B.addAll(TournamentDiseigner.getCurrentTournament().getPool_B_Teams());
		Collections.sort(sorted_StrList);
		Collections.sort(sorted_StrList_B);
		StandingsMenuCustomCtrl ScheduleCustomControl1;

		// Every pool A team row gets id 1000 and every pool B row id 2000; any id other than -1
		// makes a row draw team data.
		for (int index = 0; index < sorted_StrList.size(); index++) {
			ScheduleCustomControl1 = new StandingsMenuCustomCtrl(1000, tittleTotalWidth, tittleTotalHeight,
					countryName, match, win, lose, tie, points, sorted_StrList.get(index));
			scrollable.addChildren(ScheduleCustomControl1);

		}

		scrollable = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(),
				15);
		scrollable.removeAll();
		for (int index = 0; index < sorted_StrList_B.size(); index++) {
			ScheduleCustomControl1 = new StandingsMenuCustomCtrl(2000, tittleTotalWidth, tittleTotalHeight,
					countryName, match, win, lose, tie, points, sorted_StrList_B.get(index));
			scrollable.addChildren(ScheduleCustomControl1);

		}

		Util.reallignContainer(MenuHandler.getInstance().getStandingMenuContainer());
	}

	@Override
	public void paintCustomControl(Canvas canvas, int classCode, int id, int x, int y, int width, int height, Paint paint) {

	}

	private void loadButtons() {

		// Padding of 15 and 5 is scaled to the screen, e.g. on an 800-high screen with a 60-high
		// button and a padding of 5, both buttons sit at y = 735.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);   
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale); 
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		// Back button
		int buttonX = (buttonXPadding);
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		// Next button
		int buttonX1 = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		int buttonY1 = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX1,
				buttonY1, buttonW, buttonH);
	}

	private void paintButtons(Canvas canvas, Paint paint) {
		leftButton.paint(canvas, paint);

	}

	private void onButtonPressed(int xPos, int yPos) {
		// The next button is tested only when the back button did not take the press.
		if (!leftButton.isButtonPressed(xPos, yPos)) {
			rightButton.isButtonPressed(xPos, yPos);
		}
	}

	private void onButtonReleased(int xPos, int yPos) {
		// A release on the back button plays sound 17 and leaves through OnBackPressed, the same
		// path as the device back key.
		if (leftButton.isButtonReleased(xPos, yPos)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		} else if(rightButton.isButtonReleased(xPos, yPos)) {
		}
	}

	@Override
	public void OnBackPressed() {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
		
	}
}
