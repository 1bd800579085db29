/*
 * Lazily created singleton that shows debug key/value pairs as lines of text over a blue box in
 * the top-left corner. Callers set or remove entries by key, and paint draws one row per entry.
 * Every method except getInst does nothing while the enableTestHud flag is false.
 */
package com.garlevel.worldofcricket.test;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

import java.util.Enumeration;
import java.util.Hashtable;

public class TestHud {

	static TestHud inst;
	private static boolean enableTestHud = false;

	private Hashtable<String, String> values = new Hashtable<String, String>();

	public static TestHud getInst() {
		if (inst == null)
			inst = new TestHud();
		return inst;

	}
	public void addValue(String key, String value) {
		if (!enableTestHud)
			return;
		// Put replaces any existing value, so each key keeps exactly one row.
		if (values.containsKey(key)) {
			values.remove(key);
		}
		values.put(key, value);
	}

	public void remove(String key) {
		if (!enableTestHud)
			return;
		values.remove(key);
	}

	public void paint(Canvas g, Paint p) {
		if (!enableTestHud)
			return;
		int padding = 10;
		int h = Constants.ARIAL_B.getFontHeight();
		// Box height grows with the entry count: 3 entries with a font height of 20 give 3*20 +
		// 3*10 = 90.
		int totalHeight = values.size() * h + values.size() * padding;
		int totalWidth = 500;
		int x = 10;
		int y = 10;

		p.setColor(Color.BLUE);
		GraphicsUtil.fillRect(x, y, totalWidth, totalHeight, g, p);
		// Hashtable key order is unspecified, so rows may appear in a different order from
		// insertion.
		Enumeration<String> enumeration = values.keys();
		while (enumeration.hasMoreElements()) {
			String key = enumeration.nextElement();
			String value = values.get(key);
			Constants.ARIAL_B.drawString(g, key + " : " + value, x, y, 5, p);
			y += Constants.ARIAL_B.getFontHeight() + padding;

		}

	}
}
