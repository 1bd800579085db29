/*
 * A tutorial text bubble: setMessege wraps the text into lines and fixes the size, the caller
 * positions it, and paintFtueMessge draws the bordered box and centred lines.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;

import java.util.Vector;

/**
 * Tutorial speech bubble drawn straight on the canvas. The text is wrapped to
 * Constants.FTUE_MESSGE_WIDTH when it is set, so getWidth and getHeight are valid right after
 * setMessege and callers place the bubble with them.
 */
public class FtueMessege {

	private Vector<String> lines = new Vector<String>();
	private int x_pos;
	private int y_pos;
	private int width;
	private int height;
	private int lineHeight;
	private int padding = Util.getScaleValue(15, Constants.yScale);
	private int offset = Util.getScaleValue(4, Constants.yScale);

	/**
	 * "\n" starts a new line; longer lines are wrapped at spaces.
	 */
	public void setMessege(String messege) {
		lines.removeAllElements();
		width = Constants.FTUE_MESSGE_WIDTH;
		int textWidth = width - (padding << 1);
		// Measured in the same font style that paintFtueMessge draws with, so the wrapped lines
		// fit when drawn.
		Constants.ARIAL_B.setColor(11);
		String[] paragraphs = messege.split("\n");
		for (int i = 0; i < paragraphs.length; i++) {
			String line = "";
			String[] words = paragraphs[i].trim().split(" ");
			for (int j = 0; j < words.length; j++) {
				String candidate = line.length() == 0 ? words[j] : line + " " + words[j];
				// Greedy wrap: a word moves to a new line only when the current line is non-empty,
				// so a single word wider than the text width still gets a line of its own.
				if (line.length() > 0 && Constants.ARIAL_B.getStringWidth(candidate) > textWidth) {
					lines.addElement(line);
					line = words[j];
				} else {
					line = candidate;
				}
			}
			// The last line of each paragraph is always added, so an empty paragraph between two
			// newlines becomes a blank row.
			lines.addElement(line);
		}
		lineHeight = Constants.ARIAL_B.getFontHeight();
		// Padding goes on top and bottom: 3 lines of 20 pixels with padding 15 give a height of
		// 90.
		height = lines.size() * lineHeight + (padding << 1);
	}

	public void setX_pos(int x_pos) {
		this.x_pos = x_pos;
	}

	public void setY_pos(int y_pos) {
		this.y_pos = y_pos;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void paintFtueMessge(Canvas g, Paint paint) {
		paint.setAlpha(255);
		GraphicsUtil.fillDoubleRect(x_pos, y_pos, width, height, offset, 0xffeb7e3c, 0xffffffff, g, paint);
		Constants.ARIAL_B.setColor(11);
		for (int i = 0; i < lines.size(); i++) {
			// Each line is centred in its own row of the bubble.
			Constants.ARIAL_B.drawString(g, lines.elementAt(i), x_pos + (width >> 1),
					y_pos + padding + (i * lineHeight) + (lineHeight >> 1), 272, paint);
		}
	}
}
