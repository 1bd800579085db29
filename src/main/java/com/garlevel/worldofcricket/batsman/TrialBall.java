/*
 * Records ball trail points, each with a matching shadow point, in four parallel fixed-capacity
 * arrays and draws them as translucent shadow discs with red discs. addPoint fills the arrays once
 * and then ignores further points. addPointCricular keeps overwriting the oldest slot in a ring.
 * removeAll only resets the counters.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public class TrialBall {
	/**
	 * Replaced by the capacity passed to the constructor.
	 */
	public int MAX_SIZE = 100;
	int size = 0;
	int couner = 0;

	
	int[] x ;
	int[] y ;
	
	int[] shadowX;
	int[] shadowY;

	
	public TrialBall(int MAX_SIZE) {
		x = new int[MAX_SIZE];
		y = new int[MAX_SIZE];
		shadowX = new int[MAX_SIZE];
		shadowY = new int[MAX_SIZE];
		this.MAX_SIZE = MAX_SIZE;
	}

	public boolean isOver() {
		return (size >= MAX_SIZE);
	}

	public void removeAll() {
		size = 0;
		couner = 0;
	}

	/**
	 * couner wraps to 0 before writing, and size stops at capacity. So isOver becomes true after
	 * that many adds, and paint then covers every slot.
	 */
	public void addPointCricular(int x, int y, int sx, int sy) {

		if (this.couner >= MAX_SIZE) {
			this.couner = 0;
		}
		if (size < MAX_SIZE) {
			size++;
		}

		this.x[this.couner] = x;
		this.y[this.couner] = y;
		shadowX[this.couner] = sx;
		shadowY[this.couner] = sy;
		this.couner++;

	}

	public void addPoint(int x, int y, int sx, int sy) {
		if (size >= MAX_SIZE) {
			return;
		}

		this.x[size] = x;
		this.y[size] = y;
		shadowX[size] = sx;
		shadowY[size] = sy;
		size++;

	}

	/**
	 * Draws from the highest index down, so index 0 ends on top; in ring mode this order follows
	 * slot position, not age.
	 */
	public void paint(Canvas g ,Paint p) {
		for (int i = size - 1; i >= 0; i--) {
			paintBall(g, p, this.x[i], this.y[i], this.shadowX[i], this.shadowY[i]);
		}
	}

	/**
	 * Base radii 5 for the shadow and 8 for the ball are scaled by Constants.yScale.
	 */
	public void paintBall(Canvas c, Paint p, int _x, int _y, int sx, int sy) {
		int radius = Util.getScaleValue(5, Constants.yScale);
		p.setStyle(Paint.Style.FILL);
		p.setColor(0xAA000000);
		GraphicsUtil.drawArc(c,  sx - radius, sy - radius, radius,radius, 0, 360, p);

		radius = Util.getScaleValue(8, Constants.yScale);
		p.setColor(0xffff0000);
		GraphicsUtil.drawArc(c, _x - radius, _y - radius, radius,radius, 0, 360, p);
	}
	
	

}
