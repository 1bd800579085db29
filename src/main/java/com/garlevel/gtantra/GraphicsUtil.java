/*
 * Draws bitmaps, rectangles, arcs, gradients and polygons onto a Canvas with the caller's Paint.
 * Each helper first works out screen coordinates from an (x, y, w, h) box, an anchor or a percent,
 * then makes one or two Canvas calls. The helpers that draw into a destination rectangle share the
 * static rect. Most helpers change the Paint's style, colour, shader or stroke width. The
 * outlining ones reset the style to FILL afterwards and some restore the colour, so later drawing
 * with the same Paint sees a fill style.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Static drawing helpers on a Canvas and the caller's Paint. Colours are ARGB ints; a percent
 * scales a size to size * percent / 100. Bitmap anchors: RIGHT 2, BOTTOM 8, HCENTER 0x10,
 * VCENTER 0x40 (0x100 also counts); without them (x, y) is the top-left.
 */
public final class GraphicsUtil {

    /**
     * Reused destination box for the drawing calls below; every user sets all four edges just
     * before drawing, so nothing carries over from one call to the next.
     */
    private static final RectF rect = new RectF();

    private GraphicsUtil() {
    }

    /**
     * HCENTER is tested before RIGHT, so with both bits set the box is centred; e.g. x 100 and w
     * 40 give 80 centred, while RIGHT alone gives 60.
     */
    private static float anchorX(float x, float w, int anchor) {
        if ((anchor & GFont.HCENTER) != 0) {
            return x - w / 2;
        }
        if ((anchor & GFont.RIGHT) != 0) {
            return x - w;
        }
        return x;
    }

    /**
     * Either vertical-centre bit wins over BOTTOM, as in anchorX; e.g. y 100 and h 30 give 85
     * centred and 70 bottom-anchored.
     */
    private static float anchorY(float y, float h, int anchor) {
        if ((anchor & (0x40 | GFont.VCENTER)) != 0) {
            return y - h / 2;
        }
        if ((anchor & GFont.BOTTOM) != 0) {
            return y - h;
        }
        return y;
    }

    public static void drawBitmap(Canvas c, Bitmap b, int x, int y, int anchor, Paint p) {
        // A null bitmap draws nothing rather than failing on getWidth.
        if (b == null) {
            return;
        }
        c.drawBitmap(b, anchorX(x, b.getWidth(), anchor), anchorY(y, b.getHeight(), anchor), p);
    }

    /** Draws b scaled to percent, placed by anchor. */
    public static void drawBitmap(Canvas c, Bitmap b, int x, int y, int anchor, boolean rescale, float percent, Paint p) {
        if (b == null) {
            return;
        }
        // The anchor works on the scaled size; e.g. a 200 x 100 bitmap at percent 50, anchored
        // HCENTER | BOTTOM at (100, 100), lands in (50, 50, 150, 100).
        float w = b.getWidth() * percent / 100;
        float h = b.getHeight() * percent / 100;
        float left = anchorX(x, w, anchor);
        float top = anchorY(y, h, anchor);
        rect.set(left, top, left + w, top + h);
        // A null source rect takes the whole bitmap and stretches it into rect.
        c.drawBitmap(b, null, rect, p);
    }

    public static int getRescaleIamgeWidth(int w, float percent) {
        // The cast truncates toward zero, e.g. 75 at percent 50 gives 37; this is the same width *
        // percent / 100 rule the drawing helpers use.
        return (int) (w * percent / 100);
    }

    public static int getRescaleIamgeHeight(int h, float percent) {
        return (int) (h * percent / 100);
    }

    public static Bitmap scaleBitmap(Bitmap b, int w, int h) {
        // Each side is raised to at least 1 because createScaledBitmap rejects a width or height
        // of zero or less; true asks for filtering while scaling.
        return Bitmap.createScaledBitmap(b, Math.max(1, w), Math.max(1, h), true);
    }

    public static Bitmap getResizedBitmap(Bitmap b, int w, int h) {
        return scaleBitmap(b, w, h);
    }

    /** Draws b from top-left (x, y) scaled to percent. */
    public static void paintRescaleImage(Canvas c, Bitmap b, int x, int y, float percent, Paint p) {
        paintRescaleImage(c, b, x, y, percent, percent, p);
    }

    /** Draws b from top-left (x, y) scaled to wPercent across and hPercent down. */
    public static void paintRescaleImage(Canvas c, Bitmap b, int x, int y, float wPercent, float hPercent, Paint p) {
        // The top-left stays fixed, so the bitmap grows right and down.
        rect.set(x, y, x + b.getWidth() * wPercent / 100, y + b.getHeight() * hPercent / 100);
        c.drawBitmap(b, null, rect, p);
    }

    /** Draws b, whose unscaled top-left is (x, y), scaled to percent about its centre. */
    public static void paintRescaleImageAtCenter(Canvas c, Bitmap b, int x, int y, float percent, Paint p) {
        // The centre of the unscaled bitmap stays fixed, and dividing by 200 gives half the scaled
        // size; e.g. a 100 x 60 bitmap at (0, 0) with percent 150 fills (-25, -15, 125, 75).
        float cx = x + b.getWidth() / 2f;
        float cy = y + b.getHeight() / 2f;
        float w = b.getWidth() * percent / 200;
        float h = b.getHeight() * percent / 200;
        rect.set(cx - w, cy - h, cx + w, cy + h);
        c.drawBitmap(b, null, rect, p);
    }

    /** Draws b from top-left (x, y) turned by angle degrees about its centre. */
    public static void paintRoatateImage(Canvas c, Bitmap b, int x, int y, int angle, Paint p) {
        // save and restore keep the rotation off everything drawn after this call; pivoting on the
        // bitmap's centre turns it in place.
        c.save();
        c.rotate(angle, x + b.getWidth() / 2f, y + b.getHeight() / 2f);
        c.drawBitmap(b, x, y, p);
        c.restore();
    }

    /** Draws b centred on (x, y), turned by angle degrees and scaled to percent. */
    public static void paintRoatateImage(Canvas c, Bitmap b, int x, int y, int angle, int percent, Paint p) {
        c.save();
        // Both transforms pivot on (x, y), where the bitmap's centre is drawn; percent / 100f
        // keeps the fraction that int division would drop.
        c.rotate(angle, x, y);
        c.scale(percent / 100f, percent / 100f, x, y);
        c.drawBitmap(b, x - b.getWidth() / 2f, y - b.getHeight() / 2f, p);
        c.restore();
    }

    /** Fills the rect in the Paint's current colour. */
    public static void fillRect(float x, float y, float w, float h, Canvas c, Paint p) {
        // Sets FILL itself rather than relying on the style the Paint was left in.
        p.setStyle(Paint.Style.FILL);
        c.drawRect(x, y, x + w, y + h, p);
    }

    public static void fillRect(float x, float y, float w, float h, int color, Canvas c, Paint p) {
        p.setColor(color);
        fillRect(x, y, w, h, c, p);
    }

    /** Fills the rect in color at alpha 0..255, leaving the Paint's colour as it was. */
    public static void fillRect(float x, float y, float w, float h, int alpha, int color, Canvas c, Paint p) {
        // setAlpha after setColor replaces only the alpha byte of color; restoring old afterwards
        // brings back the old alpha too, since alpha is part of the colour int.
        int old = p.getColor();
        p.setColor(color);
        p.setAlpha(alpha);
        fillRect(x, y, w, h, c, p);
        p.setColor(old);
    }

    /** Outlines the rect in the Paint's current colour. */
    public static void drawRect(float x, float y, float w, float h, Canvas c, Paint p) {
        p.setStyle(Paint.Style.STROKE);
        c.drawRect(x, y, x + w, y + h, p);
        p.setStyle(Paint.Style.FILL);
    }

    public static void drawRect(float x, float y, float w, float h, int color, Canvas c, Paint p) {
        p.setColor(color);
        drawRect(x, y, w, h, c, p);
    }

    /** Outlines the rect in color at alpha with lines thickness px wide. */
    public static void drawBorder(Canvas c, int x, int y, int w, int h, int alpha, int color, int thickness, Paint p) {
        // Stroke width and colour are restored here, and drawRect puts the style back to FILL.
        // Android strokes straddle the edge, so about half the thickness lies outside the rect.
        float oldWidth = p.getStrokeWidth();
        int old = p.getColor();
        p.setColor(color);
        p.setAlpha(alpha);
        p.setStrokeWidth(thickness);
        drawRect(x, y, w, h, c, p);
        p.setStrokeWidth(oldWidth);
        p.setColor(old);
    }

    /** Fills a rounded rect (corner radius h / 4) in the Paint's colour. */
    public static void fillRoundRect(int x, int y, int w, int h, Canvas c, Paint p) {
        // e.g. h 40 gives corners of radius 10; integer division rounds the radius down.
        fillRoundRect(x, y, w, h, h / 4, h / 4, c, p);
    }

    public static void fillRoundRect(int x, int y, int w, int h, int rx, int ry, Canvas c, Paint p) {
        p.setStyle(Paint.Style.FILL);
        rect.set(x, y, x + w, y + h);
        c.drawRoundRect(rect, rx, ry, p);
    }

    /** Fills a pill shape (corner radius h / 2) in the Paint's colour. */
    public static void fillRoundRectWithLarge(int x, int y, int w, int h, Canvas c, Paint p) {
        // A radius of half the height makes the short ends fully round when w is at least h.
        fillRoundRect(x, y, w, h, h / 2, h / 2, c, p);
    }

    /**
     * Outlines the rect in border, leaving what is inside it (bg is not painted: the flag strip
     * draws its border over the flag); type 0 has square corners, any other type corners rounded
     * by h / 4.
     */
    public static void drawRoundRectWithType(int type, int bg, int border, int x, int y, int w, int h, Canvas c, Paint p) {
        // The radius is a float here, so h 30 gives 7.5 where fillRoundRect would round down.
        float r = type == 0 ? 0 : h / 4f;
        rect.set(x, y, x + w, y + h);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(border);
        c.drawRoundRect(rect, r, r, p);
        p.setStyle(Paint.Style.FILL);
    }

    /**
     * The button look: the rect in outer and, inset by offset, a rect in inner; the Paint keeps
     * its colour (a see-through inner colour would otherwise fade all drawn after it).
     */
    public static void fillDoubleRect(int x, int y, int w, int h, int offset, int outer, int inner, Canvas c, Paint p) {
        // The outer rect is drawn first and the inner one over it; e.g. (0, 0, 100, 40) with
        // offset 4 puts the inner rect at (4, 4) sized 92 x 32.
        int old = p.getColor();
        fillRect(x, y, w, h, outer, c, p);
        fillRect(x + offset, y + offset, w - 2 * offset, h - 2 * offset, inner, c, p);
        p.setColor(old);
    }

    /** fillDoubleRect with a dark strip along the bottom of the inner rect. */
    public static void fillDoubleRectWithShaddow(int x, int y, int w, int h, int offset, int outer, int inner, Canvas c, Paint p) {
        fillDoubleRect(x, y, w, h, offset, outer, inner, c, p);
        // The strip is at least 1 px even when h / 8 rounds to 0, and it sits flush with the inner
        // rect's bottom; e.g. h 40 and offset 4 give a 5 px strip from y + 31 to y + 36, black at
        // alpha 0x60 over the inner colour.
        int strip = Math.max(1, h / 8);
        fillRect(x + offset, y + h - offset - strip, w - 2 * offset, strip, 0x60, 0xFF000000, c, p);
    }

    /** fillDoubleRect with s in style styleId of f centred in it. */
    public static void fillDoubleRectWithText(String s, GFont f, int styleId, int x, int y, int w, int h, int offset,
                                              int outer, int inner, Canvas c, Paint p) {
        fillDoubleRect(x, y, w, h, offset, outer, inner, c, p);
        // The font's colour is set from the style id first; the text anchors on the rect's centre,
        // rounded down by integer division.
        f.setColor(styleId);
        f.drawString(c, s, x + w / 2, y + h / 2, GFont.HCENTER | GFont.VCENTER, p);
    }

    /** Fills the rect with a top-to-bottom gradient through colors. */
    public static void fillGradientRect(int x, int y, int w, int h, Canvas c, Paint p, int[] colors) {
        // The gradient spans the rect's top to bottom in canvas coordinates; null positions spread
        // the colours evenly, and CLAMP carries the end colours beyond that span.
        fillGradient(new LinearGradient(0, y, 0, y + h, colors, null, Shader.TileMode.CLAMP), x, y, w, h, c, p);
    }

    /** Fills the rect with a left-to-right gradient through colors. */
    public static void fillGradientRect_VS(int x, int y, int w, int h, Canvas c, Paint p, int[] colors) {
        fillGradient(new LinearGradient(x, 0, x + w, 0, colors, null, Shader.TileMode.CLAMP), x, y, w, h, c, p);
    }

    private static void fillGradient(Shader shader, int x, int y, int w, int h, Canvas c, Paint p) {
        // The shader is cleared after the draw so later drawing with this Paint uses its plain
        // colour again.
        p.setStyle(Paint.Style.FILL);
        p.setShader(shader);
        c.drawRect(x, y, x + w, y + h, p);
        p.setShader(null);
    }

    /** Outlines the arc of the oval in (x, y, w, h). */
    public static void drawArc(Canvas c, int x, int y, int w, int h, int start, int sweep, Paint p) {
        p.setStyle(Paint.Style.STROKE);
        rect.set(x, y, x + w, y + h);
        // false strokes only the curve, with no lines to the centre; angles are degrees from 3
        // o'clock, positive clockwise.
        c.drawArc(rect, start, sweep, false, p);
        p.setStyle(Paint.Style.FILL);
    }

    /** Fills the wedge of the oval in (x, y, w, h). */
    public static void fillArc(Canvas c, int x, int y, int w, int h, int start, int sweep, Paint p) {
        p.setStyle(Paint.Style.FILL);
        rect.set(x, y, x + w, y + h);
        c.drawArc(rect, start, sweep, true, p);
    }

    /** Draws the wedge of the oval in (left, top, w, h) in the Paint's style. */
    public static void drawArcCenter(Canvas c, int left, int top, int w, int h, int start, int sweep, Paint p) {
        rect.set(left, top, left + w, top + h);
        // Unlike fillArc, it does not set the style, so the wedge is filled or outlined as the
        // Paint was left.
        c.drawArc(rect, start, sweep, true, p);
    }

    public static void fillTriangle(Canvas c, Paint p, int x1, int y1, int x2, int y2, int x3, int y3) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        p.setStyle(Paint.Style.FILL);
        c.drawPath(path, p);
    }

    public static void fillPoly(Canvas c, Paint p, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        // The points are joined in the order given and close links the last back to the first, so
        // they must go round the outline.
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();
        p.setStyle(Paint.Style.FILL);
        c.drawPath(path, p);
    }

    /**
     * Fills the whole canvas except the rect (x, y, w, h) with color; with border set, outlines
     * the rect in borderColor.
     */
    public static void fillReverseRectangles(Canvas c, int x, int y, int w, int h, int color, int borderColor, Paint p,
                                             boolean border) {
        int old = p.getColor();
        c.save();
        // DIFFERENCE removes the rect from the clip, so filling the whole canvas below paints only
        // around it.
        c.clipRect(x, y, x + w, y + h, Region.Op.DIFFERENCE);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        c.drawRect(0, 0, c.getWidth(), c.getHeight(), p);
        // Restoring before the border lifts the clip, so the inner half of the outline is not cut
        // away.
        c.restore();
        if (border) {
            drawRect(x, y, w, h, borderColor, c, p);
        }
        p.setColor(old);
    }
}
