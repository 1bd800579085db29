/*
 * Wraps a slot of TournamentWinLooseMenu as a control. Painting and sizing are handed back to that
 * menu's singleton together with this control's id and identifier, so the menu decides what is
 * drawn and how big it is. Pointer events are ignored.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class TournamentWinLooseMenuCustomControl extends CustomControl {

	public boolean isControlSelected;
	public int identifier;
	public int id;
	
	/**
	 * The identifier selects the size and drawing used by the menu, and the id is passed along
	 * only when painting.
	 */
	public TournamentWinLooseMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}
	
	@Override
	public void paint(Canvas g, Paint paintObject) {
		// The menu draws at the origin with this control's preferred size. Its paintCustomControl
		// and its size getters must agree for each identifier, or the drawing will not fill the
		// control.
		TournamentWinLooseMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
	}
	
	@Override
	public int getPreferredHeight() {
		return TournamentWinLooseMenu.getInstance().getCustomHeight(identifier);
	}
	
	@Override
	public int getPreferredWidth() {
		return TournamentWinLooseMenu.getInstance().getCustomWidth(identifier);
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
