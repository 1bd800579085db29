/*
 * Animates one glyph along a fixed Bezier path while fading it out. Each paint call advances the
 * curve one step, draws the glyph at the new point and lowers its alpha. isOver becomes true on
 * the first paint after the curve reports that it has finished.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.BezierCurveFixed;

public class ChipsMove {
	int x, y;
	BezierCurveFixed bazierCurveVariable;
	public static int SPEED = Util.getScaleValue(4, Constants.xScale);
	boolean isOver;
	int alpha = 255;
	
	public ChipsMove(int x, int y, int x2,
			int y2) {
		this.x = x;
		this.y = y;
		// Both control points sit at the horizontal midpoint, 100 scaled units above the start, so
		// the path arcs upward. For example, start x 100 and end x 300 give control x 200.
		bazierCurveVariable = new BezierCurveFixed(x, y, (x+x2)>>1, (y-Util.getScaleValue(100, Constants.yScale)), (x+x2)>>1, (y-Util.getScaleValue(100, Constants.yScale)), x2, y2, SPEED);
	}

	public boolean isOver() {
		return isOver;
	}

	public void paint(Canvas canvas, Paint paint) {

		if (!bazierCurveVariable.isOver()) {
			bazierCurveVariable.update();
			x = (int) bazierCurveVariable.getCurrentX();
			y = (int) bazierCurveVariable.getCurrentY();
			
			// Starting from 255, the alpha reaches 0 on the 13th step, because 255 - 13*20 = -5 is
			// clamped to 0.
			alpha -= 20;
			if (alpha <= 0) {
				alpha = 0;
			}
			
		} else {
			isOver = true;
		}
		

		paint.setAlpha(alpha);
		Constants.ARIAL_B.setColor(0x3a);
		Constants.ARIAL_B.drawString(canvas, "~", x, y, 0, paint);
		// Restores the shared paint so later drawing with it is not faded.
		paint.setAlpha(255);
		
	}
	
	
	

	class Point {
		int x, y;

		public Point(int x, int y) {

			this.x = x;
			this.y = y;

		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

}
