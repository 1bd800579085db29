/*
 * Measures and shows the frame rate from the time between successive getFPS calls, kept in a
 * static timestamp shared by every caller.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GameplayFPSChecker {
    private int fpsStored = 0;
    public static long timeStored = 0;

    public static void checkFPS() {
        timeStored = System.currentTimeMillis();
    }

    public static long getFPS() {
        // Gives whole frames per second from the gap in ms: 40 ms gives 25 and 33 ms gives 30.
        // Without a prior checkFPS, the gap runs from the epoch and the result is 0.
        long fps = (1000 / (System.currentTimeMillis() - timeStored));
        timeStored = System.currentTimeMillis();
        return fps;
    }


    public static void paint(Canvas g, Paint paintObject) {

        paintObject.setColor(Color.RED);

        g.drawText("FPS = " + getFPS(), 800, 700, paintObject);
        // reset clears every setting on the passed Paint, and then anti-aliasing, filtering and
        // dither are turned back on.
        paintObject.reset();
        paintObject.setAntiAlias(true);
        paintObject.setFilterBitmap(true);
        paintObject.setDither(true);
    }

}
