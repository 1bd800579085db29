/*
 * Abstract base of the game's one screen object. getNewInstance stores the context in a static
 * field that all subclasses share and hands back the WorldOfCricketCanvas instance. The subclass
 * supplies painting, the per-frame update and the touch, visibility and back-key handlers.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.graphics.Canvas;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;

/**
 * The game's screen logic. CricketDrawView's game thread paints and updates it and hands it the
 * touches; the Activity tells it of the back key and of the app leaving (hideNotify) and coming
 * back (showNotify).
 */
public abstract class CricketGameCanvas {

    /**
     * Static, so whichever constructor or getNewInstance call ran last decides the context every
     * instance sees.
     */
    protected static Context context;

    private CricketDrawView parent;

    protected CricketGameCanvas(Context context) {
        CricketGameCanvas.context = context;
    }

    /** The game's canvas, made on the first call. */
    public static CricketGameCanvas getNewInstance(Context ctx) {
        // Set before WorldOfCricketCanvas.getInstance runs, so the static context is already in
        // place when that call makes or returns the instance.
        context = ctx;
        return WorldOfCricketCanvas.getInstance(ctx);
    }

    /** The view that shows this canvas. */
    public void setParent(CricketDrawView parent) {
        this.parent = parent;
    }

    public abstract void paint(Canvas canvas);

    public abstract void update();

    public abstract void pointerPressed(int x, int y);

    public abstract void pointerReleased(int x, int y);

    public abstract void pointerDragged(int x, int y);

    public abstract void showNotify();

    public abstract void hideNotify();

    public abstract void OnBackPressed();
}
