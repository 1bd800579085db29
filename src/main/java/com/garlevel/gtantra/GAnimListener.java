/*
 * Receives frame-step and end notices from a GAnim; both are sent during its render call.
 */
package com.garlevel.gtantra;

/**
 * Told by a GAnim when it steps to another frame and when it stops on its last frame.
 */
public interface GAnimListener {

    void animationOver(GAnim anim);

    void frameChanged(GAnim anim);
}
