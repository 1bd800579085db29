/*
 * Holds a control's extra x and y offset. It is set publicly and read only inside this package.
 * For a root ScrollableContainer, Util's layout places the root at exactly these two values.
 */
package com.garlevel.miniframework;

/**
 * Extra offset of a control inside the slot its parent's layout gives it (may be negative). The
 * menu file's x and y land here too.
 */
public class RelativeLocation {

    private int additionalPaddingX;
    private int additionalPaddingY;

    public void setAdditionalPaddingX(int additionalPaddingX) {
        this.additionalPaddingX = additionalPaddingX;
    }

    public void setAdditionalPaddingY(int additionalPaddingY) {
        this.additionalPaddingY = additionalPaddingY;
    }

    int getAdditionalPaddingX() {
        return additionalPaddingX;
    }

    int getAdditionalPaddingY() {
        return additionalPaddingY;
    }
}
