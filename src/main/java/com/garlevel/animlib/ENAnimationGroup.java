/*
 * Maps animation ids to parsed ENAnimation players and holds the ImagePack they draw with. ENUtil
 * fills it through put; callers then fetch players, query shape rects, may rescale everything once
 * with port, and finally call unLoad.
 */
package com.garlevel.animlib;

import com.garlevel.animlib.basicelements.APRectShape;

import java.util.HashMap;

/**
 * The animations of one .clips file (see ENUtil) and the ImagePack their shapes are drawn with.
 * getAnimation gives the one shared player of an id; callers clone it for independent playback.
 */
public class ENAnimationGroup {

    private final HashMap<Integer, ENAnimation> animations = new HashMap<Integer, ENAnimation>();
    private ImagePack imagePack;

    void put(int id, ENAnimation anim) {
        animations.put(id, anim);
    }

    /** The animation of that id; an id the file lacks gives an empty one, over at its first render. */
    public ENAnimation getAnimation(int id) {
        ENAnimation a = animations.get(id);
        if (a == null) {
            // Cached under the id, so repeated lookups return the same empty player instead of a
            // new one each time.
            a = new ENAnimation(1, 1);
            animations.put(id, a);
        }
        return a;
    }

    /**
     * Writes {x, y, w, h} of the shape shapeId of animation animId into out, relative to the
     * animation's origin, from the first time frame that has it; out is left as it was when
     * there is no such shape.
     */
    public void getCollisionRect(int animId, int[] out, int shapeId) {
        ENAnimation a = animations.get(animId);
        if (a == null) {
            return;
        }
        // The search goes layer, then time frame, then shape, so for a moving shape it returns the
        // rect of the earliest time frame in the first layer that holds it.
        for (ENLayer layer : a.layers()) {
            for (ENTimeFrame tf : layer.timeFrames()) {
                for (Object o : tf.getShapes()) {
                    APRectShape s = (APRectShape) o;
                    if (s.getId() == shapeId) {
                        out[0] = s.getX();
                        out[1] = s.getY();
                        // Width and height are truncated toward zero: 19.8 becomes 19.
                        out[2] = (int) s.getWidth();
                        out[3] = (int) s.getHeight();
                        return;
                    }
                }
            }
        }
    }

    /** Scales every shape by (100 + xPer) / 100 across and (100 + yPer) / 100 down; call once. */
    public void port(int xPer, int yPer) {
        // Shapes are changed in place and shared by all clones, so a second call scales again: two
        // calls with 10 give 121%.
        for (ENAnimation a : animations.values()) {
            for (ENLayer layer : a.layers()) {
                for (ENTimeFrame tf : layer.timeFrames()) {
                    for (Object o : tf.getShapes()) {
                        ((APRectShape) o).port(xPer, yPer);
                    }
                }
            }
        }
    }

    public void setImagePack(ImagePack imagePack) {
        this.imagePack = imagePack;
    }

    ImagePack getImagePack() {
        return imagePack;
    }

    /**
     * The pack is cleared before it is dropped. After unLoad, getAnimation hands out new empty
     * players for every id.
     */
    public void unLoad() {
        if (imagePack != null) {
            imagePack.unLoad();
            imagePack = null;
        }
        animations.clear();
    }

    public void resetAllAnims() {
        for (ENAnimation a : animations.values()) {
            a.reset();
        }
    }
}
