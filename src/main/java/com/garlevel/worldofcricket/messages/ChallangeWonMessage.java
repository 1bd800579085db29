/*
 * Shows a two-stage on-screen message once the current inning's runs pass the target while the
 * play mode state is 2. displayMessage arms it, fixing layout from the screen height and playing a
 * sound. Each paint call then grows the first line from size 1 to full size, adds the second line,
 * and after two seconds ends the message. isMessageShown stays true until reset is called, so the
 * message is not armed again before that.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class ChallangeWonMessage {

    private boolean messageStarted = false;
    private boolean isMessageCrossedFirst = false;
    private boolean isMessageWaited = false;
    /**
     * Frame count for the grow-in animation, compared against STEPS.
     */
    float counter = 0;
    float TIMER = 1000f;
    int MESSAGE_WAIT_TIME = 300;
    /**
     * Wall-clock time at which the first line reached full size; -1 means that moment has not yet
     * come.
     */
    long timerHold = -1;
    private static final float STEPS = 50;
    int styleChallange = 4;
    int styleHighscore = 73;

    /**
     * Full font size of the first line, scaled from a 1080-pixel reference height.
     */
    int maxSize = 0;
    boolean isMessageShown = false;

    public boolean isMessageShown() {
        return isMessageShown;
    }

    /**
     * Only clears the shown flag; an animation in progress keeps running.
     */
    public void reset() {
        isMessageShown = false;
    }

    public void displayMessage() {
        // The messageStarted check below keeps an armed message from restarting its layout, sound
        // and counter on every call.
        if (Constants.CURRENT_PLAY_MODE_STATE == 2 && !isMessageShown) {
            if (WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget() && !messageStarted) {
                int padding = 70;
                padding = Constants.SCREEN_HEIGHT * padding / 1080;
                maxSize = Constants.SCREEN_HEIGHT * 110 / 1080;
                sizeForChallange = Constants.SCREEN_HEIGHT * 70 / 1080;
                challangefont = highscoreFont = Constants.messegingFont;
                challangefont.setColor(styleChallange);

                int totalHeight = maxSize;
                challangefont.setColor(styleHighscore);
                totalHeight += sizeForChallange;
                totalHeight += padding;

                x1 = Constants.SCREEN_WIDTH / 2;
                x2 = Constants.SCREEN_WIDTH / 2;
                // Centres both lines as one block: at height 1080 the total is 110+70+70=250,
                // giving y1=(1080-250)/2=415 and y2=415+70+110=595.
                y1 = (Constants.SCREEN_HEIGHT - totalHeight) / 2;
                y2 = y1 + padding + maxSize;

                messageStarted = true;
                isMessageCrossedFirst = false;
                isMessageWaited = false;
                timerHold = -1;
                counter = 0;
                SoundManager.getInstance().playSound(6);
            }
        }
    }

    static ChallangeWonMessage inst;

    /**
     * Lazily creates one shared instance on first call.
     */
    public static ChallangeWonMessage getInst() {
        if (inst == null) {
            inst = new ChallangeWonMessage();
        }
        return inst;
    }

    GFont challangefont;
    GFont highscoreFont;

    double x1;
    double y1;
    double x2;
    double y2;
    int sizeForChallange = 0;

    public void paint(Canvas c, Paint p, long ticks) {
        if (messageStarted) {
            // Advances by a fixed step per frame regardless of the passed ticks
            counter += 20 * STEPS / TIMER;
            int size = maxSize;
            if (!isMessageCrossedFirst) {
                // counter/STEPS runs from 0 to about 1, so size rises quadratically from 1 to
                // maxSize, e.g. 110*(25/50)^2 ≈ 28 at frame 25 for height 1080.
                size = (int) easeIn(1, maxSize, counter / STEPS);
            }
            challangefont.setColor(styleChallange);
            // The font is shared, so its size is saved here and restored after drawing.
            int sizeOld = challangefont.getFontStyle().getFontSize();
            challangefont.getFontStyle().setFontSize(size);
            challangefont.drawString(c, StringConstant.CHALLANGE_TEXT, (int) (x1), (int) (y1), 20, p);

            challangefont.setColor(styleChallange);
            challangefont.getFontStyle().setFontSize(sizeOld);

            // The second line only appears after the first has finished growing, and at a fixed
            // size.
            if (isMessageCrossedFirst) {
                challangefont.setColor(styleHighscore);
                sizeOld = challangefont.getFontStyle().getFontSize();
                challangefont.getFontStyle().setFontSize(sizeForChallange);
                challangefont.drawString(c, StringConstant.HIGH_SCORE_CHALLANGE_TEXT, (int) (x2), (int) (y2), 20, p);
                challangefont.setColor(styleHighscore);
                challangefont.getFontStyle().setFontSize(sizeOld);
            }

            // timerHold == -1 makes this switch happen only once per showing.
            if (counter > STEPS && timerHold == -1) {
                isMessageCrossedFirst = true;
                timerHold = System.currentTimeMillis();
            }

            if (isMessageCrossedFirst) {
                // Ends the message 2000 ms after the first line reached full size, independent of
                // frame rate.
                if (System.currentTimeMillis() - timerHold > 2000) {
                    messageStarted = false;
                    isMessageShown = true;
                }
            }
        }
    }

    /**
     * Quadratic easing in: accelerating from zero velocity.
     *
     * @param min      The minimum value
     * @param max      The maximum value
     * @param complete The current percentage to complete the easing equation
     */
    public static float easeIn(float min, float max, float complete) {
        // With complete 0.5 the result is min + 0.25*(max-min).
        return (float) (min + (max - min) * Math.pow(complete, 2));
    }

    /**
     * Quadratic easing out: decelerating to zero velocity.
     *
     * @param min      The minimum value
     * @param max      The maximum value
     * @param complete The current percentage to complete the easing equation
     */
    public static float easeOut(float min, float max, float complete) {
        // With complete 0.5 the result is min + 0.75*(max-min).
        return (float) (min + (max - min) * (1 - Math.pow(1 - complete, 2)));
    }
}
