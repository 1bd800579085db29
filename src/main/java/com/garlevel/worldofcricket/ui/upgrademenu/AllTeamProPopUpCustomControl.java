/*
 * Sizes one cell of the AllTeamProPopUp popup and forwards its painting. Paint hands id,
 * identifier and this control's preferred size to AllTeamProPopUp.paintCustomControl, which does
 * the drawing. The identifier picks the size, and touch input is ignored.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class AllTeamProPopUpCustomControl extends CustomControl {

	int id;
	int identifier;

	public AllTeamProPopUpCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		AllTeamProPopUp.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
	}

	@Override
	public int getPreferredHeight() {
		// Identifier 3001 is twice the height of a sample string in the bold font, with the color
		// set first; 3002 is a scaled 60; any other value gives 1, and width follows the same
		// rule.
		if (identifier == 3001) {
			Constants.ARIAL_B.setColor(9);
			return Constants.ARIAL_B.getStringHeight("0983/") << 1;
		} else if (identifier == 3002) {
			return Util.getScaleValue(60, Constants.yScale);
		}
		return 1;
	}

	@Override
	public int getPreferredWidth() {
		if (identifier == 3001) {
			return Util.getScaleValue(250, Constants.xScale);
		} else if (identifier == 3002) {
			return Util.getScaleValue(200, Constants.xScale);
		}
		return 1;
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
	}

	@Override
	public void callpointerDragged(int x, int y) {

	}
}
