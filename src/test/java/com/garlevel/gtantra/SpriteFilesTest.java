/*
 * Checks that each sprite asset loads through the game's own loaders and holds the animations,
 * frames, modules, shapes and layers the game code uses, then checks a few play rules against the
 * sprite data. everyFileHasTheIdsTheCodeDraws loads each FILES row as a GTantra sheet for .GT
 * names and as an ENAnimationGroup otherwise. It then parses the row's space-separated tokens,
 * expands id lists through ids() and asserts per token kind. playFollowsTheSprites compares
 * bowler, keeper, ground map and main-menu data with game constants and the menu's tile table.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenuCustomControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;

/**
 * Every sprite file loads through the game's own loaders and holds the ids the code draws.
 * Tokens: a = animations with at least :n frames (time frames for .clips), b = animations with a
 * collision box on every frame, c = frames with a collision box, f = frames with a size,
 * m = modules, s&lt;anim&gt;: = shape ids of that animation, l&lt;anim&gt;.&lt;layer&gt; = a layer
 * with a shape from its first time frame and at least :n time frames. Ids: 1,2 or 1-5.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteFilesTest {

    /**
     * Paths appear both with and without a leading slash. Only .clips rows may use s and l tokens,
     * because those read the animation group, which is built only for .clips files.
     */
    private static final String[][] FILES = {
            {"/AllBatsman.GT", "a0-16,18-81,84-95 a18-81,90-95:9 b7,10,18-81,90-95"},
            {"/AllBowler.GT", "a0-7 a1,5:21 a2,6:18 b1,2,5,6"},
            {"/wicketkeeper.GT", "a0-12 a5,6,9-12:9"},
            {"/filder_GG.GT", "a0-48:8"},
            {"map.GT", "f0-4"}, {"map_2.GT", "f0-4"}, {"map_3.GT", "f0-4"},
            {"/IAP_UI.GT", "f0 c0"},
            {"/small_icons.GT", "f0,2-13,18,21,22,24-27 m16,18,20"},
            {"/coin.GT", "a0 f0"}, {"/shadow_runner.GT", "a0-3"}, {"/umpire.GT", "a0"},
            {"stumps.clips", "a0-8,11,13-16,18-28 a11:40"},
            {"transition.clips", "a0-10"},
            {"/coin_animation.clips", "a1-8,10-13 a3:19 a4,5:2 l1.1 l2.2 l4.1"},
            {"/stars.clips", "a0,3-7,9"},
            {"/fixtures.clips", "a0-6 s0:2-7,20-27,40,45-49 s1:50,51,56 s2:52,55,57 s3:67,68,70-73,80 s4:74-79"
                    + " s5:113-115,120-123,126-128 s6:129-133 l3.1 l4.1"},
            {"/vs-screen_multiplayer.clips", "a0,1 a1:19 s0:479,485,486,490,492-494,509,510"
                    + " s1:479,485,486,490,492-494,498-500,503-506,509-512,521-549,561,563-581,600-605"},
            {"/score-effect.clips", "a0,2,3,5,6,8,9 a3,5:2 l0.3:21 l2.2:21 s3:1266,1268,1271,1273,1274,1284"
                    + " s5:1291-1295,2406 s8:2260-2264"},
            {"/vs-screen.clips", "a0,1 a0:13 s0:315,316,320,321,324,325,328,329,332,333,336,337,400,401,429,476,477"},
            {"/emoticon.clips", "a4-11:2"},
            {"/sponsor_ad.clips", "a0"},
            {"/mainmenu.clips", "a0-14,18"},
    };

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyFileHasTheIdsTheCodeDraws() throws Exception {
        for (String[] row : FILES) {
            String file = row[0];
            boolean sheet = file.endsWith(".GT");
            GTantra gt = new GTantra();
            ENAnimationGroup group = null;
            if (sheet) {
                gt.Load(GTantra.getFileByteDataInputStream(file, context), true, file);
            } else {
                group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData(file, context));
                // transition.clips is loaded without a matching .modules pack. For the other
                // .clips files the pack is only loaded, so a missing or unreadable .modules file
                // fails the test by throwing.
                if (!file.startsWith("transition")) {
                    new ImagePack().load(GTantra.getFileByteData(file.replace(".clips", ".modules"), context), 0, 0);
                }
            }
            for (String token : row[1].split(" ")) {
                char kind = token.charAt(0);
                String[] parts = token.substring(1).split(":");
                // Shape tokens use the part after the colon as an id list, so only the other kinds
                // read it as a count: "a1,5:21" gives ids 1 and 5 with n = 21, while "a0-7" leaves
                // n at 1.
                int n = parts.length > 1 && kind != 's' ? Integer.parseInt(parts[1]) : 1;
                if (kind == 's') {
                    int anim = Integer.parseInt(parts[0]);
                    for (int id : ids(parts[1])) {
                        // out[0] starts at Integer.MIN_VALUE, so a shape id the animation lacks
                        // leaves it unchanged and fails the assertion; "s1:50,51,56" checks shapes
                        // 50, 51 and 56 of animation 1.
                        int[] out = {Integer.MIN_VALUE, 0, 0, 0};
                        group.getCollisionRect(anim, out, id);
                        assertNotEquals(file + " anim " + anim + " shape " + id, Integer.MIN_VALUE, out[0]);
                    }
                    continue;
                }
                if (kind == 'l') {
                    // The dot is escaped because split takes a regular expression. "l0.3:21" means
                    // layer 3 of animation 0, with at least 21 time frames and a shape in the
                    // first one.
                    String[] al = parts[0].split("\\.");
                    ENLayer layer = (ENLayer) group.getAnimation(Integer.parseInt(al[0])).getLayers().get(Integer.parseInt(al[1]));
                    assertTrue(file + " " + token, layer.getTimeFrames().size() >= n
                            && !((ENTimeFrame) layer.getTimeFrames().get(0)).getShapes().isEmpty());
                    continue;
                }
                for (int id : ids(parts[0])) {
                    String what = file + " " + kind + id;
                    if (kind == 'f') {
                        assertTrue(what, gt.getFrameWidth(id) > 0 && gt.getFrameHeight(id) > 0);
                    } else if (kind == 'c') {
                        // The width slot starts at -1, so a frame without a collision box, which
                        // leaves the array as it was, fails the width check.
                        int[] box = {0, 0, -1, 0};
                        gt.getCollisionRect(id, box, 0);
                        assertTrue(what, box[2] > 0);
                    } else if (kind == 'm') {
                        // The width must be above 1 because GTantra returns a 1 pixel wide image
                        // for a module it lacks.
                        assertTrue(what, gt.getModuleImage(id).getWidth() > 1);
                    } else if (sheet) {
                        GAnim anim = new GAnim(gt, id);
                        assertTrue(what, anim.getNumberOfFrames() >= n);
                        // The loop runs only for b tokens; for a tokens the check stops at the
                        // frame count.
                        for (int i = 0; kind == 'b' && i < anim.getNumberOfFrames(); i++) {
                            anim.setCurrentFrame(i);
                            assertTrue(what + " frame " + i, anim.getCurrentFrameNoOfCollisions() > 0);
                        }
                    } else {
                        ENAnimation anim = group.getAnimation(id);
                        // getMaxTimeFrame() is treated as the last index, so adding 1 gives the
                        // count: "a11:40" in stumps.clips needs a maximum of at least 39.
                        assertTrue(what, !anim.getLayers().isEmpty() && anim.getMaxTimeFrame() + 1 >= n);
                    }
                }
            }
        }
    }

    /**
     * Beyond the ids: the bowler lets go high above his feet on his type's throw frame and ends on
     * his feet, a dive ends well to the side, the ground covers the boundary and a screen round
     * it, and every main-menu tile reads its size and text places from its animation.
     */
    @Test
    public void playFollowsTheSprites() throws Exception {
        GTantra bowler = new GTantra();
        bowler.Load(GTantra.getFileByteDataInputStream("/AllBowler.GT", context), true, "AllBowler");
        // runUps is indexed by bowler type, so SLOW_BOWLER and FAST_BOWLER must be 0 and 1. Each
        // row lists the run-up animations for that type.
        int[][] runUps = {{2, 6}, {1, 5}};
        for (int type : new int[]{Bowler.SLOW_BOWLER, Bowler.FAST_BOWLER}) {
            for (int id : runUps[type]) {
                GAnim run = new GAnim(bowler, id);
                // Collision Y is negated because points above the feet have negative y. At the
                // throw frame the box top must be 150 to 260 pixels above the feet, and on the
                // last frame under 60.
                int height = -run.getCollisionRectY(GameConstants.BALLER_TROW_FRAME_INDEX[type]);
                assertTrue("run-up " + id, height > 150 && height < 260 && -run.getLastCollisionRectY() < 60);
            }
        }
        GTantra keeper = new GTantra();
        keeper.Load(GTantra.getFileByteDataInputStream("/wicketkeeper.GT", context), true, false, "wicketkeeper");
        for (int dive : new int[]{11, 12}) {
            GAnim anim = new GAnim(keeper, dive);
            // The last frame's x offset must be more than 100 pixels in either direction, so a
            // dive may go left or right.
            assertTrue("dive " + dive, Math.abs(anim.getAnimationFrameX(anim.getNumberOfFrames() - 1)) > 100);
        }
        int reachX = 0, reachY = 0;
        // reachX and reachY are the largest absolute boundary coordinates, taken separately for
        // each axis.
        for (int i = 0; i < GameConstants.BOUNDRY_POLY_X.length; i++) {
            reachX = Math.max(reachX, Math.abs(GameConstants.BOUNDRY_POLY_X[i]));
            reachY = Math.max(reachY, Math.abs(GameConstants.BOUNDRY_POLY_Y[i]));
        }
        for (String map : new String[]{"map.tl", "map_2.tl", "map_3.tl"}) {
            TileMapInfo ground = new TileMapInfo();
            ground.loadTitleMap(new ByteArrayInputStream(GTantra.getFileByteData(map, context)), 0);
            // Each .tl map must cover twice the boundary reach plus 640 by 400, which is half the
            // 1280 by 800 screen the other tests use. For example, a reachX of 500 needs a width
            // of 2 × 1140 = 2280.
            assertTrue(map, ground.getMapWidth() >= 2 * (reachX + 640) && ground.getMapHeight() >= 2 * (reachY + 400));
        }
        ENAnimationGroup menu = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/mainmenu.clips", context));
        // TILES is private, so it is read by reflection. For each row, index 1 goes to the
        // constructor, index 2 picks the animation and index 3 is passed to load.
        Field tiles = WorldOfCricketMainMenu.class.getDeclaredField("TILES");
        tiles.setAccessible(true);
        for (int[] tile : (int[][]) tiles.get(null)) {
            WorldOfCricketMainMenuCustomControl control = new WorldOfCricketMainMenuCustomControl(0, tile[1]);
            control.load(menu.getAnimation(tile[2]), tile[3], menu);
            assertTrue("tile " + tile[1], control.getPreferredWidth() > 100 && control.getPreferredHeight() > 100);
        }
    }

    /** The ids of "1,4-6". */
    private static int[] ids(String list) {
        // Each comma part is a single id or a range whose last dash piece is the end, so "1,4-6"
        // builds "1 4 5 6". A reversed range such as "6-4" adds nothing, and an empty result fails
        // in parseInt.
        StringBuilder all = new StringBuilder();
        for (String part : list.split(",")) {
            String[] r = part.split("-");
            for (int i = Integer.parseInt(r[0]); i <= Integer.parseInt(r[r.length - 1]); i++) {
                all.append(i).append(' ');
            }
        }
        String[] s = all.toString().trim().split(" ");
        int[] out = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            out[i] = Integer.parseInt(s[i]);
        }
        return out;
    }
}
