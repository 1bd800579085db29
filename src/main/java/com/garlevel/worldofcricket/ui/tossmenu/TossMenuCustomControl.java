/*
 * Custom layout control shared by TossMenu, FollowOnConfirmationMenu, WonTossMenu,
 * OpponentFollowOnMenu and LossTossMenu, keyed by its layout identifier. paint hands drawing to
 * the menu for that identifier, passing origin 0,0 and this control's preferred size, and the size
 * methods return the matching dimensions.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class TossMenuCustomControl extends CustomControl {

	public boolean isControlSelected;
	/**
	 * id is the control id the menus switch on; identifier is the layout type that picks both the
	 * owning menu and the size.
	 */
	public int id;
	public int identifier;
	
	/**
	 * Size for button identifiers 504, 505 and 507: 200 by 60 design pixels scaled by the x and y
	 * factors.
	 */
	int buttonWidth = Util.getScaleValue(200, Constants.xScale);
	int buttonHeight = Util.getScaleValue(60, Constants.yScale);
	 

	public TossMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	/**
	 * These touch hooks are empty, so the control itself reacts to no touch.
	 */
	public void callpointerPressed(int x, int y) {

	}

	public void callpointerRealease(int x, int y) {

	}

	public void callpointerDragged(int x, int y) {

	}

	public void paint(Canvas g, Paint paintObject) {
		switch (identifier) {
		case TossMenu.COIN_CONTROL_INDENTIFIER:
		case TossMenu.SWIPE_CONTROL_INDENTIFIER:
			// Menus receive origin 0,0 and the preferred size, not screen coordinates.
			TossMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
			break;
			
		case 503:
		case 504:
		case 505:	
			// Canvas state 3 decides who draws, because identifiers 503 to 505 are shared by
			// FollowOnConfirmationMenu and WonTossMenu, and 506 and 507 by OpponentFollowOnMenu
			// and LossTossMenu.
			if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
				FollowOnConfirmationMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
			}else{
				WonTossMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
			}
			break;
			
		case OpponentFollowOnMenu.PLAY_CONTROL_INDENTIFIER:
		case OpponentFollowOnMenu.FLAG_CONTROL_INDENTIFIER:	
			
			if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3){
				OpponentFollowOnMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
			}else{
				LossTossMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
			}
			break;

		}
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		// 503 and 506 are flag-sized, 504, 505 and 507 button-sized, and the two TossMenu
		// identifiers take their animation shape sizes; any other identifier gives 0.
		switch (identifier) {
		case TossMenu.COIN_CONTROL_INDENTIFIER:
		case TossMenu.SWIPE_CONTROL_INDENTIFIER:	
			return TossMenu.getInstance().getCustomHeight(identifier);
		
		case 503:
		case OpponentFollowOnMenu.FLAG_CONTROL_INDENTIFIER:
			return Constants.FLAG_HEIGHT;
		case 504:
		case 505:
		case OpponentFollowOnMenu.PLAY_CONTROL_INDENTIFIER:
			return buttonHeight;
		}
		return 0;
	}

	@Override
	public int getPreferredWidth() {
		// Width uses the same grouping as getPreferredHeight.
		switch (identifier) {
		case TossMenu.COIN_CONTROL_INDENTIFIER:
		case TossMenu.SWIPE_CONTROL_INDENTIFIER:
			return TossMenu.getInstance().getCustomWidth(identifier);
		case 503:
		case OpponentFollowOnMenu.FLAG_CONTROL_INDENTIFIER:
			return Constants.FLAG_WIDTH;
		case 504:
		case 505:
		case OpponentFollowOnMenu.PLAY_CONTROL_INDENTIFIER:
			
			return buttonWidth;
		
		}
		return 0;
	}

}
