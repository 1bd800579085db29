/*
 * Draws the Yes and No buttons of the overs-unlock confirmation popup as a framework custom
 * control. The identifier given to the constructor chooses the label and colour pair in paint. The
 * size computed in the constructor is what the control reports as its preferred size. The pointer
 * callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.confirmunlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class OverUnlockPopuMenuCustomControl extends CustomControl {

	
	private int preferWidth;
	private int preferHeight;
	private int offset;
	private int index;

	public OverUnlockPopuMenuCustomControl(int controlId, int identifer) {
		super(controlId);
		super.setIdentifier(identifer);
		// Width and height are both scaled by yScale, which keeps the 194 by 68 shape.
		preferWidth = Util.getScaleFloatValue(194.0f, Constants.yScale);
		preferHeight = Util.getScaleFloatValue(68.0f, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);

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

	@Override
	public void paint(Canvas g, Paint paintObject) {

		// When selected, the button is drawn 1.1 times larger around the centre of its own box,
		// which is drawn from the origin. The same isSelected check pairs save with restore.
		if (isSelected()) {
			g.save();
			g.scale(1.1f, 1.1f, (preferWidth >> 1), (preferHeight >> 1));
		}

		// Any other identifier draws nothing.
		switch (super.getIdentifier()) {

		case OversUnlockPopupMenu.CONFIRM_YES_BUTTON_IDENTIFER:
			GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 24, 0, 0, preferWidth, preferHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, g,
					paintObject);
			break;

		case OversUnlockPopupMenu.CONFIRM_NO_BUTTON_IDENTIFER:
			GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 24, 0, 0, preferWidth, preferHeight, offset, Constants.blueDarkColor, Constants.blueLightColor, g,
					paintObject);
			break;
		}

		if (isSelected()) {
			g.restore();
		}

	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

}
