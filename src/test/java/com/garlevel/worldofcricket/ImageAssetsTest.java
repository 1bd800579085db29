/*
 * Checks that images decode under native graphics, so real bitmaps are decoded. It covers every
 * static ImageLoadInfo of Constants after a reset, and requires the flag images to share one size.
 * It also covers the pitch tiles of the other stadiums: these are copied from stubs/server/files
 * into the app's files directory and must decode at the size of their set's first tile. Each test
 * first creates the game's activity, so the game is set up before any image loads. The shared
 * static tiles are renamed during the test and given their default names again at its end.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.garlevel.worldofcricket.accessories.ImageLoadInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Every image Constants names, and the names the loaders switch to, decode from the assets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAssetsTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(WorldOfCricketActivity.class).create();
    }

    /**
     * Clearing first forces a fresh decode, so an image the activity start already loaded cannot
     * pass in place of one that no longer decodes. The message names the image that failed.
     */
    private static void assertLoads(ImageLoadInfo image, String what) {
        image.clear();
        image.loadImage();
        assertNotNull(what, image.getImage());
    }

    @Test
    public void everyImageOfConstantsLoads() throws Exception {
        // getFields returns only public fields, so a non-public image field of Constants is not
        // checked here.
        for (Field f : Constants.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == ImageLoadInfo.class) {
                // A null receiver is allowed because only static fields reach this call.
                assertLoads((ImageLoadInfo) f.get(null), f.getName());
            }
        }
        // MenuHandler keeps one flag size for all flags
        for (ImageLoadInfo flag : new ImageLoadInfo[] {Constants.FLAG_PAKISTAN, Constants.FLAG_UAE, Constants.FLAG_NEWZEALAND}) {
            // India's flag is the reference size, and the first flag that differs fails the test.
            assertEquals(Constants.FLAG_INDIA.getWidth(), flag.getWidth());
            assertEquals(Constants.FLAG_INDIA.getHeight(), flag.getHeight());
        }
    }

    /**
     * The pitch tiles of stadiums 2 and 3 come only with their download (the server stand-in's
     * stubs/server/files), not in the assets; put where the unzip puts them on internal storage,
     * they load as tiles of the default pitch's size.
     */
    @Test
    public void downloadedStadiumPitchVariantsLoadAsTilesOfOneSize() throws Exception {
        List<String> assets = Arrays.asList(RuntimeEnvironment.getApplication().getAssets().list(""));
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        ImageLoadInfo[] tiles = {Constants.GAME_BG1, Constants.GAME_BG2, Constants.GAME_BG3, Constants.GAME_BG4};
        // The empty suffix is the default pitch from the assets, so each tile is loaded under its
        // default name first. After that, the _2 and _3 variants are loaded in turn.
        for (String stadium : new String[] {"", "_2", "_3"}) {
            for (int i = 0; i < tiles.length; i++) {
                String name = "pitch" + (i + 1) + stadium + ".jpg";
                if (!stadium.isEmpty()) {
                    // A variant already in the assets would make the copy below prove nothing, so
                    // its absence is asserted first.
                    assertFalse(name + " is in the assets", assets.contains(name));
                    // Files.copy without options throws FileAlreadyExistsException when the target
                    // exists, so this expects no earlier copy of the name in the files directory.
                    Files.copy(new File("stubs/server/files", name).toPath(), new File(files, name).toPath());
                }
                tiles[i].setImageName(name);
                assertLoads(tiles[i], "pitch" + (i + 1) + stadium);
                // On i = 0 the tile is compared with itself. Later tiles are compared with
                // tiles[0] as it is named for the same stadium.
                assertEquals(tiles[0].getWidth(), tiles[i].getWidth());
                assertEquals(tiles[0].getHeight(), tiles[i].getHeight());
            }
        }
        // These ImageLoadInfo objects are static members of Constants, so their default names are
        // put back for whatever uses Constants afterwards. This runs only if every assertion above
        // passed.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setImageName("pitch" + (i + 1) + ".jpg");
        }
    }
}
