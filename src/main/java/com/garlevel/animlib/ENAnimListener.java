/*
 * Called from ENAnimation's end, on the thread that is rendering, when the first pass finishes.
 */
package com.garlevel.animlib;

/**
 * Told when an ENAnimation played without loop has ended.
 */
public interface ENAnimListener {

    void animationOver(ENAnimation anim);
}
