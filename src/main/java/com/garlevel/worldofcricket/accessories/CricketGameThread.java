/*
 * Runs the render loop for a CricketDrawView at a target of 30 frames per second. Each pass locks
 * the surface canvas, has the panel draw and then update the game, sleeps out the rest of the
 * frame slot and posts the canvas. The loop runs while the run flag set by setRunning is true.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;

public class CricketGameThread extends Thread {
    public static int FPS = 30;
    /**
     * Integer division gives 33 ms per frame, slightly faster than 30 frames per second.
     */
    public static int WAIT_TIME = 1000 / FPS;
    private SurfaceHolder _surfaceHolder;
    private CricketDrawView _panel;
    private boolean _run = false;

    private long timeHolder;

    public CricketGameThread(SurfaceHolder surfaceHolder, CricketDrawView panel) {
        _surfaceHolder = surfaceHolder;
        _panel = panel;

    }

    public void setRunning(boolean run) {
        _run = run;

    }

    public boolean checkRunning() {

        return _run;
    }

    @Override
    public void run() {

        long aTime;
        while (_run) {
            try {

                aTime = System.currentTimeMillis();

                timeHolder = aTime;

                Surface surface = _surfaceHolder.getSurface();
                // Locking on the holder keeps the lock, draw and post of one frame together. An
                // invalid surface skips the frame, and the loop tries again at once.
                synchronized (_surfaceHolder) {
                    if (surface != null && surface.isValid()) {
                        Canvas c = null;

                        c = _surfaceHolder.lockCanvas();

                        try {
                            // Drawing comes before update, so each frame shows the state from the
                            // previous update. Errors in either are printed, and the frame still
                            // posts.
                            _panel.customDraw(c);
                            _panel.getCanvas().update();

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // sleep for the rest of the frame to keep a steady frame rate
                        aTime = System.currentTimeMillis();
                        long diffTime = aTime - timeHolder;
                        // For example, a frame that took 20 ms waits 13 ms, and one that took 33
                        // ms or more does not wait.
                        long waitingTime = WAIT_TIME - diffTime;
                        if (waitingTime > 0) {
                            try {
                                Thread.sleep(waitingTime);
                            } catch (Exception e) {

                            }
                        }

                        // The wait happens before posting, so the frame appears at the end of its
                        // slot while the canvas stays locked.
                        _surfaceHolder.unlockCanvasAndPost(c);

                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }
}
