package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garlevel.worldofcricket.accessories.ImageLoadInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every image Constants names, and the names the loaders switch to, decode from the assets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAssetsTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(WorldOfCricketActivity.class).create();
    }

    private static void assertLoads(ImageLoadInfo image, String what) {
        image.clear();
        image.loadImage();
        assertNotNull(what, image.getImage());
    }

    @Test
    public void everyImageOfConstantsLoads() throws Exception {
        for (Field f : Constants.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == ImageLoadInfo.class) {
                assertLoads((ImageLoadInfo) f.get(null), f.getName());
            }
        }
        // MenuHandler keeps one flag size for all flags
        for (ImageLoadInfo flag : new ImageLoadInfo[] {Constants.FLAG_PAKISTAN, Constants.FLAG_UAE, Constants.FLAG_NEWZEALAND}) {
            assertEquals(Constants.FLAG_INDIA.getWidth(), flag.getWidth());
            assertEquals(Constants.FLAG_INDIA.getHeight(), flag.getHeight());
        }
    }

    @Test
    public void stadiumPitchVariantsLoadAsTilesOfOneSize() {
        ImageLoadInfo[] tiles = {Constants.GAME_BG1, Constants.GAME_BG2, Constants.GAME_BG3, Constants.GAME_BG4};
        for (String stadium : new String[] {"", "_2", "_3"}) {
            for (int i = 0; i < tiles.length; i++) {
                tiles[i].setImageName("pitch" + (i + 1) + stadium + ".jpg");
                assertLoads(tiles[i], "pitch" + (i + 1) + stadium);
                assertEquals(tiles[0].getWidth(), tiles[i].getWidth());
                assertEquals(tiles[0].getHeight(), tiles[i].getHeight());
            }
        }
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setImageName("pitch" + (i + 1) + ".jpg");
        }
    }
}
