/*
 * Draws the one shared umpire animation on the field canvas. Call load before painting: it
 * converts the given coordinates to map scale and builds the animation, which paintUmpire then
 * draws. After unload the animation is null until load runs again.
 */
package com.garlevel.worldofcricket.umpire;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class Umpire {

	GAnim umpireStandAnim;

	int umpireX;
	int umpireY;
	
	static Umpire instance;
	
	
	
	
	
	private Umpire() {
		
	}
	
	public static Umpire getInstance() {
		if(instance==null) {
			instance = new Umpire();
		}
		return instance;
	}
	
	
	
	
	
	
	
	
	
	
	/**
	 * A camera pair of exactly (-1, -1) draws the umpire at the fixed GameConstants spot with no
	 * zoom. Any other pair draws him at his map position minus the camera offset, scaled about
	 * that same point.
	 */
	public void paintUmpire(Canvas g,Paint paintObject,int camX,int camY){


		if(camX==-1&&camY==-1){
			
				umpireStandAnim.render(g, GameConstants.UMPIRE_X, GameConstants.UMPIRE_Y, 0, false, paintObject);
			
			
		}
		else{
			g.save();
			// The zoom constant is a percentage, so 150 gives a scale of 1.5.
			float zoomValue = (float) (GameConstants.ZOOM_VALUE_OF_FIELD / 100.00);
			
			g.scale(zoomValue, zoomValue, (umpireX)-camX, (umpireY)-camY);
			
				umpireStandAnim.render(g, umpireX-camX, umpireY-camY, 0, false, paintObject);
			
			// Restoring here keeps the zoom from affecting anything drawn after the umpire.
			g.restore();
		}
	}
	
	
	
	
	
	
	
	
	
	
	public void update() {
		
	}
	
	
	
	
	
	
	
	
	public void load(int x,int y) {
		umpireX = WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(x);
		umpireY = WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(y);
		
		umpireStandAnim = new GAnim(GGHandler.UMIRE_GG, 0);
		
		
	}
	
	
	
	
	
	
	
	
	
	
	public void unload() {
		umpireStandAnim = null;
	}
	
	
	
	
	
}
