/*
 * Lays out and paints multi-line text. lines splits the text at line breaks and wraps each
 * paragraph word by word against a pixel width, and the measure and paint methods all use that
 * split. getNaturalWidth measures whole paragraphs, clamped to the available width.
 * getNaturalHeight then counts the wrapped lines at the width it is given, and paint wraps again
 * at the control's real width and draws each line centred.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

import java.util.Vector;

/**
 * Text over several lines: broken at "\n" and word-wrapped to the control's width, each line
 * centred, the block centred vertically. Its natural width is the widest line, at most the
 * parent's width; its natural height the lines times the font height.
 */
public class MultilineTextControl extends TextControl {

    /**
     * Greedy wrap: a word joins the current line while the joined text still fits width; otherwise
     * the line is emitted and the word starts a new one. For example, with "one two" at 70 px and
     * "one two three" at 120 px, a width of 100 emits "one two" and "three" begins the next line.
     */
    private Vector<String> lines(GFont f, int width) {
        Vector<String> lines = new Vector<String>();
        // The limit of -1 keeps trailing empty paragraphs, so "a\n" gives two lines, the second
        // empty, and empty text still gives one empty line.
        String[] paragraphs = getText().split("\n", -1);
        for (int i = 0; i < paragraphs.length; i++) {
            String[] words = paragraphs[i].split(" ");
            String line = "";
            for (int j = 0; j < words.length; j++) {
                String next = line.length() == 0 ? words[j] : line + " " + words[j];
                // Only a non-empty line is broken, so a single word wider than width stays whole
                // on its own line instead of leaving an empty line before it.
                if (line.length() > 0 && f.getStringWidth(next) > width) {
                    lines.addElement(line);
                    line = words[j];
                } else {
                    line = next;
                }
            }
            // The last line of every paragraph is added even when empty, which keeps blank lines
            // between paragraphs.
            lines.addElement(line);
        }
        return lines;
    }

    @Override
    protected int getNaturalWidth(int availableWidth) {
        GFont f = getFont();
        if (f == null) {
            return 0;
        }
        f.setColor(currentPallate());
        // Paragraphs are measured unwrapped, so the width is the longest paragraph unless the
        // clamp cuts it; the wrapping happens in getNaturalHeight.
        String[] paragraphs = getText().split("\n", -1);
        int widest = 0;
        for (int i = 0; i < paragraphs.length; i++) {
            widest = Math.max(widest, f.getStringWidth(paragraphs[i]));
        }
        return Math.min(widest, availableWidth);
    }

    @Override
    protected int getNaturalHeight(int width) {
        GFont f = getFont();
        if (f == null) {
            return getTopInBound();
        }
        f.setColor(currentPallate());
        return lines(f, width).size() * f.getFontHeight() + getTopInBound();
    }

    @Override
    public void paint(Canvas c, Paint p) {
        GFont f = currentFont();
        if (f == null || getText().length() == 0) {
            return;
        }
        f.setColor(currentPallate());
        Vector<String> lines = lines(f, getWidth());
        int lineHeight = f.getFontHeight();
        int top = getTopInBound();
        // The block is centred in the area below the inset: with height 100, inset 10 and three
        // lines of 20, y is 10 + (100 - 10 - 60) / 2 = 25, and the lines are centred at 35, 55 and
        // 75.
        int y = top + (getHeight() - top - lines.size() * lineHeight) / 2;
        for (int i = 0; i < lines.size(); i++) {
            f.drawString(c, lines.elementAt(i), getWidth() / 2, y + i * lineHeight + lineHeight / 2, ANCHOR_CENTRE, p);
        }
    }
}
