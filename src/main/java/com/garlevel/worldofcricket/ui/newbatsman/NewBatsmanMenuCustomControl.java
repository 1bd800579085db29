/*
 * A control with no behaviour of its own: painting and sizing go to the NewBatsmanMenu singleton,
 * with id choosing what to draw and identifier choosing the reported size. It passes 0,0 as the
 * origin, so drawing is relative to the canvas origin at paint time. Sizes come from the parent's
 * dimensions, so the control needs a parent before its size is asked. Pointer callbacks do
 * nothing.
 */
package com.garlevel.worldofcricket.ui.newbatsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class NewBatsmanMenuCustomControl extends CustomControl {

	public int id;
	public int identifier;
	public boolean isControlSelected;

	public NewBatsmanMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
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
	public void paint(Canvas g, Paint paintObject) {

		NewBatsmanMenu.getInstance().paintCustomControl(g, this.id, this.identifier, 0, 0, getPreferredWidth(),
				getPreferredHeight(), paintObject);

	}

	@Override
	public int getPreferredHeight() {

		return NewBatsmanMenu.getInstance().getCustomHeight(this.identifier,getParent().getHeight());
	}

	@Override
	public int getPreferredWidth() {
		return NewBatsmanMenu.getInstance().getCustomWidth(this.identifier, getParent().getWidth());
	}

	@Override
	public int getClassCode() {
		return 0;
	}



}
