/*
 * Keeps one shared list of delayed celebration blasts and runs them as a group. initBlast or
 * initSeriesBlast clears the list and fills it with cloned animations placed around the screen
 * centre, each with a random start delay. paint is then called once per frame to advance and draw
 * every blast, and isAllBlastPainted tells the caller when all of them have finished. reset
 * rebuilds only the four-blast layout, not the six-blast one.
 */
package com.garlevel.worldofcricket.conflity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.anims.AnimHandler;

import java.util.Random;
import java.util.Vector;

public class ConflityBlast {

    /**
     * Shared generator for start delays; it is static so getRandom can be used without the
     * instance.
     */
    public static Random random = new Random();
    
    private static ConflityBlast instance;
    
    /**
     * Exclusive upper bound on a blast's start delay, counted in paint calls; getRandom(90) yields
     * 0 to 89.
     */
    private final int MAX_DELAY = 90;

    private Vector<ConflityBlastObject> vector;
    
    private ConflityBlast(){
        vector = new Vector<ConflityBlastObject>();
    }
    
    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static ConflityBlast getInstace(){
        if(instance == null){
            instance = new ConflityBlast();
        }
        
        return instance;
    }
    
    public void initBlast(){
        vector.removeAllElements();
        
        //4 blasts expected
        int width = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 3);
        // Width and height are seven eighths of the screen. On an 800x480 screen, width is 700 and
        // height is 420, so with centre (400, 240) the outer lower pair lands at x 50 and 750, y
        // 345, and the inner upper pair at x 225 and 575, y 135.
        int height = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);
        
        int centerX =  Constants.SCREEN_WIDTH >> 1;
        int centerY =  Constants.SCREEN_HEIGHT >> 1;
        
        // Each blast gets its own clone so each object plays its own copy; group id 0 makes the
        // object render against SCORE_EFFECT_ANIM_GROUP.
        ENAnimation anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX - (width >> 1), centerY + (height >> 2), getRandom(MAX_DELAY)));
        
        anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX + (width >> 1), centerY + (height >> 2), getRandom(MAX_DELAY)));
        
        anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX - (width >> 2), centerY - (height >> 2), getRandom(MAX_DELAY)));
        
        anim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        anim.setAnimationFps(30);
        vector.add(new ConflityBlastObject(anim, 0, centerX + (width >> 2), centerY - (height >> 2), getRandom(MAX_DELAY)));
        
    }
    
    
    
    
    /**
     * Uses the same layout rules as initBlast, but places six star animations in group 1: the
     * outer lower pair, the inner upper pair, and an inner lower pair at centre x plus or minus
     * width/4 and y plus height/4. The frame rate is left as cloned.
     */
    public void initSeriesBlast() {
		vector.removeAllElements();

		// 6 blasts expected
		int width = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 3);
		int height = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);

		int centerX = Constants.SCREEN_WIDTH >> 1;
		int centerY = Constants.SCREEN_HEIGHT >> 1;

		ENAnimation anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
		vector.add(new ConflityBlastObject(anim, 1, centerX - (width >> 1),
				centerY + (height >> 2), getRandom(MAX_DELAY)));

		anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
		vector.add(new ConflityBlastObject(anim, 1, centerX + (width >> 1),
				centerY + (height >> 2), getRandom(MAX_DELAY)));

		anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
		vector.add(new ConflityBlastObject(anim, 1, centerX - (width >> 2),
				centerY - (height >> 2), getRandom(MAX_DELAY)));

		anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
		vector.add(new ConflityBlastObject(anim, 1, centerX + (width >> 2),
				centerY - (height >> 2), getRandom(MAX_DELAY)));

		anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
		vector.add(new ConflityBlastObject(anim, 1, centerX - (width >> 2),
				centerY + (height >> 2), getRandom(MAX_DELAY)));

		anim = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
		vector.add(new ConflityBlastObject(anim, 1, centerX + (width >> 2),
				centerY + (height >> 2), getRandom(MAX_DELAY)));

	}
    
    
    public static int getRandom(int max) {

		// A zero bound returns 0 instead of reaching the modulo, which would throw
		// ArithmeticException.
		if (max == 0) {
			return 0;
		}

		return Math.abs(random.nextInt()) % max;
	}
    
    
    /**
     * Call this once per frame; each object counts its own delay on these calls, so fewer calls
     * postpone the blasts.
     */
    public void paint(Canvas g, Paint paint){
        for(int i = 0; i < vector.size(); i++){
            vector.elementAt(i).paint(g, paint);
        }
    }
    
    /**
     * Returns false at the first blast whose animation is not over; an empty list yields true.
     */
    public boolean isAllBlastPainted(){
        boolean res = true;
        for(int i = 0; i < vector.size(); i++){
            if(!vector.elementAt(i).getAnim().isAnimOver()){
                return false;
            }
        }
        return res;
    }

    public void reset() {
        initBlast();
    }
    
    /**
     * Returns the live list rather than a copy, so changes made through it change what paint
     * draws.
     */
    public Vector getVector(){
        return vector;
    }

}
