/*
 * Adapts a game-drawn control to the framework: the three pointer hooks forward their arguments
 * unchanged to the abstract call* methods, and the natural size is the preferred size. Both
 * constructors make it selectable, so a press on it selects it and a release on it sends event 4.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Control;

/**
 * A control that the game draws itself. The framework sizes it by getPreferredWidth/Height (only
 * once it has a parent), paints it with the canvas at its top-left, and passes the pointer of a
 * press on it to callpointerPressed/Dragged/Realease in its parent's content coordinates. The
 * identifier is the per-control number from the menu file. Selectable unless set otherwise.
 */
public abstract class CustomControl extends Control {

    /**
     * Set from outside and returned unchanged; nothing in this class reads it.
     */
    private int identifier;

    public CustomControl() {
        setSelectable(true);
    }

    public CustomControl(int id) {
        super(id);
        setSelectable(true);
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public int getIdentifier() {
        return identifier;
    }

    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();

    public abstract void callpointerPressed(int x, int y);

    public abstract void callpointerDragged(int x, int y);

    public abstract void callpointerRealease(int x, int y);

    public abstract int getClassCode();

    @Override
    public void onpointerPressed(int x, int y) {
        callpointerPressed(x, y);
    }

    @Override
    public void onPointerDragged(int x, int y) {
        callpointerDragged(x, y);
    }

    @Override
    public void onpointerRealease(int x, int y) {
        callpointerRealease(x, y);
    }

    @Override
    protected int getNaturalWidth(int availableWidth) {
        // availableWidth and width are not used; the size comes only from the subclass.
        return getPreferredWidth();
    }

    @Override
    protected int getNaturalHeight(int width) {
        return getPreferredHeight();
    }
}
