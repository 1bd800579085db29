/*
 * A layout control sized to the flag dimensions that forwards painting and pointer events to the
 * TeamSelection singleton. It passes along its id, so TeamSelection decides by id what to draw or
 * handle.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class TeamSelectionCustomControl extends CustomControl {
	/**
	 * id selects what paintCustomControl draws: 12 and 13 draw the user and opponent carousels.
	 * identifier is passed through unchanged.
	 */
	public int id;
	public int identifier;
	public boolean isControlSelected;	

	public TeamSelectionCustomControl(int id, int identifier) {
		super();
		this.id = id;
		this.identifier = identifier;	
	}

	@Override
	public int getClassCode() {
		
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return Constants.FLAG_HEIGHT;
	}

	@Override
	public int getPreferredWidth() {
		return Constants.FLAG_WIDTH;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// Paints with origin 0,0 and the preferred flag size.
		TeamSelection.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(),
				getPreferredHeight(), paintObject);
	}

	@Override
	public void callpointerPressed(int x, int y) {
		TeamSelection.getInstance().customControlPointerPressed(x, y,id);

	}

	@Override
	public void callpointerRealease(int x, int y) {
		TeamSelection.getInstance().customControlPointerReleased(x, y,id);

	}

	@Override
	public void callpointerDragged(int x, int y) {
		TeamSelection.getInstance().customControlPointerDragged(x, y,id);

	}

}
