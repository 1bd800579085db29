/*
 * Paints an arrow control by handing all of its drawing and sizing to the InAppPurchaseMenu
 * singleton. The constructor's id and identifier are kept in this class's own fields. paint draws
 * at 0,0 with the preferred size, and that size comes from the menu's getCustomWidth and
 * getCustomHeight for the identifier. The pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class InAppPurchaseArrowCustomCtrl extends CustomControl {
	
	public boolean isControlSelected;
    int id;
    public int identifier;

    public InAppPurchaseArrowCustomCtrl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;

    }

    public int getClassCode() {
        return 0;
    }

    public void paint(Canvas g, Paint paintObject) {
        InAppPurchaseMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
    }

    public int getPreferredHeight() {
        return InAppPurchaseMenu.getInstance().getCustomHeight(identifier);
    }

    public int getPreferredWidth() {
        return InAppPurchaseMenu.getInstance().getCustomWidth(identifier);
    }

    @Override
    public void callpointerPressed(int xVal, int yVal) {

    }

    @Override
    public void callpointerRealease(int xVal, int yVal) {

    }

    @Override
    public void callpointerDragged(int xVal, int yVal) {
    }

}
