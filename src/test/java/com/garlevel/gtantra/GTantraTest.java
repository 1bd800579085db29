/*
 * Robolectric tests for GTantra that load a small text sheet holding one palette, two modules, one
 * frame with a collision box and one animation. They check frame sizes, collision boxes, quiet
 * fallbacks for missing ids, drawing in palette colours and reading assets. load() chooses the
 * palette before Load, so each test decides which palette the sheet is read with.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GTantraTest {

    /**
     * The frame line places module 0 (20 by 40) at (-10, -40) and module 1 (10 by 10) at (10,
     * -50), which gives the frame span the size tests expect.
     */
    static final String SHEET = "# player\n"
            + "palette 3 #FF0000FF\n"
            + "module 0 20 40 #FFFFFFFF kit\n"
            + "module 1 10 10 #FF00FF00\n"
            + "frame 0 0 -10 -40 1 10 -50\n"
            + "coll 0 10 -50 10 10\n"
            + "anim 0 0 0 0@6,0\n";

    static GTantra load(int pallete) {
        GTantra gt = new GTantra();
        gt.setCurrentPallete(pallete);
        gt.Load(new ByteArrayInputStream(SHEET.getBytes(StandardCharsets.UTF_8)), true, "player");
        return gt;
    }

    @Test
    public void loadsSizesAndCollisionBoxes() {
        GTantra gt = load(3);
        // frame 0 spans x -10..20 and y -50..0
        assertEquals(30, gt.getFrameWidth(0));
        assertEquals(50, gt.getFrameHeight(0));
        // With scaling on, 50f halves the width: 30 × 50 / 100 = 15.
        assertEquals(15, gt.getFrameWidth(0, true, 50f));
        int[] box = new int[4];
        gt.getCollisionRect(0, box, 0);
        assertArrayEquals(new int[]{10, -50, 10, 10}, box);
        // what the sheet lacks fails softly
        assertEquals(0, gt.getFrameWidth(7));
        // Box 1 does not exist, so the test only requires the array to still hold the values of
        // box 0.
        gt.getCollisionRect(0, box, 1);
        assertArrayEquals(new int[]{10, -50, 10, 10}, box);
        // A missing module gives a 1 pixel wide image instead of null, and SpriteFilesTest relies
        // on this by requiring widths above 1.
        assertEquals(1, gt.getModuleImage(9).getWidth());
    }

    @Test
    public void drawsFrameInPaletteColours() {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        load(3).DrawFrame(c, 0, 50, 60, 0, new Paint());
        // With the origin at (50, 60), module 0 covers x 40 to 60 and y 20 to 60, so (45, 40)
        // shows the white kit swapped for the palette 3 colour. (65, 12) falls in module 1, which
        // keeps its own green, and (45, 70) lies below the frame.
        assertEquals(0xFF0000FF, b.getPixel(45, 40));
        assertEquals(0xFF00FF00, b.getPixel(65, 12));
        assertEquals(0, b.getPixel(45, 70));

        // a palette the sheet lacks leaves the kit in its own colour
        b.eraseColor(0);
        load(5).DrawFrame(c, 0, 50, 60, 0, true, 200f, new Paint());
        // At scale 200, module 0 grows to 40 by 80 and starts at (30, -20), so (35, 0) lies inside
        // it; the bitmap clips the part above row 0.
        assertEquals(0xFFFFFFFF, b.getPixel(35, 0));
    }

    @Test
    public void readsAssetsWithOrWithoutLeadingSlash() throws Exception {
        byte[] a = GTantra.getFileByteData("/ARIALN.TTF", RuntimeEnvironment.getApplication());
        byte[] b = GTantra.getFileByteData("ARIALN.TTF", RuntimeEnvironment.getApplication());
        assertArrayEquals(a, b);
        assertEquals(true, a.length > 0);
    }
}
