/*
 * Moves a running figure in a straight line toward a target at a fixed speed, and draws its body
 * and shadow animation for the current state. init takes the animations and derives the velocity
 * and deceleration vectors from x, y and the target, so those must be set before it is called.
 * update then advances the position by elapsed milliseconds, while paint and paintShadowRun pick
 * the animation by state. On reaching the target the listener's runCompleted is called; a fast run
 * carries on past the target and slows down before pausing.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

public class Runner {
    public static final int FORWARD_RUNNING = 0, BACKWARD_RUNNING = 1, RUNNING_FAST = 2;
    
    /**
     * The state field is compared against both constant sets, so RUNNING_FAST (2) also serves as
     * the state value for a fast run, alongside 0, 1, 3 and 4.
     */
    public static final int RUNNING_PAUSESTATE = 0, RUNNING_STATE = 1, DEACERATION_STATE = 3, HIDE_STATE = 4;
    /**
     * Speed is in pixels per second, scaled from 190 at a 1080-pixel screen height. deacelaraion
     * uses the same value in pixels per second squared.
     */
    public static final int RUNNER_SPEED = (Constants.SCREEN_HEIGHT * 190 / 1080);
    
    GAnim runningAnimation;
    
    GAnim deacerationsAnimation;
    
    GAnim runningShadowAnimation;
    
    GAnim deacerationsShadowAnimation;
    GAnim runningFastShadowAnimation;
    GAnim runningFastAnimation;
    
    double x;
    
    double y;
    
    double startX;
    double startY;
    
    double targetX;
    
    double targetY;
    
    double speed = RUNNER_SPEED;
    
    double speedX;
    double speedY;
    
    double deacelaraion = (Constants.SCREEN_HEIGHT * 190 / 1080);
    double deacelaraionX;
    double deacelaraionY;
    
    int state = RUNNING_PAUSESTATE;
    
    boolean runCompleted = false;
    PlayingPlayer player;
    
    RunnerListener listener;
    
    public int runningDirection = FORWARD_RUNNING;
    
    public Runner(RunnerListener listener) {
	this.listener = listener;
    }
    
    public double getY() {
	return y;
    }
    
    public void init(GAnim runningAnimation, GAnim deacerationsAnimation, GAnim runningShadowAnimation, GAnim deacerationsShadowAnimation) {
	this.runningAnimation = runningAnimation;
	
	this.deacerationsAnimation = deacerationsAnimation;
	// Fast running reuses the deceleration animations for both body and shadow.
	this.runningFastAnimation = deacerationsAnimation;
	this.runningShadowAnimation = runningShadowAnimation;
	this.deacerationsShadowAnimation = deacerationsShadowAnimation;
	this.runningFastShadowAnimation = deacerationsShadowAnimation;
	
	// Velocity points from the current position to the target, and deceleration points the
	// opposite way along the same angle. If the position equals the target, atan2 gives 0, so
	// movement goes along positive x.
	double angle = Math.atan2((targetY - y), (targetX - x));
	speedX = speed * (Math.cos(angle));
	speedY = speed * (Math.sin(angle));
	
	deacelaraionX = -deacelaraion * (Math.cos(angle));
	deacelaraionY = -deacelaraion * (Math.sin(angle));
	
	runCompleted = false;
    }
    
    public void setListener(RunnerListener listener) {
	this.listener = listener;
    }
    
    public void setRunningDirection(int runningDirection) {
	this.runningDirection = runningDirection;
	
    }
    
    public int getRunningDirection() {
	return runningDirection;
    }
    
    /**
     * ms is the elapsed time in milliseconds; all speeds are per second, hence the division by
     * 1000.
     */
    public void update(int ms) {
	
	switch (this.state) {
	case RUNNING_PAUSESTATE:
	    break;
	case DEACERATION_STATE:
	    // Speed magnitude is taken before this frame's slowdown, and the runner pauses once it
	    // falls below one second's worth of deceleration. For example, at 1080 height both values
	    // are 190; at 16 ms per frame the first frame keeps 190, speed then drops by about 3.04 to
	    // 186.96, and the next frame pauses.
	    double mod = Math.sqrt(speedX * speedX + speedY * speedY);
	    x += speedX * ms / 1000.0;
	    y += speedY * ms / 1000.0;
	    if (mod < deacelaraion) {
		setState(RUNNING_PAUSESTATE);
	    }
	    speedX += deacelaraionX * ms / 1000.0;
	    speedY += deacelaraionY * ms / 1000.0;
	    
	    break;
	case RUNNING_STATE:
	    // The runner arrives when the target is nearer than this frame's step, for example 190
	    // px/s over 20 ms gives 3.8 pixels. It then snaps to the target instead of overshooting,
	    // and the listener is told before the snap, so it still sees the pre-snap position.
	    if (WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY) < speed * ms / 1000.0) {
		deacerationsAnimation.reset();
		setState(RUNNING_PAUSESTATE);
		runCompleted = true;
		listener.runCompleted(this);
		x = targetX;
		y = targetY;
	    } else {
		x += speedX * ms / 1000.0;
		y += speedY * ms / 1000.0;
	    }
	    break;
	case RUNNING_FAST:
	    // A fast run does not snap: it still moves this frame and carries its speed into
	    // DEACERATION_STATE, so it slides past the target.
	    if (WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY) < speed * ms / 1000.0) {
		setState(DEACERATION_STATE);
		runCompleted = true;
		listener.runCompleted(this);
	    }
	    
	    x += speedX * ms / 1000.0;
	    y += speedY * ms / 1000.0;
	    break;
	}
    }
    
    public void paint(Canvas g, Paint p, int cameraX, int cameraY) {
	switch (this.state) {
	case RUNNING_PAUSESTATE:
	    deacerationsAnimation.render(g, (int) x - cameraX, (int) y - cameraY, 0, false, p);
	    break;
	
	case RUNNING_STATE:
	    runningAnimation.render(g, (int) x - cameraX, (int) y - cameraY, 0, true, p);
	    break;
	
	case DEACERATION_STATE:
	    deacerationsAnimation.render(g, (int) x - cameraX, (int) y - cameraY, 0, true, p);
	    break;
	
	case RUNNING_FAST:
	    
	    runningFastAnimation.render(g, (int) x - cameraX, (int) y - cameraY, 0, true, p);
	    break;
	
	}
    }
    
    public void setState(int state) {
	this.state = state;
	
    }
    
    public void paintShadowRun(Canvas g, Paint p, int shadowX, int shadowY) {
	switch (state) {
	case RUNNING_PAUSESTATE:
	    // A finished run renders the shadow with 1 instead of 0 as the fourth argument, so the
	    // resting shadow differs before and after a run.
	    if (!runCompleted) {
		deacerationsShadowAnimation.render(g, shadowX, shadowY, 0, false, p);
	    } else {
		deacerationsShadowAnimation.render(g, shadowX, shadowY, 1, false, p);
	    }
	    break;
	case RUNNING_STATE:
	    runningShadowAnimation.render(g, shadowX, shadowY, 0, true, p);
	    break;
	case DEACERATION_STATE:
	    deacerationsShadowAnimation.render(g, shadowX, shadowY, 0, true, p);
	    break;
	case RUNNING_FAST:
	    runningFastShadowAnimation.render(g, shadowX, shadowY, 0, true, p);
	    
	    break;
	
	}
	
    }
}
