/*
 * Hosts the game on an Android SurfaceView. It takes or creates the CricketGameCanvas that draws
 * and updates the game, forwards touch input to it, and starts and stops the CricketGameThread
 * that renders frames onto the surface. Starting goes through the static ThreadStarter, which
 * waits on timers until the surface exists and the activity is in the foreground, then creates the
 * thread. surfaceDestroyed and threadStop end it. The thread calls customDraw each frame, while
 * touch events arrive on the UI thread.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;

import java.util.Timer;
import java.util.TimerTask;

public class CricketDrawView extends SurfaceView implements SurfaceHolder.Callback {

    private CricketGameThread _thread;
    CricketGameCanvas canvas;
    private boolean surfaceCreated = false;
    /**
     * Because this field is static, each new view replaces the previous starter and the field
     * holds the starter of the most recently built view.
     */
    public static ThreadStarter starter;

    /**
     * A non-null object must be a CricketGameCanvas and is reused. Otherwise a new canvas is made
     * and the shared canvas state is set to 0, a state in which touches are ignored.
     */
    public CricketDrawView(Context ctx, Object object) {
        super(ctx);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        getHolder().addCallback(this);
        setFocusable(true);
        if (object != null) {
            this.canvas = (CricketGameCanvas) object;
        } else {
            this.canvas = CricketGameCanvas.getNewInstance(ctx);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(0);
            this.canvas.setParent(this);
        }
        this.canvas.setParent(this);
        starter = new ThreadStarter();
    }

    public CricketGameCanvas getCanvas() {
        return canvas;
    }

    /**
     * Exceptions from painting are printed and swallowed, so one failed frame does not stop the
     * render loop.
     */
    protected void customDraw(Canvas g) {
        try {
            canvas.paint(g);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The measure specs are ignored: the view takes the display's longer side as width and the
     * shorter as height, so a 720 x 1280 display measures as 1280 x 720.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // always measure as landscape
        this.setMeasuredDimension(Math.max(display.getWidth(), display.getHeight()), Math.min(display.getWidth(), display.getHeight()));

    }

    public boolean onTouchEvent(MotionEvent ev) {

        // In states 0, 4 and 5 the method returns false, so those touches are not consumed.
        if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 0
                || WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 4
                || WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 5) {
            return false;
        }
        if (canvas != null) {
            if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 0) {
                return false;
            }
            int action = ev.getAction();
            int actionCode = action & MotionEvent.ACTION_MASK;
            // The shifted bits give the index of the pointer that went down or up, which is 0 for
            // a plain ACTION_DOWN or ACTION_UP.
            int index = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            int dx1 = (int) ev.getX(index);
            int dy1 = (int) ev.getY(index);

            if (actionCode == MotionEvent.ACTION_DOWN || actionCode == MotionEvent.ACTION_POINTER_DOWN) {
                canvas.pointerPressed(dx1, dy1);
                return true;
            } else if (actionCode == MotionEvent.ACTION_UP || actionCode == MotionEvent.ACTION_POINTER_UP) {
                canvas.pointerReleased(dx1, dy1);
                return true;
            } else if (actionCode == MotionEvent.ACTION_MOVE) {
                int xPos, yPos;
                // A move reports every active pointer in index order, each as a separate drag.
                for (int i = 0; i < ev.getPointerCount(); i++) {
                    ev.getPointerId(i);
                    xPos = (int) ev.getX(i);
                    yPos = (int) ev.getY(i);
                    canvas.pointerDragged(xPos, yPos);
                }
                return true;
            }
        }
        // Other actions, such as cancel, are not handled and return false.
        return false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
    }

    private void log(String title, String desc, String msg) {

        Log.v(title, desc + " : " + msg);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        threadStop();
        surfaceCreated = false;
    }

    public void threadStop() {
        try {
            // Only a running thread is stopped. The halt flag is set first, so a pending retry in
            // the starter stops instead of starting a new thread.
            if (_thread != null && _thread.checkRunning()) {


                if (starter != null) {
                    starter.setHaltOperation(true);
                }
                // Clearing the run flag ends the thread's loop after its current frame. Dropping
                // the reference makes isThreadAlreadyRunning report false.
                _thread.setRunning(false);

                _thread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class ThreadStarter {
        /**
         * working is true while a start is scheduled or retrying, so repeated threadStart calls do
         * not chain extra timers.
         */
        public boolean working = false;
        private boolean haltOperation = false;

        public void setHaltOperation(boolean haltOperation) {
            this.haltOperation = haltOperation;
        }

        private boolean isWorking() {
            return working;
        }

        private boolean isThreadAlreadyRunning() {
            if (_thread != null && _thread.checkRunning()) {
                return true;
            }
            return false;
        }


        private void startTheThread() {
            if (!isWorking()) {
                // Clears any earlier halt so this start can proceed, then waits 350 ms before the
                // first attempt.
                haltOperation = false;
                working = true;
                Timer time = new Timer();
                time.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        internalStart();
                    }
                }, 350);
            }
        }


        // starts the game thread once the surface exists, otherwise retries later
        private void internalStart() {
            // All three conditions must hold: surfaceCreated set by the surface callback, no
            // thread already running, and the activity reporting itself in the foreground.
            if (surfaceCreated && !isThreadAlreadyRunning() && CricketGameActivity.getInstance().isInForground()) {

                try {
                    // Pending callbacks and messages on the activity handler are dropped before
                    // the new thread starts, and a failure here is ignored.
                    CricketGameActivity.handler.removeCallbacksAndMessages(null);
                } catch (Exception e) {

                }
                _thread = new CricketGameThread(getHolder(), CricketDrawView.this);

                // The run flag is set before start so the thread's loop condition holds on its
                // first check.
                _thread.setRunning(true);
                _thread.start();

                CricketGameActivity.getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        if (CricketDrawView.this != null) {
                            CricketDrawView.this.invalidate();
                        }
                    }
                });

                // working is cleared after a successful start, or once retries end.
                working = false;

            } else {
                // When no thread was started, the starter retries every 300 ms while no thread
                // runs, no halt was requested and the activity is in the foreground. Any other
                // case ends the attempt and frees the starter.
                if (!isThreadAlreadyRunning()) {
                    if (haltOperation == false && CricketGameActivity.getInstance().isInForground()) {
                        Timer time = new Timer();
                        time.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                internalStart();
                            }
                        }, 300);
                    } else {
                        working = false;
                    }
                } else {
                    working = false;
                }
            }
        }
    }

    /**
     * Does nothing if no view has been built yet, since starter is created in the constructor.
     */
    public void threadStart() {

        if (starter != null) {
            starter.startTheThread();

        }

    }

}
