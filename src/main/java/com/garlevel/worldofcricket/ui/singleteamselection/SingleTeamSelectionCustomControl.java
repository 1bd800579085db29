/*
 * A layout-placed control that forwards painting and touch callbacks, tagged with its id, to the
 * shared `SingleTeamSelection` screen. It sizes itself by identifier: flag size for 1101, a scaled
 * 120x55 box for 1102, and flag size for anything else.
 */
package com.garlevel.worldofcricket.ui.singleteamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class SingleTeamSelectionCustomControl extends CustomControl {
	/**
	 * The layout control id, which the screen checks (it draws only for 12).
	 */
	public int id;
	public int identifier;
	
	public boolean isControlSelected;

	public SingleTeamSelectionCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	public void paint(Canvas g, Paint paintObject) {
		// Paints at 0,0 in the control's own coordinates.
		SingleTeamSelection.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),paintObject);
	}

	public int getPreferredHeight() {
		if (identifier == SingleTeamSelection.SINGLE_TEAM_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER)
			return Constants.FLAG_HEIGHT;
		if (identifier == SingleTeamSelection.SINGLE_TEAM_SELECTION_MENU_DIFFICULTY_MODE_IDENTIFIER)
			return Util.getScaleValue(55, Constants.yScale);
		
		return Constants.FLAG_HEIGHT;
	}

	public int getPreferredWidth() {
		if (identifier == SingleTeamSelection.SINGLE_TEAM_SELECTION_MENU_FLAG_CONTAINER_IDENTIFIER)
			return Constants.FLAG_WIDTH;
		if (identifier == SingleTeamSelection.SINGLE_TEAM_SELECTION_MENU_DIFFICULTY_MODE_IDENTIFIER)
			return Util.getScaleValue(120, Constants.xScale);
		
		return Constants.FLAG_WIDTH;
	}

	public int getClassCode() {
		return 0;
	}
	
	public void callpointerPressed(int x, int y){
		SingleTeamSelection.getInstance().customControlPointerPressed(x, y, id);
	}
	
	public void callpointerRealease(int x, int y){
		SingleTeamSelection.getInstance().customControlPointerReleased(x, y, id);
	}
	
	public void callpointerDragged(int x, int y){
		SingleTeamSelection.getInstance().customControlPointerDragged(x, y, id);
	}
}
