/*
 * Implements a custom UI control that hands its drawing and sizing to the shared
 * WatchVideoGetExtraBall instance. Its id selects what is drawn and its identifier selects the
 * reported size; the pointer hooks add nothing beyond the base class.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class WatchVideoCustom extends CustomControl {

	
	 int id;
	 int identifier;
	
	public WatchVideoCustom(int id, int identifier) {
	this.id = id;
		
	this.identifier = identifier;
	
	
	
		
	}
	
	@Override
	public void onPointerDragged(int x, int y) {
		super.onPointerDragged(x, y);
	}
	@Override
	public void paint(Canvas g, Paint paintObject) {


		
		// Draws at the control's own origin (0, 0) with the control's preferred size. The helper
		// then replaces that size with fixed values for buttons 4 and 5.
		WatchVideoGetExtraBall.getWatchVideoGetExtraBall().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);

	}

	@Override
	public int getPreferredHeight() {

		// Needs a parent to be attached, because the parent's height is read here. The helper
		// ignores that height and returns 0 for any identifier other than 990, 991 and 992.
		return WatchVideoGetExtraBall.getWatchVideoGetExtraBall().getCustomHeight(identifier, getParent()
				.getHeight());

	}

	@Override
	public int getPreferredWidth() {
		
		return WatchVideoGetExtraBall.getWatchVideoGetExtraBall().getCustomWidth(identifier, getParent()
				.getWidth());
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
	
	@Override
	public void onpointerPressed(int x, int y) {

		super.onpointerPressed(x, y);
	}
	
	@Override
	public void onpointerRealease(int x, int y) {

		super.onpointerRealease(x, y);
	}
	

	@Override
	public int getClassCode() {
	
		return 0;
	}


	
	
}
