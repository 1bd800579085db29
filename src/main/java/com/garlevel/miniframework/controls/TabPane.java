/*
 * Holds one tab's children in a TabControl: the button is child 0 and everything added later is
 * content. The pane looks up its own index among the parent's children. It uses that index to
 * place its button in the shared row and to compare with the parent's selectedIndex. isChildShown
 * relies on that comparison to hide the content of tabs that are not shown.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;

/**
 * One tab of a TabControl: its tab button (child 0), in the row of buttons at the top, and its
 * content below, filling the rest. Only the shown tab's content is painted and hit.
 */
public class TabPane extends Container {

    private final TabButton tabButton = new TabButton();

    public TabPane() {
        // Added first, so the button is always child 0; the loops below start content at index 1.
        addChildren(tabButton);
    }

    public TabButton getTabButton() {
        return tabButton;
    }

    private int tabCount() {
        // At least 1, so the width division never divides by zero.
        return getParent() instanceof TabControl ? Math.max(1, getParent().getSize()) : 1;
    }

    private int tabIndex() {
        return getParent() instanceof TabControl ? getParent().getChildrens().indexOf(this) : 0;
    }

    boolean isShownPane() {
        return !(getParent() instanceof TabControl) || ((TabControl) getParent()).getSelectedIndex() == tabIndex();
    }

    void show() {
        if (getParent() instanceof TabControl) {
            ((TabControl) getParent()).setSelectedIndex(tabIndex());
        }
    }

    @Override
    protected boolean isChildShown(Control child) {
        // The button passes whenever super allows it, so every tab's button stays visible while
        // only the selected tab's content does.
        return super.isChildShown(child) && (child == tabButton || isShownPane());
    }

    /** The panes lie over one another, so a point on none of a pane's shown children passes on (to the other tabs' buttons). */
    @Override
    protected boolean isHitOnSelf() {
        return false;
    }

    @Override
    protected void measureChildren(int availableWidth, int availableHeight) {
        tabButton.setSizeSettingX(2);
        // Buttons share the width evenly: at width 300 with 3 panes each button is 100 wide, and
        // arrangeChildren puts the third pane's button at x 200.
        tabButton.setWidth(availableWidth / tabCount());
        measureChild(tabButton, availableWidth, availableHeight);
        for (int i = 1; i < getSize(); i++) {
            // Content gets the height left under the button, so the button must be measured first.
            measureChild(getChild(i), availableWidth, availableHeight - tabButton.getHeight());
        }
    }

    @Override
    protected void arrangeChildren() {
        placeChild(tabButton, tabIndex() * (getWidth() / tabCount()), 0);
        for (int i = 1; i < getSize(); i++) {
            placeChild(getChild(i), 0, tabButton.getHeight());
        }
    }
}
