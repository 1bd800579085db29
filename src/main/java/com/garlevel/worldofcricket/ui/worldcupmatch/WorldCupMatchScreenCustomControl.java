/*
 * Draws the standings, fixtures or play button of the tournament hub, chosen by the identifier,
 * and grows it by 10% while selected; load must run before the first paint, because the sizes stay
 * 0 until it does.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

/**
 * Text button of the tournament hub: standings, fixtures, or the play label of the next button.
 * The clicks themselves are handled by WorldCupMatchScreenMenu's event manager on the control ids.
 */
public class WorldCupMatchScreenCustomControl extends CustomControl {

	/**
	 * Zero until load runs.
	 */
	private int preferWidth;
	private int preferHeight;
	private int offset;

	public WorldCupMatchScreenCustomControl(int id, int identifier) {
		super(id);
		this.setIdentifier(identifier);
	}

	/**
	 * Sizes the button for its identifier; the menu calls it once after loading its container.
	 */
	public void load() {
		offset = Util.getScaleValue(4, Constants.yScale);
		preferHeight = Util.getScaleValue(70, Constants.yScale);
		// Widths scale with xScale and the height with yScale; the play button is 180 units wide,
		// the others 250.
		if (getIdentifier() == WorldCupMatchScreenMenu.PLAY_BUTTON_IDENTIFER) {
			preferWidth = Util.getScaleValue(180, Constants.xScale);
		} else {
			preferWidth = Util.getScaleValue(250, Constants.xScale);
		}
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint p) {
		if (isSelected()) {
			g.save();
			// The pressed button grows 10% about its centre.
			g.scale(1.1f, 1.1f, preferWidth >> 1, preferHeight >> 1);
			paintButton(g, p);
			g.restore();
		} else {
			paintButton(g, p);
		}
	}

	private void paintButton(Canvas g, Paint p) {
		switch (getIdentifier()) {
		case WorldCupMatchScreenMenu.STANDING_BUTTON_IDENTIFER:
			// Standings and fixtures share the blue look; only their text differs.
			GraphicsUtil.fillDoubleRectWithText(StringConstant.STANDINGS, Constants.ARIAL_B, 0x27, 0, 0, preferWidth, preferHeight, offset, 0xFF024D91, 0xFF007CE6, g, p);
			break;
		case WorldCupMatchScreenMenu.FIXTURES_BUTTON_IDENTIFER:
			GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES, Constants.ARIAL_B, 0x27, 0, 0, preferWidth, preferHeight, offset, 0xFF024D91, 0xFF007CE6, g, p);
			break;
		default:
			// Any identifier other than standings or fixtures is drawn as the yellow play button.
			GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 24, 0, 0, preferWidth, preferHeight, offset, Constants.yellowDarkColor,
					Constants.yellowLightColor, g, p);
			break;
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

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Clearing the selection on release ends the enlarged pressed look.
		setSelected(false);
	}

	@Override
	public void callpointerDragged(int x, int y) {
	}

}
