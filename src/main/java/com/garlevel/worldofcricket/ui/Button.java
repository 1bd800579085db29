/*
 * Represents a rectangular on-screen button: a background bitmap with an optional icon centered
 * inside it, plus a pressed flag driven by pointer coordinates. setButtonProperties stores the
 * bounds and precomputes the icon position, and paint draws either the normal look or the pressed
 * look. isButtonPressed sets the flag when a touch falls inside the bounds, and isButtonReleased
 * clears it, so press must come before release for a tap to count. A disabled button draws nothing
 * and ignores touches.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;

public class Button {

     /**
      * Set by isButtonPressed and cleared by isButtonReleased; paint reads it to choose the
      * pressed look.
      */
     boolean ispressed;
    Bitmap buttonBg;
    Bitmap buttonIcon;
    int buttonX;
    int buttonY;
    int iconX;
    int iconY;
    int buttonW;
    int buttonH;
    /**
     * White means no fill; any other color is filled behind the background while the button is
     * pressed with the zoom look.
     */
    int bgColor = Color.WHITE;
    /**
     * When set, this bitmap is drawn as the background while the button is pressed, and the zoom
     * is not applied.
     */
    Bitmap selectionBitmp = null;

    boolean isDisabled;

    public void setDisabled(boolean disable) {
        this.isDisabled =  disable;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * Does not recompute iconX and iconY; they keep the values set by setButtonProperties.
     */
    public void changeButtonIcon(Bitmap icon){
        this.buttonIcon = icon;
    }


    public void setButtonProperties(Bitmap buttonBg, Bitmap buttonIcon, int bgColor, int buttonX, int buttonY, int buttonW, int buttonH){
        this.buttonBg = buttonBg;
        this.buttonIcon = buttonIcon;
        this.bgColor = bgColor;
        this.buttonX = buttonX;
        this.buttonY = buttonY;
        this.buttonW = buttonW;
        this.buttonH = buttonH;
        if (buttonIcon != null) {
            // Centers the icon: with buttonX 100, buttonW 80 and an icon 40 wide, iconX = 100 +
            // (40 >> 1) = 120. An icon wider than the button gives a negative offset, so it starts
            // left of buttonX.
            this.iconX =  this.buttonX + ((this.buttonW - this.buttonIcon.getWidth()) >> 1);
            this.iconY =  this.buttonY + ((this.buttonH - this.buttonIcon.getHeight()) >> 1);
        }

    }

    /**
     * Same as the other overload, but also stores the bitmap used as the background while pressed.
     */
    public void setButtonProperties( Bitmap buttonBg,Bitmap selectionBitmp, Bitmap buttonIcon, int bgColor, int buttonX, int buttonY, int buttonW, int buttonH){
        this.buttonBg = buttonBg;
        this.buttonIcon = buttonIcon;
        this.selectionBitmp = selectionBitmp;
        this.bgColor = bgColor;
        this.buttonX = buttonX;
        this.buttonY = buttonY;
        this.buttonW = buttonW;
        this.buttonH = buttonH;

        if (buttonIcon != null) {
            this.iconX =  this.buttonX + ((this.buttonW - this.buttonIcon.getWidth()) >> 1);
            this.iconY =  this.buttonY + ((this.buttonH - this.buttonIcon.getHeight()) >> 1);
        }

    }

    public void paint(Canvas c, Paint paintObject) {
        if(isDisabled)
            return;

        if (ispressed) {
            if (selectionBitmp == null) {
                c.save();
                // Scales by 10% around the button's center so the pressed button grows in place;
                // save and restore keep the scale from affecting later drawing.
                c.scale(1.1f, 1.1f, buttonX + (buttonW >> 1), buttonY + (buttonH >> 1));

                if (bgColor!=Color.WHITE)
                    GraphicsUtil.fillRect(buttonX, buttonY, buttonW, buttonH, bgColor, c, paintObject);
                GraphicsUtil.drawBitmap(c, buttonBg, buttonX, buttonY, 0, paintObject);
                if (buttonIcon != null) {
                    GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
                }
                c.restore();
            }
            else {
                GraphicsUtil.drawBitmap(c, selectionBitmp, buttonX, buttonY, 0, paintObject);
                if (buttonIcon != null) {
                    GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
                }
            }
        } else {
            GraphicsUtil.drawBitmap(c, buttonBg, buttonX, buttonY, 0, paintObject);
            if (buttonIcon != null) {
                GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
            }
        }
    }

    /**
     * Draws centered on the given point instead of the stored position. The locals shadow the
     * fields, so the stored bounds used for hit-testing are unchanged. For example, centerX 200
     * with buttonW 80 gives buttonX 160. The pressed look here always uses the zoom and does not
     * read selectionBitmp.
     */
    public void paint(Canvas c, Paint paintObject, int centerX, int centerY) {
        if(isDisabled)
            return;

        int buttonX = centerX - (buttonW >> 1);
        int buttonY = centerY - (buttonH >> 1);
        // When there is no icon the offsets are 0, and they are not used.
        int iconX = buttonIcon != null ? buttonX + ((buttonW - buttonIcon.getWidth()) >> 1) : 0;
        int iconY = buttonIcon != null ? buttonY + ((buttonH - buttonIcon.getHeight()) >> 1) : 0;

        if (ispressed) {
            c.save();
            c.scale(1.1f, 1.1f, (buttonW >> 1) + buttonX, (buttonH >> 1) + buttonY);

            if (bgColor!=Color.WHITE)
                GraphicsUtil.fillRect(buttonX, buttonY, buttonW, buttonH, bgColor, c, paintObject);
            GraphicsUtil.drawBitmap(c, buttonBg, buttonX, buttonY, 0, paintObject);
            if (buttonIcon != null) {
                GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
            }
            c.restore();
        } else {
            GraphicsUtil.drawBitmap(c, buttonBg, buttonX, buttonY, 0, paintObject);
            if (buttonIcon != null) {
                GraphicsUtil.drawBitmap(c, buttonIcon, iconX, iconY, 0, paintObject);
            }
        }
    }


    public boolean isButtonPressed(int x, int y) {
        if(isDisabled)
            return false;
        // The hit test uses the stored bounds, not any position passed to the centered paint.
        if (Util.isInRect(this.buttonX, this.buttonY, this.buttonW, this.buttonH, x, y)) {
            this.ispressed = true;
            return true;
        }
        return false;
    }

    public boolean isButtonReleased(int x, int y) {
        if(isDisabled)
            return false;
        // A release counts only after an accepted press. A release outside the bounds still clears
        // the flag so the button stops drawing as pressed, but it returns false.
        if (this.ispressed) {
            if (Util.isInRect(this.buttonX, this.buttonY, this.buttonW, this.buttonH, x, y)) {
                this.ispressed = false;
                return true;
            }
            this.ispressed = false;
        }

        return false;
    }

    public int getButtonX() {
        return this.buttonX;
    }

    public int getButtonW() {
        return this.buttonW;
    }



    public int getButtonY() {
        return this.buttonY;
    }

    public int getButtonH() {
        return this.buttonH;
    }

    public void setButtonIcon(Bitmap buttonIcon) {
        this.buttonIcon = buttonIcon;
    }
}
