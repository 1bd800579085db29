/*
 * Drives the single-player team-selection menu. `load` builds the menu container from a 1280x800
 * layout file and styles some of its controls. `reset` fills in the captions and builds a
 * scrolling flag container preset to the default country. `update` keeps the country caption and
 * `Constants.USER_COUNTRY_ID` in step with whichever flag is shown. Touches go to the menu
 * container, to the flag container while a press that began inside control 6 is held, and to back
 * and next buttons in the bottom corners. `reset` must run after `load` and before `update`, paint
 * or touch handling, because those use the flag container it creates.
 */
package com.garlevel.worldofcricket.ui.singleteamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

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
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;

/**
 * Reached as a single shared instance, so the custom controls in the layout can call back into it.
 */
public class SingleTeamSelection implements MenuInterface {
	
	/**
	 * Compared by `SingleTeamSelectionCustomControl` to choose its preferred size.
	 */
	public static final int SINGLE_TEAM_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER = 1101;
	public static final int SINGLE_TEAM_SELECTION_MENU_DIFFICULTY_MODE_IDENTIFIER = 1102;
	
	private static SingleTeamSelection instance;
	
	/**
	 * Country id last written to caption 25; -1 makes the next `setCountryName` rewrite it and
	 * makes next refuse to proceed.
	 */
	int userCurrentScreenId = -1;
	/**
	 * Set by a press inside control 6 and cleared on release, so only drags that began there
	 * scroll the flags.
	 */
	boolean userPointerPressed = false;
	private TeamFlagContainer userflagContainer ;
	
	private int offset = Util.getScaleValue(2, Constants.yScale);
	
	boolean isEasyPressed = false;
	boolean isMediumPressed = false;
	boolean isHardPressed = false;

	Button leftButton = new Button();
	Button rightButton = new Button();
	
	/**
	 * Created on the first call.
	 */
	public static SingleTeamSelection getInstance() {
		if (instance == null) {
			instance = new SingleTeamSelection();
		}
		return instance;
	}
	
	public void update() {
		setCountryName();
		// After `setCountryName` this equals the container's country id, so the border shows only
		// while that id is -1.
		if(userCurrentScreenId != -1){
			userflagContainer.setBoderEnabel(false);
		}
		else{
			userflagContainer.setBoderEnabel(true);
		}

	}

	public void paint(Canvas c, Paint paintObject) {
		// Centres the background; for a 1280 wide screen and 1200 wide image, (1280 - 1200) >> 1
		// gives x = 40.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth())>>1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight())>>1, 0, paintObject);
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().paintUI(c, paintObject);
		paintButtons(c, paintObject);
	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().pointerPressed(x, y);
		{
			// The hit test uses panel 6's on-screen rectangle, not flag control 12, so a press
			// anywhere in that panel starts a flag scroll.
			Control userContainer  = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(),6);
			if(Util.isInActualRect(userContainer, x, y))
			{
				userflagContainer.pointerPressed(x, y);
				userPointerPressed  = true;
			}
		}	
		// The buttons see the press after the container and flag strip.
		onButtonPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().pointerDragged(x, y);
		// handling player flag selection smooth scroll
		if (userPointerPressed) {
			userflagContainer.pointerDragged(x , y);
		}
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().pointerReleased(x, y);
		// handling player flag selection smooth scroll
		Control userFlagContainer = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 12);
		if (userPointerPressed) {
			userflagContainer.pointerReleased(x, y, Util.getActualX(userFlagContainer), Util.getActualY(userFlagContainer));
			// Cleared so later drags are not forwarded to the flag strip.
			userPointerPressed  = false;	
		}
		onButtonReleased(x, y);
	}

	public void load() {
		loadButtons();
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// Layout coordinates authored for 1280x800 are scaled to the actual screen size.
			MenuHandler.getInstance().setSingleTeamSelectionMenuContainer(Util.loadContainer(GTantra.getFileByteData("/singleTeamSelection.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().setEventManager(new EventManager() {
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						event.getSource().getId();
					}
				}
			});

			
		} catch (Exception e) {

		}
		// The resource slots set above are only needed while the container is being built.
		ResourceManager.getInstance().clear();
		Control control = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 2);
		// The colours are ARGB: 0xff is fully opaque, and the 0xcc used for panels 6 and 27 is
		// 204/255 alpha.
		control.setBgColor(0xff353d6b);
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xff8d8b8c);
		control.setSelectionBorderColor(0xff8d8b8c);
		control.setBgType(2);
		
		control = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 6);
		control.setBgColor(0xcc1e1f23);
		control.setSelectionBgColor(0xcc1e1f23);
		control = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 27);
		control.setBgColor(0xcc1e1f23);
		control.setSelectionBgColor(0xcc1e1f23);
		// Panel 27 starts hidden, as does its caption 29 in `reset`.
		control.setVisible(false);
		
		// Re-lays out the container after restyling, which also gives control 12 the on-screen
		// position that `reset` reads.
		Util.reallignContainer(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer());
	}
	
	/**
	 * Rewrites caption 25 and `USER_COUNTRY_ID` only when the flag strip's country differs from
	 * the one last shown. Calling it every frame with an unchanged flag does nothing.
	 */
	private void setCountryName() {
		boolean reallign = false;
	
		// setting player country name
		if( userflagContainer.getCountryId() != userCurrentScreenId ){
			TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 25);
			textControl.setPallate(9);
			textControl.setSelectionPallate(9);
			
			textControl.setText(userflagContainer.getCountryText());
			userCurrentScreenId = userflagContainer.getCountryId();
			Constants.USER_COUNTRY_ID = userCurrentScreenId;
			reallign = true;
		
		}
		if(reallign){
			Util.reallignContainer(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer());	
		}
	}
	

	public void unload() {
		// After this the container is gone, and `load` and `reset` must run again before the
		// screen is used.
		MenuHandler.getInstance().setSingleTeamSelectionMenuContainer(null);

	}

	public void reset() {
		// Captions 4, 5, 8 and 29 all use palette 9.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 4);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.QUICK_MATCH);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 5);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.SELECT_TEAM);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 8);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.YOUR_TEAM);
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 29);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.SELECT_DIFFICULTY);
		textControl.setVisible(false);
		
		// creating flag container
		userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
		Constants.USER_COUNTRY_ID = userCurrentScreenId;
		userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT);
		userflagContainer.portCalculations();
		userflagContainer.loadFlags(TournamentDiseigner.getCurrentTournamentTeams());
		Control flag  = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 12);
		// The flag offsets are computed from control 12's laid-out position, so `load`'s re-layout
		// must already have run.
		userflagContainer.calculateShifter(Util.getActualX(flag), Util.getActualY(flag));
		userflagContainer.setFlagIndex(userCurrentScreenId);
		// Forcing -1 makes `setCountryName` see a change and write the caption. For example, with
		// default id 3, `setFlagIndex(3)` runs, then 3 != -1 makes it fill caption 25.
		userCurrentScreenId = -1;
		setCountryName();
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 4);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		// Replaces the QUICK_MATCH text set above with the current tournament's cup name, indexed
		// by `CURRENT_TOURNAMENT_STATE`.
		textControl.setText(TournamentDiseigner.getTournamentCups()[Constants.CURRENT_TOURNAMENT_STATE]);

		
		Util.reallignContainer(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer());
	}

	public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
			// Only custom control 12 draws anything; the passed position and size are not used.
			if(id == 12)
			{
			 userflagContainer.paint(g, paintObject);
			}
	}
	
	/**
	 * Touches on custom controls are not handled here; the flag strip gets its input through the
	 * pointer methods above.
	 */
	public void customControlPointerPressed(int x, int y, int id){}
	public void customControlPointerReleased(int x, int y, int id){}
	public void customControlPointerDragged(int x, int y, int id){}

	/**
	 * @return the userflagContainer
	 */
	public TeamFlagContainer getUserflagContainer() {
		return userflagContainer;
	}
	
	private void loadButtons(){
		// Padding is scaled from base values (15 across, 5 down) by the screen scale.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();
		
		// left button
		int buttonX = buttonXPadding;
		// Bottom-aligned; with an 800 high screen, 80 high button and padding 5, y = 800 - 85 =
		// 715.
		int buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
		
		// right button
		buttonX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		buttonY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);
	}
	
	private void paintButtons(Canvas c, Paint paintObject){
		leftButton.paint(c, paintObject);
		rightButton.paint(c, paintObject);
	}
	
	private void onButtonPressed(int x, int y){
		
		// The right button is tested only when the press misses the left one.
		if(!leftButton.isButtonPressed(x, y)){
			rightButton.isButtonPressed(x, y);
		}
	}
	
	private void onButtonReleased(int x, int y){
		
		// At most one action fires per release, each after playing sound 17.
		if(leftButton.isButtonReleased(x, y)){
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		}
		else if(rightButton.isButtonReleased(x, y)){
			SoundManager.getInstance().playSound(17);
			onPlayPressed();
		}
	}

	@Override
	public void OnBackPressed() {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
		
	}
	
	private void onPlayPressed(){
			
		// Next is ignored while the flag strip is still moving or when no country has been
		// resolved.
		if(userflagContainer.velocityX!=0){
			return;
		}
		if(userCurrentScreenId == -1){
			return;
		}
		
		
		// The chosen country is stored on the current tournament before the canvas state changes.
		TournamentDiseigner.getCurrentTournament().setUserCountryId(userCurrentScreenId);
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);	
	}

}
