/*
 * Test-only rectangular button: fills its bounds with a solid colour and, when it has text, draws
 * that text at the centre point using a fixed Arial bold font.
 */
package com.garlevel.worldofcricket.test;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGrid;

public class TestButton extends CricketGrid {
	int color;
	String text;

	public TestButton(int index, int x, int y, int width, int height, int color, String text) {
		super(index, x, y, width, height);
		this.color = color;
		this.text = text;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		paintObject.setColor(color);
		GraphicsUtil.fillRect(x, y, width, height, g, paintObject);
		if (text != null) {
			// The anchor point is the rectangle's centre, e.g. x=100, width=50 gives 125; the 272
			// argument is passed unchanged to the font's drawString.
			Constants.ARIAL_B.drawString(g, text, (int) (x + width / 2f), (int) (y + height / 2f), 272, paintObject);
		}

	}

}
