/*
 * Language menu item that holds no drawing or sizing logic itself: it paints by handing its id,
 * identifier and bounds to the LanguageMenu singleton, and asks that singleton for its size by
 * identifier.
 */
package com.garlevel.worldofcricket.ui.languagemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class LanguageMenuCustomControl extends CustomControl {
	 
	public boolean isControlSelected;
	

	public int id;
	public int identifier;
	
	
	public LanguageMenuCustomControl(int id , int identifier  ) {
		this.id = id;
		this.identifier = identifier;
		 
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		// Draws from origin 0,0 at the preferred size, so the size the menu reports for this
		// identifier also bounds what is painted.
		LanguageMenu.getInstance().paintCustomControl( g, id, identifier, 0, 0, getPreferredWidth(),
				getPreferredHeight(), paint);
	}


	@Override
	public int getPreferredHeight() {
		return LanguageMenu.getInstance().getCustomHeight(identifier);
	}

	@Override
	public int getPreferredWidth() {
		return LanguageMenu.getInstance().getCustomWidth(identifier);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Pointer callbacks do nothing here.
	 */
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
