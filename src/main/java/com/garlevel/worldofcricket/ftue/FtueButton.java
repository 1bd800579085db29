/*
 * A tutorial popup button that sizes itself to its label, draws a two-tone filled box with the
 * text, enlarges while pressed and reports a click only when the release lands inside it.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

/**
 * Button of an FTUE popup. FtueManager sets its label per popup and limits the tutorial block to
 * it; a release on it is reported to FtueManager as its FtueListner.
 */
public class FtueButton extends CustomControl {

	String messege = "";
	/**
	 * Base size and border offset are scaled once, when the button is made, by the percent offsets
	 * in Constants.
	 */
	int controlWidth = Util.getScaleValue(250, Constants.xScale);
	int controlHeight = Util.getScaleValue(75, Constants.yScale);
	int offset = Util.getScaleValue(4, Constants.yScale);

	public void setMessege(String messege) {
		this.messege = messege;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		if (isSelected()) {
			g.save();
			// The pressed button grows 10% about its centre.
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			GraphicsUtil.fillDoubleRectWithText(messege, Constants.ARIAL_B, 13, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, 0xFF077300, 0xFF04B203, g, paint);
			g.restore();
		} else {
			GraphicsUtil.fillDoubleRectWithText(messege, Constants.ARIAL_B, 13, 0, 0, getPreferredWidth(), getPreferredHeight(), offset, 0xFF077300, 0xFF04B203, g, paint);
		}
	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	/**
	 * Wide enough for the longest label with some margin, never narrower than the base width.
	 */
	@Override
	public int getPreferredWidth() {
		// Measured in the label's own style, as every draw sets the shared font's style first.
		Constants.ARIAL_B.setColor(13);
		// offset << 3 adds eight offsets of margin: with offset 4, a label 230 wide gives 262,
		// which beats a scaled base width of 250.
		return Math.max(controlWidth, Constants.ARIAL_B.getStringWidth(messege) + (offset << 3));
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Selection is cleared first, so the button stops drawing pressed even when the finger
		// slides off; only a release inside its bounds counts as a click.
		setSelected(false);
		if (Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
			FtueManager.getInstance().buttonClicked();
		}
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}

}
