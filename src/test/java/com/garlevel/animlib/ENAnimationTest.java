/*
 * Loads a small text-format animation group and checks how ENUtil turns it into layers, time
 * frames and interpolated shapes. It also checks how the group reports collision rectangles, draws
 * modules from an image pack, and ends or loops playback in real time. The text defines animation
 * 2 with two layers: the first runs from frame 0 to 9, the second from 3 to 9. All tests share
 * this text.
 */
package com.garlevel.animlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.basicelements.APRectShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ENAnimationTest {

    static final String CLIPS = "anim 2 10 15\n"
            + "layer 0 9\n"
            + "shape 1 -10 -10 20 20 #FFFF0000\n"
            + "key 8 -50 -50 100 100\n"
            + "layer 3 9\n"
            + "shape 2 0 20 40 10 #FF0000FF 7\n";

    private static ENAnimationGroup load() {
        return ENUtil.loadAnimationGroup(CLIPS.getBytes(StandardCharsets.UTF_8));
    }

    private static APRectShape shape(ENAnimation anim, int layer, int index) {
        ENLayer l = (ENLayer) anim.getLayers().get(layer);
        return (APRectShape) ((ENTimeFrame) l.getTimeFrames().get(index)).getShapes().get(0);
    }

    @Test
    public void buildsLayersTimeFramesAndMovingShapes() {
        ENAnimationGroup group = load();
        ENAnimation anim = group.getAnimation(2);
        assertEquals(9, anim.getMaxTimeFrame());
        // a layer that starts late holds time frames 3..9 only
        assertEquals(7, ((ENLayer) anim.getLayers().get(1)).getTimeFrames().size());
        // halfway between the keys at 0 and 8, then held after the last key
        assertEquals(60f, shape(anim, 0, 4).getHeight(), 0f);
        // Over the same four of eight frames, x goes from -10 to -10 - 40 * 4 / 8 = -30, while
        // height goes from 20 to 60.
        assertEquals(-30, shape(anim, 0, 4).getX());
        assertEquals(100f, shape(anim, 0, 9).getHeight(), 0f);

        // After port(50, 0), shape 2's width of 40 is reported as 60, while its x, y and height
        // stay as written.
        group.port(50, 0);
        // Filled with 9s so the assertion shows that the method wrote into the array.
        int[] rect = {9, 9, 9, 9};
        group.getCollisionRect(2, rect, 2);
        assertArrayEquals(new int[]{0, 20, 60, 10}, rect);
        // ids the file lacks fail softly
        group.getCollisionRect(2, rect, 99);
        assertArrayEquals(new int[]{0, 20, 60, 10}, rect);
        // Animation 5 is not in the text, yet rendering it does not throw, and it counts as over.
        ENAnimation missing = group.getAnimation(5);
        missing.render(new Canvas(), 0, 0, group, new Paint(), false);
        assertTrue(missing.isAnimOver());
    }

    @Test
    public void drawsModulesOfThePackElseShapeColours() {
        ENAnimationGroup group = load();
        ImagePack pack = new ImagePack();
        // Module 7 is a 4 by 4 green module. Shape 2 names module 7 and is drawn with it, while
        // shape 1 names no module and keeps its red fill.
        pack.load("module 7 4 4 #FF00FF00\n".getBytes(StandardCharsets.UTF_8), 0, 0);
        group.setImagePack(pack);
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        group.getAnimation(2).paintFrame(new Canvas(b), 50, 50, group, new Paint(), false, 3);
        // At offset 50, 50, shape 2 covers x 50 to 90 and y 70 to 80, which holds point 70, 75. At
        // frame 3, shape 1 has moved three eighths of the way to its key, from -25 with size 50,
        // so it covers 30, 30. Point 95, 95 lies outside both shapes.
        assertEquals(0xFF00FF00, b.getPixel(70, 75));
        assertEquals(0xFFFF0000, b.getPixel(30, 30));
        assertEquals(0, b.getPixel(95, 95));
    }

    @Test
    public void playsToTheEndAndTellsListener() throws Exception {
        ENAnimation anim = load().getAnimation(2).clone();
        final int[] told = new int[1];
        anim.setListener(new ENAnimListener() {
            public void animationOver(ENAnimation a) {
                told[0]++;
            }
        });
        // At 1000 frames a second the frames 0 to 9 last about 10 ms, so the 40 ms pause is well
        // past the end.
        anim.setAnimationFps(1000);
        anim.render(new Canvas(), 0, 0, null, new Paint(), false);
        Thread.sleep(40);
        anim.render(new Canvas(), 0, 0, null, new Paint(), false);
        assertTrue(anim.isAnimOver());
        assertEquals(9, anim.getCurrentTimeFrame());
        // The listener is called exactly once for the end.
        assertEquals(1, told[0]);
    }

    /** The engine waits for the pitch marker's entry, which it renders with loop, to be over. */
    @Test
    public void aLoopIsOverAfterItsFirstPassAndGoesOn() throws Exception {
        ENAnimation anim = load().getAnimation(2).clone();
        // 15 ms covers one pass of about 10 ms, enough for the first pass to finish.
        anim.setAnimationFps(1000);
        anim.render(new Canvas(), 0, 0, null, new Paint(), true);
        Thread.sleep(15);
        anim.render(new Canvas(), 0, 0, null, new Paint(), true);
        assertTrue(anim.isAnimOver());
        // (a render a whole loop later shows the same frame, so it renders until one differs)
        int frame = anim.getCurrentTimeFrame();
        boolean goesOn = false;
        // Up to 20 more renders a millisecond apart; one that lands on a different frame shows the
        // loop keeps playing after being marked over.
        for (int i = 0; i < 20 && !goesOn; i++) {
            Thread.sleep(1);
            anim.render(new Canvas(), 0, 0, null, new Paint(), true);
            goesOn = frame != anim.getCurrentTimeFrame();
        }
        assertTrue(goesOn);
    }
}
