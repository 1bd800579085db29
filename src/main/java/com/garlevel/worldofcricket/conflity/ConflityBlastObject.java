/*
 * One positioned animation that stays hidden for a set number of paint calls and then renders
 * until it is over. It looks up frames in the score-effect group when the group id is 0 and in the
 * stars group for any other id.
 */
package com.garlevel.worldofcricket.conflity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.anims.AnimHandler;

public class ConflityBlastObject {

    private ENAnimation anim;
    private int x;
    private int y;
    /**
     * Number of paint calls to skip before the first render; with a value of 5, the sixth call is
     * the first that draws.
     */
    private int fpsStart = 10;
    private int fpsCnt = 0;
    
    private boolean isSoundPlayed = false;
    private int _animGroupId = 0;
    

    public ConflityBlastObject(ENAnimation _anim, int animGroup, int x, int y, int _fpsStart) {
        this.anim = _anim;
        this._animGroupId = animGroup;
        this.x = x;
        this.y = y;
        this.fpsStart = _fpsStart;
        this.fpsCnt = 0;
        this.isSoundPlayed = false;
    }

    public void paint(Canvas g, Paint paint) {
        // The counter keeps advancing even after the animation ends, because only the render is
        // gated.
        fpsCnt++;

        if (fpsCnt > fpsStart && !anim.isAnimOver()) {
            if(_animGroupId == 0){
            anim.render(g, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);
            } else {
                anim.render(g, x, y, AnimHandler.STARS_ANIM_GROUP, paint, false);
            }
            if (anim.getCurrentTimeFrame() == 1) {
                isSoundPlayed = true;
            }
        }
    }

    /**
     * Performs the same delayed render as paint and advances the same counter, so calling both in
     * one frame shortens the delay.
     */
    protected void paintEffect(Canvas g, int animX, int animY, Paint paint) {
        fpsCnt++;

        if (fpsCnt > fpsStart && !anim.isAnimOver()) {
            
            if(_animGroupId == 0){
            anim.render(g, x, y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);
            } else {
                anim.render(g, x, y, AnimHandler.STARS_ANIM_GROUP, paint, false);
            }
            
            if (anim.getCurrentTimeFrame() == 1) {
                isSoundPlayed = true;
            }
        }
    }
    
    public ENAnimation getAnim(){
        return anim;
    }

    /**
     * Rewinds the animation and the delay counter but keeps fpsStart, so the same delay applies
     * again.
     */
    public void reset() {
        anim.reset();
        fpsCnt = 0;
    }
}
