/*
 * Plays a full-screen black wipe that hides the game view while it is reset between balls, then
 * uncovers it. A caller requests the transition with setCallResetTheView, which picks a random
 * effect and sets engine state 38. reset() then starts the cover phase, and paint, called once per
 * frame, advances it. When the cover is complete and has been held for extra frames, the engine
 * view and scoreboard are reset and resetMoveOut starts the uncover phase. When that finishes,
 * setNextState sets engine state 28 and optionally calls afterBallThrown. Step sizes scale with
 * the time between paints.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;

public class ResetViewScreen {

    /**
     * Milliseconds between the end of the previous paint (or the last reset or resetMoveOut) and
     * the start of the current one. Every step size is scaled by it.
     */
    private long dt;
    private long time;
    public static final int LEFT_START = 0;
    public static final int TOP_START = 1;
    public static final int LEFT_TOP_START = 2;
    /**
     * Counts the extra fully covered frames. With maxCounter at 2, the view reset runs on the
     * second full-cover frame and the move-out starts on the third.
     */
    int counter = 0;
    int maxCounter = 2;
    int effectType = 0;
    private int xdistance = 0; 
    private int ydistance = 0;
    private int maxXdistance = 0;
    private int maxYdistance = 0;
    private int xSpeed = 0;
    private int ySpeed = 0;
    int startX;
    int startY;
    int endX;
    int endY;
    boolean moveIn = false;
    boolean moveOut = false;
    private boolean isSecondEffect = false;
    /**
     * The frame interval, in ms, that gives exactly one base step. It is 0 until reset or
     * resetMoveOut sets it, and both speed methods divide by it.
     */
    private int maxDelay = 0;
    private static ResetViewScreen instance;

    boolean callResetTheView = false;
    boolean callAfterBallThrown = false;
    public ResetViewScreen() {
    }

    public static ResetViewScreen getInstance() {
        if (instance == null) {
            instance = new ResetViewScreen();
        }
        return instance;
    }

    public void update() {
    }

    public void paint(Canvas c, Paint paintObject) {
        // Uses the time stamped at the end of the previous paint.
        dt = System.currentTimeMillis() - time;
        Tinter.getInstance().getNormalPaint().setColor(Color.BLACK);
        if (moveIn) {
            // While covering in the first effect, drawing continues after the target is reached,
            // so the screen stays black through the counter frames.
            if (xdistance < maxXdistance || ydistance < maxYdistance || !isSecondEffect) {
                switch (effectType) {
                    case LEFT_START:
                        GraphicsUtil.fillRect(startX, startY, startX + xdistance, Constants.SCREEN_HEIGHT, c, Tinter.getInstance().getNormalPaint());
                        break;
                    case TOP_START:
                        GraphicsUtil.fillRect(startX, startY, Constants.SCREEN_WIDTH, startY + ydistance, c, Tinter.getInstance().getNormalPaint());
                        break;
                    case LEFT_TOP_START:
                        GraphicsUtil.fillPoly(c, Tinter.getInstance().getNormalPaint(), startX, startY, xdistance, startY, startX, ydistance, startX, startY);
                        break;
                }
                if (xdistance < maxXdistance) {
                    xdistance += getXSpeed();
                }
                if (ydistance < maxYdistance) {
                    ydistance += getYSpeed();
                }
                // The counter path runs on each full-cover frame because the distances are not
                // reset here; resetTheGameView runs when the counter is 1.
                if (xdistance >= maxXdistance && ydistance >= maxYdistance) {
                    if (!isSecondEffect) {
                        if (counter == 1) {
                            resetTheGameView();
                        }
                        if (counter < maxCounter) {
                            counter++;
                        } else {
                            resetMoveOut();
                        }
                    } else {
                        setNextState();
                    }
                }
            }
        } else if (moveOut) {
            // Once both distances are at or below zero in the second effect, nothing more runs, so
            // setNextState is reached on one frame only.
            if (xdistance > 0 || ydistance > 0 || !isSecondEffect) {
                switch (effectType) {
                    case LEFT_START:
                        GraphicsUtil.fillRect(endX - xdistance, startY, endX, endY, c, Tinter.getInstance().getNormalPaint());
                        break;
                    case TOP_START:
                        GraphicsUtil.fillRect(startX, endY - ydistance, endX, endY, c, Tinter.getInstance().getNormalPaint());
                        break;
                    case LEFT_TOP_START:
                        // The triangle is anchored at the bottom-right corner and shrinks toward
                        // it as the distances fall.
                        GraphicsUtil.fillPoly(c, Tinter.getInstance().getNormalPaint(), endX, endY, endX - xdistance, endY, endX, endY - ydistance, endX, endY);
                        break;
                }
                if (xdistance > 0) {
                    xdistance -= getXSpeed();
                }
                if (ydistance > 0) {
                    ydistance -= getYSpeed();
                }
                if (xdistance <= 0 && ydistance <= 0) {
                    if (!isSecondEffect) {
                        if (counter == 0) {
                            resetTheGameView();
                        }
                        if (counter < maxCounter) {
                            counter++;
                        } else {
                            resetMoveOut();
                        }
                    } else {
                        setNextState();
                    }
                }
            }
        }
        // Stamped after drawing, so the next dt does not include this paint's own duration.
        time = System.currentTimeMillis();
    }

    private int getXSpeed() {
        int speed;
        // Below one interval, the base speed is scaled by dt / maxDelay: xSpeed 25, maxDelay 12
        // and dt 6 give 150 / 12 = 12. Above it, an extra interval is added: dt 24 gives 25 * 36 /
        // 12 = 75 rather than 50.
        if (dt > maxDelay) {
            speed = (int) ((xSpeed * (dt + maxDelay)) / maxDelay);
        } else {
            speed = (int) ((xSpeed * dt) / maxDelay);
        }
        return speed;
    }

    /**
     * Applies the same rule as getXSpeed to ySpeed, so with ySpeed 0 the step is always 0.
     */
    private int getYSpeed() {
        int speed;
        if (dt > maxDelay) {
            speed = (int) ((ySpeed * (dt + maxDelay)) / maxDelay);
        } else {
            speed = (int) ((ySpeed * dt) / maxDelay);
        }
        return speed;
    }

    /**
     * Each case starts the cover at zero size at the top-left and sets the base step to a fiftieth
     * of the screen size. Adding one step to the target lets the last increment run past the edge:
     * a 1280-wide screen gives xSpeed 25 and a target of 1305. An effectType other than the three
     * constants leaves the state unchanged.
     */
    public void reset() {
        counter = 0;
        isSecondEffect = false;
        switch (effectType) {
            case LEFT_START:
                moveIn = true;
                moveOut = false;
                startX = 0;
                startY = 0;
                xdistance = 0;
                ydistance = 0;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                maxDelay=12;
                ySpeed = 0;
                maxXdistance = Constants.SCREEN_WIDTH;
                maxYdistance = 0;
                maxXdistance += xSpeed;
                maxYdistance += ySpeed;
                break;
            case TOP_START:
                moveIn = true;
                moveOut = false;
                startX = 0;
                startY = 0;
                xdistance = 0;
                ydistance = 0;
                xSpeed = 0;
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay=12;
                maxXdistance = 0;
                maxYdistance = Constants.SCREEN_HEIGHT;
                maxXdistance += xSpeed;
                maxYdistance += ySpeed;
                break;
            case LEFT_TOP_START:
                moveIn = true;
                moveOut = false;
                startX = 0;
                startY = 0;
                xdistance = 0;
                ydistance = 0;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay=10;
                // Twice the width and height are needed because the triangle (0,0), (2W,0), (0,2H)
                // has its long side passing exactly through the far corner (W,H), since W/2W +
                // H/2H = 1.
                maxXdistance = Constants.SCREEN_WIDTH << 1;
                maxYdistance = Constants.SCREEN_HEIGHT << 1;
                maxXdistance += xSpeed;
                maxYdistance += ySpeed;
                break;
        }
        time = System.currentTimeMillis();
    }

    public void setCallResetTheView(int effectType, boolean isCall , boolean callAfterBallThrown) {
        // Overwrites effectType with WorldOfCricketProjectHelper.getRandomNumber(0, 3), and reset
        // and resetMoveOut then read that value.
        this.effectType = WorldOfCricketProjectHelper.getRandomNumber(0, 3);
        this.callResetTheView = isCall;
        this.callAfterBallThrown = callAfterBallThrown;;
        // engine state for the view transition after a ball
        WorldOfCricketEngine.setWorldOfCricketEngineState(38);
    }

    public void setNextState() {
        // back to the playing state
        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
        if(FtueManager.getInstance().isFtueOn()){
            if (WorldOfCricketEngine.getInstance().getCurrentBowler().getBallsThrown() == 5) {
                if (FtueManager.getInstance().getCurrentFtueState() == 17) {
                    WorldOfCricketEngine.getInstance().pauseButtonMoveOut();
                }
            } 
        }
        // The flag is cleared after the call, so afterBallThrown(false) runs once per request.
        if (callAfterBallThrown) {
            WorldOfCricketEngine.getInstance().afterBallThrown(false);
            callAfterBallThrown = false;
        }
    }

    public void resetTheGameView() {
        // Guarded by callResetTheView and cleared afterwards, so the view and scoreboard reset
        // once per request, even though both the counter path and resetMoveOut call here.
        if (callResetTheView) {
            WorldOfCricketEngine.getInstance().resetTheView(true, false);
            
            WorldOfCricketEngine.getInstance().getScoreBoard().resetScoreBoardAfterBallThrown();
            callResetTheView = false;
        }
    }

    /**
     * Starts the uncover phase at full size. With isSecondEffect set to true, paint calls
     * setNextState instead of using the counter when the distances reach zero. Only the
     * LEFT_TOP_START case adds one extra step to its start distance.
     */
    public void resetMoveOut() {
        isSecondEffect = true;
        resetTheGameView();
        switch (effectType) {
            case LEFT_START:
                moveIn = false;
                moveOut = true;
                endX = Constants.SCREEN_WIDTH;
                endY = Constants.SCREEN_HEIGHT;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                maxDelay=12;
                ySpeed = 0;
                maxXdistance = Constants.SCREEN_WIDTH;
                maxYdistance = 0;
                xdistance = maxXdistance;
                ydistance = maxYdistance;
                break;
            case TOP_START:
                moveIn = false;
                moveOut = true;
                endX = Constants.SCREEN_WIDTH;
                endY = Constants.SCREEN_HEIGHT;
                xSpeed = 0;
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay=12;
                maxXdistance = 0;
                maxYdistance = Constants.SCREEN_HEIGHT;
                xdistance = maxXdistance;
                ydistance = maxYdistance;
                break;
            case LEFT_TOP_START:
                moveIn = false;
                moveOut = true;
                endX = Constants.SCREEN_WIDTH;
                endY = Constants.SCREEN_HEIGHT;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay=10;
                maxXdistance = Constants.SCREEN_WIDTH << 1;
                maxYdistance = Constants.SCREEN_HEIGHT << 1;
                maxXdistance += xSpeed;
                maxYdistance += ySpeed;
                xdistance = maxXdistance;
                ydistance = maxYdistance;
                break;
        }
        time = System.currentTimeMillis();
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

	public void onBackPressed() {
		
		
	}
}
