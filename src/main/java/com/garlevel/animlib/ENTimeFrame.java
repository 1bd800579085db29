/*
 * Draws its shapes in insertion order, later ones over earlier ones, handing each the module
 * bitmap the pack holds for it.
 */
package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.basicelements.APRectShape;

import java.util.Vector;

/**
 * The shapes of one layer at one time frame.
 */
public class ENTimeFrame {

    private final Vector<APRectShape> shapes = new Vector<APRectShape>();

    /** The APRectShapes, in drawing order. */
    public Vector getShapes() {
        return shapes;
    }

    void add(APRectShape shape) {
        shapes.add(shape);
    }

    void paint(Canvas c, int x, int y, ImagePack pack, Paint p) {
        for (APRectShape s : shapes) {
            // With no pack, or a negative module id (ENUtil uses -1 for none), the shape gets null
            // and falls back to its colour.
            s.paint(c, x, y, pack == null || s.getModuleId() < 0 ? null : pack.getModule(s.getModuleId()), p);
        }
    }
}
