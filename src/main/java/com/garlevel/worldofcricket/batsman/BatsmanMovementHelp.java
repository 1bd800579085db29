/*
 * Draws a swipe hint at the batsman until he has moved far enough, then signals the engine once
 * and stays silent from then on. Pointer events hide the hint and timestamp the touch; paint shows
 * it again once 100 ms pass without a new pointer event.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;

public class BatsmanMovementHelp {

	
	/**
	 * Scaled from -65 pixels at a 1080 screen height with integer division; for example, a height
	 * of 1920 gives -124800 / 1080 = -115.
	 */
	public static final  int MINIMUM_MOVEMENT = -65 * Constants.SCREEN_HEIGHT/ 1080;
	boolean showMessageHelp = true;
	boolean msgOver = false;
	long timeHolder = 0;
	
	public void paint(Canvas c, Paint p ,  Batsman batsman){
		if(msgOver)
			return;
		if(showMessageHelp){
			ENAnimation animation = null;
			// Left-handed strikers get animation 10, all others get 13.
			if(WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()){
				animation = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10);
			}else{
				animation = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(13);
			}
			animation.render(c, (int)batsman.getX(), (int)batsman.getY(), AnimHandler.COIN_SWIPE_ANIM_GROUP, p, true);
			
		}
		// The help is over once the batsman has moved far enough in his handedness' direction
		if(!WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && batsman.getBatsmanMoved() < MINIMUM_MOVEMENT ||
				WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && batsman.getBatsmanMoved() > -MINIMUM_MOVEMENT ){
			// Right-handers must move below MINIMUM_MOVEMENT and left-handers above its negation;
			// setting msgOver then makes every later paint return at once.
			WorldOfCricketEngine.getInstance().callBackForBatsmanMovementHelpOver();
			msgOver = true;
			
		}else{
			if(System.currentTimeMillis() - timeHolder > 100){
				showMessageHelp = true;
			}
		}
		
	}
	
	
	public void pointerPressed(int x, int y) {
		showMessageHelp = false;
		timeHolder = System.currentTimeMillis();
	}

	public void pointerReleased(int x, int y) {
		showMessageHelp = false;
		timeHolder = System.currentTimeMillis();
	}

	public void pointerDragged(int x, int y) {
		showMessageHelp = false;
		timeHolder = System.currentTimeMillis();
	}
}
