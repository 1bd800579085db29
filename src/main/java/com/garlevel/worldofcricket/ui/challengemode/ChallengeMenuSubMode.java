/*
 * Runs a singleton menu screen that lists the challenge matches of one world cup as cards inside a
 * scrollable container built from a menu layout file. load positions the back and next buttons,
 * fetches two arrow animations, loads the container and styles its controls by ID. reset must run
 * after load, because it rewinds those animations and fills in the title texts and the match
 * cards. Touch events go to the container first, then to swipe tracking and the buttons. A
 * horizontal drag of 5 pixels or more sets flags that make paintCustomControl play the matching
 * arrow animation until 1500 ms after the last such drag.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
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
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class ChallengeMenuSubMode implements MenuInterface {

	public static final int ARROW_CONTROL_INDENTIFIER = 601;
	public static final int FLAG_CONTROL_INDENTIFIER = 602;

	/**
	 * These IDs are compared with the identifier argument of paintCustomControl to choose which
	 * custom control to draw.
	 */
	public static final int LEFT_ARROW_CONTROL_ID =9;
	public static final int RIGHT_ARROW_CONTROL_ID = 10;
	public static final int FLAG_CONTROL_ID = 11;

	/**
	 * Passed to GraphicsUtil.drawBitmap as its percentage argument when the country flag is drawn.
	 */
	public static final int FLAG_CONTROL_PERCENAGE = 30;

	/**
	 * Read only in reset, to build the world cup title text, so it must be set before reset to
	 * take effect.
	 */
	private int year;

	/**
	 * Row index into every ChallengesDeseigner table used by addCustomControl, so it must be valid
	 * for all of them.
	 */
	private int worldCupId = 0;

	private int countryId;

	/**
	 * These are assigned in load, and reset, pointerReleased and paintCustomControl all call
	 * methods on them, so load has to come first.
	 */
	private ENAnimation rightArrowAnim, leftArrowAnim;

	private static ChallengeMenuSubMode instance;


	/**
	 * The instance is created on the first call and reused afterwards, so the year, world cup and
	 * country values persist from one visit to the next.
	 */
	public static ChallengeMenuSubMode getInstance() {
		if (instance == null) {
			instance = new ChallengeMenuSubMode();
		}
		return instance;
	}


	@Override
	public void update() {



	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Centres the background. For example, a 1280 wide screen and a 1200 wide image give x =
		// 80 >> 1 = 40.
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight())>>1, 0, paint);


		// The container is painted before the buttons, so the buttons are drawn on top of it.
		MenuHandler.getInstance().getChallengesMenuSubModeContainer().paintUI(canvas, paint);

		paintButtons(canvas, paint);


	}

	/**
	 * pressX is the drag origin, amimTime is the time of the latest qualifying drag, and
	 * maxAmimTime is how long in ms an arrow keeps animating after it.
	 */
	int pressX = 0;
	long amimTime = 0;
	long maxAmimTime = 1500;

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getChallengesMenuSubModeContainer().pointerPressed(x, y);
		pressX = x;
		onButtonPressed(x, y);

	}

	private boolean isLeftScrolled = false;
	private boolean isRightScrolled = false;
	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getChallengesMenuSubModeContainer().pointerDragged(x, y);
		
		// Moves under 5 px are ignored. For example, pressing at 200 and dragging to 190 gives
		// -10, which marks a left scroll. Each later qualifying drag restarts the 1500 ms window.
		if(Math.abs(x - pressX)>=5 ){
			if(x - pressX < 0){
				amimTime = System.currentTimeMillis();
				isLeftScrolled = true;
				isRightScrolled = false;
			}else  if(x - pressX > 0){
				amimTime = System.currentTimeMillis();
				isLeftScrolled = false;
				isRightScrolled = true;
			}
		}
	
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getChallengesMenuSubModeContainer().pointerReleased(x, y);
		// Both animations are rewound on release, but the scroll flags are left set, so a running
		// arrow animation starts again from its start until the window ends.
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		onButtonReleased(x, y);

	}

	Button leftButton = new Button();
	Button rightButton = new Button();

	@Override
	public void load() {
		loadButtons();
		try {

			rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
			leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);

			// ResourceManager slot 0 is set up before loadContainer and is cleared right after the
			// container is built.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is loaded at a base of 1280x800 and scaled to the real screen size.
			MenuHandler.getInstance().setChallengesMenuSubModeContainer(
					Util.loadContainer(
							GTantra.getFileByteData("/ChallengesMenuMode2.menuex", CricketGameActivity.getInstance()),
							1280,
							800,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

		} catch (Exception e) {

		}

		ResourceManager.getInstance().clear();

		// Control 1 is resized by weight here, and its later edges are what getSponsorButtonX and
		// getSponsorButtonY report.
		Control control = Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 1);
		control.setWidthWeight(90);
		control.setHeightWeight(70);

		control = Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 2);
		// The normal and selected colours are the same, so selecting control 2 or control 4 does
		// not change how they look.
		control.setBgColor(0xFFefefef);
		control.setSelectionBgColor(0xFFefefef);
		control.setBorderColor(0xFFffffff);
		control.setSelectionBorderColor(0xFFffffff);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 4);
		control.setBgColor(0xFF353D6B);
		control.setSelectionBgColor(0xFF353D6B);
		control.setBorderColor(0xFFffffff);
		control.setSelectionBorderColor(0xFFffffff);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 5);
		// 0x90 alpha makes this a semi-transparent black panel.
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);
		control.setBorderColor(0xFFffffff);
		control.setSelectionBorderColor(0xFFffffff);
		control.setBgType(0);
		// Realigning is needed so the new weights and styles are applied to the layout.
		Util.reallignContainer(MenuHandler.getInstance().getChallengesMenuSubModeContainer());

	}

	@Override
	public void unload() {
		// After this, paint and reset would find no container until load runs again.
		MenuHandler.getInstance().setChallengesMenuSubModeContainer(null);

	}

	@Override
	public void reset() {
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		isLeftScrolled = false;
		isRightScrolled = false;
		TextControl textControl = (TextControl)Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 6);
		textControl.setPallate(31);
		textControl.setSelectionPallate(31);
		textControl.setText(StringConstant.CHALLENGE_MODE);

		textControl = (TextControl)Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 7);
		textControl.setPallate(10);
		textControl.setSelectionPallate(10);
		// For example, year 2011 gives WORLD_CUP followed by " 2011".
		textControl.setText(StringConstant.WORLD_CUP+" "+year);

		addCustomControl();
	}


	/**
	 * The card size is scaled from a 280x400 base using the scale values current when the instance
	 * is created.
	 */
	private int totalWidth = Util.getScaleValue(280, Constants.xScale);
	private int totalHeight = Util.getScaleValue(400, Constants.yScale);

	private void addCustomControl(){

		ScrollableContainer container = (ScrollableContainer)Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 8);
		// The container is emptied first, so calling reset again rebuilds the cards instead of
		// adding duplicates.
		container.removeAll();

		ChallengeMenuMatchCustomControl controlToSelect = null;

		ChallengeMenuMatchCustomControl control;
		// One card is made per entry in the locked row for worldCupId. The other tables must have
		// at least as many entries in that row.
		for(int i = 0;i<ChallengesDeseigner.getIsLockedWorldCupsMatches()[worldCupId].length;i++){

			control = new ChallengeMenuMatchCustomControl(worldCupId,
					i,
					totalWidth,
					totalHeight,
					ChallengesDeseigner.WorldCupsMatches[worldCupId][i][0], //matchID
					ChallengesDeseigner.WorldCupsMatchesTittle[worldCupId][i], //matchTittle
					ChallengesDeseigner.WorldCupsMatches[worldCupId][i][1],  // our country id
					ChallengesDeseigner.WorldCupsMatches[worldCupId][i][2],  // opponent country Id
					ChallengesDeseigner.getWorldCupsMatchesStarCount()[worldCupId][i],//star count
					ChallengesDeseigner.getIsLockedWorldCupsMatches()[worldCupId][i],  //isLocked
					ChallengesDeseigner.getIsPlayedWorldCupsMatches()[worldCupId][i]  //isPlayed
					);


			// The card whose index equals the current match count is preselected. If that count is
			// outside the row, no card is selected.
			if (ChallengesDeseigner.getWorldCupsCurrentMatchCount()[worldCupId] == i ) {
				controlToSelect = control;
			}
			
			control.setWidth(totalWidth);
			control.setHeight(totalHeight);
			control.setBorderColor(0xFFFFFFFF);
			container.addChildren(control);
		}
		// The layout is realigned before selection, so the cards are placed when one of them is
		// selected.
		Util.reallignContainer(MenuHandler.getInstance().getChallengesMenuSubModeContainer());

		if (controlToSelect != null) {
			Util.selectControl(controlToSelect);
		}

	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}


	public void setYear(int year) {
		this.year = year;
	}

	public void setWorldCupId(int worldCupId) {
		this.worldCupId = worldCupId;
	}

	@Override
	public void paintCustomControl(Canvas canvas, int indentifier, int tag, int x, int y,
			int width, int height, Paint paint) {

		switch (indentifier) {
		case LEFT_ARROW_CONTROL_ID: {
			// When no swipe is active, a fixed frame is drawn. While a swipe is active, the
			// animation plays until maxAmimTime passes since the last qualifying drag.
			if(!isLeftScrolled){
				leftArrowAnim.paintFrame(canvas, x + (width >> 1), y + (height >> 1),AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false,1);
			}else{
				leftArrowAnim.render(canvas, x + (width >> 1), y + (height >> 1),AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
				if(System.currentTimeMillis() -amimTime > maxAmimTime){
					leftArrowAnim.reset();
					isLeftScrolled = false;
					isRightScrolled = false;
				}
			}
		}
		break;

		case RIGHT_ARROW_CONTROL_ID: {
			if(!isRightScrolled){
				rightArrowAnim.paintFrame(canvas, x + (width >> 1), y + (height >> 1), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false,1);
			}else{
				rightArrowAnim.render(canvas, x + (width >> 1), y + (height >> 1),AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);

				// Both scroll flags are cleared here, just as in the left arrow case.
				if(System.currentTimeMillis() - amimTime > maxAmimTime){
					leftArrowAnim.reset();
					isLeftScrolled = false;
					isRightScrolled = false;
				}

			}

		}
		break;

		case FLAG_CONTROL_ID: {
			// countryId is read on every paint, so a setCountryId call is shown on the next frame.
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(countryId), x, y, 0, true, FLAG_CONTROL_PERCENAGE, paint);

		}
		break;
		}

	}

	@Override
	public void OnBackPressed() {
		// Back moves the canvas to state 13.
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(13);
	}

	private void loadButtons(){

		// horizontal padding from the screen edge
		int xDiffSpace = Util.getScaleValue(15, Constants.xScale);
		
		// vertical padding from the screen bottom
		int yDiffSpace = Util.getScaleValue(5, Constants.yScale);

		// 第一个按钮 
		
		// button bg width
		int buttonW = Constants.BUTTON_BG.getWidth();
		
		// button bg height
		int buttonH = Constants.BUTTON_BG.getHeight();

		// x to be
		int tempX = xDiffSpace;
		
		// y to be
		int tempY = Constants.SCREEN_HEIGHT - (buttonH + yDiffSpace);

		//设置按钮样式
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(),
				-1, tempX, tempY, buttonW, buttonH);
		


		// 第二个按钮
		tempX = Constants.SCREEN_WIDTH - (buttonW + xDiffSpace);
		// This mirrors the back button from the right edge. For example, with a 1280 screen, a 100
		// wide button and 15 px padding, x = 1280 - 115 = 1165.
		tempY = Constants.SCREEN_HEIGHT - (buttonH + yDiffSpace);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(),
				-1, tempX, tempY, buttonW, buttonH);



	}

	private void paintButtons(Canvas canvas, Paint paint){
		leftButton.paint(canvas, paint);
	}

	/**
	 * The next button is tested only when the press misses the back button.
	 */
	private void onButtonPressed(int x, int y){
		if(!leftButton.isButtonPressed(x, y)){
			rightButton.isButtonPressed(x, y);
		}

	}

	private void onButtonReleased(int x, int y){
		// A release on the back button plays sound 17 and goes back. Otherwise the position is
		// checked against the next button, and nothing here acts on that check.
		if( leftButton.isButtonReleased(x, y)){
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
			
		}else{
			rightButton.isButtonReleased(x, y);

		}

	}
	
	
	/**
	 * Gives the right edge of control 1 in screen coordinates. For example, an actual x of 100 and
	 * a width of 900 give 1000.
	 */
	public int getSponsorButtonX(){

		Control control = Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 1);
		int x = Util.getActualX(control) + control.getWidth();
		return x;
	}
	
	/**
	 * Gives the bottom edge of control 1 in screen coordinates, found the same way from its actual
	 * y and height.
	 */
	public int getSponsorButtonY(){
		
		Control control = Util.findControl(MenuHandler.getInstance().getChallengesMenuSubModeContainer(), 1);
		int Y = Util.getActualY(control) + control.getHeight();
		return Y;
	}


	public void reloadText() {
		
	}
}
