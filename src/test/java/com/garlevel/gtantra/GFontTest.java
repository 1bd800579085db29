/*
 * Robolectric tests, run with native graphics so text really rasterizes, for how GFont measures
 * strings, swaps an icon in for a special character, restores its default style, and wraps and
 * places text in a box. Every test builds its font through font() and checks drawing with inked(),
 * which scans a bitmap that starts fully transparent for any non-zero pixel.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GFontTest {

    /**
     * Style 0 is reset and coloured before the size and colour are set, so those edits land on a
     * fresh style. White text makes every drawn glyph leave a non-zero pixel that inked() can
     * find.
     */
    private static GFont font(int size) {
        // The game sets the screen size before any font style is built (the Activity does it).
        com.garlevel.worldofcricket.Constants.SCREEN_WIDTH = 1280;
        com.garlevel.worldofcricket.Constants.SCREEN_HEIGHT = 800;
        GFont f = new GFont(4, "ARIALN.TTF", RuntimeEnvironment.getApplication());
        f.resetFontStyle(0);
        f.setColor(0);
        f.getFontStyle().setFontSize(size);
        f.getFontStyle().setFontColor(0xFFFFFFFF);
        return f;
    }

    /** Whether any pixel in rows y0 (inclusive) to y1 (exclusive) is drawn. */
    private static boolean inked(Bitmap b, int y0, int y1) {
        // The bounds are clamped to the bitmap, so a range past its edges checks only the rows
        // that exist; inked(b, 3 * line + line / 2, 4 * line) looks at the bottom half line only.
        for (int y = Math.max(0, y0); y < Math.min(b.getHeight(), y1); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void measuresSpecialCharactersAndUndoesStyleChanges() {
        GFont f = font(40);
        Bitmap icon = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        // The expected width comes from scaling the 10 by 20 icon to the text height, 10 × 40 / 20
        // = 20, and the tolerance of 1 in the assertion allows for rounding.
        f.setSpecialCharactorsInfo(new char[]{}, new Bitmap[]{icon});
        // '~' is the first icon, drawn as high as the text size: 20 px wide at size 40
        assertEquals(f.getStringWidth("300 ") + 20, f.getStringWidth("300 ~"), 1);

        int wide = f.getStringWidth("300");
        // Resetting style 0 drops the size of 40, so the assertion needs that style's default size
        // to be smaller than 40.
        f.resetFontStyle(0);
        f.setColor(0);
        assertTrue(f.getStringWidth("300") < wide);
        assertEquals(0, f.getColor());
    }

    @Test
    public void wrapsPagesAndPlacesLinesByAnchor() {
        GFont f = font(40);
        int line = f.getFontHeight();
        Bitmap b = Bitmap.createBitmap(300, 4 * line, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        f.drawPage(c, "wide word", 0, 0, 300, 4 * line, 0, new Paint());
        assertTrue(inked(b, 0, line));
        assertFalse(inked(b, line, 4 * line));

        // The canvas is reused, so ink left from the previous draw would make the next inked
        // checks pass or fail wrongly.
        b.eraseColor(0);
        // A box only 2 pixels wider than "wide" cannot hold "wide word", so the text has to break
        // and "word" goes to the second line.
        f.drawPage(c, "wide word", 0, 0, f.getStringWidth("wide") + 2, 4 * line, 0, new Paint());
        assertTrue(inked(b, line, 2 * line));

        // 272 centres the block of lines in the box: two lines fill the middle two rows
        b.eraseColor(0);
        f.drawPage(c, "wide word", 0, 0, f.getStringWidth("wide") + 2, 4 * line, 272, new Paint());
        // The blank checks cover only the outer half of the top and bottom rows, while ink is
        // required somewhere in the two middle rows.
        assertFalse(inked(b, 0, line / 2));
        assertTrue(inked(b, line, 3 * line));
        assertFalse(inked(b, 3 * line + line / 2, 4 * line));
    }
}
