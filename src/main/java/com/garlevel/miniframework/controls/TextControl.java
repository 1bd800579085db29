/*
 * A single-line text control. Setters store the text, fonts and palettes, and currentFont and
 * currentPallate choose between the normal and the selection pair by isHighlighted. The measure
 * and paint methods draw with that choice, and subclasses reuse getText, currentFont and
 * currentPallate for their own layouts.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * One line of text, centred in the control, drawn with a GFont in a palette (a GFont style id).
 * While the control or a container around it is selected, the selection font and palette are
 * used. Its natural size is the text's extent plus the top inset.
 */
public class TextControl extends Control {

    /** GFont anchor: centred horizontally and vertically. */
    protected static final int ANCHOR_CENTRE = 272;

    private String text = "";
    private GFont font;
    private GFont selectionFont;
    private int pallate;
    private int selectionPallate;

    public void setText(String text) {
        // Text is never null, so the measure and paint methods use it without checks.
        this.text = text == null ? "" : text;
    }

    protected String getText() {
        return text;
    }

    public void setPallate(int pallate) {
        this.pallate = pallate;
    }

    public void setSelectionPallate(int selectionPallate) {
        this.selectionPallate = selectionPallate;
    }

    public void setFont(GFont font) {
        this.font = font;
    }

    public void setSelectionFont(GFont selectionFont) {
        this.selectionFont = selectionFont;
    }

    public GFont getFont() {
        return font;
    }

    /** The font to draw with now. */
    protected GFont currentFont() {
        // Without a selection font, the normal font is kept even when highlighted.
        return isHighlighted() && selectionFont != null ? selectionFont : font;
    }

    /** The palette to draw with now. */
    protected int currentPallate() {
        // Unlike the font, the selection palette has no fallback: an unset one is 0.
        return isHighlighted() ? selectionPallate : pallate;
    }

    @Override
    protected int getNaturalWidth(int availableWidth) {
        // With no font the control measures 0 wide, and its height is the inset alone.
        if (font == null) {
            return 0;
        }
        font.setColor(currentPallate());
        return font.getStringWidth(text);
    }

    @Override
    protected int getNaturalHeight(int width) {
        if (font == null) {
            return getTopInBound();
        }
        font.setColor(currentPallate());
        return font.getStringHeight(text) + getTopInBound();
    }

    @Override
    public void paint(Canvas c, Paint p) {
        GFont f = currentFont();
        if (f == null || text.length() == 0) {
            return;
        }
        f.setColor(currentPallate());
        int top = getTopInBound();
        // Centre of the area under the top inset: a height of 50 with an inset of 10 puts the
        // text's centre at y 30, and x is half the width.
        f.drawString(c, text, getWidth() / 2, top + (getHeight() - top) / 2, ANCHOR_CENTRE, p);
    }
}
