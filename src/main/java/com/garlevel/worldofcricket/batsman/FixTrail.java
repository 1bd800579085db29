/*
 * Keeps a trail of ball positions with matching shadow positions in parallel fixed-capacity arrays
 * and draws them as dots coloured from yellow toward red by array index. addPoint fills the arrays
 * and then drops further points, while addPointCricular wraps and overwrites from index 0.
 * removeAll empties the trail by resetting the counters without clearing the arrays. The 50-entry
 * wx/wy arrays and wCounter are only stored and exposed here.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public class FixTrail {

	public static final int WSIZE = 50;
	/**
	 * Capacity; the constructor sets it to the array length, so both add methods stay in bounds.
	 */
	public int MAX_SIZE = 100;
	int size = 0;
	int couner = 0;
	

	int[] wx = new int[WSIZE];
	int[] wy = new int[WSIZE];
	int wCounter = 0;
	boolean displayWhileTrail = true;

	int radiuss = Util.getScaleValue(6, Constants.yScale);
	int radiush = Util.getScaleValue(5, Constants.yScale);
	int radius = Util.getScaleValue(8, Constants.yScale);

	// Stores x for balls
	int[] x;

	// Stores y or balls
	int[] y;

	// Shadow
	int[] shadowX;
	int[] shadowY;

	public FixTrail(int size) {
		x = new int[size];
		y = new int[size];
		shadowX = new int[size];
		shadowY = new int[size];

		MAX_SIZE = size;
	}
	

	public void incrWCounter() {
		wCounter++;
	}

	public int getwCounter() {
		return wCounter;
	}

	public void setWCounter(int counterW) {
		wCounter = counterW;
	}

	public int[] getX() {
		return x;
	}

	public int[] getY() {
		return y;
	}

	public int[] getWx() {
		return wx;
	}

	public int[] getWy() {
		return wy;
	}

	public boolean isOver() {

		if (size >= MAX_SIZE)
			return true;

		return false;
	}

	public void removeAll() {
		size = 0;
		couner = 0;

	}

	public void setDisplayWhileTrail(boolean displayWhileTrail) {
		this.displayWhileTrail = displayWhileTrail;
	}

	public void addPointCricular(int x, int y, int sx, int sy) {

		// Once full, the write index wraps; e.g. with capacity 3, after three points couner is 3,
		// and the fourth point writes index 0 and leaves couner at 1. size stops growing at
		// capacity.
		if (size >= MAX_SIZE) {
			couner = couner % MAX_SIZE;
		} else {
			size++;
		}

		this.x[couner] = x;
		this.y[couner] = y;
		this.shadowX[couner] = sx;
		this.shadowY[couner] = sy;
		couner++;

	}
	
	public void addPoint(int x, int y, int sx, int sy) {
		// Points past capacity are dropped.
		if (size < MAX_SIZE) {

			this.x[size] = x;
			this.y[size] = y;
			this.shadowX[size] = sx;
			this.shadowY[size] = sy;
			size++;
		}
	}

	public void paint(Canvas g, Paint p) {
		
		// Only Display the data
		int counter = 0;
		// Draws from the last index down to 0, so lower indices land on top. The colour fraction
		// is i / size, 0 at index 0 (yellow) and nearing 1 at the end (red), all at alpha 0x77.
		for (int i = size - 1; size >= 1 && i >= counter; i--) {
			
		
			paintBall(g, p, x[i], y[i], shadowX[i], shadowY[i] , 
					getGradientColor(0x77, 0xff, 0xff, 0x00, 0xff, 0x00, 0x00, i / (float)size));
		}

	}

	public int getGradientColor(int alpha, int red1, int green1, int blue1, 
								int red2, int green2, int blue2, float percent) {
		// Linear blend per channel; e.g. percent 0.5 between green 255 and 0 gives 127. Channels
		// are added into one ARGB int, which stays valid for percent between 0 and 1.
		int red = (int)((red2 * percent) + (red1 * (1 - percent)));
		int green = (int)((green2 * percent) + (green1 * (1 - percent)));
		int blue = (int)((blue2 * percent) + (blue1 * (1 - percent)));
		
		return (alpha << 24) + (red << 16) + (green << 8) + blue;
	}
	
	public void paintBall(Canvas c, Paint p, int x1, int y1, int x2, int y2, int color) {
		p.setStyle(Paint.Style.FILL);

		// A translucent black shadow goes at the shadow point, flatter than the ball (radiuss by
		// radiush); each shape is shifted by half its size to centre it on its point.
		p.setColor(0x77000000);
		GraphicsUtil.drawArc(c, x2 - radiuss /2, y2 - radiuss/2, radiuss, radiush, 0, 360, p);

		p.setColor(color);
		GraphicsUtil.drawArc(c, x1 - radius/2, y1 - radius/2, radius, radius, 0, 360, p);
	}
	
}
