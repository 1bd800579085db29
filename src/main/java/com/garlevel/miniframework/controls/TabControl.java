/*
 * Stacks its TabPane children at the origin, each given the full available size; the panes read
 * selectedIndex to decide which content to show.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;

/**
 * Holds TabPanes over one another, each filling it; their buttons form a row at the top and the
 * selected pane's content shows below.
 */
public class TabControl extends Container {

    /**
     * Starts at 0, so the first pane shows; no range check is made, and an index that matches no
     * pane leaves every pane's content hidden.
     */
    private int selectedIndex;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void measureChildren(int availableWidth, int availableHeight) {
        for (int i = 0; i < getSize(); i++) {
            Control pane = getChild(i);
            // Each pane is sized to the whole area before measuring, so all panes overlap exactly.
            pane.setSizeSettingX(2);
            pane.setSizeSettingY(2);
            pane.setWidth(availableWidth);
            pane.setHeight(availableHeight);
            measureChild(pane, availableWidth, availableHeight);
        }
    }

    @Override
    protected void arrangeChildren() {
        for (int i = 0; i < getSize(); i++) {
            placeChild(getChild(i), 0, 0);
        }
    }
}
