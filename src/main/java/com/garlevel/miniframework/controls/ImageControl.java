/*
 * Shows one bitmap through the background image and sizes itself to that bitmap, or 0 by 0 when
 * there is none; paint is empty, so nothing is drawn over the background.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * A picture: its image is the control's background, and its natural size the image's size.
 */
public class ImageControl extends Control {

    public void setBgImage(Bitmap image) {
        setBgImages(image, null);
    }

    @Override
    protected int getNaturalWidth(int availableWidth) {
        return getBgImage() == null ? 0 : getBgImage().getWidth();
    }

    @Override
    protected int getNaturalHeight(int width) {
        return getBgImage() == null ? 0 : getBgImage().getHeight();
    }

    /** The image is painted as the background. */
    @Override
    public void paint(Canvas c, Paint p) {
    }
}
