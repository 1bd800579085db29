/*
 * Measures and draws text with an Android Paint, taking size, weight and effects from a FontStyle
 * shared through FontStyleGenerator. setColor picks the style, and every measure or draw first
 * reapplies it to the paint, because its size may have been changed through getFontStyle in the
 * meantime. drawString places one line by anchor and paints it in up to two passes, border then
 * fill, each through drawRuns, which splits the text at special characters and puts scaled bitmaps
 * in their place. drawPage wraps text into lines and calls drawString for each one.
 */
package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.garlevel.fontstyle.FontStyle;
import com.garlevel.fontstyle.FontStyleGenerator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Text in a TTF typeface from the assets (the default typeface when the file is missing), drawn
 * in the style of a FontStyleGenerator style id chosen by setColor: size, bold, colour, border,
 * shadow and gradient.
 * <p>
 * Anchors: LEFT 1, RIGHT 2, TOP 4, BOTTOM 8, HCENTER 0x10, VCENTER 0x100 (0x40 also counts as
 * VCENTER); with no horizontal bit the text is left-aligned, with no vertical bit top-aligned.
 * Vertical placement uses the font's line box (ascent to descent), whose height is
 * getFontHeight.
 * <p>
 * Special characters: the bitmaps given to setSpecialCharactorsInfo are drawn in place of the
 * matching characters, scaled to the text size; when the char array is empty, '~', '`', '#', '@'
 * and '^' stand for the bitmaps in that order.
 */
public class GFont {

    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 4;
    public static final int BOTTOM = 8;
    public static final int HCENTER = 0x10;
    public static final int VCENTER = 0x100;
    private static final int VCENTER_IMAGE = 0x40;

    private static final char[] DEFAULT_SPECIAL_CHARS = {'~', '`', '#', '@', '^'};

    /** Size and colour of each style as the generator built it, for resetFontStyle. */
    private static final HashMap<Integer, int[]> generatorDefaults = new HashMap<Integer, int[]>();

    private Typeface typeface;
    private int colorId;
    private FontStyle fontStyle;
    /**
     * Paired by index with specialImages; entries beyond the shorter array are ignored.
     */
    private char[] specialChars = new char[0];
    private Bitmap[] specialImages = new Bitmap[0];

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private final RectF dst = new RectF();

    /** type is the font's slot in the game (0 bold, 4 narrow, 1 messages); ttf is an asset name. */
    public GFont(int type, String ttf, Context context) {
        reloadGFont(type, ttf, context);
    }

    /** Switches to another typeface file (language change). */
    public void reloadGFont(int type, String ttf, Context context) {
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), ttf);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        // Reapplies the current style so the new typeface takes the same size and weight.
        applyStyle();
    }

    public void setSpecialCharactorsInfo(char[] chars, Bitmap[] images) {
        specialChars = chars.length == 0 ? DEFAULT_SPECIAL_CHARS : chars;
        specialImages = images;
    }

    /** Chooses the style id for the following draws and measures. */
    public void setColor(int styleId) {
        colorId = styleId;
        fontStyle = FontStyleGenerator.getInst().getFontStyle(styleId);
        if (!generatorDefaults.containsKey(styleId)) {
            generatorDefaults.put(styleId, new int[]{fontStyle.getFontSize(), fontStyle.getFontColor()});
        }
        applyStyle();
    }

    /** The current style id. */
    public int getColor() {
        return colorId;
    }

    /** The current style, shared with every user of its id; changes to it show in later draws. */
    public FontStyle getFontStyle() {
        if (fontStyle == null) {
            // A GFont that was never given setColor falls back to style id 0, the default colorId.
            setColor(colorId);
        }
        return fontStyle;
    }

    /** Undoes run-time changes of size and colour made to that style through getFontStyle. */
    public void resetFontStyle(int styleId) {
        FontStyle s = FontStyleGenerator.getInst().getFontStyle(styleId);
        int[] d = generatorDefaults.get(styleId);
        // An id never passed to setColor has no record, so its style is left unchanged.
        if (d != null) {
            s.setFontSize(d[0]);
            s.setFontColor(d[1]);
        }
    }

    private void applyStyle() {
        if (fontStyle == null) {
            textPaint.setTypeface(typeface);
            return;
        }
        // Typeface.create derives the bold or normal variant on each call from the asset typeface.
        textPaint.setTypeface(Typeface.create(typeface, fontStyle.getFontStyle() == 1 ? Typeface.BOLD : Typeface.NORMAL));
        textPaint.setTextSize(fontStyle.getFontSize());
    }

    /** Line height (descent - ascent) at the current size. */
    public int getFontHeight() {
        applyStyle();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Rounded up: ascent -27.8 and descent 7.3 give 35.1, so 36.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public int getStringWidth(String s) {
        applyStyle();
        float w = 0;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            Bitmap b = getSpecialImage(s.charAt(i));
            if (b != null) {
                // Each text run is measured whole, and each special character counts as its
                // bitmap's width.
                w += textPaint.measureText(s, start, i) + getImageWidth(b);
                start = i + 1;
            }
        }
        w += textPaint.measureText(s, start, s.length());
        return (int) Math.ceil(w);
    }

    /** Height of the string's lines: getFontHeight per line. */
    public int getStringHeight(String s) {
        int lines = 1;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '\n') {
                lines++;
            }
        }
        // Every '\n' adds a line, so a trailing newline counts one more line, as wrap also does.
        return getFontHeight() * lines;
    }

    /** Height of the tallest glyph of the string. */
    public int getMaxCharHeight(String s) {
        applyStyle();
        // Ink bounds of the glyphs only; special-character bitmaps are not counted.
        textPaint.getTextBounds(s, 0, s.length(), bounds);
        return bounds.height();
    }

    private Bitmap getSpecialImage(char ch) {
        for (int i = 0; i < specialChars.length && i < specialImages.length; i++) {
            if (specialChars[i] == ch) {
                return specialImages[i];
            }
        }
        return null;
    }

    private float getImageWidth(Bitmap b) {
        // Keeps the aspect ratio, with the height equal to the text size: a 40 x 20 bitmap at size
        // 30 is 60 px wide.
        return b.getWidth() * textPaint.getTextSize() / b.getHeight();
    }

    /** Draws one line of text at (x, y) placed by anchor; p gives the alpha. */
    public void drawString(Canvas c, String s, int x, int y, int anchor, Paint p) {
        // Makes sure fontStyle is set before the border and colour checks below.
        getFontStyle();
        applyStyle();
        int w = getStringWidth(s);
        float left = x;
        if ((anchor & HCENTER) != 0) {
            // HCENTER wins over RIGHT when both are set; with neither, x is the left edge.
            left = x - w / 2f;
        } else if ((anchor & RIGHT) != 0) {
            left = x - w;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline;
        if ((anchor & (VCENTER | VCENTER_IMAGE)) != 0) {
            // Each baseline puts the line box against y: with ascent -28 and descent 8, y 100
            // gives 128 for top, 92 for bottom and 110 for centre, since ascent is negative.
            baseline = y - (fm.ascent + fm.descent) / 2;
        } else if ((anchor & BOTTOM) != 0) {
            baseline = y - fm.descent;
        } else {
            baseline = y - fm.ascent;
        }
        int alpha = p == null ? 255 : p.getAlpha();
        imagePaint.setAlpha(alpha);
        if (fontStyle.isEnableBorder() && fontStyle.getStrokeSize() > 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the glyph outline and the fill later covers its inner half,
            // so doubling the width leaves about strokeSize showing outside.
            textPaint.setStrokeWidth(fontStyle.getStrokeSize() * 2);
            textPaint.setStrokeJoin(fontStyle.isRoundJoint() ? Paint.Join.ROUND : Paint.Join.MITER);
            textPaint.setColor(fontStyle.getBorderColor());
            // setColor resets the alpha from the colour, so the combined alpha is set after it:
            // colour alpha 128 with paint alpha 128 gives 64.
            textPaint.setAlpha(alphaOf(fontStyle.getBorderColor(), alpha));
            // The border pass draws first so the fill covers it, and skips the bitmaps so each one
            // is drawn once.
            drawRuns(c, s, left, baseline, fm, false);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(fontStyle.getFontColor());
        textPaint.setAlpha(alphaOf(fontStyle.getFontColor(), alpha));
        if (fontStyle.isUseGradient()) {
            // Runs from the top of the line box down to its bottom, from the font colour to the
            // end colour; CLAMP holds the end colours beyond that.
            textPaint.setShader(new LinearGradient(0, baseline + fm.ascent, 0, baseline + fm.descent,
                    fontStyle.getFontColor(), fontStyle.getGradientEndColor(), Shader.TileMode.CLAMP));
        }
        if (fontStyle.isUseShadow()) {
            // Android removes the shadow layer at radius 0, so a small floor keeps a sharp shadow.
            textPaint.setShadowLayer(Math.max(0.1f, fontStyle.getShadowRadious()), fontStyle.getShadowDx(),
                    fontStyle.getShadowDy(), fontStyle.getShadowColor());
        }
        drawRuns(c, s, left, baseline, fm, true);
        // Cleared so the next draw, possibly with another style, starts without this style's
        // gradient or shadow.
        textPaint.setShader(null);
        textPaint.clearShadowLayer();
    }

    private static int alphaOf(int color, int alpha) {
        return (color >>> 24) * alpha / 255;
    }

    /** Draws the text runs and, when images is set, the special-character bitmaps between them. */
    private void drawRuns(Canvas c, String s, float x, float baseline, Paint.FontMetrics fm, boolean images) {
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            Bitmap b = getSpecialImage(s.charAt(i));
            if (b != null) {
                c.drawText(s, start, i, x, baseline, textPaint);
                // x moves past each run and image in both passes, so the border and the fill line
                // up even though only the fill draws images.
                x += textPaint.measureText(s, start, i);
                float iw = getImageWidth(b);
                if (images) {
                    // Centres an image of text-size height on the middle of the line box, baseline
                    // + (ascent + descent) / 2.
                    float top = baseline + (fm.ascent + fm.descent) / 2 - textPaint.getTextSize() / 2;
                    dst.set(x, top, x + iw, top + textPaint.getTextSize());
                    c.drawBitmap(b, null, dst, imagePaint);
                }
                x += iw;
                start = i + 1;
            }
        }
        c.drawText(s, start, s.length(), x, baseline, textPaint);
    }

    /**
     * Word-wraps s to width w (also breaking at '\n') and places the block of lines in the box
     * (x, y, w, h) by anchor: each line aligned left, centred or right, the block at the top,
     * centre or bottom.
     */
    public void drawPage(Canvas c, String s, int x, int y, int w, int h, int anchor, Paint p) {
        getFontStyle();
        ArrayList<String> lines = wrap(s, w);
        int lineH = getFontHeight();
        int blockH = lineH * lines.size();
        int top = y;
        if ((anchor & (VCENTER | VCENTER_IMAGE)) != 0) {
            // A block taller than the box overflows it equally above and below: h 100 with three
            // 36 px lines gives top y - 4.
            top = y + (h - blockH) / 2;
        } else if ((anchor & BOTTOM) != 0) {
            top = y + h - blockH;
        }
        int lineX = x;
        // Lines are anchored at their top, so line i starts at top + i * lineH.
        int lineAnchor = TOP | LEFT;
        if ((anchor & HCENTER) != 0) {
            lineX = x + w / 2;
            lineAnchor = TOP | HCENTER;
        } else if ((anchor & RIGHT) != 0) {
            lineX = x + w;
            lineAnchor = TOP | RIGHT;
        }
        for (int i = 0; i < lines.size(); i++) {
            drawString(c, lines.get(i), lineX, top + i * lineH, lineAnchor, p);
        }
    }

    /** The lines of s broken at '\n' and between words so that each fits in w where it can. */
    private ArrayList<String> wrap(String s, int w) {
        ArrayList<String> lines = new ArrayList<String>();
        // The limit -1 keeps trailing empty paragraphs, so a text ending in '\n' gets an empty
        // last line.
        for (String para : s.split("\n", -1)) {
            String line = "";
            for (String word : para.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                // The first word of a line is always placed, so a word wider than w gets a line of
                // its own that is wider than the box.
                if (line.length() > 0 && getStringWidth(next) > w) {
                    lines.add(line);
                    line = word;
                } else {
                    line = next;
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
