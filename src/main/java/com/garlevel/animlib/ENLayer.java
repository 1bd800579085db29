/*
 * Holds one ENTimeFrame per time frame in its span, filled by ENUtil, and paint maps an animation
 * time frame to its slot. Visibility is a flag on the layer object, so every clone of the
 * animation shares it.
 */
package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * A layer of an animation, present from time frame firstTimeFrame on: element i of
 * getTimeFrames is time frame firstTimeFrame + i.
 */
public class ENLayer {

    private final int firstTimeFrame;
    private final Vector<ENTimeFrame> timeFrames = new Vector<ENTimeFrame>();
    private boolean visible = true;

    ENLayer(int firstTimeFrame) {
        this.firstTimeFrame = firstTimeFrame;
    }

    /** The ENTimeFrames of the layer's span. */
    public Vector getTimeFrames() {
        return timeFrames;
    }

    Vector<ENTimeFrame> timeFrames() {
        return timeFrames;
    }

    int getFirstTimeFrame() {
        return firstTimeFrame;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Draws the layer's shapes at time frame tf, if visible and present then. */
    void paint(Canvas c, int tf, int x, int y, ImagePack pack, Paint p) {
        // Offset into the span: with firstTimeFrame 5, tf 7 picks element 2, while tf 4, or a tf
        // past the end, draws nothing.
        int i = tf - firstTimeFrame;
        if (visible && i >= 0 && i < timeFrames.size()) {
            timeFrames.get(i).paint(c, x, y, pack, p);
        }
    }
}
