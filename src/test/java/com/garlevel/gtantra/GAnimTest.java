/*
 * Plays GAnim objects built from GTantraTest.load(3) on a 100 by 100 bitmap canvas, with Counter
 * counting the listener calls. Each test sets a frame delay of 1 and pauses between renders, so
 * the frame reached depends on the number of renders, not only on the time passed.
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GAnimTest {

    /**
     * Counts end calls and frame-change calls so tests can check how often each happened.
     */
    static class Counter implements GAnimListener {
        int over, changed;

        public void animationOver(GAnim anim) {
            over++;
        }

        public void frameChanged(GAnim anim) {
            changed++;
        }
    }

    private final Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

    private Counter play(GAnim anim, boolean loop) throws InterruptedException {
        Counter counter = new Counter();
        anim.setAnimListener(counter);
        anim.setFPSDelay(1);
        // At most one frame a render: the first render starts the clock, each later one steps.
        for (int i = 0; i < 8; i++) {
            anim.render(canvas, 50, 80, 0, loop, new Paint());
            Thread.sleep(5);
        }
        return counter;
    }

    @Test
    public void stopsOnLastFrameAndTellsListener() throws Exception {
        GAnim anim = new GAnim(GTantraTest.load(3), 0);
        Counter counter = play(anim, false);
        assertTrue(anim.isAnimationOver());
        // Index 2 is the last frame. There are two changes, 0 to 1 and 1 to 2, and one end call.
        assertEquals(2, anim.getCurrentFrameIndex());
        assertEquals(1, counter.over);
        assertEquals(2, counter.changed);
        // the last frame is shifted by its dx of 6
        assertEquals(6, anim.getAnimationFrameX(2));
        assertEquals(16, anim.getCollisionRectX(2));

        // reset clears the end state and goes back to frame 0.
        anim.reset();
        assertFalse(anim.isAnimationOver());
        assertEquals(0, anim.getCurrentFrameIndex());
    }

    @Test
    public void loopsWithoutEnding() throws Exception {
        GAnim anim = new GAnim(GTantraTest.load(3), 0);
        Counter counter = play(anim, true);
        assertFalse(anim.isAnimationOver());
        assertEquals(0, counter.over);
        // A looping animation never reports an end; over seven stepping renders it changes frame
        // more than three times.
        assertTrue(counter.changed > 3);
    }

    /** The bowler's run-up throws on one frame index, which a slow frame must not jump over. */
    @Test
    public void aSlowRenderStepsOneFrameOnly() throws Exception {
        GAnim anim = new GAnim(GTantraTest.load(3), 0);
        anim.setFPSDelay(1);
        anim.render(canvas, 50, 80, 0, false, new Paint());
        // 30 ms is far past the delay of 1, yet the second render moves only to index 1.
        Thread.sleep(30);
        anim.render(canvas, 50, 80, 0, false, new Paint());
        assertEquals(1, anim.getCurrentFrameIndex());
    }

    @Test
    public void missingAnimationIsOverAtOnce() {
        // Animation 42 is not in the loaded data: it has no frames and is over after one render.
        GAnim anim = new GAnim(GTantraTest.load(3), 42);
        anim.render(canvas, 0, 0, 0, false, new Paint());
        assertTrue(anim.isAnimationOver());
        assertEquals(0, anim.getNumberOfFrames());
    }
}
