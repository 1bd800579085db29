/*
 * The tab button of a TabPane: its palette follows whether its pane is shown, and a release inside
 * it asks the parent TabPane to become the selected tab.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Util;

/**
 * The button of a TabPane: a text drawn in its palette, the selection palette while pressed, the
 * highlight palette while its tab is the shown one. A click on it shows its tab.
 */
public class TabButton extends TextControl {

    private int highlightPallet;

    TabButton() {
        setSelectable(true);
    }

    public void setPallet(int pallet) {
        setPallate(pallet);
    }

    public void setSelectionPallet(int selectionPallet) {
        setSelectionPallate(selectionPallet);
    }

    public void setHighlightPallet(int highlightPallet) {
        this.highlightPallet = highlightPallet;
    }

    @Override
    protected int currentPallate() {
        // The parent must be a TabPane, or the cast throws; while pressed, the base palette
        // applies instead of the highlight.
        if (!isSelected() && ((TabPane) getParent()).isShownPane()) {
            return highlightPallet;
        }
        return super.currentPallate();
    }

    @Override
    public void onpointerRealease(int x, int y) {
        // Only a release inside the bounds selects, so a press dragged off the button selects
        // nothing.
        if (Util.isInRect(getX(), getY(), getWidth(), getHeight(), x, y)) {
            ((TabPane) getParent()).show();
        }
    }
}
