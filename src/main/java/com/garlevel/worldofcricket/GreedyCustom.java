/*
 * A custom control that adds nothing to the base pointer handling. When painted, it draws
 * Constants.GAME_INNING_IMAGE_1 at its origin, but only if that image is loaded and
 * AdsConstants.GREEDY_SHOW is set. Its preferred size is 300 by 50, scaled by the screen scale
 * factors.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;

public class GreedyCustom extends CustomControl {

	int id;
	int identifier;

	public GreedyCustom(int id, int identifier) {

		this.id = id;
		this.identifier = identifier;

	}

	@Override
	public void callpointerPressed(int pointerX, int pointerY) {

	}

	@Override
	public void callpointerDragged(int pointerX, int pointerY) {

	}

	@Override
	public void callpointerRealease(int pointerX, int pointerY) {

	}

	@Override
	public void onpointerPressed(int pointerX, int pointerY) {
		super.onpointerPressed(pointerX, pointerY);

	}

	@Override
	public void onPointerDragged(int pointerX, int pointerY) {
		super.onPointerDragged(pointerX, pointerY);
	}

	@Override
	public void onpointerRealease(int pointerX, int pointerY) {

		super.onpointerRealease(pointerX, pointerY);

	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		// If either condition is false, paint draws nothing. The null test stops drawing before
		// the image exists.
		if(Constants.GAME_INNING_IMAGE_1!=null && AdsConstants.GREEDY_SHOW)
			GraphicsUtil.drawBitmap(g, Constants.GAME_INNING_IMAGE_1, 0, 0, 0, paintObject);

		
	}

	@Override
	public int getPreferredHeight() {
		// Uses 50 design units scaled by Constants.yScale; the width below uses 300 and xScale in
		// the same way.
		return Util.getScaleValue(50, Constants.yScale);
	}

	@Override
	public int getPreferredWidth() {
		return Util.getScaleValue(300, Constants.xScale);
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}
}
