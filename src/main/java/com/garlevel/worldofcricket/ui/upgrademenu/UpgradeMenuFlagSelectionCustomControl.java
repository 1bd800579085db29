/*
 * Draws one flag slot of the upgrade menu at the fixed flag size. Painting and pointer events are
 * handed to the shared AllTeamUpgradeMenu along with this control's id, and the menu chooses what
 * to draw by that id.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class UpgradeMenuFlagSelectionCustomControl extends CustomControl {


	public int id;
	public int identifier;
	public boolean isControlSelected;


	public UpgradeMenuFlagSelectionCustomControl(int id,  int identifier) {

		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// Drawing starts at 0,0 and uses the control's preferred size.
		AllTeamUpgradeMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);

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
	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		AllTeamUpgradeMenu.getInstance().customControlPointerPressed(x, y, id);
	}

	@Override
	public void callpointerRealease(int x, int y) {
		AllTeamUpgradeMenu.getInstance().customControlPointerReleased(x, y, id);
	}

	@Override
	public void callpointerDragged(int x, int y) {
		AllTeamUpgradeMenu.getInstance().customControlPointerDragged(x, y, id);
	}

}
