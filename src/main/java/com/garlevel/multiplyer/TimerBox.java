/*
 * Counts down a timer and draws it in multiplayer mode: a spinning timer picture with the whole
 * seconds left and, for the strip type, a text label on a translucent bar. reset arms it with a
 * position, type, callback id and duration. paint is called each frame and works out the
 * milliseconds since the last frame. It first plays a zoom-in-and-out intro, then turns the
 * picture and counts down. When time reaches zero with a callback id other than -1, the timer
 * pauses and callBackTimeOver acts on that id; id 10 starts checkResendStrike, which reschedules
 * itself every two seconds until the shot fires.
 */
package com.garlevel.multiplyer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;

import java.util.Timer;
import java.util.TimerTask;

public class TimerBox {

    
    /**
     * Values for type: paint uses the circular layout for STRIP_CIRCULAR and the strip layout with
     * a label for any other value.
     */
    public static final int STRIP_TYPE      = 0;
    public static final int STRIP_CIRCULAR  = 1;
    
    /**
     * Shared by every TimerBox: when true, the timeouts for ids 0 to 5 act only if the timer was
     * started with SHORT_TIME seconds.
     */
    public static boolean infiniteTime = false;

    
    /**
     * Durations in seconds for reset; LONG_TIME and MEDIUM_TIME are equal. SHORT_TIME also turns
     * off the tick sound and lets timeouts act even when infiniteTime is set.
     */
    public static final int LONG_TIME           = 7;    //seconds
    public static final int MEDIUM_TIME         = 7;    //seconds
    public static final int SHORT_TIME          = 3;
    /**
     * These three are callback ids matched in callBackTimeOver (10, 11, 12), not durations;
     * BATSMAN_PREPARING_STATE also turns off the tick sound in reset.
     */
    public static final int BATSMAN_PREPARING_STATE = 10;
    public static final int INNING_OVER         = 11;
    
    public static final int OBJECTIVE_SCREEN         = 12;
    
    
    /**
     * Drawing centre in pixels, rotation in degrees, full and remaining duration in milliseconds,
     * and the clock time of the previous paint, used to measure each frame's elapsed time.
     */
    int x                   = 0;
    int y                   = 0;
    double angle            = 0;
    int maxTimer            = 0;
    long timeUpdator        = 0;
    double time                = 0;
    int type                = 0;
    String text;
    
    /**
     * The intro grows currentScale from 1 to maxZoom over half of zoomEffectTime, with
     * isHalfFinshed marking the shrinking half, then sets isZoomEffectOver. isPaused stops the
     * countdown once the callback has fired.
     */
    boolean isZoomEffectOver        = false;
    int zoomEffectTime              = 700;
    double maxZoom                  = 1.5;
    double currentScale             = 1;
    boolean isHalfFinshed           = false;
    boolean isPaused                = false;
    
    /**
     * Id given to callBackTimeOver at zero; -1 means no callback and no tick sound.
     */
    int callId                      = 0;
    
    /**
     * isPlaySound is fixed by reset. isSoundStarted and soundCounter pace a tick every 800 ms in
     * the last seconds. playLastEffect keeps a pulsing zoom running from then on.
     */
    boolean isSoundStarted          = false;
    boolean isPlaySound             = false;
    boolean playLastEffect          = false;
    
    long soundCounter               = 0;
    
    public int getType() {
        return type;
    }
    
    
    /**
     * Restarts from now with the seconds turned into milliseconds, so a 7-second reset gives
     * maxTimer and time of 7000. It clears the zoom and pause state, so the intro plays again.
     */
    public void reset(int x, int y,int type, int callBackId, int maxTimerSeconds, String txt) {
        isSoundStarted = false;
        if(maxTimerSeconds == SHORT_TIME || (callBackId == -1) || (callBackId == BATSMAN_PREPARING_STATE)) {
            isPlaySound = false;
        } else {
            isPlaySound = true;
        }
        this.x = x;
        this.y = y;
        this.type = type;
        timeUpdator = System.currentTimeMillis();
        maxTimer = maxTimerSeconds * 1000;
        time = maxTimer;
        angle = 0;
        isZoomEffectOver = false;
        
        currentScale = 1;
        isHalfFinshed = false;
        text = txt;
        
        isPaused = false;
        
        callId = callBackId;
        
        playLastEffect = false;
        
        
        Log.v("MULTY", "reset: "+ callId);
    }

    /**
     * Set true when checkResendStrike starts, and false when id 10 finds the shot already fired.
     */
    public static boolean wasItOnResend = false;
    
    /**
     * Acts only in multiplayer mode. Ids 0 to 5 force a default choice on the bowling or selection
     * screens; ids 11 and 12 switch canvas or engine state; any other id does nothing.
     */
    public void callBackTimeOver(int id) {
        
        if(MultiplayerHandler.getInstance().isInMultiplaerMode() == false) {
            return;
        }
        
        // maxTimer/1000 gets back the seconds given to reset, e.g. 3000/1000 = 3 matches
        // SHORT_TIME.
        if(id == 0) {
            if((infiniteTime == false) || (maxTimer/1000 == SHORT_TIME)) {
                WorldOfCricketEngine.getInstance().selectTipStateAtBowling();
            }
        } else if( id == 1) {
            
            if((infiniteTime == false) || (maxTimer/1000 == SHORT_TIME)) { 
                WorldOfCricketEngine.getInstance().selectSwingAtBowling();
            }
            
        } else if( id == 2 ) {
            if((infiniteTime == false) || (maxTimer/1000 == SHORT_TIME)) {
                WorldOfCricketEngine.getInstance().changeStateToBall_Throw();
            }
            
        } else if( id == 3 ) {
            if((infiniteTime == false) || (maxTimer/1000 == SHORT_TIME)) {
                BowlerSelection.getInstance().setPlayerIndex(BowlerSelection.getInstance().getSelectedPlayerIndex());
            }
            
        } else if( id == 4 ) {
            if((infiniteTime == false) || (maxTimer/1000 == SHORT_TIME)) {
                PlayerSelection.getInstance().setPlayerIndex(PlayerSelection.getInstance().getSelectedPlayerIndex());
            }
            
            
        } else if( id == 5 ) {
            
            if((infiniteTime == false) || (maxTimer/1000 == SHORT_TIME)) {
                NextBowlerMenu.getInstance().OnBackPressed();
            }
            
            
        } else if( id == 10 ) {
            if(MultiplayerHandler.getInstance().isShotFireTrigger() == false) {
                checkResendStrike();
            } else {
                wasItOnResend = false;
            }
            
        }  else if( id == 11 ) {
            
            WorldOfCricketCanvas.IsReloadingGameplay = true;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
            
        }   else if( id == 12 ) {
            
            // The next engine state depends on whether the current inning is batting.
            if( WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()){
                WorldOfCricketEngine.setWorldOfCricketEngineState( 30 );
            } else {
                WorldOfCricketEngine.setWorldOfCricketEngineState( 39 );
            } 
            
        }
    }
    
    
    /**
     * Marks a resend as under way and resends the strike unless the engine is in state 51. While
     * the shot has not fired, and the handler reports multiplayer as running but
     * considerGameIsRunningFine as false, it schedules itself again after 2000 ms. Each retry
     * makes a new java.util.Timer, so retries run on that timer's thread, not the caller's.
     */
    public void checkResendStrike() {
        wasItOnResend = true;
        
        if(WorldOfCricketEngine.getWorldOfCricketEngineState() != 51) {
            MultiplayerHandler.getInstance().resendStrike();
        }
        
        
        if(MultiplayerHandler.getInstance().isShotFireTrigger() == false) {
            if(MultiplayerHandler.getInstance().isInMultiplaerMode() && MultiplayerHandler.getInstance().isGameRunningFine() && MultiplayerHandler.getInstance().considerGameIsRunningFine() == false) {
                // retry until the shot is fired
                new Timer().schedule(new TimerTask() {
                    
                    @Override
                    public void run() {
                        checkResendStrike();
                        Log.v("MULTY", "again start the checkResendStrike: "+ MultiplayerDataManager.getSyncDelivery());
                        
                    }
                }, 2000);
                
            }
        } else {
            Log.v("MULTY", "CALL RESEND switch off: "+ MultiplayerDataManager.getSyncDelivery());
            
        }
    }
    
    
    /**
     * Right edge of the screen minus the dial padding and bar box width, then moved right by half
     * the picture width. Example: width 800, padding 10, box 100, picture 40 gives 800-10-100+20 =
     * 710.
     */
    public int getVelocityBarX() {
        int _boxW       = GameConstants.VELOCITY_BAR_BOX_W;
        int _boX        = Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - _boxW;
        _boX            += (Constants.TIMER_PIC.getWidth() / 2);
        return _boX;
    }
    
    /**
     * The bar box Y raised by half the timer picture height.
     */
    public int getVelocityBarY() {
        int _boY        = GameConstants.VELOCITY_BAR_BOX_Y - (Constants.TIMER_PIC.getHeight() / 2);
        return _boY;
    }
    
    /**
     * The next paint measures its elapsed time from this value instead of the last frame.
     */
    public void setTimeUpdator(long timeUpdator) {
        this.timeUpdator = timeUpdator;
    }
    
    /**
     * Moves the scale in a straight line, so a full swing between 1 and max takes zoomEffectTime/2
     * ms (350 ms for 700). Example: max 1.5 and 35 ms gives a step of 0.5*35/350 = 0.05. The scale
     * is clamped at max, then shrinks; clamping at 1 ends the cycle, so repeated calls pulse
     * again.
     */
    private void calculateScale(double diffrence, double max) {
        if(isHalfFinshed) {
            currentScale -= (((max -1) * diffrence )/(zoomEffectTime /2));
            if(currentScale < 1) {
                currentScale = 1;
                isHalfFinshed = false;
                isZoomEffectOver = true;
            }
        } else {
            currentScale += (((max -1) * diffrence )/(zoomEffectTime /2));
            if(currentScale > max ) {
                currentScale = max;
                isHalfFinshed = true;;
            }
        }
    }
    
    /**
     * Outside multiplayer nothing is updated or drawn.
     */
    public void paint(Canvas canvas, Paint paint) {
        if(MultiplayerHandler.getInstance().isInMultiplaerMode() == false) {
            return;
        }
        
        // The timestamp moves on before the state-51 return, so frames skipped in that state are
        // not counted later as one large gap.
        double diffrence = System.currentTimeMillis() - timeUpdator;
        timeUpdator = System.currentTimeMillis();
        
        if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 51) {
            return;
        }
        
        // During the intro neither angle nor time changes; the countdown starts only after
        // isZoomEffectOver.
        if(isZoomEffectOver) {
            
            if(isPaused == false) {
                // One full turn per second: a 16 ms frame adds 5.76 degrees.
                angle += diffrence * 360.0/1000.0;
                time -= diffrence;
                // Clamped at zero. isPaused stops further counting, so the callback runs once per
                // reset. With callId -1 there is no pause, and time is simply held at 0.
                if(time <0) {
                    time = 0;
                    
                    if(callId != -1) {
                        isPaused = true;
                        callBackTimeOver(callId);
                    }
                    
                }
                
                //To provide Animation Effect in last Three Seconds
                if(((int)(time / 1000) <= 3) && isPlaySound) {
                    // (int)(time/1000) <= 3 holds from 3999 ms left, so the effect spans about
                    // four seconds. The counter restarts on first entry, then sound 52 plays each
                    // time more than 800 ms build up.
                    if(isSoundStarted == false) {
                        soundCounter = 0;
                    }
                    
                    soundCounter += diffrence;
                    playLastEffect = true;
    
                    isSoundStarted = true;
                    
                    if(soundCounter > 800) {
                        SoundManager.getInstance().playSound(52);
                        soundCounter = 0;
                    }
                }
                
                // From then on the scale pulses between 1 and 1.3 instead of maxZoom.
                if(playLastEffect == true) {
                    calculateScale(diffrence,1.3);
                }
            }
            
            
        } else {
            calculateScale(diffrence, maxZoom);
        }
        
        
        
        
        // save/restore limits the scale and rotation to the picture, so the digits drawn after it
        // stay upright and unscaled. Rotation applies only after the intro.
        if(type == STRIP_CIRCULAR) {
            {
                canvas.save();
                if(isZoomEffectOver == false) {
                    canvas.scale((float)currentScale, (float)currentScale, x,y);
                } else {
                    if(playLastEffect == true) {
                        canvas.scale((float)currentScale, (float)currentScale, x,y);
                    }
                    canvas.rotate((float)angle, x, y);
                }
                GraphicsUtil.drawBitmap(canvas, (Constants.TIMER_PIC.getImage()), x, y, 80, paint);
                canvas.restore();
            }
            // Constants.ARIAL_B is a shared font, so its colour is saved and put back after the
            // digits.
            int backupColor =  Constants.ARIAL_B.getColor();
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(canvas, ((int)(time / 1000))+"", x,y, 272, paint);
            Constants.ARIAL_B.setColor(backupColor);
            
        } else {

            // The bar width w is the label width plus three paddings plus the picture width.
            // _drawX becomes the picture centre, and the bar starts there. Example: text 100,
            // padding 5, picture 40 and x 300 give w 155, _drawX 300-77+20 = 243, and a bar 135
            // wide.
            int backupColor =  Constants.ARIAL_B.getColor();
            Constants.ARIAL_B.setColor(2);
            
            int paddingH = Util.getScaleValue(5, Constants.yScale);
            int paddingV = Util.getScaleValue(4, Constants.yScale);
            
            int w = 0;
            w = Constants.ARIAL_B.getStringWidth(text) + (paddingH * 3)+ (Constants.TIMER_PIC.getWidth());
            int _drawX = x - w/2;
            _drawX += (Constants.TIMER_PIC.getWidth()/2);
            
            paint.setColor(0x90000000);
            // The bar is centred on y, one font height tall plus a vertical padding above and
            // below.
            GraphicsUtil.fillRect(_drawX, y - (Constants.ARIAL_B.getFontHeight() + paddingV * 2)/2, (w - (Constants.TIMER_PIC.getWidth()/2)), Constants.ARIAL_B.getFontHeight() + paddingV * 2, canvas, paint);
            {
                canvas.save();
                if(isZoomEffectOver == false) {
                    canvas.scale((float)currentScale, (float)currentScale, _drawX,y);
                } else {
                    if(playLastEffect == true) {
                        canvas.scale((float)currentScale, (float)currentScale, _drawX,y);
                    }
                    
                    canvas.rotate((float)angle, _drawX, y);
                }
                GraphicsUtil.drawBitmap(canvas, (Constants.TIMER_PIC.getImage()), _drawX,y, 80, paint);
                canvas.restore();
            }
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(canvas, ((int)(time / 1000))+"", _drawX,y, 272, paint);
            

            
            
            // The label starts one padding to the right of the picture's right edge.
            _drawX += ((Constants.TIMER_PIC.getWidth()/2) + paddingH );
            Constants.ARIAL_B.setColor(2);
            Constants.ARIAL_B.drawString(canvas, (text), _drawX,y, 257, paint);
            
            Constants.ARIAL_B.setColor(backupColor);
        }
    }
    
}
