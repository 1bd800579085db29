/*
 * Plays one zoom pulse: reset starts it at scale 1, and each update grows currentScale toward max
 * over half of zoomEffectTime, then shrinks it back to 1, after which isPaused reports the effect
 * as finished.
 */
package com.garlevel.multiplyer;

public class ZoomEffect {

    long timeUpdator        = 0;
    
    int zoomEffectTime              = 500;
    double max                  = 1.1;
    double currentScale             = 1;
    boolean isHalfFinshed           = false;
    boolean isPaused                = true;
    
    public ZoomEffect() {
        
    }
    
    public ZoomEffect(float maxScale,int zoom) {
        max                 = maxScale;
        zoomEffectTime      = zoom;
    }
    
    
    
    public double getCurrentScale() {
        return currentScale;
    }
    
    //To tell boolean weather is effect over or not.
    public boolean isPaused() {
        return isPaused;
    }
    
    public void reset() {
        timeUpdator = System.currentTimeMillis();
        currentScale = 1;
        isHalfFinshed = false;
        isPaused = false;
    }
    

    
    
    /**
     * Default step: 0.1 over 250 ms, so 50 ms adds 0.02. timeUpdator moves on by the truncated
     * gap. isPaused is not checked here, so calling after the pulse ends starts growing again.
     */
    public void update() {
        double diffrence = System.currentTimeMillis() - timeUpdator;
        timeUpdator += (long) diffrence;
        if(isHalfFinshed) {
            currentScale -= (((max -1) * diffrence )/(zoomEffectTime /2));
            if(currentScale < 1) {
                currentScale = 1;
                isHalfFinshed = false;
                isPaused = true;
            }
        } else {
            currentScale += (((max -1) * diffrence )/(zoomEffectTime /2));
            if(currentScale > max ) {
                currentScale = max;
                isHalfFinshed = true;;
            }
        }
    }
    
    
}
