/*
 * Hands all drawing and sizing for one menu slot to the WinLooseMenu singleton; paint passes both
 * id and identifier, while size is looked up by identifier alone, and pointer events are ignored.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class WinLooseMenuCustomControl extends CustomControl {
	public int identifier;
	public int id;
	public boolean isControlSelected;

	public WinLooseMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// Paints at (0, 0) with the control's preferred size, so the coordinates passed to
		// paintCustomControl are relative to this control.
		WinLooseMenu.getInstance().paintCustomControl(
				g,
				id,
				identifier,
				0,
				0, getPreferredWidth(),
				getPreferredHeight(), paintObject);
	}

	@Override
	public int getPreferredHeight() {
		return WinLooseMenu.getInstance().getCustomHeight(identifier);
	}

	@Override
	public int getPreferredWidth() {
		return WinLooseMenu.getInstance().getCustomWidth(identifier);
	}

	@Override
	public int getClassCode() {
		return 0;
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
