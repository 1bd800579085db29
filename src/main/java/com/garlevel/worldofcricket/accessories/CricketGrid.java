/*
 * One rectangular cell of a playing grid, in screen coordinates held as floats. It paints its
 * outline with an optional blinking fill, can fill itself in a given colour, and answers hit tests
 * for a point or a rectangle. An elliptical cell skips the outline and tests points through
 * WorldOfCricketProjectHelper using its centre and size. yShifter moves only where the cell is
 * drawn, not where it is hit.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

public class CricketGrid {

    protected float x;
    protected float y;
    protected float width;
    protected float height;

    int yShifter = 0;

    private boolean blink = false;
    int index;
    public int blinkColor;
    private int blinkCounter = 0;
    private boolean eliptical = false;

    /**
     * Restarting the counter gives each blink its full run of paints.
     */
    public void setBlink(boolean blink) {
        this.blink = blink;
        blinkCounter = 0;
    }

    public void setEliptical(boolean eliptical) {
        this.eliptical = eliptical;
    }

    public boolean isBlink() {
        return blink;
    }

    public int getWidth() {
        return (int) width;
    }

    public int getHeight() {
        return (int) height;
    }

    public int getIndex() {
        return index;
    }

    public CricketGrid(int index, float x, float y, float width, float height) {

        blinkColor = Color.GREEN;
        this.index = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * This form leaves index at its default of 0.
     */
    public CricketGrid(int x, int y, int width, int height) {
        blinkColor = Color.GREEN;

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void paint(Canvas g, Paint paintObject) {
        paint(g, paintObject, 0);
    }

    public void paint(Canvas g, Paint paintObject, int diffX) {
        // The counter advances on every paint, blinking or not, and setBlink resets it.
        blinkCounter++;
        paintObject.setColor(Color.BLACK);

        if (!eliptical) {
            GraphicsUtil.drawRect(x + diffX, y + getyShifter(), width, height, g, paintObject);

            // While the counter is below 60, the fill shows on three paints out of four: counts 1,
            // 2 and 3 fill, and 4 skips.
            if (blink && blinkCounter < 60) {
                if ((blinkCounter % 4) != 0) {
                    paintObject.setColor(blinkColor);
                    GraphicsUtil.fillRect(x + diffX, y + getyShifter(), width, height, g, paintObject);
                }

            }
        }
        // Blink ends at count 61, and count 60 neither fills nor ends it. Elliptical cells run the
        // same timer without drawing.
        if (blink && blinkCounter > 60) {
            blink = false;
        }

    }

    /**
     * xPos is subtracted, the opposite sign to diffX in paint.
     */
    public void paintBlock(Canvas g, Paint paintObject, int color, int xPos) {
        paintObject.setColor(color);
        GraphicsUtil.fillRect(x + (-xPos), y + getyShifter(), width, height, g, paintObject);
    }

    public boolean isInsideGrid(int x, int y, int width, int height) {
        // The cell's float bounds are truncated to int before the overlap test.
        if (Util.isRectCollision((int) this.x, (int) this.y, (int) this.width, (int) this.height, x, y, width, height)) {
            return true;
        }
        return false;

    }

    public boolean isCollision(int xPos, int yPos) {

        if (eliptical) {
            return WorldOfCricketProjectHelper.isInElipse(this.x + this.width / 2, this.y + this.height / 2, this.width,
                    this.height, xPos, yPos);
        }

        // Bounds are truncated, so a cell starting at x 100.8 is tested as starting at 100.
        if (Util.isInRect((int) this.x, (int) this.y, (int) this.width, (int) this.height, xPos, yPos)) {
            return true;
        }
        return false;
    }

    public boolean isCollisionFloat(float xPos, float yPos) {

        if (eliptical) {
            return WorldOfCricketProjectHelper.isInElipse(this.x + this.width / 2, this.y + this.height / 2, this.width,
                    this.height, xPos, yPos);
        }

        // Unlike isCollision, there is no truncation: the float bounds and the point are compared
        // directly, with edges included.
        if (isInRect(this.x, this.y, this.width, this.height, xPos, yPos)) {
            return true;
        }
        return false;
    }

    public static boolean isInRect(float xPos, float yPos, float width,
                                   float height, float x, float y) {
        return x >= xPos && x <= xPos + width && y >= yPos
                && y <= yPos + height;
    }

    public int getX() {

        return (int) x;
    }

    public int getY() {

        return (int) y;
    }

    public int getyShifter() {
        return yShifter;
    }

    public void setyShifter(int yShifter) {

        this.yShifter = yShifter;
        // Negative values are clamped by calling the setter again with 0, so setyShifter(-5)
        // stores 0.
        if (getyShifter() < 0) {
            this.setyShifter(0);
        }
    }

}
