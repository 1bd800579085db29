/*
 * Merges the angle ranges of the batsman's hint shots into a list of arcs and draws each arc as a
 * translucent green elliptical sector around the batsman. calculateDirections rebuilds
 * allDirections, which paint then reads on each frame, so it must run before paint shows anything
 * new. Each shot's range either widens an arc that already holds one of its ends, joins two arcs
 * that it bridges, or becomes a new arc.
 */
package com.garlevel.worldofcricket.batsman;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

import java.util.ArrayList;

public class HintAngleDirection {
    
    ArrayList<Direction> allDirections = new ArrayList<Direction>();
    
    public boolean calculateDirections(ArrayList<BatsmanHittingShots> batsmanHintShots) {
	// Clears the previous result so each call rebuilds the arcs only from the shots passed in.
	allDirections.removeAll(allDirections);
	for (int i = 0; i < batsmanHintShots.size(); i++) {
	    int startAngle = batsmanHintShots.get(i).getAngularAngles()[0];
	    int endAngle = batsmanHintShots.get(i).getAngularAngles()[1];
	    if (allDirections.size() == 0) {
		addDirection(startAngle, endAngle);
	    } else {
		Direction direction;
		// When the start angle lies in an existing arc, that arc's end is extended. If the end
		// angle lands in a different arc, the two arcs are joined and the other is removed. If
		// both ends lie in the same arc, nothing changes. For example, if 40 lies in arc 10..60
		// and 90 lies in no arc, that arc becomes 10..90.
		if ((direction = findBetweenDirection(startAngle)) != null) {
		    Direction findBetweenDirection = findBetweenDirection(endAngle);
		    if (findBetweenDirection == null) {
			direction.max = endAngle;
		    } else if (findBetweenDirection == direction) {
		    } else {
			allDirections.remove(findBetweenDirection);
			direction.max = findBetweenDirection.max;
			direction.checkAndSwap();
		    }
		} else if ((direction = findBetweenDirection(endAngle)) != null) {
		    Direction findBetweenDirection = findBetweenDirection(startAngle);
		    if (findBetweenDirection == null) {
			direction.min = startAngle;
		    } else if (findBetweenDirection == direction) {
		    } else {
			allDirections.remove(findBetweenDirection);
			direction.min = findBetweenDirection.min;
			direction.checkAndSwap();
		    }
		} else {
		    addDirection(startAngle, endAngle);
		}
	    }
	}
	// True tells the caller that at least one hint arc exists to draw.
	if (allDirections.size() != 0) {
	    return true;
	}
	return false;
    }
    
    public void paint(Canvas g, Paint paint, int batsmanX, int batsmanY, int cameraX, int cameraY, double zoomDrawScaleFactor) {
	for (int i = 0; i < allDirections.size(); i++) {
	    drawArc(g, paint, batsmanX - cameraX, batsmanY - cameraY, allDirections.get(i).getMin(), allDirections.get(i).getMax(), zoomDrawScaleFactor);
	}
	// setColor in drawArc sets the paint's alpha to 0x33, so it is restored to opaque for later
	// drawing with the same paint.
	paint.setAlpha(255);
    }
    
    @SuppressLint("NewApi")
    public void drawArc(Canvas g, Paint paint, int batsmanX, int batsmanY, int startAngle, int endAngle, double zoomDrawScaleFactor) {
	
	// For a left-handed striker, both angles pass through xFlipAngle and are then swapped, so the
	// arc runs from the flipped end angle to the flipped start angle.
	if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
	    startAngle = (int) WorldOfCricketProjectHelper.xFlipAngle(startAngle);
	    endAngle = (int) WorldOfCricketProjectHelper.xFlipAngle(endAngle);
	    
	    int temp = endAngle;
	    endAngle = startAngle;
	    startAngle = temp;
	}
	
	// Radii scale with screen height from a 1080-pixel reference (290 and 170 pixels there), then
	// by zoomDrawScaleFactor as a percentage. For example, at factor 100 the ellipse radii stay
	// 290 by 170.
	int semiCircleRadius = (Constants.SCREEN_HEIGHT * 290 / 1080);
	int smallSemiCircleSemiAxisRadius = (Constants.SCREEN_HEIGHT * 170 / 1080);
	
	int radiusX = (int) (semiCircleRadius * zoomDrawScaleFactor / 100);
	int radiusY = (int) (smallSemiCircleSemiAxisRadius * zoomDrawScaleFactor / 100);
	
	int diffAngle = Math.abs(endAngle - startAngle);
	
	// An end angle before the start wraps past 360. For example, start 300 and end 30 give a sweep
	// of 90 degrees.
	if (endAngle < startAngle) {
	    diffAngle = Math.abs((endAngle + 360) - startAngle);
	}
	paint.setColor(0x3300FF00);
	
	int left = batsmanX - radiusX;
	int top = batsmanY - radiusY;
	int width = radiusX * 2;
	int height = radiusY * 2;
	
	GraphicsUtil.drawArcCenter(g, left, top, width, height, startAngle, diffAngle, paint);
    }
    
    public void combineDirections(Direction directionFirst, Direction directionSecond) {
	// Joins two arcs into one: it keeps whichever arc the isAngleAhead test picks, gives it the
	// other arc's start, and drops the other arc from allDirections.
	if (isAngleAhead(directionFirst.min, directionSecond.max)) {
	    allDirections.remove(directionSecond);
	    directionFirst.min = directionSecond.min;
	} else {
	    allDirections.remove(directionFirst);
	    directionSecond.min = directionFirst.min;
	}
    }
    
    /**
     * Returns the first arc in list order whose range holds the angle according to isAngleBetween,
     * or null if none does.
     */
    public Direction findBetweenDirection(int angle) {
	for (int i = 0; i < allDirections.size(); i++) {
	    int startAngle = allDirections.get(i).getMin();
	    int endAngle = allDirections.get(i).getMax();
	    if (WorldOfCricketProjectHelper.isAngleBetween(angle, startAngle, endAngle)) {
		return allDirections.get(i);
	    }
	}
	return null;
    }
    
    public boolean isAngleAhead(int startAngle, int testAngle) {
	return !WorldOfCricketProjectHelper.isGoClockWise(startAngle, testAngle);
    }
    
    public void addDirection(int startAngle, int endAngle) {
	Direction newDir = new Direction(startAngle, endAngle);
	allDirections.add(newDir);
    }
    
    /**
     * One merged arc from min to max in degrees, built from the shots' angular angles.
     */
    class Direction {
	
	public Direction(int min, int max) {
	    this.min = min;
	    this.max = max;
	}
	
	public void checkAndSwap() {
	    
	}
	
	int max;
	
	int min;
	
	public int getMax() {
	    return max;
	}
	
	public int getMin() {
	    return min;
	}
    }
}
