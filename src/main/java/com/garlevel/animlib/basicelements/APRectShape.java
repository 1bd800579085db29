/*
 * Describes one rectangle placed relative to an animation origin and draws it on an Android
 * Canvas, either by stretching a given bitmap over it or by filling it with its own colour. port
 * rescales the stored geometry in place, so it changes every later paint. paint borrows the
 * caller's Paint and puts its colour and style back afterwards.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A rectangle of an animation time frame, relative to the animation's origin: drawn as a module
 * bitmap stretched over it, or filled with its colour when it has no bitmap.
 */
public class APRectShape {

    private final int id;
    private int x;
    private int y;
    private float width;
    private float height;
    private final int color;
    private final int moduleId;

    /**
     * Shared by every shape and overwritten by each paint call.
     */
    private static final RectF rect = new RectF();

    /** moduleId is -1 for a plain colour shape. */
    public APRectShape(int id, int x, int y, float width, float height, int color, int moduleId) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.color = color;
        this.moduleId = moduleId;
    }

    public int getId() {
        return id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Scales position and size by (100 + xPer) / 100 across and (100 + yPer) / 100 down. */
    public void port(int xPer, int yPer) {
        x = x * (100 + xPer) / 100;
        y = y * (100 + yPer) / 100;
        width = width * (100 + xPer) / 100;
        height = height * (100 + yPer) / 100;
    }

    /** Draws at origin (ox, oy): image stretched over the rect, or the colour if image is null. */
    public void paint(Canvas c, int ox, int oy, Bitmap image, Paint p) {
        rect.set(ox + x, oy + y, ox + x + width, oy + y + height);
        if (image != null) {
            c.drawBitmap(image, null, rect, p);
            return;
        }
        // The paint's alpha is read before setColor below replaces it.
        int old = p.getColor();
        Paint.Style style = p.getStyle();
        int alpha = p.getAlpha();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // The colour's own alpha is scaled by the paint's: colour alpha 128 drawn with paint alpha
        // 128 gives 128 * 128 / 255 = 64.
        p.setAlpha((color >>> 24) * alpha / 255);
        c.drawRect(rect, p);
        // setColor also puts back the paint's old alpha.
        p.setColor(old);
        p.setStyle(style);
    }
}
