/*
 * Shows a dimmed overlay saying the opponent side chose to follow on or to declare, with that
 * side's flag and an OK button. load() builds the container from a layout designed at 1280 by 800
 * and styles it. reset() fills the texts for the current internal mode and must run after load(),
 * because it looks up controls in the loaded container; unload() drops the container. Pressing OK
 * only sets a flag in the event handler, and the next paint of the OK control draws it enlarged,
 * clears the flag and then runs the OK action, so the action waits one painted frame.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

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
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class OpponentFollowOnMenu implements MenuInterface  {
	
	private static OpponentFollowOnMenu instance;
	
	public static final int FOLLOW_ON_MODE = 0;
	public static final int DECLARE_MODE = 1;
	
	/**
	 * Holds FOLLOW_ON_MODE or DECLARE_MODE; the initial -1 matches neither, so until it is set
	 * reset() uses the declare wording and onOkPressed() does nothing.
	 */
	private int internalMode = -1;
	
	public void setInternalMode(int internalMode) {
		this.internalMode = internalMode;
	}
	public int getInternalMode() {
		return internalMode;
	}
	
	/**
	 * Country shown by the flag control and named in the message, copied from
	 * Constants.OPP_COUNTRY_ID on each reset().
	 */
	int CountryId = 0;
	
	public static OpponentFollowOnMenu getInstance() {
		if(instance == null){
			instance = new OpponentFollowOnMenu();
		}
		return instance;
	}

	@Override
	public void update() {

	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		//render transparent black rectangle on top of screen
		paintObject.setColor(0x99000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
		// Alpha goes back to 255 after the translucent fill so the shared Paint does not carry the
		// 0x99 alpha into the container's drawing.
		paintObject.setAlpha(255);
		
		MenuHandler.getInstance().getOpponentFollowOnContainer().paintUI(c, paintObject);		
	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getOpponentFollowOnContainer().pointerPressed(x, y);
		
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getOpponentFollowOnContainer().pointerDragged(x, y);
		
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getOpponentFollowOnContainer().pointerReleased(x, y);
		
	}

	@Override
	public void load() {
		try{
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// Layout coordinates are scaled from the 1280 by 800 design size to the real screen
			// size; any exception while loading is caught and ignored.
			MenuHandler.getInstance().setOpponentFollowOnContainer(
					Util.loadContainer(
							GTantra.getFileByteData("/lossTossScreen.menuex", CricketGameActivity.getInstance()) , 
							1280 , 
							800 , 
							Constants.SCREEN_WIDTH, 
							Constants.SCREEN_HEIGHT, true)
					);

			MenuHandler.getInstance().getOpponentFollowOnContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					// Event id 4 or 0 from the PLAY control arms the OK action, and the okPressed
					// check stops repeated events from replaying sound 17 before paint has handled
					// the first press.
					if(event.getEventId() == 4 || event.getEventId() == 0){
						if(event.getSource().getId() == PLAY_CONTROL_ID && !okPressed){
							SoundManager.getInstance().playSound(17);
							okPressed = true;
						}
					}
					
				}
			});
		}catch(Exception e){
		}
		// The font and image slots set for parsing are cleared once the layout has been built.
		ResourceManager.getInstance().clear();
		// Control 2 gets a solid dark blue fill with a white border in both normal and selected
		// states, and control 4 a semi-transparent black fill, before the container is realigned.
		Control control = Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(), 2);
		control.setBgColor(0xff353d6b); 
		control.setSelectionBgColor(0xff353d6b);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);
		
		control.setBgType(2);
		
		control = Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(), 4);
		control.setBorderColor(0xffffffff);
		control.setBgColor(0x90000000);
		control.setSelectionBgColor(0x90000000);

		Util.reallignContainer(MenuHandler.getInstance().getOpponentFollowOnContainer());

	}

	@Override
	public void unload() {
		MenuHandler.getInstance().setOpponentFollowOnContainer(null);
	}

	@Override
	public void reset() {
		CountryId = Constants.OPP_COUNTRY_ID;
		
		// Control 3 holds the title and control 9 the message, which joins the country name with a
		// follow-on or declare phrase chosen by the internal mode.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(), 3);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);

		if(getInternalMode() == FOLLOW_ON_MODE){
			textControl.setText(StringConstant.FOLLOW_ON);
		}else{
			textControl.setText(StringConstant.FOLLOW_ON);
		}
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getOpponentFollowOnContainer(), 9);
		textControl.setPallate(0);
		textControl.setSelectionPallate(0);

		if(getInternalMode() == FOLLOW_ON_MODE){
			textControl.setText(PlayerManager.getCountryName(CountryId)+" "+StringConstant.Decided_To_Follow_On);
		}else{
			textControl.setText(PlayerManager.getCountryName(CountryId)+" "+StringConstant.Decided_To_Declare_The_Inning);
		}
		
		Util.reallignContainer(MenuHandler.getInstance().getOpponentFollowOnContainer());
		
	}

	/**
	 * INDENTIFIER values are the layout identifiers TossMenuCustomControl routes here; the ID
	 * values are the control ids compared in paintCustomControl and the event handler.
	 */
	public static final int PLAY_CONTROL_INDENTIFIER = 507;
	public static final int PLAY_CONTROL_ID = 5;
	
	public static final int FLAG_CONTROL_ID = 8;
	public static final int FLAG_CONTROL_INDENTIFIER = 506;  
	
	/**
	 * Gap passed to fillDoubleRectWithText: 4 design pixels scaled to screen height.
	 */
	private int offset = Util.getScaleValue(4, Constants.yScale);
	
	private boolean okPressed = false;
	int battingOuterColor = 0xffbd9019;
	int battingInnerColor = 0xffffbc27;
	
	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paintObject) {
		switch(id){
		case PLAY_CONTROL_ID:
			if(okPressed){
				c.save();
				// Scales by 1.1 about the control's centre, so a 200 by 60 button at 0,0 grows
				// around 100,30 to about 220 by 66; save and restore keep the scale off later
				// drawing.
				c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight>> 1));
				GraphicsUtil.fillDoubleRectWithText(StringConstant.OK, Constants.ARIAL_B, 31,  x, y, prefferedWidth, prefferedHeight, offset, 
						battingOuterColor, battingInnerColor, c, paintObject);
				c.restore();
				// Clearing the flag before onOkPressed() makes the action run once per press.
				okPressed = false;
				onOkPressed();
			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.OK, Constants.ARIAL_B, 31,  x, y, prefferedWidth, prefferedHeight, offset, 
				battingOuterColor, battingInnerColor, c, paintObject);
			}
			
			
			break;
		case FLAG_CONTROL_ID:
			GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(CountryId), x, y, 0, paintObject);
			break;
		}
		
	}

	
	

	/**
	 * Only follow-on mode leaves this screen, by flagging a gameplay reload and switching the
	 * canvas to state 4; in declare mode OK just shows the pressed frame.
	 */
	private void onOkPressed() {
		if(getInternalMode() == FOLLOW_ON_MODE){
			WorldOfCricketCanvas.IsReloadingGameplay = true;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
		}
	}


	@Override
	public void OnBackPressed() {
	}

}
