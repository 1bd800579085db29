/*
 * Drives a confirmation popup for unlocking overs, built from a menu layout file whose container
 * is kept in MenuHandler. load builds the container, styles its two inner containers, fills in the
 * title and message, and realigns the layout. setInforamtion records the price, the calling state
 * and an index, then refreshes the message. Painting and pointer input go straight to the
 * container, and back navigation returns the caller chosen by previousState to its state 0.
 */
package com.garlevel.worldofcricket.ui.confirmunlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenMenu;

public class OversUnlockPopupMenu implements MenuInterface {
	
	/**
	 * OverUnlockPopuMenuCustomControl matches these identifiers to choose each button's label and
	 * colours.
	 */
	public static final int CONFIRM_YES_BUTTON_IDENTIFER      = 450;
	public static final int CONFIRM_NO_BUTTON_IDENTIFER     = 451;
	
	public static final int CONFIRM_YES_BUTTON_ID             = 7;
	public static final int CONFIRM_NO_BUTTON_ID             = 8;
	
	
	private static OversUnlockPopupMenu instance                = null;
	private int previousState                                   = 0;
	
	private int overIndex                                        = 0;
	private int purchaseValue                                   = 0;
	
	public static OversUnlockPopupMenu getInstance() {
	    if (instance == null) {
	        instance = new OversUnlockPopupMenu();
	    }
	    return instance;
	}
	
	private OversUnlockPopupMenu(){
	    
	}


	@Override
	public void update() {
		
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		MenuHandler.getInstance().getOversUnlockMenuContainer().paintUI(c, paintObject);

	}

	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		
	}

	@Override
	public void pointerPressed(int x, int y) {
	    MenuHandler.getInstance().getOversUnlockMenuContainer().pointerPressed(x, y);
		
	}

	@Override
	public void pointerDragged(int x, int y) {
	    MenuHandler.getInstance().getOversUnlockMenuContainer().pointerDragged(x, y);
		
	}

	@Override
	public void pointerReleased(int x, int y) {
	    MenuHandler.getInstance().getOversUnlockMenuContainer().pointerReleased(x, y);
		
	}

	@Override
	public void OnBackPressed() {
		
		// Only previousState values 6 and 15 lead anywhere; for any other value, back does nothing
		// here.
		if (previousState == 6) {
			MatchSettingMenu.getInstance().setCurrentState(0);
		}
		else if (previousState == 15) {
			WorldCupMatchScreenMenu.getInstance().setCurrentState(0);
		}
	}

	@Override
	public void load() {
		loadContainer();
	    
		// Controls are found by numeric id in the loaded layout: ids 2 and 3 are containers, and 4
		// and 5 are the title and message. The layout's ids must stay in step with these lookups.
		Container contianer = (Container) Util.findControl(MenuHandler.getInstance().getOversUnlockMenuContainer(), 2);
		contianer.setBorderColor(0xffffffff);
		contianer.setBgColor(Constants.blueDarkColor);
		contianer.setBgType(2);
		
		contianer = (Container) Util.findControl(MenuHandler.getInstance().getOversUnlockMenuContainer(), 3);
		contianer.setBorderColor(0xCA1F274C);
		contianer.setBgColor(0xCA1F274C);
		contianer.setBgType(0);
		
		// Text is set before realignment, so the realignment sees the final strings.
		setText();
		Util.reallignContainer(MenuHandler.getInstance().getOversUnlockMenuContainer());
		
	}

	public void setText() {
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getOversUnlockMenuContainer(), 4);
		textControl.setText(StringConstant.CONFIRM_UNLCOK_TITLE);
		textControl.setFont(Constants.ARIAL_B);
		textControl.setPallate(0);

		MultilineTextControl multilineTextcontrol = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getOversUnlockMenuContainer(),
				5);
		// Every "4000" in the message string is replaced with the price; for example, a price of
		// 2500 turns "4000" into "2500". replaceAll takes a regex, and this pattern matches
		// literally.
		multilineTextcontrol.setText(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", "" + purchaseValue));
		multilineTextcontrol.setFont(Constants.ARIAL_B);
		multilineTextcontrol.setPallate(32);
		multilineTextcontrol.setSelectionPallate(32);
	}

	@Override
	public void unload() {
	    MenuHandler.getInstance().getOversUnlockMenuContainer().cleanup();
	}

	@Override
	public void reset() {
		// Refreshes the text from the current purchaseValue and realigns it, without reloading the
		// layout.
		setText();
		Util.reallignContainer(MenuHandler.getInstance().getOversUnlockMenuContainer());

	}

	/**
	 * setText reads controls from the container, so this expects load to have run first; the
	 * message then shows the new price.
	 */
	public void setInforamtion(int price, int previousState, int index) {
		this.overIndex = index;
		this.purchaseValue = price;
		this.setPreviousState(previousState);
		setText();
	}

	private void loadContainer() {
	    try {
	        // The layout is authored for 1280 by 800 and scaled to the real screen size. Any
	        // exception is printed and swallowed, and ResourceManager is cleared afterwards
	        // whether or not loading succeeded.
	        MenuHandler.getInstance().setOversUnlockMenuContainer(Util.loadContainer(GTantra.getFileByteData("/UnlockConfirmMenu.menuex", CricketGameActivity
	                .getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
	        MenuHandler.getInstance().getOversUnlockMenuContainer().setEventManager(new EventManager() {
	            @Override
	            public void event(Event event) {
	                if (event.getEventId() == 4) {
	                    event.getSource().getId();
	                }
	            }
	        });
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    ResourceManager.getInstance().clear();
	   
	}

	public int getPreviousState() {
		return previousState;
	}

	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}
}
